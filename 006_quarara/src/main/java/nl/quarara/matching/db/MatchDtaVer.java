/*
 * Declares the view of one MatchDtaVer row, which extends BusinessObject, with String constants
 * naming its seven properties and a getter for each. Only aB and value can be set through this
 * interface. All properties can be read as a MatchDtaVerDataBean and written back through update,
 * and delete acts on the row it is called on.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface MatchDtaVer extends BusinessObject {
  /**
   * Each constant's text matches its getter's property name and the field in MatchDtaVerDataBean,
   * so the two must be renamed together.
   */
  public static final String MATCH_SOURCE_ID = "matchSourceId";
  public static final String APPLICATION_ID  = "applicationId";
  public static final String SOURCE_ID       = "sourceId";
  public static final String AB              = "aB";
  public static final String LEGACY_KEY      = "legacyKey";
  public static final String SOURCE_FIELD_ID = "sourceFieldId";
  public static final String VALUE           = "value";

                  public int      getMatchSourceId() throws Exception;
                  public String   getApplicationId() throws Exception;
                  public String   getSourceId() throws Exception;
                  public String   getAB() throws Exception;
                  public String   getLegacyKey() throws Exception;
                  public String   getSourceFieldId() throws Exception;
                  public String   getValue() throws Exception;
                  /**
                   * aB is settable here, even though MatchDtaVerManager.create also takes it
                   * beside matchSourceId, applicationId, sourceId and legacyKey.
                   */
                  public void     setAB(String aB) throws Exception;
                  public void     setValue(String value) throws Exception;
  public MatchDtaVerDataBean getDataBean() throws Exception;  
  public MatchDtaVerDataBean getMatchDtaVerDataBean() throws Exception;  
  public void delete() throws Exception;
  public void update(MatchDtaVerDataBean dataBean) throws Exception;
}
