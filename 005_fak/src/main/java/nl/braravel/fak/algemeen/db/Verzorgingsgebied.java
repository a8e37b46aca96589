/*
 * Declares the business-object contract for a verzorgingsgebied record with nine properties, each
 * named by a String constant. Every property has a getter, and all except verzorgingsgebiedNaam
 * have a setter. Only timDatum and timTijd are typed int. It also offers two
 * VerzorgingsgebiedDataBean getters, an update that takes such a bean, and delete.
 */
package nl.braravel.fak.algemeen.db;

import nl.quarara.jsql.BusinessObject;

public interface Verzorgingsgebied extends BusinessObject {

	/**
	 * This value equals VERZORGINGSGEBIED_NAAM in AutorisatieVerzorgingsgebied, so the two record
	 * types name that property identically.
	 */
	public static final String VERZORGINGSGEBIED_NAAM = "verzorgingsgebiedNaam";
	public static final String VERZ_GEBIED = "verzGebied";
	public static final String VERZ_GEBIED_TEKST = "verzGebiedTekst";
	public static final String VERZ_GEBIED_BIBLIOTHEEK = "verzGebiedBibliotheek";
	/**
	 * The value keeps CMSPRS in upper case, exactly as getVerzGebiedCMSPRS and setVerzGebiedCMSPRS
	 * spell it.
	 */
	public static final String VERZ_GEBIED_CMSPRS = "verzGebiedCMSPRS";
	public static final String TIM_DATUM = "timDatum";
	public static final String TIM_GEBRUIKER = "timGebruiker";
	public static final String TIM_TIJD = "timTijd";
	public static final String TIM_WERKSTATION = "timWerkstation";

	public String getVerzGebiedBibliotheek() throws Exception;

	public int getTimTijd() throws Exception;

	public String getTimGebruiker() throws Exception;

	public String getTimWerkstation() throws Exception;

	public String getVerzGebiedCMSPRS() throws Exception;

	public String getVerzGebiedTekst() throws Exception;

	public int getTimDatum() throws Exception;

	/**
	 * The name has only a getter. Every other property of this interface, including verzGebied,
	 * can be set.
	 */
	public String getVerzorgingsgebiedNaam() throws Exception;

	public String getVerzGebied() throws Exception;

	public void setVerzGebiedBibliotheek(String value) throws Exception;

	public void setTimTijd(int value) throws Exception;

	public void setTimGebruiker(String value) throws Exception;

	public void setTimWerkstation(String value) throws Exception;

	public void setVerzGebiedCMSPRS(String value) throws Exception;

	public void setVerzGebiedTekst(String value) throws Exception;

	public void setTimDatum(int value) throws Exception;

	public void setVerzGebied(String value) throws Exception;

	public VerzorgingsgebiedDataBean getDataBean() throws Exception;

	public VerzorgingsgebiedDataBean getVerzorgingsgebiedDataBean() throws Exception;

	@Override
	public void delete() throws Exception;

	/**
	 * The update method takes the same bean type the two bean getters return.
	 */
	public void update(VerzorgingsgebiedDataBean dataBean) throws Exception;
}
