/*
 * Holds the five values that form the key of an MMRecovery: match source id, application id,
 * source id, type and creation date, each with a plain setter and getter and no checks.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Primary key class.
 */
public class MMRecoveryPK implements Serializable {

	/**
	 * Fixed, so serialized keys still read back after a recompile that keeps the fields
	 * compatible.
	 */
	private static final long serialVersionUID = -5554307150199633210L;
	private int matchSourceId;
	private String applicationId;
	private String sourceId;
	private int type;
	/**
	 * Null until setCreationDate is called; the int fields start at 0 and the strings at null.
	 */
	private Timestamp creationDate;

	public void setMatchSourceId(int _matchSourceId) {
		matchSourceId = _matchSourceId;
	}

	public void setApplicationId(String _applicationId) {
		applicationId = _applicationId;
	}

	public void setSourceId(String _sourceId) {
		sourceId = _sourceId;
	}

	public void setType(int _type) {
		type = _type;
	}

	public void setCreationDate(Timestamp _creationDate) {
		creationDate = _creationDate;
	}

	public int getMatchSourceId() {
		return matchSourceId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public String getSourceId() {
		return sourceId;
	}

	public int getType() {
		return type;
	}

	public Timestamp getCreationDate() {
		return creationDate;
	}
}
