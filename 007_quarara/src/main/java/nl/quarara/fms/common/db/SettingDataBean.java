/*
 * Carries every column of one Setting row as a plain field with a getter and setter, so setting
 * values can be copied, serialized and handed to SettingManager.create or add without a live
 * database object. Each field starts at an empty string or zero, so a freshly built bean never
 * returns null; only a setter given null makes a getter return null. No method reads or changes
 * more than its own field.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Serializable copy of a Setting row.
 */
public class SettingDataBean implements Serializable
{
  /**
   * SettingManager finds, creates and removes Settings by an administration string alone, so this
   * field identifies the row; the empty default is not rejected here, so a bean sent on without
   * setting it carries an empty administration.
   */
  protected String administration = "";
  /**
   * Numeric fields default to 0 rather than to an unset marker, so a zero read back cannot tell an
   * explicit 0 from a value never set.
   */
  protected int liabilityNumber = 0;
  protected int orderFormNumber = 0;
  /**
   * The following text fields each hold one setting value as a string; their defaults are empty
   * strings and nothing here restricts what text they accept.
   */
  protected String addOrderFormNumber = "";
  protected String useVAT = "";
  protected String useBookingsCombination = "";
  protected String creditorNumberMandatory = "";
  protected String useDescriptionFromLiability = "";
  protected String gebruikOrderBevestiging = "";
  protected String overnemenKenmerk = "";
  protected String autoProcess = "";
  protected String adresTypeAflevering = "";
  /**
   * The only long field; it defaults to 0 like the int fields, and its getter and setter use long,
   * so values above the int range pass through unchanged.
   */
  protected long defaultQuantity = 0;
  /**
   * Two path strings kept as given; no separator or existence check happens here.
   */
  protected String pathPDFOrderForm = "";
  protected String pathCustomOrderForm = "";
  /**
   * Eight numbered column code slots, 01 to 08, each an independent string with its own getter and
   * setter.
   */
  protected String columnCode01 = "";
  protected String columnCode02 = "";
  protected String columnCode03 = "";
  protected String columnCode04 = "";
  protected String columnCode05 = "";
  protected String columnCode06 = "";
  protected String columnCode07 = "";
  protected String columnCode08 = "";
  /**
   * Five numbered dimension descriptions, followed by five matching Dvi fields, numbered 1 to 5 in
   * both groups.
   */
  protected String dimension1Description = "";
  protected String dimension2Description = "";
  protected String dimension3Description = "";
  protected String dimension4Description = "";
  protected String dimension5Description = "";
  protected String dimension1Dvi = "";
  protected String dimension2Dvi = "";
  protected String dimension3Dvi = "";
  protected String dimension4Dvi = "";
  protected String dimension5Dvi = "";
  /**
   * Last column of the row, kept like the other strings.
   */
  protected String settingsReserve1 = "";

  /**
   * Explicit serial version, so adding a field does not by itself make earlier serialized beans
   * unreadable, while changing a field's type still does.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The no-arg constructor leaves all fields at their declared defaults; values arrive through the
   * setters.
   */
  public SettingDataBean()
  {
  }
  
  /**
   * Getters return the stored field as is, with no trimming, copying or fallback to the default.
   */
  public String getAdministration()
  {
    return administration;
  }
  public int getLiabilityNumber()
  {
    return liabilityNumber;
  }
  public int getOrderFormNumber()
  {
    return orderFormNumber;
  }
  public String getAddOrderFormNumber()
  {
    return addOrderFormNumber;
  }
  public String getUseVAT()
  {
    return useVAT;
  }
  public String getUseBookingsCombination()
  {
    return useBookingsCombination;
  }
  public String getCreditorNumberMandatory()
  {
    return creditorNumberMandatory;
  }
  public String getUseDescriptionFromLiability()
  {
    return useDescriptionFromLiability;
  }
  public String getGebruikOrderBevestiging()
  {
    return gebruikOrderBevestiging;
  }
  public String getOvernemenKenmerk()
  {
    return overnemenKenmerk;
  }
  public String getAutoProcess()
  {
    return autoProcess;
  }
  public String getAdresTypeAflevering()
  {
    return adresTypeAflevering;
  }
  /**
   * Returns a long, so callers storing it in an int must narrow it themselves.
   */
  public long getDefaultQuantity()
  {
    return defaultQuantity;
  }
  public String getPathPDFOrderForm()
  {
    return pathPDFOrderForm;
  }
  public String getPathCustomOrderForm()
  {
    return pathCustomOrderForm;
  }
  public String getColumnCode01()
  {
    return columnCode01;
  }
  public String getColumnCode02()
  {
    return columnCode02;
  }
  public String getColumnCode03()
  {
    return columnCode03;
  }
  public String getColumnCode04()
  {
    return columnCode04;
  }
  public String getColumnCode05()
  {
    return columnCode05;
  }
  public String getColumnCode06()
  {
    return columnCode06;
  }
  public String getColumnCode07()
  {
    return columnCode07;
  }
  public String getColumnCode08()
  {
    return columnCode08;
  }
  public String getDimension1Description()
  {
    return dimension1Description;
  }
  public String getDimension2Description()
  {
    return dimension2Description;
  }
  public String getDimension3Description()
  {
    return dimension3Description;
  }
  public String getDimension4Description()
  {
    return dimension4Description;
  }
  public String getDimension5Description()
  {
    return dimension5Description;
  }
  public String getDimension1Dvi()
  {
    return dimension1Dvi;
  }
  public String getDimension2Dvi()
  {
    return dimension2Dvi;
  }
  public String getDimension3Dvi()
  {
    return dimension3Dvi;
  }
  public String getDimension4Dvi()
  {
    return dimension4Dvi;
  }
  public String getDimension5Dvi()
  {
    return dimension5Dvi;
  }
  public String getSettingsReserve1()
  {
    return settingsReserve1;
  }
  /**
   * Setters store their argument unchecked: no null guard, trimming or length limit, and no other
   * field changes.
   */
  public void setAdministration(String _administration)
  {
    administration = _administration;
  }
  public void setLiabilityNumber(int _liabilityNumber)
  {
    liabilityNumber = _liabilityNumber;
  }
  public void setOrderFormNumber(int _orderFormNumber)
  {
    orderFormNumber = _orderFormNumber;
  }
  public void setAddOrderFormNumber(String _addOrderFormNumber)
  {
    addOrderFormNumber = _addOrderFormNumber;
  }
  public void setUseVAT(String _useVAT)
  {
    useVAT = _useVAT;
  }
  public void setUseBookingsCombination(String _useBookingsCombination)
  {
    useBookingsCombination = _useBookingsCombination;
  }
  public void setCreditorNumberMandatory(String _creditorNumberMandatory)
  {
    creditorNumberMandatory = _creditorNumberMandatory;
  }
  public void setUseDescriptionFromLiability(String _useDescriptionFromLiability)
  {
    useDescriptionFromLiability = _useDescriptionFromLiability;
  }
  public void setGebruikOrderBevestiging(String _gebruikOrderBevestiging)
  {
    gebruikOrderBevestiging = _gebruikOrderBevestiging;
  }
  public void setOvernemenKenmerk(String _overnemenKenmerk)
  {
    overnemenKenmerk = _overnemenKenmerk;
  }
  public void setAutoProcess(String _autoProcess)
  {
    autoProcess = _autoProcess;
  }
  public void setAdresTypeAflevering(String _adresTypeAflevering)
  {
    adresTypeAflevering = _adresTypeAflevering;
  }
  /**
   * Takes a long; an int argument widens without loss.
   */
  public void setDefaultQuantity(long _defaultQuantity)
  {
    defaultQuantity = _defaultQuantity;
  }
  public void setPathPDFOrderForm(String _pathPDFOrderForm)
  {
    pathPDFOrderForm = _pathPDFOrderForm;
  }
  public void setPathCustomOrderForm(String _pathCustomOrderForm)
  {
    pathCustomOrderForm = _pathCustomOrderForm;
  }
  public void setColumnCode01(String _columnCode01)
  {
    columnCode01 = _columnCode01;
  }
  public void setColumnCode02(String _columnCode02)
  {
    columnCode02 = _columnCode02;
  }
  public void setColumnCode03(String _columnCode03)
  {
    columnCode03 = _columnCode03;
  }
  public void setColumnCode04(String _columnCode04)
  {
    columnCode04 = _columnCode04;
  }
  public void setColumnCode05(String _columnCode05)
  {
    columnCode05 = _columnCode05;
  }
  public void setColumnCode06(String _columnCode06)
  {
    columnCode06 = _columnCode06;
  }
  public void setColumnCode07(String _columnCode07)
  {
    columnCode07 = _columnCode07;
  }
  public void setColumnCode08(String _columnCode08)
  {
    columnCode08 = _columnCode08;
  }
  public void setDimension1Description(String _dimension1Description)
  {
    dimension1Description = _dimension1Description;
  }
  public void setDimension2Description(String _dimension2Description)
  {
    dimension2Description = _dimension2Description;
  }
  public void setDimension3Description(String _dimension3Description)
  {
    dimension3Description = _dimension3Description;
  }
  public void setDimension4Description(String _dimension4Description)
  {
    dimension4Description = _dimension4Description;
  }
  public void setDimension5Description(String _dimension5Description)
  {
    dimension5Description = _dimension5Description;
  }
  public void setDimension1Dvi(String _dimension1Dvi)
  {
    dimension1Dvi = _dimension1Dvi;
  }
  public void setDimension2Dvi(String _dimension2Dvi)
  {
    dimension2Dvi = _dimension2Dvi;
  }
  public void setDimension3Dvi(String _dimension3Dvi)
  {
    dimension3Dvi = _dimension3Dvi;
  }
  public void setDimension4Dvi(String _dimension4Dvi)
  {
    dimension4Dvi = _dimension4Dvi;
  }
  public void setDimension5Dvi(String _dimension5Dvi)
  {
    dimension5Dvi = _dimension5Dvi;
  }
  /**
   * Like every setter here, it accepts null, which then replaces the empty default.
   */
  public void setSettingsReserve1(String _settingsReserve1)
  {
    settingsReserve1 = _settingsReserve1;
  }
 }
