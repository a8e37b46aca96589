/*
 * Keeps one financial batch row in memory and writes it back to the database through the JSQL
 * framework. Each setter ignores unchanged values, then calls preSet and autoUpdate. autoUpdate
 * either saves right away or, under an AtomicDBTransaction with deferred updates on, leaves the
 * write to the transaction. Updates use optimistic locking: the WHERE clause compares every column
 * with the values in currentDBImage, the last values known to be in the database. transactionImage
 * holds a snapshot that rollback restores and commit refreshes, with this object registered as a
 * DBTransactionListener.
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
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.FinancialBatchDataBean;

import org.w3c.dom.DOMImplementation;

public class FinancialBatch_Impl
	implements FinancialBatch,
		BusinessObject_Impl,
		DBTransactionListener 
{

	//|--- BO constants
		private static final String APPLICATION = "mm";
		/**
		 * Turns logical attribute names such as "Id" into the table and column names used by each
		 * connection provider; every SQL statement and ResultSet read goes through it.
		 */
		private static final PersistenceMetaData pmd = PersistenceMetaDataFinancialBatch.getInstance();
		private static final AttributeAccessor generalAccessor = new AttributeAccessor();
		protected static final boolean verbose = Log.debug();
		protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
		protected static final boolean autoUpdate = true;
		/**
		 * When false, addCachedRelationObject hands the object back without storing it, so
		 * relation lookups never hit a cache.
		 */
		protected static final boolean cacheRelations 	= DBConfig.getCacheObjectRelations();
		/**
		 * When true and the provider is an AtomicDBTransaction, autoUpdate hands the write to the
		 * transaction instead of saving on each setter.
		 */
		protected static final boolean deferUpdates 	= DBConfig.getDeferUpdates();		
	//|--- BO fields
		protected boolean updateDefered = false;
		/**
		 * While true, autoUpdate marks the object dirty but does not save; set() uses it so that
		 * several field changes go out in a single statement.
		 */
		protected boolean holdUpdate = false;
		/**
		 * Set by preSet and autoUpdate; save issues an UPDATE for a stored object only while this
		 * is true.
		 */
		protected boolean dirty = false;
		/**
		 * Decides whether save inserts or updates; insert sets it before executing and resets it
		 * to false if the insert throws.
		 */
		protected boolean stored = false;
		protected boolean deleted = false;
		/**
		 * While true, preSet and autoUpdate return at once, so the constructors can fill fields
		 * without validating a transaction or writing to the database.
		 */
		protected boolean underConstruction = false;
		/**
		 * True while this object is a listener of the current AtomicDBTransaction, so addListener
		 * is called at most once per transaction.
		 */
		protected boolean participatingInTransaction = false;
		/**
		 * Zero means not yet computed; hashCode fills it from the cache key on first use and
		 * reuses it afterwards.
		 */
		protected int hashCode = 0;
		protected transient HashMap relationalCache;
		/**
		 * Snapshot of the database image plus the stored and deleted flags, taken at the start of
		 * a transaction and refreshed on commit; rollback copies it back.
		 */
		private TransactionImage transactionImage;      
		/**
		 * Column values last read from or written to the database; update binds them in its WHERE
		 * clause, and null means no snapshot has been taken since loadData.
		 */
		private DBImage currentDBImage;
	//|--- Fields
		protected DBData dbd;
		protected long id; 
		protected String description; 
		protected int state; 
		protected int matchSourceId; 
		protected int bookYear; 
		protected int bookPeriod; 
		protected long nrOfJournals; 
	//|--- Constructors
		//|--- Create new FinancialBatch object	 
		protected FinancialBatch_Impl () throws Exception 
		{
			// Uses the default database settings for the application "mm".
			this(DBData.getDefaultDBData(APPLICATION));
		}	 
		//|--- Create new FinancialBatch object
		protected FinancialBatch_Impl (DBData _dbd ) throws Exception
		{
			this.dbd = _dbd;
			// Sets every column field to its default (0 or ""), so an object that is never
			// assigned still inserts valid values.
			initializeTheImplementationClass();
		}	 
		//|--- Create new FinancialBatch object
		protected FinancialBatch_Impl (DBData _dbd, long _id) throws Exception
		{
			this.dbd = _dbd;
			initializeTheImplementationClass();
			try
			{
				// Blocks preSet and autoUpdate, including the assureStorage run inside getId, so
				// building the object sends nothing to the database.
				underConstruction = true;
				setId(_id);
				
			}
			finally 
			{
				underConstruction = false;
			}

		}
		//|--- Create new FinancialBatch object
		protected FinancialBatch_Impl (DBData _dbd, FinancialBatchDataBean bean) throws Exception
		{
			this.dbd = _dbd;

			// Compares exact class names, so a subclass of the bean is rejected as well.
			if (!bean.getClass().getName().equals("nl.quarara.matching.db.FinancialBatchDataBean"))
				throw new IllegalArgumentException("JSQL: Tried to instantiate FinancialBatch with "+bean.getClass().getName()+"!! Use nl.quarara.matching.db.FinancialBatchDataBean instead !");

			initializeTheImplementationClass();

			try
			{
				underConstruction = true;
				setId(bean.getId());
				setDescription(bean.getDescription());
				setState(bean.getState());
				setMatchSourceId(bean.getMatchSourceId());
				setBookYear(bean.getBookYear());
				setBookPeriod(bean.getBookPeriod());
				setNrOfJournals(bean.getNrOfJournals());
				
			} 
			finally 
			{
				underConstruction = false;
			}

		}
		//|--- Load stored FinancialBatch object from a ResultSet
		public FinancialBatch_Impl (DBData _dbd, ResultSet rs) throws Exception
		{
			this.dbd = _dbd;
			// The row already exists, so stored is true and dirty stays false; a later save does
			// nothing until a setter changes a field.
			loadData(rs);
			this.stored = true;
		}
	//|--- ResultSet handling
		public void loadData (ResultSet rs) throws Exception 
		{
			// Resets all fields before the column reads, so a reused object keeps nothing from its
			// earlier state.
			initializeTheImplementationClass();
			ConnectionProvider provider = getConnectionProvider();
			id = rs.getLong( pmd.getFieldName("Id", provider));
			description = rs.getString( pmd.getFieldName("Description", provider));
			state = rs.getInt( pmd.getFieldName("State", provider));
			matchSourceId = rs.getInt( pmd.getFieldName("MatchSourceId", provider));
			bookYear = rs.getInt( pmd.getFieldName("BookYear", provider));
			bookPeriod = rs.getInt( pmd.getFieldName("BookPeriod", provider));
			nrOfJournals = rs.getLong( pmd.getFieldName("NrOfJournals", provider));
			
			// Dropping the image makes preSet take a fresh snapshot before the next change; when a
			// transaction snapshot exists, both are refreshed at once from the loaded values.
			currentDBImage = null;
			if (transactionImage != null)
				updateDBImage();
		}
		protected ConnectionProvider getConnectionProvider() throws Exception
		{
			return DBPersistenceManager.getConnectionProvider(dbd);		
		}
	//|--- Get Primary Key object
		public Object getPrimaryKey() throws Exception 
		{
			return new Long(getId());
		} 
	//|--- setters & getters
	public long getId() throws Exception { 
		// If the object is neither stored nor deferred, reading the id runs autoUpdate with
		// holdUpdate cleared. That inserts the row unless updates are deferred, and it happens
		// inside setId, equals, getPrimaryKey, getDataBean and delete as well.
		assureStorage(); 
		 return id;
	}
	public String getDescription() throws Exception { 
		 return description;
	}
	public int getState() throws Exception { 
		 return state;
	}
	public int getMatchSourceId() throws Exception { 
		 return matchSourceId;
	}
	public int getBookYear() throws Exception { 
		 return bookYear;
	}
	public int getBookPeriod() throws Exception { 
		 return bookPeriod;
	}
	public long getNrOfJournals() throws Exception { 
		 return nrOfJournals;
	}
	
		public void setId(long _id) throws Exception
		{
			// Every setter returns without touching dirty or the database when the value is
			// unchanged.
			if ( _id == getId()) { return;
			}
			preSet();
			this.id = _id ;
			autoUpdate();
		}
		
		public void setDescription(String _description) throws Exception
		{
			// Null is stored as "", so null and the empty string count as the same value and a
			// null description is never written.
			if (_description == null) 
					 _description =  "" ;
					 
			if (_description.equals(getDescription())) { return;
			}
			preSet();
			this.description = _description ;
			autoUpdate();
		}
		
		public void setState(int _state) throws Exception
		{
			if ( _state == getState()) { return;
			}
			preSet();
			this.state = _state ;
			autoUpdate();
		}
		
		public void setMatchSourceId(int _matchSourceId) throws Exception
		{
			if ( _matchSourceId == getMatchSourceId()) { return;
			}
			preSet();
			this.matchSourceId = _matchSourceId ;
			autoUpdate();
		}
		
		public void setBookYear(int _bookYear) throws Exception
		{
			if ( _bookYear == getBookYear()) { return;
			}
			preSet();
			this.bookYear = _bookYear ;
			autoUpdate();
		}
		
		public void setBookPeriod(int _bookPeriod) throws Exception
		{
			if ( _bookPeriod == getBookPeriod()) { return;
			}
			preSet();
			this.bookPeriod = _bookPeriod ;
			autoUpdate();
		}
		
		public void setNrOfJournals(long _nrOfJournals) throws Exception
		{
			if ( _nrOfJournals == getNrOfJournals()) { return;
			}
			preSet();
			this.nrOfJournals = _nrOfJournals ;
			autoUpdate();
		}
		
	//|--- Business Object Methods
	
		private void initializeTheImplementationClass() throws Exception
		{
			id = 0;
			description = "";
			state = 0;
			matchSourceId = 0;
			bookYear = 0;
			bookPeriod = 0;
			nrOfJournals = 0;
		}
		/**
		 * Copies the current fields into the database image and creates it on first use. Then it
		 * lets updateTransactionImage take the transaction snapshot, which happens only if no
		 * snapshot exists yet.
		 */
		protected void updateDBImage() throws Exception 
		{
			if (currentDBImage == null) 
			{ 
				currentDBImage = new DBImage();				 		
			}
			currentDBImage.id  = this.id;
			currentDBImage.description  = this.description;
			currentDBImage.state  = this.state;
			currentDBImage.matchSourceId  = this.matchSourceId;
			currentDBImage.bookYear  = this.bookYear;
			currentDBImage.bookPeriod  = this.bookPeriod;
			currentDBImage.nrOfJournals  = this.nrOfJournals;
			updateTransactionImage();
		}
		/**
		 * Throws for a deleted object. Otherwise it marks the object dirty and saves only if the
		 * write is neither deferred to the transaction nor held by set(). With both off, each
		 * setter call issues its own statement.
		 */
		private void autoUpdate() throws Exception
		{
			if ( underConstruction ) return;	
			if (deleted) throw new InvalidStateException("FinancialBatch is deleted!");
			dirty = true;
			if (!deferUpdate() && ! holdUpdate) save();
		}
		/**
		 * Clears holdUpdate for the duration of autoUpdate and then puts the old value back, so an
		 * unstored object is written even while set() is holding updates.
		 */
		public void assureStorage() throws Exception
		{
			if ( !stored && !updateDefered) 
			{
				boolean pre = holdUpdate;
				holdUpdate = false; 
				autoUpdate();
				holdUpdate = pre;
			}
		}
		/**
		 * An unstored object is only marked deleted. A stored one first registers with the
		 * transaction and snapshots its state so rollback can bring it back, then asks the manager
		 * to remove the row by primary key. A second call returns at once.
		 */
		public void delete() throws Exception 
		{
			if (deleted) return;
			if (stored)
			{
				ConnectionProvider provider = getConnectionProvider();
				if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
				{
					// updateTransactionImage copies from currentDBImage, so the image must exist
					// first.
					if (currentDBImage == null)
						updateDBImage();
					updateTransactionImage();
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				}
				
				((FinancialBatchManager_Impl)FinancialBatchManager_Impl.getInstance(dbd)).removeByPrimaryKey(getId());
			}
			deleted = true;
		}
		/**
		 * Saves pending changes first, because loadData overwrites the fields. It then drops
		 * cached relations and reloads the row; a FinderException means the row is gone and is
		 * reported as DeletedException. save throws if this object is already deleted.
		 */
		public void refreshData () throws Exception 
		{
			save();
			relationalCache = null;
			ResultSet rs = null;
			try {
				rs = ((FinancialBatchManager_Impl) FinancialBatchManager_Impl.getInstance(dbd)).getResultSet((Long)getPrimaryKey());
				loadData(rs);
			} catch (FinderException e) {
				throw new DeletedException("Deleted by other user");
			}
			finally 
			{
				// The ResultSet is closed on every path, and a failure to close is only logged.
				if (rs!=null) try{ rs.close(); } catch (Exception e) {Log.error(e.getMessage());}
			}
		}
		public int hashCode() 
		{
			if (hashCode == 0) 
			{
				try {
					// Derived from the cache key, so equal objects in the same database hash
					// alike; the value is not recomputed if the id changes later.
					hashCode = getCacheKey().hashCode();
				} catch (Exception e) {
					throw new  RuntimeException(e.getMessage());
				}
			}
			return hashCode;
		}

		/**
		 * The text that the cache keys this object by, the same text that the manager looks it up with.
		 */
		public String getCacheKey()
		{
			// For database id 3 and id 42 this yields "143594036_3|42".
			return "143594036_"+dbd.getDBId()+ "|" +id;
		}
		public FinancialBatchDataBean getDataBean() throws Exception 
		{
			return getDataBean(null);
		}
		public FinancialBatchDataBean getFinancialBatchDataBean() throws Exception 
		{
			return getDataBean(null);
		}
		/**
		 * Fills each bean property through the getters; getId can store the object first, as noted
		 * there.
		 */
		private FinancialBatchDataBean getDataBean(FinancialBatchDataBean bean) throws Exception 
		{
			if (bean==null) bean = new FinancialBatchDataBean();
			
			bean.setId ( getId() );
			bean.setDescription ( getDescription() );
			bean.setState ( getState() );
			bean.setMatchSourceId ( getMatchSourceId() );
			bean.setBookYear ( getBookYear() );
			bean.setBookPeriod ( getBookPeriod() );
			bean.setNrOfJournals ( getNrOfJournals() );
			
			return bean;
		}
		/**
		 * Equal means the same id, the same runtime class and the same database id. Any exception
		 * from getId is rethrown unchecked, because equals cannot throw checked exceptions.
		 */
		public boolean equals( Object object) 
		{
			try 
			{
				if (object == null || !(object instanceof FinancialBatch_Impl)) { return false;}
				FinancialBatch_Impl bo = (FinancialBatch_Impl) object;
				if (bo.getId() != getId()) return false;
				if (!bo.getClass().equals(this.getClass())) return false;
				if (bo.getDBId() != this.getDBId()) return false;
				return true;
			} 
			catch (Exception e) 
			{
				throw new  RuntimeException(e.getMessage());
			}
		}		
		public void update(FinancialBatchDataBean bean) throws Exception
		{
			set(bean);
		}
		/**
		 * preSet validates the transaction once. With holdUpdate on, the field setters only mark
		 * the object dirty, so the closing autoUpdate writes all seven values in one statement. If
		 * a setter throws, holdUpdate is restored and nothing is saved. For an unstored object,
		 * the getId call in setId can still insert the row before the other fields are copied.
		 */
		public void set(FinancialBatchDataBean bean) throws Exception
		{
			preSet();
			boolean pre = holdUpdate;
			try 
			{
				holdUpdate = true;
				setId(bean.getId());
				setDescription(bean.getDescription());
				setState(bean.getState());
				setMatchSourceId(bean.getMatchSourceId());
				setBookYear(bean.getBookYear());
				setBookPeriod(bean.getBookPeriod());
				setNrOfJournals(bean.getNrOfJournals());
			} 
			catch (Exception e) 
			{
				throw e;
			} 
			finally
			{
				holdUpdate = pre;
			}
			autoUpdate();
		}

		/**
		 * Inserts when not yet stored and updates only when dirty, so saving an unchanged stored
		 * object sends nothing. Either way the deferral flag is cleared.
		 */
		public void save() throws Exception 
		{
			if (deleted) throw new InvalidStateException(-1, "FinancialBatch is deleted!");
			if (!stored){ insert();} else if (dirty) {update();}
			updateDefered = false;
		} 
		/**
		 * Optimistic update: the seven columns are set to the current fields only where every
		 * column still holds the value in currentDBImage.
		 */
		private void update() throws Exception
		{
			ConnectionProvider	provider = getConnectionProvider();
			DBMapping mapping = provider.getDBMapping();
			DBConnection dbc;
			if (provider instanceof AtomicDBTransaction)
			{
				// Inside a transaction the connection comes from the transaction, so the statement
				// runs in that transaction.
				dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
			} 
			else
			{
				dbc = provider.getConnection();
			}
			DBImage image = currentDBImage;
			// The prepared statement is cached on the connection under this key; the SQL text is
			// built only when the lookup returns null.
			StringBuffer key = new StringBuffer("nl.quarara.matching.db.FinancialBatch.save");
			try 
			{
				PreparedStatement prep = dbc.getPreparedStatement( key.toString());
				if ( prep == null)
				{

					prep = dbc.getPreparedStatement( key.toString()," UPDATE "  
					+ provider.getPrefix() + pmd.getTableName(provider) +" SET " 

						+ pmd.getFieldName("Id", provider)+" = ? "+ ", "		
						+ pmd.getFieldName("Description", provider)+" = ? "+ ", "		
						+ pmd.getFieldName("State", provider)+" = ? "+ ", "		
						+ pmd.getFieldName("MatchSourceId", provider)+" = ? "+ ", "		
						+ pmd.getFieldName("BookYear", provider)+" = ? "+ ", "		
						+ pmd.getFieldName("BookPeriod", provider)+" = ? "+ ", "		
						+ pmd.getFieldName("NrOfJournals", provider)+" = ? "	
						 

					+ " WHERE "
						+ pmd.getFieldName("Id", provider)+" = ? "+ " AND "		
						+ pmd.getFieldName("Description", provider)+" = ? "+ " AND "		
						+ pmd.getFieldName("State", provider)+" = ? "+ " AND "		
						+ pmd.getFieldName("MatchSourceId", provider)+" = ? "+ " AND "		
						+ pmd.getFieldName("BookYear", provider)+" = ? "+ " AND "		
						+ pmd.getFieldName("BookPeriod", provider)+" = ? "+ " AND "		
						+ pmd.getFieldName("NrOfJournals", provider)+" = ? ");
				}

				// Parameters 1 to 7 are the new values for SET and 8 to 14 are the old image
				// values for WHERE, both in the same column order as the SQL.
				int parmIndex = 1;
				prep.setObject( parmIndex++, new Long(id), mapping.getJDBCTypeFor("long") );
				prep.setObject( parmIndex++, description, mapping.getJDBCTypeFor("String") );
				prep.setObject( parmIndex++, new Integer(state), mapping.getJDBCTypeFor("int") );
				prep.setObject( parmIndex++, new Integer(matchSourceId), mapping.getJDBCTypeFor("int") );
				prep.setObject( parmIndex++, new Integer(bookYear), mapping.getJDBCTypeFor("int") );
				prep.setObject( parmIndex++, new Integer(bookPeriod), mapping.getJDBCTypeFor("int") );
				prep.setObject( parmIndex++, new Long(nrOfJournals), mapping.getJDBCTypeFor("long") );
				prep.setObject( parmIndex++, new Long(image.id), mapping.getJDBCTypeFor("long") );
				prep.setObject( parmIndex++, image.description, mapping.getJDBCTypeFor("String") );
				prep.setObject( parmIndex++, new Integer(image.state), mapping.getJDBCTypeFor("int") );
				prep.setObject( parmIndex++, new Integer(image.matchSourceId), mapping.getJDBCTypeFor("int") );
				prep.setObject( parmIndex++, new Integer(image.bookYear), mapping.getJDBCTypeFor("int") );
				prep.setObject( parmIndex++, new Integer(image.bookPeriod), mapping.getJDBCTypeFor("int") );
				prep.setObject( parmIndex++, new Long(image.nrOfJournals), mapping.getJDBCTypeFor("long") );
					

				int n = prep.executeUpdate();
				// Zero rows means some column no longer matches the image, because another user
				// changed or deleted the row. The object rolls back to its transaction snapshot
				// and throws.
				if( n == 0)
				{
					rollback(true);
					throw new UpdateException("FinancialBatch modified by other user!", this);
				}
				// The new values become the image, so the next update's WHERE clause matches what
				// was just written.
				updateDBImage();
				dirty = false;
				stored = true;
				if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
				{
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction = true;
				}

			}
			catch ( Exception e) 
			{
				
				// Framework exceptions pass through without logging; any other exception is logged
				// and then rethrown.
				if ( !( e instanceof JSQLException)) Log.error(e.getMessage());
				throw e;
			}
			finally 
			{
				// The connection goes back to the provider whether the update succeeded or not.
				provider.returnConnection(dbc);	
			}
		}
		/**
		 * Snapshots the fields into the image before the INSERT, so rollback and later updates
		 * have old values. The object is then added to the persistence cache under its cache key.
		 */
		private void insert() throws Exception
		{ 
			ConnectionProvider provider = getConnectionProvider();
			DBMapping mapping = provider.getDBMapping();
 
			updateDBImage();
			DBConnection dbc;
			if (provider instanceof AtomicDBTransaction)
			{
				dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
			} 
			else
			{
				dbc = provider.getConnection();
			}

			// Set before executing, and reset to false by both catch blocks if the insert fails.
			this.stored = true;
			try 
			{
				PreparedStatement prep = dbc.getPreparedStatement( "nl.quarara.matching.db.FinancialBatch.insert");
				if ( prep == null)
				{

					prep = dbc.getPreparedStatement( "nl.quarara.matching.db.FinancialBatch.insert",
					"INSERT INTO " 
					+ provider.getPrefix()+pmd.getTableName(provider)+" ( " 
						+ pmd.getFieldName("Id", provider)+", "			
						+ pmd.getFieldName("Description", provider)+", "			
						+ pmd.getFieldName("State", provider)+", "			
						+ pmd.getFieldName("MatchSourceId", provider)+", "			
						+ pmd.getFieldName("BookYear", provider)+", "			
						+ pmd.getFieldName("BookPeriod", provider)+", "			
						+ pmd.getFieldName("NrOfJournals", provider)+") VALUES (?,?,?,?,?,?,?)");
				}

								
				prep.setObject( 1 , new Long(id), mapping.getJDBCTypeFor("long") );
				prep.setObject( 2 , description, mapping.getJDBCTypeFor("String") );
				prep.setObject( 3 , new Integer(state), mapping.getJDBCTypeFor("int") );
				prep.setObject( 4 , new Integer(matchSourceId), mapping.getJDBCTypeFor("int") );
				prep.setObject( 5 , new Integer(bookYear), mapping.getJDBCTypeFor("int") );
				prep.setObject( 6 , new Integer(bookPeriod), mapping.getJDBCTypeFor("int") );
				prep.setObject( 7 , new Long(nrOfJournals), mapping.getJDBCTypeFor("long") );
				


				prep.executeUpdate();
				updateDBImage();
				dirty = false;
				// Only objects whose insert succeeded reach the cache.
				DBPersistenceManager.cache(this);
				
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
		 * For a stored object whose image was dropped by loadData, the first change takes a
		 * snapshot of the loaded values first. For example, after loading state 1, setState(2)
		 * records 1 in the image before the field changes, so the UPDATE's WHERE clause matches 1.
		 */
		public void preSet() throws Exception
		{
			if ( underConstruction == true) return;
			validateProvider();
			if ( currentDBImage== null && stored == true ) { updateDBImage(); }
			dirty = true;
		}
		/**
		 * Refuses changes when an AtomicDBTransaction is set but not yet started.
		 */
		private void validateProvider() throws Exception
		{
			ConnectionProvider provider = getConnectionProvider();
			if ( provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
			{
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
			}						
		}
		protected void updateTransactionImage() throws Exception
		{
			updateTransactionImage(false);
		}
		/**
		 * Works only under an AtomicDBTransaction. Without forse it snapshots once, keeping the
		 * state from the start of the transaction, while commit passes true to take the committed
		 * state. currentDBImage must not be null here.
		 */
		protected void updateTransactionImage(boolean forse) throws Exception
		{
			ConnectionProvider provider = getConnectionProvider();
			if (( transactionImage==null || forse ) && ( provider instanceof AtomicDBTransaction))
			{
				if (transactionImage==null) transactionImage = new TransactionImage();
				if (transactionImage.dbImage==null) transactionImage.dbImage = new DBImage();
				transactionImage.dbImage.id = currentDBImage.id;
				transactionImage.dbImage.description = currentDBImage.description;
				transactionImage.dbImage.state = currentDBImage.state;
				transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
				transactionImage.dbImage.bookYear = currentDBImage.bookYear;
				transactionImage.dbImage.bookPeriod = currentDBImage.bookPeriod;
				transactionImage.dbImage.nrOfJournals = currentDBImage.nrOfJournals;
				transactionImage.stored = stored;
				transactionImage.deleted = deleted;
			}
		}
		/**
		 * Always clears cached relations and the deferral flag. Given a snapshot, it restores the
		 * database image, and also the fields when includeBOFields is true. An object that was not
		 * stored at the snapshot leaves the persistence cache.
		 */
		public void rollback(boolean includeBOFields) throws Exception 
		{
			if ( relationalCache != null) relationalCache.clear();
			updateDefered = false;					
			if (transactionImage==null) return;

			currentDBImage.id = transactionImage.dbImage.id;
			currentDBImage.description = transactionImage.dbImage.description;
			currentDBImage.state = transactionImage.dbImage.state;
			currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
			currentDBImage.bookYear = transactionImage.dbImage.bookYear;
			currentDBImage.bookPeriod = transactionImage.dbImage.bookPeriod;
			currentDBImage.nrOfJournals = transactionImage.dbImage.nrOfJournals;

			if (includeBOFields)
			{
				id = transactionImage.dbImage.id;
				description = transactionImage.dbImage.description;
				state = transactionImage.dbImage.state;
				matchSourceId = transactionImage.dbImage.matchSourceId;
				bookYear = transactionImage.dbImage.bookYear;
				bookPeriod = transactionImage.dbImage.bookPeriod;
				nrOfJournals = transactionImage.dbImage.nrOfJournals;
			}
			stored = transactionImage.stored;
			deleted = transactionImage.deleted;
			participatingInTransaction = false;
			if (!stored) DBPersistenceManager.removeFromCache(this);
		}
		/**
		 * A committed deletion leaves the persistence cache. Otherwise the committed values become
		 * the new snapshot, which a later rollback returns to.
		 */
		public void commit() throws Exception 
		{
			if (deleted)
			{
				DBPersistenceManager.removeFromCache(this);
			}
			else
			{
				updateTransactionImage(true);
			}
			participatingInTransaction = false;
			updateDefered = false;
		}
		public PersistenceMetaData getPersistenceMetaData(){ return pmd; }
		public boolean isDeleted() {return deleted;}
		public int getDBId() {return dbd.getDBId();}
		public DBData getDBData() { return dbd;}		
		/**
		 * Returns false when deferral is off or the provider is not an AtomicDBTransaction.
		 * Otherwise it registers with the transaction on first call and returns true from then on,
		 * until the flag is cleared.
		 */
		protected boolean deferUpdate() throws Exception
		{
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
		protected boolean isCachedRelation( String relation)
		{
			return (relationalCache== null)? false : relationalCache.containsKey(relation);
		}
		/**
		 * Lists are fixated before caching; the object is returned either way, so callers can wrap
		 * a lookup in this call.
		 */
		public Object addCachedRelationObject( String relation, Object object)
		{
			if (!cacheRelations) return object;
			if ( relationalCache== null) { relationalCache = new HashMap<String, Object>(); } 
			if ( object instanceof ArrayListImpl) {	((ArrayListImpl)object).fixate();}
			relationalCache.put( relation, object);
			return object;
		}
		/**
		 * A cached object that has since been deleted comes back as null. For a list, deleted
		 * entries are removed from the list obtained from getBaseCopy before it is returned.
		 */
		protected Object getCachedRelationObject(String relation)
		{
			if ( relationalCache== null) return null;
			Object o = relationalCache.get(relation);
			if (o instanceof BusinessObject_Impl)
			{
				return ((BusinessObject_Impl)o).isDeleted() ? null : o;
			}
			if (o instanceof ArrayListImpl)
			{
				ArrayList list = ((ArrayListImpl)o).getBaseCopy();
				for( int x = 0; x<list.size(); x++)
				{
					// Decrementing x after a removal checks the element that shifted into the
					// freed index. Every element is assumed to be a BusinessObject_Impl.
					if (((BusinessObject_Impl)list.get(x)).isDeleted())list.remove(x--);
				}
				return list;
			}
			return o;
		}
		public void clearCachedRelation(String relation)
		{
			if ( relationalCache != null) { relationalCache.remove(relation); }
		}
		/**
		 * One field per column, same names as the object's fields.
		 */
		private static final class DBImage implements Serializable
		{
			private long id;
			private String description;
			private int state;
			private int matchSourceId;
			private int bookYear;
			private int bookPeriod;
			private long nrOfJournals;
		}
		private static final class TransactionImage implements Serializable
		{
			private DBImage dbImage;
			boolean stored;
			boolean deleted;
		}
		/**
		 * Debit and credit totals both come from JournalBO.getTotalAmountFor; true selects debit
		 * and false selects credit.
		 */
		public BigDecimal getTotalDebit() throws Exception {  
	 return JournalBO.getTotalAmountFor(this, true);
	}
	public BigDecimal getTotalCredit() throws Exception {  
	 return JournalBO.getTotalAmountFor(this, false);
	}
}
