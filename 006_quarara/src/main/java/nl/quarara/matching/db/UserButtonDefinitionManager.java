/*
 * Persistence operations for UserButtonDefinition records, keyed by a numeric objId. Neither
 * create takes a key argument, so these methods never let the caller choose the objId.
 */
package nl.quarara.matching.db;

public interface UserButtonDefinitionManager extends nl.quarara.vegas.persistence.Manager {

	public nl.quarara.matching.db.UserButtonDefinition create() throws Exception;

	public nl.quarara.matching.db.UserButtonDefinition create(nl.quarara.matching.db.UserButtonDefinitionDataBean dataBean) throws Exception;

	public int generalUpdate(java.lang.String setClause, java.lang.String whereClause) throws Exception;

	public int generalDelete(java.lang.String whereClause) throws Exception;

	public void add(nl.quarara.matching.db.UserButtonDefinitionDataBean dataBean) throws Exception;

    /**
     * Java picks the overload by the argument's static type: a long calls the long version and a
     * Long calls this one, because exact matches are chosen before boxing is tried.
     */
    public nl.quarara.matching.db.UserButtonDefinition findByPrimaryKey(Long objId) throws Exception;

	public nl.quarara.matching.db.UserButtonDefinition findByPrimaryKey(long objId) throws Exception;

	/**
	 * Only a primitive long is accepted, so a Long argument is unboxed first, and a null Long
	 * throws NullPointerException before the call.
	 */
	public void removeByPrimaryKey(long objId) throws Exception;

	public nl.quarara.matching.db.UserButtonDefinition getFirstObject(nl.quarara.jsql.Query query) throws Exception;

	public java.util.Collection<?> getCollection(nl.quarara.jsql.Query query) throws Exception;

	public org.w3c.dom.Document getDocument(nl.quarara.jsql.Query query) throws Exception;

	public org.w3c.dom.DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws Exception;

	public java.util.ArrayList<?> getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws Exception;

}
