/*
 * Key of an MMUserExclusion, made of all three of its values: match source id, sequence number and
 * user id.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * Primary key class.
 */
public class MMUserExclusionPK implements Serializable {

	private static final long serialVersionUID = 5420284529125741152L;
	private int matchSourceId;
	private int seqNr;
	/**
	 * Null until setUserId is called, whereas the bean's userId starts as an empty string.
	 */
	private String userId;
	
	public void setMatchSourceId(int _matchSourceId) {
		matchSourceId = _matchSourceId;
	}

	public void setSeqNr(int _seqNr) {
		seqNr = _seqNr;
	}

	public void setUserId(String _userId) {
		userId = _userId;
	}
	
	public int getMatchSourceId() {
		return matchSourceId;
	}
	
	public int getSeqNr() {
		return seqNr;
	}
	
	public String getUserId() {
		return userId;
	}
}
