/*
 * Declares the data-access contract for Verzorgingsgebied records keyed by their name. The
 * operations are create from a bean or a name, find-or-create, add, remove, lookup by key, and
 * bulk update and delete from raw clause text. Query-based reads return the first object, a
 * collection, a list iterator or DOM XML. VerzorgingsgebiedManagerFactory supplies instances.
 */
package nl.braravel.fak.algemeen.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface VerzorgingsgebiedManager extends Manager {

    public Verzorgingsgebied create(VerzorgingsgebiedDataBean bean) throws Exception;

    public Verzorgingsgebied create(String _verzorgingsgebiedNaam) throws Exception;

    public Verzorgingsgebied findOrCreate(String _verzorgingsgebiedNaam) throws Exception;

    public void add(VerzorgingsgebiedDataBean inst) throws Exception;

    public void removeByPrimaryKey(String _verzorgingsgebiedNaam) throws Exception;

    public Verzorgingsgebied findByPrimaryKey(String _verzorgingsgebiedNaam) throws Exception;

    /**
     * The int result comes back to the caller; both clauses are plain text that the caller must
     * build.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public Verzorgingsgebied getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
