/*
 * Maps one table row, keyed by a text code and an integer line number, to an object whose setters
 * write their changes back to the table. Each setter runs preSet, which snapshots the stored key
 * into a DB image and marks the object dirty. It then runs autoUpdate, which calls save unless
 * construction is in progress, a batch set is holding writes, or the write has been deferred to an
 * AtomicDBTransaction. save inserts a new object and updates a stored one; update finds the row by
 * the snapshotted key, so the key fields themselves can change. Under an AtomicDBTransaction the
 * object registers as a listener and keeps a transaction image, from which rollback restores the
 * key and the stored and deleted flags, while commit moves that image forward.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekst;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegel;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegelPK;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject;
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

public class StandaardSluittekstRegel_Impl implements StandaardSluittekstRegel, BusinessObject_Impl, DBTransactionListener 
{
    private static final String APPLICATION = "verzorgingsgebied";
    /**
     * Resolves table and column names per connection provider; every SQL string and column read
     * goes through it.
     */
    private static final PersistenceMetaData pmd = PersistenceMetaDataStandaardSluittekstRegel.getInstance();
    private static final AttributeAccessor generalAccessor = new AttributeAccessor();
    protected static final boolean verbose = Log.debug();
    protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    protected static final boolean autoUpdate = true;
    protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
    protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

    /**
     * Set once the object is registered with the transaction for a later write; while set,
     * autoUpdate does not save and assureStorage does not force an insert. save, rollback and
     * commit clear it.
     */
    protected boolean updateDefered;
    /**
     * While true, setters mark the object dirty without saving; set() uses it to write all bean
     * fields in one statement.
     */
    protected boolean holdUpdate;
    protected boolean dirty;
    /**
     * True once the row is known to exist; it decides insert versus update in save, and whether
     * delete touches the database.
     */
    protected boolean stored;
    protected boolean deleted;
    /**
     * Set by constructors so that setters only assign fields, skipping the provider check, the
     * snapshot and saving.
     */
    protected boolean underConstruction;
    /**
     * True once registered as a listener with the current AtomicDBTransaction, so the object is
     * added only once per transaction.
     */
    protected boolean participatingInTransaction;
    /**
     * Zero means not yet computed; see hashCode.
     */
    protected int hashCode;
    /**
     * Maps a relation name to the related object or list; being transient, it is dropped on
     * serialisation and rebuilt on demand.
     */
    protected transient HashMap relationalCache;
    /**
     * Key and flags as they stood at the first snapshot in a transaction or at the last commit;
     * rollback restores from it.
     */
    private TransactionImage transactionImage;
    /**
     * Key values as last written to or read from the table; update uses them in its WHERE clause.
     * Null after loadData until the next snapshot.
     */
    private DBImage currentDBImage;
    protected DBData dbd;

    // **** FIELD members ****
    protected String 	timGebruiker;
    protected int 	timDatum;
    protected int 	timTijd;
    protected String 	standaardSluittxtTekst;
    protected String 	timWerkstation;
    protected int 	standaardSluittxtRglnr;
    protected String 	standaardSluittxtCode;
      
    // ****************************************************************
    protected StandaardSluittekstRegel_Impl() throws Exception
    {
        // Uses the default connection data registered for the "verzorgingsgebied" application.
        this(DBData.getDefaultDBData( APPLICATION ));
    }
    
    protected StandaardSluittekstRegel_Impl(DBData _dbd) throws Exception
    {
        dbd = _dbd;
        initializeTheImplementationClass();
    }
        
    protected StandaardSluittekstRegel_Impl(DBData _dbd , String _standaardSluittxtCode , int _standaardSluittxtRglnr ) throws Exception
    {
        dbd = _dbd;
        initializeTheImplementationClass();
        try
        {
            // With underConstruction set, setters neither validate the transaction nor save, so
            // the object stays unstored until a later setter, save or key getter writes it.
            underConstruction = true;
            this.setStandaardSluittxtCode( _standaardSluittxtCode );
            this.setStandaardSluittxtRglnr( _standaardSluittxtRglnr );
        }
        finally
        {
           underConstruction = false;
        }
    }
    
    protected StandaardSluittekstRegel_Impl(DBData _dbd, StandaardSluittekstRegelDataBean bean) throws Exception
    {
        dbd = _dbd;

        // Compares class names exactly, so a subclass of the data bean is rejected too.
        if (!bean.getClass().getName().equals(StandaardSluittekstRegelDataBean.class.getName()))
            throw new IllegalArgumentException( "JSQL: Tried to instantiate StandaardSluittekstRegel with " + bean.getClass().getName() + "!! Use nl.braravel.fak.verzorgingsgebied.db.StandaardSluittekstRegelDataBean instead !");

        initializeTheImplementationClass();
        
        try
        {
            underConstruction = true;

            this.setTimGebruiker(bean.getTimGebruiker());
            this.setTimDatum(bean.getTimDatum());
            this.setTimTijd(bean.getTimTijd());
            this.setStandaardSluittxtTekst(bean.getStandaardSluittxtTekst());
            this.setTimWerkstation(bean.getTimWerkstation());
            this.setStandaardSluittxtRglnr(bean.getStandaardSluittxtRglnr());
            this.setStandaardSluittxtCode(bean.getStandaardSluittxtCode());

        }
        finally
        {
           underConstruction = false;
        }
    }
    /**
     * Rows built from a query are marked stored at once; loadData assigns the fields directly, so
     * no setter logic and no save runs.
     */
    public StandaardSluittekstRegel_Impl(DBData _dbd, ResultSet rs ) throws Exception
    {
        dbd = _dbd;

        loadData ( rs );
        stored = true;
        
    }
    

    public void loadData ( ResultSet rs  ) throws Exception
    {
        // Every field is reset to its default before reading, so nothing from an earlier state
        // survives a reload.
        initializeTheImplementationClass();
        ConnectionProvider provider = getConnectionProvider();

        // **** FIELD: timGebruiker ****
        timGebruiker = rs.getString ( pmd.getFieldName( "tim_Gebruiker", provider ) );

        // **** FIELD: timDatum ****
        timDatum = rs.getInt ( pmd.getFieldName( "tim_Datum", provider ) );

        // **** FIELD: timTijd ****
        timTijd = rs.getInt ( pmd.getFieldName( "tim_Tijd", provider ) );

        // **** FIELD: standaardSluittxtTekst ****
        standaardSluittxtTekst = rs.getString ( pmd.getFieldName( "standaardSluittxtTekst", provider ) );

        // **** FIELD: timWerkstation ****
        timWerkstation = rs.getString ( pmd.getFieldName( "tim_Werkstation", provider ) );

        // **** FIELD: standaardSluittxtRglnr ****
        standaardSluittxtRglnr = rs.getInt ( pmd.getFieldName( "standaardSluittxtRglnr", provider ) );

        // **** FIELD: standaardSluittxtCode ****
        standaardSluittxtCode = rs.getString ( pmd.getFieldName( "standaardSluittxtCode", provider ) );

        // Dropping the image makes the next preSet snapshot the key just loaded rather than an
        // older one.
        currentDBImage = null;
    }
    /**
     * Null passes through, so getters return null only for a column that was read as null.
     */
    private String trim(String in)
    {
        return in==null?in:in.trim();
    }
    
    protected ConnectionProvider getConnectionProvider() throws Exception{
        return DBPersistenceManager.getConnectionProvider(dbd);
    }
    
    /**
     * Built through the key getters, so on an unstored object this first inserts the row via
     * assureStorage.
     */
    public Object getPrimaryKey() throws Exception{
        StandaardSluittekstRegelPK key = new StandaardSluittekstRegelPK();
        key.setStandaardSluittxtCode( this.getStandaardSluittxtCode());
        key.setStandaardSluittxtRglnr( this.getStandaardSluittxtRglnr());
        return key;
    }
      
    
    //*** FIELD: timGebruiker *************************************************************************
    
    public String getTimGebruiker() throws Exception
    {
        // Getters trim but setters compare the untrimmed input: with "ab" stored, setting "ab "
        // counts as a change and is written as "ab ".
        return trim( timGebruiker );
    }
    
    //*** FIELD: timDatum *************************************************************************
    
    public int getTimDatum() throws Exception
    {
        return timDatum;
    }
    
    //*** FIELD: timTijd *************************************************************************
    
    public int getTimTijd() throws Exception
    {
        return timTijd;
    }
    
    //*** FIELD: standaardSluittxtTekst *************************************************************************
    
    public String getStandaardSluittxtTekst() throws Exception
    {
        return trim( standaardSluittxtTekst );
    }
    
    //*** FIELD: timWerkstation *************************************************************************
    
    public String getTimWerkstation() throws Exception
    {
        return trim( timWerkstation );
    }
    
    //*** PRIMARY KEY: standaardSluittxtRglnr *************************************************************************

    public int getStandaardSluittxtRglnr() throws Exception
    {
        // Key getters push a new, not yet deferred object into the table first, so the key they
        // return belongs to a stored row.
        assureStorage();
        return standaardSluittxtRglnr;
    }
  

    //*** PRIMARY KEY: standaardSluittxtCode *************************************************************************

    public String getStandaardSluittxtCode() throws Exception
    {
        assureStorage();
        return trim( standaardSluittxtCode );
    }
  




    //*** Relationship: standaardSluittekst ***********************************************************
    
    /**
     * Returns the StandaardSluittekst this line belongs to, or null if it cannot be found.
     */
    public StandaardSluittekst getStandaardSluittekst() throws Exception
    {
        if ( isCachedRelation( "standaardSluittekst" ) )
            return (StandaardSluittekst) getCachedRelationObject( "standaardSluittekst" );
            
        // After the defaults or any setter the code is never null; null only comes from a column
        // loaded as null.
        if ( getStandaardSluittxtCode() == null)
            return null;

        try
        {
            // The lookup result is cached under the relation name; with relation caching disabled,
            // each call queries the manager again.
            return (StandaardSluittekst) addCachedRelationObject( "standaardSluittekst" ,
                    ((StandaardSluittekstManager_Impl) StandaardSluittekstManager_Impl.getInstance( dbd )).findByPrimaryKey(  getStandaardSluittxtCode()  ));
        }
        catch (FinderException fe)
        {
            // A missing parent yields null instead of an exception, and this outcome is not
            // cached, so the next call looks again.
            return null;
        }
    }
    
    //*** Relationship: ownedByBusinessObject ***********************************************************
    
    /**
     * To get the object by which this object is composited.
     */
    public BusinessObject ownedByBusinessObject() throws Exception
    {
        // The owner is the parent found through the code; both returns give the same value, null
        // when no parent is found.
        BusinessObject owningBusinessObject = null;
        
        if ( ( owningBusinessObject = getStandaardSluittekst() ) != null )
           return owningBusinessObject;
    
        return owningBusinessObject;
    }

    //Modifiers methods ########################################################################################

  
    
    
    
    
    
     public void setTimGebruiker( String _timGebruiker ) throws Exception
     {
         // Null becomes an empty string, matching the defaults, so the field is never null after a
         // set.
         if ( _timGebruiker == null )
            _timGebruiker = "";
     
        // An equal value returns early without marking dirty or saving, so repeating a set causes
        // no SQL.
        if ( _timGebruiker.equals( this.getTimGebruiker() ) )
            return;
            
        // Order matters: preSet must snapshot the old key before the field changes, and autoUpdate
        // must run afterwards to write the new value.
        preSet();
        this.timGebruiker = _timGebruiker;
        autoUpdate();
    }
    
    
    
     public void setTimDatum( int _timDatum ) throws Exception
     {
         
        if ( _timDatum == this.getTimDatum() )
            return;
            
        preSet();
        this.timDatum = _timDatum;
        autoUpdate();
    }
    
    
    
     public void setTimTijd( int _timTijd ) throws Exception
     {
         
        if ( _timTijd == this.getTimTijd() )
            return;
            
        preSet();
        this.timTijd = _timTijd;
        autoUpdate();
    }
    
    
    
     public void setStandaardSluittxtTekst( String _standaardSluittxtTekst ) throws Exception
     {
         if ( _standaardSluittxtTekst == null )
            _standaardSluittxtTekst = "";
     
        if ( _standaardSluittxtTekst.equals( this.getStandaardSluittxtTekst() ) )
            return;
            
        preSet();
        this.standaardSluittxtTekst = _standaardSluittxtTekst;
        autoUpdate();
    }
    
    
    
     public void setTimWerkstation( String _timWerkstation ) throws Exception
     {
         if ( _timWerkstation == null )
            _timWerkstation = "";
     
        if ( _timWerkstation.equals( this.getTimWerkstation() ) )
            return;
            
        preSet();
        this.timWerkstation = _timWerkstation;
        autoUpdate();
    }
    
    
    
     public void setStandaardSluittxtRglnr( int _standaardSluittxtRglnr ) throws Exception
     {
         
        if ( _standaardSluittxtRglnr == this.getStandaardSluittxtRglnr() )
            return;
            
        preSet();
        this.standaardSluittxtRglnr = _standaardSluittxtRglnr;
        autoUpdate();
    }
    
    
    
    
    
     public void setStandaardSluittxtCode( String _standaardSluittxtCode ) throws Exception
     {
         if ( _standaardSluittxtCode == null )
            _standaardSluittxtCode = "";
     
        if ( _standaardSluittxtCode.equals( this.getStandaardSluittxtCode() ) )
            return;
            
        preSet();
        this.standaardSluittxtCode = _standaardSluittxtCode;
        autoUpdate();
    }
    
    
    
    
    
    /**
     * Defaults are empty strings and zeros, which is why string fields only hold null after a null
     * column is loaded.
     */
    private void initializeTheImplementationClass() throws Exception
    {
        timGebruiker = "";
        timDatum = 0;
        timTijd = 0;
        standaardSluittxtTekst = "";
        timWerkstation = "";
        standaardSluittxtRglnr = 0;
        standaardSluittxtCode = "";
    }

    protected void updateDBImage() throws Exception
    {
        // Only the key columns are snapshotted; non-key fields are not tracked for rollback.
        if ( currentDBImage == null )
            currentDBImage = new DBImage();
    


        currentDBImage.standaardSluittxtRglnr 		= standaardSluittxtRglnr;
        currentDBImage.standaardSluittxtCode 		= standaardSluittxtCode;
    
        // Also records the transaction image, but only the first time unless forced; see
        // updateTransactionImage.
        updateTransactionImage();
    }
    
    private void autoUpdate() throws Exception
    {
        // Setters called from constructors stop here, so building an object never touches the
        // database.
        if ( underConstruction )
            return;
    
        // Changing a deleted object is refused, whether or not it was ever stored.
        if ( deleted )
            throw new InvalidStateException ( "StandaardSluittekstRegel is deleted!" );

        dirty = true;

        // Saves at once unless deferUpdate handed the write to the transaction or a batch set is
        // holding it.
        if( !deferUpdate() && !holdUpdate)
            save();
    }
    
    public void assureStorage() throws Exception
    {
        // Acts only on an unstored object with no pending deferred write; holdUpdate is cleared
        // briefly so the insert happens even inside set(), then restored.
        if (!stored && !updateDefered)
        {
            boolean pre = holdUpdate;
            holdUpdate = false;
            autoUpdate();
            holdUpdate =  pre;
        }
    }
    
    public void delete() throws Exception
    {
        if ( deleted )
            return;
            
        // An unstored object is only flagged; no SQL runs.
        if ( stored )
        {
            ConnectionProvider provider = getConnectionProvider();
            // Joining the transaction before deleting captures deleted=false in the transaction
            // image, so a rollback undoes the delete.
            if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
            {
                if ( currentDBImage == null )
                    updateDBImage();
                else
                    updateTransactionImage();
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction = true ;
                updateDefered = false;
            }
            // The key is built through the getters, so the code is trimmed; the manager removes
            // the row by this key.
            StandaardSluittekstRegelPK key = new StandaardSluittekstRegelPK();
            key.setStandaardSluittxtCode( this.getStandaardSluittxtCode());
            key.setStandaardSluittxtRglnr( this.getStandaardSluittxtRglnr());
          
            ((StandaardSluittekstRegelManager_Impl) StandaardSluittekstRegelManager_Impl.getInstance( dbd )).removeByPrimaryKey( key );
         }
        
        deleted = true;
    }

    public void refreshData() throws Exception
    {
        // Pending changes are written first, so local edits are not lost on reload and a deleted
        // object throws here.
        save();
        // The relation cache is cleared so related objects are looked up again after the reload.
        relationalCache = null;
        ResultSet rs = null;
        try
        {
            rs = ((StandaardSluittekstRegelManager_Impl) StandaardSluittekstRegelManager_Impl.getInstance( dbd )).getResultSet((StandaardSluittekstRegelPK)getPrimaryKey());
            loadData( rs );
        }
        catch(FinderException e)
        {
            // A key that no longer finds a row means the row was removed elsewhere.
            throw new DeletedException("Deleted by other user" );
        }
        finally
		{
            if (rs != null)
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

    public int hashCode()
    {
        // Computed once from the cache key and then reused; a later key change does not alter it,
        // and a key whose hash is zero is recomputed on every call.
        if ( hashCode == 0)
        {
            try
            {
                hashCode = getCacheKey().hashCode();
            }
            catch (Exception e)
            {
                throw new RuntimeException( e.getMessage () );
            }
        }
        return hashCode;
    }

    /**
     * The text that the cache keys this object by, the same text that the manager looks it up with.
     */
    public String getCacheKey()
    {
        return "1223665824_" + dbd.getDBId() + "|" + trim( standaardSluittxtCode ) + "|" + standaardSluittxtRglnr;
    }

    public StandaardSluittekstRegelDataBean getDataBean() throws Exception
    {
        return getDataBean(null);
    }

    public StandaardSluittekstRegelDataBean getStandaardSluittekstRegelDataBean() throws Exception
    {
        return getDataBean(null);
    }

    private StandaardSluittekstRegelDataBean getDataBean(StandaardSluittekstRegelDataBean bean) throws Exception
    {
        // Both public variants pass null, so a fresh bean is always built and filled.
        if( bean == null)
        bean = new StandaardSluittekstRegelDataBean();

        // Getters are used, so strings come out trimmed and the key getters may first insert an
        // unstored object.
        bean.setTimGebruiker(getTimGebruiker());
        bean.setTimDatum(getTimDatum());
        bean.setTimTijd(getTimTijd());
        bean.setStandaardSluittxtTekst(getStandaardSluittxtTekst());
        bean.setTimWerkstation(getTimWerkstation());
        bean.setStandaardSluittxtRglnr(getStandaardSluittxtRglnr());
        bean.setStandaardSluittxtCode(getStandaardSluittxtCode());
        return bean;
    }

    public boolean equals( Object object )
    {
        try
        {
            // Only the key fields, the exact class and the database id decide equality; non-key
            // fields are ignored.
            if (object == null || !(object instanceof StandaardSluittekstRegel_Impl) ) return false;
            StandaardSluittekstRegel_Impl bo = (StandaardSluittekstRegel_Impl)object;
            
            // The null branch only applies to a code loaded as null; two null codes count as
            // equal.
            if (bo.getStandaardSluittxtCode() == null)
            {
                if ( this.getStandaardSluittxtCode() != null) return false;
            }
            else if ( !bo.getStandaardSluittxtCode().equals( this.getStandaardSluittxtCode() ) )return false;
    
            if (bo.getStandaardSluittxtRglnr()!= this.getStandaardSluittxtRglnr())
                return false;
            // Requires the exact same class, so a subclass with the same key is not equal.
            if( bo.getClass() != this.getClass() )  return false;
            if( bo.getDBId() == this.getDBId()) return true;
        }              
        catch (Exception e)
        {
             // Checked exceptions from the getters surface as unchecked ones that keep only the
             // message.
             throw new RuntimeException( e.getMessage () );
        }
        return false;
    }


    public void update(StandaardSluittekstRegelDataBean bean) throws Exception
    {
      set(bean);
    }
    
    public void set(StandaardSluittekstRegelDataBean bean) throws Exception
    {
        // preSet runs once up front, so the object is dirty and the final autoUpdate writes even
        // when every bean value equals the current one.
        preSet();
        boolean pre = holdUpdate;
        try
        {
            // With writes held, each setter only marks the object dirty, and one save follows once
            // the hold is lifted, giving one UPDATE instead of one per changed field.
            holdUpdate = true;
            this.setTimGebruiker(bean.getTimGebruiker());
            this.setTimDatum(bean.getTimDatum());
            this.setTimTijd(bean.getTimTijd());
            this.setStandaardSluittxtTekst(bean.getStandaardSluittxtTekst());
            this.setTimWerkstation(bean.getTimWerkstation());
            this.setStandaardSluittxtRglnr(bean.getStandaardSluittxtRglnr());
            this.setStandaardSluittxtCode(bean.getStandaardSluittxtCode());
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
          // The caller's hold is restored, so a set() nested inside another held batch still does
          // not save.
          holdUpdate =  pre;
        }
        // Runs after the finally block, so it is skipped when any setter threw.
        autoUpdate();
    }
    
    public void save() throws Exception
    {
        // A deleted object cannot be saved, so refreshData also fails here for one.
        if ( deleted )
            throw new InvalidStateException ( -1 , "StandaardSluittekstRegel is deleted!" );
    
        if ( !stored  )
            insert();
        else
        {
            // A stored object without changes issues no SQL.
            if ( dirty)
                update();
        }
        // Once written, the deferred flag is cleared so the next change can be deferred again.
        updateDefered = false;
    }
    
    private void update() throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();   
        DBMapping mapping = provider.getDBMapping();

        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate( this );
        else
            dbc = provider.getConnection();
    			

        DBImage image = currentDBImage;

        // This key names the prepared statement cached on the connection; the SQL text is built
        // only when none is cached yet.
        StringBuffer key = new StringBuffer( StandaardSluittekstRegel.class.getName() + ".save" );

        try
		{
            PreparedStatement prep = dbc.getPreparedStatement( key.toString());
            
            if( prep == null )
			{
                prep = dbc.getPreparedStatement( key.toString(), 
					    " UPDATE "+ provider.getPrefix() + pmd.getTableName( provider ) +
							" SET " + 
								pmd.getFieldName( "tim_Gebruiker", provider  ) +" = ? , " +
								pmd.getFieldName( "tim_Datum", provider  ) +" = ? , " +
								pmd.getFieldName( "tim_Tijd", provider  ) +" = ? , " +
								pmd.getFieldName( "standaardSluittxtTekst", provider  ) +" = ? , " +
								pmd.getFieldName( "tim_Werkstation", provider  ) +" = ? , " +
								pmd.getFieldName( "standaardSluittxtRglnr", provider  ) +" = ? , " +
								pmd.getFieldName( "standaardSluittxtCode", provider  ) +" = ? " +
							" WHERE " +
								pmd.getFieldName( "standaardSluittxtRglnr", provider  ) +" = ? " +
								" AND  " + 
								pmd.getFieldName( "standaardSluittxtCode", provider  ) +" = ? "  );
            }
                        
            
            int parmIndex = 1;
            prep.setObject( parmIndex ++ , this.timGebruiker , mapping.getJDBCTypeFor("String"));
            prep.setObject( parmIndex ++ , new Integer(this.timDatum) , mapping.getJDBCTypeFor("int"));
            prep.setObject( parmIndex ++ , new Integer(this.timTijd) , mapping.getJDBCTypeFor("int"));
            prep.setObject( parmIndex ++ , this.standaardSluittxtTekst , mapping.getJDBCTypeFor("String"));
            prep.setObject( parmIndex ++ , this.timWerkstation , mapping.getJDBCTypeFor("String"));
            prep.setObject( parmIndex ++ , new Integer(this.standaardSluittxtRglnr) , mapping.getJDBCTypeFor("int"));
            prep.setObject( parmIndex ++ , this.standaardSluittxtCode , mapping.getJDBCTypeFor("String"));
            prep.setObject( parmIndex ++ , new Integer(image.standaardSluittxtRglnr) , mapping.getJDBCTypeFor("int"));
            prep.setObject( parmIndex ++ , image.standaardSluittxtCode , mapping.getJDBCTypeFor("String"));
            
            int n = prep.executeUpdate();
    
            // No row matched the old key, so the key and flags are reset from the transaction
            // image and the change is reported as made by another user.
            if ( n == 0 ) {
                rollback(true);
                throw new UpdateException ( "StandaardSluittekstRegel modified by other user!", this );
            }
            
            // After success the image moves to the new key, so the next update looks up the row
            // under it.
            updateDBImage();
            
            dirty 	= false;
    		stored = true;
    		
    		// Registered once, so the transaction can call commit or rollback on this object.
    		if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
    	        {
    	            ((AtomicDBTransaction)provider).addListener(this);
    	            participatingInTransaction = true;
    	        }
		}
        catch (Exception e)
		{
            // Library exceptions are rethrown without logging; all others are logged first.
            if ( !(e instanceof JSQLException) )
             Log.error( e.getMessage() );
            throw e;
        }
        finally
		{
            // The connection is returned on every path, success or failure.
            provider.returnConnection( dbc );
        }
    }

    private void insert() throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        DBMapping mapping = provider.getDBMapping();

        // The snapshot is taken while stored is still false, so a transaction image created here
        // records stored=false and a rollback treats the object as never inserted.
        updateDBImage();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction)
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate( this );
        else
            dbc = provider.getConnection();

        // Marked stored before executing; each catch block resets the flag, so a failed insert
        // leaves the object new.
        stored = true;
        try
		{
            PreparedStatement prep = dbc.getPreparedStatement( StandaardSluittekstRegel.class.getName() + ".insert");
            
            if( prep == null )
			{
                prep = dbc.getPreparedStatement( StandaardSluittekstRegel.class.getName() + ".insert", 
					    "INSERT INTO "+ provider.getPrefix() + pmd.getTableName( provider ) +" ( " + 
							 pmd.getFieldName( "tim_Gebruiker", provider ) + ", " +
							 pmd.getFieldName( "tim_Datum", provider ) + ", " +
							 pmd.getFieldName( "tim_Tijd", provider ) + ", " +
							 pmd.getFieldName( "standaardSluittxtTekst", provider ) + ", " +
							 pmd.getFieldName( "tim_Werkstation", provider ) + ", " +
							 pmd.getFieldName( "standaardSluittxtRglnr", provider ) + ", " +
							 pmd.getFieldName( "standaardSluittxtCode", provider ) +
							 ") VALUES (?,?,?,?,?,?,?)");
            }
            
            prep.setObject(1, this.timGebruiker, mapping.getJDBCTypeFor("String"));
            prep.setObject(2, new Integer(this.timDatum), mapping.getJDBCTypeFor("int"));
            prep.setObject(3, new Integer(this.timTijd), mapping.getJDBCTypeFor("int"));
            prep.setObject(4, this.standaardSluittxtTekst, mapping.getJDBCTypeFor("String"));
            prep.setObject(5, this.timWerkstation, mapping.getJDBCTypeFor("String"));
            prep.setObject(6, new Integer(this.standaardSluittxtRglnr), mapping.getJDBCTypeFor("int"));
            prep.setObject(7, this.standaardSluittxtCode, mapping.getJDBCTypeFor("String"));
            
            // The affected row count is not checked here, unlike in update.
            prep.executeUpdate();
    		    		                        
            updateDBImage();

            dirty		= false;

            // Puts the now stored object in the shared object cache; rollback or commit removes it
            // again when it is never stored or is deleted.
            DBPersistenceManager.cache( this );
        
            if( provider instanceof AtomicDBTransaction && !participatingInTransaction)
            {
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction = true;
            }
        }
        catch (CreateException e){
            // CreateException passes through without logging; every other failure is logged.
            stored = false;
            throw e;
        }
        catch (Exception e){
            stored = false;
            Log.error( e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection( dbc );
        }		
    }

	public void preSet() throws Exception
    {
        // During construction no transaction check or snapshot takes place.
        if( underConstruction )
            return;
    
        validateProvider();

        // The snapshot is taken only before the first change after a load or store, so it holds
        // the key that is still in the table.
        if( currentDBImage == null && stored )
            updateDBImage();

        dirty = true;
    }
    
    private void validateProvider() throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        // Changes made while a transaction is set but not started are refused before anything is
        // modified.
        if (provider instanceof AtomicDBTransaction && !((AtomicDBTransaction)provider).isActive())
        {
            throw new Exception( "Current transaction set but not active! Start transaction before modifying BusinessObjects!" );
        }
    }
    
    protected void updateTransactionImage() throws Exception
    {
        updateTransactionImage(false);
    }
    
    protected void updateTransactionImage(boolean forse) throws Exception
    {   
        ConnectionProvider provider = getConnectionProvider();
        // Without an AtomicDBTransaction provider no image is kept, so rollback has nothing to
        // restore; otherwise the first snapshot is kept until commit forces a new one.
        if( ( transactionImage == null || forse )  &&  provider instanceof AtomicDBTransaction)
        {
            if ( transactionImage == null )
                transactionImage = new TransactionImage();

            if  ( transactionImage.dbImage == null )
                    transactionImage.dbImage = new DBImage();
            // currentDBImage must be set here; every caller in this class sets it first.
            transactionImage.dbImage.standaardSluittxtRglnr = currentDBImage.standaardSluittxtRglnr;
            transactionImage.dbImage.standaardSluittxtCode = currentDBImage.standaardSluittxtCode;
            
            transactionImage.stored = stored;
            transactionImage.deleted = deleted;
        }
    }
    
    public void rollback(boolean includeBOFields) throws Exception
    {
        if ( relationalCache != null )
            relationalCache.clear();
            
        updateDefered = false;
        // With no image the object never wrote under a transaction, so only the relation cache and
        // the deferred flag are reset.
        if( transactionImage == null )
            return;
            
        if ( currentDBImage == null )
            currentDBImage = new DBImage();
        currentDBImage.standaardSluittxtRglnr = transactionImage.dbImage.standaardSluittxtRglnr;
        currentDBImage.standaardSluittxtCode = transactionImage.dbImage.standaardSluittxtCode;
        
        // update passes true after a failed write so the fields return to the stored key as well;
        // non-key fields keep their in-memory values in either case.
        if (includeBOFields)
        {   
            standaardSluittxtRglnr = transactionImage.dbImage.standaardSluittxtRglnr;
            standaardSluittxtCode = transactionImage.dbImage.standaardSluittxtCode;
        }
        stored = transactionImage.stored;
        deleted = transactionImage.deleted;
        
        participatingInTransaction = false;
        
        // An object that was not stored before the transaction leaves the shared cache.
        if ( !stored )
            DBPersistenceManager.removeFromCache( this );
    }

    public void commit() throws Exception 
    {
        // A deleted row leaves the shared cache; otherwise the transaction image is forced to the
        // committed state, so a later rollback returns to it.
        if ( deleted )
            DBPersistenceManager.removeFromCache( this );
        else
        {
            if ( currentDBImage == null )
                updateDBImage();
            updateTransactionImage(true);
        }
    
        participatingInTransaction = false;    
        updateDefered = false;
    }

    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }
    
    public boolean isDeleted()
    {
        return deleted;
    }
    
    public int getDBId()
    {
        return dbd.getDBId();
    }

    public DBData getDBData()
    {
        return dbd;
    }

    protected boolean deferUpdate() throws Exception
    {
        // With deferral off in the configuration, every autoUpdate saves at once.
        if ( !deferUpdates)
            return false;
    
        if ( !updateDefered )
        {
            ConnectionProvider provider = getConnectionProvider();   
            // Deferral needs an AtomicDBTransaction; with any other provider this returns false
            // and the write happens now.
            if (provider instanceof AtomicDBTransaction)
            {
                ((AtomicDBTransaction)provider).setDeferedForUpdate( this );
                updateDefered = true;
            }
        }
        return updateDefered;
    }
    
    protected boolean isCachedRelation( String relation )
    {
        return  relationalCache==null?false:relationalCache.containsKey( relation );
    }

    public Object addCachedRelationObject( String relation , Object object )
    {
        // With relation caching disabled, the object is returned without being stored, so every
        // lookup queries again.
        if ( !cacheRelations )
            return object;
    
        if ( relationalCache == null )
            relationalCache = new HashMap();
        
        // Lists are fixated before caching; getCachedRelationObject later hands out filtered
        // copies of them.
        if (object instanceof ArrayListImpl)
            ((ArrayListImpl)object ).fixate();
            
        relationalCache.put( relation , object );
        return object;
    }

    protected Object getCachedRelationObject( String relation )
    {
        if ( relationalCache == null )
            return null;
        
        Object o = relationalCache.get( relation );
        // A cached related object that has since been deleted reads as null, while its entry stays
        // in the cache, so isCachedRelation still returns true.
        if ( o instanceof BusinessObject_Impl  )
            return ((BusinessObject_Impl)o).isDeleted() ? null : o;
    
        if ( o instanceof ArrayListImpl )
        {
            // Filtering works on a copy, and x-- checks the same slot again after a removal: for
            // [a deleted, b], a is dropped and b is then checked at index 0.
            ArrayList list =  ((ArrayListImpl)o ).getBaseCopy();
            for ( int x=0; x < list.size(); x++)
                if (((BusinessObject_Impl)list.get(x)).isDeleted())
                    list.remove( x-- );
            return list;
        }    
        
        return o;
    }
    
    public void clearCachedRelation( String relation )
    {
        if ( relationalCache != null )
                    relationalCache.remove( relation );
    }

    /**
     * Holds only the two key columns, as they stand in the table.
     */
    private final static class DBImage implements Serializable
    {
        //**** PRIMARY KEY members ****
        private int standaardSluittxtRglnr;
        private String standaardSluittxtCode;
     
    }        	

    /**
     * Key and flags saved for rollback; non-key fields are not part of it.
     */
    private final static class TransactionImage implements Serializable
    {
        private DBImage dbImage;
        boolean stored;
        boolean deleted;
    }
}
