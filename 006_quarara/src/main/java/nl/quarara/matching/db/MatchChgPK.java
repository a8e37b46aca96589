/*
 * Key of a MatchChg: match source id, application id, source id, legacy key and timestamp, in the
 * order MatchChgManager.create takes them, each with a plain setter and getter.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Primary key class.
 */
public class MatchChgPK implements Serializable {

	/**
	 * No serialVersionUID is declared, so serialization uses one computed from the class shape,
	 * and a change to the fields stops older serialized keys from reading back.
	 */
	private int matchSourceId;
	private String applicationID;
	private String sourceId;
	private String legacyKey;
	private Timestamp timestamp;

	public void setMatchSourceId(int _matchSourceId) {
		matchSourceId = _matchSourceId;
	}

	public void setApplicationID(String _applicationID) {
		applicationID = _applicationID;
	}

	public void setSourceId(String _sourceId) {
		sourceId = _sourceId;
	}

	public void setLegacyKey(String _legacyKey) {
		legacyKey = _legacyKey;
	}

	public void setTimestamp(Timestamp _timestamp) {
		timestamp = _timestamp;
	}

	public int getMatchSourceId() {
		return matchSourceId;
	}

	public String getApplicationID() {
		return applicationID;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getLegacyKey() {
		return legacyKey;
	}

	public Timestamp getTimestamp() {
		return timestamp;
	}
}
