/*
 * Holds one RouteLocatie row in memory and writes changes back as each setter runs, unless
 * construction is in progress, updates are held, or the update is deferred to the transaction.
 * Each setter goes through preSet, which records the key as currently stored in the database, then
 * through autoUpdate, which calls save; save chooses insert or update. currentDBImage keeps the
 * stored key values for the UPDATE's WHERE clause, so key fields themselves can be changed.
 * transactionImage keeps the state as of the transaction start, which commit and rollback use as
 * an AtomicDBTransaction listener.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.RouteLocatie;
import nl.braravel.billing.db.RouteLocatieDataBean;
import nl.braravel.billing.db.RouteLocatiePK;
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

import org.w3c.dom.DOMImplementation;

public class RouteLocatie_Impl implements RouteLocatie, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "billing";
	private static final PersistenceMetaData pmd = PersistenceMetaDataRouteLocatie.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object is registered with the transaction as deferred. assureStorage then
	 * skips storing, and save, commit and rollback clear it.
	 */
	protected boolean updateDefered;
	/**
	 * Set by set(bean) so that each individual setter does not write to the database.
	 */
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can fill fields without
	 * database writes.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Zero means not yet computed; see hashCode().
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * Key values and stored/deleted flags as of the start of the transaction, restored by
	 * rollback. It is only created when the provider is an AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as currently stored in the database, used in the UPDATE's WHERE clause. Null
	 * until first needed.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: DataOmgeving
	protected String dataOmgeving;
	// Fieldname: RouteCode
	protected String routeCode;
	// Fieldname: Gebruiksgroep
	protected String gebruiksgroep;
	// Fieldname: VolgnummerRoute
	protected int volgnummerRoute;
	// Fieldname: Locatie
	protected String locatie;
	// Fieldname: BedragVanaf
	protected BigDecimal bedragVanaf;

	// Constructor for business logic
	protected RouteLocatie_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected RouteLocatie_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected RouteLocatie_Impl(DBData _dbd, String _dataOmgeving, String _routeCode, String _gebruiksgroep, int _volgnummerRoute) throws Exception {
		// The setters below call their getters, which call assureStorage. Because
		// underConstruction is true, autoUpdate returns early and nothing is inserted yet.
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setDataOmgeving(_dataOmgeving);
			this.setRouteCode(_routeCode);
			this.setGebruiksgroep(_gebruiksgroep);
			this.setVolgnummerRoute(_volgnummerRoute);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected RouteLocatie_Impl(DBData _dbd, RouteLocatieDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of the data bean is rejected as well.
		if (!bean.getClass().getName().equals("nl.braravel.billing.db.RouteLocatieDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate RouteLocatie with " + bean.getClass().getName()
					+ "!! Use nl.braravel.billing.db.RouteLocatieDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setRouteCode(bean.getRouteCode());
			this.setGebruiksgroep(bean.getGebruiksgroep());
			this.setVolgnummerRoute(bean.getVolgnummerRoute());
			this.setLocatie(bean.getLocatie());
			this.setBedragVanaf(bean.getBedragVanaf());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public RouteLocatie_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// A row read from the database is already stored, so no insert follows.
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Fields are reset to defaults first, then overwritten from the columns named by the metadata.
	 * The DB image is dropped and rebuilt only inside a transaction. Otherwise preSet rebuilds it
	 * lazily before the next change.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		dataOmgeving = (rs.getString(pmd.getFieldName("DataOmgeving", provider)));
		routeCode = (rs.getString(pmd.getFieldName("RouteCode", provider)));
		gebruiksgroep = (rs.getString(pmd.getFieldName("Gebruiksgroep", provider)));
		volgnummerRoute = (rs.getInt(pmd.getFieldName("VolgnummerRoute", provider)));
		locatie = (rs.getString(pmd.getFieldName("Locatie", provider)));
		bedragVanaf = (rs.getBigDecimal(pmd.getFieldName("BedragVanaf", provider)));
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null-safe trim: null stays null.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this RouteLocatie
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built through the getters, so calling this on an unstored object first stores it through
		// assureStorage.
		RouteLocatiePK key = new RouteLocatiePK();
		key.setDataOmgeving(this.getDataOmgeving());
		key.setRouteCode(this.getRouteCode());
		key.setGebruiksgroep(this.getGebruiksgroep());
		key.setVolgnummerRoute(this.getVolgnummerRoute());
		return key;
	}

	/**
	 * Returns the value of the DataOmgeving field.
	 * 
	 * @return the value
	 */
	public String getDataOmgeving() throws Exception {
		// Key getters call assureStorage, so reading a key of a new, unstored object triggers its
		// insert or deferral. Values are trimmed on read, even though the setters store the given
		// text untrimmed.
		assureStorage();
		return trim(dataOmgeving);
	}

	/**
	 * Returns the value of the RouteCode field.
	 * 
	 * @return the value
	 */
	public String getRouteCode() throws Exception {
		assureStorage();
		return trim(routeCode);
	}

	/**
	 * Returns the value of the Gebruiksgroep field.
	 * 
	 * @return the value
	 */
	public String getGebruiksgroep() throws Exception {
		assureStorage();
		return trim(gebruiksgroep);
	}

	/**
	 * Returns the value of the VolgnummerRoute field.
	 * 
	 * @return the value
	 */
	public int getVolgnummerRoute() throws Exception {
		assureStorage();
		return (volgnummerRoute);
	}

	/**
	 * Returns the value of the Locatie field.
	 * 
	 * @return the value
	 */
	public String getLocatie() throws Exception {
		// Non-key getters return the field without calling assureStorage.
		return trim(locatie);
	}

	/**
	 * Returns the value of the BedragVanaf field.
	 * 
	 * @return the value
	 */
	public BigDecimal getBedragVanaf() throws Exception {
		return (bedragVanaf);
	}

	/**
	 * Sets the value of the DataOmgeving field.
	 */
	public void setDataOmgeving(String _dataOmgeving) throws Exception {
		// Null is stored as "". The comparison uses the trimmed current value, so with "AB"
		// stored, setDataOmgeving("AB ") still counts as a change.
		if (_dataOmgeving == null)
			_dataOmgeving = "";
		if (_dataOmgeving.equals(getDataOmgeving()))
			return;
		preSet();
		dataOmgeving = _dataOmgeving;
		autoUpdate();
	}

	/**
	 * Sets the value of the RouteCode field.
	 */
	public void setRouteCode(String _routeCode) throws Exception {
		if (_routeCode == null)
			_routeCode = "";
		if (_routeCode.equals(getRouteCode()))
			return;
		preSet();
		routeCode = _routeCode;
		autoUpdate();
	}

	/**
	 * Sets the value of the Gebruiksgroep field.
	 */
	public void setGebruiksgroep(String _gebruiksgroep) throws Exception {
		if (_gebruiksgroep == null)
			_gebruiksgroep = "";
		if (_gebruiksgroep.equals(getGebruiksgroep()))
			return;
		preSet();
		gebruiksgroep = _gebruiksgroep;
		autoUpdate();
	}

	/**
	 * Sets the value of the VolgnummerRoute field.
	 */
	public void setVolgnummerRoute(int _volgnummerRoute) throws Exception {
		// The getter call also runs assureStorage, as in the other key setters.
		if (_volgnummerRoute == getVolgnummerRoute())
			return;
		preSet();
		volgnummerRoute = _volgnummerRoute;
		autoUpdate();
	}

	/**
	 * Sets the value of the Locatie field.
	 */
	public void setLocatie(String _locatie) throws Exception {
		if (_locatie == null)
			_locatie = "";
		if (_locatie.equals(getLocatie()))
			return;
		preSet();
		locatie = _locatie;
		autoUpdate();
	}

	/**
	 * Sets the value of the BedragVanaf field.
	 */
	public void setBedragVanaf(BigDecimal _bedragVanaf) throws Exception {
		// Null becomes 0.00 at scale 2. BigDecimal.equals also compares scale, so setting 1.5 over
		// a stored 1.50 counts as a change and is written.
		if (_bedragVanaf == null)
			_bedragVanaf = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
		if (_bedragVanaf.equals(getBedragVanaf()))
			return;
		preSet();
		bedragVanaf = _bedragVanaf;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Defaults match the setters' null replacements: empty strings, zero and 0.00.
		dataOmgeving = ("");
		routeCode = ("");
		gebruiksgroep = ("");
		volgnummerRoute = (0);
		locatie = ("");
		bedragVanaf = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);

	}

	/**
	 * Copies only the four key fields, since only they appear in the UPDATE's WHERE clause. It
	 * then lets updateTransactionImage take its first snapshot if none exists.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.dataOmgeving = dataOmgeving;
		currentDBImage.routeCode = routeCode;
		currentDBImage.gebruiksgroep = gebruiksgroep;
		currentDBImage.volgnummerRoute = volgnummerRoute;
		updateTransactionImage();
	}

	/**
	 * Marks the object dirty. Saves now unless the update was deferred to the transaction or
	 * updates are held. A deleted object cannot be changed.
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("RouteLocatie is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * Runs autoUpdate only for an object that is neither stored nor deferred. holdUpdate is
	 * cleared for that call so a pending insert goes ahead even inside set(bean), then restored.
	 */
	public void assureStorage() throws Exception {
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		if (deleted)
			return;
		// Before deleting, a stored object inside a transaction snapshots its images and registers
		// as a listener, so rollback can restore its stored and not-deleted state. Update deferral
		// is cancelled.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			RouteLocatieManager_Impl mgr = (RouteLocatieManager_Impl) RouteLocatieManager_Impl.getInstance(dbd);
			// The key comes from getPrimaryKey; because the object is stored, the getters'
			// assureStorage calls do nothing here.
			mgr.removeByPrimaryKey((RouteLocatiePK) this.getPrimaryKey());
		}
		// An object that was never stored is only flagged as deleted; no SQL runs.
		deleted = true;
	}

	/**
	 * Pending changes are saved first so they are not lost, then the relational cache is dropped
	 * and the fields are reloaded from the row under the current key. A missing row is reported as
	 * DeletedException.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			RouteLocatieManager_Impl famHome = (RouteLocatieManager_Impl) RouteLocatieManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((RouteLocatiePK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}

	}

	/**
	 * Computed once from getCacheKey and kept. Checked exceptions are wrapped because hashCode
	 * cannot declare them.
	 */
	public int hashCode() {
		if (hashCode == 0) {
			try {
				hashCode = getCacheKey().hashCode();
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		}
		return hashCode;
	}

	/**
	 * The text that the cache keys this object by, the same text that the manager looks it up with.
	 */
	public String getCacheKey() {
		// Trimmed key values keep this in step with the keys the manager builds from the PK and
		// from result rows.
		return "1194390082_" + dbd.getDBId() + "|" + trim(dataOmgeving) + "|" + trim(routeCode) + "|" + trim(gebruiksgroep) + "|" + volgnummerRoute;
	}

	public RouteLocatieDataBean getDataBean() throws Exception {
		return getDataBean((RouteLocatieDataBean) null);
	}

	public RouteLocatieDataBean getRouteLocatieDataBean() throws Exception {
		return getDataBean((RouteLocatieDataBean) null);
	}

	/**
	 * Copies every field through the getters into a new bean, so the key values come out trimmed.
	 */
	private RouteLocatieDataBean getDataBean(RouteLocatieDataBean bean) throws Exception {
		if (bean == null)
			bean = new RouteLocatieDataBean();
		bean.setDataOmgeving(this.getDataOmgeving());
		bean.setRouteCode(this.getRouteCode());
		bean.setGebruiksgroep(this.getGebruiksgroep());
		bean.setVolgnummerRoute(this.getVolgnummerRoute());
		bean.setLocatie(this.getLocatie());
		bean.setBedragVanaf(this.getBedragVanaf());

		return bean;
	}

	/**
	 * Compares two PO's. They are considered equal if all primary key values are equal !
	 * 
	 * @param object
	 *            Object to compare
	 * 
	 * @return The outcome of the comparison
	 */

	public boolean equals(Object object) {
		// Equal when the other object is a RouteLocatie_Impl with the same trimmed key values, the
		// same runtime class and the same database id. Getter exceptions become RuntimeException
		// because equals cannot throw checked ones.
		try {
			if (object == null || !(object instanceof RouteLocatie_Impl))
				return (false);
			RouteLocatie_Impl bo = (RouteLocatie_Impl) object;

			if (bo.getDataOmgeving() == null) {
				if (this.getDataOmgeving() != null)
					return (false);
			} else {
				if (!bo.getDataOmgeving().equals(this.getDataOmgeving()))
					return (false);
			}
			if (bo.getRouteCode() == null) {
				if (this.getRouteCode() != null)
					return (false);
			} else {
				if (!bo.getRouteCode().equals(this.getRouteCode()))
					return (false);
			}
			if (bo.getGebruiksgroep() == null) {
				if (this.getGebruiksgroep() != null)
					return (false);
			} else {
				if (!bo.getGebruiksgroep().equals(this.getGebruiksgroep()))
					return (false);
			}
			if (bo.getVolgnummerRoute() != this.getVolgnummerRoute())
				return (false);

			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(RouteLocatieDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(RouteLocatieDataBean bean) throws Exception {
		// preSet runs once up front. holdUpdate is then kept true so the six setters change only
		// memory, and a single autoUpdate afterwards performs one save for all of them.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setRouteCode(bean.getRouteCode());
			this.setGebruiksgroep(bean.getGebruiksgroep());
			this.setVolgnummerRoute(bean.getVolgnummerRoute());
			this.setLocatie(bean.getLocatie());
			this.setBedragVanaf(bean.getBedragVanaf());
		} catch (Exception e) {
			throw e;
		} finally {
			// The previous holdUpdate is restored even when a setter throws, so an outer set call
			// keeps its own hold.
			holdUpdate = pre;
		}
		autoUpdate();
	}

	/**
	 * An unstored object is inserted and a stored, dirty one is updated; a stored, clean one needs
	 * no SQL. A deleted object throws InvalidStateException.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "RouteLocatie is deleted!");
		
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		updateDefered = false;
	}

	/**
	 * Writes all six fields and finds the row by the key held in currentDBImage. For example,
	 * after routeCode changes from "R1" to "R2", the WHERE clause still uses "R1" and the SET
	 * clause writes "R2".
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.billing.db.RouteLocatie.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ? , "
										+ pmd.getFieldName("RouteCode", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroep", provider) + " = ? , "
										+ pmd.getFieldName("VolgnummerRoute", provider) + " = ? , "
										+ pmd.getFieldName("Locatie", provider) + " = ? , "
										+ pmd.getFieldName("BedragVanaf", provider) + " = ?  WHERE "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ?  AND  "
										+ pmd.getFieldName("RouteCode", provider) + " = ?  AND  "
										+ pmd.getFieldName("Gebruiksgroep", provider) + " = ?  AND  "
										+ pmd.getFieldName("VolgnummerRoute", provider) + " = ? ");

			int parmIndex = 1;

			prep.setObject(parmIndex++, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.routeCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.volgnummerRoute), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.locatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.bedragVanaf, mapping.getJDBCTypeFor("BigDecimal"));

			prep.setObject(parmIndex++, image.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.routeCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(image.volgnummerRoute), mapping.getJDBCTypeFor("int"));

			// No matching row means the stored key differs from what this object last saw.
			// rollback(true) restores the images and key fields from the transaction snapshot
			// before UpdateException is thrown.
			int n = prep.executeUpdate();
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("RouteLocatie modified by other user!", this);
			}
			
			// The written key becomes the new database image, so the next UPDATE finds the row
			// under its new key.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The first successful write inside a transaction registers this object, so the
			// transaction later calls commit or rollback on it.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// The image is filled before the insert, so preSet and rollback have a key snapshot from
		// the first write on.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// stored is set before the statement runs. Both catch blocks set it back to false, so a
		// failed insert is retried by the next save.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.RouteLocatie.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.billing.db.RouteLocatie.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("DataOmgeving", provider) + ", "
						+ pmd.getFieldName("RouteCode", provider) + ", "
						+ pmd.getFieldName("Gebruiksgroep", provider) + ", "
						+ pmd.getFieldName("VolgnummerRoute", provider) + ", "
						+ pmd.getFieldName("Locatie", provider) + ", "
						+ pmd.getFieldName("BedragVanaf", provider)
						+ ") VALUES (?,?,?,?,?,?)");
			}

			prep.setObject(1, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.routeCode, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Integer(this.volgnummerRoute), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, this.locatie, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.bedragVanaf, mapping.getJDBCTypeFor("BigDecimal"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// A newly inserted object enters the shared cache, where keyed lookups and
			// getBusinessObject will return this instance.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			stored = false;
			throw e;
		} catch (Exception e) {
			stored = false;
			Log.error(e.getMessage()); 
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	/**
	 * Called before each field change. Inside a transaction, the transaction must be active. For a
	 * stored object, the key is captured into currentDBImage before the change, so the UPDATE can
	 * still find the row by its old key.
	 */
	public void preSet() throws Exception {
		if (underConstruction)
			return;
		validateProvider();
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Only acts for an AtomicDBTransaction. Without force, the snapshot is taken once, at the
	 * first write of the transaction. commit forces a new snapshot so a later rollback returns to
	 * the committed state. currentDBImage must be non-null.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.dataOmgeving = currentDBImage.dataOmgeving;
				transactionImage.dbImage.routeCode = currentDBImage.routeCode;
				transactionImage.dbImage.gebruiksgroep = currentDBImage.gebruiksgroep;
				transactionImage.dbImage.volgnummerRoute = currentDBImage.volgnummerRoute;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Clears the relational cache and cancels deferral in every case; it stops there when no
	 * transaction snapshot exists. Only the four key fields are restored into the object fields,
	 * and only when includeBOFields is set. An object that was not stored at the snapshot leaves
	 * the cache.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.dataOmgeving = transactionImage.dbImage.dataOmgeving;
		currentDBImage.routeCode = transactionImage.dbImage.routeCode;
		currentDBImage.gebruiksgroep = transactionImage.dbImage.gebruiksgroep;
		currentDBImage.volgnummerRoute = transactionImage.dbImage.volgnummerRoute;

		if (includeBOFields) {
			this.dataOmgeving = transactionImage.dbImage.dataOmgeving;
			this.routeCode = transactionImage.dbImage.routeCode;
			this.gebruiksgroep = transactionImage.dbImage.gebruiksgroep;
			this.volgnummerRoute = transactionImage.dbImage.volgnummerRoute;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object leaves the cache. Otherwise the current state becomes the new rollback
	 * point.
	 */
	public void commit() throws Exception {
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		participatingInTransaction = false;
		updateDefered = false;
	}

	public PersistenceMetaData getPersistenceMetaData() {
		return (pmd);
	}

	public boolean isDeleted() {
		return deleted;
	}

	public int getDBId() {
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * Only defers when deferral is configured and the provider is an AtomicDBTransaction.
	 * Registration happens once; later calls just report true.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	/**
	 * Returns the object whether or not it is cached, so callers can use the result either way. A
	 * list is fixed before storage.
	 */
	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		// Deleted objects are filtered out. A single deleted object yields null. For lists, a copy
		// is filtered, and x-- after each removal rechecks the same index: for [a, deleted b, c],
		// b is removed at index 1, and c, now at index 1, is checked next.
		Object o = relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++) {
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			}
			return list;
		} else
			return o;
	}

	public void clearCachedRelation(String relation) {
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Key values as they are in the database. Only the key is kept, because the WHERE clause only
	 * needs the key.
	 */
	private static final class DBImage implements Serializable {
		private String dataOmgeving;
		private String routeCode;
		private String gebruiksgroep;
		private int volgnummerRoute;
	}

	/**
	 * Snapshot taken at the start of a transaction: the key image plus the stored and deleted
	 * flags, which rollback restores.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
