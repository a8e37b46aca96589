/*
 * Carries a three-part serializable key of match source, journal and dissection, filled field by
 * field through setters.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class JournalDetailPK implements Serializable{
	/**
	 * Fields default to 0 because the constructor assigns nothing, so a key with a part left unset
	 * carries 0 in that part.
	 */
	private int matchSourceId;
	private long journalId;
	private int dissection;
	/**
	 * konstruktor
	 */
	public JournalDetailPK(){
	}
	public void setMatchSourceId(int pk) {
		this.matchSourceId = pk;
	}
	public void setJournalId(long pk) {
		this.journalId = pk;
	}
	public void setDissection(int pk) {
		this.dissection = pk;
	}
	public int getMatchSourceId() {
		return matchSourceId;
	}
	public long getJournalId() {
		return journalId;
	}
	public int getDissection() {
		return dissection;
	}
	private static final long serialVersionUID = 2781514887052196447L;
}
