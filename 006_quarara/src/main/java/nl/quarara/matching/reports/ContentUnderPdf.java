/*
 * Makes a PDF whose pages are the source PDF's pages, each with the first page of a second PDF
 * drawn underneath. createPdf copies every source page into a new document that has the size of
 * the source's first page. A page event, registered before the copying starts, stamps the underlay
 * into the under-content layer as each page ends. main runs this from the command line and uses
 * fixed file names when it gets no arguments.
 */
package nl.quarara.matching.reports;

import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class ContentUnderPdf
{
  public static void main(String args[]) throws Exception
  {
    if (args.length == 0)
    {
      // Only an empty argument list gets these defaults; one or two arguments make the call below
      // index past the array.
      args = new String[] {"source.pdf", "ibs.pdf", "result.pdf"};
    }

    ContentUnderPdf overlay = new ContentUnderPdf();
    overlay.createPdf(args[0], args[1], args[2]);

    System.exit(0);
  }


  private class ContentUnderPageEvent extends PdfPageEventHelper
  {
    private PdfImportedPage page;
    private float top;
    private float right;

    public ContentUnderPageEvent(PdfWriter writer, String contentUnderPdf, Rectangle targetRectangle) throws Exception
    {
      PdfReader reader = new PdfReader(contentUnderPdf);
      Rectangle rectangle = reader.getPageSize(1);

      // For example, a 842-high target and a 792-high underlay give 50, which onEndPage halves to
      // 25.
      top = targetRectangle.getTop() - rectangle.getTop();
      right = targetRectangle.getRight() - rectangle.getRight();

      // The underlay is imported once and the same page is reused under every output page.
      page = writer.getImportedPage(reader, 1);
    }

    public void onEndPage(PdfWriter writer, Document document)
    {
      PdfContentByte contentunder = writer.getDirectContentUnder();
      contentunder.saveState();
      // Center the underlay: horizontal offset from the width difference, vertical from the height difference.
      contentunder.addTemplate(page, right / 2, top / 2);
      contentunder.restoreState();
    }
  }


  public void createPdf(String sourcePdf, String contentUnderPdf, String targetPdf) throws Exception
  {
    byte[] pdf = createPdf(sourcePdf, contentUnderPdf);
    FileOutputStream fos = new FileOutputStream(targetPdf);
    try
    {
      fos.write(pdf);
    }
    finally
    {
      // The stream is closed even when the write fails.
      fos.close();
    }
  }    

  public byte[] createPdf(String sourcePdf, String contentUnderPdf) throws Exception
  {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();

    Document document = new Document();
    PdfWriter writer = PdfWriter.getInstance(document, stream);

    // Get source document
    PdfReader reader = new PdfReader(sourcePdf);
    reader.getPageSizeWithRotation(1);
    // The first page's size is used for every page, and it must be set before open.
    document.setPageSize(reader.getPageSizeWithRotation(1));
    document.open();

    // The event gets the unrotated size, so the centring ignores the source's rotation.
    writer.setPageEvent(new ContentUnderPageEvent(writer, contentUnderPdf, reader.getPageSize(1)));

    // Repaginate
    PdfImportedPage page;
    for(int i = 1; i <= reader.getNumberOfPages(); i++)
    {
      page = writer.getImportedPage(reader, i);
      // Each page is placed at the origin without scaling.
      writer.getDirectContent().addTemplate(page, 0, 0);
      // Ending the page here is what fires onEndPage and its underlay.
      document.newPage();
    }

    // The byte stream holds a complete PDF only after close.
    document.close();

    return stream.toByteArray();
  }

}
