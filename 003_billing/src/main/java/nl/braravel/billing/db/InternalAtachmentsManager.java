package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence manager for internal attachments, with create, find, remove and query methods.
 */
public interface InternalAtachmentsManager extends Manager {

    /**
     * This method makes an empty PO.
     *
     * @exception Exception Check error message.
     * @return InternalAtachments
     */
    public InternalAtachments create() throws Exception;

    /**
     * This method makes an PO with data.
     *
     * @param  dataBean
     * @exception Exception Check error message.
     * @return InternalAtachments
     */
    public InternalAtachments create(InternalAtachmentsDataBean dataBean) throws Exception;

    /**
     * general update
     * @param String 
     * @param String 
     * @exception Exception Check error message
     * @return 
     */
    public int generalUpdate(String _updateString, String _whereString) throws Exception;

    /**
     * general delete
     * @param String 
     * @exception Exception Check error messages
     * @return 
     */
    public int generalDelete(String _whereString) throws Exception;

	/**
	 * Add a new InternalAtachments with the data of the given bean.
	 * 
	 * @param dataBean data of new InternalAtachments
	 * @throws Exception
	 */
    
public void add(InternalAtachmentsDataBean dataBean) throws Exception;
 

    /**
     * This method finds a InternalAtachments by key.
     *
     * @param Object key
     * @exception Exception Check error messages.
     * @return InternalAtachments 
     */
    public InternalAtachments findByPrimaryKey(Long objId ) throws Exception;


    /**
     * This method finds a InternalAtachments by key.
     *
     * @param long key
     * @exception Exception Check error messages.
     * @return InternalAtachments 
     */
    public InternalAtachments findByPrimaryKey(long objId ) throws Exception;

    /**
     * Removes the record whose primary key equals the given objId.
     */
    public void removeByPrimaryKey(long objId ) throws Exception;


    /**
     * Returns the first object the query matches.
     */
    public InternalAtachments getFirstObject(Query query) throws Exception; 

    /**
     * Returns all objects the query matches.
     */
    public Collection getCollection(Query query) throws Exception; 

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;     

}
