/*
 * Holds a mutable pair of strings, a value and a reference value, where concatenate either
 * replaces the value alone or folds the given reference string into it and clears the stored
 * reference.
 */
package nl.quarara.emap.helpers;

public class ValueWrapper {
	
	private String value = null;
	private String referenceValue = null;
	
	public ValueWrapper (String value, String referenceValue) {
		this.value = value;
		this.referenceValue = referenceValue;
	}

	/**
	 * With concatenate true, the parameters are joined, not the fields: ("A", "1") gives value
	 * "A1" and a null reference field. With false, the reference field is left unchanged.
	 */
	public void concatenate(String value , String referenceValue, boolean concatenate) {
		
		if (!concatenate) {
			this.value = value;
			return;
		}
		this.value = value + referenceValue;
		this.referenceValue = null;
	}

	public String getValue() {
		return value;
	}

	public String getReferenceValue() {
		return referenceValue;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setReferenceValue(String referenceValue) {
		this.referenceValue = referenceValue;
	}
}
