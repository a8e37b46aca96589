/*
 * Defines the business object for a commitment entered for FMS. Administration, bookyear and
 * liabilityNumber only have getters; the creditor, name, address, contact, description, reference,
 * order and amount values can be set. Lines and texts are read as collections through a query.
 * Extra information is a separate LiabilityExtraInfo object that is read and replaced as a whole.
 * The whole row can be copied to a LiabilityDataBean, and update takes such a bean back.
 */
package nl.quarara.fms.common.db;

import java.util.Collection;

import nl.quarara.jsql.BusinessObject;
import nl.quarara.jsql.Query;

/**
 * Commitments (verplichtingen) entered for FMS
 */
public interface Liability extends BusinessObject
{
    /**
     * Each constant is the property name of the getter with the same stem; for example,
     * LIABILITY_NUMBER is "liabilityNumber" for getLiabilityNumber.
     */
    public static final String ADMINISTRATION = "administration";
    public static final String BOOKYEAR = "bookyear";
    public static final String LIABILITY_NUMBER = "liabilityNumber";
    public static final String USER_ID = "userId";
    public static final String MASTER_CODE = "masterCode";
    public static final String CREDITOR_NUMBER = "creditorNumber";
    public static final String NAME1 = "name1";
    public static final String NAME2 = "name2";
    public static final String NAME3 = "name3";
    public static final String STREET = "street";
    public static final String HOUSE_NUMBER = "houseNumber";
    public static final String HOUSE_NUMBER_EXTENSION = "houseNumberExtension";
    public static final String POSTAL_CODE = "postalCode";
    public static final String CITY = "city";
    public static final String EMAIL = "email";
    public static final String DATE = "date";
    public static final String DESCRIPTION = "description";
    public static final String REFERENCE = "reference";
    public static final String OFFER_NUMBER = "offerNumber";
    public static final String ORDER_FORM_NUMBER = "orderFormNumber";
    public static final String AMOUNT = "amount";
    public static final String HISTORY = "history";
    public static final String GEBRUIK_ORDER_BEVESTIGING = "gebruikOrderBevestiging";
    public static final String AFLEVER_ADRES_NUMMER = "afleverAdresNummer";
    public static final String AFLEVER_ADRES_TYPE = "afleverAdresType";
    public static final String KONTAKT_PERSOON = "kontaktPersoon";
    public static final String GESPROKEN_MET = "gesprokenMet";

  /**
   * These three have no setters, so they can't be changed through this interface.
   */
  public String getAdministration() throws Exception;
  public String getBookyear() throws Exception;
  public int getLiabilityNumber() throws Exception;
  public String getUserId() throws Exception;
  public String getMasterCode() throws Exception;
  public String getCreditorNumber() throws Exception;
  public String getName1() throws Exception;
  public String getName2() throws Exception;
  public String getName3() throws Exception;
  public String getStreet() throws Exception;
  /**
   * Only the number is an int; anything beyond it is held as a string by houseNumberExtension.
   */
  public int getHouseNumber() throws Exception;
  public String getHouseNumberExtension() throws Exception;
  public String getPostalCode() throws Exception;
  public String getCity() throws Exception;
  public String getEmail() throws Exception;
  /**
   * The date is a String, not a date type, so this interface does no parsing and its form is
   * whatever callers store.
   */
  public String getDate() throws Exception;
  public String getDescription() throws Exception;
  public String getReference() throws Exception;
  /**
   * offerNumber and amount are long while orderFormNumber is an int, so values beyond the int
   * range fit only in the first two.
   */
  public long getOfferNumber() throws Exception;
  public int getOrderFormNumber() throws Exception;
  public long getAmount() throws Exception;
  public String getHistory() throws Exception;
  public String getGebruikOrderBevestiging() throws Exception;
  public int getAfleverAdresNummer() throws Exception;
  public String getAfleverAdresType() throws Exception;
  public String getKontaktPersoon() throws Exception;
  public String getGesprokenMet() throws Exception;
  public void setUserId(String newValue) throws Exception;
  public void setMasterCode(String newValue) throws Exception;
  public void setCreditorNumber(String newValue) throws Exception;
  public void setName1(String newValue) throws Exception;
  public void setName2(String newValue) throws Exception;
  public void setName3(String newValue) throws Exception;
  public void setStreet(String newValue) throws Exception;
  public void setHouseNumber(int newValue) throws Exception;
  public void setHouseNumberExtension(String newValue) throws Exception;
  public void setPostalCode(String newValue) throws Exception;
  public void setCity(String newValue) throws Exception;
  public void setEmail(String newValue) throws Exception;
  public void setDate(String newValue) throws Exception;
  public void setDescription(String newValue) throws Exception;
  public void setReference(String newValue) throws Exception;
  public void setOfferNumber(long newValue) throws Exception;
  public void setOrderFormNumber(int newValue) throws Exception;
  public void setAmount(long newValue) throws Exception;
  public void setHistory(String newValue) throws Exception;
  public void setGebruikOrderBevestiging(String newValue) throws Exception;
  public void setAfleverAdresNummer(int newValue) throws Exception;
  public void setAfleverAdresType(String newValue) throws Exception;
  public void setKontaktPersoon(String newValue) throws Exception;
  public void setGesprokenMet(String newValue) throws Exception;
  /**
   * Both child collections take a Query, so the caller decides which lines or texts are returned.
   */
  public Collection getLinesCollection(Query query) throws Exception;
  public Collection getTextsCollection(Query query) throws Exception;
  /**
   * Extra information is replaced as one object through setExtraInformation rather than field by
   * field here.
   */
  public LiabilityExtraInfo getExtraInformation() throws Exception;
  public void setExtraInformation(LiabilityExtraInfo extraInformation) throws Exception;
  public LiabilityDataBean getDataBean() throws Exception;
  public LiabilityDataBean getLiabilityDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(LiabilityDataBean dataBean) throws Exception;
}
