/*
 * Carries the three-part key of a journal detail override, the same parts that
 * JournalDetailOverrideManager.create takes, as a serializable holder filled through setters.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class JournalDetailOverridePK implements Serializable{	
	/**
	 * All three fields stay 0 until set, since the constructor assigns nothing.
	 */
	private int matchSourceId;
	private long journalId;
	private int journalDetailType;
	/**
	 * konstruktor
	 */	
	public JournalDetailOverridePK(){
	}
	public void setMatchSourceId(int pk) {
		this.matchSourceId = pk;
	}
	public void setJournalId(long pk) {
		this.journalId = pk;
	}
	public void setJournalDetailType(int pk) {
		this.journalDetailType = pk;
	}
	public int getMatchSourceId() {
		return matchSourceId;
	}
	public long getJournalId() {
		return journalId;
	}
	public int getJournalDetailType() {
		return journalDetailType;
	}
	private static final long serialVersionUID = -5638039381929356950L;
}
