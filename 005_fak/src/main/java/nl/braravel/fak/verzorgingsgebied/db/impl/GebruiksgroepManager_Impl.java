/*
 * Stores and loads Gebruiksgroep records in one database table and turns its rows into business
 * objects or DOM XML. Each manager is bound to one DBData and shared through a static table keyed
 * by that DBData. Lookups by key check the shared cache first and only then run a prepared SELECT,
 * while rows that are read go through getBusinessObject, which reuses a cached object or builds
 * and caches a new one under the same key format. Table and column names are resolved per
 * connection provider through the persistence metadata, with the provider's prefix put in front of
 * the table name. Every method that borrows a connection hands it back to the provider in a
 * finally block.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManager;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Query methods below pass a short code to QueryImplementation.execute: 0, -1, -2, -3, -4 or -5.
 * Each caller casts the result to the type that matches its code.
 */
public class GebruiksgroepManager_Impl extends nl.quarara.jsql.sql.BusinessObjectManager implements nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManager{
 
 
     /**
      * Application name used by the no-argument getInstance to look up the default DBData.
      */
     private static final String APPLICATION = "verzorgingsgebied";
     /**
      * One DOM implementation shared by every XML builder in this class; each call still creates
      * its own Document from it.
      */
     private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
     private static AttributeAccessor generalAccessor = new AttributeAccessor();
     private static boolean verbose = Log.debug();
     /**
      * Shared metadata that maps logical attribute names to the physical table and column names
      * for a given provider. The static addBOFieldsToElement depends on it as well.
      */
     private static PersistenceMetaData pmd = PersistenceMetaDataGebruiksgroep.getInstance();

/**
 * Holds one manager per DBData, so lookups depend on DBData's equals and hashCode. Entries are
 * never removed, so each distinct DBData keeps its manager for the life of the class.
 */
private static Hashtable instances = new Hashtable();
     /**
      * Fixed for this manager: it goes into every business object built here and into every cache
      * key.
      */
     private DBData dbd;
     /**
      * Private so that managers come only from getInstance and stay one per DBData.
      */
     private GebruiksgroepManager_Impl(DBData dbData){
         this.dbd = dbData;
     }
     
     /**
      * Falls back to the default DBData for the application. If that lookup yields null, the
      * overload below throws IllegalArgumentException.
      */
     public static GebruiksgroepManager getInstance(){
         return getInstance(DBData.getDefaultDBData(APPLICATION));
     }
    
     /**
      * Creates the manager lazily on first request for a DBData. Later calls with an equal DBData
      * get the same instance back.
      */
     public static GebruiksgroepManager getInstance(DBData dbd){
        if(dbd == null){
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        GebruiksgroepManager_Impl inst = (GebruiksgroepManager_Impl)instances.get(dbd);
        if(inst == null){
             inst = new GebruiksgroepManager_Impl(dbd);
            instances.put(dbd,inst);
        }
        return inst;
     }
    
     public DBData getDBData(){
         return dbd;
     }
    
     
     
     /**
      * Builds a business object from the data bean, calls assureStorage on it and then returns it.
      * Any exception from storage reaches the caller, and no object is returned in that case.
      */
     public nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep create(nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean inst)throws Exception{
         Gebruiksgroep_Impl bo = new nl.braravel.fak.verzorgingsgebied.db.impl.Gebruiksgroep_Impl(dbd,inst);
         bo.assureStorage();
         return bo;
     }

     /**
      * Same path as the bean-based create, but the object starts from only its key code.
      */
     public nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep create(String _gebruiksgroepcode) throws Exception{
         Gebruiksgroep_Impl bo = new nl.braravel.fak.verzorgingsgebied.db.impl.Gebruiksgroep_Impl(dbd,_gebruiksgroepcode);
         bo.assureStorage();
         return bo;
     }
     // Reads the primary key value from the current row
     private String getPK(ResultSet rs) throws Exception{
         // getDBMapping is called for its effect before any column name is resolved; its return
         // value is discarded. Every method here that asks pmd for names follows the same order.
         ConnectionProvider provider = getConnectionProvider();
                provider.getDBMapping();
                String inst = rs.getString(pmd.getFieldName("Gebruiksgroepcode",provider));
         return inst;
     }
    // Finds the object by primary key, or creates it when it is not found
     public nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep findOrCreate(String _gebruiksgroepcode)throws Exception{
         nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep bo ;
         // Only a FinderException, which getResultSet throws when no row matches, leads to
         // creation. Any other failure propagates. For example, an absent code "A1" makes
         // findByPrimaryKey fail with FinderException, and create("A1") then stores and returns a
         // new object.
         try{
            bo = findByPrimaryKey(_gebruiksgroepcode);
         }catch(FinderException e){
           bo = create(_gebruiksgroepcode);
         }
     return bo;
      }
         
     /**
      * Stores the bean exactly as create(bean) does but does not hand the object back.
      */
     public void add(nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean inst)throws Exception{
         Gebruiksgroep_Impl bo = new nl.braravel.fak.verzorgingsgebied.db.impl.Gebruiksgroep_Impl(dbd,inst);
         bo.assureStorage();
     }
     
     /**
      * Deletes the row with the given code and then evicts its cached object. It throws
      * RemoveException when no row matched.
      */
     public void removeByPrimaryKey(String _gebruiksgroepcode) throws Exception{
        ConnectionProvider provider = getConnectionProvider();
                provider.getDBMapping();
        // The cached object is fetched first so it can be evicted after the delete and, under a
        // transaction, passed to getConnectionForUpdate. It is null when the object is not cached.
        Gebruiksgroep _bo = getCachedObjectByPrimaryKey(_gebruiksgroepcode);
        DBConnection dbc;
        // An AtomicDBTransaction provider supplies a connection tied to the object being changed;
        // any other provider supplies a plain connection.
        if(provider instanceof AtomicDBTransaction){
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)_bo);
        }else{
            dbc = provider.getConnection();
        }
        // Key under which the connection keeps its prepared DELETE. The SQL string is built only
        // when the connection has no statement stored under this key yet.
        final String pskey = "nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep.removeByPrimaryKey";
        try{
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if(prep==null){
                // Resulting shape is "DELETE FROM <prefix><table> WHERE <code column>=?". The code
                // is bound as a parameter, never pasted into the SQL text.
                prep = dbc.getPreparedStatement(pskey," DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Gebruiksgroepcode",provider)
+ "=?" );
            }
            prep.setString(1, _gebruiksgroepcode);
            int x = prep.executeUpdate();
            // A zero row count means the key was absent. The exception is thrown before the
            // eviction step, so the cache is left as it was.
            if(x==0){
                throw new RemoveException("Key not found");
            }
            if(_bo!=null) {
                DBPersistenceManager.removeFromCache(_bo);
            }
        }catch(SQLException e){
            // Only SQLExceptions that are not JSQLExceptions are logged. Every exception caught
            // here is rethrown unchanged.
            if(!(e instanceof JSQLException)) {
                    Log.error(e.getMessage());
            } 
            throw e;
        }finally{
            // The connection goes back to the provider on every path, including the
            // RemoveException path.
            provider.returnConnection(dbc);
       }
     }
            
     /**
      * Returns the cached object when there is one. Otherwise getResultSet positions a result set
      * on the matching row and getBusinessObject converts that row. A missing key surfaces as
      * FinderException from getResultSet.
      */
     public nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep findByPrimaryKey(String _gebruiksgroepcode) throws Exception{
         nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep bo = getCachedObjectByPrimaryKey(_gebruiksgroepcode);
         if(bo != null){
             return bo;
         }else{
             ResultSet rs = null;
             try{
                 rs = getResultSet(_gebruiksgroepcode);
                 return (nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep)getBusinessObject(rs);
             }finally{
                 // The result set is closed in every case. A failure while closing is only logged,
                 // so it never replaces the returned object or the original exception.
                 if(rs != null){
                     try{
                        rs.close();
                     }catch(Exception e){
                         Log.error(e.getMessage());
                     }
                 }
             }
         }
     }
     
     
    /**
     * Field metadata, one entry per attribute. Each entry gives the name, text keys with "-short"
     * and "-long" suffixes, a type word ("text" or "number"), the Java class, and further
     * arguments whose meaning is set by FieldMetaImpl. gebrGrpAantInvSessie and
     * gbrGrpIndexBriefpap pass "0" and "" where all other entries pass null and "mixed". These
     * camel-case names are what getAttribute matches against; they differ from the underscore
     * names that addBOFieldsToElement hands to pmd.
     */
    static final AttributeMeta[] attributes = new AttributeMeta[]{
         new FieldMetaImpl("gbrGrpOmschrijving",
         "gbrGrpOmschrijving",
         "gbrGrpOmschrijving-short", "gbrGrpOmschrijving-long" ,
         "text",
         String.class,
         25,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("timDatum",
         "timDatum",
         "timDatum-short", "timDatum-long" ,
         "number",
         int.class,
         7,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndiv2Omschr",
         "gbrGrpIndiv2Omschr",
         "gbrGrpIndiv2Omschr-short", "gbrGrpIndiv2Omschr-long" ,
         "text",
         String.class,
         10,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebrGrpAantInvSessie",
         "gebrGrpAantInvSessie",
         "gebrGrpAantInvSessie-short", "gebrGrpAantInvSessie-long" ,
         "number",
         int.class,
         3,
         0,
         "0"
         ,"false","false","false",
                 "",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("standVerzendadrestype",
         "standVerzendadrestype",
         "standVerzendadrestype-short", "standVerzendadrestype-long" ,
         "text",
         String.class,
         2,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("koppelingCMSPRSJN",
         "koppelingCMSPRSJN",
         "koppelingCMSPRSJN-short", "koppelingCMSPRSJN-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("timGebruiker",
         "timGebruiker",
         "timGebruiker-short", "timGebruiker-long" ,
         "text",
         String.class,
         10,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndiv2InGebr",
         "gbrGrpIndiv2InGebr",
         "gbrGrpIndiv2InGebr-short", "gbrGrpIndiv2InGebr-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndiv3Omschr",
         "gbrGrpIndiv3Omschr",
         "gbrGrpIndiv3Omschr-short", "gbrGrpIndiv3Omschr-long" ,
         "text",
         String.class,
         10,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebrGrpVolgordeAfdruk",
         "gebrGrpVolgordeAfdruk",
         "gebrGrpVolgordeAfdruk-short", "gebrGrpVolgordeAfdruk-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebrGrpHistOvzNJM",
         "gebrGrpHistOvzNJM",
         "gebrGrpHistOvzNJM-short", "gebrGrpHistOvzNJM-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpLaatstUitgConc",
         "gbrGrpLaatstUitgConc",
         "gbrGrpLaatstUitgConc-short", "gbrGrpLaatstUitgConc-long" ,
         "number",
         int.class,
         9,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndiv4Omschr",
         "gbrGrpIndiv4Omschr",
         "gbrGrpIndiv4Omschr-short", "gbrGrpIndiv4Omschr-long" ,
         "text",
         String.class,
         10,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndiv1InGebr",
         "gbrGrpIndiv1InGebr",
         "gbrGrpIndiv1InGebr-short", "gbrGrpIndiv1InGebr-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpFaktuurVan",
         "gbrGrpFaktuurVan",
         "gbrGrpFaktuurVan-short", "gbrGrpFaktuurVan-long" ,
         "number",
         int.class,
         9,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebrGrpStatusVerwerk",
         "gebrGrpStatusVerwerk",
         "gebrGrpStatusVerwerk-short", "gebrGrpStatusVerwerk-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebrGrpFmDefVerwFkt",
         "gebrGrpFmDefVerwFkt",
         "gebrGrpFmDefVerwFkt-short", "gebrGrpFmDefVerwFkt-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("admAdministratieNummer",
         "admAdministratieNummer",
         "admAdministratieNummer-short", "admAdministratieNummer-long" ,
         "text",
         String.class,
         5,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("timTijd",
         "timTijd",
         "timTijd-short", "timTijd-long" ,
         "number",
         int.class,
         6,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndiv5InGebr",
         "gbrGrpIndiv5InGebr",
         "gbrGrpIndiv5InGebr-short", "gbrGrpIndiv5InGebr-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebrGrpAantVerwerk",
         "gebrGrpAantVerwerk",
         "gebrGrpAantVerwerk-short", "gebrGrpAantVerwerk-long" ,
         "number",
         int.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebrGrpFormsnoFaktuur",
         "gebrGrpFormsnoFaktuur",
         "gebrGrpFormsnoFaktuur-short", "gebrGrpFormsnoFaktuur-long" ,
         "text",
         String.class,
         10,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("timWerkstation",
         "timWerkstation",
         "timWerkstation-short", "timWerkstation-long" ,
         "text",
         String.class,
         10,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpConceptTM",
         "gbrGrpConceptTM",
         "gbrGrpConceptTM-short", "gbrGrpConceptTM-long" ,
         "number",
         int.class,
         9,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebruiksgroepcode",
         "gebruiksgroepcode",
         "gebruiksgroepcode-short", "gebruiksgroepcode-long" ,
         "text",
         String.class,
         10,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndiv1Omschr",
         "gbrGrpIndiv1Omschr",
         "gbrGrpIndiv1Omschr-short", "gbrGrpIndiv1Omschr-long" ,
         "text",
         String.class,
         10,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpConceptVan",
         "gbrGrpConceptVan",
         "gbrGrpConceptVan-short", "gbrGrpConceptVan-long" ,
         "number",
         int.class,
         9,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpFaktuurTM",
         "gbrGrpFaktuurTM",
         "gbrGrpFaktuurTM-short", "gbrGrpFaktuurTM-long" ,
         "number",
         int.class,
         9,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebrGrpFaktuurkode",
         "gebrGrpFaktuurkode",
         "gebrGrpFaktuurkode-short", "gebrGrpFaktuurkode-long" ,
         "text",
         String.class,
         5,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebrGrpNaarBankkode",
         "gebrGrpNaarBankkode",
         "gebrGrpNaarBankkode-short", "gebrGrpNaarBankkode-long" ,
         "text",
         String.class,
         4,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndiv3InGebr",
         "gbrGrpIndiv3InGebr",
         "gbrGrpIndiv3InGebr-short", "gbrGrpIndiv3InGebr-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndiv5Omschr",
         "gbrGrpIndiv5Omschr",
         "gbrGrpIndiv5Omschr-short", "gbrGrpIndiv5Omschr-long" ,
         "text",
         String.class,
         10,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gebrGrpExternGeauth",
         "gebrGrpExternGeauth",
         "gebrGrpExternGeauth-short", "gebrGrpExternGeauth-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndiv4InGebr",
         "gbrGrpIndiv4InGebr",
         "gbrGrpIndiv4InGebr-short", "gbrGrpIndiv4InGebr-long" ,
         "text",
         String.class,
         1,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("standGoederenadrestype",
         "standGoederenadrestype",
         "standGoederenadrestype-short", "standGoederenadrestype-long" ,
         "text",
         String.class,
         2,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpLaatstUitgFakt",
         "gbrGrpLaatstUitgFakt",
         "gbrGrpLaatstUitgFakt-short", "gbrGrpLaatstUitgFakt-long" ,
         "number",
         int.class,
         9,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("reserve1Nbr3",
         "reserve1Nbr3",
         "reserve1Nbr3-short", "reserve1Nbr3-long" ,
         "number",
         int.class,
         3,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndexMailtemp",
         "gbrGrpIndexMailtemp",
         "gbrGrpIndexMailtemp-short", "gbrGrpIndexMailtemp-long" ,
         "number",
         int.class,
         3,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("reserve2Nbr3",
         "reserve2Nbr3",
         "reserve2Nbr3-short", "reserve2Nbr3-long" ,
         "number",
         int.class,
         3,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndexBriefpap",
         "gbrGrpIndexBriefpap",
         "gbrGrpIndexBriefpap-short", "gbrGrpIndexBriefpap-long" ,
         "number",
         int.class,
         3,
         0,
         "0"
         ,"false","false","false",
                 "",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpIndexFactTemp",
         "gbrGrpIndexFactTemp",
         "gbrGrpIndexFactTemp-short", "gbrGrpIndexFactTemp-long" ,
         "number",
         int.class,
         3,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),
         new FieldMetaImpl("gbrGrpRouteCode",
         "gbrGrpRouteCode",
         "gbrGrpRouteCode-short", "gbrGrpRouteCode-long" ,
         "text",
         String.class,
         12,
         0,
         null
         ,"false","false","false",
                 "mixed",
         false,
         false,
         null,
         null
         ),

         
         new FieldMetaImpl("gbrGrpAutNumConc",
                 "gbrGrpAutNumConc",
                 "gbrGrpAutNumConc-short", "gbrGrpAutNumConc-long" ,
                 "text",
                 String.class,
                 1,
                 0,
                 null
                 ,"false","false","false",
                         "mixed",
                 false,
                 false,
                 null,
                 null
                 ),
         new FieldMetaImpl("gbrGrpAutoNumDef",
                 "gbrGrpAutoNumDef",
                 "gbrGrpAutoNumDef-short", "gbrGrpAutoNumDef-long" ,
                 "text",
                 String.class,
                 1,
                 0,
                 null
                 ,"false","false","false",
                         "mixed",
                 false,
                 false,
                 null,
                 null
                 )

     };

     /**
      * Returns the shared static array itself, not a copy, so changing an element changes it for
      * every caller.
      */
     public AttributeMeta[] getAttributes(){
        return attributes;
    }

    public Class getClassType(){
        return nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep.class;
    }

     /**
      * Name and description both point at the key field, so displays of either show the group
      * code.
      */
     public String getNameField(){
        return "gebruiksgroepcode";
    }
    
    public String getDescriptionField(){
        return "gebruiksgroepcode";
    }
    
    /**
     * Text keys follow the same suffix pattern as the attribute entries: a base key, then
     * "-short", then "-description".
     */
    public String getTextKey(){
        return "gebruiksgroep";
    }
    public String getTextKeyShort(){
        return "gebruiksgroep-short";
    }
     public String getTextKeyDescription(){
        return "gebruiksgroep-description"; 
    }
    
    /**
     * Linear, case-sensitive search on getName. "timDatum" finds its entry, but "timdatum" or a
     * null name returns null, as does any name not in the array.
     */
    public AttributeMeta getAttribute(String name){
        if(attributes == null || name == null) {
                return null;
        }
        for(int i = 0;i< attributes.length;i++){
                if(name.equals(attributes[i].getName())) {
                        return attributes[i];
                }
        }
        return null;
    }
     /**
      * Runs a prepared "SELECT * ... WHERE <code column>=?" and returns the result set already
      * advanced to its first row. Callers therefore read the current row without calling next
      * first. When no row matches, the set is closed and FinderException is thrown.
      */
     public ResultSet getResultSet(String _gebruiksgroepcode) throws Exception{
        ResultSet rs = null;
        // Statement key distinct from the one used for the DELETE, so each SQL text is cached
        // separately on the connection.
        final String pskey = "nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep.findByPrimaryKey1";
        PreparedStatement prep = null;
        Object inst = null;
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try{
            prep = dbc.getPreparedStatement(pskey);
            if(prep==null){
                prep = dbc.getPreparedStatement(pskey," SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("Gebruiksgroepcode",provider)
+ "=?");
            }
            prep.setString(1, _gebruiksgroepcode);
            // The boolean from executeQuery is ignored; the rows are taken from getResultSet on
            // the same statement.
            prep.executeQuery();
            rs = prep.getResultSet();
            if(rs.next()){
                return rs;
            }
            rs.close();
            throw new FinderException("Key not found");
        }catch(SQLException e){
            // Same handling as in removeByPrimaryKey: JSQLExceptions pass through unlogged, other
            // SQL errors are logged, and all are rethrown.
            if(!(e instanceof JSQLException)) {
                Log.error(e.getMessage());
            }
            throw e;
        }finally{
            provider.returnConnection(dbc);
        }
     }
    /**
     * Returns null both when no cache is configured and when the code has no entry. The cast
     * relies on everything cached under this key being a Gebruiksgroep.
     */
    public nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep getCachedObjectByPrimaryKey(String _gebruiksgroepcode) throws Exception{
            Cache cache = DBPersistenceManager.getCache();
            if(cache==null) {
                    return null;
            }
            // Cache key is a fixed prefix, then the DBData id, then the code, with a "|"
            // between id and code; getBusinessObject builds the same key, so both must change
            // together or lookups stop matching cached objects.
            Object o = cache.get(new String("468229764_"+dbd.getDBId() + "|" + _gebruiksgroepcode));
            return (nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep)o;
    }
    

    /**
     * Fetches the provider for this manager's DBData on each call rather than keeping it in a
     * field.
     */
    public ConnectionProvider getConnectionProvider() throws Exception{
        return DBPersistenceManager.getConnectionProvider(dbd);
    }
    
    public PersistenceMetaData getPersistenceMetaData(){
        return pmd;
    }

     /**
      * The set clause and the where clause are joined with " WHERE " and translated together, so
      * both are written with object-level names. For example, setClause "a=1" and whereClause
      * "b=2" become "UPDATE <prefix><table> SET " plus the translation of "a=1 WHERE b=2". Returns
      * the count of updated rows.
      */
     public int generalUpdate(String setClause, String whereClause) throws Exception{
           ConnectionProvider provider = getConnectionProvider();
           provider.getDBMapping();
           DBConnection dbc = provider.getConnection();
            try{
                // Built as a plain string and run through executeUpdate, without a prepared
                // statement or a statement key.
                String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + QueryTranslator.translateObjectQuery(setClause+ " WHERE "+ whereClause,pmd,provider);
                return dbc.executeUpdate(update);
            }catch(SQLException e){
                 // Unlike the key-based methods, every SQLException is logged here before it is
                 // rethrown.
                 Log.error(e.getMessage());
                 throw e;
            }finally{
                 provider.returnConnection(dbc);
            }
     }
     /**
      * Only the where clause goes through QueryTranslator; the DELETE prefix and the table name
      * are added around it. Returns the count of deleted rows.
      */
     public int generalDelete(String whereClause) throws Exception{
          ConnectionProvider provider = getConnectionProvider();
          provider.getDBMapping();
          DBConnection dbc = provider.getConnection();
          try{
              String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + QueryTranslator.translateObjectQuery(whereClause,pmd,provider);
              return dbc.executeUpdate(delete);
          }catch(SQLException e){
                Log.error(e.getMessage());
                throw e;
          }finally{
             provider.returnConnection(dbc);
          }
     }
    
     /**
      * Caps the query at one object for the duration of the call and runs it in mode 0, which
      * yields a single object. A null query is replaced by QueryFactory.create() without
      * arguments, unlike the other query methods.
      */
     public nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep getFirstObject(Query query) throws Exception{
            if(query==null) {
                    query = QueryFactory.create();
            }
            // The caller's limit is saved and put back in finally, so a limit of 1000 goes to 1
            // and back to 1000 even when execute throws. The caller's Query object is changed
            // while the call is running.
            int prevMax = query.getMaxObjects();
            query.setMaxObjects(1);
            try{
                QueryImplementation queryImpl = (QueryImplementation)query;
                return (nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep)queryImpl.execute(this,(short)0);
            }catch(Exception e){
               throw e;
            }finally{
               query.setMaxObjects(prevMax);
            }
     }
    
    /**
     * A null query becomes QueryFactory.create(this, null, null, 1000). Mode -1 yields a
     * Collection.
     */
    public Collection getCollection(Query query) throws Exception{
            if(query==null) {
                 query = QueryFactory.create(this,null,null,1000);
            }
            QueryImplementation queryImpl = (QueryImplementation)query;
            return (Collection)queryImpl.execute(this,(short)-1);
    }
    
    /**
     * Same default query as getCollection. Mode -2 yields a ListIterator.
     */
    public ListIterator getListIterator(Query query) throws Exception{
        if(query==null) {
                query = QueryFactory.create(this,null,null,1000);
        }
        QueryImplementation queryImpl = (QueryImplementation)query;
        return (ListIterator)queryImpl.execute(this,(short)-2);
    }
    
    /**
     * Same default query. Mode -3 yields a whole DOM Document.
     */
    public Document getDocument(Query query) throws Exception{
            if(query==null) {
                    query = QueryFactory.create(this,null,null,1000);
            }
            QueryImplementation queryImpl = (QueryImplementation)query;
            return (Document)queryImpl.execute(this,(short)-3);
    }
    
    /**
     * Same default query. Mode -4 yields a DocumentFragment.
     */
    public DocumentFragment getDocumentFragment(Query query) throws Exception{
            if(query==null) {
                query = QueryFactory.create(this,null,null,1000);
            }
            QueryImplementation queryImpl = (QueryImplementation)query;
            return (DocumentFragment)queryImpl.execute(this,(short)-4);
    }
    
     /**
      * Same default query. Mode -5 yields a list with one DocumentFragment per row.
      */
     public ArrayList getDocumentFragmentArrayList(Query query) throws Exception{
            if(query==null) {
                 query = QueryFactory.create(this,null,null,1000);
            }
            QueryImplementation queryImpl = (QueryImplementation)query;
            return (ArrayList)queryImpl.execute(this,(short)-5);
      }
    
    /**
     * Reads every remaining row from the current cursor position. Each row goes through
     * getBusinessObject, so objects already cached are reused instead of built again.
     */
    protected Collection getCollection(ResultSet rs) throws Exception{
            ArrayListImpl result = new ArrayListImpl();
            while(rs.next()){
                    result.add(getBusinessObject(rs));
            }
            return result;
    }
    
     /**
      * The document gets an empty namespace and a root element named "data". Each row becomes one
      * "gebruiksgroep" child of that root.
      */
     protected Document getDocument(ResultSet resultSet) throws Exception{
            Document document;
            document = domImplementation.createDocument("","data",null);
            Element root = document.getDocumentElement();
            collectResultElements(resultSet,root,getConnectionProvider());
            return document;
    }
    
    /**
     * The document serves only as owner for the new nodes. Row elements go into the fragment, not
     * under the "data" root.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception{
        Document document;
        DocumentFragment documentFragment;
        document = domImplementation.createDocument("","data",null);
        documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet,documentFragment, getConnectionProvider());
        return documentFragment;
    }
     /**
      * All fragments share one owner document, but each row gets its own fragment holding a single
      * "gebruiksgroep" element. An empty result gives an empty list.
      */
     protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception{
            ConnectionProvider provider = getConnectionProvider();
            Document doc = domImplementation.createDocument("","data",null);
            ArrayListImpl docFragment = new ArrayListImpl();
            while(resultSet.next()){
                DocumentFragment dof = doc.createDocumentFragment();
                Node rec = dof.appendChild(doc.createElement("gebruiksgroep"));
                nl.braravel.fak.verzorgingsgebied.db.impl.GebruiksgroepManager_Impl.addBOFieldsToElement(resultSet,rec,provider);
                docFragment.add(dof);
            }
            return docFragment;
    }
    
    /**
     * Collects every remaining row first and only then sets pointer to 0, so iteration starts at
     * the first row's object.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception{
            ListIteratorImpl result = new ListIteratorImpl();
            while(rs.next()){
                   result.add(getBusinessObject(rs));
            }
            result.pointer = 0;
            return result;
    }
    
    /**
     * Reads the key column of the current row and looks in the cache under "468229764_" + DBId +
     * "|" + that value. With DBId 3 and code "AB", the key is "468229764_3|AB". On a miss, or when
     * there is no cache, it builds a new object from the row and returns whatever
     * DBPersistenceManager.cache returns for it.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception{
            Cache cache = DBPersistenceManager.getCache();
            if(cache != null) {
                 ConnectionProvider provider = getConnectionProvider();
                 Object o = cache.get(new String("468229764_"+dbd.getDBId() + "|" + rs.getObject(pmd.getFieldName("Gebruiksgroepcode",provider))));
                 if(o != null) {
                         return o;
                 }
           }
           return DBPersistenceManager.cache(createBusinessObject(rs));
    }
    
    /**
     * The new Gebruiksgroep_Impl is filled from the current row and tied to this manager's DBData.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception{
        return new nl.braravel.fak.verzorgingsgebied.db.impl.Gebruiksgroep_Impl(dbd,rs);
    }
    
    /**
     * Uses the root's owner document to create elements, so it works for both a Document root
     * element and a DocumentFragment. Every remaining row is consumed.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception{
        Document doc = root.getOwnerDocument();
        while(rs.next()){
            Node rec = root.appendChild(doc.createElement("gebruiksgroep")); 
            nl.braravel.fak.verzorgingsgebied.db.impl.GebruiksgroepManager_Impl.addBOFieldsToElement(rs, rec,provider);
        }
    }
   
    /**
     * Writes each column of the current row as a child element of rec. Text columns are read with
     * getString and added as CDATA; number columns are read with getObject, turned into a string
     * and added as a text node. Values are trimmed, and null or blank values produce no element at
     * all, so a missing child means the column was null or blank.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception{
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;
        
        
        
        // Text pattern: " Dutch " is trimmed to "Dutch" and written as CDATA. A value of all
        // spaces is skipped. The element name is the logical name in lower case.
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Omschrijving",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_omschrijving")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        // Number pattern: a non-null object such as 42 is turned into "42" by String.valueOf.
        // Because null is checked first, the text "null" never appears in the output.
        if((o=rs.getObject(pmd.getFieldName("tim_Datum",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("tim_datum")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Indiv_2Omschr_",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indiv_2omschr_")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gebr_grp_AantInv_sessie",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gebr_grp_aantinv_sessie")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("Stand_Verzendadrestype",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("stand_verzendadrestype")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("KoppelingCMS_PRSJ_N",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("koppelingcms_prsj_n")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("tim_Gebruiker",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("tim_gebruiker")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Indiv_2InGebr",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indiv_2ingebr")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Indiv_3Omschr_",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indiv_3omschr_")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gebr_grp_VolgordeAfdruk",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gebr_grp_volgordeafdruk")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gebr_grp_Hist_ovzN_j_m",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gebr_grp_hist_ovzn_j_m")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gbr_grp_LaatstUitg_conc",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_laatstuitg_conc")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Indiv_4Omschr_",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indiv_4omschr_")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Indiv_1InGebr",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indiv_1ingebr")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gbr_grp_Faktuur_Van",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_faktuur_van")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gebr_grp_StatusVerwerk_",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gebr_grp_statusverwerk_")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gebr_grp_FmDefVerwFkt",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gebr_grp_fmdefverwfkt")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("adm_AdministratieNummer",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("adm_administratienummer")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("tim_Tijd",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("tim_tijd")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Indiv_5InGebr",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indiv_5ingebr")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gebr_grp_AantVerwerk_",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gebr_grp_aantverwerk_")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gebr_grp_FormsnoFaktuur",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gebr_grp_formsnofaktuur")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("tim_Werkstation",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("tim_werkstation")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gbr_grp_Concept_T_m",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_concept_t_m")).appendChild(doc.createTextNode(s));
        }
          
        
        
        // The key column is read here like any other text field. Its logical name
        // "Gebruiksgroepcode" is the same spelling used in every SQL method above.
        if((s=rs.getString(pmd.getFieldName("Gebruiksgroepcode",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gebruiksgroepcode")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Indiv_1Omschr_",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indiv_1omschr_")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gbr_grp_Concept_Van",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_concept_van")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gbr_grp_Faktuur_T_m",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_faktuur_t_m")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gebr_grp_Faktuurkode",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gebr_grp_faktuurkode")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gebr_grp_NaarBankkode",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gebr_grp_naarbankkode")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Indiv_3InGebr",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indiv_3ingebr")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Indiv_5Omschr_",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indiv_5omschr_")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gebr_grp_ExternGeauth_",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gebr_grp_externgeauth_")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_Indiv_4InGebr",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indiv_4ingebr")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("Stand_Goederenadrestype",provider)))!=null  && (s=s.trim()).length()>0){
             rec.appendChild(doc.createElement("stand_goederenadrestype")).appendChild(doc.createCDATASection(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gbr_grp_LaatstUitg_fakt",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_laatstuitg_fakt")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("Reserve1Nbr3",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("reserve1nbr3")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gbr_grp_IndexMailtemp_",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indexmailtemp_")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("Reserve2Nbr3",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("reserve2nbr3")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gbr_grp_IndexBriefpap_",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indexbriefpap_")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((o=rs.getObject(pmd.getFieldName("gbr_grp_IndexFact_temp_",provider)))!=null  && (s=String.valueOf(o).trim()).length()>0){
             rec.appendChild(doc.createElement("gbr_grp_indexfact_temp_")).appendChild(doc.createTextNode(s));
        }
          
        
        
        if((s=rs.getString(pmd.getFieldName("gbr_grp_RouteCode",provider)))!=null  && (s=s.trim()).length()>0){
                rec.appendChild(doc.createElement("gbr_grp_routecode")).appendChild(doc.createCDATASection(s));
        }


        // These last two logical names use the camel-case attribute spelling instead of the
        // underscore form used by the columns above. The element names are still the lower-case
        // versions.
        if((s=rs.getString(pmd.getFieldName("gbrGrpAutNumConc",provider)))!=null  && (s=s.trim()).length()>0){
            rec.appendChild(doc.createElement("gbrgrpautnumconc")).appendChild(doc.createCDATASection(s));
        }
        if((s=rs.getString(pmd.getFieldName("gbrGrpAutoNumDef",provider)))!=null  && (s=s.trim()).length()>0){
            rec.appendChild(doc.createElement("gbrgrpautonumdef")).appendChild(doc.createCDATASection(s));
        }
    }
    /**
     * Returns a new query bound to this manager for the caller to configure and run.
     */
    public nl.quarara.vegas.ExecutableQuery getExecutableQuery(){
        return QueryFactory.create(this);
    }

     /**
      * Lists the single key attribute, matching the "gebruiksgroepcode" entry in the attributes
      * array.
      */
     static final String[] keys = new String[]{ 
          "gebruiksgroepcode"
         };
        public String[] getKeyNames(){
            return keys;
        }
}
