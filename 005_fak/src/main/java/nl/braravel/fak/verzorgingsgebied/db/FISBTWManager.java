/*
 * Declares, on top of Manager, the operations for FISBTW records keyed by FISBTWPK. These are
 * create from a bean or from the four key values, find, findOrCreate and remove by key,
 * clause-based update and delete, and Query readers returning one object, a Collection, a
 * ListIterator or DOM nodes. Each method throws Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface FISBTWManager extends Manager {

    public FISBTW create(FISBTWDataBean bean) throws Exception;

    /**
     * Takes the same four values that FISBTWPK holds, in the order fISBedrijf, fISVestiging,
     * fISBoekjaar, toerekening.
     */
    public FISBTW create(int _fISBedrijf, int _fISVestiging, int _fISBoekjaar, String _toerekening) throws Exception;

    public FISBTW findOrCreate(FISBTWPK key) throws Exception;

    public void add(FISBTWDataBean inst) throws Exception;

    public void removeByPrimaryKey(FISBTWPK key) throws Exception;

    public FISBTW findByPrimaryKey(FISBTWPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public FISBTW getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
