package nl.braravel.billing.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Persistent attachment linked to a concept invoice number. It carries the file content, the name,
 * the path and the size.
 */
public interface InternalAtachments extends BusinessObject {

    /**
     * objId is the primary key. It has a getter but no setter, so it cannot be changed through
     * this interface.
     */
    String OBJ_ID = "objId" ;
    String CONCEPTFACTUURNUMMER = "conceptfactuurnummer" ;
    String NAME = "name" ;
    String PATH = "path" ;
    /**
     * filesize is stored as its own attribute and is not derived from the attachment bytes by this
     * interface.
     */
    String FILESIZE = "filesize" ;


    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public long getObjId() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public long getConceptfactuurnummer() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public byte[] getAttachment() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getName() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public String getPath() throws Exception; 

    /**
     * Get the BO attribute value.
     *
     * @return Obtained value
     * @exception Exception Check error messages. 
     */
    public long getFilesize() throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setConceptfactuurnummer(long conceptfactuurnummer) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setAttachment(byte[] attachment) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setName(String name) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setPath(String path) throws Exception; 

    /**
     * Set the BO attribute value.
     *
     * @param A New value
     * @exception Exception Check error messages. 
     */
    public void setFilesize(long filesize) throws Exception; 

    /**
     * Get BO attributes in DataBean .
     *
     * @exception Exception Check error messages. 
     * @return InternalAtachmentsDataBean 
     */
    public InternalAtachmentsDataBean getDataBean() throws Exception; 

    /**
     * Get BO attributes in DataBean .
     *
     * @exception Exception Check error messages. 
     * @return InternalAtachmentsDataBean 
     */
    public InternalAtachmentsDataBean getInternalAtachmentsDataBean() throws Exception; 

    /**
     * Removes this attachment record from persistent storage.
     */
    public void delete() throws Exception; 

    /**
     * Writes the values of the data bean to this persistent object.
     */
    public void update(InternalAtachmentsDataBean dataBean) throws Exception;
 
}
