/*
 * Declares the stored contract for an FISBTW record on top of BusinessObject, with a String name
 * constant and a typed getter for each of its nine properties. fISBedrijf, fISVestiging,
 * fISBoekjaar and toerekening have only getters, so they can't be changed through this interface,
 * while the other five also have setters. getDataBean and getFISBTWDataBean return FISBTWDataBean,
 * which update accepts.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

public interface FISBTW extends BusinessObject {
	public static final String FIS_BEDRIJF = "fISBedrijf";
	public static final String FIS_VESTIGING = "fISVestiging";
	public static final String BTW = "btw";
	public static final String FIS_BOEKJAAR = "fISBoekjaar";
	public static final String FIS_PERCENTAGE_REKENEN = "fISPercentageRekenen";
	public static final String BEREKENINGSWIJZE = "berekeningswijze";
	public static final String REKENING_BTW = "rekeningBTW";
	public static final String TOEREKENING = "toerekening";
	public static final String VERREKENINGSWIJZE = "verrekeningswijze";

	public int getFISBedrijf() throws Exception;

	public int getFISVestiging() throws Exception;

	public String getBtw() throws Exception;

	public int getFISBoekjaar() throws Exception;

	/**
	 * fISPercentageRekenen is a BigDecimal, so it keeps exact decimal digits, unlike the int and
	 * String properties beside it.
	 */
	public BigDecimal getFISPercentageRekenen() throws Exception;

	public String getBerekeningswijze() throws Exception;

	public String getRekeningBTW() throws Exception;

	public String getToerekening() throws Exception;

	public String getVerrekeningswijze() throws Exception;

	public void setBerekeningswijze(String value) throws Exception;

	public void setBtw(String value) throws Exception;

	public void setFISPercentageRekenen(BigDecimal value) throws Exception;

	public void setRekeningBTW(String value) throws Exception;

	public void setVerrekeningswijze(String value) throws Exception;

	public FISBTWDataBean getDataBean() throws Exception;

	public FISBTWDataBean getFISBTWDataBean() throws Exception;

	public void delete() throws Exception;

	public void update(FISBTWDataBean dataBean) throws Exception;
}
