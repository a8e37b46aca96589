/*
 * Serializable holder for a translation pair's fields. The tableId and valueFrom fields are the
 * key also found in TranslationValuePK and TranslationValueManager.create, and the other two
 * fields are the ones TranslationValue can change.
 */
package nl.quarara.matching.db;

public class TranslationValueDataBean implements java.io.Serializable {

	protected String tableId = "";

	protected String valueFrom = "";

	protected String valueTo = "";

	/**
	 * Stays false until setCaseSensitive is called.
	 */
	protected boolean caseSensitive = false;

	private static final long serialVersionUID = -3602925758830325338L;

	public TranslationValueDataBean() {
		super();
	}

	public String getTableId() {
		return this.tableId;
	}

	public String getValueFrom() {
		return this.valueFrom;
	}

	public String getValueTo() {
		return this.valueTo;
	}

	public boolean getCaseSensitive() {
		return this.caseSensitive;
	}

	public void setTableId(String _tableId) {
		this.tableId = _tableId;
	}

	public void setValueFrom(String _valueFrom) {
		this.valueFrom = _valueFrom;
	}

	public void setValueTo(String _valueTo) {
		this.valueTo = _valueTo;
	}

	public void setCaseSensitive(boolean _caseSensitive) {
		this.caseSensitive = _caseSensitive;
	}

}
