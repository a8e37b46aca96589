/*
 * Declares the persistence operations for MatchChg objects on top of Manager. Objects are created
 * from the five key values or a bean, and they are found, found-or-created or removed by
 * MatchChgPK. Bulk update and delete go through clause strings, and Query reads give one object, a
 * collection or DOM output.
 */
package nl.quarara.matching.db;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Interface for the manager class.
 */
public interface MatchChgManager extends Manager {

	public MatchChg create(int _matchSourceId, String _applicationID, String _sourceId, String _legacyKey, Timestamp _timestamp) throws Exception;

	public MatchChg create(MatchChgDataBean _dataBean) throws Exception;

	public MatchChg findOrCreate(MatchChgPK _pk) throws Exception;

	public int generalUpdate(String _boClause, String _newData) throws Exception;

	public int generalDelete(String _boClause) throws Exception;

	public void add(MatchChgDataBean _dataBean) throws Exception;

	public MatchChg findByPrimaryKey(MatchChgPK _pk) throws Exception;

	public void removeByPrimaryKey(MatchChgPK _pk) throws Exception;

	public MatchChg getFirstObject(Query _query) throws Exception;

	/**
	 * Returns a raw Collection, so callers cast its elements; getDocumentFragmentArrayList
	 * likewise returns a raw ArrayList.
	 */
	public Collection getCollection(Query _query) throws Exception;

	public Document getDocument(Query _query) throws Exception;

	public DocumentFragment getDocumentFragment(Query _query) throws Exception;

	public ArrayList getDocumentFragmentArrayList(Query _query) throws Exception;
}
