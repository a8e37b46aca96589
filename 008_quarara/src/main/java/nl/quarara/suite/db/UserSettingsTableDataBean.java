/*
 * Holds the twelve columns of a UserSettingsTable row as plain fields. Its getters and setters
 * match the interface's but lack its throws clauses, so the bean can be filled and read away from
 * the database. It is the type passed to UserSettingsTableManager.create and
 * UserSettingsTable.update.
 */
package nl.quarara.suite.db;

import java.io.Serializable;

/**
 * Serializable copy of a UserSettingsTable row. The user, value and user type default to empty;
 * context, function, type, the keys and the extra information may be null.
 */
public class UserSettingsTableDataBean implements Serializable
{
  /**
   * The fields are protected, so a subclass can read and write them directly and bypass the
   * setters.
   */
  protected String userType = "";
  protected String user = "";
  protected String context;
  protected String function;
  protected String type;
  protected String key1;
  protected String key2;
  protected String key3;
  protected String value = "";
  /**
   * The primitive fields start at 0 and false, so a new bean stands for part 0 of a value with
   * userEdit off.
   */
  protected int sequenceNumber;
  protected boolean userEdit;
  protected String extraInfo;

  private static final long serialVersionUID = 1L;

  public UserSettingsTableDataBean()
  {
  }

  public String getUserType()
  {
    return userType;
  }
  public String getUser()
  {
    return user;
  }
  public String getContext()
  {
    return context;
  }
  public String getFunction()
  {
    return function;
  }
  public String getType()
  {
    return type;
  }
  public String getKey1()
  {
    return key1;
  }
  public String getKey2()
  {
    return key2;
  }
  public String getKey3()
  {
    return key3;
  }
  public String getValue()
  {
    return value;
  }
  public int getSequenceNumber()
  {
    return sequenceNumber;
  }
  public boolean getUserEdit()
  {
    return userEdit;
  }
  public String getExtraInfo()
  {
    return extraInfo;
  }
  /**
   * No setter checks or converts its argument; passing null here, or to setUser or setValue,
   * replaces the empty default with null.
   */
  public void setUserType(String _userType)
  {
    userType = _userType;
  }
  public void setUser(String _user)
  {
    user = _user;
  }
  public void setContext(String _context)
  {
    context = _context;
  }
  public void setFunction(String _function)
  {
    function = _function;
  }
  public void setType(String _type)
  {
    type = _type;
  }
  public void setKey1(String _key1)
  {
    key1 = _key1;
  }
  public void setKey2(String _key2)
  {
    key2 = _key2;
  }
  public void setKey3(String _key3)
  {
    key3 = _key3;
  }
  public void setValue(String _value)
  {
    value = _value;
  }
  public void setSequenceNumber(int _sequenceNumber)
  {
    sequenceNumber = _sequenceNumber;
  }
  public void setUserEdit(boolean _userEdit)
  {
    userEdit = _userEdit;
  }
  public void setExtraInfo(String _extraInfo)
  {
    extraInfo = _extraInfo;
  }
 }
