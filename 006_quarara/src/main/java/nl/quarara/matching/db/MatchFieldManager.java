/*
 * Persistence manager contract for match fields: creation from key values or a data bean, lookup
 * and removal by MatchFieldPK, bulk update and delete from clause strings, and query results as
 * one object, a Collection or DOM XML.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface MatchFieldManager extends Manager
{

	MatchField create( int _matchSourceId, String _sourceFieldA, String _sourceFieldB ) throws Exception;

	MatchField create( MatchFieldDataBean dataMatchField ) throws Exception;

	MatchField findOrCreate( MatchFieldPK matchFieldPK ) throws Exception;

	/**
	 * Both take raw clause text instead of a Query, so building and quoting the SQL inside it is
	 * left to the caller.
	 */
	int generalUpdate( String updateClause, String whereClause ) throws Exception;

	int generalDelete( String whereClause ) throws Exception;

	void add( MatchFieldDataBean dataBean ) throws Exception;

	MatchField findByPrimaryKey( MatchFieldPK matchFieldPK ) throws Exception;

	void removeByPrimaryKey( MatchFieldPK matchFieldPK ) throws Exception;

	MatchField getFirstObject( Query query ) throws Exception;

	Collection getCollection( Query query ) throws Exception;

	Document getDocument( Query query ) throws Exception;

	DocumentFragment getDocumentFragment( Query query ) throws Exception;

	ArrayList getDocumentFragmentArrayList( Query query ) throws Exception;

}
