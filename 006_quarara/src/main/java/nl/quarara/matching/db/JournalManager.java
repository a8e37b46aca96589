/*
 * Declares the persistence operations for journals, keyed by JournalPK. A journal can be created
 * from the two key values or from a bean, and can be found, found or created, or removed. Bulk
 * update and delete run through raw strings, and Query results come back as objects, a collection
 * or DOM XML.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface JournalManager extends Manager {
	
	/**
	 * The two arguments match the two fields of JournalPK.
	 */
	Journal create(int matchSourceId, long id) throws Exception;
	Journal create(JournalDataBean dat) throws Exception;
	Journal findOrCreate(JournalPK primaryKey) throws Exception;
	int generalUpdate(String update, String where) throws Exception;
	int generalDelete(String where) throws Exception;
	void add(JournalDataBean dat) throws Exception;
	Journal findByPrimaryKey(JournalPK primaryKey) throws Exception;
	void removeByPrimaryKey(JournalPK primaryKey) throws Exception;
	Journal getFirstObject(Query query) throws Exception;
	Collection getCollection(Query query) throws Exception;
	Document getDocument(Query query) throws Exception;
	DocumentFragment getDocumentFragment(Query query) throws Exception;
	ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
}
