/*
 * Describes one persisted attachment row keyed by the long objId. It is linked by a long
 * conceptfactuurnummer and holds a name, a path, a size, raw bytes and an intern flag. Every field
 * except objId has a setter, so the key is fixed once the object exists. Nothing here ties
 * filesize to the length of the attachment array; each is set separately. Bean snapshots, update
 * and delete complete the interface.
 */
package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

public interface InvoiceAttachments extends BusinessObject {

    String OBJ_ID = "objId" ;
    String CONCEPTFACTUURNUMMER = "conceptfactuurnummer" ;
    String NAME = "name" ;
    String PATH = "path" ;
    String FILESIZE = "filesize" ;
    String ATTACHMENT = "attachment" ;
    String INTERN = "intern" ;


    public long getObjId() throws Exception; 

    public long getConceptfactuurnummer() throws Exception; 

    public String getName() throws Exception; 

    public String getPath() throws Exception; 

    public long getFilesize() throws Exception; 

    public byte[] getAttachment() throws Exception; 

    public boolean getIntern() throws Exception; 

    public void setConceptfactuurnummer(long conceptfactuurnummer) throws Exception; 

    public void setName(String name) throws Exception; 

    public void setPath(String path) throws Exception; 

    public void setFilesize(long filesize) throws Exception; 

    public void setAttachment(byte[] attachment) throws Exception; 

    public void setIntern(boolean intern) throws Exception; 

    public InvoiceAttachmentsDataBean getDataBean() throws Exception; 

    public InvoiceAttachmentsDataBean getInvoiceAttachmentsDataBean() throws Exception; 

    public void delete() throws Exception; 

    public void update(InvoiceAttachmentsDataBean dataBean) throws Exception;
 
}
