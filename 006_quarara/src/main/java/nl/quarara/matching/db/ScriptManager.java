/*
 * Declares the persistence operations for Script records: creating one from its four key strings
 * or from a ScriptDataBean, finding or removing one by ScriptPK, bulk update and delete from
 * caller-supplied clause strings, and reading by Query as the first Script, a collection, or DOM
 * output. Every method is declared to throw Exception.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface ScriptManager extends Manager
{
	/**
	 * The four arguments are the same parts held by ScriptPK.
	 */
	Script create (java.lang.String applicationId , java.lang.String sourceId , java.lang.String type
, java.lang.String id
							  ) throws Exception;

	Script create (ScriptDataBean dataBean) throws Exception;

	Script findOrCreate (ScriptPK primaryKey) throws Exception;

	int generalUpdate (java.lang.String setClause, java.lang.String whereClause
							) throws Exception;

	int generalDelete (java.lang.String whereClause
							) throws Exception;

	void add (ScriptDataBean dataBean) throws Exception;
	
	Script findByPrimaryKey (ScriptPK primaryKey) throws Exception;

	void removeByPrimaryKey (ScriptPK primaryKey) throws Exception;
	
	Script getFirstObject (Query query) throws Exception;

	Collection<?> getCollection (Query query) throws Exception;

	Document getDocument (Query query) throws Exception;

	DocumentFragment getDocumentFragment (Query query) throws Exception;

	ArrayList<?> getDocumentFragmentArrayList (Query query) throws Exception;
}
