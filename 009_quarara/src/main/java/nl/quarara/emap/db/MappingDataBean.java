/*
 * Holds the twenty-one Mapping values in plain fields, so a mapping line can be serialized and
 * moved without a database. Each getter and setter reads or writes its field directly, with no
 * checks. The four ids that MappingPK also holds come first, followed by the descriptive and
 * option values.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a Mapping row.
 */
public class MappingDataBean implements Serializable
{
  /**
   * These four ids are the same values MappingPK holds and MappingManager.create takes.
   */
  protected long actionId = 0;
  protected long mappingId = 0;
  protected long levelId = 0;
  protected long fieldId = 0;
  /**
   * Strings default to the empty string, so reading a freshly built bean never yields null.
   */
  protected String field = "";
  protected String fieldType = "";
  protected String fixedValue = "";
  protected String format = "";
  protected String formatOriginal = "";
  /**
   * The field name keeps a lower-case x; getXMLPath and setXMLPath read and write it.
   */
  protected String xMLPath = "";
  protected String columnHead = "";
  protected String conversion = "";
  /**
   * Defaults to 0, like every other long in this bean.
   */
  protected long translateTableId = 0;
  /**
   * All four flags default to false.
   */
  protected boolean oddField = false;
  protected boolean skipZeroBlankField = false;
  protected String wrapField = "";
  /**
   * The upper-case ID in this name is the spelling that Mapping.FIELD_REFERENCE_ID repeats.
   */
  protected long fieldReferenceID = 0;
  protected long referenceCSVColumnId = 0;
  protected boolean keyRetrieveAccount = false;
  protected String fieldMasterFile = "";
  protected boolean selected = false;

  /**
   * Fixed at 1, so a stream written before the field list changed still loads. A String field
   * absent from that stream comes back as null, not the empty string, because a Serializable class
   * does not run its field initializers during deserialization.
   */
  private static final long serialVersionUID = 1L;

  public MappingDataBean()
  {
  }
  
  public long getActionId()
  {
    return actionId;
  }
  public long getMappingId()
  {
    return mappingId;
  }
  public long getLevelId()
  {
    return levelId;
  }
  public long getFieldId()
  {
    return fieldId;
  }
  public String getField()
  {
    return field;
  }
  public String getFieldType()
  {
    return fieldType;
  }
  public String getFixedValue()
  {
    return fixedValue;
  }
  public String getFormat()
  {
    return format;
  }
  public String getFormatOriginal()
  {
    return formatOriginal;
  }
  public String getXMLPath()
  {
    return xMLPath;
  }
  public String getColumnHead()
  {
    return columnHead;
  }
  public String getConversion()
  {
    return conversion;
  }
  public long getTranslateTableId()
  {
    return translateTableId;
  }
  public boolean getOddField()
  {
    return oddField;
  }
  public boolean getSkipZeroBlankField()
  {
    return skipZeroBlankField;
  }
  public String getWrapField()
  {
    return wrapField;
  }
  public long getFieldReferenceID()
  {
    return fieldReferenceID;
  }
  public long getReferenceCSVColumnId()
  {
    return referenceCSVColumnId;
  }
  public boolean getKeyRetrieveAccount()
  {
    return keyRetrieveAccount;
  }
  public String getFieldMasterFile()
  {
    return fieldMasterFile;
  }
  public boolean getSelected()
  {
    return selected;
  }
  /**
   * Setters accept any value, null included, and replace the field outright.
   */
  public void setActionId(long _actionId)
  {
    actionId = _actionId;
  }
  public void setMappingId(long _mappingId)
  {
    mappingId = _mappingId;
  }
  public void setLevelId(long _levelId)
  {
    levelId = _levelId;
  }
  public void setFieldId(long _fieldId)
  {
    fieldId = _fieldId;
  }
  public void setField(String _field)
  {
    field = _field;
  }
  public void setFieldType(String _fieldType)
  {
    fieldType = _fieldType;
  }
  public void setFixedValue(String _fixedValue)
  {
    fixedValue = _fixedValue;
  }
  public void setFormat(String _format)
  {
    format = _format;
  }
  public void setFormatOriginal(String _formatOriginal)
  {
    formatOriginal = _formatOriginal;
  }
  public void setXMLPath(String _xMLPath)
  {
    xMLPath = _xMLPath;
  }
  public void setColumnHead(String _columnHead)
  {
    columnHead = _columnHead;
  }
  public void setConversion(String _conversion)
  {
    conversion = _conversion;
  }
  public void setTranslateTableId(long _translateTableId)
  {
    translateTableId = _translateTableId;
  }
  public void setOddField(boolean _oddField)
  {
    oddField = _oddField;
  }
  public void setSkipZeroBlankField(boolean _skipZeroBlankField)
  {
    skipZeroBlankField = _skipZeroBlankField;
  }
  public void setWrapField(String _wrapField)
  {
    wrapField = _wrapField;
  }
  public void setFieldReferenceID(long _fieldReferenceID)
  {
    fieldReferenceID = _fieldReferenceID;
  }
  public void setReferenceCSVColumnId(long _referenceCSVColumnId)
  {
    referenceCSVColumnId = _referenceCSVColumnId;
  }
  public void setKeyRetrieveAccount(boolean _keyRetrieveAccount)
  {
    keyRetrieveAccount = _keyRetrieveAccount;
  }
  public void setFieldMasterFile(String _fieldMasterFile)
  {
    fieldMasterFile = _fieldMasterFile;
  }
  public void setSelected(boolean _selected)
  {
    selected = _selected;
  }
 }
