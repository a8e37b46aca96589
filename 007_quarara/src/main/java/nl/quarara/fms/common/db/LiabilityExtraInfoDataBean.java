/*
 * Carries the key and text of a liability's extra information as a serializable value. Its "" and
 * 0 defaults mean an untouched bean returns no nulls. LiabilityExtraInfoManager's create and add
 * accept it, and LiabilityExtraInfo.update takes it.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Serializable copy of a LiabilityExtraInfo row.
 */
public class LiabilityExtraInfoDataBean implements Serializable
{
  protected String administration = "";
  protected String bookyear = "";
  protected int liabilityNumber = 0;
  protected String text = "";

  /**
   * The version number is fixed at 1, so keep field changes compatible with data already
   * serialized.
   */
  private static final long serialVersionUID = 1L;

  public LiabilityExtraInfoDataBean()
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
  public void setText(String _text)
  {
    text = _text;
  }
 }
