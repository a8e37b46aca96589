/*
 * Contract of a persistent business object keyed by the int index, which has a getter only, with a
 * settable naam and a file held as a byte array. getDataBean and update move all three values as a
 * StickyAttachmentDataBean.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface StickyAttachment extends BusinessObject {

    String INDEX = "index" ;
    String NAAM = "naam" ;
    String FILE = "file" ;


    public int getIndex() throws Exception; 

    public String getNaam() throws Exception; 

    public byte[] getFile() throws Exception; 

    public void setNaam(String naam) throws Exception; 

    public void setFile(byte[] file) throws Exception; 

    public StickyAttachmentDataBean getDataBean() throws Exception; 

    public StickyAttachmentDataBean getStickyAttachmentDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(StickyAttachmentDataBean dataBean) throws Exception;
 
}
