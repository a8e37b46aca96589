/*
 * Represents one row of an authorisation table as a persistent business object on the jsql
 * framework, with gebruikersCode as its primary key and seven mapped columns. Constructors fill
 * the fields while underConstruction is set, so no setter writes to the database; the ResultSet
 * constructor loads a row through loadData and marks it stored. Each setter turns null into "",
 * skips unchanged values, calls preSet (checks the transaction, snapshots the current key into
 * currentDBImage, marks dirty), assigns, and then calls autoUpdate, which saves unless the update
 * is deferred or held. save chooses insert or update; update matches the row on the key held in
 * currentDBImage, so the key itself can change. With an AtomicDBTransaction provider the object
 * registers itself as a listener, and commit and rollback move state to and from a
 * TransactionImage.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepDataBean;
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

import org.w3c.dom.DOMImplementation;

public class AutorisatieGebruiksgroep_Impl 
    implements AutorisatieGebruiksgroep, BusinessObject_Impl, DBTransactionListener
{
    /**
     * Application name the no-argument constructor passes to DBData.getDefaultDBData to pick the
     * default database.
     */
    private static final String APPLICATION="verzorgingsgebied";

    /**
     * Maps logical column names such as "tim_Werkstation" to the physical table and column names
     * for a given provider; insert, update and loadData build all their SQL and column lookups
     * through it.
     */
    private static final PersistenceMetaData pmd = 
        PersistenceMetaDataAutorisatieGebruiksgroep.getInstance();

    private final static AttributeAccessor generalAccessor=new AttributeAccessor();
    

    protected final static boolean verbose=Log.debug();
    protected final static DOMImplementation domImplementation=
        DBConfig.getDOMImplementation();
    protected final static boolean autoUpdate=true;
    /**
     * When false, addCachedRelationObject returns objects without storing them, so
     * getCachedRelationObject keeps returning null.
     */
    protected final static boolean cacheRelations=
        DBConfig.getCacheObjectRelations();
    /**
     * Global switch read by deferUpdate; when false, autoUpdate never defers and saves at once
     * unless holdUpdate is set.
     */
    protected final static boolean deferUpdates=
        DBConfig.getDeferUpdates();

    // Administration
    protected boolean updateDefered;
    /**
     * While true, autoUpdate marks the object dirty but does not save; set() raises it so its
     * seven setter calls end in a single save.
     */
    protected boolean holdUpdate;
    /**
     * Set by preSet and autoUpdate and cleared only after a successful insert or update; save
     * issues an UPDATE only while it is true.
     */
    protected boolean dirty;
    /**
     * True once the row is known to exist: set by the ResultSet constructor and by insert, and
     * reset by a failed insert or by rollback.
     */
    protected boolean stored;
    protected boolean deleted;
    /**
     * Makes preSet and autoUpdate return at once, so constructors can assign fields without a
     * transaction check or a database write.
     */
    protected boolean underConstruction;
    /**
     * True after the object has been added as listener to the current AtomicDBTransaction; it
     * stops a second registration and is cleared by commit and rollback.
     */
    protected boolean participatingInTransaction;
    /**
     * Cached result of hashCode(); 0 means not yet computed.
     */
    protected int hashCode;
    protected transient HashMap relationalCache;    
    /**
     * Key, stored and deleted state at the start of the current transaction, restored by rollback.
     */
    private TransactionImage transactionImage;
    /**
     * Key value as it currently is in the database; update uses it in its WHERE clause, so it must
     * lag behind gebruikersCode until the write succeeds.
     */
    private DBImage currentDBImage;
    protected nl.quarara.jsql.DBData dbd;
    
    // Field attributes
    protected String timWerkstation;
    protected String gebruiksNaam;
    protected String gebruikersCode;
    protected int timDatum;
    protected String gebruiksgroepcode;
    protected int timTijd;
    protected String timGebruiker;


    protected AutorisatieGebruiksgroep_Impl()
        throws Exception
    {
        this(nl.quarara.jsql.DBData.getDefaultDBData(APPLICATION));
    }

    protected AutorisatieGebruiksgroep_Impl(nl.quarara.jsql.DBData _dbd)
        throws Exception
    {
        dbd=_dbd;
        initializeTheImplementationClass();
    }

    /**
     * setGebruikersCode reads getGebruikersCode, which calls assureStorage; underConstruction
     * makes that path return without a write. An empty or null key equals the initial "" and
     * leaves the field unchanged.
     */
    protected AutorisatieGebruiksgroep_Impl(nl.quarara.jsql.DBData _dbd, String _gebruikersCode)
        throws Exception
    {
        dbd=_dbd;
        initializeTheImplementationClass();
        try 
        {
            underConstruction=true;
            setGebruikersCode(_gebruikersCode);
        }
        finally 
        {
            underConstruction=false;
        }
    } 

    protected AutorisatieGebruiksgroep_Impl(nl.quarara.jsql.DBData _dbd, AutorisatieGebruiksgroepDataBean bean)
        throws Exception
    {
        dbd=_dbd;
        // The exact class name is compared, so a subclass of the data bean is rejected as well.
        if (!bean.getClass().getName().equals("nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepDataBean"))
            throw new IllegalArgumentException("JSQL: Tried to instantiate AutorisatieGebruiksgroep with "+bean.getClass().getName()+"!! Use nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroepDataBean instead !");
        initializeTheImplementationClass();
        try 
        {
            underConstruction=true;
            setTimWerkstation(bean.getTimWerkstation());
            setGebruiksNaam(bean.getGebruiksNaam());
            setGebruikersCode(bean.getGebruikersCode());
            setTimDatum(bean.getTimDatum());
            setGebruiksgroepcode(bean.getGebruiksgroepcode());
            setTimTijd(bean.getTimTijd());
            setTimGebruiker(bean.getTimGebruiker());
        }
        finally 
        {
            underConstruction=false;
        }
    } 


    /**
     * Marks the object stored after loading, while dirty stays false, so the first save issues
     * nothing until a setter changes a value.
     */
    public AutorisatieGebruiksgroep_Impl(nl.quarara.jsql.DBData _dbd, ResultSet rs) throws Exception {
    	dbd=_dbd;
        loadData(rs);
        stored=true;
    }
    /**
     * Resets every field to its default and then reads each column by its mapped name; getInt
     * yields 0 for a SQL NULL in the numeric columns.
     */
    public void loadData(ResultSet rs) throws Exception {
        // Initialize object data. 
        initializeTheImplementationClass();
        
            ConnectionProvider provider=getConnectionProvider();
            timWerkstation=rs.getString(pmd.getFieldName("tim_Werkstation", provider));
            gebruiksNaam=rs.getString(pmd.getFieldName("GebruiksNaam", provider));
            gebruikersCode=rs.getString(pmd.getFieldName("GebruikersCode", provider));
            timDatum=rs.getInt(pmd.getFieldName("tim_Datum", provider));
            gebruiksgroepcode=rs.getString(pmd.getFieldName("Gebruiksgroepcode", provider));
            timTijd=rs.getInt(pmd.getFieldName("tim_Tijd", provider));
            timGebruiker=rs.getString(pmd.getFieldName("tim_Gebruiker", provider));

        // Dropping the image makes the next updateDBImage or preSet take the key from the freshly
        // loaded data; inside a transaction it is refreshed at once, while the transaction image
        // itself is kept because the unforced update only fills an empty one.
        currentDBImage = null;
        if (transactionImage != null)
            updateDBImage();
    }

    /**
     * Fields keep the text exactly as read or set; only the getters trim it, and null passes
     * through unchanged.
     */
    private String trim(String in)
    {
        return (in == null) ? in : in.trim();
    }

    protected ConnectionProvider getConnectionProvider()
        throws Exception
    {
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    /**
     * Goes through getGebruikersCode, so asking for the key can trigger assureStorage and thereby
     * an insert.
     */
    public Object getPrimaryKey()
        throws Exception
    {
        return getGebruikersCode();
    }

    public String getTimWerkstation()
        throws Exception
    {
        return trim(timWerkstation);
    }

    public String getGebruiksNaam()
        throws Exception
    {
        return trim(gebruiksNaam);
    }

    public String getGebruikersCode()
        throws Exception
    {
        // A new object outside a constructor is inserted before its key is returned, unless the
        // update is already deferred.
        assureStorage();
        return trim(gebruikersCode);
    }

    public int getTimDatum()
        throws Exception
    {
        return timDatum;
    }

    public String getGebruiksgroepcode()
        throws Exception
    {
        return trim(gebruiksgroepcode);
    }

    public int getTimTijd()
        throws Exception
    {
        return timTijd;
    }

    public String getTimGebruiker()
        throws Exception
    {
        return trim(timGebruiker);
    }

    public void setTimWerkstation(String _timWerkstation)
        throws Exception
    {
        // Null is stored as "", and the comparison uses the trimmed getter, so setting "abc" on a
        // field holding "abc  " counts as unchanged and neither marks the object dirty nor saves.
        // The other string setters follow the same steps.
        if (_timWerkstation==null) _timWerkstation="";
        if (_timWerkstation.equals(getTimWerkstation())) return;
        preSet();
        timWerkstation=_timWerkstation;
        autoUpdate();
    }

    public void setGebruiksNaam(String _gebruiksNaam)
        throws Exception
    {
        if (_gebruiksNaam==null) _gebruiksNaam="";
        if (_gebruiksNaam.equals(getGebruiksNaam())) return;
        preSet();
        gebruiksNaam=_gebruiksNaam;
        autoUpdate();
    }

    public void setGebruikersCode(String _gebruikersCode)
        throws Exception
    {
        if (_gebruikersCode==null) _gebruikersCode="";
        // On a new, non-deferred object the getter call first inserts the row under the old key;
        // preSet then snapshots that key, and autoUpdate writes the new key with an UPDATE matched
        // on the old one.
        if (_gebruikersCode.equals(getGebruikersCode())) return;
        preSet();
        gebruikersCode=_gebruikersCode;
        autoUpdate();
    }

    public void setTimDatum(int _timDatum)
        throws Exception
    {
        // Integer fields are compared as they are, without normalisation; an equal value returns
        // before preSet.
        if (_timDatum==getTimDatum()) return;
        preSet();
        timDatum=_timDatum;
        autoUpdate();
    }

    public void setGebruiksgroepcode(String _gebruiksgroepcode)
        throws Exception
    {
        if (_gebruiksgroepcode==null) _gebruiksgroepcode="";
        if (_gebruiksgroepcode.equals(getGebruiksgroepcode())) return;
        preSet();
        gebruiksgroepcode=_gebruiksgroepcode;
        autoUpdate();
    }

    public void setTimTijd(int _timTijd)
        throws Exception
    {
        if (_timTijd==getTimTijd()) return;
        preSet();
        timTijd=_timTijd;
        autoUpdate();
    }

    public void setTimGebruiker(String _timGebruiker)
        throws Exception
    {
        if (_timGebruiker==null) _timGebruiker="";
        if (_timGebruiker.equals(getTimGebruiker())) return;
        preSet();
        timGebruiker=_timGebruiker;
        autoUpdate();
    }

    /**
     * Initialize the (table) fields for the storage of data.
     */
    private void initializeTheImplementationClass() 
        throws Exception
    {
		// Defaults give a fresh object empty strings and zeros, and let loadData start from the
		// same baseline before reading a row.
		timWerkstation="";
		gebruiksNaam="";
		gebruikersCode="";
		timDatum=0;
		gebruiksgroepcode="";
		timTijd=0;
		timGebruiker="";
    }
  
    /**
     * The image holds only the key, because that is all the update statement needs to find the
     * row.
     */
    protected void updateDBImage()
        throws Exception
    {
        if (currentDBImage == null)
            currentDBImage = new DBImage();

        currentDBImage.gebruikersCode=gebruikersCode;
        // The unforced call fills the transaction image only when none exists, so the
        // start-of-transaction snapshot is kept.
        updateTransactionImage();
    }

    /**
     * Marks this object dirty and saves it immediately, unless the update is
     * deferred or held.
     */
    private void autoUpdate()
        throws Exception
    {
        // Returns without marking dirty while a constructor is filling fields.
        if (underConstruction) return;
        if (deleted)
            throw new InvalidStateException("AutorisatieGebruiksgroep is deleted!");
        dirty=true;
        
        // deferUpdate() is evaluated first and, when deferral is on, registers the object with the
        // transaction even if holdUpdate then stops the save.
        if (!deferUpdate() && !holdUpdate) save();
    }
        

    /**
     * Make sure this object is stored before a child object is stored to the database.
     */
    public void assureStorage()
        throws Exception
    {
        // Temporarily clears holdUpdate so the object is written even in the middle of set(), then
        // restores the previous value.
        if (!stored && !updateDefered) {
            boolean pre=holdUpdate;
            holdUpdate=false;
            autoUpdate();
            holdUpdate=pre;
        }
    }    
    
    /**
     * An object that was never stored is only marked deleted; a stored one has its row removed
     * through the manager by its key.
     */
    public void delete()
        throws Exception
    {
        if (deleted) return;
        if (stored)
        {    
	        ConnectionProvider provider=getConnectionProvider();
	        // On first involvement in an atomic transaction the images are taken while deleted is
	        // still false, so a rollback can bring the object back as not deleted.
	        if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
	        {
	            if (currentDBImage == null)
	                updateDBImage();
	            updateTransactionImage();
	            ((AtomicDBTransaction)provider).addListener(this);
	            participatingInTransaction=true;
	            // Any deferred write is cancelled, since the row is being removed.
	            updateDefered=false;
	        }
	        ((AutorisatieGebruiksgroepManager_Impl) AutorisatieGebruiksgroepManager_Impl.getInstance(dbd)).
	            removeByPrimaryKey(getGebruikersCode());
        }
        deleted=true;
    }

    /**
     * Saves first so pending changes are written rather than lost when loadData overwrites the
     * fields, then drops cached relations and reloads the row by its key.
     */
    public void refreshData()
        throws Exception
    {
        save();
        relationalCache = null;

        ResultSet rs=null;
        try
        {
            rs=
                ((AutorisatieGebruiksgroepManager_Impl) AutorisatieGebruiksgroepManager_Impl.getInstance(dbd)).
                getResultSet((String)getPrimaryKey());
            loadData(rs);
        }
        catch(FinderException e)
        {
            // A FinderException means no row with this key exists any longer, and it is reported
            // as a deletion by another user.
            throw new DeletedException("Deleted by other user");
        } 
        finally
        {
            // Errors while closing the result set are only logged, so they never hide the outcome
            // of the reload.
            if(rs != null)
                try {rs.close();} catch(Exception e2){Log.error(e2.getMessage());}
         }
    }

    /**
     * Returns a hashcode.
     */
    public int hashCode()
    {
        // Computed from the cache key on first use and then kept, so a later key change does not
        // change the hash; a computed value of 0 is recomputed on every call.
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
        // Fixed prefix, database id and trimmed key, for example DBId 3 and key "AB " give
        // "-1989339990_3|AB". The field is read directly, so building the key never triggers
        // assureStorage.
        return "-1989339990_" +
                    dbd.getDBId() + "|" +
                    trim(gebruikersCode);
    }

    /**
     * Returns a DataBean with current business object data.
     */
    public AutorisatieGebruiksgroepDataBean getDataBean()
        throws Exception
    {
        return getDataBean(null);
    }

    public AutorisatieGebruiksgroepDataBean getAutorisatieGebruiksgroepDataBean()
        throws Exception
    {
        return getDataBean(null);
    }

    /**
     * Fills the given bean, or a new one when null, through the getters, so values arrive trimmed
     * and reading the key can trigger assureStorage.
     */
    private AutorisatieGebruiksgroepDataBean getDataBean(AutorisatieGebruiksgroepDataBean bean)
        throws Exception
    {
        if(bean == null)
            bean = new AutorisatieGebruiksgroepDataBean();

        bean.setTimWerkstation(getTimWerkstation());
        bean.setGebruiksNaam(getGebruiksNaam());
        bean.setGebruikersCode(getGebruikersCode());
        bean.setTimDatum(getTimDatum());
        bean.setGebruiksgroepcode(getGebruiksgroepcode());
        bean.setTimTijd(getTimTijd());
        bean.setTimGebruiker(getTimGebruiker());
        return bean;
    }

    /**
     * Returns true when the given object is of the same class and has the same
     * primary key and database id. Relations to other Business Objects are not compared.
     */
    public boolean equals(Object object)
    {
        try
        {
            // Compares the trimmed keys first, then the exact runtime class, then the database id;
            // a checked exception from a getter is rethrown as RuntimeException because equals
            // cannot declare it.
            if(object == null || !(object instanceof AutorisatieGebruiksgroep_Impl))
                return false;
            AutorisatieGebruiksgroep_Impl bo = (AutorisatieGebruiksgroep_Impl)object;
            if (!(bo.getGebruikersCode()==null? getGebruikersCode()==null: bo.getGebruikersCode().equals(getGebruikersCode()))) return false;
            
            if(bo.getClass() != this.getClass())
                return false;
            
            if(bo.getDBId() != this.getDBId())
                return false;

            return true;
        }
        catch(Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    public void update(AutorisatieGebruiksgroepDataBean bean)
        throws Exception
    {
        set(bean);
     }


    public void set(AutorisatieGebruiksgroepDataBean bean)
        throws Exception
    {
        // preSet runs first, so a missing or inactive transaction is reported before any field
        // changes.
        preSet();
        boolean pre = holdUpdate;
        try
        {
            // Holding updates makes each setter only mark the object dirty; the single autoUpdate
            // after the finally block then performs one save for all fields.
            holdUpdate=true;
            setTimWerkstation(bean.getTimWerkstation());
            setGebruiksNaam(bean.getGebruiksNaam());
            setGebruikersCode(bean.getGebruikersCode());
            setTimDatum(bean.getTimDatum());
            setGebruiksgroepcode(bean.getGebruiksgroepcode());
            setTimTijd(bean.getTimTijd());
            setTimGebruiker(bean.getTimGebruiker());
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
            holdUpdate=pre;
        }
        autoUpdate();
    }

    /**
     * Persists data from this object. Only when necessary, dml (insert, update) 
     * statements are issued.
     */
    public void save()
        throws Exception
    {
        // Chooses the statement: a deleted object throws, a new one is inserted, a stored dirty
        // one is updated, and a stored clean one writes nothing.
        if(deleted)
            throw new InvalidStateException(-1, "AutorisatieGebruiksgroep is deleted!");
        if(!stored)
            insert();
        else if(dirty)
            update();
        // Any write is now done, so a deferred update is no longer pending.
        updateDefered=false;
    }

    /**
     * Writes all seven columns, matching the row by the key in currentDBImage, so a key change
     * from "A" to "B" becomes SET GebruikersCode = 'B' ... WHERE GebruikersCode = 'A'.
     */
    private void update()
        throws Exception
    {
        ConnectionProvider provider=getConnectionProvider();
        DBMapping mapping=provider.getDBMapping();
        DBConnection dbc;
        // Inside an atomic transaction the connection comes from the transaction, so the write
        // joins it.
        if (provider instanceof AtomicDBTransaction)
            dbc=((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)this);
        else
            dbc=provider.getConnection();

        DBImage image=currentDBImage;
        StringBuffer key=new StringBuffer("nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroep.save");
        try
        {
            // The prepared statement is kept per connection under a fixed key and built only on
            // the first call for that connection.
            PreparedStatement prep=dbc.getPreparedStatement(key.toString());
            if(prep == null)
            {
                prep=dbc.getPreparedStatement(key.toString(),
                     " UPDATE " +
                     provider.getPrefix()+
                     pmd.getTableName(provider) +
                     " SET " +
                     pmd.getFieldName("tim_Werkstation", provider) +
                     " = ? , "+
                     pmd.getFieldName("GebruiksNaam", provider) +
                     " = ? , "+
                     pmd.getFieldName("GebruikersCode", provider) +
                     " = ? , "+
                     pmd.getFieldName("tim_Datum", provider) +
                     " = ? , "+
                     pmd.getFieldName("Gebruiksgroepcode", provider) +
                     " = ? , "+
                     pmd.getFieldName("tim_Tijd", provider) +
                     " = ? , "+
                     pmd.getFieldName("tim_Gebruiker", provider) +
                     " = ?  "+
                     " WHERE " +
                     pmd.getFieldName("GebruikersCode", provider) +
                     " = ? ");
            }    
            // Parameters must follow the order of the SET list; the eighth is the WHERE key.
            int parmIndex=1;
            prep.setObject(parmIndex++, timWerkstation, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, gebruiksNaam, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, gebruikersCode, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(timDatum), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
            prep.setObject(parmIndex++, new Integer(timTijd), mapping.getJDBCTypeFor("int"));
            prep.setObject(parmIndex++, timGebruiker, mapping.getJDBCTypeFor("String"));

            // Binds the key as last read or written, not the possibly changed field.
            prep.setObject(parmIndex++, image.gebruikersCode, mapping.getJDBCTypeFor("String"));
            int n=prep.executeUpdate();
            // No matching row means another user changed the key or removed the row;
            // rollback(true) restores key and state from the transaction image before the
            // exception is thrown.
            if(n == 0)
            {
                rollback(true);
                throw new UpdateException("AutorisatieGebruiksgroep modified by other user!",
                  (BusinessObject_Impl)this);
            }
            // After success the image takes the new key, so the next update's WHERE clause matches
            // the row just written.
            updateDBImage();
            dirty=false;
            stored=true;
            // Registers with the transaction once, so commit or rollback can reach this object.
            if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
            {
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction=true;
            }
        }
        catch(Exception e)
        {
            // Framework exceptions are rethrown without logging; all others are logged first.
            if(!(e instanceof JSQLException))
                Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            // The connection is returned on success and on failure.
            provider.returnConnection(dbc);
        }
    }

    /**
     * Inserts all seven columns; the image is taken first so currentDBImage holds the key being
     * inserted.
     */
    private void insert()
        throws Exception
    {
        ConnectionProvider provider=getConnectionProvider();
        DBMapping mapping=provider.getDBMapping();
        updateDBImage();
        DBConnection dbc;
        if (provider instanceof AtomicDBTransaction)
            dbc=((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)this);
        else
            dbc=provider.getConnection();
        // stored is set before the statement runs and set back to false in both catch blocks, so
        // after a failed insert the object is again treated as new.
        stored=true;
        try
        {
            PreparedStatement prep=dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroep.insert");
            if(prep == null)
            {
                prep=dbc.getPreparedStatement("nl.braravel.fak.verzorgingsgebied.db.AutorisatieGebruiksgroep.insert", 
                    "INSERT INTO " +
                    provider.getPrefix()+
                    pmd.getTableName(provider) +
                    " ( "+
                    pmd.getFieldName("tim_Werkstation", provider) +
                    ", "+
                    pmd.getFieldName("GebruiksNaam", provider) +
                    ", "+
                    pmd.getFieldName("GebruikersCode", provider) +
                    ", "+
                    pmd.getFieldName("tim_Datum", provider) +
                    ", "+
                    pmd.getFieldName("Gebruiksgroepcode", provider) +
                    ", "+
                    pmd.getFieldName("tim_Tijd", provider) +
                    ", "+
                    pmd.getFieldName("tim_Gebruiker", provider) +
                    ") VALUES (?,?,?,?,?,?,?)");
            }
            prep.setObject(1, timWerkstation, mapping.getJDBCTypeFor("String"));
            prep.setObject(2, gebruiksNaam, mapping.getJDBCTypeFor("String"));
            prep.setObject(3, gebruikersCode, mapping.getJDBCTypeFor("String"));
            prep.setObject(4, new Integer(timDatum), mapping.getJDBCTypeFor("int"));
            prep.setObject(5, gebruiksgroepcode, mapping.getJDBCTypeFor("String"));
            prep.setObject(6, new Integer(timTijd), mapping.getJDBCTypeFor("int"));
            prep.setObject(7, timGebruiker, mapping.getJDBCTypeFor("String"));
            prep.executeUpdate();
            updateDBImage();
            dirty=false;
            // Registers the instance in the shared cache under its cache key once the row exists.
            DBPersistenceManager.cache((BusinessObject_Impl)this);
            if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
            {
                ((AtomicDBTransaction)provider).addListener(this);
                participatingInTransaction=true;
            }
        }
        catch(CreateException e)
        {
            stored=false;
            throw e;
        }
        catch(Exception e)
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
     * Skipped during construction; otherwise checks the transaction, takes the key snapshot for a
     * stored object before its first change, and marks the object dirty.
     */
    public void preSet()
        throws Exception
    {
        if (underConstruction) return;
        validateProvider();
        if (currentDBImage == null && stored)
            updateDBImage();

        dirty=true;
    }

    /**
     * Only atomic providers are checked; any other provider lets changes through without a
     * transaction.
     */
    private void validateProvider()
        throws Exception
    {
        ConnectionProvider provider=getConnectionProvider();
        if (provider instanceof AtomicDBTransaction
                && !((AtomicDBTransaction)provider).isActive())
            throw new Exception(
                "Current transaction set but not active! Start transaction before modifying BusinessObjects!");        
    }

    protected void updateTransactionImage()
        throws Exception
    {
        updateTransactionImage(false);
    }
    
    /**
     * Unforced calls only create the first snapshot; commit forces an overwrite so the committed
     * state becomes the new baseline. Nothing happens unless the provider is an
     * AtomicDBTransaction, and the key is copied from currentDBImage.
     */
    protected void updateTransactionImage(boolean forse)
        throws Exception
    {
        ConnectionProvider provider=getConnectionProvider();
        if ((transactionImage == null || forse) &&
        	provider instanceof AtomicDBTransaction)
        {
            if (transactionImage == null)
                transactionImage = new TransactionImage();
            
            if (transactionImage.dbImage == null)
                transactionImage.dbImage = new DBImage();

            transactionImage.dbImage.gebruikersCode = currentDBImage.gebruikersCode;
            transactionImage.stored=stored;
            transactionImage.deleted=deleted;
        }        
    }    
    
    /**
     * Restores the key, stored and deleted state from the transaction image and
     * clears the relation cache. When <code>includeBOFields</code> is true the
     * primary key field is restored as well.<br>
     * 
     * Only call this method when you <b>really</b> know what you are doing.<br>
     * This method is used internally.
     */
    public void rollback(boolean includeBOFields)
        throws Exception
    {
        // Relation cache and deferred flag are cleared even when there is no transaction image to
        // restore from.
        if (relationalCache!=null) relationalCache.clear();
        updateDefered=false;
        if (transactionImage == null) return;
 
        currentDBImage.gebruikersCode = transactionImage.dbImage.gebruikersCode;
        // Only with true is the key field itself put back; update passes true after it finds no
        // matching row.
        if (includeBOFields) {
        gebruikersCode = transactionImage.dbImage.gebruikersCode;
        }
        stored=transactionImage.stored;
        deleted=transactionImage.deleted;
        participatingInTransaction=false;
        // An object that was not stored at transaction start, such as one whose insert is rolled
        // back, is removed from the shared cache.
        if (!stored)
            DBPersistenceManager.removeFromCache((BusinessObject_Impl) this);
    }       

    /**
     * If this object is deleted, it will be removed from the cache; otherwise
     * the transaction image is updated. <br>
     * <b>Do not invoke this method unless you know what you are doing!!</b>
     */
    public void commit() throws Exception
    {
        // A deleted object leaves the shared cache; any other object makes its current key and
        // state the new transaction baseline.
        if (deleted)
            DBPersistenceManager.removeFromCache((BusinessObject_Impl)this);
        else
            updateTransactionImage(true);
        participatingInTransaction=false;
        updateDefered=false;
    }    

    /**
     * Returns the persistence metadata for this BusinessObject.
     * <b>Do not invoke this method unless you know what you are doing!!</b><br>
     * The returned object should be read only and should only be used for 
     * advanced uses such as building queries.
     */
    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }

    /**
     * Returns wether this object is deleted.
     */
    public boolean isDeleted()
    {
        return deleted;
    }

    /**
     * Returns the database id
     */
    public int getDBId()
    {
        return dbd.getDBId();
    }
    
    public DBData getDBData()
    {
        return dbd;
    }

    
    /**
     * Returns true if the update is deferred.
     */
    protected boolean deferUpdate()
        throws Exception
    {
        // Deferral applies only when enabled in the configuration and the provider is an
        // AtomicDBTransaction; the object is registered with the transaction once, and later calls
        // return true from the flag.
        if (!deferUpdates) return false;
        if (!updateDefered)
        {
            ConnectionProvider provider=getConnectionProvider();
            if (provider instanceof AtomicDBTransaction)
            {
                ((AtomicDBTransaction)provider).setDeferedForUpdate((BusinessObject_Impl)this);
                updateDefered=true;
            }
        }
        return updateDefered;
    }

    protected boolean isCachedRelation(String relation)
    {
        // Reports whether the relation has an entry, even when the cached value is null.
        return relationalCache==null ? false : relationalCache.containsKey(relation);
    }
    
    
    /* 
     * @see nl.quarara.jsql.BusinessObject_Impl#addCachedRelationObject(java.lang.String, java.lang.Object)
     */
    public Object addCachedRelationObject(String relation, Object object)
    {
        if (!cacheRelations) return object;
        if (relationalCache==null) relationalCache=new HashMap();
        // Lists are fixated before they are cached.
        if (object instanceof ArrayListImpl)
            ((ArrayListImpl)object).fixate();

        relationalCache.put(relation,object);
        return object;
    }

    
    protected Object getCachedRelationObject(String relation)
    {
        if (relationalCache==null) return null;
        // Deleted business objects are hidden: a single deleted object gives null, and a list is
        // returned as a copy without its deleted entries.
        Object o= relationalCache.get(relation);
        if (o instanceof BusinessObject_Impl)
            return ((BusinessObject_Impl)o).isDeleted() ? null : o;
        else if (o instanceof ArrayListImpl)
        {
            ArrayList list=((ArrayListImpl)o).getBaseCopy();
            // x-- rechecks the index after a removal, so in [a, deleted b, c] removing b moves c
            // to index 1, which is then checked.
            for (int x=0;x<list.size();x++)
                if (((BusinessObject_Impl)list.get(x)).isDeleted())
                    list.remove(x--);
            return list;   
        } else
            return o;
    }


    public void clearCachedRelation(String relation)
    {
        if (relationalCache!=null) relationalCache.remove(relation);
    }

    /**
     * Database-side copy of the key, the only value the update statement matches on.
     */
    private static final class DBImage implements Serializable
    {
		private String gebruikersCode;
    }    
    
    /**
     * Start-of-transaction snapshot that rollback restores: key image plus the stored and deleted
     * flags.
     */
    private static final class TransactionImage implements Serializable
    {
        private DBImage dbImage;
        boolean stored;
        boolean deleted;
    }



}
