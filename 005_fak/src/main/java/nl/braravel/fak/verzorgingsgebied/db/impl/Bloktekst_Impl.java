/*
 * Holds one row of a table, keyed by the text column blokcode, in memory and writes each change
 * back through JDBC. A setter that changes a value first calls preSet, which checks the
 * transaction and records the key last written in currentDBImage. The setter then assigns the
 * field and calls autoUpdate, which saves at once, leaves the write to an AtomicDBTransaction
 * through deferUpdate, or holds it while set copies a whole bean. save picks insert for an
 * unstored object and update otherwise. update finds the row by the recorded key, so a changed
 * blokcode is written as well. Under a transaction the object registers as listener, and commit
 * and rollback move or restore the snapshot kept in transactionImage.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.Bloktekst;
import nl.braravel.fak.verzorgingsgebied.db.BloktekstDataBean;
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

public class Bloktekst_Impl implements Bloktekst, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Name the no-argument constructor passes to DBData.getDefaultDBData to pick the default
	 * persistence settings.
	 */
	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * Turns the logical column names used below, such as tim_Werkstation, into the real table and
	 * column names for a given ConnectionProvider; every SQL string in this class is built through
	 * it.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataBloktekst.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * When false, addCachedRelationObject stores nothing, so relationalCache stays null and
	 * getCachedRelationObject finds nothing.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once when the class loads; when true, deferUpdate hands writes to an active
	 * AtomicDBTransaction instead of saving at once.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * Set while the object is queued with the transaction for a later write; save, commit and
	 * rollback clear it, and assureStorage does not insert while it is set.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * True while a constructor copies values in; preSet and autoUpdate then return at once, so no
	 * SQL runs and dirty is not set.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Zero means not yet computed; hashCode() fills it from getCacheKey on first use and keeps
	 * that value afterwards.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * State recorded when the object first takes part in an AtomicDBTransaction and again at each
	 * commit; rollback restores from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key of the row as last loaded or written; update uses it in its WHERE clause, so it trails a
	 * changed blokcode until the UPDATE succeeds.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: TxtblokVolgnummer
	protected int txtblokVolgnummer;
	// Fieldname: TimWerkstation
	protected String timWerkstation;
	// Fieldname: TimDatum
	protected int timDatum;
	// Fieldname: Bouwsteencode
	protected String bouwsteencode;
	// Fieldname: Blokcode
	protected String blokcode;
	// Fieldname: TimTijd
	protected int timTijd;
	// Fieldname: TimGebruiker
	protected String timGebruiker;

	// Constructor for business logic
	protected Bloktekst_Impl() throws Exception {
		// Uses the default DBData for APPLICATION.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected Bloktekst_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Fields get their defaults (0 and empty text) and stored stays false, so the first
		// effective setter or getBlokcode inserts the row.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected Bloktekst_Impl(DBData _dbd, String _blokcode) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// With underConstruction set, setBlokcode only assigns the field, and the
			// assureStorage inside getBlokcode also ends early in autoUpdate, so no row is
			// inserted here.
			underConstruction = true;
			this.setBlokcode(_blokcode);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected Bloktekst_Impl(DBData _dbd, BloktekstDataBean bean) throws Exception {
		dbd = _dbd;

		// Matches the exact class name, so even a subclass of the data bean is rejected with
		// IllegalArgumentException.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.BloktekstDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate Bloktekst with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.BloktekstDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setTxtblokVolgnummer(bean.getTxtblokVolgnummer());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setTimDatum(bean.getTimDatum());
			this.setBouwsteencode(bean.getBouwsteencode());
			this.setBlokcode(bean.getBlokcode());
			this.setTimTijd(bean.getTimTijd());
			this.setTimGebruiker(bean.getTimGebruiker());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public Bloktekst_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		// Marked stored after loading because the row already exists; no DB image is taken until
		// the first change reaches preSet.
		this.loadData(rs);
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Every field is reset and then overwritten from the current row, so rs must already be
		// positioned on a row.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		txtblokVolgnummer = (rs.getInt(pmd.getFieldName("txtblokVolgnummer", provider)));
		timWerkstation = (rs.getString(pmd.getFieldName("tim_Werkstation", provider)));
		timDatum = (rs.getInt(pmd.getFieldName("tim_Datum", provider)));
		bouwsteencode = (rs.getString(pmd.getFieldName("bouwsteencode", provider)));
		blokcode = (rs.getString(pmd.getFieldName("blokcode", provider)));
		timTijd = (rs.getInt(pmd.getFieldName("tim_Tijd", provider)));
		timGebruiker = (rs.getString(pmd.getFieldName("tim_Gebruiker", provider)));
		// The old image is dropped; if a transaction snapshot exists, as during refreshData inside
		// a transaction, a new image of the loaded key is taken right away, and the snapshot
		// itself is left as it was.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Null-safe: null passes through unchanged, and anything else loses leading and trailing
		// whitespace.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		// Looked up for dbd on every call, so whether the provider is an AtomicDBTransaction is
		// decided per operation.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this Bloktekst
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through getBlokcode, so asking an unstored object for its key can insert it first.
		return getBlokcode();
	}

	/**
	 * Returns the value of the TxtblokVolgnummer field.
	 * 
	 * @return the value
	 */
	public int getTxtblokVolgnummer() throws Exception {
		return (txtblokVolgnummer);
	}

	/**
	 * Returns the value of the TimWerkstation field.
	 * 
	 * @return the value
	 */
	public String getTimWerkstation() throws Exception {
		// Only the returned value is trimmed; the field keeps any padding read from the database.
		return trim(timWerkstation);
	}

	/**
	 * Returns the value of the TimDatum field.
	 * 
	 * @return the value
	 */
	public int getTimDatum() throws Exception {
		return (timDatum);
	}

	/**
	 * Returns the value of the Bouwsteencode field.
	 * 
	 * @return the value
	 */
	public String getBouwsteencode() throws Exception {
		return trim(bouwsteencode);
	}

	/**
	 * Returns the value of the Blokcode field.
	 * 
	 * @return the value
	 */
	public String getBlokcode() throws Exception {
		// An unstored object that is not deferred is written through assureStorage before its key
		// is returned.
		assureStorage();
		return trim(blokcode);
	}

	/**
	 * Returns the value of the TimTijd field.
	 * 
	 * @return the value
	 */
	public int getTimTijd() throws Exception {
		return (timTijd);
	}

	/**
	 * Returns the value of the TimGebruiker field.
	 * 
	 * @return the value
	 */
	public String getTimGebruiker() throws Exception {
		return trim(timGebruiker);
	}

	/**
	 * Sets the value of the TxtblokVolgnummer field.
	 */
	public void setTxtblokVolgnummer(int _txtblokVolgnummer) throws Exception {
		// An unchanged value returns before preSet, so there is no transaction check and no write.
		if (_txtblokVolgnummer == getTxtblokVolgnummer())
			return;
		preSet();
		txtblokVolgnummer = _txtblokVolgnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimWerkstation field.
	 */
	public void setTimWerkstation(String _timWerkstation) throws Exception {
		// Null is stored as empty text. The comparison uses the trimmed getter: with "PC1  "
		// loaded, setting "PC1" counts as no change, but setting "PC1 " stores and writes the
		// untrimmed text.
		if (_timWerkstation == null)
			_timWerkstation = "";
		if (_timWerkstation.equals(getTimWerkstation()))
			return;
		preSet();
		timWerkstation = _timWerkstation;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimDatum field.
	 */
	public void setTimDatum(int _timDatum) throws Exception {
		if (_timDatum == getTimDatum())
			return;
		preSet();
		timDatum = _timDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the Bouwsteencode field.
	 */
	public void setBouwsteencode(String _bouwsteencode) throws Exception {
		if (_bouwsteencode == null)
			_bouwsteencode = "";
		if (_bouwsteencode.equals(getBouwsteencode()))
			return;
		preSet();
		bouwsteencode = _bouwsteencode;
		autoUpdate();
	}

	/**
	 * Sets the value of the Blokcode field.
	 */
	public void setBlokcode(String _blokcode) throws Exception {
		if (_blokcode == null)
			_blokcode = "";
		// For an unstored object, getBlokcode first inserts the row with the old key. Example: a
		// new object with key "" gets setBlokcode("A"); an INSERT with "" runs, then save runs an
		// UPDATE that sets "A" WHERE blokcode = "".
		if (_blokcode.equals(getBlokcode()))
			return;
		preSet();
		blokcode = _blokcode;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimTijd field.
	 */
	public void setTimTijd(int _timTijd) throws Exception {
		if (_timTijd == getTimTijd())
			return;
		preSet();
		timTijd = _timTijd;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimGebruiker field.
	 */
	public void setTimGebruiker(String _timGebruiker) throws Exception {
		if (_timGebruiker == null)
			_timGebruiker = "";
		if (_timGebruiker.equals(getTimGebruiker()))
			return;
		preSet();
		timGebruiker = _timGebruiker;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		txtblokVolgnummer = (0);
		timWerkstation = ("");
		timDatum = (0);
		bouwsteencode = ("");
		blokcode = ("");
		timTijd = (0);
		timGebruiker = ("");

	}

	protected void updateDBImage() throws Exception {
		// Created on first use; only the key is kept, because update needs nothing else to find
		// the row.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.blokcode = blokcode;
		// Also takes the first transaction snapshot; after that, only commit's forced call
		// refreshes it.
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// During construction nothing is written; a deleted object refuses any change.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("Bloktekst is deleted!");
		// dirty is set before the deferral check, so a save run later by the transaction still
		// issues the UPDATE.
		dirty = true;
		// When deferred, the transaction writes later; when held, set is copying a bean and calls
		// autoUpdate once at the end.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Forces the insert even while holdUpdate is set, for example in the middle of set, by
		// clearing the flag for this one call.
		if (!stored && !updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
			return;
		}
	}

	public void delete() throws Exception {
		// Repeated calls do nothing.
		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Before the row goes, the object joins the transaction and a snapshot is taken if
			// none exists, so a rollback can bring back stored = true and deleted = false.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			BloktekstManager_Impl mgr = (BloktekstManager_Impl) BloktekstManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getBlokcode());
		}
		// Set even for an object that was never stored; after this, every effective setter and
		// save throw InvalidStateException.
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are saved first so the reload does not silently discard them; this
		// throws if the object is deleted.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			BloktekstManager_Impl famHome = (BloktekstManager_Impl) BloktekstManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getBlokcode());
			loadData(rs);
		} catch (FinderException e) {
			// No row for the key means another user removed it.
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null) {
				try {
					// A failure to close is only logged, so it does not replace the outcome of the
					// load.
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}

	}

	public int hashCode() {
		// Computed from the cache key on first use, so two objects for the same row in the same
		// database hash alike.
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
		// Fixed prefix, database id and trimmed key. Example: DB id 3 and blokcode "AB " give
		// "2104371444_3|AB".
		return "2104371444_" + dbd.getDBId() + "|" + trim(blokcode);
	}

	public BloktekstDataBean getDataBean() throws Exception {
		// Both accessors fill a new bean; the getBlokcode call inside can insert an unstored
		// object.
		return getDataBean((BloktekstDataBean) null);
	}

	public BloktekstDataBean getBloktekstDataBean() throws Exception {
		return getDataBean((BloktekstDataBean) null);
	}

	private BloktekstDataBean getDataBean(BloktekstDataBean bean) throws Exception {
		if (bean == null)
			bean = new BloktekstDataBean();
		bean.setTxtblokVolgnummer(this.getTxtblokVolgnummer());
		bean.setTimWerkstation(this.getTimWerkstation());
		bean.setTimDatum(this.getTimDatum());
		bean.setBouwsteencode(this.getBouwsteencode());
		bean.setBlokcode(this.getBlokcode());
		bean.setTimTijd(this.getTimTijd());
		bean.setTimGebruiker(this.getTimGebruiker());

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
		try {
			// Objects are equal only when the key, the exact class and the database id all match,
			// checked in that order.
			if (object == null || !(object instanceof Bloktekst_Impl))
				return (false);
			Bloktekst_Impl bo = (Bloktekst_Impl) object;

			// Keys are compared through the trimmed getters, which can insert either object if it
			// is still unstored.
			if (bo.getBlokcode() == null) {
				if (this.getBlokcode() != null)
					return (false);
			} else {
				if (!bo.getBlokcode().equals(this.getBlokcode()))
					return (false);
			}

			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(BloktekstDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(BloktekstDataBean bean) throws Exception {
		// One transaction check and DB image snapshot happen before any field changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// The setters below only change fields; setBlokcode's assureStorage still clears the
			// hold for an unstored object and inserts it partway through the copy.
			holdUpdate = true;
			this.setTxtblokVolgnummer(bean.getTxtblokVolgnummer());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setTimDatum(bean.getTimDatum());
			this.setBouwsteencode(bean.getBouwsteencode());
			this.setBlokcode(bean.getBlokcode());
			this.setTimTijd(bean.getTimTijd());
			this.setTimGebruiker(bean.getTimGebruiker());
		} catch (Exception e) {
			throw e;
		} finally {
			// Restored in finally, so a failing setter does not leave later changes held.
			holdUpdate = pre;
		}
		// One save writes every copied field in a single statement.
		autoUpdate();
	}

	public void save() throws Exception {
		// A stored object that is not dirty issues no SQL.
		if (deleted)
			throw new InvalidStateException(-1, "Bloktekst is deleted!");
		
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		updateDefered = false;
	}

	private void update() throws Exception {
		// Inside an AtomicDBTransaction the connection comes from the transaction, which is given
		// this object.
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		// Each connection caches the prepared statement under this key, so the SQL text is built
		// only the first time.
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.Bloktekst.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("txtblokVolgnummer", provider) + " = ? , "
										+ pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
										+ pmd.getFieldName("tim_Datum", provider) + " = ? , "
										+ pmd.getFieldName("bouwsteencode", provider) + " = ? , "
										+ pmd.getFieldName("blokcode", provider) + " = ? , "
										+ pmd.getFieldName("tim_Tijd", provider) + " = ? , "
										+ pmd.getFieldName("tim_Gebruiker", provider) + " = ?  WHERE "
										+ pmd.getFieldName("blokcode", provider) + " = ? ");

			int parmIndex = 1;

			// Parameters follow the column order above: seven SET values, then the old key at
			// position 8.
			prep.setObject(parmIndex++, new Integer(this.txtblokVolgnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.bouwsteencode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.blokcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.timGebruiker, mapping.getJDBCTypeFor("String"));

			// The WHERE clause uses the key last written, not the field, so a changed blokcode
			// updates the existing row.
			prep.setObject(parmIndex++, image.blokcode, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched the old key, so another user changed or deleted it; rollback(true)
			// puts the key field and image back to the snapshot before the exception.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("Bloktekst modified by other user!", this);
			}
			
			// The image moves to the new key only after the UPDATE has succeeded.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The object registers as transaction listener once, so commit and rollback reach it.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQL exceptions pass on without logging; others are logged, then rethrown.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			// The connection is handed back on success and on failure.
			provider.returnConnection(dbc);
		}
	}

	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		
		// The image is set to the key being inserted, so a later update finds this row.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Marked stored before the statement runs, so an assureStorage reached from here does
		// nothing instead of starting a second insert; the catch blocks undo the flag.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Bloktekst.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.Bloktekst.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("txtblokVolgnummer", provider) + ", "
						+ pmd.getFieldName("tim_Werkstation", provider) + ", "
						+ pmd.getFieldName("tim_Datum", provider) + ", "
						+ pmd.getFieldName("bouwsteencode", provider) + ", "
						+ pmd.getFieldName("blokcode", provider) + ", "
						+ pmd.getFieldName("tim_Tijd", provider) + ", "
						+ pmd.getFieldName("tim_Gebruiker", provider)
						+ ") VALUES (?,?,?,?,?,?,?)");
			}

			// Positions 1 to 7 follow the column list of the INSERT.
			prep.setObject(1, new Integer(this.txtblokVolgnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(2, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(4, this.bouwsteencode, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.blokcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(7, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Registered in the persistence cache only once the row exists.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// CreateException is rethrown without logging; any other failure is logged.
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

	public void preSet() throws Exception {
		if (underConstruction)
			return;
		validateProvider();
		// The snapshot is taken only for a stored object; an unstored one has no row to point at
		// yet.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			// Changing an object while its transaction is not started throws instead of writing
			// outside it.
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Acts only under an AtomicDBTransaction, and only the first time unless forced by commit.
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				// Reads currentDBImage, so callers set that image first, as updateDBImage and
				// delete do.
				transactionImage.dbImage.blokcode = currentDBImage.blokcode;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations are dropped because they may hold objects changed in the undone
		// transaction.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		// Only the key, stored and deleted are restored; the other fields keep their uncommitted
		// values until refreshData reloads them.
		currentDBImage.blokcode = transactionImage.dbImage.blokcode;

		if (includeBOFields) {
			this.blokcode = transactionImage.dbImage.blokcode;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object whose insert was undone is removed from the persistence cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the cache; otherwise the snapshot is forced to the committed
		// state for the next rollback.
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

	protected boolean deferUpdate() throws Exception {
		// Without the deferUpdates setting, every change is written at once.
		if (!deferUpdates)
			return false;
		// Queues the object only once and only under an AtomicDBTransaction; with a plain provider
		// this returns false and autoUpdate saves directly.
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

	public Object addCachedRelationObject(String relation, Object object) {
		// With relation caching off, the object is returned without being stored.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// A list is fixated before it is cached.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A cached object that has since been deleted reads as null.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// The cached list is copied and deleted entries are dropped. Example: [a (deleted), b]
			// removes a at x = 0, x goes back to 0, and b is checked next.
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
	 * Key of the row as the database holds it; update uses it in its WHERE clause.
	 */
	private static final class DBImage implements Serializable {
		private String blokcode;
	}

	/**
	 * Key and flags as they were when the transaction began or was last committed.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
