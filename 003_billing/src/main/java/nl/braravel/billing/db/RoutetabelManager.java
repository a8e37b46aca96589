/*
 * Data access contract for Routetabel objects: they are made from a RoutetabelDataBean or the
 * three key strings, found or removed by a RoutetabelPK, and read by Query as one object, a raw
 * Collection or ListIterator, or W3C DOM XML. RoutetabelManagerFactory returns the instances.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface RoutetabelManager extends Manager {

    public Routetabel create(RoutetabelDataBean dataBean) throws Exception;

    /**
     * All three arguments are Strings, so swapping routeCode and gebruiksgroep still compiles;
     * keep the order of RoutetabelPK.
     */
    public Routetabel create(String _dataOmgeving, String _routeCode, String _gebruiksgroep) throws Exception;

    public Routetabel findOrCreate(RoutetabelPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public void add(RoutetabelDataBean dataBean) throws Exception;

    public Routetabel findByPrimaryKey(RoutetabelPK key) throws Exception;

    public void removeByPrimaryKey(RoutetabelPK key) throws Exception;

    public Routetabel getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
