/*
 * Declares the business-object contract for a user record with thirteen properties, each named by
 * a String constant. Every property except gebruikersCode has both a getter and a setter. Only
 * timDatum and timTijd are typed int; the rest are Strings. Beyond the properties, the interface
 * offers two ways to get a GebruikerDataBean, an update that takes such a bean, and delete.
 */
package nl.braravel.fak.algemeen.db;

import nl.quarara.jsql.BusinessObject;

public interface Gebruiker extends BusinessObject {

	/**
	 * GEBRUIKERS_CODE holds the same value as the constant of that name in
	 * AutorisatieVerzorgingsgebied, so both record types use one property name for the user code.
	 */
	public static final String GEBRUIKERS_CODE = "gebruikersCode";
	public static final String GEBRUIKERS_NAAM = "gebruikersNaam";
	public static final String GEBR_SECURITY_KONTROLE = "gebrSecurityKontrole";
	/**
	 * The value keeps the numeric suffix exactly as getGroepGebruikersCod12758 and
	 * setGroepGebruikersCod12758 spell it, so it must match them character for character.
	 */
	public static final String GROEP_GEBRUIKERS_COD12758 = "groepGebruikersCod12758";
	public static final String GEBR_INDICATIE_GROEP = "gebrIndicatieGroep";
	public static final String GEBR_AUT_CODE = "gebrAutCode";
	/**
	 * The three vorig properties are all Strings, including vorigBoekjaar. Any numeric use of the
	 * boekjaar therefore needs explicit parsing.
	 */
	public static final String VORIG_BOEKJAAR = "vorigBoekjaar";
	public static final String VORIG_VERZ_GEBIED = "vorigVerzGebied";
	public static final String VORIG_GEBR_GROEP = "vorigGebrGroep";
	public static final String TIM_DATUM = "timDatum";
	public static final String TIM_GEBRUIKER = "timGebruiker";
	public static final String TIM_TIJD = "timTijd";
	public static final String TIM_WERKSTATION = "timWerkstation";

	public String getGebruikersNaam() throws Exception;

	public String getVorigBoekjaar() throws Exception;

	public String getTimGebruiker() throws Exception;

	public String getVorigGebrGroep() throws Exception;

	public String getGebrSecurityKontrole() throws Exception;

	public int getTimDatum() throws Exception;

	public String getGroepGebruikersCod12758() throws Exception;

	/**
	 * The user code can be read but has no setter here, unlike every other property of this
	 * interface.
	 */
	public String getGebruikersCode() throws Exception;

	public String getTimWerkstation() throws Exception;

	public int getTimTijd() throws Exception;

	public String getGebrIndicatieGroep() throws Exception;

	public String getVorigVerzGebied() throws Exception;

	public String getGebrAutCode() throws Exception;

	public void setGebruikersNaam(String value) throws Exception;

	public void setVorigBoekjaar(String value) throws Exception;

	public void setTimGebruiker(String value) throws Exception;

	public void setVorigGebrGroep(String value) throws Exception;

	public void setGebrSecurityKontrole(String value) throws Exception;

	/**
	 * The Tim date and time setters take int, unlike the String setters around them.
	 */
	public void setTimDatum(int value) throws Exception;

	public void setGroepGebruikersCod12758(String value) throws Exception;

	public void setTimWerkstation(String value) throws Exception;

	public void setTimTijd(int value) throws Exception;

	public void setGebrIndicatieGroep(String value) throws Exception;

	public void setVorigVerzGebied(String value) throws Exception;

	public void setGebrAutCode(String value) throws Exception;

	public GebruikerDataBean getDataBean() throws Exception;

	public GebruikerDataBean getGebruikerDataBean() throws Exception;

	@Override
	public void delete() throws Exception;

	/**
	 * The update method accepts the same GebruikerDataBean type that getDataBean and
	 * getGebruikerDataBean return.
	 */
	public void update(GebruikerDataBean dataBean) throws Exception;
}
