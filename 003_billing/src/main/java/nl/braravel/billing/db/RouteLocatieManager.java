/*
 * Data access contract for RouteLocatie objects: they are made from a RouteLocatieDataBean or the
 * four key values, found or removed by a RouteLocatiePK, and read by Query as one object, a raw
 * Collection or ListIterator, or W3C DOM XML. RouteLocatieManagerFactory returns the instances.
 */
package nl.braravel.billing.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface RouteLocatieManager extends Manager {

    public RouteLocatie create(RouteLocatieDataBean dataBean) throws Exception;

    /**
     * The four key values come in the field order of RouteLocatiePK: dataOmgeving, routeCode,
     * gebruiksgroep, volgnummerRoute.
     */
    public RouteLocatie create(String _dataOmgeving, String _routeCode, String _gebruiksgroep, int _volgnummerRoute) throws Exception;

    public RouteLocatie findOrCreate(RouteLocatiePK key) throws Exception;

    public int generalUpdate(String setClause, String whereClause) throws Exception;

    public int generalDelete(String whereClause) throws Exception;

    public void add(RouteLocatieDataBean dataBean) throws Exception;

    public RouteLocatie findByPrimaryKey(RouteLocatiePK key) throws Exception;

    public void removeByPrimaryKey(RouteLocatiePK key) throws Exception;

    public RouteLocatie getFirstObject(Query query) throws Exception;

    /**
     * The raw return types declare no element type, so callers must cast each element.
     */
    public Collection getCollection(Query query) throws Exception;

    public ListIterator getListIterator(Query query) throws Exception;

    public Document getDocument(Query query) throws Exception;

    public DocumentFragment getDocumentFragment(Query query) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
