/*
 * Declares the persistence operations for MMRecovery objects on top of the shared Manager type.
 * Objects are created from five separate values or from an MMRecoveryDataBean, and they are found,
 * found-or-created or removed by an MMRecoveryPK. Bulk update and delete take clause strings, and
 * a Query is read back as one object, a collection, or a DOM Document, DocumentFragment or list of
 * fragments.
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
public interface MMRecoveryManager extends Manager {

	/**
	 * The five parameters are the same five values an MMRecoveryPK holds, in the same order.
	 */
	public MMRecovery create(int _matchSourceId, String _applicationId, String _sourceId, int _type, Timestamp _creationDate) throws Exception;

	public MMRecovery create(MMRecoveryDataBean _dataBean) throws Exception;

	public MMRecovery findOrCreate(MMRecoveryPK _pk) throws Exception;

	public int generalUpdate(String _boClause, String _newData) throws Exception;

	public int generalDelete(String _boClause) throws Exception;

	public void add(MMRecoveryDataBean _dataBean) throws Exception;

	public MMRecovery findByPrimaryKey(MMRecoveryPK _pk) throws Exception;

	public void removeByPrimaryKey(MMRecoveryPK _pk) throws Exception;

	public MMRecovery getFirstObject(Query _query) throws Exception;

	public Collection<?> getCollection(Query _query) throws Exception;

	public Document getDocument(Query _query) throws Exception;

	public DocumentFragment getDocumentFragment(Query _query) throws Exception;

	public ArrayList<?> getDocumentFragmentArrayList(Query _query) throws Exception;
}
