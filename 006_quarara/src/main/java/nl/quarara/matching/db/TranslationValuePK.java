package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * Key of a translation value: tableId plus valueFrom, both null until set.
 */
public class TranslationValuePK implements Serializable {

	private static final long serialVersionUID = -2492165467791407481L;

	private String tableId;

	private String valueFrom;

	/**
	 * @param _tableId
	 *            the tableId to set
	 */
	public void setTableId(String _tableId) {
		this.tableId = _tableId;
	}

	/**
	 * @param _valueFrom
	 *            the valueFrom to set
	 */
	public void setValueFrom(String _valueFrom) {
		this.valueFrom = _valueFrom;
	}

	/**
	 * @return the tableId
	 */
	public String getTableId() {
		return this.tableId;
	}

	/**
	 * @return the valueFrom
	 */
	public String getValueFrom() {
		return this.valueFrom;
	}

}
