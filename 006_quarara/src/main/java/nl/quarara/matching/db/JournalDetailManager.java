/*
 * Data-access interface for journal detail lines. Create takes either the three key values (match
 * source id, journal id and dissection) or a bean, while lookup, find-or-create and removal take a
 * JournalDetailPK.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface JournalDetailManager extends Manager
{
	JournalDetail create(int matchSourceId, long journalId, int dissection) throws Exception;

	JournalDetail create(JournalDetailDataBean dataBean) throws Exception;

	JournalDetail findOrCreate(JournalDetailPK primaryKey) throws Exception;

	/**
	 * Bulk update and delete take raw set and where clause strings from the caller, and the query
	 * methods below return one object, a collection or W3C DOM XML.
	 */
	int generalUpdate(String setClause, String whereClause) throws Exception;

	int generalDelete(String whereClause) throws Exception;

	void add(JournalDetailDataBean dataBean) throws Exception;

	JournalDetail findByPrimaryKey(JournalDetailPK primaryKey) throws Exception;

	void removeByPrimaryKey(JournalDetailPK primaryKey) throws Exception;

	JournalDetail getFirstObject(Query query) throws Exception;

	Collection<?> getCollection(Query query) throws Exception;

	Document getDocument(Query query) throws Exception;

	DocumentFragment getDocumentFragment(Query query) throws Exception;

	ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
}
