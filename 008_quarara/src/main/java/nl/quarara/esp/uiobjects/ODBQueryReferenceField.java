/*
 * Provides a selectable reference field whose choices are objects read either through a
 * persistence manager or through a given ODBQuery, shown in a table with autocomplete. The manager
 * constructors end in init(Manager, ...), which sets the value and description columns and
 * installs an autocomplete source and a row counter. The query constructors end in init(ODBQuery),
 * which wraps the query and installs a LIKE-based autocomplete source. Two filters shape fetches,
 * counts and autocomplete lookups: a caller filter from setFilter, and an object filter from the
 * relation metadata whose '?key' markers getObjectFilter fills from the object passed to
 * setFilterObject. createTable builds the ODBTable from whichever source the field was made with,
 * and changing either filter sets the reload flag.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import nl.quarara.esp.util.AutocompleteDataSource;
import nl.quarara.esp.util.AutocompleteValueStream;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.ODBAutocompleteDataSource;
import nl.quarara.esp.util.ODBCounter;
import nl.quarara.esp.util.ODBCounterImpl;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.ObjectRelationMeta;
import nl.quarara.vegas.persistence.Manager;

/**
 * Reference field whose selectable values come from an ODB query or manager.
 * This field displays values in a table UI.
 * 
 */
public class ODBQueryReferenceField extends BaseSelectebleReferenceFields
{
  private static final long serialVersionUID = 7287700946548220583L;

  private static final boolean autocomplete = true;
  private Manager relationManager;
  private nl.quarara.esp.util.ObjectDataReader objectDataReader;
  /**
   * Source that table rows and the query-based autocomplete are fetched through; for manager-based
   * fields createTable replaces it with a wrapper over the manager's executable query.
   */
  private ODBQueryWrapper queryWrapper = null;  
  /**
   * Set only by the manager-based init, so only those tables get a counter.
   */
  private ODBCounter counter = null;
  private Object filterObject;
  /**
   * Filter taken from the relation metadata; getObjectFilter fills each '?key' in it from
   * filterObject, and while it holds a '?' the field stays hidden until a filter object is given.
   */
  private String rawObjectFilter;
  /**
   * Caller filter from setFilter, null when blank; fetches, counts and both autocomplete sources
   * put it in front as custumFilter AND ( ... ).
   */
  private String custumFilter;
  private boolean forceHidden;

  /**
   * Records an explicit hide so that a later setFilterObject does not show the field again.
   */
  public void setHidden(boolean hidden)
  {
    forceHidden = hidden;
    super.setHidden(hidden);    
  }

	public void setFilterObject(Object object)
	{
    // A non-null filter object shows the field unless it was hidden explicitly; a null one hides
    // it again when the object filter needs values from it.
    if(!forceHidden && object != null)
      super.setHidden(false);
    else if(object == null && rawObjectFilter != null && rawObjectFilter.indexOf('?') >= 0)
      super.setHidden(true);
    
    if(rawObjectFilter != null && rawObjectFilter.indexOf('?') >= 0)
    {
      // Reload only when the object actually changes, for example from null to an object or from
      // one object to an unequal one; without '?' markers the object filter does not depend on it.
      if(filterObject == null && object != null || filterObject != null && !filterObject.equals(object))
        reloadNeeded = true;
    }
    filterObject = object;
	}

  /** 
   * create field based on relation meta data
   * @param relation
   * @throws Exception
   */
  public ODBQueryReferenceField(ObjectRelationMeta relation) throws Exception
  {
    super(relation.getTextKey());
    Manager relationManager = relation.getRelationManager();
    rawObjectFilter = relation.getRelationFilter();
    // Length -1 leaves the table length untouched, since init applies only positive lengths.
    init(relationManager,relationManager.getNameField(),relationManager.getDescriptionField(),-1,null);
    // No filter object exists yet to fill the '?' markers, so the field starts hidden.
    if(rawObjectFilter != null && rawObjectFilter.indexOf('?') >= 0)
      super.setHidden(true);
  }
  /**
   * @param relationManager
   * @throws Exception
   */
  public ODBQueryReferenceField(Manager relationManager) throws Exception
  {
    this(relationManager,-1);
  }

  public ODBQueryReferenceField(Manager relationManager, int length) throws Exception
  {
    this(relationManager, length,null);
  }
  
  /**
   * @param relationManager
   * @param length
   * @param filter
   * @throws Exception
   */
  public ODBQueryReferenceField(Manager relationManager, int length, String filter) throws Exception
  {
    this(relationManager, relationManager.getNameField(),relationManager.getDescriptionField(),length,filter);
  }

  /**
   * @param relationManager
   * @param valueField
   * @param descriptionField
   * @throws Exception
   */
  public ODBQueryReferenceField(Manager relationManager, String valueField, String descriptionField) throws Exception
  {
    this(relationManager,valueField,descriptionField,-1,null);
  }

  public ODBQueryReferenceField(Manager relationManager, String valueField, String descriptionField, int length) throws Exception
  {
    this(relationManager,valueField,descriptionField,length,null);
  }

  /**
   * @param relationManager
   * @param valueField
   * @param descriptionField
   * @param length
   * @param filter
   * @throws Exception
   */
  public ODBQueryReferenceField(Manager relationManager, String valueField, String descriptionField, int length,String filter) throws Exception
  {
    super(relationManager.getTextKey());
    init(relationManager,valueField, descriptionField,length,filter);
  }

  private void init(Manager relationManager, String valueField, String descriptionField, int length,String filter) throws Exception
  {
    this.relationManager = relationManager;
    selectableObjectTextKey = relationManager.getTextKey();
    this.valueField = valueField;
    // A missing description column falls back to the value column, so the table and search columns
    // still get a second entry, which getArray then drops as a duplicate.
    this.descriptionField = descriptionField == null ? valueField : descriptionField;
    collectionMemberType = this.relationManager.getClassType();

    if(length >0)
    {
      setLength(length);
    }
    addUIObject(new DispWindowAction(this));
    setAutocomplete(new ODBAutocompleteDataSource( relationManager.getClassType(),valueField, descriptionField)
    {
      private static final long serialVersionUID = 1L;

      // Builds objectFilter AND custumFilter AND ( prefilter ); with object filter "OWNER = 5",
      // custom "ACTIVE=1" and prefilter "NAME LIKE 'A%'" this yields "OWNER = 5 AND ACTIVE=1 AND (
      // NAME LIKE 'A%' ) ".
      public String getPrefilter() throws Exception
      {
        String prefilter = super.getPrefilter();
        if(custumFilter != null && custumFilter.trim().length() != 0)
          if(prefilter !=  null && prefilter.trim().length() != 0)
            prefilter = custumFilter+" AND ( "+prefilter+" ) ";
          else          
            prefilter = custumFilter;
        String filter = getObjectFilter();
        if(filter != null)
          if(prefilter != null && prefilter.trim().length() != 0)
            prefilter = filter+" AND "+prefilter;
          else
            prefilter = filter;
        return prefilter;
      }
      
      public String getValueColumnName()
      {
        String column = ODBQueryReferenceField.this.valueField;
        return column != null && column.trim().length() != 0 ? column : super.getValueColumnName();
      }
          
      public String[] getDescriptionColumnNames()
      {
        String column = ODBQueryReferenceField.this.descriptionField;
        return column != null && column.trim().length() != 0 ? new String[]{column} : super.getDescriptionColumnNames();
      }

      // Applies the field's upper-case rule to typed text before the value column is matched.
      public String getValueText(String typed)
      {
        return ODBQueryReferenceField.this.getValueText(typed);
      }
    });
    // Counts through the same custom and object filters as the fetched rows, so the reported total
    // matches what the table can show.
    counter = new ODBCounterImpl(relationManager)
    {
      private static final long serialVersionUID = 1L;

      public long count(String filter, Map parameters) throws Exception
      {
        if(custumFilter != null && custumFilter.trim().length()>0)
          if(filter == null || filter.trim().length() == 0)
            filter = custumFilter;
          else
            filter = custumFilter+" AND ( "+filter+" ) ";
        String objectFilter = ODBQueryReferenceField.this.getObjectFilter();
        if(objectFilter != null)
          if(filter != null && filter.trim().length() != 0)
            filter = objectFilter+" AND "+filter;
          else
            filter = objectFilter;
        return super.count(filter, parameters);
      }
    };
  }

  /**
   * creates new reference field based on the given query
   * @param label
   * @param reader
   */
  public ODBQueryReferenceField(String label,ODBQuery reader)
  {
    super(label);
    init(reader);
  }

  /**
   * creates new reference field based on the given query,
   * @param label
   * @param type
   * @param reader
   */
  public ODBQueryReferenceField(String label, String type,ODBQuery reader)
  {
    super(label,type);
    init(reader);
  }

  /**
   * creates new reference field based on the given query,
   * @param label
   * @param type
   * @param reader
   * @param collectionMemberType the type of collection values; if none is provided it 
   * is derived from the first object returned by the query
   */
  public ODBQueryReferenceField(String label,String type, ODBQuery reader, Class collectionMemberType)
  {
    super(label,type);
    this.collectionMemberType = collectionMemberType;
    init(reader);
  }

  /**
   * Shared set-up for the query constructors: the wrapper adds both filters on each fetch, and the
   * member type is taken from the data when no constructor supplied it.
   */
  private void init(ODBQuery qry)
  {
    addUIObject(new DispWindowAction(this));
    queryWrapper = new ODBQueryWrapper(qry);

    if(collectionMemberType == null)
    {
      // derive collection member type from the first fetched object
      try
      {
        // Only one object is fetched; if the query fails or returns nothing, collectionMemberType
        // stays null.
        Collection firstObjects = qry.fetchData(null, null, null, 1);
        if(firstObjects.size() > 0)
          collectionMemberType = firstObjects.toArray()[0].getClass();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }

    setAutocomplete(new AutocompleteDataSource()
    {
      public void fill(AutocompleteValueStream autocompleteValueStream, String currentFieldValue) throws Exception
      {
       // Without both column names no LIKE condition can be built, so no suggestions are offered.
       if(valueField == null || descriptionField == null)
         return;
       // a double quote typed is doubled, so it stays text within the quoted value
       if(currentFieldValue != null)
         currentFieldValue = currentFieldValue.replace("\"", "\"\"");
        // The value column is matched with the text after getValueText, the description column
        // with the text as typed; for "ab" in an upper-case field this gives VALUE LIKE "%AB%" ||
        // DESC LIKE "%ab%".
        String prefilter = valueField+" LIKE \"%"+getValueText(currentFieldValue)+"%\" || "+descriptionField+" LIKE \"%"+currentFieldValue+"%\"";
        if(custumFilter != null && custumFilter.trim().length() != 0)
          if(prefilter !=  null && prefilter.trim().length() != 0)
            prefilter = custumFilter+" AND ( "+prefilter+" ) ";
          else          
            prefilter = custumFilter;

        String filter = getObjectFilter();
        if(filter != null)
          if(prefilter != null && prefilter.trim().length() != 0)
            prefilter = filter+" AND "+prefilter;
          else
            prefilter = filter;

        // One row more than can be shown is requested: with 21 or more matches nothing is added,
        // so suggestions appear only for 20 matches or fewer.
        Collection result = queryWrapper.fetchData(prefilter,null,null,21);
        if(result.size() < 21)
          autocompleteValueStream.add(result,valueField, new String[]{descriptionField});
      }
    });
  }

  /**
   * The typed text as the value column holds it: in upper case for an upper case field; the
   * description is searched with the text as typed.
   */
  private String getValueText(String typed)
  {
    return TYPE_UPPER.equals(getType()) ? typed.toUpperCase() : typed;
  }

  /**
   * creates new reference field based on the given query,
   * @param label
   * @param type
   * @param name
   * @param reader
   */
  public ODBQueryReferenceField(String label, String type, String name,ODBQuery reader)
  {
    super(label, type, name);
    init(reader);
  }

  /**
   * creates new reference field based on the given query,
   * @param label
   * @param type
   * @param name
   * @param value
   * @param length 
   * @param reader
   */
  public ODBQueryReferenceField(String label, String type, String name, String value,int length,ODBQuery reader)
  {
    super(label, type, name, value,length);
    init(reader);
  }

  /**
   * Creates the field based on the given query without a label.
   * 
   */
  public ODBQueryReferenceField(ODBQuery qry)
  {
    init(qry);
  }
  
  public void setFilter(String filter)
  {
    // Blank input is turned into null so that "" and null count as the same filter and cause no
    // reload.
    filter = filter == null || filter.trim().length() == 0 ? null : filter ;    
    if(custumFilter != null && !custumFilter.equals(filter) || custumFilter == null && filter != null)
    {
      // Dropping the table makes the next createTable build it again with the new filter.
      commonTable = null;
      setReloadNeeded(true);
    }
    custumFilter = filter;
  }
  
  protected CommonTable createTable() throws Exception
  {
    if(relationManager != null)
    {
      // The reader is created only if setObjectDataReader has not supplied one.
      if(objectDataReader == null)
        objectDataReader = CommonObjectDataReader.getInstance(relationManager.getClassType());
      queryWrapper = new ODBQueryWrapper(relationManager.getExecutableQuery());
      commonTable = new ODBTable(objectDataReader, queryWrapper, relationManager.getKeyNames(), tableLength);
      commonTable.setVegasObjectMetaData(relationManager);      
      // Key names set beforehand are kept; only when none are set do the manager's key names
      // apply.
      if(tableKeys == null)
        tableKeys = relationManager.getKeyNames();
      // A key is dropped when its first occurrence at the filter start or after whitespace is
      // followed by a plain '='; for "ORDER_ID = ?id" and keys [ORDER_ID, LINE] only LINE stays. A
      // key found with nothing but whitespace after it is dropped as well.
      if(rawObjectFilter != null && rawObjectFilter.trim().length() > 0)
      {
        // keys fixed by an '=' condition in the object filter are left out of the table keys
        ArrayList keys = new ArrayList();
        for(int i = 0;i < tableKeys.length;i++)
        {
          int index = rawObjectFilter.indexOf(tableKeys[i]);
          while(index > 0 && index+1 < rawObjectFilter.length() && !Character.isWhitespace(rawObjectFilter.charAt(index-1)))
          {
            index = rawObjectFilter.indexOf(tableKeys[i],index+1);
          }                    
          if(index < 0)            
            keys.add(tableKeys[i]);
          else
          {
            int position = index+tableKeys[i].length();
            while(position < rawObjectFilter.length())
            {
              if(!Character.isWhitespace(rawObjectFilter.charAt(position)))
              {
                // "=<" and "=>", or an '=' as the last character, do not count as equality, so
                // such keys stay.
                if(rawObjectFilter.charAt(position) != '=' || (position+1 >= rawObjectFilter.length() || rawObjectFilter.charAt(position+1) == '<' ||  rawObjectFilter.charAt(position+1) == '>'))
                  keys.add(tableKeys[i]);
                break;
              }
              position++;
            }
          }
        }
        tableKeys = (String[])keys.toArray(new String[keys.size()]);
      }
      // Defaults put the remaining keys first in table columns and the value and description first
      // in search fields; getArray removes repeats.
      if(tableFields == null)
        tableFields = getArray(tableKeys, new String[]{valueField,descriptionField});

      if(searchFields == null)
        searchFields = getArray(new String[]{valueField,descriptionField},tableKeys);
    }
    else
    {
      // Query-based fields have no manager, so rows are read with the supplied reader or else by
      // the member type.
      if(objectDataReader == null)
        commonTable = new ODBTable(collectionMemberType,queryWrapper, tableKeys,tableLength);
      else 
        commonTable = new ODBTable(objectDataReader, queryWrapper, tableKeys,tableLength);
    }
    // No counter exists for query-based fields, so their table is left without one.
    if(counter != null)
      ((ODBTable)commonTable).setCounter(counter);
    return commonTable;
  }
  
  /**
   * Keeps the first occurrence of each name in order; [ID, NAME] and [NAME, DESC] give [ID, NAME,
   * DESC].
   */
  private String[] getArray(String[] a1, String[] a2)
  {
    // concatenate and eliminate duplicates
    ArrayList list = new ArrayList(a1.length+a2.length);
    for(int i = 0;i < a1.length;i++)
    {
      list.add(a1[i]);
    }
    for(int i = 0;i < a2.length;i++)
      list.add(a2[i]);
    for(int i = 0;i < list.size();i++)
    {
      for(int j = 0;j < i;j++)
      {
        if(((String)list.get(i)).equals((String)list.get(j)))
        {
          // The index steps back so the element that moved into this slot is checked too.
          list.remove(i--);
          break;
        }
      }
    }
    return (String[])list.toArray(new String[list.size()]);
  }
  
   /**
    * Adds the custom and object filters to each fetch before passing it to the wrapped query, so
    * the table and the query-based autocomplete see the same restrictions.
    */
   private class ODBQueryWrapper implements ODBQuery
  {
    private static final long serialVersionUID = 8681198337790920198L;
    
    private ODBQuery q;

    /**
     * 
     * @param query
     */
    public ODBQueryWrapper(ExecutableQuery query)
    {
      q = new ODBQueryImpl(query);
    }

    /**
     * 
     * @param odbQuery
     */
    public ODBQueryWrapper(ODBQuery odbQuery)
    {
      q = odbQuery;
    }

    public Collection fetchData(String prefilter, String order, Map parameters, int maxObjects) throws Exception
    {
      if(custumFilter != null && custumFilter.trim().length() != 0)
        if(prefilter !=  null && prefilter.trim().length() != 0)
          prefilter = custumFilter+" AND ( "+prefilter+" ) ";
        else          
          prefilter = custumFilter;

      String filter = getObjectFilter();
      if(filter != null)
        if(prefilter != null && prefilter.trim().length() != 0)
          prefilter = filter+" AND "+prefilter;
        else
          prefilter = filter;

      return q.fetchData(prefilter, order, parameters, maxObjects);
    }
  }
  
  /**
   * A filter object must be set whenever the raw filter holds a '?', because its class supplies
   * the reader for the keys.
   */
  private String getObjectFilter() throws Exception
  {
    if(rawObjectFilter == null || rawObjectFilter.length() == 0)
      return null;
    String filter = rawObjectFilter;
    nl.quarara.esp.util.ObjectDataReader reader = null;
    // the search goes on after each inserted value, so a '?' in a value is no key
    int from = 0;
    while(filter.indexOf('?', from) >= 0)
    {
      if(reader == null)
        reader = CommonObjectDataReader.getInstance(filterObject.getClass());
      int start = filter.indexOf('?', from)+1;
      if(start >= filter.length())
        break; // trailing '?' without a key
      int end = start+1;
      // A key runs from the character after '?' up to a space, '&', '|' or the end, and is at
      // least one character long.
      while(end < filter.length() && filter.charAt(end) != ' ' && filter.charAt(end) != '&' && filter.charAt(end) != '|' )
        end++;
      String key = filter.substring(start, end);
      Object value = reader.getValue(filterObject, key);
      String sValue = String.valueOf(value);
      // Numbers go in bare; any other value is quoted with inner single quotes doubled, so "OWNER
      // = ?id AND NAME = ?name" with 5 and O'Neil becomes "OWNER = 5 AND NAME = 'O''Neil'".
      if(!(value instanceof Number))
        sValue = "'"+sValue.replace("'", "''")+"'";
      filter = filter.substring(0, start-1)+sValue+filter.substring(end);
      // The search resumes just after the inserted value, so a '?' inside that value is not read
      // as a key.
      from = start-1+sValue.length();
    }
    return filter;
  }

  /**
   * Returns the relation manager, or null when the field is based on a query
   */
  public Manager getRelationManager()
  {
    return relationManager;
  }

  /**
   * Sets the reader used to read values from the table objects
   * @param objectDataReader
   */
  public void setObjectDataReader(nl.quarara.esp.util.ObjectDataReader objectDataReader)
  {
    // Takes effect only for tables created after this call, since createTable reads the field when
    // it builds the table.
    this.objectDataReader = objectDataReader;
  }
}
