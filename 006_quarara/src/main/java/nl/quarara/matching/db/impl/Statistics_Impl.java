/*
 * Maps one row of a match-statistics table onto a Java object that loads itself from a ResultSet,
 * writes itself back with INSERT or UPDATE, and can be deleted, refreshed or rolled back. Setters
 * turn nulls into defaults, skip unchanged values, and call preSet to capture the last known
 * column values in a DBImage. They then either save at once or leave the save to an
 * AtomicDBTransaction when deferred updates are configured. Each UPDATE puts every column of that
 * DBImage in its WHERE clause, so a row changed elsewhere matches nothing and the object rolls
 * back. Inside a transaction a TransactionImage holds the baseline that rollback restores and
 * commit replaces.
 */
package nl.quarara.matching.db.impl;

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
import nl.quarara.matching.db.Statistics;
import nl.quarara.matching.db.StatisticsDataBean;
import nl.quarara.matching.db.StatisticsPK;

import org.w3c.dom.DOMImplementation;

/**
 * Statistics Implementation
 */

public class Statistics_Impl

       implements Statistics, BusinessObject_Impl, DBTransactionListener
{
   /**
    * Application code passed to DBData.getDefaultDBData by the no-argument constructor to choose
    * the default database.
    */
   private static final String APPLICATION = "mm";
   /**
    * Shared metadata that turns logical column names such as "NewRec_A" into the physical table
    * and column names for a given connection provider; every SQL string and ResultSet read in this
    * class goes through it.
    */
   private static final PersistenceMetaData pmd = PersistenceMetaDataStatistics.getInstance();
   private static final AttributeAccessor generalAccessor = new AttributeAccessor();
   protected static final boolean verbose = Log.debug();
   protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
   protected static final boolean autoUpdate = true;
   /**
    * Read once when the class loads; when false, addCachedRelationObject returns its argument
    * without storing it.
    */
   protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
   /**
    * Read once when the class loads; when false, deferUpdate always answers false, so each change
    * is saved right away unless holdUpdate is set.
    */
   protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
   
   /**
    * True once this object has been handed to an AtomicDBTransaction to save later; assureStorage
    * then skips the immediate insert, and save, rollback, commit and delete clear it.
    */
   protected boolean updateDefered;
   /**
    * Set while set copies a whole bean, so the individual setters change fields without saving;
    * assureStorage lifts it briefly so a needed insert can still run.
    */
   protected boolean holdUpdate;
   /**
    * Marks fields that differ from the stored row; save issues an UPDATE for a stored object only
    * when this is true.
    */
   protected boolean dirty;
   /**
    * True when the row exists in the database; insert sets it before executing and resets it on
    * failure, and rollback restores it from the transaction image.
    */
   protected boolean stored;
   protected boolean deleted;
   /**
    * Set by the constructors while they fill fields, so preSet and autoUpdate return early and
    * nothing is validated or written during construction.
    */
   protected boolean underConstruction;
   /**
    * True while this object is registered as a listener on the current AtomicDBTransaction, which
    * keeps insert, update and delete from adding it twice; commit and rollback clear it.
    */
   protected boolean participatingInTransaction;
   protected int hashCode;
   /**
    * Created lazily and maps a relation key to related objects; it is transient, so it is not part
    * of serialised state, and refreshData and rollback drop or clear it.
    */
   protected transient HashMap relationalCache;

   /**
    * Baseline taken the first time the object is touched inside an AtomicDBTransaction: the column
    * values plus the stored and deleted flags. rollback restores from it and commit replaces it
    * with the committed state.
    */
   private TransactionImage transactionImage;
   /**
    * Column values as last read from or written to the database. update binds them in its WHERE
    * clause, so this must hold the row as stored, not pending edits; it stays null until preSet,
    * insert or a transactional load fills it.
    */
   private DBImage currentDBImage;
   
   /**
    * Identifies the database this object belongs to; the connection provider, the DB id compared
    * in equals and the cache key all come from it.
    */
   protected DBData dbd;
   /**
    * Together with beginMatch this forms the key used by getPrimaryKey, equals, delete and the
    * cache key.
    */
   protected int matchSourceId;
   protected String applicationA;
   protected String sourceA;
   protected String applicationB;
   protected String sourceB;
   protected Timestamp beginMatch;
   protected Timestamp endMatch;
   protected String process;
   protected long newRecA;
   protected BigDecimal newRecAAmount;
   protected long newRecB;
   protected BigDecimal newRecBAmount;
   protected long matchLevel1;
   protected BigDecimal matchLevel1Amount;
   protected long matchLevel2;
   protected BigDecimal matchLevel2Amount;
   protected long matchLevel3;
   protected BigDecimal matchLevel3Amount;
   protected long matchLevel4;
   protected BigDecimal matchLevel4Amount;
   protected long matchLevel5;
   protected BigDecimal matchLevel5Amount;
  
  /**
   * Protected empty constructor
   */
   protected Statistics_Impl () throws Exception
   {
      // Uses the default DBData for the application code, then runs the same initialisation as the
      // DBData constructor.
      this (DBData.getDefaultDBData( Statistics_Impl.APPLICATION ));
   }

  /**
   * Protected constructor with DBData
   */
   protected Statistics_Impl ( DBData _dbd ) throws Exception
   {
      dbd = _dbd;
      // Fills every field with its default, so a new object starts with empty strings, zero
      // counts, 0.00 amounts and the fixed default timestamp instead of nulls.
      initializeTheImplementationClass();
   }

  /**
   * Protected constructor with the primary key field values
   */
   protected Statistics_Impl
   (  DBData _dbd
   ,  int _matchSourceId
   ,  Timestamp _beginMatch
   ) throws Exception
   {
      dbd = _dbd;
      initializeTheImplementationClass();
      try
      {
         // Set before the setters so that preSet, autoUpdate and the assureStorage reached through
         // the key getters return without touching the database; the finally clause clears it even
         // if a setter throws.
         underConstruction = true;
         setMatchSourceId(_matchSourceId);
         setBeginMatch(_beginMatch);
      }
      finally
      {
         underConstruction = false;
      }
   }
   
  /**
   * Protected constructor with DataBean
   */
   protected Statistics_Impl
   (  DBData _dbd
   ,  StatisticsDataBean bean
   ) throws Exception
   {
      dbd = _dbd;
      // Compares the exact class name, so a subclass of StatisticsDataBean is rejected as well as
      // any other type.
      if (!bean.getClass().getName().equals("nl.quarara.matching.db.StatisticsDataBean"))
      {
        throw new IllegalArgumentException
        ("JSQL: Tried to instantiate Statistics with "
        + bean.getClass().getName()
        + "!! Use nl.quarara.matching.db.StatisticsDataBean instead !");
      }
      initializeTheImplementationClass();
      try
      {
         // Values pass through the setters, so null strings become empty, null amounts become 0.00
         // and null timestamps become the default, while underConstruction keeps the setters from
         // saving.
         underConstruction = true;
         setMatchSourceId(bean.getMatchSourceId());
         setApplicationA(bean.getApplicationA());
         setSourceA(bean.getSourceA());
         setApplicationB(bean.getApplicationB());
         setSourceB(bean.getSourceB());
         setBeginMatch(bean.getBeginMatch());
         setEndMatch(bean.getEndMatch());
         setProcess(bean.getProcess());
         setNewRecA(bean.getNewRecA());
         setNewRecAAmount(bean.getNewRecAAmount());
         setNewRecB(bean.getNewRecB());
         setNewRecBAmount(bean.getNewRecBAmount());
         setMatchLevel1(bean.getMatchLevel1());
         setMatchLevel1Amount(bean.getMatchLevel1Amount());
         setMatchLevel2(bean.getMatchLevel2());
         setMatchLevel2Amount(bean.getMatchLevel2Amount());
         setMatchLevel3(bean.getMatchLevel3());
         setMatchLevel3Amount(bean.getMatchLevel3Amount());
         setMatchLevel4(bean.getMatchLevel4());
         setMatchLevel4Amount(bean.getMatchLevel4Amount());
         setMatchLevel5(bean.getMatchLevel5());
         setMatchLevel5Amount(bean.getMatchLevel5Amount());
      }
      finally
      {
         underConstruction = false;
      }
   }
    
  /**
   * Public constructor loading the object from a stored row
   */
   public Statistics_Impl ( DBData _dbd, ResultSet rs ) throws Exception
   {
      // loadData needs dbd for the column-name lookups, so it is assigned first; stored becomes
      // true only after every column was read, so a failed read leaves no object marked as stored.
      dbd = _dbd;
      loadData(rs);
      stored = true;
   }
   

  //' Method to load business object data using prefetched set of data

  public void loadData(ResultSet rs) throws Exception
  {
      // Resets all fields to defaults, then overwrites each one straight from the current row of
      // rs, which the caller must already have positioned. Values bypass the setters, so a SQL
      // NULL in a string column stays null instead of becoming empty, while getLong turns a NULL
      // count into 0.
      initializeTheImplementationClass();
      ConnectionProvider provider = getConnectionProvider();
      
      matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
      applicationA = rs.getString(pmd.getFieldName("Application_A", provider));
      sourceA = rs.getString(pmd.getFieldName("Source_A", provider));
      applicationB = rs.getString(pmd.getFieldName("Application_B", provider));
      sourceB = rs.getString(pmd.getFieldName("Source_B", provider));
      beginMatch = rs.getTimestamp(pmd.getFieldName("BeginMatch", provider));
      endMatch = rs.getTimestamp(pmd.getFieldName("EndMatch", provider));
      process = rs.getString(pmd.getFieldName("Process", provider));
      newRecA = rs.getLong(pmd.getFieldName("NewRec_A", provider));
      newRecAAmount = rs.getBigDecimal(pmd.getFieldName("NewRec_A_Amount", provider));
      newRecB = rs.getLong(pmd.getFieldName("NewRec_B", provider));
      newRecBAmount = rs.getBigDecimal(pmd.getFieldName("NewRec_B_Amount", provider));
      matchLevel1 = rs.getLong(pmd.getFieldName("MatchLevel1", provider));
      matchLevel1Amount = rs.getBigDecimal(pmd.getFieldName("MatchLevel1Amount", provider));
      matchLevel2 = rs.getLong(pmd.getFieldName("MatchLevel2", provider));
      matchLevel2Amount = rs.getBigDecimal(pmd.getFieldName("MatchLevel2Amount", provider));
      matchLevel3 = rs.getLong(pmd.getFieldName("MatchLevel3", provider));
      matchLevel3Amount = rs.getBigDecimal(pmd.getFieldName("MatchLevel3Amount", provider));
      matchLevel4 = rs.getLong(pmd.getFieldName("MatchLevel4", provider));
      matchLevel4Amount = rs.getBigDecimal(pmd.getFieldName("MatchLevel4Amount", provider));
      matchLevel5 = rs.getLong(pmd.getFieldName("MatchLevel5", provider));
      matchLevel5Amount = rs.getBigDecimal(pmd.getFieldName("MatchLevel5Amount", provider));
      // Dropping the image makes the next preSet capture the freshly loaded values. Inside a
      // transaction the image is rebuilt at once, and because transactionImage already exists the
      // existing baseline is kept.
      currentDBImage = null;
      if (transactionImage != null)
          updateDBImage();
   }

  /**
   * Returns business object specific connection provider
   */
   protected ConnectionProvider getConnectionProvider() throws Exception
   {
      // Resolved on every call instead of being cached, so it reflects whatever provider the
      // persistence manager currently returns for dbd.
      return DBPersistenceManager.getConnectionProvider( dbd );
   }
   
  /**
   * Returns primarykey of the object
   */
   public Object getPrimaryKey() throws Exception
   {
      // Builds a new key object on each call from the two key fields; the key getters run
      // assureStorage, so asking for the key of an unstored object can insert it first.
      StatisticsPK key = new StatisticsPK( );
      key.setMatchSourceId( getMatchSourceId( ) );
      key.setBeginMatch( getBeginMatch( ) );
      return key;
   }

/**
    * getter for MatchSourceId
    * Column Description: Sequence number of the match source
    */
   public int getMatchSourceId( ) throws Exception
   {
      // Reading a key field triggers assureStorage, so an object built outside a constructor is
      // inserted, or handed to the transaction, before its key is used. Non-key getters return the
      // field with no such check.
      assureStorage();
      return matchSourceId;
   }

/**
    * getter for ApplicationA
    * Column Description: Application Code for A-File
    */
   public String getApplicationA( ) throws Exception
   {
      return applicationA;
   }

/**
    * getter for SourceA
    * Column Description: Source Code for A-File
    */
   public String getSourceA( ) throws Exception
   {
      return sourceA;
   }

/**
    * getter for ApplicationB
    * Column Description: Application Code for B-File
    */
   public String getApplicationB( ) throws Exception
   {
      return applicationB;
   }

/**
    * getter for SourceB
    * Column Description: Source Code for B-File
    */
   public String getSourceB( ) throws Exception
   {
      return sourceB;
   }

/**
    * getter for BeginMatch
    * Column Description: Start date time of the matcher process
    */
   public Timestamp getBeginMatch( ) throws Exception
   {
      // Same storage check as getMatchSourceId, because beginMatch is the second key field.
      assureStorage();
      return beginMatch;
   }

/**
    * getter for EndMatch
    * Column Description: End date time of the matcher process
    */
   public Timestamp getEndMatch( ) throws Exception
   {
      return endMatch;
   }

/**
    * getter for Process
    * Column Description: Matcher process
    */
   public String getProcess( ) throws Exception
   {
      return process;
   }

/**
    * getter for NewRecA
    * Column Description: Number of new records in A file
    */
   public long getNewRecA( ) throws Exception
   {
      return newRecA;
   }

/**
    * getter for NewRecAAmount
    * Column Description: Amount of new records in A file
    */
   public BigDecimal getNewRecAAmount( ) throws Exception
   {
      return newRecAAmount;
   }

/**
    * getter for NewRecB
    * Column Description: Number of new records in B file
    */
   public long getNewRecB( ) throws Exception
   {
      return newRecB;
   }

/**
    * getter for NewRecBAmount
    * Column Description: Amount of new records in B file
    */
   public BigDecimal getNewRecBAmount( ) throws Exception
   {
      return newRecBAmount;
   }

/**
    * getter for MatchLevel1
    * Column Description: Number of matches for  match level 1
    */
   public long getMatchLevel1( ) throws Exception
   {
      return matchLevel1;
   }

/**
    * getter for MatchLevel1Amount
    * Column Description: Amount of matches for  match level 1
    */
   public BigDecimal getMatchLevel1Amount( ) throws Exception
   {
      return matchLevel1Amount;
   }

/**
    * getter for MatchLevel2
    * Column Description: Number of matches for match level 2
    */
   public long getMatchLevel2( ) throws Exception
   {
      return matchLevel2;
   }

/**
    * getter for MatchLevel2Amount
    * Column Description: Amount of matches for match level 2
    */
   public BigDecimal getMatchLevel2Amount( ) throws Exception
   {
      return matchLevel2Amount;
   }

/**
    * getter for MatchLevel3
    * Column Description: Number of matches for match level 3
    */
   public long getMatchLevel3( ) throws Exception
   {
      return matchLevel3;
   }

/**
    * getter for MatchLevel3Amount
    * Column Description: Amount of matches for match level 3
    */
   public BigDecimal getMatchLevel3Amount( ) throws Exception
   {
      return matchLevel3Amount;
   }

/**
    * getter for MatchLevel4
    * Column Description: Number of matches for match level 4
    */
   public long getMatchLevel4( ) throws Exception
   {
      return matchLevel4;
   }

/**
    * getter for MatchLevel4Amount
    * Column Description: Amount of matches for match level 4
    */
   public BigDecimal getMatchLevel4Amount( ) throws Exception
   {
      return matchLevel4Amount;
   }

/**
    * getter for MatchLevel5
    * Column Description: Number of matches for match level 5
    */
   public long getMatchLevel5( ) throws Exception
   {
      return matchLevel5;
   }

/**
    * getter for MatchLevel5Amount
    * Column Description: Amount of matches for match level 5
    */
   public BigDecimal getMatchLevel5Amount( ) throws Exception
   {
      return matchLevel5Amount;
   }


/**
    * setter for MatchSourceId
    * Column Description: Sequence number of the match source
    */
   public void setMatchSourceId( int _matchSourceId) throws Exception
   {
      // Compares with getMatchSourceId, not the field, so the storage check may run first; an
      // equal value returns before preSet and leaves dirty untouched. A changed key goes into the
      // SET part of the next UPDATE, while the WHERE part still holds the old key from the
      // DBImage.
      if (_matchSourceId == getMatchSourceId( )) return;
      preSet();
      matchSourceId = _matchSourceId;
      autoUpdate();
   }

/**    *
    * setter for ApplicationA
    * Column Description: Application Code for A-File
    */
   public void setApplicationA( String _applicationA) throws Exception
   {
      // A null is stored as an empty string, so passing null when the field is already empty
      // counts as no change and returns early.
      if (_applicationA == null) _applicationA = ""; 
      if((_applicationA).equals(getApplicationA( ))) return;
      preSet();
      applicationA = _applicationA;
      autoUpdate();
   }

/**    *
    * setter for SourceA
    * Column Description: Source Code for A-File
    */
   public void setSourceA( String _sourceA) throws Exception
   {
      if (_sourceA == null) _sourceA = ""; 
      if((_sourceA).equals(getSourceA( ))) return;
      preSet();
      sourceA = _sourceA;
      autoUpdate();
   }

/**    *
    * setter for ApplicationB
    * Column Description: Application Code for B-File
    */
   public void setApplicationB( String _applicationB) throws Exception
   {
      if (_applicationB == null) _applicationB = ""; 
      if((_applicationB).equals(getApplicationB( ))) return;
      preSet();
      applicationB = _applicationB;
      autoUpdate();
   }

/**    *
    * setter for SourceB
    * Column Description: Source Code for B-File
    */
   public void setSourceB( String _sourceB) throws Exception
   {
      if (_sourceB == null) _sourceB = ""; 
      if((_sourceB).equals(getSourceB( ))) return;
      preSet();
      sourceB = _sourceB;
      autoUpdate();
   }

/**
    * setter for BeginMatch
    * Column Description: Start date time of the matcher process
    */
   public void setBeginMatch( Timestamp _beginMatch) throws Exception
   {
      // A null becomes the fixed default timestamp, the same one initializeTheImplementationClass
      // uses, so passing null to a new object is no change.
      if (_beginMatch == null) _beginMatch = Timestamp.valueOf("2010-01-01 00:00:00"); 
      // Timestamp.equals also compares nanoseconds, so two instants that differ only in fractional
      // seconds count as a change.
      if(_beginMatch.equals(getBeginMatch( ))) return;
      preSet();
      beginMatch = _beginMatch;
      autoUpdate();
   }

/**    *
    * setter for EndMatch
    * Column Description: End date time of the matcher process
    */
   public void setEndMatch( Timestamp _endMatch) throws Exception
   {
      if (_endMatch == null) _endMatch = Timestamp.valueOf("2010-01-01 00:00:00"); 
      if(_endMatch.equals(getEndMatch( ))) return;
      preSet();
      endMatch = _endMatch;
      autoUpdate();
   }

/**    *
    * setter for Process
    * Column Description: Matcher process
    */
   public void setProcess( String _process) throws Exception
   {
      if (_process == null) _process = ""; 
      if((_process).equals(getProcess( ))) return;
      preSet();
      process = _process;
      autoUpdate();
   }

/**    *
    * setter for NewRecA
    * Column Description: Number of new records in A file
    */
   public void setNewRecA( long _newRecA) throws Exception
   {
      // Primitive comparison; setting the current count again returns before preSet and causes no
      // save.
      if (_newRecA == getNewRecA( )) return;
      preSet();
      newRecA = _newRecA;
      autoUpdate();
   }

/**    *
    * setter for NewRecAAmount
    * Column Description: Amount of new records in A file
    */
   public void setNewRecAAmount( BigDecimal _newRecAAmount) throws Exception
   {
      // A null becomes 0.00 with scale 2. BigDecimal.equals compares scale as well as value, so
      // passing 5.0 when the field holds 5.00 is treated as a change and leads to a save.
      if (_newRecAAmount == null) _newRecAAmount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      if(_newRecAAmount.equals(getNewRecAAmount( ))) return;
      preSet();
      newRecAAmount = _newRecAAmount;
      autoUpdate();
   }

/**    *
    * setter for NewRecB
    * Column Description: Number of new records in B file
    */
   public void setNewRecB( long _newRecB) throws Exception
   {
      if (_newRecB == getNewRecB( )) return;
      preSet();
      newRecB = _newRecB;
      autoUpdate();
   }

/**    *
    * setter for NewRecBAmount
    * Column Description: Amount of new records in B file
    */
   public void setNewRecBAmount( BigDecimal _newRecBAmount) throws Exception
   {
      // Same null-to-0.00 rule and scale-sensitive comparison as setNewRecAAmount.
      if (_newRecBAmount == null) _newRecBAmount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      if(_newRecBAmount.equals(getNewRecBAmount( ))) return;
      preSet();
      newRecBAmount = _newRecBAmount;
      autoUpdate();
   }

/**    *
    * setter for MatchLevel1
    * Column Description: Number of matches for  match level 1
    */
   public void setMatchLevel1( long _matchLevel1) throws Exception
   {
      if (_matchLevel1 == getMatchLevel1( )) return;
      preSet();
      matchLevel1 = _matchLevel1;
      autoUpdate();
   }

/**    *
    * setter for MatchLevel1Amount
    * Column Description: Amount of matches for  match level 1
    */
   public void setMatchLevel1Amount( BigDecimal _matchLevel1Amount) throws Exception
   {
      // Same null-to-0.00 rule as the other amounts; 0 with scale 0 is not equal to the default
      // 0.00 and would count as a change.
      if (_matchLevel1Amount == null) _matchLevel1Amount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      if(_matchLevel1Amount.equals(getMatchLevel1Amount( ))) return;
      preSet();
      matchLevel1Amount = _matchLevel1Amount;
      autoUpdate();
   }

/**    *
    * setter for MatchLevel2
    * Column Description: Number of matches for match level 2
    */
   public void setMatchLevel2( long _matchLevel2) throws Exception
   {
      if (_matchLevel2 == getMatchLevel2( )) return;
      preSet();
      matchLevel2 = _matchLevel2;
      autoUpdate();
   }

/**    *
    * setter for MatchLevel2Amount
    * Column Description: Amount of matches for match level 2
    */
   public void setMatchLevel2Amount( BigDecimal _matchLevel2Amount) throws Exception
   {
      if (_matchLevel2Amount == null) _matchLevel2Amount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      if(_matchLevel2Amount.equals(getMatchLevel2Amount( ))) return;
      preSet();
      matchLevel2Amount = _matchLevel2Amount;
      autoUpdate();
   }

/**    *
    * setter for MatchLevel3
    * Column Description: Number of matches for match level 3
    */
   public void setMatchLevel3( long _matchLevel3) throws Exception
   {
      if (_matchLevel3 == getMatchLevel3( )) return;
      preSet();
      matchLevel3 = _matchLevel3;
      autoUpdate();
   }

/**    *
    * setter for MatchLevel3Amount
    * Column Description: Amount of matches for match level 3
    */
   public void setMatchLevel3Amount( BigDecimal _matchLevel3Amount) throws Exception
   {
      if (_matchLevel3Amount == null) _matchLevel3Amount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      if(_matchLevel3Amount.equals(getMatchLevel3Amount( ))) return;
      preSet();
      matchLevel3Amount = _matchLevel3Amount;
      autoUpdate();
   }

/**    *
    * setter for MatchLevel4
    * Column Description: Number of matches for match level 4
    */
   public void setMatchLevel4( long _matchLevel4) throws Exception
   {
      if (_matchLevel4 == getMatchLevel4( )) return;
      preSet();
      matchLevel4 = _matchLevel4;
      autoUpdate();
   }

/**    *
    * setter for MatchLevel4Amount
    * Column Description: Amount of matches for match level 4
    */
   public void setMatchLevel4Amount( BigDecimal _matchLevel4Amount) throws Exception
   {
      if (_matchLevel4Amount == null) _matchLevel4Amount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      if(_matchLevel4Amount.equals(getMatchLevel4Amount( ))) return;
      preSet();
      matchLevel4Amount = _matchLevel4Amount;
      autoUpdate();
   }

/**    *
    * setter for MatchLevel5
    * Column Description: Number of matches for match level 5
    */
   public void setMatchLevel5( long _matchLevel5) throws Exception
   {
      if (_matchLevel5 == getMatchLevel5( )) return;
      preSet();
      matchLevel5 = _matchLevel5;
      autoUpdate();
   }

/**    *
    * setter for MatchLevel5Amount
    * Column Description: Amount of matches for match level 5
    */
   public void setMatchLevel5Amount( BigDecimal _matchLevel5Amount) throws Exception
   {
      if (_matchLevel5Amount == null) _matchLevel5Amount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      if(_matchLevel5Amount.equals(getMatchLevel5Amount( ))) return;
      preSet();
      matchLevel5Amount = _matchLevel5Amount;
      autoUpdate();
   }


  /**
   * Class specific initialization
   */
   private void initializeTheImplementationClass() throws Exception
   {
      // These defaults match the values the setters substitute for null, so a setter given null on
      // a fresh object sees no change; changing a default here means changing the matching setter
      // too.
      matchSourceId = 0;
      applicationA = "";
      sourceA = "";
      applicationB = "";
      sourceB = "";
      beginMatch = Timestamp.valueOf("2010-01-01 00:00:00");
      endMatch = Timestamp.valueOf("2010-01-01 00:00:00");
      process = "";
      newRecA = 0L;
      newRecAAmount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      newRecB = 0L;
      newRecBAmount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      matchLevel1 = 0L;
      matchLevel1Amount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      matchLevel2 = 0L;
      matchLevel2Amount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      matchLevel3 = 0L;
      matchLevel3Amount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      matchLevel4 = 0L;
      matchLevel4Amount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
      matchLevel5 = 0L;
      matchLevel5Amount = (new BigDecimal("0.00")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
   }

  /**
   * Saves changes from object fields to current DBImage
   */
   protected void updateDBImage() throws Exception
   {
      // Copies the fields into the image, creating it on first use. It runs after a successful
      // insert or update, so the next UPDATE's WHERE clause matches what was just written, and
      // from preSet before the first change, so it holds the pre-edit row.
      if (null == currentDBImage) currentDBImage = new DBImage();
      currentDBImage.matchSourceId = matchSourceId;
      currentDBImage.applicationA = applicationA;
      currentDBImage.sourceA = sourceA;
      currentDBImage.applicationB = applicationB;
      currentDBImage.sourceB = sourceB;
      currentDBImage.beginMatch = beginMatch;
      currentDBImage.endMatch = endMatch;
      currentDBImage.process = process;
      currentDBImage.newRecA = newRecA;
      currentDBImage.newRecAAmount = newRecAAmount;
      currentDBImage.newRecB = newRecB;
      currentDBImage.newRecBAmount = newRecBAmount;
      currentDBImage.matchLevel1 = matchLevel1;
      currentDBImage.matchLevel1Amount = matchLevel1Amount;
      currentDBImage.matchLevel2 = matchLevel2;
      currentDBImage.matchLevel2Amount = matchLevel2Amount;
      currentDBImage.matchLevel3 = matchLevel3;
      currentDBImage.matchLevel3Amount = matchLevel3Amount;
      currentDBImage.matchLevel4 = matchLevel4;
      currentDBImage.matchLevel4Amount = matchLevel4Amount;
      currentDBImage.matchLevel5 = matchLevel5;
      currentDBImage.matchLevel5Amount = matchLevel5Amount;
      // Passes the new image on to the transaction baseline, which takes it only when no baseline
      // exists yet and the provider is an AtomicDBTransaction.
      updateTransactionImage();
   }

  //' Auto-update method

  private void autoUpdate() throws Exception
  {
     // Central change hook. It returns during construction, refuses any change to a deleted
     // object, then marks the object dirty and saves unless the save is deferred to the
     // transaction or held back by set.
     if (underConstruction) return;
     if (deleted) 
        throw new InvalidStateException("Statistics is deleted!");
        dirty = true;
        // deferUpdate is evaluated first, so with deferred updates configured it registers the
        // object with the transaction even while holdUpdate is set.
        if (!deferUpdate() && !holdUpdate) save();
  }
  
  //' Method to check if data was previously fetched

  public void assureStorage() throws Exception
  {
     boolean pre;
     // Only an object that is neither stored nor already deferred needs action. holdUpdate is
     // cleared around autoUpdate so the insert happens even inside set, then restored. Example:
     // set calls setMatchSourceId on a new object, the getter reaches here with holdUpdate true,
     // and the row is still inserted before the comparison.
     if (!stored && !updateDefered)
     {
        pre = holdUpdate;
        holdUpdate = false;
        autoUpdate();
        holdUpdate = pre;
     }
  }
  
  //' Removes business object from storage

  public void delete() throws Exception
  {
     // Deleting twice does nothing. An object that was never stored only gets the deleted flag,
     // and no SQL runs.
     if (deleted) return;
     if (stored)
     {
         ConnectionProvider provider = getConnectionProvider();
         // On first involvement in a transaction the current values are captured as the baseline
         // before the row is removed, so rollback can restore stored and deleted as they were;
         // clearing updateDefered drops any deferred save.
         if (!participatingInTransaction && (provider instanceof AtomicDBTransaction))
         {
            if (currentDBImage == null)
               updateDBImage();
            updateTransactionImage();
            ((AtomicDBTransaction) provider).addListener(this);
            participatingInTransaction = true;
            updateDefered = false;
         }

         // The manager removes the row by this key; the deleted flag below is set only after that
         // call returns, so a failing removal leaves the object not deleted.
         StatisticsPK key = new StatisticsPK();
         key.setMatchSourceId(getMatchSourceId());
         key.setBeginMatch(getBeginMatch());
         ((StatisticsManager_Impl) StatisticsManager_Impl.getInstance(dbd)).removeByPrimaryKey( key );
     }
     deleted = true;
  }

  /**
   * Reload data from the storage
   */  
   public void refreshData() throws Exception
   {
        // Pending changes are written first, and an unstored object is inserted, so the row read
        // back includes this object's own edits; on a deleted object save throws
        // InvalidStateException.
        save();
        relationalCache = null;
        ResultSet rs = null;
        
        try
        {
           // A missing row surfaces as FinderException and is reported as DeletedException; the
           // ResultSet is closed on every path, and a failure to close it is only logged.
           rs = ((StatisticsManager_Impl) StatisticsManager_Impl.getInstance(dbd)).getResultSet((StatisticsPK) getPrimaryKey());
           loadData(rs);
        }
        catch (FinderException e)
        {
           throw new DeletedException("Deleted by other user"); 
        }
        finally
        {
           if (rs != null)
           try {rs.close();}
           catch (Exception e) {Log.error(e.getMessage());}
        }
   }

   //' Returns business object hash code based on it's type and primary key implementation

  public int hashCode()
  {
      // The hash is computed once and cached. It is built from the database id and both key
      // fields. For example, id 1, source 7 and a begin time give one string,
      // "10863782_1|7|" followed by the timestamp text. A zero result is recomputed on each
      // call.
      if (hashCode == 0)
      {
          try
          {
             hashCode = getCacheKey().hashCode();
          }
          catch (Exception e)  {throw new RuntimeException(e.getMessage());}
      }
      return hashCode;
   }

  /**
   * The text that the cache keys this object by, the same text that the manager looks it up with.
   */
  public String getCacheKey()
  {
      return "10863782_" + dbd.getDBId() + "|" + matchSourceId + "|" + beginMatch;
  }

  //' Returns StatisticsDataBean set with object's field values
  @Override
   public StatisticsDataBean getDataBean() throws Exception
   {
      // Always fills a fresh bean; both public accessors share the private copier.
      return getDataBean(null);
   }
   
   /**
    * Second public accessor, returning the same fresh bean as getDataBean.
    */
   @Override
   public StatisticsDataBean getStatisticsDataBean() throws Exception
   {
      return getDataBean(null);
   }
   
  //' Returns StatisticsDataBean set with object's field values

  private StatisticsDataBean getDataBean(StatisticsDataBean bean) throws Exception
  {
     // Copies through the getters, so the key getters may store an unsaved object before the bean
     // is filled.
     if (bean == null) bean = new StatisticsDataBean();
     bean.setMatchSourceId(getMatchSourceId());
     bean.setApplicationA(getApplicationA());
     bean.setSourceA(getSourceA());
     bean.setApplicationB(getApplicationB());
     bean.setSourceB(getSourceB());
     bean.setBeginMatch(getBeginMatch());
     bean.setEndMatch(getEndMatch());
     bean.setProcess(getProcess());
     bean.setNewRecA(getNewRecA());
     bean.setNewRecAAmount(getNewRecAAmount());
     bean.setNewRecB(getNewRecB());
     bean.setNewRecBAmount(getNewRecBAmount());
     bean.setMatchLevel1(getMatchLevel1());
     bean.setMatchLevel1Amount(getMatchLevel1Amount());
     bean.setMatchLevel2(getMatchLevel2());
     bean.setMatchLevel2Amount(getMatchLevel2Amount());
     bean.setMatchLevel3(getMatchLevel3());
     bean.setMatchLevel3Amount(getMatchLevel3Amount());
     bean.setMatchLevel4(getMatchLevel4());
     bean.setMatchLevel4Amount(getMatchLevel4Amount());
     bean.setMatchLevel5(getMatchLevel5());
     bean.setMatchLevel5Amount(getMatchLevel5Amount());
     return bean;
  }

  //' Business object equality determinator

  public boolean equals(Object object)
  {
     // Both sides' key getters run assureStorage, so comparing unstored objects can insert them.
     // Equality needs the same key values, exactly the same class and the same DB id; any checked
     // exception is rethrown as a RuntimeException.
     try {
     if (object == null)  return false;
     if (!(object instanceof Statistics_Impl)) return false;
    Statistics_Impl bo = (Statistics_Impl) object;
     if( bo.getMatchSourceId() != getMatchSourceId() ) return false;
     if( bo.getBeginMatch() == null)
     {
        if(getBeginMatch() != null) return false;
     }
     else if( !bo.getBeginMatch().equals(getBeginMatch()) ) return false;
     if(bo.getClass() != this.getClass()) return false;
     if (bo.getDBId() == getDBId()) return true; else return false;
 }  catch (Exception e)  {throw new RuntimeException(e.getMessage());}
  }

  @Override
  public void update(StatisticsDataBean bean) throws Exception
  {
      // Delegates to set, which saves all bean values in one step.
      this.set(bean);
  }
  
  public void set(StatisticsDataBean bean) throws Exception
  {
     // preSet runs once for the whole bean, checking the transaction and capturing the pre-edit
     // image before any field changes.
     preSet();
     boolean pre = holdUpdate;
     try
     {
        // With holdUpdate set the setters only change fields, and finally restores the caller's
        // value even if a setter throws. Example: a bean that differs in all 22 columns yields one
        // UPDATE from the autoUpdate below instead of 22.
        holdUpdate = true;
        setMatchSourceId(bean.getMatchSourceId());
        setApplicationA(bean.getApplicationA());
        setSourceA(bean.getSourceA());
        setApplicationB(bean.getApplicationB());
        setSourceB(bean.getSourceB());
        setBeginMatch(bean.getBeginMatch());
        setEndMatch(bean.getEndMatch());
        setProcess(bean.getProcess());
        setNewRecA(bean.getNewRecA());
        setNewRecAAmount(bean.getNewRecAAmount());
        setNewRecB(bean.getNewRecB());
        setNewRecBAmount(bean.getNewRecBAmount());
        setMatchLevel1(bean.getMatchLevel1());
        setMatchLevel1Amount(bean.getMatchLevel1Amount());
        setMatchLevel2(bean.getMatchLevel2());
        setMatchLevel2Amount(bean.getMatchLevel2Amount());
        setMatchLevel3(bean.getMatchLevel3());
        setMatchLevel3Amount(bean.getMatchLevel3Amount());
        setMatchLevel4(bean.getMatchLevel4());
        setMatchLevel4Amount(bean.getMatchLevel4Amount());
        setMatchLevel5(bean.getMatchLevel5());
        setMatchLevel5Amount(bean.getMatchLevel5Amount());
     }
     catch (Exception e) {throw e;}
     finally{ holdUpdate = pre;}
     // autoUpdate marks the object dirty on its own, so this saves, or defers, even when the bean
     // matched every field.
     autoUpdate();
  }

  //' Method to INSERT or UPDATE business object data

  public void save() throws Exception
  {
     // An unstored object is always inserted, while a stored one is written only when dirty;
     // either way the deferred flag is cleared because the pending save has now run.
     if (deleted) 
     	throw new InvalidStateException(-1, "Statistics is deleted!");
     if (!stored) insert(); else if (dirty) update();
     updateDefered = false;
   }
   

    //' Method to UPDATE business object in storage

    private void update() throws Exception
    {
       // Inside an AtomicDBTransaction the connection comes from getConnectionForUpdate(this),
       // otherwise from the provider; it is returned in the finally clause on every path.
       ConnectionProvider provider = getConnectionProvider();
       DBMapping mapping = provider.getDBMapping();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
        else
            dbc = provider.getConnection();

       // image holds the values last written or read, and its columns fill the WHERE clause; for a
       // stored object preSet sets it before the first change.
       DBImage image = currentDBImage;

       // The statement is cached on the connection under this key and built only when the
       // connection does not have it yet.
       StringBuffer key = new StringBuffer("nl.quarara.matching.db.Statistics.save");

       try
       {
          PreparedStatement prep = dbc.getPreparedStatement(key.toString());
          if (prep == null) prep = dbc.getPreparedStatement(key.toString(), 
   		" UPDATE "	+ provider.getPrefix()	+	pmd.getTableName(provider) 	+	" SET " + pmd.getFieldName("MatchSourceId", provider) 	+	" = ? , " + pmd.getFieldName("Application_A", provider) 	+	" = ? , " + pmd.getFieldName("Source_A", provider) 	+	" = ? , " + pmd.getFieldName("Application_B", provider) 	+	" = ? , " + pmd.getFieldName("Source_B", provider) 	+	" = ? , " + pmd.getFieldName("BeginMatch", provider) 	+	" = ? , " + pmd.getFieldName("EndMatch", provider) 	+	" = ? , " + pmd.getFieldName("Process", provider) 	+	" = ? , " + pmd.getFieldName("NewRec_A", provider) 	+	" = ? , " + pmd.getFieldName("NewRec_A_Amount", provider) 	+	" = ? , " + pmd.getFieldName("NewRec_B", provider) 	+	" = ? , " + pmd.getFieldName("NewRec_B_Amount", provider) 	+	" = ? , " + pmd.getFieldName("MatchLevel1", provider) 	+	" = ? , " + pmd.getFieldName("MatchLevel1Amount", provider) 	+	" = ? , " + pmd.getFieldName("MatchLevel2", provider) 	+	" = ? , " + pmd.getFieldName("MatchLevel2Amount", provider) 	+	" = ? , " + pmd.getFieldName("MatchLevel3", provider) 	+	" = ? , " + pmd.getFieldName("MatchLevel3Amount", provider) 	+	" = ? , " + pmd.getFieldName("MatchLevel4", provider) 	+	" = ? , " + pmd.getFieldName("MatchLevel4Amount", provider) 	+	" = ? , " + pmd.getFieldName("MatchLevel5", provider) 	+	" = ? , " + pmd.getFieldName("MatchLevel5Amount", provider) 	+	" = ?  WHERE " + pmd.getFieldName("MatchSourceId", provider) 	+	" = ?  AND  " + pmd.getFieldName("Application_A", provider) 	+	" = ?  AND  " + pmd.getFieldName("Source_A", provider) 	+	" = ?  AND  " + pmd.getFieldName("Application_B", provider) 	+	" = ?  AND  " + pmd.getFieldName("Source_B", provider) 	+	" = ?  AND  " + pmd.getFieldName("BeginMatch", provider) 	+	" = ?  AND  " + pmd.getFieldName("EndMatch", provider) 	+	" = ?  AND  " + pmd.getFieldName("Process", provider) 	+	" = ?  AND  " + pmd.getFieldName("NewRec_A", provider) 	+	" = ?  AND  " + pmd.getFieldName("NewRec_A_Amount", provider) 	+	" = ?  AND  " + pmd.getFieldName("NewRec_B", provider) 	+	" = ?  AND  " + pmd.getFieldName("NewRec_B_Amount", provider) 	+	" = ?  AND  " + pmd.getFieldName("MatchLevel1", provider) 	+	" = ?  AND  " + pmd.getFieldName("MatchLevel1Amount", provider) 	+	" = ?  AND  " + pmd.getFieldName("MatchLevel2", provider) 	+	" = ?  AND  " + pmd.getFieldName("MatchLevel2Amount", provider) 	+	" = ?  AND  " + pmd.getFieldName("MatchLevel3", provider) 	+	" = ?  AND  " + pmd.getFieldName("MatchLevel3Amount", provider) 	+	" = ?  AND  " + pmd.getFieldName("MatchLevel4", provider) 	+	" = ?  AND  " + pmd.getFieldName("MatchLevel4Amount", provider) 	+	" = ?  AND  " + pmd.getFieldName("MatchLevel5", provider) 	+	" = ?  AND  " + pmd.getFieldName("MatchLevel5Amount", provider) 	+	" = ? ");
      // Parameters 1 to 22 are the new field values in SET order and 23 to 44 are the DBImage
      // values in WHERE order; each list must follow the column order of the SQL text. Amounts
      // pass a scale of 2 to setObject.
      int parmIndex = 1;
      prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
      prep.setObject(parmIndex++, applicationA, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, sourceA, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, applicationB, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, sourceB, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, beginMatch, mapping.getJDBCTypeFor("Timestamp"));
      prep.setObject(parmIndex++, endMatch, mapping.getJDBCTypeFor("Timestamp"));
      prep.setObject(parmIndex++, process, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, new Long(newRecA), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, newRecAAmount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(newRecB), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, newRecBAmount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(matchLevel1), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, matchLevel1Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(matchLevel2), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, matchLevel2Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(matchLevel3), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, matchLevel3Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(matchLevel4), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, matchLevel4Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(matchLevel5), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, matchLevel5Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
      prep.setObject(parmIndex++, image.applicationA, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, image.sourceA, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, image.applicationB, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, image.sourceB, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, image.beginMatch, mapping.getJDBCTypeFor("Timestamp"));
      prep.setObject(parmIndex++, image.endMatch, mapping.getJDBCTypeFor("Timestamp"));
      prep.setObject(parmIndex++, image.process, mapping.getJDBCTypeFor("String"));
      prep.setObject(parmIndex++, new Long(image.newRecA), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, image.newRecAAmount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(image.newRecB), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, image.newRecBAmount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(image.matchLevel1), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, image.matchLevel1Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(image.matchLevel2), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, image.matchLevel2Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(image.matchLevel3), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, image.matchLevel3Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(image.matchLevel4), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, image.matchLevel4Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
      prep.setObject(parmIndex++, new Long(image.matchLevel5), mapping.getJDBCTypeFor("long"));
      prep.setObject(parmIndex++, image.matchLevel5Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);

          // Zero rows means no row still holds every value in the image, because another writer
          // changed or removed it; the object is rolled back, fields included, before
          // UpdateException is thrown.
          int n = prep.executeUpdate();
          if (n == 0)
          {
             rollback(true);
             throw new UpdateException("Statistics modified by other user!", this);
          }
           // On success the image becomes the new row state, so a following UPDATE matches it, and
           // the object registers with the transaction only once.
           updateDBImage();
           dirty = false;
           stored = true;
           if(provider instanceof AtomicDBTransaction && !participatingInTransaction)
           {
              ((AtomicDBTransaction) provider).addListener(this);
              participatingInTransaction = true;
           }
        }
        catch (Exception e) {
           // Exceptions of type JSQLException are rethrown without logging; any other failure is
           // logged first.
           if (!(e instanceof JSQLException)) Log.error(e.getMessage());
           throw e;
        }
        finally
        {
           provider.returnConnection(dbc);
        }
    }

    //' Method to INSERT business object in storage

    private void insert() throws Exception
    {
       ConnectionProvider provider = getConnectionProvider();
       DBMapping mapping = provider.getDBMapping();
       // The image is taken before stored turns true, so inside a transaction a new baseline
       // records stored as false, and a later rollback removes the object from the cache.
       updateDBImage();
       DBConnection dbc;
       if (provider instanceof AtomicDBTransaction)
           dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
       else
           dbc = provider.getConnection();

       // Set before the statement runs; both catch blocks reset it, so a failed insert leaves the
       // object unstored and the next save tries the insert again.
       stored = true;
       try
       {
         PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.Statistics.insert");
         if (prep == null) prep = dbc.getPreparedStatement("nl.quarara.matching.db.Statistics.insert", 
          "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("MatchSourceId", provider) + ", " + pmd.getFieldName("Application_A", provider) + ", " + pmd.getFieldName("Source_A", provider) + ", " + pmd.getFieldName("Application_B", provider) + ", " + pmd.getFieldName("Source_B", provider) + ", " + pmd.getFieldName("BeginMatch", provider) + ", " + pmd.getFieldName("EndMatch", provider) + ", " + pmd.getFieldName("Process", provider) + ", " + pmd.getFieldName("NewRec_A", provider) + ", " + pmd.getFieldName("NewRec_A_Amount", provider) + ", " + pmd.getFieldName("NewRec_B", provider) + ", " + pmd.getFieldName("NewRec_B_Amount", provider) + ", " + pmd.getFieldName("MatchLevel1", provider) + ", " + pmd.getFieldName("MatchLevel1Amount", provider) + ", " + pmd.getFieldName("MatchLevel2", provider) + ", " + pmd.getFieldName("MatchLevel2Amount", provider) + ", " + pmd.getFieldName("MatchLevel3", provider) + ", " + pmd.getFieldName("MatchLevel3Amount", provider) + ", " + pmd.getFieldName("MatchLevel4", provider) + ", " + pmd.getFieldName("MatchLevel4Amount", provider) + ", " + pmd.getFieldName("MatchLevel5", provider) + ", " + pmd.getFieldName("MatchLevel5Amount", provider) + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
         // Positions 1 to 22 follow the column list in the INSERT text; a new column must be added
         // to both in the same place and the placeholder count raised.
         prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
         prep.setObject(2, applicationA, mapping.getJDBCTypeFor("String"));
         prep.setObject(3, sourceA, mapping.getJDBCTypeFor("String"));
         prep.setObject(4, applicationB, mapping.getJDBCTypeFor("String"));
         prep.setObject(5, sourceB, mapping.getJDBCTypeFor("String"));
         prep.setObject(6, beginMatch, mapping.getJDBCTypeFor("Timestamp"));
         prep.setObject(7, endMatch, mapping.getJDBCTypeFor("Timestamp"));
         prep.setObject(8, process, mapping.getJDBCTypeFor("String"));
         prep.setObject(9, new Long(newRecA), mapping.getJDBCTypeFor("long"));
         prep.setObject(10, newRecAAmount, mapping.getJDBCTypeFor("BigDecimal"), 2);
         prep.setObject(11, new Long(newRecB), mapping.getJDBCTypeFor("long"));
         prep.setObject(12, newRecBAmount, mapping.getJDBCTypeFor("BigDecimal"), 2);
         prep.setObject(13, new Long(matchLevel1), mapping.getJDBCTypeFor("long"));
         prep.setObject(14, matchLevel1Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
         prep.setObject(15, new Long(matchLevel2), mapping.getJDBCTypeFor("long"));
         prep.setObject(16, matchLevel2Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
         prep.setObject(17, new Long(matchLevel3), mapping.getJDBCTypeFor("long"));
         prep.setObject(18, matchLevel3Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
         prep.setObject(19, new Long(matchLevel4), mapping.getJDBCTypeFor("long"));
         prep.setObject(20, matchLevel4Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
         prep.setObject(21, new Long(matchLevel5), mapping.getJDBCTypeFor("long"));
         prep.setObject(22, matchLevel5Amount, mapping.getJDBCTypeFor("BigDecimal"), 2);
         prep.executeUpdate();
          // After a successful insert the image is refreshed, the object is put in the shared
          // cache and, inside a transaction, registered as a listener once.
          updateDBImage();
          dirty = false;
          DBPersistenceManager.cache(this);
          if(provider instanceof AtomicDBTransaction && !participatingInTransaction)
          {
             ((AtomicDBTransaction) provider).addListener(this);
             participatingInTransaction = true;
          }
      }
       catch (CreateException e)
       {
          // CreateException is rethrown without logging; any other failure is logged before it is
          // rethrown, and both reset stored.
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

  /** Method to validate the transaction context and capture the DBImage before modifying BusinessObject data */
   public void preSet()
      throws Exception
   {
      // Skipped during construction. Otherwise the active-transaction check runs before any field
      // changes, and the first change to a stored object captures the row values so update can
      // match the row as it was.
      if (underConstruction) return;
      validateProvider();
      if (currentDBImage == null && stored)
      {
         updateDBImage();
      }
      dirty = true;
   }

  /** Checks that a configured AtomicDBTransaction is active */
   private void validateProvider() throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();

      // Only AtomicDBTransaction providers are checked and any other provider passes; the thrown
      // Exception makes the calling setter fail before the field is assigned.
      if (provider instanceof AtomicDBTransaction)
         if (!((AtomicDBTransaction)provider).isActive())
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
   }

   /** Save current DBImage to TransactionImage if neccessary */
   protected void updateTransactionImage() throws Exception
   {
      // Non-forced form: takes a baseline only when none exists yet.
      updateTransactionImage(false);
   }
   
  protected void updateTransactionImage( boolean forse ) throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();

      // Only an AtomicDBTransaction provider gets a baseline. Without force only the first call
      // fills it, so later saves in the same transaction keep the original values; commit forces a
      // refresh. currentDBImage must already be set when this runs.
      if ((null == transactionImage || forse) && (provider instanceof AtomicDBTransaction))
      {
         if (null == transactionImage) transactionImage = new TransactionImage();
         if (null == transactionImage.dbImage) transactionImage.dbImage = new DBImage();
         transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
         transactionImage.dbImage.applicationA = currentDBImage.applicationA;
         transactionImage.dbImage.sourceA = currentDBImage.sourceA;
         transactionImage.dbImage.applicationB = currentDBImage.applicationB;
         transactionImage.dbImage.sourceB = currentDBImage.sourceB;
         transactionImage.dbImage.beginMatch = currentDBImage.beginMatch;
         transactionImage.dbImage.endMatch = currentDBImage.endMatch;
         transactionImage.dbImage.process = currentDBImage.process;
         transactionImage.dbImage.newRecA = currentDBImage.newRecA;
         transactionImage.dbImage.newRecAAmount = currentDBImage.newRecAAmount;
         transactionImage.dbImage.newRecB = currentDBImage.newRecB;
         transactionImage.dbImage.newRecBAmount = currentDBImage.newRecBAmount;
         transactionImage.dbImage.matchLevel1 = currentDBImage.matchLevel1;
         transactionImage.dbImage.matchLevel1Amount = currentDBImage.matchLevel1Amount;
         transactionImage.dbImage.matchLevel2 = currentDBImage.matchLevel2;
         transactionImage.dbImage.matchLevel2Amount = currentDBImage.matchLevel2Amount;
         transactionImage.dbImage.matchLevel3 = currentDBImage.matchLevel3;
         transactionImage.dbImage.matchLevel3Amount = currentDBImage.matchLevel3Amount;
         transactionImage.dbImage.matchLevel4 = currentDBImage.matchLevel4;
         transactionImage.dbImage.matchLevel4Amount = currentDBImage.matchLevel4Amount;
         transactionImage.dbImage.matchLevel5 = currentDBImage.matchLevel5;
         transactionImage.dbImage.matchLevel5Amount = currentDBImage.matchLevel5Amount;
         // The flags are kept with the values so rollback can also undo an insert or a delete.
         transactionImage.stored = this.stored;
         transactionImage.deleted = this.deleted;
      }
   }

   /** Rollback current object state to earlier transaction image */
   public void rollback(boolean includeBOFields)
      throws Exception
   {
      // Cached relations are cleared and any deferred save is cancelled even when there is no
      // baseline; without one the method stops there.
      if (null != relationalCache) relationalCache.clear();
      updateDefered = false;
      if (null == transactionImage) return;
      // The image is reset to the baseline so a later UPDATE matches the row as the database holds
      // it after the rollback.
      currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
      currentDBImage.applicationA = transactionImage.dbImage.applicationA;
      currentDBImage.sourceA = transactionImage.dbImage.sourceA;
      currentDBImage.applicationB = transactionImage.dbImage.applicationB;
      currentDBImage.sourceB = transactionImage.dbImage.sourceB;
      currentDBImage.beginMatch = transactionImage.dbImage.beginMatch;
      currentDBImage.endMatch = transactionImage.dbImage.endMatch;
      currentDBImage.process = transactionImage.dbImage.process;
      currentDBImage.newRecA = transactionImage.dbImage.newRecA;
      currentDBImage.newRecAAmount = transactionImage.dbImage.newRecAAmount;
      currentDBImage.newRecB = transactionImage.dbImage.newRecB;
      currentDBImage.newRecBAmount = transactionImage.dbImage.newRecBAmount;
      currentDBImage.matchLevel1 = transactionImage.dbImage.matchLevel1;
      currentDBImage.matchLevel1Amount = transactionImage.dbImage.matchLevel1Amount;
      currentDBImage.matchLevel2 = transactionImage.dbImage.matchLevel2;
      currentDBImage.matchLevel2Amount = transactionImage.dbImage.matchLevel2Amount;
      currentDBImage.matchLevel3 = transactionImage.dbImage.matchLevel3;
      currentDBImage.matchLevel3Amount = transactionImage.dbImage.matchLevel3Amount;
      currentDBImage.matchLevel4 = transactionImage.dbImage.matchLevel4;
      currentDBImage.matchLevel4Amount = transactionImage.dbImage.matchLevel4Amount;
      currentDBImage.matchLevel5 = transactionImage.dbImage.matchLevel5;
      currentDBImage.matchLevel5Amount = transactionImage.dbImage.matchLevel5Amount;
      // With true the visible fields return to the baseline too, as update does on a conflict;
      // with false only the image changes and pending field edits remain.
      if (includeBOFields)
      {
         matchSourceId = transactionImage.dbImage.matchSourceId;
         applicationA = transactionImage.dbImage.applicationA;
         sourceA = transactionImage.dbImage.sourceA;
         applicationB = transactionImage.dbImage.applicationB;
         sourceB = transactionImage.dbImage.sourceB;
         beginMatch = transactionImage.dbImage.beginMatch;
         endMatch = transactionImage.dbImage.endMatch;
         process = transactionImage.dbImage.process;
         newRecA = transactionImage.dbImage.newRecA;
         newRecAAmount = transactionImage.dbImage.newRecAAmount;
         newRecB = transactionImage.dbImage.newRecB;
         newRecBAmount = transactionImage.dbImage.newRecBAmount;
         matchLevel1 = transactionImage.dbImage.matchLevel1;
         matchLevel1Amount = transactionImage.dbImage.matchLevel1Amount;
         matchLevel2 = transactionImage.dbImage.matchLevel2;
         matchLevel2Amount = transactionImage.dbImage.matchLevel2Amount;
         matchLevel3 = transactionImage.dbImage.matchLevel3;
         matchLevel3Amount = transactionImage.dbImage.matchLevel3Amount;
         matchLevel4 = transactionImage.dbImage.matchLevel4;
         matchLevel4Amount = transactionImage.dbImage.matchLevel4Amount;
         matchLevel5 = transactionImage.dbImage.matchLevel5;
         matchLevel5Amount = transactionImage.dbImage.matchLevel5Amount;
      }
      stored = transactionImage.stored;
      deleted = transactionImage.deleted;
      participatingInTransaction = false;
      // An object whose baseline was unstored, such as one inserted during this transaction, is
      // removed from the shared cache.
      if (!stored)
         DBPersistenceManager.removeFromCache(this);
   }
   public void commit() throws Exception
   {
      // A deleted object leaves the cache; otherwise the forced snapshot makes the committed
      // values the baseline for the next transaction. Both flags are then cleared so the next
      // transaction registers the object again.
      if (deleted) DBPersistenceManager.removeFromCache(this); else updateTransactionImage(true);
      participatingInTransaction = false;
      updateDefered = false;
   }
    
    //' Returns data model meta data information for business object
    
   public PersistenceMetaData getPersistenceMetaData()
   {
      return pmd;
   }
   
   public boolean isDeleted()
   {
       return deleted;
   }
   
   /**
    * Taken from dbd; equals compares it, so objects from different databases with the same key are
    * not equal.
    */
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
    * Returns true if data modification is deferred because business object implementation participates in transactional context
    */
   protected boolean deferUpdate() throws Exception
   {
      // With deferral configured, the first call under an AtomicDBTransaction registers the object
      // for a later save and sets updateDefered, and later calls just return the flag. With any
      // other provider it stays false and autoUpdate saves at once.
      if (!Statistics_Impl.deferUpdates) return false;
      if (!updateDefered)
      {
         ConnectionProvider provider = getConnectionProvider();
         if (provider instanceof AtomicDBTransaction)
         {
             ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
             updateDefered = true;
         }
      }
      return this.updateDefered;
   }

   /**
    * Returns true if relational value definded by relation key is allready cached
    */
   protected boolean isCachedRelation(String relation)
   {
      // False when the cache was never created; a key stored with a null value still counts as
      // cached.
      return relationalCache == null ? false : this.relationalCache.containsKey(relation);
   }

   /**
    * Returns and caches relation that can be accessed by relation key later on
    */
   public Object addCachedRelationObject(String relation, Object object)
   {
      // With caching disabled the object is returned but not stored, so getCachedRelationObject
      // keeps returning null.
      if (!Statistics_Impl.cacheRelations) return object;
      if (this.relationalCache == null) relationalCache = new HashMap();
      if (object instanceof ArrayListImpl) ((ArrayListImpl)object).fixate();
      this.relationalCache.put(relation, object);
      return object;
   }

   /**
    * Returns already cached relation value by given relation key or null
    */
   protected Object getCachedRelationObject(String relation)
   {
      // Deleted objects are filtered on read: a single deleted business object gives null, and a
      // list comes back as a base copy with deleted entries removed; any other value is returned
      // as stored.
      if (relationalCache == null) return null;
         Object o = relationalCache.get(relation);
         if (o instanceof BusinessObject_Impl)
            return ((BusinessObject_Impl) o).isDeleted() ? null : o;
         else if (o instanceof ArrayListImpl)
         {
            ArrayList list = ((ArrayListImpl)o).getBaseCopy();
            // x-- makes the loop look at the same index again after a removal: for a, deleted b,
            // c, removing b at 1 shifts c into 1, which is checked next.
            for (int x = 0; x < list.size(); x++)
               if (((BusinessObject_Impl) list.get(x)).isDeleted()) list.remove(x--);
            return list;
         }
         else return (o);
    }

    /**
     * Clears relation cache of this CachedObject
     */
    public void clearCachedRelation(String relation)
    {
       // Removes one key; an absent key or a cache that was never created is ignored.
       if (relationalCache != null) relationalCache.remove(relation);
    }
           
    /**
     * Private class to store data for  statistics
     */
    private static final class DBImage implements Serializable
    {
       /**
        * Field-for-field copy of the columns. updateDBImage, updateTransactionImage and rollback
        * each name every column, so a new column needs a field here and a line in each of them.
        */
       private int matchSourceId;
       private String applicationA;
       private String sourceA;
       private String applicationB;
       private String sourceB;
       private Timestamp beginMatch;
       private Timestamp endMatch;
       private String process;
       private long newRecA;
       private BigDecimal newRecAAmount;
       private long newRecB;
       private BigDecimal newRecBAmount;
       private long matchLevel1;
       private BigDecimal matchLevel1Amount;
       private long matchLevel2;
       private BigDecimal matchLevel2Amount;
       private long matchLevel3;
       private BigDecimal matchLevel3Amount;
       private long matchLevel4;
       private BigDecimal matchLevel4Amount;
       private long matchLevel5;
       private BigDecimal matchLevel5Amount;

    }

    /**
     * Private class to store transaction level data for  statistics
     */
    private static final class TransactionImage implements Serializable
    {
       /**
        * Baseline column values; the two flags beside it hold stored and deleted as they were when
        * the baseline was taken.
        */
       private DBImage dbImage;
       boolean stored;
       boolean deleted;
    }

}
