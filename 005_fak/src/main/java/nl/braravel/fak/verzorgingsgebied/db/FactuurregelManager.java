/*
 * Declares the persistence contract for Factuurregel records, which are addressed by a composite
 * FactuurregelPK rather than by one String as in FactuurManager. Creation, lookup, removal, bulk
 * update and delete by clause strings, and query results as objects, iterators or DOM structures
 * follow the same shape, and every method declares throws Exception.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface FactuurregelManager extends Manager {

    public Factuurregel create(FactuurregelDataBean bean) throws Exception;

    /**
     * Takes the three key parts separately, in the order fktConceptNummer, fktRNummer,
     * fktRSubnummer; findOrCreate and the lookup methods take the PK object instead.
     */
    public Factuurregel create(String _fktConceptNummer, String _fktRNummer, int _fktRSubnummer) throws Exception;

    public Factuurregel findOrCreate(FactuurregelPK key) throws Exception;

    public void add(FactuurregelDataBean inst) throws Exception;

    public void removeByPrimaryKey(FactuurregelPK key) throws Exception;

    public Factuurregel findByPrimaryKey(FactuurregelPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public Factuurregel getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
