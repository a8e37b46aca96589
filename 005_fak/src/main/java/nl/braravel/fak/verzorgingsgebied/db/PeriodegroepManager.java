/*
 * Declares the persistence contract for Periodegroep records on top of Manager, keyed by a single
 * String periodegroepCode, which has the same name as the periodegroepCode field in this package's
 * data beans. It offers create, findOrCreate, add, and find and remove by that key, as well as
 * clause-based bulk update and delete and Query reads returned as objects or W3C DOM XML.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface PeriodegroepManager extends Manager {

    public Periodegroep create(PeriodegroepDataBean bean) throws Exception;

    public Periodegroep create(String _periodegroepCode) throws Exception;

    public Periodegroep findOrCreate(String _periodegroepCode) throws Exception;

    public void add(PeriodegroepDataBean inst) throws Exception;

    public void removeByPrimaryKey(String _periodegroepCode) throws Exception;

    public Periodegroep findByPrimaryKey(String _periodegroepCode) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public Periodegroep getFirstObject(Query query) throws Exception;

    /**
     * Collection, ListIterator and ArrayList are raw types here, so the compiler does not fix
     * their element type and callers must cast each element.
     */
    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
