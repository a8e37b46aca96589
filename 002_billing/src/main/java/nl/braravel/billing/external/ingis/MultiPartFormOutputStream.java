/*
 * Builds a multipart/form-data body on a caller's output stream. The caller makes one boundary
 * with createBoundary, sends getContentType(boundary) as the request content type, and opens the
 * connection with createConnection. It then wraps the connection's output stream with that same
 * boundary, writes fields and files, and ends with close. Only close writes the closing delimiter,
 * so a body that is never closed lacks its final boundary.
 */
package nl.braravel.billing.external.ingis;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Writes a multipart/form-data request body (RFC 2388): text fields and files, each part
 * separated by the boundary.
 */
public class MultiPartFormOutputStream {

	/**
	 * Lines in the multipart format end in CR LF.
	 */
	private static final String NEWLINE = "\r\n";
	/**
	 * Each part starts with two dashes and the boundary; the closing delimiter also ends with two
	 * dashes.
	 */
	private static final String PREFIX = "--";

	private DataOutputStream out;
	private String boundary;

	public MultiPartFormOutputStream(OutputStream os, String boundary) {
		this.out = new DataOutputStream(os);
		this.boundary = boundary;
	}

	public void writeField(String name, String value) throws IOException {
		out.writeBytes(PREFIX + boundary + NEWLINE);
		out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"" + NEWLINE);
		out.writeBytes(NEWLINE);
		// The value is written as UTF-8 bytes; a null value becomes an empty part.
		out.write((value == null ? "" : value).getBytes("UTF-8"));
		out.writeBytes(NEWLINE);
		out.flush();
	}

	public void writeFile(String name, String mimeType, String fileName, InputStream is) throws IOException {
		out.writeBytes(PREFIX + boundary + NEWLINE);
		// The header is encoded as UTF-8, so a file name outside ASCII keeps its characters.
		out.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"" + NEWLINE).getBytes("UTF-8"));
		if (mimeType != null) {
			out.writeBytes("Content-Type: " + mimeType + NEWLINE);
		}
		out.writeBytes(NEWLINE);
		byte[] buffer = new byte[4096];
		int read;
		// Copies in 4096-byte chunks until read returns no bytes; the input stream is left open
		// for the caller.
		while ((read = is.read(buffer)) > 0) {
			out.write(buffer, 0, read);
		}
		out.writeBytes(NEWLINE);
		out.flush();
	}

	public void flush() throws IOException {
		out.flush();
	}

	/**
	 * Ends the body with the closing boundary and closes the stream.
	 */
	public void close() throws IOException {
		// For boundary B this writes --B-- followed by CR LF.
		out.writeBytes(PREFIX + boundary + PREFIX + NEWLINE);
		out.flush();
		// Closing the DataOutputStream also closes the stream given to the constructor.
		out.close();
	}

	public static URLConnection createConnection(URL url) throws IOException {
		URLConnection connection = url.openConnection();
		connection.setDoInput(true);
		// Output must be enabled before the caller asks the connection for its output stream.
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		return connection;
	}

	public static String createBoundary() {
		// Twenty dashes and the current time in hexadecimal; at 1000000 ms the suffix is f4240.
		return "--------------------" + Long.toString(System.currentTimeMillis(), 16);
	}

	public static String getContentType(String boundary) {
		return "multipart/form-data; boundary=" + boundary;
	}
}
