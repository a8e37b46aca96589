/*
 * Holds, in a serializable object, the seven values a RetrieveScreenDefinitionFields object
 * reports for one row index. The constructor reads each value once through the indexed getters,
 * and getters and setters then give direct access. The public constants carry each field's exact
 * name.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveScreenDefinitionFields;

/**
 * One field of an FMS screen definition, as row i of a RetrieveScreenDefinitionFields call returned it.
 */
public class RetrieveScreenDefinitionFieldsBean implements Serializable {

	/**
	 * Kept at 1, so reading older serialized instances fails only if a field's type changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constant values equal the field names. referencefield is all lower case, unlike inputField,
	 * and REFERENCEFIELD matches that spelling.
	 */
	public final static String VSIRUBRIEK = "vSIRubriek";
	public final static String VSIOMSCHRIJVING = "vSIOmschrijving";
	public final static String RUBRIEKOMSCHRIJVING = "rubriekOmschrijving";
	public final static String VSRRUBRIEKLENGTE = "vSRRubrieklengte";
	public final static String VSRTYPERUBRIEK = "vSRTypeRubriek";
	public final static String INPUTFIELD = "inputField";
	public final static String REFERENCEFIELD = "referencefield";

	private String vSIRubriek;
	private String vSIOmschrijving;
	private String rubriekOmschrijving;
	/**
	 * The only numeric field; the rest are String.
	 */
	private BigDecimal vSRRubrieklengte;
	private String vSRTypeRubriek;
	private String inputField;
	private String referencefield;

	/**
	 * Reads row i in field order. i is passed to the api unchecked, and any getter exception ends
	 * construction.
	 */
	public RetrieveScreenDefinitionFieldsBean(RetrieveScreenDefinitionFields api, int i) throws Exception {
		vSIRubriek = api.getVSIRubriek(i);
		vSIOmschrijving = api.getVSIOmschrijving(i);
		rubriekOmschrijving = api.getRubriekOmschrijving(i);
		vSRRubrieklengte = api.getVSRRubrieklengte(i);
		vSRTypeRubriek = api.getVSRTypeRubriek(i);
		inputField = api.getInputField(i);
		referencefield = api.getReferencefield(i);
	}

	public String getVSIRubriek() {
		return vSIRubriek;
	}

	public void setVSIRubriek(String vSIRubriek) {
		this.vSIRubriek = vSIRubriek;
	}

	public String getVSIOmschrijving() {
		return vSIOmschrijving;
	}

	public void setVSIOmschrijving(String vSIOmschrijving) {
		this.vSIOmschrijving = vSIOmschrijving;
	}

	public String getRubriekOmschrijving() {
		return rubriekOmschrijving;
	}

	public void setRubriekOmschrijving(String rubriekOmschrijving) {
		this.rubriekOmschrijving = rubriekOmschrijving;
	}

	public BigDecimal getVSRRubrieklengte() {
		return vSRRubrieklengte;
	}

	public void setVSRRubrieklengte(BigDecimal vSRRubrieklengte) {
		this.vSRRubrieklengte = vSRRubrieklengte;
	}

	public String getVSRTypeRubriek() {
		return vSRTypeRubriek;
	}

	public void setVSRTypeRubriek(String vSRTypeRubriek) {
		this.vSRTypeRubriek = vSRTypeRubriek;
	}

	public String getInputField() {
		return inputField;
	}

	public void setInputField(String inputField) {
		this.inputField = inputField;
	}

	public String getReferencefield() {
		return referencefield;
	}

	/**
	 * Assigns without validation, like all setters in this class.
	 */
	public void setReferencefield(String referencefield) {
		this.referencefield = referencefield;
	}
}
