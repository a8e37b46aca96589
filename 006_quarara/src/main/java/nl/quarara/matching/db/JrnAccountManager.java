/*
 * Declares the persistence operations for accounts. These take the String id directly as the key,
 * with no key class, for create, lookup, find or create and removal. Bulk update and delete run
 * through raw strings, and Query reads return objects, a collection or DOM XML.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface JrnAccountManager extends Manager {
	
	JrnAccount create(String id) throws Exception;
	JrnAccount create(JrnAccountDataBean dat) throws Exception;
	JrnAccount findOrCreate(String primaryKey) throws Exception;
	int generalUpdate(String update, String where) throws Exception;
	int generalDelete(String where) throws Exception;
	void add(JrnAccountDataBean dat) throws Exception;
	JrnAccount findByPrimaryKey(String primaryKey) throws Exception;
	void removeByPrimaryKey(String primaryKey) throws Exception;
	JrnAccount getFirstObject(Query query) throws Exception;
	Collection<?> getCollection(Query query) throws Exception;
	Document getDocument(Query query) throws Exception;
	DocumentFragment getDocumentFragment(Query query) throws Exception;
	ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
}
