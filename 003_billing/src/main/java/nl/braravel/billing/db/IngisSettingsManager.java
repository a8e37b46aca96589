/*
 * Declares the persistence operations for IngisSettings records, whose key is the composite
 * IngisSettingsPK of dataOmgeving and administratie. These cover create from a bean or from the
 * two key strings, findOrCreate, and find and remove by PK. Bulk update and delete take
 * caller-written clause strings, and query results come back as a first object, a collection, a
 * list iterator or DOM XML. Every method declares throws Exception.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface IngisSettingsManager extends Manager {

    public IngisSettings create(IngisSettingsDataBean dataBean) throws Exception;

    public IngisSettings create(String _dataOmgeving, String _administratie) throws Exception;

    public IngisSettings findOrCreate(IngisSettingsPK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public void add(IngisSettingsDataBean dataBean) throws Exception;

    public IngisSettings findByPrimaryKey(IngisSettingsPK key) throws Exception;

    public void removeByPrimaryKey(IngisSettingsPK key) throws Exception;

    public IngisSettings getFirstObject(Query query) throws Exception;

    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
