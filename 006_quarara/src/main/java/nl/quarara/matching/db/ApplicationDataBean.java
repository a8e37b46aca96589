/*
 * Serializable holder for an application's id, description and short description. Every field
 * starts as an empty string, not null. The setters store whatever they are given, so null can
 * still be set explicitly.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class ApplicationDataBean implements Serializable
{
  protected String id = "";
  protected String description = "";
  protected String descriptionShort = "";

  private static final long serialVersionUID = 1156215896448814894L;

  public ApplicationDataBean()
  {
  }
  
  public String getId()
  {
    return id;
  }
  public String getDescription()
  {
    return description;
  }
  public String getDescriptionShort()
  {
    return descriptionShort;
  }
  public void setId(String _id)
  {
    id = _id;
  }
  public void setDescription(String _description)
  {
    description = _description;
  }
  public void setDescriptionShort(String _descriptionShort)
  {
    descriptionShort = _descriptionShort;
  }
 }
