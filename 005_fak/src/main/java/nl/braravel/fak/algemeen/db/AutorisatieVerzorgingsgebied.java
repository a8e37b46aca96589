/*
 * Declares the business-object contract for an authorisation record that pairs a verzorgingsgebied
 * name with a gebruikers code. It adds read-write access to four Tim fields, data-bean retrieval,
 * update from a bean, and delete.
 */
package nl.braravel.fak.algemeen.db;

import nl.quarara.jsql.BusinessObject;

public interface AutorisatieVerzorgingsgebied extends BusinessObject {

	/**
	 * Each constant's value is its property name in the same camel case as the matching getter,
	 * without the get prefix.
	 */
	public static final String VERZORGINGSGEBIED_NAAM = "verzorgingsgebiedNaam";
	public static final String GEBRUIKERS_CODE = "gebruikersCode";
	public static final String TIM_DATUM = "timDatum";
	public static final String TIM_GEBRUIKER = "timGebruiker";
	public static final String TIM_TIJD = "timTijd";
	public static final String TIM_WERKSTATION = "timWerkstation";

	/**
	 * The name and code have getters but no setters, so through this interface only the four Tim
	 * fields can change.
	 */
	public String getVerzorgingsgebiedNaam() throws Exception;

	public String getGebruikersCode() throws Exception;

	/**
	 * The Tim date and time are typed int, while the other two Tim fields are Strings.
	 */
	public int getTimDatum() throws Exception;

	public String getTimGebruiker() throws Exception;

	public int getTimTijd() throws Exception;

	public String getTimWerkstation() throws Exception;

	public void setTimDatum(int value) throws Exception;

	public void setTimGebruiker(String value) throws Exception;

	public void setTimTijd(int value) throws Exception;

	public void setTimWerkstation(String value) throws Exception;

	/**
	 * Both bean getters return the same AutorisatieVerzorgingsgebiedDataBean type.
	 */
	public AutorisatieVerzorgingsgebiedDataBean getDataBean() throws Exception;

	public AutorisatieVerzorgingsgebiedDataBean getAutorisatieVerzorgingsgebiedDataBean() throws Exception;

	@Override
	public void delete() throws Exception;

	/**
	 * The update method takes the same bean type that getDataBean returns, so a bean read from one
	 * record can be passed back in.
	 */
	public void update(AutorisatieVerzorgingsgebiedDataBean dataBean) throws Exception;
}
