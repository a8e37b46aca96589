package nl.quarara.matching.usertool;

import nl.quarara.matching.db.MatchSource;

/**
 * Interface to be implemented by a userTool, in order to be notified when a MatchSource is changed.
 */
public interface UserToolMatchSourceChangeListener {

	/** This method is called, when a MatchSource is changed.
	 * 
	 * @param matchSource 	MatchSource is the new object.
	 * @param primary		True if the source is the primary one, otherwise secondary.
	 * @throws Exception
	 */
	void listenToMatchSourceChange(MatchSource matchSource, boolean primary) throws Exception;
}
