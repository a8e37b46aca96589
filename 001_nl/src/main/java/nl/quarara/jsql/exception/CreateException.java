package nl.quarara.jsql.exception;

import java.sql.SQLException;

/**
 * Thrown when a business object cannot be stored as a new row.
 */
public class CreateException extends SQLException implements JSQLException {

	private static final long serialVersionUID = 1L;

	public CreateException(String message) {
		super(message);
	}

}
