/*
 * Represents one GebruikerAccorderen row in memory and writes its changes back. Each setter
 * ignores an unchanged value. A change calls preSet, which snapshots the key as last written, then
 * assigns the field and calls autoUpdate. autoUpdate saves at once unless the object is being
 * constructed, holds updates, or has been deferred to the active transaction. save chooses INSERT
 * for an unstored object and UPDATE for a dirty stored one. The UPDATE matches on the key held in
 * DBImage, so changing the key itself rewrites the right row. Under an AtomicDBTransaction the
 * object registers as a listener, and TransactionImage keeps the key and stored/deleted flags that
 * rollback restores and commit refreshes.
 */
package nl.braravel.billing.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.billing.db.GebruikerAccorderen;
import nl.braravel.billing.db.GebruikerAccorderenDataBean;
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

public class GebruikerAccorderen_Impl implements GebruikerAccorderen, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "billing";
	/**
	 * Shared metadata that maps logical field names to the table and column names of the current
	 * provider.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataGebruikerAccorderen.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	/**
	 * Read once from DBConfig; when false, addCachedRelationObject hands objects back without
	 * keeping them.
	 */
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once from DBConfig; when true and a transaction is active, deferUpdate postpones saves
	 * until the transaction asks for them.
	 */
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object has been registered with the transaction for a deferred save; save,
	 * commit and rollback clear it, and while it is set assureStorage does nothing.
	 */
	protected boolean updateDefered;
	/**
	 * Set by set(bean) so the individual setters only mark the object dirty and the whole bean is
	 * saved once at the end.
	 */
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * While true, preSet and autoUpdate return at once, so constructors can use the setters
	 * without touching the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Cached result of hashCode; 0 means not yet computed.
	 */
	protected int hashCode;
	/**
	 * Per-object cache of related objects by relation name; transient, so it is left out when the
	 * object is serialized.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot taken at the start of transactional work for rollback; created only when the
	 * provider is an AtomicDBTransaction.
	 */
	private TransactionImage transactionImage;
	/**
	 * Holds the key as it is in the database, which update uses in its WHERE clause; null until
	 * updateDBImage first fills it.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: Gebruiker
	protected String gebruiker;
	// Fieldname: GebruikerNaam
	protected String gebruikerNaam;
	// Fieldname: EMailadres
	protected String eMailadres;
	// Fieldname: DatumAfwezig01
	protected java.sql.Date datumAfwezig01;
	// Fieldname: DatumAfwezig02
	protected java.sql.Date datumAfwezig02;
	// Fieldname: DatumAfwezig03
	protected java.sql.Date datumAfwezig03;
	// Fieldname: DatumAfwezig04
	protected java.sql.Date datumAfwezig04;
	// Fieldname: DatumAfwezig05
	protected java.sql.Date datumAfwezig05;
	// Fieldname: DatumAfwezig06
	protected java.sql.Date datumAfwezig06;
	// Fieldname: DatumAfwezig07
	protected java.sql.Date datumAfwezig07;
	// Fieldname: DatumAfwezig08
	protected java.sql.Date datumAfwezig08;
	// Fieldname: DatumAfwezig09
	protected java.sql.Date datumAfwezig09;
	// Fieldname: DatumAfwezig10
	protected java.sql.Date datumAfwezig10;
	// Fieldname: PeriodeAfwezigVanaf
	protected java.sql.Date periodeAfwezigVanaf;
	// Fieldname: PeriodeAfwezigTm
	protected java.sql.Date periodeAfwezigTm;
	// Fieldname: Vervanger
	protected String vervanger;
	// Fieldname: TijdstipLaatsteMail
	protected java.sql.Timestamp tijdstipLaatsteMail;
	// Fieldname: MailVerstMaandag
	protected boolean mailVerstMaandag;
	// Fieldname: MailVerstDinsdag
	protected boolean mailVerstDinsdag;
	// Fieldname: MailVerstWoensdag
	protected boolean mailVerstWoensdag;
	// Fieldname: MailVerstDonderdag
	protected boolean mailVerstDonderdag;
	// Fieldname: MailVerstVrijdag
	protected boolean mailVerstVrijdag;
	// Fieldname: MailVerstZaterdag
	protected boolean mailVerstZaterdag;
	// Fieldname: MailVerstZondag
	protected boolean mailVerstZondag;

	// Constructor for business logic
	protected GebruikerAccorderen_Impl() throws Exception {
		// Uses the default database of the "billing" application.
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected GebruikerAccorderen_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected GebruikerAccorderen_Impl(DBData _dbd, String _gebruiker) throws Exception {
		// underConstruction must be set before setGebruiker, because the setter calls
		// getGebruiker, which calls assureStorage. With the flag set, autoUpdate returns early and
		// nothing is inserted yet.
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setGebruiker(_gebruiker);
		} finally {
			// Cleared in finally so that a failing setter cannot leave the object permanently
			// ignoring saves.
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected GebruikerAccorderen_Impl(DBData _dbd, GebruikerAccorderenDataBean bean) throws Exception {
		dbd = _dbd;

		// Compares the exact class name, so a subclass of the data bean is rejected as well; the
		// check runs before any field is set.
		if (!bean.getClass().getName().equals("nl.braravel.billing.db.GebruikerAccorderenDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate GebruikerAccorderen with " + bean.getClass().getName()
					+ "!! Use nl.braravel.billing.db.GebruikerAccorderenDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// All fields are copied under underConstruction, so none of these setters reaches the
			// database; the manager's create calls assureStorage afterwards to insert.
			underConstruction = true;
			this.setGebruiker(bean.getGebruiker());
			this.setGebruikerNaam(bean.getGebruikerNaam());
			this.setEMailadres(bean.getEMailadres());
			this.setDatumAfwezig01(bean.getDatumAfwezig01());
			this.setDatumAfwezig02(bean.getDatumAfwezig02());
			this.setDatumAfwezig03(bean.getDatumAfwezig03());
			this.setDatumAfwezig04(bean.getDatumAfwezig04());
			this.setDatumAfwezig05(bean.getDatumAfwezig05());
			this.setDatumAfwezig06(bean.getDatumAfwezig06());
			this.setDatumAfwezig07(bean.getDatumAfwezig07());
			this.setDatumAfwezig08(bean.getDatumAfwezig08());
			this.setDatumAfwezig09(bean.getDatumAfwezig09());
			this.setDatumAfwezig10(bean.getDatumAfwezig10());
			this.setPeriodeAfwezigVanaf(bean.getPeriodeAfwezigVanaf());
			this.setPeriodeAfwezigTm(bean.getPeriodeAfwezigTm());
			this.setVervanger(bean.getVervanger());
			this.setTijdstipLaatsteMail(bean.getTijdstipLaatsteMail());
			this.setMailVerstMaandag(bean.getMailVerstMaandag());
			this.setMailVerstDinsdag(bean.getMailVerstDinsdag());
			this.setMailVerstWoensdag(bean.getMailVerstWoensdag());
			this.setMailVerstDonderdag(bean.getMailVerstDonderdag());
			this.setMailVerstVrijdag(bean.getMailVerstVrijdag());
			this.setMailVerstZaterdag(bean.getMailVerstZaterdag());
			this.setMailVerstZondag(bean.getMailVerstZondag());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public GebruikerAccorderen_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// Marked stored after loading because the row already exists; a later save therefore
		// issues UPDATE.
		dbd = _dbd;
		this.loadData(rs);
		stored = true;
	}

	/**
	 * Resets every field to its default and then reads all columns of the current row by their
	 * mapped names. getBoolean turns SQL NULL into false. getString and getDate may leave fields
	 * null, unlike the "" defaults.
	 */
	public void loadData(ResultSet rs) throws Exception {
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		gebruiker = (rs.getString(pmd.getFieldName("Gebruiker", provider)));
		gebruikerNaam = (rs.getString(pmd.getFieldName("GebruikerNaam", provider)));
		eMailadres = (rs.getString(pmd.getFieldName("E-mailadres", provider)));
		datumAfwezig01 = (rs.getDate(pmd.getFieldName("DatumAfwezig01", provider)));
		datumAfwezig02 = (rs.getDate(pmd.getFieldName("DatumAfwezig02", provider)));
		datumAfwezig03 = (rs.getDate(pmd.getFieldName("DatumAfwezig03", provider)));
		datumAfwezig04 = (rs.getDate(pmd.getFieldName("DatumAfwezig04", provider)));
		datumAfwezig05 = (rs.getDate(pmd.getFieldName("DatumAfwezig05", provider)));
		datumAfwezig06 = (rs.getDate(pmd.getFieldName("DatumAfwezig06", provider)));
		datumAfwezig07 = (rs.getDate(pmd.getFieldName("DatumAfwezig07", provider)));
		datumAfwezig08 = (rs.getDate(pmd.getFieldName("DatumAfwezig08", provider)));
		datumAfwezig09 = (rs.getDate(pmd.getFieldName("DatumAfwezig09", provider)));
		datumAfwezig10 = (rs.getDate(pmd.getFieldName("DatumAfwezig10", provider)));
		periodeAfwezigVanaf = (rs.getDate(pmd.getFieldName("PeriodeAfwezigVanaf", provider)));
		periodeAfwezigTm = (rs.getDate(pmd.getFieldName("PeriodeAfwezigTm", provider)));
		vervanger = (rs.getString(pmd.getFieldName("Vervanger", provider)));
		tijdstipLaatsteMail = (rs.getTimestamp(pmd.getFieldName("TijdstipLaatsteMail", provider)));
		mailVerstMaandag = (rs.getBoolean(pmd.getFieldName("MailVerstMaandag", provider)));
		mailVerstDinsdag = (rs.getBoolean(pmd.getFieldName("MailVerstDinsdag", provider)));
		mailVerstWoensdag = (rs.getBoolean(pmd.getFieldName("MailVerstWoensdag", provider)));
		mailVerstDonderdag = (rs.getBoolean(pmd.getFieldName("MailVerstDonderdag", provider)));
		mailVerstVrijdag = (rs.getBoolean(pmd.getFieldName("MailVerstVrijdag", provider)));
		mailVerstZaterdag = (rs.getBoolean(pmd.getFieldName("MailVerstZaterdag", provider)));
		mailVerstZondag = (rs.getBoolean(pmd.getFieldName("MailVerstZondag", provider)));
		// The key image is cleared so the next preSet or update snapshots the freshly loaded key.
		// Inside a transaction it is rebuilt at once, but the existing transaction snapshot is
		// left as it is because updateTransactionImage is not forced.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	/**
	 * Null-safe trim used by the text getters and getCacheKey; the stored field keeps its original
	 * spacing.
	 */
	private String trim(String in) {
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this GebruikerAccorderen
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Goes through getGebruiker, so asking an unsaved object for its key can insert it.
		return getGebruiker();
	}

	/**
	 * Returns the value of the Gebruiker field.
	 * 
	 * @return the value
	 */
	public String getGebruiker() throws Exception {
		// Reading the key first makes sure the object is stored. For a new object that is not
		// deferred, this call performs the INSERT. The other getters return field values without
		// touching the database.
		assureStorage();
		return trim(gebruiker);
	}

	/**
	 * Returns the value of the GebruikerNaam field.
	 * 
	 * @return the value
	 */
	public String getGebruikerNaam() throws Exception {
		return trim(gebruikerNaam);
	}

	/**
	 * Returns the value of the EMailadres field.
	 * 
	 * @return the value
	 */
	public String getEMailadres() throws Exception {
		return trim(eMailadres);
	}

	/**
	 * Returns the value of the DatumAfwezig01 field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getDatumAfwezig01() throws Exception {
		return (datumAfwezig01);
	}

	/**
	 * Returns the value of the DatumAfwezig02 field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getDatumAfwezig02() throws Exception {
		return (datumAfwezig02);
	}

	/**
	 * Returns the value of the DatumAfwezig03 field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getDatumAfwezig03() throws Exception {
		return (datumAfwezig03);
	}

	/**
	 * Returns the value of the DatumAfwezig04 field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getDatumAfwezig04() throws Exception {
		return (datumAfwezig04);
	}

	/**
	 * Returns the value of the DatumAfwezig05 field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getDatumAfwezig05() throws Exception {
		return (datumAfwezig05);
	}

	/**
	 * Returns the value of the DatumAfwezig06 field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getDatumAfwezig06() throws Exception {
		return (datumAfwezig06);
	}

	/**
	 * Returns the value of the DatumAfwezig07 field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getDatumAfwezig07() throws Exception {
		return (datumAfwezig07);
	}

	/**
	 * Returns the value of the DatumAfwezig08 field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getDatumAfwezig08() throws Exception {
		return (datumAfwezig08);
	}

	/**
	 * Returns the value of the DatumAfwezig09 field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getDatumAfwezig09() throws Exception {
		return (datumAfwezig09);
	}

	/**
	 * Returns the value of the DatumAfwezig10 field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getDatumAfwezig10() throws Exception {
		return (datumAfwezig10);
	}

	/**
	 * Returns the value of the PeriodeAfwezigVanaf field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getPeriodeAfwezigVanaf() throws Exception {
		return (periodeAfwezigVanaf);
	}

	/**
	 * Returns the value of the PeriodeAfwezigTm field.
	 * 
	 * @return the value
	 */
	public java.sql.Date getPeriodeAfwezigTm() throws Exception {
		return (periodeAfwezigTm);
	}

	/**
	 * Returns the value of the Vervanger field.
	 * 
	 * @return the value
	 */
	public String getVervanger() throws Exception {
		return trim(vervanger);
	}

	/**
	 * Returns the value of the TijdstipLaatsteMail field.
	 * 
	 * @return the value
	 */
	public java.sql.Timestamp getTijdstipLaatsteMail() throws Exception {
		return (tijdstipLaatsteMail);
	}

	/**
	 * Returns the value of the MailVerstMaandag field.
	 * 
	 * @return the value
	 */
	public boolean getMailVerstMaandag() throws Exception {
		return (mailVerstMaandag);
	}

	/**
	 * Returns the value of the MailVerstDinsdag field.
	 * 
	 * @return the value
	 */
	public boolean getMailVerstDinsdag() throws Exception {
		return (mailVerstDinsdag);
	}

	/**
	 * Returns the value of the MailVerstWoensdag field.
	 * 
	 * @return the value
	 */
	public boolean getMailVerstWoensdag() throws Exception {
		return (mailVerstWoensdag);
	}

	/**
	 * Returns the value of the MailVerstDonderdag field.
	 * 
	 * @return the value
	 */
	public boolean getMailVerstDonderdag() throws Exception {
		return (mailVerstDonderdag);
	}

	/**
	 * Returns the value of the MailVerstVrijdag field.
	 * 
	 * @return the value
	 */
	public boolean getMailVerstVrijdag() throws Exception {
		return (mailVerstVrijdag);
	}

	/**
	 * Returns the value of the MailVerstZaterdag field.
	 * 
	 * @return the value
	 */
	public boolean getMailVerstZaterdag() throws Exception {
		return (mailVerstZaterdag);
	}

	/**
	 * Returns the value of the MailVerstZondag field.
	 * 
	 * @return the value
	 */
	public boolean getMailVerstZondag() throws Exception {
		return (mailVerstZondag);
	}

	/**
	 * Sets the value of the Gebruiker field.
	 */
	public void setGebruiker(String _gebruiker) throws Exception {
		// null is stored as "". The comparison is with the trimmed current value: with a stored "a
		// ", setting "a" changes nothing, while setting " a" is treated as a change.
		if (_gebruiker == null)
			_gebruiker = "";
		if (_gebruiker.equals(getGebruiker()))
			return;
		// preSet runs before the assignment so that, for a stored object, the key image still
		// holds the old key, which the UPDATE then uses to find the row.
		preSet();
		gebruiker = _gebruiker;
		autoUpdate();
	}

	/**
	 * Sets the value of the GebruikerNaam field.
	 */
	public void setGebruikerNaam(String _gebruikerNaam) throws Exception {
		if (_gebruikerNaam == null)
			_gebruikerNaam = "";
		if (_gebruikerNaam.equals(getGebruikerNaam()))
			return;
		preSet();
		gebruikerNaam = _gebruikerNaam;
		autoUpdate();
	}

	/**
	 * Sets the value of the EMailadres field.
	 */
	public void setEMailadres(String _eMailadres) throws Exception {
		if (_eMailadres == null)
			_eMailadres = "";
		if (_eMailadres.equals(getEMailadres()))
			return;
		preSet();
		eMailadres = _eMailadres;
		autoUpdate();
	}

	/**
	 * Sets the value of the DatumAfwezig01 field.
	 */
	public void setDatumAfwezig01(java.sql.Date _datumAfwezig01) throws Exception {
		// Date fields keep null as SQL NULL instead of substituting a value; equal dates, or both
		// null, leave the object untouched and unsaved.
		if (_datumAfwezig01 == null ? getDatumAfwezig01() == null : _datumAfwezig01.equals(getDatumAfwezig01()))
			return;
		preSet();
		datumAfwezig01 = _datumAfwezig01;
		autoUpdate();
	}

	/**
	 * Sets the value of the DatumAfwezig02 field.
	 */
	public void setDatumAfwezig02(java.sql.Date _datumAfwezig02) throws Exception {
		if (_datumAfwezig02 == null ? getDatumAfwezig02() == null : _datumAfwezig02.equals(getDatumAfwezig02()))
			return;
		preSet();
		datumAfwezig02 = _datumAfwezig02;
		autoUpdate();
	}

	/**
	 * Sets the value of the DatumAfwezig03 field.
	 */
	public void setDatumAfwezig03(java.sql.Date _datumAfwezig03) throws Exception {
		if (_datumAfwezig03 == null ? getDatumAfwezig03() == null : _datumAfwezig03.equals(getDatumAfwezig03()))
			return;
		preSet();
		datumAfwezig03 = _datumAfwezig03;
		autoUpdate();
	}

	/**
	 * Sets the value of the DatumAfwezig04 field.
	 */
	public void setDatumAfwezig04(java.sql.Date _datumAfwezig04) throws Exception {
		if (_datumAfwezig04 == null ? getDatumAfwezig04() == null : _datumAfwezig04.equals(getDatumAfwezig04()))
			return;
		preSet();
		datumAfwezig04 = _datumAfwezig04;
		autoUpdate();
	}

	/**
	 * Sets the value of the DatumAfwezig05 field.
	 */
	public void setDatumAfwezig05(java.sql.Date _datumAfwezig05) throws Exception {
		if (_datumAfwezig05 == null ? getDatumAfwezig05() == null : _datumAfwezig05.equals(getDatumAfwezig05()))
			return;
		preSet();
		datumAfwezig05 = _datumAfwezig05;
		autoUpdate();
	}

	/**
	 * Sets the value of the DatumAfwezig06 field.
	 */
	public void setDatumAfwezig06(java.sql.Date _datumAfwezig06) throws Exception {
		if (_datumAfwezig06 == null ? getDatumAfwezig06() == null : _datumAfwezig06.equals(getDatumAfwezig06()))
			return;
		preSet();
		datumAfwezig06 = _datumAfwezig06;
		autoUpdate();
	}

	/**
	 * Sets the value of the DatumAfwezig07 field.
	 */
	public void setDatumAfwezig07(java.sql.Date _datumAfwezig07) throws Exception {
		if (_datumAfwezig07 == null ? getDatumAfwezig07() == null : _datumAfwezig07.equals(getDatumAfwezig07()))
			return;
		preSet();
		datumAfwezig07 = _datumAfwezig07;
		autoUpdate();
	}

	/**
	 * Sets the value of the DatumAfwezig08 field.
	 */
	public void setDatumAfwezig08(java.sql.Date _datumAfwezig08) throws Exception {
		if (_datumAfwezig08 == null ? getDatumAfwezig08() == null : _datumAfwezig08.equals(getDatumAfwezig08()))
			return;
		preSet();
		datumAfwezig08 = _datumAfwezig08;
		autoUpdate();
	}

	/**
	 * Sets the value of the DatumAfwezig09 field.
	 */
	public void setDatumAfwezig09(java.sql.Date _datumAfwezig09) throws Exception {
		if (_datumAfwezig09 == null ? getDatumAfwezig09() == null : _datumAfwezig09.equals(getDatumAfwezig09()))
			return;
		preSet();
		datumAfwezig09 = _datumAfwezig09;
		autoUpdate();
	}

	/**
	 * Sets the value of the DatumAfwezig10 field.
	 */
	public void setDatumAfwezig10(java.sql.Date _datumAfwezig10) throws Exception {
		if (_datumAfwezig10 == null ? getDatumAfwezig10() == null : _datumAfwezig10.equals(getDatumAfwezig10()))
			return;
		preSet();
		datumAfwezig10 = _datumAfwezig10;
		autoUpdate();
	}

	/**
	 * Sets the value of the PeriodeAfwezigVanaf field.
	 */
	public void setPeriodeAfwezigVanaf(java.sql.Date _periodeAfwezigVanaf) throws Exception {
		if (_periodeAfwezigVanaf == null ? getPeriodeAfwezigVanaf() == null : _periodeAfwezigVanaf.equals(getPeriodeAfwezigVanaf()))
			return;
		preSet();
		periodeAfwezigVanaf = _periodeAfwezigVanaf;
		autoUpdate();
	}

	/**
	 * Sets the value of the PeriodeAfwezigTm field.
	 */
	public void setPeriodeAfwezigTm(java.sql.Date _periodeAfwezigTm) throws Exception {
		if (_periodeAfwezigTm == null ? getPeriodeAfwezigTm() == null : _periodeAfwezigTm.equals(getPeriodeAfwezigTm()))
			return;
		preSet();
		periodeAfwezigTm = _periodeAfwezigTm;
		autoUpdate();
	}

	/**
	 * Sets the value of the Vervanger field.
	 */
	public void setVervanger(String _vervanger) throws Exception {
		// Same handling as the other text fields: null becomes "" and the comparison uses the
		// trimmed current value.
		if (_vervanger == null)
			_vervanger = "";
		if (_vervanger.equals(getVervanger()))
			return;
		preSet();
		vervanger = _vervanger;
		autoUpdate();
	}

	/**
	 * Sets the value of the TijdstipLaatsteMail field.
	 */
	public void setTijdstipLaatsteMail(java.sql.Timestamp _tijdstipLaatsteMail) throws Exception {
		// The timestamp follows the same null-safe equality rule as the date fields.
		if (_tijdstipLaatsteMail == null ? getTijdstipLaatsteMail() == null : _tijdstipLaatsteMail.equals(getTijdstipLaatsteMail()))
			return;
		preSet();
		tijdstipLaatsteMail = _tijdstipLaatsteMail;
		autoUpdate();
	}

	/**
	 * Sets the value of the MailVerstMaandag field.
	 */
	public void setMailVerstMaandag(boolean _mailVerstMaandag) throws Exception {
		// Flags compare by value; setting the current value neither marks the object dirty nor
		// saves it.
		if (_mailVerstMaandag == getMailVerstMaandag())
			return;
		preSet();
		mailVerstMaandag = _mailVerstMaandag;
		autoUpdate();
	}

	/**
	 * Sets the value of the MailVerstDinsdag field.
	 */
	public void setMailVerstDinsdag(boolean _mailVerstDinsdag) throws Exception {
		if (_mailVerstDinsdag == getMailVerstDinsdag())
			return;
		preSet();
		mailVerstDinsdag = _mailVerstDinsdag;
		autoUpdate();
	}

	/**
	 * Sets the value of the MailVerstWoensdag field.
	 */
	public void setMailVerstWoensdag(boolean _mailVerstWoensdag) throws Exception {
		if (_mailVerstWoensdag == getMailVerstWoensdag())
			return;
		preSet();
		mailVerstWoensdag = _mailVerstWoensdag;
		autoUpdate();
	}

	/**
	 * Sets the value of the MailVerstDonderdag field.
	 */
	public void setMailVerstDonderdag(boolean _mailVerstDonderdag) throws Exception {
		if (_mailVerstDonderdag == getMailVerstDonderdag())
			return;
		preSet();
		mailVerstDonderdag = _mailVerstDonderdag;
		autoUpdate();
	}

	/**
	 * Sets the value of the MailVerstVrijdag field.
	 */
	public void setMailVerstVrijdag(boolean _mailVerstVrijdag) throws Exception {
		if (_mailVerstVrijdag == getMailVerstVrijdag())
			return;
		preSet();
		mailVerstVrijdag = _mailVerstVrijdag;
		autoUpdate();
	}

	/**
	 * Sets the value of the MailVerstZaterdag field.
	 */
	public void setMailVerstZaterdag(boolean _mailVerstZaterdag) throws Exception {
		if (_mailVerstZaterdag == getMailVerstZaterdag())
			return;
		preSet();
		mailVerstZaterdag = _mailVerstZaterdag;
		autoUpdate();
	}

	/**
	 * Sets the value of the MailVerstZondag field.
	 */
	public void setMailVerstZondag(boolean _mailVerstZondag) throws Exception {
		if (_mailVerstZondag == getMailVerstZondag())
			return;
		preSet();
		mailVerstZondag = _mailVerstZondag;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Defaults: "" for text fields, null for dates and the timestamp, false for flags; these
		// are the values a key-only create inserts.
		gebruiker = ("");
		gebruikerNaam = ("");
		eMailadres = ("");
		datumAfwezig01 = null;
		datumAfwezig02 = null;
		datumAfwezig03 = null;
		datumAfwezig04 = null;
		datumAfwezig05 = null;
		datumAfwezig06 = null;
		datumAfwezig07 = null;
		datumAfwezig08 = null;
		datumAfwezig09 = null;
		datumAfwezig10 = null;
		periodeAfwezigVanaf = null;
		periodeAfwezigTm = null;
		vervanger = ("");
		tijdstipLaatsteMail = null;
		mailVerstMaandag = (false);
		mailVerstDinsdag = (false);
		mailVerstWoensdag = (false);
		mailVerstDonderdag = (false);
		mailVerstVrijdag = (false);
		mailVerstZaterdag = (false);
		mailVerstZondag = (false);

	}

	/**
	 * Copies the current key into the database image, then lets updateTransactionImage create the
	 * transaction snapshot if none exists yet; an existing snapshot is left unchanged.
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.gebruiker = gebruiker;
		updateTransactionImage();
	}

	/**
	 * Skipped during construction. Throws once the object is deleted. Otherwise the object is
	 * marked dirty and saved now, unless the save was handed to the transaction (deferUpdate) or
	 * updates are being held by set(bean).
	 */
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("GebruikerAccorderen is deleted!");
		dirty = true;
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	/**
	 * For an unsaved, non-deferred object, temporarily clears holdUpdate so autoUpdate saves even
	 * inside set(bean), then restores the previous value; stored or deferred objects are left
	 * alone.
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

	/**
	 * Calling delete twice has no further effect, and an object that was never stored is only
	 * flagged. Inside a transaction the object first makes sure its images exist and registers as
	 * a listener, so a rollback can restore the stored and deleted flags. The row is then removed
	 * through the manager using the current trimmed key. deleted is set only after removal
	 * succeeds.
	 */
	public void delete() throws Exception {
		if (deleted)
			return;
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
			GebruikerAccorderenManager_Impl mgr = (GebruikerAccorderenManager_Impl) GebruikerAccorderenManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey(this.getGebruiker());
		}
		deleted = true;
	}

	/**
	 * Saves pending changes first so they are not overwritten, drops cached relations, then
	 * reloads every field from the database. A missing row is reported as DeletedException, and
	 * the result set is closed either way.
	 */
	public void refreshData() throws Exception {
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			GebruikerAccorderenManager_Impl famHome = (GebruikerAccorderenManager_Impl) GebruikerAccorderenManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet(this.getGebruiker());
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
	 * Derived from the cache key on first use and kept afterwards, so a later key change does not
	 * change the hash; exceptions are rethrown unchecked because hashCode cannot declare them.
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
		// Uses the field directly rather than getGebruiker, so building the key never triggers an
		// insert. For example, DB id 3 and key " abc " give the fixed prefix + "3|abc". This
		// matches the keys the manager looks up.
		return "-739236016_" + dbd.getDBId() + "|" + trim(gebruiker);
	}

	public GebruikerAccorderenDataBean getDataBean() throws Exception {
		return getDataBean((GebruikerAccorderenDataBean) null);
	}

	public GebruikerAccorderenDataBean getGebruikerAccorderenDataBean() throws Exception {
		return getDataBean((GebruikerAccorderenDataBean) null);
	}

	/**
	 * Fills a new bean through the getters, so text values come out trimmed and an unsaved object
	 * is inserted when its key is read.
	 */
	private GebruikerAccorderenDataBean getDataBean(GebruikerAccorderenDataBean bean) throws Exception {
		if (bean == null)
			bean = new GebruikerAccorderenDataBean();
		bean.setGebruiker(this.getGebruiker());
		bean.setGebruikerNaam(this.getGebruikerNaam());
		bean.setEMailadres(this.getEMailadres());
		bean.setDatumAfwezig01(this.getDatumAfwezig01());
		bean.setDatumAfwezig02(this.getDatumAfwezig02());
		bean.setDatumAfwezig03(this.getDatumAfwezig03());
		bean.setDatumAfwezig04(this.getDatumAfwezig04());
		bean.setDatumAfwezig05(this.getDatumAfwezig05());
		bean.setDatumAfwezig06(this.getDatumAfwezig06());
		bean.setDatumAfwezig07(this.getDatumAfwezig07());
		bean.setDatumAfwezig08(this.getDatumAfwezig08());
		bean.setDatumAfwezig09(this.getDatumAfwezig09());
		bean.setDatumAfwezig10(this.getDatumAfwezig10());
		bean.setPeriodeAfwezigVanaf(this.getPeriodeAfwezigVanaf());
		bean.setPeriodeAfwezigTm(this.getPeriodeAfwezigTm());
		bean.setVervanger(this.getVervanger());
		bean.setTijdstipLaatsteMail(this.getTijdstipLaatsteMail());
		bean.setMailVerstMaandag(this.getMailVerstMaandag());
		bean.setMailVerstDinsdag(this.getMailVerstDinsdag());
		bean.setMailVerstWoensdag(this.getMailVerstWoensdag());
		bean.setMailVerstDonderdag(this.getMailVerstDonderdag());
		bean.setMailVerstVrijdag(this.getMailVerstVrijdag());
		bean.setMailVerstZaterdag(this.getMailVerstZaterdag());
		bean.setMailVerstZondag(this.getMailVerstZondag());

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
		// Two objects are equal when their keys match, their classes are identical and they share
		// the same DB id. Reading the keys through getGebruiker can insert an unsaved object.
		// Checked exceptions are rethrown unchecked.
		try {
			if (object == null || !(object instanceof GebruikerAccorderen_Impl))
				return (false);
			GebruikerAccorderen_Impl bo = (GebruikerAccorderen_Impl) object;

			// A field loaded from a NULL column can be null, so both null keys are treated as
			// equal.
			if (bo.getGebruiker() == null) {
				if (this.getGebruiker() != null)
					return (false);
			} else {
				if (!bo.getGebruiker().equals(this.getGebruiker()))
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
 
	public void update(GebruikerAccorderenDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(GebruikerAccorderenDataBean bean) throws Exception {
		// preSet runs once first so the old key is captured before setGebruiker may change it.
		// With holdUpdate set, each setter only marks the object dirty, and the final autoUpdate
		// writes everything in one save. setGebruiker still calls getGebruiker, whose
		// assureStorage inserts an unsaved object at that point.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;
			this.setGebruiker(bean.getGebruiker());
			this.setGebruikerNaam(bean.getGebruikerNaam());
			this.setEMailadres(bean.getEMailadres());
			this.setDatumAfwezig01(bean.getDatumAfwezig01());
			this.setDatumAfwezig02(bean.getDatumAfwezig02());
			this.setDatumAfwezig03(bean.getDatumAfwezig03());
			this.setDatumAfwezig04(bean.getDatumAfwezig04());
			this.setDatumAfwezig05(bean.getDatumAfwezig05());
			this.setDatumAfwezig06(bean.getDatumAfwezig06());
			this.setDatumAfwezig07(bean.getDatumAfwezig07());
			this.setDatumAfwezig08(bean.getDatumAfwezig08());
			this.setDatumAfwezig09(bean.getDatumAfwezig09());
			this.setDatumAfwezig10(bean.getDatumAfwezig10());
			this.setPeriodeAfwezigVanaf(bean.getPeriodeAfwezigVanaf());
			this.setPeriodeAfwezigTm(bean.getPeriodeAfwezigTm());
			this.setVervanger(bean.getVervanger());
			this.setTijdstipLaatsteMail(bean.getTijdstipLaatsteMail());
			this.setMailVerstMaandag(bean.getMailVerstMaandag());
			this.setMailVerstDinsdag(bean.getMailVerstDinsdag());
			this.setMailVerstWoensdag(bean.getMailVerstWoensdag());
			this.setMailVerstDonderdag(bean.getMailVerstDonderdag());
			this.setMailVerstVrijdag(bean.getMailVerstVrijdag());
			this.setMailVerstZaterdag(bean.getMailVerstZaterdag());
			this.setMailVerstZondag(bean.getMailVerstZondag());
		} catch (Exception e) {
			throw e;
		} finally {
			// holdUpdate is restored in finally so a failing setter cannot leave later changes
			// unsaved.
			holdUpdate = pre;
		}
		autoUpdate();
	}

	/**
	 * Throws for a deleted object. An unsaved object is inserted. A stored object is updated only
	 * when dirty, so a clean stored object causes no SQL. On success the deferred flag is cleared.
	 */
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "GebruikerAccorderen is deleted!");
		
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
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		// Inside a transaction the connection is requested for this object, so the write goes
		// through that transaction.
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The key as last written; preSet or loadData fills it before the first change, and the
		// WHERE clause matches on it.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.billing.db.GebruikerAccorderen.save");
		try {
			// The prepared UPDATE is cached per connection under this key and built only when
			// absent; it sets all 24 columns and takes the old key as its 25th parameter.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("Gebruiker", provider) + " = ? , "
										+ pmd.getFieldName("GebruikerNaam", provider) + " = ? , "
										+ pmd.getFieldName("E-mailadres", provider) + " = ? , "
										+ pmd.getFieldName("DatumAfwezig01", provider) + " = ? , "
										+ pmd.getFieldName("DatumAfwezig02", provider) + " = ? , "
										+ pmd.getFieldName("DatumAfwezig03", provider) + " = ? , "
										+ pmd.getFieldName("DatumAfwezig04", provider) + " = ? , "
										+ pmd.getFieldName("DatumAfwezig05", provider) + " = ? , "
										+ pmd.getFieldName("DatumAfwezig06", provider) + " = ? , "
										+ pmd.getFieldName("DatumAfwezig07", provider) + " = ? , "
										+ pmd.getFieldName("DatumAfwezig08", provider) + " = ? , "
										+ pmd.getFieldName("DatumAfwezig09", provider) + " = ? , "
										+ pmd.getFieldName("DatumAfwezig10", provider) + " = ? , "
										+ pmd.getFieldName("PeriodeAfwezigVanaf", provider) + " = ? , "
										+ pmd.getFieldName("PeriodeAfwezigTm", provider) + " = ? , "
										+ pmd.getFieldName("Vervanger", provider) + " = ? , "
										+ pmd.getFieldName("TijdstipLaatsteMail", provider) + " = ? , "
										+ pmd.getFieldName("MailVerstMaandag", provider) + " = ? , "
										+ pmd.getFieldName("MailVerstDinsdag", provider) + " = ? , "
										+ pmd.getFieldName("MailVerstWoensdag", provider) + " = ? , "
										+ pmd.getFieldName("MailVerstDonderdag", provider) + " = ? , "
										+ pmd.getFieldName("MailVerstVrijdag", provider) + " = ? , "
										+ pmd.getFieldName("MailVerstZaterdag", provider) + " = ? , "
										+ pmd.getFieldName("MailVerstZondag", provider) + " = ?  WHERE "
										+ pmd.getFieldName("Gebruiker", provider) + " = ? ");

			// Parameters are numbered in the same order as the SET list; adding or moving a column
			// means changing both places together.
			int parmIndex = 1;

			prep.setObject(parmIndex++, this.gebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruikerNaam, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.eMailadres, mapping.getJDBCTypeFor("String"));
			// Null dates and timestamps are bound with setNull and the mapped JDBC type so the
			// column receives SQL NULL.
			if (this.datumAfwezig01 == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.datumAfwezig01, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig02 == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.datumAfwezig02, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig03 == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.datumAfwezig03, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig04 == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.datumAfwezig04, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig05 == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.datumAfwezig05, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig06 == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.datumAfwezig06, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig07 == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.datumAfwezig07, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig08 == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.datumAfwezig08, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig09 == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.datumAfwezig09, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig10 == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.datumAfwezig10, mapping.getJDBCTypeFor("Date"));
			if (this.periodeAfwezigVanaf == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.periodeAfwezigVanaf, mapping.getJDBCTypeFor("Date"));
			if (this.periodeAfwezigTm == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, this.periodeAfwezigTm, mapping.getJDBCTypeFor("Date"));
			prep.setObject(parmIndex++, this.vervanger, mapping.getJDBCTypeFor("String"));
			if (this.tijdstipLaatsteMail == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(parmIndex++, this.tijdstipLaatsteMail, mapping.getJDBCTypeFor("Timestamp"));
			// Flags are boxed and bound with the JDBC type the mapping gives for "boolean".
			prep.setObject(parmIndex++, new Boolean(this.mailVerstMaandag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(this.mailVerstDinsdag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(this.mailVerstWoensdag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(this.mailVerstDonderdag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(this.mailVerstVrijdag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(this.mailVerstZaterdag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(this.mailVerstZondag), mapping.getJDBCTypeFor("boolean"));

			// The WHERE parameter is the old key from the image, not the field, so a key change
			// renames the existing row.
			prep.setObject(parmIndex++, image.gebruiker, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// No row matched the old key, so the row was changed or removed elsewhere.
			// rollback(true) resets the key image, and the key field, to the transaction snapshot
			// if there is one, and UpdateException is thrown.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("GebruikerAccorderen modified by other user!", this);
			}
			
			// After a successful update the image holds the new key, so the next update finds the
			// row under that key; the object registers with the transaction only once.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (Exception e) {
			// JSQLException instances are rethrown without logging; other exceptions are logged
			// and rethrown.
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
		
		// The image is taken while stored is still false, so a first transaction snapshot records
		// stored as false and a rollback evicts the object from the cache.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Marked stored before the INSERT runs; both catch blocks reset it to false so a failed
		// insert is retried as an insert.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.billing.db.GebruikerAccorderen.insert");
			if (prep == null) {
				// The INSERT names the 24 columns in the same order as the 24 placeholders and the
				// parameter numbers below.
				prep = dbc.getPreparedStatement("nl.braravel.billing.db.GebruikerAccorderen.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("Gebruiker", provider) + ", "
						+ pmd.getFieldName("GebruikerNaam", provider) + ", "
						+ pmd.getFieldName("E-mailadres", provider) + ", "
						+ pmd.getFieldName("DatumAfwezig01", provider) + ", "
						+ pmd.getFieldName("DatumAfwezig02", provider) + ", "
						+ pmd.getFieldName("DatumAfwezig03", provider) + ", "
						+ pmd.getFieldName("DatumAfwezig04", provider) + ", "
						+ pmd.getFieldName("DatumAfwezig05", provider) + ", "
						+ pmd.getFieldName("DatumAfwezig06", provider) + ", "
						+ pmd.getFieldName("DatumAfwezig07", provider) + ", "
						+ pmd.getFieldName("DatumAfwezig08", provider) + ", "
						+ pmd.getFieldName("DatumAfwezig09", provider) + ", "
						+ pmd.getFieldName("DatumAfwezig10", provider) + ", "
						+ pmd.getFieldName("PeriodeAfwezigVanaf", provider) + ", "
						+ pmd.getFieldName("PeriodeAfwezigTm", provider) + ", "
						+ pmd.getFieldName("Vervanger", provider) + ", "
						+ pmd.getFieldName("TijdstipLaatsteMail", provider) + ", "
						+ pmd.getFieldName("MailVerstMaandag", provider) + ", "
						+ pmd.getFieldName("MailVerstDinsdag", provider) + ", "
						+ pmd.getFieldName("MailVerstWoensdag", provider) + ", "
						+ pmd.getFieldName("MailVerstDonderdag", provider) + ", "
						+ pmd.getFieldName("MailVerstVrijdag", provider) + ", "
						+ pmd.getFieldName("MailVerstZaterdag", provider) + ", "
						+ pmd.getFieldName("MailVerstZondag", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, this.gebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, this.gebruikerNaam, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.eMailadres, mapping.getJDBCTypeFor("String"));
			if (this.datumAfwezig01 == null)
				prep.setNull(4, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(4, this.datumAfwezig01, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig02 == null)
				prep.setNull(5, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(5, this.datumAfwezig02, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig03 == null)
				prep.setNull(6, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(6, this.datumAfwezig03, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig04 == null)
				prep.setNull(7, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(7, this.datumAfwezig04, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig05 == null)
				prep.setNull(8, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(8, this.datumAfwezig05, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig06 == null)
				prep.setNull(9, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(9, this.datumAfwezig06, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig07 == null)
				prep.setNull(10, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(10, this.datumAfwezig07, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig08 == null)
				prep.setNull(11, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(11, this.datumAfwezig08, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig09 == null)
				prep.setNull(12, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(12, this.datumAfwezig09, mapping.getJDBCTypeFor("Date"));
			if (this.datumAfwezig10 == null)
				prep.setNull(13, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(13, this.datumAfwezig10, mapping.getJDBCTypeFor("Date"));
			if (this.periodeAfwezigVanaf == null)
				prep.setNull(14, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(14, this.periodeAfwezigVanaf, mapping.getJDBCTypeFor("Date"));
			if (this.periodeAfwezigTm == null)
				prep.setNull(15, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(15, this.periodeAfwezigTm, mapping.getJDBCTypeFor("Date"));
			prep.setObject(16, this.vervanger, mapping.getJDBCTypeFor("String"));
			if (this.tijdstipLaatsteMail == null)
				prep.setNull(17, mapping.getJDBCTypeFor("Timestamp"));
			else
				prep.setObject(17, this.tijdstipLaatsteMail, mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(18, new Boolean(this.mailVerstMaandag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(19, new Boolean(this.mailVerstDinsdag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(20, new Boolean(this.mailVerstWoensdag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(21, new Boolean(this.mailVerstDonderdag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(22, new Boolean(this.mailVerstVrijdag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(23, new Boolean(this.mailVerstZaterdag), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(24, new Boolean(this.mailVerstZondag), mapping.getJDBCTypeFor("boolean"));
			
			// The affected row count is not checked here; a failure has to arrive as an exception
			// to reach the catch blocks.
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Cached only after a successful insert, so the manager's key lookups can return this
			// object.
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
	 * Called before every change. It does nothing during construction. It requires an active
	 * transaction when one is set. For a stored object without an image it snapshots the key as in
	 * the database. It then marks the object dirty.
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

	/**
	 * Only an AtomicDBTransaction provider is checked; one that is set but not active makes every
	 * change fail before the field is touched.
	 */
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
	 * Without forse, only the first call creates the snapshot, so it keeps the state from before
	 * the transaction's changes; commit forces a refresh to the committed state. Nothing happens
	 * outside an AtomicDBTransaction. currentDBImage must already be filled.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.gebruiker = currentDBImage.gebruiker;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	/**
	 * Clears cached relations and the deferred flag first. Without a snapshot nothing else is
	 * restored. Otherwise the key image, and with includeBOFields the key field, revert to the
	 * snapshot, as do the stored and deleted flags. Only the key is kept in the images, so other
	 * fields keep their in-memory values. An object that reverts to not stored, such as one
	 * inserted in this transaction, is evicted from the cache.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.gebruiker = transactionImage.dbImage.gebruiker;

		if (includeBOFields) {
			this.gebruiker = transactionImage.dbImage.gebruiker;
		}
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * A deleted object is evicted from the cache; any other object has its snapshot forced to the
	 * committed state, so a later rollback returns to this point.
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
	 * Returns false when deferral is off or there is no AtomicDBTransaction, so the save happens
	 * at once. Otherwise the first call registers the object with the transaction and later calls
	 * reuse the flag.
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
	 * ArrayListImpl values are fixated before being stored; the object is returned whether or not
	 * caching is enabled.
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

	/**
	 * Filters deleted objects out of cached values: a deleted single object comes back as null. A
	 * list comes back as a base copy without its deleted entries; x-- re-checks the index after
	 * each removal, because removal shifts the following elements left.
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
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
	 * Holds only the key as it is in the database.
	 */
	private static final class DBImage implements Serializable {
		private String gebruiker;
	}

	/**
	 * Snapshot of the key image and the stored and deleted flags as they were before the current
	 * transaction's changes.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
