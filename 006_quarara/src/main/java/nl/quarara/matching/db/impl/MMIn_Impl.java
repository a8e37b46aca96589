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
import nl.quarara.matching.db.MMIn;
import nl.quarara.matching.db.MMInDataBean;
import nl.quarara.matching.db.MMInPK;

import org.w3c.dom.DOMImplementation;

/**
 * MMIn BusinessObject_Impl implementation.<BR/>
 * The MMIn business object supports autoUpdate: every changed field is
 * written to the persistent store, unless updates are deferred or held.
 */
public class MMIn_Impl
   implements MMIn, BusinessObject_Impl, DBTransactionListener {

   // Application name used to find the default DBData
   private static final String APPLICATION = "mm";

   // Used to access attributes relativily fast thru the reflection model
   private static final PersistenceMetaData pmd = PersistenceMetaDataMMIn.getInstance();
   private static final AttributeAccessor generalAccessor = new AttributeAccessor();
   protected static final boolean verbose = Log.debug();
   protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

   // This class must update the persistent store when a BusinessObjects field is changed.
   protected static final boolean autoUpdate = true;

   // These booleans define characteristics of this BusinessObject
   protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
   protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
   /**
    * updateDefered is true while the owning transaction holds this object for a later write. It
    * stops the object being registered twice, and makes assureStorage skip the immediate insert.
    */
   protected boolean updateDefered;

   // When holdUpdate is true, this BusinessObject is not automatically updating the persistent store.
   protected boolean holdUpdate,
                     dirty,
                     stored,
                     deleted,
                     underConstruction,
                     participatingInTransaction;

   // Caches
   protected int hashCode;
   /**
    * The relation cache is transient and is rebuilt on demand. It is cleared on refresh and
    * rollback.
    */
   protected transient HashMap relationalCache;

   /**
    * This holds a snapshot taken at the start of a transaction, used only by rollback.
    * currentdbImage tracks the last known store state.
    */
   private TransactionImage transactionImage;// This is where we store the current db image + the status of stored and deleted
   private DBImage currentdbImage;// This is where we store the current db image

   // Identifies where and how to store the data of this BusinessObject
   protected DBData dbd;

   // The data itself
   protected int  matchSourceId;
   protected String legacyKey;
   protected int  seqNr;
   protected String value01;
   protected String value02;
   protected String value03;
   protected String value04;
   protected String value05;
   protected String value06;
   protected String value07;
   protected String value08;
   protected String value09;
   protected String value10;
   protected String value11;
   protected String value12;
   protected String value13;
   protected String value14;
   protected String value15;
   protected String value16;
   protected String value17;
   protected String value18;
   protected String value19;
   protected String value20;
   protected String value21;
   protected String value22;
   protected String value23;
   protected String value24;
   protected String value25;
   protected String value26;
   protected String value27;
   protected String value28;
   protected String value29;
   protected String value30;
   protected String extendedValues;
   protected String documentId;
   protected String currency;
   protected BigDecimal amtToMatch;
   protected BigDecimal amtToMatchF;
   protected BigDecimal price;
   protected BigDecimal quantity;
   protected BigDecimal rate;

   /**
    * The default store is the one configured for the "mm" application.
    */
   protected MMIn_Impl()
      throws Exception {
      this(DBData.getDefaultDBData(APPLICATION));
   }

   /**
    * <I>(Internally used)</I>Creates a new MMIn with default values for the given DBData.
    */
   protected MMIn_Impl(DBData _dbd)
      throws Exception {
      dbd = _dbd;
      initializeTheImplementationClass();
   }

   /**
    * Only the key is set. The remaining fields keep their defaults, and nothing is written until a
    * later change or key access.
    */
   protected MMIn_Impl(DBData _dbd,
                        int _matchSourceId,
                        String _legacyKey,
                        int _seqNr)
      throws Exception {
      dbd = _dbd;
      initializeTheImplementationClass();
      try {
         underConstruction = true;
         setMatchSourceId(_matchSourceId);
         setLegacyKey(_legacyKey);
         setSeqNr(_seqNr);
      } finally {
         underConstruction = false;
      }
   }

   /**
    * <I>(Internally used)</I>Creates a new MMIn filled from the given bean.<BR>
    * The bean must be exactly of class MMInDataBean.
    */
   protected MMIn_Impl(DBData _dbd,
                        MMInDataBean bean)
      throws Exception {
      dbd = _dbd;
      // Check for correct bean
      if ( !bean.getClass().getName().equals( "nl.quarara.matching.db.MMInDataBean" )) {
         throw new IllegalArgumentException( "JSQL: Tried to instantiate MMIn with " +
                                             bean.getClass().getName() +
                                             "!! Use nl.quarara.matching.db.MMInDataBean instead !" );
      }
      initializeTheImplementationClass();
      try {
         // The flag is cleared in finally so a failing setter does not leave the object
         // permanently unable to save.
         underConstruction = true;
         setMatchSourceId(bean.getMatchSourceId());
         setLegacyKey(bean.getLegacyKey());
         setSeqNr(bean.getSeqNr());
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
         setValue16(bean.getValue16());
         setValue17(bean.getValue17());
         setValue18(bean.getValue18());
         setValue19(bean.getValue19());
         setValue20(bean.getValue20());
         setValue21(bean.getValue21());
         setValue22(bean.getValue22());
         setValue23(bean.getValue23());
         setValue24(bean.getValue24());
         setValue25(bean.getValue25());
         setValue26(bean.getValue26());
         setValue27(bean.getValue27());
         setValue28(bean.getValue28());
         setValue29(bean.getValue29());
         setValue30(bean.getValue30());
         setExtendedValues(bean.getExtendedValues());
         setDocumentId(bean.getDocumentId());
         setCurrency(bean.getCurrency());
         setAmtToMatch(bean.getAmtToMatch());
         setAmtToMatchF(bean.getAmtToMatchF());
         setPrice(bean.getPrice());
         setQuantity(bean.getQuantity());
         setRate(bean.getRate());
      } finally {
         underConstruction = false;
      }
   }

   /**
    * Just used to load the data if already in the persistent Store!<BR>
    */
   public MMIn_Impl(DBData _dbd,
                     ResultSet rs)
      throws Exception {
      dbd = _dbd;
      loadData(rs);
      // stored is set only after a successful load. An object built from a result set is treated
      // as existing and is updated, not inserted.
      stored = true;
   }

   /**
    * Implementation for internal use: loads the data from the given result set.
    */
   public void loadData(ResultSet rs)
      throws Exception {
      // All fields return to their defaults before the columns are read, so every field is
      // overwritten.
      initializeTheImplementationClass();
      ConnectionProvider provider = getConnectionProvider();
      this.matchSourceId    = rs.getInt(    pmd.getFieldName(   "MatchSourceId", provider ));
      this.legacyKey        = rs.getString( pmd.getFieldName(       "LegacyKey", provider ));
      this.seqNr           = rs.getInt(    pmd.getFieldName(          "SeqNr", provider ));
      this.value01          = rs.getString( pmd.getFieldName(         "Value01", provider ));
      this.value02          = rs.getString( pmd.getFieldName(         "Value02", provider ));
      this.value03          = rs.getString( pmd.getFieldName(         "Value03", provider ));
      this.value04          = rs.getString( pmd.getFieldName(         "Value04", provider ));
      this.value05          = rs.getString( pmd.getFieldName(         "Value05", provider ));
      this.value06          = rs.getString( pmd.getFieldName(         "Value06", provider ));
      this.value07          = rs.getString( pmd.getFieldName(         "Value07", provider ));
      this.value08          = rs.getString( pmd.getFieldName(         "Value08", provider ));
      this.value09          = rs.getString( pmd.getFieldName(         "Value09", provider ));
      this.value10          = rs.getString( pmd.getFieldName(         "Value10", provider ));
      this.value11          = rs.getString( pmd.getFieldName(         "Value11", provider ));
      this.value12          = rs.getString( pmd.getFieldName(         "Value12", provider ));
      this.value13          = rs.getString( pmd.getFieldName(         "Value13", provider ));
      this.value14          = rs.getString( pmd.getFieldName(         "Value14", provider ));
      this.value15          = rs.getString( pmd.getFieldName(         "Value15", provider ));
      this.value16          = rs.getString( pmd.getFieldName(         "Value16", provider ));
      this.value17          = rs.getString( pmd.getFieldName(         "Value17", provider ));
      this.value18          = rs.getString( pmd.getFieldName(         "Value18", provider ));
      this.value19          = rs.getString( pmd.getFieldName(         "Value19", provider ));
      this.value20          = rs.getString( pmd.getFieldName(         "Value20", provider ));
      this.value21          = rs.getString( pmd.getFieldName(         "Value21", provider ));
      this.value22          = rs.getString( pmd.getFieldName(         "Value22", provider ));
      this.value23          = rs.getString( pmd.getFieldName(         "Value23", provider ));
      this.value24          = rs.getString( pmd.getFieldName(         "Value24", provider ));
      this.value25          = rs.getString( pmd.getFieldName(         "Value25", provider ));
      this.value26          = rs.getString( pmd.getFieldName(         "Value26", provider ));
      this.value27          = rs.getString( pmd.getFieldName(         "Value27", provider ));
      this.value28          = rs.getString( pmd.getFieldName(         "Value28", provider ));
      this.value29          = rs.getString( pmd.getFieldName(         "Value29", provider ));
      this.value30          = rs.getString( pmd.getFieldName(         "Value30", provider ));
      this.extendedValues   = rs.getString( pmd.getFieldName(  "ExtendedValues", provider ));
      this.documentId       = rs.getString( pmd.getFieldName(      "DocumentId", provider ));
      this.currency         = rs.getString( pmd.getFieldName(        "Currency", provider ));
      this.amtToMatch       = rs.getBigDecimal( pmd.getFieldName(    "AmtToMatch", provider ));
      this.amtToMatchF      = rs.getBigDecimal( pmd.getFieldName(   "AmtToMatchF", provider ));
      this.price            = rs.getBigDecimal( pmd.getFieldName(         "Price", provider ));
      this.quantity         = rs.getBigDecimal( pmd.getFieldName(      "Quantity", provider ));
      this.rate             = rs.getBigDecimal( pmd.getFieldName(          "Rate", provider ));
      // The image is dropped so the next preSet snapshots the freshly loaded values. The following
      // UPDATE's WHERE clause then matches the reloaded row.
      currentdbImage = null;
      if (transactionImage != null)
         updateDBImage();
   }

   /**
    * Returns the ConnectionProvider for the DBData of this object.<BR/>
    * Override this method if for instance a FinderImpl or a user decides to access another data source.<BR/>
    */
   protected ConnectionProvider getConnectionProvider()
      throws Exception {
      // Every storage path resolves its provider through this method, so an override redirects
      // reads, writes and transaction checks alike.
      return DBPersistenceManager.getConnectionProvider(dbd);
   }

   /**
    * Returns the Primary Key for this MMIn.<BR>
    * The returned object is of type <I>MMInPK</I>.
    */
   public Object getPrimaryKey()
      throws Exception {

      MMInPK primaryKey = new MMInPK();
      primaryKey.setMatchSourceId(   getMatchSourceId());
      primaryKey.setLegacyKey(       getLegacyKey());
      primaryKey.setSeqNr(           getSeqNr());

      return primaryKey;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: MatchSourceId.<BR>
    * TypeName                 : int<BR>
    * Assures that this object is stored or its update deferred first.
    */
   public int getMatchSourceId()
      throws Exception {
      // Only the three key getters call assureStorage. The key of an object that is handed out is
      // therefore backed by a row, or by a deferred write registered with the transaction.
      assureStorage();
      return matchSourceId;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: LegacyKey.<BR>
    * TypeName                 : String<BR>
    * Assures that this object is stored or its update deferred first.
    */
   public String getLegacyKey()
      throws Exception {
      assureStorage();
      return legacyKey;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: SeqNr.<BR>
    * TypeName                 : int<BR>
    * Assures that this object is stored or its update deferred first.
    */
   public int getSeqNr()
      throws Exception {
      assureStorage();
      return seqNr;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value01.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue01()
      throws Exception {
      return value01;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value02.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue02()
      throws Exception {
      return value02;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value03.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue03()
      throws Exception {
      return value03;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value04.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue04()
      throws Exception {
      return value04;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value05.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue05()
      throws Exception {
      return value05;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value06.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue06()
      throws Exception {
      return value06;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value07.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue07()
      throws Exception {
      return value07;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value08.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue08()
      throws Exception {
      return value08;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value09.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue09()
      throws Exception {
      return value09;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value10.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue10()
      throws Exception {
      return value10;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value11.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue11()
      throws Exception {
      return value11;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value12.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue12()
      throws Exception {
      return value12;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value13.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue13()
      throws Exception {
      return value13;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value14.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue14()
      throws Exception {
      return value14;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value15.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue15()
      throws Exception {
      return value15;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value16.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue16()
      throws Exception {
      return value16;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value17.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue17()
      throws Exception {
      return value17;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value18.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue18()
      throws Exception {
      return value18;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value19.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue19()
      throws Exception {
      return value19;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value20.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue20()
      throws Exception {
      return value20;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value21.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue21()
      throws Exception {
      return value21;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value22.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue22()
      throws Exception {
      return value22;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value23.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue23()
      throws Exception {
      return value23;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value24.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue24()
      throws Exception {
      return value24;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value25.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue25()
      throws Exception {
      return value25;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value26.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue26()
      throws Exception {
      return value26;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value27.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue27()
      throws Exception {
      return value27;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value28.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue28()
      throws Exception {
      return value28;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value29.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue29()
      throws Exception {
      return value29;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Value30.<BR>
    * TypeName                 : String<BR>
    */
   public String getValue30()
      throws Exception {
      return value30;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: ExtendedValues.<BR>
    * TypeName                 : String<BR>
    */
   public String getExtendedValues()
      throws Exception {
      return extendedValues;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: DocumentId.<BR>
    * TypeName                 : String<BR>
    */
   public String getDocumentId()
      throws Exception {
      return documentId;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Currency.<BR>
    * TypeName                 : String<BR>
    */
   public String getCurrency()
      throws Exception {
      return currency;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: AmtToMatch.<BR>
    * TypeName                 : BigDecimal<BR>
    */
   public BigDecimal getAmtToMatch()
      throws Exception {
      return amtToMatch;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: AmtToMatchF.<BR>
    * TypeName                 : BigDecimal<BR>
    */
   public BigDecimal getAmtToMatchF()
      throws Exception {
      return amtToMatchF;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Price.<BR>
    * TypeName                 : BigDecimal<BR>
    */
   public BigDecimal getPrice()
      throws Exception {
      return price;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Quantity.<BR>
    * TypeName                 : BigDecimal<BR>
    */
   public BigDecimal getQuantity()
      throws Exception {
      return quantity;
   }

   /**
    * Getter method for the simpletype (foreign key: false) field: Rate.<BR>
    * TypeName                 : BigDecimal<BR>
    */
   public BigDecimal getRate()
      throws Exception {
      return rate;
   }


   /**
    * Setter method for the simpletype (foreign key: false) field: MatchSourceId.<BR>
    * TypeName                 : int<BR>
    */
   public void setMatchSourceId(int _matchSourceId)
      throws Exception {
      // No change
      if (_matchSourceId == getMatchSourceId()) {
         return;
      }
      // preSet must run before the assignment so the first snapshot captures the old value, not
      // the new one.
      preSet();
      this.matchSourceId = _matchSourceId;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: LegacyKey.<BR>
    * TypeName                 : String<BR>
    */
   public void setLegacyKey(String _legacyKey)
      throws Exception {
      // No change
      _legacyKey = (_legacyKey == null) ? "" : _legacyKey;
      if( _legacyKey.equals( getLegacyKey() )) {
         return;
      }
      preSet();
      this.legacyKey = _legacyKey;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: SeqNr.<BR>
    * TypeName                 : int<BR>
    */
   public void setSeqNr(int _seqNr)
      throws Exception {
      // No change
      if (_seqNr == getSeqNr()) {
         return;
      }
      preSet();
      this.seqNr = _seqNr;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value01.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue01(String _value01)
      throws Exception {
      // No change
      _value01 = (_value01 == null) ? "" : _value01;
      if( _value01.equals( getValue01() )) {
         return;
      }
      preSet();
      this.value01 = _value01;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value02.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue02(String _value02)
      throws Exception {
      // No change
      _value02 = (_value02 == null) ? "" : _value02;
      if( _value02.equals( getValue02() )) {
         return;
      }
      preSet();
      this.value02 = _value02;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value03.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue03(String _value03)
      throws Exception {
      // No change
      _value03 = (_value03 == null) ? "" : _value03;
      if( _value03.equals( getValue03() )) {
         return;
      }
      preSet();
      this.value03 = _value03;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value04.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue04(String _value04)
      throws Exception {
      // No change
      _value04 = (_value04 == null) ? "" : _value04;
      if( _value04.equals( getValue04() )) {
         return;
      }
      preSet();
      this.value04 = _value04;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value05.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue05(String _value05)
      throws Exception {
      // No change
      _value05 = (_value05 == null) ? "" : _value05;
      if( _value05.equals( getValue05() )) {
         return;
      }
      preSet();
      this.value05 = _value05;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value06.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue06(String _value06)
      throws Exception {
      // No change
      _value06 = (_value06 == null) ? "" : _value06;
      if( _value06.equals( getValue06() )) {
         return;
      }
      preSet();
      this.value06 = _value06;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value07.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue07(String _value07)
      throws Exception {
      // No change
      _value07 = (_value07 == null) ? "" : _value07;
      if( _value07.equals( getValue07() )) {
         return;
      }
      preSet();
      this.value07 = _value07;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value08.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue08(String _value08)
      throws Exception {
      // No change
      _value08 = (_value08 == null) ? "" : _value08;
      if( _value08.equals( getValue08() )) {
         return;
      }
      preSet();
      this.value08 = _value08;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value09.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue09(String _value09)
      throws Exception {
      // No change
      _value09 = (_value09 == null) ? "" : _value09;
      if( _value09.equals( getValue09() )) {
         return;
      }
      preSet();
      this.value09 = _value09;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value10.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue10(String _value10)
      throws Exception {
      // No change
      _value10 = (_value10 == null) ? "" : _value10;
      if( _value10.equals( getValue10() )) {
         return;
      }
      preSet();
      this.value10 = _value10;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value11.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue11(String _value11)
      throws Exception {
      // No change
      _value11 = (_value11 == null) ? "" : _value11;
      if( _value11.equals( getValue11() )) {
         return;
      }
      preSet();
      this.value11 = _value11;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value12.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue12(String _value12)
      throws Exception {
      // No change
      _value12 = (_value12 == null) ? "" : _value12;
      if( _value12.equals( getValue12() )) {
         return;
      }
      preSet();
      this.value12 = _value12;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value13.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue13(String _value13)
      throws Exception {
      // No change
      _value13 = (_value13 == null) ? "" : _value13;
      if( _value13.equals( getValue13() )) {
         return;
      }
      preSet();
      this.value13 = _value13;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value14.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue14(String _value14)
      throws Exception {
      // No change
      _value14 = (_value14 == null) ? "" : _value14;
      if( _value14.equals( getValue14() )) {
         return;
      }
      preSet();
      this.value14 = _value14;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value15.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue15(String _value15)
      throws Exception {
      // No change
      _value15 = (_value15 == null) ? "" : _value15;
      if( _value15.equals( getValue15() )) {
         return;
      }
      preSet();
      this.value15 = _value15;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value16.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue16(String _value16)
      throws Exception {
      // No change
      _value16 = (_value16 == null) ? "" : _value16;
      if( _value16.equals( getValue16() )) {
         return;
      }
      preSet();
      this.value16 = _value16;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value17.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue17(String _value17)
      throws Exception {
      // No change
      _value17 = (_value17 == null) ? "" : _value17;
      if( _value17.equals( getValue17() )) {
         return;
      }
      preSet();
      this.value17 = _value17;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value18.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue18(String _value18)
      throws Exception {
      // No change
      _value18 = (_value18 == null) ? "" : _value18;
      if( _value18.equals( getValue18() )) {
         return;
      }
      preSet();
      this.value18 = _value18;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value19.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue19(String _value19)
      throws Exception {
      // No change
      _value19 = (_value19 == null) ? "" : _value19;
      if( _value19.equals( getValue19() )) {
         return;
      }
      preSet();
      this.value19 = _value19;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value20.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue20(String _value20)
      throws Exception {
      // No change
      _value20 = (_value20 == null) ? "" : _value20;
      if( _value20.equals( getValue20() )) {
         return;
      }
      preSet();
      this.value20 = _value20;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value21.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue21(String _value21)
      throws Exception {
      // No change
      _value21 = (_value21 == null) ? "" : _value21;
      if( _value21.equals( getValue21() )) {
         return;
      }
      preSet();
      this.value21 = _value21;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value22.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue22(String _value22)
      throws Exception {
      // No change
      _value22 = (_value22 == null) ? "" : _value22;
      if( _value22.equals( getValue22() )) {
         return;
      }
      preSet();
      this.value22 = _value22;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value23.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue23(String _value23)
      throws Exception {
      // No change
      _value23 = (_value23 == null) ? "" : _value23;
      if( _value23.equals( getValue23() )) {
         return;
      }
      preSet();
      this.value23 = _value23;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value24.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue24(String _value24)
      throws Exception {
      // No change
      _value24 = (_value24 == null) ? "" : _value24;
      if( _value24.equals( getValue24() )) {
         return;
      }
      preSet();
      this.value24 = _value24;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value25.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue25(String _value25)
      throws Exception {
      // No change
      _value25 = (_value25 == null) ? "" : _value25;
      if( _value25.equals( getValue25() )) {
         return;
      }
      preSet();
      this.value25 = _value25;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value26.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue26(String _value26)
      throws Exception {
      // No change
      _value26 = (_value26 == null) ? "" : _value26;
      if( _value26.equals( getValue26() )) {
         return;
      }
      preSet();
      this.value26 = _value26;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value27.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue27(String _value27)
      throws Exception {
      // No change
      _value27 = (_value27 == null) ? "" : _value27;
      if( _value27.equals( getValue27() )) {
         return;
      }
      preSet();
      this.value27 = _value27;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value28.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue28(String _value28)
      throws Exception {
      // No change
      _value28 = (_value28 == null) ? "" : _value28;
      if( _value28.equals( getValue28() )) {
         return;
      }
      preSet();
      this.value28 = _value28;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value29.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue29(String _value29)
      throws Exception {
      // No change
      _value29 = (_value29 == null) ? "" : _value29;
      if( _value29.equals( getValue29() )) {
         return;
      }
      preSet();
      this.value29 = _value29;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Value30.<BR>
    * TypeName                 : String<BR>
    */
   public void setValue30(String _value30)
      throws Exception {
      // No change
      _value30 = (_value30 == null) ? "" : _value30;
      if( _value30.equals( getValue30() )) {
         return;
      }
      preSet();
      this.value30 = _value30;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: ExtendedValues.<BR>
    * TypeName                 : String<BR>
    */
   public void setExtendedValues(String _extendedValues)
      throws Exception {
      // No change
      _extendedValues = (_extendedValues == null) ? "" : _extendedValues;
      if( _extendedValues.equals( getExtendedValues() )) {
         return;
      }
      preSet();
      this.extendedValues = _extendedValues;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: DocumentId.<BR>
    * TypeName                 : String<BR>
    */
   public void setDocumentId(String _documentId)
      throws Exception {
      // No change
      _documentId = (_documentId == null) ? "" : _documentId;
      if( _documentId.equals( getDocumentId() )) {
         return;
      }
      preSet();
      this.documentId = _documentId;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Currency.<BR>
    * TypeName                 : String<BR>
    */
   public void setCurrency(String _currency)
      throws Exception {
      // No change
      _currency = (_currency == null) ? "" : _currency;
      if( _currency.equals( getCurrency() )) {
         return;
      }
      preSet();
      this.currency = _currency;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: AmtToMatch.<BR>
    * TypeName                 : BigDecimal<BR>
    */
   public void setAmtToMatch(BigDecimal _amtToMatch)
      throws Exception {
      // Null defaults to zero
      _amtToMatch = (_amtToMatch == null) ? new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN) : _amtToMatch;
      if( _amtToMatch.equals( getAmtToMatch() )) {
         return;
      }
      preSet();
      this.amtToMatch = _amtToMatch;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: AmtToMatchF.<BR>
    * TypeName                 : BigDecimal<BR>
    */
   public void setAmtToMatchF(BigDecimal _amtToMatchF)
      throws Exception {
      // Null defaults to zero
      _amtToMatchF = (_amtToMatchF == null) ? new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN) : _amtToMatchF;
      if( _amtToMatchF.equals( getAmtToMatchF() )) {
         return;
      }
      preSet();
      this.amtToMatchF = _amtToMatchF;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Price.<BR>
    * TypeName                 : BigDecimal<BR>
    */
   public void setPrice(BigDecimal _price)
      throws Exception {
      // Null defaults to zero
      _price = (_price == null) ? new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN) : _price;
      if( _price.equals( getPrice() )) {
         return;
      }
      preSet();
      this.price = _price;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Quantity.<BR>
    * TypeName                 : BigDecimal<BR>
    */
   public void setQuantity(BigDecimal _quantity)
      throws Exception {
      // Null defaults to zero
      _quantity = (_quantity == null) ? new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN) : _quantity;
      if( _quantity.equals( getQuantity() )) {
         return;
      }
      preSet();
      this.quantity = _quantity;
      autoUpdate();
   }

   /**
    * Setter method for the simpletype (foreign key: false) field: Rate.<BR>
    * TypeName                 : BigDecimal<BR>
    */
   public void setRate(BigDecimal _rate)
      throws Exception {
      // Null defaults to zero
      _rate = (_rate == null) ? new BigDecimal("0.00").setScale(9, BigDecimal.ROUND_HALF_EVEN) : _rate;
      if( _rate.equals( getRate() )) {
         return;
      }
      preSet();
      this.rate = _rate;
      autoUpdate();
   }


   //
   // Private helper methods
   //

   /**
    * <I>(Internally used)</I> resets the implementation class.<BR>
    * WARNING: autoUpdate is *not* called, to avoid update errors.
    */
   private void initializeTheImplementationClass()
      throws Exception {

      // *default* attributes
      matchSourceId = 0;
      // These defaults match what the setters use for null, so a fresh object and one set with
      // nulls compare equal field by field.
      legacyKey = "";
      seqNr = 0;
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
      value16 = "";
      value17 = "";
      value18 = "";
      value19 = "";
      value20 = "";
      value21 = "";
      value22 = "";
      value23 = "";
      value24 = "";
      value25 = "";
      value26 = "";
      value27 = "";
      value28 = "";
      value29 = "";
      value30 = "";
      extendedValues = "";
      documentId = "";
      currency = "";
      // Scales 5 and 9 here must stay in step with the setters' null defaults and the scales used
      // when binding. Otherwise equals sees 0.00000 and 0.000000000 as different values.
      amtToMatch = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      amtToMatchF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      price = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      quantity = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
      rate = new BigDecimal("0.00").setScale(9, BigDecimal.ROUND_HALF_EVEN);
   }

   /**
    * <I>(Internally used)</I>  Records the current field values as the db image<BR>
    * and updates the transaction image.
    */
   protected void updateDBImage()
      throws Exception {
      // The image is created lazily. It stays null for a new object until its first insert, or for
      // a loaded object until its first change.
      if (currentdbImage == null) {
         currentdbImage = new DBImage();
      }
      currentdbImage.matchSourceId = matchSourceId;
      currentdbImage.legacyKey = legacyKey;
      currentdbImage.seqNr = seqNr;
      currentdbImage.value01 = value01;
      currentdbImage.value02 = value02;
      currentdbImage.value03 = value03;
      currentdbImage.value04 = value04;
      currentdbImage.value05 = value05;
      currentdbImage.value06 = value06;
      currentdbImage.value07 = value07;
      currentdbImage.value08 = value08;
      currentdbImage.value09 = value09;
      currentdbImage.value10 = value10;
      currentdbImage.value11 = value11;
      currentdbImage.value12 = value12;
      currentdbImage.value13 = value13;
      currentdbImage.value14 = value14;
      currentdbImage.value15 = value15;
      currentdbImage.value16 = value16;
      currentdbImage.value17 = value17;
      currentdbImage.value18 = value18;
      currentdbImage.value19 = value19;
      currentdbImage.value20 = value20;
      currentdbImage.value21 = value21;
      currentdbImage.value22 = value22;
      currentdbImage.value23 = value23;
      currentdbImage.value24 = value24;
      currentdbImage.value25 = value25;
      currentdbImage.value26 = value26;
      currentdbImage.value27 = value27;
      currentdbImage.value28 = value28;
      currentdbImage.value29 = value29;
      currentdbImage.value30 = value30;
      currentdbImage.extendedValues = extendedValues;
      currentdbImage.documentId = documentId;
      currentdbImage.currency = currency;
      currentdbImage.amtToMatch = amtToMatch;
      currentdbImage.amtToMatchF = amtToMatchF;
      currentdbImage.price = price;
      currentdbImage.quantity = quantity;
      currentdbImage.rate = rate;
      // Each image refresh also gives the transaction a chance to take its first snapshot.
      updateTransactionImage();
   }

   /**
    * <I>(Internally used)</I> This method updates the persistent storage with changed data<BR>
    * Method should only be called from getters or setters: other structure changing methods<BR>
    * should call autoUpdate()<BR>
    * @throws Exception when an exception happened, including JSQLException
    */
   private void autoUpdate()
      throws Exception {

      // No updates during object construction
      if (underConstruction) {
         // Constructors set underConstruction, so the setters they call neither mark the object
         // dirty nor write. A new object is first written by a later assureStorage or setter.
         return;
      }

      // Cannot be deleted
      if (deleted) {
         // Changing a deleted object is an error, not a silent no-op.
         throw new InvalidStateException("MMIn is deleted!");
      }

      dirty = true;

      // The write is skipped while updates are held, as in set(bean), or when deferUpdate has
      // handed it to the transaction. dirty stays true in both cases, so a later save still
      // writes.
      if ( !deferUpdate() && !holdUpdate) {
         save();
      }
   }

   /**
    * <I>(Internally used)</I> Assures the access to a BusinessObject.<BR>
    * When its still not stored and its update not deferred, it will be stored.
    */
   public void assureStorage()
      throws Exception {
      // This runs for a new object whose write is not deferred. holdUpdate is cleared for the
      // duration so autoUpdate really saves, then the caller's hold is restored. The result is
      // that reading a key field of an unsaved object inserts it.
      if (!stored && !updateDefered) {
         // The previous hold state is saved so that a bulk set() running around this call keeps
         // its hold afterwards.
         boolean pre = holdUpdate;
         holdUpdate = false;
         autoUpdate();
         holdUpdate = pre;
      }
   }

   /**
    * Implementation of the delete method
    */
   public void delete()
      throws Exception {

      // Deleting twice is a no-op.
      if (deleted) {
         return;
      }

      // At least  this object instance is known in the persistent store !
      if (stored) {

         ConnectionProvider cp = getConnectionProvider();
         // The object registers as a transaction listener before the row is removed, so a rollback
         // can restore the stored and deleted flags.
         if (!participatingInTransaction &&
             cp instanceof AtomicDBTransaction) {
            if (currentdbImage == null)
                updateDBImage();
            updateTransactionImage();
            ((AtomicDBTransaction)cp).addListener(this);
            participatingInTransaction = true;
            updateDefered = false;
         }

         // The key is built through the getters, which on a stored object never trigger
         // assureStorage's insert.
         MMInPK pk = new MMInPK();
         pk.setMatchSourceId(getMatchSourceId());
         pk.setLegacyKey(getLegacyKey());
         pk.setSeqNr(getSeqNr());

         ( (MMInManager_Impl) MMInManager_Impl.getInstance(dbd) ).
             removeByPrimaryKey(pk);
      }

      // After this flag is set, setters, autoUpdate and save throw InvalidStateException, and
      // cached relations pointing here read as null.
      deleted = true;
   }

   /**
    * <I>(Internally used)</I>Refresh the state of a BusinessObject_Impl.<BR>
    * Saves pending changes, clears the relation cache and reloads the state<BR>
    * from the persistent store.<BR>
    * @throws DeletedException when the record is no longer found.
    */
   public void refreshData()
      throws Exception {

      // When updates where deferred update immediately
      save();

      //Clear caches, to avoid updated relative structures
      relationalCache = null;

      // Pending changes were saved first, so the reload does not throw them away. The record is
      // then read by its current primary key.
      ResultSet rs = null;
      try {
         rs = ( (MMInManager_Impl) MMInManager_Impl.getInstance(dbd) ).getResultSet(
             (MMInPK) getPrimaryKey());
         loadData(rs);
      } catch (FinderException e) {
         throw new DeletedException("Deleted by other user");
      } finally {
         // A failure while closing is only logged, so it does not hide the outcome of the load.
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
    * Overrridden the basic identity function by a function, which takes care of
    * database id and primary keys.<p/><p>
    *
    * The resulting value is cached.
    */
   public int hashCode() {
      // The hash is computed once and cached. A later change to the key fields does not change it,
      // so a changed object keeps its slot in hashed collections. A computed value of 0 is
      // recomputed on every call.
      if (hashCode == 0) {
         try {
            // dbId and key values are joined as text behind a fixed prefix, each after a "|".
            // For example, dbId 3, matchSourceId 12, legacyKey "AB" and seqNr 4 give the string
            // "-375035768_3|12|AB|4", whose String hash is used.
            hashCode = getCacheKey().hashCode();
         } catch (Exception e) {
            // hashCode cannot throw checked exceptions, so a failing dbd lookup is rethrown
            // unchecked.
            throw new RuntimeException(e.getMessage());
         }
      }
      return hashCode;
   }

   /**
    * The text that the cache keys this object by, the same text that the manager looks it up with.
    */
   public String getCacheKey() {
      return "-375035768_" +
                                  dbd.getDBId() + "|" +
                                  matchSourceId+ "|" +
                                  legacyKey+ "|" +
                                  seqNr;
   }

   /**
    * Returns a new bean filled with all persistent fields of this object.
    */
   public MMInDataBean getDataBean()
      throws Exception {
      return getDataBean(null);
   }

   /**
    * Returns a new bean filled with all persistent fields of this object.
    */
   public MMInDataBean getMMInDataBean()
      throws Exception {
      return getDataBean(null);
   }

   /**
    * Fills the given bean, or a new one when null, with all persistent fields of this object.
    */
   private MMInDataBean getDataBean(MMInDataBean bean)
      throws Exception {

      // A supplied bean is filled in place; with null, a new one is created.
      if (bean == null) {
         bean = new MMInDataBean();
      }

      // The key getters here may insert an unsaved object before its values are copied out.
      bean.setMatchSourceId(   getMatchSourceId());
      bean.setLegacyKey(       getLegacyKey());
      bean.setSeqNr(           getSeqNr());
      bean.setValue01(         getValue01());
      bean.setValue02(         getValue02());
      bean.setValue03(         getValue03());
      bean.setValue04(         getValue04());
      bean.setValue05(         getValue05());
      bean.setValue06(         getValue06());
      bean.setValue07(         getValue07());
      bean.setValue08(         getValue08());
      bean.setValue09(         getValue09());
      bean.setValue10(         getValue10());
      bean.setValue11(         getValue11());
      bean.setValue12(         getValue12());
      bean.setValue13(         getValue13());
      bean.setValue14(         getValue14());
      bean.setValue15(         getValue15());
      bean.setValue16(         getValue16());
      bean.setValue17(         getValue17());
      bean.setValue18(         getValue18());
      bean.setValue19(         getValue19());
      bean.setValue20(         getValue20());
      bean.setValue21(         getValue21());
      bean.setValue22(         getValue22());
      bean.setValue23(         getValue23());
      bean.setValue24(         getValue24());
      bean.setValue25(         getValue25());
      bean.setValue26(         getValue26());
      bean.setValue27(         getValue27());
      bean.setValue28(         getValue28());
      bean.setValue29(         getValue29());
      bean.setValue30(         getValue30());
      bean.setExtendedValues(  getExtendedValues());
      bean.setDocumentId(      getDocumentId());
      bean.setCurrency(        getCurrency());
      bean.setAmtToMatch(      getAmtToMatch());
      bean.setAmtToMatchF(     getAmtToMatchF());
      bean.setPrice(           getPrice());
      bean.setQuantity(        getQuantity());
      bean.setRate(            getRate());

      return bean;
   }

   /**
    * Implementation of the equals method
    */
   public boolean equals(Object object) {
      try {
         // Must be right instance
         if (object == null ||
             ! ( (object instanceof MMIn_Impl )
         )
         ) {
            return false;
         }

         MMIn_Impl bo = (MMIn_Impl) object;

         // Check for primary key fields and persistence class
         if (bo.getMatchSourceId() != getMatchSourceId()) {
            return false;
         }
         if (bo.getLegacyKey() == null) {
            if (getLegacyKey() != null) {
               return false;
            }
         } else if (!bo.getLegacyKey().equals(getLegacyKey())) {
            return false;
         }
         if (bo.getSeqNr() != getSeqNr()) {
            return false;
         }
         // An exact class match is required as well, so a subclass instance with the same key is
         // not equal.
         if (bo.getClass() != this.getClass()) {
            return false;
         }

         // Check for persistent store
         if (bo.getDBId() == getDBId()) {
            return true;
         }

      } catch (Exception e) {
         // equals cannot throw checked exceptions, so storage or lookup failures surface
         // unchecked.
         throw new RuntimeException(e.getMessage());
      }
      return false;
   }

   /**
    * Updates this object from the bean; see set(MMInDataBean).
    */
   public void update(nl.quarara.matching.db.MMInDataBean bean)
       throws Exception {
      set(bean);
   }
   /**
    * Updates all fields of this object from the bean and then stores the changes once.<BR>
    * Null values in the bean are replaced by the field defaults.
    */
   public void set(nl.quarara.matching.db.MMInDataBean bean)
       throws Exception {

      // preSet runs once up front so the transaction check and the first db image snapshot happen
      // before any field changes. The individual setters repeat it, which is harmless.
      preSet();

      boolean pre = holdUpdate;
      try {
         // Holding updates turns the 41 setter calls into a single write, made by the autoUpdate
         // call after the finally block.
         holdUpdate = true;
         setMatchSourceId(   bean.getMatchSourceId());
         setLegacyKey(       bean.getLegacyKey());
         setSeqNr(           bean.getSeqNr());
         setValue01(         bean.getValue01());
         setValue02(         bean.getValue02());
         setValue03(         bean.getValue03());
         setValue04(         bean.getValue04());
         setValue05(         bean.getValue05());
         setValue06(         bean.getValue06());
         setValue07(         bean.getValue07());
         setValue08(         bean.getValue08());
         setValue09(         bean.getValue09());
         setValue10(         bean.getValue10());
         setValue11(         bean.getValue11());
         setValue12(         bean.getValue12());
         setValue13(         bean.getValue13());
         setValue14(         bean.getValue14());
         setValue15(         bean.getValue15());
         setValue16(         bean.getValue16());
         setValue17(         bean.getValue17());
         setValue18(         bean.getValue18());
         setValue19(         bean.getValue19());
         setValue20(         bean.getValue20());
         setValue21(         bean.getValue21());
         setValue22(         bean.getValue22());
         setValue23(         bean.getValue23());
         setValue24(         bean.getValue24());
         setValue25(         bean.getValue25());
         setValue26(         bean.getValue26());
         setValue27(         bean.getValue27());
         setValue28(         bean.getValue28());
         setValue29(         bean.getValue29());
         setValue30(         bean.getValue30());
         setExtendedValues(  bean.getExtendedValues());
         setDocumentId(      bean.getDocumentId());
         setCurrency(        bean.getCurrency());
         setAmtToMatch(      bean.getAmtToMatch());
         setAmtToMatchF(     bean.getAmtToMatchF());
         setPrice(           bean.getPrice());
         setQuantity(        bean.getQuantity());
         setRate(            bean.getRate());
      } catch (Exception ex) {
         throw ex;
      } finally {
         // The caller's hold state is restored even when a setter throws, so a failed bulk set
         // does not leave the object permanently held.
         holdUpdate = pre;
      }
      // This runs even if no field changed, so set(bean) always marks the object dirty and, unless
      // held or deferred, saves it.
      autoUpdate();
   }

   /**
    * <I>(Internally used)</I>(Compulsory) This method updates the persistent storage<BR>
    * Method should only be used via the auto update mechanism<BR>
    * @throws Exception when an exception happened, including JSQLException
    */
   public void save()
      throws Exception {

      // save differs from autoUpdate: it ignores holdUpdate and deferral and writes immediately.
      if (deleted) {
         throw new InvalidStateException(-1, "MMIn is deleted!");
      }

      // A never-stored object is inserted even when it is not dirty. A stored object is written
      // only when dirty, so save() on an unchanged stored object touches nothing.
      if ( ! stored) {
         insert();
      } else if (dirty) {
         update();
      }

      // After any save the object no longer counts as deferred, so the next change re-registers it
      // if deferral applies.
      updateDefered = false;
   }

   /**
    * <I>(Internally used)</I>The update method creates and executes an Update string<BR>
    * The current db image is used in the where clause, so a record changed by another user is not overwritten.
    * @throws Exception when an exception happened, including JSQLException
    */
   private void update()
      throws Exception {

      ConnectionProvider provider = getConnectionProvider();
      DBConnection conn = null;
      DBMapping dbm = provider.getDBMapping();

      if (provider instanceof AtomicDBTransaction) {
         conn = ( (AtomicDBTransaction) provider).getConnectionForUpdate(this);
      } else {
         conn = provider.getConnection();
      }

      // The image from the last read or write feeds the WHERE clause. Every column must still hold
      // these values for the update to hit a row. This is the check that keeps another user's
      // change from being silently overwritten.
      DBImage oldImage = currentdbImage;

      StringBuffer key = new StringBuffer("nl.quarara.matching.db.MMIn.save");
      try {
         // Get the prepared statement
         PreparedStatement prepStmt = conn.getPreparedStatement(key.toString());
         // The statement text is built only when the connection has none cached under this key.
         // Any change to the SQL must keep the text and the parameter binding in step, because a
         // cached statement is reused as is.
         if (prepStmt == null) {
            prepStmt = conn.getPreparedStatement( key.toString(),
                "" +
                " UPDATE " +
                provider.getPrefix() +
                pmd.getTableName(provider) +
                " SET " +
                pmd.getFieldName("MatchSourceId", provider) + " = ? , " +
                pmd.getFieldName("LegacyKey", provider) + " = ? , " +
                pmd.getFieldName("SeqNr", provider) + " = ? , " +
                pmd.getFieldName("Value01", provider) + " = ? , " +
                pmd.getFieldName("Value02", provider) + " = ? , " +
                pmd.getFieldName("Value03", provider) + " = ? , " +
                pmd.getFieldName("Value04", provider) + " = ? , " +
                pmd.getFieldName("Value05", provider) + " = ? , " +
                pmd.getFieldName("Value06", provider) + " = ? , " +
                pmd.getFieldName("Value07", provider) + " = ? , " +
                pmd.getFieldName("Value08", provider) + " = ? , " +
                pmd.getFieldName("Value09", provider) + " = ? , " +
                pmd.getFieldName("Value10", provider) + " = ? , " +
                pmd.getFieldName("Value11", provider) + " = ? , " +
                pmd.getFieldName("Value12", provider) + " = ? , " +
                pmd.getFieldName("Value13", provider) + " = ? , " +
                pmd.getFieldName("Value14", provider) + " = ? , " +
                pmd.getFieldName("Value15", provider) + " = ? , " +
                pmd.getFieldName("Value16", provider) + " = ? , " +
                pmd.getFieldName("Value17", provider) + " = ? , " +
                pmd.getFieldName("Value18", provider) + " = ? , " +
                pmd.getFieldName("Value19", provider) + " = ? , " +
                pmd.getFieldName("Value20", provider) + " = ? , " +
                pmd.getFieldName("Value21", provider) + " = ? , " +
                pmd.getFieldName("Value22", provider) + " = ? , " +
                pmd.getFieldName("Value23", provider) + " = ? , " +
                pmd.getFieldName("Value24", provider) + " = ? , " +
                pmd.getFieldName("Value25", provider) + " = ? , " +
                pmd.getFieldName("Value26", provider) + " = ? , " +
                pmd.getFieldName("Value27", provider) + " = ? , " +
                pmd.getFieldName("Value28", provider) + " = ? , " +
                pmd.getFieldName("Value29", provider) + " = ? , " +
                pmd.getFieldName("Value30", provider) + " = ? , " +
                pmd.getFieldName("ExtendedValues", provider) + " = ? , " +
                pmd.getFieldName("DocumentId", provider) + " = ? , " +
                pmd.getFieldName("Currency", provider) + " = ? , " +
                pmd.getFieldName("AmtToMatch", provider) + " = ? , " +
                pmd.getFieldName("AmtToMatchF", provider) + " = ? , " +
                pmd.getFieldName("Price", provider) + " = ? , " +
                pmd.getFieldName("Quantity", provider) + " = ? , " +
                pmd.getFieldName("Rate", provider) + " = ?  WHERE " +
                pmd.getFieldName("MatchSourceId", provider) + " = ?  AND  " +
                pmd.getFieldName("LegacyKey", provider) + " = ?  AND  " +
                pmd.getFieldName("SeqNr", provider) + " = ?  AND  " +
                pmd.getFieldName("Value01", provider) + " = ?  AND  " +
                pmd.getFieldName("Value02", provider) + " = ?  AND  " +
                pmd.getFieldName("Value03", provider) + " = ?  AND  " +
                pmd.getFieldName("Value04", provider) + " = ?  AND  " +
                pmd.getFieldName("Value05", provider) + " = ?  AND  " +
                pmd.getFieldName("Value06", provider) + " = ?  AND  " +
                pmd.getFieldName("Value07", provider) + " = ?  AND  " +
                pmd.getFieldName("Value08", provider) + " = ?  AND  " +
                pmd.getFieldName("Value09", provider) + " = ?  AND  " +
                pmd.getFieldName("Value10", provider) + " = ?  AND  " +
                pmd.getFieldName("Value11", provider) + " = ?  AND  " +
                pmd.getFieldName("Value12", provider) + " = ?  AND  " +
                pmd.getFieldName("Value13", provider) + " = ?  AND  " +
                pmd.getFieldName("Value14", provider) + " = ?  AND  " +
                pmd.getFieldName("Value15", provider) + " = ?  AND  " +
                pmd.getFieldName("Value16", provider) + " = ?  AND  " +
                pmd.getFieldName("Value17", provider) + " = ?  AND  " +
                pmd.getFieldName("Value18", provider) + " = ?  AND  " +
                pmd.getFieldName("Value19", provider) + " = ?  AND  " +
                pmd.getFieldName("Value20", provider) + " = ?  AND  " +
                pmd.getFieldName("Value21", provider) + " = ?  AND  " +
                pmd.getFieldName("Value22", provider) + " = ?  AND  " +
                pmd.getFieldName("Value23", provider) + " = ?  AND  " +
                pmd.getFieldName("Value24", provider) + " = ?  AND  " +
                pmd.getFieldName("Value25", provider) + " = ?  AND  " +
                pmd.getFieldName("Value26", provider) + " = ?  AND  " +
                pmd.getFieldName("Value27", provider) + " = ?  AND  " +
                pmd.getFieldName("Value28", provider) + " = ?  AND  " +
                pmd.getFieldName("Value29", provider) + " = ?  AND  " +
                pmd.getFieldName("Value30", provider) + " = ?  AND  " +
                pmd.getFieldName("ExtendedValues", provider) + " = ?  AND  " +
                pmd.getFieldName("DocumentId", provider) + " = ?  AND  " +
                pmd.getFieldName("Currency", provider) + " = ?  AND  " +
                pmd.getFieldName("AmtToMatch", provider) + " = ?  AND  " +
                pmd.getFieldName("AmtToMatchF", provider) + " = ?  AND  " +
                pmd.getFieldName("Price", provider) + " = ?  AND  " +
                pmd.getFieldName("Quantity", provider) + " = ?  AND  " +
                pmd.getFieldName("Rate", provider) + " = ? ");
         }

         // There are 82 parameters in all: 41 new values for SET, then 41 old image values for
         // WHERE. Both lists must follow the column order of the SQL text exactly. Adding or
         // moving a field means changing the SQL, both binding lists and the DBImage copies
         // together.
         int parmIndex = 1;
         // Set all parameters
         prepStmt.setObject(parmIndex++, new Integer(matchSourceId), dbm.getJDBCTypeFor("int"));
         prepStmt.setObject(parmIndex++, legacyKey, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, new Integer(seqNr), dbm.getJDBCTypeFor("int"));
         prepStmt.setObject(parmIndex++, value01, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value02, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value03, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value04, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value05, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value06, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value07, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value08, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value09, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value10, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value11, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value12, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value13, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value14, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value15, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value16, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value17, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value18, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value19, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value20, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value21, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value22, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value23, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value24, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value25, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value26, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value27, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value28, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value29, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, value30, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, extendedValues, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, documentId, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, currency, dbm.getJDBCTypeFor("String"));
         // The trailing 5 is the scale passed to the driver for this BigDecimal column. Rate below
         // uses 9, matching the scales of the defaults.
         prepStmt.setObject(parmIndex++, amtToMatch, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(parmIndex++, amtToMatchF, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(parmIndex++, price, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(parmIndex++, quantity, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(parmIndex++, rate, dbm.getJDBCTypeFor("BigDecimal"), 9);

         // Set parameters in complete the where clause as it was last queried
         prepStmt.setObject(parmIndex++, new Integer(oldImage.matchSourceId), dbm.getJDBCTypeFor("int"));
         prepStmt.setObject(parmIndex++, oldImage.legacyKey, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, new Integer(oldImage.seqNr), dbm.getJDBCTypeFor("int"));
         prepStmt.setObject(parmIndex++, oldImage.value01, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value02, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value03, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value04, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value05, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value06, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value07, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value08, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value09, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value10, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value11, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value12, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value13, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value14, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value15, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value16, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value17, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value18, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value19, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value20, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value21, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value22, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value23, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value24, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value25, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value26, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value27, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value28, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value29, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.value30, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.extendedValues, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.documentId, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.currency, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(parmIndex++, oldImage.amtToMatch, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(parmIndex++, oldImage.amtToMatchF, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(parmIndex++, oldImage.price, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(parmIndex++, oldImage.quantity, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(parmIndex++, oldImage.rate, dbm.getJDBCTypeFor("BigDecimal"), 9);

         // Execute the query
         int n = prepStmt.executeUpdate();
         // No row matched the old image, so another writer changed or removed the record since it
         // was last read. rollback(true) puts both the db image and the Java fields back to the
         // transaction snapshot before the UpdateException is thrown, so the object does not keep
         // values the store refused.
         if (n == 0) {
            rollback(true);
            throw new UpdateException("MMIn modified by other user!", this);
         } else {

            // Store current db image
            updateDBImage();
            dirty = false;
            stored = true;
            if (provider instanceof AtomicDBTransaction &&
                !participatingInTransaction) {
               ( (AtomicDBTransaction) provider).addListener(this);
               participatingInTransaction = true;
            }
         }

      } catch (Exception e) {
         if ( !(e instanceof JSQLException)) {
            Log.error(e.getMessage());
         }
         throw e;
      } finally {
         provider.returnConnection(conn);
      }
   }

   /**
    * <I>(Internally used)</I>(Compulsory) The insert method creates and executes an Insert string<BR>
    * Stores the current persistent fields to have access to the unchanged values!<BR>
    * @throws Exception when an exception happened, including JSQLException
    */
   private void insert()
      throws Exception {

      ConnectionProvider provider = getConnectionProvider();

      DBMapping dbm = provider.getDBMapping();


      updateDBImage();
      DBConnection conn = null;
      if (provider instanceof AtomicDBTransaction) {
         conn = ( (AtomicDBTransaction) provider).getConnectionForUpdate(this);
      } else {
         conn = provider.getConnection();
      }

      // During a Create the object is created in memory and stored directly
      stored = true;
      try {

         // Get the prepared statement
         PreparedStatement prepStmt =
             conn.getPreparedStatement("nl.quarara.matching.db.MMIn.insert");
         if (prepStmt == null) {
            prepStmt = conn.getPreparedStatement("nl.quarara.matching.db.MMIn.insert",
                "INSERT INTO " +
                provider.getPrefix() +
                pmd.getTableName(provider) +
                " ( " +
                pmd.getFieldName("MatchSourceId", provider) + ", " +
                pmd.getFieldName("LegacyKey", provider) + ", " +
                pmd.getFieldName("SeqNr", provider) + ", " +
                pmd.getFieldName("Value01", provider) + ", " +
                pmd.getFieldName("Value02", provider) + ", " +
                pmd.getFieldName("Value03", provider) + ", " +
                pmd.getFieldName("Value04", provider) + ", " +
                pmd.getFieldName("Value05", provider) + ", " +
                pmd.getFieldName("Value06", provider) + ", " +
                pmd.getFieldName("Value07", provider) + ", " +
                pmd.getFieldName("Value08", provider) + ", " +
                pmd.getFieldName("Value09", provider) + ", " +
                pmd.getFieldName("Value10", provider) + ", " +
                pmd.getFieldName("Value11", provider) + ", " +
                pmd.getFieldName("Value12", provider) + ", " +
                pmd.getFieldName("Value13", provider) + ", " +
                pmd.getFieldName("Value14", provider) + ", " +
                pmd.getFieldName("Value15", provider) + ", " +
                pmd.getFieldName("Value16", provider) + ", " +
                pmd.getFieldName("Value17", provider) + ", " +
                pmd.getFieldName("Value18", provider) + ", " +
                pmd.getFieldName("Value19", provider) + ", " +
                pmd.getFieldName("Value20", provider) + ", " +
                pmd.getFieldName("Value21", provider) + ", " +
                pmd.getFieldName("Value22", provider) + ", " +
                pmd.getFieldName("Value23", provider) + ", " +
                pmd.getFieldName("Value24", provider) + ", " +
                pmd.getFieldName("Value25", provider) + ", " +
                pmd.getFieldName("Value26", provider) + ", " +
                pmd.getFieldName("Value27", provider) + ", " +
                pmd.getFieldName("Value28", provider) + ", " +
                pmd.getFieldName("Value29", provider) + ", " +
                pmd.getFieldName("Value30", provider) + ", " +
                pmd.getFieldName("ExtendedValues", provider) + ", " +
                pmd.getFieldName("DocumentId", provider) + ", " +
                pmd.getFieldName("Currency", provider) + ", " +
                pmd.getFieldName("AmtToMatch", provider) + ", " +
                pmd.getFieldName("AmtToMatchF", provider) + ", " +
                pmd.getFieldName("Price", provider) + ", " +
                pmd.getFieldName("Quantity", provider) + ", " +
                pmd.getFieldName("Rate", provider) + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
         }

         // Set all parameters
         prepStmt.setObject(1, new Integer(matchSourceId), dbm.getJDBCTypeFor("int"));
         prepStmt.setObject(2, legacyKey, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(3, new Integer(seqNr), dbm.getJDBCTypeFor("int"));
         prepStmt.setObject(4, value01, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(5, value02, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(6, value03, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(7, value04, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(8, value05, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(9, value06, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(10, value07, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(11, value08, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(12, value09, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(13, value10, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(14, value11, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(15, value12, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(16, value13, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(17, value14, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(18, value15, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(19, value16, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(20, value17, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(21, value18, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(22, value19, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(23, value20, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(24, value21, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(25, value22, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(26, value23, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(27, value24, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(28, value25, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(29, value26, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(30, value27, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(31, value28, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(32, value29, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(33, value30, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(34, extendedValues, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(35, documentId, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(36, currency, dbm.getJDBCTypeFor("String"));
         prepStmt.setObject(37, amtToMatch, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(38, amtToMatchF, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(39, price, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(40, quantity, dbm.getJDBCTypeFor("BigDecimal"), 5);
         prepStmt.setObject(41, rate, dbm.getJDBCTypeFor("BigDecimal"), 9);

         // Execute the query
         prepStmt.executeUpdate();

         // Store current db image
         updateDBImage();
         dirty = false;

         // The object enters the persistence cache only after the row exists. rollback removes it
         // again when the insert is undone.
         DBPersistenceManager.cache(this);
         if (provider instanceof AtomicDBTransaction &&
             !participatingInTransaction) {
            ( (AtomicDBTransaction) provider).addListener(this);
            participatingInTransaction = true;
         }

      } catch (CreateException e) {
         // The flag is reset so a later save retries the insert instead of attempting an UPDATE
         // against a row that was never written.
         stored = false;
         throw e;
      } catch (Exception e) {
         stored = false;
         Log.error(e.getMessage());
         throw e;
      } finally {
         provider.returnConnection(conn);
      }
   }

   /**
    * <I>(Internally used)</I>During every setter call this method is called<BR>
    * It enables successful rolling back of the current modifications<BR>
    * @throws Exception when an unchecked exception happened.
    */
   public void preSet()
      throws Exception {

      // No updates during object construction
      if (underConstruction) {
         return;
      }
      // Modifying an object under a transaction that has not been started is refused before any
      // field changes.
      validateProvider();

      // Create an image only once and remember state of object !
      if (currentdbImage == null && stored) {
         updateDBImage();
      }

      dirty = true;
   }

   /**
    * <I>(Internally used)</I>Checks that a transaction, when set, is active before modifying this BO.<BR>
    * @throws Exception when the transaction is not active.
    */
   private void validateProvider()
      throws Exception {

      ConnectionProvider cp = getConnectionProvider();

      // Transaction error
      if (cp instanceof AtomicDBTransaction) {
         // A provider that is not an AtomicDBTransaction is always accepted.
         if (!((AtomicDBTransaction)cp).isActive()) {
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
         }
      }
   }

   /**
    * <I>(Internally used)</I>During every accessor that results in a database insert or update
    * enables successful rolling back of the current modifications<BR>
    */
   protected void updateTransactionImage()
      throws Exception {
      updateTransactionImage(false);
   }

   /**
    * <I>(Internally used)</I>During every accessor that results in a database insert or update
    * enables successful rolling back of the current modifications<BR>
    */
   protected void updateTransactionImage(boolean forse)
      throws Exception {

     ConnectionProvider cp = getConnectionProvider();

     // Update for insert and every first update within a transaction
     if ( (transactionImage==null || forse)
         && (cp instanceof AtomicDBTransaction) ) {

        if (transactionImage == null) {
          transactionImage = new TransactionImage();
        }
        if (transactionImage.dbImage == null) {
          transactionImage.dbImage = new DBImage();
        }

        // Exact copy of db image
        transactionImage.dbImage.matchSourceId = currentdbImage.matchSourceId;
        transactionImage.dbImage.legacyKey = currentdbImage.legacyKey;
        transactionImage.dbImage.seqNr = currentdbImage.seqNr;
        transactionImage.dbImage.value01 = currentdbImage.value01;
        transactionImage.dbImage.value02 = currentdbImage.value02;
        transactionImage.dbImage.value03 = currentdbImage.value03;
        transactionImage.dbImage.value04 = currentdbImage.value04;
        transactionImage.dbImage.value05 = currentdbImage.value05;
        transactionImage.dbImage.value06 = currentdbImage.value06;
        transactionImage.dbImage.value07 = currentdbImage.value07;
        transactionImage.dbImage.value08 = currentdbImage.value08;
        transactionImage.dbImage.value09 = currentdbImage.value09;
        transactionImage.dbImage.value10 = currentdbImage.value10;
        transactionImage.dbImage.value11 = currentdbImage.value11;
        transactionImage.dbImage.value12 = currentdbImage.value12;
        transactionImage.dbImage.value13 = currentdbImage.value13;
        transactionImage.dbImage.value14 = currentdbImage.value14;
        transactionImage.dbImage.value15 = currentdbImage.value15;
        transactionImage.dbImage.value16 = currentdbImage.value16;
        transactionImage.dbImage.value17 = currentdbImage.value17;
        transactionImage.dbImage.value18 = currentdbImage.value18;
        transactionImage.dbImage.value19 = currentdbImage.value19;
        transactionImage.dbImage.value20 = currentdbImage.value20;
        transactionImage.dbImage.value21 = currentdbImage.value21;
        transactionImage.dbImage.value22 = currentdbImage.value22;
        transactionImage.dbImage.value23 = currentdbImage.value23;
        transactionImage.dbImage.value24 = currentdbImage.value24;
        transactionImage.dbImage.value25 = currentdbImage.value25;
        transactionImage.dbImage.value26 = currentdbImage.value26;
        transactionImage.dbImage.value27 = currentdbImage.value27;
        transactionImage.dbImage.value28 = currentdbImage.value28;
        transactionImage.dbImage.value29 = currentdbImage.value29;
        transactionImage.dbImage.value30 = currentdbImage.value30;
        transactionImage.dbImage.extendedValues = currentdbImage.extendedValues;
        transactionImage.dbImage.documentId = currentdbImage.documentId;
        transactionImage.dbImage.currency = currentdbImage.currency;
        transactionImage.dbImage.amtToMatch = currentdbImage.amtToMatch;
        transactionImage.dbImage.amtToMatchF = currentdbImage.amtToMatchF;
        transactionImage.dbImage.price = currentdbImage.price;
        transactionImage.dbImage.quantity = currentdbImage.quantity;
        transactionImage.dbImage.rate = currentdbImage.rate;
        // The stored and deleted flags are kept with the snapshot so rollback can undo an insert
        // or a delete as well as field changes.
        transactionImage.stored = stored;
        transactionImage.deleted = deleted;
     }
   }

   /**
    * Implementation of the rollback method on abort of a db transaction
    * @param includeBOFields If true the java fields will also be restored from the transaction image
    */
   public void rollback(boolean includeBOFields)
      throws Exception {

      // Cached relations may reflect changes that are being rolled back, so they are dropped
      // first.
      if (relationalCache != null) {
         relationalCache.clear();
      }

      updateDefered = false;

      // Without a snapshot there is nothing to restore. The relation cache and the deferred flag
      // have still been reset above.
      if (transactionImage == null) {
         return;
      }

      // Reset the db image
      currentdbImage.matchSourceId = transactionImage.dbImage.matchSourceId;
      currentdbImage.legacyKey = transactionImage.dbImage.legacyKey;
      currentdbImage.seqNr = transactionImage.dbImage.seqNr;
      currentdbImage.value01 = transactionImage.dbImage.value01;
      currentdbImage.value02 = transactionImage.dbImage.value02;
      currentdbImage.value03 = transactionImage.dbImage.value03;
      currentdbImage.value04 = transactionImage.dbImage.value04;
      currentdbImage.value05 = transactionImage.dbImage.value05;
      currentdbImage.value06 = transactionImage.dbImage.value06;
      currentdbImage.value07 = transactionImage.dbImage.value07;
      currentdbImage.value08 = transactionImage.dbImage.value08;
      currentdbImage.value09 = transactionImage.dbImage.value09;
      currentdbImage.value10 = transactionImage.dbImage.value10;
      currentdbImage.value11 = transactionImage.dbImage.value11;
      currentdbImage.value12 = transactionImage.dbImage.value12;
      currentdbImage.value13 = transactionImage.dbImage.value13;
      currentdbImage.value14 = transactionImage.dbImage.value14;
      currentdbImage.value15 = transactionImage.dbImage.value15;
      currentdbImage.value16 = transactionImage.dbImage.value16;
      currentdbImage.value17 = transactionImage.dbImage.value17;
      currentdbImage.value18 = transactionImage.dbImage.value18;
      currentdbImage.value19 = transactionImage.dbImage.value19;
      currentdbImage.value20 = transactionImage.dbImage.value20;
      currentdbImage.value21 = transactionImage.dbImage.value21;
      currentdbImage.value22 = transactionImage.dbImage.value22;
      currentdbImage.value23 = transactionImage.dbImage.value23;
      currentdbImage.value24 = transactionImage.dbImage.value24;
      currentdbImage.value25 = transactionImage.dbImage.value25;
      currentdbImage.value26 = transactionImage.dbImage.value26;
      currentdbImage.value27 = transactionImage.dbImage.value27;
      currentdbImage.value28 = transactionImage.dbImage.value28;
      currentdbImage.value29 = transactionImage.dbImage.value29;
      currentdbImage.value30 = transactionImage.dbImage.value30;
      currentdbImage.extendedValues = transactionImage.dbImage.extendedValues;
      currentdbImage.documentId = transactionImage.dbImage.documentId;
      currentdbImage.currency = transactionImage.dbImage.currency;
      currentdbImage.amtToMatch = transactionImage.dbImage.amtToMatch;
      currentdbImage.amtToMatchF = transactionImage.dbImage.amtToMatchF;
      currentdbImage.price = transactionImage.dbImage.price;
      currentdbImage.quantity = transactionImage.dbImage.quantity;
      currentdbImage.rate = transactionImage.dbImage.rate;

      // Restore the java fields too when asked
      if (includeBOFields) {
         matchSourceId = transactionImage.dbImage.matchSourceId;
         legacyKey = transactionImage.dbImage.legacyKey;
         seqNr = transactionImage.dbImage.seqNr;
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
         value16 = transactionImage.dbImage.value16;
         value17 = transactionImage.dbImage.value17;
         value18 = transactionImage.dbImage.value18;
         value19 = transactionImage.dbImage.value19;
         value20 = transactionImage.dbImage.value20;
         value21 = transactionImage.dbImage.value21;
         value22 = transactionImage.dbImage.value22;
         value23 = transactionImage.dbImage.value23;
         value24 = transactionImage.dbImage.value24;
         value25 = transactionImage.dbImage.value25;
         value26 = transactionImage.dbImage.value26;
         value27 = transactionImage.dbImage.value27;
         value28 = transactionImage.dbImage.value28;
         value29 = transactionImage.dbImage.value29;
         value30 = transactionImage.dbImage.value30;
         extendedValues = transactionImage.dbImage.extendedValues;
         documentId = transactionImage.dbImage.documentId;
         currency = transactionImage.dbImage.currency;
         amtToMatch = transactionImage.dbImage.amtToMatch;
         amtToMatchF = transactionImage.dbImage.amtToMatchF;
         price = transactionImage.dbImage.price;
         quantity = transactionImage.dbImage.quantity;
         rate = transactionImage.dbImage.rate;
      }

      // Restore logic status
      stored = transactionImage.stored;
      deleted = transactionImage.deleted;

      participatingInTransaction = false;
      // An object whose insert was rolled back no longer has a row, so it must not stay findable
      // in the persistence cache.
      if (!stored) {
         DBPersistenceManager.removeFromCache(this);
      }
   }

   /**
    * Implementation of the commit method on a succesful db transaction.<br/>
    * A deleted BO is removed from the cache, otherwise the transaction image is refreshed.<br/>
    */
   public void commit()
      throws Exception {
      if (deleted) {
         // A committed delete leaves no row, so the object is only removed from the cache.
         DBPersistenceManager.removeFromCache(this);
      } else {
         // The snapshot is forced to the committed state so that a rollback in a later transaction
         // does not go back past this commit.
         updateTransactionImage(true);
      }
      participatingInTransaction = false;
      updateDefered = false;
   }


   // Generic getters/setters

   /**
    * Returns the PersistenceMetaData associated with this BusinessObject.<BR>
    * @return PersistenceMetaData associated with this object.
    */
   public PersistenceMetaData getPersistenceMetaData()
   {
      return pmd;
   }

   /**
    * Returns true when the BusinessObject is deleted.
    */
   public boolean isDeleted()
   {
      return deleted;
   }

   /**
    * Returns persistent store id for this object.
    */
   public int getDBId()
   {
      return dbd.getDBId();
   }

   /**
    * Returns the DBData of this object.
    */
   public DBData getDBData()
   {
      return dbd;
   }

   //
   // Relational cache methods // used by this class only if cacheRelations = true
   //

   /**
    * Defers the actual update of the persistent store when deferred updates are configured<BR>
    * and a transaction is in use. An object already deferred is not registered again.<BR>
    */
   protected boolean deferUpdate()
      throws Exception
   {
      // This is off unless the configuration enables deferred updates. With a non-transactional
      // provider it also returns false, so the write happens at once.
      if (!deferUpdates) {
         return false;
      }
      // An object is registered with the transaction for deferred update only once. updateDefered
      // is cleared again by save, commit and rollback.
      if (!updateDefered) {
         ConnectionProvider provider = getConnectionProvider();
         if (provider instanceof AtomicDBTransaction) {
            ( (AtomicDBTransaction) provider).setDeferedForUpdate(this);
            // Only a transactional provider can take a deferred write. For other providers the
            // method returns false and the change is saved at once.
            updateDefered = true;
         }
      }
      return updateDefered;
   }

   /**
    * Returns true if the relation has been requested & cached.
    */
   protected boolean isCachedRelation(String relation)
   {

      return relationalCache == null ? false : relationalCache.containsKey(relation);
   }

   /**
    * Adds object to the relation cache only when cacheRelations is set to true.
    */
   public Object addCachedRelationObject(String relation, Object object)
   {
      // Don't cache object when caching is not used
      if ( !cacheRelations) {
         return object;
      }

      if (relationalCache == null) {
         relationalCache = new HashMap();
      }

      // Fixate base result
      if (object instanceof ArrayListImpl) {
         ( (ArrayListImpl) object).fixate();
      }

      relationalCache.put(relation, object);

      return object;
   }

   /**
    * Returns object from the relation cache, returns null when invalid.
    */
   protected Object getCachedRelationObject(String relation)
   {
      if (relationalCache == null) {
         return null;
      }

      // Removed objects that are deleted
      Object o = relationalCache.get(relation);
      if (o instanceof BusinessObject_Impl) {
         // A cached single object that has since been deleted reads as absent.
         return ( (BusinessObject_Impl) o).isDeleted() ? null : o;
      } else if (o instanceof ArrayListImpl) {

         // Make list to delete invalid objects when found!
         ArrayList list = ( (ArrayListImpl) o).getBaseCopy();
         for (int x = 0; x < list.size(); x++) {
            if ( ( (BusinessObject_Impl) list.get(x)).isDeleted()) {
               // The index is stepped back after a removal so the element that shifted into this
               // slot is checked too.
               list.remove(x--);
            }
         }
         return list;
      }
      return o;
   }

   /**
    * Clears object from the relation cache.
    */
   public void clearCachedRelation(String relation)
   {
      if (relationalCache != null) {
         relationalCache.remove(relation);
      }
   }
   //
   // Generic inner DBImage
   //

   private final static class DBImage
      implements Serializable
   {
      /**
       * The DBImage fields mirror the persistent fields one for one. The UPDATE's WHERE clause and
       * rollback rely on every column being present here.
       */
      private int  matchSourceId;
      private String legacyKey;
      private int  seqNr;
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
      private String value16;
      private String value17;
      private String value18;
      private String value19;
      private String value20;
      private String value21;
      private String value22;
      private String value23;
      private String value24;
      private String value25;
      private String value26;
      private String value27;
      private String value28;
      private String value29;
      private String value30;
      private String extendedValues;
      private String documentId;
      private String currency;
      private BigDecimal amtToMatch;
      private BigDecimal amtToMatchF;
      private BigDecimal price;
      private BigDecimal quantity;
      private BigDecimal rate;
   }

   //
   // Generic inner TransactionImage
   //

   private final static class TransactionImage
      implements Serializable
   {
      /**
       * dbImage holds the state at the start of the current transaction. stored and deleted record
       * the object's flags at that same point.
       */
      private DBImage dbImage;
      boolean stored;
      boolean deleted;
   }
}
