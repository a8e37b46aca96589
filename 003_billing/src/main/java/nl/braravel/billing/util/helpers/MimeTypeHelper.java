/*
 * Looks first at the leading bytes for PDF, PNG, JPEG and zip signatures. For a zip it uses the
 * file extension to tell xlsx, docx and odt apart, because those formats are zip containers too.
 * Anything not recognised this way is typed from the file name by the JDK, with csv added, and
 * falls back to application/octet-stream.
 */
package nl.braravel.billing.util.helpers;

/**
 * Tells the MIME type of a file from its first bytes, or else from its name.
 */
public class MimeTypeHelper {

	public String getMimeType(byte[] content, String fileName) {
		// Content shorter than four bytes, or null, skips the signature checks and is judged by
		// its name alone.
		if (content != null && content.length >= 4) {
			if (content[0] == '%' && content[1] == 'P' && content[2] == 'D' && content[3] == 'F') {
				return "application/pdf";
			}
			// Java bytes are signed, so 0x89 reads as -119; masking with 0xFF turns it into 137 so
			// the comparison can match.
			if ((content[0] & 0xFF) == 0x89 && content[1] == 'P' && content[2] == 'N' && content[3] == 'G') {
				return "image/png";
			}
			// Only two bytes are checked here, so any content starting 0xFF 0xD8 counts as JPEG
			// whatever its name.
			if ((content[0] & 0xFF) == 0xFF && (content[1] & 0xFF) == 0xD8) {
				return "image/jpeg";
			}
			if (content[0] == 'P' && content[1] == 'K' && content[2] == 3 && content[3] == 4) {
				String name = fileName == null ? "" : fileName.toLowerCase();
				if (name.endsWith(".xlsx")) {
					return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
				}
				if (name.endsWith(".docx")) {
					return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
				}
				if (name.endsWith(".odt")) {
					return "application/vnd.oasis.opendocument.text";
				}
				return "application/zip";
			}
		}
		// With no name and no known signature the result is application/octet-stream.
		String type = fileName == null ? null : java.net.URLConnection.guessContentTypeFromName(fileName);
		if (type == null && fileName != null && fileName.toLowerCase().endsWith(".csv")) {
			type = "text/csv";
		}
		return type == null ? "application/octet-stream" : type;
	}
}
