/*
 * Declares the persistence operations for StandaardSluittekst rows, keyed by one String code, on
 * top of the Manager base type. StandaardSluittekstManagerFactory.getInstance returns an
 * implementation. Callers then work per key (create, findOrCreate, findByPrimaryKey,
 * removeByPrimaryKey), insert from a StandaardSluittekstDataBean through add, or pass a Query to
 * read results. Every method declares throws Exception, so each call site must catch or propagate
 * it.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface StandaardSluittekstManager extends Manager {

    public StandaardSluittekst create(StandaardSluittekstDataBean bean) throws Exception;

    public StandaardSluittekst create(java.lang.String _standaardSluittxtCode) throws Exception;

    public StandaardSluittekst findOrCreate(java.lang.String _standaardSluittxtCode) throws Exception;

    public void add(StandaardSluittekstDataBean inst) throws Exception;

    public void removeByPrimaryKey(java.lang.String _standaardSluittxtCode) throws Exception;

    public StandaardSluittekst findByPrimaryKey(java.lang.String _standaardSluittxtCode) throws Exception;

    public int generalUpdate(java.lang.String setClause, java.lang.String whereClause) throws Exception;

    public int generalDelete(java.lang.String whereClause) throws Exception;

    /**
     * getFirstObject returns one StandaardSluittekst, while the next five methods return a query's
     * result as a Collection, a ListIterator, a DOM Document, one DocumentFragment or an
     * ArrayList. The collection types are raw, so their elements come back as Object and must be
     * cast.
     */
    public StandaardSluittekst getFirstObject(nl.quarara.jsql.Query query) throws Exception;

    public Collection getCollection(nl.quarara.jsql.Query query) throws Exception;

    public ListIterator getListIterator(nl.quarara.jsql.Query query) throws Exception;

    public Document getDocument(nl.quarara.jsql.Query query) throws Exception;

    public DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws Exception;

}
