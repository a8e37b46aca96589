/*
 * Holds one liability line's values as a serializable copy. Its getters and setters only read and
 * write fields and do no checks. Strings start as "", numbers as 0 and the VAT percentage as a
 * BigDecimal zero, so an untouched bean yields no nulls. LiabilityLine yields such beans through
 * getDataBean and takes them in update, and LiabilityLineManager's create and add accept them.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable copy of a LiabilityLine row.
 */
public class LiabilityLineDataBean implements Serializable
{
  /**
   * These four fields are the parts LiabilityLinePK holds. Unlike in LiabilityLine they are
   * settable here, so a bean can describe a line before the line exists.
   */
  protected String administration = "";
  protected String bookyear = "";
  protected int liabilityNumber = 0;
  protected int lineNumber = 0;
  protected String description = "";
  /**
   * The quantity and money fields are longs, and the bean keeps no scale for them. Two beans must
   * share one convention before their values are compared or summed.
   */
  protected long quantity = 0;
  protected long price = 0;
  protected long amount = 0;
  protected long budget = 0;
  /**
   * The five dimensions are independent strings, and any that is left unused stays "".
   */
  protected String dimension1 = "";
  protected String dimension2 = "";
  protected String dimension3 = "";
  protected String dimension4 = "";
  protected String dimension5 = "";
  protected String bookingCombination = "";
  protected String vatCode = "";
  /**
   * new BigDecimal(0) has scale 0, so equals treats it as different from a value such as 0.00. Use
   * compareTo to test for zero, which returns 0 for both.
   */
  protected BigDecimal vatPercentage = new BigDecimal(0);
  protected long vatAmount = 0;
  protected long baseAmount = 0;
  protected long alternativeVatAmount = 0;
  protected long amountNotReturnable = 0;

  /**
   * The version number is fixed at 1, so serialized beans stay readable only while the field
   * layout stays compatible.
   */
  private static final long serialVersionUID = 1L;

  public LiabilityLineDataBean()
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
  public int getLineNumber()
  {
    return lineNumber;
  }
  public String getDescription()
  {
    return description;
  }
  public long getQuantity()
  {
    return quantity;
  }
  public long getPrice()
  {
    return price;
  }
  public long getAmount()
  {
    return amount;
  }
  public long getBudget()
  {
    return budget;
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
  public String getBookingCombination()
  {
    return bookingCombination;
  }
  public String getVatCode()
  {
    return vatCode;
  }
  public BigDecimal getVatPercentage()
  {
    return vatPercentage;
  }
  public long getVatAmount()
  {
    return vatAmount;
  }
  public long getBaseAmount()
  {
    return baseAmount;
  }
  public long getAlternativeVatAmount()
  {
    return alternativeVatAmount;
  }
  public long getAmountNotReturnable()
  {
    return amountNotReturnable;
  }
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
  public void setLineNumber(int _lineNumber)
  {
    lineNumber = _lineNumber;
  }
  public void setDescription(String _description)
  {
    description = _description;
  }
  public void setQuantity(long _quantity)
  {
    quantity = _quantity;
  }
  public void setPrice(long _price)
  {
    price = _price;
  }
  public void setAmount(long _amount)
  {
    amount = _amount;
  }
  public void setBudget(long _budget)
  {
    budget = _budget;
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
  public void setBookingCombination(String _bookingCombination)
  {
    bookingCombination = _bookingCombination;
  }
  public void setVatCode(String _vatCode)
  {
    vatCode = _vatCode;
  }
  /**
   * Unlike the long fields, vatPercentage can be set to null. getVatPercentage then returns null
   * instead of zero.
   */
  public void setVatPercentage(BigDecimal _vatPercentage)
  {
    vatPercentage = _vatPercentage;
  }
  public void setVatAmount(long _vatAmount)
  {
    vatAmount = _vatAmount;
  }
  public void setBaseAmount(long _baseAmount)
  {
    baseAmount = _baseAmount;
  }
  public void setAlternativeVatAmount(long _alternativeVatAmount)
  {
    alternativeVatAmount = _alternativeVatAmount;
  }
  public void setAmountNotReturnable(long _amountNotReturnable)
  {
    amountNotReturnable = _amountNotReturnable;
  }
 }
