/*
 * Declares a persistent row as bean-style accessors for twelve columns, plus delete and a bulk
 * update from a UserSettingsTableDataBean. Every method declares throws Exception, so callers must
 * handle failure even for a plain getter, unlike with the data bean. Rows are made with
 * UserSettingsTableManager.create and found through its queries.
 */
package nl.quarara.suite.db;

import nl.quarara.jsql.BusinessObject;

/**
 * A row of the user settings table (JSQLUSRST): one part of a setting. A value longer than a row
 * holds is stored in parts with sequence numbers 0, 1, ...
 */
public interface UserSettingsTable extends BusinessObject
{
    /**
     * These are the property names, each matching an accessor pair below (USER_TYPE to
     * getUserType, for example). They are for query filters and orders, such as the filter
     * UserSettingsQuery passes to QueryFactory, so names need not be spelled by hand.
     */
    public static final String USER_TYPE = "userType";
    public static final String USER = "user";
    public static final String CONTEXT = "context";
    public static final String FUNCTION = "function";
    public static final String TYPE = "type";
    public static final String KEY1 = "key1";
    public static final String KEY2 = "key2";
    public static final String KEY3 = "key3";
    public static final String VALUE = "value";
    public static final String SEQUENCE_NUMBER = "sequenceNumber";
    public static final String USER_EDIT = "userEdit";
    public static final String EXTRA_INFO = "extraInfo";

  public String getUserType() throws Exception;
  public String getUser() throws Exception;
  public String getContext() throws Exception;
  public String getFunction() throws Exception;
  public String getType() throws Exception;
  public String getKey1() throws Exception;
  public String getKey2() throws Exception;
  public String getKey3() throws Exception;
  public String getValue() throws Exception;
  /**
   * Gives this row's position among the parts of one setting; the first part is 0.
   */
  public int getSequenceNumber() throws Exception;
  public boolean getUserEdit() throws Exception;
  public String getExtraInfo() throws Exception;
  public void setUserType(String newValue) throws Exception;
  public void setUser(String newValue) throws Exception;
  public void setContext(String newValue) throws Exception;
  public void setFunction(String newValue) throws Exception;
  public void setType(String newValue) throws Exception;
  public void setKey1(String newValue) throws Exception;
  public void setKey2(String newValue) throws Exception;
  public void setKey3(String newValue) throws Exception;
  public void setValue(String newValue) throws Exception;
  public void setSequenceNumber(int newValue) throws Exception;
  public void setUserEdit(boolean newValue) throws Exception;
  public void setExtraInfo(String newValue) throws Exception;
  /**
   * Both of these methods return the row's columns as a UserSettingsTableDataBean.
   */
  public UserSettingsTableDataBean getDataBean() throws Exception;
  public UserSettingsTableDataBean getUserSettingsTableDataBean() throws Exception;
  public void delete() throws Exception;
  /**
   * Takes a whole UserSettingsTableDataBean, the same type the manager's create takes, rather than
   * one column at a time as the setters do.
   */
  public void update(UserSettingsTableDataBean dataBean) throws Exception;
}
