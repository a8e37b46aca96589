/*
 * Declares the persistence operations for ScriptOutput entries: creating one from its five key
 * strings or from a ScriptOutputDataBean, finding or removing one by ScriptOutputPK, bulk update
 * and delete from caller-supplied clause strings, and reading by Query as the first entry, a
 * collection, or DOM documents and fragments. Every method is declared to throw Exception.
 */
package nl.quarara.matching.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface ScriptOutputManager extends Manager
{
	/**
	 * The five arguments are the key parts held by ScriptOutputPK. No value is taken here.
	 */
	ScriptOutput create (java.lang.String applicationId , java.lang.String sourceId , java.lang.String type
, java.lang.String id , java.lang.String key
							  ) throws Exception;

	ScriptOutput create (ScriptOutputDataBean dataBean) throws Exception;

	ScriptOutput findOrCreate (ScriptOutputPK primaryKey) throws Exception;

	int generalUpdate (java.lang.String setClause, java.lang.String whereClause
							) throws Exception;

	int generalDelete (java.lang.String whereClause
							) throws Exception;

	void add (ScriptOutputDataBean dataBean) throws Exception;
	
	ScriptOutput findByPrimaryKey (ScriptOutputPK primaryKey) throws Exception;

	void removeByPrimaryKey (ScriptOutputPK primaryKey) throws Exception;
	
	ScriptOutput getFirstObject (Query query) throws Exception;

	Collection<?> getCollection (Query query) throws Exception;

	Document getDocument (Query query) throws Exception;

	DocumentFragment getDocumentFragment (Query query) throws Exception;

	ArrayList<?> getDocumentFragmentArrayList (Query query) throws Exception;
}
