/*
 * Declares the persistence contract for PeriodegroepDebiteurenReg records on top of Manager. It
 * can create a record from a PeriodegroepDebiteurenRegDataBean or empty, add a bean, find or
 * remove a record by a numeric object id, update and delete in bulk by clause strings, and read
 * Query results as objects or as W3C DOM XML. Each method declares throws Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface PeriodegroepDebiteurenRegManager extends Manager {

    public PeriodegroepDebiteurenReg create(PeriodegroepDebiteurenRegDataBean bean) throws Exception;

    public PeriodegroepDebiteurenReg create() throws Exception;

    public void add(PeriodegroepDebiteurenRegDataBean inst) throws Exception;

    public void removeByPrimaryKey(Long _objId) throws Exception;

    /**
     * A call with an int or long argument binds to this overload, because Java prefers widening
     * over boxing; a Long variable binds to the overload above.
     */
    public void removeByPrimaryKey(long _objId) throws Exception;

    public PeriodegroepDebiteurenReg findByPrimaryKey(Long _objId) throws Exception;

    public PeriodegroepDebiteurenReg findByPrimaryKey(long _objId) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public PeriodegroepDebiteurenReg getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
