/*
 * Serializable holder for an internal attachment's concept invoice number, content bytes, name,
 * path and file size, in the shape taken by the create and add methods of
 * InternalAtachmentsManager.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class InternalAtachmentsDataBean implements Serializable {

    protected long conceptfactuurnummer = 0l;
    /**
     * Null until setAttachment is called; the setter stores the passed array itself, so later
     * changes to that array show through this bean.
     */
    protected byte[] attachment;
    protected String name = "";
    protected String path = "";
    protected long filesize = 0l;

    public long getConceptfactuurnummer() {

    	return conceptfactuurnummer;
    }

    public byte[] getAttachment() {

    	return attachment;
    }

    public String getName() {

    	return name;
    }

    public String getPath() {

    	return path;
    }

    public long getFilesize() {

    	return filesize;
    }

    public void setConceptfactuurnummer(long _conceptfactuurnummer) {

        this.conceptfactuurnummer = _conceptfactuurnummer;
    }

    public void setAttachment(byte[] _attachment) {

        this.attachment = _attachment;
    }

    public void setName(String _name) {

        this.name = _name;
    }

    public void setPath(String _path) {

        this.path = _path;
    }

    public void setFilesize(long _filesize) {

        this.filesize = _filesize;
    }


}
