/*
 * Loads, creates, deletes and exports tolerance rows whose primary key has four parts: a match
 * source id, a source field, a value and a currency. One manager exists per DBData, obtained
 * through getInstance. Each single-row lookup first asks the shared DBPersistenceManager cache,
 * using one key format built both from a TolerancePK and from a result-set row, before it runs a
 * prepared SELECT. Table and column names always come from the static PersistenceMetaData,
 * combined with the connection provider's prefix. Query-driven reads hand a Query to
 * QueryImplementation.execute with a mode code that picks the result shape, and the ResultSet
 * overloads turn rows into business objects, DOM documents or fragments.
 */
package nl.quarara.matching.db.impl;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.ToleranceDataBean;
import nl.quarara.matching.db.ToleranceManager;
import nl.quarara.matching.db.TolerancePK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ToleranceManager_Impl extends BusinessObjectManager
                                      implements ToleranceManager
{
    /**
     * Application name passed to DBData.getDefaultDBData by the no-argument getInstance, so that
     * call resolves to the default database of this application.
     */
    private static final String APPLICATION = "mm";
    /**
     * The database this instance serves; it is handed to every Tolerance_Impl built here and its
     * id goes into each cache key, so equal primary keys from two databases never share a cache
     * entry.
     */
    private        	 DBData dbd;
    /**
     * Shared factory for the "data" documents that getDocument, getDocumentFragment and
     * getDocumentFragmentArrayList create; it is read once when the class loads.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = Log.debug();
    /**
     * Maps logical names such as "SourceField_A" to table and column names; it is static because
     * addBOFieldsToElement is static and must reach it without an instance.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataTolerance.getInstance();
    /**
     * Registry of managers keyed by DBData; getInstance fills it lazily and nothing here removes
     * entries, so a manager lives as long as the class.
     */
    private static Hashtable instances = new Hashtable();

    /**
     * Private so managers come only from getInstance, which keeps one per DBData in the registry.
     */
    private ToleranceManager_Impl(DBData dbData)
    {
        dbd = dbData;
    }

    /**
     * Returns the manager for the default database of the application named by APPLICATION;
     * repeated calls give the same object as long as getDefaultDBData returns an equal DBData.
     */
    public static ToleranceManager getInstance()
    {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Looks the DBData up in the registry and creates and stores a manager only on a miss, so
     * later calls with a key equal by equals and hashCode get the same instance. A null DBData is
     * refused at once, since Hashtable rejects null keys anyway.
     */
    public static ToleranceManager getInstance(DBData dbd)
    {
        if (dbd == null)
        {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        ToleranceManager_Impl inst = (ToleranceManager_Impl) instances.get(dbd);
        if (inst == null)
        {
            inst = new ToleranceManager_Impl(dbd);
            instances.put(dbd,inst);
        }
        return inst;
    }

    public DBData getDBData()
    {
        return dbd;
    }

    /**
     * Wraps the bean in a new Tolerance_Impl bound to this manager's database and calls
     * assureStorage on it before returning, so a failure there reaches the caller as an exception
     * and no object is returned.
     */
    public Tolerance create(ToleranceDataBean bean) throws Exception
    {
        Tolerance_Impl impl = new Tolerance_Impl(dbd,bean);
        impl.assureStorage();
        return impl;
    }



    /**
     * Same as create with a bean, but the object is built from the four key parts alone; its other
     * fields are whatever Tolerance_Impl sets for that constructor.
     */
    public Tolerance create(int _matchSourceId, String _sourceFieldA, String _value, String _currency )
                             throws Exception
    {

        Tolerance_Impl obj = new Tolerance_Impl(dbd, _matchSourceId, _sourceFieldA, _value, _currency );
        obj.assureStorage();
        return obj;
    }


    /**
     * Builds a TolerancePK from the current row, reading each of the four key columns through the
     * metadata names; the result set must already be positioned on a row.
     */
    private TolerancePK getPK(ResultSet rs) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        TolerancePK inst = new TolerancePK();
        inst.setMatchSourceId(rs.getInt(pmd.getFieldName("MatchSourceId",provider)));
        inst.setSourceFieldA(rs.getString(pmd.getFieldName("SourceField_A",provider)));
        inst.setValue(rs.getString(pmd.getFieldName("Value",provider)));
        inst.setCurrency(rs.getString(pmd.getFieldName("Currency",provider)));
        return inst;
    }


    /**
     * Relies on findByPrimaryKey throwing FinderException for a missing row: that case, and only
     * that one, falls through to create with the same four key parts, while any other exception
     * propagates. Example: key (7, "AMT", "X", "EUR") absent from the table leads to create(7,
     * "AMT", "X", "EUR").
     */
    public Tolerance findOrCreate(TolerancePK key) throws Exception
    {
        Tolerance obj = null;
        try
        {
            obj = findByPrimaryKey(key);
        }
        catch (FinderException fe)
        {
            obj = create(key.getMatchSourceId(), key.getSourceFieldA(), key.getValue(), key.getCurrency() );
        }
        return obj;
    }


    /**
     * Like create with a bean, but the new object is not returned to the caller.
     */
    public void add(ToleranceDataBean inst) throws Exception
    {

        Tolerance_Impl impl = new Tolerance_Impl(dbd,inst);
        impl.assureStorage();

    }

    /**
     * Deletes one row by its full primary key and, only after the delete touched a row, drops the
     * matching cached object so later finds go back to the database.
     */
    public void removeByPrimaryKey(TolerancePK key) throws Exception
    {

        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        Tolerance cachedObject = getCachedObjectByPrimaryKey(key);

        DBConnection dbc = null;

        // Inside an atomic transaction the connection is requested on behalf of the cached object,
        // which is null when nothing was cached; otherwise a plain connection comes from the
        // provider.
        if (provider instanceof AtomicDBTransaction)
        {
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else
        {
            dbc = provider.getConnection();
        }

        // Key for the prepared DELETE on this connection: a null from getPreparedStatement(pskey)
        // means none is stored yet, and the SQL text is then built and registered under this key.
        String pskey =  "nl.quarara.matching.db.Tolerance.removeByPrimaryKey";

        PreparedStatement prep = null;


        String statement = null;

        try
        {
            prep = dbc.getPreparedStatement(pskey);
            if (prep == null)
            {
                // Columns in the WHERE clause follow the same order as the parameters bound below:
                // match source id, source field, value, currency; changing one order without the
                // other binds values to the wrong columns.
                statement =   " DELETE FROM "
                               +  provider.getPrefix()
                               + pmd.getTableName(provider)
                               + " WHERE " + pmd.getFieldName("MatchSourceId",provider) + "=?"
                             + " AND " + pmd.getFieldName("SourceField_A",provider) + "=?"
                             + " AND " + pmd.getFieldName("Value",provider) + "=?"
                             + " AND " + pmd.getFieldName("Currency",provider) + "=?"
                             ;
                prep = dbc.getPreparedStatement(pskey,statement);
            }

            int _i = 1;

            // _i starts at 1 because JDBC parameter indexes are one-based; each post-increment
            // moves to the next placeholder.
            prep.setInt(_i++,key.getMatchSourceId());
            prep.setString(_i++,key.getSourceFieldA());
            prep.setString(_i++,key.getValue());
            prep.setString(_i++,key.getCurrency());
            int x = prep.executeUpdate();
            // Zero affected rows means no row had this key; that is reported as RemoveException
            // and the cache is left untouched.
            if (x == 0)
            {
                throw new RemoveException("Key not found");
            }
            if (cachedObject != null)
            {
                DBPersistenceManager.removeFromCache(cachedObject);
            }

        }
        catch (SQLException e)
        {
            // JSQLExceptions are rethrown without logging here; any other SQLException is logged
            // with its message and then rethrown unchanged.
            if (!(e instanceof JSQLException))Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            // The connection is handed back on every path: success, no matching row or error.
            provider.returnConnection(dbc);
        }
    }


    /**
     * Returns the cached object when present without touching the database. Otherwise getResultSet
     * positions a result set on the matching row and getBusinessObject turns that row into an
     * object, passing it through DBPersistenceManager.cache. The result set is closed afterwards,
     * and a failure to close is only logged so it does not replace the result or the original
     * exception.
     */
    public Tolerance findByPrimaryKey(TolerancePK key) throws Exception
    {
        Tolerance tolerance = getCachedObjectByPrimaryKey(key);
        if (tolerance != null)
        {
            return tolerance;
        }

        ResultSet rs = null;

        try
        {
            rs = getResultSet(key);
            return (Tolerance) getBusinessObject(rs);
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (Exception ex)
                {
                    Log.error(ex.getMessage());
                }
            }
        }
    }

    /**
     * Runs SELECT * for the full primary key and returns the result set already advanced to its
     * first row, so callers read that row directly and must not call next() first. When no row
     * matches, the result set is closed and FinderException is thrown, which findOrCreate uses to
     * decide on creating.
     */
    public ResultSet getResultSet(TolerancePK key)
    throws Exception
    {
        ResultSet rs = null;
        // Statement key for the SELECT; it differs from the DELETE key so the two statements are
        // stored under separate keys.
        String pskey =  "nl.quarara.matching.db.Tolerance.findByPrimaryKey1";
        PreparedStatement  prep = null;
        String statement = null;
        ConnectionProvider provider = null;

        provider = getConnectionProvider();
        provider.getDBMapping();

        DBConnection dbc = provider.getConnection();

        try
        {
            prep = dbc.getPreparedStatement(pskey);
            if (prep == null)
            {
                statement =   " SELECT *  FROM " +
                               provider.getPrefix() + pmd.getTableName(provider)
                               + " WHERE " +  pmd.getFieldName("MatchSourceId",provider) + "=?"
                             + " AND " + pmd.getFieldName("SourceField_A",provider) + "=?"
                             + " AND " + pmd.getFieldName("Value",provider) + "=?"
                             + " AND " + pmd.getFieldName("Currency",provider) + "=?"
                             ;
                prep = dbc.getPreparedStatement(pskey,statement);
            }

            int _i = 1;

            prep.setInt(_i++,key.getMatchSourceId());
            prep.setString(_i++,key.getSourceFieldA());
            prep.setString(_i++,key.getValue());
            prep.setString(_i++,key.getCurrency());
            // The ResultSet from executeQuery is not kept and is fetched through getResultSet
            // instead; next() then both tests for a row and moves onto it.
            prep.executeQuery();
            rs = prep.getResultSet();
            if (!rs.next())
            {
                rs.close();
                throw new FinderException("Key not found");
            }
        }
        catch (SQLException e)
        {
            if (!(e instanceof JSQLException))Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
        return rs;
    }

    /**
     * Looks only in the shared cache and never queries the database; returns null when no cache is
     * configured or the key is absent.
     */
    public Tolerance getCachedObjectByPrimaryKey(TolerancePK key) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null)return null;
        // Cache key is the fixed prefix, the DB id and the four primary-key parts, each after a
        // "|". If the order or prefix changes here, it must change in getBusinessObject too, or
        // lookups stop hitting the cache.
        Object o = cache.get(new String("-1041735638_" + dbd.getDBId()
                                        + "|" + key.getMatchSourceId() + "|" + key.getSourceFieldA() + "|" + key.getValue() + "|" + key.getCurrency()));
        return (Tolerance) o;
    }

    /**
     * Every database call in this class resolves its provider through this method, so all of them
     * use the provider DBPersistenceManager holds for this manager's DBData.
     */
    public ConnectionProvider getConnectionProvider() throws Exception
    {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }


    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

    /**
     * Builds one UPDATE from caller-supplied clauses: the SET text and the WHERE text are joined
     * with " WHERE " and translated together by QueryTranslator with this entity's metadata, then
     * run as a plain statement rather than a prepared one. Returns the affected row count from
     * executeUpdate; callers must pass a condition, since the text always contains WHERE.
     */
    public int generalUpdate(String setClause,String whereClause) throws Exception
    {
    	ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider)
                            + " SET "
                            + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause,pmd,provider);
            return dbc.executeUpdate(update);
        }
        catch (SQLException e)
        {
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }

    }

    /**
     * Deletes every row matching the translated where clause in one statement and returns the
     * count; unlike removeByPrimaryKey it neither checks for zero rows nor evicts anything from
     * the cache.
     */
    public int generalDelete(String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider)
                            + " WHERE "
                            + QueryTranslator.translateObjectQuery(whereClause,pmd,provider);
            return dbc.executeUpdate(delete);
        }
        catch (SQLException e)
        {
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }

    }



    /**
     * Caps the query at one object and runs it in mode 0, whose result is cast to a single
     * Tolerance. The caller's previous cap is put back in finally, so the passed Query is changed
     * only for the duration of the call, even if execute throws. A null query is replaced by a
     * default from QueryFactory.create().
     */
    public Tolerance getFirstObject(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create();
        }

        int prevMax =  query.getMaxObjects();

        query.setMaxObjects(1);

        try
        {
            return (Tolerance) ((QueryImplementation)query).execute(this,(short) 0);
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            query.setMaxObjects(prevMax);
        }
    }


    /**
     * A null query is replaced with a default built by QueryFactory.create bound to this manager
     * and the value 1000; mode -1 asks QueryImplementation.execute for a Collection. A caller's
     * Query must be a QueryImplementation, or the cast throws ClassCastException.
     */
    public Collection getCollection(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this,null,null,1000);
        }


        QueryImplementation queryImpl = (QueryImplementation) query;

        return (Collection) queryImpl.execute(this,(short) -1);
    }

    /**
     * Same pattern as getCollection, with mode -2 returning a ListIterator.
     */
    public ListIterator getListIterator(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this,null,null,1000);
        }


        QueryImplementation queryImpl = (QueryImplementation) query;

        return (ListIterator) queryImpl.execute(this,(short) -2);
    }


    /**
     * Mode -3 returns a whole DOM Document; the null-query default is the same as in
     * getCollection.
     */
    public Document getDocument(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this,null,null,1000);
        }


        QueryImplementation queryImpl = (QueryImplementation) query;

        return (Document) queryImpl.execute(this,(short) -3);
    }

    /**
     * Mode -4 returns a DocumentFragment; the null-query default is the same as in getCollection.
     */
    public DocumentFragment getDocumentFragment(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this,null,null,1000);
        }


        QueryImplementation queryImpl = (QueryImplementation) query;

        return (DocumentFragment) queryImpl.execute(this,(short) -4);
    }


    /**
     * Mode -5 returns the result as an ArrayList; the null-query default is the same as in
     * getCollection.
     */
    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this,null,null,1000);
        }


        QueryImplementation queryImpl = (QueryImplementation) query;

        return (ArrayList) queryImpl.execute(this,(short) -5);
    }



    /**
     * Reads from the current cursor position onward with next(), so it expects a result set not
     * yet advanced; a set returned by getResultSet would lose its first row here. Each row goes
     * through getBusinessObject, so rows already cached come back as the cached instances.
     */
    protected Collection getCollection(ResultSet rs) throws Exception
    {
        ArrayListImpl impl = new ArrayListImpl();
        while(rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        return impl;
    }

    
    /**
     * Creates a new document with root element "data" and appends one "tolerance" element per
     * remaining row; with no rows the root stays empty.
     */
    protected Document getDocument(ResultSet resultSet)
    throws Exception
    {
        Document document = null;
        document = domImplementation.createDocument("","data",null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet,root,getConnectionProvider());
        return document;
    }

    /**
     * The fragment is created by a new "data" document but never attached to it; it is returned
     * holding one "tolerance" element per remaining row.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet)
    throws Exception
    {
        Document document = domImplementation.createDocument("","data",null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet,documentFragment,getConnectionProvider());
        return documentFragment;
    }

    /**
     * Makes one fragment per row, each holding a single "tolerance" element, and all fragments
     * share the one owner document created here; an empty result gives an empty list.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
    throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("","data",null);
        ArrayListImpl impl = new ArrayListImpl();
        while(resultSet.next())
        {
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("tolerance"));
            addBOFieldsToElement(resultSet,rec,provider);
            impl.add(documentFragment);
        }
        return impl;
    }

    /**
     * Collects every remaining row into the iterator through getBusinessObject, and only after all
     * adds sets pointer to 0 before returning it.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception
    {
        ListIteratorImpl impl = new ListIteratorImpl();
        while(rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        impl.pointer = 0;
        return impl;
    }



    /**
     * Turns the current row into a business object. With a cache present it builds the same key
     * text as getCachedObjectByPrimaryKey from the row's key columns; a row for key (42, "AMT",
     * "X", "EUR") on database id 3 gives the fixed prefix followed by 3|42|AMT|X|EUR, matching
     * only while getObject prints the id as the int does. On a miss, or with no cache, a new
     * Tolerance_Impl is built from the row and the value returned by DBPersistenceManager.cache is
     * what the caller gets.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null)
        {
            ConnectionProvider  provider    = getConnectionProvider();
            Object o = cache.get(new String("-1041735638_" + dbd.getDBId()
              + "|" + rs.getObject(pmd.getFieldName("MatchSourceId",provider))
              + "|" + rs.getObject(pmd.getFieldName("SourceField_A",provider))
              + "|" + rs.getObject(pmd.getFieldName("Value",provider))
              + "|" + rs.getObject(pmd.getFieldName("Currency",provider))));
            if (o != null)
            {
                return o;
            }
        }
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    /**
     * Builds the object straight from the row; the result set must be positioned on that row.
     */
    private Object createBusinessObject(ResultSet rs)
    throws Exception
    {
        return new Tolerance_Impl(dbd,rs);
    }


    /**
     * Walks every remaining row and appends one "tolerance" element per row under root, filling it
     * through addBOFieldsToElement; the owner document is taken from root so the same code serves
     * an Element root and a DocumentFragment.
     */
    private void collectResultElements(ResultSet rs,Node root,ConnectionProvider provider) throws Exception
    {
        Document doc = root.getOwnerDocument();
        while(rs.next())
        {
            Node rec = root.appendChild(doc.createElement("tolerance"));
            addBOFieldsToElement(rs,rec,provider);
        }
    }

    /**
     * Adds one child element per column of the current row, named after the logical field in lower
     * case, skipping any column that is SQL NULL or blank after trim, so absent values produce no
     * element rather than an empty one. Text columns go into CDATA sections, numeric ones into
     * plain text nodes. Being static, it uses only the static metadata and the given provider.
     */
    public static void addBOFieldsToElement(ResultSet rs,Node rec,ConnectionProvider provider) throws Exception
    {
        provider.getDBMapping();

        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;


        // The id is read with getObject and printed with String.valueOf; a stored 0 still gives
        // "0" and an element, so only NULL drops it.
        if (
           (
            (o = rs.getObject(pmd.getFieldName("MatchSourceId",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("matchsourceid")).appendChild(
                doc.createTextNode(s));
          }

        // Trimming happens before the length check and also changes the written text, so "  EUR "
        // is written as EUR and a value of only spaces writes no element.
        if (
           (
            (s = rs.getString(pmd.getFieldName("SourceField_A",provider))) != null)
        && ((s = s.trim()).length() > 0)
        )
        {
            rec.appendChild(doc.createElement("sourcefield_a")).appendChild(doc.createCDATASection(s));
        }
        if (
           (
            (s = rs.getString(pmd.getFieldName("Value",provider))) != null)
        && ((s = s.trim()).length() > 0)
        )
        {
            rec.appendChild(doc.createElement("value")).appendChild(doc.createCDATASection(s));
        }
        if (
           (
            (s = rs.getString(pmd.getFieldName("Currency",provider))) != null)
        && ((s = s.trim()).length() > 0)
        )
        {
            rec.appendChild(doc.createElement("currency")).appendChild(doc.createCDATASection(s));
        }
        // The four comparator columns are not part of the key but are exported in the same way as
        // the other text columns.
        if (
           (
            (s = rs.getString(pmd.getFieldName("Comparator1",provider))) != null)
        && ((s = s.trim()).length() > 0)
        )
        {
            rec.appendChild(doc.createElement("comparator1")).appendChild(doc.createCDATASection(s));
        }
        if (
           (
            (s = rs.getString(pmd.getFieldName("Comparator2",provider))) != null)
        && ((s = s.trim()).length() > 0)
        )
        {
            rec.appendChild(doc.createElement("comparator2")).appendChild(doc.createCDATASection(s));
        }
        if (
           (
            (s = rs.getString(pmd.getFieldName("Comparator3",provider))) != null)
        && ((s = s.trim()).length() > 0)
        )
        {
            rec.appendChild(doc.createElement("comparator3")).appendChild(doc.createCDATASection(s));
        }
        if (
           (
            (s = rs.getString(pmd.getFieldName("Comparator4",provider))) != null)
        && ((s = s.trim()).length() > 0)
        )
        {
            rec.appendChild(doc.createElement("comparator4")).appendChild(doc.createCDATASection(s));
        }


        // Amounts are read as BigDecimal, so the text is BigDecimal.toString and keeps the scale
        // the driver reports: 12.5 returned with scale 5 becomes 12.50000.
        if (
           (
            (o = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountPos1",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("toleranceamountpos1")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountPos2",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("toleranceamountpos2")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountPos3",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("toleranceamountpos3")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountPos4",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("toleranceamountpos4")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountNeg1",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("toleranceamountneg1")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountNeg2",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("toleranceamountneg2")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountNeg3",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("toleranceamountneg3")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getBigDecimal(pmd.getFieldName("ToleranceAmountNeg4",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("toleranceamountneg4")).appendChild(
                doc.createTextNode(s));
          }


        // Percentage columns are read with getObject, unlike the amounts, so their text is
        // whatever the driver's object prints as.
        if (
           (
            (o = rs.getObject(pmd.getFieldName("TolerancePercPos1",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("tolerancepercpos1")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getObject(pmd.getFieldName("TolerancePercPos2",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("tolerancepercpos2")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getObject(pmd.getFieldName("TolerancePercPos3",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("tolerancepercpos3")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getObject(pmd.getFieldName("TolerancePercPos4",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("tolerancepercpos4")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getObject(pmd.getFieldName("TolerancePercNeg1",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("tolerancepercneg1")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getObject(pmd.getFieldName("TolerancePercNeg2",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("tolerancepercneg2")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getObject(pmd.getFieldName("TolerancePercNeg3",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("tolerancepercneg3")).appendChild(
                doc.createTextNode(s));
          }


        if (
           (
            (o = rs.getObject(pmd.getFieldName("TolerancePercNeg4",provider))) != null
           )
        &&
           ((s = String.valueOf(o).trim()).length() > 0))
          {
                rec.appendChild(doc.createElement("tolerancepercneg4")).appendChild(
                doc.createTextNode(s));
          }


    }



    /**
     * Returns a new query bound to this manager for generic callers.
     */
    public ExecutableQuery getExecutableQuery()
    {
        return QueryFactory.create(this);
    }


    /**
     * Java attribute names of the four key parts, in the same order as the TolerancePK fields
     * bound in the SQL above; getKeyNames returns this array itself, so a caller writing into it
     * changes it for every caller.
     */
    final static String[] keys = new String[] {"matchSourceId", "sourceFieldA", "value", "currency" };
    public String[] getKeyNames()
    {
        return keys;
    }


    /**
     * Metadata for all 24 attributes in a fixed order: the four key parts, four comparators, eight
     * amounts and eight percentages; names here are the camel-case Java names, not metadata names
     * such as "SourceField_A".
     */
    final static AttributeMeta[] attributes = new AttributeMeta[] {
new FieldMetaImpl(
 "matchSourceId",
 "Label.match-source-id",
 "Label.match-source-id-short",
 "Label.match-source-id-description",
 "number",
 int.class,
 3,
 0,
 "0",
 "false",
 "false",
 "false",
 "",
 true, false,null,null),
new FieldMetaImpl(
 "sourceFieldA",
 "Label.source-field-a",
 "Label.source-field-a-short",
 "Label.source-field-a-description",
 "text",
 String.class,
 10,
 0,
 null,
 "false",
 "false",
 "false",
 "mixed",
 false, false,null,null),
new FieldMetaImpl(
 "value",
 "Label.value",
 "Label.value-short",
 "Label.value-description",
 "text",
 String.class,
 30,
 0,
 null,
 "false",
 "false",
 "false",
 "mixed",
 false, false,null,null),
new FieldMetaImpl(
 "currency",
 "Label.currency",
 "Label.currency-short",
 "Label.currency-description",
 "text",
 String.class,
 3,
 0,
 null,
 "false",
 "false",
 "false",
 "mixed",
 false, false,null,null),
new FieldMetaImpl(
 "comparator1",
 "Label.comparator1",
 "Label.comparator1-short",
 "Label.comparator1-description",
 "text",
 String.class,
 1,
 0,
 "=",
 "false",
 "false",
 "false",
 "mixed",
 false, false,null,null),
new FieldMetaImpl(
 "comparator2",
 "Label.comparator2",
 "Label.comparator2-short",
 "Label.comparator2-description",
 "text",
 String.class,
 1,
 0,
 "=",
 "false",
 "false",
 "false",
 "mixed",
 false, false,null,null),
new FieldMetaImpl(
 "comparator3",
 "Label.comparator3",
 "Label.comparator3-short",
 "Label.comparator3-description",
 "text",
 String.class,
 1,
 0,
 "=",
 "false",
 "false",
 "false",
 "mixed",
 false, false,null,null),
new FieldMetaImpl(
 "comparator4",
 "Label.comparator4",
 "Label.comparator4-short",
 "Label.comparator4-description",
 "text",
 String.class,
 1,
 0,
 "=",
 "false",
 "false",
 "false",
 "mixed",
 false, false,null,null),
new FieldMetaImpl(
 "toleranceAmountPos1",
 "Label.tolerance-amount-pos1",
 "Label.tolerance-amount-pos1-short",
 "Label.tolerance-amount-pos1-description",
 "decimal",
 BigDecimal.class,
 15,
 5,
 "0.00",
 "false",
 "false",
 "false",
 "",
 false, false,null,null),
new FieldMetaImpl(
 "toleranceAmountPos2",
 "Label.tolerance-amount-pos2",
 "Label.tolerance-amount-pos2-short",
 "Label.tolerance-amount-pos2-description",
 "decimal",
 BigDecimal.class,
 15,
 5,
 "0.00",
 "false",
 "false",
 "false",
 "",
 false, false,null,null),
new FieldMetaImpl(
 "toleranceAmountPos3",
 "Label.tolerance-amount-pos3",
 "Label.tolerance-amount-pos3-short",
 "Label.tolerance-amount-pos3-description",
 "decimal",
 BigDecimal.class,
 15,
 5,
 "0.00",
 "false",
 "false",
 "false",
 "",
 false, false,null,null),
new FieldMetaImpl(
 "toleranceAmountPos4",
 "Label.tolerance-amount-pos4",
 "Label.tolerance-amount-pos4-short",
 "Label.tolerance-amount-pos4-description",
 "decimal",
 BigDecimal.class,
 15,
 5,
 "0.00",
 "false",
 "false",
 "false",
 "",
 false, false,null,null),
new FieldMetaImpl(
 "toleranceAmountNeg1",
 "Label.tolerance-amount-neg1",
 "Label.tolerance-amount-neg1-short",
 "Label.tolerance-amount-neg1-description",
 "decimal",
 BigDecimal.class,
 15,
 5,
 "0.00",
 "false",
 "false",
 "false",
 "",
 false, false,null,null),
new FieldMetaImpl(
 "toleranceAmountNeg2",
 "Label.tolerance-amount-neg2",
 "Label.tolerance-amount-neg2-short",
 "Label.tolerance-amount-neg2-description",
 "decimal",
 BigDecimal.class,
 15,
 5,
 "0.00",
 "false",
 "false",
 "false",
 "",
 false, false,null,null),
new FieldMetaImpl(
 "toleranceAmountNeg3",
 "Label.tolerance-amount-neg3",
 "Label.tolerance-amount-neg3-short",
 "Label.tolerance-amount-neg3-description",
 "decimal",
 BigDecimal.class,
 15,
 5,
 "0.00",
 "false",
 "false",
 "false",
 "",
 false, false,null,null),
new FieldMetaImpl(
 "toleranceAmountNeg4",
 "Label.tolerance-amount-neg4",
 "Label.tolerance-amount-neg4-short",
 "Label.tolerance-amount-neg4-description",
 "decimal",
 BigDecimal.class,
 15,
 5,
 "0.00",
 "false",
 "false",
 "false",
 "",
 false, false,null,null),
new FieldMetaImpl(
 "tolerancePercPos1",
 "Label.tolerance-perc-pos1",
 "Label.tolerance-perc-pos1-short",
 "Label.tolerance-perc-pos1-description",
 "number",
 int.class,
 3,
 0,
 "0",
 "false",
 "false",
 "false",
 "",
 true, false,null,null),
new FieldMetaImpl(
 "tolerancePercPos2",
 "Label.tolerance-perc-pos2",
 "Label.tolerance-perc-pos2-short",
 "Label.tolerance-perc-pos2-description",
 "number",
 int.class,
 3,
 0,
 "0",
 "false",
 "false",
 "false",
 "",
 true, false,null,null),
new FieldMetaImpl(
 "tolerancePercPos3",
 "Label.tolerance-perc-pos3",
 "Label.tolerance-perc-pos3-short",
 "Label.tolerance-perc-pos3-description",
 "number",
 int.class,
 3,
 0,
 "0",
 "false",
 "false",
 "false",
 "",
 true, false,null,null),
new FieldMetaImpl(
 "tolerancePercPos4",
 "Label.tolerance-perc-pos4",
 "Label.tolerance-perc-pos4-short",
 "Label.tolerance-perc-pos4-description",
 "number",
 int.class,
 3,
 0,
 "0",
 "false",
 "false",
 "false",
 "",
 true, false,null,null),
new FieldMetaImpl(
 "tolerancePercNeg1",
 "Label.tolerance-perc-neg1",
 "Label.tolerance-perc-neg1-short",
 "Label.tolerance-perc-neg1-description",
 "number",
 int.class,
 3,
 0,
 "0",
 "false",
 "false",
 "false",
 "",
 true, false,null,null),
new FieldMetaImpl(
 "tolerancePercNeg2",
 "Label.tolerance-perc-neg2",
 "Label.tolerance-perc-neg2-short",
 "Label.tolerance-perc-neg2-description",
 "number",
 int.class,
 3,
 0,
 "0",
 "false",
 "false",
 "false",
 "",
 true, false,null,null),
new FieldMetaImpl(
 "tolerancePercNeg3",
 "Label.tolerance-perc-neg3",
 "Label.tolerance-perc-neg3-short",
 "Label.tolerance-perc-neg3-description",
 "number",
 int.class,
 3,
 0,
 "0",
 "false",
 "false",
 "false",
 "",
 true, false,null,null),
new FieldMetaImpl(
 "tolerancePercNeg4",
 "Label.tolerance-perc-neg4",
 "Label.tolerance-perc-neg4-short",
 "Label.tolerance-perc-neg4-description",
 "number",
 int.class,
 3,
 0,
 "0",
 "false",
 "false",
 "false",
 "",
 true, false,null,null)
} ;

    public AttributeMeta[] getAttributes()
    {
        return attributes;
    }


    /**
     * Tolerance.class, so generic code can treat objects from this manager as Tolerance.
     */
    public Class getClassType()
    {
        return Tolerance.class;
    }


    /**
     * Both the name field and the description field are the currency attribute.
     */
    public String getNameField()
    {
        return "currency";
    }
    public String getDescriptionField()
    {
        return "currency";
    }
    /**
     * Text keys for the entity label in its long, short and description forms, following the same
     * "Label." scheme as the attribute labels.
     */
    public String getTextKey()
    {
        return "Label.tolerance";
    }

    public String getTextKeyShort()
    {
        return "Label.tolerance-short";
    }

    public String getTextKeyDescription()
    {
        return "Label.tolerance-description";
    }

    /**
     * Linear scan by exact, case-sensitive name over the attributes array; returns null for a null
     * name or an unknown one, so getAttribute("SourceField_A") gives null while
     * getAttribute("sourceFieldA") finds the second entry.
     */
    public AttributeMeta getAttribute(String name)
    {
        if ( attributes == null || name == null )
        {
            return null;
        }

        for ( int i = 0; i < attributes.length; i++ )
        {
            if ( name.equals(attributes[i].getName()) )
            {
                return attributes[i];
            }
        }
        return null;
    }
}
