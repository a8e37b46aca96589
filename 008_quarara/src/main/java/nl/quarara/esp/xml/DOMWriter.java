/*
 * Serializes a DOM node with an identity JAXP Transformer to a writer fixed at construction. A new
 * transformer is made on each print call, so the output settings (encoding, declaration,
 * indentation) never carry over between calls.
 */
package nl.quarara.esp.xml;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Writes a DOM node as XML text, optionally indented; a Document starts with the XML
 * declaration when the declaration flag is set.
 */
public class DOMWriter
{
  private Writer writer;
  private boolean declaration;
  private boolean indent;
  /**
   * Spaces per nesting level, used only when indent is true.
   */
  private int indention;
  /**
   * Only the name written in the declaration; with the Writer constructors it stays "UTF-8"
   * whatever charset the writer actually uses.
   */
  private String encoding;

  /**
   * Writes to System.out.
   */
  public DOMWriter(boolean declaration, boolean indent, int indention)
  {
    this(new PrintWriter(System.out), declaration, indent, indention);
  }

  public DOMWriter(Writer writer, boolean declaration, boolean indent, int indention)
  {
    this.writer = writer;
    this.declaration = declaration;
    this.indent = indent;
    this.indention = indention;
    this.encoding = "UTF-8";
  }

  public DOMWriter(OutputStream stream, boolean declaration, boolean indent, int indention, String encoding) throws Exception
  {
    // The same name encodes the bytes and, set again below because the delegated constructor put
    // "UTF-8", labels the declaration.
    this(new OutputStreamWriter(stream, encoding), declaration, indent, indention);
    this.encoding = encoding;
  }

  /**
   * Writes the node and flushes the writer.
   */
  public void print(Node node) throws Exception
  {
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
    // A declaration appears only for a Document; an Element gets none even when the flag is set.
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, declaration && node instanceof Document ? "no" : "yes");
    transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
    if (indent)
      transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(indention));
    transformer.transform(new DOMSource(node), new StreamResult(writer));
    // Needed because the writer is never closed, and the System.out PrintWriter has no autoflush.
    writer.flush();
  }
}
