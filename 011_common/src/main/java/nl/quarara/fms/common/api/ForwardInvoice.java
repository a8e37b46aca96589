/*
 * Declares a get/set contract on top of FMSSCHERMAPI for one record of values, with text-like
 * fields typed String and numeric fields typed BigDecimal. A caller fills fields through the
 * setters and reads them through the matching getters, one pair per field name. Every method
 * declares Exception, so an implementation may narrow it, as the PCML adapters in this module
 * narrow theirs to PcmlException.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Only accessor pairs are declared here; any action driven by StuurcodeActie depends on what
 * FMSSCHERMAPI or the implementation adds.
 */
public interface ForwardInvoice extends FMSSCHERMAPI {

	public String getStuurcodeActie()
			throws Exception;

	public void setStuurcodeActie(String stuurcodeActie)
			throws Exception;

	public String getDOIGebruikerVan()
			throws Exception;

	public void setDOIGebruikerVan(String gebruikerVan)
			throws Exception;

	public String getDOIGebruikerNaar()
			throws Exception;

	public void setDOIGebruikerNaar(String gebruikerNaar)
			throws Exception;

	public String getAdministratie()
			throws Exception;

	public void setAdministratie(String administratie)
			throws Exception;

	public String getRelatie()
			throws Exception;

	public void setRelatie(String relatie)
			throws Exception;

	public String getNaamWoonplaats()
			throws Exception;

	public void setNaamWoonplaats(String naamWoonplaats)
			throws Exception;

	/**
	 * FKKPFaktuurStuknummer, FKRTVolgnrRoute and Batchnummer are BigDecimal, unlike the
	 * surrounding String fields, so an implementation backed by typed storage has to receive
	 * numeric values here.
	 */
	public BigDecimal getFKKPFaktuurStuknummer()
			throws Exception;

	public void setFKKPFaktuurStuknummer(BigDecimal FKKPFaktuurStuknummer)
			throws Exception;

	public BigDecimal getFKRTVolgnrRoute()
			throws Exception;

	public void setFKRTVolgnrRoute(BigDecimal FKRTVolgnrRoute)
			throws Exception;

	public BigDecimal getBatchnummer()
			throws Exception;

	public void setBatchnummer(BigDecimal batchnummer)
			throws Exception;

	/**
	 * The DOI-prefixed text fields (DOISoortInfo, DOIInformatietekst, DOIEmailadres) are plain
	 * Strings, with no format checked by the contract itself.
	 */
	public String getDOISoortInfo()
			throws Exception;

	public void setDOISoortInfo(String DOISoortInfo)
			throws Exception;

	public String getFKRTFactuurDoorgestuurd()
			throws Exception;

	public void setFKRTFactuurDoorgestuurd(String FKRTFactuurDoorgestuurd)
			throws Exception;

	public String getFKRTCodeRedenWachtOp()
			throws Exception;

	public void setFKRTCodeRedenWachtOp(String FKRTCodeRedenWachtOp)
			throws Exception;

	public String getDOIInformatietekst()
			throws Exception;

	public void setDOIInformatietekst(String DOIInformatietekst)
			throws Exception;

	public String getDOIEmailadres()
			throws Exception;

	public void setDOIEmailadres(String DOIEmailadres)
			throws Exception;

	/**
	 * DOIDatum and DOITijd are BigDecimal as well, so callers handle them as raw numbers with no
	 * date or time type involved.
	 */
	public BigDecimal getDOIDatum()
			throws Exception;

	public void setDOIDatum(BigDecimal DOIDatum)
			throws Exception;

	public BigDecimal getDOITijd()
			throws Exception;

	public void setDOITijd(BigDecimal DOITijd)
			throws Exception;

	/**
	 * Foutkode and Foutveld are ordinary String pairs; nothing in the interface links them to the
	 * other fields.
	 */
	public String getFoutkode()
			throws Exception;

	public void setFoutkode(String foutkode)
			throws Exception;

	public String getFoutveld()
			throws Exception;

	public void setFoutveld(String foutveld)
			throws Exception;

	public String getVolgendeGebrDoorgest()
			throws Exception;

	public void setVolgendeGebrDoorgest(String volgendeGebrDoorgest)
			throws Exception;

	/**
	 * The setter's parameter name differs from the getter's suffix, but both address the same
	 * FKDSGebrDoorgestuurd field.
	 */
	public String getFKDSGebrDoorgestuurd()
			throws Exception;

	public void setFKDSGebrDoorgestuurd(String FKDSGebrDoorgest)
			throws Exception;
}
