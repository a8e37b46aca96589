/*
 * Declares the persistence operations for UserGroupAut records keyed by a String user group id:
 * creating one from an id or a data bean, finding by key (with a find-or-create variant), removing
 * by key, bulk update and delete from clause strings, and running a Query for the first match, a
 * collection or DOM output.
 */
package nl.quarara.matching.db;

public interface UserGroupAutManager 
	extends nl.quarara.vegas.persistence.Manager {

    UserGroupAut create(String userGroupId) throws Exception;
    UserGroupAut create(UserGroupAutDataBean bean) throws Exception;
    UserGroupAut findOrCreate(String userGroupId) throws Exception;
    
	int generalUpdate(String setClause, String whereClause) throws Exception;
    int generalDelete(String whereClause) throws Exception;

	void add( UserGroupAutDataBean inst ) throws Exception;
    
    UserGroupAut findByPrimaryKey(String userGroupId) throws Exception;
    void removeByPrimaryKey(String userGroupId) throws Exception;

	UserGroupAut getFirstObject(nl.quarara.jsql.Query q) throws Exception;
	java.util.Collection<?> getCollection(nl.quarara.jsql.Query q) throws Exception;
    org.w3c.dom.Document getDocument(nl.quarara.jsql.Query q) throws Exception;
    org.w3c.dom.DocumentFragment getDocumentFragment(nl.quarara.jsql.Query q) throws Exception;
    java.util.ArrayList<?> getDocumentFragmentArrayList(nl.quarara.jsql.Query q) throws Exception;
	}
