/*
 * Persistence operations for TranslationValue records, reached through
 * TranslationValueManagerFactory. The key has two parts, so create takes tableId and valueFrom,
 * while lookup and removal take a TranslationValuePK. Queries return objects, collections, or DOM
 * documents and fragments.
 */
package nl.quarara.matching.db;

public interface TranslationValueManager extends nl.quarara.vegas.persistence.Manager {

	/**
	 * Takes only the key. The valueTo and caseSensitive values are set afterwards through the
	 * TranslationValue setters or update, or supplied up front with the bean overload.
	 */
	public nl.quarara.matching.db.TranslationValue create( java.lang.String tableId, java.lang.String valueFrom) throws Exception;

	public nl.quarara.matching.db.TranslationValue create(nl.quarara.matching.db.TranslationValueDataBean dataBean) throws Exception;

	public nl.quarara.matching.db.TranslationValue findOrCreate(nl.quarara.matching.db.TranslationValuePK primaryKey) throws Exception;

	/**
	 * The caller supplies the SET and WHERE text directly.
	 */
	public int generalUpdate(java.lang.String setClause, java.lang.String whereClause) throws Exception;

	public int generalDelete(java.lang.String whereClause) throws Exception;

	public void add(nl.quarara.matching.db.TranslationValueDataBean dataBean) throws Exception;

	public nl.quarara.matching.db.TranslationValue findByPrimaryKey(nl.quarara.matching.db.TranslationValuePK primaryKey) throws Exception;

	public void removeByPrimaryKey(nl.quarara.matching.db.TranslationValuePK primaryKey) throws Exception;

	public nl.quarara.matching.db.TranslationValue getFirstObject(nl.quarara.jsql.Query query) throws Exception;

	public java.util.Collection<?> getCollection(nl.quarara.jsql.Query query) throws Exception;

	public org.w3c.dom.Document getDocument(nl.quarara.jsql.Query query) throws Exception;

	public org.w3c.dom.DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws Exception;

	public java.util.ArrayList<?> getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws Exception;

}
