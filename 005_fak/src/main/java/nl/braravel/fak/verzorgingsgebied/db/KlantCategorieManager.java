/*
 * Declares persistence operations for customer categories on the library Manager type. It creates
 * records from a bean or a key, looks up and removes them, runs bulk updates and deletes, and
 * reads Query results as objects, collections, iterators or DOM nodes.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface KlantCategorieManager extends Manager {

    public KlantCategorie create(KlantCategorieDataBean bean) throws Exception;

    /**
     * The key is the single String kategorie, so no separate key class is needed here, unlike the
     * NAW managers.
     */
    public KlantCategorie create(String _kategorie) throws Exception;

    public KlantCategorie findOrCreate(String _kategorie) throws Exception;

    public void add(KlantCategorieDataBean inst) throws Exception;

    public void removeByPrimaryKey(String _kategorie) throws Exception;

    public KlantCategorie findByPrimaryKey(String _kategorie) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public KlantCategorie getFirstObject(Query q) throws Exception;

    public Collection getCollection(Query q) throws Exception;

    public ListIterator getListIterator(Query q) throws Exception;

    public Document getDocument(Query q) throws Exception;

    public DocumentFragment getDocumentFragment(Query q) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query q) throws Exception;

}
