/*
 * Persistence operations for Translation records, obtained through TranslationManagerFactory. The
 * key is a single String tableId, so create, findOrCreate, findByPrimaryKey and removeByPrimaryKey
 * take it directly, where ToleranceManager uses the TolerancePK class.
 */
package nl.quarara.matching.db;

public interface TranslationManager extends nl.quarara.vegas.persistence.Manager {

	public nl.quarara.matching.db.Translation create(java.lang.String tableId) throws Exception;

	public nl.quarara.matching.db.Translation create(nl.quarara.matching.db.TranslationDataBean dataBean) throws Exception;

	public nl.quarara.matching.db.Translation findOrCreate(java.lang.String tableId) throws Exception;

	/**
	 * The caller supplies the SET and WHERE parts as raw text.
	 */
	public int generalUpdate(java.lang.String setClause, java.lang.String whereClause) throws Exception;

	public int generalDelete(java.lang.String whereClause) throws Exception;

	public void add(nl.quarara.matching.db.TranslationDataBean dataBean) throws Exception;

	public nl.quarara.matching.db.Translation findByPrimaryKey(java.lang.String tableId) throws Exception;

	public void removeByPrimaryKey(java.lang.String tableId) throws Exception;

	/**
	 * The query methods turn an nl.quarara.jsql.Query into one object, a collection, a DOM
	 * document, a fragment or a list of fragments.
	 */
	public nl.quarara.matching.db.Translation getFirstObject(nl.quarara.jsql.Query query) throws Exception;

	public java.util.Collection<?> getCollection(nl.quarara.jsql.Query query) throws Exception;

	public org.w3c.dom.Document getDocument(nl.quarara.jsql.Query query) throws Exception;

	public org.w3c.dom.DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws Exception;

	public java.util.ArrayList<?> getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws Exception;

}
