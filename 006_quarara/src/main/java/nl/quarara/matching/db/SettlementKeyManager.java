/*
 * Declares the persistence operations for SettlementKey records: creating one from its key values
 * or from a SettlementKeyDataBean, finding or removing one by SettlementKeyPK, bulk update and
 * delete from caller-supplied clause strings, and reading by Query as the first record, a
 * collection, or DOM output. Every method is declared to throw Exception.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface SettlementKeyManager extends Manager
{
	SettlementKey create (int matchSourceId, java.lang.String legacyKeyA1, java.lang.String legacyKeyA2
							  ) throws Exception;

	SettlementKey create (SettlementKeyDataBean dataBean) throws Exception;

	SettlementKey findOrCreate (SettlementKeyPK primaryKey) throws Exception;

	int generalUpdate (java.lang.String setClause, java.lang.String whereClause
							) throws Exception;

	int generalDelete (java.lang.String whereClause
							) throws Exception;

	void add (SettlementKeyDataBean dataBean) throws Exception;
	
	SettlementKey findByPrimaryKey (SettlementKeyPK primaryKey) throws Exception;

	void removeByPrimaryKey (SettlementKeyPK primaryKey) throws Exception;
	
	SettlementKey getFirstObject (Query query) throws Exception;

	/**
	 * Unlike the other managers here, this method and getDocumentFragmentArrayList use raw types,
	 * so callers cast the elements without compiler checks.
	 */
	Collection getCollection (Query query) throws Exception;

	Document getDocument (Query query) throws Exception;

	DocumentFragment getDocumentFragment (Query query) throws Exception;

	ArrayList getDocumentFragmentArrayList (Query query) throws Exception;
}
