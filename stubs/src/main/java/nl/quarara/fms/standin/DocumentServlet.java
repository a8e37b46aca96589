package nl.quarara.fms.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the web access of the document archive in which FMS keeps the scanned invoices:
 * GET ?objId=<document id> answers the document of the stand-in's archive (see
 * InvoicePrograms.file), 404 when there is none. The suite serves it at /fms/testonbase, the
 * address 007's TestOnbaseClient reads a document from; the stand-in EKRAXFR answers this address
 * when fms.standin.documents.url names it.
 */
public class DocumentServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		URL url;
		try {
			url = InvoicePrograms.file(request.getParameter("objId"));
		} catch (Exception e) {
			url = null;
		}
		if (url == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		response.setContentType("image/tiff");
		InputStream in = url.openStream();
		try {
			OutputStream out = response.getOutputStream();
			byte[] buffer = new byte[16384];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
	}
}
