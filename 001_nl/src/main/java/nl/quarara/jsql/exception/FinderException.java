package nl.quarara.jsql.exception;

import java.sql.SQLException;

/**
 * Thrown when no row matches a primary key.
 */
public class FinderException extends SQLException implements JSQLException {

	private static final long serialVersionUID = 1L;

	public FinderException(String message) {
		super(message);
	}

}
