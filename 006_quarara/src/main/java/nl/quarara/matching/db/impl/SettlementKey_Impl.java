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
import nl.quarara.matching.db.SettlementKey;
import nl.quarara.matching.db.SettlementKeyDataBean;
import nl.quarara.matching.db.SettlementKeyPK;

import org.w3c.dom.DOMImplementation;

/**
 * SettlementKey is a generated implementation class
 * as part of the JSQL persistence mechanism.
 */
public class SettlementKey_Impl
		implements
			SettlementKey,
			BusinessObject_Impl,
			DBTransactionListener {

	private static final String APPLICATION = "mm";
	private static final PersistenceMetaData pmd = PersistenceMetaDataSettlementKey
			.getInstance();

	private static final AttributeAccessor generalAccessor = new AttributeAccessor();

	final protected static boolean verbose = Log.debug();
	final protected static DOMImplementation	domImplementation = DBConfig.getDOMImplementation();
	final protected static boolean autoUpdate = true;
	final protected static boolean cacheRelations = 
		DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	protected boolean 							updateDefered, holdUpdate,
		dirty, stored;
	protected boolean deleted, underConstruction,
		participatingInTransaction;
	protected int hashCode;
	protected transient HashMap	relationalCache;
	
	
	// properties column:
	protected int	matchSourceId;
	protected String	legacyKeyA1;
	protected String	legacyKeyA2;
	protected BigDecimal	amtSettled;
	protected BigDecimal	amtSettledF;
	protected BigDecimal	amtAcceptedPrice;
	protected BigDecimal	amtAcceptedRate;
	protected BigDecimal	qtySettled;
	protected Timestamp	timestamp;
	protected int	state;


	// Data source assignment:
	protected DBData dbd;

	// Class methods:

	protected SettlementKey_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}


	/**
	 * This method initiates the implementation class of the SettlementKey.
	 * Do not call this method directly, but use the SettlementKeyManager instead.
	 */
	protected SettlementKey_Impl(DBData _dbd) throws Exception {
		dbd=_dbd;
		initializeTheImplementationClass();
	}


	/**
	 * This method creates a new instance of the implementation class of
	 * the SettlementKey with the name <b>matchSourceId</b>,<b>legacyKeyA1</b>,<b>legacyKeyA2</b>.
	 */
	protected SettlementKey_Impl (DBData _dbd, int _matchSourceId,String _legacyKeyA1,String _legacyKeyA2) throws Exception {
		dbd=_dbd;
		initializeTheImplementationClass();
		try {			
			underConstruction = true;
			setMatchSourceId(_matchSourceId);
			setLegacyKeyA1(_legacyKeyA1);
			setLegacyKeyA2(_legacyKeyA2);
		} finally {
			underConstruction = false;
		}
	}


	/**
	 * This method creates a new instance of the implementation class of
	 * the SettlementKey using the supplied bean
	 */
	protected SettlementKey_Impl (DBData _dbd, SettlementKeyDataBean bean) throws Exception {
		dbd=_dbd;
		// Only the exact bean class is accepted; subclasses are rejected.
		if (!(bean.getClass().getName().equals("nl.quarara.matching.db.SettlementKeyDataBean")))
			throw new IllegalArgumentException("JSQL: Tried to instantiate SettlementKey with "+bean.getClass().getName()+"!! Use nl.quarara.matching.db.SettlementKeyDataBean instead !");
		initializeTheImplementationClass();
		try {			
			underConstruction = true;
			setMatchSourceId(bean.getMatchSourceId());
			setLegacyKeyA1(bean.getLegacyKeyA1());
			setLegacyKeyA2(bean.getLegacyKeyA2());			
			setAmtSettled(bean.getAmtSettled());
			setAmtSettledF(bean.getAmtSettledF());
			setAmtAcceptedPrice(bean.getAmtAcceptedPrice());
			setAmtAcceptedRate(bean.getAmtAcceptedRate());
			setQtySettled(bean.getQtySettled());
			setTimestamp(bean.getTimestamp());
			setState(bean.getState());
		} finally {
			underConstruction = false;
		}
	}


	/**
	 * This method creates a new instance of the implementation class of
	 * the SettlementKey from the current row of the resultset. The object
	 * is regarded as already stored in the database.
	 */
	public SettlementKey_Impl (DBData _dbd, ResultSet rs) throws Exception {
		dbd=_dbd;
		loadData(rs);
		stored = true;
	}


	/**
	 * This method is the equivalent of the super constructor
	 * that takes a resultset
	 */
	public void loadData(ResultSet rs) throws Exception {
		// Defaults are set first, then overwritten by every column of the current row.
		initializeTheImplementationClass();
		ConnectionProvider provider = getConnectionProvider();
		matchSourceId=rs.getInt(pmd.getFieldName("MatchSourceId",provider));
		legacyKeyA1=rs.getString(pmd.getFieldName("LegacyKey_A1",provider));
		legacyKeyA2=rs.getString(pmd.getFieldName("LegacyKey_A2",provider));		
		amtSettled=rs.getBigDecimal(pmd.getFieldName("AmtSettled",provider));
		amtSettledF=rs.getBigDecimal(pmd.getFieldName("AmtSettledF",provider));
		amtAcceptedPrice=rs.getBigDecimal(pmd.getFieldName("AmtAcceptedPrice",provider));
		amtAcceptedRate=rs.getBigDecimal(pmd.getFieldName("AmtAcceptedRate",provider));
		qtySettled=rs.getBigDecimal(pmd.getFieldName("QtySettled",provider));
		timestamp=rs.getTimestamp(pmd.getFieldName("Timestamp",provider));
		state=rs.getInt(pmd.getFieldName("State",provider));		
		// Data just loaded has no database image; the next preSet captures it from these values.
		currentDBImage=null;
		if (transactionImage != null)
			updateDBImage();
	}


	/**
	 * Helper method:
	 */
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	// Getters from the primary key:

	public Object getPrimaryKey() throws Exception {
		SettlementKeyPK pk=new SettlementKeyPK();
		pk.setMatchSourceId(getMatchSourceId());
		pk.setLegacyKeyA1(getLegacyKeyA1());
		pk.setLegacyKeyA2(getLegacyKeyA2());
		return pk;
	}


	// Go through the main interface to implement getters

	/**
	 * Source for the current settlementkey
	 */
	public int getMatchSourceId() throws Exception {
		assureStorage();
		return matchSourceId;
	}

	/**
	 * Legacy key that identifies the contract
	 */
	public String getLegacyKeyA1() throws Exception {
		assureStorage();
		return legacyKeyA1;
	}

	/**
	 * Legacy key that identifies the contract
	 */
	public String getLegacyKeyA2() throws Exception {
		assureStorage();
		return legacyKeyA2;
	}

	/**
	 * Settled value
	 */
	public BigDecimal getAmtSettled() throws Exception {
		return amtSettled;
	}

	/**
	 * Settled value what was on facesheet
	 */
	public BigDecimal getAmtSettledF() throws Exception {
		return amtSettledF;
	}

	/**
	 * Accepted value of price of trading item
	 */
	public BigDecimal getAmtAcceptedPrice() throws Exception {
		return amtAcceptedPrice;
	}

	/**
	 * Accepted value of rate of trading item
	 */
	public BigDecimal getAmtAcceptedRate() throws Exception {
		return amtAcceptedRate;
	}

	/**
	 * Settled quantity
	 */
	public BigDecimal getQtySettled() throws Exception {
		return qtySettled;
	}

	/**
	 * Settled date
	 */
	public Timestamp getTimestamp() throws Exception {
		return timestamp;
	}

	/**
	 * State of the match
	 */
	public int getState() throws Exception {
		return state;
	}


	// Go through the main interface to implement setters:

	/**
	 * Source for the current settlementkey
	 */
	public void setMatchSourceId(int _matchSourceId) throws Exception {
		// Setting the current value returns without marking the object dirty or saving; for key
		// fields the getter call may first insert an unstored object.
		if (_matchSourceId==getMatchSourceId())
			return;
		else
			preSet();
		matchSourceId=_matchSourceId;
		autoUpdate();
	}


	/**
	 * Legacy key that identifies the contract
	 */
	public void setLegacyKeyA1(String _legacyKeyA1) throws Exception {
		// Null key strings are stored as empty strings, so a key read back never holds null.
		if (_legacyKeyA1==null) _legacyKeyA1="";
		if (_legacyKeyA1.equals(getLegacyKeyA1()))
			return;
		else
			preSet();
		legacyKeyA1=_legacyKeyA1;
		autoUpdate();
	}


	/**
	 * Legacy key that identifies the contract
	 */
	public void setLegacyKeyA2(String _legacyKeyA2) throws Exception {
		if (_legacyKeyA2==null) _legacyKeyA2="";
		if (_legacyKeyA2.equals(getLegacyKeyA2()))
			return;
		else
			preSet();
		legacyKeyA2=_legacyKeyA2;
		autoUpdate();
	}


	/**
	 * Settled value
	 */
	public void setAmtSettled(BigDecimal _amtSettled) throws Exception {
		// Null amounts become zero at scale 5; because BigDecimal.equals also compares scale,
		// 0.00000 and 0 count as different values and trigger a change.
		if (_amtSettled==null) _amtSettled=new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
		if (_amtSettled.equals(getAmtSettled()))
			return;
		else
			preSet();
		amtSettled=_amtSettled;
		autoUpdate();
	}


	/**
	 * Settled value what was on facesheet
	 */
	public void setAmtSettledF(BigDecimal _amtSettledF) throws Exception {
		if (_amtSettledF==null) _amtSettledF=new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
		if (_amtSettledF.equals(getAmtSettledF()))
			return;
		else
			preSet();
		amtSettledF=_amtSettledF;
		autoUpdate();
	}


	/**
	 * Accepted value of price of trading item
	 */
	public void setAmtAcceptedPrice(BigDecimal _amtAcceptedPrice) throws Exception {
		if (_amtAcceptedPrice==null) _amtAcceptedPrice=new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
		if (_amtAcceptedPrice.equals(getAmtAcceptedPrice()))
			return;
		else
			preSet();
		amtAcceptedPrice=_amtAcceptedPrice;
		autoUpdate();
	}


	/**
	 * Accepted value of rate of trading item
	 */
	public void setAmtAcceptedRate(BigDecimal _amtAcceptedRate) throws Exception {
		if (_amtAcceptedRate==null) _amtAcceptedRate=new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
		if (_amtAcceptedRate.equals(getAmtAcceptedRate()))
			return;
		else
			preSet();
		amtAcceptedRate=_amtAcceptedRate;
		autoUpdate();
	}


	/**
	 * Settled quantity
	 */
	public void setQtySettled(BigDecimal _qtySettled) throws Exception {
		if (_qtySettled==null) _qtySettled=new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
		if (_qtySettled.equals(getQtySettled()))
			return;
		else
			preSet();
		qtySettled=_qtySettled;
		autoUpdate();
	}


	/**
	 * Settled date
	 */
	public void setTimestamp(Timestamp _timestamp) throws Exception {
		// A null timestamp is replaced by the same fixed default used in
		// initializeTheImplementationClass.
		if (_timestamp==null) _timestamp=Timestamp.valueOf("2010-01-01 00:00:00");
		if (_timestamp.equals(getTimestamp()))
			return;
		else
			preSet();
		timestamp=_timestamp;
		autoUpdate();
	}


	/**
	 * State of the match
	 */
	public void setState(int _state) throws Exception {
		if (_state==getState())
			return;
		else
			preSet();
		state=_state;
		autoUpdate();
	}


	private void initializeTheImplementationClass() throws Exception {
		matchSourceId=0;
		legacyKeyA1="";
		legacyKeyA2="";
		amtSettled=new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
		amtSettledF=new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
		amtAcceptedPrice=new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
		amtAcceptedRate=new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
		qtySettled=new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
		timestamp=Timestamp.valueOf("2010-01-01 00:00:00");
		state=0;
	}


	/**
	 * Helper method that writes the current values as backup
	 */
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null) {
			currentDBImage = new DBImage();
		}
		currentDBImage.matchSourceId=matchSourceId;
		currentDBImage.legacyKeyA1=legacyKeyA1;
		currentDBImage.legacyKeyA2=legacyKeyA2;
		currentDBImage.amtSettled=amtSettled;
		currentDBImage.amtSettledF=amtSettledF;
		currentDBImage.amtAcceptedPrice=amtAcceptedPrice;
		currentDBImage.amtAcceptedRate=amtAcceptedRate;
		currentDBImage.qtySettled=qtySettled;
		currentDBImage.timestamp=timestamp;
		currentDBImage.state=state;
		updateTransactionImage();
	}


	/**
	 * Helper method that marks the object dirty and saves it,
	 * unless the update is deferred or held
	 */
	private void autoUpdate() throws Exception {
		// Setters called from a constructor only fill fields; no dirty flag, no transaction check
		// and no database write happen while underConstruction is true.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("SettlementKey is deleted!");
		dirty=true;
		// With deferral active the write waits for the end of the AtomicDBTransaction; with
		// holdUpdate the caller saves later.
		if (deferUpdate()||holdUpdate) return;
		save();
	}


	/**
	 * Helper method to be sure that the object exists in the DB
	 */
	public void assureStorage() throws Exception {
		// Getters for the key fields call this, so reading a key on a new object with no deferred
		// update inserts it first; holdUpdate is cleared for that one save and then restored.
		if ((stored)||(updateDefered)) return;
		boolean pre=holdUpdate;
		// A held update would make autoUpdate return without saving; clearing it forces the
		// insert.
		holdUpdate=false;
		autoUpdate();
		holdUpdate=pre;
	}


	/**
	 * Method that deletes the current object
	 */
	public void delete() throws Exception {
		if (deleted) return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if ((!participatingInTransaction)&&(provider instanceof 
					AtomicDBTransaction)) {
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction=true;
				// A delete registers the object with the transaction itself and drops any pending
				// deferred update, so the deleted row is not written again at commit.
				updateDefered=false; // delete trumps update
			}
			SettlementKeyPK pk=new SettlementKeyPK();
			pk.setMatchSourceId(getMatchSourceId());
			pk.setLegacyKeyA1(getLegacyKeyA1());
			pk.setLegacyKeyA2(getLegacyKeyA2());
			((SettlementKeyManager_Impl)SettlementKeyManager_Impl
				.getInstance(dbd)).removeByPrimaryKey(pk);
		}
		// An object that was never stored is only flagged; later setters and save throw
		// InvalidStateException.
		deleted=true;
	}


	/**
	 * Method that forces a refresh from the database
	 */
	public void refreshData() throws Exception {
		// Pending changes are saved first so the reload does not discard them; a missing row is
		// reported as DeletedException.
		save();
		relationalCache = null;
		ResultSet rs = null;
		try {
			rs=((SettlementKeyManager_Impl)SettlementKeyManager_Impl
				.getInstance(dbd)).getResultSet(
				(SettlementKeyPK)getPrimaryKey());
			loadData(rs);
		} catch (FinderException fe) {
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs!=null) try { rs.close(); } catch (Exception e) {
				Log.error(e.getMessage());
			}
		}
	}


	/**
	 * The hashCode is built from a model id, the DBId and the primary key
	 * and is cached after the first call.
	 */
	public int hashCode() {
		// A computed value of 0 is indistinguishable from not cached and is computed again on each
		// call.
		if (hashCode==0) {
			try {
				// The hash uses the key fields as they are now, so changing a key field after the
				// first call leaves a stale hash while equals compares current values.
				hashCode=getCacheKey().hashCode();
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
		return "-1976944109_"
					+dbd.getDBId()+ "|" +matchSourceId+ "|" +legacyKeyA1+ "|" +legacyKeyA2;
	}


	/**
	 * This method returns a databean that represents the actual values.
	 * This can be used to transfer data around a system to a stateless component.
	 */
	public SettlementKeyDataBean getDataBean() throws Exception {
			return getDataBean(null);
	}


	/**
	 * This method returns a databean that represents the actual values.
	 * This can be used to transfer data around a system to a stateless component.
	 */
	public SettlementKeyDataBean getSettlementKeyDataBean() throws Exception {
			return getDataBean(null);
	}


	/**
	 * This method returns a databean that represents the actual values.
	 * This can be used to transfer data around a system to a stateless component.
	 */
	private SettlementKeyDataBean getDataBean(SettlementKeyDataBean bean) throws Exception {
		if (bean==null) bean=new SettlementKeyDataBean();
		bean.setMatchSourceId(getMatchSourceId());
		bean.setLegacyKeyA1(getLegacyKeyA1());
		bean.setLegacyKeyA2(getLegacyKeyA2());
		bean.setAmtSettled(getAmtSettled());
		bean.setAmtSettledF(getAmtSettledF());
		bean.setAmtAcceptedPrice(getAmtAcceptedPrice());
		bean.setAmtAcceptedRate(getAmtAcceptedRate());
		bean.setQtySettled(getQtySettled());
		bean.setTimestamp(getTimestamp());
		bean.setState(getState());
		return bean;
	}


	/**
	 * Two SettlementKeys are equal if their primary key, class and DBId match.
	 */
	public boolean equals(Object object) {
		try {
			if (object==null)
				return false;
			if (!(object instanceof SettlementKey_Impl))
				return false;
			SettlementKey_Impl bo = (SettlementKey_Impl)object;
			// First test:
			if (bo.getMatchSourceId()!=getMatchSourceId()) return false;
			if (bo.getLegacyKeyA1()==null) { if (getLegacyKeyA1()!=null) return false;}
			else 
 if (!bo.getLegacyKeyA1().equals(getLegacyKeyA1())) return false;
			if (bo.getLegacyKeyA2()==null) { if (getLegacyKeyA2()!=null) return false;}
			else 
 if (!bo.getLegacyKeyA2().equals(getLegacyKeyA2())) return false;
			// Second test:
			if (bo.getClass()!=this.getClass()) return false;
			// in optimum case it should be ok:
			if (bo.getDBId()==this.getDBId())
				return true;
			else 
				return false;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}


	/**
	 * This method is the equivalent of set(bean)
	 */
	public void update(SettlementKeyDataBean bean) throws Exception {
		set(bean);
	}

	/**
	 * This method will set all updateable elements of the SettlementKey to the
	 * values of the databean. It will only save the bean once.
	 */
	public void set(SettlementKeyDataBean bean) throws Exception {
		// preSet is called once up front so the database image is taken before any field changes;
		// each setter then only marks the object dirty, because holdUpdate suppresses its save.
		preSet();
		boolean pre=holdUpdate;
		try {
			holdUpdate=true;
			setMatchSourceId(bean.getMatchSourceId());
			setLegacyKeyA1(bean.getLegacyKeyA1());
			setLegacyKeyA2(bean.getLegacyKeyA2());
			setAmtSettled(bean.getAmtSettled());
			setAmtSettledF(bean.getAmtSettledF());
			setAmtAcceptedPrice(bean.getAmtAcceptedPrice());
			setAmtAcceptedRate(bean.getAmtAcceptedRate());
			setQtySettled(bean.getQtySettled());
			setTimestamp(bean.getTimestamp());
			setState(bean.getState());
		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate=pre;
		}
		// The single save for all the bean's values happens here, after holdUpdate is restored; if
		// a caller had already set holdUpdate, this call will not save either.
		autoUpdate();
	}


	/**
	 * Method that forces the database state to synchronize with the object state:
	 */
	public void save() throws Exception{
		if (deleted)
			throw new InvalidStateException(-1,"SettlementKey is deleted!");
		if (!stored)
			insert();
		else 
			if (dirty)
				update();
		updateDefered=false;
	}


	/**
	 * This local method is the implementation of the actual DB-Update
	 */
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		else 
			dbc=provider.getConnection();
		// The image holds the values last written to or read from the database and feeds the WHERE
		// clause; preSet creates it before the first change so it still holds the old values.
		DBImage image = currentDBImage;
		StringBuffer key = new StringBuffer("nl.quarara.matching.db.SettlementKey.save");
		try {
			// The UPDATE matches on every column's last-written value from currentDBImage, not
			// just the key, so a row changed by anyone else since the last load or save matches
			// nothing and n becomes 0.
			PreparedStatement prep =
				dbc.getPreparedStatement(key.toString());
			if (prep==null) {
				prep=dbc.getPreparedStatement(key.toString(),
					" UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+
					" SET "+pmd.getFieldName("MatchSourceId",provider)+" = ? , "+pmd.getFieldName("LegacyKey_A1",provider)+" = ? , "+pmd.getFieldName("LegacyKey_A2",provider)+" = ? , "+pmd.getFieldName("AmtSettled",provider)+" = ? , "+pmd.getFieldName("AmtSettledF",provider)+" = ? , "+pmd.getFieldName("AmtAcceptedPrice",provider)+" = ? , "+pmd.getFieldName("AmtAcceptedRate",provider)+" = ? , "+pmd.getFieldName("QtySettled",provider)+" = ? , "+pmd.getFieldName("Timestamp",provider)+" = ? , "+pmd.getFieldName("State",provider)+" = ? "
					+" WHERE "+pmd.getFieldName("MatchSourceId",provider)+" = ?  AND " +" "+pmd.getFieldName("LegacyKey_A1",provider)+" = ?  AND " +" "+pmd.getFieldName("LegacyKey_A2",provider)+" = ?  AND " +" "+pmd.getFieldName("AmtSettled",provider)+" = ?  AND " +" "+pmd.getFieldName("AmtSettledF",provider)+" = ?  AND " +" "+pmd.getFieldName("AmtAcceptedPrice",provider)+" = ?  AND " +" "+pmd.getFieldName("AmtAcceptedRate",provider)+" = ?  AND " +" "+pmd.getFieldName("QtySettled",provider)+" = ?  AND " +" "+pmd.getFieldName("Timestamp",provider)+" = ?  AND " +" "+pmd.getFieldName("State",provider)+" = ? "
				);
			}
			int parmIndex=1;			
			prep.setObject(parmIndex++,new Integer(matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,legacyKeyA1,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,legacyKeyA2,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,amtSettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtSettledF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtAcceptedPrice,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,amtAcceptedRate,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,qtySettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,timestamp,mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(parmIndex++,new Integer(state),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,new Integer(image.matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++,image.legacyKeyA1,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.legacyKeyA2,mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++,image.amtSettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtSettledF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtAcceptedPrice,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.amtAcceptedRate,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.qtySettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(parmIndex++,image.timestamp,mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(parmIndex++,new Integer(image.state),mapping.getJDBCTypeFor("int"));
			int n=prep.executeUpdate();
			// Zero rows updated means the row was changed or removed elsewhere; the object is
			// rolled back, field values included, before the failure is reported.
			if (n==0) {
				rollback(true);
				throw new UpdateException("SettlementKey modified by other user!",this);
			}
			updateDBImage();
			dirty=false;
			stored=true;
			if ((provider instanceof AtomicDBTransaction)&&
					(!participatingInTransaction)) {
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction=true;
			}
		} catch (Exception e) {
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}


	/**
	 * This local method is the implementation of the actual DB-Insert
	 */
	private void insert() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		updateDBImage();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
		else 
			dbc=provider.getConnection();
		// stored is set before the statement runs and is reset to false if the insert throws, so a
		// failed insert leaves the object unstored.
		stored=true;
		try {
			PreparedStatement prep =
				dbc.getPreparedStatement("nl.quarara.matching.db.SettlementKey.insert");
			if (prep==null) {
				prep=dbc.getPreparedStatement("nl.quarara.matching.db.SettlementKey.insert","INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "+pmd.getFieldName("MatchSourceId",provider)+", " +pmd.getFieldName("LegacyKey_A1",provider)+", " +pmd.getFieldName("LegacyKey_A2",provider)+", " +pmd.getFieldName("AmtSettled",provider)+", " +pmd.getFieldName("AmtSettledF",provider)+", " +pmd.getFieldName("AmtAcceptedPrice",provider)+", " +pmd.getFieldName("AmtAcceptedRate",provider)+", " +pmd.getFieldName("QtySettled",provider)+", " +pmd.getFieldName("Timestamp",provider)+", " +pmd.getFieldName("State",provider)+") VALUES (?,?,?,?,?,?,?,?,?,?)"
				);
			}
			prep.setObject(1,new Integer(matchSourceId),mapping.getJDBCTypeFor("int"));
			prep.setObject(2,legacyKeyA1,mapping.getJDBCTypeFor("String"));
			prep.setObject(3,legacyKeyA2,mapping.getJDBCTypeFor("String"));
			prep.setObject(4,amtSettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(5,amtSettledF,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(6,amtAcceptedPrice,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(7,amtAcceptedRate,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(8,qtySettled,mapping.getJDBCTypeFor("BigDecimal"),5);
			prep.setObject(9,timestamp,mapping.getJDBCTypeFor("Timestamp"));
			prep.setObject(10,new Integer(state),mapping.getJDBCTypeFor("int"));
			prep.executeUpdate();
			updateDBImage();
			dirty=false;
			// The object is put in the persistence cache only after the insert succeeded; rollback
			// removes it again if the transaction image says it was not stored.
			DBPersistenceManager.cache(this);
			if ((provider instanceof AtomicDBTransaction)&&
					(!participatingInTransaction)) {
					((AtomicDBTransaction)provider).addListener(this);
					participatingInTransaction=true;
			}
		} catch (CreateException e) {
			stored=false;
			throw e;
		} catch (Exception e) {
			stored=false;
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}


	/**
	 * This method is called before a change will be made
	 */
	public void preSet() throws Exception {
		if (underConstruction) return;
		validateProvider();
		// The image is captured only once, before the first change after a load, so several setter
		// calls still compare against the values last read or written.
		if ((currentDBImage==null)&&(stored)) {
			updateDBImage();
		}
		dirty=true;
	}


	/**
	 * Changes are refused when a transaction provider is set but not started.
	 */
	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction)
			if (!((AtomicDBTransaction)provider).isActive())
				throw new Exception("Current transaction set but not "+
					"active! Start transaction before modifying BusinessObjects!");
	}


	/**
	 * This method is a helper method for implementing rollback and commit.
	 */
	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}


	/**
	 * This method is a helper method for implementing rollback and commit.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		// The transaction image is taken the first time an image is written inside an
		// AtomicDBTransaction, keeping the values from before the transaction; commit passes true
		// to overwrite it with the committed state.
		if (((transactionImage==null)||(forse))&&
				(provider instanceof AtomicDBTransaction)) {
			if (transactionImage==null) 
				transactionImage = new TransactionImage();
			if (transactionImage.dbImage==null)
				transactionImage.dbImage = new DBImage();
			// This copies from currentDBImage, so it must run after updateDBImage has filled that
			// image.
			transactionImage.dbImage.matchSourceId=currentDBImage.matchSourceId;
			transactionImage.dbImage.legacyKeyA1=currentDBImage.legacyKeyA1;
			transactionImage.dbImage.legacyKeyA2=currentDBImage.legacyKeyA2;
			transactionImage.dbImage.amtSettled=currentDBImage.amtSettled;
			transactionImage.dbImage.amtSettledF=currentDBImage.amtSettledF;
			transactionImage.dbImage.amtAcceptedPrice=currentDBImage.amtAcceptedPrice;
			transactionImage.dbImage.amtAcceptedRate=currentDBImage.amtAcceptedRate;
			transactionImage.dbImage.qtySettled=currentDBImage.qtySettled;
			transactionImage.dbImage.timestamp=currentDBImage.timestamp;
			transactionImage.dbImage.state=currentDBImage.state;
			transactionImage.stored=stored;
			transactionImage.deleted=deleted;
		}
	}


	/**
	 * This method will return the object to the state it had before the
	 * transaction.
	 * @param includeBOFields If true, the BO field values will be altered as well
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered=false;
		// Without a transaction image there is nothing to restore; only the relation cache and the
		// deferred flag are reset.
		if (transactionImage==null) return;
		currentDBImage.matchSourceId=transactionImage.dbImage.matchSourceId;
		currentDBImage.legacyKeyA1=transactionImage.dbImage.legacyKeyA1;
		currentDBImage.legacyKeyA2=transactionImage.dbImage.legacyKeyA2;
		currentDBImage.amtSettled=transactionImage.dbImage.amtSettled;
		currentDBImage.amtSettledF=transactionImage.dbImage.amtSettledF;
		currentDBImage.amtAcceptedPrice=transactionImage.dbImage.amtAcceptedPrice;
		currentDBImage.amtAcceptedRate=transactionImage.dbImage.amtAcceptedRate;
		currentDBImage.qtySettled=transactionImage.dbImage.qtySettled;
		currentDBImage.timestamp=transactionImage.dbImage.timestamp;
		currentDBImage.state=transactionImage.dbImage.state;
		// With false only the database image is restored, so the object's values stay and become
		// dirty against the restored image; update failure passes true and restores them too.
		if (includeBOFields) {
			matchSourceId=transactionImage.dbImage.matchSourceId;
			legacyKeyA1=transactionImage.dbImage.legacyKeyA1;
			legacyKeyA2=transactionImage.dbImage.legacyKeyA2;
			amtSettled=transactionImage.dbImage.amtSettled;
			amtSettledF=transactionImage.dbImage.amtSettledF;
			amtAcceptedPrice=transactionImage.dbImage.amtAcceptedPrice;
			amtAcceptedRate=transactionImage.dbImage.amtAcceptedRate;
			qtySettled=transactionImage.dbImage.qtySettled;
			timestamp=transactionImage.dbImage.timestamp;
			state=transactionImage.dbImage.state;
		}
		stored=transactionImage.stored;
		deleted=transactionImage.deleted;
		participatingInTransaction=false;
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}


	/**
	 * This method is called by the client atomic transaction.
	 */
	public void commit() throws Exception {
		// A committed delete drops the object from the cache; any other commit makes the current
		// database image the new starting point for a later rollback.
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		participatingInTransaction=false;
		updateDefered=false;
	}

	/**
	 * Returns a PersistenceMetaData object for the specific persistence structure
	 */
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	/**
	 * Returns boolean If the object is deleted
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * Returns dbId mask indicating the source system
	 */
	public int getDBId() {
		return dbd.getDBId();
	}

	/**
	 * Returns the current system context for this object
	 */
	public DBData getDBData() {
		return dbd;
	}

	/**
	 * This utility method defers actual update of the BusinessObject
	 * until the end of AtomicDBTransaction. If not in transaction,
	 * this method will return false.
	 * If already deferred, existing deference applies.
	 */
	protected boolean deferUpdate() throws Exception {
		// Deferral is only possible when it is switched on in the configuration and the provider
		// is an AtomicDBTransaction; otherwise this returns false and the change is saved at once.
		if (!deferUpdates)
			return false;
		if (!updateDefered) {
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction)provider).setDeferedForUpdate(this);
				updateDefered=true;
			}
		}
		return updateDefered;
	}


	/**
	 * Inquery helper method that indicates if there is a cache
	 */
	protected boolean isCachedRelation(String relation) {
		return relationalCache==null ? false 
			: relationalCache.containsKey(relation);
	}


	/**
	 * Set helper method that associates an object with a relation
	 */
	public Object addCachedRelationObject(String relation,Object object) {
		if (!cacheRelations)
			return object;
		if (relationalCache==null)
			relationalCache=new HashMap();
		// Lists are fixated before caching; getCachedRelationObject returns copies without deleted
		// members.
		if (object instanceof ArrayListImpl)
			((ArrayListImpl)object).fixate();
		relationalCache.put(relation,object);
		return object;
	}


	/**
	 * Get helper method that returns an associated object of a relation
	 */
	protected Object getCachedRelationObject(String relation) {
		if (relationalCache==null)
			return null;
		Object o=relationalCache.get(relation);
		if (o instanceof BusinessObject_Impl)
			return ((BusinessObject_Impl)o).isDeleted() ? null : o;
		if (o instanceof ArrayListImpl) {
			ArrayList list=((ArrayListImpl)o).getBaseCopy();
			// The index steps back after each removal so the element that moves into the freed
			// slot is checked too.
			for (int x=0;x<list.size();x++)
				if (((BusinessObject_Impl)list.get(x)).isDeleted())
					list.remove(x--);
			return list;
		}
		return o;
	}


	/**
	 * Delete helper method that removes an associated object
	 */
	public void clearCachedRelation(String relation) {
		if (relationalCache!=null)
			relationalCache.remove(relation);
	}


	// Classes for backup and rollback images
	final private static class DBImage implements Serializable
	{
		// The backup class:
		private int	matchSourceId;
		private String	legacyKeyA1;
		private String	legacyKeyA2;
		private BigDecimal	amtSettled;
		private BigDecimal	amtSettledF;
		private BigDecimal	amtAcceptedPrice;
		private BigDecimal	amtAcceptedRate;
		private BigDecimal	qtySettled;
		private Timestamp	timestamp;
		private int	state;
	}


	final private static class TransactionImage implements Serializable
	{
		// The transactional backup class:
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}

	private DBImage currentDBImage;
	private TransactionImage transactionImage;

}
