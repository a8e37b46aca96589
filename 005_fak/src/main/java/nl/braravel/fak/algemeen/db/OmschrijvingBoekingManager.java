/*
 * Declares the data-access contract for OmschrijvingBoeking records keyed by a single sequence
 * value. The operations are create, find-or-create, add, remove, lookup by key, bulk update and
 * delete from raw clause text, and Query-based reads that return objects, collections, iterators
 * or DOM XML. OmschrijvingBoekingManagerFactory supplies instances.
 */
package nl.braravel.fak.algemeen.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface OmschrijvingBoekingManager extends Manager {

    /**
     * Two ways to create a record: from a full bean, or from the key value alone.
     */
    public OmschrijvingBoeking create(OmschrijvingBoekingDataBean bean) throws Exception;

    public OmschrijvingBoeking create(String _volgnummerOmschrijving) throws Exception;

    public OmschrijvingBoeking findOrCreate(String _volgnummerOmschrijving) throws Exception;

    public void add(OmschrijvingBoekingDataBean inst) throws Exception;

    public void removeByPrimaryKey(String _volgnummerOmschrijving) throws Exception;

    public OmschrijvingBoeking findByPrimaryKey(String _volgnummerOmschrijving) throws Exception;

    /**
     * setClause and whereClause are raw clause text rather than Query objects, so the caller
     * builds the SQL fragment itself.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public OmschrijvingBoeking getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
