/*
 * Declares the forms in which a query's results can be fetched: the first object, a list iterator,
 * a collection, a DOM document, a document fragment or a list of fragments. Every form except the
 * first object also has an overload taking a first row and a number of rows to return only part of
 * the result.
 */
package nl.quarara.jsql;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.sql.SharedQueryExecutionMethods;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * <B>Represents a query in the database. <B>
 */
public interface ExecutableQuery extends Query, SharedQueryExecutionMethods, nl.quarara.vegas.ExecutableQuery {


	/**
	 * Every method declares Exception, so callers must catch or declare it.
	 */
	public Object getFirstObject() throws Exception;
	public ListIterator getListIterator() throws Exception;
	public Collection getCollection() throws Exception;
	public Document getDocument() throws Exception;
	public DocumentFragment getDocumentFragment() throws Exception;
	public ArrayList getDocumentFragmentArrayList() throws Exception;

	public ListIterator getListIterator(int firstUserRow, int numberOfUserRows) throws Exception;
	public Collection getCollection(int firstUserRow, int numberOfUserRows) throws Exception;
	public Document getDocument(int firstUserRow, int numberOfUserRows) throws Exception;
	public DocumentFragment getDocumentFragment(int firstUserRow, int numberOfUserRows) throws Exception;
	public ArrayList getDocumentFragmentArrayList(int firstUserRow, int numberOfUserRows) throws Exception;

	
}
