/*
 * Declares the persistence operations for MMUser objects on top of Manager, keyed by the String id
 * passed to create, findOrCreate, findByPrimaryKey and removeByPrimaryKey. A bean can be turned
 * into an object with create or handed to add. Bulk update and delete take clause strings, and a
 * Query yields one object, a collection or DOM output.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Interface for the manager class.
 */
public interface MMUserManager extends Manager {

	public MMUser create(String _id) throws Exception;

	public MMUser create(MMUserDataBean _dataBean) throws Exception;

	public MMUser findOrCreate(String _id) throws Exception;

	public int generalUpdate(String _boClause, String _newData) throws Exception;

	public int generalDelete(String _boClause) throws Exception;

	public void add(MMUserDataBean _dataBean) throws Exception;

	public MMUser findByPrimaryKey(String _id) throws Exception;

	public void removeByPrimaryKey(String _id) throws Exception;

	public MMUser getFirstObject(Query _query) throws Exception;

	public Collection<?> getCollection(Query _query) throws Exception;

	public Document getDocument(Query _query) throws Exception;

	public DocumentFragment getDocumentFragment(Query _query) throws Exception;

	public ArrayList<?> getDocumentFragmentArrayList(Query _query) throws Exception;
}
