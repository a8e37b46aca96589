package nl.quarara.jsql.exception;

import java.sql.SQLException;

/**
 * Thrown when a row to remove does not exist.
 */
public class RemoveException extends SQLException implements JSQLException {

	private static final long serialVersionUID = 1L;

	public RemoveException(String message) {
		super(message);
	}

}
