package nl.quarara.cm.webservice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import nl.quarara.cm.web.ViewerParameter;

/**
 * Fetches a document from the document viewer's service (CMServiceServlet).
 */
public class CMWebServiceClient {

	/**
	 * Posts the viewer parameters to url and returns the document it answers; an exception when
	 * the service answers with an error.
	 */
	public static DocumentBean getDocument(String url, ViewerParameter parameter) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		try {
			out.write(parameter.encode().getBytes("UTF-8"));
		}
		finally {
			out.close();
		}
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new Exception(url + ": " + connection.getResponseCode() + " " + connection.getResponseMessage());
		}
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		InputStream in = connection.getInputStream();
		try {
			byte[] data = new byte[16384];
			for (int n = in.read(data); n != -1; n = in.read(data)) {
				buffer.write(data, 0, n);
			}
		}
		finally {
			in.close();
		}
		return new DocumentBean(buffer.toByteArray(), connection.getContentType());
	}
}
