/*
 * Serves as the persistence entry point for EverbindingSettings records, reached through
 * EverbindingSettingsManagerFactory and keyed by EverbindingSettingsPK. Records can be built from
 * a data bean or from the data omgeving and administratie pair, then found or removed by key. They
 * can also be changed or deleted through clause strings, or read from a Query as objects or DOM
 * nodes.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface EverbindingSettingsManager extends Manager {

    public EverbindingSettings create(EverbindingSettingsDataBean bean) throws Exception;

    /**
     * The two Strings are the EverbindingSettingsPK fields in their declared order, with
     * dataOmgeving first.
     */
    public EverbindingSettings create(String _dataOmgeving, String _administratie) throws Exception;

    public EverbindingSettings findOrCreate(EverbindingSettingsPK key) throws Exception;

    public void add(EverbindingSettingsDataBean inst) throws Exception;

    public void removeByPrimaryKey(EverbindingSettingsPK key) throws Exception;

    public EverbindingSettings findByPrimaryKey(EverbindingSettingsPK key) throws Exception;

    /**
     * Unlike the key-based methods, these take clauses as text, so the caller writes the condition
     * itself.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public EverbindingSettings getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
