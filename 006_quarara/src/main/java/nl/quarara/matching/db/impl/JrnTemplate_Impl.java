/*
 * Maps one table row, two int key fields plus thirty account strings, onto an object that loads
 * from a JDBC result set and writes back through INSERT or an optimistic UPDATE. Each setter runs
 * preSet, which snapshots the last-known database values into currentDBImage, then autoUpdate,
 * which marks the object dirty and saves at once unless holdUpdate is set or the write is deferred
 * to an AtomicDBTransaction. update binds that snapshot into its WHERE clause, so a row changed
 * elsewhere matches nothing and raises UpdateException. Under a transaction, transactionImage
 * holds the values to restore, and the commit and rollback callbacks advance or restore it.
 */
package nl.quarara.matching.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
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
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.JrnTemplateDataBean;
import nl.quarara.matching.db.JrnTemplatePK;

import org.w3c.dom.DOMImplementation;

/**
 * This is the Implementation class for the JrnTemplate BusinessObject.
 */
public class JrnTemplate_Impl implements JrnTemplate, BusinessObject_Impl, DBTransactionListener
{	
	/**
	 * Application name passed to DBData.getDefaultDBData by the no-argument constructor to choose
	 * the database this object belongs to.
	 */
	private final static String APPLICATION = "mm";
	/**
	 * Shared table and column mapping; every SQL text and every result-set read asks it for the
	 * physical name of a logical field such as "AccountDebit" for the current provider.
	 */
	private final static PersistenceMetaData pmd = PersistenceMetaDataJrnTemplate.getInstance();
	private final static AttributeAccessor generalAccessor = new AttributeAccessor();
 

   // Implementation specific fields
	protected final static boolean verbose = Log.debug();	
	protected final static DOMImplementation domImplementation =  DBConfig.getDOMImplementation();
	protected final static boolean autoUpdate = true;
	/**
	 * When false, addCachedRelationObject hands objects straight back without storing them, so the
	 * relation lookups below find nothing.
	 */
	protected final static boolean cacheRelations = DBConfig.getCacheObjectRelations();
	/**
	 * Read once when the class initializes; when true, changes made under an AtomicDBTransaction
	 * are handed to the transaction through deferUpdate instead of being written by each setter.
	 */
	protected final static boolean deferUpdates = DBConfig.getDeferUpdates();
	/**
	 * True once this object has registered itself with the transaction for a deferred write; save,
	 * commit and rollback clear it, and while it is true assureStorage does not force an insert.
	 */
	protected boolean updateDefered;
	/**
	 * Set by set(bean) so the individual setters change fields without saving; autoUpdate still
	 * marks the object dirty, and the single save happens after the flag is restored.
	 */
	protected boolean holdUpdate;
	/**
	 * Raised by preSet and autoUpdate and cleared after a successful insert or update; save issues
	 * an UPDATE for a stored object only while this is true.
	 */
	protected boolean dirty;
	/**
	 * Whether a row for this object exists in the database; it picks INSERT or UPDATE in save and
	 * is restored from transactionImage on rollback.
	 */
	protected boolean stored;
	/**
	 * Once true, autoUpdate and save throw InvalidStateException and delete returns at once.
	 */
	protected boolean deleted;
	/**
	 * True only inside the constructors' try blocks; preSet and autoUpdate return immediately
	 * while it is set, so building an object never writes to the database.
	 */
	protected boolean underConstruction;
	/**
	 * Keeps this object from being added to the transaction's listener list more than once; commit
	 * and rollback reset it.
	 */
	protected boolean participatingInTransaction;
	/**
	 * Cached result of hashCode; 0 means not computed yet.
	 */
	protected int     hashCode; 
	/**
	 * Relation name to cached object or list; transient, so it is left out of the serialized
	 * state, and refreshData and rollback drop its contents.
	 */
	protected transient HashMap relationalCache;
   /**
    * Values and flags to return to when a transaction rolls back; only filled while the provider
    * is an AtomicDBTransaction.
    */
   private TransactionImage transactionImage;
   /**
    * The column values last known to be in the database row, bound into update's WHERE clause;
    * null until the first snapshot is taken.
    */
   private DBImage currentDBImage;
	/**
	 * Identifies the database; getConnectionProvider, getCacheKey and getDBId all read it.
	 */
	protected DBData dbd;
	

	// The following fields are used to store this businessobject's data
	protected int matchSourceId;
	/**
	 * Together with matchSourceId this is the primary key: it builds JrnTemplatePK, the cache key
	 * and the equals test, and its getter may force a pending insert.
	 */
	protected int eventType;
	/**
	 * The thirty account strings form five groups of six, a main account and Dim1 to Dim5, for
	 * debit, credit, accept, accept price and accept rate. Setters turn null into "", but loadData
	 * stores whatever getString returns, which is null for an SQL NULL column.
	 */
	protected String accountDebit;
	protected String accountDebitDim1;
	protected String accountDebitDim2;
	protected String accountDebitDim3;
	protected String accountDebitDim4;
	protected String accountDebitDim5;
	protected String accountCredit;
	protected String accountCreditDim1;
	protected String accountCreditDim2;
	protected String accountCreditDim3;
	protected String accountCreditDim4;
	protected String accountCreditDim5;
	protected String accountAccept;
	protected String accountAcceptDim1;
	protected String accountAcceptDim2;
	protected String accountAcceptDim3;
	protected String accountAcceptDim4;
	protected String accountAcceptDim5;
	protected String accountAcceptPrice;
	protected String accountAcceptPriceDim1;
	protected String accountAcceptPriceDim2;
	protected String accountAcceptPriceDim3;
	protected String accountAcceptPriceDim4;
	protected String accountAcceptPriceDim5;
	protected String accountAcceptRate;
	protected String accountAcceptRateDim1;
	protected String accountAcceptRateDim2;
	protected String accountAcceptRateDim3;
	protected String accountAcceptRateDim4;
	protected String accountAcceptRateDim5;

   
	/**
	 * Constructor : Default
	 */
	protected JrnTemplate_Impl() throws Exception
	{
		// Delegates with the default DBData for the "mm" application.
		this(DBData.getDefaultDBData(APPLICATION));
   }
	
	
	/**
	 * Constructor : Nondefault
	 */
	protected JrnTemplate_Impl(DBData _dbd) throws Exception
	{
		// Leaves every field at its initial value, keys 0 and strings "", and writes nothing; a
		// later key getter, setter or save stores the object.
		this.dbd = _dbd;
		initializeTheImplementationClass();
   }
   
   
	/**
	 * Constructor : Nondefault
	 */
	protected JrnTemplate_Impl(DBData _dbd, int _matchSourceId, int _eventType)
		throws Exception
	{
		this.dbd = _dbd;
		initializeTheImplementationClass();
		try
		{
			// The key setters run with underConstruction set, so their preSet and autoUpdate calls
			// return early and no row is inserted here. Passing 0 for a key returns early, because
			// the field already holds 0.
			underConstruction = true;
			this.setMatchSourceId(_matchSourceId);
			this.setEventType(_eventType);
		}
		finally
		{
   		// Cleared in finally so that a throwing setter still leaves the object able to save later.
   		underConstruction = false;
		}
   }
   
   
	/**
	 * Constructor : Nondefault
	 */
	protected JrnTemplate_Impl(DBData _dbd, JrnTemplateDataBean bean) throws Exception
	{
		this.dbd = _dbd;
		// Compares the exact class name, so even a subclass of JrnTemplateDataBean is rejected
		// with IllegalArgumentException before any field is touched.
		if(!bean.getClass().getName().equals("nl.quarara.matching.db.JrnTemplateDataBean"))
		{
   		throw new IllegalArgumentException("JSQL: Tried to instantiate JrnTemplate with " +
   			bean.getClass().getName() + "!! Use " + "nl.quarara.matching.db.JrnTemplateDataBean" +
   			" instead !");
		}
		initializeTheImplementationClass();
		try
		{
			// Copies all thirty-two bean fields while underConstruction suppresses saving; null
			// strings from the bean become "" in the setters.
			underConstruction = true;
			this.setMatchSourceId(bean.getMatchSourceId());
			this.setEventType(bean.getEventType());
			this.setAccountDebit(bean.getAccountDebit());
			this.setAccountDebitDim1(bean.getAccountDebitDim1());
			this.setAccountDebitDim2(bean.getAccountDebitDim2());
			this.setAccountDebitDim3(bean.getAccountDebitDim3());
			this.setAccountDebitDim4(bean.getAccountDebitDim4());
			this.setAccountDebitDim5(bean.getAccountDebitDim5());
			this.setAccountCredit(bean.getAccountCredit());
			this.setAccountCreditDim1(bean.getAccountCreditDim1());
			this.setAccountCreditDim2(bean.getAccountCreditDim2());
			this.setAccountCreditDim3(bean.getAccountCreditDim3());
			this.setAccountCreditDim4(bean.getAccountCreditDim4());
			this.setAccountCreditDim5(bean.getAccountCreditDim5());
			this.setAccountAccept(bean.getAccountAccept());
			this.setAccountAcceptDim1(bean.getAccountAcceptDim1());
			this.setAccountAcceptDim2(bean.getAccountAcceptDim2());
			this.setAccountAcceptDim3(bean.getAccountAcceptDim3());
			this.setAccountAcceptDim4(bean.getAccountAcceptDim4());
			this.setAccountAcceptDim5(bean.getAccountAcceptDim5());
			this.setAccountAcceptPrice(bean.getAccountAcceptPrice());
			this.setAccountAcceptPriceDim1(bean.getAccountAcceptPriceDim1());
			this.setAccountAcceptPriceDim2(bean.getAccountAcceptPriceDim2());
			this.setAccountAcceptPriceDim3(bean.getAccountAcceptPriceDim3());
			this.setAccountAcceptPriceDim4(bean.getAccountAcceptPriceDim4());
			this.setAccountAcceptPriceDim5(bean.getAccountAcceptPriceDim5());
			this.setAccountAcceptRate(bean.getAccountAcceptRate());
			this.setAccountAcceptRateDim1(bean.getAccountAcceptRateDim1());
			this.setAccountAcceptRateDim2(bean.getAccountAcceptRateDim2());
			this.setAccountAcceptRateDim3(bean.getAccountAcceptRateDim3());
			this.setAccountAcceptRateDim4(bean.getAccountAcceptRateDim4());
			this.setAccountAcceptRateDim5(bean.getAccountAcceptRateDim5());
		}
		finally
		{
			underConstruction = false;
		}
   }
   
	   
   /**
    * Constructor : DBStorage - Use this ONLY if you realy know what you are doing !!
    */
   public JrnTemplate_Impl(DBData _dbd, java.sql.ResultSet rs) throws Exception
   {
   	// The row already exists, so stored is set after loadData. transactionImage is still null for
   	// a new object, so loadData takes no snapshot and preSet takes one before the first change.
   	this.dbd = _dbd;
		loadData(rs);
		stored = true;
   }
   
   	
	/**
	 * Initializes the bo with data from the database
	 */
	public void loadData(java.sql.ResultSet rs) throws Exception
	{
		// Resets all fields first, then reads each column by the physical name pmd gives for this
		// provider; an SQL NULL in an int column reads as 0, as getInt does.
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();

		this.matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId", provider));
		this.eventType = rs.getInt(pmd.getFieldName("EventType", provider));
		this.accountDebit = rs.getString(pmd.getFieldName("AccountDebit", provider));
		this.accountDebitDim1 = rs.getString(pmd.getFieldName("AccountDebitDim1", provider));
		this.accountDebitDim2 = rs.getString(pmd.getFieldName("AccountDebitDim2", provider));
		this.accountDebitDim3 = rs.getString(pmd.getFieldName("AccountDebitDim3", provider));
		this.accountDebitDim4 = rs.getString(pmd.getFieldName("AccountDebitDim4", provider));
		this.accountDebitDim5 = rs.getString(pmd.getFieldName("AccountDebitDim5", provider));
		this.accountCredit = rs.getString(pmd.getFieldName("AccountCredit", provider));
		this.accountCreditDim1 = rs.getString(pmd.getFieldName("AccountCreditDim1", provider));
		this.accountCreditDim2 = rs.getString(pmd.getFieldName("AccountCreditDim2", provider));
		this.accountCreditDim3 = rs.getString(pmd.getFieldName("AccountCreditDim3", provider));
		this.accountCreditDim4 = rs.getString(pmd.getFieldName("AccountCreditDim4", provider));
		this.accountCreditDim5 = rs.getString(pmd.getFieldName("AccountCreditDim5", provider));
		this.accountAccept = rs.getString(pmd.getFieldName("AccountAccept", provider));
		this.accountAcceptDim1 = rs.getString(pmd.getFieldName("AccountAcceptDim1", provider));
		this.accountAcceptDim2 = rs.getString(pmd.getFieldName("AccountAcceptDim2", provider));
		this.accountAcceptDim3 = rs.getString(pmd.getFieldName("AccountAcceptDim3", provider));
		this.accountAcceptDim4 = rs.getString(pmd.getFieldName("AccountAcceptDim4", provider));
		this.accountAcceptDim5 = rs.getString(pmd.getFieldName("AccountAcceptDim5", provider));
		this.accountAcceptPrice = rs.getString(pmd.getFieldName("AccountAcceptPrice", provider));
		this.accountAcceptPriceDim1 = rs.getString(pmd.getFieldName("AccountAcceptPriceDim1", provider));
		this.accountAcceptPriceDim2 = rs.getString(pmd.getFieldName("AccountAcceptPriceDim2", provider));
		this.accountAcceptPriceDim3 = rs.getString(pmd.getFieldName("AccountAcceptPriceDim3", provider));
		this.accountAcceptPriceDim4 = rs.getString(pmd.getFieldName("AccountAcceptPriceDim4", provider));
		this.accountAcceptPriceDim5 = rs.getString(pmd.getFieldName("AccountAcceptPriceDim5", provider));
		this.accountAcceptRate = rs.getString(pmd.getFieldName("AccountAcceptRate", provider));
		this.accountAcceptRateDim1 = rs.getString(pmd.getFieldName("AccountAcceptRateDim1", provider));
		this.accountAcceptRateDim2 = rs.getString(pmd.getFieldName("AccountAcceptRateDim2", provider));
		this.accountAcceptRateDim3 = rs.getString(pmd.getFieldName("AccountAcceptRateDim3", provider));
		this.accountAcceptRateDim4 = rs.getString(pmd.getFieldName("AccountAcceptRateDim4", provider));
		this.accountAcceptRateDim5 = rs.getString(pmd.getFieldName("AccountAcceptRateDim5", provider));

		// The old snapshot may no longer match the row just read. When a transaction image exists
		// the snapshot is rebuilt at once, since rollback copies into currentDBImage and needs it
		// non-null; otherwise it stays null for preSet to rebuild before the next change.
		currentDBImage = null;
		if(transactionImage != null)
			updateDBImage();
	}
		
   
	/**
	 * Looked up on every call instead of being kept in a field; validateProvider, save, delete and
	 * the image methods each ask again.
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception
	{
   	return DBPersistenceManager.getConnectionProvider(dbd);
	}
		
	
	/**
 	* PRIMARY KEY FIELDS ACCESS METHOD
 	*/
	public Object getPrimaryKey() throws Exception
	{
		// Built through the key getters, so asking for the key of an unsaved object can trigger
		// its insert via assureStorage.
		JrnTemplatePK key = new JrnTemplatePK();
		key.setMatchSourceId(getMatchSourceId());
		key.setEventType(getEventType());

		return key;
	}   
   
	
   /**
 	* Data acces methods
 	*/
	public int getMatchSourceId() throws Exception
	{
		// Only the two key getters call assureStorage: an unstored, non-deferred object is
		// inserted here before the value is returned, unless it is still under construction.
		assureStorage();
		return matchSourceId;
	}

	
	/**
	 * Follows the same storage rule as getMatchSourceId.
	 */
	public int getEventType() throws Exception
	{
		assureStorage();
		return eventType;
	}

	
	/**
	 * The non-key getters return the field directly and never trigger storage.
	 */
	public String getAccountDebit() throws Exception
	{
		return accountDebit;
	}

	
	public String getAccountDebitDim1() throws Exception
	{
		return accountDebitDim1;
	}

	
	public String getAccountDebitDim2() throws Exception
	{
		return accountDebitDim2;
	}

	
	public String getAccountDebitDim3() throws Exception
	{
		return accountDebitDim3;
	}

	
	public String getAccountDebitDim4() throws Exception
	{
		return accountDebitDim4;
	}

	
	public String getAccountDebitDim5() throws Exception
	{
		return accountDebitDim5;
	}

	
	public String getAccountCredit() throws Exception
	{
		return accountCredit;
	}

	
	public String getAccountCreditDim1() throws Exception
	{
		return accountCreditDim1;
	}

	
	public String getAccountCreditDim2() throws Exception
	{
		return accountCreditDim2;
	}

	
	public String getAccountCreditDim3() throws Exception
	{
		return accountCreditDim3;
	}

	
	public String getAccountCreditDim4() throws Exception
	{
		return accountCreditDim4;
	}

	
	public String getAccountCreditDim5() throws Exception
	{
		return accountCreditDim5;
	}

	
	public String getAccountAccept() throws Exception
	{
		return accountAccept;
	}

	
	public String getAccountAcceptDim1() throws Exception
	{
		return accountAcceptDim1;
	}

	
	public String getAccountAcceptDim2() throws Exception
	{
		return accountAcceptDim2;
	}

	
	public String getAccountAcceptDim3() throws Exception
	{
		return accountAcceptDim3;
	}

	
	public String getAccountAcceptDim4() throws Exception
	{
		return accountAcceptDim4;
	}

	
	public String getAccountAcceptDim5() throws Exception
	{
		return accountAcceptDim5;
	}

	
	public String getAccountAcceptPrice() throws Exception
	{
		return accountAcceptPrice;
	}

	
	public String getAccountAcceptPriceDim1() throws Exception
	{
		return accountAcceptPriceDim1;
	}

	
	public String getAccountAcceptPriceDim2() throws Exception
	{
		return accountAcceptPriceDim2;
	}

	
	public String getAccountAcceptPriceDim3() throws Exception
	{
		return accountAcceptPriceDim3;
	}

	
	public String getAccountAcceptPriceDim4() throws Exception
	{
		return accountAcceptPriceDim4;
	}

	
	public String getAccountAcceptPriceDim5() throws Exception
	{
		return accountAcceptPriceDim5;
	}

	
	public String getAccountAcceptRate() throws Exception
	{
		return accountAcceptRate;
	}

	
	public String getAccountAcceptRateDim1() throws Exception
	{
		return accountAcceptRateDim1;
	}

	
	public String getAccountAcceptRateDim2() throws Exception
	{
		return accountAcceptRateDim2;
	}

	
	public String getAccountAcceptRateDim3() throws Exception
	{
		return accountAcceptRateDim3;
	}

	
	public String getAccountAcceptRateDim4() throws Exception
	{
		return accountAcceptRateDim4;
	}

	
	public String getAccountAcceptRateDim5() throws Exception
	{
		return accountAcceptRateDim5;
	}


	/**
	 * Manipulation methods
	 */
	public void setMatchSourceId(int _matchSourceId) throws Exception
	{
		// Compares against the getter, which may first insert an unstored object; an equal value
		// returns without marking the object dirty. Changing a key on a stored row rewrites the
		// key columns through update, whose WHERE clause still holds the old key from the
		// snapshot.
		if(_matchSourceId == this.getMatchSourceId()) return;
		
		preSet();
		matchSourceId = _matchSourceId;
		autoUpdate();
   }

	
	public void setEventType(int _eventType) throws Exception
	{
		// Example: a stored object with eventType 4 set to 5 keeps 4 in the snapshot taken by
		// preSet, so the UPDATE sets 5 where the column still holds 4.
		if(_eventType == this.getEventType()) return;
		
		preSet();
		eventType = _eventType;
		autoUpdate();
   }

	
	public void setAccountDebit(String _accountDebit) throws Exception
	{
		// Null is stored as "", so a cleared account is written as an empty string, and an
		// unchanged value returns before any write. A different value goes through preSet, is
		// assigned, and autoUpdate may issue a full UPDATE for this single change; callers
		// changing many fields get one statement through set(bean).
		if(_accountDebit == null) _accountDebit = "";
		if(_accountDebit.equals(this.getAccountDebit())) return;
		
		preSet();
		accountDebit = _accountDebit;
		autoUpdate();
   }

	
	public void setAccountDebitDim1(String _accountDebitDim1) throws Exception
	{
		if(_accountDebitDim1 == null) _accountDebitDim1 = "";
		if(_accountDebitDim1.equals(this.getAccountDebitDim1())) return;
		
		preSet();
		accountDebitDim1 = _accountDebitDim1;
		autoUpdate();
   }

	
	public void setAccountDebitDim2(String _accountDebitDim2) throws Exception
	{
		if(_accountDebitDim2 == null) _accountDebitDim2 = "";
		if(_accountDebitDim2.equals(this.getAccountDebitDim2())) return;
		
		preSet();
		accountDebitDim2 = _accountDebitDim2;
		autoUpdate();
   }

	
	public void setAccountDebitDim3(String _accountDebitDim3) throws Exception
	{
		if(_accountDebitDim3 == null) _accountDebitDim3 = "";
		if(_accountDebitDim3.equals(this.getAccountDebitDim3())) return;
		
		preSet();
		accountDebitDim3 = _accountDebitDim3;
		autoUpdate();
   }

	
	public void setAccountDebitDim4(String _accountDebitDim4) throws Exception
	{
		if(_accountDebitDim4 == null) _accountDebitDim4 = "";
		if(_accountDebitDim4.equals(this.getAccountDebitDim4())) return;
		
		preSet();
		accountDebitDim4 = _accountDebitDim4;
		autoUpdate();
   }

	
	public void setAccountDebitDim5(String _accountDebitDim5) throws Exception
	{
		if(_accountDebitDim5 == null) _accountDebitDim5 = "";
		if(_accountDebitDim5.equals(this.getAccountDebitDim5())) return;
		
		preSet();
		accountDebitDim5 = _accountDebitDim5;
		autoUpdate();
   }

	
	/**
	 * The credit group follows the same null-to-empty and save rules as the debit setters.
	 */
	public void setAccountCredit(String _accountCredit) throws Exception
	{
		if(_accountCredit == null) _accountCredit = "";
		if(_accountCredit.equals(this.getAccountCredit())) return;
		
		preSet();
		accountCredit = _accountCredit;
		autoUpdate();
   }

	
	public void setAccountCreditDim1(String _accountCreditDim1) throws Exception
	{
		if(_accountCreditDim1 == null) _accountCreditDim1 = "";
		if(_accountCreditDim1.equals(this.getAccountCreditDim1())) return;
		
		preSet();
		accountCreditDim1 = _accountCreditDim1;
		autoUpdate();
   }

	
	public void setAccountCreditDim2(String _accountCreditDim2) throws Exception
	{
		if(_accountCreditDim2 == null) _accountCreditDim2 = "";
		if(_accountCreditDim2.equals(this.getAccountCreditDim2())) return;
		
		preSet();
		accountCreditDim2 = _accountCreditDim2;
		autoUpdate();
   }

	
	public void setAccountCreditDim3(String _accountCreditDim3) throws Exception
	{
		if(_accountCreditDim3 == null) _accountCreditDim3 = "";
		if(_accountCreditDim3.equals(this.getAccountCreditDim3())) return;
		
		preSet();
		accountCreditDim3 = _accountCreditDim3;
		autoUpdate();
   }

	
	public void setAccountCreditDim4(String _accountCreditDim4) throws Exception
	{
		if(_accountCreditDim4 == null) _accountCreditDim4 = "";
		if(_accountCreditDim4.equals(this.getAccountCreditDim4())) return;
		
		preSet();
		accountCreditDim4 = _accountCreditDim4;
		autoUpdate();
   }

	
	public void setAccountCreditDim5(String _accountCreditDim5) throws Exception
	{
		if(_accountCreditDim5 == null) _accountCreditDim5 = "";
		if(_accountCreditDim5.equals(this.getAccountCreditDim5())) return;
		
		preSet();
		accountCreditDim5 = _accountCreditDim5;
		autoUpdate();
   }

	
	/**
	 * The accept group follows the same rules; these six fields are what getValues and setValues
	 * use for code 3.
	 */
	public void setAccountAccept(String _accountAccept) throws Exception
	{
		if(_accountAccept == null) _accountAccept = "";
		if(_accountAccept.equals(this.getAccountAccept())) return;
		
		preSet();
		accountAccept = _accountAccept;
		autoUpdate();
   }

	
	public void setAccountAcceptDim1(String _accountAcceptDim1) throws Exception
	{
		if(_accountAcceptDim1 == null) _accountAcceptDim1 = "";
		if(_accountAcceptDim1.equals(this.getAccountAcceptDim1())) return;
		
		preSet();
		accountAcceptDim1 = _accountAcceptDim1;
		autoUpdate();
   }

	
	public void setAccountAcceptDim2(String _accountAcceptDim2) throws Exception
	{
		if(_accountAcceptDim2 == null) _accountAcceptDim2 = "";
		if(_accountAcceptDim2.equals(this.getAccountAcceptDim2())) return;
		
		preSet();
		accountAcceptDim2 = _accountAcceptDim2;
		autoUpdate();
   }

	
	public void setAccountAcceptDim3(String _accountAcceptDim3) throws Exception
	{
		if(_accountAcceptDim3 == null) _accountAcceptDim3 = "";
		if(_accountAcceptDim3.equals(this.getAccountAcceptDim3())) return;
		
		preSet();
		accountAcceptDim3 = _accountAcceptDim3;
		autoUpdate();
   }

	
	public void setAccountAcceptDim4(String _accountAcceptDim4) throws Exception
	{
		if(_accountAcceptDim4 == null) _accountAcceptDim4 = "";
		if(_accountAcceptDim4.equals(this.getAccountAcceptDim4())) return;
		
		preSet();
		accountAcceptDim4 = _accountAcceptDim4;
		autoUpdate();
   }

	
	public void setAccountAcceptDim5(String _accountAcceptDim5) throws Exception
	{
		if(_accountAcceptDim5 == null) _accountAcceptDim5 = "";
		if(_accountAcceptDim5.equals(this.getAccountAcceptDim5())) return;
		
		preSet();
		accountAcceptDim5 = _accountAcceptDim5;
		autoUpdate();
   }

	
	/**
	 * The accept price group, code 4 in getValues and setValues, with the same setter rules.
	 */
	public void setAccountAcceptPrice(String _accountAcceptPrice) throws Exception
	{
		if(_accountAcceptPrice == null) _accountAcceptPrice = "";
		if(_accountAcceptPrice.equals(this.getAccountAcceptPrice())) return;
		
		preSet();
		accountAcceptPrice = _accountAcceptPrice;
		autoUpdate();
   }

	
	public void setAccountAcceptPriceDim1(String _accountAcceptPriceDim1) throws Exception
	{
		if(_accountAcceptPriceDim1 == null) _accountAcceptPriceDim1 = "";
		if(_accountAcceptPriceDim1.equals(this.getAccountAcceptPriceDim1())) return;
		
		preSet();
		accountAcceptPriceDim1 = _accountAcceptPriceDim1;
		autoUpdate();
   }

	
	public void setAccountAcceptPriceDim2(String _accountAcceptPriceDim2) throws Exception
	{
		if(_accountAcceptPriceDim2 == null) _accountAcceptPriceDim2 = "";
		if(_accountAcceptPriceDim2.equals(this.getAccountAcceptPriceDim2())) return;
		
		preSet();
		accountAcceptPriceDim2 = _accountAcceptPriceDim2;
		autoUpdate();
   }

	
	public void setAccountAcceptPriceDim3(String _accountAcceptPriceDim3) throws Exception
	{
		if(_accountAcceptPriceDim3 == null) _accountAcceptPriceDim3 = "";
		if(_accountAcceptPriceDim3.equals(this.getAccountAcceptPriceDim3())) return;
		
		preSet();
		accountAcceptPriceDim3 = _accountAcceptPriceDim3;
		autoUpdate();
   }

	
	public void setAccountAcceptPriceDim4(String _accountAcceptPriceDim4) throws Exception
	{
		if(_accountAcceptPriceDim4 == null) _accountAcceptPriceDim4 = "";
		if(_accountAcceptPriceDim4.equals(this.getAccountAcceptPriceDim4())) return;
		
		preSet();
		accountAcceptPriceDim4 = _accountAcceptPriceDim4;
		autoUpdate();
   }

	
	public void setAccountAcceptPriceDim5(String _accountAcceptPriceDim5) throws Exception
	{
		if(_accountAcceptPriceDim5 == null) _accountAcceptPriceDim5 = "";
		if(_accountAcceptPriceDim5.equals(this.getAccountAcceptPriceDim5())) return;
		
		preSet();
		accountAcceptPriceDim5 = _accountAcceptPriceDim5;
		autoUpdate();
   }

	
	/**
	 * The accept rate group, code 6 in getValues and setValues, with the same setter rules.
	 */
	public void setAccountAcceptRate(String _accountAcceptRate) throws Exception
	{
		if(_accountAcceptRate == null) _accountAcceptRate = "";
		if(_accountAcceptRate.equals(this.getAccountAcceptRate())) return;
		
		preSet();
		accountAcceptRate = _accountAcceptRate;
		autoUpdate();
   }

	
	public void setAccountAcceptRateDim1(String _accountAcceptRateDim1) throws Exception
	{
		if(_accountAcceptRateDim1 == null) _accountAcceptRateDim1 = "";
		if(_accountAcceptRateDim1.equals(this.getAccountAcceptRateDim1())) return;
		
		preSet();
		accountAcceptRateDim1 = _accountAcceptRateDim1;
		autoUpdate();
   }

	
	public void setAccountAcceptRateDim2(String _accountAcceptRateDim2) throws Exception
	{
		if(_accountAcceptRateDim2 == null) _accountAcceptRateDim2 = "";
		if(_accountAcceptRateDim2.equals(this.getAccountAcceptRateDim2())) return;
		
		preSet();
		accountAcceptRateDim2 = _accountAcceptRateDim2;
		autoUpdate();
   }

	
	public void setAccountAcceptRateDim3(String _accountAcceptRateDim3) throws Exception
	{
		if(_accountAcceptRateDim3 == null) _accountAcceptRateDim3 = "";
		if(_accountAcceptRateDim3.equals(this.getAccountAcceptRateDim3())) return;
		
		preSet();
		accountAcceptRateDim3 = _accountAcceptRateDim3;
		autoUpdate();
   }

	
	public void setAccountAcceptRateDim4(String _accountAcceptRateDim4) throws Exception
	{
		if(_accountAcceptRateDim4 == null) _accountAcceptRateDim4 = "";
		if(_accountAcceptRateDim4.equals(this.getAccountAcceptRateDim4())) return;
		
		preSet();
		accountAcceptRateDim4 = _accountAcceptRateDim4;
		autoUpdate();
   }

	
	public void setAccountAcceptRateDim5(String _accountAcceptRateDim5) throws Exception
	{
		if(_accountAcceptRateDim5 == null) _accountAcceptRateDim5 = "";
		if(_accountAcceptRateDim5.equals(this.getAccountAcceptRateDim5())) return;
		
		preSet();
		accountAcceptRateDim5 = _accountAcceptRateDim5;
		autoUpdate();
   }

	
	/**
 	* Resets all data fields to their default values.
 	*/
	private void initializeTheImplementationClass() throws Exception
	{
		// Resets to the defaults that every constructor and loadData start from: 0 for the two
		// ints and "" for each string, never null.
		matchSourceId = 0;
		eventType = 0;
		accountDebit = "";
		accountDebitDim1 = "";
		accountDebitDim2 = "";
		accountDebitDim3 = "";
		accountDebitDim4 = "";
		accountDebitDim5 = "";
		accountCredit = "";
		accountCreditDim1 = "";
		accountCreditDim2 = "";
		accountCreditDim3 = "";
		accountCreditDim4 = "";
		accountCreditDim5 = "";
		accountAccept = "";
		accountAcceptDim1 = "";
		accountAcceptDim2 = "";
		accountAcceptDim3 = "";
		accountAcceptDim4 = "";
		accountAcceptDim5 = "";
		accountAcceptPrice = "";
		accountAcceptPriceDim1 = "";
		accountAcceptPriceDim2 = "";
		accountAcceptPriceDim3 = "";
		accountAcceptPriceDim4 = "";
		accountAcceptPriceDim5 = "";
		accountAcceptRate = "";
		accountAcceptRateDim1 = "";
		accountAcceptRateDim2 = "";
		accountAcceptRateDim3 = "";
		accountAcceptRateDim4 = "";
		accountAcceptRateDim5 = "";
   }
		

   /**
    * To be called to generate a 'snapshot like image' of the current DB
    * data, used in the where-part of the update statement.
    */
   protected void updateDBImage() throws Exception
   {
		// Copies every current field into currentDBImage, creating it the first time. Runs after
		// each insert or update so the next WHERE clause matches what was just written, and from
		// preSet before the first change to a stored row.
		if(currentDBImage == null) currentDBImage = new DBImage();
		currentDBImage.matchSourceId = matchSourceId;
		currentDBImage.eventType = eventType;
		currentDBImage.accountDebit = accountDebit;
		currentDBImage.accountDebitDim1 = accountDebitDim1;
		currentDBImage.accountDebitDim2 = accountDebitDim2;
		currentDBImage.accountDebitDim3 = accountDebitDim3;
		currentDBImage.accountDebitDim4 = accountDebitDim4;
		currentDBImage.accountDebitDim5 = accountDebitDim5;
		currentDBImage.accountCredit = accountCredit;
		currentDBImage.accountCreditDim1 = accountCreditDim1;
		currentDBImage.accountCreditDim2 = accountCreditDim2;
		currentDBImage.accountCreditDim3 = accountCreditDim3;
		currentDBImage.accountCreditDim4 = accountCreditDim4;
		currentDBImage.accountCreditDim5 = accountCreditDim5;
		currentDBImage.accountAccept = accountAccept;
		currentDBImage.accountAcceptDim1 = accountAcceptDim1;
		currentDBImage.accountAcceptDim2 = accountAcceptDim2;
		currentDBImage.accountAcceptDim3 = accountAcceptDim3;
		currentDBImage.accountAcceptDim4 = accountAcceptDim4;
		currentDBImage.accountAcceptDim5 = accountAcceptDim5;
		currentDBImage.accountAcceptPrice = accountAcceptPrice;
		currentDBImage.accountAcceptPriceDim1 = accountAcceptPriceDim1;
		currentDBImage.accountAcceptPriceDim2 = accountAcceptPriceDim2;
		currentDBImage.accountAcceptPriceDim3 = accountAcceptPriceDim3;
		currentDBImage.accountAcceptPriceDim4 = accountAcceptPriceDim4;
		currentDBImage.accountAcceptPriceDim5 = accountAcceptPriceDim5;
		currentDBImage.accountAcceptRate = accountAcceptRate;
		currentDBImage.accountAcceptRateDim1 = accountAcceptRateDim1;
		currentDBImage.accountAcceptRateDim2 = accountAcceptRateDim2;
		currentDBImage.accountAcceptRateDim3 = accountAcceptRateDim3;
		currentDBImage.accountAcceptRateDim4 = accountAcceptRateDim4;
		currentDBImage.accountAcceptRateDim5 = accountAcceptRateDim5;

      // Must follow the copy: updateTransactionImage reads currentDBImage, which would otherwise
      // still be null on the first call.
      updateTransactionImage();
   }


	/**
	 * Construction returns before the deleted check, and dirty is set before deferral, so a
	 * deferred or held object still writes its change later.
	 */
	private void autoUpdate() throws Exception
	{
		if(underConstruction) return;
		if(deleted) throw new InvalidStateException("JrnTemplate is deleted!");
	
		dirty = true;
		// A deferred write waits for the transaction; otherwise save runs now unless set(bean) is
		// holding updates.
		if(deferUpdate()) return;
		if (!holdUpdate) save();
	}


	/**
	 * Handles deferred creates and updates
	 */
	public void assureStorage() throws Exception
	{
		// Forces the pending insert of a new object by clearing holdUpdate around autoUpdate, so
		// even inside set(bean) the row is created before its key is read. A deferred object is
		// left to the transaction, and a stored one needs nothing.
		if (!stored && !updateDefered)
		{
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
   		return;
		}
	}


	/**
	 * Does nothing for an object already deleted; an unstored object is only flagged, since it has
	 * no row to remove.
	 */
	public void delete() throws Exception
	{
		if (deleted) return;

		if (stored)
		{
       		
			ConnectionProvider provider = getConnectionProvider();
			// Under a transaction the object enlists before its row is removed: a snapshot is
			// taken if none exists and the transaction image is recorded if missing, so rollback
			// can restore the flags from before the delete.
			if (!participatingInTransaction &&
				provider instanceof AtomicDBTransaction)
			{
				if(currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
       			updateDefered = false;
			}

			// The key is rebuilt from the getters, and the manager's removeByPrimaryKey removes
			// the row.
			JrnTemplatePK key = new JrnTemplatePK();
			key.setMatchSourceId(this.getMatchSourceId());
			key.setEventType(this.getEventType());


			((JrnTemplateManager_Impl)JrnTemplateManager_Impl.getInstance(dbd)).
				removeByPrimaryKey(key);
		}

		// Set for stored and unstored objects alike; commit then drops the object from the cache,
		// while rollback restores the earlier flag.
		deleted = true;
   	}




   /**
    * Saves pending changes and reloads the data from the database
    */
   public void refreshData() throws Exception
   {
   	// Pending changes are saved first so reloading does not discard them; for a deleted object
   	// save throws before any reload.
   	save();
		relationalCache = null;
   	ResultSet rs = null;
   	try
   	{
   		// The manager looks the row up by the current key; a missing row comes back as
   		// FinderException and is reported to the caller as DeletedException.
   		rs = ((JrnTemplateManager_Impl)
				JrnTemplateManager_Impl.getInstance(dbd)).getResultSet((JrnTemplatePK)getPrimaryKey());
   		loadData(rs);
   	}
   	catch(FinderException e)
   	{
   		throw new DeletedException("Deleted by other user");
   	}
   	finally
   	{
		    // The result set is closed whether loading worked or not; a failure to close is only
		    // logged, so it does not replace an exception already in flight.
		    if (rs!=null)
		    {
		       try{ rs.close();}catch(Exception e){Log.error(e.getMessage());}
		    }
   	}
	}



   /**
    * HashCode generator
    */
   public int hashCode()
	{
   	// Computed lazily from getCacheKey and then reused; a key whose hash is 0 is recomputed on
   	// each call. Any exception is rethrown unchecked carrying only its message.
   	if(hashCode == 0)
   	{
   		try
   		{
   			hashCode = getCacheKey().hashCode();
   		}
   		catch(Exception e)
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
   	// A fixed prefix, the DB id and both key fields joined by "_" and "|": DB id 3 with
   	// matchSourceId 12 and eventType 4 gives the prefix followed by "_3|12|4". It reads the fields
   	// directly, so it never triggers storage.
   	return "-1665358947" + "_" + dbd.getDBId() + "|" + matchSourceId + "|" + eventType;
   }

	
	/**
	 * DataBean access methods ( BeanImplType )
	 */
	public JrnTemplateDataBean getDataBean() throws Exception
	{ 
		// Always returns a freshly filled bean; getJrnTemplateDataBean below does the same.
		return getDataBean(null);
	}

	public JrnTemplateDataBean getJrnTemplateDataBean() throws Exception
   { 
		return getDataBean(null);
   }
	
	/**
	 * Fills the given bean, or a new one when null, through the getters, so the key getters may
	 * insert an unstored object first; the other values are copied as held, including any null
	 * read from the database.
	 */
	private JrnTemplateDataBean getDataBean(JrnTemplateDataBean bean) throws Exception
   {
		if(bean == null) bean = new JrnTemplateDataBean();
		
		bean.setMatchSourceId(this.getMatchSourceId());
		bean.setEventType(this.getEventType());
		bean.setAccountDebit(this.getAccountDebit());
		bean.setAccountDebitDim1(this.getAccountDebitDim1());
		bean.setAccountDebitDim2(this.getAccountDebitDim2());
		bean.setAccountDebitDim3(this.getAccountDebitDim3());
		bean.setAccountDebitDim4(this.getAccountDebitDim4());
		bean.setAccountDebitDim5(this.getAccountDebitDim5());
		bean.setAccountCredit(this.getAccountCredit());
		bean.setAccountCreditDim1(this.getAccountCreditDim1());
		bean.setAccountCreditDim2(this.getAccountCreditDim2());
		bean.setAccountCreditDim3(this.getAccountCreditDim3());
		bean.setAccountCreditDim4(this.getAccountCreditDim4());
		bean.setAccountCreditDim5(this.getAccountCreditDim5());
		bean.setAccountAccept(this.getAccountAccept());
		bean.setAccountAcceptDim1(this.getAccountAcceptDim1());
		bean.setAccountAcceptDim2(this.getAccountAcceptDim2());
		bean.setAccountAcceptDim3(this.getAccountAcceptDim3());
		bean.setAccountAcceptDim4(this.getAccountAcceptDim4());
		bean.setAccountAcceptDim5(this.getAccountAcceptDim5());
		bean.setAccountAcceptPrice(this.getAccountAcceptPrice());
		bean.setAccountAcceptPriceDim1(this.getAccountAcceptPriceDim1());
		bean.setAccountAcceptPriceDim2(this.getAccountAcceptPriceDim2());
		bean.setAccountAcceptPriceDim3(this.getAccountAcceptPriceDim3());
		bean.setAccountAcceptPriceDim4(this.getAccountAcceptPriceDim4());
		bean.setAccountAcceptPriceDim5(this.getAccountAcceptPriceDim5());
		bean.setAccountAcceptRate(this.getAccountAcceptRate());
		bean.setAccountAcceptRateDim1(this.getAccountAcceptRateDim1());
		bean.setAccountAcceptRateDim2(this.getAccountAcceptRateDim2());
		bean.setAccountAcceptRateDim3(this.getAccountAcceptRateDim3());
		bean.setAccountAcceptRateDim4(this.getAccountAcceptRateDim4());
		bean.setAccountAcceptRateDim5(this.getAccountAcceptRateDim5());

		return bean;
   }
   

	/**
	 * Equals implemented to compare by pk-fields
	 */
	public boolean equals(Object object)
	{
		try
		{
			// Equality needs the same key values, exactly the same class and the same DB id; the
			// DBData objects themselves are not compared. The key getters can trigger an insert,
			// and any exception is rethrown unchecked with its message.
			if(object == null || !(object instanceof JrnTemplate_Impl)) return false;
			JrnTemplate_Impl bo = (JrnTemplate_Impl)object;
		
			if(bo.getMatchSourceId() != this.getMatchSourceId()) return false;
			if(bo.getEventType() != this.getEventType()) return false;
			if(bo.getClass() != this.getClass()) return false;
		
			if(bo.getDBId() == this.getDBId()) return true;
			return false;
		}
		catch(Exception e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * Set methods using DataBean(s)
	 */
	public void update(JrnTemplateDataBean bean) throws Exception
   {
		set(bean);
   }
	
	public void set(JrnTemplateDataBean bean) throws Exception
   {
		// preSet runs once up front, then holdUpdate stops each setter from saving; the caller's
		// earlier value is restored in finally, so an outer hold stays in force. Unlike the bean
		// constructor, any JrnTemplateDataBean subclass is accepted here.
		preSet();
		boolean pre = holdUpdate;
		try
		{
			holdUpdate = true;
			// The key setter reads the key getter, whose assureStorage ignores holdUpdate, so an
			// unstored object is inserted here with its old values before the rest are copied.
			this.setMatchSourceId(bean.getMatchSourceId());
			this.setEventType(bean.getEventType());
			this.setAccountDebit(bean.getAccountDebit());
			this.setAccountDebitDim1(bean.getAccountDebitDim1());
			this.setAccountDebitDim2(bean.getAccountDebitDim2());
			this.setAccountDebitDim3(bean.getAccountDebitDim3());
			this.setAccountDebitDim4(bean.getAccountDebitDim4());
			this.setAccountDebitDim5(bean.getAccountDebitDim5());
			this.setAccountCredit(bean.getAccountCredit());
			this.setAccountCreditDim1(bean.getAccountCreditDim1());
			this.setAccountCreditDim2(bean.getAccountCreditDim2());
			this.setAccountCreditDim3(bean.getAccountCreditDim3());
			this.setAccountCreditDim4(bean.getAccountCreditDim4());
			this.setAccountCreditDim5(bean.getAccountCreditDim5());
			this.setAccountAccept(bean.getAccountAccept());
			this.setAccountAcceptDim1(bean.getAccountAcceptDim1());
			this.setAccountAcceptDim2(bean.getAccountAcceptDim2());
			this.setAccountAcceptDim3(bean.getAccountAcceptDim3());
			this.setAccountAcceptDim4(bean.getAccountAcceptDim4());
			this.setAccountAcceptDim5(bean.getAccountAcceptDim5());
			this.setAccountAcceptPrice(bean.getAccountAcceptPrice());
			this.setAccountAcceptPriceDim1(bean.getAccountAcceptPriceDim1());
			this.setAccountAcceptPriceDim2(bean.getAccountAcceptPriceDim2());
			this.setAccountAcceptPriceDim3(bean.getAccountAcceptPriceDim3());
			this.setAccountAcceptPriceDim4(bean.getAccountAcceptPriceDim4());
			this.setAccountAcceptPriceDim5(bean.getAccountAcceptPriceDim5());
			this.setAccountAcceptRate(bean.getAccountAcceptRate());
			this.setAccountAcceptRateDim1(bean.getAccountAcceptRateDim1());
			this.setAccountAcceptRateDim2(bean.getAccountAcceptRateDim2());
			this.setAccountAcceptRateDim3(bean.getAccountAcceptRateDim3());
			this.setAccountAcceptRateDim4(bean.getAccountAcceptRateDim4());
			this.setAccountAcceptRateDim5(bean.getAccountAcceptRateDim5());
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			holdUpdate = pre;
		}
		// With holdUpdate back off, this single call writes all copied changes in one statement;
		// if the caller had set holdUpdate, it only marks the object dirty and leaves the save to
		// the caller.
		autoUpdate();
   }


	public void save() throws Exception
	{
		// A deleted object can be neither inserted nor updated.
		if(deleted) throw new InvalidStateException(-1, "JrnTemplate is deleted!");

		// A stored object that is not dirty issues no statement; either way the deferred flag is
		// cleared because nothing is left pending.
		if (!stored) insert();
		else if (dirty) update();

		updateDefered = false;
	}


	private void update() throws Exception
	{
		// Under a transaction the connection comes from getConnectionForUpdate(this), otherwise
		// from the provider; in both cases it is returned in finally.
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		if(provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
       	else dbc = provider.getConnection();
	   	
          // The snapshot from before the changes supplies the WHERE values, so the row is only
          // updated if it still holds exactly what this object last read or wrote.
          DBImage image = currentDBImage;
   		StringBuffer key = new StringBuffer("nl.quarara.matching.db.JrnTemplate.save");
   		try
   		{
			
			// The statement is cached on the connection under this key and built only when the
			// connection has none yet; it sets all 32 columns and compares all 32 against the
			// snapshot, 64 placeholders in total.
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			if(prep == null)
			{
				prep = dbc.getPreparedStatement(key.toString(),
				" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + 
					pmd.getFieldName("MatchSourceId", provider) + " = ? , " + 
					pmd.getFieldName("EventType", provider) + " = ? , " + 
					pmd.getFieldName("AccountDebit", provider) + " = ? , " + 
					pmd.getFieldName("AccountDebitDim1", provider) + " = ? , " + 
					pmd.getFieldName("AccountDebitDim2", provider) + " = ? , " + 
					pmd.getFieldName("AccountDebitDim3", provider) + " = ? , " + 
					pmd.getFieldName("AccountDebitDim4", provider) + " = ? , " + 
					pmd.getFieldName("AccountDebitDim5", provider) + " = ? , " + 
					pmd.getFieldName("AccountCredit", provider) + " = ? , " + 
					pmd.getFieldName("AccountCreditDim1", provider) + " = ? , " + 
					pmd.getFieldName("AccountCreditDim2", provider) + " = ? , " + 
					pmd.getFieldName("AccountCreditDim3", provider) + " = ? , " + 
					pmd.getFieldName("AccountCreditDim4", provider) + " = ? , " + 
					pmd.getFieldName("AccountCreditDim5", provider) + " = ? , " + 
					pmd.getFieldName("AccountAccept", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptDim1", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptDim2", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptDim3", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptDim4", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptDim5", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptPrice", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptPriceDim1", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptPriceDim2", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptPriceDim3", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptPriceDim4", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptPriceDim5", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptRate", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptRateDim1", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptRateDim2", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptRateDim3", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptRateDim4", provider) + " = ? , " + 
					pmd.getFieldName("AccountAcceptRateDim5", provider) + " = ? " + 
				" WHERE " + pmd.getFieldName("MatchSourceId", provider) + " = ?  AND  " + 
					pmd.getFieldName("EventType", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountDebit", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountDebitDim1", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountDebitDim2", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountDebitDim3", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountDebitDim4", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountDebitDim5", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountCredit", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountCreditDim1", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountCreditDim2", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountCreditDim3", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountCreditDim4", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountCreditDim5", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAccept", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptDim1", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptDim2", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptDim3", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptDim4", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptDim5", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptPrice", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptPriceDim1", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptPriceDim2", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptPriceDim3", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptPriceDim4", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptPriceDim5", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptRate", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptRateDim1", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptRateDim2", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptRateDim3", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptRateDim4", provider) + " = ?  AND  " + 
					pmd.getFieldName("AccountAcceptRateDim5", provider) + " = ? " );
			}
   			// Parameters 1 to 32 carry the new values in column order and 33 to 64 the snapshot
   			// values in the same order; adding a column means changing the SQL and both binding
   			// lists together.
   			int parmIndex = 1;
		   	prep.setObject(parmIndex++, new Integer(this.matchSourceId),
				mapping.getJDBCTypeFor("int"));
		   	prep.setObject(parmIndex++, new Integer(this.eventType),
				mapping.getJDBCTypeFor("int"));
		   	prep.setObject(parmIndex++, this.accountDebit,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountDebitDim1,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountDebitDim2,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountDebitDim3,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountDebitDim4,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountDebitDim5,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountCredit,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountCreditDim1,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountCreditDim2,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountCreditDim3,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountCreditDim4,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountCreditDim5,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAccept,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptDim1,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptDim2,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptDim3,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptDim4,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptDim5,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptPrice,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptPriceDim1,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptPriceDim2,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptPriceDim3,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptPriceDim4,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptPriceDim5,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptRate,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptRateDim1,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptRateDim2,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptRateDim3,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptRateDim4,
				mapping.getJDBCTypeFor("String"));
		   	prep.setObject(parmIndex++, this.accountAcceptRateDim5,
				mapping.getJDBCTypeFor("String"));
   			// WHERE
 			prep.setObject(parmIndex++, new Integer(image.matchSourceId),
 				mapping.getJDBCTypeFor("int"));
 			prep.setObject(parmIndex++, new Integer(image.eventType),
 				mapping.getJDBCTypeFor("int"));
 			prep.setObject(parmIndex++, image.accountDebit,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountDebitDim1,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountDebitDim2,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountDebitDim3,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountDebitDim4,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountDebitDim5,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountCredit,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountCreditDim1,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountCreditDim2,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountCreditDim3,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountCreditDim4,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountCreditDim5,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAccept,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptDim1,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptDim2,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptDim3,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptDim4,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptDim5,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptPrice,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptPriceDim1,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptPriceDim2,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptPriceDim3,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptPriceDim4,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptPriceDim5,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptRate,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptRateDim1,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptRateDim2,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptRateDim3,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptRateDim4,
 				mapping.getJDBCTypeFor("String"));
 			prep.setObject(parmIndex++, image.accountAcceptRateDim5,
 				mapping.getJDBCTypeFor("String"));

			// Zero rows updated means the row changed or vanished since the snapshot:
			// rollback(true) returns the fields and snapshot to the transaction's starting values,
			// if a transaction image exists, before UpdateException is thrown.
			int n = prep.executeUpdate();
   			if(n == 0){ rollback(true);
   				throw new UpdateException("JrnTemplate modified by other user!", this); }
			// The values just written become the snapshot for the next update's WHERE clause.
			updateDBImage();
			dirty = false;
			stored = true;
		
			// Registers once for the transaction's commit and rollback callbacks.
			if(provider instanceof AtomicDBTransaction && !participatingInTransaction) 
			{
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
   		}
   		catch (Exception e)
   		{
	   		// JSQL exceptions pass through unlogged; any other exception is logged and then
	   		// rethrown unchanged.
	   		if(!(e instanceof JSQLException)) Log.error(e.getMessage());
	   		throw e;
   		}
   		finally
   		{
   			provider.returnConnection(dbc);
   		}
	}
  	

	/**
	 * The snapshot is taken before the INSERT runs and while stored is still false, so the first
	 * transaction image records a new object; a later rollback then sets stored back to false and
	 * takes the object out of the cache.
	 */
	private void insert() throws Exception
	{
   		ConnectionProvider provider = getConnectionProvider();
   		DBMapping mapping = provider.getDBMapping();
   		updateDBImage();
   		DBConnection dbc;
       	if(provider instanceof AtomicDBTransaction)
       		dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
       	else dbc = provider.getConnection();
   		// Marked stored before the statement runs; both catch blocks set it back to false, so a
   		// failed insert is attempted again as an insert.
   		stored = true;
   		try
   		{
			// Cached on the connection under its own key; the 32 placeholders match the 32 listed
			// columns, and the bindings below follow the same order.
			PreparedStatement prep =
				dbc.getPreparedStatement("nl.quarara.matching.db.JrnTemplate.insert");
		
    		if(prep == null)
    		{
				prep = dbc.getPreparedStatement("nl.quarara.matching.db.JrnTemplate.insert", "INSERT INTO " + 
					provider.getPrefix() + pmd.getTableName(provider) + " ( " + 
					pmd.getFieldName("MatchSourceId", provider) + ", " + 
					pmd.getFieldName("EventType", provider) + ", " + 
					pmd.getFieldName("AccountDebit", provider) + ", " + 
					pmd.getFieldName("AccountDebitDim1", provider) + ", " + 
					pmd.getFieldName("AccountDebitDim2", provider) + ", " + 
					pmd.getFieldName("AccountDebitDim3", provider) + ", " + 
					pmd.getFieldName("AccountDebitDim4", provider) + ", " + 
					pmd.getFieldName("AccountDebitDim5", provider) + ", " + 
					pmd.getFieldName("AccountCredit", provider) + ", " + 
					pmd.getFieldName("AccountCreditDim1", provider) + ", " + 
					pmd.getFieldName("AccountCreditDim2", provider) + ", " + 
					pmd.getFieldName("AccountCreditDim3", provider) + ", " + 
					pmd.getFieldName("AccountCreditDim4", provider) + ", " + 
					pmd.getFieldName("AccountCreditDim5", provider) + ", " + 
					pmd.getFieldName("AccountAccept", provider) + ", " + 
					pmd.getFieldName("AccountAcceptDim1", provider) + ", " + 
					pmd.getFieldName("AccountAcceptDim2", provider) + ", " + 
					pmd.getFieldName("AccountAcceptDim3", provider) + ", " + 
					pmd.getFieldName("AccountAcceptDim4", provider) + ", " + 
					pmd.getFieldName("AccountAcceptDim5", provider) + ", " + 
					pmd.getFieldName("AccountAcceptPrice", provider) + ", " + 
					pmd.getFieldName("AccountAcceptPriceDim1", provider) + ", " + 
					pmd.getFieldName("AccountAcceptPriceDim2", provider) + ", " + 
					pmd.getFieldName("AccountAcceptPriceDim3", provider) + ", " + 
					pmd.getFieldName("AccountAcceptPriceDim4", provider) + ", " + 
					pmd.getFieldName("AccountAcceptPriceDim5", provider) + ", " + 
					pmd.getFieldName("AccountAcceptRate", provider) + ", " + 
					pmd.getFieldName("AccountAcceptRateDim1", provider) + ", " + 
					pmd.getFieldName("AccountAcceptRateDim2", provider) + ", " + 
					pmd.getFieldName("AccountAcceptRateDim3", provider) + ", " + 
					pmd.getFieldName("AccountAcceptRateDim4", provider) + ", " + 
					pmd.getFieldName("AccountAcceptRateDim5", provider) + 
				") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			}
				prep.setObject(1, new Integer(this.matchSourceId),
					mapping.getJDBCTypeFor("int"));
				prep.setObject(2, new Integer(this.eventType),
					mapping.getJDBCTypeFor("int"));
				prep.setObject(3, this.accountDebit,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(4, this.accountDebitDim1,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(5, this.accountDebitDim2,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(6, this.accountDebitDim3,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(7, this.accountDebitDim4,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(8, this.accountDebitDim5,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(9, this.accountCredit,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(10, this.accountCreditDim1,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(11, this.accountCreditDim2,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(12, this.accountCreditDim3,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(13, this.accountCreditDim4,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(14, this.accountCreditDim5,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(15, this.accountAccept,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(16, this.accountAcceptDim1,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(17, this.accountAcceptDim2,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(18, this.accountAcceptDim3,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(19, this.accountAcceptDim4,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(20, this.accountAcceptDim5,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(21, this.accountAcceptPrice,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(22, this.accountAcceptPriceDim1,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(23, this.accountAcceptPriceDim2,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(24, this.accountAcceptPriceDim3,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(25, this.accountAcceptPriceDim4,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(26, this.accountAcceptPriceDim5,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(27, this.accountAcceptRate,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(28, this.accountAcceptRateDim1,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(29, this.accountAcceptRateDim2,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(30, this.accountAcceptRateDim3,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(31, this.accountAcceptRateDim4,
					mapping.getJDBCTypeFor("String"));
				prep.setObject(32, this.accountAcceptRateDim5,
					mapping.getJDBCTypeFor("String"));

				// No row count is checked here; a failed insert surfaces as an exception.
				prep.executeUpdate();
				updateDBImage();
				dirty = false;
				// Put into the persistence cache only after the row exists.
				DBPersistenceManager.cache(this);
				if(provider instanceof AtomicDBTransaction && !participatingInTransaction) 
				{
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction = true;
				}
   		}
		catch (CreateException e)
		{ stored = false; throw e; }
   		catch (Exception e)
   		{
			// Any other failure is logged before being rethrown, whereas CreateException is
			// rethrown without logging.
			stored =false;
   			Log.error(e.getMessage());
   			throw e;
   		}
   		finally
   		{
   			provider.returnConnection(dbc);
   		}
	}


	/**
	 * Skipped during construction. Otherwise it refuses to run inside an inactive transaction and,
	 * for a stored row with no snapshot yet, takes one before the first field changes, which keeps
	 * the old values for update's WHERE clause.
	 */
	public void preSet() throws Exception
	{ 
		if(underConstruction) return;

		validateProvider();
		if(currentDBImage == null && stored)
      {
      	updateDBImage();
		}
		dirty = true;
	}


	/**
	 * Throws when the provider is an AtomicDBTransaction whose isActive is false, so no field can
	 * change until the transaction has been started.
	 */
	private void validateProvider() throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		if(
			provider instanceof AtomicDBTransaction &&
				!((AtomicDBTransaction)provider).isActive()
			)
		{
			throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}


   /**
    * If current connectionprovider is a transaction - the dbimage will be
    * kept as the imageobject to update from instead
    */
   protected void updateTransactionImage() throws Exception
   {
      // This form writes the transaction image only once, when none exists yet.
      updateTransactionImage(false);
   }

   /**
    * hard reset optional (parmameter forse)
    */
   protected void updateTransactionImage(boolean forse) throws Exception
   {
      // Only for a transaction provider, copies currentDBImage, which callers must already have
      // filled, plus the stored and deleted flags. Without forse an existing image is kept, so it
      // goes on holding the state from when the object joined the transaction; commit passes true
      // to move it to the committed state.
      ConnectionProvider provider = getConnectionProvider();
      if((transactionImage == null || forse) && provider instanceof AtomicDBTransaction)
      {
      	if(transactionImage  == null) transactionImage = new TransactionImage();
         if(transactionImage.dbImage == null) transactionImage.dbImage = new DBImage();
      	transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
      	transactionImage.dbImage.eventType = currentDBImage.eventType;
      	transactionImage.dbImage.accountDebit = currentDBImage.accountDebit;
      	transactionImage.dbImage.accountDebitDim1 = currentDBImage.accountDebitDim1;
      	transactionImage.dbImage.accountDebitDim2 = currentDBImage.accountDebitDim2;
      	transactionImage.dbImage.accountDebitDim3 = currentDBImage.accountDebitDim3;
      	transactionImage.dbImage.accountDebitDim4 = currentDBImage.accountDebitDim4;
      	transactionImage.dbImage.accountDebitDim5 = currentDBImage.accountDebitDim5;
      	transactionImage.dbImage.accountCredit = currentDBImage.accountCredit;
      	transactionImage.dbImage.accountCreditDim1 = currentDBImage.accountCreditDim1;
      	transactionImage.dbImage.accountCreditDim2 = currentDBImage.accountCreditDim2;
      	transactionImage.dbImage.accountCreditDim3 = currentDBImage.accountCreditDim3;
      	transactionImage.dbImage.accountCreditDim4 = currentDBImage.accountCreditDim4;
      	transactionImage.dbImage.accountCreditDim5 = currentDBImage.accountCreditDim5;
      	transactionImage.dbImage.accountAccept = currentDBImage.accountAccept;
      	transactionImage.dbImage.accountAcceptDim1 = currentDBImage.accountAcceptDim1;
      	transactionImage.dbImage.accountAcceptDim2 = currentDBImage.accountAcceptDim2;
      	transactionImage.dbImage.accountAcceptDim3 = currentDBImage.accountAcceptDim3;
      	transactionImage.dbImage.accountAcceptDim4 = currentDBImage.accountAcceptDim4;
      	transactionImage.dbImage.accountAcceptDim5 = currentDBImage.accountAcceptDim5;
      	transactionImage.dbImage.accountAcceptPrice = currentDBImage.accountAcceptPrice;
      	transactionImage.dbImage.accountAcceptPriceDim1 = currentDBImage.accountAcceptPriceDim1;
      	transactionImage.dbImage.accountAcceptPriceDim2 = currentDBImage.accountAcceptPriceDim2;
      	transactionImage.dbImage.accountAcceptPriceDim3 = currentDBImage.accountAcceptPriceDim3;
      	transactionImage.dbImage.accountAcceptPriceDim4 = currentDBImage.accountAcceptPriceDim4;
      	transactionImage.dbImage.accountAcceptPriceDim5 = currentDBImage.accountAcceptPriceDim5;
      	transactionImage.dbImage.accountAcceptRate = currentDBImage.accountAcceptRate;
      	transactionImage.dbImage.accountAcceptRateDim1 = currentDBImage.accountAcceptRateDim1;
      	transactionImage.dbImage.accountAcceptRateDim2 = currentDBImage.accountAcceptRateDim2;
      	transactionImage.dbImage.accountAcceptRateDim3 = currentDBImage.accountAcceptRateDim3;
      	transactionImage.dbImage.accountAcceptRateDim4 = currentDBImage.accountAcceptRateDim4;
      	transactionImage.dbImage.accountAcceptRateDim5 = currentDBImage.accountAcceptRateDim5;
      	transactionImage.stored = stored;
      	transactionImage.deleted = deleted;
		}
   }


	/**
	 * @see DBTransactionListener : rollback
	 */	 	
	public void rollback(boolean includeBOFields) throws Exception
	{
		// clean relational bos
		if(relationalCache != null) relationalCache.clear();
		
		// If no result set image found simply return
      updateDefered = false;
		// With no transaction image there is nothing to restore; the relation cache and the
		// deferred flag have been cleared regardless.
		if(transactionImage == null) return;

		// Update currentDBImage
      currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId; 
      currentDBImage.eventType = transactionImage.dbImage.eventType; 
      currentDBImage.accountDebit = transactionImage.dbImage.accountDebit; 
      currentDBImage.accountDebitDim1 = transactionImage.dbImage.accountDebitDim1; 
      currentDBImage.accountDebitDim2 = transactionImage.dbImage.accountDebitDim2; 
      currentDBImage.accountDebitDim3 = transactionImage.dbImage.accountDebitDim3; 
      currentDBImage.accountDebitDim4 = transactionImage.dbImage.accountDebitDim4; 
      currentDBImage.accountDebitDim5 = transactionImage.dbImage.accountDebitDim5; 
      currentDBImage.accountCredit = transactionImage.dbImage.accountCredit; 
      currentDBImage.accountCreditDim1 = transactionImage.dbImage.accountCreditDim1; 
      currentDBImage.accountCreditDim2 = transactionImage.dbImage.accountCreditDim2; 
      currentDBImage.accountCreditDim3 = transactionImage.dbImage.accountCreditDim3; 
      currentDBImage.accountCreditDim4 = transactionImage.dbImage.accountCreditDim4; 
      currentDBImage.accountCreditDim5 = transactionImage.dbImage.accountCreditDim5; 
      currentDBImage.accountAccept = transactionImage.dbImage.accountAccept; 
      currentDBImage.accountAcceptDim1 = transactionImage.dbImage.accountAcceptDim1; 
      currentDBImage.accountAcceptDim2 = transactionImage.dbImage.accountAcceptDim2; 
      currentDBImage.accountAcceptDim3 = transactionImage.dbImage.accountAcceptDim3; 
      currentDBImage.accountAcceptDim4 = transactionImage.dbImage.accountAcceptDim4; 
      currentDBImage.accountAcceptDim5 = transactionImage.dbImage.accountAcceptDim5; 
      currentDBImage.accountAcceptPrice = transactionImage.dbImage.accountAcceptPrice; 
      currentDBImage.accountAcceptPriceDim1 = transactionImage.dbImage.accountAcceptPriceDim1; 
      currentDBImage.accountAcceptPriceDim2 = transactionImage.dbImage.accountAcceptPriceDim2; 
      currentDBImage.accountAcceptPriceDim3 = transactionImage.dbImage.accountAcceptPriceDim3; 
      currentDBImage.accountAcceptPriceDim4 = transactionImage.dbImage.accountAcceptPriceDim4; 
      currentDBImage.accountAcceptPriceDim5 = transactionImage.dbImage.accountAcceptPriceDim5; 
      currentDBImage.accountAcceptRate = transactionImage.dbImage.accountAcceptRate; 
      currentDBImage.accountAcceptRateDim1 = transactionImage.dbImage.accountAcceptRateDim1; 
      currentDBImage.accountAcceptRateDim2 = transactionImage.dbImage.accountAcceptRateDim2; 
      currentDBImage.accountAcceptRateDim3 = transactionImage.dbImage.accountAcceptRateDim3; 
      currentDBImage.accountAcceptRateDim4 = transactionImage.dbImage.accountAcceptRateDim4; 
      currentDBImage.accountAcceptRateDim5 = transactionImage.dbImage.accountAcceptRateDim5; 

		// update passes true after a conflict so the fields also return to their transaction-start
		// values; with false only the snapshot is reset and the in-memory edits stay.
		if(includeBOFields)
		{
			matchSourceId = transactionImage.dbImage.matchSourceId; 
			eventType = transactionImage.dbImage.eventType; 
			accountDebit = transactionImage.dbImage.accountDebit; 
			accountDebitDim1 = transactionImage.dbImage.accountDebitDim1; 
			accountDebitDim2 = transactionImage.dbImage.accountDebitDim2; 
			accountDebitDim3 = transactionImage.dbImage.accountDebitDim3; 
			accountDebitDim4 = transactionImage.dbImage.accountDebitDim4; 
			accountDebitDim5 = transactionImage.dbImage.accountDebitDim5; 
			accountCredit = transactionImage.dbImage.accountCredit; 
			accountCreditDim1 = transactionImage.dbImage.accountCreditDim1; 
			accountCreditDim2 = transactionImage.dbImage.accountCreditDim2; 
			accountCreditDim3 = transactionImage.dbImage.accountCreditDim3; 
			accountCreditDim4 = transactionImage.dbImage.accountCreditDim4; 
			accountCreditDim5 = transactionImage.dbImage.accountCreditDim5; 
			accountAccept = transactionImage.dbImage.accountAccept; 
			accountAcceptDim1 = transactionImage.dbImage.accountAcceptDim1; 
			accountAcceptDim2 = transactionImage.dbImage.accountAcceptDim2; 
			accountAcceptDim3 = transactionImage.dbImage.accountAcceptDim3; 
			accountAcceptDim4 = transactionImage.dbImage.accountAcceptDim4; 
			accountAcceptDim5 = transactionImage.dbImage.accountAcceptDim5; 
			accountAcceptPrice = transactionImage.dbImage.accountAcceptPrice; 
			accountAcceptPriceDim1 = transactionImage.dbImage.accountAcceptPriceDim1; 
			accountAcceptPriceDim2 = transactionImage.dbImage.accountAcceptPriceDim2; 
			accountAcceptPriceDim3 = transactionImage.dbImage.accountAcceptPriceDim3; 
			accountAcceptPriceDim4 = transactionImage.dbImage.accountAcceptPriceDim4; 
			accountAcceptPriceDim5 = transactionImage.dbImage.accountAcceptPriceDim5; 
			accountAcceptRate = transactionImage.dbImage.accountAcceptRate; 
			accountAcceptRateDim1 = transactionImage.dbImage.accountAcceptRateDim1; 
			accountAcceptRateDim2 = transactionImage.dbImage.accountAcceptRateDim2; 
			accountAcceptRateDim3 = transactionImage.dbImage.accountAcceptRateDim3; 
			accountAcceptRateDim4 = transactionImage.dbImage.accountAcceptRateDim4; 
			accountAcceptRateDim5 = transactionImage.dbImage.accountAcceptRateDim5; 
		}
      // An object that had no row when the transaction began is taken out of the cache.
      stored = transactionImage.stored;
      deleted = transactionImage.deleted;
      participatingInTransaction = false;
		if(!stored) DBPersistenceManager.removeFromCache(this);
	}


   /**
    * @see DBTransactionListener : commit
    */
   public void commit() throws Exception
   {
   	// A deleted object leaves the cache; any other has its transaction image forced to the
   	// committed values, making them the new point that a later rollback returns to.
   	if(deleted) DBPersistenceManager.removeFromCache(this);
		else updateTransactionImage(true);

   	participatingInTransaction = false;
      updateDefered = false;
   }


   /**
    * Return the Persistence Metadata
    * @return a PersistenceMetaData object
    */
   public PersistenceMetaData getPersistenceMetaData()
   {
   	return pmd;
   }


   /**
    * @return boolean flag indicating whether this BusinessObject is
    * deleted from the database
    */
   public boolean isDeleted()
   {
   	return deleted;
   }

 
   /**
    * @return the DBId
    */
   public int getDBId()
   {
   	// Read by equals, so objects with the same key in different databases are not equal.
   	return dbd.getDBId();
   }  
   
   
   /**
    * @return the DBData
    */
   public DBData getDBData()
   {
   	return dbd;
   }
   

   /**
    * Method to decide upon whether a deferred DB update should 
	 * be applied.
    */
   protected boolean deferUpdate() throws Exception
   {
		// Defers only when the deferUpdates setting is on and the provider is a transaction: the
		// first call registers the object via setDeferedForUpdate, and later calls just report
		// true until save, commit or rollback clear the flag. Outside a transaction it returns
		// false and the caller saves at once.
		if(!deferUpdates) return false;
		if(!updateDefered)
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


   protected boolean isCachedRelation(String relation)
   {
		// Reports only whether the key is present; a cached deleted object still counts, although
		// getCachedRelationObject returns null for it.
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}
   
    
   public Object addCachedRelationObject(String relation, Object object)
   {
   	// With relation caching off the object is returned uncached. Lists are fixated before storage,
   	// and a second put under the same relation replaces the earlier entry.
   	if(!cacheRelations) return object;
   	
   	if(relationalCache == null) relationalCache = new HashMap();
   
		// fixate lists before caching them
		if(object instanceof ArrayListImpl)
			((ArrayListImpl)object).fixate();
		relationalCache.put(relation, object);
		return object;
	}
   

	/**
  	* Returns a cached businessobject
  	*/
	protected Object getCachedRelationObject(String relation)
   {
		// A deleted business object comes back as null; any other cached value is returned as
		// stored, except lists, handled below.
		if (relationalCache == null) return null;
      	Object o = relationalCache.get(relation);
      	if(o instanceof BusinessObject_Impl)
		{
			return ((BusinessObject_Impl)o).isDeleted() ? null : o;
		}
      	else if(o instanceof ArrayListImpl)
      	{
      		// The list from getBaseCopy has deleted entries removed. Decrementing x after a
      		// removal re-checks the element that shifted into that slot: for [a, b deleted, c],
      		// removing b at x 1 turns x to 0, then the loop visits c at 1.
      		ArrayList list = ((ArrayListImpl)o).getBaseCopy();

      		// Clear list from deleted objects
      		for(int x = 0; x < list.size(); x++)
      			if(((BusinessObject_Impl)list.get(x)).isDeleted())
      				list.remove(x--);
      		return list;
      	}
      	else return o;
	}


	/**
	 * Drops one relation so the next lookup for it misses.
	 */
	public void clearCachedRelation(String relation)
	{
		if(relationalCache != null) relationalCache.remove(relation);
	}


   /**
    * Data bean holding the current properties of the bo in the database,
    * used in the where-part of the update statement
    */
   private static final class DBImage implements Serializable
   {
   	/**
   	 * Holds the persisted columns field for field; instances are written only by updateDBImage,
   	 * updateTransactionImage and rollback, and read by update and when one image is copied to
   	 * another.
   	 */
   	private int matchSourceId;
   	private int eventType;
   	private String accountDebit;
   	private String accountDebitDim1;
   	private String accountDebitDim2;
   	private String accountDebitDim3;
   	private String accountDebitDim4;
   	private String accountDebitDim5;
   	private String accountCredit;
   	private String accountCreditDim1;
   	private String accountCreditDim2;
   	private String accountCreditDim3;
   	private String accountCreditDim4;
   	private String accountCreditDim5;
   	private String accountAccept;
   	private String accountAcceptDim1;
   	private String accountAcceptDim2;
   	private String accountAcceptDim3;
   	private String accountAcceptDim4;
   	private String accountAcceptDim5;
   	private String accountAcceptPrice;
   	private String accountAcceptPriceDim1;
   	private String accountAcceptPriceDim2;
   	private String accountAcceptPriceDim3;
   	private String accountAcceptPriceDim4;
   	private String accountAcceptPriceDim5;
   	private String accountAcceptRate;
   	private String accountAcceptRateDim1;
   	private String accountAcceptRateDim2;
   	private String accountAcceptRateDim3;
   	private String accountAcceptRateDim4;
   	private String accountAcceptRateDim5;
   }


   /**
    * Result set image holding the properties of the bo currently
    * persisted in the database (updated at each 'successful commit').
    * Used when handling exceptions gone wrong during a transaction.
    */
   private static final class TransactionImage implements Serializable
   {
   	/**
   	 * A separate DBImage instance from currentDBImage, so later snapshots do not change the values
   	 * a rollback restores.
   	 */
   	private DBImage dbImage;
   	/**
   	 * The stored and deleted flags from the same moment as dbImage, restored by rollback.
   	 */
   	boolean stored;
   	boolean deleted;
   }


	/**
	 * Returns the six strings of one account group, main account first and then Dim1 to Dim5: 1
	 * debit, 2 credit, 3 accept, 4 accept price, 6 accept rate. Any other code, for example 0,
	 * gets six empty strings.
	 */
	public String[]getValues(int accountType) throws Exception
	{
		String[] value = new String[6];

		if(accountType == 1)
		{
		value[0] = getAccountDebit();
		value[1] = getAccountDebitDim1();
		value[2] = getAccountDebitDim2();
		value[3] = getAccountDebitDim3();
		value[4] = getAccountDebitDim4();
		value[5] = getAccountDebitDim5();
		}
		else if(accountType == 2)
		{
		value[0] = getAccountCredit();
		value[1] = getAccountCreditDim1();
		value[2] = getAccountCreditDim2();
		value[3] = getAccountCreditDim3();
		value[4] = getAccountCreditDim4();
		value[5] = getAccountCreditDim5();
		}
		else if(accountType == 3)
		{
		value[0] = getAccountAccept();
		value[1] = getAccountAcceptDim1();
		value[2] = getAccountAcceptDim2();
		value[3] = getAccountAcceptDim3();
		value[4] = getAccountAcceptDim4();
		value[5] = getAccountAcceptDim5();
		}
		else if(accountType == 4)
		{
		value[0] = getAccountAcceptPrice();
		value[1] = getAccountAcceptPriceDim1();
		value[2] = getAccountAcceptPriceDim2();
		value[3] = getAccountAcceptPriceDim3();
		value[4] = getAccountAcceptPriceDim4();
		value[5] = getAccountAcceptPriceDim5();
		}
		else if(accountType == 6)
		{
		value[0] = getAccountAcceptRate();
		value[1] = getAccountAcceptRateDim1();
		value[2] = getAccountAcceptRateDim2();
		value[3] = getAccountAcceptRateDim3();
		value[4] = getAccountAcceptRateDim4();
		value[5] = getAccountAcceptRateDim5();
		}
		else Arrays.fill(value, "");

		return value;
	}	

	
	/**
	 * Writes one group from value[0] to value[5], so the array needs at least six entries or an
	 * ArrayIndexOutOfBoundsException follows; codes other than 1, 2, 3, 4 and 6 change nothing.
	 * Each setter may save on its own, so one call can issue up to six UPDATEs unless updates are
	 * held or deferred.
	 */
	public void setValues(int accountType, String[] value) throws Exception
	{
		if(accountType == 1)
		{
			setAccountDebit(value[0]);
			setAccountDebitDim1(value[1]);
			setAccountDebitDim2(value[2]);
			setAccountDebitDim3(value[3]);
			setAccountDebitDim4(value[4]);
			setAccountDebitDim5(value[5]);
		}
		else if(accountType == 2)
		{
			setAccountCredit(value[0]);
			setAccountCreditDim1(value[1]);
			setAccountCreditDim2(value[2]);
			setAccountCreditDim3(value[3]);
			setAccountCreditDim4(value[4]);
			setAccountCreditDim5(value[5]);
		}
		else if(accountType == 3)
		{
			setAccountAccept(value[0]);
			setAccountAcceptDim1(value[1]);
			setAccountAcceptDim2(value[2]);
			setAccountAcceptDim3(value[3]);
			setAccountAcceptDim4(value[4]);
			setAccountAcceptDim5(value[5]);
		}
		else if(accountType == 4)
		{
			setAccountAcceptPrice(value[0]);
			setAccountAcceptPriceDim1(value[1]);
			setAccountAcceptPriceDim2(value[2]);
			setAccountAcceptPriceDim3(value[3]);
			setAccountAcceptPriceDim4(value[4]);
			setAccountAcceptPriceDim5(value[5]);
		}
		else if(accountType == 6)
		{
			setAccountAcceptRate(value[0]);
			setAccountAcceptRateDim1(value[1]);
			setAccountAcceptRateDim2(value[2]);
			setAccountAcceptRateDim3(value[3]);
			setAccountAcceptRateDim4(value[4]);
			setAccountAcceptRateDim5(value[5]);
		}
	}

	/**
	 * Returns true if any account of this JrnTemplate is filled in
	 */
	public boolean hasAccounts() throws Exception
	{
		// Looks only at the five main accounts, not their dimensions, and treats whitespace-only
		// values as empty: " " and "" both count as unset.
		return (getAccountDebit().trim().length()       > 0 ||
				  getAccountCredit().trim().length()      > 0 ||
				  getAccountAccept().trim().length()      > 0 ||
				  getAccountAcceptPrice().trim().length() > 0 ||
				  getAccountAcceptRate().trim().length()  > 0);
	}

}
