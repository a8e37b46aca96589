/*
 * Declares the persistence contract for Sluittekstregel records on top of Manager, keyed by a
 * String fktConceptNummer and an int sluittekstRegelnummer. findOrCreate, find and remove take a
 * SluittekstregelPK, and bulk update and delete take clause strings. Query reads come back as
 * objects, raw collections or W3C DOM XML.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface SluittekstregelManager extends Manager {

    public Sluittekstregel create(SluittekstregelDataBean bean) throws Exception;

    /**
     * Takes the concept number first and the regel number second; because one is a String and the
     * other an int, a call with the arguments swapped fails to compile.
     */
    public Sluittekstregel create(java.lang.String _fktConceptNummer, int _sluittekstRegelnummer) throws Exception;

    public Sluittekstregel findOrCreate(SluittekstregelPK key) throws Exception;

    public void add(SluittekstregelDataBean inst) throws Exception;

    public void removeByPrimaryKey(SluittekstregelPK key) throws Exception;

    public Sluittekstregel findByPrimaryKey(SluittekstregelPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public Sluittekstregel getFirstObject(nl.quarara.jsql.Query query) throws Exception;

    public Collection getCollection(nl.quarara.jsql.Query query) throws Exception;

    public ListIterator getListIterator(nl.quarara.jsql.Query query) throws Exception;

    public Document getDocument(nl.quarara.jsql.Query query) throws Exception;

    public DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws Exception;

}
