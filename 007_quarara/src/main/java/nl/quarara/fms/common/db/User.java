/*
 * Declares a user row keyed by its user id: read access to every column, write access to every
 * column except the id, string constants naming each attribute, and a set of other User objects
 * called authorizations that can be queried, extended and shrunk one user or a collection at a
 * time. It converts to a UserDataBean through two getters and is overwritten from one through
 * update.
 */
package nl.quarara.fms.common.db;

import java.util.Collection;

import nl.quarara.jsql.BusinessObject;
import nl.quarara.jsql.Query;

/**
 * Users of FMS Invoer Verplichtingen, with their defaults and the users they may act for
 */
public interface User extends BusinessObject
{
    /**
     * Each constant is the attribute name of one getter below, spelled as the getter name without
     * get and with a lowercase first letter; for example, getEmailAddressCc gives emailAddressCc.
     */
    public static final String USER_ID = "userId";
    public static final String NAME = "name";
    public static final String ROLE = "role";
    public static final String BUDGET_HOLDER = "budgetHolder";
    public static final String DEPARTMENT = "department";
    public static final String EMAIL_ADDRESS = "emailAddress";
    public static final String EMAIL_ADDRESS_CC = "emailAddressCc";
    public static final String EMAIL_ADDRESS_BCC = "emailAddressBcc";
    public static final String OPERATION_AREA = "operationArea";
    public static final String ADMINISTRATION = "administration";
    public static final String BOOKYEAR = "bookyear";
    public static final String DIMENSION1 = "dimension1";
    public static final String DIMENSION2 = "dimension2";
    public static final String DIMENSION3 = "dimension3";
    public static final String DIMENSION4 = "dimension4";
    public static final String DIMENSION5 = "dimension5";
    public static final String BEDRAG_ACC_TM = "bedragAccTm";
    public static final String ALLES_TONEN_HISTORIE = "allesTonenHistorie";

  /**
   * No setUserId is declared, unlike every other column, and UserManager uses this id as the
   * primary key.
   */
  public String getUserId() throws Exception;
  public String getName() throws Exception;
  public int getRole() throws Exception;
  public String getBudgetHolder() throws Exception;
  public String getDepartment() throws Exception;
  public String getEmailAddress() throws Exception;
  public String getEmailAddressCc() throws Exception;
  public String getEmailAddressBcc() throws Exception;
  public String getOperationArea() throws Exception;
  public String getAdministration() throws Exception;
  public String getBookyear() throws Exception;
  public String getDimension1() throws Exception;
  public String getDimension2() throws Exception;
  public String getDimension3() throws Exception;
  public String getDimension4() throws Exception;
  public String getDimension5() throws Exception;
  /**
   * bedragAccTm is the only long column; the only other non-string value here is the int role.
   */
  public long getBedragAccTm() throws Exception;
  public String getAllesTonenHistorie() throws Exception;
  public void setName(String newValue) throws Exception;
  public void setRole(int newValue) throws Exception;
  public void setBudgetHolder(String newValue) throws Exception;
  public void setDepartment(String newValue) throws Exception;
  public void setEmailAddress(String newValue) throws Exception;
  public void setEmailAddressCc(String newValue) throws Exception;
  public void setEmailAddressBcc(String newValue) throws Exception;
  public void setOperationArea(String newValue) throws Exception;
  public void setAdministration(String newValue) throws Exception;
  public void setBookyear(String newValue) throws Exception;
  public void setDimension1(String newValue) throws Exception;
  public void setDimension2(String newValue) throws Exception;
  public void setDimension3(String newValue) throws Exception;
  public void setDimension4(String newValue) throws Exception;
  public void setDimension5(String newValue) throws Exception;
  public void setBedragAccTm(long newValue) throws Exception;
  public void setAllesTonenHistorie(String newValue) throws Exception;
  /**
   * The Query narrows which authorized users come back; the add and remove methods take either one
   * User or a Collection of them.
   */
  public Collection getAuthorizationsCollection(Query query) throws Exception;
  public void addAuthorizations(User user) throws Exception;
  public void addAuthorizations(Collection collection) throws Exception;
  public void removeAuthorizations(User user) throws Exception;
  public void removeAuthorizations(Collection collection) throws Exception;
  /**
   * Returns a boolean next to getBudgetHolder's string; how it derives that answer is left to the
   * implementing class.
   */
  public boolean isUserBudgetHolder() throws Exception;
  /**
   * Two getters return a UserDataBean; this interface does not say whether they differ.
   */
  public UserDataBean getDataBean() throws Exception;
  public UserDataBean getUserDataBean() throws Exception;
  public void delete() throws Exception;
  /**
   * Takes a full UserDataBean, the same type that UserManager.create(UserDataBean) accepts.
   */
  public void update(UserDataBean dataBean) throws Exception;
}
