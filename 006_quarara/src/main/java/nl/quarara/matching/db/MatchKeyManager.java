/*
 * Persistence manager contract for match keys, parallel to MatchFieldManager: creation from the
 * three key values or a data bean, lookup and removal by MatchKeyPK, bulk update and delete from
 * clause strings, and query results as one object, a Collection or DOM XML.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface MatchKeyManager extends Manager
{

	MatchKey create( int _matchSourceId, String _legacyKeyA, String _legacyKeyB ) throws Exception;

	MatchKey create( MatchKeyDataBean dataMatchKey ) throws Exception;

	MatchKey findOrCreate( MatchKeyPK matchKeyPK ) throws Exception;

	/**
	 * These take raw clause text rather than a Query, so the caller builds and quotes it.
	 */
	int generalUpdate( String updateClause, String whereClause ) throws Exception;

	int generalDelete( String whereClause ) throws Exception;

	void add( MatchKeyDataBean dataBean ) throws Exception;

	MatchKey findByPrimaryKey( MatchKeyPK matchKeyPK ) throws Exception;

	void removeByPrimaryKey( MatchKeyPK matchKeyPK ) throws Exception;

	MatchKey getFirstObject( Query query ) throws Exception;

	Collection getCollection( Query query ) throws Exception;

	Document getDocument( Query query ) throws Exception;

	DocumentFragment getDocumentFragment( Query query ) throws Exception;

	ArrayList getDocumentFragmentArrayList( Query query ) throws Exception;
}
