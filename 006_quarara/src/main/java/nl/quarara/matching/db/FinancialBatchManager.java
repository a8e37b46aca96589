/*
 * Data-access interface for financial batches, keyed by a single long id rather than a key class.
 * It offers creation, lookup, removal, raw-clause bulk update and delete, and results as one
 * object, a collection or W3C DOM XML.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface FinancialBatchManager extends Manager
{
	public FinancialBatch create(long id) throws Exception;

	public FinancialBatch create(FinancialBatchDataBean dataBean) throws Exception;

	public FinancialBatch findOrCreate(long id) throws Exception;

	public int generalUpdate(String setClause, String whereClause) throws Exception;

	public int generalDelete(String whereClause) throws Exception;

	public void add(FinancialBatchDataBean dataBean) throws Exception;

	/**
	 * Overloaded with a Long and a long parameter: a long argument picks the primitive version,
	 * while a Long object or null picks this one.
	 */
	public FinancialBatch findByPrimaryKey(Long id) throws Exception;

	public FinancialBatch findByPrimaryKey(long id) throws Exception;

	public void removeByPrimaryKey(long id) throws Exception;

	public FinancialBatch getFirstObject(Query query) throws Exception;

	public Collection<?> getCollection(Query query) throws Exception;

	public Document getDocument(Query query) throws Exception;

	public DocumentFragment getDocumentFragment(Query query) throws Exception;

	public ArrayList<?> getDocumentFragmentArrayList(Query query) throws Exception;
}
