/*
 * Declares one line of a translation table, keyed by its parent definition id plus an int
 * sequence, with from and to values and a type string. Every accessor may throw. A line returns
 * its data as a TranslateDefinitionLineDataBean, deletes itself, or updates itself from such a
 * bean.
 */
package nl.quarara.emap.db;

import nl.quarara.jsql.BusinessObject;

/**
 * A line of a translation table: a value (equal to, containing, starting with, or a factor) and its translation.
 */
public interface TranslateDefinitionLine extends BusinessObject
{
    /**
     * These are the attribute names of the five fields. TRANSLATE_DEFINITION_ID and SEQUENCE
     * together correspond to the two fields of TranslateDefinitionLinePK.
     */
    public static final String TRANSLATE_DEFINITION_ID = "translateDefinitionId";
    public static final String SEQUENCE = "sequence";
    public static final String FROM = "from";
    public static final String TO = "to";
    public static final String TYPE = "type";

  public long getTranslateDefinitionId() throws Exception;
  public int getSequence() throws Exception;
  public String getFrom() throws Exception;
  public String getTo() throws Exception;
  public String getType() throws Exception;
  public void setTranslateDefinitionId(long newValue) throws Exception;
  public void setSequence(int newValue) throws Exception;
  public void setFrom(String newValue) throws Exception;
  public void setTo(String newValue) throws Exception;
  public void setType(String newValue) throws Exception;
  public TranslateDefinitionLineDataBean getDataBean() throws Exception;
  public TranslateDefinitionLineDataBean getTranslateDefinitionLineDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(TranslateDefinitionLineDataBean dataBean) throws Exception;
}
