package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelManager;
import nl.braravel.fak.verzorgingsgebied.db.SluittekstregelPK;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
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
import nl.quarara.vegas.meta.AttributeMeta;

/** 
 * The Manager for persistent Sluittekstregel objects (implementation).
*/
@javax.annotation.Generated(value = "Impact")
@SuppressWarnings("all")
public class SluittekstregelManager_Impl extends BusinessObjectManager implements nl.braravel.fak.verzorgingsgebied.db.SluittekstregelManager
{
    private static final java.lang.String APPLICATION = "verzorgingsgebied";

    private static org.w3c.dom.DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    private static boolean verbose = nl.quarara.jeelog.Log.debug();

    private static PersistenceMetaData pmd = PersistenceMetaDataSluittekstregel.getInstance();

    private static Hashtable instances = new Hashtable();

    private DBData dbd = null;

    private SluittekstregelManager_Impl(DBData dbData)
    {
        dbd = dbData;
    }

    public static SluittekstregelManager getInstance()
    {
        return getInstance(DBData.getDefaultDBData(APPLICATION));
    }

    public static SluittekstregelManager getInstance(DBData dbd)
    {
        if (dbd == null)
        {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        SluittekstregelManager_Impl inst = (SluittekstregelManager_Impl) instances.get(dbd);
        if (inst == null)
        {
            inst = new SluittekstregelManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }

    public DBData getDBData()
    {
        return dbd;
    }

    /** 
     * Create a new Sluittekstregel instance.
     * @return  Sluittekstregel: The persistent Sluittekstregel instance.
     * @throws Exception
     */
    public Sluittekstregel create(SluittekstregelDataBean bean) throws Exception
    {
         Sluittekstregel_Impl impl = new Sluittekstregel_Impl(dbd,bean);
         impl.assureStorage();
         return impl;
    }
    
    /** 
     * Create a new Sluittekstregel instance.
     * @return  Sluittekstregel: The persistent Sluittekstregel instance.
     * @throws Exception
     */
    @Override
    @SuppressWarnings("all")
    public Sluittekstregel create(java.lang.String _fktConceptNummer, int _sluittekstRegelnummer) throws java.lang.Exception
    {
    	Sluittekstregel_Impl obj = new Sluittekstregel_Impl(dbd, _fktConceptNummer, _sluittekstRegelnummer);
        obj.assureStorage();
        return obj;
    }

    private SluittekstregelPK getPK(ResultSet rs) throws Exception
    {
        ConnectionProvider provider = this.getConnectionProvider();
        provider.getDBMapping();
        SluittekstregelPK inst = new SluittekstregelPK();
        inst.setFktConceptNummer(rs.getString(pmd.getFieldName("fktConceptNummer", provider)));
        inst.setSluittekstRegelnummer(rs.getInt(pmd.getFieldName("sluittekstRegelnummer", provider)));
        return inst;
    }
    
    /**
     * Zoek de Sluittekstregel instance op in de database, of maak deze aan als hij niet bestaat.
     * @param    key
     * @return   Sluittekstregel
     * @throws   Exception
     * @see      SluittekstregelPK
    */    
    public Sluittekstregel findOrCreate(SluittekstregelPK key) throws Exception
    {
    	Sluittekstregel obj = null;
        try
        {
            obj = findByPrimaryKey(key);
        }
        catch (nl.quarara.jsql.exception.FinderException e)
        {
            obj = create(key.getFktConceptNummer(),key.getSluittekstRegelnummer());
        }
        return obj;
    }
    
    /**
     * Schrijf een nieuw object direct naar de db weg.
     * @param    inst
     * @throws   Exception
    */
    public void add(nl.braravel.fak.verzorgingsgebied.db.SluittekstregelDataBean inst) throws Exception
    {
         Sluittekstregel_Impl impl = new Sluittekstregel_Impl(dbd,inst);
         impl.assureStorage();
    }
    
    /**
     * Dit is de delete functie die wordt gebruikt voor het verwijderen van een Sluittekstregel instance aan de hand van de primary key.
     * @param    key
     * @throws   Exception
     * @see      SluittekstregelPK
    */
    public void removeByPrimaryKey(SluittekstregelPK key) throws Exception
    {
        ConnectionProvider provider = this.getConnectionProvider();
        provider.getDBMapping();
        Sluittekstregel cachedObject = getCachedObjectByPrimaryKey(key);
        DBConnection dbc = null;
        if (provider instanceof AtomicDBTransaction) {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else
        {
        	dbc = provider.getConnection();
        }

        String pskey = "nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel.removeByPrimaryKey";
        try
        {
            java.sql.PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if (prep == null)
            {
                prep = dbc.getPreparedStatement(pskey, " DELETE FROM " + 
                        provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + 
                        pmd.getFieldName("fktConceptNummer", provider)
                        + "=?" + " AND " +  pmd.getFieldName("sluittekstRegelnummer", provider)
                        + "=?");
            }
            prep.setString(1,key.getFktConceptNummer());
            prep.setInt(2,key.getSluittekstRegelnummer());
            int rowCount = prep.executeUpdate();
            if (rowCount == 0)
            {
                throw new RemoveException("Key not found");
            }
            if (cachedObject != null)
            {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (java.sql.SQLException e)
        {
            if (!(e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Dit is de search functie die wordt gebruikt voor het vinden van een Sluittekstregel instance aan de hand van de primary key.
     * @param    key
     * @return   Sluittekstregel
     * @throws   Exception
     * @see      SluittekstregelPK
    */
    public Sluittekstregel findByPrimaryKey(SluittekstregelPK key) throws Exception
    {
        Sluittekstregel sluittekstregel = null;
        sluittekstregel = getCachedObjectByPrimaryKey(key);
        if (sluittekstregel != null) return sluittekstregel;
        ResultSet rs = null;
        try
        {
            rs = getResultSet(key);
            return (Sluittekstregel) getBusinessObject(rs);
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (Exception e)
                {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Het DB veld waaraan deze method de Sluittekstregel instance moet gelijkstellen is de primary key.
     * @param    key
     * @throws   Exception
     * @return   ResultSet
     * @see      SluittekstregelPK
    */
    public ResultSet getResultSet(SluittekstregelPK key) throws Exception
    {
        ResultSet rs = null;
        java.sql.PreparedStatement prep;
        String pskey = "nl.braravel.fak.verzorgingsgebied.db.Sluittekstregel.findByPrimaryKey1";
        Sluittekstregel inst = null;
        ConnectionProvider provider = this.getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            prep = (java.sql.PreparedStatement) dbc.getPreparedStatement(pskey);
            if (prep == null)
            {
                prep = (java.sql.PreparedStatement) dbc.getPreparedStatement( pskey, " SELECT *  FROM " + 
                        provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + 
                        pmd.getFieldName("fktConceptNummer", provider)
                        + "=?" + " AND " +  pmd.getFieldName("sluittekstRegelnummer", provider)
                        + "=?");
            }
            prep.setString(1,key.getFktConceptNummer());
            prep.setInt(2,key.getSluittekstRegelnummer());
            prep.executeQuery();
            rs = prep.getResultSet();
            if (!rs.next())
            {
                rs.close();
                throw new FinderException("Key not found");
            }
        }
        catch (java.sql.SQLException e)
        {
            if (!(e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
        return rs;
    }

    /**
     * Zoek het object op in de cache.
     * @param    key
     * @throws   Exception
     * @see      SluittekstregelPK
    */
    public Sluittekstregel getCachedObjectByPrimaryKey(SluittekstregelPK key) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null) return null;
        Object cached = cache.get(new String("1175259494"
                + "_" + dbd.getDBId()
                 + "|" + key.getFktConceptNummer()
                 + "|" + key.getSluittekstRegelnummer()
                ));
        return (Sluittekstregel) cached;
    }

    /**
     * Geef de ConnectionProvider terug.
     * @throws   Exception
     * @see      ConnectionProvider
    */
    public ConnectionProvider getConnectionProvider() throws Exception
    {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * Haal de PersistenceMetaData op.
     * @see      PersistenceMetaData
    */
    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

    /**
     * Execute a general update on the Sluittekstregel table.
     * @param    String setClause, the set part of the update statement
     * @param    String whereClause, the where part of the update statement
     * @throws   Exception
     * @return   int   (The number of rows updated)
    */
    @Override
    public int generalUpdate(String setClause, String whereClause) throws Exception
    {
        ConnectionProvider provider = this.getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        String update;
        try
        {
            update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + 
                    QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause,
                    pmd, 
                    provider);
            return dbc.executeUpdate(update);
        }
        catch (java.sql.SQLException e)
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
     * Execute a general delete on the Sluittekstregel table.
     * @param    String whereClause, the where part of the delete statement
     * @throws   Exception
     * @return   int   (The number of rows deleted)
    */
    @Override
    public int generalDelete(String whereClause) throws Exception
    {
        ConnectionProvider provider = this.getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        String delete;
        try
        {
            delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + 
                    QueryTranslator.translateObjectQuery(whereClause,
                    pmd, 
                    provider);
            return dbc.executeUpdate(delete);
        }
        catch (java.sql.SQLException e)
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
     * Geef het eerste Sluittekstregel object dat aan de search criteria voldoet.
     * (searchCriteria).
     * @param    query
     * @throws   Exception
     * @return   Sluittekstregel
     * @see      Query
    */    
    public Sluittekstregel getFirstObject(nl.quarara.jsql.Query query) throws java.lang.Exception
    {
        if (query == null)
        {
            query = nl.quarara.jsql.QueryFactory.create();
        }
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try
        {
            return (Sluittekstregel) ((QueryImplementation) query).execute(this, (short) 0);
        }
        catch (java.lang.Exception ex)
        {
            throw ex;
        }
        finally
        {
            query.setMaxObjects(prevMax);
        }
    }

    /**
     * Geef een collection van alle Sluittekstregel objecten die aan het search criteria voldoen
     * (searchCriteria).
     * @param    query
     * @throws   Exception
     * @return   Collection
     * @see      Query
    */       
    public Collection getCollection(nl.quarara.jsql.Query query) throws java.lang.Exception
    {
        if (query == null)
        {
            query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Collection) queryImpl.execute(this, (short) -1);
    }

    /**
     * Geef een Listiterator van alle Sluittekstregel objecten die aan het search criteria voldoen
     * (searchCriteria).    
     * @param    query
     * @throws   Exception
     * @return   ListIterator
     * @see      Query
    */        
    public ListIterator getListIterator(nl.quarara.jsql.Query query) throws java.lang.Exception
    {
        if (query == null)
        {
            query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    /**
     * Geef een XML DOM Document van alle Sluittekstregel objecten die aan het search criteria voldoen
     * (searchCriteria).
     * @param    query
     * @throws   Exception
     * @see      Query
     * @return   Document
     * @see      org.w3c.dom.Document
    */       
    public org.w3c.dom.Document getDocument(nl.quarara.jsql.Query query) throws java.lang.Exception
    {
        if (query == null)
        {
            query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (org.w3c.dom.Document) queryImpl.execute(this, (short) -3);
    }

    /**
     * Geef een XML DOM DocumentFragment van alle Sluittekstregel objecten die aan het search criteria voldoen
     * (searchCriteria).
     * @param    query
     * @throws   Exception
     * @see      Query
     * @return   DocumentFragment
     * @see      org.w3c.dom.DocumentFragment
    */           
    public org.w3c.dom.DocumentFragment getDocumentFragment(nl.quarara.jsql.Query query) throws java.lang.Exception
    {
        if (query == null)
        {
            query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (org.w3c.dom.DocumentFragment) queryImpl.execute(this, (short) -4);
    }
    
    /**
     * Geef een ArrayList van XML DOM DocumentFragments van alle Sluittekstregel objecten die aan het search criteria voldoen
     * (searchCriteria).
     * @param    query
     * @throws   Exception
     * @see      Query
     * @return   ArrayList
     * @see      org.w3c.dom.DocumentFragment
    */              
    public java.util.ArrayList getDocumentFragmentArrayList(nl.quarara.jsql.Query query) throws java.lang.Exception
    {
        if (query == null)
        {
            query = nl.quarara.jsql.QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (java.util.ArrayList) queryImpl.execute(this, (short) -5);
    }

    /**
     * (getCollection)
     * @param    ResultSet rs
     * @return   Collection
     * @throws   Exception
     * @see      Collection
    */
    protected java.util.Collection getCollection(ResultSet rs) throws Exception
    {
        ArrayListImpl impl = new ArrayListImpl();
        while (rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        return impl;
    }

    /**
     * (getDocument)
     * @param    ResultSet resultSet
     * @return   Document
     * @throws   Exception
     * @see      Document
    */    
    protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws java.lang.Exception
    {
        org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
        org.w3c.dom.Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }
    
    /**
     * (getDocumentFragment)
     * @param    ResultSet resultSet
     * @return   documentFragment
     * @throws   Exception
     * @see      Document
    */      
    protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
    {
        org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
        org.w3c.dom.DocumentFragment documentFragment = (org.w3c.dom.DocumentFragment) document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }

    /**
     * (getDocumentFragmentArrayList)
     * @param    ResultSet resultSet
     * @return   ArrayList
     * @throws   Exception
     * @see      Document
    */          
    protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws java.lang.Exception
    {
        ConnectionProvider provider = this.getConnectionProvider();
        org.w3c.dom.Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        while (resultSet.next())
        {
            org.w3c.dom.DocumentFragment documentFragment = (org.w3c.dom.DocumentFragment) document.createDocumentFragment();
            org.w3c.dom.Node rec = documentFragment.appendChild(document.createElement("sluittekstregel"));
            addBOFieldsToElement(resultSet, rec, provider);
            impl.add(documentFragment);
        }
        return impl;
    }

    /**
     * (getListIterator)
     * @param    ResultSet rs
     * @return   ListIterator
     * @throws   Exception
     * @see      ListIterator
    */    
    protected ListIterator getListIterator(ResultSet rs) throws Exception
    {
    	ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        impl.pointer = 0;
        return impl;
    }

    protected Object getBusinessObject(ResultSet rs) throws Exception
    {
        // The cache key is built directly from the result set, without creating an object instance.
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null)
        {
            ConnectionProvider provider = this.getConnectionProvider();
            Object cached = cache.get(new String("1175259494"
                    + "_" + dbd.getDBId()
                     + "|" + rs.getObject(pmd.getFieldName("fktConceptNummer", provider))
                     + "|" + rs.getObject(pmd.getFieldName("sluittekstRegelnummer", provider))
                    ));
            if (cached != null) return cached;
        }
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject(ResultSet rs) throws Exception
    {
        return (Object) new Sluittekstregel_Impl(dbd,rs);
    }

    private void collectResultElements(ResultSet rs, org.w3c.dom.Node root, ConnectionProvider provider) throws Exception
    {
        org.w3c.dom.Document doc = root.getOwnerDocument();
        while (rs.next())
        {
            org.w3c.dom.Node rec = root.appendChild(doc.createElement("sluittekstregel"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    public static void addBOFieldsToElement(ResultSet rs, org.w3c.dom.Node rec, ConnectionProvider provider) throws Exception
    {
        Object number = null;
        String text = null;
        provider.getDBMapping();
        org.w3c.dom.Document doc = rec.getOwnerDocument();
        if ((text = rs.getString(pmd.getFieldName("sluittekstRegeltekst", provider))) != null)
        {
            if ((text = text.trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("sluittekstregeltekst")).appendChild(doc.createCDATASection(text));
            }
        }
        if ((number = rs.getObject(pmd.getFieldName("sluittekstRegelnummer", provider))) != null)
        {
            if ((text = String.valueOf(number).trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("sluittekstregelnummer")).appendChild(doc.createTextNode(text));
            }
        }
        if ((text = rs.getString(pmd.getFieldName("fktConceptNummer", provider))) != null)
        {
            if ((text = text.trim()).length() > 0)
            {
                rec.appendChild(doc.createElement("fktconceptnummer")).appendChild(doc.createCDATASection(text));
            }
        }
    }

    public nl.quarara.vegas.ExecutableQuery getExecutableQuery()
    {
        return nl.quarara.jsql.QueryFactory.create(this);
    }

    static final String[] keys =
    {
        "fktConceptNummer",
        "sluittekstRegelnummer"
    };

    public String[] getKeyNames()
    {
        return keys;
    }

    static final AttributeMeta[] attributes =
    {
    	new nl.quarara.vegas.meta.impl.FieldMetaImpl(
    	"sluittekstRegeltekst",
    	"sluittekstRegeltekst",
    	"sluittekstRegeltekst-short",
    	"sluittekstRegeltekst-long",
    	"text",
    	java.lang.String.class, 72
    	,0
    	, null
    	,"false"
    	,"false"
    	,"false"
		,"mixed"
		,false
    	,false
		,null
		,null
    	),
    
    	new nl.quarara.vegas.meta.impl.FieldMetaImpl(
    	"sluittekstRegelnummer",
    	"sluittekstRegelnummer",
    	"sluittekstRegelnummer-short",
    	"sluittekstRegelnummer-long",
    	"number",
    	int.class, 5
    	,0
    	, "0"
    	,"false"
    	,"false"
    	,"false"
		,""
		,false
    	,false
		,null
		,null
    	),
    
    	new nl.quarara.vegas.meta.impl.FieldMetaImpl(
    	"fktConceptNummer",
    	"fktConceptNummer",
    	"fktConceptNummer-short",
    	"fktConceptNummer-long",
    	"text",
    	java.lang.String.class, 9
    	,0
    	, null
    	,"false"
    	,"false"
    	,"false"
		,"mixed"
		,false
    	,false
		,null
		,null
    	)
    
    
    };

    public AttributeMeta[] getAttributes()
    {
        return attributes;
    }

    public Class getClassType()
    {
        return Sluittekstregel.class;
    }

    public String getNameField()
    {
        return "sluittekstRegelnummer";
    }
    
    public String getDescriptionField()
    {
        return "sluittekstRegelnummer";
    }

    public String getTextKey()
    {
        return "sluittekstregel";
    }

    public String getTextKeyShort()
    {
        return "sluittekstregel-short";
    }

    public String getTextKeyDescription()
    {
        return "sluittekstregel-description";
    }

    public AttributeMeta getAttribute(String name)
    {
        if (attributes == null|| name == null)
             return null;
        for (int i = 0; i < attributes.length; i++)
            if (name.equals(attributes[i].getName()))
                return attributes[i];
        return null;
    }
}
