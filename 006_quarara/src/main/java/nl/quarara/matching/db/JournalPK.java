/*
 * Carries the two-part serializable key of a journal: the match source and id that
 * JournalManager.create takes. Both stay 0 until their setters run.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class JournalPK implements Serializable{	
	private int matchSourceId;
	private long id;
	/**
	 * konstruktor
	 */	
	public JournalPK(){		
	}	
	public void setMatchSourceId(int pk) {
		this.matchSourceId = pk;
	}
	public void setId(long pk) {
		this.id = pk;
	}
	public int getMatchSourceId() {
		return matchSourceId;
	}
	public long getId() {
		return id;
	}
	private static final long serialVersionUID = -5911754325053080333L;
}
