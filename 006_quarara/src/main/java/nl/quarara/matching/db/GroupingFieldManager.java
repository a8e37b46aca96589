/*
 * Data-access interface for grouping fields. Create takes all five key values directly, while
 * lookup, find-or-create and removal take them bundled as a GroupingFieldPK, and queries return
 * one object, a collection or W3C DOM XML.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface GroupingFieldManager extends Manager
{
	GroupingField create(int matchSourceId, String applicationId, String sourceId, String sourceFieldId, String type) throws Exception;

	GroupingField create(GroupingFieldDataBean dataBean) throws Exception;

	GroupingField findOrCreate(GroupingFieldPK primaryKey) throws Exception;

	/**
	 * Set and where clauses are raw strings supplied by the caller, and the returned int is
	 * whatever the implementation reports.
	 */
	int generalUpdate(String setClause, String whereClause) throws Exception;

	int generalDelete(String whereClause) throws Exception;

	void add(GroupingFieldDataBean dataBean) throws Exception;

	GroupingField findByPrimaryKey(GroupingFieldPK primaryKey) throws Exception;

	void removeByPrimaryKey(GroupingFieldPK primaryKey) throws Exception;

	GroupingField getFirstObject(Query query) throws Exception;

	Collection<?> getCollection(Query query) throws Exception;

	Document getDocument(Query query) throws Exception;

	DocumentFragment getDocumentFragment(Query query) throws Exception;

	ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
}
