package nl.quarara.matching.db.impl;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDataBean;
import nl.quarara.matching.db.JournalManager;
import nl.quarara.matching.db.JournalPK;
import nl.quarara.vegas.meta.AttributeMeta;

import org.w3c.dom.DOMImplementation;

/**
 * This is a BusinessObjectManager implementation to find, add, update, get databasetables for Journal.
 *
 * One instance is kept per DBData. You can call the static method getInstance(), without parameters
 * and the manager will attach itself to the default database.
 */
public class JournalManager_Impl extends BusinessObjectManager implements nl.quarara.matching.db.JournalManager {
   private static final String APPLICATION = "mm";
   private DBData              dbd;
   private static DOMImplementation domImplementation = nl.quarara.jsql.DBConfig.getDOMImplementation();
   private static AttributeAccessor generalAccessor = new AttributeAccessor();
   private static boolean verbose = nl.quarara.jeelog.Log.debug();
   private static PersistenceMetaData pmd = PersistenceMetaDataJournal.getInstance();
   private static java.util.Hashtable instances = new java.util.Hashtable();

   private JournalManager_Impl( DBData dbData )
   {
      this.dbd = dbData;
   }

   /**
    * Get an instance of the manager.
    */
   public static JournalManager getInstance()
   {
      // The no-argument form uses the default DBData of the "mm" application.
      return getInstance(DBData.getDefaultDBData( APPLICATION ));
   }

   /**
    * Get an instance of the manager.
    */
   public static JournalManager getInstance( DBData dbd )
   {
      // A null DBData is rejected because it is used as the table key and as the database for
      // every query.
      if( dbd == null )
         throw new IllegalArgumentException( "Tried to instantiate a Manager it DBData = null!" );
      // Managers are kept one per DBData in the static table, so repeated calls with the same
      // DBData return the same instance.
      JournalManager_Impl inst = (JournalManager_Impl)instances.get( dbd );

      if( inst == null ) {
         inst = new JournalManager_Impl( dbd );
         instances.put( dbd, inst );
      }
      return inst;
   }

   public nl.quarara.jsql.DBData getDBData() {
      return dbd;
   }

   /**
    * Adds a new Journal to the database, using an JournalDataBean Object.
    *
    * @param bean the JournalDataBean
    * @return Journal Object
    * @throws Exception
    * @see nl.quarara.matching.db.JournalPK
    * @see nl.quarara.matching.db.JournalManager
    */
   public Journal create(JournalDataBean bean) throws Exception {
      Journal_Impl impl = new Journal_Impl(dbd, bean);
      // assureStorage is what writes the new object to the database. Without it the Journal exists
      // only in memory.
      impl.assureStorage();
      return impl;
   }

   public Journal create(int _matchSourceId, long _id) throws Exception             {
      Journal_Impl obj = new Journal_Impl(dbd, _matchSourceId, _id );
      obj.assureStorage();
      return obj;
   }

   private JournalPK getPK(java.sql.ResultSet rs) throws Exception {
      nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
      provider.getDBMapping();
      JournalPK inst = new JournalPK();
      // Column names come from the persistence metadata for this provider, so the key fields are
      // read whatever the physical column names are.
      inst.setMatchSourceId(rs.getInt(pmd.getFieldName( "MatchSourceId", provider)));
      inst.setId(rs.getLong(pmd.getFieldName( "Id", provider)));
      return inst;
   }

   /**
    * Finds a Journal by Primary Key, or creates it when it is not found.
    *
    * @param key the primary key
    * @return the found or created Journal
    * @see nl.quarara.matching.db.JournalPK
    *
    */
   public Journal findOrCreate(JournalPK key) throws Exception {
      Journal obj;

      try
      {
         // Only FinderException, meaning the key was not found, leads to creation. Any other
         // failure propagates unchanged.
         obj = findByPrimaryKey( key );
      }
      catch ( FinderException e )
      {
         obj = create( key.getMatchSourceId(), key.getId() );
      }

      return obj;
   }

   /**
    * Adds a new Journal to the database, using an JournalDataBean Object.
    *
    * @param bean the JournalDataBean
    * @see nl.quarara.matching.db.JournalPK
    * @see nl.quarara.matching.db.JournalManager
    */

   public void add(JournalDataBean inst) throws Exception {
       // This does the same work as create(JournalDataBean) but discards the stored object.
       Journal_Impl impl = new Journal_Impl(dbd, inst);
       impl.assureStorage();
   }

   /**
    * Removes a Journal from the database by Primary Key.
    *
    * @param key the primary key
    * @throws nl.quarara.jsql.exception.RemoveException if the key is not found
    * @see nl.quarara.matching.db.JournalPK
    *
    */
   public void removeByPrimaryKey(JournalPK key) throws Exception {
      nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
      provider.getDBMapping();
      Journal cachedObject = (Journal) getCachedObjectByPrimaryKey(key);
      nl.quarara.jsql.sql.DBConnection dbc;
      // Inside an AtomicDBTransaction the delete runs on the connection handed out for updating
      // this object, so it joins that transaction. cachedObject is null when the row is not
      // cached.
      if( provider instanceof AtomicDBTransaction )
         dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate( (BusinessObject_Impl) cachedObject );
      else
         dbc = provider.getConnection();
      String pskey = "nl.quarara.matching.db.Journal.removeByPrimaryKey";
      try {
         PreparedStatement prep = dbc.getPreparedStatement( pskey );
         if( prep == null ) {
            // The statement is cached on the connection under pskey, so this SQL text is built
            // only the first time a connection sees the key. Its two placeholders must stay in the
            // order MatchSourceId, Id to match the setters below.
            prep =
         		dbc.getPreparedStatement( pskey, " DELETE FROM "+ provider.getPrefix() + pmd.getTableName( provider) + " WHERE " + pmd.getFieldName( "MatchSourceId", provider) + "=? AND " + pmd.getFieldName( "Id", provider) + "=?" );
         }
         prep.setInt(1,key.getMatchSourceId());
         prep.setLong(2,key.getId());
         int x = prep.executeUpdate();
         // Zero affected rows means no row had this key, and that is reported as RemoveException.
         // The cache is only touched after a row was actually deleted.
         if(x==0) throw new RemoveException("Key not found");
         if( cachedObject != null) {
            nl.quarara.jsql.DBPersistenceManager.removeFromCache( cachedObject );
         }
      }
      catch( SQLException e ) {
         // JSQLException is rethrown without logging, so errors already raised by the persistence
         // layer are not logged twice.
         if( !( (Object) e instanceof JSQLException ))
            nl.quarara.jeelog.Log.error( e.getMessage());
         throw e;
      } finally {
         provider.returnConnection(dbc);
      }				
   }
      
   /**
    * Get a Journal from the database by its Primary Key.
    *
    * @return Journal
    * @throws nl.quarara.jsql.exception.FinderException
    * @see nl.quarara.matching.db.JournalPK
    */
   public Journal findByPrimaryKey(JournalPK key) throws Exception {
      Journal journal = (Journal) getCachedObjectByPrimaryKey(key);
      if(journal != null )
      return journal;
      java.sql.ResultSet rs = null;
      try {
         rs = getResultSet(key);
         return (Journal) getBusinessObject(rs);
      } finally {
         if( rs != null ) {
            try {
               rs.close();
            } catch( Exception e ) {
                 nl.quarara.jeelog.Log.error( e.getMessage());
            }
         }
      }
   }

   /**
    * Gets the resultset from an Journal,searched by its Primary Key.
    *
    */
   public java.sql.ResultSet getResultSet(JournalPK key) throws Exception {
      java.sql.ResultSet rs = null;
      String pskey = "nl.quarara.matching.db.Journal.findByPrimaryKey1";
      Object inst =null;
      nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
      provider.getDBMapping();
      nl.quarara.jsql.sql.DBConnection dbc = provider.getConnection();
      try {
         java.sql.PreparedStatement prep = dbc.getPreparedStatement( pskey );
         if( prep == null ) {
            prep = dbc.getPreparedStatement( pskey, " SELECT *  FROM "+ provider.getPrefix() + pmd.getTableName( provider) + " WHERE " + pmd.getFieldName( "MatchSourceId", provider) + "=? AND " + pmd.getFieldName( "Id", provider) + "=?" );
         }
         prep.setInt(1,key.getMatchSourceId());
         prep.setLong(2,key.getId());
         prep.executeQuery();
         rs = prep.getResultSet();
         // A key with no row raises FinderException, which findOrCreate relies on to decide to
         // create. On success the cursor is left on the found row for getBusinessObject.
         if( !rs.next() ) {
            rs.close();
            throw new FinderException("Key not found");
         }
      }
      // note: log the message unless it is a JSQLException, then rethrow the exception
      catch( SQLException e ) {
         if( !( (Object) e instanceof JSQLException ))
            nl.quarara.jeelog.Log.error( e.getMessage());
         throw e;
      } finally {
         // The connection goes back to the provider even on success, while the result set is still
         // returned to the caller.
         provider.returnConnection(dbc);
      }
      return rs;
   }

   /**
   * Find Journal in Cache by primary key.
   *
   * @param key the primary key
   * @return the Journal object
   */
   public Journal getCachedObjectByPrimaryKey(JournalPK key) throws Exception {
      nl.quarara.jsql.Cache cache = nl.quarara.jsql.DBPersistenceManager.getCache();
      if (cache == null) return null;
      // This key string must be built exactly as in getBusinessObject: prefix, database id,
      // matchSourceId, then id, each after a "|". Otherwise lookups here miss objects cached
      // there.
      Object o = cache.get(new String("1166082708_" + dbd.getDBId()+ "|" +key.getMatchSourceId()+ "|" +key.getId()));
      return (Journal) o;
    }

    public nl.quarara.jsql.sql.ConnectionProvider getConnectionProvider() throws Exception {
       return nl.quarara.jsql.DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData() {
       return pmd;
    }

    /**
     * @param setClause a comma seperated list of assignments WITHOUT the keyword SET
     * @param whereClause a general WHERE clause (optional) WITHOUT the keyword WHERE
     *
     * Update all objects that are specified  by the whereClause with the values in setClause.
     * This method allows to update many objects at the same time, but does not update the
     * Business Objects in the JVM cache itself.
     *
     * Keep in mind that objects are also cached in your front office application (eg., GUI's)
     * and thus not always know that they are updated.
     * Updating many objects at once this way is very fast but also keep this in mind
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception {
       nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
       provider.getDBMapping();
       nl.quarara.jsql.sql.DBConnection dbc = provider.getConnection();
       try {
         // setClause and whereClause (when given) are joined with " WHERE " and translated together against
         // this entity's persistence metadata before the table name is prefixed. Cached Journal
         // objects are not refreshed.
         String update =  "UPDATE "+ provider.getPrefix() + pmd.getTableName( provider) + " SET "+QueryTranslator.translateObjectQuery( setClause+ ( whereClause != null ? " WHERE " + whereClause : "" ),pmd,provider);
         return( dbc.executeUpdate( update));
       } catch( SQLException e ) {
            nl.quarara.jeelog.Log.error( e.getMessage());
            throw e;
       } finally {
            provider.returnConnection(dbc);
       }
   }

    /**
    * @param whereClause a general WHERE clause (optional) WITHOUT the keyword WHERE
    *
    * Deletes all objects that are specified  by the whereClause.
    * This method allows to delete many objects at the same time, but does not delete the
    * Business Objects in the JVM cache itself.
    *
    * Related Business Objects (eg., entities) may be deleted automatically if the database
    * in use is Cascade Delete aware.
    */
    public int generalDelete(String whereClause) throws Exception {
       nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
       provider.getDBMapping();
       nl.quarara.jsql.sql.DBConnection dbc = provider.getConnection();

       try {
         // The where clause is translated against the persistence metadata. Rows deleted here stay
         // in the JVM cache.
         String delete =  "DELETE FROM "+ provider.getPrefix() + pmd.getTableName( provider) + " WHERE " + QueryTranslator.translateObjectQuery( whereClause , pmd,provider) ;
         return( dbc.executeUpdate( delete));
       } catch( SQLException e ) {
            nl.quarara.jeelog.Log.error( e.getMessage());
            throw e;
       } finally {
            provider.returnConnection(dbc);
       }
   }

    /*
     An example to get Journal
     data from the database with an general query. The user may choose
     from some different return types by calling the matching method:

             Collection retrieved  =      journalMgr.getCollection( query );
             ListIterator retrieved =     journalMgr.getListIterator( query );
             Document doc  =              journalMgr.getDocument( query ) ;
             DocumentFragment docfra =    journalMgr.getDocumentFragment( query );
             ArrayList docFrags =         journalMgr.getDocumentFragmentArrayList( query );
     */

  /**
   * @param query a general query
   * @return the first object found by the query
   */
    public Journal getFirstObject(Query query) throws Exception {
        if( query == null ) {
           query = QueryFactory.create();
        }
        // The caller's limit is saved and restored in finally, so the query object is left as it
        // was. This holds even when execute throws.
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try {
            // The short code tells the query which result shape to build: 0 for a single object,
            // and -1 to -5 in the methods below. Each cast must match the code passed.
            return (Journal) ( (QueryImplementation) query ).execute(this,  (short) 0 );
        } catch (Exception e) {
            throw e;
        } finally {
            query.setMaxObjects(prevMax);
        }
    }

  public Collection getCollection(Query query) throws Exception {
      if (query == null) {
         // With no query given, every row is requested with a limit of 1000 objects. The same
         // default is used by the other result-shape methods.
         query = QueryFactory.create( this,null,null,1000 );
      }
      QueryImplementation queryImpl = (QueryImplementation)query;
      return (Collection)queryImpl.execute(this, (short) -1);
  }

  public java.util.ListIterator getListIterator(Query query) throws Exception {
        if( query==null)
           query = QueryFactory.create(this,null,null,1000);
        QueryImplementation queryImpl =  (QueryImplementation) query;
        return (java.util.ListIterator) queryImpl.execute( this,  (short) -2  );
  }

  public org.w3c.dom.Document getDocument( Query query ) throws Exception{
      if (query==null)
         query = QueryFactory.create(this,null,null,1000);
      QueryImplementation queryImpl = (QueryImplementation) query;
      return  (org.w3c.dom.Document) queryImpl.execute(this, (short) -3 );
  }

  public org.w3c.dom.DocumentFragment getDocumentFragment( Query query ) throws Exception{
      if (query==null)
         query = QueryFactory.create(this,null,null,1000);
      QueryImplementation queryImpl = (QueryImplementation) query;
      return  (org.w3c.dom.DocumentFragment) queryImpl.execute(this, (short) -4 );

  }

  public ArrayList getDocumentFragmentArrayList( Query query ) throws Exception {
      if (query==null)
         query = QueryFactory.create(this,null,null,1000);
      QueryImplementation queryImpl = (QueryImplementation) query;
      return (ArrayList) queryImpl.execute(this, (short) -5 );
  }

  protected java.util.Collection getCollection(java.sql.ResultSet rs) throws Exception {
      ArrayListImpl impl = new ArrayListImpl();
      while( rs.next()) {
         impl.add(getBusinessObject(rs));
      }
      return (java.util.Collection) impl;
  }

  protected org.w3c.dom.Document getDocument(java.sql.ResultSet resultSet) throws Exception {
      // The document is created with no namespace and a root element named data, and rows are
      // added beneath it.
      org.w3c.dom.Document document = domImplementation.createDocument( "", "data", null);
      org.w3c.dom.Element root = document.getDocumentElement();
      collectResultElements( resultSet, root, getConnectionProvider());
      return document;
  }

  protected org.w3c.dom.DocumentFragment getDocumentFragment(java.sql.ResultSet resultSet) throws Exception {
      org.w3c.dom.Document document = domImplementation.createDocument( "", "data", null);
      org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
      collectResultElements( resultSet, documentFragment, getConnectionProvider());
      return documentFragment;
  }

  protected ArrayList getDocumentFragmentArrayList(java.sql.ResultSet resultSet) throws Exception {
      nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
      org.w3c.dom.Document document = domImplementation.createDocument("","data",null);
      ArrayListImpl impl = new ArrayListImpl();

      while ( resultSet.next() ) {
            org.w3c.dom.DocumentFragment documentFragment = document.createDocumentFragment();
            // Each row gets its own fragment with a single journal element, all owned by one
            // shared document.
            org.w3c.dom.Node rec = documentFragment.appendChild(document.createElement( "journal"));
            addBOFieldsToElement( resultSet, rec, provider);
            impl.add(documentFragment);
    }
    return (ArrayList)impl;
  }

  protected java.util.ListIterator getListIterator(java.sql.ResultSet rs) throws Exception {
      nl.quarara.jsql.impl.ListIteratorImpl impl = new nl.quarara.jsql.impl.ListIteratorImpl();
      while( rs.next()) {
         impl.add(getBusinessObject(rs));
      }
      // The iterator is filled by add, so its position is reset to the start before it is
      // returned.
      impl.pointer=0;
      return (java.util.ListIterator) impl;
  }

  protected Object getBusinessObject(java.sql.ResultSet rs) throws Exception {
      nl.quarara.jsql.Cache cache = nl.quarara.jsql.DBPersistenceManager.getCache();
      if( cache != null) {
        nl.quarara.jsql.sql.ConnectionProvider provider = getConnectionProvider();
        // The key is built from the row's own key columns in the same format as
        // getCachedObjectByPrimaryKey. A row already cached returns that instance, so callers
        // share one object per key.
        Object o = cache.get(new String("1166082708_" + dbd.getDBId()+ "|" +rs.getObject( pmd.getFieldName( "MatchSourceId",provider))+ "|" +rs.getObject( pmd.getFieldName( "Id",provider))));
        if (o != null) return o;

      }
      // A newly built object is passed through the persistence manager's cache, and the value it
      // returns is used.
      return nl.quarara.jsql.DBPersistenceManager.cache(createBusinessObject(rs));
  }

  private Object createBusinessObject(java.sql.ResultSet rs) throws Exception {
      return new nl.quarara.matching.db.impl.Journal_Impl(dbd, rs);
  }

  private void collectResultElements( java.sql.ResultSet rs, org.w3c.dom.Node root, nl.quarara.jsql.sql.ConnectionProvider provider ) throws Exception
  {
     org.w3c.dom.Document doc = root.getOwnerDocument();
     while (rs.next())
     {
      // One journal element is appended per row, in result set order, under the given root or
      // fragment.
      org.w3c.dom.Node rec = root.appendChild(doc.createElement( "journal"));
      addBOFieldsToElement( rs, rec, provider);
     }
  }

  public static void addBOFieldsToElement(java.sql.ResultSet rs, org.w3c.dom.Node rec, nl.quarara.jsql.sql.ConnectionProvider provider) throws Exception {
      provider.getDBMapping();
      org.w3c.dom.Document doc = rec.getOwnerDocument();
      Object o = null;
      String s = null;
      // A column is written only when it is non-null and not blank after trimming, so null or
      // blank values produce no element at all.
      if( ( ( o = rs.getObject( pmd.getFieldName( "MatchSourceId", provider)) ) != null)  && (( s = String.valueOf( o).trim()).length()>0) )
         rec.appendChild( doc.createElement("matchsourceid") ).appendChild( doc.createTextNode( s ) );
      if( ( ( o = rs.getObject( pmd.getFieldName( "Id", provider)) ) != null)  && (( s = String.valueOf( o).trim()).length()>0) )
         rec.appendChild( doc.createElement("id") ).appendChild( doc.createTextNode( s ) );
      if( ( ( o = rs.getObject( pmd.getFieldName( "BatchId", provider)) ) != null)  && (( s = String.valueOf( o).trim()).length()>0) )
         rec.appendChild( doc.createElement("batchid") ).appendChild( doc.createTextNode( s ) );
      if( ( ( o = rs.getObject( pmd.getFieldName( "BookYear", provider)) ) != null)  && (( s = String.valueOf( o).trim()).length()>0) )
         rec.appendChild( doc.createElement("bookyear") ).appendChild( doc.createTextNode( s ) );
      if( ( ( o = rs.getObject( pmd.getFieldName( "BookPeriod", provider)) ) != null)  && (( s = String.valueOf( o).trim()).length()>0) )
         rec.appendChild( doc.createElement("bookperiod") ).appendChild( doc.createTextNode( s ) );
      // Note is free text, so it goes into a CDATA section rather than a text node.
      if( ( ( s = rs.getString( pmd.getFieldName( "Note", provider)) ) != null)  && (( s = s.trim()).length()>0) )
         rec.appendChild( doc.createElement("note") ).appendChild( doc.createCDATASection(s) );
      if( ( ( o = rs.getObject( pmd.getFieldName( "State", provider)) ) != null)  && (( s = String.valueOf( o).trim()).length()>0) )
         rec.appendChild( doc.createElement("state") ).appendChild( doc.createTextNode( s ) );
  }

   /**
    * Returns the query that can execute this Entity
    */
   public nl.quarara.vegas.ExecutableQuery getExecutableQuery()
   {
      return nl.quarara.jsql.QueryFactory.create(this);
   }

   /**
    * Returns the names of the primary keys
    */
    static final String keys[] = { "matchSourceId", "id" };
   public String[] getKeyNames()
   {
      return keys;
   }

   /**
    * Gets all the attributes participating in this query.
    */

    static final nl.quarara.vegas.meta.AttributeMeta attributes[] = {
         new nl.quarara.vegas.meta.impl.FieldMetaImpl( "matchSourceId", "Label.match-source-id",  "Label.match-source-id-short", "Label.match-source-id-description", "number", int.class,  3, 0,"0","false",  "false",  "false",  "",  true, false,  null,  null ),
         new nl.quarara.vegas.meta.impl.FieldMetaImpl( "id", "Label.id",  "Label.id-short", "Label.id-description", "number", long.class,  15, 0,"-1","false",  "false",  "false",  "",  true, false,  null,  null ),
         new nl.quarara.vegas.meta.impl.FieldMetaImpl( "batchId", "Label.batch-id",  "Label.batch-id-short", "Label.batch-id-description", "number", long.class,  15, 0,"0","false",  "false",  "false",  "",  true, false,  null,  null ),
         new nl.quarara.vegas.meta.impl.FieldMetaImpl( "bookYear", "Label.book-year",  "Label.book-year-short", "Label.book-year-description", "number", int.class,  4, 0,"0","false",  "false",  "false",  "",  true, false,  null,  null ),
         new nl.quarara.vegas.meta.impl.FieldMetaImpl( "bookPeriod", "Label.book-period",  "Label.book-period-short", "Label.book-period-description", "number", int.class,  2, 0,"0","false",  "false",  "false",  "",  true, false,  null,  null ),
         new nl.quarara.vegas.meta.impl.FieldMetaImpl( "note", "Label.note",  "Label.note-short", "Label.note-description", "text", String.class,  30, 0, null,"false",  "false",  "false",  "mixed",  false, false,  null,  null ),
         new nl.quarara.vegas.meta.impl.FieldMetaImpl( "state", "Label.state",  "Label.state-short", "Label.state-description", "number", int.class,  1, 0,"0","false",  "false",  "false",  "",  true, false,  null,  null ),
   };
   public nl.quarara.vegas.meta.AttributeMeta[] getAttributes()
   {
      return attributes;
   }

   public Class getClassType()
   {
      return Journal.class;
   }

   /**
    * The id field serves as both the name and the description of a Journal.
    */
   public String getNameField()
   {
      return "id";
   }

   public String getDescriptionField()
   {
      return "id";
   }

   public String getTextKey()
   {
      return "Label.journal";
   }

   public String getTextKeyShort()
   {
      return "Label.journal-short";
   }

   public String getTextKeyDescription()
   {
      return "Label.journal-description";
   }

   public AttributeMeta getAttribute(String name)
   {
      // A null name, or a name not in attributes, yields null rather than an exception.
      if( attributes == null|| name == null )
        return null;
      for(int i=0; i < attributes.length; i++)
        if( name.equals( attributes[i].getName() ) )
          return attributes[i];
      return null;
    }
    
}
