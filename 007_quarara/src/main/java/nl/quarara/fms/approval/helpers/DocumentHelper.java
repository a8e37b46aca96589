/*
 * Fetches invoice document content and prepares it for display. getDocument and getGeneralDocument
 * build the content management viewer service URL from configuration or from the URL the FMS API
 * returns, then fetch the document with viewer credentials; getGeneralDocument first checks for an
 * external URL and downloads raw bytes from it instead. getFileType and getFileExtension sniff the
 * MIME type from the bytes' magic numbers. getByteArrayFromTifToPdf uses getFileType to convert
 * multi-page TIFF images into a PDF with one page per image.
 */
package nl.quarara.fms.approval.helpers;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.RandomAccessFileOrArray;
import com.lowagie.text.pdf.codec.TiffImage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;

import nl.quarara.cm.web.ViewerParameter;
import nl.quarara.cm.webservice.CMWebServiceClient;
import nl.quarara.cm.webservice.DocumentBean;
import nl.quarara.fms.approval.beans.GeneralDocumentBean;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveFMSUrlForShowingInvoice;
import nl.quarara.fms.common.configuration.Configuration;
import nl.quarara.mime.MimeUtil;
import nl.quarara.mime.detectors.MagicMimeMimeDetector;

public class DocumentHelper {

    public static byte[] getByteArrayFromTifToPdf(byte[] bytes) {
        boolean notOpened = true;
        float width = 0;
        float height = 0;

        // Any content that getFileType does not recognise is also reported as image/tiff, so
        // unknown bytes take this branch too and rely on the catch blocks when they are not a real
        // TIFF.
        if (getFileType(bytes).equalsIgnoreCase("image/tiff")) {

            RandomAccessFileOrArray raInit = null;

            int compsInit = 0;

            try {
                raInit = new RandomAccessFileOrArray(bytes);

                try {
                    // If the page count cannot be read, one page is assumed so the first image can
                    // still be tried for the page orientation.
                    compsInit = TiffImage.getNumberOfPages(raInit);
                } catch (Exception e) {
                    compsInit = 1;
                }

                if (compsInit > 0) {
                    Image imgPage = TiffImage.getTiffImage(raInit, 1);
                    width = imgPage.getScaledWidth();
                    height = imgPage.getScaledHeight();
                }
            } catch (Throwable e) {
                System.out.println("Exception in ra = new RandomAccessFileOrArray(documentBean.getBytes())" + e.getMessage());
            }

            Rectangle rec;

            // The opening page size follows the first image: a wider than tall image gives
            // landscape A4, anything else portrait A4.
            if (width > height) {
                rec = PageSize.A4.rotate();
            } else {
                rec = PageSize.A4;
            }

            Document document = new Document(rec, 0, 0, 0, 0);
            ByteArrayOutputStream baosPDF = new ByteArrayOutputStream();

            try {
                PdfWriter writer = PdfWriter.getInstance(document, baosPDF);
                int pages = 0;
                document.open();
                PdfContentByte cb = writer.getDirectContent();
                RandomAccessFileOrArray ra = null;
                int comps = 0;

                try {
                    // The bytes are opened again here so page reading starts from a fresh reader,
                    // separate from the one used to measure the first page.
                    ra = new RandomAccessFileOrArray(bytes);
                    comps = TiffImage.getNumberOfPages(ra);
                } catch (Throwable e) {
                    System.out.println("Exception in ra = new RandomAccessFileOrArray(documentBean.getBytes())" + e.getMessage());
                }

                for (int c = 0; c < comps; ++c) {
                    try {
                        // TIFF page numbers start at 1, so loop index c reads page c + 1.
                        Image img = TiffImage.getTiffImage(ra, c + 1);
                        if (img != null) {
                            // Scaling by 7200 over the DPI turns pixels into points at 72 per
                            // inch; a 300 DPI scan is scaled to 24 percent, so a 2480 pixel wide
                            // page becomes 595.2 points, about A4 width.
                            img.scalePercent(7200f / img.getDpiX(), 7200f / img.getDpiY());
                            // iText applies a changed page size only when the next page starts,
                            // so the size is set before starting the page the image is drawn on.
                            document.setPageSize(new Rectangle(img.getScaledWidth(), img.getScaledHeight()));
                            document.newPage();
                            // The image is placed at the bottom left corner, and the page was
                            // sized to the image with zero margins, so it fills the page exactly.
                            img.setAbsolutePosition(0, 0);
                            cb.addImage(img);
                            ++pages;
                        }
                    } catch (Throwable e) {
                        // pages that cannot be read are skipped
                    }
                }
                ra.close();
                document.close();
            } catch (Throwable e) {
                e.printStackTrace();
                return bytes;
            }
            
            // If building the PDF fails, the original bytes are returned instead.
            return (baosPDF.toByteArray());
        } else {
            return bytes;
        }
    }

    /**
     * Any failure while finding the URL or fetching the document is swallowed and reported as a
     * null result.
     */
    public static DocumentBean getDocument(String documentID) {
        // Verkrijg de viewer URL van het CM Systeem met de webservice van FMS
        // !!!!!Let op; eerst verkrijgen ViewerParameter obj daarna een roep naar de webservice van het plaatje
        try {
            RetrieveFMSUrlForShowingInvoice apiFmsUrl = FMSConnectionHelper.getFMSUrlShowInvoice(documentID);

            StringBuffer sbWebViewerUrl = new StringBuffer();
            // A non-blank configured internal viewer URL is used unchanged; only the URL returned
            // by the API gets the servlet path and Service insertion below.
            if (Configuration.getInternalWebviewerUrl().trim().length() > 0) {
                sbWebViewerUrl.append(Configuration.getInternalWebviewerUrl());
            } else {
                sbWebViewerUrl.append(apiFmsUrl.getINSURLViewer());

                // Is viewer pad aangegeven
                if (apiFmsUrl.getINSURLViewer().indexOf("servlet/CMServlet") < 0) {
                    // Nee dan moeten we het pad achter de hostname eerste toevoegen.
                    if (!apiFmsUrl.getINSURLViewer().endsWith("/")) {
                        sbWebViewerUrl.append("/");
                    }
                    sbWebViewerUrl.append("servlet/CMServlet");
                }
                // Inserts Service in front of the last Servlet, so a viewer URL ending in the host
                // name becomes host/servlet/CMServiceServlet; the lowercase servlet in the path
                // does not match.
                sbWebViewerUrl.insert(sbWebViewerUrl.lastIndexOf("Servlet"), "Service");
            }

            // The document ID, system name, viewer user and password from the API, and the
            // logged-on user name are passed to the viewer together with two true flags.
            ViewerParameter viewerParameter = new ViewerParameter(
                    documentID,
                    FMSConnectionHelper.getSystem(),
                    apiFmsUrl.getINSGebruiker(),
                    apiFmsUrl.getINSWachtwoord(),
                    FMSConnectionHelper.getLogonUserName(),
                    true,
                    true
            );

            DocumentBean documentBean = CMWebServiceClient.getDocument(sbWebViewerUrl.toString(), viewerParameter);

            return documentBean;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Maps the sniffed type to a file suffix; the first matching type in this order wins, and .tif
     * is kept when none matches.
     */
    public static String getFileExtension(byte[] bytes) {
        String extension = ".tif";
        MimeUtil mimeUtil = new MimeUtil();
        mimeUtil.registerMimeDetector(MagicMimeMimeDetector.class.getName());
        Collection mimeTypes = mimeUtil.getMimeTypes(bytes);

        if (mimeTypes.contains("image/tiff")) {
            // TIFF content gets .pdf, the same type getByteArrayFromTifToPdf produces from TIFF
            // input.
            extension = ".pdf";
        } else if (mimeTypes.contains("image/jpeg")) {
            extension = ".jpg";
        } else if (mimeTypes.contains("application/pdf")) {
            extension = ".pdf";
        } else if (mimeTypes.contains("image/gif")) {
            extension = ".gif";
        } else if (mimeTypes.contains("image/x-ms-bmp")) {
            extension = ".bmp";
        } else if (mimeTypes.contains("application/zip")) {
            extension = ".doc";
        } else if (mimeTypes.contains("application/msword")) {
            extension = ".doc";
        }

        return extension;
    }

    /**
     * A new MimeUtil with the magic number detector is built on each call; the first match in this
     * order wins, and image/tiff is returned when nothing matches.
     */
    public static String getFileType(byte[] bytes) {
        String fileType = "image/tiff";
        MimeUtil mimeUtil = new MimeUtil();
        mimeUtil.registerMimeDetector(MagicMimeMimeDetector.class.getName());
        Collection mimeTypes = mimeUtil.getMimeTypes(bytes);

        if (mimeTypes.contains("image/tiff")) {
            fileType = "image/tiff";
        } else if (mimeTypes.contains("image/jpeg")) {
            fileType = "image/jpeg";
        } else if (mimeTypes.contains("application/pdf")) {
            fileType = "application/pdf";
        } else if (mimeTypes.contains("image/gif")) {
            fileType = "image/gif";
        } else if (mimeTypes.contains("image/x-ms-bmp")) {
            // BMP content is reported as image/x-xbitmap rather than the detector's own type name.
            fileType = "image/x-xbitmap";
        } else if (mimeTypes.contains("application/zip")) {
            fileType = "application/msword";
        } else if (mimeTypes.contains("application/msword")) {
            fileType = "application/msword";
        }

        return fileType;
    }

    /**
     * Unlike getDocument, failures here are thrown to the caller instead of turning into null.
     */
    public static GeneralDocumentBean getGeneralDocument(String documentID) throws Exception {
        GeneralDocumentBean generalDocumentBean = null;

        RetrieveFMSUrlForShowingInvoice apiFmsUrlExt = FMSConnectionHelper.getFMSUrlExtInvoice(documentID);

        // A non-blank rerouted external URL means the document is downloaded directly; a blank one
        // falls back to the content management web service.
        if (!apiFmsUrlExt.getURLExternOmgesleuteld().trim().equals("")) {
            URL url = new URL(apiFmsUrlExt.getURLExternOmgesleuteld().trim());
            URLConnection urlConnection = url.openConnection();
            InputStream is = urlConnection.getInputStream();

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            int nRead;
            // The stream is copied in chunks of up to 16384 bytes until read returns -1, and the
            // finally block closes it even when a read fails.
            byte[] data = new byte[16384];

            try {
                while ((nRead = is.read(data, 0, data.length)) != -1) {
                    buffer.write(data, 0, nRead);
                }
            } finally {
                is.close();
            }

            buffer.flush();

            System.out.println("buffer == null: " + (buffer == null));

            // The detected type is only printed; the bean receives the raw downloaded bytes
            // without conversion.
            String filetype = getFileType(buffer.toByteArray());
            System.out.println("filetype=" + filetype);

            // Only the external byte array is set, so GeneralDocumentBean.getBytes returns these
            // bytes.
            generalDocumentBean = new GeneralDocumentBean(null, buffer.toByteArray());
        } else {
            RetrieveFMSUrlForShowingInvoice apiFmsUrl = FMSConnectionHelper.getFMSUrlShowInvoice(documentID);

            StringBuffer sbWebViewerUrl = new StringBuffer();
            if (Configuration.getInternalWebviewerUrl().trim().length() > 0) {
                sbWebViewerUrl.append(Configuration.getInternalWebviewerUrl());
            } else {
                sbWebViewerUrl.append(apiFmsUrl.getINSURLViewer());

                // Is viewer pad aangegeven
                if (apiFmsUrl.getINSURLViewer().indexOf("servlet/CMServlet") < 0) {
                    // Nee dan moeten we het pad achter de hostname eerste toevoegen.
                    if (!apiFmsUrl.getINSURLViewer().endsWith("/")) {
                        sbWebViewerUrl.append("/");
                    }
                    sbWebViewerUrl.append("servlet/CMServlet");
                }
                sbWebViewerUrl.insert(sbWebViewerUrl.lastIndexOf("Servlet"), "Service");
            }

            ViewerParameter viewerParameter = new ViewerParameter(
                    documentID,
                    FMSConnectionHelper.getSystem(),
                    apiFmsUrl.getINSGebruiker(),
                    apiFmsUrl.getINSWachtwoord(),
                    FMSConnectionHelper.getLogonUserName(),
                    true,
                    true
            );

            // Only the web service bean is set, so getBytes reads its content from that bean.
            generalDocumentBean = new GeneralDocumentBean(CMWebServiceClient.getDocument(sbWebViewerUrl.toString(), viewerParameter), null);
        }

        return generalDocumentBean;
    }
}
