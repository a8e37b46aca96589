/*
 * Persistence operations for Tolerance records, reached through ToleranceManagerFactory. A record
 * is created from the four key values or from a ToleranceDataBean, and it is found or removed by
 * TolerancePK. Queries run through nl.quarara.jsql.Query and return a single object, a collection,
 * or DOM documents and fragments.
 */
package nl.quarara.matching.db;

public interface ToleranceManager extends nl.quarara.vegas.persistence.Manager {

	/**
	 * The four arguments are the same key values that TolerancePK carries.
	 */
	public nl.quarara.matching.db.Tolerance create( int matchSourceId, java.lang.String sourceFieldA, java.lang.String value, java.lang.String currency) throws Exception;

	public nl.quarara.matching.db.Tolerance create(nl.quarara.matching.db.ToleranceDataBean dataBean) throws Exception;

	public nl.quarara.matching.db.Tolerance findOrCreate(nl.quarara.matching.db.TolerancePK primaryKey) throws Exception;

	/**
	 * Both clauses are passed as raw text, so the caller writes the SET and WHERE parts.
	 */
	public int generalUpdate(java.lang.String setClause, java.lang.String whereClause) throws Exception;

	public int generalDelete(java.lang.String whereClause) throws Exception;

	public void add(nl.quarara.matching.db.ToleranceDataBean dataBean) throws Exception;

	public nl.quarara.matching.db.Tolerance findByPrimaryKey(nl.quarara.matching.db.TolerancePK primaryKey) throws Exception;

	public void removeByPrimaryKey(nl.quarara.matching.db.TolerancePK primaryKey) throws Exception;

	public nl.quarara.matching.db.Tolerance getFirstObject(nl.quarara.jsql.Query query) throws Exception;

	public java.util.Collection<?> getCollection(nl.quarara.jsql.Query query) throws Exception;

	public org.w3c.dom.Document getDocument(nl.quarara.jsql.Query query) throws Exception;

	public org.w3c.dom.DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws Exception;

	public java.util.ArrayList<?> getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws Exception;

}
