/*
 * Holds the fields of one liability record as plain values, so a record can be passed around or
 * serialized apart from a live business object. Every String field starts as "" and every number
 * as 0, so a bean built with the no-argument constructor never returns null from a getter. That
 * holds until a setter stores null. The getters and setters only read and write fields, with no
 * checks or conversion. LiabilityManager's create and add methods take such a bean.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Serializable copy of a Liability row.
 */
public class LiabilityDataBean implements Serializable
{
  /**
   * administration, bookyear and liabilityNumber are the same three parts that LiabilityPK holds.
   * Here they can be set freely, so a bean can be filled in before any matching record exists.
   */
  protected String administration = "";
  protected String bookyear = "";
  protected int liabilityNumber = 0;
  protected String userId = "";
  protected String masterCode = "";
  protected String creditorNumber = "";
  protected String name1 = "";
  protected String name2 = "";
  protected String name3 = "";
  protected String street = "";
  /**
   * houseNumber is an int kept apart from houseNumberExtension, so any non-numeric suffix must go
   * in the extension field.
   */
  protected int houseNumber = 0;
  protected String houseNumberExtension = "";
  protected String postalCode = "";
  protected String city = "";
  protected String email = "";
  /**
   * The date is held as a String and no format is enforced here. Parsing or validating it is left
   * to the code that sets and reads it.
   */
  protected String date = "";
  protected String description = "";
  protected String reference = "";
  /**
   * offerNumber is a long while orderFormNumber is an int, so only offerNumber can hold a value
   * above Integer.MAX_VALUE (2147483647).
   */
  protected long offerNumber = 0;
  protected int orderFormNumber = 0;
  /**
   * The amount is a whole long and the bean stores no scale with it. How many decimal places it
   * implies is a convention shared by the code that sets and reads it.
   */
  protected long amount = 0;
  protected String history = "";
  protected String gebruikOrderBevestiging = "";
  protected int afleverAdresNummer = 0;
  protected String afleverAdresType = "";
  protected String kontaktPersoon = "";
  protected String gesprokenMet = "";

  /**
   * The version number is fixed at 1. Streams written by an older build deserialize only while the
   * field layout stays compatible, because Java's version check no longer flags layout changes.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Leaves every field at its default; callers fill the bean through the setters.
   */
  public LiabilityDataBean()
  {
  }
  
  public String getAdministration()
  {
    return administration;
  }
  public String getBookyear()
  {
    return bookyear;
  }
  public int getLiabilityNumber()
  {
    return liabilityNumber;
  }
  public String getUserId()
  {
    return userId;
  }
  public String getMasterCode()
  {
    return masterCode;
  }
  public String getCreditorNumber()
  {
    return creditorNumber;
  }
  public String getName1()
  {
    return name1;
  }
  public String getName2()
  {
    return name2;
  }
  public String getName3()
  {
    return name3;
  }
  public String getStreet()
  {
    return street;
  }
  public int getHouseNumber()
  {
    return houseNumber;
  }
  public String getHouseNumberExtension()
  {
    return houseNumberExtension;
  }
  public String getPostalCode()
  {
    return postalCode;
  }
  public String getCity()
  {
    return city;
  }
  public String getEmail()
  {
    return email;
  }
  public String getDate()
  {
    return date;
  }
  public String getDescription()
  {
    return description;
  }
  public String getReference()
  {
    return reference;
  }
  public long getOfferNumber()
  {
    return offerNumber;
  }
  public int getOrderFormNumber()
  {
    return orderFormNumber;
  }
  public long getAmount()
  {
    return amount;
  }
  public String getHistory()
  {
    return history;
  }
  public String getGebruikOrderBevestiging()
  {
    return gebruikOrderBevestiging;
  }
  public int getAfleverAdresNummer()
  {
    return afleverAdresNummer;
  }
  public String getAfleverAdresType()
  {
    return afleverAdresType;
  }
  public String getKontaktPersoon()
  {
    return kontaktPersoon;
  }
  public String getGesprokenMet()
  {
    return gesprokenMet;
  }
  /**
   * Each setter stores its argument as given, null included. After setAdministration(null),
   * getAdministration returns null rather than the "" default.
   */
  public void setAdministration(String _administration)
  {
    administration = _administration;
  }
  public void setBookyear(String _bookyear)
  {
    bookyear = _bookyear;
  }
  public void setLiabilityNumber(int _liabilityNumber)
  {
    liabilityNumber = _liabilityNumber;
  }
  public void setUserId(String _userId)
  {
    userId = _userId;
  }
  public void setMasterCode(String _masterCode)
  {
    masterCode = _masterCode;
  }
  public void setCreditorNumber(String _creditorNumber)
  {
    creditorNumber = _creditorNumber;
  }
  public void setName1(String _name1)
  {
    name1 = _name1;
  }
  public void setName2(String _name2)
  {
    name2 = _name2;
  }
  public void setName3(String _name3)
  {
    name3 = _name3;
  }
  public void setStreet(String _street)
  {
    street = _street;
  }
  public void setHouseNumber(int _houseNumber)
  {
    houseNumber = _houseNumber;
  }
  public void setHouseNumberExtension(String _houseNumberExtension)
  {
    houseNumberExtension = _houseNumberExtension;
  }
  public void setPostalCode(String _postalCode)
  {
    postalCode = _postalCode;
  }
  public void setCity(String _city)
  {
    city = _city;
  }
  public void setEmail(String _email)
  {
    email = _email;
  }
  public void setDate(String _date)
  {
    date = _date;
  }
  public void setDescription(String _description)
  {
    description = _description;
  }
  public void setReference(String _reference)
  {
    reference = _reference;
  }
  public void setOfferNumber(long _offerNumber)
  {
    offerNumber = _offerNumber;
  }
  public void setOrderFormNumber(int _orderFormNumber)
  {
    orderFormNumber = _orderFormNumber;
  }
  public void setAmount(long _amount)
  {
    amount = _amount;
  }
  public void setHistory(String _history)
  {
    history = _history;
  }
  public void setGebruikOrderBevestiging(String _gebruikOrderBevestiging)
  {
    gebruikOrderBevestiging = _gebruikOrderBevestiging;
  }
  public void setAfleverAdresNummer(int _afleverAdresNummer)
  {
    afleverAdresNummer = _afleverAdresNummer;
  }
  public void setAfleverAdresType(String _afleverAdresType)
  {
    afleverAdresType = _afleverAdresType;
  }
  public void setKontaktPersoon(String _kontaktPersoon)
  {
    kontaktPersoon = _kontaktPersoon;
  }
  public void setGesprokenMet(String _gesprokenMet)
  {
    gesprokenMet = _gesprokenMet;
  }
 }
