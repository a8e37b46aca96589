package nl.quarara.jsql.exception;

import java.sql.SQLException;

/**
 * Thrown when the row of a business object was deleted by another user.
 */
public class DeletedException extends SQLException implements JSQLException {

	private static final long serialVersionUID = 1L;

	public DeletedException(String message) {
		super(message);
	}

}
