/*
 * Declares persistence operations for Tekstblok rows, identified by a four-part key. create takes
 * the four key values as separate arguments. findOrCreate, findByPrimaryKey and removeByPrimaryKey
 * take a TekstblokPK. The query methods return one Tekstblok, raw Collection, ListIterator or
 * ArrayList results, or DOM output.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface TekstblokManager extends Manager {

    public Tekstblok create(TekstblokDataBean bean) throws Exception;

    /**
     * Arguments come in the order gebruiksgroepcode, fktConceptNummer, tekstblokkode, regelnummer,
     * matching TekstblokPK's field order. Three of them are Strings, so swapping two of those
     * still compiles.
     */
    public Tekstblok create(String _gebruiksgroepcode, String _fktConceptNummer, String _tekstblokkode, int _regelnummer) throws Exception;

    public Tekstblok findOrCreate(TekstblokPK key) throws Exception;

    public void add(TekstblokDataBean inst) throws Exception;

    public void removeByPrimaryKey(TekstblokPK key) throws Exception;

    public Tekstblok findByPrimaryKey(TekstblokPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public Tekstblok getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
