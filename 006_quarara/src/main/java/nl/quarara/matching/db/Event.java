/*
 * Interface for an event row identified by match source id, two legacy keys and a timestamp. These
 * are the same four values EventManager.create takes, and none of them has a setter here. The
 * other fields can be changed through setters: user, type, the two BigDecimal amounts, process
 * code and note, book year and period, and journal3. getJournal takes a MatchSource and returns a
 * Journal.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;
import java.sql.Timestamp;

import nl.quarara.jsql.BusinessObject;

public interface Event extends BusinessObject
{
    /**
     * These are property names, one per getter below, in the same order as the getters.
     */
    public static final String MATCH_SOURCE_ID = "matchSourceId";
    public static final String LEGACY_KEYA = "legacyKeyA";
    public static final String LEGACY_KEYB = "legacyKeyB";
    public static final String TIMESTAMP = "timestamp";
    public static final String USER_ID = "userId";
    public static final String TYPE = "type";
    public static final String AMOUNT = "amount";
    public static final String AMOUNTF = "amountF";
    public static final String PROCESS_CODE = "processCode";
    public static final String PROCESS_NOTE = "processNote";
    public static final String BOOK_YEAR = "bookYear";
    public static final String BOOK_PERIOD = "bookPeriod";
    public static final String JOURNAL3 = "journal3";
    
  public int getMatchSourceId() throws Exception;
  public String getLegacyKeyA() throws Exception;
  public String getLegacyKeyB() throws Exception;
  public Timestamp getTimestamp() throws Exception;
  public String getUserId() throws Exception;
  public int getType() throws Exception;
  public BigDecimal getAmount() throws Exception;
  public BigDecimal getAmountF() throws Exception;
  public int getProcessCode() throws Exception;
  public String getProcessNote() throws Exception;
  public int getBookYear() throws Exception;
  public int getBookPeriod() throws Exception;
  /**
   * journal3 is a long while the other numeric fields are int, so it must not be narrowed to int
   * when copied.
   */
  public long getJournal3() throws Exception;
  public void setUserId(String newValue) throws Exception;
  public void setType(int newValue) throws Exception;
  public void setAmount(BigDecimal newValue) throws Exception;
  public void setAmountF(BigDecimal newValue) throws Exception;
  public void setProcessCode(int newValue) throws Exception;
  public void setProcessNote(String newValue) throws Exception;
  public void setBookYear(int newValue) throws Exception;
  public void setBookPeriod(int newValue) throws Exception;
  public void setJournal3(long newValue) throws Exception;
  public EventDataBean getDataBean() throws Exception;
  public EventDataBean getEventDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(EventDataBean dataBean) throws Exception;
  /**
   * The MatchSource must be supplied by the caller; this interface itself holds only its numeric
   * match source id.
   */
  public Journal getJournal(MatchSource ms) throws Exception;
}
