/*
 * Two-part key for a statistics record: an int matchSourceId that starts at 0 and a Timestamp
 * beginMatch that starts null, both mutable through setters.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.sql.Timestamp;

public class StatisticsPK implements Serializable {
	private int matchSourceId;
	private Timestamp beginMatch;
	public void setMatchSourceId(int _matchSourceId) {
		matchSourceId = _matchSourceId;
	}
	public void setBeginMatch(Timestamp _beginMatch) {
		beginMatch = _beginMatch;
	}
	public int getMatchSourceId() {
		return matchSourceId;
	}
	public Timestamp getBeginMatch() {
		return beginMatch;
	}
}
