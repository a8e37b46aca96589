/*
 * Takes a snapshot of one liability as an order form, for code that needs the order's address,
 * numbers, texts and lines in one serializable object. The constructor copies every value once
 * from the liability, and takes the budget holder data from the users known to FMSConnectionHelper
 * at that moment. After construction the only value that can change is the creditor number;
 * everything else is read through getters.
 */
package nl.quarara.fms.common.beans;

import java.io.Serializable;
import java.util.List;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityExtraInfo;

public class OrderFormBean implements Serializable {
	/**
	 * Raw list cast from whatever liability.getLinesCollection(null) returns; the cast throws
	 * ClassCastException if that object is not a List.
	 */
	private List lines;

	private String name1;
	private String name2;
	private String name3;
	private String houseNumberExtension;
	/**
	 * Kept as an int, so it holds no extension; the extension is the separate string above.
	 */
	private int houseNumber;
	private String street;
	private String city;
	private String postalCode;

	/**
	 * These four fields and department are taken from the user beans, not from the liability.
	 */
	private String budgetHolder;
	private String replacingBudgetHolder;
	private String emailaddressBudgetHolder;
	private String emailaddressReplacingBudgetHolder;

	private String department;
	private String emailaddress;
	private String date;
	private long offerNumber;
	private String reference;
	private long orderFormNumber;
	private String description;
	private String extraInformation;
	private List textsCollection;
	private String creditorNumber;
	private String gebruikOrderBevestiging;
	private int afleveradresNummer;
	private String afleverAdresType;
	private String contactPersoon;
	private String gesprokenMet;
	

  /**
   * Throws whatever the liability getters or the FMSConnectionHelper calls throw, so a failing
   * lookup means no bean is built.
   */
  public OrderFormBean(Liability liability) throws Exception {

	  lines = (List) liability.getLinesCollection(null);
	  name1 = liability.getName1();
	  name2 = liability.getName2();
	  name3 = liability.getName3();
	  houseNumberExtension = liability.getHouseNumberExtension();
	  houseNumber = liability.getHouseNumber();
	  street = liability.getStreet();
	  city = liability.getCity();
	  postalCode = liability.getPostalCode();

  	  // The active user becomes the budget holder and the logged-on user the replacing one; when
  	  // both are the same user, both names and both email addresses are equal.
  	  this.budgetHolder = FMSConnectionHelper.getActiveUserDataBean().getName();
      this.replacingBudgetHolder = FMSConnectionHelper.getLogonUserDataBean().getName();      
	  this.department = FMSConnectionHelper.getActiveUserDataBean().getDepartment();
	  
	  this.emailaddressBudgetHolder = FMSConnectionHelper.getActiveUserDataBean().getEmailAddress();
	  this.emailaddressReplacingBudgetHolder = FMSConnectionHelper.getLogonUserDataBean().getEmailAddress();
 
	  // The form's own email address comes from the liability, separate from the two user
	  // addresses above.
	  this.emailaddress = liability.getEmail();
	  date = liability.getDate();
	  offerNumber = liability.getOfferNumber();
	  reference = liability.getReference();
	  orderFormNumber = liability.getOrderFormNumber();
	  description = liability.getDescription();
	  // A missing extra-information record leaves extraInformation null rather than throwing a
	  // NullPointerException on getText.
	  LiabilityExtraInfo extraInfo = liability.getExtraInformation();
	  extraInformation = extraInfo == null ? null : extraInfo.getText();
	  // Same raw List cast as the lines, with the same ClassCastException if the returned object
	  // is not a List.
	  textsCollection = (List) liability.getTextsCollection(null);
	  creditorNumber = liability.getCreditorNumber();
	  gebruikOrderBevestiging = liability.getGebruikOrderBevestiging();
	  afleveradresNummer = liability.getAfleverAdresNummer();
	  afleverAdresType = liability.getAfleverAdresType();
	  contactPersoon = liability.getKontaktPersoon();
	  gesprokenMet = liability.getGesprokenMet(); 
		
  }

  public String getContactPersoon() {
	  return contactPersoon;
  }
  public String getGesprokenMet() {
	  return gesprokenMet;
  }
 
  public int getAfleveradresNummer() {
	  return afleveradresNummer;
  }
  public String getAfleverAdresType() {
	  return afleverAdresType;
  }

  
  public List getLines() {
      return lines;
  }
  
  public String getName1() {
	  return name1;
  }
  
  public String getName2() {
	  return name2;
  }
  
  public String getName3() {
	  return name3;
  }
  
  public String getHouseNumberExtension() {
	  return houseNumberExtension;
  }
  
  public int getHouseNumber() {
	  return houseNumber;
  }
  
  public String getStreet() {
	  return street;
  }
  
  public String getCity() {
	  return city;
  }
  
  public String getPostalCode() {
	  return postalCode;
  }
  
  public String getBudgetHolder() {
      return budgetHolder;
  }
 
  public String getReplacingBudgetHolder() {
      return replacingBudgetHolder;
  }

  public String getEmailaddressBudgetHolder() {
	  return emailaddressBudgetHolder;
  }
  
  public String getEmailaddressReplacingBudgetHolder() {
	  return emailaddressReplacingBudgetHolder;
  }

  public String getDepartment() {
      return department;
  }

  public String getEmailAddress() {
      return emailaddress;
  }

  public String getDate() {
      return date;
  }

  public long getOfferNumber() {
      return offerNumber;
  }

  public String getReference() {
      return reference;
  }

  public long getOrderFormNumber() {
      return orderFormNumber;
  }


  public String getDescription() {
      return description;
  }
  
  public String getExtraInformation() {
      return extraInformation;
  }
  
  public List getTextsCollection() {
      return textsCollection;
  }
  
  public String getCreditorNumber() {
	  return creditorNumber;
  }
  
  /**
   * The only setter in this class, so the creditor number is the one value that can be replaced
   * after construction.
   */
  public void setCreditorNumber(String creditorNumber) {
	this.creditorNumber = creditorNumber;
  }
  
  public String getGebruikOrderBevestiging() {
	  return gebruikOrderBevestiging;
  }

}
