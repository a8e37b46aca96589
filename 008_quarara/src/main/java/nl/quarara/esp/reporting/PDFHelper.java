/*
 * Builds and post-processes PDF documents as byte arrays with iText and the XHTML renderer. The
 * stamping methods open the source PDF, draw either the first page of another PDF or an image
 * under or over every page, and return the rewritten bytes; the File and byte[] overloads only
 * load the input and delegate. The rendering methods parse XHTML into a DOM, lay it out with fonts
 * from the web application's fonts folder and write the PDF into an in-memory buffer. PDF_VERSION
 * is shared by the renderer and by the copy-fields writer, so generated and merged documents
 * declare the same version.
 */
package nl.quarara.esp.reporting;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopyFields;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xhtmlrenderer.extend.ReplacedElementFactory;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xml.sax.SAXException;

public class PDFHelper {
  /**
   * Passed as the version character to both ITextRenderer and PdfCopyFields.
   */
  private static char PDF_VERSION = '7';

  /**
   * Only page 1 of the underlay is used; it is imported once and reused as a template on every
   * page of the source.
   */
  public static byte[] addUnderlayToPDF(byte[] pdf, byte[] pdfUnderlay) throws Exception {
    PdfReader reader = new PdfReader(pdf);
    PdfReader readerUnderlay = new PdfReader(pdfUnderlay);
    Rectangle mark_page_size = readerUnderlay.getPageSize(1);
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    PdfStamper stamp = new PdfStamper(reader, byteArrayOutputStream);
    stamp.setFullCompression();
    PdfImportedPage mark_page = stamp.getImportedPage(readerUnderlay, 1);
    for (int i = 1; i <= reader.getNumberOfPages(); i++) {
      // Scale the first underlay page to fit the document page and center it
      Rectangle doc_page_size = reader.getPageSize(i);
      float h_scale = doc_page_size.getWidth() / mark_page_size.getWidth();
      float v_scale = doc_page_size.getHeight() / mark_page_size.getHeight();
      // The smaller ratio keeps the whole mark inside the page without distortion. For a 595x842
      // page and a 612x792 mark, h_scale is about 0.972 and v_scale about 1.063, so 0.972 wins;
      // the mark becomes 595x770 and is shifted 0 across and 36 up.
      float mark_scale = (h_scale < v_scale) ? h_scale : v_scale;
      float h_trans = (float)((doc_page_size.getWidth() - mark_page_size.getWidth() * mark_scale) / 2.0D);
      float v_trans = (float)((doc_page_size.getHeight() - mark_page_size.getHeight() * mark_scale) / 2.0D);
      // Under content is drawn before the page's own content, so the page's text covers the mark.
      PdfContentByte contentByte = stamp.getUnderContent(i);
      contentByte.addTemplate(mark_page, mark_scale, 0.0F, 0.0F, mark_scale, h_trans, v_trans);
    } 
    // Closing the stamper writes the result; the buffer is complete only after this call.
    stamp.close();
    return byteArrayOutputStream.toByteArray();
  }

  public static byte[] addOverlayToPDF(byte[] pdf, File pdfOverlay) throws Exception {
    return addOverlayToPDF(pdf, getBytesFromFile(pdfOverlay));
  }

  /**
   * Same scaling and centering as addUnderlayToPDF, but drawn through over content, on top of each
   * page.
   */
  public static byte[] addOverlayToPDF(byte[] pdf, byte[] pdfOverlay) throws Exception {
    PdfReader reader = new PdfReader(pdf);
    PdfReader readerOverlay = new PdfReader(pdfOverlay);
    Rectangle mark_page_size = readerOverlay.getPageSize(1);
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    PdfStamper stamp = new PdfStamper(reader, byteArrayOutputStream);
    stamp.setFullCompression();
    PdfImportedPage mark_page = stamp.getImportedPage(readerOverlay, 1);
    for (int i = 1; i <= reader.getNumberOfPages(); i++) {
      Rectangle doc_page_size = reader.getPageSize(i);
      float h_scale = doc_page_size.getWidth() / mark_page_size.getWidth();
      float v_scale = doc_page_size.getHeight() / mark_page_size.getHeight();
      float mark_scale = (h_scale < v_scale) ? h_scale : v_scale;
      float h_trans = (float)((doc_page_size.getWidth() - mark_page_size.getWidth() * mark_scale) / 2.0D);
      float v_trans = (float)((doc_page_size.getHeight() - mark_page_size.getHeight() * mark_scale) / 2.0D);
      PdfContentByte contentByte = stamp.getOverContent(i);
      contentByte.addTemplate(mark_page, mark_scale, 0.0F, 0.0F, mark_scale, h_trans, v_trans);
    } 
    stamp.close();
    return byteArrayOutputStream.toByteArray();
  }

  public static byte[] addUnderlayToPDF(byte[] pdf, File pdfUnderlay) throws Exception {
    return addUnderlayToPDF(pdf, getBytesFromFile(pdfUnderlay));
  }

  public static byte[] addUnderlayImageToPDF(byte[] pdf, File underlayImg) throws Exception {
    Image img = Image.getInstance(underlayImg.getPath());
    return addUnderlayImageToPDF(pdf, img);
  }

  public static byte[] addUnderlayImageToPDF(byte[] pdf, byte[] underlayImgBytes) throws Exception {
    Image img = Image.getInstance(underlayImgBytes);
    return addUnderlayImageToPDF(pdf, img);
  }

  /**
   * The image is stretched to each page's width and height, ignoring its own aspect ratio, and
   * anchored at the lower-left corner.
   */
  public static byte[] addUnderlayImageToPDF(byte[] pdf, Image img) throws Exception {
    PdfReader reader = new PdfReader(pdf);
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    PdfStamper stamp = new PdfStamper(reader, byteArrayOutputStream);
    stamp.setFullCompression();
    img.setAbsolutePosition(0.0F, 0.0F);
    for (int i = 1; i <= reader.getNumberOfPages(); i++) {
      PdfContentByte underContent = stamp.getUnderContent(i);
      // The same Image object is rescaled for every page, so pages of different sizes each get a
      // full-page image.
      img.scaleAbsolute(reader.getPageSize(i).getWidth(), reader.getPageSize(i).getHeight());
      underContent.addImage(img);
    } 
    stamp.close();
    return byteArrayOutputStream.toByteArray();
  }

  public static byte[] addOverlayImageToPDF(byte[] pdf, File overlayImg) throws Exception {
    Image img = Image.getInstance(overlayImg.getPath());
    return addOverlayImageToPDF(pdf, img);
  }

  public static byte[] addOverlayImageToPDF(byte[] pdf, byte[] overlayImgBytes) throws Exception {
    Image img = Image.getInstance(overlayImgBytes);
    return addOverlayImageToPDF(pdf, img);
  }

  /**
   * Like addUnderlayImageToPDF, but the image is drawn on top of the page content and can hide it.
   */
  public static byte[] addOverlayImageToPDF(byte[] pdf, Image img) throws Exception {
    PdfReader reader = new PdfReader(pdf);
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    PdfStamper stamp = new PdfStamper(reader, byteArrayOutputStream);
    stamp.setFullCompression();
    img.setAbsolutePosition(0.0F, 0.0F);
    for (int i = 1; i <= reader.getNumberOfPages(); i++) {
      PdfContentByte overContent = stamp.getOverContent(i);
      img.scaleAbsolute(reader.getPageSize(i).getWidth(), reader.getPageSize(i).getHeight());
      overContent.addImage(img);
    } 
    stamp.close();
    return byteArrayOutputStream.toByteArray();
  }

  /**
   * The File overloads hand the file to the renderer directly; the byte and String overloads parse
   * first and pass the web folder as the base URL for relative resources.
   */
  public static byte[] createPDFByteArrayfromXHTML(File xhtmlFile) throws Exception {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    render(xhtmlFile, os, null);
    return os.toByteArray();
  }

  public static byte[] createPDFByteArrayfromXHTML(byte[] bytes) throws Exception {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    render(getNewDocument(bytes), getWebFolder(), os, null);
    return os.toByteArray();
  }

  public static byte[] createPDFByteArrayfromXHTML(String fileContent) throws Exception {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    render(getNewDocument(fileContent), getWebFolder(), os, null);
    return os.toByteArray();
  }

  public static byte[] createPDFByteArrayfromXHTML(String fileContent, ReplacedElementFactory replacedElementFactory) throws Exception {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    render(getNewDocument(fileContent), getWebFolder(), os, replacedElementFactory);
    return os.toByteArray();
  }

  public static byte[] createPDFByteArrayfromXHTML(File xhtmlFile, ReplacedElementFactory replacedElementFactory) throws Exception {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    render(xhtmlFile, os, replacedElementFactory);
    return os.toByteArray();
  }

  public static byte[] createPDFByteArrayfromXHTML(byte[] bytes, ReplacedElementFactory replacedElementFactory) throws Exception {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    render(getNewDocument(bytes), getWebFolder(), os, replacedElementFactory);
    return os.toByteArray();
  }

  private static Document getNewDocument(byte[] bytes) throws ParserConfigurationException, SAXException, IOException {
    DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
    return builder.parse(byteStream);
  }

  /**
   * The string is encoded with the platform default charset before parsing.
   */
  private static Document getNewDocument(String filecontent) throws ParserConfigurationException, SAXException, IOException {
    DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    ByteArrayInputStream byteStream = new ByteArrayInputStream(filecontent.getBytes());
    return builder.parse(byteStream);
  }

  /**
   * Gives merged documents the same PDF version as rendered ones; the caller owns both the stream
   * and the returned writer.
   */
  public static PdfCopyFields getNewPDFCopyFields(ByteArrayOutputStream bos) throws DocumentException {
    return new PdfCopyFields(bos, PDF_VERSION);
  }

  private static void render(Document doc, String url, OutputStream os, ReplacedElementFactory replacedElementFactory) throws Exception {
    ITextRenderer renderer = new ITextRenderer();
    renderer.setDocument(doc, url);
    createPDF(os, replacedElementFactory, renderer);
  }

  private static void render(File xhtmlFile, OutputStream os, ReplacedElementFactory replacedElementFactory) throws Exception {
    ITextRenderer renderer = new ITextRenderer();
    renderer.setDocument(xhtmlFile);
    createPDF(os, replacedElementFactory, renderer);
  }

  /**
   * Version and replaced-element factory are set and fonts registered before layout, which
   * measures text with them; finishPDF follows createPDF. The stream is closed here, so callers'
   * buffers hold the complete document on return.
   */
  private static void createPDF(OutputStream os, ReplacedElementFactory replacedElementFactory, ITextRenderer renderer) throws DocumentException, IOException {
    renderer.setPDFVersion(PDF_VERSION);
    // Without a factory the renderer keeps its default handling of images and other replaced
    // elements.
    if (replacedElementFactory != null)
      renderer.getSharedContext().setReplacedElementFactory(replacedElementFactory); 
    // Fonts come from a "fonts" folder under getWebFolder(); the true flag embeds them in the PDF.
    renderer.getFontResolver().addFontDirectory(getWebFolder() + File.separator + "fonts", true);
    renderer.layout();
    renderer.createPDF(os);
    renderer.finishPDF();
    os.close();
  }

  // Returns the web application root: the parent of the WEB-INF folder containing this class, or the
  // working folder when no WEB-INF folder contains it (classes run from a build folder)
  private static String getWebFolder() {
    String className = PDFHelper.class.getName();
    if (className.lastIndexOf(".") >= 0)
      className = className.substring(className.lastIndexOf(".") + 1); 
    // Finds this class's own .class resource, whose URL path leads into the deployed folders.
    URL url = PDFHelper.class.getResource(className + ".class");
    File file;
    // Climbs parent folders until one is named WEB-INF; running out of parents leaves file null.
    for (file = new File(URLDecoder.decode(url.getPath())); file != null && !file.getName().equals("WEB-INF"); file = file.getParentFile());
    if (file == null)
      return new File("").getAbsolutePath();
    file = file.getParentFile();
    String path = file.getPath();
    // A class loaded from a jar has a URL path such as "file:/app/WEB-INF/lib/x.jar!/...", so the
    // folder path keeps the "file:" prefix, which is removed here.
    if (path.startsWith("file:") && path.length() > 6)
      path = path.substring(5); 
    return path;
  }

  /**
   * Reads a whole file into an array sized from the file's length.
   */
  private static byte[] getBytesFromFile(File file) throws IOException {
    InputStream is = new FileInputStream(file);
    try {
    long length = file.length();
    // A Java array cannot hold more than Integer.MAX_VALUE bytes, so larger files are refused.
    if (length > 2147483647L)
      throw new IOException("File is too large: " + file.getName()); 
    byte[] bytes = new byte[(int)length];
    int offset = 0;
    int numRead = 0;
    // read may return fewer bytes than asked, so the loop repeats until the array is full or the
    // stream ends with -1.
    while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0)
      offset += numRead; 
    // A file that shrank while being read leaves the array short, which is reported as an error.
    if (offset < bytes.length)
      throw new IOException("Could not completely read file: " + file.getName()); 
    return bytes;
    } finally {
      // Closes the stream on every path, including the errors thrown above.
      is.close();
    }
  }
}
