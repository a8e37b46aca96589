/*
 * Serializable holder for one currency's ISO code, description, decimals and currencyF. The
 * strings start empty, not null.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class CurrencyDataBean implements Serializable
{
  protected String isoCode = "";
  protected String description = "";
  /**
   * A bean built without setDecimals carries 2, not 0.
   */
  protected int decimals = 2;
  protected String currencyF = "";

  private static final long serialVersionUID = -954561477244387333L;

  public CurrencyDataBean()
  {
  }
  
  public String getIsoCode()
  {
    return isoCode;
  }
  public String getDescription()
  {
    return description;
  }
  public int getDecimals()
  {
    return decimals;
  }
  public String getCurrencyF()
  {
    return currencyF;
  }
  public void setIsoCode(String _isoCode)
  {
    isoCode = _isoCode;
  }
  public void setDescription(String _description)
  {
    description = _description;
  }
  public void setDecimals(int _decimals)
  {
    decimals = _decimals;
  }
  public void setCurrencyF(String _currencyF)
  {
    currencyF = _currencyF;
  }
 }
