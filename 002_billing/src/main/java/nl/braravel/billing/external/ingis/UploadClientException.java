/*
 * A checked exception for a failed upload, carrying either a message or the cause that led to it.
 */
package nl.braravel.billing.external.ingis;

/**
 * The upload to Ingis failed.
 */
public class UploadClientException extends Exception {

	private static final long serialVersionUID = 1L;

	public UploadClientException(String message) {
		super(message);
	}

	public UploadClientException(Throwable cause) {
		super(cause);
	}
}
