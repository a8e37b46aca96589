/*
 * Declares the operations on MatchSource records, which these methods look up by an int id. It
 * covers creating, finding and removing records, bulk update and delete by clause text, and
 * reading Query results as single objects, a Collection or XML DOM nodes.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * This is a SessionBean for the MatchSourceManager Enterprise Bean
 */
public interface MatchSourceManager extends Manager {

	MatchSource create(int id) throws Exception;

	MatchSource create(MatchSourceDataBean dataBean) throws Exception;

	MatchSource findOrCreate(int id) throws Exception;

	/**
	 * The where clause comes first and the set clause second, the reverse of their order in an SQL
	 * UPDATE, so swapped arguments still compile.
	 */
	int generalUpdate(String whereClause, String setClause) throws Exception;

	int generalDelete(String whereClause) throws Exception;

	void add(MatchSourceDataBean dataBean) throws Exception;

	MatchSource findByPrimaryKey(Integer id) throws Exception;

	MatchSource findByPrimaryKey(int id) throws Exception;

	void removeByPrimaryKey(int id) throws Exception;

	MatchSource getFirstObject(Query query) throws Exception;

	/**
	 * The Collection returned here and the ArrayList below are raw types, so this interface does
	 * not state their element types.
	 */
	Collection getCollection(Query query) throws Exception;

	Document getDocument(Query query) throws Exception;

	DocumentFragment getDocumentFragment(Query query) throws Exception;

	ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
}
