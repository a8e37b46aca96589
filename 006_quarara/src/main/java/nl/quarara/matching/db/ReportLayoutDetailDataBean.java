package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * This class represents all properties of the ReportLayoutDetail table
 */
public class ReportLayoutDetailDataBean implements Serializable {
	/**
	 * The first five fields form the key, matching ReportLayoutDetailPK.
	 */
	protected int matchSourceId = 0;
	protected int type = 0;
	protected String layout = "";
	protected String aB = "";
	protected String sourceFieldId = "";
	protected int seqNr = 0;
	/**
	 * Default sortingOrder is "A"; setSortingOrder accepts any string, including null, without
	 * checking it.
	 */
	protected String sortingOrder = "A";
	protected int width = 0;
	protected boolean levelBreak = false;
	protected boolean appendDescription = false;
	/**
	 * widthDescription starts at 20, not 0, unlike width.
	 */
	protected int widthDescription = 20;

	/**
	 * This method retrieves the value of the matchSourceId property from the ReportLayoutDetail table.
	 */
	public int getMatchSourceId() {
		return matchSourceId;
	}

	/**
	 * This method retrieves the value of the type property from the ReportLayoutDetail table.
	 */
	public int getType() {
		return type;
	}

	/**
	 * This method retrieves the value of the layout property from the ReportLayoutDetail table.
	 */
	public String getLayout() {
		return layout;
	}

	/**
	 * This method retrieves the value of the aB property from the ReportLayoutDetail table.
	 */
	public String getAB() {
		return aB;
	}

	/**
	 * This method retrieves the value of the sourceFieldId property from the ReportLayoutDetail table.
	 */
	public String getSourceFieldId() {
		return sourceFieldId;
	}

	/**
	 * This method retrieves the value of the seqNr property from the ReportLayoutDetail table.
	 */
	public int getSeqNr() {
		return seqNr;
	}

	/**
	 * This method retrieves the value of the sortingOrder property from the ReportLayoutDetail table.
	 */
	public String getSortingOrder() {
		return sortingOrder;
	}

	/**
	 * This method retrieves the value of the width property from the ReportLayoutDetail table.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * This method retrieves the value of the levelBreak property from the ReportLayoutDetail table.
	 */
	public boolean getLevelBreak() {
		return levelBreak;
	}

	/**
	 * This method retrieves the value of the appendDescription property from the ReportLayoutDetail table.
	 */
	public boolean getAppendDescription() {
		return appendDescription;
	}

	/**
	 * This method retrieves the value of the widthDescription property from the ReportLayoutDetail table.
	 */
	public int getWidthDescription() {
		return widthDescription;
	}

	/**
	 * This method sets the value of the matchSourceId property in the ReportLayoutDetail table and sets the
	 * corresponding object.
	 * 
	 * @param _matchSourceId
	 *            of type int
	 */
	public void setMatchSourceId(int _matchSourceId) {
		this.matchSourceId = _matchSourceId;
	}

	/**
	 * This method sets the value of the type property in the ReportLayoutDetail table and sets the corresponding
	 * object.
	 * 
	 * @param _type
	 *            of type int
	 */
	public void setType(int _type) {
		this.type = _type;
	}

	/**
	 * This method sets the value of the layout property in the ReportLayoutDetail table and sets the corresponding
	 * object.
	 * 
	 * @param _layout
	 *            of type String
	 */
	public void setLayout(String _layout) {
		this.layout = _layout;
	}

	/**
	 * This method sets the value of the aB property in the ReportLayoutDetail table and sets the corresponding object.
	 * 
	 * @param _aB
	 *            of type String
	 */
	public void setAB(String _aB) {
		this.aB = _aB;
	}

	/**
	 * This method sets the value of the sourceFieldId property in the ReportLayoutDetail table and sets the
	 * corresponding object.
	 * 
	 * @param _sourceFieldId
	 *            of type String
	 */
	public void setSourceFieldId(String _sourceFieldId) {
		this.sourceFieldId = _sourceFieldId;
	}

	/**
	 * This method sets the value of the seqNr property in the ReportLayoutDetail table and sets the corresponding
	 * object.
	 * 
	 * @param _seqNr
	 *            of type int
	 */
	public void setSeqNr(int _seqNr) {
		this.seqNr = _seqNr;
	}

	/**
	 * This method sets the value of the sortingOrder property in the ReportLayoutDetail table and sets the
	 * corresponding object.
	 * 
	 * @param _sortingOrder
	 *            of type String
	 */
	public void setSortingOrder(String _sortingOrder) {
		this.sortingOrder = _sortingOrder;
	}

	/**
	 * This method sets the value of the width property in the ReportLayoutDetail table and sets the corresponding
	 * object.
	 * 
	 * @param _width
	 *            of type int
	 */
	public void setWidth(int _width) {
		this.width = _width;
	}

	/**
	 * This method sets the value of the levelBreak property in the ReportLayoutDetail table and sets the corresponding
	 * object.
	 * 
	 * @param _levelBreak
	 *            of type boolean
	 */
	public void setLevelBreak(boolean _levelBreak) {
		this.levelBreak = _levelBreak;
	}

	/**
	 * This method sets the value of the appendDescription property in the ReportLayoutDetail table and sets the
	 * corresponding object.
	 * 
	 * @param _appendDescription
	 *            of type boolean
	 */
	public void setAppendDescription(boolean _appendDescription) {
		this.appendDescription = _appendDescription;
	}

	/**
	 * This method sets the value of the widthDescription property in the ReportLayoutDetail table and sets the
	 * corresponding object.
	 * 
	 * @param _widthDescription
	 *            of type int
	 */
	public void setWidthDescription(int _widthDescription) {
		this.widthDescription = _widthDescription;
	}

	/**
	 * Changing this value breaks deserialization of beans serialized earlier.
	 */
	private static final long serialVersionUID = 4332156508111042245L;
}
