/*
 * Declares the data-access operations for MMOut records on top of the generic Manager interface.
 * Records can be created from key parts or from an MMOutDataBean, found or removed by MMOutPK,
 * changed or deleted in bulk through clause strings, and read through a Query as one MMOut, a
 * Collection, or DOM document forms.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface MMOutManager extends Manager
{
    public MMOut create(int matchSourceId, String legacyKey1, String legacyKey2) throws Exception;
    /**
     * create returns the new MMOut, whereas add takes the same kind of bean and returns nothing.
     */
    public MMOut create(MMOutDataBean dataBean) throws Exception;

    public MMOut findOrCreate(MMOutPK primaryKey) throws Exception;

    /**
     * generalUpdate and generalDelete take their clause text as plain strings instead of key
     * objects, and each returns an int.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public void add(MMOutDataBean dataBean) throws Exception;

    public MMOut findByPrimaryKey(MMOutPK primaryKey) throws Exception;

    public void removeByPrimaryKey(MMOutPK primaryKey) throws Exception;

    public MMOut getFirstObject(Query query) throws Exception;

    public Collection<?> getCollection(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;

}
