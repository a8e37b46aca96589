/*
 * Declares the operations on ReportLayoutDetail records, whose lookups take the composite
 * ReportLayoutDetailPK. It covers creating, finding and removing records, bulk update and delete
 * by clause text, and reading Query results as single objects, collections or XML DOM nodes.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * This is a SessionBean for the ReportLayoutDetailManager Enterprise Bean
 */
public interface ReportLayoutDetailManager extends Manager {

	/**
	 * The five arguments are the key fields, in the order ReportLayoutDetailPK declares them:
	 * matchSourceId, type, layout, aB and sourceFieldId.
	 */
	ReportLayoutDetail create(int matchSourceId, int type, String layout, String aB, String sourceFieldId) throws Exception;

	ReportLayoutDetail create(ReportLayoutDetailDataBean dataBean) throws Exception;

	ReportLayoutDetail findOrCreate(ReportLayoutDetailPK key) throws Exception;

	/**
	 * As in MatchSourceManager, the where clause comes before the set clause.
	 */
	int generalUpdate(String whereClause, String setClause) throws Exception;

	int generalDelete(String whereClause) throws Exception;

	void add(ReportLayoutDetailDataBean dataBean) throws Exception;

	ReportLayoutDetail findByPrimaryKey(ReportLayoutDetailPK key) throws Exception;

	void removeByPrimaryKey(ReportLayoutDetailPK key) throws Exception;

	ReportLayoutDetail getFirstObject(Query query) throws Exception;

	Collection<?> getCollection(Query query) throws Exception;

	Document getDocument(Query query) throws Exception;

	DocumentFragment getDocumentFragment(Query query) throws Exception;

	ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
}
