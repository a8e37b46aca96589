/*
 * Declares the persistence operations for journal detail overrides. Objects can be created from
 * the three key values or from a filled bean. They can be found, found or created, and removed by
 * JournalDetailOverridePK, and changed in bulk through raw update and where strings. Query results
 * come back as objects, a collection or DOM XML.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface JournalDetailOverrideManager extends Manager {
	
	/**
	 * Takes the same three values that make up JournalDetailOverridePK, in the same order.
	 */
	JournalDetailOverride create(int matchSourceId, long journalId, int journalDetailType) throws Exception;
	JournalDetailOverride create(JournalDetailOverrideDataBean dat) throws Exception;
	JournalDetailOverride findOrCreate(JournalDetailOverridePK primaryKey ) throws Exception;
	int generalUpdate(String update, String where) throws Exception;
	int generalDelete(String where) throws Exception;
	void add(JournalDetailOverrideDataBean dat) throws Exception;
	JournalDetailOverride findByPrimaryKey(JournalDetailOverridePK primaryKey) throws Exception;
	void removeByPrimaryKey(JournalDetailOverridePK primaryKey) throws Exception;
	JournalDetailOverride getFirstObject(Query query) throws Exception;
	Collection<?> getCollection(Query query) throws Exception;
	Document getDocument(Query query) throws Exception;
	DocumentFragment getDocumentFragment(Query query) throws Exception;
	ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
}
