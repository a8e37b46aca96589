/*
 * Declares a row keyed by an int type with one text value; the type can be read but not set
 * through this interface, and the row converts to a TextsAndSettingsDataBean, accepts one through
 * update, and can delete itself.
 */
package nl.quarara.fms.common.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Default texts of order forms and e-mails, in parts of 255 by type
 */
public interface TextsAndSettings extends BusinessObject
{
    public static final String TYPE = "type";
    public static final String TEXT = "text";

  public int getType() throws Exception;
  public String getText() throws Exception;
  public void setText(String newValue) throws Exception;
  public TextsAndSettingsDataBean getDataBean() throws Exception;
  public TextsAndSettingsDataBean getTextsAndSettingsDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(TextsAndSettingsDataBean dataBean) throws Exception;
}
