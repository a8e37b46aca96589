/*
 * Data access contract for Reden objects: they are made from a RedenDataBean or the three key
 * values, found or removed by a RedenPK, and read by Query as one object, a raw Collection or
 * ListIterator, or W3C DOM XML. RedenManagerFactory returns the instances.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface RedenManager extends Manager {

    public Reden create(RedenDataBean dataBean) throws Exception;

    public Reden create(String _dataOmgeving, int _soortReden, String _codeReden) throws Exception;

    public Reden findOrCreate(RedenPK key) throws Exception;

    /**
     * Unlike the Query methods, both clause parts are plain strings that the caller writes out in
     * full.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public void add(RedenDataBean dataBean) throws Exception;

    public Reden findByPrimaryKey(RedenPK key) throws Exception;

    public void removeByPrimaryKey(RedenPK key) throws Exception;

    public Reden getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
