/*
 * Pairs a MatchDtaHor record with a flag used when the record is printed; it has no logic beyond
 * getters and setters.
 */
package nl.quarara.matching.bp;

import java.io.Serializable;

import nl.quarara.matching.db.MatchDtaHor;

public class MatchDtaHorPrintBean implements Serializable {
	private static final long serialVersionUID = 5922568420897074969L;

	private MatchDtaHor matchDtaHor;

	/**
	 * Defaults to false until the setter is called.
	 */
	private boolean update;

	public MatchDtaHor getMatchDtaHor() {
		return matchDtaHor;
	}

	public void setMatchDtaHor(MatchDtaHor matchDtaHor) {
		this.matchDtaHor = matchDtaHor;
	}

	public boolean isUpdate() {
		return update;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}
}
