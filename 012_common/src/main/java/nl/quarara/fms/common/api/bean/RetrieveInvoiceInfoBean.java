/*
 * Holds one info row copied from a RetrieveInvoiceInfo result, so its values can be passed on and
 * serialized apart from that object. The constructor reads all fifteen columns for a single row
 * index i and stores them, and the bean keeps no reference to the api afterwards. Getters and
 * setters then give plain access to the copies. The string constants carry the field names for
 * code that refers to the columns by name.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoiceInfo;

/**
 * One info line (note, forward or rejection) of an invoice, as row i of a RetrieveInvoiceInfo call returned it.
 */
public class RetrieveInvoiceInfoBean implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization still reads streams written before a field was added or
	 * removed: an added field reads back as null and a dropped one is skipped. Changing a field
	 * between String and BigDecimal makes older streams fail to read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constant equals its field name exactly. java.beans.Introspector keeps a property name
	 * unchanged when its first two letters are capitals, so getDOISoortInfo gives the property
	 * DOISoortInfo and getGEBRVAN gives GEBRVAN, neither of which matches its constant.
	 * getAdministratie gives administratie and getA2RRCI gives a2RRCI, which do match.
	 */
	public final static String ADMINISTRATIE = "administratie";
	public final static String BATCHNUMMER = "batchnummer";
	public final static String FKKPFAKTUURSTUKNUMMER = "fKKPFaktuurStuknummer";
	public final static String DOISOORTINFO = "dOISoortInfo";
	public final static String DOIDATUM = "dOIDatum";
	public final static String DOITIJD = "dOITijd";
	public final static String DOIGEBRUIKERVAN = "dOIGebruikerVan";
	public final static String GEBRVAN = "gEBRVAN";
	public final static String DOIGEBRUIKERNAAR = "dOIGebruikerNaar";
	public final static String GEBRNAAR = "gEBRNAAR";
	public final static String DOIEMAILADRES = "dOIEmailadres";
	public final static String DOIINFORMATIETEKST = "dOIInformatietekst";
	public final static String A2RRCI = "a2RRCI";
	public final static String ARACODEREDENAFKEUREN = "aRACodeRedenAfkeuren";
	public final static String ARAOMSCHRIJVINGAFKEUREN = "aRAOmschrijvingAfkeuren";

	private String administratie;
	private BigDecimal batchnummer;
	private BigDecimal fKKPFaktuurStuknummer;
	private String dOISoortInfo;
	/**
	 * dOIDatum and dOITijd arrive as numbers and are stored without conversion to a java.time
	 * type; their digit layout is set by the api, not by this class.
	 */
	private BigDecimal dOIDatum;
	private BigDecimal dOITijd;
	private String dOIGebruikerVan;
	private String gEBRVAN;
	private String dOIGebruikerNaar;
	private String gEBRNAAR;
	private String dOIEmailadres;
	private String dOIInformatietekst;
	private String a2RRCI;
	private String aRACodeRedenAfkeuren;
	private String aRAOmschrijvingAfkeuren;

	/**
	 * Copies row i column by column in declaration order, passing the same index to each getter
	 * with no range check here. An index the api does not accept surfaces as that getter's
	 * exception, which ends construction with no bean, and a null api fails on the first call.
	 * Building beans for several rows takes one constructor call per index.
	 */
	public RetrieveInvoiceInfoBean(RetrieveInvoiceInfo api, int i) throws Exception {
		administratie = api.getAdministratie(i);
		batchnummer = api.getBatchnummer(i);
		fKKPFaktuurStuknummer = api.getFKKPFaktuurStuknummer(i);
		dOISoortInfo = api.getDOISoortInfo(i);
		dOIDatum = api.getDOIDatum(i);
		dOITijd = api.getDOITijd(i);
		dOIGebruikerVan = api.getDOIGebruikerVan(i);
		gEBRVAN = api.getGEBRVAN(i);
		dOIGebruikerNaar = api.getDOIGebruikerNaar(i);
		gEBRNAAR = api.getGEBRNAAR(i);
		dOIEmailadres = api.getDOIEmailadres(i);
		dOIInformatietekst = api.getDOIInformatietekst(i);
		a2RRCI = api.getA2RRCI(i);
		aRACodeRedenAfkeuren = api.getARACodeRedenAfkeuren(i);
		aRAOmschrijvingAfkeuren = api.getARAOmschrijvingAfkeuren(i);
	}

	public String getAdministratie() {
		return administratie;
	}

	/**
	 * Like every setter in the class, stores the argument unchanged, null included, and writes
	 * nothing back to the api the bean was built from.
	 */
	public void setAdministratie(String administratie) {
		this.administratie = administratie;
	}

	public BigDecimal getBatchnummer() {
		return batchnummer;
	}

	public void setBatchnummer(BigDecimal batchnummer) {
		this.batchnummer = batchnummer;
	}

	public BigDecimal getFKKPFaktuurStuknummer() {
		return fKKPFaktuurStuknummer;
	}

	public void setFKKPFaktuurStuknummer(BigDecimal fKKPFaktuurStuknummer) {
		this.fKKPFaktuurStuknummer = fKKPFaktuurStuknummer;
	}

	public String getDOISoortInfo() {
		return dOISoortInfo;
	}

	public void setDOISoortInfo(String dOISoortInfo) {
		this.dOISoortInfo = dOISoortInfo;
	}

	public BigDecimal getDOIDatum() {
		return dOIDatum;
	}

	public void setDOIDatum(BigDecimal dOIDatum) {
		this.dOIDatum = dOIDatum;
	}

	public BigDecimal getDOITijd() {
		return dOITijd;
	}

	public void setDOITijd(BigDecimal dOITijd) {
		this.dOITijd = dOITijd;
	}

	public String getDOIGebruikerVan() {
		return dOIGebruikerVan;
	}

	public void setDOIGebruikerVan(String dOIGebruikerVan) {
		this.dOIGebruikerVan = dOIGebruikerVan;
	}

	public String getGEBRVAN() {
		return gEBRVAN;
	}

	public void setGEBRVAN(String gEBRVAN) {
		this.gEBRVAN = gEBRVAN;
	}

	public String getDOIGebruikerNaar() {
		return dOIGebruikerNaar;
	}

	public void setDOIGebruikerNaar(String dOIGebruikerNaar) {
		this.dOIGebruikerNaar = dOIGebruikerNaar;
	}

	public String getGEBRNAAR() {
		return gEBRNAAR;
	}

	public void setGEBRNAAR(String gEBRNAAR) {
		this.gEBRNAAR = gEBRNAAR;
	}

	public String getDOIEmailadres() {
		return dOIEmailadres;
	}

	public void setDOIEmailadres(String dOIEmailadres) {
		this.dOIEmailadres = dOIEmailadres;
	}

	public String getDOIInformatietekst() {
		return dOIInformatietekst;
	}

	public void setDOIInformatietekst(String dOIInformatietekst) {
		this.dOIInformatietekst = dOIInformatietekst;
	}

	public String getA2RRCI() {
		return a2RRCI;
	}

	public void setA2RRCI(String a2RRCI) {
		this.a2RRCI = a2RRCI;
	}

	public String getARACodeRedenAfkeuren() {
		return aRACodeRedenAfkeuren;
	}

	public void setARACodeRedenAfkeuren(String aRACodeRedenAfkeuren) {
		this.aRACodeRedenAfkeuren = aRACodeRedenAfkeuren;
	}

	public String getARAOmschrijvingAfkeuren() {
		return aRAOmschrijvingAfkeuren;
	}

	public void setARAOmschrijvingAfkeuren(String aRAOmschrijvingAfkeuren) {
		this.aRAOmschrijvingAfkeuren = aRAOmschrijvingAfkeuren;
	}
}
