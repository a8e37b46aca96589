/*
 * Wraps one server program call described by a PCML document and exposes its parameters as typed
 * Java accessors over the `pcml` object inherited from PcmlAdapter. Each accessor passes a dotted
 * path such as "EKMMXFR.P1PARM.SleutelAdministratie" to `pcml.getValue` or `pcml.setValue`, and
 * getters cast the result to String or BigDecimal. Scalar fields directly under EKMMXFR and inside
 * its P1PARM structure can be both set and read. Fields under P2PARM have only indexed getters, so
 * this class only ever reads them. `initialize` puts a defined value into every settable field,
 * and `getPcmlName` and `getPgmName` hand the two constants to the superclass.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoice;

/**
 * Declares no fields beyond the two constants. Every value it reads or writes lives in the
 * inherited `pcml` object, so the accessors only work once the superclass has set that object up.
 */
public class EkmmxfrAdapter extends PcmlAdapter  implements RetrieveInvoice
{
	/**
	 * Dotted resource name of the PCML document, returned by `getPcmlName` for the superclass. It
	 * must name a document that declares every path literal used by the accessors below.
	 */
	final static String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekmmxfr";
	/**
	 * Program element name, returned by `getPgmName`. The path strings in the accessors repeat
	 * this literal instead of being built from the constant, so renaming it also means editing
	 * every path.
	 */
	final static String PGMNAME = "EKMMXFR";

    /**
     * Passes the connection straight to PcmlAdapter and does nothing else. It declares
     * PcmlException, so callers must handle that at construction as well as on each accessor.
     */
    public EkmmxfrAdapter (AS400 asCon) throws PcmlException {
    	super(asCon);
    }    
    
	// Get and set methods for record EKMMXFR

	@Override
	public String getReturnCode() throws PcmlException
	{
		// The only accessor marked `@Override`, so this is the return-code reader a supertype
		// declares. The cast has no type check: if the document holds something other than a
		// String here, a ClassCastException is thrown.
		return (String) pcml.getValue("EKMMXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException
	{
		// Writable as well as readable. `initialize` stores an empty string here, so a later read
		// gives either that or whatever was stored after the reset.
		pcml.setValue("EKMMXFR.ReturnCode",_ReturnCode);
	}

	public String getActieveGebruiker() throws PcmlException
	{
		// First of the P1PARM fields. Each of them has a getter and a setter using the same path,
		// and `initialize` resets them all, so after a reset a caller need only set the fields a
		// request uses.
		return (String) pcml.getValue("EKMMXFR.P1PARM.ActieveGebruiker");
	}

	public void setActieveGebruiker(String _ActieveGebruiker) throws PcmlException
	{
		pcml.setValue("EKMMXFR.P1PARM.ActieveGebruiker",_ActieveGebruiker);
	}

	public String getOrgineleGebruiker() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.P1PARM.OrgineleGebruiker");
	}

	public void setOrgineleGebruiker(String _OrgineleGebruiker) throws PcmlException
	{
		pcml.setValue("EKMMXFR.P1PARM.OrgineleGebruiker",_OrgineleGebruiker);
	}

	public String getGebruikerGoedkeuring() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.P1PARM.GebruikerGoedkeuring");
	}

	public void setGebruikerGoedkeuring(String _GebruikerGoedkeuring) throws PcmlException
	{
		pcml.setValue("EKMMXFR.P1PARM.GebruikerGoedkeuring",_GebruikerGoedkeuring);
	}

	public String getDoorgestuurdeFactJN() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.P1PARM.DoorgestuurdeFactJN");
	}

	public void setDoorgestuurdeFactJN(String _DoorgestuurdeFactJN) throws PcmlException
	{
		pcml.setValue("EKMMXFR.P1PARM.DoorgestuurdeFactJN",_DoorgestuurdeFactJN);
	}

	public BigDecimal getAantalRecordsOphalen() throws PcmlException
	{
		// One of the two numeric P1PARM fields, read and written as BigDecimal. `initialize`
		// stores a BigDecimal zero here rather than leaving the field unset.
		return (BigDecimal) pcml.getValue("EKMMXFR.P1PARM.AantalRecordsOphalen");
	}

	public void setAantalRecordsOphalen(BigDecimal _AantalRecordsOphalen) throws PcmlException
	{
		// The value goes straight to `pcml.setValue` with no type or range check in this class.
		// Whether it fits the document's field definition is decided there.
		pcml.setValue("EKMMXFR.P1PARM.AantalRecordsOphalen",_AantalRecordsOphalen);
	}

	public String getEersteVolgendeAanroep() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.P1PARM.EersteVolgendeAanroep");
	}

	public void setEersteVolgendeAanroep(String _EersteVolgendeAanroep) throws PcmlException
	{
		// Set like any other P1PARM String. No length or content limit is applied here, so any
		// such checks rest with the document and the program.
		pcml.setValue("EKMMXFR.P1PARM.EersteVolgendeAanroep",_EersteVolgendeAanroep);
	}

	public String getSleutelAdministratie() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.P1PARM.SleutelAdministratie");
	}

	public void setSleutelAdministratie(String _SleutelAdministratie) throws PcmlException
	{
		pcml.setValue("EKMMXFR.P1PARM.SleutelAdministratie",_SleutelAdministratie);
	}

	public BigDecimal getSleutelFactuurnummer() throws PcmlException
	{
		// The other numeric P1PARM field. Like AantalRecordsOphalen it is typed BigDecimal and
		// reset to zero by `initialize`.
		return (BigDecimal) pcml.getValue("EKMMXFR.P1PARM.SleutelFactuurnummer");
	}

	public void setSleutelFactuurnummer(BigDecimal _SleutelFactuurnummer) throws PcmlException
	{
		pcml.setValue("EKMMXFR.P1PARM.SleutelFactuurnummer",_SleutelFactuurnummer);
	}

	public String getFilterenSTS() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.P1PARM.FilterenSTS");
	}

	public void setFilterenSTS(String _FilterenSTS) throws PcmlException
	{
		pcml.setValue("EKMMXFR.P1PARM.FilterenSTS",_FilterenSTS);
	}

	public String getFunktieSoort() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.P1PARM.FunktieSoort");
	}

	public void setFunktieSoort(String _FunktieSoort) throws PcmlException
	{
		pcml.setValue("EKMMXFR.P1PARM.FunktieSoort",_FunktieSoort);
	}

	public String getSoortOAPFakturen() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.P1PARM.SoortOAPFakturen");
	}

	public void setSoortOAPFakturen(String _SoortOAPFakturen) throws PcmlException
	{
		pcml.setValue("EKMMXFR.P1PARM.SoortOAPFakturen",_SoortOAPFakturen);
	}

	/**
	 * First of the P2PARM getters. Each one wraps its index in a one-element int array, the form
	 * `pcml.getValue` takes to address one occurrence of a repeating structure; for index 3 the
	 * call becomes `getValue("EKMMXFR.P2PARM.KEYAdministratie", {3})`. The index is passed on
	 * without a range check, so its valid range is whatever the document defines for P2PARM.
	 */
	public String getKEYAdministratie(int index) throws PcmlException
	{
		// A fresh array is built on every call, so no getter shares state with another. They can
		// therefore be called in any order and for any row.
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.KEYAdministratie",indices);
	}

	public BigDecimal getKEYFactuurnummer(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// Numeric P2PARM fields come back as BigDecimal and text fields as String. Each getter's
		// cast must match the type the document gives that field, or the cast throws
		// ClassCastException.
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.KEYFactuurnummer",indices);
	}

	public BigDecimal getFaktDatum(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// Date-named fields such as this one are returned as BigDecimal, not as a date type.
		// Turning the number into a calendar date is left to the caller.
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FaktDatum",indices);
	}

	public BigDecimal getFKRTDatumOntvangen(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKRTDatumOntvangen",indices);
	}

	public BigDecimal getFKKPVervaldatum(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPVervaldatum",indices);
	}

	public String getNaamWoonplaats(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// No P2PARM field has a setter, so rows can be read by index but never written through
		// this adapter.
		return (String) pcml.getValue("EKMMXFR.P2PARM.NaamWoonplaats",indices);
	}

	public String getValutaNaamVerkort(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.ValutaNaamVerkort",indices);
	}

	public String getVolgendeLocatie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.VolgendeLocatie",indices);
	}

	public String getFKRTFactuurDoorgestuurd(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKRTFactuurDoorgestuurd",indices);
	}

	public String getDOIGebruikerNaar(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.DOIGebruikerNaar",indices);
	}

	public String getNaamDoorgestuurdNaar(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.NaamDoorgestuurdNaar",indices);
	}

	public String getDoorstuurInfoAanwezig(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.DoorstuurInfoAanwezig",indices);
	}

	public String getCoderingenAanwezig(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.CoderingenAanwezig",indices);
	}

	public String getVolledigGecodeerdJN(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.VolledigGecodeerdJN",indices);
	}

	public BigDecimal getFKRTVolgnrRoute(int index) throws PcmlException 
	{
		int indices[] = new int[1];
		indices[0] = index;
		// Returned as BigDecimal, so callers comparing values should use `compareTo` rather than
		// `equals`, because `equals` also compares scale.
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKRTVolgnrRoute",indices);
	}

	public String getIMGDocumentID(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.IMGDocumentID",indices);
	}

	public String getDOIGebruikerVan(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.DOIGebruikerVan",indices);
	}

	public String getNaamDoorgestuurdVan(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.NaamDoorgestuurdVan",indices);
	}

	public String getBedragOpgemaakt(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// Cast to String, unlike `FKKPFaktuurbedrag` and the other BigDecimal getters further
		// down. This value cannot be used in arithmetic without parsing it first.
		return (String) pcml.getValue("EKMMXFR.P2PARM.BedragOpgemaakt",indices);
	}

	public String getAdministratie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.Administratie",indices);
	}

	public BigDecimal getBatchnummer(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.Batchnummer",indices);
	}

	public BigDecimal getFKKPFaktuurStuknummer(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPFaktuurStuknummer",indices);
	}

	public String getBoekjaar(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// Boekjaar is read as String while FKKPBoekingsperiode just below is BigDecimal. One of
		// them must be converted before the two can be combined.
		return (String) pcml.getValue("EKMMXFR.P2PARM.Boekjaar",indices);
	}

	public BigDecimal getFKKPBoekingsperiode(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPBoekingsperiode",indices);
	}

	public String getRelStamkode(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.RelStamkode",indices);
	}

	public String getRelatie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.Relatie",indices);
	}

	public String getFKKPOmschrijving(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPOmschrijving",indices);
	}

	public String getKostenplaats(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.Kostenplaats",indices);
	}

	public String getKostendrager(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.Kostendrager",indices);
	}

	public String getAktiviteit(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.Aktiviteit",indices);
	}

	public String getPrestatie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.Prestatie",indices);
	}

	public BigDecimal getFKKPBankGiroGRekening(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPBankGiroGRekening",indices);
	}

	public String getBankkode(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.Bankkode",indices);
	}

	public String getValuta(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.Valuta",indices);
	}

	public BigDecimal getFKKPKoers(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// Returned as BigDecimal with whatever scale the document supplies. BigDecimal
		// multiplication keeps every decimal digit exactly, with no rounding unless the caller
		// asks for it.
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPKoers",indices);
	}

	public BigDecimal getFKKPValutadatum(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPValutadatum",indices);
	}

	public BigDecimal getFKKPFaktuurbedrag(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPFaktuurbedrag",indices);
	}

	public BigDecimal getFKKPFaktuurbedragBasis(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPFaktuurbedragBasis",indices);
	}

	public BigDecimal getFKKPTeVerantwBedrag(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPTeVerantwBedrag",indices);
	}

	public BigDecimal getFKKPReedsVerantwBedrag(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPReedsVerantwBedrag",indices);
	}

	public BigDecimal getFKKPTeVerantwoordenBTW(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPTeVerantwoordenBTW",indices);
	}

	public BigDecimal getFKKPReedsVerantwBTW(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPReedsVerantwBTW",indices);
	}

	public String getFKKPToerekBetKorting(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// Like many P2PARM fields this is a plain String. The getter does no trimming or mapping,
		// so the caller sees the value exactly as the document returns it.
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPToerekBetKorting",indices);
	}

	public String getFKKPToerekKredietbep(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPToerekKredietbep",indices);
	}

	public BigDecimal getFKKPPerc1GRekening(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPPerc1GRekening",indices);
	}

	public BigDecimal getFKKPPerc2GRekening(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPPerc2GRekening",indices);
	}

	public BigDecimal getFKKPBedragGRekening(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPBedragGRekening",indices);
	}

	public BigDecimal getFKKPBankGiroRelatie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPBankGiroRelatie",indices);
	}

	public BigDecimal getFKKPDatumOntvangst(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPDatumOntvangst",indices);
	}

	public BigDecimal getFKKPFaktuurdatum(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPFaktuurdatum",indices);
	}

	public BigDecimal getFKKPOmloopdatum(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPOmloopdatum",indices);
	}

	public String getRTTBRouteCode(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.RTTBRouteCode",indices);
	}

	public String getFKKPHuidigeLocatie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPHuidigeLocatie",indices);
	}

	public String getFKKPVerwerkingsstatus(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPVerwerkingsstatus",indices);
	}

	public String getFKKPFOGejournaliseerd(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPFOGejournaliseerd",indices);
	}

	public String getFKKPGefiatteerd(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPGefiatteerd",indices);
	}

	public String getFaktBlokkeringskode(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FaktBlokkeringskode",indices);
	}

	public String getFKKPBlokkeerAutomBet(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPBlokkeerAutomBet",indices);
	}

	public String getFKKPExternFaktuurnummer(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// This class does not convert blank values to null or strip padding, for this or any other
		// String field. Callers that match on such values must allow for that.
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPExternFaktuurnummer",indices);
	}

	public String getFKKPBetalingsreferentie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPBetalingsreferentie",indices);
	}

	public String getFaktuurkode(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.Faktuurkode",indices);
	}

	public String getFKKPCodeUitvoering(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPCodeUitvoering",indices);
	}

	public BigDecimal getFKKPOpdrachtbonnummer(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPOpdrachtbonnummer",indices);
	}

	public BigDecimal getFKFPFMVolgnummer(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKFPFMVolgnummer",indices);
	}

	public String getFKKPFoutcode(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPFoutcode",indices);
	}

	public String getFKKPFaktuurVerwijderen(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPFaktuurVerwijderen",indices);
	}

	public BigDecimal getFKKPLaatsteFaktuurrgl(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// A null from the document passes through the cast unchanged, since casting null to
		// BigDecimal is allowed. Callers doing arithmetic on the result must be ready for it.
		return (BigDecimal) pcml.getValue("EKMMXFR.P2PARM.FKKPLaatsteFaktuurrgl",indices);
	}

	public String getFKKPGebruikerscode1(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPGebruikerscode1",indices);
	}

	public String getFKKPGebruikerscode2(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPGebruikerscode2",indices);
	}

	public String getFKKPGebruikerscode3(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPGebruikerscode3",indices);
	}

	public String getFKKPFactuurInBewerking(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPFactuurInBewerking",indices);
	}

	public String getFKKPFactuurSituatie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPFactuurSituatie",indices);
	}

	public String getFKKPKorrektiekodeDC(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPKorrektiekodeDC",indices);
	}

	public String getTermijnbetAanwezigBFO(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.TermijnbetAanwezigBFO",indices);
	}

	public String getFKKPGeblokkNaRoute(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPGeblokkNaRoute",indices);
	}

	public String getFKKPBetalingskenmerk(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPBetalingskenmerk",indices);
	}

	public String getFKKPFactuurAfgekeurd(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPFactuurAfgekeurd",indices);
	}

	public String getFKKPFactuurDoorgestuurd(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPFactuurDoorgestuurd",indices);
	}

	public String getFKKPWachtenOp(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPWachtenOp",indices);
	}

	public String getFKKPReserveStatus15(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// Read exactly like every other P2PARM String. Nothing in this class treats a field
		// differently by name, so adding or removing a field means adding or removing one getter
		// with its path.
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKKPReserveStatus15",indices);
	}

	public String getFaktuurInfoAanwezigJN(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FaktuurInfoAanwezigJN",indices);
	}

	public String getWachtenOpInfoAanwzJN(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.WachtenOpInfoAanwzJN",indices);
	}

	public String getFKRTCodeRedenWachtOp(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKRTCodeRedenWachtOp",indices);
	}

	public String getNaamHuidigeLocatie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.NaamHuidigeLocatie",indices);
	}

	public String getDOIEmailadres(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.DOIEmailadres",indices);
	}

	public String getFKRTGroepscode(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKRTGroepscode",indices);
	}

	public String getFKRTGrpsvolgVolgLoc(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKRTGrpsvolgVolgLoc",indices);
	}

	public String getNaamVolgendeLocatie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.NaamVolgendeLocatie",indices);
	}

	public String getAccordInfoAanwezigJN(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.AccordInfoAanwezigJN",indices);
	}

	public String getFKRTFaktuurWachtenOp(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKRTFaktuurWachtenOp",indices);
	}

	public String getBeantwoordDoor(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.BeantwoordDoor",indices);
	}

	public String getVorigeLocatie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.VorigeLocatie",indices);
	}

	public String getNaamVorigeLocatie(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.NaamVorigeLocatie",indices);
	}

	public String getFKRTGrpsvolgVorigLoc(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.FKRTGrpsvolgVorigLoc",indices);
	}

	public String getRTTBRouteOmschrijving(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue("EKMMXFR.P2PARM.RTTBRouteOmschrijving",indices);
	}

	public String getFaktuursoortNaam(int index) throws PcmlException
	{
		int indices[] = new int[1];
		indices[0] = index;
		// Last P2PARM getter. The accessors that follow address scalar fields directly under
		// EKMMXFR again, outside both structures.
		return (String) pcml.getValue("EKMMXFR.P2PARM.FaktuursoortNaam",indices);
	}

	public BigDecimal getAantalRecordsOpgehaald() throws PcmlException
	{
		// A top-level scalar with both getter and setter, unlike the P2PARM fields. `initialize`
		// sets it to zero along with the P1PARM numbers.
		return (BigDecimal) pcml.getValue("EKMMXFR.AantalRecordsOpgehaald");
	}

	public void setAantalRecordsOpgehaald(BigDecimal _AantalRecordsOpgehaald) throws PcmlException
	{
		pcml.setValue("EKMMXFR.AantalRecordsOpgehaald",_AantalRecordsOpgehaald);
	}

	public String getNivoGrafieken() throws PcmlException
	{
		// From here to Dim5 every scalar is a String except the two AantalDagenKolom fields, which
		// are BigDecimal. All of them are reset by `initialize`.
		return (String) pcml.getValue("EKMMXFR.NivoGrafieken");
	}

	public void setNivoGrafieken(String _NivoGrafieken) throws PcmlException
	{
		pcml.setValue("EKMMXFR.NivoGrafieken",_NivoGrafieken);
	}

	public String getGegevenssoortGrafieken() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.GegevenssoortGrafieken");
	}

	public void setGegevenssoortGrafieken(String _GegevenssoortGrafieken) throws PcmlException
	{
		pcml.setValue("EKMMXFR.GegevenssoortGrafieken",_GegevenssoortGrafieken);
	}

	public BigDecimal getAantalDagenKolomVanaf() throws PcmlException
	{
		// Typed BigDecimal like AantalDagenKolomTM, so the two can be compared with `compareTo`
		// without conversion.
		return (BigDecimal) pcml.getValue("EKMMXFR.AantalDagenKolomVanaf");
	}

	public void setAantalDagenKolomVanaf(BigDecimal _AantalDagenKolomVanaf) throws PcmlException
	{
		pcml.setValue("EKMMXFR.AantalDagenKolomVanaf",_AantalDagenKolomVanaf);
	}

	public BigDecimal getAantalDagenKolomTM() throws PcmlException
	{
		return (BigDecimal) pcml.getValue("EKMMXFR.AantalDagenKolomTM");
	}

	public void setAantalDagenKolomTM(BigDecimal _AantalDagenKolomTM) throws PcmlException
	{
		pcml.setValue("EKMMXFR.AantalDagenKolomTM",_AantalDagenKolomTM);
	}

	public String getAdministratieGrafieken() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.AdministratieGrafieken");
	}

	public void setAdministratieGrafieken(String _AdministratieGrafieken) throws PcmlException
	{
		pcml.setValue("EKMMXFR.AdministratieGrafieken",_AdministratieGrafieken);
	}

	public String getDim2() throws PcmlException
	{
		// Dim2 to Dim5 follow the same getter and setter pattern as the other scalars. Each is a
		// String that `initialize` resets to empty.
		return (String) pcml.getValue("EKMMXFR.Dim2");
	}

	public void setDim2(String _Dim2) throws PcmlException
	{
		pcml.setValue("EKMMXFR.Dim2",_Dim2);
	}

	public String getDim3() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.Dim3");
	}

	public void setDim3(String _Dim3) throws PcmlException
	{
		pcml.setValue("EKMMXFR.Dim3",_Dim3);
	}

	public String getDim4() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.Dim4");
	}

	public void setDim4(String _Dim4) throws PcmlException
	{
		pcml.setValue("EKMMXFR.Dim4",_Dim4);
	}

	public String getDim5() throws PcmlException
	{
		return (String) pcml.getValue("EKMMXFR.Dim5");
	}

	public void setDim5(String _Dim5) throws PcmlException
	{
		pcml.setValue("EKMMXFR.Dim5",_Dim5);
	}



    /**
     * Overrides the superclass method and gives every field that has a setter a defined value: the
     * return code, all eleven P1PARM fields and the ten scalars after P2PARM. Strings get "" and
     * numbers get a BigDecimal zero, so no settable field keeps a value from before the reset.
     * P2PARM is not touched, since it has no setters.
     */
    @Override
	protected void initialize() throws PcmlException
	{
    	setReturnCode("");
    	setActieveGebruiker("");
    	setOrgineleGebruiker("");
    	setGebruikerGoedkeuring("");
    	setDoorgestuurdeFactJN("");
    	// `new BigDecimal(0)` has scale 0. Comparing it with `equals` to a zero of another scale,
    	// such as 0.00, gives false, while `compareTo` treats the two as equal.
    	setAantalRecordsOphalen(new BigDecimal(0));
    	setEersteVolgendeAanroep("");
    	setSleutelAdministratie("");
    	setSleutelFactuurnummer(new BigDecimal(0));
    	setFilterenSTS("");
    	setFunktieSoort("");
    	setSoortOAPFakturen("");
    	// AantalRecordsOpgehaald is reset here with the other writable fields even though it lives
    	// outside P1PARM.
    	setAantalRecordsOpgehaald(new BigDecimal(0));
    	setNivoGrafieken("");
    	setGegevenssoortGrafieken("");
    	setAantalDagenKolomVanaf(new BigDecimal(0));
    	setAantalDagenKolomTM(new BigDecimal(0));
    	setAdministratieGrafieken("");
    	// Each call writes a separate path, so the order of these resets has no effect on the
    	// result.
    	setDim2("");
    	setDim3("");
    	setDim4("");
    	setDim5("");
	}

	/**
	 * Gives the superclass the document name through this method, so changing PCMLNAME switches
	 * the document used by every accessor at once.
	 */
	@Override
	protected String getPcmlName()
	{
		return PCMLNAME;
	}

	/**
	 * Gives PGMNAME to the superclass. The constant matches the first segment of every path used
	 * by the accessors above.
	 */
	@Override
	protected String getPgmName()
	{
		return PGMNAME;
	}



}
