package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

/*
 * MatchDtaExtManager.java
 */
public interface MatchDtaExtManager extends Manager
{

    /**
     * Create new object.
     */

    public MatchDtaExt create(int matchSourceId, String applicationId, 
        String sourceId, String legacyKey)
        throws Exception;
    
    /**
     * create with DataBean
     */

    public MatchDtaExt create(MatchDtaExtDataBean matchDtaExtDataBean)
        throws Exception;

    /**
     * Find or create business object.
     * 
     * @return	business object
     * @throws	Exception	thrown when an exception occurs
     */
    public MatchDtaExt findOrCreate(MatchDtaExtPK matchDtaExtPK)
        throws Exception;
    
    /**
     * general update
     */
    public int generalUpdate(final String updateString, final String whereClause)
        throws Exception;

    /**
     * general delete
     */
    public int generalDelete(final String whereClause)
        throws Exception;

    /**
     * add object
     */
    public void add(MatchDtaExtDataBean dataBean)
            throws Exception;

    /**
     * retrieve object with primary key as parameter
     */
    public MatchDtaExt findByPrimaryKey(MatchDtaExtPK matchDtaExtPK)
            throws Exception;

    /**
     * remove Object belonging to primary key
     */
    public void removeByPrimaryKey(MatchDtaExtPK matchDtaExtPK)
            throws Exception;

    /**
     * get first object with where clause given with query
     */
    public MatchDtaExt getFirstObject(final Query query)
            throws Exception;

    /**
     * get multiple objects with where clause given with query
     */
    public Collection getCollection(final Query query)
            throws Exception;

    /**
     * get document with objects with where clause given with query
     */
    public org.w3c.dom.Document getDocument(final Query query)
            throws Exception;

    /**
     * get document fragment with objects with where clause given with query
     */
    public org.w3c.dom.DocumentFragment getDocumentFragment(final Query query)
            throws Exception;

    /**
     * get document fragment ArrayList with objects with where clause given with query
     */
    public ArrayList getDocumentFragmentArrayList(final Query query)
            throws Exception;


}
