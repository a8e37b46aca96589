/*
 * Serializable holder for an invoice attachment's concept invoice number, content bytes, name,
 * path, file size and an intern flag, with a getter and setter for each.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class InvoiceAttachmentsDataBean implements Serializable {

    protected long conceptfactuurnummer = 0l;
    /**
     * Null by default while name and path start as empty strings; setAttachment keeps the caller's
     * array, not a copy.
     */
    protected byte[] attachment;
    protected String name = "";
    protected String path = "";
    protected long filesize = 0l;
    /**
     * Defaults to false, so a bean that never gets setIntern(true) counts as not intern.
     */
    protected boolean intern = false;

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

    public boolean getIntern()	{
        return intern;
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

    public void setIntern(boolean _intern) {

        this.intern = _intern;
    }

}
