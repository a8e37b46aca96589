package nl.quarara.jsql.exception;

import java.sql.SQLException;

/**
 * Thrown when a business object or transaction is used in a state that does not allow it, for
 * example a deleted object that is saved again.
 */
public class InvalidStateException extends SQLException implements JSQLException {

	private static final long serialVersionUID = 1L;

	public InvalidStateException(String message) {
		super(message);
	}

	/**
	 * @param errorCode vendor code of the state, -1 when there is none
	 */
	public InvalidStateException(int errorCode, String message) {
		super(message, null, errorCode);
	}

}
