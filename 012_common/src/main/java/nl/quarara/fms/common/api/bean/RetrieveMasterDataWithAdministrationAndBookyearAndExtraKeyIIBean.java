/*
 * Copies the two string values of one indexed row from a
 * RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII object into a serializable pair
 * with getters, setters and name constants.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;

import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII;

/**
 * One master data code with its description, as row i of a RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII call returned it.
 */
public class RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Values equal the field names exactly, so change both together.
	 */
	public final static String CODE10LANG = "code10lang";
	public final static String CODEOMSCHRIJVING = "codeOmschrijving";

	private String code10lang;
	private String codeOmschrijving;

	/**
	 * Reads code10lang, then codeOmschrijving, for row i. i is passed on unchecked and a getter
	 * exception propagates.
	 */
	public RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIBean(RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII api, int i) throws Exception {
		code10lang = api.getCode10lang(i);
		codeOmschrijving = api.getCodeOmschrijving(i);
	}

	public String getCode10lang() {
		return code10lang;
	}

	public void setCode10lang(String code10lang) {
		this.code10lang = code10lang;
	}

	public String getCodeOmschrijving() {
		return codeOmschrijving;
	}

	public void setCodeOmschrijving(String codeOmschrijving) {
		this.codeOmschrijving = codeOmschrijving;
	}
}
