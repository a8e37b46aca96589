/*
 * Serializable holder for every field of an event, including the four identifying values that
 * Event does not let callers set. It is the form in which a whole row is passed to the manager's
 * create, add and update. Every field has a default: empty strings, zeros, a fixed timestamp and
 * zero amounts. The exception is processNote, which starts as null.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class EventDataBean implements Serializable
{
  protected int matchSourceId = 0;
  protected String legacyKeyA = "";
  protected String legacyKeyB = "";
  /**
   * The default is a fixed literal instead of null or the current time, so an unset bean never has
   * a null timestamp.
   */
  protected Timestamp timestamp = Timestamp.valueOf("2010-01-01 00:00:00");
  protected String userId = "";
  protected int type = 0;
  /**
   * "0.00" has scale 2; setScale(5) adds three zeros to give 0.00000. No digits are dropped, so
   * the rounding mode never applies here.
   */
  protected BigDecimal amount = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
  protected BigDecimal amountF = new BigDecimal("0.00").setScale(5, BigDecimal.ROUND_HALF_EVEN);
  protected int processCode = 0;
  /**
   * Unlike the other strings, this one has no initializer, so it stays null until setProcessNote
   * is called.
   */
  protected String processNote;
  protected int bookYear = 0;
  protected int bookPeriod = 0;
  protected long journal3 = 0L;

  private static final long serialVersionUID = 5307175572216040636L;

  public EventDataBean()
  {
  }
  
  public int getMatchSourceId()
  {
    return matchSourceId;
  }
  public String getLegacyKeyA()
  {
    return legacyKeyA;
  }
  public String getLegacyKeyB()
  {
    return legacyKeyB;
  }
  public Timestamp getTimestamp()
  {
    return timestamp;
  }
  public String getUserId()
  {
    return userId;
  }
  public int getType()
  {
    return type;
  }
  public BigDecimal getAmount()
  {
    return amount;
  }
  public BigDecimal getAmountF()
  {
    return amountF;
  }
  public int getProcessCode()
  {
    return processCode;
  }
  public String getProcessNote()
  {
    return processNote;
  }
  public int getBookYear()
  {
    return bookYear;
  }
  public int getBookPeriod()
  {
    return bookPeriod;
  }
  public long getJournal3()
  {
    return journal3;
  }
  public void setMatchSourceId(int _matchSourceId)
  {
    matchSourceId = _matchSourceId;
  }
  public void setLegacyKeyA(String _legacyKeyA)
  {
    legacyKeyA = _legacyKeyA;
  }
  public void setLegacyKeyB(String _legacyKeyB)
  {
    legacyKeyB = _legacyKeyB;
  }
  public void setTimestamp(Timestamp _timestamp)
  {
    timestamp = _timestamp;
  }
  public void setUserId(String _userId)
  {
    userId = _userId;
  }
  public void setType(int _type)
  {
    type = _type;
  }
  /**
   * The value is stored as given, without rescaling, so an amount with scale 2 stays at scale 2
   * and does not match the default's scale of 5.
   */
  public void setAmount(BigDecimal _amount)
  {
    amount = _amount;
  }
  public void setAmountF(BigDecimal _amountF)
  {
    amountF = _amountF;
  }
  public void setProcessCode(int _processCode)
  {
    processCode = _processCode;
  }
  public void setProcessNote(String _processNote)
  {
    processNote = _processNote;
  }
  public void setBookYear(int _bookYear)
  {
    bookYear = _bookYear;
  }
  public void setBookPeriod(int _bookPeriod)
  {
    bookPeriod = _bookPeriod;
  }
  public void setJournal3(long _journal3)
  {
    journal3 = _journal3;
  }
 }
