/*
 * Keeps one row of a matching-totals table in memory as a persistent object keyed by
 * matchSourceId, AB and groupKey, with fifteen text values, a document id, decimal amounts and
 * quantities, a currency, a changed flag and a state. Each setter normalises its input and skips
 * unchanged values. Otherwise preSet checks the transaction and snapshots the last database state,
 * the field is assigned, and autoUpdate marks the object dirty and then saves at once, leaves the
 * save to a bean update in progress, or defers it to an AtomicDBTransaction. save chooses between
 * an INSERT and an UPDATE whose WHERE clause repeats every column of currentDBImage, so a row
 * changed elsewhere is not overwritten but reported. transactionImage keeps the state that
 * rollback restores and is refreshed on commit, and a per-object map caches related objects.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.math.BigDecimal;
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
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchDtaTotalDataBean;
import nl.quarara.matching.db.MatchDtaTotalPK;

import org.w3c.dom.DOMImplementation;

/**
 * As a DBTransactionListener the object registers itself with an AtomicDBTransaction through
 * addListener after its first write or delete there, so the transaction can call commit or
 * rollback on it; participatingInTransaction keeps that registration to one per transaction.
 */
public class MatchDtaTotal_Impl implements MatchDtaTotal, BusinessObject_Impl, DBTransactionListener  {

   /**
    * Application name handed to DBData.getDefaultDBData by the no-argument constructor to choose
    * the database.
    */
   private static final String            APPLICATION          = "mm";
   /**
    * Shared table and column mapping: loadData, insert and update resolve logical names such as
    * "AmtToMatch" through it for the current ConnectionProvider, so the physical names may differ
    * per provider.
    */
   private static final PersistenceMetaData pmd = PersistenceMetaDataMatchDtaTotal.getInstance();
   private static final AttributeAccessor generalAccessor = new AttributeAccessor();
   protected static final boolean         verbose              = Log.debug();
   protected static final DOMImplementation domImplementation    = DBConfig.getDOMImplementation();

   protected static final boolean         autoUpdate           = true;
   /**
    * Read once when the class loads; when false, addCachedRelationObject passes objects through
    * without caching them.
    */
   protected static final boolean         cacheRelations       = DBConfig.getCacheObjectRelations();
   /**
    * Read once when the class loads; when true, deferUpdate may hand saves to the running
    * transaction instead of writing at each change.
    */
   protected static final boolean         deferUpdates         = DBConfig.getDeferUpdates();
   /**
    * True after deferUpdate registered this object with the transaction through
    * setDeferedForUpdate. save, commit and rollback clear it, and while it is set assureStorage
    * does not force an insert.
    */
   protected       boolean         updateDefered;
   /**
    * Set by set(bean) so that the individual setters mark the object dirty without saving; the one
    * save happens in the autoUpdate call after the whole bean is applied.
    */
   protected       boolean         holdUpdate;
   /**
    * True when the fields may differ from the row. preSet and autoUpdate set it, and a successful
    * insert or update clears it; save on a stored object issues an UPDATE only while it is true.
    */
   protected       boolean         dirty;
   /**
    * True once the row is taken to exist. The ResultSet constructor sets it, insert sets it before
    * executing and resets it to false on any exception, update sets it on success, and rollback
    * may restore false from transactionImage.
    */
   protected       boolean         stored;
   /**
    * Once true, save and autoUpdate throw InvalidStateException; rollback can restore the earlier
    * value from transactionImage.
    */
   protected       boolean         deleted;
   /**
    * Set by the constructors while they apply initial values. It makes preSet and autoUpdate
    * return at once, so construction does no transaction check, no image snapshot and no save.
    */
   protected       boolean         underConstruction;
   /**
    * Keeps the object from being added twice as a listener of the same AtomicDBTransaction; commit
    * and rollback set it back to false.
    */
   protected       boolean         participatingInTransaction;
   /**
    * Cached result of hashCode; zero means not yet computed.
    */
   protected       int             hashCode;
   /**
    * Maps a relation name to a cached related object or list. Being transient it is null after
    * deserialisation, which is why every reader checks for null.
    */
   protected transient HashMap         relationalCache;

   /**
    * Rollback base: the database image at the start of the transaction plus stored and deleted. It
    * is only created when the provider is an AtomicDBTransaction and is never set back to null.
    */
   private   TransactionImage     transactionImage;
   /**
    * Values last written to or read from the row. update binds them into its WHERE clause, so they
    * must match the database for an update to find the row.
    */
   private   DBImage              currentDBImage;
   protected DBData               dbd;
   /**
    * With aB and groupKey this forms the primary key built by getPrimaryKey and the text of
    * getCacheKey.
    */
   protected int              matchSourceId;
   protected String           aB;
   protected String           groupKey;
   /**
    * value01 to value15 and documentId are plain text columns; the setters store "" in place of
    * null.
    */
   protected String           value01;
   protected String           value02;
   protected String           value03;
   protected String           value04;
   protected String           value05;
   protected String           value06;
   protected String           value07;
   protected String           value08;
   protected String           value09;
   protected String           value10;
   protected String           value11;
   protected String           value12;
   protected String           value13;
   protected String           value14;
   protected String           value15;
   protected String           documentId;
   /**
    * Decimal columns. The setters replace null by zero with scale 5, and insert and update bind
    * each of them with scale 5.
    */
   protected BigDecimal       amtToMatch;
   protected BigDecimal       amtToMatchF;
   protected BigDecimal       amtMatched;
   protected BigDecimal       amtMatchedF;
   protected BigDecimal       amtSettled;
   protected BigDecimal       amtSettledF;
   protected BigDecimal       amtMatchable;
   protected BigDecimal       amtMatchableF;
   protected BigDecimal       amtAccepted;
   protected BigDecimal       amtAcceptedF;
   protected BigDecimal       amtAcceptedPrice;
   protected BigDecimal       amtAcceptedRate;
   protected BigDecimal       amtWrittenOff;
   protected BigDecimal       amtWrittenOffF;
   protected BigDecimal       qtyToMatch;
   protected BigDecimal       qtyMatched;
   protected BigDecimal       qtyMatchable;
   protected String           currency;
   /**
    * changed and state are stored as boolean and int columns and, like every other field, appear
    * in the WHERE clause of update.
    */
   protected boolean          changed;
   protected int              state;
   private static final long serialVersionUID = 507817947979774130L;


   /**
    * Uses the default DBData for the application name above. Like every constructor here it only
    * builds the object in memory; no row is written yet.
    */
   protected MatchDtaTotal_Impl() throws Exception  {
      this(DBData.getDefaultDBData(APPLICATION));
   }

   /**
    * Starts with all fields at their defaults from initializeTheImplementationClass: empty
    * strings, zero ints, false and zero decimals of scale 5.
    */
   protected MatchDtaTotal_Impl(DBData _dbd) throws Exception {
      dbd = _dbd;
      initializeTheImplementationClass();
   }

   /**
    * Builds an unsaved object with the given key. The setters run with underConstruction set, so
    * they only assign. The row is written later by save, or by assureStorage when a key getter is
    * first read and the save is not deferred.
    */
   protected MatchDtaTotal_Impl(DBData _dbd, int _matchSourceId, String _ab, String _groupKey) throws Exception {
      dbd = _dbd;
      initializeTheImplementationClass();
      try {
         underConstruction = true;
         // A null _ab or _groupKey becomes "" through the setters. A _matchSourceId of 0 equals
         // the default, so that setter returns without assigning.
         setMatchSourceId(_matchSourceId);
         setAB(_ab);
         setGroupKey(_groupKey);
      }
      finally {
         underConstruction = false;
      }
   }

   /**
    * Copies every field from the bean in construction mode, so nothing is checked against the
    * transaction and nothing is saved here.
    */
   protected MatchDtaTotal_Impl(DBData _dbd, MatchDtaTotalDataBean bean) throws Exception {
      dbd = _dbd;
      // The exact class name is compared, so even a subclass of MatchDtaTotalDataBean is refused
      // with IllegalArgumentException before any field is set.
      if( !bean.getClass().getName().equals("nl.quarara.matching.db.MatchDtaTotalDataBean") )
         throw new IllegalArgumentException("JSQL: Tried to instantiate MatchDtaTotal with " + bean.getClass().getName() +
                                            "!! Use nl.quarara.matching.db.MatchDtaTotalDataBean instead !");
      initializeTheImplementationClass();
      try {
         underConstruction = true;
         setMatchSourceId(bean.getMatchSourceId());
         setAB(bean.getAB());
         setGroupKey(bean.getGroupKey());
         setValue01(bean.getValue01());
         setValue02(bean.getValue02());
         setValue03(bean.getValue03());
         setValue04(bean.getValue04());
         setValue05(bean.getValue05());
         setValue06(bean.getValue06());
         setValue07(bean.getValue07());
         setValue08(bean.getValue08());
         setValue09(bean.getValue09());
         setValue10(bean.getValue10());
         setValue11(bean.getValue11());
         setValue12(bean.getValue12());
         setValue13(bean.getValue13());
         setValue14(bean.getValue14());
         setValue15(bean.getValue15());
         setDocumentId(bean.getDocumentId());
         setAmtToMatch(bean.getAmtToMatch());
         setAmtToMatchF(bean.getAmtToMatchF());
         setAmtMatched(bean.getAmtMatched());
         setAmtMatchedF(bean.getAmtMatchedF());
         setAmtSettled(bean.getAmtSettled());
         setAmtSettledF(bean.getAmtSettledF());
         setAmtMatchable(bean.getAmtMatchable());
         setAmtMatchableF(bean.getAmtMatchableF());
         setAmtAccepted(bean.getAmtAccepted());
         setAmtAcceptedF(bean.getAmtAcceptedF());
         setAmtAcceptedPrice(bean.getAmtAcceptedPrice());
         setAmtAcceptedRate(bean.getAmtAcceptedRate());
         setAmtWrittenOff(bean.getAmtWrittenOff());
         setAmtWrittenOffF(bean.getAmtWrittenOffF());
         setQtyToMatch(bean.getQtyToMatch());
         setQtyMatched(bean.getQtyMatched());
         setQtyMatchable(bean.getQtyMatchable());
         setCurrency(bean.getCurrency());
         setChanged(bean.getChanged());
         setState(bean.getState());
      }
      finally {
         underConstruction = false;
      }
   }

   // create an object with existing data
   //----------------------------------------------------
   public MatchDtaTotal_Impl( DBData _dbd, ResultSet rs ) throws Exception {
      // Wraps a row already read from the database. loadData fills the fields from the current
      // row, then stored is set so that the first save becomes an UPDATE rather than an INSERT.
      dbd = _dbd;
      loadData(rs);
      stored              =  true;
   }

   /**
    * Reads the row rs is positioned on, so the caller must have moved it there. All column fields
    * are first reset to their defaults, then each column is read by the name pmd gives for the
    * provider. Following JDBC, a SQL NULL arrives as null for text and decimal columns and as 0 or
    * false for int and boolean columns, so these fields can hold null after a load even though the
    * setters never store it.
    */
   public void loadData(ResultSet rs) throws Exception {
      initializeTheImplementationClass();
      // The provider is looked up once and reused for every column name below.
      ConnectionProvider provider = getConnectionProvider();
      matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
      aB = rs.getString(pmd.getFieldName("AB", provider));
      groupKey = rs.getString(pmd.getFieldName("GroupKey", provider));
      value01 = rs.getString(pmd.getFieldName("Value01", provider));
      value02 = rs.getString(pmd.getFieldName("Value02", provider));
      value03 = rs.getString(pmd.getFieldName("Value03", provider));
      value04 = rs.getString(pmd.getFieldName("Value04", provider));
      value05 = rs.getString(pmd.getFieldName("Value05", provider));
      value06 = rs.getString(pmd.getFieldName("Value06", provider));
      value07 = rs.getString(pmd.getFieldName("Value07", provider));
      value08 = rs.getString(pmd.getFieldName("Value08", provider));
      value09 = rs.getString(pmd.getFieldName("Value09", provider));
      value10 = rs.getString(pmd.getFieldName("Value10", provider));
      value11 = rs.getString(pmd.getFieldName("Value11", provider));
      value12 = rs.getString(pmd.getFieldName("Value12", provider));
      value13 = rs.getString(pmd.getFieldName("Value13", provider));
      value14 = rs.getString(pmd.getFieldName("Value14", provider));
      value15 = rs.getString(pmd.getFieldName("Value15", provider));
      documentId = rs.getString(pmd.getFieldName("DocumentId", provider));
      amtToMatch = rs.getBigDecimal(pmd.getFieldName("AmtToMatch", provider));
      amtToMatchF = rs.getBigDecimal(pmd.getFieldName("AmtToMatchF", provider));
      amtMatched = rs.getBigDecimal(pmd.getFieldName("AmtMatched", provider));
      amtMatchedF = rs.getBigDecimal(pmd.getFieldName("AmtMatchedF", provider));
      amtSettled = rs.getBigDecimal(pmd.getFieldName("AmtSettled", provider));
      amtSettledF = rs.getBigDecimal(pmd.getFieldName("AmtSettledF", provider));
      amtMatchable = rs.getBigDecimal(pmd.getFieldName("AmtMatchable", provider));
      amtMatchableF = rs.getBigDecimal(pmd.getFieldName("AmtMatchableF", provider));
      amtAccepted = rs.getBigDecimal(pmd.getFieldName("AmtAccepted", provider));
      amtAcceptedF = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedF", provider));
      amtAcceptedPrice = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedPrice", provider));
      amtAcceptedRate = rs.getBigDecimal(pmd.getFieldName("AmtAcceptedRate", provider));
      amtWrittenOff = rs.getBigDecimal(pmd.getFieldName("AmtWrittenOff", provider));
      amtWrittenOffF = rs.getBigDecimal(pmd.getFieldName("AmtWrittenOffF", provider));
      qtyToMatch = rs.getBigDecimal(pmd.getFieldName("QtyToMatch", provider));
      qtyMatched = rs.getBigDecimal(pmd.getFieldName("QtyMatched", provider));
      qtyMatchable = rs.getBigDecimal(pmd.getFieldName("QtyMatchable", provider));
      currency = rs.getString(pmd.getFieldName("Currency", provider));
      changed = rs.getBoolean(pmd.getFieldName("Changed", provider));
      state = rs.getInt(pmd.getFieldName("State", provider));

      // destroy any image
      currentDBImage = null;
      // Inside a transaction the fresh row becomes currentDBImage at once, so a later update
      // compares against what was just read and rollback still finds a non-null currentDBImage.
      // transactionImage already exists here and is left unchanged. Outside a transaction the
      // image stays null until preSet rebuilds it on the next change.
      if (transactionImage != null)
         updateDBImage();
   }

   /**
    * Fetched from DBPersistenceManager on each call rather than kept in a field, so each method
    * uses whatever provider is returned for dbd at that moment.
    */
   protected ConnectionProvider getConnectionProvider() throws Exception {
      return DBPersistenceManager.getConnectionProvider(dbd);
   }

   /**
    * Built through the key getters, each of which calls assureStorage. Asking an unsaved object
    * for its key therefore inserts it first, unless its save is deferred or it is still under
    * construction.
    */
   public Object getPrimaryKey() throws Exception {
      MatchDtaTotalPK key = new MatchDtaTotalPK();
      key.setMatchSourceId(getMatchSourceId());
      key.setAB(getAB());
      key.setGroupKey(getGroupKey());

      return key;
   }


  //---------------------------------------------
   // get methods
   //---------------------------------------------

   public int getMatchSourceId()                                     throws Exception {
      // Because of assureStorage, reading a key field of an unsaved object whose save is not
      // deferred triggers its INSERT. The key setters call this getter for their change test, so
      // the same applies to them. For example, with deferral off, calling setAB on an object built
      // by the key constructor first inserts it with the old AB, and the new AB then reaches the
      // row through an UPDATE.
      assureStorage();
      return matchSourceId;
   }

   public String getAB()                                     throws Exception {
      // Same assureStorage rule as getMatchSourceId.
      assureStorage();
      return aB;
   }

   public String getGroupKey()                                     throws Exception {
      assureStorage();
      return groupKey;
   }

   /**
    * Unlike the three key getters, this and the remaining getters return the field without
    * assureStorage, so reading them never writes to the database.
    */
   public String getValue01()                                     throws Exception {
   
      return value01;
   }

   public String getValue02()                                     throws Exception {
   
      return value02;
   }

   public String getValue03()                                     throws Exception {
   
      return value03;
   }

   public String getValue04()                                     throws Exception {
   
      return value04;
   }

   public String getValue05()                                     throws Exception {
   
      return value05;
   }

   public String getValue06()                                     throws Exception {
   
      return value06;
   }

   public String getValue07()                                     throws Exception {
   
      return value07;
   }

   public String getValue08()                                     throws Exception {
   
      return value08;
   }

   public String getValue09()                                     throws Exception {
   
      return value09;
   }

   public String getValue10()                                     throws Exception {
   
      return value10;
   }

   public String getValue11()                                     throws Exception {
   
      return value11;
   }

   public String getValue12()                                     throws Exception {
   
      return value12;
   }

   public String getValue13()                                     throws Exception {
   
      return value13;
   }

   public String getValue14()                                     throws Exception {
   
      return value14;
   }

   public String getValue15()                                     throws Exception {
   
      return value15;
   }

   public String getDocumentId()                                     throws Exception {
   
      return documentId;
   }

   /**
    * Returns the stored BigDecimal with its own scale: 5 for defaults and for nulls replaced by
    * the setter, but whatever the database column delivers after loadData.
    */
   public BigDecimal getAmtToMatch()                                     throws Exception {
   
      return amtToMatch;
   }

   public BigDecimal getAmtToMatchF()                                     throws Exception {
   
      return amtToMatchF;
   }

   public BigDecimal getAmtMatched()                                     throws Exception {
   
      return amtMatched;
   }

   public BigDecimal getAmtMatchedF()                                     throws Exception {
   
      return amtMatchedF;
   }

   public BigDecimal getAmtSettled()                                     throws Exception {
   
      return amtSettled;
   }

   public BigDecimal getAmtSettledF()                                     throws Exception {
   
      return amtSettledF;
   }

   public BigDecimal getAmtMatchable()                                     throws Exception {
   
      return amtMatchable;
   }

   public BigDecimal getAmtMatchableF()                                     throws Exception {
   
      return amtMatchableF;
   }

   public BigDecimal getAmtAccepted()                                     throws Exception {
   
      return amtAccepted;
   }

   public BigDecimal getAmtAcceptedF()                                     throws Exception {
   
      return amtAcceptedF;
   }

   public BigDecimal getAmtAcceptedPrice()                                     throws Exception {
   
      return amtAcceptedPrice;
   }

   public BigDecimal getAmtAcceptedRate()                                     throws Exception {
   
      return amtAcceptedRate;
   }

   public BigDecimal getAmtWrittenOff()                                     throws Exception {
   
      return amtWrittenOff;
   }

   public BigDecimal getAmtWrittenOffF()                                     throws Exception {
   
      return amtWrittenOffF;
   }

   public BigDecimal getQtyToMatch()                                     throws Exception {
   
      return qtyToMatch;
   }

   public BigDecimal getQtyMatched()                                     throws Exception {
   
      return qtyMatched;
   }

   public BigDecimal getQtyMatchable()                                     throws Exception {
   
      return qtyMatchable;
   }

   public String getCurrency()                                     throws Exception {
   
      return currency;
   }

   public boolean getChanged()                                     throws Exception {
   
      return changed;
   }

   public int getState()                                     throws Exception {
   
      return state;
   }

   //---------------------------------------------
   // set methods
   //---------------------------------------------

   public void setMatchSourceId( int _matchSourceId )                 throws Exception {
      // ints compare with ==, so setting the current value returns before preSet and causes no
      // dirty flag and no save.
      if( _matchSourceId == getMatchSourceId() ) {
         return;
      }

      preSet();

      matchSourceId = _matchSourceId;

      autoUpdate();
   }

   /**
    * null is stored as "", and equal text returns early. Since getAB calls assureStorage, this
    * comparison can itself insert an unsaved object.
    */
   public void setAB( String _ab )                 throws Exception {
      if ( _ab == null ) {
         _ab = "";
                 }
      if ( _ab.equals(getAB()) ) {
         return;
      }

      // preSet must run before the assignment. When no image exists it snapshots currentDBImage
      // from the still unchanged fields, and update later uses that snapshot to find the row.
      preSet();

      aB = _ab;

      // After the assignment this writes the new value at once, unless construction, a held bean
      // update or a deferred transaction save postpones it.
      autoUpdate();
   }

   /**
    * groupKey is part of the key. A change is written by an UPDATE whose WHERE clause still
    * carries the old groupKey from currentDBImage, so the existing row gets the new key and no
    * second row is inserted.
    */
   public void setGroupKey( String _groupKey )                 throws Exception {
      if ( _groupKey == null ) {
         _groupKey = "";
                 }
      if ( _groupKey.equals(getGroupKey()) ) {
         return;
      }

      preSet();

      groupKey = _groupKey;

      autoUpdate();
   }

   /**
    * Same pattern as the other text setters: null becomes "", equal text is ignored, and anything
    * else goes through preSet, assignment and autoUpdate.
    */
   public void setValue01( String _value01 )                 throws Exception {
      if ( _value01 == null ) {
         _value01 = "";
                 }
      if ( _value01.equals(getValue01()) ) {
         return;
      }

      preSet();

      value01 = _value01;

      autoUpdate();
   }

   public void setValue02( String _value02 )                 throws Exception {
      if ( _value02 == null ) {
         _value02 = "";
                 }
      if ( _value02.equals(getValue02()) ) {
         return;
      }

      preSet();

      value02 = _value02;

      autoUpdate();
   }

   public void setValue03( String _value03 )                 throws Exception {
      if ( _value03 == null ) {
         _value03 = "";
                 }
      if ( _value03.equals(getValue03()) ) {
         return;
      }

      preSet();

      value03 = _value03;

      autoUpdate();
   }

   public void setValue04( String _value04 )                 throws Exception {
      if ( _value04 == null ) {
         _value04 = "";
                 }
      if ( _value04.equals(getValue04()) ) {
         return;
      }

      preSet();

      value04 = _value04;

      autoUpdate();
   }

   public void setValue05( String _value05 )                 throws Exception {
      if ( _value05 == null ) {
         _value05 = "";
                 }
      if ( _value05.equals(getValue05()) ) {
         return;
      }

      preSet();

      value05 = _value05;

      autoUpdate();
   }

   public void setValue06( String _value06 )                 throws Exception {
      if ( _value06 == null ) {
         _value06 = "";
                 }
      if ( _value06.equals(getValue06()) ) {
         return;
      }

      preSet();

      value06 = _value06;

      autoUpdate();
   }

   public void setValue07( String _value07 )                 throws Exception {
      if ( _value07 == null ) {
         _value07 = "";
                 }
      if ( _value07.equals(getValue07()) ) {
         return;
      }

      preSet();

      value07 = _value07;

      autoUpdate();
   }

   public void setValue08( String _value08 )                 throws Exception {
      if ( _value08 == null ) {
         _value08 = "";
                 }
      if ( _value08.equals(getValue08()) ) {
         return;
      }

      preSet();

      value08 = _value08;

      autoUpdate();
   }

   public void setValue09( String _value09 )                 throws Exception {
      if ( _value09 == null ) {
         _value09 = "";
                 }
      if ( _value09.equals(getValue09()) ) {
         return;
      }

      preSet();

      value09 = _value09;

      autoUpdate();
   }

   public void setValue10( String _value10 )                 throws Exception {
      if ( _value10 == null ) {
         _value10 = "";
                 }
      if ( _value10.equals(getValue10()) ) {
         return;
      }

      preSet();

      value10 = _value10;

      autoUpdate();
   }

   public void setValue11( String _value11 )                 throws Exception {
      if ( _value11 == null ) {
         _value11 = "";
                 }
      if ( _value11.equals(getValue11()) ) {
         return;
      }

      preSet();

      value11 = _value11;

      autoUpdate();
   }

   public void setValue12( String _value12 )                 throws Exception {
      if ( _value12 == null ) {
         _value12 = "";
                 }
      if ( _value12.equals(getValue12()) ) {
         return;
      }

      preSet();

      value12 = _value12;

      autoUpdate();
   }

   public void setValue13( String _value13 )                 throws Exception {
      if ( _value13 == null ) {
         _value13 = "";
                 }
      if ( _value13.equals(getValue13()) ) {
         return;
      }

      preSet();

      value13 = _value13;

      autoUpdate();
   }

   public void setValue14( String _value14 )                 throws Exception {
      if ( _value14 == null ) {
         _value14 = "";
                 }
      if ( _value14.equals(getValue14()) ) {
         return;
      }

      preSet();

      value14 = _value14;

      autoUpdate();
   }

   public void setValue15( String _value15 )                 throws Exception {
      if ( _value15 == null ) {
         _value15 = "";
                 }
      if ( _value15.equals(getValue15()) ) {
         return;
      }

      preSet();

      value15 = _value15;

      autoUpdate();
   }

   public void setDocumentId( String _documentId )                 throws Exception {
      if ( _documentId == null ) {
         _documentId = "";
                 }
      if ( _documentId.equals(getDocumentId()) ) {
         return;
      }

      preSet();

      documentId = _documentId;

      autoUpdate();
   }

   /**
    * BigDecimal.equals also compares scale. With 1.50000 stored, passing 1.5 is not equal, so
    * preSet runs and 1.5 is saved; a numerically equal value with another scale always counts as a
    * change. If the field is null after a load, any argument, including a null turned into zero,
    * counts as a change.
    */
   public void setAmtToMatch( BigDecimal _amtToMatch )                 throws Exception {
      if ( _amtToMatch == null ) {
         // setScale(5) on 0.00 only appends zeros, giving 0.00000, so the rounding mode is never
         // used here.
         _amtToMatch = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtToMatch.equals(getAmtToMatch()) ) {
         return;
      }

      preSet();

      amtToMatch = _amtToMatch;

      autoUpdate();
   }

   public void setAmtToMatchF( BigDecimal _amtToMatchF )                 throws Exception {
      if ( _amtToMatchF == null ) {
         _amtToMatchF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtToMatchF.equals(getAmtToMatchF()) ) {
         return;
      }

      preSet();

      amtToMatchF = _amtToMatchF;

      autoUpdate();
   }

   public void setAmtMatched( BigDecimal _amtMatched )                 throws Exception {
      if ( _amtMatched == null ) {
         _amtMatched = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtMatched.equals(getAmtMatched()) ) {
         return;
      }

      preSet();

      amtMatched = _amtMatched;

      autoUpdate();
   }

   public void setAmtMatchedF( BigDecimal _amtMatchedF )                 throws Exception {
      if ( _amtMatchedF == null ) {
         _amtMatchedF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtMatchedF.equals(getAmtMatchedF()) ) {
         return;
      }

      preSet();

      amtMatchedF = _amtMatchedF;

      autoUpdate();
   }

   public void setAmtSettled( BigDecimal _amtSettled )                 throws Exception {
      if ( _amtSettled == null ) {
         _amtSettled = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtSettled.equals(getAmtSettled()) ) {
         return;
      }

      preSet();

      amtSettled = _amtSettled;

      autoUpdate();
   }

   public void setAmtSettledF( BigDecimal _amtSettledF )                 throws Exception {
      if ( _amtSettledF == null ) {
         _amtSettledF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtSettledF.equals(getAmtSettledF()) ) {
         return;
      }

      preSet();

      amtSettledF = _amtSettledF;

      autoUpdate();
   }

   public void setAmtMatchable( BigDecimal _amtMatchable )                 throws Exception {
      if ( _amtMatchable == null ) {
         _amtMatchable = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtMatchable.equals(getAmtMatchable()) ) {
         return;
      }

      preSet();

      amtMatchable = _amtMatchable;

      autoUpdate();
   }

   public void setAmtMatchableF( BigDecimal _amtMatchableF )                 throws Exception {
      if ( _amtMatchableF == null ) {
         _amtMatchableF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtMatchableF.equals(getAmtMatchableF()) ) {
         return;
      }

      preSet();

      amtMatchableF = _amtMatchableF;

      autoUpdate();
   }

   public void setAmtAccepted( BigDecimal _amtAccepted )                 throws Exception {
      if ( _amtAccepted == null ) {
         _amtAccepted = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtAccepted.equals(getAmtAccepted()) ) {
         return;
      }

      preSet();

      amtAccepted = _amtAccepted;

      autoUpdate();
   }

   public void setAmtAcceptedF( BigDecimal _amtAcceptedF )                 throws Exception {
      if ( _amtAcceptedF == null ) {
         _amtAcceptedF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtAcceptedF.equals(getAmtAcceptedF()) ) {
         return;
      }

      preSet();

      amtAcceptedF = _amtAcceptedF;

      autoUpdate();
   }

   public void setAmtAcceptedPrice( BigDecimal _amtAcceptedPrice )                 throws Exception {
      if ( _amtAcceptedPrice == null ) {
         _amtAcceptedPrice = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtAcceptedPrice.equals(getAmtAcceptedPrice()) ) {
         return;
      }

      preSet();

      amtAcceptedPrice = _amtAcceptedPrice;

      autoUpdate();
   }

   public void setAmtAcceptedRate( BigDecimal _amtAcceptedRate )                 throws Exception {
      if ( _amtAcceptedRate == null ) {
         _amtAcceptedRate = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtAcceptedRate.equals(getAmtAcceptedRate()) ) {
         return;
      }

      preSet();

      amtAcceptedRate = _amtAcceptedRate;

      autoUpdate();
   }

   public void setAmtWrittenOff( BigDecimal _amtWrittenOff )                 throws Exception {
      if ( _amtWrittenOff == null ) {
         _amtWrittenOff = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtWrittenOff.equals(getAmtWrittenOff()) ) {
         return;
      }

      preSet();

      amtWrittenOff = _amtWrittenOff;

      autoUpdate();
   }

   public void setAmtWrittenOffF( BigDecimal _amtWrittenOffF )                 throws Exception {
      if ( _amtWrittenOffF == null ) {
         _amtWrittenOffF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _amtWrittenOffF.equals(getAmtWrittenOffF()) ) {
         return;
      }

      preSet();

      amtWrittenOffF = _amtWrittenOffF;

      autoUpdate();
   }

   public void setQtyToMatch( BigDecimal _qtyToMatch )                 throws Exception {
      if ( _qtyToMatch == null ) {
         _qtyToMatch = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _qtyToMatch.equals(getQtyToMatch()) ) {
         return;
      }

      preSet();

      qtyToMatch = _qtyToMatch;

      autoUpdate();
   }

   public void setQtyMatched( BigDecimal _qtyMatched )                 throws Exception {
      if ( _qtyMatched == null ) {
         _qtyMatched = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _qtyMatched.equals(getQtyMatched()) ) {
         return;
      }

      preSet();

      qtyMatched = _qtyMatched;

      autoUpdate();
   }

   public void setQtyMatchable( BigDecimal _qtyMatchable )                 throws Exception {
      if ( _qtyMatchable == null ) {
         _qtyMatchable = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
                 }
      if ( _qtyMatchable.equals(getQtyMatchable()) ) {
         return;
      }

      preSet();

      qtyMatchable = _qtyMatchable;

      autoUpdate();
   }

   public void setCurrency( String _currency )                 throws Exception {
      if ( _currency == null ) {
         _currency = "";
                 }
      if ( _currency.equals(getCurrency()) ) {
         return;
      }

      preSet();

      currency = _currency;

      autoUpdate();
   }

   /**
    * booleans compare with ==, so only an actual flip marks the object dirty and saves it.
    */
   public void setChanged( boolean _changed )                 throws Exception {
      if ( _changed == getChanged() ) {
         return;
      }

      preSet();

      changed = _changed;

      autoUpdate();
   }

   public void setState( int _state )                 throws Exception {
      if ( _state == getState() ) {
         return;
      }

      preSet();

      state = _state;

      autoUpdate();
   }

   /**
    * Resets only the column fields, not stored, dirty, the images or the relational cache.
    * loadData relies on this when it reloads an object that is already in a transaction.
    */
   private void initializeTheImplementationClass() throws Exception {
      matchSourceId = 0;
      aB = "";
      groupKey = "";
      value01 = "";
      value02 = "";
      value03 = "";
      value04 = "";
      value05 = "";
      value06 = "";
      value07 = "";
      value08 = "";
      value09 = "";
      value10 = "";
      value11 = "";
      value12 = "";
      value13 = "";
      value14 = "";
      value15 = "";
      documentId = "";
      // Each decimal default is a new 0.00000, the same value the setters use for null, so a later
      // setAmtToMatch(null) on a fresh object finds it equal and changes nothing.
      amtToMatch = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtToMatchF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtMatched = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtMatchedF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtSettled = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtSettledF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtMatchable = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtMatchableF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtAccepted = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtAcceptedF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtAcceptedPrice = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtAcceptedRate = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtWrittenOff = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtWrittenOffF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      qtyToMatch = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      qtyMatched = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      qtyMatchable = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      currency = "";
      changed = false;
      state = 0;
   }

   // TRANSACTION INTERNALS

   //--------------------------------------------------------
   // create image for rollback. Only for handled attributes
   //--------------------------------------------------------
   protected void updateDBImage() throws Exception {
      // Copies the live fields into currentDBImage, creating it on first use, so it records what
      // the row holds after an insert, update or reload. A shallow copy is enough, because String
      // and BigDecimal values are immutable.
      if( currentDBImage == null ) {
         currentDBImage = new DBImage();
      }
      currentDBImage.matchSourceId = matchSourceId;
      currentDBImage.ab = aB;
      currentDBImage.groupKey = groupKey;
      currentDBImage.value01 = value01;
      currentDBImage.value02 = value02;
      currentDBImage.value03 = value03;
      currentDBImage.value04 = value04;
      currentDBImage.value05 = value05;
      currentDBImage.value06 = value06;
      currentDBImage.value07 = value07;
      currentDBImage.value08 = value08;
      currentDBImage.value09 = value09;
      currentDBImage.value10 = value10;
      currentDBImage.value11 = value11;
      currentDBImage.value12 = value12;
      currentDBImage.value13 = value13;
      currentDBImage.value14 = value14;
      currentDBImage.value15 = value15;
      currentDBImage.documentId = documentId;
      currentDBImage.amtToMatch = amtToMatch;
      currentDBImage.amtToMatchF = amtToMatchF;
      currentDBImage.amtMatched = amtMatched;
      currentDBImage.amtMatchedF = amtMatchedF;
      currentDBImage.amtSettled = amtSettled;
      currentDBImage.amtSettledF = amtSettledF;
      currentDBImage.amtMatchable = amtMatchable;
      currentDBImage.amtMatchableF = amtMatchableF;
      currentDBImage.amtAccepted = amtAccepted;
      currentDBImage.amtAcceptedF = amtAcceptedF;
      currentDBImage.amtAcceptedPrice = amtAcceptedPrice;
      currentDBImage.amtAcceptedRate = amtAcceptedRate;
      currentDBImage.amtWrittenOff = amtWrittenOff;
      currentDBImage.amtWrittenOffF = amtWrittenOffF;
      currentDBImage.qtyToMatch = qtyToMatch;
      currentDBImage.qtyMatched = qtyMatched;
      currentDBImage.qtyMatchable = qtyMatchable;
      currentDBImage.currency = currency;
      currentDBImage.changed = changed;
      currentDBImage.state = state;

      // updateTransactionImage takes this snapshot only when the provider is an
      // AtomicDBTransaction and no transactionImage exists yet, so the first image taken in a
      // transaction becomes the rollback base.
      updateTransactionImage();
   }

   //--------------------------------------------------
   // Marks the object dirty and saves it, unless the
   //   update is deferred to the transaction or held
   //   while set() applies a whole bean
   //--------------------------------------------------
   private void autoUpdate() throws Exception {
      // Returning here lets the constructors use the setters without triggering a save.
      if ( underConstruction ) {
         return;
      }

      // By the time this throws, the setter has already run preSet and assigned the field, so the
      // deleted object holds the new value in memory but nothing is written.
      if( deleted ) {
         throw new InvalidStateException("MatchDtaTotal is deleted!");
      }

      // dirty is set before the save decision so that a deferred or held save still writes an
      // UPDATE when save runs later.
      dirty = true;
      // deferUpdate is evaluated first and may register the object with the transaction as a side
      // effect, even when holdUpdate then stops the save.
      if ( !deferUpdate() && (holdUpdate == false) ) {
         save();
      }
   }

   //--------------------------------------------------------
   // Assures that the instance is saved
   //--------------------------------------------------------
   public void assureStorage() throws Exception {
      // Only an object that is neither stored nor waiting for a deferred save is written. Clearing
      // holdUpdate around the call makes the insert happen even inside set(bean); the earlier
      // value is put back afterwards.
      if ( !stored && !updateDefered ) {
         // pre keeps the caller's holdUpdate so that set(bean) still suppresses the per-field
         // saves after this forced insert.
         boolean pre = holdUpdate;
         holdUpdate = false;
         autoUpdate();
         holdUpdate = pre;
      }
   }

   //--------------------------------------------------------
   // BO METHODS
   //--------------------------------------------------------
   public void delete() throws Exception {
      if ( deleted ) {
         // it has already been deleted !
         return;
      }

      // An object never stored only gets the deleted flag below; no SQL is issued for it.
      if ( stored ) {
         ConnectionProvider provider = getConnectionProvider();

         // When delete is the object's first action in this transaction, it makes sure
         // currentDBImage exists and takes the transaction image before removing the row. Rollback
         // can then restore stored and deleted to their values before the delete.
         if ( !participatingInTransaction && provider instanceof AtomicDBTransaction ) {
            if (currentDBImage == null)
               updateDBImage();
            updateTransactionImage();
            ((AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
            updateDefered = false;
         }
         // The manager removes the row by this key. stored stays true, and commit later drops the
         // object from the persistence cache because deleted is set.
         MatchDtaTotalPK key = new MatchDtaTotalPK();
         key.setMatchSourceId(getMatchSourceId());
         key.setAB(getAB());
         key.setGroupKey(getGroupKey());
         ((MatchDtaTotalManager_Impl)MatchDtaTotalManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
      }
      // Set after the removal call, so a removal that throws leaves deleted false.
      deleted = true;
   }

   /**
    * Writes pending changes first, which also throws InvalidStateException for a deleted object,
    * then rereads the row by primary key and replaces all fields through loadData.
    */
   public void refreshData() throws Exception {
      save();
      // Cached relations are dropped because they may no longer fit the reloaded row.
      relationalCache = null;
      ResultSet rs = null;
      try {
         // loadData reads the ResultSet directly, so the manager must return it positioned on the
         // row. A FinderException from this lookup is reported as DeletedException.
         rs = ((MatchDtaTotalManager_Impl)MatchDtaTotalManager_Impl.getInstance(dbd)).getResultSet((MatchDtaTotalPK)getPrimaryKey());
         loadData(rs);
      }
      catch ( FinderException e ) {
         throw new DeletedException("Deleted by other user");
      }
      finally {
         // The ResultSet is closed in every case; a failure while closing is logged and swallowed
         // so it does not replace the outcome of the load.
         if ( rs != null ) {
            try {
               rs.close();
            }
            catch ( Exception e ) {
               Log.error(e.getMessage());
            }
         }
      }

   }

   /**
    * Computed from getCacheKey on first use and kept afterwards, so a later change of the key
    * fields does not change the hash. A key whose hash is 0 is recomputed on each call, since 0 is
    * the not-yet-computed mark.
    */
   public int hashCode(){
      if ( hashCode == 0 ) {
         try {
            // Each key part follows a "|". For example, DBId 3, matchSourceId 12, AB "A" and
            // groupKey "G" give "1348510325_3|12|A|G". DBId 31 with matchSourceId 2 gives
            // "1348510325_31|2|A|G".
            hashCode = getCacheKey().hashCode();
         }
         catch(Exception e) {
            throw new RuntimeException(e.getMessage());
         }
      }
      return hashCode;
   }

   /**
    * The text that the cache keys this object by, the same text that the manager looks it up with.
    */
   public String getCacheKey() {
      // Reads the fields directly rather than through the getters, so building the key never
      // triggers assureStorage. The fixed prefix, the DBId and the three key parts are joined as
      // shown in hashCode.
      return "1348510325_"+ dbd.getDBId() + "|" + matchSourceId + "|" +aB+ "|" +groupKey;
   }

   /**
    * Returns a new bean filled through the getters. Because the key getters call assureStorage,
    * exporting an unsaved object inserts it first.
    */
   public MatchDtaTotalDataBean getDataBean() throws Exception {
      return getDataBean(null);
   }

   public MatchDtaTotalDataBean getMatchDtaTotalDataBean() throws Exception {
      return getDataBean(null);
   }

   /**
    * Fills the given bean, or a new one when null is passed. The bean receives the same String and
    * BigDecimal instances the object holds.
    */
   private MatchDtaTotalDataBean getDataBean(MatchDtaTotalDataBean bean) throws Exception {
      if( bean == null ) {
         bean = new MatchDtaTotalDataBean();
      }
      bean.setMatchSourceId(getMatchSourceId());
      bean.setAB(getAB());
      bean.setGroupKey(getGroupKey());
      bean.setValue01(getValue01());
      bean.setValue02(getValue02());
      bean.setValue03(getValue03());
      bean.setValue04(getValue04());
      bean.setValue05(getValue05());
      bean.setValue06(getValue06());
      bean.setValue07(getValue07());
      bean.setValue08(getValue08());
      bean.setValue09(getValue09());
      bean.setValue10(getValue10());
      bean.setValue11(getValue11());
      bean.setValue12(getValue12());
      bean.setValue13(getValue13());
      bean.setValue14(getValue14());
      bean.setValue15(getValue15());
      bean.setDocumentId(getDocumentId());
      bean.setAmtToMatch(getAmtToMatch());
      bean.setAmtToMatchF(getAmtToMatchF());
      bean.setAmtMatched(getAmtMatched());
      bean.setAmtMatchedF(getAmtMatchedF());
      bean.setAmtSettled(getAmtSettled());
      bean.setAmtSettledF(getAmtSettledF());
      bean.setAmtMatchable(getAmtMatchable());
      bean.setAmtMatchableF(getAmtMatchableF());
      bean.setAmtAccepted(getAmtAccepted());
      bean.setAmtAcceptedF(getAmtAcceptedF());
      bean.setAmtAcceptedPrice(getAmtAcceptedPrice());
      bean.setAmtAcceptedRate(getAmtAcceptedRate());
      bean.setAmtWrittenOff(getAmtWrittenOff());
      bean.setAmtWrittenOffF(getAmtWrittenOffF());
      bean.setQtyToMatch(getQtyToMatch());
      bean.setQtyMatched(getQtyMatched());
      bean.setQtyMatchable(getQtyMatchable());
      bean.setCurrency(getCurrency());
      bean.setChanged(getChanged());
      bean.setState(getState());
      return bean;
   }

   /**
    * Two objects are equal when they are of the same class, with equal matchSourceId, AB and
    * groupKey, on the same DBId; value and amount fields are ignored. Getter failures, including a
    * failing insert started by assureStorage, come out as RuntimeException carrying only the
    * message.
    */
   public boolean equals( Object object ) {
      try {
         if( object == null || !(object instanceof MatchDtaTotal_Impl) ) {
            return false;
         }

         MatchDtaTotal_Impl bo = (MatchDtaTotal_Impl)object;
         if( bo.getMatchSourceId() != getMatchSourceId() ) {
            return false;
         }
         // The null branches matter only for key fields read as SQL NULL, since the setters never
         // store null.
         if( bo.getAB() == null ) {
            if( getAB() != null ) {
               return false;
            }
         }
         else if( !bo.getAB().equals(getAB()) ) {
            return false;
         }
         if( bo.getGroupKey() == null ) {
            if( getGroupKey() != null ) {
               return false;
            }
         }
         else if( !bo.getGroupKey().equals(getGroupKey()) ) {
            return false;
         }

         // now we compare that they are in the same database
         //   If they are different they are considered different
         if( bo.getClass() != this.getClass() ) {
            return false;
         }
         // Same class and key on a different DBId counts as a different object.
         if( bo.getDBId() == getDBId() ) {
            return true;
         }
      }
      catch(Exception e ){
         throw new RuntimeException(e.getMessage());
      }

      return false;
   }

   /**
    * Same as set(bean).
    */
   public void update(MatchDtaTotalDataBean bean) throws Exception {
      this.set(bean);
   }

   /**
    * Applies a whole bean as one change. preSet checks the transaction and snapshots the image
    * once, holdUpdate keeps each setter from saving, and the final autoUpdate writes all changed
    * fields in a single INSERT or UPDATE.
    */
   public void set(MatchDtaTotalDataBean bean) throws Exception {

      preSet();
      // The earlier holdUpdate is kept and restored in finally, so a failing setter does not leave
      // later single-field changes unsaved.
      boolean pre = holdUpdate; // save
      try {
         holdUpdate = true;
         // The key getters called by these setters still run assureStorage, which clears
         // holdUpdate for its own call, so an unsaved object whose save is not deferred is
         // inserted here before the bean values are applied.
         setMatchSourceId(bean.getMatchSourceId());
         setAB(bean.getAB());
         setGroupKey(bean.getGroupKey());
         setValue01(bean.getValue01());
         setValue02(bean.getValue02());
         setValue03(bean.getValue03());
         setValue04(bean.getValue04());
         setValue05(bean.getValue05());
         setValue06(bean.getValue06());
         setValue07(bean.getValue07());
         setValue08(bean.getValue08());
         setValue09(bean.getValue09());
         setValue10(bean.getValue10());
         setValue11(bean.getValue11());
         setValue12(bean.getValue12());
         setValue13(bean.getValue13());
         setValue14(bean.getValue14());
         setValue15(bean.getValue15());
         setDocumentId(bean.getDocumentId());
         setAmtToMatch(bean.getAmtToMatch());
         setAmtToMatchF(bean.getAmtToMatchF());
         setAmtMatched(bean.getAmtMatched());
         setAmtMatchedF(bean.getAmtMatchedF());
         setAmtSettled(bean.getAmtSettled());
         setAmtSettledF(bean.getAmtSettledF());
         setAmtMatchable(bean.getAmtMatchable());
         setAmtMatchableF(bean.getAmtMatchableF());
         setAmtAccepted(bean.getAmtAccepted());
         setAmtAcceptedF(bean.getAmtAcceptedF());
         setAmtAcceptedPrice(bean.getAmtAcceptedPrice());
         setAmtAcceptedRate(bean.getAmtAcceptedRate());
         setAmtWrittenOff(bean.getAmtWrittenOff());
         setAmtWrittenOffF(bean.getAmtWrittenOffF());
         setQtyToMatch(bean.getQtyToMatch());
         setQtyMatched(bean.getQtyMatched());
         setQtyMatchable(bean.getQtyMatchable());
         setCurrency(bean.getCurrency());
         setChanged(bean.getChanged());
         setState(bean.getState());
      }
      catch( Exception e ) {
         throw e;
      }
      finally {
         holdUpdate = pre; // Ensure to reset holdUpdate
      }
      // Runs even when no field changed, because preSet above already set dirty. A stored object
      // therefore gets an UPDATE with unchanged values.
      autoUpdate();

   }

   //-----------------------------------------------
   // PERSISTENCE METHODS
   //-----------------------------------------------

   //-----------------------------------------------
   // Saves the object
   //-----------------------------------------------
   public void save() throws Exception {
      // A deleted object is refused before any SQL runs.
      if( deleted ) {
         throw new InvalidStateException(-1, "MatchDtaTotal is deleted!");
      }

      // test if this object should be inserted or updated.
      if( !stored ) {
         insert();
      }
      else {
         // An unstored object is inserted whatever dirty says, while a stored one is updated only
         // when dirty. Calling save twice in a row therefore issues at most one UPDATE, since the
         // first clears dirty.
         if( dirty ) {
            update();
         }
      }
      // With the mark cleared, the next change registers a new deferred save with the transaction.
      updateDefered = false;
   }

   //-----------------------------------------------
   // updates this object into the database
   //-----------------------------------------------
   private void update() throws Exception {

      // Inside an AtomicDBTransaction the connection comes from the transaction for this object,
      // so the UPDATE becomes part of it; otherwise a connection is taken from the provider.
      // Either way it goes back through returnConnection in finally.
      ConnectionProvider provider = getConnectionProvider();
      DBMapping mapping = provider.getDBMapping();
      DBConnection dbc;
      if ( provider instanceof AtomicDBTransaction ) {
         dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
      }
      else {
         dbc = provider.getConnection();
      }
      // The WHERE values come from currentDBImage, which preSet creates before a stored object
      // becomes dirty.
      DBImage image = currentDBImage;

      // The SQL below is built only when the connection has no statement cached under this key.
      // The bind order further down must follow the column order of that SQL.
      StringBuffer key = new StringBuffer("nl.quarara.matching.db.MatchDtaTotal.save");
      try {
         PreparedStatement prep = dbc.getPreparedStatement(key.toString());
         if (prep == null) {
            // SET lists all 39 columns, key included, and WHERE compares all 39 with their earlier
            // values. The row is thus found by its full former content rather than by its key
            // alone, and a row changed elsewhere no longer matches.
            prep = dbc.getPreparedStatement(key.toString(),
               " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("MatchSourceId", provider) + " = ? , " +  pmd.getFieldName("AB", provider) + " = ? , " +  pmd.getFieldName("GroupKey", provider) + " = ? , " +  pmd.getFieldName("Value01", provider) + " = ? , " +  pmd.getFieldName("Value02", provider) + " = ? , " +  pmd.getFieldName("Value03", provider) + " = ? , " +  pmd.getFieldName("Value04", provider) + " = ? , " +  pmd.getFieldName("Value05", provider) + " = ? , " +  pmd.getFieldName("Value06", provider) + " = ? , " +  pmd.getFieldName("Value07", provider) + " = ? , " +  pmd.getFieldName("Value08", provider) + " = ? , " +  pmd.getFieldName("Value09", provider) + " = ? , " +  pmd.getFieldName("Value10", provider) + " = ? , " +  pmd.getFieldName("Value11", provider) + " = ? , " +  pmd.getFieldName("Value12", provider) + " = ? , " +  pmd.getFieldName("Value13", provider) + " = ? , " +  pmd.getFieldName("Value14", provider) + " = ? , " +  pmd.getFieldName("Value15", provider) + " = ? , " +  pmd.getFieldName("DocumentId", provider) + " = ? , " +  pmd.getFieldName("AmtToMatch", provider) + " = ? , " +  pmd.getFieldName("AmtToMatchF", provider) + " = ? , " +  pmd.getFieldName("AmtMatched", provider) + " = ? , " +  pmd.getFieldName("AmtMatchedF", provider) + " = ? , " +  pmd.getFieldName("AmtSettled", provider) + " = ? , " +  pmd.getFieldName("AmtSettledF", provider) + " = ? , " +  pmd.getFieldName("AmtMatchable", provider) + " = ? , " +  pmd.getFieldName("AmtMatchableF", provider) + " = ? , " +  pmd.getFieldName("AmtAccepted", provider) + " = ? , " +  pmd.getFieldName("AmtAcceptedF", provider) + " = ? , " +  pmd.getFieldName("AmtAcceptedPrice", provider) + " = ? , " +  pmd.getFieldName("AmtAcceptedRate", provider) + " = ? , " +  pmd.getFieldName("AmtWrittenOff", provider) + " = ? , " +  pmd.getFieldName("AmtWrittenOffF", provider) + " = ? , " +  pmd.getFieldName("QtyToMatch", provider) + " = ? , " +  pmd.getFieldName("QtyMatched", provider) + " = ? , " +  pmd.getFieldName("QtyMatchable", provider) + " = ? , " +  pmd.getFieldName("Currency", provider) + " = ? , " +  pmd.getFieldName("Changed", provider) + " = ? , " +  pmd.getFieldName("State", provider) + " = ?  WHERE " +  pmd.getFieldName("MatchSourceId", provider) + " = ?  AND  " +  pmd.getFieldName("AB", provider) + " = ?  AND  " +  pmd.getFieldName("GroupKey", provider) + " = ?  AND  " +  pmd.getFieldName("Value01", provider) + " = ?  AND  " +  pmd.getFieldName("Value02", provider) + " = ?  AND  " +  pmd.getFieldName("Value03", provider) + " = ?  AND  " +  pmd.getFieldName("Value04", provider) + " = ?  AND  " +  pmd.getFieldName("Value05", provider) + " = ?  AND  " +  pmd.getFieldName("Value06", provider) + " = ?  AND  " +  pmd.getFieldName("Value07", provider) + " = ?  AND  " +  pmd.getFieldName("Value08", provider) + " = ?  AND  " +  pmd.getFieldName("Value09", provider) + " = ?  AND  " +  pmd.getFieldName("Value10", provider) + " = ?  AND  " +  pmd.getFieldName("Value11", provider) + " = ?  AND  " +  pmd.getFieldName("Value12", provider) + " = ?  AND  " +  pmd.getFieldName("Value13", provider) + " = ?  AND  " +  pmd.getFieldName("Value14", provider) + " = ?  AND  " +  pmd.getFieldName("Value15", provider) + " = ?  AND  " +  pmd.getFieldName("DocumentId", provider) + " = ?  AND  " +  pmd.getFieldName("AmtToMatch", provider) + " = ?  AND  " +  pmd.getFieldName("AmtToMatchF", provider) + " = ?  AND  " +  pmd.getFieldName("AmtMatched", provider) + " = ?  AND  " +  pmd.getFieldName("AmtMatchedF", provider) + " = ?  AND  " +  pmd.getFieldName("AmtSettled", provider) + " = ?  AND  " +  pmd.getFieldName("AmtSettledF", provider) + " = ?  AND  " +  pmd.getFieldName("AmtMatchable", provider) + " = ?  AND  " +  pmd.getFieldName("AmtMatchableF", provider) + " = ?  AND  " +  pmd.getFieldName("AmtAccepted", provider) + " = ?  AND  " +  pmd.getFieldName("AmtAcceptedF", provider) + " = ?  AND  " +  pmd.getFieldName("AmtAcceptedPrice", provider) + " = ?  AND  " +  pmd.getFieldName("AmtAcceptedRate", provider) + " = ?  AND  " +  pmd.getFieldName("AmtWrittenOff", provider) + " = ?  AND  " +  pmd.getFieldName("AmtWrittenOffF", provider) + " = ?  AND  " +  pmd.getFieldName("QtyToMatch", provider) + " = ?  AND  " +  pmd.getFieldName("QtyMatched", provider) + " = ?  AND  " +  pmd.getFieldName("QtyMatchable", provider) + " = ?  AND  " +  pmd.getFieldName("Currency", provider) + " = ?  AND  " +  pmd.getFieldName("Changed", provider) + " = ?  AND  " +  pmd.getFieldName("State", provider) + " = ? ");
         }
         // Parameters 1 to 39 carry the new values in column order; parameters 40 to 78 carry the
         // old values from image in the same order.
         int parmIndex = 1;
         prep.setObject(parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, aB, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, groupKey, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value01, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value02, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value03, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value04, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value05, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value06, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value07, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value08, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value09, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value10, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value11, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value12, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value13, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value14, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, value15, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, documentId, mapping.getJDBCTypeFor("String"));
         // Decimals are bound with scale 5, the fourth setObject argument.
         prep.setObject(parmIndex++, amtToMatch, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtToMatchF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtMatchedF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtSettled, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtSettledF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtMatchable, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtMatchableF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtAccepted, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtAcceptedF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtAcceptedPrice, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtAcceptedRate, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtWrittenOff, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, amtWrittenOffF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, qtyToMatch, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, qtyMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, qtyMatchable, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, currency, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, new Boolean(changed), mapping.getJDBCTypeFor("boolean"));
         prep.setObject(parmIndex++, new Integer(state), mapping.getJDBCTypeFor("int"));

         // From here the old values are bound. A changed key is written this way: WHERE finds the
         // row by its old key and SET gives it the new one.
         prep.setObject(parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, image.ab, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.groupKey, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value01, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value02, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value03, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value04, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value05, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value06, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value07, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value08, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value09, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value10, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value11, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value12, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value13, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value14, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.value15, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.documentId, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.amtToMatch, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtToMatchF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtMatchedF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtSettled, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtSettledF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtMatchable, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtMatchableF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtAccepted, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtAcceptedF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtAcceptedPrice, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtAcceptedRate, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtWrittenOff, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.amtWrittenOffF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.qtyToMatch, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.qtyMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.qtyMatchable, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(parmIndex++, image.currency, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, new Boolean(image.changed), mapping.getJDBCTypeFor("boolean"));
         prep.setObject(parmIndex++, new Integer(image.state), mapping.getJDBCTypeFor("int"));

         int n = prep.executeUpdate();

         // Zero rows means the row no longer holds the values in image. rollback(true) resets the
         // fields and currentDBImage to the transaction image when one exists, and UpdateException
         // is then thrown. With no transactionImage, rollback only clears the relational cache and
         // updateDefered, and the fields keep their new values.
         if( n == 0 ) {
            rollback(true);
            // data has changed
            throw new UpdateException("MatchDtaTotal modified by other user!", this);
         }
         // On success the new values become the image, so the next update compares against them.
         updateDBImage();
         dirty  = false;
         stored = true;

         // if storage was ok and object not yet registered in transaction manager, then add it
         if ( provider instanceof AtomicDBTransaction ) {
            // Registers the object as a listener after its first successful write in the
            // transaction; the flag prevents a second registration for later writes.
            if ( !participatingInTransaction ) {
               ((AtomicDBTransaction)provider).addListener(this);
               participatingInTransaction = true;
            }
         }
      }
      catch( Exception e ) {
         // A JSQLException is rethrown without logging; any other exception is logged with its
         // message first.
         if ( !(e instanceof JSQLException) ) {
            Log.error(e.getMessage());
         }
         throw e;
      }
      finally {
         provider.returnConnection(dbc);
      }
   }

   //-----------------------------------------------
   // inserts this object into the database
   //-----------------------------------------------
   private void insert() throws Exception {

      // Writes all 39 columns as a new row. No row-count check is made; a failure shows only as an
      // exception from executeUpdate.
      ConnectionProvider provider = getConnectionProvider();
      DBMapping mapping = provider.getDBMapping();

      // This runs before stored becomes true. When it is the object's first write in a
      // transaction, the transaction image records stored as false, so a rollback returns the
      // object to unstored and removes it from the cache.
      updateDBImage();
      DBConnection dbc;
      if ( provider instanceof AtomicDBTransaction ) {
         dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
      }
      else {
         dbc = provider.getConnection();
      }
      // Both catch blocks set stored back to false, so after insert returns it is true only when
      // executeUpdate succeeded.
      stored = true; // We assume that the insert will be ok
      try {
         // Same statement caching as update, under its own key.
         PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchDtaTotal.insert");

         if( prep==null ) {
            prep = dbc.getPreparedStatement("nl.quarara.matching.db.MatchDtaTotal.insert",
                              "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("MatchSourceId", provider) +  ", " + pmd.getFieldName("AB", provider) +  ", " + pmd.getFieldName("GroupKey", provider) +  ", " + pmd.getFieldName("Value01", provider) +  ", " + pmd.getFieldName("Value02", provider) +  ", " + pmd.getFieldName("Value03", provider) +  ", " + pmd.getFieldName("Value04", provider) +  ", " + pmd.getFieldName("Value05", provider) +  ", " + pmd.getFieldName("Value06", provider) +  ", " + pmd.getFieldName("Value07", provider) +  ", " + pmd.getFieldName("Value08", provider) +  ", " + pmd.getFieldName("Value09", provider) +  ", " + pmd.getFieldName("Value10", provider) +  ", " + pmd.getFieldName("Value11", provider) +  ", " + pmd.getFieldName("Value12", provider) +  ", " + pmd.getFieldName("Value13", provider) +  ", " + pmd.getFieldName("Value14", provider) +  ", " + pmd.getFieldName("Value15", provider) +  ", " + pmd.getFieldName("DocumentId", provider) +  ", " + pmd.getFieldName("AmtToMatch", provider) +  ", " + pmd.getFieldName("AmtToMatchF", provider) +  ", " + pmd.getFieldName("AmtMatched", provider) +  ", " + pmd.getFieldName("AmtMatchedF", provider) +  ", " + pmd.getFieldName("AmtSettled", provider) +  ", " + pmd.getFieldName("AmtSettledF", provider) +  ", " + pmd.getFieldName("AmtMatchable", provider) +  ", " + pmd.getFieldName("AmtMatchableF", provider) +  ", " + pmd.getFieldName("AmtAccepted", provider) +  ", " + pmd.getFieldName("AmtAcceptedF", provider) +  ", " + pmd.getFieldName("AmtAcceptedPrice", provider) +  ", " + pmd.getFieldName("AmtAcceptedRate", provider) +  ", " + pmd.getFieldName("AmtWrittenOff", provider) +  ", " + pmd.getFieldName("AmtWrittenOffF", provider) +  ", " + pmd.getFieldName("QtyToMatch", provider) +  ", " + pmd.getFieldName("QtyMatched", provider) +  ", " + pmd.getFieldName("QtyMatchable", provider) +  ", " + pmd.getFieldName("Currency", provider) +  ", " + pmd.getFieldName("Changed", provider) +  ", " + pmd.getFieldName("State", provider) + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
         }
         // Parameter numbers are fixed and follow the column order of the INSERT text above.
         prep.setObject(1, new Integer(matchSourceId), mapping.getJDBCTypeFor("int"));
         prep.setObject(2, aB, mapping.getJDBCTypeFor("String"));
         prep.setObject(3, groupKey, mapping.getJDBCTypeFor("String"));
         prep.setObject(4, value01, mapping.getJDBCTypeFor("String"));
         prep.setObject(5, value02, mapping.getJDBCTypeFor("String"));
         prep.setObject(6, value03, mapping.getJDBCTypeFor("String"));
         prep.setObject(7, value04, mapping.getJDBCTypeFor("String"));
         prep.setObject(8, value05, mapping.getJDBCTypeFor("String"));
         prep.setObject(9, value06, mapping.getJDBCTypeFor("String"));
         prep.setObject(10, value07, mapping.getJDBCTypeFor("String"));
         prep.setObject(11, value08, mapping.getJDBCTypeFor("String"));
         prep.setObject(12, value09, mapping.getJDBCTypeFor("String"));
         prep.setObject(13, value10, mapping.getJDBCTypeFor("String"));
         prep.setObject(14, value11, mapping.getJDBCTypeFor("String"));
         prep.setObject(15, value12, mapping.getJDBCTypeFor("String"));
         prep.setObject(16, value13, mapping.getJDBCTypeFor("String"));
         prep.setObject(17, value14, mapping.getJDBCTypeFor("String"));
         prep.setObject(18, value15, mapping.getJDBCTypeFor("String"));
         prep.setObject(19, documentId, mapping.getJDBCTypeFor("String"));
         prep.setObject(20, amtToMatch, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(21, amtToMatchF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(22, amtMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(23, amtMatchedF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(24, amtSettled, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(25, amtSettledF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(26, amtMatchable, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(27, amtMatchableF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(28, amtAccepted, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(29, amtAcceptedF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(30, amtAcceptedPrice, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(31, amtAcceptedRate, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(32, amtWrittenOff, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(33, amtWrittenOffF, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(34, qtyToMatch, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(35, qtyMatched, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(36, qtyMatchable, mapping.getJDBCTypeFor("BigDecimal"), 5);
         prep.setObject(37, currency, mapping.getJDBCTypeFor("String"));
         prep.setObject(38, new Boolean(changed), mapping.getJDBCTypeFor("boolean"));
         prep.setObject(39, new Integer(state), mapping.getJDBCTypeFor("int"));

         prep.executeUpdate();

         // Refreshes currentDBImage after the write; nothing changes the fields between this and
         // the copy taken before the insert, so the values are the same.
         updateDBImage();
         dirty = false;

         // Here we cache the object
         DBPersistenceManager.cache(this);

         // Same one-time listener registration as in update.
         if ( provider instanceof AtomicDBTransaction ) {
            if ( !participatingInTransaction ) {
               ((AtomicDBTransaction)provider).addListener(this);
               participatingInTransaction = true;
            }
         }
      }
      catch( CreateException e ) {
         // CreateException is rethrown without logging, unlike the other failures below.
         stored = false;
         throw e;
      }
      catch( Exception e ) {
         stored = false;
         Log.error(e.getMessage());
         throw e;
      }
      finally {
         provider.returnConnection(dbc);
      }
   }

   //-----------------------------------------------
   // Called before a set method is processed
   //-----------------------------------------------
   public void preSet() throws Exception {
      // Runs before every field assignment except during construction. It throws when the provider
      // is an AtomicDBTransaction that is not active, takes the database image of a stored object
      // that has none yet, and sets dirty so a later explicit save writes the change even when
      // autoUpdate held or deferred it.
      if( underConstruction ) {
         return;
      }
      validateProvider();
      // Only a stored object needs the image here; an unstored one will be inserted, and insert
      // takes its own image.
      if( currentDBImage == null && stored == true ) {
         // setup the current db image fields
         updateDBImage();
      }
      // to make sure that we update when autoupdate is off
      dirty = true;
   }

   // Private method that checks that we are in a valid transaction state
   //-----------------------------------------------------------------------------
   private void validateProvider() throws Exception {
      // A provider that is not an AtomicDBTransaction always passes; a transaction must be active
      // before any field is changed.
      ConnectionProvider provider = getConnectionProvider();
      if ( provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive() ) {
         throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
      }
   }

   //-----------------------------------------------------------
   // If we are using Transactions and a transaction is pending
   //   we update a rollbackImage
   //-----------------------------------------------------------
   protected void updateTransactionImage() throws Exception {
      // Non-forced variant used by updateDBImage and delete: once a transactionImage exists, only
      // commit, through the forced call, changes it.
      updateTransactionImage(false);
   }
   /**
    * Copies currentDBImage, which must not be null, into transactionImage.dbImage along with
    * stored and deleted. Nothing happens unless the provider is an AtomicDBTransaction, and an
    * existing image is overwritten only when forse is true, which commit uses to make the
    * committed state the new rollback base.
    */
   protected void updateTransactionImage(boolean forse) throws Exception {
      ConnectionProvider provider = getConnectionProvider();
      if( (transactionImage == null || forse) && provider instanceof AtomicDBTransaction ) {
         // On forced refreshes the existing holder objects are reused and only their fields
         // change.
         if( transactionImage == null ) {
            transactionImage = new TransactionImage();
         }
         if( transactionImage.dbImage == null ) {
            transactionImage.dbImage = new DBImage();
         }
         transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
         transactionImage.dbImage.ab = currentDBImage.ab;
         transactionImage.dbImage.groupKey = currentDBImage.groupKey;
         transactionImage.dbImage.value01 = currentDBImage.value01;
         transactionImage.dbImage.value02 = currentDBImage.value02;
         transactionImage.dbImage.value03 = currentDBImage.value03;
         transactionImage.dbImage.value04 = currentDBImage.value04;
         transactionImage.dbImage.value05 = currentDBImage.value05;
         transactionImage.dbImage.value06 = currentDBImage.value06;
         transactionImage.dbImage.value07 = currentDBImage.value07;
         transactionImage.dbImage.value08 = currentDBImage.value08;
         transactionImage.dbImage.value09 = currentDBImage.value09;
         transactionImage.dbImage.value10 = currentDBImage.value10;
         transactionImage.dbImage.value11 = currentDBImage.value11;
         transactionImage.dbImage.value12 = currentDBImage.value12;
         transactionImage.dbImage.value13 = currentDBImage.value13;
         transactionImage.dbImage.value14 = currentDBImage.value14;
         transactionImage.dbImage.value15 = currentDBImage.value15;
         transactionImage.dbImage.documentId = currentDBImage.documentId;
         transactionImage.dbImage.amtToMatch = currentDBImage.amtToMatch;
         transactionImage.dbImage.amtToMatchF = currentDBImage.amtToMatchF;
         transactionImage.dbImage.amtMatched = currentDBImage.amtMatched;
         transactionImage.dbImage.amtMatchedF = currentDBImage.amtMatchedF;
         transactionImage.dbImage.amtSettled = currentDBImage.amtSettled;
         transactionImage.dbImage.amtSettledF = currentDBImage.amtSettledF;
         transactionImage.dbImage.amtMatchable = currentDBImage.amtMatchable;
         transactionImage.dbImage.amtMatchableF = currentDBImage.amtMatchableF;
         transactionImage.dbImage.amtAccepted = currentDBImage.amtAccepted;
         transactionImage.dbImage.amtAcceptedF = currentDBImage.amtAcceptedF;
         transactionImage.dbImage.amtAcceptedPrice = currentDBImage.amtAcceptedPrice;
         transactionImage.dbImage.amtAcceptedRate = currentDBImage.amtAcceptedRate;
         transactionImage.dbImage.amtWrittenOff = currentDBImage.amtWrittenOff;
         transactionImage.dbImage.amtWrittenOffF = currentDBImage.amtWrittenOffF;
         transactionImage.dbImage.qtyToMatch = currentDBImage.qtyToMatch;
         transactionImage.dbImage.qtyMatched = currentDBImage.qtyMatched;
         transactionImage.dbImage.qtyMatchable = currentDBImage.qtyMatchable;
         transactionImage.dbImage.currency = currentDBImage.currency;
         transactionImage.dbImage.changed = currentDBImage.changed;
         transactionImage.dbImage.state = currentDBImage.state;
         transactionImage.stored = stored;
         transactionImage.deleted = deleted;
      }
   }

   //-----------------------------------------------------------
   // Called when a pending transaction is rolled back
   //-----------------------------------------------------------
   public void rollback(boolean includeBOFields) throws Exception {
      // Called by the transaction on rollback, and by update with true when the optimistic WHERE
      // matched no row.
      if( relationalCache != null ) {
         relationalCache.clear();
      }
      // Clears the deferred-save mark so the next change registers the object again.
      updateDefered = false;
      // if no transaction do nothing
      if( transactionImage == null ) {
         return;
      }
      // Reset the currentDBImage
      currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
      currentDBImage.ab = transactionImage.dbImage.ab;
      currentDBImage.groupKey = transactionImage.dbImage.groupKey;
      currentDBImage.value01 = transactionImage.dbImage.value01;
      currentDBImage.value02 = transactionImage.dbImage.value02;
      currentDBImage.value03 = transactionImage.dbImage.value03;
      currentDBImage.value04 = transactionImage.dbImage.value04;
      currentDBImage.value05 = transactionImage.dbImage.value05;
      currentDBImage.value06 = transactionImage.dbImage.value06;
      currentDBImage.value07 = transactionImage.dbImage.value07;
      currentDBImage.value08 = transactionImage.dbImage.value08;
      currentDBImage.value09 = transactionImage.dbImage.value09;
      currentDBImage.value10 = transactionImage.dbImage.value10;
      currentDBImage.value11 = transactionImage.dbImage.value11;
      currentDBImage.value12 = transactionImage.dbImage.value12;
      currentDBImage.value13 = transactionImage.dbImage.value13;
      currentDBImage.value14 = transactionImage.dbImage.value14;
      currentDBImage.value15 = transactionImage.dbImage.value15;
      currentDBImage.documentId = transactionImage.dbImage.documentId;
      currentDBImage.amtToMatch = transactionImage.dbImage.amtToMatch;
      currentDBImage.amtToMatchF = transactionImage.dbImage.amtToMatchF;
      currentDBImage.amtMatched = transactionImage.dbImage.amtMatched;
      currentDBImage.amtMatchedF = transactionImage.dbImage.amtMatchedF;
      currentDBImage.amtSettled = transactionImage.dbImage.amtSettled;
      currentDBImage.amtSettledF = transactionImage.dbImage.amtSettledF;
      currentDBImage.amtMatchable = transactionImage.dbImage.amtMatchable;
      currentDBImage.amtMatchableF = transactionImage.dbImage.amtMatchableF;
      currentDBImage.amtAccepted = transactionImage.dbImage.amtAccepted;
      currentDBImage.amtAcceptedF = transactionImage.dbImage.amtAcceptedF;
      currentDBImage.amtAcceptedPrice = transactionImage.dbImage.amtAcceptedPrice;
      currentDBImage.amtAcceptedRate = transactionImage.dbImage.amtAcceptedRate;
      currentDBImage.amtWrittenOff = transactionImage.dbImage.amtWrittenOff;
      currentDBImage.amtWrittenOffF = transactionImage.dbImage.amtWrittenOffF;
      currentDBImage.qtyToMatch = transactionImage.dbImage.qtyToMatch;
      currentDBImage.qtyMatched = transactionImage.dbImage.qtyMatched;
      currentDBImage.qtyMatchable = transactionImage.dbImage.qtyMatchable;
      currentDBImage.currency = transactionImage.dbImage.currency;
      currentDBImage.changed = transactionImage.dbImage.changed;
      currentDBImage.state = transactionImage.dbImage.state;

      // With false, only currentDBImage is reset and the fields keep their unsaved values, so a
      // retry compares against the committed row. With true, as update passes it, the fields also
      // return to the committed values.
      if( includeBOFields ) {
         matchSourceId = transactionImage.dbImage.matchSourceId;
         aB = transactionImage.dbImage.ab;
         groupKey = transactionImage.dbImage.groupKey;
         value01 = transactionImage.dbImage.value01;
         value02 = transactionImage.dbImage.value02;
         value03 = transactionImage.dbImage.value03;
         value04 = transactionImage.dbImage.value04;
         value05 = transactionImage.dbImage.value05;
         value06 = transactionImage.dbImage.value06;
         value07 = transactionImage.dbImage.value07;
         value08 = transactionImage.dbImage.value08;
         value09 = transactionImage.dbImage.value09;
         value10 = transactionImage.dbImage.value10;
         value11 = transactionImage.dbImage.value11;
         value12 = transactionImage.dbImage.value12;
         value13 = transactionImage.dbImage.value13;
         value14 = transactionImage.dbImage.value14;
         value15 = transactionImage.dbImage.value15;
         documentId = transactionImage.dbImage.documentId;
         amtToMatch = transactionImage.dbImage.amtToMatch;
         amtToMatchF = transactionImage.dbImage.amtToMatchF;
         amtMatched = transactionImage.dbImage.amtMatched;
         amtMatchedF = transactionImage.dbImage.amtMatchedF;
         amtSettled = transactionImage.dbImage.amtSettled;
         amtSettledF = transactionImage.dbImage.amtSettledF;
         amtMatchable = transactionImage.dbImage.amtMatchable;
         amtMatchableF = transactionImage.dbImage.amtMatchableF;
         amtAccepted = transactionImage.dbImage.amtAccepted;
         amtAcceptedF = transactionImage.dbImage.amtAcceptedF;
         amtAcceptedPrice = transactionImage.dbImage.amtAcceptedPrice;
         amtAcceptedRate = transactionImage.dbImage.amtAcceptedRate;
         amtWrittenOff = transactionImage.dbImage.amtWrittenOff;
         amtWrittenOffF = transactionImage.dbImage.amtWrittenOffF;
         qtyToMatch = transactionImage.dbImage.qtyToMatch;
         qtyMatched = transactionImage.dbImage.qtyMatched;
         qtyMatchable = transactionImage.dbImage.qtyMatchable;
         currency = transactionImage.dbImage.currency;
         changed = transactionImage.dbImage.changed;
         state = transactionImage.dbImage.state;

      }
      // stored and deleted come back as well. For example, an object inserted and then rolled back
      // in its first transaction returns to stored false and is removed from the cache below.
      stored = transactionImage.stored;
      deleted = transactionImage.deleted;
      // Cleared so the next write adds the object as a listener of the next transaction.
      participatingInTransaction = false;

      //if it is the first transaction and it has been rollbacked we want to delete the
      //    object from the cache
      //------------------------------------------------------------------------------
      if( !stored ) {
         DBPersistenceManager.removeFromCache(this);
      }
   }

   //-----------------------------------------------------------
   // Called when a pending transaction is committed
   //-----------------------------------------------------------
   public void commit() throws Exception {
      // A committed delete drops the object from the persistence cache. Otherwise the forced
      // refresh makes the current database image the rollback base for the next transaction.
      if( deleted ) {
         DBPersistenceManager.removeFromCache(this);
      }
      else {
         updateTransactionImage(true);
      }
      participatingInTransaction = false;
      // Both transaction marks are cleared so the next change registers the object again.
      updateDefered              = false;
   }

   //---------------------------------
   // Return persistcemetadata class
   //---------------------------------
   public PersistenceMetaData getPersistenceMetaData() {
      return pmd;
   }

   public boolean isDeleted(){
      return deleted;
   }

   //--------------------------------------
   // Return the DBId the BO resides on
   //--------------------------------------
   public int getDBId() {
      // equals compares this id to tell objects on different databases apart, and getCacheKey
      // includes it.
      return dbd.getDBId();
   }

   // get the dbdata
   public DBData getDBData(){
      return dbd;
   }

   /**
    * Returns true when the save should wait for the transaction. With deferral off in DBConfig it
    * always returns false. Otherwise the first call inside an AtomicDBTransaction registers the
    * object through setDeferedForUpdate and sets updateDefered, and later calls just return the
    * flag. Outside a transaction it returns false, so the save happens at once.
    */
   protected boolean deferUpdate() throws Exception {
      if ( !deferUpdates ) {
         // if not set to defer return false
         return false;
      }
      if ( !updateDefered ) {
         // first time defered?
         ConnectionProvider provider = getConnectionProvider();
         if ( provider instanceof AtomicDBTransaction ) {
            ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
            updateDefered = true;
         }
      }
      return updateDefered;
   }

   /**
    * Reports whether the relation name has an entry, even one holding null or deleted objects that
    * getCachedRelationObject would filter out.
    */
   protected boolean isCachedRelation(String relation) {
      return relationalCache == null ? false : relationalCache.containsKey(relation);
   }

   /**
    * Returns its argument in every case, so a caller can wrap a lookup in it. With relation
    * caching off, the object is passed through uncached.
    */
   public Object addCachedRelationObject(String relation, Object object) {
      if ( !cacheRelations ) {
         // if not set to cache return object
         return object;
      }
      // The map is created on the first store, so an object that never caches a relation carries
      // none.
      if ( relationalCache == null ) {
         relationalCache = new HashMap();
      }
      if ( object instanceof ArrayListImpl ) {
         // fixate it so we do not cache copies
         ((ArrayListImpl) object).fixate();
      }
      relationalCache.put(relation, object);
      return object;
   }

   /**
    * Returns null for an unknown relation and for a cached object that has since been deleted. For
    * a cached ArrayListImpl it returns the list from getBaseCopy with deleted elements removed, as
    * a plain ArrayList and not the cached instance. Every element of such a list must be a
    * BusinessObject_Impl, as each is cast to it.
    */
   protected Object getCachedRelationObject(String relation) {
      if (relationalCache == null ){
         return null;
      }
      Object o = relationalCache.get(relation);
      if (o instanceof BusinessObject_Impl ){
         return ((BusinessObject_Impl) o).isDeleted()? null : o;
      }
      if (o instanceof ArrayListImpl ){
         ArrayListImpl temp = (ArrayListImpl) o;
         ArrayList tempBase = temp.getBaseCopy();
         // x-- after a removal keeps the index on the element that moved into the gap. For [a, b,
         // c] with b deleted, removing at 1 sets x to 0, the loop raises it to 1, and c is checked
         // next.
         for(int x = 0; x < tempBase.size(); x++) {
            BusinessObject_Impl element = (BusinessObject_Impl) tempBase.get(x);
            if (element.isDeleted()){
               // remove from list
               tempBase.remove(x--);
            }
         }
         return tempBase;
      }
      return o;
   }

   /**
    * Forgets one relation, so isCachedRelation then reports false for it; nothing happens if the
    * cache was never created.
    */
   public void clearCachedRelation(String relation) {
      if ( relationalCache != null ) {
         relationalCache.remove(relation);
      }
   }


   //----------------------
   // Private inner classes
   //----------------------
   // struct like class to hold update image. Only basic fields and foreign keys.
   //   Transient fields will not be harmed
   private final static class DBImage implements java.io.Serializable {
      /**
       * Holds one value per column, in the same order as the SQL binds. The copy blocks in
       * updateDBImage, updateTransactionImage and rollback each name every field; a field left out
       * there would keep a stale value and spoil the optimistic WHERE or the restored state.
       */
      private int matchSourceId;
      private String ab;
      private String groupKey;
      private String value01;
      private String value02;
      private String value03;
      private String value04;
      private String value05;
      private String value06;
      private String value07;
      private String value08;
      private String value09;
      private String value10;
      private String value11;
      private String value12;
      private String value13;
      private String value14;
      private String value15;
      private String documentId;
      private BigDecimal amtToMatch;
      private BigDecimal amtToMatchF;
      private BigDecimal amtMatched;
      private BigDecimal amtMatchedF;
      private BigDecimal amtSettled;
      private BigDecimal amtSettledF;
      private BigDecimal amtMatchable;
      private BigDecimal amtMatchableF;
      private BigDecimal amtAccepted;
      private BigDecimal amtAcceptedF;
      private BigDecimal amtAcceptedPrice;
      private BigDecimal amtAcceptedRate;
      private BigDecimal amtWrittenOff;
      private BigDecimal amtWrittenOffF;
      private BigDecimal qtyToMatch;
      private BigDecimal qtyMatched;
      private BigDecimal qtyMatchable;
      private String currency;
      private boolean changed;
      private int state;
   }

   // struct updated whenever a set method is called and a transaction is present
   private final static class TransactionImage implements java.io.Serializable {
      /**
       * The column values of the rollback base, filled from currentDBImage and never directly from
       * the live fields.
       */
      private DBImage dbImage;
      boolean      stored;   // is instance storedn? Used to decide if insert or update should be performed
      boolean      deleted;
   }

}
