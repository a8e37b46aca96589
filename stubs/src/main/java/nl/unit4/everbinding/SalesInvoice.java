package nl.unit4.everbinding;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in of the e-invoicing service's upload of a sales invoice: the UBL file (read from the
 * IFS of the host) is written into the folder of the system property "everbinding.outbox"
 * (default data/everbinding/outbox) as &lt;document id&gt;.xml, and the document id is answered.
 */
public class SalesInvoice {

	private final String token;
	private String error;

	public SalesInvoice(String token, String subscriptionKey, String url) {
		this.token = token;
	}

	/**
	 * @param path The IFS path of the UBL file of the invoice
	 * @return The id of the document at the service, or null on an error (see getError)
	 */
	public String sendSalesInvoice(String partyId, AS400 connection, String path) {
		error = null;
		if (token == null) {
			error = "No access token";
			return null;
		}
		try {
			IFSFile file = new IFSFile(connection, path);
			if (!file.exists()) {
				error = "File not found: " + path;
				return null;
			}
			String documentId = "DOC-" + (partyId == null ? "" : partyId.trim()) + "-" + System.currentTimeMillis();
			File outbox = new File(System.getProperty("everbinding.outbox", "data/everbinding/outbox"));
			outbox.mkdirs();
			InputStream in = new IFSFileInputStream(file);
			OutputStream out = new FileOutputStream(new File(outbox, documentId + ".xml"));
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
			return documentId;
		} catch (Exception e) {
			error = e.getMessage() == null ? e.toString() : e.getMessage();
			return null;
		}
	}

	public String getError() {
		return error;
	}
}
