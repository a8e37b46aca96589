/*
 * Interface for a currency row keyed by its ISO code, with a description, a decimals count and a
 * currencyF value. The ISO code has no setter, so it is fixed once the row exists.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface Currency extends BusinessObject
{
    public static final String ISO_CODE = "isoCode";
    public static final String DESCRIPTION = "description";
    public static final String DECIMALS = "decimals";
    /**
     * The string is the same text as the column that CurrencyCodeWindow's query filters on.
     */
    public static final String CURRENCYF = "currencyF";
    
  public String getIsoCode() throws Exception;
  public String getDescription() throws Exception;
  public int getDecimals() throws Exception;
  public String getCurrencyF() throws Exception;
  public void setDescription(String newValue) throws Exception;
  public void setDecimals(int newValue) throws Exception;
  public void setCurrencyF(String newValue) throws Exception;
  public CurrencyDataBean getDataBean() throws Exception;
  public CurrencyDataBean getCurrencyDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(CurrencyDataBean dataBean) throws Exception;
}
