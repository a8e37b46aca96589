/*
 * Serializable holder of index, naam and the file bytes; file starts as null, and getFile returns
 * the array itself, so writing into that array changes the bean.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class StickyAttachmentDataBean implements Serializable {

    protected int index = 0;
    protected String naam = "";
    protected byte[] file = null;

    public int getIndex() {

    	return index;
    }

    public String getNaam() {

    	return naam;
    }

    public byte[] getFile() {

    	return file;
    }

    public void setIndex(int _index) {

        this.index = _index;
    }

    public void setNaam(String _naam) {

        this.naam = _naam;
    }

    public void setFile(byte[] _file) {

        this.file = _file;
    }

}
