/*
 * Interface for one setting row. The row is identified by four fields: match source id,
 * application id, source id and key field. These are the same four fields that
 * ApplicationSettingPK carries. Only value has a setter, so a row's identity can only be set when
 * it is created.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface ApplicationSetting extends BusinessObject
{
    public static final String MATCH_SOURCE_ID = "matchSourceId";
    public static final String APPLICATION_ID = "applicationId";
    public static final String SOURCE_ID = "sourceId";
    public static final String KEY_FIELD = "keyField";
    public static final String VALUE = "value";
    
    /**
     * Unlike the property-name constants above, none of these KEY_* strings matches a getter of
     * this interface.
     */
    public static final String KEY_XML_IN = "XML_IN";
    public static final String KEY_XML_OUT = "XML_OUT";
    public static final String KEY_XML_JRN = "XML_JRN";
    public static final String KEY_XML_JRN_CONDENSED = "XML_JRN_CD";
    public static final String KEY_RPT_FLR = "RPT_FLR";
    public static final String KEY_EXT_JOB = "EXT_JOB";
    public static final String KEY_SEL_ALL = "SEL_ALL";
  
  public int getMatchSourceId() throws Exception;
  public String getApplicationId() throws Exception;
  public String getSourceId() throws Exception;
  public String getKeyField() throws Exception;
  public String getValue() throws Exception;
  public void setValue(String newValue) throws Exception;
  public ApplicationSettingDataBean getDataBean() throws Exception;
  public ApplicationSettingDataBean getApplicationSettingDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(ApplicationSettingDataBean dataBean) throws Exception;
}
