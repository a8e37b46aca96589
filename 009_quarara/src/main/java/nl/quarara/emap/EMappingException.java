package nl.quarara.emap;

/**
 * A fault in the data of a mapping (a mandatory value that is missing, a value that does not fit),
 * reported to the user with its message.
 */
public class EMappingException extends Exception {

	private static final long serialVersionUID = 1L;

	public EMappingException(String message) {
		super(message);
	}
}
