package nl.quarara.mail;

import java.io.Serializable;

/**
 * A file attached to a mail: its name, MIME type and content. A binary attachment is sent base64
 * encoded; an internal one is kept from outside addressees by the caller.
 */
public class Attachment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String mimeType;
	private byte[] content;
	private boolean binary;
	private boolean intern;

	public Attachment(String name, String mimeType, byte[] content) {
		this(name, mimeType, content, false);
	}

	public Attachment(String name, String mimeType, byte[] content, boolean binary) {
		this.name = name;
		this.mimeType = mimeType;
		this.content = content;
		this.binary = binary;
	}

	public String getName() {
		return name;
	}

	public String getMimeType() {
		return mimeType;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public boolean isBinary() {
		return binary;
	}

	public boolean getIntern() {
		return intern;
	}

	public void setIntern(boolean intern) {
		this.intern = intern;
	}
}
