package nl.quarara.jsql.sql;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.DBData;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Base of the generated managers: one manager per business object type and DBData. A query
 * executes on the manager's connection provider, and the manager turns the rows into the kind of
 * result the query asks for.
 */
public abstract class BusinessObjectManager implements Manager {

	public abstract DBData getDBData();

	public abstract ConnectionProvider getConnectionProvider() throws Exception;

	public abstract PersistenceMetaData getPersistenceMetaData();

	protected abstract Object getBusinessObject(ResultSet rs) throws Exception;

	protected abstract Collection getCollection(ResultSet rs) throws Exception;

	protected abstract ListIterator getListIterator(ResultSet rs) throws Exception;

	protected abstract Document getDocument(ResultSet rs) throws Exception;

	protected abstract DocumentFragment getDocumentFragment(ResultSet rs) throws Exception;

	protected abstract ArrayList getDocumentFragmentArrayList(ResultSet rs) throws Exception;

	/**
	 * Turns the rows of the result set into a result: 0 the business object of the first row (null
	 * when there is none), -1 Collection, -2 ListIterator, -3 Document, -4 DocumentFragment, -5
	 * ArrayList of DocumentFragment.
	 */
	public Object getResult(ResultSet rs, short kind) throws Exception {
		switch (kind) {
		case 0:
			return rs.next() ? getBusinessObject(rs) : null;
		case -1:
			return getCollection(rs);
		case -2:
			return getListIterator(rs);
		case -3:
			return getDocument(rs);
		case -4:
			return getDocumentFragment(rs);
		case -5:
			return getDocumentFragmentArrayList(rs);
		default:
			throw new IllegalArgumentException("Unknown result kind " + kind);
		}
	}

	/**
	 * Returns the manager of the default DBData for a business object class: the interface (for
	 * example nl.x.db.Currency) or its implementation (nl.x.db.impl.Currency_Impl). The manager is
	 * taken from the factory beside the interface (nl.x.db.CurrencyManagerFactory).
	 */
	public static BusinessObjectManager getBusinessObjectManager(Class businessObject) throws Exception {
		String name = businessObject.getName();
		if (name.endsWith("_Impl")) {
			name = name.substring(0, name.length() - 5);
			int i = name.lastIndexOf(".impl.");
			if (i >= 0) {
				name = name.substring(0, i) + name.substring(i + 5);
			}
		}
		Class factory = Class.forName(name + "ManagerFactory");
		return (BusinessObjectManager) factory.getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
	}

}
