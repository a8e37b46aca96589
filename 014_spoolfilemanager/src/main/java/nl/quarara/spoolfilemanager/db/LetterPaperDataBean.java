/*
 * Plain serializable holder of a letter paper's name and flags, the form that LetterPaper's bean
 * getters return and LetterPaperManager's create(bean) and add(bean) take.
 */
package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;

/**
 * Serializable copy of a LetterPaper row.
 */
public class LetterPaperDataBean implements Serializable
{
  protected String name = "";
  /**
   * Both flags start false, so a new bean describes a portrait A4 page until set otherwise.
   */
  protected boolean landscape = false;
  protected boolean letter = false;

  private static final long serialVersionUID = 1L;

  public LetterPaperDataBean()
  {
  }
  
  public String getName()
  {
    return name;
  }
  public boolean getLandscape()
  {
    return landscape;
  }
  public boolean getLetter()
  {
    return letter;
  }
  public void setName(String _name)
  {
    name = _name;
  }
  public void setLandscape(boolean _landscape)
  {
    landscape = _landscape;
  }
  public void setLetter(boolean _letter)
  {
    letter = _letter;
  }
 }
