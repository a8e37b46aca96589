/*
 * Declares the persistence contract for Gebruiksgroep records, keyed by the single String
 * _gebruiksgroepcode, the same name used in GebruiksgroepBoekjaarPK and
 * GebruiksgroepExtendDataBean. Besides create, findOrCreate, lookup and removal by key, it offers
 * generalUpdate and generalDelete over raw clause strings returning an int, and query results as
 * an object, Collection, ListIterator or DOM structures. Every method declares throws Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface GebruiksgroepManager extends Manager {

    public Gebruiksgroep create(GebruiksgroepDataBean inst) throws Exception;

    public Gebruiksgroep create(String _gebruiksgroepcode) throws Exception;

    public Gebruiksgroep findOrCreate(String _gebruiksgroepcode) throws Exception;

    public void add(GebruiksgroepDataBean inst) throws Exception;

    public void removeByPrimaryKey(String _gebruiksgroepcode) throws Exception;

    public Gebruiksgroep findByPrimaryKey(String _gebruiksgroepcode) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public Gebruiksgroep getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
