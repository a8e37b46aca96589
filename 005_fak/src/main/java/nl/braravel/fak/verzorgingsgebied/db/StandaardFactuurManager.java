/*
 * Declares the operations on StandaardFactuur records, each addressed by one String number.
 * Objects are built from a StandaardFactuurDataBean or from a number. Records are found, removed
 * or changed in bulk through set and where strings. Query results come back as one object, a
 * Collection, a ListIterator or DOM nodes. StandaardFactuurManagerFactory hands out
 * implementations by calling StandaardFactuurManager_Impl.getInstance, with or without a DBData.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface StandaardFactuurManager extends Manager {

    public StandaardFactuur create(StandaardFactuurDataBean bean) throws Exception;

    public StandaardFactuur create(String _stdFNummer) throws Exception;

    public StandaardFactuur findOrCreate(String _stdFNummer) throws Exception;

    public void add(StandaardFactuurDataBean inst) throws Exception;

    public void removeByPrimaryKey(String _stdFNummer) throws Exception;

    public StandaardFactuur findByPrimaryKey(String _stdFNummer) throws Exception;

    /**
     * Both clauses are passed as whole strings with no separate parameters, so the caller must
     * build them in full; the int result comes from the implementation.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public StandaardFactuur getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
