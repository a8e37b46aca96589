package nl.quarara.matching.db.impl;

import java.io.Serializable;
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
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutDetail;
import nl.quarara.matching.db.ReportLayoutDetailDataBean;
import nl.quarara.matching.db.ReportLayoutDetailPK;
import nl.quarara.matching.db.SourceField;

import org.w3c.dom.DOMImplementation;

public class ReportLayoutDetail_Impl implements ReportLayoutDetail, BusinessObject_Impl, DBTransactionListener {
	private static final String APPLICATION = "mm";
	private static final PersistenceMetaData pmd = PersistenceMetaDataReportLayoutDetail.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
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
	protected DBData dbd;
	protected int matchSourceId;
	protected int type;
	protected String layout;
	protected String aB;
	protected String sourceFieldId;
	protected int seqNr;
	protected String sortingOrder;
	protected int width;
	protected boolean levelBreak;
	protected boolean appendDescription;
	protected int widthDescription;
protected ReportLayoutDetail_Impl() throws Exception {
	this(DBData.getDefaultDBData(APPLICATION));
}
protected ReportLayoutDetail_Impl( DBData _dbd ) throws Exception {
	dbd = _dbd;
	initializeTheImplementationClass();
}
protected ReportLayoutDetail_Impl( DBData _dbd , int _matchSourceId , int _type , String _layout , String _ab , String _sourceFieldId ) throws Exception { 
	dbd = _dbd;
	initializeTheImplementationClass();

	try {
		underConstruction = true;

		setMatchSourceId( _matchSourceId );
		setType( _type );
		setLayout( _layout );
		setAB( _ab );
		setSourceFieldId( _sourceFieldId );
	} finally {
		underConstruction = false;
	}
}
protected ReportLayoutDetail_Impl( DBData _dbd , ReportLayoutDetailDataBean bean ) throws Exception {
	dbd = _dbd;
	// Only the exact bean class is accepted. A subclass of the bean is rejected.
	if (!bean.getClass().getName().equals("nl.quarara.matching.db.ReportLayoutDetailDataBean"))
		throw new IllegalArgumentException("JSQL: Tried to instantiate ReportLayoutDetail with "+bean.getClass().getName()+"!! Use nl.quarara.matching.db.ReportLayoutDetailDataBean instead !");
	initializeTheImplementationClass();

	try {
		underConstruction = true;

		setMatchSourceId(bean.getMatchSourceId());
		setType(bean.getType());
		setLayout(bean.getLayout());
		setAB(bean.getAB());
		setSourceFieldId(bean.getSourceFieldId());
		setSeqNr(bean.getSeqNr());
		setSortingOrder(bean.getSortingOrder());
		setWidth(bean.getWidth());
		setLevelBreak(bean.getLevelBreak());
		setAppendDescription(bean.getAppendDescription());
		setWidthDescription(bean.getWidthDescription());
	} finally {
		underConstruction = false;
	}
}

/**
 * ReportLayoutDetail_Impl loaded with data from the given ResultSet. 
 */
public ReportLayoutDetail_Impl( DBData _dbd , java.sql.ResultSet rs ) throws Exception {
	dbd = _dbd;
	loadData( rs );
	stored = true;
}

/**
 * Load data from the given ResultSet into the implementation-class.
 */
public void loadData( ResultSet rs ) throws Exception {
	// Fields are reset to their defaults before the columns are read. The database image is
	// cleared so that preSet captures the loaded values before the first change.
	initializeTheImplementationClass();
	ConnectionProvider provider = getConnectionProvider();

	matchSourceId = rs.getInt(pmd.getFieldName("MatchSourceId",provider));
	type = rs.getInt(pmd.getFieldName("Type",provider));
	layout = rs.getString(pmd.getFieldName("Layout",provider));
	aB = rs.getString(pmd.getFieldName("AB",provider));
	sourceFieldId = rs.getString(pmd.getFieldName("SourceFieldId",provider));
	seqNr = rs.getInt(pmd.getFieldName("SeqNr",provider));
	sortingOrder = rs.getString(pmd.getFieldName("SortingOrder",provider));
	width = rs.getInt(pmd.getFieldName("Width",provider));
	levelBreak = rs.getBoolean(pmd.getFieldName("LevelBreak",provider));
	appendDescription = rs.getBoolean(pmd.getFieldName("AppendDescription",provider));
	widthDescription = rs.getInt(pmd.getFieldName("WidthDescription",provider));
	currentDBImage = null;
	if (transactionImage != null)
		updateDBImage();
}

/**
 * Returns ConnectionProvider for current data source.
 */
protected ConnectionProvider getConnectionProvider() throws Exception {
	
	return DBPersistenceManager.getConnectionProvider(dbd);
}

/**
 * Returns the PrimaryKey object for the ReportLayoutDetail.
 * @return nl.quarara.matching.db.ReportLayoutDetailPK
 */
public Object getPrimaryKey() throws Exception{
	// The primary key consists of matchSourceId, type, layout, AB and sourceFieldId.
	ReportLayoutDetailPK key = new ReportLayoutDetailPK();
	
	key.setMatchSourceId(getMatchSourceId());
	key.setType(getType());
	key.setLayout(getLayout());
	key.setAB(getAB());
	key.setSourceFieldId(getSourceFieldId());
	return key;
	
}

/**
 * Return the value of matchSourceId.
 * @return int
 */
public int getMatchSourceId() throws Exception {
	
	assureStorage();
	return matchSourceId;
}

/**
 * Return the value of type.
 * @return int
 */
public int getType() throws Exception {
	
	assureStorage();
	return type;
}

/**
 * Return the value of layout.
 * @return String
 */
public String getLayout() throws Exception {
	
	assureStorage();
	return layout;
}

/**
 * Return the value of AB.
 * @return String
 */
public String getAB() throws Exception {
	
	assureStorage();
	return aB;
}

/**
 * Return the value of sourceFieldId.
 * @return String
 */
public String getSourceFieldId() throws Exception {
	
	assureStorage();
	return sourceFieldId;
}

/**
 * Return the value of seqNr.
 * @return int
 */
public int getSeqNr() throws Exception {
	
	
	return seqNr;
}

/**
 * Return the value of sortingOrder.
 * @return String
 */
public String getSortingOrder() throws Exception {
	
	
	return sortingOrder;
}

/**
 * Return the value of width.
 * @return int
 */
public int getWidth() throws Exception {
	
	
	return width;
}

/**
 * Return the value of levelBreak.
 * @return boolean
 */
public boolean getLevelBreak() throws Exception {
	
	
	return levelBreak;
}

/**
 * Return the value of appendDescription.
 * @return boolean
 */
public boolean getAppendDescription() throws Exception {
	
	
	return appendDescription;
}

/**
 * Return the value of widthDescription.
 * @return int
 */
public int getWidthDescription() throws Exception {
	
	
	return widthDescription;
}

/**
 * Set the value of matchSourceId.
 * @param _matchSourceId the value to set.
 */
public void setMatchSourceId( int _matchSourceId ) throws Exception { 
	//testing for change
	if( _matchSourceId == this.getMatchSourceId()) return;
	
	preSet();
    
	matchSourceId = _matchSourceId;
	autoUpdate();
}

/**
 * Set the value of type.
 * @param _type the value to set.
 */
public void setType( int _type ) throws Exception { 
	//testing for change
	if( _type == this.getType()) return;
	
	preSet();
    
	type = _type;
	autoUpdate();
}

/**
 * Set the value of layout.
 * @param _layout the value to set.
 */
public void setLayout( String _layout ) throws Exception { 
	//testing for change
	if(_layout==null)
		_layout="";
	if(  _layout.equals(this.getLayout())) return;
	
	preSet();
    
	layout = _layout;
	autoUpdate();
}

/**
 * Set the value of AB.
 * @param _ab the value to set.
 */
public void setAB( String _ab ) throws Exception { 
	// AB is stored in upper case. Null becomes an empty string, so equals() and the SQL never see
	// null.
	if(_ab!=null)
		_ab=_ab.toUpperCase();
	if(_ab==null)
		_ab="";
	//testing for change
	if(  _ab.equals(this.getAB())) return;
	
	preSet();
    
	aB = _ab;
	autoUpdate();
}

/**
 * Set the value of sourceFieldId.
 * @param _sourceFieldId the value to set.
 */
public void setSourceFieldId( String _sourceFieldId ) throws Exception { 
	//testing for change
	if(_sourceFieldId==null)
		_sourceFieldId="";
	if(  _sourceFieldId.equals(this.getSourceFieldId())) return;
	
	preSet();
    
	sourceFieldId = _sourceFieldId;
	autoUpdate();
}

/**
 * Set the value of seqNr.
 * @param _seqNr the value to set.
 */
public void setSeqNr( int _seqNr ) throws Exception { 
	//testing for change
	if( _seqNr == this.getSeqNr()) return;
	
	preSet();
    
	seqNr = _seqNr;
	autoUpdate();
}

/**
 * Set the value of sortingOrder.
 * @param _sortingOrder the value to set.
 */
public void setSortingOrder( String _sortingOrder ) throws Exception { 
	// The sort order is upper-cased. Null falls back to "A", the same default set in
	// initializeTheImplementationClass.
	if(_sortingOrder!=null)
		_sortingOrder=_sortingOrder.toUpperCase();
	if(_sortingOrder==null)
		_sortingOrder="A";
	//testing for change
	if(  _sortingOrder.equals(this.getSortingOrder())) return;
	
	preSet();
    
	sortingOrder = _sortingOrder;
	autoUpdate();
}

/**
 * Set the value of width.
 * @param _width the value to set.
 */
public void setWidth( int _width ) throws Exception { 
	//testing for change
	if( _width == this.getWidth()) return;
	
	preSet();
    
	width = _width;
	autoUpdate();
}

/**
 * Set the value of levelBreak.
 * @param _levelBreak the value to set.
 */
public void setLevelBreak( boolean _levelBreak ) throws Exception { 
	//testing for change
	if( _levelBreak == this.getLevelBreak()) return;
	
	preSet();
    
	levelBreak = _levelBreak;
	autoUpdate();
}

/**
 * Set the value of appendDescription.
 * @param _appendDescription the value to set.
 */
public void setAppendDescription( boolean _appendDescription ) throws Exception { 
	//testing for change
	if( _appendDescription == this.getAppendDescription()) return;
	
	preSet();
    
	appendDescription = _appendDescription;
	autoUpdate();
}

/**
 * Set the value of widthDescription.
 * @param _widthDescription the value to set.
 */
public void setWidthDescription( int _widthDescription ) throws Exception { 
	//testing for change
	if( _widthDescription == this.getWidthDescription()) return;
	
	preSet();
    
	widthDescription = _widthDescription;
	autoUpdate();
}

/**
 * Initialize implementation fields ONLY.
 */
private void initializeTheImplementationClass() throws Exception {

	matchSourceId=0;
	type=0;
	layout="";
	aB="";
	sourceFieldId="";
	seqNr=0;
	sortingOrder="A";
	width=0;
	levelBreak=false;
	appendDescription=false;
	// These defaults apply to new objects and to any column not supplied through a bean.
	widthDescription=20;
}

/**
 * Set attribute values of the current database image.
 */
protected void updateDBImage() throws Exception {
	if (currentDBImage == null)
		currentDBImage = new DBImage();
	currentDBImage.matchSourceId = matchSourceId;
	currentDBImage.type = type;
	currentDBImage.layout = layout;
	currentDBImage.ab = aB;
	currentDBImage.sourceFieldId = sourceFieldId;
	currentDBImage.seqNr = seqNr;
	currentDBImage.sortingOrder = sortingOrder;
	currentDBImage.width = width;
	currentDBImage.levelBreak = levelBreak;
	currentDBImage.appendDescription = appendDescription;
	currentDBImage.widthDescription = widthDescription;
	updateTransactionImage();
}

/**
 * If autoupdate is set the Objects attributes is saved to the database
 * If the Object is stored it is updated, else the Object is inserted into the database table.
 */
private void autoUpdate() throws Exception {
	// Setters called from a constructor only fill fields. Nothing is saved until the object is
	// fully built.
	if (underConstruction)
		return;
	if (deleted) {
		throw new InvalidStateException("ReportLayoutDetail is deleted!");
	}
	// The object is marked dirty before the save decision. A deferred or held update still gets
	// written by a later save.
	dirty=true;
	// When updates are deferred, the transaction saves the object later. Otherwise it is saved
	// immediately unless set(bean) is holding updates.
	if (! deferUpdate()) {
		if (!holdUpdate)
			save();
	}
}

/**
 * Reading a key field of an unsaved object forces its insert first, unless the transaction has
 * deferred the update. holdUpdate is lifted for the call and then restored, so the insert happens
 * even inside set(bean). While underConstruction is set, autoUpdate returns at once and nothing is
 * written.
 */
public void assureStorage() throws Exception {
	if (!stored) {
		if (!updateDefered) {
			boolean pre = holdUpdate;
			holdUpdate = false;
			autoUpdate();
			holdUpdate = pre;
		}
	}
}

/**
 * Delete the underlying entry in the database.
 * @see #getPrimaryKey
 */
public void delete() throws Exception {
	// Deleting twice is a no-op. An unstored object is only flagged as deleted, without any
	// database call.
	if (deleted)
		return;
	if (stored) {
		ConnectionProvider provider = getConnectionProvider();
		// The object joins the transaction before removal so that a rollback can restore the
		// deleted flag.
		if (!participatingInTransaction) {
			if (provider instanceof AtomicDBTransaction) {
				if (currentDBImage == null)
					updateDBImage();
				updateTransactionImage();
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}
		}
		
		// The key is built from the current field values, so unsaved changes to key fields affect
		// which row is removed.
		ReportLayoutDetailPK key = new ReportLayoutDetailPK();
				
		key.setMatchSourceId( getMatchSourceId() );
		
		
		key.setType( getType() );
		
		
		key.setLayout( getLayout() );
		
		
		key.setAB( getAB() );
		
		
		key.setSourceFieldId( getSourceFieldId() );
		
		
		{
			((ReportLayoutDetailManager_Impl)ReportLayoutDetailManager_Impl.getInstance(dbd)).removeByPrimaryKey(key);
		}
	}
	deleted = true;
}

/**
 * This will refresh the fields in the bean. It will fetch the data from the database again
 */
public void refreshData() throws Exception {
	// Pending changes are written first. The reload would otherwise overwrite them. The relation
	// cache is dropped because related objects may differ after the reload.
	save();
	relationalCache = null;
	ResultSet rs = null;
	try {
		rs = ((ReportLayoutDetailManager_Impl)ReportLayoutDetailManager_Impl.getInstance(dbd)).getResultSet((ReportLayoutDetailPK)getPrimaryKey());
		loadData(rs);
	} catch (FinderException e) {
		throw new DeletedException("Deleted by other user");
	} finally {
		if (rs != null)
			try { rs.close(); } catch (Exception e) { Log.error(e.getMessage()); }
	}
}

/**
 * Delegate hashCode equality to the String.hashCode() method
 * @return The hash code.
 */
public int hashCode() {
	// The hash is computed once, from the database id and the key fields, and then kept. Zero
	// means not yet computed. A key field changed after the first call does not change the hash.
	if ( hashCode == 0 )
		try {
			// Each value follows a "|". For example, matchSourceId 1 with type 23 gives another
			// text than 12 with 3.
			hashCode = getCacheKey().hashCode();
		} catch( Exception e ) {
			throw new RuntimeException( e.getMessage() );
		}

	return hashCode;
}

/**
 * The text that the cache keys this object by, the same text that the manager looks it up with.
 */
public String getCacheKey() {
	return "-1435511822_"+ this.getDBId()+ "|" + matchSourceId+ "|" +type+ "|" +layout+ "|" +aB+ "|" +sourceFieldId;
}

public ReportLayoutDetailDataBean getDataBean() throws Exception {
	return getDataBean(null);
}

public ReportLayoutDetailDataBean getReportLayoutDetailDataBean() throws Exception {
	return getDataBean(null);
}

private ReportLayoutDetailDataBean getDataBean(ReportLayoutDetailDataBean bean) throws Exception {
	if (bean == null) {
		bean = new ReportLayoutDetailDataBean();
	}

	bean.setMatchSourceId(getMatchSourceId());
	bean.setType(getType());
	bean.setLayout(getLayout());
	bean.setAB(getAB());
	bean.setSourceFieldId(getSourceFieldId());
	bean.setSeqNr(getSeqNr());
	bean.setSortingOrder(getSortingOrder());
	bean.setWidth(getWidth());
	bean.setLevelBreak(getLevelBreak());
	bean.setAppendDescription(getAppendDescription());
	bean.setWidthDescription(getWidthDescription());
	return bean;
}

/**
 * @param object the object to compare with
 * @return boolean
 */
public boolean equals(Object object) {
	try {
		if ((object == null) || !(object instanceof ReportLayoutDetail_Impl)) {
			return false;
		}
		// The parameter is an ReportLayoutDetail_Impl
		ReportLayoutDetail_Impl bo = (ReportLayoutDetail_Impl)object;

		
		// Equality uses only the primary-key fields, the concrete class and the database id.
		// Non-key fields such as width or seqNr are ignored.
		if ( bo.getMatchSourceId() != this.getMatchSourceId() )
			return false;
		
		if ( bo.getType() != this.getType() )
			return false;
		
		if ( bo.getLayout() == null ) {
			if ( this.getLayout() != null )
				return false;
		} else if( !bo.getLayout().equals( this.getLayout() ))
			return false;
		
		if ( bo.getAB() == null ) {
			if ( this.getAB() != null )
				return false;
		} else if( !bo.getAB().equals( this.getAB() ))
			return false;
		
		if ( bo.getSourceFieldId() == null ) {
			if ( this.getSourceFieldId() != null )
				return false;
		} else if( !bo.getSourceFieldId().equals( this.getSourceFieldId() ))
			return false;
	
		// We also check that the persistent class is also identical
		//(in an extreme case a subclass may override 
		//getPrimaryKey() not taking into account of any fields in the parent class.
		if ( bo.getClass() != this.getClass() )
			return false;

		// And finally we check that we are working on the same database.
		//(in a very extreme case two attributes may just be the same)
		if ( bo.getDBId() != this.getDBId() )
			return false;

		//We know the two objects are mapping the same row in the same table in the 
		//same database. ie. they are equal
		return true;
	} catch( Exception e ) {
		// Checked exceptions from the getters are wrapped, because equals and hashCode cannot
		// declare them.
		throw new RuntimeException( e.getMessage() );
	}

}

/**
 * This will update all the values int the business object
 */
public void update(ReportLayoutDetailDataBean bean ) throws Exception {
	set(bean);
}

/**
 * This will set all the values int the business object and update it at the same time
 */
public void set(ReportLayoutDetailDataBean bean ) throws Exception {
	// All setters run with holdUpdate set, so a full bean causes one save at the end instead of
	// one per changed field. The previous holdUpdate is restored in finally, so nested calls keep
	// the caller's setting.
	preSet();
	boolean pre = holdUpdate;
	try {
		holdUpdate = true;
		
		setMatchSourceId(bean.getMatchSourceId());
		setType(bean.getType());
		setLayout(bean.getLayout());
		setAB(bean.getAB());
		setSourceFieldId(bean.getSourceFieldId());
		setSeqNr(bean.getSeqNr());
		setSortingOrder(bean.getSortingOrder());
		setWidth(bean.getWidth());
		setLevelBreak(bean.getLevelBreak());
		setAppendDescription(bean.getAppendDescription());
		setWidthDescription(bean.getWidthDescription());
	} catch(Exception e) {
		throw e;
	} finally {
		holdUpdate = pre;
	}
	// This runs even if no field changed, because preSet above has already marked the object
	// dirty.
	autoUpdate();
}

/**
 * If the Object is stored it is updated, else the Object is inserted into the database table.
 */
public void save() throws Exception {	
	if ( deleted ) {
        throw new InvalidStateException( -1 , "ReportLayoutDetail is deleted!" );
	}
	if( !stored ) {
		insert();
	} else if ( dirty ) {
		update();
	}
	updateDefered = false;
}

/**
 * Update the values of the object into the database.
 */
private void update() throws Exception {
	ConnectionProvider provider = getConnectionProvider();
	DBMapping mapping = provider.getDBMapping();
	DBConnection dbc;
	
	if (provider instanceof AtomicDBTransaction) {
		dbc =((AtomicDBTransaction)provider).getConnectionForUpdate(this);
	} else {
		dbc = provider.getConnection();
	}
		

	// The image must be non-null here. preSet creates it before the first change to a stored
	// object, and insert creates it.
	DBImage image = currentDBImage;	
	StringBuffer key = new StringBuffer();
	key.append("nl.quarara.matching.db.ReportLayoutDetail");
	key.append(".save");
	
	try {
		// The statement is cached on the connection under this key and built only on the first
		// use.
		PreparedStatement prep = dbc.getPreparedStatement(key.toString());
		
		if (prep == null)
			prep = dbc.getPreparedStatement(
				key.toString(),
				
				" UPDATE "+provider.getPrefix()+pmd.getTableName(provider)+
				" SET "+pmd.getFieldName("MatchSourceId",provider)+" = ? , "+pmd.getFieldName("Type",provider)+" = ? , "+pmd.getFieldName("Layout",provider)+" = ? , "+pmd.getFieldName("AB",provider)+" = ? , "+pmd.getFieldName("SourceFieldId",provider)+" = ? , "+pmd.getFieldName("SeqNr",provider)+" = ? , "+pmd.getFieldName("SortingOrder",provider)+" = ? , "+pmd.getFieldName("Width",provider)+" = ? , "+pmd.getFieldName("LevelBreak",provider)+" = ? , "+pmd.getFieldName("AppendDescription",provider)+" = ? , "+pmd.getFieldName("WidthDescription",provider)+" = ? "+

				" WHERE "+pmd.getFieldName("MatchSourceId",provider)+" = ? "+" AND "+" "+pmd.getFieldName("Type",provider)+" = ? "+" AND "+" "+pmd.getFieldName("Layout",provider)+" = ? "+" AND "+" "+pmd.getFieldName("AB",provider)+" = ? "+" AND "+" "+pmd.getFieldName("SourceFieldId",provider)+" = ? "+" AND "+" "+pmd.getFieldName("SeqNr",provider)+" = ? "+" AND "+" "+pmd.getFieldName("SortingOrder",provider)+" = ? "+" AND "+" "+pmd.getFieldName("Width",provider)+" = ? "+" AND "+" "+pmd.getFieldName("LevelBreak",provider)+" = ? "+" AND "+" "+pmd.getFieldName("AppendDescription",provider)+" = ? "+" AND "+" "+pmd.getFieldName("WidthDescription",provider)+" = ? ");
		int parmIndex = 1;
		prep.setObject( parmIndex++ , new Integer( matchSourceId ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( parmIndex++ , new Integer( type ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( parmIndex++ , layout , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( parmIndex++ , aB , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( parmIndex++ , sourceFieldId , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( parmIndex++ , new Integer( seqNr ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( parmIndex++ , sortingOrder , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( parmIndex++ , new Integer( width ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( parmIndex++ , new Boolean( levelBreak ) , mapping.getJDBCTypeFor( "boolean" ) );
		prep.setObject( parmIndex++ , new Boolean( appendDescription ) , mapping.getJDBCTypeFor( "boolean" ) );
		prep.setObject( parmIndex++ , new Integer( widthDescription ) , mapping.getJDBCTypeFor( "int" ) );
		// Parameters 12 to 22 bind the previous database image, in the same column order as the
		// WHERE clause. The first 11 bind the new values in SET order. Moving a column in the SQL
		// means moving its parameter in both blocks.
		prep.setObject( parmIndex++ , new Integer( image.matchSourceId ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( parmIndex++ , new Integer( image.type ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( parmIndex++ , image.layout , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( parmIndex++ , image.ab , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( parmIndex++ , image.sourceFieldId , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( parmIndex++ , new Integer( image.seqNr ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( parmIndex++ , image.sortingOrder , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( parmIndex++ , new Integer( image.width ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( parmIndex++ , new Boolean( image.levelBreak ) , mapping.getJDBCTypeFor( "boolean" ) );
		prep.setObject( parmIndex++ , new Boolean( image.appendDescription ) , mapping.getJDBCTypeFor( "boolean" ) );
		prep.setObject( parmIndex++ , new Integer( image.widthDescription ) , mapping.getJDBCTypeFor( "int" ) );

		int n = prep.executeUpdate();

		// Zero affected rows means the row no longer matches the remembered image. It was changed
		// or deleted elsewhere. The business fields are rolled back to the transaction image
		// before the exception is raised.
		if ( n == 0) {
			//No row matched the previous image: changed or deleted by someone else.
			rollback(true);
			throw new UpdateException("ReportLayoutDetail modified by other user!", this);
		} else {
			// Successfully updated
			updateDBImage();
			dirty = false;
			stored = true;
			// The object registers with the transaction once, on its first successful write, so
			// that commit or rollback reaches it.
			if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
				((AtomicDBTransaction)provider).addListener(this);
				participatingInTransaction = true;
			}
		}

		
    } catch( Exception e ) {
    	// Errors raised by the persistence layer itself pass through without logging; any other
    	// error is logged once here and then rethrown unchanged.
    	if( !( e instanceof JSQLException )) {
			Log.error( e.getMessage() );
		}
		throw e;
    } finally {
		provider.returnConnection( dbc );
	}
}

/**
 * Insert a new entry in the database table.
 * The object is inserted into the database.
 */
private void insert() throws Exception {	
	ConnectionProvider provider = getConnectionProvider();
	DBMapping mapping = provider.getDBMapping();
	
		
	DBConnection dbc;

	updateDBImage();
	//Get connection
	if (provider instanceof AtomicDBTransaction) {
		dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
	} else {		
		dbc = provider.getConnection();
	}
		

	
	// The row is marked as stored before it is actually stored; reset on failure.
	stored = true;
	try {
		PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.matching.db.ReportLayoutDetail.insert");
		
		if (prep == null)
			prep = dbc.getPreparedStatement(
				"nl.quarara.matching.db.ReportLayoutDetail.insert", 
				"INSERT INTO "+provider.getPrefix()+pmd.getTableName(provider)+" ( "+pmd.getFieldName("MatchSourceId",provider)+", "+pmd.getFieldName("Type",provider)+", "+pmd.getFieldName("Layout",provider)+", "+pmd.getFieldName("AB",provider)+", "+pmd.getFieldName("SourceFieldId",provider)+", "+pmd.getFieldName("SeqNr",provider)+", "+pmd.getFieldName("SortingOrder",provider)+", "+pmd.getFieldName("Width",provider)+", "+pmd.getFieldName("LevelBreak",provider)+", "+pmd.getFieldName("AppendDescription",provider)+", "+pmd.getFieldName("WidthDescription",provider)+") VALUES (?,?,?,?,?,?,?,?,?,?,?)");		
		prep.setObject( 1 , new Integer( matchSourceId ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( 2 , new Integer( type ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( 3 , layout , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( 4 , aB , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( 5 , sourceFieldId , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( 6 , new Integer( seqNr ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( 7 , sortingOrder , mapping.getJDBCTypeFor( "String" ) );
		prep.setObject( 8 , new Integer( width ) , mapping.getJDBCTypeFor( "int" ) );
		prep.setObject( 9 , new Boolean( levelBreak ) , mapping.getJDBCTypeFor( "boolean" ) );
		prep.setObject( 10 , new Boolean( appendDescription ) , mapping.getJDBCTypeFor( "boolean" ) );
		prep.setObject( 11 , new Integer( widthDescription ) , mapping.getJDBCTypeFor( "int" ) );


        prep.executeUpdate();
        
		//Successfully inserted
		//Update image
		updateDBImage();
		dirty=false;
		// The object is put in the persistence cache only once the INSERT has run without error.
		DBPersistenceManager.cache(this);
		if (provider instanceof AtomicDBTransaction && !participatingInTransaction) {
			((AtomicDBTransaction)provider).addListener(this);
			participatingInTransaction = true;
		}
	} catch(CreateException e) {
		stored = false;
		throw e;
    } catch( Exception e ) {
    	stored = false;
		Log.error( e.getMessage() );
		throw e;
    } finally {
		provider.returnConnection( dbc );
	}
}

/**
 * This should be called in every method in subclasses that will change a public field.
 */
public void preSet() throws Exception {
	if (underConstruction)
		return;
	// Changing a field is refused while a transaction provider is set but not active.
	validateProvider();
	if (currentDBImage == null && stored) {
		updateDBImage();
	}
	dirty=true;
}

/**
 * Throws if a setter is done while the current AtomicDBTransaction is not active.
 */
private void validateProvider() throws Exception {
	ConnectionProvider provider = getConnectionProvider();
	if (provider instanceof AtomicDBTransaction) {
		if (!((AtomicDBTransaction)provider).isActive()) {
			throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}
}

protected void updateTransactionImage() throws Exception {
	updateTransactionImage(false);
}

protected void updateTransactionImage(boolean forse) throws Exception {
	ConnectionProvider provider = getConnectionProvider();
	// The transaction image is taken on the first write in a transaction, or when forced by
	// commit. Later writes in the same transaction leave it alone, so rollback returns to the
	// state at the start of the transaction.
	if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction) {
		if (transactionImage == null)
			transactionImage = new TransactionImage();
		if (transactionImage.dbImage == null)
			transactionImage.dbImage = new DBImage();
		transactionImage.dbImage.matchSourceId = currentDBImage.matchSourceId;
		transactionImage.dbImage.type = currentDBImage.type;
		transactionImage.dbImage.layout = currentDBImage.layout;
		transactionImage.dbImage.ab = currentDBImage.ab;
		transactionImage.dbImage.sourceFieldId = currentDBImage.sourceFieldId;
		transactionImage.dbImage.seqNr = currentDBImage.seqNr;
		transactionImage.dbImage.sortingOrder = currentDBImage.sortingOrder;
		transactionImage.dbImage.width = currentDBImage.width;
		transactionImage.dbImage.levelBreak = currentDBImage.levelBreak;
		transactionImage.dbImage.appendDescription = currentDBImage.appendDescription;
		transactionImage.dbImage.widthDescription = currentDBImage.widthDescription;

		transactionImage.stored = stored;
		transactionImage.deleted = deleted;
	}
}

/**
 * With includeBOFields false, only the database image is reset and the business fields keep their
 * unsaved values. Without a transaction image, only the relation cache and the deferred flag are
 * reset.
 */
public void rollback(boolean includeBOFields) throws Exception {
	if (relationalCache != null)
		relationalCache.clear();
	updateDefered = false;
	if (transactionImage == null)
		return; // No transaction image to restore
	currentDBImage.matchSourceId = transactionImage.dbImage.matchSourceId;
	currentDBImage.type = transactionImage.dbImage.type;
	currentDBImage.layout = transactionImage.dbImage.layout;
	currentDBImage.ab = transactionImage.dbImage.ab;
	currentDBImage.sourceFieldId = transactionImage.dbImage.sourceFieldId;
	currentDBImage.seqNr = transactionImage.dbImage.seqNr;
	currentDBImage.sortingOrder = transactionImage.dbImage.sortingOrder;
	currentDBImage.width = transactionImage.dbImage.width;
	currentDBImage.levelBreak = transactionImage.dbImage.levelBreak;
	currentDBImage.appendDescription = transactionImage.dbImage.appendDescription;
	currentDBImage.widthDescription = transactionImage.dbImage.widthDescription;

	if (includeBOFields) {
		matchSourceId = transactionImage.dbImage.matchSourceId;
		type = transactionImage.dbImage.type;
		layout = transactionImage.dbImage.layout;
		aB = transactionImage.dbImage.ab;
		sourceFieldId = transactionImage.dbImage.sourceFieldId;
		seqNr = transactionImage.dbImage.seqNr;
		sortingOrder = transactionImage.dbImage.sortingOrder;
		width = transactionImage.dbImage.width;
		levelBreak = transactionImage.dbImage.levelBreak;
		appendDescription = transactionImage.dbImage.appendDescription;
		widthDescription = transactionImage.dbImage.widthDescription;
	}
	stored = transactionImage.stored;
	deleted = transactionImage.deleted;
	participatingInTransaction = false;
	// An object that was not stored when the transaction began is dropped from the persistence
	// cache on rollback.
	if (!stored)
		DBPersistenceManager.removeFromCache(this);
}

/**
 * A committed delete leaves the cache. Otherwise the transaction image is forced to the committed
 * state, so a later rollback returns only to this point.
 */
public void commit() throws Exception {
	if (deleted)
		DBPersistenceManager.removeFromCache(this);
	else
		updateTransactionImage(true);
	participatingInTransaction = false;
	updateDefered = false;
}

/**
 * Return an instance of the MetaData for this persistent class. The MetaData can be used for information about the mapped tables and fields.
 */
public PersistenceMetaData getPersistenceMetaData() {
	return pmd;
}

/**
 * Returns if this object has been deleted in the database.
 */
public boolean isDeleted() {
	return deleted;
}

/**
 * Returns the databaseId for the datasource which this object is working with.
 */
public int getDBId() {
	return dbd.getDBId();
}

/**
 * Returns the DBData for the datasource which this object is working with.
 */
public DBData getDBData() {
	return dbd;
}

// RELATIONS

protected boolean deferUpdate() throws Exception {
	if (!deferUpdates)
		return false;
	// The object registers with the transaction for a deferred update only once. Further changes
	// just report that it is still deferred.
	if (!updateDefered) {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			((AtomicDBTransaction)provider).setDeferedForUpdate(this);
			updateDefered = true;
		}
	}
	return updateDefered;
}

protected boolean isCachedRelation(String relation) {
	return (relationalCache == null ? false : relationalCache.containsKey(relation));
}

public Object addCachedRelationObject(String relation, Object object) {
	// With relation caching switched off, the object is returned without being stored.
	if (!cacheRelations)
		return object;
	if (relationalCache == null)
		relationalCache = new HashMap();
	// A cached list is fixated before it is stored.
	if (object instanceof ArrayListImpl)
		((ArrayListImpl) object).fixate();
	relationalCache.put(relation, object);
	return object;
}

protected Object getCachedRelationObject(String relation) {
	if (relationalCache == null)
		return null;
	Object o = relationalCache.get(relation);
	// A cached single object that has since been deleted is returned as null.
	if (o instanceof BusinessObject_Impl) {
		return (((BusinessObject_Impl)o).isDeleted() ? null : o);
	}
	if (o instanceof ArrayListImpl) {
		// The cached list is copied before deleted objects are filtered out, so the cached list
		// itself stays unchanged. The index steps back after each removal so that the element
		// shifted into that slot is checked too.
		ArrayList list = ((ArrayListImpl)o).getBaseCopy();
		for (int x=0;x<list.size();x++) {
			if (((BusinessObject_Impl)list.get(x)).isDeleted())
				list.remove(x--);
		}
		return list;
	}
	return o;
}

public void clearCachedRelation(String relation) {
	if (relationalCache != null)
		relationalCache.remove(relation);
}

private static final class DBImage implements Serializable {
	private int matchSourceId;
	private int type;
	private String layout;
	private String ab;
	private String sourceFieldId;
	private int seqNr;
	private String sortingOrder;
	private int width;
	private boolean levelBreak;
	private boolean appendDescription;
	private int widthDescription;
}

private static final class TransactionImage implements Serializable {
	private DBImage dbImage;
	// Important fields of the business object:
	boolean stored;
	boolean deleted;
	
	
}



	public SourceField retrieveSourceField( MatchSource matchsource ) throws Exception {
		
			// Only "A" selects the A-side application and source. Any other value, including the
			// empty default, uses the B side. The first element of the lookup result is returned.
			if ( aB.equals( "A" )) {
				return (SourceField) SourceFieldBO.get(matchsource.getApplicationA(),matchsource.getSourceA(),sourceFieldId,dbd)[0];
			} else {
				return (SourceField) SourceFieldBO.get(matchsource.getApplicationB(),matchsource.getSourceB(),sourceFieldId,dbd)[0];
			}
	
	}

}
