/*
 * Declares the Mapping business object, one line of a mapping definition, keyed by action,
 * mapping, level and field id (the four MappingPK values). Beyond its twenty-one values, it
 * reaches related rows through getConditionCollection and getLevelBreakCollection, each taking a
 * Query. Values leave as a MappingDataBean through getDataBean and come back through update.
 */
package nl.quarara.emap.db;

import java.util.Collection;

import nl.quarara.jsql.BusinessObject;
import nl.quarara.jsql.Query;

/**
 * A line of a mapping definition: a record, level or field of the file and the application field it maps to.
 */
public interface Mapping extends BusinessObject
{
    /**
     * Each constant equals the name of the matching MappingDataBean field, case included.
     */
    public static final String ACTION_ID = "actionId";
    public static final String MAPPING_ID = "mappingId";
    public static final String LEVEL_ID = "levelId";
    public static final String FIELD_ID = "fieldId";
    public static final String FIELD = "field";
    public static final String FIELD_TYPE = "fieldType";
    public static final String FIXED_VALUE = "fixedValue";
    public static final String FORMAT = "format";
    public static final String FORMAT_ORIGINAL = "formatOriginal";
    /**
     * The string starts with a lower-case x, matching the bean field xMLPath, so it differs in its
     * first letter from the XMLPath in getXMLPath and setXMLPath.
     */
    public static final String X_ML_PATH = "xMLPath";
    public static final String COLUMN_HEAD = "columnHead";
    public static final String CONVERSION = "conversion";
    public static final String TRANSLATE_TABLE_ID = "translateTableId";
    public static final String ODD_FIELD = "oddField";
    public static final String SKIP_ZERO_BLANK_FIELD = "skipZeroBlankField";
    public static final String WRAP_FIELD = "wrapField";
    /**
     * Ends in upper-case ID, unlike the other id constants, which end in Id; it must keep that
     * case to match the bean field fieldReferenceID.
     */
    public static final String FIELD_REFERENCE_ID = "fieldReferenceID";
    public static final String REFERENCE_CSV_COLUMN_ID = "referenceCSVColumnId";
    public static final String KEY_RETRIEVE_ACCOUNT = "keyRetrieveAccount";
    public static final String FIELD_MASTER_FILE = "fieldMasterFile";
    public static final String SELECTED = "selected";

  public long getActionId() throws Exception;
  public long getMappingId() throws Exception;
  public long getLevelId() throws Exception;
  public long getFieldId() throws Exception;
  public String getField() throws Exception;
  public String getFieldType() throws Exception;
  public String getFixedValue() throws Exception;
  public String getFormat() throws Exception;
  public String getFormatOriginal() throws Exception;
  public String getXMLPath() throws Exception;
  public String getColumnHead() throws Exception;
  public String getConversion() throws Exception;
  /**
   * The translate table, field reference and CSV column ids are plain longs, so no null can mark
   * an absent value; the data bean starts them at 0.
   */
  public long getTranslateTableId() throws Exception;
  /**
   * Boolean getters use the get prefix rather than is, the same as in MappingDataBean.
   */
  public boolean getOddField() throws Exception;
  public boolean getSkipZeroBlankField() throws Exception;
  public String getWrapField() throws Exception;
  public long getFieldReferenceID() throws Exception;
  public long getReferenceCSVColumnId() throws Exception;
  public boolean getKeyRetrieveAccount() throws Exception;
  public String getFieldMasterFile() throws Exception;
  public boolean getSelected() throws Exception;
  public void setActionId(long newValue) throws Exception;
  public void setMappingId(long newValue) throws Exception;
  public void setLevelId(long newValue) throws Exception;
  public void setFieldId(long newValue) throws Exception;
  public void setField(String newValue) throws Exception;
  public void setFieldType(String newValue) throws Exception;
  public void setFixedValue(String newValue) throws Exception;
  public void setFormat(String newValue) throws Exception;
  public void setFormatOriginal(String newValue) throws Exception;
  public void setXMLPath(String newValue) throws Exception;
  public void setColumnHead(String newValue) throws Exception;
  public void setConversion(String newValue) throws Exception;
  public void setTranslateTableId(long newValue) throws Exception;
  public void setOddField(boolean newValue) throws Exception;
  public void setSkipZeroBlankField(boolean newValue) throws Exception;
  public void setWrapField(String newValue) throws Exception;
  public void setFieldReferenceID(long newValue) throws Exception;
  public void setReferenceCSVColumnId(long newValue) throws Exception;
  public void setKeyRetrieveAccount(boolean newValue) throws Exception;
  public void setFieldMasterFile(String newValue) throws Exception;
  public void setSelected(boolean newValue) throws Exception;
  /**
   * No column constant or bean field matches getDummy.
   */
  public String getDummy() throws Exception;
  /**
   * Both collection getters take a Query and return raw Collections, so callers cast the elements.
   */
  public Collection getConditionCollection(Query query) throws Exception;
  public Collection getLevelBreakCollection(Query query) throws Exception;
  public MappingDataBean getDataBean() throws Exception;
  public MappingDataBean getMappingDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(MappingDataBean dataBean) throws Exception;
}
