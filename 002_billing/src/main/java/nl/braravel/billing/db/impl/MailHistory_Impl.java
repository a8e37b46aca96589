/*
 * Maps one row of a mail history table to a Java object and keeps the two in step through JDBC
 * prepared statements. A setter compares the new value, snapshots the stored key into a DB image
 * and marks the object dirty. It then either saves at once or leaves the save to an active atomic
 * transaction. A save runs an INSERT for a new row, or an UPDATE whose WHERE clause uses the
 * snapshot, so key columns can change in place. With a transactional provider the object registers
 * as a listener and keeps a transaction image, which commit advances and rollback restores.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.MailHistory;
import nl.braravel.billing.db.MailHistoryDataBean;
import nl.braravel.billing.db.MailHistoryPK;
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

/**
 * Mapped column fields, state flags and two snapshots of the five key columns together track what
 * is in memory, what is in the database and what the current transaction started from.
 */
public class MailHistory_Impl implements MailHistory, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application name under which the default constructor looks up its database data.
	 */
	private final static String APPLICATION = "billing";
	/**
	 * Resolves table and column names per connection provider; used both to build SQL and to read
	 * result sets.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataMailHistory.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * When false, addCachedRelationObject returns its argument without storing it.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * When false, deferUpdate always returns false, so every change is saved at once unless held.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object is registered with the transaction for a later save; cleared by save,
	 * commit and rollback, and while true assureStorage does not insert.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can fill fields through
	 * the setters without touching the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Memoised hash value; 0 means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Relation name to cached object or list; null until the first add and transient, so it is not
	 * serialized.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Key values and stored/deleted flags as at the start of the current transaction or the last
	 * commit; this is what rollback restores.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as the row currently has them in the database; the UPDATE's WHERE clause uses
	 * them; null until first snapshot.
	 */
	private DBImage currentDBImage;
	/**
	 * Selects the database: used to get the connection provider and the manager, and its id enters
	 * the cache key and equals.
	 */
	protected DBData dbd;

	// Fieldname: DataOmgeving
	protected String dataOmgeving;
	// Fieldname: Administratie
	protected String administratie;
	// Fieldname: Gebruiksgroep
	protected String gebruiksgroep;
	// Fieldname: Factuurnummer
	protected long factuurnummer;
	// Fieldname: MailTimeStamp
	protected java.sql.Timestamp mailTimeStamp;
	// Fieldname: FromAddress
	protected String fromAddress;
	// Fieldname: ToAddress
	protected String toAddress;
	// Fieldname: CCAddress
	protected String cCAddress;
	// Fieldname: BCCAddress
	protected String bCCAddress;
	// Fieldname: Subject
	protected String subject;
	// Fieldname: Importance
	protected boolean importance;
	// Fieldname: MailBody
	protected byte[] mailBody;

	// Constructor for business logic
	protected MailHistory_Impl() throws Exception {
		// Uses the default database data registered for the billing application.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected MailHistory_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		// Fields start at their defaults and the object is unstored, so a later key getter or
		// setter may insert it.
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected MailHistory_Impl(DBData _dbd, String _dataOmgeving, String _administratie, String _gebruiksgroep, long _factuurnummer, java.sql.Timestamp _mailTimeStamp) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			// During these setters each key getter's assureStorage reaches an autoUpdate that
			// returns at once, and preSet returns too, so nothing is written; finally clears the
			// flag even when a setter throws.
			underConstruction = true;
			this.setDataOmgeving(_dataOmgeving);
			this.setAdministratie(_administratie);
			this.setGebruiksgroep(_gebruiksgroep);
			this.setFactuurnummer(_factuurnummer);
			this.setMailTimeStamp(_mailTimeStamp);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected MailHistory_Impl(DBData _dbd, MailHistoryDataBean bean) throws Exception {
		dbd = _dbd;

		// Exact class-name match, so a subclass of the bean is rejected as well.
		if (!bean.getClass().getName().equals("nl.braravel.billing.db.MailHistoryDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate MailHistory with " + bean.getClass().getName()
					+ "!! Use nl.braravel.billing.db.MailHistoryDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setAdministratie(bean.getAdministratie());
			this.setGebruiksgroep(bean.getGebruiksgroep());
			this.setFactuurnummer(bean.getFactuurnummer());
			this.setMailTimeStamp(bean.getMailTimeStamp());
			this.setFromAddress(bean.getFromAddress());
			this.setToAddress(bean.getToAddress());
			this.setCCAddress(bean.getCCAddress());
			this.setBCCAddress(bean.getBCCAddress());
			this.setSubject(bean.getSubject());
			this.setImportance(bean.getImportance());
			this.setMailBody(bean.getMailBody());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public MailHistory_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// Fields are assigned straight from the row rather than through setters, so no dirty flag
		// or save results; stored is set afterwards because the row already exists.
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Resetting defaults first lets the same method serve as a reload from refreshData.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		dataOmgeving = (rs.getString(pmd.getFieldName("DataOmgeving", provider)));
		administratie = (rs.getString(pmd.getFieldName("Administratie", provider)));
		gebruiksgroep = (rs.getString(pmd.getFieldName("Gebruiksgroep", provider)));
		factuurnummer = (rs.getLong(pmd.getFieldName("Factuurnummer", provider)));
		mailTimeStamp = (rs.getTimestamp(pmd.getFieldName("MailTimeStamp", provider)));
		fromAddress = (rs.getString(pmd.getFieldName("FromAddress", provider)));
		toAddress = (rs.getString(pmd.getFieldName("ToAddress", provider)));
		cCAddress = (rs.getString(pmd.getFieldName("CCAddress", provider)));
		bCCAddress = (rs.getString(pmd.getFieldName("BCCAddress", provider)));
		subject = (rs.getString(pmd.getFieldName("Subject", provider)));
		importance = (rs.getBoolean(pmd.getFieldName("Importance", provider)));
		mailBody = (rs.getBytes(pmd.getFieldName("MailBody", provider)));
		// Dropping the image lets the next preSet snapshot the loaded key; inside a transaction
		// the image is rebuilt now, while the existing transaction image is kept because it is
		// only overwritten when forced.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null passes through; anything else loses leading and trailing whitespace, e.g. "AB  "
	 * becomes "AB", as a padded CHAR column may return.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this MailHistory
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built from the getters, so values are trimmed and assureStorage may save the object
		// first.
		MailHistoryPK key = new MailHistoryPK();
		key.setDataOmgeving(this.getDataOmgeving());
		key.setAdministratie(this.getAdministratie());
		key.setGebruiksgroep(this.getGebruiksgroep());
		key.setFactuurnummer(this.getFactuurnummer());
		key.setMailTimeStamp(this.getMailTimeStamp());
		return key;
	}

	/**
	 * Returns the value of the DataOmgeving field.
	 * 
	 * @return the value
	 */
	public String getDataOmgeving() throws Exception {
		// Key getters make sure the row exists before returning (see assureStorage); the non-key
		// getters below do not.
		assureStorage();
		return trim(dataOmgeving);
	}

	/**
	 * Returns the value of the Administratie field.
	 * 
	 * @return the value
	 */
	public String getAdministratie() throws Exception {
		assureStorage();
		return trim(administratie);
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
	 * Returns the value of the Factuurnummer field.
	 * 
	 * @return the value
	 */
	public long getFactuurnummer() throws Exception {
		assureStorage();
		return (factuurnummer);
	}

	/**
	 * Returns the value of the MailTimeStamp field.
	 * 
	 * @return the value
	 */
	public java.sql.Timestamp getMailTimeStamp() throws Exception {
		assureStorage();
		return (mailTimeStamp);
	}

	/**
	 * Returns the value of the FromAddress field.
	 * 
	 * @return the value
	 */
	public String getFromAddress() throws Exception {
		// No assureStorage here, so reading a non-key field never triggers an insert.
		return trim(fromAddress);
	}

	/**
	 * Returns the value of the ToAddress field.
	 * 
	 * @return the value
	 */
	public String getToAddress() throws Exception {
		return trim(toAddress);
	}

	/**
	 * Returns the value of the CCAddress field.
	 * 
	 * @return the value
	 */
	public String getCCAddress() throws Exception {
		return trim(cCAddress);
	}

	/**
	 * Returns the value of the BCCAddress field.
	 * 
	 * @return the value
	 */
	public String getBCCAddress() throws Exception {
		return trim(bCCAddress);
	}

	/**
	 * Returns the value of the Subject field.
	 * 
	 * @return the value
	 */
	public String getSubject() throws Exception {
		return trim(subject);
	}

	/**
	 * Returns the value of the Importance field.
	 * 
	 * @return the value
	 */
	public boolean getImportance() throws Exception {
		return (importance);
	}

	/**
	 * Returns the value of the MailBody field.
	 * 
	 * @return the value
	 */
	public String getMailBody() throws Exception {
		Object obj = null;
		// A null or empty array yields null; otherwise the bytes are the Java-serialized object
		// written by setMailBody, read back and cast to String.
		if (mailBody != null && mailBody.length > 0) {
			java.io.ByteArrayInputStream bis = new java.io.ByteArrayInputStream(mailBody);
			java.io.ObjectInputStream in = new java.io.ObjectInputStream(bis);
			obj = in.readObject();
			in.close();
		}
		return (String) obj;
	}

	/**
	 * Sets the value of the DataOmgeving field.
	 */
	public void setDataOmgeving(String _dataOmgeving) throws Exception {
		// Null is stored as the empty string, so setting null and reading back gives "".
		if (_dataOmgeving == null)
			_dataOmgeving = "";
		// Compared against the trimmed current value: with "AB  " stored, setting "AB" is a no-op
		// while "AB " is written. The getter also runs assureStorage, so on an unstored object
		// this line can insert the row first and the change then goes out as an UPDATE.
		if (_dataOmgeving.equals(getDataOmgeving()))
			return;
		// preSet runs before the assignment so the DB image still receives the old key value.
		preSet();
		dataOmgeving = _dataOmgeving;
		autoUpdate();
	}

	/**
	 * Sets the value of the Administratie field.
	 */
	public void setAdministratie(String _administratie) throws Exception {
		if (_administratie == null)
			_administratie = "";
		if (_administratie.equals(getAdministratie()))
			return;
		preSet();
		administratie = _administratie;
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
	 * Sets the value of the Factuurnummer field.
	 */
	public void setFactuurnummer(long _factuurnummer) throws Exception {
		// Primitive comparison; 0 is the default, so setting 0 on a fresh object changes nothing.
		if (_factuurnummer == getFactuurnummer())
			return;
		preSet();
		factuurnummer = _factuurnummer;
		autoUpdate();
	}

	/**
	 * Sets the value of the MailTimeStamp field.
	 */
	public void setMailTimeStamp(java.sql.Timestamp _mailTimeStamp) throws Exception {
		// Null-safe comparison; unlike the string fields a null timestamp is kept as null and
		// written with setNull.
		if (_mailTimeStamp == null ? getMailTimeStamp() == null : _mailTimeStamp.equals(getMailTimeStamp()))
			return;
		preSet();
		mailTimeStamp = _mailTimeStamp;
		autoUpdate();
	}

	/**
	 * Sets the value of the FromAddress field.
	 */
	public void setFromAddress(String _fromAddress) throws Exception {
		if (_fromAddress == null)
			_fromAddress = "";
		if (_fromAddress.equals(getFromAddress()))
			return;
		preSet();
		fromAddress = _fromAddress;
		autoUpdate();
	}

	/**
	 * Sets the value of the ToAddress field.
	 */
	public void setToAddress(String _toAddress) throws Exception {
		if (_toAddress == null)
			_toAddress = "";
		if (_toAddress.equals(getToAddress()))
			return;
		preSet();
		toAddress = _toAddress;
		autoUpdate();
	}

	/**
	 * Sets the value of the CCAddress field.
	 */
	public void setCCAddress(String _cCAddress) throws Exception {
		if (_cCAddress == null)
			_cCAddress = "";
		if (_cCAddress.equals(getCCAddress()))
			return;
		preSet();
		cCAddress = _cCAddress;
		autoUpdate();
	}

	/**
	 * Sets the value of the BCCAddress field.
	 */
	public void setBCCAddress(String _bCCAddress) throws Exception {
		if (_bCCAddress == null)
			_bCCAddress = "";
		if (_bCCAddress.equals(getBCCAddress()))
			return;
		preSet();
		bCCAddress = _bCCAddress;
		autoUpdate();
	}

	/**
	 * Sets the value of the Subject field.
	 */
	public void setSubject(String _subject) throws Exception {
		if (_subject == null)
			_subject = "";
		if (_subject.equals(getSubject()))
			return;
		preSet();
		subject = _subject;
		autoUpdate();
	}

	/**
	 * Sets the value of the Importance field.
	 */
	public void setImportance(boolean _importance) throws Exception {
		if (_importance == getImportance())
			return;
		preSet();
		importance = _importance;
		autoUpdate();
	}

	/**
	 * Sets the value of the MailBody field.
	 */
	public void setMailBody(String _mailBody) throws Exception {
		// Compares with the deserialized current body, so each call pays a deserialization
		// proportional to the body size.
		if (_mailBody == null ? getMailBody() == null : _mailBody.equals(getMailBody()))
			return;
		preSet();
		if (_mailBody == null) {
			mailBody = null;
		} else {
			// Java object streams are used so getMailBody can read the value back; flush and close
			// come before toByteArray so no buffered bytes are left out.
			java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
			java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bos);
			out.writeObject(_mailBody);
			out.flush();
			out.close();
			mailBody = bos.toByteArray();
		}
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Strings start as "" to match the setters' rule, numbers as 0, the timestamp and body as
		// null.
		dataOmgeving = ("");
		administratie = ("");
		gebruiksgroep = ("");
		factuurnummer = (0);
		mailTimeStamp = null;
		fromAddress = ("");
		toAddress = ("");
		cCAddress = ("");
		bCCAddress = ("");
		subject = ("");
		importance = (false);
		mailBody = null;

	}

	protected void updateDBImage() throws Exception {
		// Created lazily; only the five key columns are copied because they alone form the
		// UPDATE's WHERE clause.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.dataOmgeving = dataOmgeving;
		currentDBImage.administratie = administratie;
		currentDBImage.gebruiksgroep = gebruiksgroep;
		currentDBImage.factuurnummer = factuurnummer;
		currentDBImage.mailTimeStamp = mailTimeStamp;
		// The first call within a transaction also fills the transaction image; later calls leave
		// it untouched.
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// The construction check comes before the deleted check, so constructors never reach the
		// exception below.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("MailHistory is deleted!");
		// Marked dirty even when the save is held or deferred, so the later save still writes.
		dirty = true;
		// Three outcomes: deferred to the transaction, held by set(bean) until its final call, or
		// saved now.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Acts only for a never-saved, non-deferred object: clears holdUpdate for one autoUpdate
		// so the row is inserted even in the middle of set(bean), then restores the flag.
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
		// An unstored object has no row, so only the flag is set.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			// Joining the transaction before deleting records images with deleted still false, so
			// a rollback revives the object.
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			// The row is removed through the manager by the trimmed primary key.
			MailHistoryManager_Impl mgr = (MailHistoryManager_Impl) MailHistoryManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((MailHistoryPK) this.getPrimaryKey());
		}
		// From here on autoUpdate and save throw.
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are saved first so the reload does not discard them; this throws if the
		// object is deleted.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			MailHistoryManager_Impl famHome = (MailHistoryManager_Impl) MailHistoryManager_Impl.getInstance(dbd);
			// The reload uses the current key; a FinderException means the row is gone and is
			// reported as a DeletedException.
			rs = famHome.getResultSet((MailHistoryPK) this.getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			// A failure to close is only logged, so it does not mask the outcome of the load.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}

	}

	public int hashCode() {
		// A key whose hash is exactly 0 is recomputed on every call; the checked exception is
		// wrapped because hashCode cannot declare it.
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
		// Built from the raw fields without assureStorage; strings are trimmed, a null timestamp
		// appears as "null". E.g. database id 3, keys "A ", "B", "C", 42 and no timestamp give
		// "3|A|B|C|42|null" after the prefix.
		return "991475297_" + dbd.getDBId() + "|" + trim(dataOmgeving) + "|" + trim(administratie) + "|" + trim(gebruiksgroep) + "|" + factuurnummer + "|" + mailTimeStamp;
	}

	public MailHistoryDataBean getDataBean() throws Exception {
		// Both public forms fill a freshly created bean.
		return getDataBean((MailHistoryDataBean) null);
	}

	public MailHistoryDataBean getMailHistoryDataBean() throws Exception {
		return getDataBean((MailHistoryDataBean) null);
	}

	private MailHistoryDataBean getDataBean(MailHistoryDataBean bean) throws Exception {
		if (bean == null)
			bean = new MailHistoryDataBean();
		// Values come through the getters, so they are trimmed, key getters may save first and the
		// mail body is deserialized.
		bean.setDataOmgeving(this.getDataOmgeving());
		bean.setAdministratie(this.getAdministratie());
		bean.setGebruiksgroep(this.getGebruiksgroep());
		bean.setFactuurnummer(this.getFactuurnummer());
		bean.setMailTimeStamp(this.getMailTimeStamp());
		bean.setFromAddress(this.getFromAddress());
		bean.setToAddress(this.getToAddress());
		bean.setCCAddress(this.getCCAddress());
		bean.setBCCAddress(this.getBCCAddress());
		bean.setSubject(this.getSubject());
		bean.setImportance(this.getImportance());
		bean.setMailBody(this.getMailBody());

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
			// The instanceof test already rejects null; exceptions are wrapped because equals
			// cannot throw checked exceptions.
			if (object == null || !(object instanceof MailHistory_Impl))
				return (false);
			MailHistory_Impl bo = (MailHistory_Impl) object;

			// Key fields are compared through the getters, so "A " and "A" count as equal.
			if (bo.getDataOmgeving() == null) {
				if (this.getDataOmgeving() != null)
					return (false);
			} else {
				if (!bo.getDataOmgeving().equals(this.getDataOmgeving()))
					return (false);
			}
			if (bo.getAdministratie() == null) {
				if (this.getAdministratie() != null)
					return (false);
			} else {
				if (!bo.getAdministratie().equals(this.getAdministratie()))
					return (false);
			}
			if (bo.getGebruiksgroep() == null) {
				if (this.getGebruiksgroep() != null)
					return (false);
			} else {
				if (!bo.getGebruiksgroep().equals(this.getGebruiksgroep()))
					return (false);
			}
			if (bo.getFactuurnummer() != this.getFactuurnummer())
				return (false);
			if (bo.getMailTimeStamp() == null) {
				if (this.getMailTimeStamp() != null)
					return (false);
			} else {
				if (!bo.getMailTimeStamp().equals(this.getMailTimeStamp()))
					return (false);
			}

			// Beyond equal keys, the exact class and the same database id are required.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	/**
	 * Same as set(bean).
	 */
	public void update(MailHistoryDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(MailHistoryDataBean bean) throws Exception {
		// Called once up front: throws if the transaction is inactive and snapshots the key before
		// any field changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// With holdUpdate set each setter's autoUpdate skips the save, so the twelve changes
			// go out as at most one statement; finally restores the flag even when a setter
			// throws.
			holdUpdate = true;
			this.setDataOmgeving(bean.getDataOmgeving());
			this.setAdministratie(bean.getAdministratie());
			this.setGebruiksgroep(bean.getGebruiksgroep());
			this.setFactuurnummer(bean.getFactuurnummer());
			this.setMailTimeStamp(bean.getMailTimeStamp());
			this.setFromAddress(bean.getFromAddress());
			this.setToAddress(bean.getToAddress());
			this.setCCAddress(bean.getCCAddress());
			this.setBCCAddress(bean.getBCCAddress());
			this.setSubject(bean.getSubject());
			this.setImportance(bean.getImportance());
			this.setMailBody(bean.getMailBody());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// One autoUpdate writes or defers all changes, and marks the object dirty even if no field
		// changed.
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "MailHistory is deleted!");
		
		// New object: INSERT; stored and dirty: UPDATE; stored and clean: no statement.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Cleared so a later change can register a deferral again.
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Within an atomic transaction the connection is obtained for this object; either way it
		// is returned in finally.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.billing.db.MailHistory.save");
		try {
			// The statement is cached on the connection under a fixed key; the SQL text is built
			// only when none is cached yet.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ? , "
										+ pmd.getFieldName("Administratie", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroep", provider) + " = ? , "
										+ pmd.getFieldName("Factuurnummer", provider) + " = ? , "
										+ pmd.getFieldName("MailTimeStamp", provider) + " = ? , "
										+ pmd.getFieldName("FromAddress", provider) + " = ? , "
										+ pmd.getFieldName("ToAddress", provider) + " = ? , "
										+ pmd.getFieldName("CCAddress", provider) + " = ? , "
										+ pmd.getFieldName("BCCAddress", provider) + " = ? , "
										+ pmd.getFieldName("Subject", provider) + " = ? , "
										+ pmd.getFieldName("Importance", provider) + " = ? , "
										+ pmd.getFieldName("MailBody", provider) + " = ?  WHERE "
										+ pmd.getFieldName("DataOmgeving", provider) + " = ?  AND  "
										+ pmd.getFieldName("Administratie", provider) + " = ?  AND  "
										+ pmd.getFieldName("Gebruiksgroep", provider) + " = ?  AND  "
										+ pmd.getFieldName("Factuurnummer", provider) + " = ?  AND  "
										+ pmd.getFieldName("MailTimeStamp", provider) + " = ? ");

			// Twelve SET parameters, then five WHERE parameters, in the order of the SQL text: the
			// new dataOmgeving goes to 1, its old value from the image to 13.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.administratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(this.factuurnummer), mapping.getJDBCTypeFor("long"));
			if (this.mailTimeStamp == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(parmIndex++, this.mailTimeStamp, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(parmIndex++, this.fromAddress, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.toAddress, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.cCAddress, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.bCCAddress, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.subject, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(this.importance), mapping.getJDBCTypeFor("boolean"));
			if (this.mailBody == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
			else
				prep.setObject(parmIndex++, this.mailBody, mapping.getJDBCTypeFor("byte[]"));

			// The WHERE values come from the DB image, not the new fields, so a key change updates
			// the existing row.
			prep.setObject(parmIndex++, image.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.administratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Long(image.factuurnummer), mapping.getJDBCTypeFor("long"));
			if (image.mailTimeStamp == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(parmIndex++, image.mailTimeStamp, mapping.getJDBCTypeFor("Timestamp"));

			// Zero rows means no row has the stored key any more; rollback(true) resets the key
			// fields and image to the transaction image before the exception.
			int n = prep.executeUpdate();
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("MailHistory modified by other user!", this);
			}
			
			// The image takes the new key so the next UPDATE finds the row.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The object joins the transaction once, so commit and rollback reach it.
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// Exceptions of the library's own types pass on without logging; others are logged,
			// then rethrown.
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
		
		// The image is taken before stored is set, so the first transaction image records stored
		// false and a rollback drops the inserted object from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before executing; both catch blocks reset it so a failed insert is retried as an
		// insert.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.MailHistory.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.billing.db.MailHistory.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("DataOmgeving", provider) + ", "
						+ pmd.getFieldName("Administratie", provider) + ", "
						+ pmd.getFieldName("Gebruiksgroep", provider) + ", "
						+ pmd.getFieldName("Factuurnummer", provider) + ", "
						+ pmd.getFieldName("MailTimeStamp", provider) + ", "
						+ pmd.getFieldName("FromAddress", provider) + ", "
						+ pmd.getFieldName("ToAddress", provider) + ", "
						+ pmd.getFieldName("CCAddress", provider) + ", "
						+ pmd.getFieldName("BCCAddress", provider) + ", "
						+ pmd.getFieldName("Subject", provider) + ", "
						+ pmd.getFieldName("Importance", provider) + ", "
						+ pmd.getFieldName("MailBody", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			// Parameter positions 1 to 12 follow the column list of the INSERT text.
			prep.setObject(1, this.dataOmgeving, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.administratie, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.gebruiksgroep, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, new Long(this.factuurnummer), mapping.getJDBCTypeFor("long"));
			if (this.mailTimeStamp == null)
				prep.setNull(5, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(5, this.mailTimeStamp, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(6, this.fromAddress, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.toAddress, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, this.cCAddress, mapping.getJDBCTypeFor("String"));
			prep.setObject(9, this.bCCAddress, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, this.subject, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, new Boolean(this.importance), mapping.getJDBCTypeFor("boolean"));
			if (this.mailBody == null)
				prep.setNull(12, mapping.getJDBCTypeFor("byte[]"));
			else
				prep.setObject(12, this.mailBody, mapping.getJDBCTypeFor("byte[]"));
			
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successful insert puts the object in the persistence cache.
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

	public void preSet() throws Exception {
		if (underConstruction)
			return;
		validateProvider();
		// Snapshots once per image and only for a stored object, so the image keeps the key from
		// before the first change; an unstored object gets its image in insert.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			// Throws only when the provider is a transaction that is not active; other providers
			// pass.
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * Without forse only the first call fills the transaction image; commit forces it.
	 * Non-transactional providers never get one. Requires currentDBImage to be non-null.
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
				transactionImage.dbImage.administratie = currentDBImage.administratie;
				transactionImage.dbImage.gebruiksgroep = currentDBImage.gebruiksgroep;
				transactionImage.dbImage.factuurnummer = currentDBImage.factuurnummer;
				transactionImage.dbImage.mailTimeStamp = currentDBImage.mailTimeStamp;
				// The flags are kept so rollback can undo an insert or a delete.
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		// Cached relations are dropped because they may reflect rolled-back state.
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a transaction image there is nothing to restore.
		if (transactionImage == null)
			return;
		currentDBImage.dataOmgeving = transactionImage.dbImage.dataOmgeving;
		currentDBImage.administratie = transactionImage.dbImage.administratie;
		currentDBImage.gebruiksgroep = transactionImage.dbImage.gebruiksgroep;
		currentDBImage.factuurnummer = transactionImage.dbImage.factuurnummer;
		currentDBImage.mailTimeStamp = transactionImage.dbImage.mailTimeStamp;

		// Only key fields are restored in the object itself; non-key fields keep their in-memory
		// values.
		if (includeBOFields) {
			this.dataOmgeving = transactionImage.dbImage.dataOmgeving;
			this.administratie = transactionImage.dbImage.administratie;
			this.gebruiksgroep = transactionImage.dbImage.gebruiksgroep;
			this.factuurnummer = transactionImage.dbImage.factuurnummer;
			this.mailTimeStamp = transactionImage.dbImage.mailTimeStamp;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object inserted only within the rolled-back transaction leaves the cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A deleted object leaves the cache; otherwise the current image becomes the new rollback
		// baseline.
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
	 * Registers with the transaction at most once per deferral; non-transactional providers get
	 * false, so the save happens now.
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
		// True even when the cached object was deleted; getCachedRelationObject filters that case.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// Lists are fixated before they are stored.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A deleted single object reads as null, the same as an absent entry.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			// Works on a base copy; x-- re-checks the shifted slot: for [a, b deleted, c], b is
			// removed at x=1, x drops to 0, and the loop then checks c at 1.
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
	 * Holds only the five key columns, the values used to find the row.
	 */
	private static final class DBImage implements Serializable {
		private String dataOmgeving;
		private String administratie;
		private String gebruiksgroep;
		private long factuurnummer;
		private java.sql.Timestamp mailTimeStamp;
	}

	/**
	 * Pairs the key snapshot with the stored and deleted flags that rollback restores.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
