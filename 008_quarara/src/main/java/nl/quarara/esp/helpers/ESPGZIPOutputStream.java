package nl.quarara.esp.helpers;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Compresses a response with gzip; closing it finishes the compressed stream.
 */
public class ESPGZIPOutputStream extends GZIPOutputStream
{
  public ESPGZIPOutputStream(OutputStream out) throws IOException
  {
    super(out);
  }
}
