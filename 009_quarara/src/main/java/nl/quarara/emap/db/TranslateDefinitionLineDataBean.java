/*
 * Carries the five fields of a translation line in a serializable bean, the type taken by
 * TranslateDefinitionLineManager.create and add and by TranslateDefinitionLine.update.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a TranslateDefinitionLine row.
 */
public class TranslateDefinitionLineDataBean implements Serializable
{
  /**
   * The key parts start at 0 and the three strings start empty rather than null. The setters store
   * any value they are given, including null.
   */
  protected long translateDefinitionId = 0;
  protected int sequence = 0;
  protected String from = "";
  protected String to = "";
  protected String type = "";

  private static final long serialVersionUID = 1L;

  public TranslateDefinitionLineDataBean()
  {
  }
  
  public long getTranslateDefinitionId()
  {
    return translateDefinitionId;
  }
  public int getSequence()
  {
    return sequence;
  }
  public String getFrom()
  {
    return from;
  }
  public String getTo()
  {
    return to;
  }
  public String getType()
  {
    return type;
  }
  public void setTranslateDefinitionId(long _translateDefinitionId)
  {
    translateDefinitionId = _translateDefinitionId;
  }
  public void setSequence(int _sequence)
  {
    sequence = _sequence;
  }
  public void setFrom(String _from)
  {
    from = _from;
  }
  public void setTo(String _to)
  {
    to = _to;
  }
  public void setType(String _type)
  {
    type = _type;
  }
 }
