/*
 * Declares the business object for one line of a liability, identified by administration,
 * bookyear, liabilityNumber and lineNumber. The key parts have only getters. The description,
 * money fields, five dimensions, booking combination and VAT fields all have setters. A line links
 * to a LiabilityLineExtraInfo, can be copied out as a LiabilityLineDataBean, and can be
 * overwritten from one by update or removed by delete.
 */
package nl.quarara.fms.common.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

/**
 * Lines of a commitment
 */
public interface LiabilityLine extends BusinessObject
{
    /**
     * Each constant holds the field name that matches a getter. For example, VAT_PERCENTAGE is
     * "vatPercentage" for getVatPercentage, and BOOKING_COMBINATION is "bookingCombination".
     */
    public static final String ADMINISTRATION = "administration";
    public static final String BOOKYEAR = "bookyear";
    public static final String LIABILITY_NUMBER = "liabilityNumber";
    public static final String LINE_NUMBER = "lineNumber";
    public static final String DESCRIPTION = "description";
    public static final String QUANTITY = "quantity";
    public static final String PRICE = "price";
    public static final String AMOUNT = "amount";
    public static final String BUDGET = "budget";
    public static final String DIMENSION1 = "dimension1";
    public static final String DIMENSION2 = "dimension2";
    public static final String DIMENSION3 = "dimension3";
    public static final String DIMENSION4 = "dimension4";
    public static final String DIMENSION5 = "dimension5";
    public static final String BOOKING_COMBINATION = "bookingCombination";
    public static final String VAT_CODE = "vatCode";
    public static final String VAT_PERCENTAGE = "vatPercentage";
    public static final String VAT_AMOUNT = "vatAmount";
    public static final String BASE_AMOUNT = "baseAmount";
    public static final String ALTERNATIVE_VAT_AMOUNT = "alternativeVatAmount";
    public static final String AMOUNT_NOT_RETURNABLE = "amountNotReturnable";

  public String getAdministration() throws Exception;
  public String getBookyear() throws Exception;
  public int getLiabilityNumber() throws Exception;
  public int getLineNumber() throws Exception;
  public String getDescription() throws Exception;
  /**
   * Quantity, price, amount and budget are longs with no scale stated here. Nothing in this
   * interface ties amount to quantity times price, so each must be set on its own.
   */
  public long getQuantity() throws Exception;
  public long getPrice() throws Exception;
  public long getAmount() throws Exception;
  public long getBudget() throws Exception;
  public String getDimension1() throws Exception;
  public String getDimension2() throws Exception;
  public String getDimension3() throws Exception;
  public String getDimension4() throws Exception;
  public String getDimension5() throws Exception;
  public String getBookingCombination() throws Exception;
  public String getVatCode() throws Exception;
  /**
   * Only the VAT percentage is a BigDecimal. The VAT, base, alternative VAT and not-returnable
   * amounts are whole longs, like the other money fields.
   */
  public BigDecimal getVatPercentage() throws Exception;
  public long getVatAmount() throws Exception;
  public long getBaseAmount() throws Exception;
  public long getAlternativeVatAmount() throws Exception;
  public long getAmountNotReturnable() throws Exception;
  /**
   * Setters exist only for the non-key fields. The administration, bookyear, liability number and
   * line number of an existing line cannot be changed through this interface.
   */
  public void setDescription(String newValue) throws Exception;
  public void setQuantity(long newValue) throws Exception;
  public void setPrice(long newValue) throws Exception;
  public void setAmount(long newValue) throws Exception;
  public void setBudget(long newValue) throws Exception;
  public void setDimension1(String newValue) throws Exception;
  public void setDimension2(String newValue) throws Exception;
  public void setDimension3(String newValue) throws Exception;
  public void setDimension4(String newValue) throws Exception;
  public void setDimension5(String newValue) throws Exception;
  public void setBookingCombination(String newValue) throws Exception;
  public void setVatCode(String newValue) throws Exception;
  public void setVatPercentage(BigDecimal newValue) throws Exception;
  public void setVatAmount(long newValue) throws Exception;
  public void setBaseAmount(long newValue) throws Exception;
  public void setAlternativeVatAmount(long newValue) throws Exception;
  public void setAmountNotReturnable(long newValue) throws Exception;
  /**
   * The extra information is a separate object with the same four key parts plus free text.
   */
  public LiabilityLineExtraInfo getExtraInformation() throws Exception;
  public void setExtraInformation(LiabilityLineExtraInfo extraInformation) throws Exception;
  /**
   * Both getters return a LiabilityLineDataBean for this line, which is the type update takes
   * back.
   */
  public LiabilityLineDataBean getDataBean() throws Exception;
  public LiabilityLineDataBean getLiabilityLineDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(LiabilityLineDataBean dataBean) throws Exception;
}
