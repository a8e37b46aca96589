package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * This class represents the unique property of the MatchSource Entity database
 */
public class MatchSourcePK implements Serializable {

	/**
	 * The key holds four strings, an application and a source for each of the A and B sides; none
	 * is checked for null or empty.
	 */
	private static final long serialVersionUID = -9126249045980180770L;
	private String applicationA;
	private String sourceA;
	private String applicationB;
	private String sourceB;

	// ------------------------------------------------------------
	// Constructors.
	// ------------------------------------------------------------

	public MatchSourcePK() {
	}

	// ------------------------------------------------------------
	// Public Set methods
	// ------------------------------------------------------------

	/**
	 * This method sets the value of the applicationA property in the MatchSource table and
	 * sets the corresponding object.
	 * 
	 * @param _applicationA
	 * 			of type String
	 */
	public void setApplicationA(String _applicationA) {
		// Plain assignment; no other field is touched and nothing is validated.
		applicationA = _applicationA;
	}


	/**
	 * This method sets the value of the sourceA property in the MatchSource table and
	 * sets the corresponding object.
	 * 
	 * @param _sourceA
	 * 			of type String
	 */
	public void setSourceA(String _sourceA) {
		sourceA = _sourceA;
	}


	/**
	 * This method sets the value of the applicationB property in the MatchSource table and
	 * sets the corresponding object.
	 * 
	 * @param _applicationB
	 * 			of type String
	 */
	public void setApplicationB(String _applicationB) {
		applicationB = _applicationB;
	}


	/**
	 * This method sets the value of the sourceB property in the MatchSource table and
	 * sets the corresponding object.
	 * 
	 * @param _sourceB
	 * 			of type String
	 */
	public void setSourceB(String _sourceB) {
		sourceB = _sourceB;
	}


	// ------------------------------------------------------------
// Public Get methods
// ------------------------------------------------------------

	/**
	 * This method retrieves the value of the applicationA property of MatchSource from the MatchSource table.
	 * 
	 * @return String
	 */
	public String getApplicationA() {
		return applicationA;
	}


	/**
	 * This method retrieves the value of the sourceA property of MatchSource from the MatchSource table.
	 * 
	 * @return String
	 */
	public String getSourceA() {
		return sourceA;
	}


	/**
	 * This method retrieves the value of the applicationB property of MatchSource from the MatchSource table.
	 * 
	 * @return String
	 */
	public String getApplicationB() {
		return applicationB;
	}


	/**
	 * This method retrieves the value of the sourceB property of MatchSource from the MatchSource table.
	 * 
	 * @return String
	 */
	public String getSourceB() {
		return sourceB;
	}


}
