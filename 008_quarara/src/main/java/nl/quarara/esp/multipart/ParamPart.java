package nl.quarara.esp.multipart;

import java.io.UnsupportedEncodingException;

/**
 * A form field of a multipart request.
 */
public class ParamPart extends Part
{
  private byte[] value;
  private String encoding;

  ParamPart(String name, byte[] value, String encoding)
  {
    super(name);
    this.value = value;
    this.encoding = encoding;
  }

  public byte[] getValue()
  {
    return value;
  }

  public String getStringValue() throws UnsupportedEncodingException
  {
    return new String(value, encoding);
  }

  public boolean isParam()
  {
    return true;
  }
}
