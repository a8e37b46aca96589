/*
 * Declares the persistence operations for MMUserExclusion objects on top of Manager. Objects are
 * created from three values or a data bean, and they are found, found-or-created or removed by
 * MMUserExclusionPK. Bulk update and delete go through clause strings, and reads through a Query
 * return one object, a collection or DOM output.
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
public interface MMUserExclusionManager extends Manager {

	/**
	 * The three parameters are the three values MMUserExclusionPK holds, in its order.
	 */
	public MMUserExclusion create(int _matchSourceId, int _seqNr, String _userId) throws Exception;

	public MMUserExclusion create(MMUserExclusionDataBean _dataBean) throws Exception;

	public MMUserExclusion findOrCreate(MMUserExclusionPK _pk) throws Exception;

	public int generalUpdate(String _boClause, String _newData) throws Exception;

	public int generalDelete(String _boClause) throws Exception;

	public void add(MMUserExclusionDataBean _dataBean) throws Exception;

	public MMUserExclusion findByPrimaryKey(MMUserExclusionPK _pk) throws Exception;

	public void removeByPrimaryKey(MMUserExclusionPK _pk) throws Exception;

	public MMUserExclusion getFirstObject(Query _query) throws Exception;

	public Collection<?> getCollection(Query _query) throws Exception;

	public Document getDocument(Query _query) throws Exception;

	public DocumentFragment getDocumentFragment(Query _query) throws Exception;

	public ArrayList<?> getDocumentFragmentArrayList(Query _query) throws Exception;
}
