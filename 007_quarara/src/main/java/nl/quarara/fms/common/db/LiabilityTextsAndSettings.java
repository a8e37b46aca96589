/*
 * Declares the business object for one text of a liability, keyed by administration, bookyear,
 * liabilityNumber and type. Only the text has a setter. Both data-bean getters return a
 * LiabilityTextsAndSettingsDataBean, which update takes back.
 */
package nl.quarara.fms.common.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Header (type 1) and footer (type 2) text of the order form of a commitment
 */
public interface LiabilityTextsAndSettings extends BusinessObject
{
    public static final String ADMINISTRATION = "administration";
    public static final String BOOKYEAR = "bookyear";
    public static final String LIABILITY_NUMBER = "liabilityNumber";
    public static final String TYPE = "type";
    public static final String TEXT = "text";

  public String getAdministration() throws Exception;
  public String getBookyear() throws Exception;
  public int getLiabilityNumber() throws Exception;
  /**
   * type has only a getter, like the other key parts. It is the fourth value that
   * LiabilityTextsAndSettingsManager.create takes, so each type value of a liability is its own
   * record.
   */
  public int getType() throws Exception;
  public String getText() throws Exception;
  public void setText(String newValue) throws Exception;
  public LiabilityTextsAndSettingsDataBean getDataBean() throws Exception;
  public LiabilityTextsAndSettingsDataBean getLiabilityTextsAndSettingsDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(LiabilityTextsAndSettingsDataBean dataBean) throws Exception;
}
