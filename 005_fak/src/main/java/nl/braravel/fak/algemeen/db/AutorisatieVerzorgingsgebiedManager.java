/*
 * Contract for storing, finding and deleting authorisation records keyed by
 * AutorisatieVerzorgingsgebiedPK; AutorisatieVerzorgingsgebiedManagerFactory hands out the
 * instances.
 */
package nl.braravel.fak.algemeen.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface AutorisatieVerzorgingsgebiedManager extends Manager {

    public AutorisatieVerzorgingsgebied create(AutorisatieVerzorgingsgebiedDataBean bean) throws Exception;

    /**
     * Variant that takes only the two key parts instead of a full data bean.
     */
    public AutorisatieVerzorgingsgebied create(String _gebruikersCode, String _verzorgingsgebiedNaam) throws Exception;

    public AutorisatieVerzorgingsgebied findOrCreate(AutorisatieVerzorgingsgebiedPK key) throws Exception;

    public void add(AutorisatieVerzorgingsgebiedDataBean inst) throws Exception;

    public void removeByPrimaryKey(AutorisatieVerzorgingsgebiedPK key) throws Exception;

    public AutorisatieVerzorgingsgebied findByPrimaryKey(AutorisatieVerzorgingsgebiedPK key) throws Exception;

    /**
     * These two select rows by SQL clause text rather than by key, so one call may touch any
     * number of rows; the result is an int.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    /**
     * The query readers differ only in the shape of the result: the first match, all matches, an
     * iterator, or XML as a Document, a fragment or a list of fragments.
     */
    public AutorisatieVerzorgingsgebied getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
