/*
 * Declares persistence operations for name-and-address records on the library Manager type. It
 * creates records from a bean or two key values, finds, finds-or-creates and removes them by
 * NAWPK, runs bulk updates and deletes, and reads Query results in several forms.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface NAWManager extends Manager {

    public NAW create(NAWDataBean bean) throws Exception;

    /**
     * The two Strings are the NAWPK values in its field order, fktConceptNummer then nawSoortVG.
     * java.lang.String is the same type as the plain String used elsewhere.
     */
    public NAW create(java.lang.String _fktConceptNummer , java.lang.String _nawSoortVG) throws Exception;

    public NAW findOrCreate(NAWPK key) throws Exception;

    public void add(NAWDataBean inst) throws Exception;

    public void removeByPrimaryKey(NAWPK key) throws Exception;

    public NAW findByPrimaryKey(NAWPK key) throws Exception;

    public int generalUpdate(String setClause,String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public NAW getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
