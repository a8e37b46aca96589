/*
 * Declares the business object for free text attached to one liability line, keyed by
 * administration, bookyear, liabilityNumber and lineNumber. Only the text can be changed. Its
 * state can be copied out through either data-bean getter, written back with update, or removed
 * with delete.
 */
package nl.quarara.fms.common.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Extra information of a commitment line
 */
public interface LiabilityLineExtraInfo extends BusinessObject
{
    public static final String ADMINISTRATION = "administration";
    public static final String BOOKYEAR = "bookyear";
    public static final String LIABILITY_NUMBER = "liabilityNumber";
    public static final String LINE_NUMBER = "lineNumber";
    public static final String TEXT = "text";

  public String getAdministration() throws Exception;
  public String getBookyear() throws Exception;
  public int getLiabilityNumber() throws Exception;
  public int getLineNumber() throws Exception;
  public String getText() throws Exception;
  public void setText(String newValue) throws Exception;
  public LiabilityLineExtraInfoDataBean getDataBean() throws Exception;
  public LiabilityLineExtraInfoDataBean getLiabilityLineExtraInfoDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(LiabilityLineExtraInfoDataBean dataBean) throws Exception;
}
