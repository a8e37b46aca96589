/*
 * Declares the persistence operations for DefinitiefFactuurnummer objects, whose key is a pair of
 * strings. The single-row find, findOrCreate and remove methods take a DefinitiefFactuurnummerPK,
 * while one create overload takes the two key parts directly. The query-based methods return the
 * first match, a collection, an iterator or DOM XML.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface DefinitiefFactuurnummerManager extends Manager {

    public DefinitiefFactuurnummer create(DefinitiefFactuurnummerDataBean bean) throws Exception;

    /**
     * Takes gebruiksgroepcode first and then fktConceptNummer, the order in which the PK declares
     * its fields. Both are String, so swapped arguments still compile.
     */
    public DefinitiefFactuurnummer create(String _gebruiksgroepcode, String _fktConceptNummer) throws Exception;

    public DefinitiefFactuurnummer findOrCreate(DefinitiefFactuurnummerPK key) throws Exception;

    public void add(DefinitiefFactuurnummerDataBean inst) throws Exception;

    public void removeByPrimaryKey(DefinitiefFactuurnummerPK key) throws Exception;

    public DefinitiefFactuurnummer findByPrimaryKey(DefinitiefFactuurnummerPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public DefinitiefFactuurnummer getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
