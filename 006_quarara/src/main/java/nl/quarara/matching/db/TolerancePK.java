package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * Composite key: matchSourceId, sourceFieldA, value and currency together identify one tolerance.
 */
public class TolerancePK implements Serializable {

	private static final long serialVersionUID = -3867836853293356512L;

	private int matchSourceId;

	/**
	 * The string parts stay null until set, unlike the data bean's "" defaults.
	 */
	private String sourceFieldA;

	private String value;

	private String currency;

	/**
	 * @param _matchSourceId
	 *            the matchSourceId to set
	 */
	public void setMatchSourceId(int _matchSourceId) {
		this.matchSourceId = _matchSourceId;
	}

	/**
	 * @param _sourceFieldA
	 *            the sourceFieldA to set
	 */
	public void setSourceFieldA(String _sourceFieldA) {
		this.sourceFieldA = _sourceFieldA;
	}

	/**
	 * @param _value
	 *            the value to set
	 */
	public void setValue(String _value) {
		this.value = _value;
	}

	/**
	 * @param _currency
	 *            the currency to set
	 */
	public void setCurrency(String _currency) {
		this.currency = _currency;
	}

	/**
	 * @return the matchSourceId
	 */
	public int getMatchSourceId() {
		return this.matchSourceId;
	}

	/**
	 * @return the sourceFieldA
	 */
	public String getSourceFieldA() {
		return this.sourceFieldA;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return this.currency;
	}

}
