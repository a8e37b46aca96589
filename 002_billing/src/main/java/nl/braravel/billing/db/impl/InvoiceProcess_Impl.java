/*
 * Keeps one database row, keyed by dataOmgeving, administratie, gebruiksgroep and
 * conceptfactuurnummer, in step with an in-memory object. An instance starts from defaults, a data
 * bean or a ResultSet. After that, each changing setter runs preSet, assigns the field and calls
 * autoUpdate, which saves at once unless the change is deferred to a transaction or held by a bulk
 * set. Saving inserts a new row, or updates the row found through DBImage, the key as last
 * written, so a key change still reaches the old row. Under an AtomicDBTransaction the object
 * registers as a listener, and TransactionImage keeps the key and flags that rollback restores.
 */
package nl.braravel.billing.db.impl;

import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.InvoiceProcessDataBean;
import nl.braravel.billing.db.InvoiceProcessPK;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.util.Scrambler;

/**
 * Holds the row's values in plain fields, with object and jobLog kept as Java-serialized bytes and
 * the password in scrambled form, plus the flags that decide when SQL runs. Most getters return
 * fields directly, with strings trimmed. The four key getters first call assureStorage, so reading
 * the key of a new object can insert it.
 */
public class InvoiceProcess_Impl
        implements InvoiceProcess, BusinessObject_Impl, DBTransactionListener {

    /**
     * Application name handed to DBData.getDefaultDBData by the no-argument constructor to pick
     * the default database.
     */
    private static final String APPLICATION= "billing";

    /**
     * Shared mapping from logical attribute names such as "DataOmgeving" to the table and column
     * names of a given provider. Every SQL string and every ResultSet read in this class resolves
     * its names through it.
     */
    private static final PersistenceMetaData pmd= PersistenceMetaDataInvoiceProcess.getInstance();

    private static final AttributeAccessor generalAccessor= new AttributeAccessor();

    protected static final boolean verbose;

    protected static final org.w3c.dom.DOMImplementation domImplementation;

    /**
     * Fixed to true, so autoUpdate() saves after every change unless the change is deferred to a
     * transaction or holdUpdate is set.
     */
    protected static final boolean autoUpdate= true;

    /**
     * When false, addCachedRelationObject returns its argument without storing it, so relation
     * lookups always miss the cache.
     */
    protected static final boolean cacheRelations;

    /**
     * When true and the provider is an AtomicDBTransaction, deferUpdate() hands the object to the
     * transaction instead of letting autoUpdate() save at once.
     */
    protected static final boolean deferUpdates;

    static {
        // These four values are read once, when the class loads, so configuration changed
        // afterwards has no effect on them.
        verbose= Log.debug();
        domImplementation= DBConfig.getDOMImplementation();
        cacheRelations= DBConfig.getCacheObjectRelations();
        deferUpdates= DBConfig.getDeferUpdates();
    }

    /**
     * True once this object was handed to the transaction with setDeferedForUpdate. It stops a
     * repeat registration and makes assureStorage() skip the insert. save(), commit(), rollback()
     * and the transaction branch of delete() clear it.
     */
    protected boolean updateDefered;

    /**
     * While true, autoUpdate() marks the object dirty but does not save. set(bean) raises it for
     * the length of its setter calls so the whole bean costs one save, and assureStorage() lowers
     * it briefly.
     */
    protected boolean holdUpdate;

    /**
     * Set by preSet() and autoUpdate(). save() issues an UPDATE for a stored object only while
     * this is true, and a successful insert or update clears it.
     */
    protected boolean dirty;

    /**
     * True when a row for this object exists or is being written; save() inserts when false and
     * updates when true. Objects loaded from a ResultSet start true, and rollback() restores it
     * from the transaction snapshot.
     */
    protected boolean stored;

    /**
     * Set by delete(). Afterwards autoUpdate() and save() throw InvalidStateException, so every
     * setter that would change a value fails.
     */
    protected boolean deleted;

    /**
     * True only while the key and bean constructors copy in their values. It turns preSet() and
     * autoUpdate() into no-ops, so construction runs no transaction check, sets no dirty mark and
     * issues no SQL.
     */
    protected boolean underConstruction;

    /**
     * True once addListener(this) was called on the current AtomicDBTransaction. It is checked so
     * the object registers at most once, and commit() and rollback() clear it.
     */
    protected boolean participatingInTransaction;

    /**
     * Cached result of hashCode(); 0 means not computed yet.
     */
    protected int hashCode;

    /**
     * Related objects keyed by relation name, filled by addCachedRelationObject. It is transient,
     * so it is left out when the object is serialized, and refreshData() and rollback() empty it.
     */
    protected transient java.util.HashMap relationalCache;

    /**
     * Snapshot of the key image and the stored and deleted flags, taken the first time the image
     * is filled inside an AtomicDBTransaction and renewed by commit(). rollback() restores from
     * it. It stays null under a non-transactional provider.
     */
    private TransactionImage transactionImage;

    /**
     * Key of the row as the database holds it. update() puts it in the WHERE clause, so a changed
     * key still finds the old row. It stays null until updateDBImage() first runs.
     */
    private DBImage currentDBImage;

    /**
     * Identifies the database: it selects the connection provider and supplies the DB id used by
     * getCacheKey() and equals().
     */
    protected DBData dbd;

    protected java.lang.String dataOmgeving;

    protected java.lang.String administratie;

    protected java.lang.String gebruiksgroep;

    protected long conceptfactuurnummer;

    protected long definitieffactuurnummer;

    protected long runnummer;

    /**
     * Java-serialized form of the value given to setObject(), or null when none is set.
     * getObject() turns it back into a new object on every call.
     */
    protected byte[] object;

    protected java.lang.String omschrijving;

    protected int status;

    protected boolean error;

    protected boolean addWritingPaper;

    protected boolean addWritingPaperAtSending;

    protected java.lang.String factuurDatum;

    protected java.lang.String periode;

    protected java.lang.String boekjaar;

    protected java.lang.String gebrID;

    protected java.lang.String volgnr;

    protected java.lang.String transnr;

    protected java.lang.String userID;

    protected java.lang.String systeem;

    /**
     * Holds the scrambled form. setPassword() scrambles and getPassword() unscrambles, while
     * insert() and update() write this scrambled text to the column.
     */
    protected java.lang.String password;

    protected java.lang.String dataBibliotheek;

    protected java.lang.String gebruiksgroepBoekjaar;

    protected java.lang.String fAKVersie;

    protected boolean pDFCreated;

    protected boolean sent;

    protected boolean printed;

    protected java.lang.String methodeVersturen;

    protected boolean attachments;

    protected java.lang.String factuurAfdrukken;

    protected java.lang.String gegevensSoort;

    protected java.lang.String soortXML;

    protected long submitSequence;

    protected int tplIndex;

    protected int bpIndex;

    /**
     * Java-serialized String written by setJobLog(); getJobLog() reads it back with a cast to
     * String.
     */
    protected byte[] jobLog;

    protected java.sql.Timestamp submitTimeStamp;

    protected java.sql.Timestamp startTimeStamp;

    protected java.sql.Timestamp endTimeStamp;

    protected long sessionNumber;

    /**
     * Uses the default DBData of the application. The object starts with defaults and stored
     * false.
     */
    protected InvoiceProcess_Impl()
            throws Exception {
        this(DBData.getDefaultDBData(APPLICATION));
    }

    /**
     * Sets only defaults and leaves stored false. The first key getter or changing setter inserts
     * the row through assureStorage() or autoUpdate().
     */
    protected InvoiceProcess_Impl(DBData _dbd)
            throws Exception
    {
        this.dbd= _dbd;
        initializeTheImplementationClass();
    }

    /**
     * Creates an unsaved object with the given key; the setters run under underConstruction, so
     * they assign silently. The row is inserted later, when a key getter or a changing setter
     * first runs. For example, with deferred updates off, after construction with key "A", "B",
     * "C", 42, setStatus(5) finds that 0 differs from 5, and autoUpdate() calls save(), which
     * inserts the row with status 5.
     */
    protected InvoiceProcess_Impl(
            DBData _dbd,
            java.lang.String _dataOmgeving,
            java.lang.String _administratie,
            java.lang.String _gebruiksgroep,
            long _conceptfactuurnummer)
            throws Exception
    {
        this.dbd= _dbd;
        initializeTheImplementationClass();
        try {
            // Raised inside the try, so the finally block always lowers it again, even when a
            // setter throws.
            underConstruction= true;
            setDataOmgeving(_dataOmgeving);
            setAdministratie(_administratie);
            setGebruiksgroep(_gebruiksgroep);
            setConceptfactuurnummer(_conceptfactuurnummer);
        }
        finally {
            underConstruction= false;
        }
    }

    protected InvoiceProcess_Impl(DBData _dbd, InvoiceProcessDataBean bean)
            throws Exception
    {
        this.dbd= _dbd;
        // Only the exact class passes. A subclass of InvoiceProcessDataBean is rejected with
        // IllegalArgumentException before any field is set.
        if (! bean.getClass().getName().equals("nl.braravel.billing.db.InvoiceProcessDataBean")) {
            throw new IllegalArgumentException("JSQL: Tried to instantiate InvoiceProcess with "+bean.getClass().getName()+"!! Use nl.braravel.billing.db.InvoiceProcessDataBean instead !");
        }
        initializeTheImplementationClass();
        try {
            underConstruction= true;
            // Copies all forty attributes through the setters. The password is scrambled, object
            // and jobLog are serialized, and most null strings become empty. Nothing is saved
            // until the object is touched later.
            setDataOmgeving(bean.getDataOmgeving());
            setAdministratie(bean.getAdministratie());
            setGebruiksgroep(bean.getGebruiksgroep());
            setConceptfactuurnummer(bean.getConceptfactuurnummer());
            setDefinitieffactuurnummer(bean.getDefinitieffactuurnummer());
            setRunnummer(bean.getRunnummer());
            setObject(bean.getObject());
            setOmschrijving(bean.getOmschrijving());
            setStatus(bean.getStatus());
            setError(bean.getError());
            setAddWritingPaper(bean.getAddWritingPaper());
            setAddWritingPaperAtSending(bean.getAddWritingPaperAtSending());
            setFactuurDatum(bean.getFactuurDatum());
            setPeriode(bean.getPeriode());
            setBoekjaar(bean.getBoekjaar());
            setGebrID(bean.getGebrID());
            setVolgnr(bean.getVolgnr());
            setTransnr(bean.getTransnr());
            setUserID(bean.getUserID());
            setSysteem(bean.getSysteem());
            setPassword(bean.getPassword());
            setDataBibliotheek(bean.getDataBibliotheek());
            setGebruiksgroepBoekjaar(bean.getGebruiksgroepBoekjaar());
            setFAKVersie(bean.getFAKVersie());
            setPDFCreated(bean.getPDFCreated());
            setSent(bean.getSent());
            setPrinted(bean.getPrinted());
            setMethodeVersturen(bean.getMethodeVersturen());
            setAttachments(bean.getAttachments());
            setFactuurAfdrukken(bean.getFactuurAfdrukken());
            setGegevensSoort(bean.getGegevensSoort());
            setSoortXML(bean.getSoortXML());
            setSubmitSequence(bean.getSubmitSequence());
            setTplIndex(bean.getTplIndex());
            setBpIndex(bean.getBpIndex());
            setJobLog(bean.getJobLog());
            setSubmitTimeStamp(bean.getSubmitTimeStamp());
            setStartTimeStamp(bean.getStartTimeStamp());
            setEndTimeStamp(bean.getEndTimeStamp());
            setSessionNumber(bean.getSessionNumber());
        }
        finally {
            underConstruction= false;
        }
    }

    /**
     * Builds an object for a row that already exists. Fields come straight from the current row of
     * rs and stored is set. No DBImage exists until the first change or delete, and rs is not
     * closed here.
     */
    public InvoiceProcess_Impl(DBData _dbd, java.sql.ResultSet rs)
            throws Exception
    {
        this.dbd= _dbd;
        loadData(rs);
        stored= true;
    }

    /**
     * Reads every column of the current row of rs by its mapped name, after resetting defaults.
     * Values come in raw: the password keeps its scrambled form and object and jobLog stay
     * serialized. As JDBC getters do, SQL NULL gives null for strings, bytes and timestamps, 0 for
     * numbers and false for booleans. No setter runs, so nothing is marked dirty or saved.
     */
    public void loadData(java.sql.ResultSet rs)
            throws Exception
    {
        // Resets the fields first; each field reset here is then overwritten by the column reads
        // below.
        initializeTheImplementationClass();
        final ConnectionProvider provider= getConnectionProvider();
        dataOmgeving= rs.getString(pmd.getFieldName("DataOmgeving", provider));
        administratie= rs.getString(pmd.getFieldName("Administratie", provider));
        gebruiksgroep= rs.getString(pmd.getFieldName("Gebruiksgroep", provider));
        conceptfactuurnummer= rs.getLong(pmd.getFieldName("Conceptfactuurnummer", provider));
        definitieffactuurnummer= rs.getLong(pmd.getFieldName("Definitieffactuurnummer", provider));
        runnummer= rs.getLong(pmd.getFieldName("Runnummer", provider));
        object= rs.getBytes(pmd.getFieldName("Object", provider));
        omschrijving= rs.getString(pmd.getFieldName("Omschrijving", provider));
        status= rs.getInt(pmd.getFieldName("Status", provider));
        error= rs.getBoolean(pmd.getFieldName("Error", provider));
        addWritingPaper= rs.getBoolean(pmd.getFieldName("addWritingPaper", provider));
        addWritingPaperAtSending= rs.getBoolean(pmd.getFieldName("addWritingPaperAtSending", provider));
        factuurDatum= rs.getString(pmd.getFieldName("FactuurDatum", provider));
        periode= rs.getString(pmd.getFieldName("Periode", provider));
        boekjaar= rs.getString(pmd.getFieldName("Boekjaar", provider));
        gebrID= rs.getString(pmd.getFieldName("GebrID", provider));
        volgnr= rs.getString(pmd.getFieldName("Volgnr", provider));
        transnr= rs.getString(pmd.getFieldName("Transnr", provider));
        userID= rs.getString(pmd.getFieldName("UserID", provider));
        systeem= rs.getString(pmd.getFieldName("Systeem", provider));
        password= rs.getString(pmd.getFieldName("Password", provider));
        dataBibliotheek= rs.getString(pmd.getFieldName("DataBibliotheek", provider));
        gebruiksgroepBoekjaar= rs.getString(pmd.getFieldName("GebruiksgroepBoekjaar", provider));
        fAKVersie= rs.getString(pmd.getFieldName("FAKVersie", provider));
        pDFCreated= rs.getBoolean(pmd.getFieldName("PDFCreated", provider));
        sent= rs.getBoolean(pmd.getFieldName("Sent", provider));
        printed= rs.getBoolean(pmd.getFieldName("Printed", provider));
        methodeVersturen= rs.getString(pmd.getFieldName("MethodeVersturen", provider));
        attachments= rs.getBoolean(pmd.getFieldName("Attachments", provider));
        factuurAfdrukken= rs.getString(pmd.getFieldName("FactuurAfdrukken", provider));
        gegevensSoort= rs.getString(pmd.getFieldName("gegevensSoort", provider));
        soortXML= rs.getString(pmd.getFieldName("SoortXML", provider));
        submitSequence= rs.getLong(pmd.getFieldName("SubmitSequence", provider));
        tplIndex= rs.getInt(pmd.getFieldName("tplIndex", provider));
        bpIndex= rs.getInt(pmd.getFieldName("bpIndex", provider));
        jobLog= rs.getBytes(pmd.getFieldName("JobLog", provider));
        submitTimeStamp= rs.getTimestamp(pmd.getFieldName("SubmitTimeStamp", provider));
        startTimeStamp= rs.getTimestamp(pmd.getFieldName("StartTimeStamp", provider));
        endTimeStamp= rs.getTimestamp(pmd.getFieldName("EndTimeStamp", provider));
        sessionNumber= rs.getLong(pmd.getFieldName("SessionNumber", provider));

        // Refreshing an existing image records the key just read, rather than a key from before
        // the reload.
        if (currentDBImage != null) {
            updateDBImage();
        }
    }

    /**
     * Null-safe trim used by every string getter and by getCacheKey(); null stays null.
     */
    private String trim(final String in) {
        return (in == null) ? in : in.trim();
    }

    /**
     * Looked up again on each call rather than kept. Much of the save, delete and rollback logic
     * branches on whether the result is an AtomicDBTransaction.
     */
    protected ConnectionProvider getConnectionProvider()
            throws Exception
    {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * Built through the key getters, so the values are trimmed and reading the key of an unstored
     * object can insert it first.
     */
    public Object getPrimaryKey()
            throws Exception
    {
        final InvoiceProcessPK key= new InvoiceProcessPK();
        key.setDataOmgeving(getDataOmgeving());
        key.setAdministratie(getAdministratie());
        key.setGebruiksgroep(getGebruiksgroep());
        key.setConceptfactuurnummer(getConceptfactuurnummer());
        return key;
    }

    /**
     * assureStorage() runs before the value is returned, so reading a key attribute of a new
     * object can insert its row. The value comes back trimmed.
     */
    public java.lang.String getDataOmgeving()
            throws Exception
    {
        assureStorage();
        return trim(dataOmgeving);
    }

    public java.lang.String getAdministratie()
            throws Exception
    {
        assureStorage();
        return trim(administratie);
    }

    public java.lang.String getGebruiksgroep()
            throws Exception
    {
        assureStorage();
        return trim(gebruiksgroep);
    }

    public long getConceptfactuurnummer()
            throws Exception
    {
        assureStorage();
        return conceptfactuurnummer;
    }

    /**
     * Getters of attributes outside the key read the field directly and never start storage.
     */
    public long getDefinitieffactuurnummer()
            throws Exception
    {
        return definitieffactuurnummer;
    }

    public long getRunnummer()
            throws Exception
    {
        return runnummer;
    }

    /**
     * Deserializes the stored bytes on every call, so each call returns a new instance; null or
     * empty bytes give null. The call fails with the ObjectInputStream exception when the class
     * cannot be loaded or the bytes are not a serialized object.
     */
    public Object getObject()
            throws Exception
    {
        Object obj= null;
        if (object != null && object.length > 0) {
            java.io.ByteArrayInputStream bis= new java.io.ByteArrayInputStream(object);
            java.io.ObjectInputStream in= new java.io.ObjectInputStream(bis);
            obj= in.readObject();
            in.close();
        }
        return obj;
    }

    public java.lang.String getOmschrijving()
            throws Exception
    {
        return trim(omschrijving);
    }

    public int getStatus()
            throws Exception
    {
        return status;
    }

    public boolean getError()
            throws Exception
    {
        return error;
    }

    public boolean getAddWritingPaper()
            throws Exception
    {
        return addWritingPaper;
    }

    public boolean getAddWritingPaperAtSending()
            throws Exception
    {
        return addWritingPaperAtSending;
    }

    public java.lang.String getFactuurDatum()
            throws Exception
    {
        return trim(factuurDatum);
    }

    public java.lang.String getPeriode()
            throws Exception
    {
        return trim(periode);
    }

    public java.lang.String getBoekjaar()
            throws Exception
    {
        return trim(boekjaar);
    }

    public java.lang.String getGebrID()
            throws Exception
    {
        return trim(gebrID);
    }

    public java.lang.String getVolgnr()
            throws Exception
    {
        return trim(volgnr);
    }

    public java.lang.String getTransnr()
            throws Exception
    {
        return trim(transnr);
    }

    public java.lang.String getUserID()
            throws Exception
    {
        return trim(userID);
    }

    public java.lang.String getSysteem()
            throws Exception
    {
        return trim(systeem);
    }

    public java.lang.String getPassword()
            throws Exception
    {
        // The field is unscrambled before trimming, so callers and data beans see the plain text.
        java.lang.String obj = (password == null) ? null : Scrambler.unscramble(password);
        return trim(obj);
    }

    public java.lang.String getDataBibliotheek()
            throws Exception
    {
        return trim(dataBibliotheek);
    }

    public java.lang.String getGebruiksgroepBoekjaar()
            throws Exception
    {
        return trim(gebruiksgroepBoekjaar);
    }

    public java.lang.String getFAKVersie()
            throws Exception
    {
        return trim(fAKVersie);
    }

    public boolean getPDFCreated()
            throws Exception
    {
        return pDFCreated;
    }

    public boolean getSent()
            throws Exception
    {
        return sent;
    }

    public boolean getPrinted()
            throws Exception
    {
        return printed;
    }

    public java.lang.String getMethodeVersturen()
            throws Exception
    {
        return trim(methodeVersturen);
    }

    public boolean getAttachments()
            throws Exception
    {
        return attachments;
    }

    public java.lang.String getFactuurAfdrukken()
            throws Exception
    {
        return trim(factuurAfdrukken);
    }

    public java.lang.String getGegevensSoort()
            throws Exception
    {
        return trim(gegevensSoort);
    }

    public java.lang.String getSoortXML()
            throws Exception
    {
        return trim(soortXML);
    }

    public long getSubmitSequence()
            throws Exception
    {
        return submitSequence;
    }

    public int getTplIndex()
            throws Exception
    {
        return tplIndex;
    }

    public int getBpIndex()
            throws Exception
    {
        return bpIndex;
    }

    /**
     * Uses the same scheme as getObject(), but casts the result to String, so bytes that hold
     * another type fail with ClassCastException.
     */
    public String getJobLog()
            throws Exception
    {
        java.lang.String obj= null;
        if (jobLog != null && jobLog.length > 0) {
            java.io.ByteArrayInputStream bis= new java.io.ByteArrayInputStream(jobLog);
            java.io.ObjectInputStream in= new java.io.ObjectInputStream(bis);
            obj= (java.lang.String)in.readObject();
            in.close();
        }
        return obj;
    }

    public java.sql.Timestamp getSubmitTimeStamp()
            throws Exception
    {
        return submitTimeStamp;
    }

    public java.sql.Timestamp getStartTimeStamp()
            throws Exception
    {
        return startTimeStamp;
    }

    public java.sql.Timestamp getEndTimeStamp()
            throws Exception
    {
        return endTimeStamp;
    }

    public long getSessionNumber()
            throws Exception
    {
        return sessionNumber;
    }

    /**
     * String setters follow one pattern. Null becomes an empty string, and the new value is
     * compared with the trimmed getter result, so only a real change reaches preSet() and
     * autoUpdate(). Only the old side is trimmed: a stored "A " is kept when "A" is set, while
     * setting "A " over a stored "A" writes it. In this key setter the getter also runs
     * assureStorage(), so an unsaved object is inserted under its old key before the change.
     */
    public void setDataOmgeving(java.lang.String _dataOmgeving)
            throws Exception
    {
        if (_dataOmgeving == null) {
            _dataOmgeving= ("");
        }
        if (_dataOmgeving.equals(getDataOmgeving())) {
            return;
        }
        // preSet() runs before the field changes, so a stored object's DBImage still holds the old
        // key, and update() matches the row by it. For example, changing dataOmgeving from "A" to
        // "X" on a stored row updates the row whose DataOmgeving is "A", and the image becomes "X"
        // afterwards.
        preSet();
        dataOmgeving= _dataOmgeving;
        autoUpdate();
    }

    public void setAdministratie(java.lang.String _administratie)
            throws Exception
    {
        if (_administratie == null) {
            _administratie= ("");
        }
        if (_administratie.equals(getAdministratie())) {
            return;
        }
        preSet();
        administratie= _administratie;
        autoUpdate();
    }

    public void setGebruiksgroep(java.lang.String _gebruiksgroep)
            throws Exception
    {
        if (_gebruiksgroep == null) {
            _gebruiksgroep= ("");
        }
        if (_gebruiksgroep.equals(getGebruiksgroep())) {
            return;
        }
        preSet();
        gebruiksgroep= _gebruiksgroep;
        autoUpdate();
    }

    /**
     * Number setters compare directly with the current value and skip equal ones. Changing the key
     * number of a stored row updates the row found by the old number kept in DBImage.
     */
    public void setConceptfactuurnummer(long _conceptfactuurnummer)
            throws Exception
    {
        if (_conceptfactuurnummer == getConceptfactuurnummer()) {
            return;
        }
        preSet();
        conceptfactuurnummer= _conceptfactuurnummer;
        autoUpdate();
    }

    public void setDefinitieffactuurnummer(long _definitieffactuurnummer)
            throws Exception
    {
        if (_definitieffactuurnummer == getDefinitieffactuurnummer()) {
            return;
        }
        preSet();
        definitieffactuurnummer= _definitieffactuurnummer;
        autoUpdate();
    }

    public void setRunnummer(long _runnummer)
            throws Exception
    {
        if (_runnummer == getRunnummer()) {
            return;
        }
        preSet();
        runnummer= _runnummer;
        autoUpdate();
    }

    /**
     * Equality is judged by deserializing the current bytes and calling equals on the new value.
     * For a type that keeps Object's identity equals, the fresh copy never matches, so every call
     * marks the object changed and saves. Null clears the field, and a value that is not
     * Serializable makes ObjectOutputStream throw.
     */
    public void setObject(Object _object)
            throws Exception
    {
        if (_object == null ? getObject() == null : _object.equals(getObject())) {
            return;
        }
        preSet();
        if (_object == null) {
            object= null;
        }
        else {
            java.io.ByteArrayOutputStream bos= new java.io.ByteArrayOutputStream();
            java.io.ObjectOutputStream out= new java.io.ObjectOutputStream(bos);
            out.writeObject(_object);
            out.flush();
            out.close();
            object= bos.toByteArray();
        }
        autoUpdate();
    }

    public void setOmschrijving(java.lang.String _omschrijving)
            throws Exception
    {
        if (_omschrijving == null) {
            _omschrijving= ("");
        }
        if (_omschrijving.equals(getOmschrijving())) {
            return;
        }
        preSet();
        omschrijving= _omschrijving;
        autoUpdate();
    }

    public void setStatus(int _status)
            throws Exception
    {
        if (_status == getStatus()) {
            return;
        }
        preSet();
        status= _status;
        autoUpdate();
    }

    public void setError(boolean _error)
            throws Exception
    {
        if (_error == getError()) {
            return;
        }
        preSet();
        error= _error;
        autoUpdate();
    }

    public void setAddWritingPaper(boolean _addWritingPaper)
            throws Exception
    {
        if (_addWritingPaper == getAddWritingPaper()) {
            return;
        }
        preSet();
        addWritingPaper= _addWritingPaper;
        autoUpdate();
    }

    public void setAddWritingPaperAtSending(boolean _addWritingPaperAtSending)
            throws Exception
    {
        if (_addWritingPaperAtSending == getAddWritingPaperAtSending()) {
            return;
        }
        preSet();
        addWritingPaperAtSending= _addWritingPaperAtSending;
        autoUpdate();
    }

    public void setFactuurDatum(java.lang.String _factuurDatum)
            throws Exception
    {
        if (_factuurDatum == null) {
            _factuurDatum= ("");
        }
        if (_factuurDatum.equals(getFactuurDatum())) {
            return;
        }
        preSet();
        factuurDatum= _factuurDatum;
        autoUpdate();
    }

    public void setPeriode(java.lang.String _periode)
            throws Exception
    {
        if (_periode == null) {
            _periode= ("");
        }
        if (_periode.equals(getPeriode())) {
            return;
        }
        preSet();
        periode= _periode;
        autoUpdate();
    }

    public void setBoekjaar(java.lang.String _boekjaar)
            throws Exception
    {
        if (_boekjaar == null) {
            _boekjaar= ("");
        }
        if (_boekjaar.equals(getBoekjaar())) {
            return;
        }
        preSet();
        boekjaar= _boekjaar;
        autoUpdate();
    }

    public void setGebrID(java.lang.String _gebrID)
            throws Exception
    {
        if (_gebrID == null) {
            _gebrID= ("");
        }
        if (_gebrID.equals(getGebrID())) {
            return;
        }
        preSet();
        gebrID= _gebrID;
        autoUpdate();
    }

    public void setVolgnr(java.lang.String _volgnr)
            throws Exception
    {
        if (_volgnr == null) {
            _volgnr= ("");
        }
        if (_volgnr.equals(getVolgnr())) {
            return;
        }
        preSet();
        volgnr= _volgnr;
        autoUpdate();
    }

    public void setTransnr(java.lang.String _transnr)
            throws Exception
    {
        if (_transnr == null) {
            _transnr= ("");
        }
        if (_transnr.equals(getTransnr())) {
            return;
        }
        preSet();
        transnr= _transnr;
        autoUpdate();
    }

    public void setUserID(java.lang.String _userID)
            throws Exception
    {
        if (_userID == null) {
            _userID= ("");
        }
        if (_userID.equals(getUserID())) {
            return;
        }
        preSet();
        userID= _userID;
        autoUpdate();
    }

    public void setSysteem(java.lang.String _systeem)
            throws Exception
    {
        if (_systeem == null) {
            _systeem= ("");
        }
        if (_systeem.equals(getSysteem())) {
            return;
        }
        preSet();
        systeem= _systeem;
        autoUpdate();
    }

    /**
     * A null argument is replaced by a fixed literal before the comparison. The comparison is made
     * against the unscrambled getter result, and only the scrambled form is stored.
     */
    public void setPassword(java.lang.String _password)
            throws Exception
    {
        if (_password == null) {
            _password= ("45");
        }
        if (_password.equals(getPassword())) {
            return;
        }
        preSet();
        password= _password == null ? null : Scrambler.scramble(_password);
        autoUpdate();
    }

    public void setDataBibliotheek(java.lang.String _dataBibliotheek)
            throws Exception
    {
        if (_dataBibliotheek == null) {
            _dataBibliotheek= ("");
        }
        if (_dataBibliotheek.equals(getDataBibliotheek())) {
            return;
        }
        preSet();
        dataBibliotheek= _dataBibliotheek;
        autoUpdate();
    }

    public void setGebruiksgroepBoekjaar(java.lang.String _gebruiksgroepBoekjaar)
            throws Exception
    {
        if (_gebruiksgroepBoekjaar == null) {
            _gebruiksgroepBoekjaar= ("");
        }
        if (_gebruiksgroepBoekjaar.equals(getGebruiksgroepBoekjaar())) {
            return;
        }
        preSet();
        gebruiksgroepBoekjaar= _gebruiksgroepBoekjaar;
        autoUpdate();
    }

    public void setFAKVersie(java.lang.String _fAKVersie)
            throws Exception
    {
        if (_fAKVersie == null) {
            _fAKVersie= ("");
        }
        if (_fAKVersie.equals(getFAKVersie())) {
            return;
        }
        preSet();
        fAKVersie= _fAKVersie;
        autoUpdate();
    }

    public void setPDFCreated(boolean _pDFCreated)
            throws Exception
    {
        if (_pDFCreated == getPDFCreated()) {
            return;
        }
        preSet();
        pDFCreated= _pDFCreated;
        autoUpdate();
    }

    public void setSent(boolean _sent)
            throws Exception
    {
        if (_sent == getSent()) {
            return;
        }
        preSet();
        sent= _sent;
        autoUpdate();
    }

    public void setPrinted(boolean _printed)
            throws Exception
    {
        if (_printed == getPrinted()) {
            return;
        }
        preSet();
        printed= _printed;
        autoUpdate();
    }

    public void setMethodeVersturen(java.lang.String _methodeVersturen)
            throws Exception
    {
        if (_methodeVersturen == null) {
            _methodeVersturen= ("");
        }
        if (_methodeVersturen.equals(getMethodeVersturen())) {
            return;
        }
        preSet();
        methodeVersturen= _methodeVersturen;
        autoUpdate();
    }

    public void setAttachments(boolean _attachments)
            throws Exception
    {
        if (_attachments == getAttachments()) {
            return;
        }
        preSet();
        attachments= _attachments;
        autoUpdate();
    }

    public void setFactuurAfdrukken(java.lang.String _factuurAfdrukken)
            throws Exception
    {
        if (_factuurAfdrukken == null) {
            _factuurAfdrukken= ("");
        }
        if (_factuurAfdrukken.equals(getFactuurAfdrukken())) {
            return;
        }
        preSet();
        factuurAfdrukken= _factuurAfdrukken;
        autoUpdate();
    }

    public void setGegevensSoort(java.lang.String _gegevensSoort)
            throws Exception
    {
        if (_gegevensSoort == null) {
            _gegevensSoort= ("");
        }
        if (_gegevensSoort.equals(getGegevensSoort())) {
            return;
        }
        preSet();
        gegevensSoort= _gegevensSoort;
        autoUpdate();
    }

    public void setSoortXML(java.lang.String _soortXML)
            throws Exception
    {
        if (_soortXML == null) {
            _soortXML= ("");
        }
        if (_soortXML.equals(getSoortXML())) {
            return;
        }
        preSet();
        soortXML= _soortXML;
        autoUpdate();
    }

    public void setSubmitSequence(long _submitSequence)
            throws Exception
    {
        if (_submitSequence == getSubmitSequence()) {
            return;
        }
        preSet();
        submitSequence= _submitSequence;
        autoUpdate();
    }

    public void setTplIndex(int _tplIndex)
            throws Exception
    {
        if (_tplIndex == getTplIndex()) {
            return;
        }
        preSet();
        tplIndex= _tplIndex;
        autoUpdate();
    }

    public void setBpIndex(int _bpIndex)
            throws Exception
    {
        if (_bpIndex == getBpIndex()) {
            return;
        }
        preSet();
        bpIndex= _bpIndex;
        autoUpdate();
    }

    public void setJobLog(java.lang.String _jobLog)
            throws Exception
    {
        // Compared against the deserialized current log. The new text is then stored in serialized
        // form, or null clears it.
        if (_jobLog == null ? getJobLog() == null : _jobLog.equals(getJobLog())) {
            return;
        }
        preSet();
        if (_jobLog == null) {
            jobLog= null;
        }
        else {
            java.io.ByteArrayOutputStream bos= new java.io.ByteArrayOutputStream();
            java.io.ObjectOutputStream out= new java.io.ObjectOutputStream(bos);
            out.writeObject(_jobLog);
            out.flush();
            out.close();
            jobLog= bos.toByteArray();
        }
        autoUpdate();
    }

    public void setSubmitTimeStamp(java.sql.Timestamp _submitTimeStamp)
            throws Exception
    {
        // Null-aware comparison: two nulls count as equal; otherwise Timestamp.equals decides,
        // which includes nanoseconds.
        if (_submitTimeStamp == null ? getSubmitTimeStamp() == null : _submitTimeStamp.equals(getSubmitTimeStamp())) {
            return;
        }
        preSet();
        submitTimeStamp= _submitTimeStamp;
        autoUpdate();
    }

    public void setStartTimeStamp(java.sql.Timestamp _startTimeStamp)
            throws Exception
    {
        if (_startTimeStamp == null ? getStartTimeStamp() == null : _startTimeStamp.equals(getStartTimeStamp())) {
            return;
        }
        preSet();
        startTimeStamp= _startTimeStamp;
        autoUpdate();
    }

    public void setEndTimeStamp(java.sql.Timestamp _endTimeStamp)
            throws Exception
    {
        if (_endTimeStamp == null ? getEndTimeStamp() == null : _endTimeStamp.equals(getEndTimeStamp())) {
            return;
        }
        preSet();
        endTimeStamp= _endTimeStamp;
        autoUpdate();
    }

    public void setSessionNumber(long _sessionNumber)
            throws Exception
    {
        if (_sessionNumber == getSessionNumber()) {
            return;
        }
        preSet();
        sessionNumber= _sessionNumber;
        autoUpdate();
    }

    /**
     * Sets defaults for a new or reloaded object: empty strings, zeros and false. object, jobLog
     * and the three timestamps are not touched, so on a new object they stay null. password gets a
     * fixed literal, which getPassword() unscrambles like any stored value.
     */
    private void initializeTheImplementationClass()
            throws Exception
    {
        dataOmgeving= ("");
        administratie= ("");
        gebruiksgroep= ("");
        conceptfactuurnummer= 0L;
        definitieffactuurnummer= 0L;
        runnummer= 0L;
        omschrijving= ("");
        status= 0;
        error= false;
        addWritingPaper= false;
        addWritingPaperAtSending= false;
        factuurDatum= ("");
        periode= ("");
        boekjaar= ("");
        gebrID= ("");
        volgnr= ("");
        transnr= ("");
        userID= ("");
        systeem= ("");
        password= ("10");
        dataBibliotheek= ("");
        gebruiksgroepBoekjaar= ("");
        fAKVersie= ("");
        pDFCreated= false;
        sent= false;
        printed= false;
        methodeVersturen= ("");
        attachments= false;
        factuurAfdrukken= ("");
        gegevensSoort= ("");
        soortXML= ("");
        submitSequence= 0L;
        tplIndex= 0;
        bpIndex= 0;
        sessionNumber= 0L;
    }

    /**
     * Copies the four key fields, untrimmed, into the image so later updates match the row by
     * them. updateTransactionImage() then takes the transaction snapshot if none exists yet.
     */
    protected void updateDBImage()
            throws Exception
    {
        if (currentDBImage == null) {
            currentDBImage= new DBImage();
        }
        currentDBImage.dataOmgeving= dataOmgeving;
        currentDBImage.administratie= administratie;
        currentDBImage.gebruiksgroep= gebruiksgroep;
        currentDBImage.conceptfactuurnummer= conceptfactuurnummer;
        updateTransactionImage();
    }

    /**
     * Decides whether a change is written now, in this order. During construction nothing happens,
     * and a deleted object throws. Otherwise the object is marked dirty, and save() runs unless
     * deferUpdate() handed it to the transaction or holdUpdate is set. With deferred updates off
     * and no hold, every changing setter costs one INSERT or UPDATE.
     */
    private void autoUpdate()
            throws Exception
    {
        if (underConstruction) {
            return;
        }
        if (deleted) {
            throw new InvalidStateException("InvoiceProcess is deleted!");
        }
        dirty= true;
        if (! deferUpdate()) {
            if (autoUpdate) {
                if (! holdUpdate) {
                    save();
                }
            }
        }
    }

    /**
     * For an object that was never stored and not deferred, this forces autoUpdate() with
     * holdUpdate cleared, so even inside set(bean) the row is inserted before its key is read. The
     * previous hold is put back afterwards. Under deferred updates the call registers with the
     * transaction instead of inserting. On a deleted, unstored object it throws through
     * autoUpdate().
     */
    public void assureStorage()
            throws Exception
    {
        if (!stored && !updateDefered) {
            final boolean pre= holdUpdate;
            holdUpdate= false;
            autoUpdate();
            holdUpdate= pre;
        }
    }

    /**
     * A second delete does nothing. An unstored object is only flagged; a stored one is removed
     * through the manager by its current key. Afterwards, setters that change a value and save()
     * throw, while key getters still work for a stored object.
     */
    public void delete()
            throws Exception
    {
        if (deleted) {
            return;
        }
        // If the object is stored, delete it from the database
        if (stored) {
            final ConnectionProvider provider= getConnectionProvider();
            // Inside a transaction this object has not joined yet, the key snapshot is taken and
            // the object registers as a listener, so a rollback can bring back stored and deleted.
            // updateDefered is cleared.
            if (!participatingInTransaction && provider instanceof AtomicDBTransaction) {
                if (currentDBImage == null)
                    updateDBImage();
                updateTransactionImage();
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction= true;
                updateDefered= false;
            }
            // Built from the current key through the getters. stored is true here, so the getters
            // do not start an insert.
            final InvoiceProcessPK key= new InvoiceProcessPK();
            key.setDataOmgeving(getDataOmgeving());
            key.setAdministratie(getAdministratie());
            key.setGebruiksgroep(getGebruiksgroep());
            key.setConceptfactuurnummer(getConceptfactuurnummer());
            ((InvoiceProcessManager_Impl)InvoiceProcessManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
        }
        // Set even when no row existed, so later changes to an unsaved object throw before any SQL
        // runs.
        deleted= true;
    }

    /**
     * Writes pending changes with save() first, so a deleted object throws InvalidStateException
     * here. It then drops the relation cache and reloads every field from the row with the current
     * key. A missing row becomes DeletedException. The result set is closed in every case, and a
     * failure to close is only logged.
     */
    public void refreshData()
            throws Exception
    {
        final InvoiceProcess tmp= (InvoiceProcess)this;
        tmp.save();
        relationalCache= null;
        java.sql.ResultSet rs= null;
        try {
            // The row is fetched by the current key, which after the save above is also the key in
            // the database.
            rs= ((InvoiceProcessManager_Impl)InvoiceProcessManager_Impl.getInstance(dbd)).getResultSet((InvoiceProcessPK)getPrimaryKey());
            loadData(rs);
        }
        catch (nl.quarara.jsql.exception.FinderException e) {
            throw new nl.quarara.jsql.exception.DeletedException("Deleted by other user");
        }
        finally {
            if (rs != null) {
                try {
                    rs.close();
                }
                catch (Exception e) {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Computed once and cached. Later key changes do not alter it, so changing the key of an
     * object that sits in a hash set or map leaves it in the wrong bucket. For example, DB id 3
     * with key "A", "B", "C", 42 hashes the string "1604334394_3|A|B|C|42". A hash that happens
     * to equal 0 is recomputed on every call.
     */
    public int hashCode()
    {
        if (hashCode == 0) {
            try {
                hashCode= getCacheKey().hashCode();
            }
            catch (Exception e) {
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
        // Built from the raw fields, not the getters, so it never starts assureStorage(). The
        // numeric prefix is a fixed literal, and dbd must be set.
        return "1604334394_" + dbd.getDBId() + "|" + trim(dataOmgeving) + "|" + trim(administratie) + "|" + trim(gebruiksgroep) + "|" + conceptfactuurnummer;
    }

    /**
     * Both public bean methods return a fresh bean filled by the private overload.
     */
    public InvoiceProcessDataBean getDataBean()
            throws Exception
    {
        return getDataBean(null);
    }

    public nl.braravel.billing.db.InvoiceProcessDataBean getInvoiceProcessDataBean()
            throws Exception
    {
        return getDataBean(null);
    }

    /**
     * Fills the given bean, or a new one when null, through the getters. Key getters may insert an
     * unsaved object first. Strings come back trimmed, the password unscrambled, and object and
     * jobLog deserialized.
     */
    private InvoiceProcessDataBean getDataBean(InvoiceProcessDataBean bean)
            throws Exception
    {
        if (bean == null) {
            bean= new InvoiceProcessDataBean();
        }
        bean.setDataOmgeving(getDataOmgeving());
        bean.setAdministratie(getAdministratie());
        bean.setGebruiksgroep(getGebruiksgroep());
        bean.setConceptfactuurnummer(getConceptfactuurnummer());
        bean.setDefinitieffactuurnummer(getDefinitieffactuurnummer());
        bean.setRunnummer(getRunnummer());
        bean.setObject(getObject());
        bean.setOmschrijving(getOmschrijving());
        bean.setStatus(getStatus());
        bean.setError(getError());
        bean.setAddWritingPaper(getAddWritingPaper());
        bean.setAddWritingPaperAtSending(getAddWritingPaperAtSending());
        bean.setFactuurDatum(getFactuurDatum());
        bean.setPeriode(getPeriode());
        bean.setBoekjaar(getBoekjaar());
        bean.setGebrID(getGebrID());
        bean.setVolgnr(getVolgnr());
        bean.setTransnr(getTransnr());
        bean.setUserID(getUserID());
        bean.setSysteem(getSysteem());
        bean.setPassword(getPassword());
        bean.setDataBibliotheek(getDataBibliotheek());
        bean.setGebruiksgroepBoekjaar(getGebruiksgroepBoekjaar());
        bean.setFAKVersie(getFAKVersie());
        bean.setPDFCreated(getPDFCreated());
        bean.setSent(getSent());
        bean.setPrinted(getPrinted());
        bean.setMethodeVersturen(getMethodeVersturen());
        bean.setAttachments(getAttachments());
        bean.setFactuurAfdrukken(getFactuurAfdrukken());
        bean.setGegevensSoort(getGegevensSoort());
        bean.setSoortXML(getSoortXML());
        bean.setSubmitSequence(getSubmitSequence());
        bean.setTplIndex(getTplIndex());
        bean.setBpIndex(getBpIndex());
        bean.setJobLog(getJobLog());
        bean.setSubmitTimeStamp(getSubmitTimeStamp());
        bean.setStartTimeStamp(getStartTimeStamp());
        bean.setEndTimeStamp(getEndTimeStamp());
        bean.setSessionNumber(getSessionNumber());
        return bean;
    }

    /**
     * Two instances are equal when their trimmed key values match, their runtime classes are
     * identical and they use the same DB id. The key getters can insert either object if it is
     * unsaved, and any exception is rethrown as RuntimeException.
     */
    public boolean equals(Object object)
    {
        try {
            if (object == null || !(object instanceof InvoiceProcess_Impl)) {
                return false;
            }
            final InvoiceProcess_Impl bo= (InvoiceProcess_Impl)object;
            if (bo.getDataOmgeving() == null) {
                if (getDataOmgeving() != null) {
                    return false;
                }
            }
            else if (!(bo.getDataOmgeving().equals(getDataOmgeving()))) {
                return false;
            }
            if (bo.getAdministratie() == null) {
                if (getAdministratie() != null) {
                    return false;
                }
            }
            else if (!(bo.getAdministratie().equals(getAdministratie()))) {
                return false;
            }
            if (bo.getGebruiksgroep() == null) {
                if (getGebruiksgroep() != null) {
                    return false;
                }
            }
            else if (!(bo.getGebruiksgroep().equals(getGebruiksgroep()))) {
                return false;
            }
            if (bo.getConceptfactuurnummer() != getConceptfactuurnummer()) {
                return false;
            }
            // Checked after the key fields, so a subclass instance with the same key is still not
            // equal.
            if (bo.getClass() != getClass()) {
                return false;
            }
            if (bo.getDBId() == getDBId()) {
                return true;
            }
            return false;
        }
        catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Same as set(bean).
     */
    public void update(InvoiceProcessDataBean bean)
            throws Exception
    {
        set(bean);
    }

    /**
     * Applies a whole bean with one save. preSet() checks the transaction, captures the key image
     * and marks the object dirty. holdUpdate then keeps each setter from saving, and the final
     * autoUpdate() writes once. Because the object is already dirty, a stored object gets an
     * UPDATE even when the bean changes nothing. An unsaved object is the exception:
     * assureStorage() inserts it as soon as the first key setter reads the key.
     */
    public void set(InvoiceProcessDataBean bean)
            throws Exception
    {
        preSet();
        final boolean pre= holdUpdate;
        try {
            holdUpdate= true;
            setDataOmgeving(bean.getDataOmgeving());
            setAdministratie(bean.getAdministratie());
            setGebruiksgroep(bean.getGebruiksgroep());
            setConceptfactuurnummer(bean.getConceptfactuurnummer());
            setDefinitieffactuurnummer(bean.getDefinitieffactuurnummer());
            setRunnummer(bean.getRunnummer());
            setObject(bean.getObject());
            setOmschrijving(bean.getOmschrijving());
            setStatus(bean.getStatus());
            setError(bean.getError());
            setAddWritingPaper(bean.getAddWritingPaper());
            setAddWritingPaperAtSending(bean.getAddWritingPaperAtSending());
            setFactuurDatum(bean.getFactuurDatum());
            setPeriode(bean.getPeriode());
            setBoekjaar(bean.getBoekjaar());
            setGebrID(bean.getGebrID());
            setVolgnr(bean.getVolgnr());
            setTransnr(bean.getTransnr());
            setUserID(bean.getUserID());
            setSysteem(bean.getSysteem());
            setPassword(bean.getPassword());
            setDataBibliotheek(bean.getDataBibliotheek());
            setGebruiksgroepBoekjaar(bean.getGebruiksgroepBoekjaar());
            setFAKVersie(bean.getFAKVersie());
            setPDFCreated(bean.getPDFCreated());
            setSent(bean.getSent());
            setPrinted(bean.getPrinted());
            setMethodeVersturen(bean.getMethodeVersturen());
            setAttachments(bean.getAttachments());
            setFactuurAfdrukken(bean.getFactuurAfdrukken());
            setGegevensSoort(bean.getGegevensSoort());
            setSoortXML(bean.getSoortXML());
            setSubmitSequence(bean.getSubmitSequence());
            setTplIndex(bean.getTplIndex());
            setBpIndex(bean.getBpIndex());
            setJobLog(bean.getJobLog());
            setSubmitTimeStamp(bean.getSubmitTimeStamp());
            setStartTimeStamp(bean.getStartTimeStamp());
            setEndTimeStamp(bean.getEndTimeStamp());
            setSessionNumber(bean.getSessionNumber());
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            // The previous hold value is restored even on failure, so a call made while a hold was
            // already active leaves that hold active.
            holdUpdate= pre;
        }
        // Not reached when a setter throws. A failed bulk set then writes nothing more, though the
        // fields set before the failure keep their new values in memory.
        autoUpdate();
    }

    /**
     * Inserts an unsaved object, updates a stored one only when dirty, and leaves a clean stored
     * one alone. Each path that does not throw clears updateDefered.
     */
    public void save()
            throws Exception
    {
        if (deleted) {
            throw new InvalidStateException(-1, "InvoiceProcess is deleted!");
        }
        if (!stored) {
            insert();
        }
        else if (dirty) {
            update();
        }
        updateDefered= false;
    }

    /**
     * Writes all forty attributes to the row whose key matches currentDBImage. It uses the raw
     * fields, so untrimmed strings and the scrambled password reach the database as held. It needs
     * the image to have been filled by preSet(), insert() or delete() before the object became
     * dirty.
     */
    private void update()
            throws Exception
    {
        final ConnectionProvider provider= getConnectionProvider();
        final DBMapping mapping= provider.getDBMapping();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction) {
            // Inside a transaction the connection is requested from the transaction, with this
            // object as argument; otherwise it comes from the provider.
            dbc= ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
        }
        else {
            dbc= provider.getConnection();
        }
        final DBImage image= currentDBImage;
        final StringBuffer key= new StringBuffer("nl.braravel.billing.db.InvoiceProcess.save");
        try {
            // The statement is cached on the connection under this name and built only when that
            // connection does not have it yet. insert() uses a separate name ending in ".insert".
            java.sql.PreparedStatement prep= dbc.getPreparedStatement(key.toString());
            if (prep == null) {
                prep= dbc.getPreparedStatement(key.toString(), " UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+" SET "+pmd.getFieldName("DataOmgeving", provider)+" = ? , "+pmd.getFieldName("Administratie", provider)+" = ? , "+pmd.getFieldName("Gebruiksgroep", provider)+" = ? , "+pmd.getFieldName("Conceptfactuurnummer", provider)+" = ? , "+pmd.getFieldName("Definitieffactuurnummer", provider)+" = ? , "+pmd.getFieldName("Runnummer", provider)+" = ? , "+pmd.getFieldName("Object", provider)+" = ? , "+pmd.getFieldName("Omschrijving", provider)+" = ? , "+pmd.getFieldName("Status", provider)+" = ? , "+pmd.getFieldName("Error", provider)+" = ? , "+pmd.getFieldName("addWritingPaper", provider)+" = ? , "+pmd.getFieldName("addWritingPaperAtSending", provider)+" = ? , "+pmd.getFieldName("FactuurDatum", provider)+" = ? , "+pmd.getFieldName("Periode", provider)+" = ? , "+pmd.getFieldName("Boekjaar", provider)+" = ? , "+pmd.getFieldName("GebrID", provider)+" = ? , "+pmd.getFieldName("Volgnr", provider)+" = ? , "+pmd.getFieldName("Transnr", provider)+" = ? , "+pmd.getFieldName("UserID", provider)+" = ? , "+pmd.getFieldName("Systeem", provider)+" = ? , "+pmd.getFieldName("Password", provider)+" = ? , "+pmd.getFieldName("DataBibliotheek", provider)+" = ? , "+pmd.getFieldName("GebruiksgroepBoekjaar", provider)+" = ? , "+pmd.getFieldName("FAKVersie", provider)+" = ? , "+pmd.getFieldName("PDFCreated", provider)+" = ? , "+pmd.getFieldName("Sent", provider)+" = ? , "+pmd.getFieldName("Printed", provider)+" = ? , "+pmd.getFieldName("MethodeVersturen", provider)+" = ? , "+pmd.getFieldName("Attachments", provider)+" = ? , "+pmd.getFieldName("FactuurAfdrukken", provider)+" = ? , "+pmd.getFieldName("gegevensSoort", provider)+" = ? , "+pmd.getFieldName("SoortXML", provider)+" = ? , "+pmd.getFieldName("SubmitSequence", provider)+" = ? , "+pmd.getFieldName("tplIndex", provider)+" = ? , "+pmd.getFieldName("bpIndex", provider)+" = ? , "+pmd.getFieldName("JobLog", provider)+" = ? , "+pmd.getFieldName("SubmitTimeStamp", provider)+" = ? , "+pmd.getFieldName("StartTimeStamp", provider)+" = ? , "+pmd.getFieldName("EndTimeStamp", provider)+" = ? , "+pmd.getFieldName("SessionNumber", provider)+" = ?  WHERE "+pmd.getFieldName("DataOmgeving", provider)+" = ?  AND  "+pmd.getFieldName("Administratie", provider)+" = ?  AND  "+pmd.getFieldName("Gebruiksgroep", provider)+" = ?  AND  "+pmd.getFieldName("Conceptfactuurnummer", provider)+" = ? ");
            }
            // Parameters 1 to 40 follow the SET list in column order, and 41 to 44 fill the WHERE
            // list. Adding a column means changing the SQL text and this sequence together.
            int parmIndex= 1;
            prep.setObject(parmIndex++, dataOmgeving, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, administratie, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, gebruiksgroep, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Long(conceptfactuurnummer), mapping.getJDBCTypeFor("long"));
            prep.setObject(parmIndex++, new Long(definitieffactuurnummer), mapping.getJDBCTypeFor("long"));
            prep.setObject(parmIndex++, new Long(runnummer), mapping.getJDBCTypeFor("long"));
	    // Byte arrays and timestamps are bound with setNull, typed through the mapping, when they
	    // are null; other values go through setObject directly.
	    if (object == null) {
		prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
	    }
	    else {
		prep.setObject(parmIndex++, object, mapping.getJDBCTypeFor("byte[]"));
	    }
            prep.setObject(parmIndex++, omschrijving, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(status), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Boolean(error), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(parmIndex++, new Boolean(addWritingPaper), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(parmIndex++, new Boolean(addWritingPaperAtSending), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(parmIndex++, factuurDatum, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, periode, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, boekjaar, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, gebrID, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, volgnr, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, transnr, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, userID, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, systeem, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, password, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, dataBibliotheek, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, gebruiksgroepBoekjaar, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, fAKVersie, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Boolean(pDFCreated), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(parmIndex++, new Boolean(sent), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(parmIndex++, new Boolean(printed), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(parmIndex++, methodeVersturen, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Boolean(attachments), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(parmIndex++, factuurAfdrukken, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, gegevensSoort, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, soortXML, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Long(submitSequence), mapping.getJDBCTypeFor("long"));
            prep.setObject(parmIndex++, new Integer(tplIndex), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Integer(bpIndex), mapping.getJDBCTypeFor("int"));
	    if (jobLog == null) {
		prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]"));
	    }
	    else {
		prep.setObject(parmIndex++, jobLog, mapping.getJDBCTypeFor("byte[]"));
	    }
	    if (submitTimeStamp == null) {
		prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
	    }
	    else {
		prep.setObject(parmIndex++, submitTimeStamp, mapping.getJDBCTypeFor("Timestamp"));
	    }
	    if (startTimeStamp == null) {
		prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
	    }
	    else {
		prep.setObject(parmIndex++, startTimeStamp, mapping.getJDBCTypeFor("Timestamp"));
	    }
	    if (endTimeStamp == null) {
		prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Timestamp"));
	    }
	    else {
		prep.setObject(parmIndex++, endTimeStamp, mapping.getJDBCTypeFor("Timestamp"));
	    }
            prep.setObject(parmIndex++, new Long(sessionNumber), mapping.getJDBCTypeFor("long"));
            // The WHERE values come from the image, the key as last written, not from fields that
            // may have just changed.
            prep.setObject(parmIndex++, image.dataOmgeving, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.administratie, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.gebruiksgroep, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Long(image.conceptfactuurnummer), mapping.getJDBCTypeFor("long"));
            int n;
            n= prep.executeUpdate();
            // No row matched the image key, as when another writer changed that key or removed the
            // row. rollback(true) restores the key fields and flags from the transaction snapshot,
            // if there is one, before UpdateException is raised.
            if (n == 0) {
                rollback(true);
                throw new UpdateException("InvoiceProcess modified by other user!", this);
            }
            // On success the image takes the new key, so the next update finds the row under it.
            // The object registers as a transaction listener only once.
            updateDBImage();
            dirty= false;
            stored= true;
            if (provider instanceof AtomicDBTransaction && ! participatingInTransaction) {
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction= true;
            }
        }
        catch (Exception e) {
            // JSQLException errors are passed on without logging; anything else is logged and
            // rethrown.
            if (!(e instanceof nl.quarara.jsql.exception.JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally {
            // The connection goes back to the provider whether the update worked or not.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Adds the row with all forty attributes from the raw fields, then caches the object in
     * DBPersistenceManager and joins the transaction. The key image is filled before stored is
     * raised. A transaction snapshot taken there therefore records stored as false, so a later
     * rollback marks the object unsaved again and removes it from the cache.
     */
    private void insert()
            throws Exception
    {
        final ConnectionProvider provider= getConnectionProvider();
        final DBMapping mapping= provider.getDBMapping();
        updateDBImage();
        // stored is set before the statement runs, so that key getters called while binding do not
        // start a nested insert through assureStorage(). The catch blocks reset it to false if
        // the insert fails.
        stored= true;
        DBConnection dbc;
        try {
            if (provider instanceof AtomicDBTransaction) {

                dbc= ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
            }
            else {
                dbc= provider.getConnection();
            }
        }
        catch (Exception e) {
            // When no connection can be had, stored drops back to false before the error is passed
            // on; the finally block below is not reached in that case.
            stored= false;
            throw e;
        }
        try {
            java.sql.PreparedStatement prep= dbc.getPreparedStatement("nl.braravel.billing.db.InvoiceProcess.insert");
            if (prep == null) {
                prep= dbc.getPreparedStatement("nl.braravel.billing.db.InvoiceProcess.insert", "INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "+pmd.getFieldName("DataOmgeving", provider)+", "+pmd.getFieldName("Administratie", provider)+", "+pmd.getFieldName("Gebruiksgroep", provider)+", "+pmd.getFieldName("Conceptfactuurnummer", provider)+", "+pmd.getFieldName("Definitieffactuurnummer", provider)+", "+pmd.getFieldName("Runnummer", provider)+", "+pmd.getFieldName("Object", provider)+", "+pmd.getFieldName("Omschrijving", provider)+", "+pmd.getFieldName("Status", provider)+", "+pmd.getFieldName("Error", provider)+", "+pmd.getFieldName("addWritingPaper", provider)+", "+pmd.getFieldName("addWritingPaperAtSending", provider)+", "+pmd.getFieldName("FactuurDatum", provider)+", "+pmd.getFieldName("Periode", provider)+", "+pmd.getFieldName("Boekjaar", provider)+", "+pmd.getFieldName("GebrID", provider)+", "+pmd.getFieldName("Volgnr", provider)+", "+pmd.getFieldName("Transnr", provider)+", "+pmd.getFieldName("UserID", provider)+", "+pmd.getFieldName("Systeem", provider)+", "+pmd.getFieldName("Password", provider)+", "+pmd.getFieldName("DataBibliotheek", provider)+", "+pmd.getFieldName("GebruiksgroepBoekjaar", provider)+", "+pmd.getFieldName("FAKVersie", provider)+", "+pmd.getFieldName("PDFCreated", provider)+", "+pmd.getFieldName("Sent", provider)+", "+pmd.getFieldName("Printed", provider)+", "+pmd.getFieldName("MethodeVersturen", provider)+", "+pmd.getFieldName("Attachments", provider)+", "+pmd.getFieldName("FactuurAfdrukken", provider)+", "+pmd.getFieldName("gegevensSoort", provider)+", "+pmd.getFieldName("SoortXML", provider)+", "+pmd.getFieldName("SubmitSequence", provider)+", "+pmd.getFieldName("tplIndex", provider)+", "+pmd.getFieldName("bpIndex", provider)+", "+pmd.getFieldName("JobLog", provider)+", "+pmd.getFieldName("SubmitTimeStamp", provider)+", "+pmd.getFieldName("StartTimeStamp", provider)+", "+pmd.getFieldName("EndTimeStamp", provider)+", "+pmd.getFieldName("SessionNumber", provider)+") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            }
            // Positions match the column order of the INSERT text: 1 to 4 hold the key and 40
            // holds SessionNumber.
            prep.setObject(1, dataOmgeving, mapping.getJDBCTypeFor("String"));
            prep.setObject(2, administratie, mapping.getJDBCTypeFor("String"));
            prep.setObject(3, gebruiksgroep, mapping.getJDBCTypeFor("String"));
            prep.setObject(4, new Long(conceptfactuurnummer), mapping.getJDBCTypeFor("long"));
            prep.setObject(5, new Long(definitieffactuurnummer), mapping.getJDBCTypeFor("long"));
            prep.setObject(6, new Long(runnummer), mapping.getJDBCTypeFor("long"));
	    if (object == null) {
		prep.setNull(7, mapping.getJDBCTypeFor("byte[]"));
	    }
	    else {
		prep.setObject(7, object, mapping.getJDBCTypeFor("byte[]"));
	    }
            prep.setObject(8, omschrijving, mapping.getJDBCTypeFor("String"));
            prep.setObject(9, new Integer(status), mapping.getJDBCTypeFor("int"));
            prep.setObject(10, new Boolean(error), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(11, new Boolean(addWritingPaper), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(12, new Boolean(addWritingPaperAtSending), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(13, factuurDatum, mapping.getJDBCTypeFor("String"));
            prep.setObject(14, periode, mapping.getJDBCTypeFor("String"));
            prep.setObject(15, boekjaar, mapping.getJDBCTypeFor("String"));
            prep.setObject(16, gebrID, mapping.getJDBCTypeFor("String"));
            prep.setObject(17, volgnr, mapping.getJDBCTypeFor("String"));
            prep.setObject(18, transnr, mapping.getJDBCTypeFor("String"));
            prep.setObject(19, userID, mapping.getJDBCTypeFor("String"));
            prep.setObject(20, systeem, mapping.getJDBCTypeFor("String"));
            prep.setObject(21, password, mapping.getJDBCTypeFor("String"));
            prep.setObject(22, dataBibliotheek, mapping.getJDBCTypeFor("String"));
            prep.setObject(23, gebruiksgroepBoekjaar, mapping.getJDBCTypeFor("String"));
            prep.setObject(24, fAKVersie, mapping.getJDBCTypeFor("String"));
            prep.setObject(25, new Boolean(pDFCreated), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(26, new Boolean(sent), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(27, new Boolean(printed), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(28, methodeVersturen, mapping.getJDBCTypeFor("String"));
            prep.setObject(29, new Boolean(attachments), mapping.getJDBCTypeFor("boolean"));
            prep.setObject(30, factuurAfdrukken, mapping.getJDBCTypeFor("String"));
            prep.setObject(31, gegevensSoort, mapping.getJDBCTypeFor("String"));
            prep.setObject(32, soortXML, mapping.getJDBCTypeFor("String"));
            prep.setObject(33, new Long(submitSequence), mapping.getJDBCTypeFor("long"));
            prep.setObject(34, new Integer(tplIndex), mapping.getJDBCTypeFor("int"));
            prep.setObject(35, new Integer(bpIndex), mapping.getJDBCTypeFor("int"));
	    if (jobLog == null) {
		prep.setNull(36, mapping.getJDBCTypeFor("byte[]"));
	    }
	    else {
		prep.setObject(36, jobLog, mapping.getJDBCTypeFor("byte[]"));
	    }
	    if (submitTimeStamp == null) {
		prep.setNull(37, mapping.getJDBCTypeFor("Timestamp"));
	    }
	    else {
		prep.setObject(37, submitTimeStamp, mapping.getJDBCTypeFor("Timestamp"));
	    }
	    if (startTimeStamp == null) {
		prep.setNull(38, mapping.getJDBCTypeFor("Timestamp"));
	    }
	    else {
		prep.setObject(38, startTimeStamp, mapping.getJDBCTypeFor("Timestamp"));
	    }
	    if (endTimeStamp == null) {
		prep.setNull(39, mapping.getJDBCTypeFor("Timestamp"));
	    }
	    else {
		prep.setObject(39, endTimeStamp, mapping.getJDBCTypeFor("Timestamp"));
	    }
            prep.setObject(40, new Long(sessionNumber), mapping.getJDBCTypeFor("long"));
            prep.executeUpdate();
            // After the row is written, the image is refreshed from the fields, dirty is cleared,
            // and the object goes into the shared cache.
            updateDBImage();
            dirty= false;
            DBPersistenceManager.cache(this);
            if (provider instanceof AtomicDBTransaction && ! participatingInTransaction) {
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction= true;
            }
        }
        catch (CreateException e) {
            // CreateException is passed on without logging; any other failure is logged. In both
            // cases stored drops back to false, so the next save tries the insert again.
            stored= false;
            throw e;
        }
        catch (Exception e) {
            stored= false;
            Log.error(e.getMessage());
            throw e;
        }
        finally {
            provider.returnConnection(dbc);
        }
    }

    /**
     * Runs before each changing assignment and once at the start of set(bean). Outside
     * construction, it rejects changes while the current transaction is inactive. It captures the
     * old key of a stored object that has no image yet, and it marks the object dirty. For
     * example, a row loaded with key "A", "B", "C", 42 has no image; the first setter copies those
     * four values in before the field moves.
     */
    public void preSet()
            throws Exception
    {
        if (underConstruction) {
            return;
        }
        validateProvider();
        if (currentDBImage == null) {
            if (stored) {
                updateDBImage();
            }
        }
        dirty= true;
    }

    /**
     * Only an AtomicDBTransaction is checked; with any other provider changes are always allowed.
     */
    private void validateProvider()
            throws Exception
    {
        final ConnectionProvider provider= getConnectionProvider();
        if (provider instanceof AtomicDBTransaction) {
            if (!((AtomicDBTransaction)provider).isActive()) {
                throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
            }
        }
    }

    protected void updateTransactionImage()
            throws Exception
    {
        updateTransactionImage(false);
    }

    /**
     * Takes the snapshot only when none exists or forse is set, and only under an
     * AtomicDBTransaction. Within one transaction, the snapshot therefore keeps the state from the
     * first time the key image was filled. It reads currentDBImage, which its callers fill first.
     */
    protected void updateTransactionImage(boolean forse)
            throws Exception
    {
        final ConnectionProvider provider= getConnectionProvider();
        if (transactionImage == null || forse) {
            if (provider instanceof AtomicDBTransaction) {
                if (transactionImage == null) {
                    transactionImage= new TransactionImage();
                }
                if (transactionImage.dbImage == null) {
                    transactionImage.dbImage= new DBImage();
                }
                transactionImage.dbImage.dataOmgeving= currentDBImage.dataOmgeving;
                transactionImage.dbImage.administratie= currentDBImage.administratie;
                transactionImage.dbImage.gebruiksgroep= currentDBImage.gebruiksgroep;
                transactionImage.dbImage.conceptfactuurnummer= currentDBImage.conceptfactuurnummer;
                // The flags are copied as they are at this moment; insert() reaches here before it
                // raises stored.
                transactionImage.stored= stored;
                transactionImage.deleted= deleted;
            }
        }
    }

    /**
     * Restores what the transaction snapshot holds: the key image, the stored and deleted flags,
     * and, with includeBOFields, the object's four key fields. The other thirty-six attributes
     * keep their values in memory. Without a snapshot, only the relation cache and updateDefered
     * are reset, and participatingInTransaction stays as it was.
     */
    public void rollback(boolean includeBOFields)
            throws Exception
    {
        if (relationalCache != null) {
            relationalCache.clear();
        }
        updateDefered= false;
        if (transactionImage == null) {
            return;
        }
        currentDBImage.dataOmgeving= transactionImage.dbImage.dataOmgeving;
        currentDBImage.administratie= transactionImage.dbImage.administratie;
        currentDBImage.gebruiksgroep= transactionImage.dbImage.gebruiksgroep;
        currentDBImage.conceptfactuurnummer= transactionImage.dbImage.conceptfactuurnummer;
        if (includeBOFields) {
            dataOmgeving= transactionImage.dbImage.dataOmgeving;
            administratie= transactionImage.dbImage.administratie;
            gebruiksgroep= transactionImage.dbImage.gebruiksgroep;
            conceptfactuurnummer= transactionImage.dbImage.conceptfactuurnummer;
        }
        stored= transactionImage.stored;
        deleted= transactionImage.deleted;
        participatingInTransaction= false;
        // A rollback of the object's first insert leaves stored false here. The object then leaves
        // the cache, and the next save() inserts it again.
        if (!stored) {
            DBPersistenceManager.removeFromCache(this);
        }
    }

    /**
     * A committed delete removes the object from the shared cache. Otherwise the snapshot moves
     * forward to the current key and flags, so a later rollback returns to this point. Either way
     * the object leaves the transaction and its deferred state is cleared.
     */
    public void commit()
            throws Exception
    {
        if (deleted) {
            DBPersistenceManager.removeFromCache(this);
        }
        else {
            updateTransactionImage(true);
        }
        participatingInTransaction= false;
        updateDefered= false;
    }

    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

    public boolean isDeleted()
    {
        return deleted;
    }

    /**
     * Read from dbd on each call; equals() compares it.
     */
    public int getDBId()
    {
        return dbd.getDBId();
    }

    public DBData getDBData() {
        return dbd;
    }

    /**
     * Returns true when the save should wait for the transaction. With deferUpdates off it is
     * always false. With it on, the first call inside an AtomicDBTransaction registers the object
     * through setDeferedForUpdate, and later calls just return true. Under a plain provider it
     * stays false, so autoUpdate() saves at once.
     */
    protected boolean deferUpdate()
            throws Exception
    {
        if (!deferUpdates) {
            return false;
        }
        if (!updateDefered) {
            final ConnectionProvider provider= getConnectionProvider();
            if (provider instanceof AtomicDBTransaction) {
                ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
                updateDefered= true;
            }
        }
        return updateDefered;
    }

    /**
     * False when nothing has been cached, which includes every call while relation caching is off.
     */
    protected boolean isCachedRelation(String relation)
    {
        return relationalCache == null ? false : relationalCache.containsKey(relation);
    }

    /**
     * Stores object under relation and returns it, so a caller can cache and return a value in one
     * expression. A list is fixated before it is stored, and a repeated relation name replaces the
     * earlier value. When relation caching is off nothing is kept and the argument comes back as
     * is.
     */
    public Object addCachedRelationObject(String relation, Object object)
    {
        if (!cacheRelations) {
            return object;
        }
        if (relationalCache == null) {
            relationalCache= new java.util.HashMap();
        }
        if (object instanceof nl.quarara.jsql.impl.ArrayListImpl) {
            ((nl.quarara.jsql.impl.ArrayListImpl)object).fixate();
        }
        relationalCache.put(relation, object);
        return object;
    }

    /**
     * Returns null for a missing relation or for a cached object that has since been deleted. For
     * a cached list it returns getBaseCopy() with deleted members removed; other values come back
     * unchanged.
     */
    protected Object getCachedRelationObject(String relation)
    {
        if (relationalCache == null) {
            return null;
        }
        final Object o= relationalCache.get(relation);
        if (o instanceof BusinessObject_Impl) {
            return ((BusinessObject_Impl)o).isDeleted() ? null : o;
        }
        else if (o instanceof nl.quarara.jsql.impl.ArrayListImpl) {
            final java.util.ArrayList list= ((nl.quarara.jsql.impl.ArrayListImpl)o).getBaseCopy();
            for (int x= 0; x < list.size(); x++) {
                if (((BusinessObject_Impl)list.get(x)).isDeleted()) {
                    // x-- undoes the loop's increment, so the element that moved into slot x is
                    // checked too. For [deleted a, b], a is removed at x = 0, and b, now at 0, is
                    // checked next.
                    list.remove(x--);
                }
            }
            return list;
        }
        return o;
    }

    /**
     * Drops one relation, so the next lookup for it returns null.
     */
    public void clearCachedRelation(String relation)
    {
        if (relationalCache != null) {
            relationalCache.remove(relation);
        }
    }

    /**
     * Key of the row as last written to or read from the database. update() matches rows by these
     * four values, which can differ from the object's fields while a key change is pending.
     */
    private static final class DBImage
            implements java.io.Serializable
    {
        private java.lang.String dataOmgeving;

        private java.lang.String administratie;

        private java.lang.String gebruiksgroep;

        private long conceptfactuurnummer;

    }

    /**
     * Snapshot used by rollback(): the key image plus the stored and deleted flags as they were
     * when it was taken.
     */
    private static final class TransactionImage
            implements java.io.Serializable
    {
        private DBImage dbImage;

        boolean stored;

        boolean deleted;

    }


}
