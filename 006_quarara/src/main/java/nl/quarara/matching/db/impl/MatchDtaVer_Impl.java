/*
 * Keeps one row of a match-data table in memory as a persistent business object: seven attributes,
 * five of which form the primary key. Each setter goes through preSet and autoUpdate, so a change
 * is written at once by insert or update unless it is held, deferred to a transaction, or made
 * during construction. Two snapshots support optimistic locking and transactions: currentDBImage
 * holds the values last known in the database, and transactionImage holds the state at the start
 * of the transaction. Under an AtomicDBTransaction provider the object registers as a listener,
 * and commit or rollback then keeps those snapshots and the persistence cache in step. Relation
 * lookups are kept in a per-object map that drops deleted objects when read.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.db.MatchDtaVer;
import nl.quarara.matching.db.MatchDtaVerDataBean;
import nl.quarara.matching.db.MatchDtaVerPK;

import org.w3c.dom.DOMImplementation;

public class MatchDtaVer_Impl
	implements MatchDtaVer, BusinessObject_Impl, DBTransactionListener
{
	// DBConfig properties
	private static final String	APPLICATION					= "mm";
	/**
	 * Supplies the table name and the column names for each connection provider, so the SQL and
	 * the ResultSet reads follow the provider's mapping.
	 */
	private static final PersistenceMetaData pmd			= PersistenceMetaDataMatchDtaVer.getInstance();
	private static final AttributeAccessor	generalAccessor	= new AttributeAccessor();
	protected static final  boolean			verbose				= Log.debug();
	protected static final DOMImplementation	domImplementation	= DBConfig.getDOMImplementation();
	protected static final boolean	        autoUpdate  		= true;
	protected static final boolean	        cacheRelations      = DBConfig.getCacheObjectRelations();
	/**
	 * When true, autoUpdate may hand saving to an active AtomicDBTransaction instead of writing
	 * each change at once.
	 */
	protected static final boolean	    deferUpdates	    = DBConfig.getDeferUpdates();

	// Life cycle
	protected boolean			updateDefered;
	/**
	 * While set, autoUpdate marks the object dirty but does not save; set(bean) uses it to turn
	 * many setter calls into one write.
	 */
	protected boolean			holdUpdate;
	/**
	 * True when the in-memory attributes may differ from the database row; save only runs an
	 * UPDATE when this is set.
	 */
	protected boolean			dirty;
	/**
	 * True once a row exists for this object, either loaded from a ResultSet or inserted; it
	 * decides between INSERT and UPDATE.
	 */
	protected boolean			stored;
	protected boolean			deleted;
	/**
	 * Suppresses preSet and autoUpdate while constructors assign the initial values, so building
	 * an object never touches the database.
	 */
	protected boolean			underConstruction;
	/**
	 * Prevents registering as a listener with the same transaction more than once.
	 */
	protected boolean			participatingInTransaction;
	/**
	 * Cached hash; 0 means it has not been computed yet.
	 */
	protected int				hashCode;
	/**
	 * Transient, so cached relations are not serialized along with the object.
	 */
	protected transient HashMap relationalCache;

	// BusinessObject image
	private TransactionImage	transactionImage;
	/**
	 * Values last known in the database; update uses them in its WHERE clause to detect concurrent
	 * changes.
	 */
	private DBImage				currentDBImage;

	// Artifacts
	protected DBData			dbd;

	// BusinessObject attributes
	protected int 					matchSourceId;
	protected String 					applicationId;
	protected String 					sourceId;
	protected String 					aB;
	protected String 					legacyKey;
	protected String 					sourceFieldId;
	protected String 					value;

	/**
	 * Default constructor !
	 * 
	 * @exception java.lang.Exception
	 */
	protected MatchDtaVer_Impl() throws Exception
	{
		// Uses the default connection data of application "mm".
		this(DBData.getDefaultDBData(APPLICATION));
	}

	/**
	 * Constructor with DBData for uncommon data stores
	 * 
	 * @param _dbd
	 *            DBData connection data
	 * @exception java.lang.Exception
	 */
	protected MatchDtaVer_Impl(DBData _dbd) throws Exception
	{
		dbd = _dbd;
		initializeTheImplementationClass();
	}

	/**
	 * Constructor with DBData and all key attributes
	 * 
	 * @param _dbd
	 *            DBData connection data
	 * @param _matchSourceId 
	 * @param _applicationId 
	 * @param _sourceId 
	 * @param _legacyKey 
	 * @param _sourceFieldId 
	 * @exception java.lang.Exception
	 */
    protected MatchDtaVer_Impl(DBData _dbd, int _matchSourceId, String _applicationId, String _sourceId, String _legacyKey, String _sourceFieldId) throws Exception
    {
		dbd = _dbd;
 		initializeTheImplementationClass();
		try
		{
			// Lets the key setters below only assign values: preSet and autoUpdate return early,
			// so nothing is stored here.
			underConstruction = true;

			/* Set key attributes */
			setMatchSourceId(_matchSourceId);
			setApplicationId(_applicationId);
			setSourceId(_sourceId);
			setLegacyKey(_legacyKey);
			setSourceFieldId(_sourceFieldId);

		}

		finally
		{
			underConstruction = false;
		}
	}

	/**
	 * Constructor with DBData and all attributes taken from a data bean
	 * 
	 * @param _dbd
	 *            DBData connection data
	 * @param bean 
	 *            data bean holding the attribute values
	 * @exception java.lang.Exception
	 */
    protected MatchDtaVer_Impl(DBData _dbd, MatchDtaVerDataBean bean) throws Exception
    {
		dbd = _dbd;
		// Compares the exact class name, so a subclass of the data bean is rejected as well.
		if(!(bean.getClass().getName().equals("nl.quarara.matching.db.MatchDtaVerDataBean")))
			throw new IllegalArgumentException("JSQL: Tried to instantiate MatchDtaVer with "+bean.getClass().getName()+"!!"+
				" Use nl.quarara.matching.db.MatchDtaVerDataBean instead !");

 		initializeTheImplementationClass();
		try
		{
			underConstruction = true;

			// Null strings from the bean are turned into empty strings by the setters.
			setMatchSourceId(bean.getMatchSourceId());
			setApplicationId(bean.getApplicationId());
			setSourceId(bean.getSourceId());
			setAB(bean.getAB());
			setLegacyKey(bean.getLegacyKey());
			setSourceFieldId(bean.getSourceFieldId());
			setValue(bean.getValue());

		}

		finally
		{
			underConstruction = false;
		}
	}

    /**
     * Constructor with retrieved data from findByQuery
     * 
     * @param rs resultset to read from
     * @param _dbd == DBData Object
     * @exception java.lang.Exception
     */
    public MatchDtaVer_Impl(DBData _dbd, ResultSet rs) throws Exception 
    {	
		dbd = _dbd;
        // The row already exists, so stored is set after loading; without it the first key getter
        // would try to INSERT the row again.
        loadData(rs);
        stored = true;
    }

    /**
     * Reads the retrieved data from findByQuery
     * 
     * @param rs resultset to read from
     * @exception java.lang.Exception
     */
    public void loadData(ResultSet rs) throws Exception
    {
 	   // Resets every attribute to its default before reading, so nothing from an earlier state is
 	   // left behind.
 	   initializeTheImplementationClass();
 	   ConnectionProvider provider = getConnectionProvider();
 	   
       matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
       applicationId = rs.getString(pmd.getFieldName("ApplicationId", provider));
       sourceId = rs.getString(pmd.getFieldName("SourceId", provider));
       aB = rs.getString(pmd.getFieldName("AB", provider));
       legacyKey = rs.getString(pmd.getFieldName("LegacyKey", provider));
       sourceFieldId = rs.getString(pmd.getFieldName("SourceFieldId", provider));
       value = rs.getString(pmd.getFieldName("Value", provider));
       // Clearing the image makes the next preSet or update take a fresh snapshot of the values
       // just loaded.
       currentDBImage=null;
       // When a transaction image already exists, updateTransactionImage without force leaves it
       // alone, so this only refreshes currentDBImage.
       if(transactionImage != null)
           updateDBImage();
    }

	protected ConnectionProvider getConnectionProvider() throws Exception
	{
	   return DBPersistenceManager.getConnectionProvider(dbd);
	}
	
    /**
     * Collect the primary key data.
     * @return Object the primary key data
     * @exception java.lang.Exception
     */
    public Object getPrimaryKey() throws Exception 
    {
		// Only the five key attributes go into the key; AB and value are not part of it.
		MatchDtaVerPK key = new MatchDtaVerPK();
		key.setMatchSourceId(getMatchSourceId());
		key.setApplicationId(getApplicationId());
		key.setSourceId(getSourceId());
		key.setLegacyKey(getLegacyKey());
		key.setSourceFieldId(getSourceFieldId());
		return key;
    }

	// Getters
	// ----------------------------------------------------------------------
	/*
	 * @return int MatchDtaVer::matchSourceId
	 */
	public int getMatchSourceId()
		throws Exception
	{
		// On an object that is neither stored nor deferred, reading a key attribute stores the
		// object first, through assureStorage.
		assureStorage();
		return matchSourceId;
	}
	/*
	 * @return String MatchDtaVer::applicationId
	 */
	public String getApplicationId()
		throws Exception
	{
		assureStorage();
		return applicationId;
	}
	/*
	 * @return String MatchDtaVer::sourceId
	 */
	public String getSourceId()
		throws Exception
	{
		assureStorage();
		return sourceId;
	}
	/*
	 * @return String MatchDtaVer::AB
	 */
	public String getAB()
		throws Exception
	{
		// Returns the field directly without calling assureStorage, so reading AB never triggers
		// an insert.
		return aB ;
	}
	/*
	 * @return String MatchDtaVer::legacyKey
	 */
	public String getLegacyKey()
		throws Exception
	{
		assureStorage();
		return legacyKey;
	}
	/*
	 * @return String MatchDtaVer::sourceFieldId
	 */
	public String getSourceFieldId()
		throws Exception
	{
		assureStorage();
		return sourceFieldId;
	}
	/*
	 * @return String MatchDtaVer::value
	 */
	public String getValue()
		throws Exception
	{
		return value ;
	}

	// Setters
	// ----------------------------------------------------------------------

	/*
	 * @param _matchSourceId MatchDtaVer::matchSourceId
	 */
	public void setMatchSourceId(int _matchSourceId)
		throws Exception
	{
		// no change...
		if(_matchSourceId == getMatchSourceId()) return;
		// preSet runs before the assignment so that a stored object's database image is captured
		// from the old values.
		preSet();
		this.matchSourceId = _matchSourceId;

		autoUpdate();
			}

	/*
	 * @param _applicationId MatchDtaVer::applicationId
	 */
	public void setApplicationId(String _applicationId)
		throws Exception
	{
		// Check String values for NULL...
		if (_applicationId == null) _applicationId = "";
		// no change...
		if(_applicationId.equals(getApplicationId())) return;

		// A null argument is stored as "", so setting null on a field that already holds ""
		// changes nothing and does not save.
		preSet();
		this.applicationId = _applicationId;

		autoUpdate();
			}

	/*
	 * @param _sourceId MatchDtaVer::sourceId
	 */
	public void setSourceId(String _sourceId)
		throws Exception
	{
		// Check String values for NULL...
		if (_sourceId == null) _sourceId = "";
		// no change...
		if(_sourceId.equals(getSourceId())) return;

		preSet();
		this.sourceId = _sourceId;

		autoUpdate();
			}

	/*
	 * @param _ab MatchDtaVer::AB
	 */
	public void setAB(String _ab)
		throws Exception
	{
		// Check String values for NULL...
		if (_ab == null) _ab = "";
		// no change...
		if(_ab.equals(getAB())) return;
		
		preSet();
		this.aB = _ab;

		autoUpdate();
			}

	/*
	 * @param _legacyKey MatchDtaVer::legacyKey
	 */
	public void setLegacyKey(String _legacyKey)
		throws Exception
	{
		// Check String values for NULL...
		if (_legacyKey == null) _legacyKey = "";
		// no change...
		if(_legacyKey.equals(getLegacyKey())) return;

		preSet();
		this.legacyKey = _legacyKey;

		autoUpdate();
			}

	/*
	 * @param _sourceFieldId MatchDtaVer::sourceFieldId
	 */
	public void setSourceFieldId(String _sourceFieldId)
		throws Exception
	{
		// Check String values for NULL...
		if (_sourceFieldId == null) _sourceFieldId = "";
		// no change...
		if(_sourceFieldId.equals(getSourceFieldId())) return;

		preSet();
		this.sourceFieldId = _sourceFieldId;

		autoUpdate();
			}

	/*
	 * @param _value MatchDtaVer::value
	 */
	public void setValue(String _value)
		throws Exception
	{
		// Check String values for NULL...
		if (_value == null) _value = "";
		// no change...
		if(_value.equals(getValue())) return;

		preSet();
		this.value = _value;

		autoUpdate();
			}

	// ----------------------------------------------------------------------
	private void initializeTheImplementationClass()
		throws Exception
	{
		/* Primitives */
		matchSourceId = 0;

		/* Object types */
		applicationId = "";
		// Strings start as "", which matches the setters' null-to-empty rule.
		sourceId = "";
		aB = "";
		legacyKey = "";
		sourceFieldId = "";
		value = "";

 	}

	/**
	 * Copies every attribute into the database snapshot, creating it on first use, then seeds the
	 * transaction image if none exists yet.
	 */
	protected void updateDBImage()
		throws Exception
	{
		// The snapshot is reused once created, so later calls overwrite the same object.
		if(currentDBImage == null) currentDBImage = new DBImage();

		currentDBImage.matchSourceId = matchSourceId;
		currentDBImage.applicationId = applicationId;
		currentDBImage.sourceId = sourceId;
		currentDBImage.aB = aB;
		currentDBImage.legacyKey = legacyKey;
		currentDBImage.sourceFieldId = sourceFieldId;
		currentDBImage.value = value;

		// Without force this only acts the first time, which keeps the transaction image at the
		// state from the start of the transaction.
		updateTransactionImage();
	}

	/**
	 * Central write path after a change: it does nothing during construction, refuses deleted
	 * objects, and otherwise marks the object dirty and saves unless saving is deferred or held.
	 */
	private void autoUpdate()
		throws Exception
	{
		// store now ? 
		if(underConstruction) return;
		if(deleted) throw new InvalidStateException("MatchDtaVer is deleted!");
		
		dirty = true;
		// deferUpdate is checked first, so with deferral active under an AtomicDBTransaction the
		// write is left to the transaction and holdUpdate is not even consulted.
		if(!deferUpdate() && !holdUpdate) save();
	}
	/*
	 * @exception java.lang.Exception
	 */
	public void assureStorage()
		throws Exception
	{
		// Only an object that was never stored and is not waiting for a deferred save gets written
		// here.
		if (!stored && !updateDefered)
		{
			// store now !
			boolean pre=holdUpdate;
			// holdUpdate is cleared briefly so that the save also happens inside set(bean); the
			// saved value is put back afterwards.
			holdUpdate=false;
			autoUpdate();
			holdUpdate=pre;
		}
	}

	public void delete()
		throws Exception
	{

		// Deleting twice is a no-op.
		if(deleted) return;
		if(stored)
		{
			ConnectionProvider provider = getConnectionProvider();

			// Before the row is removed, the object joins the transaction so that a rollback can
			// restore it as stored and not deleted.
			if(!participatingInTransaction && provider instanceof AtomicDBTransaction)
			{
				if(currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				// Deletion is immediate, so any pending deferred save is dropped.
				updateDefered = false;
			}

			// Built by hand from the key getters, the same way getPrimaryKey builds it.
			MatchDtaVerPK key = new MatchDtaVerPK();
			key.setMatchSourceId(getMatchSourceId());
			key.setApplicationId(getApplicationId());
			key.setSourceId(getSourceId());
			key.setLegacyKey(getLegacyKey());
			key.setSourceFieldId(getSourceFieldId());
			((MatchDtaVerManager_Impl)MatchDtaVerManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
		}

		// Set even when nothing was stored, so a never-saved object simply becomes unusable.
		deleted = true;
	}

	public void refreshData() throws Exception
	{	

		// Pending changes are written first; on a deleted object save throws
		// InvalidStateException, so the reload never happens.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try
		{
			rs = ((MatchDtaVerManager_Impl)MatchDtaVerManager_Impl.getInstance(dbd)).getResultSet((MatchDtaVerPK)getPrimaryKey());
			loadData(rs);
		}
		catch (FinderException e)
		{
			// A missing row is reported as deletion by another user.
			throw new DeletedException("Deleted by other user");
		}
		finally
		{
			if(rs != null)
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
	 * Default implementation. The DBData id is taken into the hashCode.
	 * @return hashCode for this component
	 */
	public int hashCode()
	{
		// Computed once and cached, so later key changes do not alter it. A result of 0 is
		// recomputed on each call. For example, DB id 3, matchSourceId 7 and keys "A","S","L","F"
		// hash the string "189114132_3|7|A|S|L|F".
		if(hashCode==0)
		{
			try
			{
				hashCode=getCacheKey().hashCode();
			}
			catch(Exception e)
			{
				// Checked exceptions from getCacheKey are rethrown unchecked, because hashCode
				// cannot declare them.
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey()
	{
		// Built from the database id and the five key attributes; AB and value do not affect the
		// key.
		return ("189114132_"+dbd.getDBId()+ "|" +
 			matchSourceId + "|" +			applicationId + "|" +			sourceId + "|" +			legacyKey + "|" +			sourceFieldId);
	}

    public MatchDtaVerDataBean getDataBean() throws Exception
    {
        return getDataBean(null);
    }

    public MatchDtaVerDataBean getMatchDtaVerDataBean() throws Exception
    {
        return getDataBean(null);
    }
	
	/**
	 * Fills the given bean or a new one; the key getters it calls may insert an unsaved object.
	 */
	private MatchDtaVerDataBean getDataBean(MatchDtaVerDataBean bean) throws Exception
	{
        if (bean == null)
			bean = new MatchDtaVerDataBean();
	
		bean.setMatchSourceId(getMatchSourceId());
		bean.setApplicationId(getApplicationId());
		bean.setSourceId(getSourceId());
		bean.setAB(getAB());
		bean.setLegacyKey(getLegacyKey());
		bean.setSourceFieldId(getSourceFieldId());
		bean.setValue(getValue());
		return bean;
	}

	/*
	 * @param object 
	 * @return 
	 */
	public boolean equals(Object object)
	{
		try
		{

			// test for correct type
			if(object == null || !(object instanceof MatchDtaVer_Impl)) return false;

			MatchDtaVer_Impl bo = (MatchDtaVer_Impl) object;
			// ...and all ids
			
			if(!(bo.getMatchSourceId() == getMatchSourceId())) return false;
			
			// Fields loaded from a ResultSet can be null, so null is compared explicitly: two
			// nulls are equal, and null against a value is not.
			if(bo.getApplicationId() == null)
			{
				if(getApplicationId() != null) return false;
			}
			else if(!bo.getApplicationId().equals(getApplicationId()))
				return false;
			
			if(bo.getSourceId() == null)
			{
				if(getSourceId() != null) return false;
			}
			else if(!bo.getSourceId().equals(getSourceId()))
				return false;
			
			if(bo.getLegacyKey() == null)
			{
				if(getLegacyKey() != null) return false;
			}
			else if(!bo.getLegacyKey().equals(getLegacyKey()))
				return false;
			
			if(bo.getSourceFieldId() == null)
			{
				if(getSourceFieldId() != null) return false;
			}
			else if(!bo.getSourceFieldId().equals(getSourceFieldId()))
				return false;
			
			// The instanceof test above also accepts subclasses; this check requires the exact
			// same class.
			if(bo.getClass() != this.getClass()) return false;

			// ok, do some efforts..
			if(bo.getDBId() == this.getDBId()) return true;
			// Objects with equal keys but from different databases are not equal.
			return false;

		} catch (Exception e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

    public void update(MatchDtaVerDataBean bean)
           throws Exception {
        set(bean);
    }

	public void set(MatchDtaVerDataBean bean)
		throws Exception
	{
		// Called once for the whole bean so the old database image is captured before any field
		// changes.
		preSet();
		boolean pre = holdUpdate;
		try
		{
			// Holding updates makes the setters below only assign and mark dirty, with no save per
			// field.
			holdUpdate=true;
			setMatchSourceId(bean.getMatchSourceId());
			setApplicationId(bean.getApplicationId());
			setSourceId(bean.getSourceId());
			setAB(bean.getAB());
			setLegacyKey(bean.getLegacyKey());
			setSourceFieldId(bean.getSourceFieldId());
			setValue(bean.getValue());
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			// Restored in finally so that a failing setter cannot leave updates held.
			holdUpdate = pre;
		}
		// One save for all the fields changed from the bean.
		autoUpdate();
	}
	/*
	 * @exception java.lang.Exception
	 */
	public void save()
		throws Exception
	{
		// object deleted ?
		if(deleted)	throw new InvalidStateException(-1,"MatchDtaVer is deleted!");

		// An unstored object is inserted; a stored one is only updated when dirty.
		if(!stored) insert();
		else if(dirty) update();
		updateDefered=false;
	
	}
	/*
	 * @exception java.lang.Exception
	 */
	private void update()
		throws Exception
	{
		// Get database connection-
		ConnectionProvider provider = getConnectionProvider();
		// Supplies the JDBC types used when binding values.
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		// Inside a transaction the connection comes from the transaction, which ties this write to
		// it.
		if(provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The current DBImage holds the values last known in the database.
		DBImage image = currentDBImage;

		// Get update statement from connection.
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.MatchDtaVer.save");
		PreparedStatement prep;
		try
		{
			// The prepared statement is cached on the connection under the key text and only built
			// when it is missing.
			prep = dbc.getPreparedStatement(key.toString());
			// The WHERE clause compares every column, AB and Value included, with the last known
			// values, so the row is changed only if nobody else changed it.
			if(prep == null)
				prep = dbc.getPreparedStatement(key.toString(),
				" UPDATE "+provider.getPrefix()+
				pmd.getTableName(provider)+
				" SET " +
				pmd.getFieldName("MatchSourceId", provider)+
				" = ? , " +
				pmd.getFieldName("ApplicationId", provider)+
				" = ? , " +
				pmd.getFieldName("SourceId", provider)+
				" = ? , " +
				pmd.getFieldName("AB", provider)+
				" = ? , " +
				pmd.getFieldName("LegacyKey", provider)+
				" = ? , " +
				pmd.getFieldName("SourceFieldId", provider)+
				" = ? , " +
				pmd.getFieldName("Value", provider)+
				" = ? "+
				" WHERE " +
				pmd.getFieldName("MatchSourceId", provider)+
				" = ? "+
				" AND  " +
				pmd.getFieldName("ApplicationId", provider)+
				" = ? "+
				" AND  " +
				pmd.getFieldName("SourceId", provider)+
				" = ? "+
				" AND  " +
				pmd.getFieldName("AB", provider)+
				" = ? "+
				" AND  " +
				pmd.getFieldName("LegacyKey", provider)+
				" = ? "+
				" AND  " +
				pmd.getFieldName("SourceFieldId", provider)+
				" = ? "+
				" AND  " +
				pmd.getFieldName("Value", provider)+
				" = ? ");

			// Set the new values
			int parmIndex = 1;
			// The first seven parameters are the new values; the next seven come from the image,
			// in the same column order.
			prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, applicationId,	mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, sourceId,	mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, aB,	mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, legacyKey,	mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, sourceFieldId,	mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, value,	mapping.getJDBCTypeFor("String"));

			// Set BO image and where clause
			prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
			// image is currentDBImage; preSet or an earlier updateDBImage sets it for a stored
			// object before this runs.
			prep.setObject(parmIndex++, image.applicationId,	mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.sourceId,	mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.aB,	mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.legacyKey,	mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.sourceFieldId,	mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.value,	mapping.getJDBCTypeFor("String"));

			// Execute update
			int n = prep.executeUpdate();

			// Check for update intersection failure >> (image <> database)
			if(n == 0)
			{
				// Zero rows means the database no longer matches the image; the object is reset to
				// its transaction snapshot before the error is thrown.
				rollback(true);
				throw new UpdateException("MatchDtaVer modified by other user!", this);
			}

			// We use the new values as the latest image
			updateDBImage();
			// After a successful write the new values become the image, and the object is clean
			// and stored.
			dirty = false;
			stored = true;

			// Register listener for commit/rollback.
			if(provider instanceof AtomicDBTransaction && !participatingInTransaction)
			{
				((AtomicDBTransaction)provider).addListener(this);
				// Registering afterwards makes commit or rollback call back into this object.
				participatingInTransaction = true;
			}
		}
		catch (Exception e)
		{
			// JSQLException types are passed on without logging; other errors are logged and then
			// rethrown.
			if(!(e instanceof JSQLException)) Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			// The connection is returned in every case, including on failure.
			provider.returnConnection(dbc);
		}
	}
	
	/**
     * Inserts the current state of this MatchDtaVer into the database.
     */
	private void insert()
		throws Exception
	{
		
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		// The image is taken before the insert so that updateTransactionImage can snapshot the
		// state before this row exists.
		updateDBImage();
		DBConnection dbc;
		if(provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		// stored is set before the INSERT runs; both catch blocks reset it, so a failed insert
		// leaves the object unstored.
		stored = true;
		try
		{
			// Same lookup-or-build pattern as update, under a separate statement key.
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchDtaVer.insert");
			if(prep == null)
				prep=dbc.getPreparedStatement("nl.quarara.matching.db.MatchDtaVer.insert",
				"INSERT INTO "+provider.getPrefix()+
				pmd.getTableName(provider)+
				" ( " +
				pmd.getFieldName("MatchSourceId", provider)+", " +
				pmd.getFieldName("ApplicationId", provider)+", " +
				pmd.getFieldName("SourceId", provider)+", " +
				pmd.getFieldName("AB", provider)+", " +
				pmd.getFieldName("LegacyKey", provider)+", " +
				pmd.getFieldName("SourceFieldId", provider)+", " +
				pmd.getFieldName("Value", provider)+") VALUES ("+"?,?,?,?,?,?,?)");

			// Set all attributes
			prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
			// Parameters follow the column order of the INSERT text; index 1 is matchSourceId.
			prep.setObject(2, applicationId, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, sourceId, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, aB, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, legacyKey, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, sourceFieldId, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, value, mapping.getJDBCTypeFor("String"));

			// The row count is not checked here, unlike in update.
			prep.executeUpdate();
			// Refreshing the image afterwards makes later updates compare against the inserted
			// values.
			updateDBImage();
			dirty=false;
			
			// Add to cache
			DBPersistenceManager.cache(this);
			
			// Only under an AtomicDBTransaction, and only once per transaction.
			if(provider instanceof AtomicDBTransaction && !participatingInTransaction)
			{
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}
		catch (CreateException e)
		{
			// Listed separately from the general catch so that CreateException is rethrown without
			// being logged.
			stored=false;
			throw e;
		}
		catch (Exception e)
		{
			stored=false;
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}
	
	/**
	 * Runs before every attribute change: checks that the transaction is active and makes sure a
	 * stored object has a database snapshot.
	 */
	public void preSet()
		throws Exception
	{
		// First set ?
		if (underConstruction)	return;
		validateProvider();
		// Only the first change after loading or after a refresh captures the image; later changes
		// keep that earlier snapshot.
		if(currentDBImage == null && stored)
			updateDBImage();

		dirty=true;
	
	}

	private void validateProvider() throws Exception
	{
        ConnectionProvider provider = getConnectionProvider();
		if(provider instanceof AtomicDBTransaction)
		{
			// Under an AtomicDBTransaction provider, a change made while the transaction is not
			// active is refused.
			if(!((AtomicDBTransaction)provider).isActive())
				throw new Exception("Current transaction set but not active! " +
									"Start transaction before modifying BusinessObjects!");
		}
	}
	protected void updateTransactionImage()
		throws Exception
	{
		updateTransactionImage(false);
	}

	/**
	 * Without force, only the first call in a transaction takes the snapshot; commit forces it so
	 * the committed state becomes the new baseline.
	 */
	protected void updateTransactionImage(boolean forse)
		throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		// Without an AtomicDBTransaction provider no transaction image is kept, and rollback then
		// has nothing to restore.
		if((transactionImage == null || forse) && provider instanceof AtomicDBTransaction)
		{
			if(transactionImage ==null) transactionImage = new TransactionImage();
			if(transactionImage.dbImage ==null)	transactionImage.dbImage = new DBImage();

			// Copies from currentDBImage, so that image has to exist before this is called.
			transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
			transactionImage.dbImage.applicationId = currentDBImage.applicationId;
			transactionImage.dbImage.sourceId = currentDBImage.sourceId;
			transactionImage.dbImage.aB = currentDBImage.aB;
			transactionImage.dbImage.legacyKey = currentDBImage.legacyKey;
			transactionImage.dbImage.sourceFieldId = currentDBImage.sourceFieldId;
			transactionImage.dbImage.value = currentDBImage.value;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/**
	 * Called on a transaction rollback and by update on a concurrency conflict; includeBOFields
	 * also restores the attributes, not only the database image.
	 */
	public void rollback(boolean includeBOFields)
		throws Exception
	{

		// Lose all cached relations, they might have changed.
		if(relationalCache != null) relationalCache.clear();
		updateDefered=false;

		// Without a transaction image only the relation cache and the deferral flag are reset.
		if(transactionImage == null) return;

		// The database image goes back to what the database held at the start of the transaction.
		currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
		currentDBImage.applicationId = transactionImage.dbImage.applicationId;
		currentDBImage.sourceId = transactionImage.dbImage.sourceId;
		currentDBImage.aB = transactionImage.dbImage.aB;
		currentDBImage.legacyKey = transactionImage.dbImage.legacyKey;
		currentDBImage.sourceFieldId = transactionImage.dbImage.sourceFieldId;
		currentDBImage.value = transactionImage.dbImage.value;

		// Typically for updated businessObjects
		if(includeBOFields)
		{
			// The attributes are overwritten as well, so in-memory changes made since the
			// transaction began are lost.
			matchSourceId = transactionImage.dbImage.matchSourceId;
			applicationId = transactionImage.dbImage.applicationId;
			sourceId = transactionImage.dbImage.sourceId;
			aB = transactionImage.dbImage.aB;
			legacyKey = transactionImage.dbImage.legacyKey;
			sourceFieldId = transactionImage.dbImage.sourceFieldId;
			value = transactionImage.dbImage.value;
		}

		// Also undoes a delete or insert made within the transaction.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object whose insert was undone leaves the persistence cache.
		if(!stored)
			DBPersistenceManager.removeFromCache(this);

	}

	/**
	 * A deleted object is removed from the persistence cache; any other object takes the committed
	 * state as its new transaction snapshot.
	 */
	public void commit()
		throws Exception
	{
		if(deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);

		participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}
	
	/**
	 * The state of BusinessObject
	 * @return boolean
	 */
	public boolean isDeleted()
	{
		return deleted;
	}
	
	public int getDBId()
	{
		return dbd.getDBId();
	}

	/**
	 * For convenience: provide DBData to the service level
	 * @return DBData 
	 */
	public DBData getDBData()
	{
		return dbd;
	}

	/**
	 * Returns true while saving is left to the current transaction, registering the object with it
	 * on the first call.
	 */
	protected boolean deferUpdate()
	throws Exception
	{
		// Deferral is switched off by configuration, so every change is saved at once.
		if (!deferUpdates) return false;
		// Once deferred, the object is not registered again; the flag stays set until a save,
		// commit or rollback clears it.
		if (!updateDefered)
		{
			ConnectionProvider provider=getConnectionProvider();
			if(provider instanceof AtomicDBTransaction)
			{
				((AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		// Without an AtomicDBTransaction provider the flag stays false, so the caller saves at
		// once.
		return updateDefered;
	}
	
	/**
	 * Returns true if collection relation has been loaded before
	 * @return boolean
	 */
	protected boolean isCachedRelation(String relation)
	{
		// Reports whether a relation was stored, even if its value was null or has since been
		// deleted.
		return relationalCache==null?false:relationalCache.containsKey(relation);
	}

	/**
	 * Register cachable object
	 */
	public Object addCachedRelationObject(String relation, Object object)
	{
		// With relation caching disabled, the object is passed back but not kept.
		if(!cacheRelations) return object;
		if(relationalCache==null)
			relationalCache = new HashMap();

		// Immutable collection
		if(object instanceof ArrayListImpl)
			((ArrayListImpl)object).fixate();

		// Storing under an existing relation name replaces the earlier entry.
		relationalCache.put(relation,object);
		return object;
	}

	protected Object getCachedRelationObject(String relation)
	{
		// No relations cached...
		if(relationalCache==null) return null;

		// Deleted objects are filtered out when read, so no cache entry is removed here.
		Object o = relationalCache.get(relation);
		// Test for dead object(s).
		if(o instanceof BusinessObject_Impl)
			return ((BusinessObject_Impl)o).isDeleted()?null:o;
		else if(o instanceof ArrayListImpl )
		{
			// Copy and clean up dead objects from collection.
			ArrayList list = ((ArrayListImpl)o).getBaseCopy();
			// After removing an element x is decremented so the element that shifted into its
			// place is checked too; for [deleted a, b], a is removed, x goes back to 0 and b is
			// checked next.
			for(int x=0;x < list.size() ; x++)
			{
				if(((BusinessObject_Impl)list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		}

		// Any other kind of object, or null for an unknown relation, is returned as is.
		return o;
	}

	public void clearCachedRelation(String relation)
	{
		if(relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Holds one value per attribute as last written to or read from the database.
	 */
	private final static class DBImage implements Serializable
	{
		private int matchSourceId;
		private String applicationId;
		private String sourceId;
		private String aB;
		private String legacyKey;
		private String sourceFieldId;
		private String value;
	}

	/**
	 * State at the start of a transaction: the database values plus the stored and deleted flags,
	 * which rollback restores.
	 */
	private final static class TransactionImage implements Serializable
	{
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
