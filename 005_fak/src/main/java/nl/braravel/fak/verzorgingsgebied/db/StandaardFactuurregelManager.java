/*
 * Declares the operations on StandaardFactuurregel records, which are addressed by two Strings,
 * stdFNummer and stdFrNummer. create takes these values as two arguments or inside a
 * StandaardFactuurregelDataBean. findOrCreate, findByPrimaryKey and removeByPrimaryKey take them
 * packed in a StandaardFactuurregelPK. Query methods return the first match, a Collection, a
 * ListIterator or DOM nodes, and StandaardFactuurregelManagerFactory supplies the implementations.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface StandaardFactuurregelManager extends Manager {

    public StandaardFactuurregel create(StandaardFactuurregelDataBean bean) throws Exception;

    public StandaardFactuurregel create(String _stdFNummer, String _stdFrNummer) throws Exception;

    /**
     * Takes the key object rather than two Strings, so the caller sets both
     * StandaardFactuurregelPK fields first; fields left unset are null.
     */
    public StandaardFactuurregel findOrCreate(StandaardFactuurregelPK key) throws Exception;

    public void add(StandaardFactuurregelDataBean inst) throws Exception;

    public void removeByPrimaryKey(StandaardFactuurregelPK key) throws Exception;

    public StandaardFactuurregel findByPrimaryKey(StandaardFactuurregelPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public StandaardFactuurregel getFirstObject(Query query) throws Exception;

    public Collection getCollection(nl.quarara.jsql.Query query) throws Exception;

    public ListIterator getListIterator(nl.quarara.jsql.Query query) throws Exception;

    public Document getDocument(nl.quarara.jsql.Query query) throws Exception;

    public DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws Exception;

}
