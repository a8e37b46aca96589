/*
 * Data access contract for RoutetabelFactuur objects: they are made from a
 * RoutetabelFactuurDataBean or the four key values, found or removed by a RoutetabelFactuurPK, and
 * read by Query as one object, a raw Collection or ListIterator, or W3C DOM XML.
 * RoutetabelFactuurManagerFactory returns the instances.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface RoutetabelFactuurManager extends Manager {

    public RoutetabelFactuur create(RoutetabelFactuurDataBean dataBean) throws Exception;

    /**
     * The key values come in RoutetabelFactuurPK order, with gebruiksgroep before conceptnummer,
     * not in bean order; for example create("A", "G", 12L, 1) passes gebruiksgroep "G" and
     * conceptnummer 12.
     */
    public RoutetabelFactuur create(String _dataOmgeving, String _gebruiksgroep, long _conceptnummer, int _volgnummerRoute) throws Exception;

    public RoutetabelFactuur findOrCreate(RoutetabelFactuurPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public void add(RoutetabelFactuurDataBean dataBean) throws Exception;

    public RoutetabelFactuur findByPrimaryKey(RoutetabelFactuurPK key) throws Exception;

    public void removeByPrimaryKey(RoutetabelFactuurPK key) throws Exception;

    public RoutetabelFactuur getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
