/*
 * Wraps one host program call through a PCML document: every accessor pair maps a Java property
 * onto one element path of the inherited pcml document. Most inputs sit in the "P1PARM" structure
 * and the descriptive values in "P3PARM". ReturnCode, GebruikerNaam, Foutkode and Foutveld sit
 * directly under "EKNVXFR", so each path follows the PCML layout rather than the grouping of the
 * methods. initialize resets all 33 elements to empty or zero. getFoutkodeCollection turns the
 * single Foutkode element into a list that is empty when no code is set.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.ScreenToApproveInvoices;

public class EknvxfrAdapter extends PcmlAdapter implements ScreenToApproveInvoices {

	/**
	 * Resource name of the PCML definition; renaming an element there needs the same change in the
	 * string paths below, which are checked only when they are used.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.eknvxfr";
	static final String PGMNAME = "EKNVXFR";

	public EknvxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * getValue returns Object, and the cast to String or BigDecimal in each getter must agree with
	 * the element's PCML type; otherwise a ClassCastException arises at runtime.
	 */
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("EKNVXFR.ReturnCode", _ReturnCode ) ;
	}

	/**
	 * Each getter in this group reads from the P1PARM structure, and each setter writes the same
	 * element back through setValue on the same path.
	 */
	public String getStuurcodeActie() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.StuurcodeActie");
	}

	public void setStuurcodeActie(String _StuurcodeActie) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.StuurcodeActie", _StuurcodeActie ) ;
	}

	public String getFKRTFactuurDoorgestuurd() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.FKRTFactuurDoorgestuurd");
	}

	public void setFKRTFactuurDoorgestuurd(String _FKRTFactuurDoorgestuurd) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.FKRTFactuurDoorgestuurd", _FKRTFactuurDoorgestuurd ) ;
	}

	public String getGebruiker() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.Gebruiker");
	}

	public void setGebruiker(String _Gebruiker) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.Gebruiker", _Gebruiker ) ;
	}

	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.Administratie", _Administratie ) ;
	}

	public String getRelatie() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.Relatie");
	}

	public void setRelatie(String _Relatie) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.Relatie", _Relatie ) ;
	}

	/**
	 * Numeric elements such as this one go through BigDecimal in both directions, so callers pass
	 * BigDecimal values and never primitives.
	 */
	public BigDecimal getBatchnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue("EKNVXFR.P1PARM.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.Batchnummer", _Batchnummer ) ;
	}

	public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException {
		return (BigDecimal) pcml.getValue("EKNVXFR.P1PARM.FKKPFaktuurStuknummer");
	}

	public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer ) ;
	}

	public BigDecimal getFKRTVolgnrRoute() throws PcmlException {
		return (BigDecimal) pcml.getValue("EKNVXFR.P1PARM.FKRTVolgnrRoute");
	}

	public void setFKRTVolgnrRoute(BigDecimal _FKRTVolgnrRoute) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.FKRTVolgnrRoute", _FKRTVolgnrRoute ) ;
	}

	public String getIMGDocumentID() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.IMGDocumentID");
	}

	public void setIMGDocumentID(String _IMGDocumentID) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.IMGDocumentID", _IMGDocumentID ) ;
	}

	public String getDoorstuurInfoAanwezig() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.DoorstuurInfoAanwezig");
	}

	public void setDoorstuurInfoAanwezig(String _DoorstuurInfoAanwezig) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.DoorstuurInfoAanwezig", _DoorstuurInfoAanwezig ) ;
	}

	public String getCoderingenAanwezig() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.CoderingenAanwezig");
	}

	public void setCoderingenAanwezig(String _CoderingenAanwezig) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.CoderingenAanwezig", _CoderingenAanwezig ) ;
	}

	public String getValuta() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.Valuta");
	}

	public void setValuta(String _Valuta) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.Valuta", _Valuta ) ;
	}

	public String getNaamWoonplaats() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.NaamWoonplaats");
	}

	public void setNaamWoonplaats(String _NaamWoonplaats) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.NaamWoonplaats", _NaamWoonplaats ) ;
	}

	public String getFKRTFaktuurWachtenOp() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.FKRTFaktuurWachtenOp");
	}

	public void setFKRTFaktuurWachtenOp(String _FKRTFaktuurWachtenOp) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.FKRTFaktuurWachtenOp", _FKRTFaktuurWachtenOp ) ;
	}

	public String getFKRTCodeRedenAfkeuren() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P1PARM.FKRTCodeRedenAfkeuren");
	}

	public void setFKRTCodeRedenAfkeuren(String _FKRTCodeRedenAfkeuren) throws PcmlException {
		pcml.setValue("EKNVXFR.P1PARM.FKRTCodeRedenAfkeuren", _FKRTCodeRedenAfkeuren ) ;
	}

	/**
	 * Unlike the other name fields, which live in P3PARM, this element sits directly under the
	 * program, so its path has no structure segment; moving it into P3PARM would need the PCML
	 * definition changed as well.
	 */
	public String getGebruikerNaam() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.GebruikerNaam");
	}

	public void setGebruikerNaam(String _GebruikerNaam) throws PcmlException {
		pcml.setValue("EKNVXFR.GebruikerNaam", _GebruikerNaam ) ;
	}

	/**
	 * From here on every accessor addresses the P3PARM structure, except the Foutkode and Foutveld
	 * pairs, which are top-level again.
	 */
	public String getAdministratieNaam() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.AdministratieNaam");
	}

	public void setAdministratieNaam(String _AdministratieNaam) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.AdministratieNaam", _AdministratieNaam ) ;
	}

	public String getNaam1() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.Naam1");
	}

	public void setNaam1(String _Naam1) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.Naam1", _Naam1 ) ;
	}

	public String getNaam2() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.Naam2");
	}

	public void setNaam2(String _Naam2) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.Naam2", _Naam2 ) ;
	}

	public String getNaam3() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.Naam3");
	}

	public void setNaam3(String _Naam3) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.Naam3", _Naam3 ) ;
	}

	public String getPostkode() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.Postkode");
	}

	public void setPostkode(String _Postkode) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.Postkode", _Postkode ) ;
	}

	public String getWoonplaats() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.Woonplaats");
	}

	public void setWoonplaats(String _Woonplaats) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.Woonplaats", _Woonplaats ) ;
	}

	public String getTelefoon() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.Telefoon");
	}

	public void setTelefoon(String _Telefoon) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.Telefoon", _Telefoon ) ;
	}

	public String getNaamVorigeLocatie() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.NaamVorigeLocatie");
	}

	public void setNaamVorigeLocatie(String _NaamVorigeLocatie) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.NaamVorigeLocatie", _NaamVorigeLocatie ) ;
	}

	public String getNaamVolgendeLocatie() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.NaamVolgendeLocatie");
	}

	public void setNaamVolgendeLocatie(String _NaamVolgendeLocatie) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.NaamVolgendeLocatie", _NaamVolgendeLocatie ) ;
	}

	/**
	 * Read and written as a BigDecimal like the other numeric elements, so any date formatting has
	 * to happen outside this adapter.
	 */
	public BigDecimal getFKKPFaktuurdatum() throws PcmlException {
		return (BigDecimal) pcml.getValue("EKNVXFR.P3PARM.FKKPFaktuurdatum");
	}

	public void setFKKPFaktuurdatum(BigDecimal _FKKPFaktuurdatum) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.FKKPFaktuurdatum", _FKKPFaktuurdatum ) ;
	}

	public BigDecimal getSaldo() throws PcmlException {
		return (BigDecimal) pcml.getValue("EKNVXFR.P3PARM.Saldo");
	}

	public void setSaldo(BigDecimal _Saldo) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.Saldo", _Saldo ) ;
	}

	public BigDecimal getAantalDecimalenBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("EKNVXFR.P3PARM.AantalDecimalenBedrag");
	}

	public void setAantalDecimalenBedrag(BigDecimal _AantalDecimalenBedrag) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.AantalDecimalenBedrag", _AantalDecimalenBedrag ) ;
	}

	public String getBedragOpgemaakt() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.BedragOpgemaakt");
	}

	public void setBedragOpgemaakt(String _BedragOpgemaakt) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.BedragOpgemaakt", _BedragOpgemaakt ) ;
	}

	public String getOpenstaandePostJN() throws PcmlException {
		return (String) pcml.getValue("EKNVXFR.P3PARM.OpenstaandePostJN");
	}

	public void setOpenstaandePostJN(String _OpenstaandePostJN) throws PcmlException {
		pcml.setValue("EKNVXFR.P3PARM.OpenstaandePostJN", _OpenstaandePostJN ) ;
	}

	/**
	 * Top-level element holding the error code; getFoutkodeCollection below depends on this
	 * getter.
	 */
	public String getFoutkode() throws PcmlException {
	   return (String) pcml.getValue("EKNVXFR.Foutkode");
	}

	public void setFoutkode(String _Foutkode) throws PcmlException {
	   pcml.setValue("EKNVXFR.Foutkode", _Foutkode ) ;
	}

	public String getFoutveld() throws PcmlException {
	   return (String) pcml.getValue("EKNVXFR.Foutveld");
	}

	public void setFoutveld(String _Foutveld) throws PcmlException {
	   pcml.setValue("EKNVXFR.Foutveld", _Foutveld ) ;
	}

	/**
	 * Resets all 33 elements exposed by this class, with "" for text and BigDecimal zero for the
	 * six numeric elements, so each value matches the type its getter casts to; an accessor added
	 * later also needs a line here or it keeps whatever value it had before.
	 */
	protected void initialize () throws PcmlException {
		setReturnCode("") ;
		setStuurcodeActie("") ;
		setFKRTFactuurDoorgestuurd("") ;
		setGebruiker("") ;
		setAdministratie("") ;
		setRelatie("") ;
		setBatchnummer(new BigDecimal(0)) ;
		setFKKPFaktuurStuknummer(new BigDecimal(0)) ;
		setFKRTVolgnrRoute(new BigDecimal(0)) ;
		setIMGDocumentID("") ;
		setDoorstuurInfoAanwezig("") ;
		setCoderingenAanwezig("") ;
		setValuta("") ;
		setNaamWoonplaats("") ;
		setFKRTFaktuurWachtenOp("") ;
		setFKRTCodeRedenAfkeuren("") ;
		setGebruikerNaam("") ;
		setAdministratieNaam("") ;
		setNaam1("") ;
		setNaam2("") ;
		setNaam3("") ;
		setPostkode("") ;
		setWoonplaats("") ;
		setTelefoon("") ;
		setNaamVorigeLocatie("") ;
		setNaamVolgendeLocatie("") ;
		setFKKPFaktuurdatum(new BigDecimal(0)) ;
		setSaldo(new BigDecimal(0)) ;
		setAantalDecimalenBedrag(new BigDecimal(0)) ;
		setBedragOpgemaakt("") ;
		setOpenstaandePostJN("") ;
		setFoutkode("") ;
		setFoutveld("") ;
	}

	/**
	 * Both names are returned as constants, so every instance maps to the same PCML resource and
	 * program.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

	/**
	 * Builds a fresh raw list on each call, which holds either nothing or the single current
	 * Foutkode value, so callers can treat the error code as a collection.
	 */
	public ArrayList getFoutkodeCollection() throws Exception {
		ArrayList collection = new ArrayList();
		// The code is trimmed only for this test: "   " has length 0 after trimming and gives an
		// empty list, while "E01 " has length 3 and is added.
		if (getFoutkode().trim().length() > 0) {
			// Adds the untrimmed value read by a second getFoutkode call, so "E01 " goes into the
			// list with its trailing space.
			collection.add(getFoutkode());
		}
		// The list never holds more than one entry, because only one Foutkode element exists.
		return collection;
	}

}
