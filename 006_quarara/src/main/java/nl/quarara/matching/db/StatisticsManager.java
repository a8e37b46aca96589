/*
 * Declares the persistence operations for statistics records, keyed by StatisticsPK. It covers
 * creation from key values or a StatisticsDataBean, find-or-create, bulk update and delete by
 * clause strings, and reading Query results as objects or DOM output. StatisticsManagerFactory
 * supplies the implementation.
 */
package nl.quarara.matching.db;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface StatisticsManager extends Manager {
	/**
	 * The int and Timestamp arguments are the two StatisticsPK parts; the other columns are not
	 * taken here.
	 */
	public Statistics create(int matchSourceId, Timestamp beginMatch) throws Exception;
	public Statistics create(StatisticsDataBean dataBean) throws Exception;
	public Statistics findOrCreate(StatisticsPK primaryKey) throws Exception;
	public int generalUpdate(String setClause, String whereClause) throws Exception;
	public int generalDelete(String whereClause) throws Exception;
	public void add(StatisticsDataBean dataBean) throws Exception;
	public Statistics findByPrimaryKey(StatisticsPK primaryKey) throws Exception;
	public void removeByPrimaryKey(StatisticsPK primaryKey) throws Exception;
	public Statistics getFirstObject(Query query) throws Exception;
	public Collection getCollection(Query query) throws Exception;
	public Document getDocument(Query query) throws Exception;
	public DocumentFragment getDocumentFragment(Query query) throws Exception;
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;
}
