package nl.quarara.matching.db.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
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
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.EventDataBean;
import nl.quarara.matching.db.EventPK;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalManagerFactory;
import nl.quarara.matching.db.JournalPK;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;

import org.w3c.dom.DOMImplementation;

/**
 * Implementation class for table Event.
 * <BR>
 * These are the additional interface methods:
 *<p>
 <tt><pre>
public int  getMatchSourceId() throws Exception;
public void setMatchSourceId(int _matchSourceId) throws Exception;

public String  getLegacyKeyA() throws Exception;
public void setLegacyKeyA(String _legacyKeyA) throws Exception;

public String  getLegacyKeyB() throws Exception;
public void setLegacyKeyB(String _legacyKeyB) throws Exception;

public Timestamp  getTimestamp() throws Exception;
public void setTimestamp(Timestamp _timestamp) throws Exception;

public String  getUserId() throws Exception;
public void setUserId(String _userId) throws Exception;

public int  getType() throws Exception;
public void setType(int _type) throws Exception;

public BigDecimal  getAmount() throws Exception;
public void setAmount(BigDecimal _amount) throws Exception;

public BigDecimal  getAmountF() throws Exception;
public void setAmountF(BigDecimal _amountF) throws Exception;

public int  getProcessCode() throws Exception;
public void setProcessCode(int _processCode) throws Exception;

public String getProcessNote() throws Exception;
public void setProcessNote(String _processNote) throws Exception;

public int  getBookYear() throws Exception;
public void setBookYear(int _bookYear) throws Exception;

public int  getBookPeriod() throws Exception;
public void setBookPeriod(int _bookPeriod) throws Exception;

public long  getJournal3() throws Exception;
public void setJournal3(long _journal3) throws Exception;
</pre></tt>
 *<p>
 * These are the interface crud methods:
 *<p>
 <tt><pre>
public void save() throws Exception;
public void delete() throws Exception;
public void refreshData() throws Exception;
public PersistenceMetaData getPersistenceMetaData();
public Object getPrimaryKey() throws Exception;
public EventDataBean getDataBean() throws Exception;
public EventDataBean getEventDataBean() throws Exception;
public void update(EventDataBean _dataBean) throws Exception;
</pre></tt>
 *<p>
 * These are the interface administrative methods:
 *<p>
 <tt><pre>
public boolean isDeleted();
public int getDBId();
public DBData getDBData();
</pre></tt>
 *<p>
 * These are the constructors:
 *<p>
 <tt><pre>
protected Event_Impl() throws Exception;
protected Event_Impl(DBData _dbd) throws Exception;
protected Event_Impl(DBData _dbd,EventDataBean _eventDataBean) throws Exception;
protected Event_Impl(DBData _dbd, int _matchSourceId, String _legacyKeyA, String _legacyKeyB, Timestamp _timestamp) throws Exception;
public Event_Impl(DBData _dbd, ResultSet rs) throws Exception;
</pre></tt>
 */

public class Event_Impl extends Object implements Event, BusinessObject_Impl, DBTransactionListener
{
    // A few magical static final value
    private static final String APPLICATION="mm";
    private static final PersistenceMetaData pmd = PersistenceMetaDataEvent.getInstance();
    private static final AttributeAccessor generalAccessor = new AttributeAccessor();
    protected static final boolean verbose = Log.debug();
    protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    protected static final boolean autoUpdate = true;
    protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
    protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

    // Implementation uses these state fields:
    protected boolean updateDefered;
    protected boolean holdUpdate;
    protected boolean dirty;
    protected boolean stored;
    protected boolean deleted;
    protected boolean underConstruction;
    protected boolean participatingInTransaction;
    protected int hashCode;

    protected transient HashMap relationalCache;
    private TransactionImage transactionImage;
    private DBImage currentDBImage;

    // Data are stored in these attributes:
    protected DBData dbd;
    protected  int matchSourceId;
    protected  String legacyKeyA;
    protected  String legacyKeyB;
    protected  Timestamp timestamp;
    protected  String userId;
    protected  int type;
    protected  BigDecimal amount;
    protected  BigDecimal amountF;
    protected  int processCode;
    protected  byte[] processNote;
    protected  int bookYear;
    protected  int bookPeriod;
    protected  long journal3;
    /**
          *<tt><pre>
       protected Event_Impl() throws Exception
          *</pre></tt>
          */
    protected Event_Impl() throws Exception
    {
        this(DBData.getDefaultDBData(APPLICATION));
    }

    /**
          *<tt><pre>
       protected Event_Impl(
      DBData _dbd) throws Exception
          *</pre></tt>
          */
    protected Event_Impl(DBData _dbd) throws Exception
    {
        this.dbd=_dbd;
        initializeTheImplementationClass();
    }

    /**
          *<tt><pre>
       protected Event_Impl(
      DBData _dbd,
      int _matchSourceId,
      String _legacyKeyA,
      String _legacyKeyB,
      Timestamp _timestamp) throws Exception
          *</pre></tt>
          */
    protected  Event_Impl(DBData _dbd, int _matchSourceId, String _legacyKeyA, String _legacyKeyB, Timestamp _timestamp) throws Exception
    {
        this.dbd=_dbd;
        initializeTheImplementationClass();

        try
        {
            underConstruction=true;
            setMatchSourceId(_matchSourceId);
            setLegacyKeyA(_legacyKeyA);
            setLegacyKeyB(_legacyKeyB);
            setTimestamp(_timestamp);
        }
        finally
        {
            underConstruction=false;
        }
    }

    /**
          *<tt><pre>
       protected Event_Impl(
      DBData _dbd,
      EventDataBean bean) throws Exception
          *</pre></tt>
          */

    protected Event_Impl(DBData _dbd, EventDataBean bean) throws Exception
    {
        this.dbd=_dbd;
        // The class name must match exactly, so a subclass of EventDataBean is rejected here.
        if (!bean.getClass().getName().equals("nl.quarara.matching.db.EventDataBean"))
            throw new IllegalArgumentException("JSQL: Tried to instantiate Event with "+
            bean.getClass().getName()+
            "!! Use nl.quarara.matching.db.EventDataBean instead !");

        initializeTheImplementationClass();

        try
        {
            underConstruction=true;
            setMatchSourceId(bean.getMatchSourceId());
            setLegacyKeyA(bean.getLegacyKeyA());
            setLegacyKeyB(bean.getLegacyKeyB());
            setTimestamp(bean.getTimestamp());
            setUserId(bean.getUserId());
            setType(bean.getType());
            setAmount(bean.getAmount());
            setAmountF(bean.getAmountF());
            setProcessCode(bean.getProcessCode());
            setProcessNote(bean.getProcessNote());
            setBookYear(bean.getBookYear());
            setBookPeriod(bean.getBookPeriod());
            setJournal3(bean.getJournal3());
        }
        finally
        {
            underConstruction=false;
        }
    }

    /**
     * Constructs an object and loads data into object from given ResultSet.
          *<tt><pre>
       public Event_Impl(
       DBData _dbd,
       ResultSet rs)
          *</pre></tt>
          * @param _dbd The name of the factory.
          * @param rs The resultSet containing data.
     */
    public Event_Impl(DBData _dbd, ResultSet rs)   throws Exception
    {
        this.dbd=_dbd;
        loadData(rs);
        // Rows read from the database count as stored, so the first change issues an UPDATE and
        // never an INSERT.
        stored = true;
    }
    /**
     * Loads data into object from given ResultSet.
          *<tt><pre>
       public void loadData(
       ResultSet rs) throws Exception
          *</pre></tt>
          * @param rs The resultSet containing data.
     */
    public void loadData(ResultSet rs) throws Exception
    {
        initializeTheImplementationClass();
        ConnectionProvider provider = getConnectionProvider();
        matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId",provider));
        legacyKeyA = rs.getString(pmd.getFieldName("LegacyKey_A",provider));
        legacyKeyB = rs.getString(pmd.getFieldName("LegacyKey_B",provider));
        timestamp = rs.getTimestamp(pmd.getFieldName("Timestamp",provider));
        userId = rs.getString(pmd.getFieldName("UserId",provider));
        type = rs.getInt(pmd.getFieldName("Type",provider));
        amount = rs.getBigDecimal(pmd.getFieldName("Amount",provider));
        amountF = rs.getBigDecimal(pmd.getFieldName("AmountF",provider));
        processCode = rs.getInt(pmd.getFieldName("ProcessCode",provider));
        processNote = rs.getBytes(pmd.getFieldName("ProcessNote",provider));
        bookYear = rs.getInt(pmd.getFieldName("BookYear",provider));
        bookPeriod = rs.getInt(pmd.getFieldName("BookPeriod",provider));
        journal3 = rs.getLong(pmd.getFieldName("Journal3",provider));

        // The image is dropped because it described the previously loaded row. preSet rebuilds it
        // from the freshly loaded fields.
        currentDBImage=null; // Prepare for new DBImage
        if (transactionImage != null)
            updateDBImage();
    }

    /**
     * Gets the related ConnectionProvider
          *<tt><pre>
       protected ConnectionProvider getConnectionProvider()
          *</pre></tt>
     */
    protected ConnectionProvider getConnectionProvider() throws Exception
    {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * {@inheritDoc}
     */
      public Object getPrimaryKey() throws Exception
      {
        EventPK key = new EventPK();
        key.setMatchSourceId(getMatchSourceId());
        key.setLegacyKeyA(getLegacyKeyA());
        key.setLegacyKeyB(getLegacyKeyB());
        key.setTimestamp(getTimestamp());
        return key;
      }

    /**
     * Gets the attribute value from the property matchSourceId
          *<tt><pre>
       public int getMatchSourceId() throws Exception
          *</pre></tt>
          * @return int Value of matchSourceId.
     */
    public int getMatchSourceId() throws Exception
    {
        assureStorage();
        return matchSourceId;
    }

    /**
     * Gets the attribute value from the property legacyKeyA
          *<tt><pre>
       public String getLegacyKeyA() throws Exception
          *</pre></tt>
          * @return String Value of legacyKeyA.
     */
    public String getLegacyKeyA() throws Exception
    {
        assureStorage();
        return legacyKeyA;
    }

    /**
     * Gets the attribute value from the property legacyKeyB
          *<tt><pre>
       public String getLegacyKeyB() throws Exception
          *</pre></tt>
          * @return String Value of legacyKeyB.
     */
    public String getLegacyKeyB() throws Exception
    {
        assureStorage();
        return legacyKeyB;
    }

    /**
     * Gets the attribute value from the property timestamp
          *<tt><pre>
       public Timestamp getTimestamp() throws Exception
          *</pre></tt>
          * @return Timestamp Value of timestamp.
     */
    public Timestamp getTimestamp() throws Exception
    {
        assureStorage();
        return timestamp;
    }

    /**
     * Gets the attribute value from the property userId
          *<tt><pre>
       public String getUserId() throws Exception
          *</pre></tt>
          * @return String Value of userId.
     */
    public String getUserId() throws Exception
    {
        return userId;
    }

    /**
     * Gets the attribute value from the property type
          *<tt><pre>
       public int getType() throws Exception
          *</pre></tt>
          * @return int Value of type.
     */
    public int getType() throws Exception
    {
        return type;
    }

    /**
     * Gets the attribute value from the property amount
          *<tt><pre>
       public BigDecimal getAmount() throws Exception
          *</pre></tt>
          * @return BigDecimal Value of amount.
     */
    public BigDecimal getAmount() throws Exception
    {
        return amount;
    }

    /**
     * Gets the attribute value from the property amountF
          *<tt><pre>
       public BigDecimal getAmountF() throws Exception
          *</pre></tt>
          * @return BigDecimal Value of amountF.
     */
    public BigDecimal getAmountF() throws Exception
    {
        return amountF;
    }

    /**
     * Gets the attribute value from the property processCode
          *<tt><pre>
       public int getProcessCode() throws Exception
          *</pre></tt>
          * @return int Value of processCode.
     */
    public int getProcessCode() throws Exception
    {
        return processCode;
    }

    /**
     * Gets the attribute value from the property processNote
          *<tt><pre>
       public String getProcessNote() throws Exception
          *</pre></tt>
          * @return String Value of processNote.
     */
    public String getProcessNote() throws Exception
    {
        String obj = null;
        // Both a null array and an empty array read back as a null note.
        if (processNote != null && processNote.length > 0)
        {
            // it means that the object was exist
            ByteArrayInputStream bis = new ByteArrayInputStream(processNote);
            ObjectInputStream in = new ObjectInputStream(bis);
            obj = (String) in.readObject();
            in.close();
        }
        return obj;
    }

    /**
     * Gets the attribute value from the property bookYear
          *<tt><pre>
       public int getBookYear() throws Exception
          *</pre></tt>
          * @return int Value of bookYear.
     */
    public int getBookYear() throws Exception
    {
        return bookYear;
    }

    /**
     * Gets the attribute value from the property bookPeriod
          *<tt><pre>
       public int getBookPeriod() throws Exception
          *</pre></tt>
          * @return int Value of bookPeriod.
     */
    public int getBookPeriod() throws Exception
    {
        return bookPeriod;
    }

    /**
     * Gets the attribute value from the property journal3
          *<tt><pre>
       public long getJournal3() throws Exception
          *</pre></tt>
          * @return long Value of journal3.
     */
    public long getJournal3() throws Exception
    {
        return journal3;
    }

    /**
     * Sets the attribute value of property matchSourceId
          *<tt><pre>
    public void setMatchSourceId(int _matchSourceId) throws Exception
          *</pre></tt>
          * @param _matchSourceId The new value for matchSourceId.
     */
    public void setMatchSourceId(int _matchSourceId) throws Exception
    {
        // The comparison calls getMatchSourceId, which goes through assureStorage. On an unstored
        // object outside construction, a setter can therefore insert the row with its old values
        // before the change is applied.
        if (_matchSourceId == getMatchSourceId()) return;
        preSet();
        matchSourceId=_matchSourceId;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property legacyKeyA
          *<tt><pre>
    public void setLegacyKeyA(String _legacyKeyA) throws Exception
          *</pre></tt>
          * @param _legacyKeyA The new value for legacyKeyA.
     */
    public void setLegacyKeyA(String _legacyKeyA) throws Exception
    {
        // Null is normalised to an empty string, so the key column never receives null and equals
        // never has to handle a null field.
        if (_legacyKeyA==null) _legacyKeyA = "";
        if (_legacyKeyA.equals(getLegacyKeyA())) return;
        preSet();
        legacyKeyA=_legacyKeyA;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property legacyKeyB
          *<tt><pre>
    public void setLegacyKeyB(String _legacyKeyB) throws Exception
          *</pre></tt>
          * @param _legacyKeyB The new value for legacyKeyB.
     */
    public void setLegacyKeyB(String _legacyKeyB) throws Exception
    {
        if (_legacyKeyB==null) _legacyKeyB = "";
        if (_legacyKeyB.equals(getLegacyKeyB())) return;
        preSet();
        legacyKeyB=_legacyKeyB;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property timestamp
          *<tt><pre>
    public void setTimestamp(Timestamp _timestamp) throws Exception
          *</pre></tt>
          * @param _timestamp The new value for timestamp.
     */
    public void setTimestamp(Timestamp _timestamp) throws Exception
    {
        // A null timestamp becomes the fixed default used in initializeTheImplementationClass. A
        // key column therefore never holds null.
        if (_timestamp==null ) _timestamp = Timestamp.valueOf("2010-01-01 00:00:00");
        if (_timestamp.equals(getTimestamp())) return;
        preSet();
        timestamp=_timestamp;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property userId
          *<tt><pre>
    public void setUserId(String _userId) throws Exception
          *</pre></tt>
          * @param _userId The new value for userId.
     */
    public void setUserId(String _userId) throws Exception
    {
        if (_userId==null) _userId = "";
        if (_userId.equals(getUserId())) return;
        preSet();
        userId=_userId;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property type
          *<tt><pre>
    public void setType(int _type) throws Exception
          *</pre></tt>
          * @param _type The new value for type.
     */
    public void setType(int _type) throws Exception
    {
        if (_type == getType()) return;
        preSet();
        type=_type;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property amount
          *<tt><pre>
    public void setAmount(BigDecimal _amount) throws Exception
          *</pre></tt>
          * @param _amount The new value for amount.
     */
    public void setAmount(BigDecimal _amount) throws Exception
    {
        // A null amount is stored as zero with scale 5, matching the default in
        // initializeTheImplementationClass. BigDecimal.equals compares scale, so "0.00" and
        // "0.00000" count as different values.
        if (_amount==null ) _amount = new BigDecimal("0.00").setScale(5,6);
        if (_amount.equals(getAmount())) return;
        preSet();
        amount=_amount;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property amountF
          *<tt><pre>
    public void setAmountF(BigDecimal _amountF) throws Exception
          *</pre></tt>
          * @param _amountF The new value for amountF.
     */
    public void setAmountF(BigDecimal _amountF) throws Exception
    {
        if (_amountF==null ) _amountF = new BigDecimal("0.00").setScale(5,6);
        if (_amountF.equals(getAmountF())) return;
        preSet();
        amountF=_amountF;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property processCode
          *<tt><pre>
    public void setProcessCode(int _processCode) throws Exception
          *</pre></tt>
          * @param _processCode The new value for processCode.
     */
    public void setProcessCode(int _processCode) throws Exception
    {
        if (_processCode == getProcessCode()) return;
        preSet();
        processCode=_processCode;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property processNote
          *<tt><pre>
    public void setProcessNote(String _processNote) throws Exception
          *</pre></tt>
          * @param _processNote The new value for processNote.
     */
    public void setProcessNote(String _processNote) throws Exception
    {
        // The comparison is made on the decoded strings rather than the stored bytes. A null note
        // clears the column instead of serialising null.
        if ( _processNote == null ? getProcessNote() == null : _processNote.equals(getProcessNote())) return;
        preSet();
        if (_processNote == null)
        {
            processNote = null;
        }
        else
        {
            // The note is kept as Java-serialised String bytes. getProcessNote reverses this with
            // ObjectInputStream, so both sides must change together.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(_processNote);
            out.flush();
            out.close();
            processNote = bos.toByteArray();
        }
        autoUpdate();
    }

    /**
     * Sets the attribute value of property bookYear
          *<tt><pre>
    public void setBookYear(int _bookYear) throws Exception
          *</pre></tt>
          * @param _bookYear The new value for bookYear.
     */
    public void setBookYear(int _bookYear) throws Exception
    {
        if (_bookYear == getBookYear()) return;
        preSet();
        bookYear=_bookYear;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property bookPeriod
          *<tt><pre>
    public void setBookPeriod(int _bookPeriod) throws Exception
          *</pre></tt>
          * @param _bookPeriod The new value for bookPeriod.
     */
    public void setBookPeriod(int _bookPeriod) throws Exception
    {
        if (_bookPeriod == getBookPeriod()) return;
        preSet();
        bookPeriod=_bookPeriod;
        autoUpdate();
    }

    /**
     * Sets the attribute value of property journal3
          *<tt><pre>
    public void setJournal3(long _journal3) throws Exception
          *</pre></tt>
          * @param _journal3 The new value for journal3.
     */
    public void setJournal3(long _journal3) throws Exception
    {
        if (_journal3 == getJournal3()) return;
        preSet();
        journal3=_journal3;
        autoUpdate();
    }

    /**
     * Sets the non-null defaults that the setters also substitute for null. processNote is not
     * reset here, so it keeps whatever value it already had.
     */
    private void initializeTheImplementationClass() throws Exception
    {
        matchSourceId = 0;
        legacyKeyA = "";
        legacyKeyB = "";
        timestamp = Timestamp.valueOf("2010-01-01 00:00:00");
        userId = "";
        type = 0;
        amount = new BigDecimal("0.00").setScale(5,6);
        amountF = new BigDecimal("0.00").setScale(5,6);
        processCode = 0;
        bookYear = 0;
        bookPeriod = 0;
        journal3 = 0L;

    }

    protected void updateDBImage() throws Exception
    {
        if (currentDBImage==null) currentDBImage = new DBImage();

        currentDBImage.matchSourceId=matchSourceId;
        currentDBImage.legacyKeyA=legacyKeyA;
        currentDBImage.legacyKeyB=legacyKeyB;
        currentDBImage.timestamp=timestamp;
        currentDBImage.userId=userId;
        currentDBImage.type=type;
        currentDBImage.amount=amount;
        currentDBImage.amountF=amountF;
        currentDBImage.processCode=processCode;
        currentDBImage.processNote=processNote;
        currentDBImage.bookYear=bookYear;
        currentDBImage.bookPeriod=bookPeriod;
        currentDBImage.journal3=journal3;

        updateTransactionImage();
    }

    private void autoUpdate() throws Exception
    {
        // Constructors set fields through the setters. This flag keeps those calls from marking
        // the object dirty or writing to the database.
        if (underConstruction) return;
        if (deleted) throw new InvalidStateException("Event is deleted!");
        dirty=true;
        // Without deferral or hold, every individual setter call issues its own INSERT or UPDATE.
        if (!deferUpdate() && !holdUpdate) save();
    }

    /**
     * public void assureStorage()
     * Makes sure the object has been inserted or updated at least once
     * unless its update is deferred. Called by the key getters before the value is returned.
     */
    public void assureStorage() throws Exception
    {
        // Key getters force a first write, so a new object is inserted before its key is handed
        // out. holdUpdate is cleared for the call so that a pending set(bean) cannot block it,
        // then restored. A deferred update skips this, because the commit will write the row.
        if (!stored && !updateDefered)
        {
            // The old holdUpdate value is saved here because the caller may be in the middle of
            // set(bean).
            boolean pre = holdUpdate;
            holdUpdate = false;
            autoUpdate();
            holdUpdate = pre;
        }
    }

    /**
     * {@inheritDoc}
     */
      public void delete() throws Exception
      {
         // Deleting twice is a no-op. An object that was never stored is only marked deleted.
         if (deleted) return;
        if (stored)
        {
            ConnectionProvider provider = getConnectionProvider();
            if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
            {
                if (currentDBImage == null)
                    updateDBImage();
                updateTransactionImage();
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction = true;
                updateDefered = false;
            }

            EventPK key = new EventPK();
            key.setMatchSourceId(getMatchSourceId());
            key.setLegacyKeyA(getLegacyKeyA());
            key.setLegacyKeyB(getLegacyKeyB());
            key.setTimestamp(getTimestamp());
            EventManager_Impl entityMgr=(EventManager_Impl)EventManager_Impl.getInstance(dbd);
            entityMgr.removeByPrimaryKey( key );
        }
        deleted=true;
      }


    /**
     * {@inheritDoc}
     */
      public void refreshData() throws Exception
      {
         // Pending changes are saved first, so the reload cannot silently discard them.
         save();
         relationalCache = null;
         ResultSet rs=null;
         try
         {
            rs=((EventManager_Impl)EventManager_Impl.getInstance(dbd)).getResultSet(
                  (EventPK)getPrimaryKey()
                  );
            loadData(rs);
         }
         catch(FinderException e)
         {
            // No row found under the current key is reported as a delete made by another user.
            throw new DeletedException("Deleted by other user"); // Tell others that it has been delete by other
         }
         finally
         {
            if (rs!=null)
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
     * Gets the hash code for the object based on key.
          *<tt><pre>
       public int hashCode()
          *</pre></tt>
          * @return int The hash code based on the keys of the object.
     */
    public int hashCode()
    {
        // The hash is computed once from the key and the database id, then cached. A key changed
        // afterwards leaves the old value in place, and a hash that happens to be 0 is recomputed
        // on every call.
        if  (hashCode==0)
        {
            try
            {
                hashCode=getCacheKey().hashCode();
            }
            catch (Exception e)
            {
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
        return "1252653367_"+dbd.getDBId()+ "|" +matchSourceId+ "|" +legacyKeyA+ "|" +legacyKeyB+ "|" +timestamp;
       }

    /**
     * Gets the Value Object as an EventDataBean from the object.
          *<tt><pre>
    public  EventDataBean getDataBean()
          *</pre></tt>
          * @return EventDataBean The value objects.
     */
    public EventDataBean getDataBean() throws Exception
    {
        return getDataBean(null);
    }

    public  EventDataBean getEventDataBean() throws Exception
    {
        return getDataBean(null);
    }

    private EventDataBean getDataBean(EventDataBean bean) throws Exception
    {
        if (bean==null) bean = new EventDataBean();

        bean.setMatchSourceId(getMatchSourceId());
        bean.setLegacyKeyA(getLegacyKeyA());
        bean.setLegacyKeyB(getLegacyKeyB());
        bean.setTimestamp(getTimestamp());
        bean.setUserId(getUserId());
        bean.setType(getType());
        bean.setAmount(getAmount());
        bean.setAmountF(getAmountF());
        bean.setProcessCode(getProcessCode());
        bean.setProcessNote(getProcessNote());
        bean.setBookYear(getBookYear());
        bean.setBookPeriod(getBookPeriod());
        bean.setJournal3(getJournal3());
        return bean;
    }

    /**
     * Defines equality of two <CODE>Event_Impl</CODE> objects.
          *<tt><pre>
       public boolean equals( Object object )
          *</pre></tt>
          * @return boolean True if equals else false
     */
    public boolean equals( Object object )
    {
        try
        {
            if ( object == null || !(object instanceof Event_Impl) )
            {
                return false;
            }

            Event_Impl bo = (Event_Impl)object;

            if (bo.getMatchSourceId() != this.getMatchSourceId()) return false;
            if (bo.getLegacyKeyA() == null)
            {
                if (this.getLegacyKeyA() != null)
                    return false;
            }
            else
            {
                if (!bo.getLegacyKeyA().equals(this.getLegacyKeyA()))
                    return false;
            }
            if (bo.getLegacyKeyB() == null)
            {
                if (this.getLegacyKeyB() != null)
                    return false;
            }
            else
            {
                if (!bo.getLegacyKeyB().equals(this.getLegacyKeyB()))
                    return false;
            }
            if (bo.getTimestamp() == null)
            {
                if (this.getTimestamp() != null)
                    return false;
            }
            else
            {
                if (!bo.getTimestamp().equals(this.getTimestamp()))
                    return false;
            }
            // The class check comes after the key comparisons, but instanceof above already limits
            // other to Event_Impl or its subclasses.
            if (bo.getClass() != this.getClass()) return false;
            if (bo.getDBId() == getDBId()) return true;
            return false;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Sets the values of an <CODE>Event_Impl</CODE> object from eventDataBean.
          *<tt><pre>
       public void update(EventDataBean bean)
          *</pre></tt>
          * @param bean The EventDataBean that contains new values.
     */
    public void update(EventDataBean bean) throws Exception
    {
        set(bean);
    }

    /**
     * Sets the values of an <CODE>Event_Impl</CODE> object from eventDataBean.
          *<tt><pre>
       public void set(EventDataBean bean)
          *</pre></tt>
          * @param bean The EventDataBean that contains new values.
     */
    public void set(EventDataBean bean) throws Exception
    {
            // preSet is called once up front so that the old database image is captured before any
            // field changes. holdUpdate then collects all thirteen setters into the single
            // autoUpdate that follows.
            preSet(); // Prepare for rollback
            boolean pre = this.holdUpdate;
            try
            {
                this.holdUpdate=true;
                setMatchSourceId(bean.getMatchSourceId());
                setLegacyKeyA(bean.getLegacyKeyA());
                setLegacyKeyB(bean.getLegacyKeyB());
                setTimestamp(bean.getTimestamp());
                setUserId(bean.getUserId());
                setType(bean.getType());
                setAmount(bean.getAmount());
                setAmountF(bean.getAmountF());
                setProcessCode(bean.getProcessCode());
                setProcessNote(bean.getProcessNote());
                setBookYear(bean.getBookYear());
                setBookPeriod(bean.getBookPeriod());
                setJournal3(bean.getJournal3());
            } catch (Exception e)
            {
                throw e;
            }
            finally
            {
                // The earlier holdUpdate value is put back even on failure, so nested callers keep
                // their own hold state.
                holdUpdate = pre;
            }

        // One write for the whole bean. It happens even if no field changed, because preSet
        // already set dirty.
        autoUpdate();
    }


    /**
     * {@inheritDoc}
     */
     public void save() throws Exception
     {
        if (deleted) throw new InvalidStateException(-1, "Event is deleted!");

        if (!stored)
        {
            insert();
        }
        else if (dirty)
        {
            update();
        }
        // Any explicit save ends the deferred state, so later changes register for deferral again.
        updateDefered = false;
     }

    private void update() throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction)
        {
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
        }
        else
        {
            dbc = provider.getConnection();
        }
        // The optimistic-lock WHERE clause is bound from currentDBImage, the last values known to
        // be in the database. preSet fills it before the first change on a stored object, so this
        // method must not run unless preSet or updateDBImage has been called since loadData
        // cleared it.
        DBImage image=currentDBImage;
        StringBuffer key=new StringBuffer("nl.quarara.matching.db.Event.save");
        // The statement cache key differs by whether the old ProcessNote is null, because the
        // WHERE clause uses "IS NULL" in one case and "= ?" in the other. The two shapes must
        // never share one cached PreparedStatement, since their parameter counts differ by one.
        key.append(image.processNote==null?"0":"1");
        try
        {
            PreparedStatement prep = dbc.getPreparedStatement(key.toString());
            if (prep==null)
            {
                prep = dbc.getPreparedStatement(key.toString(),
                "" + " UPDATE " +
                provider.getPrefix() + pmd.getTableName(provider) +
                " SET " +
                pmd.getFieldName("MatchSourceId",provider)+" = ? , " +
                pmd.getFieldName("LegacyKey_A",provider)+" = ? , " +
                pmd.getFieldName("LegacyKey_B",provider)+" = ? , " +
                pmd.getFieldName("Timestamp",provider)+" = ? , " +
                pmd.getFieldName("UserId",provider)+" = ? , " +
                pmd.getFieldName("Type",provider)+" = ? , " +
                pmd.getFieldName("Amount",provider)+" = ? , " +
                pmd.getFieldName("AmountF",provider)+" = ? , " +
                pmd.getFieldName("ProcessCode",provider)+" = ? , " +
                pmd.getFieldName("ProcessNote",provider)+" = ? , " +
                pmd.getFieldName("BookYear",provider)+" = ? , " +
                pmd.getFieldName("BookPeriod",provider)+" = ? , " +
                pmd.getFieldName("Journal3",provider)+" = ? "+

                " WHERE " +
                pmd.getFieldName("MatchSourceId",provider)+" = ? "+
                " AND " +
                pmd.getFieldName("LegacyKey_A",provider)+" = ? "+
                " AND " +
                pmd.getFieldName("LegacyKey_B",provider)+" = ? "+
                " AND " +
                pmd.getFieldName("Timestamp",provider)+" = ? "+
                " AND " +
                pmd.getFieldName("UserId",provider)+" = ? "+
                " AND " +
                pmd.getFieldName("Type",provider)+" = ? "+
                " AND " +
                pmd.getFieldName("Amount",provider)+" = ? "+
                " AND " +
                pmd.getFieldName("AmountF",provider)+" = ? "+
                " AND " +
                pmd.getFieldName("ProcessCode",provider)+" = ? "+
                " AND " +
                pmd.getFieldName("ProcessNote",provider)+(image.processNote==null?" IS NULL":" = ?")+
                " AND " +
                    pmd.getFieldName("BookYear",provider)+" = ? "+
                " AND " +
                    pmd.getFieldName("BookPeriod",provider)+" = ? "+
                " AND " +
                pmd.getFieldName("Journal3",provider)+" = ? ");
            }
            // Parameters must follow the SQL text exactly. First come the 13 SET values from the
            // current fields, then the WHERE values from the image. When image.processNote is
            // null, the WHERE part has 12 markers instead of 13.
            int parmIndex = 1;
            prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, legacyKeyA, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, legacyKeyB, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, timestamp, mapping.getJDBCTypeFor("Timestamp"));
            prep.setObject(parmIndex++, userId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(type), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, amount, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(parmIndex++, amountF, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(parmIndex++, new Integer(processCode), mapping.getJDBCTypeFor("int"));
            if (processNote == null) prep.setNull(parmIndex++, mapping.getJDBCTypeFor("byte[]")); // ProcessNote set to null
            else prep.setObject(parmIndex++, processNote, mapping.getJDBCTypeFor("byte[]"));
            prep.setObject(parmIndex++, new Integer(bookYear), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Integer(bookPeriod), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Long(journal3), mapping.getJDBCTypeFor("long"));
            prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, image.legacyKeyA, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.legacyKeyB, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, image.timestamp, mapping.getJDBCTypeFor("Timestamp"));
            prep.setObject(parmIndex++, image.userId, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(image.type), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, image.amount, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(parmIndex++, image.amountF, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(parmIndex++, new Integer(image.processCode), mapping.getJDBCTypeFor("int"));
            // No parameter is bound and parmIndex is not advanced when the old note is null. This
            // keeps the indices of BookYear, BookPeriod and Journal3 in step with the "IS NULL"
            // form of the statement.
            if (image.processNote != null) prep.setObject(parmIndex++, image.processNote, mapping.getJDBCTypeFor("byte[]"));    // when null, IS NULL is used in the where-clause
            prep.setObject(parmIndex++, new Integer(image.bookYear), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Integer(image.bookPeriod), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, new Long(image.journal3), mapping.getJDBCTypeFor("long"));

          // Every column is compared against the old image, so zero rows means another writer
          // changed or removed the row since it was read. The fields are then reset from the
          // transaction image before the exception is raised.
          int n = prep.executeUpdate();
          if (n == 0)
          {
            rollback(true);
            throw new UpdateException("Event modified by other user!",this);
          }
          updateDBImage();
          dirty=false;
          stored = true;
          // Register as listener of the current transaction
          if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
          {
              ((AtomicDBTransaction)provider).addListener(this);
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
        if (provider instanceof AtomicDBTransaction) dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
        else dbc = provider.getConnection();
        // Set before the insert runs so that getters reached during the insert, which call
        // assureStorage, do not start a second insert. It is cleared again in both catch blocks if
        // the insert fails.
        stored = true;  // to prevent recursive calls
        try
        {
            PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.Event.insert");
            if (prep==null)
            {
            prep = dbc.getPreparedStatement("nl.quarara.matching.db.Event.insert",
                "" + "INSERT INTO "  +
                provider.getPrefix() + pmd.getTableName(provider) +

                " ( " +
                pmd.getFieldName("MatchSourceId",provider)+ ", " +
                pmd.getFieldName("LegacyKey_A",provider)+ ", " +
                pmd.getFieldName("LegacyKey_B",provider)+ ", " +
                pmd.getFieldName("Timestamp",provider)+ ", " +
                pmd.getFieldName("UserId",provider)+ ", " +
                pmd.getFieldName("Type",provider)+ ", " +
                pmd.getFieldName("Amount",provider)+ ", " +
                pmd.getFieldName("AmountF",provider)+ ", " +
                pmd.getFieldName("ProcessCode",provider)+ ", " +
                pmd.getFieldName("ProcessNote",provider)+ ", " +
                pmd.getFieldName("BookYear",provider)+ ", " +
                pmd.getFieldName("BookPeriod",provider)+ ", " +
                pmd.getFieldName("Journal3",provider)+ ") " +

                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
            }
            prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
            prep.setObject(2, legacyKeyA, mapping.getJDBCTypeFor("String"));
            prep.setObject(3, legacyKeyB, mapping.getJDBCTypeFor("String"));
            prep.setObject(4, timestamp, mapping.getJDBCTypeFor("Timestamp"));
            prep.setObject(5, userId, mapping.getJDBCTypeFor("String"));
            prep.setObject(6, new Integer(type), mapping.getJDBCTypeFor("int"));
            prep.setObject(7, amount, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(8, amountF, mapping.getJDBCTypeFor("BigDecimal"), 5);
            prep.setObject(9, new Integer(processCode), mapping.getJDBCTypeFor("int"));
            if (processNote == null) prep.setNull(10, mapping.getJDBCTypeFor("byte[]"));
            else prep.setObject(10, processNote, mapping.getJDBCTypeFor("byte[]"));
            prep.setObject(11, new Integer(bookYear), mapping.getJDBCTypeFor("int"));
            prep.setObject(12, new Integer(bookPeriod), mapping.getJDBCTypeFor("int"));
            prep.setObject(13, new Long(journal3), mapping.getJDBCTypeFor("long"));

          prep.executeUpdate();
          updateDBImage();
          dirty=false;
          // The object is cached only after a successful insert. Rollback removes it again if the
          // transaction image says it was never stored.
          DBPersistenceManager.cache( this ); // Register to cache business object
          // Register as listener of the current transaction
          if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
          {
              ((AtomicDBTransaction)provider).addListener(this);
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

    /**
     * Prepare for set
          *<tt><pre>
       public void preSet() throws Exception
          *</pre></tt>
     */
    public void preSet() throws Exception
    {
        if (underConstruction) return;
        validateProvider();
        // The image is taken only once per change cycle, before the first field is modified. It
        // stays null for unstored objects, which need no WHERE image.
        if (currentDBImage == null && stored) updateDBImage();
        dirty=true;
    }

    private void validateProvider() throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        // Modifying an object bound to an inactive transaction is refused before any field is
        // touched.
        if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
        {
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
        }
    }


    // Keeps the image to restore on rollback; only used within an AtomicDBTransaction
    protected void updateTransactionImage() throws Exception
    {
        updateTransactionImage(false);
    }

    protected void updateTransactionImage(boolean forse) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        // The image is taken only once per transaction, at the first database write. A forced call
        // from commit refreshes it to the committed state, so a later rollback returns to that
        // state. Outside an AtomicDBTransaction no image is ever kept.
        if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction)
        {
            if (transactionImage == null)
            {
                transactionImage = new TransactionImage();
            }
            if (transactionImage.dbImage == null) transactionImage.dbImage = new DBImage();

            transactionImage.dbImage.matchSourceId=currentDBImage.matchSourceId;
            transactionImage.dbImage.legacyKeyA=currentDBImage.legacyKeyA;
            transactionImage.dbImage.legacyKeyB=currentDBImage.legacyKeyB;
            transactionImage.dbImage.timestamp=currentDBImage.timestamp;
            transactionImage.dbImage.userId=currentDBImage.userId;
            transactionImage.dbImage.type=currentDBImage.type;
            transactionImage.dbImage.amount=currentDBImage.amount;
            transactionImage.dbImage.amountF=currentDBImage.amountF;
            transactionImage.dbImage.processCode=currentDBImage.processCode;
            transactionImage.dbImage.processNote=currentDBImage.processNote;
            transactionImage.dbImage.bookYear=currentDBImage.bookYear;
            transactionImage.dbImage.bookPeriod=currentDBImage.bookPeriod;
            transactionImage.dbImage.journal3=currentDBImage.journal3;

            transactionImage.stored = stored;
            transactionImage.deleted = deleted;
        }
    }

    /**
     * Implementation of DBTransactionListener interface.
          *<tt><pre>
       public void rollback(boolean includeBOFields)
          *</pre></tt>
     */
    public void rollback(boolean includeBOFields) throws Exception
    {
        if (relationalCache != null)
        {
            relationalCache.clear();
        }
        updateDefered = false;
        // With no transaction image, nothing is restored. Only the relation cache is cleared and
        // the deferred flag reset.
        if (transactionImage == null)
        {
            return;
        }
        currentDBImage.matchSourceId=transactionImage.dbImage.matchSourceId;
        currentDBImage.legacyKeyA=transactionImage.dbImage.legacyKeyA;
        currentDBImage.legacyKeyB=transactionImage.dbImage.legacyKeyB;
        currentDBImage.timestamp=transactionImage.dbImage.timestamp;
        currentDBImage.userId=transactionImage.dbImage.userId;
        currentDBImage.type=transactionImage.dbImage.type;
        currentDBImage.amount=transactionImage.dbImage.amount;
        currentDBImage.amountF=transactionImage.dbImage.amountF;
        currentDBImage.processCode=transactionImage.dbImage.processCode;
        currentDBImage.processNote=transactionImage.dbImage.processNote;
        currentDBImage.bookYear=transactionImage.dbImage.bookYear;
        currentDBImage.bookPeriod=transactionImage.dbImage.bookPeriod;
        currentDBImage.journal3=transactionImage.dbImage.journal3;
        // When the flag is false, only the database image is reset and the in-memory field values
        // stay as the caller left them. update() passes true on a lost optimistic lock.
        if (includeBOFields)
        {
            matchSourceId=transactionImage.dbImage.matchSourceId;
            legacyKeyA=transactionImage.dbImage.legacyKeyA;
            legacyKeyB=transactionImage.dbImage.legacyKeyB;
            timestamp=transactionImage.dbImage.timestamp;
            userId=transactionImage.dbImage.userId;
            type=transactionImage.dbImage.type;
            amount=transactionImage.dbImage.amount;
            amountF=transactionImage.dbImage.amountF;
            processCode=transactionImage.dbImage.processCode;
            processNote=transactionImage.dbImage.processNote;
            bookYear=transactionImage.dbImage.bookYear;
            bookPeriod=transactionImage.dbImage.bookPeriod;
            journal3=transactionImage.dbImage.journal3;
        }
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        participatingInTransaction = false;
        // An object that was inserted inside the rolled-back transaction is dropped from the
        // cache, because its row no longer exists.
        if (!stored) DBPersistenceManager.removeFromCache(this);
    }

    /**
     * Implementation of DBTransactionListener interface.
          *<tt><pre>
       public void commit()
          *</pre></tt>
     */
    public void commit() throws Exception
    {
        // A committed delete leaves the cache. Otherwise the committed state becomes the new
        // rollback point.
        if (deleted) DBPersistenceManager.removeFromCache(this);
        else updateTransactionImage(true);
        participatingInTransaction = false;
        updateDefered = false;
    }

    /**
     * Gets the PersistenceMetaData for the object. Used for metadata lookups.
          *<tt><pre>
       public PersistenceMetaData getPersistenceMetaData()
          *</pre></tt>
          * @return PersistenceMetaData.
     */
    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

    /**
     * Gets a boolean that tells whether or not the object is marked deleted.
          *<tt><pre>
       public boolean isDeleted()
          *</pre></tt>
     */
    public boolean isDeleted()
    {
        return deleted;
    }

    /**
     * Gets an int that is a unique identifier for the dataSource for the object.
          *<tt><pre>
       public int getDBId()
          *</pre></tt>
          * @return int.
     */
    public int getDBId()
    {
        return dbd.getDBId();
    }

    /**
     * Gets the DBData for the object.
          *<tt><pre>
       public DBData getDBData()
          *</pre></tt>
          * @return dbd.
     */
    public DBData getDBData()
    {
        return dbd;
    }

    /**
     * Defer update. Let's commit do the updating. Ie. do not update DB on each change.
          *<tt><pre>
       protected boolean deferUpdate() throws Exception
          *</pre></tt>
     */
    protected boolean deferUpdate() throws Exception
    {
        // Deferral applies only when configured and inside an AtomicDBTransaction. The object
        // registers once and then save() is left to the transaction.
        if (!deferUpdates) return false;
        if (!updateDefered)
        {
            ConnectionProvider provider = getConnectionProvider();
            if (provider instanceof AtomicDBTransaction)
            {
                ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
                updateDefered = true;
            }
        }
        return updateDefered;
    }

    /**
     * Tells if relation is cached.
          *<tt><pre>
       protected boolean isCachedRelation(String relation)
          *</pre></tt>
          * @param relation Name of related field.
          * @return boolean True if relation is cached.
     */
    protected boolean isCachedRelation(String relation)
    {
        return relationalCache == null ? false : relationalCache.containsKey(relation);
    }

    /**
     * Adds an object relation to the cache of relations for the object.
          *<tt><pre>
       public Object addCachedRelationObject(String relation, Object object)
          *</pre></tt>
          * @param relation Name of related field.
          * @param object The object.
          * @return Object Returns the added object.
     */
    public Object addCachedRelationObject(String relation, Object object)
    {
        if (!cacheRelations) return object;
        if (relationalCache == null)
        {
            relationalCache = new HashMap();
        }
        if (object instanceof ArrayListImpl)
        {
            ((ArrayListImpl)object).fixate(); // To prevent change of returned cashed object !
        }
        relationalCache.put(relation, object);
        return object;
    }

    /**
     * Gets the object from the cache of relations for the object.
          *<tt><pre>
       protected Object getCachedRelationObject(String relation)
          *</pre></tt>
          * @param relation Name of related field.
          * @return Object The related object.
     */
    protected Object getCachedRelationObject(String relation)
    {
        if (relationalCache == null) return null;
        Object o = relationalCache.get(relation);
        if (o instanceof BusinessObject_Impl)
        {
            return ((BusinessObject_Impl)o).isDeleted() ? null : o;
        }
        if (o instanceof ArrayListImpl)
        {
            // This works on a copy, so removing deleted entries leaves the fixated cached list
            // untouched.
            ArrayList list = ((ArrayListImpl)o).getBaseCopy();
            for (int x=0;x<list.size();x++)
            {
                if (((BusinessObject_Impl)list.get(x)).isDeleted())
                {
                    // The index is decremented after a removal so that the element shifted into
                    // this slot is also checked.
                    list.remove(x--);
                }
            }
            return list;
        }
        return o;
    }

    /**
     * Clear cached relation (necessary for a updated field which has related cached objects).
          *<tt><pre>
    public void clearCachedRelation(String relation)
          *</pre></tt>
          * @param relation Name of related field.
     */
    public void clearCachedRelation(String relation)
    {
        if (relationalCache != null) relationalCache.remove(relation);
    }



    private static final class DBImage implements Serializable
    {
        private  int matchSourceId;
        private  String legacyKeyA;
        private  String legacyKeyB;
        private  Timestamp timestamp;
        private  String userId;
        private  int type;
        private  BigDecimal amount;
        private  BigDecimal amountF;
        private  int processCode;
        private  byte[] processNote;
        private  int bookYear;
        private  int bookPeriod;
        private  long journal3;

    }
    // These value objects are used to store image of current state and to set back upon call of rollback();
    private static final class TransactionImage  implements Serializable
    {
        private DBImage dbImage;
        boolean stored;
        boolean deleted;

    }

    @Override
    public Journal getJournal(MatchSource matchSource) throws Exception {
        // A processCode of 0 means there is no journal to look up.
        if (processCode == 0) {
            return null;
        }

        MatchDtaHor matchDtaHor = null;

        // A non-blank A key selects the A side of the match source. The B key is then tried on the
        // A side only if nothing was found. Otherwise the B side is searched with the B key.
        if (getLegacyKeyA() != null && getLegacyKeyA().trim().length() > 0) {
            // Context = A
            matchDtaHor = MatchDtaHorBO.get(matchSourceId, matchSource.getApplicationA(), matchSource.getSourceA(), legacyKeyA, dbd);
            if (matchDtaHor == null && getLegacyKeyB() != null && getLegacyKeyB().trim().length() > 0) {
                // Retry in context A with the B key
                matchDtaHor = MatchDtaHorBO.get(matchSourceId, matchSource.getApplicationA(), matchSource.getSourceA(), legacyKeyB, dbd);
            }
        } else {
            // Context = B
            matchDtaHor = MatchDtaHorBO.get(matchSourceId, matchSource.getApplicationB(), matchSource.getSourceB(), legacyKeyB, dbd);
        }

        long journalId = 0;
        // Types 0 and 1 take the first journal of the matched row, and type 32 takes journal3 from
        // this event. Every other type takes the second journal. An id of 0 or below means there
        // is no journal.
        if (type == 0 || type == 1) {
            journalId = matchDtaHor == null ? 0 : matchDtaHor.getJournal1();
        } else if (type == 32) {
            journalId = getJournal3();
        } else {
            journalId = matchDtaHor == null ? 0 : matchDtaHor.getJournal2();
        }

        if (journalId > 0) {
            JournalPK key = new JournalPK();
            key.setMatchSourceId(matchSourceId);
            key.setId(journalId);

            try {
                return JournalManagerFactory.getInstance(dbd).findByPrimaryKey(key);
            } catch (FinderException e)  {
                return null;
            }
        }

        return null;
    }
}
