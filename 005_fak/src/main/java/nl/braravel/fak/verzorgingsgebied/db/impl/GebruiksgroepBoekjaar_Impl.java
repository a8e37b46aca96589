/*
 * Maps one database row, keyed by a group code and a book year, onto an object whose setters write
 * changes back through JDBC as soon as they happen. A change goes through preSet, then the field
 * is assigned, then autoUpdate, which saves at once, defers the save to the active transaction, or
 * holds it while a batch of setters runs. save chooses insert or update from the stored and dirty
 * flags. DBImage holds the key values the row has in the database, so an UPDATE can find the row
 * after its key fields change. With an AtomicDBTransaction provider the object registers itself as
 * a listener, and TransactionImage lets rollback and commit restore or reset that image.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarPK;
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
 * Every public getter and setter declares Exception, because the key getters can trigger a
 * database write through assureStorage.
 */
public class GebruiksgroepBoekjaar_Impl implements GebruiksgroepBoekjaar, BusinessObject_Impl, DBTransactionListener {

	private final static String APPLICATION = "verzorgingsgebied";
	/**
	 * The metadata maps each logical column name, such as "tim_Datum", to the name the current
	 * ConnectionProvider uses; the SELECT reads, the UPDATE and the INSERT all resolve their
	 * columns through it.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataGebruiksgroepBoekjaar.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once the object has been handed to the transaction through setDeferedForUpdate; while
	 * it is set, autoUpdate leaves saving to the transaction, and assureStorage does nothing.
	 */
	protected boolean updateDefered;
	protected boolean holdUpdate; // when true, no updates are performed on the database
	protected boolean dirty; // states the the object has uncommitted or unstored data
	protected boolean stored; // states that the object is stored (or scheduled for storage)
	protected boolean deleted; // states that the object has been deleted
	/**
	 * Set by the constructors while they copy initial values in, so preSet and autoUpdate return
	 * early and no database work happens during construction.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction; // states that the object is already registered as listener
	/**
	 * Zero means not yet computed; hashCode fills it on first use.
	 */
	protected int hashCode;
	/**
	 * Transient, so a serialized copy starts without cached relations.
	 */
	protected transient HashMap relationalCache;
	/**
	 * Snapshot of the key image and the stored and deleted flags, taken at the first database
	 * touch under an AtomicDBTransaction; rollback restores from it and commit overwrites it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Key values as last read from or written to the database; null until the first load, insert
	 * or pre-change snapshot of a stored object.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;

	// Fieldname: TimDatum
	protected int timDatum;
	// Fieldname: TimWerkstation
	protected String timWerkstation;
	// Fieldname: GbrGCreditBlancoAcc
	protected String gbrGCreditBlancoAcc;
	// Fieldname: GbrGRekening
	protected String gbrGRekening;
	// Fieldname: GbrGAcceptgiroSRetour
	protected String gbrGAcceptgiroSRetour;
	// Fieldname: GbrGDagboek
	protected String gbrGDagboek;
	// Fieldname: Gebruiksgroepcode
	protected String gebruiksgroepcode;
	// Fieldname: TimTijd
	protected int timTijd;
	// Fieldname: TimGebruiker
	protected String timGebruiker;
	// Fieldname: GbrGIncasBetaaltStor
	protected String gbrGIncasBetaaltStor;
	// Fieldname: GbrGBoekjaar
	protected String gbrGBoekjaar;
	// Fieldname: GbrGFormuliercode
	protected String gbrGFormuliercode;

	// Constructor for business logic
	protected GebruiksgroepBoekjaar_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Constructor with persistence information
	protected GebruiksgroepBoekjaar_Impl(DBData _dbd) throws Exception {
		this.dbd = _dbd;
		this.initializeTheImplementationClass();
	}

	// Constructor with primary key values
	protected GebruiksgroepBoekjaar_Impl(DBData _dbd, String _gebruiksgroepcode, String _gbrGBoekjaar) throws Exception {
		// Defaults come first so the key setters below compare against empty strings rather than
		// nulls.
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			this.setGebruiksgroepcode(_gebruiksgroepcode);
			this.setGbrGBoekjaar(_gbrGBoekjaar);
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with corresponding Data Bean
	protected GebruiksgroepBoekjaar_Impl(DBData _dbd, GebruiksgroepBoekjaarDataBean bean) throws Exception {
		dbd = _dbd;

		// The exact class name is compared, so a subclass of the data bean is rejected as well.
		if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarDataBean"))
			throw new IllegalArgumentException("JSQL: Tried to instantiate GebruiksgroepBoekjaar with " + bean.getClass().getName()
					+ "!! Use nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarDataBean instead !");
		this.initializeTheImplementationClass();
		try {
			// The setters run only their comparison and assignment here, since preSet and
			// autoUpdate both return early while this flag is set.
			underConstruction = true;
			this.setTimDatum(bean.getTimDatum());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setGbrGCreditBlancoAcc(bean.getGbrGCreditBlancoAcc());
			this.setGbrGRekening(bean.getGbrGRekening());
			this.setGbrGAcceptgiroSRetour(bean.getGbrGAcceptgiroSRetour());
			this.setGbrGDagboek(bean.getGbrGDagboek());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setTimTijd(bean.getTimTijd());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setGbrGIncasBetaaltStor(bean.getGbrGIncasBetaaltStor());
			this.setGbrGBoekjaar(bean.getGbrGBoekjaar());
			this.setGbrGFormuliercode(bean.getGbrGFormuliercode());
		} finally {
			underConstruction = false;
		}
	}

	// Constructor with a resultset
	// Use the PersistenceManager to instantiate a familiy
	// of BusinessObjects using the JDBC 2.0 data retrieval features
	public GebruiksgroepBoekjaar_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		this.loadData(rs);
		// A row read from the database counts as stored, so a later save issues an UPDATE rather
		// than an INSERT.
		stored = true;
	}

	public void loadData(ResultSet rs) throws Exception {
		// Resets every field first, so nothing from an earlier state survives if the caller reuses
		// this object; rs must already be positioned on a row, as JDBC getters require.
		this.initializeTheImplementationClass();

		ConnectionProvider provider = getConnectionProvider();
		// store the JDBC values in the bo fields...
		timDatum = (rs.getInt(pmd.getFieldName("tim_Datum", provider)));
		timWerkstation = (rs.getString(pmd.getFieldName("tim_Werkstation", provider)));
		gbrGCreditBlancoAcc = (rs.getString(pmd.getFieldName("gbr_gCreditBlancoAcc__", provider)));
		gbrGRekening = (rs.getString(pmd.getFieldName("gbr_gRekening", provider)));
		gbrGAcceptgiroSRetour = (rs.getString(pmd.getFieldName("gbr_gAcceptgiro_sRetour", provider)));
		gbrGDagboek = (rs.getString(pmd.getFieldName("gbr_gDagboek", provider)));
		gebruiksgroepcode = (rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider)));
		timTijd = (rs.getInt(pmd.getFieldName("tim_Tijd", provider)));
		timGebruiker = (rs.getString(pmd.getFieldName("tim_Gebruiker", provider)));
		gbrGIncasBetaaltStor = (rs.getString(pmd.getFieldName("gbr_gIncasBetaaltStor_", provider)));
		gbrGBoekjaar = (rs.getString(pmd.getFieldName("gbr_gBoekjaar", provider)));
		gbrGFormuliercode = (rs.getString(pmd.getFieldName("gbr_gFormuliercode", provider)));
		// The image is dropped rather than filled, and a new one is taken from these values only
		// when a transaction snapshot already exists; otherwise preSet takes it just before the
		// first change.
		currentDBImage = null;
		if (transactionImage != null)
			updateDBImage();
	}

	private String trim(String in) {
		// Null passes through unchanged, so getters return null for a SQL NULL column read by
		// loadData.
		return (null == in ? in : in.trim());
	}

	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	/**
	 * Returns the primary key of this GebruiksgroepBoekjaar
	 * 
	 * @return the primary key
	 */
	public Object getPrimaryKey() throws Exception {
		// Built through the getters, so asking an unsaved object for its key can insert the row
		// first through assureStorage.
		GebruiksgroepBoekjaarPK key = new GebruiksgroepBoekjaarPK();
		key.setGebruiksgroepcode(this.getGebruiksgroepcode());
		key.setGbrGBoekjaar(this.getGbrGBoekjaar());
		return key;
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
	 * Returns the value of the TimWerkstation field.
	 * 
	 * @return the value
	 */
	public String getTimWerkstation() throws Exception {
		return trim(timWerkstation);
	}

	/**
	 * Returns the value of the GbrGCreditBlancoAcc field.
	 * 
	 * @return the value
	 */
	public String getGbrGCreditBlancoAcc() throws Exception {
		return trim(gbrGCreditBlancoAcc);
	}

	/**
	 * Returns the value of the GbrGRekening field, untrimmed: its characters are read by position
	 * (the first one blank).
	 * 
	 * @return the value
	 */
	public String getGbrGRekening() throws Exception {
		return gbrGRekening;
	}

	/**
	 * Returns the value of the GbrGAcceptgiroSRetour field.
	 * 
	 * @return the value
	 */
	public String getGbrGAcceptgiroSRetour() throws Exception {
		return trim(gbrGAcceptgiroSRetour);
	}

	/**
	 * Returns the value of the GbrGDagboek field.
	 * 
	 * @return the value
	 */
	public String getGbrGDagboek() throws Exception {
		return trim(gbrGDagboek);
	}

	/**
	 * Returns the value of the Gebruiksgroepcode field.
	 * 
	 * @return the value
	 */
	public String getGebruiksgroepcode() throws Exception {
		// On an object that is neither stored nor deferred, this read runs autoUpdate and so can
		// INSERT the row; while the constructors run it does nothing because autoUpdate returns
		// early.
		assureStorage();
		return trim(gebruiksgroepcode);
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
	 * Returns the value of the GbrGIncasBetaaltStor field.
	 * 
	 * @return the value
	 */
	public String getGbrGIncasBetaaltStor() throws Exception {
		return trim(gbrGIncasBetaaltStor);
	}

	/**
	 * Returns the value of the GbrGBoekjaar field.
	 * 
	 * @return the value
	 */
	public String getGbrGBoekjaar() throws Exception {
		assureStorage();
		return trim(gbrGBoekjaar);
	}

	/**
	 * Returns the value of the GbrGFormuliercode field.
	 * 
	 * @return the value
	 */
	public String getGbrGFormuliercode() throws Exception {
		return trim(gbrGFormuliercode);
	}

	/**
	 * Sets the value of the TimDatum field.
	 */
	public void setTimDatum(int _timDatum) throws Exception {
		// Unchanged values return before preSet, so they neither mark the object dirty nor demand
		// an active transaction.
		if (_timDatum == getTimDatum())
			return;
		preSet();
		timDatum = _timDatum;
		autoUpdate();
	}

	/**
	 * Sets the value of the TimWerkstation field.
	 */
	public void setTimWerkstation(String _timWerkstation) throws Exception {
		// Null is stored as an empty string, so a field set through a setter is never null.
		if (_timWerkstation == null)
			_timWerkstation = "";
		// The comparison is with the trimmed getter value, so "AB  " stored and "AB" set counts as
		// no change and nothing is written; the GbrGRekening setter compares with the untrimmed
		// value instead.
		if (_timWerkstation.equals(getTimWerkstation()))
			return;
		preSet();
		timWerkstation = _timWerkstation;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGCreditBlancoAcc field.
	 */
	public void setGbrGCreditBlancoAcc(String _gbrGCreditBlancoAcc) throws Exception {
		if (_gbrGCreditBlancoAcc == null)
			_gbrGCreditBlancoAcc = "";
		if (_gbrGCreditBlancoAcc.equals(getGbrGCreditBlancoAcc()))
			return;
		preSet();
		gbrGCreditBlancoAcc = _gbrGCreditBlancoAcc;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGRekening field.
	 */
	public void setGbrGRekening(String _gbrGRekening) throws Exception {
		if (_gbrGRekening == null)
			_gbrGRekening = "";
		if (_gbrGRekening.equals(getGbrGRekening()))
			return;
		preSet();
		gbrGRekening = _gbrGRekening;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGAcceptgiroSRetour field.
	 */
	public void setGbrGAcceptgiroSRetour(String _gbrGAcceptgiroSRetour) throws Exception {
		if (_gbrGAcceptgiroSRetour == null)
			_gbrGAcceptgiroSRetour = "";
		if (_gbrGAcceptgiroSRetour.equals(getGbrGAcceptgiroSRetour()))
			return;
		preSet();
		gbrGAcceptgiroSRetour = _gbrGAcceptgiroSRetour;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGDagboek field.
	 */
	public void setGbrGDagboek(String _gbrGDagboek) throws Exception {
		if (_gbrGDagboek == null)
			_gbrGDagboek = "";
		if (_gbrGDagboek.equals(getGbrGDagboek()))
			return;
		preSet();
		gbrGDagboek = _gbrGDagboek;
		autoUpdate();
	}

	/**
	 * Sets the value of the Gebruiksgroepcode field.
	 */
	public void setGebruiksgroepcode(String _gebruiksgroepcode) throws Exception {
		if (_gebruiksgroepcode == null)
			_gebruiksgroepcode = "";
		// This getter calls assureStorage, so setting the key on an unsaved object outside a
		// constructor can first insert the row with the old key and then update it to the new one.
		if (_gebruiksgroepcode.equals(getGebruiksgroepcode()))
			return;
		preSet();
		gebruiksgroepcode = _gebruiksgroepcode;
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
	 * Sets the value of the GbrGIncasBetaaltStor field.
	 */
	public void setGbrGIncasBetaaltStor(String _gbrGIncasBetaaltStor) throws Exception {
		if (_gbrGIncasBetaaltStor == null)
			_gbrGIncasBetaaltStor = "";
		if (_gbrGIncasBetaaltStor.equals(getGbrGIncasBetaaltStor()))
			return;
		preSet();
		gbrGIncasBetaaltStor = _gbrGIncasBetaaltStor;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGBoekjaar field.
	 */
	public void setGbrGBoekjaar(String _gbrGBoekjaar) throws Exception {
		if (_gbrGBoekjaar == null)
			_gbrGBoekjaar = "";
		if (_gbrGBoekjaar.equals(getGbrGBoekjaar()))
			return;
		preSet();
		gbrGBoekjaar = _gbrGBoekjaar;
		autoUpdate();
	}

	/**
	 * Sets the value of the GbrGFormuliercode field.
	 */
	public void setGbrGFormuliercode(String _gbrGFormuliercode) throws Exception {
		if (_gbrGFormuliercode == null)
			_gbrGFormuliercode = "";
		if (_gbrGFormuliercode.equals(getGbrGFormuliercode()))
			return;
		preSet();
		gbrGFormuliercode = _gbrGFormuliercode;
		autoUpdate();
	}

	/**
	 * Initialize the class fields to their default values
	 */
	private void initializeTheImplementationClass() throws Exception {
		// Every String field starts as an empty string rather than null, matching what the setters
		// store for null.
		timDatum = (0);
		timWerkstation = ("");
		gbrGCreditBlancoAcc = ("");
		gbrGRekening = ("");
		gbrGAcceptgiroSRetour = ("");
		gbrGDagboek = ("");
		gebruiksgroepcode = ("");
		timTijd = (0);
		timGebruiker = ("");
		gbrGIncasBetaaltStor = ("");
		gbrGBoekjaar = ("");
		gbrGFormuliercode = ("");

	}

	protected void updateDBImage() throws Exception {
		// Only the two key fields are imaged, because the UPDATE locates its row by these alone.
		if (currentDBImage == null)
			currentDBImage = new DBImage();
		currentDBImage.gebruiksgroepcode = gebruiksgroepcode;
		currentDBImage.gbrGBoekjaar = gbrGBoekjaar;
		updateTransactionImage();
	}

	private void autoUpdate() throws Exception {
		// Constructor-time sets stop here, before the deleted check and before any save.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("GebruiksgroepBoekjaar is deleted!");
		// Dirty is set before the save decision, so a held or deferred change is still written by
		// the next save.
		dirty = true;
		// deferUpdate runs even while holdUpdate is set, so a batch set under a deferring
		// transaction still registers for the deferred save.
		if (!deferUpdate())
			if (!holdUpdate)
				save();
	}

	public void assureStorage() throws Exception {
		// Forces an immediate save of an object not yet in the database, clearing holdUpdate for
		// that call only; a deferred object is left for its transaction.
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
		// An unsaved object is only flagged deleted, because there is no row to remove.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					// The snapshot is taken before deleted is set, so a rollback restores deleted
					// as false and stored as true.
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
			// The row itself is removed by the manager through the primary key, which is read
			// through the getters.
			GebruiksgroepBoekjaarManager_Impl mgr = (GebruiksgroepBoekjaarManager_Impl) GebruiksgroepBoekjaarManager_Impl.getInstance(dbd);
			mgr.removeByPrimaryKey((GebruiksgroepBoekjaarPK) this.getPrimaryKey());
		}
		deleted = true;
	}

	public void refreshData() throws Exception {
		// Pending changes are written before rereading, so the reload does not discard them; this
		// throws InvalidStateException on a deleted object.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			GebruiksgroepBoekjaarManager_Impl famHome = (GebruiksgroepBoekjaarManager_Impl) GebruiksgroepBoekjaarManager_Impl.getInstance(dbd);
			rs = famHome.getResultSet((GebruiksgroepBoekjaarPK) this.getPrimaryKey());
			// Rereads every field from the row, clearing the key image as loadData does.
			loadData(rs);
		} catch (FinderException e) {
			// A missing row on reload is reported as removed by another user.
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

	public int hashCode() {
		// The value is computed once from the cache key and kept, so later key changes do not
		// alter it; a key hashing to 0 is recomputed on each call.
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
		// Uses the fields directly rather than the getters, so building the key never triggers
		// assureStorage; keys differing only in surrounding spaces give the same text.
		return "-838594945_" + dbd.getDBId() + "|" + trim(gebruiksgroepcode) + "|" + trim(gbrGBoekjaar);
	}

	public GebruiksgroepBoekjaarDataBean getDataBean() throws Exception {
		return getDataBean((GebruiksgroepBoekjaarDataBean) null);
	}

	public GebruiksgroepBoekjaarDataBean getGebruiksgroepBoekjaarDataBean() throws Exception {
		return getDataBean((GebruiksgroepBoekjaarDataBean) null);
	}

	/**
	 * Values come from the getters, so the bean receives trimmed strings except for GbrGRekening,
	 * and reading the key fields can save an unsaved object.
	 */
	private GebruiksgroepBoekjaarDataBean getDataBean(GebruiksgroepBoekjaarDataBean bean) throws Exception {
		if (bean == null)
			bean = new GebruiksgroepBoekjaarDataBean();
		bean.setTimDatum(this.getTimDatum());
		bean.setTimWerkstation(this.getTimWerkstation());
		bean.setGbrGCreditBlancoAcc(this.getGbrGCreditBlancoAcc());
		bean.setGbrGRekening(this.getGbrGRekening());
		bean.setGbrGAcceptgiroSRetour(this.getGbrGAcceptgiroSRetour());
		bean.setGbrGDagboek(this.getGbrGDagboek());
		bean.setGebruiksgroepcode(this.getGebruiksgroepcode());
		bean.setTimTijd(this.getTimTijd());
		bean.setTimGebruiker(this.getTimGebruiker());
		bean.setGbrGIncasBetaaltStor(this.getGbrGIncasBetaaltStor());
		bean.setGbrGBoekjaar(this.getGbrGBoekjaar());
		bean.setGbrGFormuliercode(this.getGbrGFormuliercode());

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
			// Any other type, a subclass included, is rejected before a getter runs.
			if (object == null || !(object instanceof GebruiksgroepBoekjaar_Impl))
				return (false);
			GebruiksgroepBoekjaar_Impl bo = (GebruiksgroepBoekjaar_Impl) object;

			// The getters can return null only for columns loaded as SQL NULL; both sides must
			// then be null to match.
			if (bo.getGebruiksgroepcode() == null) {
				if (this.getGebruiksgroepcode() != null)
					return (false);
			} else {
				if (!bo.getGebruiksgroepcode().equals(this.getGebruiksgroepcode()))
					return (false);
			}
			if (bo.getGbrGBoekjaar() == null) {
				if (this.getGbrGBoekjaar() != null)
					return (false);
			} else {
				if (!bo.getGbrGBoekjaar().equals(this.getGbrGBoekjaar()))
					return (false);
			}

			// With both keys equal, the objects must also be of the same class and come from the
			// same database id.
			if (bo.getClass() != this.getClass())
				return (false);
			if (bo.getDBId() == this.getDBId())
				return (true);
			return (false);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
 
	public void update(GebruiksgroepBoekjaarDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * Updates this instance using the specified value object.
	 * 
	 * @param bean
	 *            The value object used for updating
	 */
	public void set(GebruiksgroepBoekjaarDataBean bean) throws Exception {
		// Called before holdUpdate is set so a missing active transaction fails before any field
		// changes, and so a stored object takes its key image before the keys change.
		preSet();
		boolean pre = holdUpdate;
		try {
			// Holding updates turns twelve separate saves into the single autoUpdate after the
			// loop.
			holdUpdate = true;
			this.setTimDatum(bean.getTimDatum());
			this.setTimWerkstation(bean.getTimWerkstation());
			this.setGbrGCreditBlancoAcc(bean.getGbrGCreditBlancoAcc());
			this.setGbrGRekening(bean.getGbrGRekening());
			this.setGbrGAcceptgiroSRetour(bean.getGbrGAcceptgiroSRetour());
			this.setGbrGDagboek(bean.getGbrGDagboek());
			this.setGebruiksgroepcode(bean.getGebruiksgroepcode());
			this.setTimTijd(bean.getTimTijd());
			this.setTimGebruiker(bean.getTimGebruiker());
			this.setGbrGIncasBetaaltStor(bean.getGbrGIncasBetaaltStor());
			this.setGbrGBoekjaar(bean.getGbrGBoekjaar());
			this.setGbrGFormuliercode(bean.getGbrGFormuliercode());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// Runs once for the whole bean, even when no field differed, because preSet has already
		// marked the object dirty.
		autoUpdate();
	}

	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "GebruiksgroepBoekjaar is deleted!");
		
		// An unsaved object is inserted whether or not it is dirty; a stored object is written
		// only when dirty.
		if (!stored) {
			insert();
		} else {
			if (dirty) {
				update();
			}
		}
		// Clearing this lets autoUpdate defer again after the transaction has driven the save.
		updateDefered = false;
	}

	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();

		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();

		// The image holds the keys the row has in the database, not the possibly changed key
		// fields.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar.save");
		try {
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// The statement is built once per connection under this name and reused; later calls
			// fetch it by name alone.
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
										+ pmd.getFieldName("tim_Datum", provider) + " = ? , "
										+ pmd.getFieldName("tim_Werkstation", provider) + " = ? , "
										+ pmd.getFieldName("gbr_gCreditBlancoAcc__", provider) + " = ? , "
										+ pmd.getFieldName("gbr_gRekening", provider) + " = ? , "
										+ pmd.getFieldName("gbr_gAcceptgiro_sRetour", provider) + " = ? , "
										+ pmd.getFieldName("gbr_gDagboek", provider) + " = ? , "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ? , "
										+ pmd.getFieldName("tim_Tijd", provider) + " = ? , "
										+ pmd.getFieldName("tim_Gebruiker", provider) + " = ? , "
										+ pmd.getFieldName("gbr_gIncasBetaaltStor_", provider) + " = ? , "
										+ pmd.getFieldName("gbr_gBoekjaar", provider) + " = ? , "
										+ pmd.getFieldName("gbr_gFormuliercode", provider) + " = ?  WHERE "
										+ pmd.getFieldName("Gebruiksgroepcode", provider) + " = ?  AND  "
										+ pmd.getFieldName("gbr_gBoekjaar", provider) + " = ? ");

			int parmIndex = 1;

			prep.setObject(parmIndex++, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGCreditBlancoAcc, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGAcceptgiroSRetour, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGDagboek, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGIncasBetaaltStor, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, this.gbrGFormuliercode, mapping.getJDBCTypeFor("String"));

			// The last two placeholders are the WHERE clause and take the imaged keys, so a key
			// change updates the row that still holds the old key.
			prep.setObject(parmIndex++, image.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.gbrGBoekjaar, mapping.getJDBCTypeFor("String"));

			int n = prep.executeUpdate();
			// Zero rows means no row matched the imaged keys; the key image and the key fields are
			// reset to the transaction snapshot before the exception.
			if (n == 0) {
				rollback(true); // revert mutated dbimage to transaction image
				throw new UpdateException("GebruiksgroepBoekjaar modified by other user!", this);
			}
			
			// After a successful write the image takes the new keys, so the next UPDATE finds the
			// row under them.
			updateDBImage();
			dirty = false;
			stored = true; // Just to be sure
			// The first write under a transaction registers this object for commit and rollback
			// callbacks; the flag keeps it from registering twice.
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
		
		// Taken before stored becomes true, so a first snapshot under a transaction records stored
		// as false and a rollback undoes the insert.
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);

		} else {
			dbc = provider.getConnection();
		}
		// Set before the statement runs and cleared again in both catch blocks, so a failed insert
		// leaves the object unsaved.
		stored = true;
		try {
			PreparedStatement prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar.insert");
			if (prep == null) {
				prep = dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( "
						+ pmd.getFieldName("tim_Datum", provider) + ", "
						+ pmd.getFieldName("tim_Werkstation", provider) + ", "
						+ pmd.getFieldName("gbr_gCreditBlancoAcc__", provider) + ", "
						+ pmd.getFieldName("gbr_gRekening", provider) + ", "
						+ pmd.getFieldName("gbr_gAcceptgiro_sRetour", provider) + ", "
						+ pmd.getFieldName("gbr_gDagboek", provider) + ", "
						+ pmd.getFieldName("Gebruiksgroepcode", provider) + ", "
						+ pmd.getFieldName("tim_Tijd", provider) + ", "
						+ pmd.getFieldName("tim_Gebruiker", provider) + ", "
						+ pmd.getFieldName("gbr_gIncasBetaaltStor_", provider) + ", "
						+ pmd.getFieldName("gbr_gBoekjaar", provider) + ", "
						+ pmd.getFieldName("gbr_gFormuliercode", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
			}

			prep.setObject(1, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
			prep.setObject(2, this.timWerkstation, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, this.gbrGCreditBlancoAcc, mapping.getJDBCTypeFor("String"));
			prep.setObject(4, this.gbrGRekening, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, this.gbrGAcceptgiroSRetour, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, this.gbrGDagboek, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, this.gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
			prep.setObject(9, this.timGebruiker, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, this.gbrGIncasBetaaltStor, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, this.gbrGBoekjaar, mapping.getJDBCTypeFor("String"));
			prep.setObject(12, this.gbrGFormuliercode, mapping.getJDBCTypeFor("String"));
			
			// The update count is not checked here; a failing INSERT surfaces as an exception from
			// executeUpdate.
			prep.executeUpdate();
			updateDBImage();
			dirty = false;
			// Only a successful insert adds the object to the shared cache; rollback and commit
			// remove it again when needed.
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction) {
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
			}
		} catch (CreateException e) {
			// A CreateException is rethrown without logging, unlike other failures.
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
		// Constructor-time sets need no active transaction and take no snapshot.
		if (underConstruction)
			return;
		// Throws if an AtomicDBTransaction is set but not active, before any field changes.
		validateProvider();
		// A stored object snapshots its keys before the first change; an unsaved one gets its
		// image at insert.
		if (currentDBImage == null)
			if (stored)
				updateDBImage();
		dirty = true;
	}

	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// A plain provider with no transaction passes without a check.
		if (provider instanceof AtomicDBTransaction) {
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// Without forse only the first call takes a snapshot; later calls within the transaction
		// leave the baseline alone, and commit passes true to move it forward.
		if (transactionImage == null || forse) {
			if (provider instanceof AtomicDBTransaction) {
				if (transactionImage == null)
					transactionImage = new TransactionImage();
				if (transactionImage.dbImage == null)
					transactionImage.dbImage = new DBImage();
				// Copies from currentDBImage, which the callers fill first; without an
				// AtomicDBTransaction nothing is recorded at all.
				transactionImage.dbImage.gebruiksgroepcode = currentDBImage.gebruiksgroepcode;
				transactionImage.dbImage.gbrGBoekjaar = currentDBImage.gbrGBoekjaar;
				// The flags are recorded as they stand now, so insert and delete snapshot before
				// changing them.
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		// Without a snapshot there is nothing to restore; only the relation cache and the deferred
		// flag are reset.
		if (transactionImage == null)
			return;
		// The database image returns to the keys the row had when the transaction began.
		currentDBImage.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
		currentDBImage.gbrGBoekjaar = transactionImage.dbImage.gbrGBoekjaar;

		// With true, the key fields go back too; the other fields keep their current values either
		// way.
		if (includeBOFields) {
			this.gebruiksgroepcode = transactionImage.dbImage.gebruiksgroepcode;
			this.gbrGBoekjaar = transactionImage.dbImage.gbrGBoekjaar;
		}
		// Restoring stored as false after a rolled back insert makes the next save insert again.
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		participatingInTransaction = false;
		// An object whose insert was rolled back is taken out of the shared cache.
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	public void commit() throws Exception {
		// A committed delete leaves the cache; otherwise the snapshot moves forward so a later
		// rollback returns to this state.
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
		// Deferral is a global setting and also needs an AtomicDBTransaction; with a plain
		// provider this returns false and autoUpdate saves at once.
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			// The transaction is told only once; later calls return the stored flag.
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
		// With relation caching off the object is returned but not stored, so isCachedRelation
		// stays false.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap();
		// A list is fixed before it is stored, so the cached copy is the one handed out later.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A deleted cached object reads as absent, and lists are filtered on a base copy, leaving
		// the cached list unchanged.
		if (o instanceof BusinessObject_Impl)
			return !((BusinessObject_Impl) o).isDeleted() ? o : null;
		else if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			// After a removal x steps back so the element that moved into that slot is checked
			// too; from [a, deleted b, c] the loop returns [a, c].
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
	 * Holds the key values as last written to or read from the database.
	 */
	private static final class DBImage implements Serializable {
		private String gebruiksgroepcode;
		private String gbrGBoekjaar;
	}

	/**
	 * The state at the start of the current transaction: the key image and whether the row existed
	 * and was deleted.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}
}
