package nl.quarara.jsql.exception;

import java.sql.SQLException;

/**
 * Thrown when an update finds the row changed by another user. The business object that failed
 * to update is kept.
 */
public class UpdateException extends SQLException implements JSQLException {

	private static final long serialVersionUID = 1L;

	private transient Object businessObject;

	public UpdateException(String message, Object businessObject) {
		super(message);
		this.businessObject = businessObject;
	}

	public Object getBusinessObject() {
		return businessObject;
	}

}
