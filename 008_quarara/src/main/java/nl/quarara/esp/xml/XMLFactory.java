/*
 * Makes a new DocumentBuilderFactory per call and returns a builder with the requested namespace
 * awareness and DTD validation; the no-argument form turns both off.
 */
package nl.quarara.esp.xml;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Hands out DOM document builders.
 */
public abstract class XMLFactory
{
  public static DocumentBuilder getBuilder()
  {
    return getBuilder(false, false);
  }

  public static DocumentBuilder getBuilder(boolean namespaceAware, boolean validating)
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(namespaceAware);
    factory.setValidating(validating);
    try
    {
      return factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e)
    {
      // Rethrown unchecked so callers need no throws clause.
      throw new IllegalStateException(e);
    }
  }
}
