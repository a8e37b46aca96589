/*
 * Holds one type and text pair, starting at type 0 and an empty text; both setters store values
 * unchecked, so type can change here even though TextsAndSettings offers no type setter.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Serializable copy of a TextsAndSettings row.
 */
public class TextsAndSettingsDataBean implements Serializable
{
  protected int type = 0;
  protected String text = "";

  private static final long serialVersionUID = 1L;

  public TextsAndSettingsDataBean()
  {
  }
  
  public int getType()
  {
    return type;
  }
  public String getText()
  {
    return text;
  }
  public void setType(int _type)
  {
    type = _type;
  }
  public void setText(String _text)
  {
    text = _text;
  }
 }
