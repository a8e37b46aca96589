/*
 * Holds the nine Structure values in plain fields for serialization and transfer, with getters and
 * setters that read and write the fields directly and no checks.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a Structure row.
 */
public class StructureDataBean implements Serializable
{
  protected long actionId = 0;
  /**
   * A long, like the Filter sequence and unlike the int sequence of SelectionData.
   */
  protected long sequence = 0;
  /**
   * The four strings start empty, so a fresh bean returns no null until a setter stores one.
   */
  protected String type = "";
  protected String name = "";
  protected String path = "";
  protected String description = "";
  /**
   * All three flags start false.
   */
  protected boolean folded = false;
  protected boolean notUsed = false;
  protected boolean selected = false;

  /**
   * Fixed at 1; a stream written before the field list changed still loads, with any absent field
   * at the Java default (null for a String, false for a boolean), since field initializers do not
   * run during deserialization.
   */
  private static final long serialVersionUID = 1L;

  public StructureDataBean()
  {
  }
  
  public long getActionId()
  {
    return actionId;
  }
  public long getSequence()
  {
    return sequence;
  }
  public String getType()
  {
    return type;
  }
  public String getName()
  {
    return name;
  }
  public String getPath()
  {
    return path;
  }
  public String getDescription()
  {
    return description;
  }
  public boolean getFolded()
  {
    return folded;
  }
  public boolean getNotUsed()
  {
    return notUsed;
  }
  public boolean getSelected()
  {
    return selected;
  }
  public void setActionId(long _actionId)
  {
    actionId = _actionId;
  }
  public void setSequence(long _sequence)
  {
    sequence = _sequence;
  }
  public void setType(String _type)
  {
    type = _type;
  }
  public void setName(String _name)
  {
    name = _name;
  }
  public void setPath(String _path)
  {
    path = _path;
  }
  public void setDescription(String _description)
  {
    description = _description;
  }
  /**
   * Boolean setters overwrite the flag with the value given rather than flipping it.
   */
  public void setFolded(boolean _folded)
  {
    folded = _folded;
  }
  public void setNotUsed(boolean _notUsed)
  {
    notUsed = _notUsed;
  }
  public void setSelected(boolean _selected)
  {
    selected = _selected;
  }
 }
