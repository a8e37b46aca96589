/*
 * Exposes the parameters of the program named by PGMNAME as typed getters and setters over the
 * inherited pcml document, and implements ForwardInvoice on top of them. The input fields, from
 * StuurcodeActie to DOITijd, live inside the P1PARM structure. ReturnCode, Foutkode, Foutveld,
 * VolgendeGebrDoorgest and FKDSGebrDoorgestuurd are addressed directly under EKVPXFR. initialize
 * resets each of the twenty-one fields to "" or zero, and getFoutkodeCollection turns the single
 * Foutkode value into a list.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.ForwardInvoice;

public class EkvpxfrAdapter extends PcmlAdapter  implements ForwardInvoice
{

  /** PCML-naam wireformat programmabeschrijving. */
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekvpxfr";

  /**
   * Returned by getPgmName; the same literal also prefixes each element path in this class, so the
   * two must change together.
   */
  static final String PGMNAME = "EKVPXFR";

  public EkvpxfrAdapter(AS400 asCon) throws PcmlException
  {
    super(asCon);
  }

  /**
   * The cast requires this element to yield a String; a type mismatch surfaces as
   * ClassCastException rather than PcmlException.
   */
  public String getReturnCode() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.ReturnCode");
  }

  public void setReturnCode(String _ReturnCode) throws PcmlException
  {
    pcml.setValue("EKVPXFR.ReturnCode", _ReturnCode);
  }

  public String getStuurcodeActie() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.StuurcodeActie");
  }

  public void setStuurcodeActie(String _StuurcodeActie) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.StuurcodeActie", _StuurcodeActie);
  }

  public String getDOIGebruikerVan() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.DOIGebruikerVan");
  }

  public void setDOIGebruikerVan(String _DOIGebruikerVan) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.DOIGebruikerVan", _DOIGebruikerVan);
  }

  public String getDOIGebruikerNaar() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.DOIGebruikerNaar");
  }

  public void setDOIGebruikerNaar(String _DOIGebruikerNaar) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.DOIGebruikerNaar", _DOIGebruikerNaar);
  }

  public String getAdministratie() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.Administratie");
  }

  public void setAdministratie(String _Administratie) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.Administratie", _Administratie);
  }

  public String getRelatie() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.Relatie");
  }

  public void setRelatie(String _Relatie) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.Relatie", _Relatie);
  }

  public String getNaamWoonplaats() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.NaamWoonplaats");
  }

  public void setNaamWoonplaats(String _NaamWoonplaats) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.NaamWoonplaats", _NaamWoonplaats);
  }

  /**
   * FKKPFaktuurStuknummer, FKRTVolgnrRoute and Batchnummer are numeric elements read as
   * BigDecimal; the cast throws ClassCastException if the PCML declares another type.
   */
  public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException
  {
    return (BigDecimal) pcml.getValue("EKVPXFR.P1PARM.FKKPFaktuurStuknummer");
  }

  public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer);
  }

  public BigDecimal getFKRTVolgnrRoute() throws PcmlException
  {
    return (BigDecimal) pcml.getValue("EKVPXFR.P1PARM.FKRTVolgnrRoute");
  }

  public void setFKRTVolgnrRoute(BigDecimal _FKRTVolgnrRoute) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.FKRTVolgnrRoute", _FKRTVolgnrRoute);
  }

  public BigDecimal getBatchnummer() throws PcmlException
  {
    return (BigDecimal) pcml.getValue("EKVPXFR.P1PARM.Batchnummer");
  }

  public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.Batchnummer", _Batchnummer);
  }

  public String getDOISoortInfo() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.DOISoortInfo");
  }

  public void setDOISoortInfo(String _DOISoortInfo) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.DOISoortInfo", _DOISoortInfo);
  }

  public String getFKRTFactuurDoorgestuurd() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.FKRTFactuurDoorgestuurd");
  }

  public void setFKRTFactuurDoorgestuurd(String _FKRTFactuurDoorgestuurd) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.FKRTFactuurDoorgestuurd", _FKRTFactuurDoorgestuurd);
  }

  public String getFKRTCodeRedenWachtOp() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.FKRTCodeRedenWachtOp");
  }

  public void setFKRTCodeRedenWachtOp(String _FKRTCodeRedenWachtOp) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.FKRTCodeRedenWachtOp", _FKRTCodeRedenWachtOp);
  }

  public String getDOIInformatietekst() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.DOIInformatietekst");
  }

  public void setDOIInformatietekst(String _DOIInformatietekst) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.DOIInformatietekst", _DOIInformatietekst);
  }

  public String getDOIEmailadres() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.P1PARM.DOIEmailadres");
  }

  public void setDOIEmailadres(String _DOIEmailadres) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.DOIEmailadres", _DOIEmailadres);
  }

  /**
   * DOIDatum and DOITijd are carried as plain BigDecimal numbers, not as date or time objects; any
   * conversion is left to the caller.
   */
  public BigDecimal getDOIDatum() throws PcmlException
  {
    return (BigDecimal) pcml.getValue("EKVPXFR.P1PARM.DOIDatum");
  }

  public void setDOIDatum(BigDecimal _DOIDatum) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.DOIDatum", _DOIDatum);
  }

  public BigDecimal getDOITijd() throws PcmlException
  {
    return (BigDecimal) pcml.getValue("EKVPXFR.P1PARM.DOITijd");
  }

  public void setDOITijd(BigDecimal _DOITijd) throws PcmlException
  {
    pcml.setValue("EKVPXFR.P1PARM.DOITijd", _DOITijd);
  }

  /**
   * Foutkode and the three elements after it sit outside P1PARM, directly under EKVPXFR.
   */
  public String getFoutkode() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.Foutkode");
  }

  public void setFoutkode(String _Foutkode) throws PcmlException
  {
    pcml.setValue("EKVPXFR.Foutkode", _Foutkode);
  }

  public String getFoutveld() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.Foutveld");
  }

  public void setFoutveld(String _Foutveld) throws PcmlException
  {
    pcml.setValue("EKVPXFR.Foutveld", _Foutveld);
  }

  public String getVolgendeGebrDoorgest() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.VolgendeGebrDoorgest");
  }

  public void setVolgendeGebrDoorgest(String _VolgendeGebrDoorgest) throws PcmlException
  {
    pcml.setValue("EKVPXFR.VolgendeGebrDoorgest", _VolgendeGebrDoorgest);
  }

  public String getFKDSGebrDoorgestuurd() throws PcmlException
  {
    return (String) pcml.getValue("EKVPXFR.FKDSGebrDoorgestuurd");
  }

  public void setFKDSGebrDoorgestuurd(String _FKDSGebrDoorgestuurd) throws PcmlException
  {
    pcml.setValue("EKVPXFR.FKDSGebrDoorgestuurd", _FKDSGebrDoorgestuurd);
  }

	/**
	 * Sets all twenty-one accessor-backed fields, in declaration order: the String fields to ""
	 * and the five BigDecimal fields to zero. A field added to the PCML needs its own line here to
	 * be reset along with the rest.
	 */
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setStuurcodeActie("");
		setDOIGebruikerVan("");
		setDOIGebruikerNaar("");
		setAdministratie("");
		setRelatie("");
		setNaamWoonplaats("");
		setFKKPFaktuurStuknummer(new BigDecimal(0));
		setFKRTVolgnrRoute(new BigDecimal(0));
		setBatchnummer(new BigDecimal(0));
		setDOISoortInfo("");
		setFKRTFactuurDoorgestuurd("");
		setFKRTCodeRedenWachtOp("");
		setDOIInformatietekst("");
		setDOIEmailadres("");
		setDOIDatum(new BigDecimal(0));
		setDOITijd(new BigDecimal(0));
		setFoutkode("");
		setFoutveld("");
		setVolgendeGebrDoorgest("");
		setFKDSGebrDoorgestuurd("");
	}

  protected String getPcmlName()
  {
    return PCMLNAME;
  }

  protected String getPgmName()
  {
    return PGMNAME;
  }

	/**
	 * Builds a raw ArrayList with at most one entry: the Foutkode value. Foutveld and the other
	 * outputs are not included. For example, Foutkode "   " gives an empty list, while "E01 "
	 * gives a one-element list holding "E01 ".
	 */
	@Override
	public ArrayList getFoutkodeCollection() throws Exception {
		ArrayList collection = new ArrayList();
		// The trim means a blank-padded code counts as no error, but the value added on the next
		// line is the untrimmed one, fetched from the pcml document a second time.
		if (getFoutkode().trim().length() > 0) {
			collection.add(getFoutkode());
		}
		return collection;
	}

}
