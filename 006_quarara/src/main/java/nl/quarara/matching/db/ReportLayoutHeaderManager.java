/*
 * Declares the persistence operations for report layout header records: creating one from its
 * three key values or from a ReportLayoutHeaderDataBean, finding or removing one by
 * ReportLayoutHeaderPK, bulk update and delete from caller-supplied clauses, and reading by Query
 * as a first object, a collection, or DOM output. Every method is declared to throw Exception.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface ReportLayoutHeaderManager extends Manager
{
	ReportLayoutHeader create (int matchSourceId, int type, java.lang.String layout
							  ) throws Exception;

	ReportLayoutHeader create (ReportLayoutHeaderDataBean dataBean) throws Exception;

	ReportLayoutHeader findOrCreate (ReportLayoutHeaderPK primaryKey) throws Exception;

	/**
	 * Both clauses are plain strings, so the caller is responsible for their content and quoting.
	 */
	int generalUpdate (java.lang.String setClause, java.lang.String whereClause
							) throws Exception;

	int generalDelete (java.lang.String whereClause
							) throws Exception;

	void add (ReportLayoutHeaderDataBean dataBean) throws Exception;
	
	ReportLayoutHeader findByPrimaryKey (ReportLayoutHeaderPK primaryKey) throws Exception;

	void removeByPrimaryKey (ReportLayoutHeaderPK primaryKey) throws Exception;
	
	ReportLayoutHeader getFirstObject (Query query) throws Exception;

	Collection<?> getCollection (Query query) throws Exception;

	Document getDocument (Query query) throws Exception;

	DocumentFragment getDocumentFragment (Query query) throws Exception;

	ArrayList<?> getDocumentFragmentArrayList (Query query) throws Exception;
}
