/*
 * Declares the business object for the free text attached to one liability, keyed by
 * administration, bookyear and liabilityNumber. Only the text has a setter. getDataBean and
 * getLiabilityExtraInfoDataBean both return a serializable LiabilityExtraInfoDataBean, and update
 * takes one back.
 */
package nl.quarara.fms.common.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Extra information of a commitment
 */
public interface LiabilityExtraInfo extends BusinessObject
{
    public static final String ADMINISTRATION = "administration";
    public static final String BOOKYEAR = "bookyear";
    public static final String LIABILITY_NUMBER = "liabilityNumber";
    public static final String TEXT = "text";

  public String getAdministration() throws Exception;
  public String getBookyear() throws Exception;
  public int getLiabilityNumber() throws Exception;
  public String getText() throws Exception;
  public void setText(String newValue) throws Exception;
  public LiabilityExtraInfoDataBean getDataBean() throws Exception;
  public LiabilityExtraInfoDataBean getLiabilityExtraInfoDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(LiabilityExtraInfoDataBean dataBean) throws Exception;
}
