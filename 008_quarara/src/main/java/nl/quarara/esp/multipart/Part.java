package nl.quarara.esp.multipart;

/**
 * One part of a multipart/form-data request: a form field or a file.
 */
public abstract class Part
{
  private String name;

  Part(String name)
  {
    this.name = name;
  }

  /**
   * The name of the form field.
   */
  public String getName()
  {
    return name;
  }

  public boolean isFile()
  {
    return false;
  }

  public boolean isParam()
  {
    return false;
  }
}
