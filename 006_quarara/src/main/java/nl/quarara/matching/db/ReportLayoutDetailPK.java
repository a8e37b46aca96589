package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * This class represents the unique properties of the ReportLayoutDetail Entity database
 */
public class ReportLayoutDetailPK implements Serializable {

	/**
	 * Identity is matchSourceId, type, layout, aB and sourceFieldId. The class does not override
	 * equals or hashCode, so two keys with the same values are not equal as objects.
	 */
	private static final long serialVersionUID = -8955455046321749715L;
	private int matchSourceId;
	private int type;
	private String layout;
	private String aB;
	private String sourceFieldId;

	// ------------------------------------------------------------
// Public Set methods
// ------------------------------------------------------------

	/**
	 * This method sets the value of the matchSourceId property in the ReportLayoutDetail table and
	 * sets the corresponding object.
	 * 
	 * @param _matchSourceId
	 * 			of type int
	 */
	public void setMatchSourceId(int _matchSourceId) {
		matchSourceId = _matchSourceId;
	}


	/**
	 * This method sets the value of the type property in the ReportLayoutDetail table and
	 * sets the corresponding object.
	 * 
	 * @param _type
	 * 			of type int
	 */
	public void setType(int _type) {
		type = _type;
	}


	/**
	 * This method sets the value of the layout property in the ReportLayoutDetail table and
	 * sets the corresponding object.
	 * 
	 * @param _layout
	 * 			of type String
	 */
	public void setLayout(String _layout) {
		layout = _layout;
	}


	/**
	 * This method sets the value of the aB property in the ReportLayoutDetail table and
	 * sets the corresponding object.
	 * 
	 * @param _aB
	 * 			of type String
	 */
	public void setAB(String _aB) {
		aB = _aB;
	}


	/**
	 * This method sets the value of the sourceFieldId property in the ReportLayoutDetail table and
	 * sets the corresponding object.
	 * 
	 * @param _sourceFieldId
	 * 			of type String
	 */
	public void setSourceFieldId(String _sourceFieldId) {
		sourceFieldId = _sourceFieldId;
	}


	// ------------------------------------------------------------
// Public Get methods
// ------------------------------------------------------------

	/**
	 * This method retrieves the value of the matchSourceId property of ReportLayoutDetail from the ReportLayoutDetail table.
	 * 
	 * @return int
	 */
	public int getMatchSourceId() {
		return matchSourceId;
	}


	/**
	 * This method retrieves the value of the type property of ReportLayoutDetail from the ReportLayoutDetail table.
	 * 
	 * @return int
	 */
	public int getType() {
		return type;
	}


	/**
	 * This method retrieves the value of the layout property of ReportLayoutDetail from the ReportLayoutDetail table.
	 * 
	 * @return String
	 */
	public String getLayout() {
		return layout;
	}


	/**
	 * This method retrieves the value of the aB property of ReportLayoutDetail from the ReportLayoutDetail table.
	 * 
	 * @return String
	 */
	public String getAB() {
		return aB;
	}


	/**
	 * This method retrieves the value of the sourceFieldId property of ReportLayoutDetail from the ReportLayoutDetail table.
	 * 
	 * @return String
	 */
	public String getSourceFieldId() {
		return sourceFieldId;
	}


}
