package nl.quarara.cm.webservice;

import java.io.Serializable;

/**
 * A document as the document viewer's service delivers it: its content and MIME type.
 */
public class DocumentBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte[] bytes;
	private String contentType;

	public DocumentBean(byte[] bytes, String contentType) {
		this.bytes = bytes;
		this.contentType = contentType;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public String getContentType() {
		return contentType;
	}
}
