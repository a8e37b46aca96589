/*
 * Data-access interface for external jobs, covering creation from key values or a bean, and lookup
 * and removal by ExternalJobPK. It also offers bulk update and delete from raw clause strings, and
 * query results as one object, a collection or W3C DOM XML.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface ExternalJobManager extends Manager
{
	ExternalJob create(int matchSourceId, int type) throws Exception;

	ExternalJob create(ExternalJobDataBean dataBean) throws Exception;

	ExternalJob findOrCreate(ExternalJobPK primaryKey) throws Exception;

	/**
	 * Both clauses are passed in as text, so their content is up to the caller.
	 */
	int generalUpdate(String setClause, String whereClause) throws Exception;

	int generalDelete(String whereClause) throws Exception;

	void add(ExternalJobDataBean dataBean) throws Exception;

	ExternalJob findByPrimaryKey(ExternalJobPK primaryKey) throws Exception;

	void removeByPrimaryKey(ExternalJobPK primaryKey) throws Exception;

	ExternalJob getFirstObject(Query query) throws Exception;

	Collection<?> getCollection(Query query) throws Exception;

	Document getDocument(Query query) throws Exception;

	DocumentFragment getDocumentFragment(Query query) throws Exception;

	ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
}
