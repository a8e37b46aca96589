package nl.quarara.esp.helpers;

import java.io.Serializable;

/**
 * An uploaded file: its name and its bytes.
 */
public class ByteBuffer implements Serializable
{
  private static final long serialVersionUID = 1L;

  public String name;
  public byte[] data;
}
