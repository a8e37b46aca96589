/*
 * Snapshot of three string values read for one row index from a RetrieveOperationArea object. The
 * constructor fills them once and keeps no link to the api, and plain getters and setters follow.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;

import nl.quarara.fms.common.api.RetrieveOperationArea;

/**
 * One operation area with its data library, as row i of a RetrieveOperationArea call returned it.
 */
public class RetrieveOperationAreaBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each constant equals its field name, casing included, for example verzGebBibliotheekNaam.
	 */
	public final static String VERZORGINGSGEBIED = "verzorgingsgebied";
	public final static String VERZORGINGSGEBIEDNAAM = "verzorgingsgebiedNaam";
	public final static String VERZGEBBIBLIOTHEEKNAAM = "verzGebBibliotheekNaam";

	private String verzorgingsgebied;
	private String verzorgingsgebiedNaam;
	private String verzGebBibliotheekNaam;

	/**
	 * Reads row i in field order without checking i. Any exception from the api propagates, so no
	 * partial bean is returned.
	 */
	public RetrieveOperationAreaBean(RetrieveOperationArea api, int i) throws Exception {
		verzorgingsgebied = api.getVerzorgingsgebied(i);
		verzorgingsgebiedNaam = api.getVerzorgingsgebiedNaam(i);
		verzGebBibliotheekNaam = api.getVerzGebBibliotheekNaam(i);
	}

	public String getVerzorgingsgebied() {
		return verzorgingsgebied;
	}

	public void setVerzorgingsgebied(String verzorgingsgebied) {
		this.verzorgingsgebied = verzorgingsgebied;
	}

	public String getVerzorgingsgebiedNaam() {
		return verzorgingsgebiedNaam;
	}

	public void setVerzorgingsgebiedNaam(String verzorgingsgebiedNaam) {
		this.verzorgingsgebiedNaam = verzorgingsgebiedNaam;
	}

	public String getVerzGebBibliotheekNaam() {
		return verzGebBibliotheekNaam;
	}

	/**
	 * Assigns without validation; null is stored as given.
	 */
	public void setVerzGebBibliotheekNaam(String verzGebBibliotheekNaam) {
		this.verzGebBibliotheekNaam = verzGebBibliotheekNaam;
	}
}
