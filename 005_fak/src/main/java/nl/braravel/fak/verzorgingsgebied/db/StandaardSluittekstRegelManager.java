/*
 * Declares persistence operations for StandaardSluittekstRegel rows, which use a two-part key.
 * create takes the code and rglnr as separate arguments. findOrCreate, findByPrimaryKey and
 * removeByPrimaryKey instead take a StandaardSluittekstRegelPK, so a caller must set both fields
 * on the key first. The query methods return one object, raw collections or DOM output.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface StandaardSluittekstRegelManager extends Manager {

    public StandaardSluittekstRegel create(StandaardSluittekstRegelDataBean bean) throws Exception;

    /**
     * Argument order is code first, then rglnr, the same order as the fields in
     * StandaardSluittekstRegelPK.
     */
    public StandaardSluittekstRegel create(String _standaardSluittxtCode, int _standaardSluittxtRglnr) throws Exception;

    public StandaardSluittekstRegel findOrCreate(StandaardSluittekstRegelPK key) throws Exception;

    public void add(StandaardSluittekstRegelDataBean inst) throws Exception;

    public void removeByPrimaryKey(StandaardSluittekstRegelPK key) throws Exception;

    public StandaardSluittekstRegel findByPrimaryKey(StandaardSluittekstRegelPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public StandaardSluittekstRegel getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
