/*
 * Carries the four key parts and the text of a line's extra information as a serializable value.
 * Strings default to "" and numbers to 0. LiabilityLineExtraInfo.update and
 * LiabilityLineExtraInfoManager's create and add take this bean.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Serializable copy of a LiabilityLineExtraInfo row.
 */
public class LiabilityLineExtraInfoDataBean implements Serializable
{
  protected String administration = "";
  protected String bookyear = "";
  protected int liabilityNumber = 0;
  /**
   * lineNumber makes this key one part longer than that of LiabilityExtraInfoDataBean. Two lines
   * of the same liability therefore carry separate texts.
   */
  protected int lineNumber = 0;
  protected String text = "";

  private static final long serialVersionUID = 1L;

  public LiabilityLineExtraInfoDataBean()
  {
  }
  
  public String getAdministration()
  {
    return administration;
  }
  public String getBookyear()
  {
    return bookyear;
  }
  public int getLiabilityNumber()
  {
    return liabilityNumber;
  }
  public int getLineNumber()
  {
    return lineNumber;
  }
  public String getText()
  {
    return text;
  }
  public void setAdministration(String _administration)
  {
    administration = _administration;
  }
  public void setBookyear(String _bookyear)
  {
    bookyear = _bookyear;
  }
  public void setLiabilityNumber(int _liabilityNumber)
  {
    liabilityNumber = _liabilityNumber;
  }
  public void setLineNumber(int _lineNumber)
  {
    lineNumber = _lineNumber;
  }
  public void setText(String _text)
  {
    text = _text;
  }
 }
