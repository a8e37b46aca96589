/*
 * Holds every column of one User row as a plain field with a getter and setter, for copying,
 * serializing and passing to UserManager.create or add. Strings start empty, bedragAccTm at 0 and
 * role at 2, so a new bean never returns null unless a setter stored one.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Serializable copy of a User row.
 */
public class UserDataBean implements Serializable
{
  /**
   * This is the primary key for UserManager lookups; unlike the User interface, this bean lets the
   * id be set, so a bean can be built for any id.
   */
  protected String userId = "";
  protected String name = "";
  /**
   * Defaults to 2, not 0, so a bean whose role is never set reaches create or update with role 2.
   */
  protected int role = 2;
  protected String budgetHolder = "";
  protected String department = "";
  protected String emailAddress = "";
  protected String emailAddressCc = "";
  protected String emailAddressBcc = "";
  protected String operationArea = "";
  protected String administration = "";
  protected String bookyear = "";
  protected String dimension1 = "";
  protected String dimension2 = "";
  protected String dimension3 = "";
  protected String dimension4 = "";
  protected String dimension5 = "";
  /**
   * The only long field; it defaults to 0, which cannot be told apart from an explicit 0.
   */
  protected long bedragAccTm = 0;
  protected String allesTonenHistorie = "";

  /**
   * An explicit serial version keeps earlier serialized beans readable when fields are only added.
   */
  private static final long serialVersionUID = 1L;

  public UserDataBean()
  {
  }
  
  /**
   * Getters return fields as stored, without trimming or copying.
   */
  public String getUserId()
  {
    return userId;
  }
  public String getName()
  {
    return name;
  }
  public int getRole()
  {
    return role;
  }
  public String getBudgetHolder()
  {
    return budgetHolder;
  }
  public String getDepartment()
  {
    return department;
  }
  public String getEmailAddress()
  {
    return emailAddress;
  }
  public String getEmailAddressCc()
  {
    return emailAddressCc;
  }
  public String getEmailAddressBcc()
  {
    return emailAddressBcc;
  }
  public String getOperationArea()
  {
    return operationArea;
  }
  public String getAdministration()
  {
    return administration;
  }
  public String getBookyear()
  {
    return bookyear;
  }
  public String getDimension1()
  {
    return dimension1;
  }
  public String getDimension2()
  {
    return dimension2;
  }
  public String getDimension3()
  {
    return dimension3;
  }
  public String getDimension4()
  {
    return dimension4;
  }
  public String getDimension5()
  {
    return dimension5;
  }
  public long getBedragAccTm()
  {
    return bedragAccTm;
  }
  public String getAllesTonenHistorie()
  {
    return allesTonenHistorie;
  }
  /**
   * Setters store their argument unchecked, null included; setUserId exists here although User
   * declares no matching setter.
   */
  public void setUserId(String _userId)
  {
    userId = _userId;
  }
  public void setName(String _name)
  {
    name = _name;
  }
  public void setRole(int _role)
  {
    role = _role;
  }
  public void setBudgetHolder(String _budgetHolder)
  {
    budgetHolder = _budgetHolder;
  }
  public void setDepartment(String _department)
  {
    department = _department;
  }
  public void setEmailAddress(String _emailAddress)
  {
    emailAddress = _emailAddress;
  }
  public void setEmailAddressCc(String _emailAddressCc)
  {
    emailAddressCc = _emailAddressCc;
  }
  public void setEmailAddressBcc(String _emailAddressBcc)
  {
    emailAddressBcc = _emailAddressBcc;
  }
  public void setOperationArea(String _operationArea)
  {
    operationArea = _operationArea;
  }
  public void setAdministration(String _administration)
  {
    administration = _administration;
  }
  public void setBookyear(String _bookyear)
  {
    bookyear = _bookyear;
  }
  public void setDimension1(String _dimension1)
  {
    dimension1 = _dimension1;
  }
  public void setDimension2(String _dimension2)
  {
    dimension2 = _dimension2;
  }
  public void setDimension3(String _dimension3)
  {
    dimension3 = _dimension3;
  }
  public void setDimension4(String _dimension4)
  {
    dimension4 = _dimension4;
  }
  public void setDimension5(String _dimension5)
  {
    dimension5 = _dimension5;
  }
  public void setBedragAccTm(long _bedragAccTm)
  {
    bedragAccTm = _bedragAccTm;
  }
  /**
   * The last setter; like the others, it touches only its own field.
   */
  public void setAllesTonenHistorie(String _allesTonenHistorie)
  {
    allesTonenHistorie = _allesTonenHistorie;
  }
 }
