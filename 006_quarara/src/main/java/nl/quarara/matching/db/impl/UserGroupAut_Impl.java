package nl.quarara.matching.db.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import nl.quarara.matching.db.UserGroupAut;
import nl.quarara.matching.db.UserGroupAutDataBean;

import org.w3c.dom.DOMImplementation;

public class UserGroupAut_Impl implements UserGroupAut, BusinessObject_Impl, DBTransactionListener
{
	private static final String APPLICATION = "mm";
	private static final PersistenceMetaData pmd = PersistenceMetaDataUserGroupAut.getInstance();

	private final static AttributeAccessor generalAccessor = new AttributeAccessor();

	/** True when debug logging is enabled */
	protected final static boolean verbose = Log.debug();

	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	/** This flag indicates if updates should happen automatically upon the change of values */
	protected final static boolean autoUpdate = true;
	/** The JSQL framework caches objects. Although relations wont change through other programs, there are a few optimizations
	 *  one of them is to cache results of relations. When the object is updated all cached relations are removed */
	protected final static boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/** Updates may be defered for performance, this var indicates the system default */
	protected final static boolean deferUpdates = DBConfig.getDeferUpdates();
	/** Flag indicating that update has been defered */
	protected boolean updateDefered;
	/** Flag indicating that updates are on hold during insert / update */
	protected boolean holdUpdate;
	/** Flag indicating that data changed but is not yet stored in the database */
	protected boolean dirty;
	/** Flag indicating that the object is stored in the database */
	protected boolean stored;
	/** True when object is deleted */
	protected boolean deleted;
	/** True when constructor is working on the object */
	protected boolean underConstruction;
	/** True when object is participation in atomic transaction */
	protected boolean participatingInTransaction;
	/** Our objects hashcode, to cache subsequent invocations to hashCode() */
	protected int hashCode;
	/** Contains relational cache ( joins ), and some other temporary refs */
	protected transient HashMap<String, Object> relationalCache;
	/** After updateTransactionImage() via a call to commit() this image is updated, used in transaction rollback */
	private TransactionImage transactionImage;
	/** Contains the current DB data */
	private DBImage currentDBImage;

	/** The database id, all attribute operations are wrapped with the dbid */
	protected DBData dbd;
	/** Primary key, UserGroupId */
	protected String userGroupId;
	/** Serialized AutMatchSource */
	protected byte[] autMatchSource;
	/** Serialized AutMenu */
	protected byte[] autMenu;
	/** Serialized AutButton */
	protected byte[] autButton;

	protected UserGroupAut_Impl() throws Exception
	{
		this(DBData.getDefaultDBData(APPLICATION));
	}

	protected UserGroupAut_Impl(DBData _dbd) throws Exception
	{
		dbd = _dbd;
		initializeTheImplementationClass();
	}

	protected UserGroupAut_Impl(DBData _dbd, String _userGroupId) throws Exception
	{
		dbd = _dbd;
		initializeTheImplementationClass();
		try
		{
			// underConstruction makes preSet() and autoUpdate() return at once, so building an
			// object never writes to the database.
			underConstruction = true;
			setUserGroupId(_userGroupId);
		}
		finally
		{
			underConstruction = false;
		}
	}

	protected UserGroupAut_Impl(DBData _dbd, UserGroupAutDataBean bean) throws Exception
	{
		dbd = _dbd;
		// Only the exact bean class is accepted; a subclass is rejected because its extra state
		// would be silently dropped.
		if (!(bean.getClass().getName().equals("nl.quarara.matching.db.UserGroupAutDataBean")))
			{
			throw new IllegalArgumentException("JSQL: Tried to instantiate UserGroupAut with " + bean.getClass().getName() +
							"!! Use nl.quarara.matching.db.UserGroupAutDataBean instead !");
			}
		initializeTheImplementationClass();
		try
		{
			underConstruction = true;
			setUserGroupId(bean.getUserGroupId());
			setAutMatchSource(bean.getAutMatchSource());
			setAutMenu(bean.getAutMenu());
			setAutButton(bean.getAutButton());
		}
		finally
		{
			underConstruction = false;
		}
	}

	public UserGroupAut_Impl(DBData _dbd, ResultSet rs) throws Exception
	{
		dbd = _dbd;
		loadData(rs);
		// Rows built from a result set are already stored; no insert will follow.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception
	{
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();
		userGroupId = rs.getString(pmd.getFieldName("UserGroupId", provider));
		autMatchSource = rs.getBytes(pmd.getFieldName("AutMatchSource", provider));
		autMenu = rs.getBytes(pmd.getFieldName("AutMenu", provider));
		autButton = rs.getBytes(pmd.getFieldName("AutButton", provider));
		// Cleared so that the next preSet() captures the freshly loaded values as the
		// optimistic-locking image.
		currentDBImage = null; // Defered upon pre set
		if (transactionImage != null)
			updateDBImage();
	}

	protected ConnectionProvider getConnectionProvider() throws Exception
	{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public Object getPrimaryKey() throws Exception
	{
		return getUserGroupId();
	}

	@Override
	public String getUserGroupId() throws Exception
	{
		assureStorage();
		return userGroupId;
	}

	@Override
	public String getAutMatchSource() throws Exception
	{
		String obj = null;
		// A null or empty byte array reads as null; a non-empty array must hold one serialized
		// String or the cast fails.
		if (autMatchSource != null && autMatchSource.length > 0)
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(autMatchSource);
			ObjectInputStream in = new ObjectInputStream(bis);
			obj = (String) in.readObject();
			in.close();
		}
		return obj;
	}

	@Override
	public String getAutMenu() throws Exception
	{
		String obj = null;
		if (autMenu != null && autMenu.length > 0)
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(autMenu);
			ObjectInputStream in = new ObjectInputStream(bis);
			obj = (String) in.readObject();
			in.close();
		}
		return obj;
	}

	@Override
	public String getAutButton() throws Exception
	{
		String obj = null;
		if (autButton != null && autButton.length > 0)
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(autButton);
			ObjectInputStream in = new ObjectInputStream(bis);
			obj = (String) in.readObject();
			in.close();
		}
		return obj;
	}

	public void setUserGroupId(String _userGroupId) throws Exception
	{
		// A null key is stored as an empty string, so userGroupId is never null after construction
		// or a set.
		if (_userGroupId == null)
			{
			_userGroupId = "";
			}
		// Reading through getUserGroupId() calls assureStorage(), which can save an unstored
		// object before the key changes.
		if (_userGroupId.equals(getUserGroupId()))
			{
			return;
			} // Optimization
		preSet();
		userGroupId = _userGroupId;
		autoUpdate();
	}

	@Override
	public void setAutMatchSource(String _autMatchSource) throws Exception
	{
		// Equality is checked on the deserialized strings, not the bytes, so setting the same
		// value never marks the object dirty.
		if (_autMatchSource == null ? getAutMatchSource() == null : _autMatchSource.equals(getAutMatchSource()))
			{
			return;
			} // Optimization
		preSet();
		if (_autMatchSource == null)
		{
			autMatchSource = null;
		}
		else
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(_autMatchSource);
			out.flush();
			out.close();
			autMatchSource = bos.toByteArray();
		}
		autoUpdate();
	}

	@Override
	public void setAutMenu(String _autMenu) throws Exception
	{
		if (_autMenu == null ? getAutMenu() == null : _autMenu.equals(getAutMenu()))
			{
			return;
			} // Optimization
		preSet();
		if (_autMenu == null)
		{
			autMenu = null;
		}
		else
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(_autMenu);
			out.flush();
			out.close();
			autMenu = bos.toByteArray();
		}
		autoUpdate();
	}

	@Override
	public void setAutButton(String _autButton) throws Exception
	{
		if (_autButton == null ? getAutButton() == null : _autButton.equals(getAutButton()))
			{
			return;
			} // Optimization
		preSet();
		if (_autButton == null)
		{
			autButton = null;
		}
		else
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(_autButton);
			out.flush();
			out.close();
			autButton = bos.toByteArray();
		}
		autoUpdate();
	}

	private void initializeTheImplementationClass() throws Exception
	{
		userGroupId = "";
	}

	protected void updateDBImage() throws Exception
	{
		if (currentDBImage == null)
		{
			currentDBImage = new DBImage();
		}
		currentDBImage.userGroupId = userGroupId;
		currentDBImage.autMatchSource = autMatchSource;
		currentDBImage.autMenu = autMenu;
		currentDBImage.autButton = autButton;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception
	{
		// Setters during construction only fill fields; storage happens later via assureStorage()
		// or save().
		if (underConstruction)
		{
			return;
		}

		if (deleted)
			{
			throw new InvalidStateException("UserGroupAut is deleted!");
			}

		dirty = true;
		// In deferred or held mode only the dirty flag is set; the transaction or the caller saves
		// later.
		if (deferUpdate() || holdUpdate)
			{
			return; // Atomic update mode
			}
		save();
	}

	/** Ensures that the object is stored, unless its update has been defered. */
	public void assureStorage() throws Exception
	{
		if (stored || updateDefered)
			{
			return;
			}
		// Forces a write even inside set(), which holds updates; the previous hold state is
		// restored afterwards. A deferred object is left alone because the transaction will save
		// it.
		boolean pre = holdUpdate;
		holdUpdate = false;
		autoUpdate();
		holdUpdate = pre;
	}

	@Override
	public void delete() throws Exception
	{
		if (deleted)
			{
			return;
			}

		if (stored)
		{
			ConnectionProvider provider = getConnectionProvider();
			// Registering with the transaction lets commit() and rollback() reach this object for
			// the delete.
			if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
			{
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}
			((UserGroupAutManager_Impl) UserGroupAutManager_Impl.getInstance(dbd)).removeByPrimaryKey(getUserGroupId());
		}
		// Set even when the object was never stored, so later setters and save() throw
		// InvalidStateException.
		deleted = true;
	}

	/** Saves pending changes and then refreshes data in this object with data from the database
	*/
	@Override
	public void refreshData() throws Exception
	{
		save();
		relationalCache = null;
		ResultSet rs = null;
		try
		{
			// A missing row is reported as DeletedException, since the object was saved just
			// before the lookup.
			rs = ((UserGroupAutManager_Impl) UserGroupAutManager_Impl.getInstance(dbd)).getResultSet((String) getPrimaryKey());
			loadData(rs);
		}
		catch (FinderException e)
		{
			throw new DeletedException("Deleted by other user");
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

	@Override
	public int hashCode()
	{
		// Zero is used as the "not yet computed" marker, so a key that hashes to 0 is recomputed
		// on each call. The hash is cached from the first key seen and does not follow later key
		// changes.
		if (hashCode != 0)
			{
			return hashCode;
			}
		try
		{
			// Combines a fixed prefix, the database id and the key, so equal keys in different
			// databases hash differently.
			hashCode = getCacheKey().hashCode();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage());
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey()
	{
		return "-2001036433_" + dbd.getDBId() + "|" + userGroupId;
	}

	@Override
	public UserGroupAutDataBean getDataBean() throws Exception
	{
		return getDataBean(null);
	}

	@Override
	public UserGroupAutDataBean getUserGroupAutDataBean() throws Exception
	{
		return getDataBean(null);
	}

	private UserGroupAutDataBean getDataBean(UserGroupAutDataBean bean) throws Exception
	{
		if (bean == null)
			{
			bean = new UserGroupAutDataBean();
			}
		bean.setUserGroupId(getUserGroupId());
		bean.setAutMatchSource(getAutMatchSource());
		bean.setAutMenu(getAutMenu());
		bean.setAutButton(getAutButton());
		return bean;
	}

	@Override
	public boolean equals(Object object)
	{
		try
		{
			if (object == null)
			{
				return false;
			}
			if (!(object instanceof UserGroupAut_Impl))
			{
				return false;
			}
			UserGroupAut_Impl bo = (UserGroupAut_Impl) object;
			if (bo.getUserGroupId() == null)
				{
				if (this.getUserGroupId() != null)
					{
					return false;
					}
				}
			else if (!bo.getUserGroupId().equals(this.getUserGroupId()))
				{
				{
					return false;
				}
				}
			// Objects are equal only with the same key, the same concrete class and the same
			// database id.
			if (bo.getClass() != this.getClass())
				{
				return false;
				}
			if (bo.getDBId() == this.getDBId())
				{
				return true;
				}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage());
		}
		return false;
	}

	@Override
	public void update(UserGroupAutDataBean bean) throws Exception
	{
		set(bean);
	}

	public void set(UserGroupAutDataBean bean) throws Exception
	{
		// preSet() must run before holdUpdate is set so the image and provider check happen once
		// for the whole bean; the sub setters then only mark the object dirty, and the single
		// autoUpdate() after the finally writes all four fields in one statement.
		preSet(); // Record the current state before the setters run
		boolean pre = holdUpdate; // Exception handling, remember pre state
		try
		{
			holdUpdate = true; // Do not update when sub setters are called
			setUserGroupId(bean.getUserGroupId());
			setAutMatchSource(bean.getAutMatchSource());
			setAutMenu(bean.getAutMenu());
			setAutButton(bean.getAutButton());
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			holdUpdate = pre; // Set old flag state
		}
		autoUpdate();
	}

	public void save() throws Exception
	{
		if (deleted)
			{
			throw new InvalidStateException(-1, "UserGroupAut is deleted!");
			}
		// An unstored object is inserted regardless of dirty; a stored one is updated only when
		// dirty.
		if (!stored)
		{
			insert();
		}
		else if (dirty)
		{
			update();
		}
		updateDefered = false;
	}

	private void update() throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			{
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
			}
		else
			{
			dbc = provider.getConnection();
			}
		DBImage image = currentDBImage;
		// The cached statement key encodes which old values are null, e.g. "...save101" when only
		// AutMenu was null, because each null pattern needs its own SQL with IS NULL instead of "=
		// ?".
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.UserGroupAut.save");
		key.append(image.autMatchSource == null ? "0" : "1");
		key.append(image.autMenu == null ? "0" : "1");
		key.append(image.autButton == null ? "0" : "1");
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
			{
				prep = dbc.getPreparedStatement(key.toString(),
								" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " //
												+ pmd.getFieldName("UserGroupId", provider) + " = ? , " //
												+ pmd.getFieldName("AutMatchSource", provider) + " = ? , " //
												+ pmd.getFieldName("AutMenu", provider) + " = ? , " //
												+ pmd.getFieldName("AutButton", provider) + " = ?  WHERE "
												+ pmd.getFieldName("UserGroupId", provider) + " = ?  AND  "
												+ pmd.getFieldName("AutMatchSource", provider) + (image.autMatchSource == null ? " IS NULL" : " = ?")
												+ " AND  " //
												+ pmd.getFieldName("AutMenu", provider) + (image.autMenu == null ? " IS NULL" : " = ?")
												+ " AND  " //
												+ pmd.getFieldName("AutButton", provider) + (image.autButton == null ? " IS NULL" : " = ?"));
			}
			int parmIndex = 1;
			prep.setObject(parmIndex++, userGroupId, mapping.getJDBCTypeFor("String"));
			if (autMatchSource == null)
				{
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
				}
			else
				{
				prep.setObject(parmIndex++, autMatchSource, mapping.getJDBCTypeFor("byte[]"));
				}
			if (autMenu == null)
				{
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
				}
			else
				{
				prep.setObject(parmIndex++, autMenu, mapping.getJDBCTypeFor("byte[]"));
				}
			if (autButton == null)
				{
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
				}
			else
				{
				prep.setObject(parmIndex++, autButton, mapping.getJDBCTypeFor("byte[]"));
				}
			// Old-image parameters follow the four SET values; a null old value gets no parameter
			// because its clause reads IS NULL, so the parameter count ranges from 5 to 8.
			prep.setObject(parmIndex++, image.userGroupId, mapping.getJDBCTypeFor("String"));
			if (image.autMatchSource != null)
				{
				prep.setObject(parmIndex++, image.autMatchSource, mapping.getJDBCTypeFor("byte[]"));
				}
			if (image.autMenu != null)
				{
				prep.setObject(parmIndex++, image.autMenu, mapping.getJDBCTypeFor("byte[]"));
				}
			if (image.autButton != null)
				{
				prep.setObject(parmIndex++, image.autButton, mapping.getJDBCTypeFor("byte[]"));
				}
			// Optimistic concurrency: the WHERE clause matches the row as last read or written, so
			// zero rows updated means another writer changed or deleted it since; the in-memory
			// fields are rolled back to the transaction image before the exception is raised.
			int n = prep.executeUpdate();
			if (n == 0)
			{
				rollback(true);
				throw new UpdateException("UserGroupAut modified by other user!", this);
			}
			updateDBImage();
			dirty = false;
			stored = true;
			// Listener registration comes after a successful write, so a failed statement leaves
			// the object out of the transaction.
			if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
			{
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
			}
		}
		catch (Exception e)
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

	private void insert() throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			{
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
			}
		else
			{
			dbc = provider.getConnection();
			}
		// Set before the insert runs so that calls made during the insert see the object as
		// stored; it is reset to false on any failure.
		stored = true;
		try
		{
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.UserGroupAut.insert");
			if (prep == null)
			{
				prep = dbc.getPreparedStatement("nl.quarara.matching.db.UserGroupAut.insert",
								"INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
												+ pmd.getFieldName("UserGroupId", provider) + ", "
												+ pmd.getFieldName("AutMatchSource", provider) + ", "
												+ pmd.getFieldName("AutMenu", provider) + ", "
												+ pmd.getFieldName("AutButton", provider)
												+ ") VALUES (?,?,?,?)");
			}
			prep.setObject(1, userGroupId, mapping.getJDBCTypeFor("String"));
			if (autMatchSource == null)
				{
				prep.setNull(2, mapping.getJDBCTypeFor("byte[]"));
				}
			else
				{
				prep.setObject(2, autMatchSource, mapping.getJDBCTypeFor("byte[]"));
				}
			if (autMenu == null)
				{
				prep.setNull(3, mapping.getJDBCTypeFor("byte[]"));
				}
			else
				{
				prep.setObject(3, autMenu, mapping.getJDBCTypeFor("byte[]"));
				}
			if (autButton == null)
				{
				prep.setNull(4, mapping.getJDBCTypeFor("byte[]"));
				}
			else
				{
				prep.setObject(4, autButton, mapping.getJDBCTypeFor("byte[]"));
				}
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only successfully inserted objects enter the persistence manager cache; rollback
			// removes them again if they end unstored.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
			{
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
			}
		}
		catch (CreateException e)
		{
			stored = false;
			throw e;
		}
		catch (Exception e)
		{
			stored = false;
			Log.error(e.getMessage());
			throw e;
		}
		finally
		{
			provider.returnConnection(dbc);
		}
	}

	/** Call this method from all persistent setters of this object to let the JSQL framework store the current values for
	 * transaction rollback. */
	public void preSet() throws Exception
	{
		if (underConstruction)
			{
			return;
			}
		validateProvider();
		// The DB image is captured lazily on the first change after loading, so it holds the
		// values read from the database before any setter overwrote the fields.
		if (currentDBImage == null && stored)
			{
			updateDBImage();
			}
		dirty = true;
	}

	private void validateProvider() throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction)
		{
			// Changes are refused while a transaction provider is set but inactive, because the
			// rollback image could not be used.
			if (!((AtomicDBTransaction) provider).isActive())
				{
				throw new Exception(
								"Current transaction set but not active! Start transaction before modifying BusinessObjects!");
				}
		}
	}

	/** Called when this object is set must participate in atomic transaction.
	 *  This method stores the current values for possible transaction rollback.
	 */
	protected void updateTransactionImage() throws Exception
	{
		updateTransactionImage(false);
	}

	/** Copies the current DB image into the transaction image when running in an atomic transaction.
	 *  If forse is true, an existing transaction image is overwritten as well.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		// Without force, the first image in a transaction is kept, so rollback returns to the
		// state at transaction start; commit() forces a refresh to the committed state.
		if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction)
		{
			if (transactionImage == null)
			{
				transactionImage = new TransactionImage();
			}
			if (transactionImage.dbImage == null)
			{
				transactionImage.dbImage = new DBImage();
			}
			transactionImage.dbImage.userGroupId = currentDBImage.userGroupId;
			transactionImage.dbImage.autMatchSource = currentDBImage.autMatchSource;
			transactionImage.dbImage.autMenu = currentDBImage.autMenu;
			transactionImage.dbImage.autButton = currentDBImage.autButton;
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	public void rollback(boolean includeBOFields) throws Exception
	{
		if (relationalCache != null)
		{
			relationalCache.clear();
		}
		updateDefered = false;
		if (transactionImage == null)
			{
			return;
			} // Nothing to roll back
		// The DB image is always reset so the next optimistic update matches the pre-transaction
		// row; the object's own fields are reset only when includeBOFields is true.
		currentDBImage.userGroupId = transactionImage.dbImage.userGroupId;
		currentDBImage.autMatchSource = transactionImage.dbImage.autMatchSource;
		currentDBImage.autMenu = transactionImage.dbImage.autMenu;
		currentDBImage.autButton = transactionImage.dbImage.autButton;
		if (includeBOFields)
		{
			userGroupId = transactionImage.dbImage.userGroupId;
			autMatchSource = transactionImage.dbImage.autMatchSource;
			autMenu = transactionImage.dbImage.autMenu;
			autButton = transactionImage.dbImage.autButton;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object whose insert was rolled back is dropped from the cache, as the row no longer
		// exists.
		if (!stored)
			{
			DBPersistenceManager.removeFromCache(this);
			}
	}

	public void commit() throws Exception
	{
		// Committed deletions leave the cache; otherwise the committed state becomes the new
		// rollback image.
		if (deleted)
		{
			DBPersistenceManager.removeFromCache(this);
		}
		else
		{
			updateTransactionImage(true);
		}
		participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}

	@Override
	public boolean isDeleted()
	{
		return deleted;
	}

	public int getDBId()
	{
		return dbd.getDBId();
	}

	@Override
	public DBData getDBData()
	{
		return dbd;
	}

	/**
	 *  Called from autoUpdate().
	 *  If the flag deferUpdates is true it will log the current object as defered for atomic update.
	 *  Returns true when the update is defered.
	 */
	protected boolean deferUpdate() throws Exception
	{
		if (!deferUpdates)
			{
			return false;
			}
		// Registers with the transaction only once; outside an atomic transaction nothing is
		// deferred and false is returned.
		if (!updateDefered)
		{
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction)
			{
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	/**
	 * Check if object relation is cached.
	 * Invoke getCachedRelationObject( String relation ) for cached object
	 */
	protected boolean isCachedRelation(String relation)
	{
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * Add an object to the relational cache of this object.
	 */
	public Object addCachedRelationObject(String relation, Object object)
	{
		if (!cacheRelations)
			{
			return object;
			}
		if (relationalCache == null)
			{
			relationalCache = new HashMap<String, Object>();
			}
		// Lists are fixated before caching so later changes to the source list do not alter the
		// cached relation.
		if (object instanceof ArrayListImpl)
			{
			((ArrayListImpl) object).fixate(); // To be nice, fixate list relations
			}
		relationalCache.put(relation, object);
		return object;
	}

	/**
	 * Get a cached object stored using addCachedRelationObject( String relation, Object object ).
	 * Deleted objects are not returned; lists are returned as a copy without deleted objects.
	 */
	protected Object getCachedRelationObject(String relation)
	{
		if (relationalCache == null)
			{
			return null;
			}
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			{
			return (((BusinessObject_Impl) o).isDeleted() ? null : o);  // Object may be deleted
			}
		if (o instanceof ArrayListImpl)
		{
			// Works on a copy so removing deleted entries never changes the cached list; the index
			// is stepped back after each removal to avoid skipping the next entry.
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();  // For all relational operations work with a fixated copy
			for (int x = 0; x < list.size(); x++)
			{
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					{
					list.remove(x--);
					}
			}
			return list;
		}
		return o;
	}

	/**
	 * Remove the cached relational object on the return of this method the relation is not in this objects cache any more.
	 */
	public void clearCachedRelation(String relation)
	{
		if (relationalCache != null)
			{
			relationalCache.remove(relation);
			}
	}

	/**
	 * Snapshot of the column values as last written or read, used for the optimistic WHERE clause.
	 */
	private static final class DBImage implements Serializable
	{
		private String userGroupId;
		private byte[] autMatchSource;
		private byte[] autMenu;
		private byte[] autButton;
	}

	/**
	 * Rollback state for an atomic transaction: the DB image plus the stored and deleted flags.
	 */
	private static final class TransactionImage implements Serializable
	{
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
