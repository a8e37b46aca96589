package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * This class represents all properties of the ReportLayoutHeader table
 */
public class ReportLayoutHeaderDataBean implements Serializable {
	protected int matchSourceId = 0;
	protected int type = 0;
	protected String layout = "";
	protected String description = "";
	protected boolean landscape = false;
	/**
	 * printTotal defaults to true and landscape to false for a new header.
	 */
	protected boolean printTotal = true;

	/**
	 * This method retrieves the value of the matchSourceId property from the ReportLayoutHeader table.
	 */
	public int getMatchSourceId() {
		return matchSourceId;
	}

	/**
	 * This method retrieves the value of the type property from the ReportLayoutHeader table.
	 */
	public int getType() {
		return type;
	}

	/**
	 * This method retrieves the value of the layout property from the ReportLayoutHeader table.
	 */
	public String getLayout() {
		return layout;
	}

	/**
	 * This method retrieves the value of the description property from the ReportLayoutHeader table.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * This method retrieves the value of the landscape property from the ReportLayoutHeader table.
	 */
	public boolean getLandscape() {
		return landscape;
	}

	/**
	 * This method retrieves the value of the printTotal property from the ReportLayoutHeader table.
	 */
	public boolean getPrintTotal() {
		return printTotal;
	}

	/**
	 * This method sets the value of the matchSourceId property in the ReportLayoutHeader table and sets the
	 * corresponding object.
	 * 
	 * @param _matchSourceId
	 *            of type int
	 */
	public void setMatchSourceId(int _matchSourceId) {
		this.matchSourceId = _matchSourceId;
	}

	/**
	 * This method sets the value of the type property in the ReportLayoutHeader table and sets the corresponding
	 * object.
	 * 
	 * @param _type
	 *            of type int
	 */
	public void setType(int _type) {
		this.type = _type;
	}

	/**
	 * This method sets the value of the layout property in the ReportLayoutHeader table and sets the corresponding
	 * object.
	 * 
	 * @param _layout
	 *            of type String
	 */
	public void setLayout(String _layout) {
		this.layout = _layout;
	}

	/**
	 * This method sets the value of the description property in the ReportLayoutHeader table and sets the
	 * corresponding object.
	 * 
	 * @param _description
	 *            of type String
	 */
	public void setDescription(String _description) {
		this.description = _description;
	}

	/**
	 * This method sets the value of the landscape property in the ReportLayoutHeader table and sets the corresponding
	 * object.
	 * 
	 * @param _landscape
	 *            of type boolean
	 */
	public void setLandscape(boolean _landscape) {
		this.landscape = _landscape;
	}

	/**
	 * This method sets the value of the printTotal property in the ReportLayoutHeader table and sets the corresponding
	 * object.
	 * 
	 * @param _printTotal
	 *            of type boolean
	 */
	public void setPrintTotal(boolean _printTotal) {
		this.printTotal = _printTotal;
	}

	/**
	 * Changing this value breaks deserialization of beans serialized earlier.
	 */
	private static final long serialVersionUID = -271785178676989798L;
}
