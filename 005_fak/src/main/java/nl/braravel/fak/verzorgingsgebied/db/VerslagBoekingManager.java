/*
 * Declares persistence operations for VerslagBoeking rows keyed by one String gebruikersCode. It
 * offers key-based create, findOrCreate, find and remove, add from a VerslagBoekingDataBean,
 * clause-based generalUpdate and generalDelete, and Query methods that return one object, raw
 * collections or DOM output. Every method declares throws Exception, so each call site must catch
 * or propagate it.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface VerslagBoekingManager extends Manager {

    public VerslagBoeking create(VerslagBoekingDataBean bean) throws Exception;

    public VerslagBoeking create(String _gebruikersCode) throws Exception;

    public VerslagBoeking findOrCreate(String _gebruikersCode) throws Exception;

    public void add(VerslagBoekingDataBean inst) throws Exception;

    public void removeByPrimaryKey(String _gebruikersCode) throws Exception;

    public VerslagBoeking findByPrimaryKey(String _gebruikersCode) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public VerslagBoeking getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
