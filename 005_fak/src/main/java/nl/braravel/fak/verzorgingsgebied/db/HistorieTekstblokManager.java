/*
 * Declares persistence operations for history text-block records on the library Manager type.
 * Records are created from a data bean or from key values, and found, found-or-created or removed
 * by HistorieTekstblokPK. They can be updated or deleted in bulk from clause strings, or read from
 * a Query as one object, a Collection, a ListIterator or W3C DOM nodes. Every operation throws a
 * checked Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface HistorieTekstblokManager extends Manager {

    public HistorieTekstblok create(HistorieTekstblokDataBean bean) throws Exception;

    /**
     * Takes the four values that make up HistorieTekstblokPK, in the same order, with the line
     * number as an int.
     */
    public HistorieTekstblok create(String _admAdministratieNummer, String _hstFNummer,String _hstTTekstblokkode, int _hstTRegelnummer) throws Exception;

    public HistorieTekstblok findOrCreate(HistorieTekstblokPK key) throws Exception;

    public void add(HistorieTekstblokDataBean inst) throws Exception;

    public void removeByPrimaryKey(HistorieTekstblokPK key) throws Exception;

    public HistorieTekstblok findByPrimaryKey(HistorieTekstblokPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public HistorieTekstblok getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
