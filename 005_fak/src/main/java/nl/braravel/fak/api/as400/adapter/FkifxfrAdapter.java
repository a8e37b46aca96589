/*
 * Exposes the parameters of the FKIFXFR program call as typed getter and setter pairs over the
 * inherited pcml object, so callers never handle element path strings themselves. Each accessor
 * reads or writes exactly one qualified element: five sit directly under FKIFXFR and the other
 * sixty-nine under the FKIFXFR.P1PARM structure. Text elements are typed String and numeric ones
 * BigDecimal, and initialize gives all 74 elements an empty string or a zero of the matching type.
 * The two name constants reach the superclass only through the getPcmlName and getPgmName
 * overrides, and every accessor works on the same document object held there.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.braravel.fak.api.Fkifxfr;

/**
 * @see nl.braravel.fak.api.Fkifxfr
 */
public class FkifxfrAdapter extends PcmlAdapter implements Fkifxfr {
	
	/**
	 * Resource name of the PCML definition that getPcmlName returns. Every element path used below
	 * must be declared in that definition, because a path it lacks is only rejected at run time,
	 * as a PcmlException from getValue or setValue.
	 */
	static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fkifxfr";
	/**
	 * Program name returned by getPgmName. It equals the first segment of every element path in
	 * this class, so renaming it means changing those path strings too.
	 */
	static final String PGMNAME = "FKIFXFR";

	/**
	 * @param asCon an As400 connection 
	 */
	public FkifxfrAdapter(AS400 asCon) throws PcmlException {
		// Only the connection is passed on. Nothing else runs in this constructor, so any
		// PcmlException it declares can only come from the superclass constructor.
		super(asCon);
	}

	/**
	 * Top-level element rather than a P1PARM field. The cast means a value of another type in the
	 * document fails here with ClassCastException, not PcmlException.
	 */
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.ReturnCode");
	}

	/**
	 * Writes into the shared document, so the value stays there for later reads until another
	 * setter call or initialize overwrites it.
	 */
	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("FKIFXFR.ReturnCode", _ReturnCode);
	}


	/**
	 * First of the nested fields. Every accessor from here down to the FktROmschrijvingLang pair
	 * builds its path as FKIFXFR.P1PARM plus the field name; for example, getFktRPrijs reads
	 * FKIFXFR.P1PARM.FktRPrijs.
	 */
	public String getFktConceptNummer() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktConceptNummer");
	}

	/**
	 * Takes the String as given. Any padding or truncation to the element's declared length is
	 * left to the pcml layer, not done here.
	 */
	public void setFktConceptNummer(String _FktConceptNummer) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktConceptNummer", _FktConceptNummer);
	}


	/**
	 * Text field even though its neighbour FktRSubnummer is numeric, so the two cannot be set with
	 * the same value type.
	 */
	public String getFktRNummer() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRNummer");
	}

	public void setFktRNummer(String _FktRNummer) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRNummer", _FktRNummer);
	}


	/**
	 * First numeric element. The cast only succeeds if the PCML type declared for FktRSubnummer is
	 * one the library returns as BigDecimal.
	 */
	public BigDecimal getFktRSubnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRSubnummer");
	}

	/**
	 * No scale or range check is made here. A value too wide for the element goes straight to
	 * setValue, which decides whether to accept it.
	 */
	public void setFktRSubnummer(BigDecimal _FktRSubnummer) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRSubnummer", _FktRSubnummer);
	}


	public String getFktRSoortRegel() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRSoortRegel");
	}

	public void setFktRSoortRegel(String _FktRSoortRegel) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRSoortRegel", _FktRSoortRegel);
	}


	/**
	 * Numeric like the other BigDecimal fields. After initialize it holds zero, so a caller that
	 * never sets it leaves zero in the document.
	 */
	public BigDecimal getFktRDatum() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRDatum");
	}

	/**
	 * Must be given a BigDecimal, so a value in any other form has to be converted by the caller
	 * before it reaches this setter.
	 */
	public void setFktRDatum(BigDecimal _FktRDatum) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRDatum", _FktRDatum);
	}


	/**
	 * Plain String with no validation, so any text, including an empty string, is written through
	 * unchanged.
	 */
	public String getFktRGRekeningJN() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRGRekeningJN");
	}

	public void setFktRGRekeningJN(String _FktRGRekeningJN) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRGRekeningJN", _FktRGRekeningJN);
	}


	/**
	 * Numeric element read with the same BigDecimal cast as the amount fields that follow.
	 */
	public BigDecimal getFktRKortingspercentage() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRKortingspercentage");
	}

	public void setFktRKortingspercentage(BigDecimal _FktRKortingspercentage) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRKortingspercentage", _FktRKortingspercentage);
	}


	/**
	 * Same path pattern as the other P1PARM fields: FKIFXFR.P1PARM.FktRBedrag, resolved against
	 * the document on each call.
	 */
	public BigDecimal getFktRBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRBedrag");
	}

	public void setFktRBedrag(BigDecimal _FktRBedrag) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRBedrag", _FktRBedrag);
	}


	/**
	 * Text field placed between numeric ones. The declared type decides the cast, not the position
	 * in the structure.
	 */
	public String getFktREenheid() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktREenheid");
	}

	public void setFktREenheid(String _FktREenheid) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktREenheid", _FktREenheid);
	}


	/**
	 * Read back from the same document slot the setter writes, so calling this right after
	 * setFktRBerekendBedrag sees whatever the document stores for that write.
	 */
	public BigDecimal getFktRBerekendBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRBerekendBedrag");
	}

	public void setFktRBerekendBedrag(BigDecimal _FktRBerekendBedrag) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRBerekendBedrag", _FktRBerekendBedrag);
	}


	/**
	 * Numeric BigDecimal element, reset to zero by initialize.
	 */
	public BigDecimal getFktRBtwBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRBtwBedrag");
	}

	public void setFktRBtwBedrag(BigDecimal _FktRBtwBedrag) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRBtwBedrag", _FktRBtwBedrag);
	}


	/**
	 * FktRAantal and FktRAantalDecAantal are two separate elements with separate paths. Setting
	 * one leaves the other unchanged.
	 */
	public BigDecimal getFktRAantal() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRAantal");
	}

	public void setFktRAantal(BigDecimal _FktRAantal) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRAantal", _FktRAantal);
	}


	public BigDecimal getFktRAantalDecAantal() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRAantalDecAantal");
	}

	public void setFktRAantalDecAantal(BigDecimal _FktRAantalDecAantal) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRAantalDecAantal", _FktRAantalDecAantal);
	}


	/**
	 * FktRPrijs and FktRPrijsPer are independent numeric elements. Nothing here keeps them
	 * consistent with each other or with FktRBedrag.
	 */
	public BigDecimal getFktRPrijs() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRPrijs");
	}

	public void setFktRPrijs(BigDecimal _FktRPrijs) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRPrijs", _FktRPrijs);
	}


	/**
	 * Numeric element. A null or mismatched value in the document shows up at this cast, not
	 * earlier.
	 */
	public BigDecimal getFktRPrijsPer() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRPrijsPer");
	}

	public void setFktRPrijsPer(BigDecimal _FktRPrijsPer) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRPrijsPer", _FktRPrijsPer);
	}


	/**
	 * Text element; empty after initialize.
	 */
	public String getFktRArtikelnummer() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRArtikelnummer");
	}

	public void setFktRArtikelnummer(String _FktRArtikelnummer) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRArtikelnummer", _FktRArtikelnummer);
	}


	/**
	 * FktRAfwBoekjaar is text while its neighbour FktRAfwPeriode is numeric, so the two need
	 * different value types when both are set.
	 */
	public String getFktRAfwBoekjaar() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRAfwBoekjaar");
	}

	public void setFktRAfwBoekjaar(String _FktRAfwBoekjaar) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRAfwBoekjaar", _FktRAfwBoekjaar);
	}


	/**
	 * Numeric element: its getter casts to BigDecimal, unlike FktRAfwBoekjaar just above.
	 */
	public BigDecimal getFktRAfwPeriode() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRAfwPeriode");
	}

	public void setFktRAfwPeriode(BigDecimal _FktRAfwPeriode) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRAfwPeriode", _FktRAfwPeriode);
	}


	/**
	 * Text element following the same single-path read as the rest of P1PARM.
	 */
	public String getFktRAfwAdministratie() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRAfwAdministratie");
	}

	public void setFktRAfwAdministratie(String _FktRAfwAdministratie) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRAfwAdministratie", _FktRAfwAdministratie);
	}


	public String getFktRAktiviteit() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRAktiviteit");
	}

	public void setFktRAktiviteit(String _FktRAktiviteit) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRAktiviteit", _FktRAktiviteit);
	}


	/**
	 * Text element; initialize leaves it as an empty string.
	 */
	public String getFktRPeriodeverdeling() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRPeriodeverdeling");
	}

	public void setFktRPeriodeverdeling(String _FktRPeriodeverdeling) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRPeriodeverdeling", _FktRPeriodeverdeling);
	}


	public String getFktRPrestatie() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRPrestatie");
	}

	public void setFktRPrestatie(String _FktRPrestatie) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRPrestatie", _FktRPrestatie);
	}


	/**
	 * Each getter calls getValue again instead of caching, so it always reflects the latest
	 * setValue on the same document.
	 */
	public String getFktRRekening() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRRekening");
	}

	public void setFktRRekening(String _FktRRekening) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRRekening", _FktRRekening);
	}


	public String getFktRKostendrager() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRKostendrager");
	}

	public void setFktRKostendrager(String _FktRKostendrager) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRKostendrager", _FktRKostendrager);
	}


	/**
	 * Text element. Its setter writes FKIFXFR.P1PARM.FktRKostenplaats and no other element.
	 */
	public String getFktRKostenplaats() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRKostenplaats");
	}

	public void setFktRKostenplaats(String _FktRKostenplaats) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRKostenplaats", _FktRKostenplaats);
	}


	/**
	 * Text element; no check is made that the value fits the element's declared length.
	 */
	public String getFktRBTWToerekeningAtr() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRBTWToerekeningAtr");
	}

	public void setFktRBTWToerekeningAtr(String _FktRBTWToerekeningAtr) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRBTWToerekeningAtr", _FktRBTWToerekeningAtr);
	}


	public String getFktRToerekeningKorting() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRToerekeningKorting");
	}

	public void setFktRToerekeningKorting(String _FktRToerekeningKorting) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRToerekeningKorting", _FktRToerekeningKorting);
	}


	/**
	 * FktROmschrijving1, FktROmschrijving2 and FktROmschrijvingKoppel are three separate text
	 * elements. Nothing here joins or splits text between them.
	 */
	public String getFktROmschrijving1() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktROmschrijving1");
	}

	public void setFktROmschrijving1(String _FktROmschrijving1) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktROmschrijving1", _FktROmschrijving1);
	}


	public String getFktROmschrijving2() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktROmschrijving2");
	}

	public void setFktROmschrijving2(String _FktROmschrijving2) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktROmschrijving2", _FktROmschrijving2);
	}


	/**
	 * Text element; its value is read back with the String cast.
	 */
	public String getFktROmschrijvingKoppel() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktROmschrijvingKoppel");
	}

	public void setFktROmschrijvingKoppel(String _FktROmschrijvingKoppel) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktROmschrijvingKoppel", _FktROmschrijvingKoppel);
	}


	/**
	 * FktRMutatieIndiv1 and FktRMutatieIndiv2 are numeric, while 3 through 8 are text. Code that
	 * loops over these siblings has to check each signature rather than assume one type.
	 */
	public BigDecimal getFktRMutatieIndiv1() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRMutatieIndiv1");
	}

	public void setFktRMutatieIndiv1(BigDecimal _FktRMutatieIndiv1) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRMutatieIndiv1", _FktRMutatieIndiv1);
	}


	public BigDecimal getFktRMutatieIndiv2() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRMutatieIndiv2");
	}

	public void setFktRMutatieIndiv2(BigDecimal _FktRMutatieIndiv2) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRMutatieIndiv2", _FktRMutatieIndiv2);
	}


	/**
	 * From here to FktRMutatieIndiv8 the getters cast to String.
	 */
	public String getFktRMutatieIndiv3() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRMutatieIndiv3");
	}

	public void setFktRMutatieIndiv3(String _FktRMutatieIndiv3) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRMutatieIndiv3", _FktRMutatieIndiv3);
	}


	public String getFktRMutatieIndiv4() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRMutatieIndiv4");
	}

	public void setFktRMutatieIndiv4(String _FktRMutatieIndiv4) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRMutatieIndiv4", _FktRMutatieIndiv4);
	}


	public String getFktRMutatieIndiv5() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRMutatieIndiv5");
	}

	public void setFktRMutatieIndiv5(String _FktRMutatieIndiv5) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRMutatieIndiv5", _FktRMutatieIndiv5);
	}


	public String getFktRMutatieIndiv6() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRMutatieIndiv6");
	}

	public void setFktRMutatieIndiv6(String _FktRMutatieIndiv6) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRMutatieIndiv6", _FktRMutatieIndiv6);
	}


	public String getFktRMutatieIndiv7() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRMutatieIndiv7");
	}

	public void setFktRMutatieIndiv7(String _FktRMutatieIndiv7) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRMutatieIndiv7", _FktRMutatieIndiv7);
	}


	public String getFktRMutatieIndiv8() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRMutatieIndiv8");
	}

	public void setFktRMutatieIndiv8(String _FktRMutatieIndiv8) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRMutatieIndiv8", _FktRMutatieIndiv8);
	}


	/**
	 * FktRIndividueel1 through FktRIndividueel5 are all String elements, each with its own path.
	 */
	public String getFktRIndividueel1() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRIndividueel1");
	}

	public void setFktRIndividueel1(String _FktRIndividueel1) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRIndividueel1", _FktRIndividueel1);
	}


	public String getFktRIndividueel2() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRIndividueel2");
	}

	public void setFktRIndividueel2(String _FktRIndividueel2) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRIndividueel2", _FktRIndividueel2);
	}


	public String getFktRIndividueel3() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRIndividueel3");
	}

	public void setFktRIndividueel3(String _FktRIndividueel3) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRIndividueel3", _FktRIndividueel3);
	}


	public String getFktRIndividueel4() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRIndividueel4");
	}

	public void setFktRIndividueel4(String _FktRIndividueel4) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRIndividueel4", _FktRIndividueel4);
	}


	public String getFktRIndividueel5() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRIndividueel5");
	}

	public void setFktRIndividueel5(String _FktRIndividueel5) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRIndividueel5", _FktRIndividueel5);
	}


	/**
	 * Termijnkode and Bouwsteencode lack the FktR prefix but still sit under P1PARM, as their
	 * paths show.
	 */
	public String getTermijnkode() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.Termijnkode");
	}

	public void setTermijnkode(String _Termijnkode) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.Termijnkode", _Termijnkode);
	}


	public String getBouwsteencode() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.Bouwsteencode");
	}

	public void setBouwsteencode(String _Bouwsteencode) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.Bouwsteencode", _Bouwsteencode);
	}


	/**
	 * Text element; initialize clears it to an empty string.
	 */
	public String getFktRStatusTermijnregel() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRStatusTermijnregel");
	}

	public void setFktRStatusTermijnregel(String _FktRStatusTermijnregel) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRStatusTermijnregel", _FktRStatusTermijnregel);
	}


	/**
	 * One of several fields ending in JN. All of them are plain Strings here, with no restriction
	 * on the value written.
	 */
	public String getFktRGewijzigdJN() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRGewijzigdJN");
	}

	public void setFktRGewijzigdJN(String _FktRGewijzigdJN) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRGewijzigdJN", _FktRGewijzigdJN);
	}


	public String getFktRFaktAfgedruktJN() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRFaktAfgedruktJN");
	}

	public void setFktRFaktAfgedruktJN(String _FktRFaktAfgedruktJN) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRFaktAfgedruktJN", _FktRFaktAfgedruktJN);
	}


	public String getFktRTekstregelJN() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRTekstregelJN");
	}

	public void setFktRTekstregelJN(String _FktRTekstregelJN) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRTekstregelJN", _FktRTekstregelJN);
	}


	public String getFktRKombinatiekode() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRKombinatiekode");
	}

	public void setFktRKombinatiekode(String _FktRKombinatiekode) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRKombinatiekode", _FktRKombinatiekode);
	}


	public String getFktRKorrektiekodeDC() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRKorrektiekodeDC");
	}

	public void setFktRKorrektiekodeDC(String _FktRKorrektiekodeDC) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRKorrektiekodeDC", _FktRKorrektiekodeDC);
	}


	/**
	 * Numeric element; the only BigDecimal field between FktRKorrektiekodeDC and FktRPeriodeTot.
	 */
	public BigDecimal getFktRHernummeringsHulp() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRHernummeringsHulp");
	}

	public void setFktRHernummeringsHulp(BigDecimal _FktRHernummeringsHulp) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRHernummeringsHulp", _FktRHernummeringsHulp);
	}


	public String getFktRStatistiekkode3() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRStatistiekkode3");
	}

	public void setFktRStatistiekkode3(String _FktRStatistiekkode3) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRStatistiekkode3", _FktRStatistiekkode3);
	}


	public String getFktRDossiernummer() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRDossiernummer");
	}

	public void setFktRDossiernummer(String _FktRDossiernummer) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRDossiernummer", _FktRDossiernummer);
	}


	/**
	 * FktRPeriodeTot is numeric while FktRBoekjaarTot is text. The same split recurs in the
	 * FktRPeriodeTM and FktRBoekjaarTM pair below.
	 */
	public BigDecimal getFktRPeriodeTot() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRPeriodeTot");
	}

	public void setFktRPeriodeTot(BigDecimal _FktRPeriodeTot) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRPeriodeTot", _FktRPeriodeTot);
	}


	public String getFktRBoekjaarTot() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRBoekjaarTot");
	}

	public void setFktRBoekjaarTot(String _FktRBoekjaarTot) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRBoekjaarTot", _FktRBoekjaarTot);
	}


	/**
	 * The four CMSPRS fields are text and belong to P1PARM, unlike the top-level KoppelingCMSPRSJN
	 * element further down.
	 */
	public String getCMSPRSHoofdproject() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.CMSPRSHoofdproject");
	}

	public void setCMSPRSHoofdproject(String _CMSPRSHoofdproject) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.CMSPRSHoofdproject", _CMSPRSHoofdproject);
	}


	public String getCMSPRSSubproject() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.CMSPRSSubproject");
	}

	public void setCMSPRSSubproject(String _CMSPRSSubproject) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.CMSPRSSubproject", _CMSPRSSubproject);
	}


	public String getCMSPRSWerksoort() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.CMSPRSWerksoort");
	}

	public void setCMSPRSWerksoort(String _CMSPRSWerksoort) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.CMSPRSWerksoort", _CMSPRSWerksoort);
	}


	public String getCMSPRSMedewerker() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.CMSPRSMedewerker");
	}

	public void setCMSPRSMedewerker(String _CMSPRSMedewerker) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.CMSPRSMedewerker", _CMSPRSMedewerker);
	}


	/**
	 * Text element inside P1PARM.
	 */
	public String getFktRStatusGecumuleerd() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRStatusGecumuleerd");
	}

	public void setFktRStatusGecumuleerd(String _FktRStatusGecumuleerd) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRStatusGecumuleerd", _FktRStatusGecumuleerd);
	}


	public String getFktRFACMutatieIndicat() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRFACMutatieIndicat");
	}

	public void setFktRFACMutatieIndicat(String _FktRFACMutatieIndicat) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRFACMutatieIndicat", _FktRFACMutatieIndicat);
	}


	/**
	 * Numeric, mirroring FktRPeriodeTot. Its partner FktRBoekjaarTM is a String.
	 */
	public BigDecimal getFktRPeriodeTM() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRPeriodeTM");
	}

	public void setFktRPeriodeTM(BigDecimal _FktRPeriodeTM) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRPeriodeTM", _FktRPeriodeTM);
	}


	public String getFktRBoekjaarTM() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRBoekjaarTM");
	}

	public void setFktRBoekjaarTM(String _FktRBoekjaarTM) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRBoekjaarTM", _FktRBoekjaarTM);
	}


	/**
	 * FktRFoutcode is a P1PARM field, separate from the top-level FoutenGekonstateerdJN and
	 * ReturnCode elements, so reading one says nothing about the others.
	 */
	public String getFktRFoutcode() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRFoutcode");
	}

	public void setFktRFoutcode(String _FktRFoutcode) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRFoutcode", _FktRFoutcode);
	}


	/**
	 * FktRStatus and FktRReserveStatus2 are independent text elements.
	 */
	public String getFktRStatus() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRStatus");
	}

	public void setFktRStatus(String _FktRStatus) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRStatus", _FktRStatus);
	}


	public String getFktRReserveStatus2() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktRReserveStatus2");
	}

	public void setFktRReserveStatus2(String _FktRReserveStatus2) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRReserveStatus2", _FktRReserveStatus2);
	}


	/**
	 * Last numeric field in P1PARM; zero after initialize.
	 */
	public BigDecimal getFktRBTWPercentage() throws PcmlException {
		return (BigDecimal) pcml.getValue("FKIFXFR.P1PARM.FktRBTWPercentage");
	}

	public void setFktRBTWPercentage(BigDecimal _FktRBTWPercentage) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktRBTWPercentage", _FktRBTWPercentage);
	}


	/**
	 * Last P1PARM field. Every accessor after it addresses an element directly under FKIFXFR.
	 */
	public String getFktROmschrijvingLang() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.P1PARM.FktROmschrijvingLang");
	}

	public void setFktROmschrijvingLang(String _FktROmschrijvingLang) throws PcmlException {
		pcml.setValue("FKIFXFR.P1PARM.FktROmschrijvingLang", _FktROmschrijvingLang);
	}


	/**
	 * From here to WrkMsgId the elements sit directly under FKIFXFR, outside P1PARM, like
	 * ReturnCode at the top.
	 */
	public String getKoppelingCMSPRSJN() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.KoppelingCMSPRSJN");
	}

	public void setKoppelingCMSPRSJN(String _KoppelingCMSPRSJN) throws PcmlException {
		pcml.setValue("FKIFXFR.KoppelingCMSPRSJN", _KoppelingCMSPRSJN);
	}


	/**
	 * Top-level text element, read with the same String cast as ReturnCode.
	 */
	public String getFoutenGekonstateerdJN() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.FoutenGekonstateerdJN");
	}

	public void setFoutenGekonstateerdJN(String _FoutenGekonstateerdJN) throws PcmlException {
		pcml.setValue("FKIFXFR.FoutenGekonstateerdJN", _FoutenGekonstateerdJN);
	}


	/**
	 * Top-level element whose path has no P1PARM segment.
	 */
	public String getControle() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.Controle");
	}

	public void setControle(String _Controle) throws PcmlException {
		pcml.setValue("FKIFXFR.Controle", _Controle);
	}


	/**
	 * Last accessor pair. Its element is also the last one initialize writes.
	 */
	public String getWrkMsgId() throws PcmlException {
		return (String) pcml.getValue("FKIFXFR.WrkMsgId");
	}

	public void setWrkMsgId(String _WrkMsgId) throws PcmlException {
		pcml.setValue("FKIFXFR.WrkMsgId", _WrkMsgId);
	}


	/**
	 * Gives every accessor element a defined value by calling each of the 74 setters once, so the
	 * path strings stay in one place. The 17 numeric fields get BigDecimal zero and the rest an
	 * empty String, matching the cast in each field's getter.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// The order follows the accessor order above. Each call writes a different path and none
		// reads another, so the order has no effect on the result.
		this.setReturnCode("");
		this.setFktConceptNummer("");
		this.setFktRNummer("");
		// new BigDecimal(0) has scale 0, so the zero brings no fractional digits of its own. The
		// element definition decides how it is stored.
		this.setFktRSubnummer(new BigDecimal(0));
		this.setFktRSoortRegel("");
		this.setFktRDatum(new BigDecimal(0));
		this.setFktRGRekeningJN("");
		this.setFktRKortingspercentage(new BigDecimal(0));
		this.setFktRBedrag(new BigDecimal(0));
		this.setFktREenheid("");
		this.setFktRBerekendBedrag(new BigDecimal(0));
		this.setFktRBtwBedrag(new BigDecimal(0));
		this.setFktRAantal(new BigDecimal(0));
		this.setFktRAantalDecAantal(new BigDecimal(0));
		this.setFktRPrijs(new BigDecimal(0));
		this.setFktRPrijsPer(new BigDecimal(0));
		this.setFktRArtikelnummer("");
		// FktRAfwBoekjaar gets an empty string and the next-but-one FktRAfwPeriode gets zero,
		// following their differing types.
		this.setFktRAfwBoekjaar("");
		this.setFktRAfwPeriode(new BigDecimal(0));
		this.setFktRAfwAdministratie("");
		this.setFktRAktiviteit("");
		this.setFktRPeriodeverdeling("");
		this.setFktRPrestatie("");
		this.setFktRRekening("");
		this.setFktRKostendrager("");
		this.setFktRKostenplaats("");
		this.setFktRBTWToerekeningAtr("");
		this.setFktRToerekeningKorting("");
		this.setFktROmschrijving1("");
		this.setFktROmschrijving2("");
		this.setFktROmschrijvingKoppel("");
		// MutatieIndiv1 and MutatieIndiv2 take zero; 3 through 8 below take empty strings.
		this.setFktRMutatieIndiv1(new BigDecimal(0));
		this.setFktRMutatieIndiv2(new BigDecimal(0));
		this.setFktRMutatieIndiv3("");
		this.setFktRMutatieIndiv4("");
		this.setFktRMutatieIndiv5("");
		this.setFktRMutatieIndiv6("");
		this.setFktRMutatieIndiv7("");
		this.setFktRMutatieIndiv8("");
		this.setFktRIndividueel1("");
		this.setFktRIndividueel2("");
		this.setFktRIndividueel3("");
		this.setFktRIndividueel4("");
		this.setFktRIndividueel5("");
		this.setTermijnkode("");
		this.setBouwsteencode("");
		this.setFktRStatusTermijnregel("");
		this.setFktRGewijzigdJN("");
		this.setFktRFaktAfgedruktJN("");
		this.setFktRTekstregelJN("");
		this.setFktRKombinatiekode("");
		this.setFktRKorrektiekodeDC("");
		// FktRHernummeringsHulp is the only numeric reset between FktRMutatieIndiv2 and
		// FktRPeriodeTot.
		this.setFktRHernummeringsHulp(new BigDecimal(0));
		this.setFktRStatistiekkode3("");
		this.setFktRDossiernummer("");
		this.setFktRPeriodeTot(new BigDecimal(0));
		this.setFktRBoekjaarTot("");
		this.setCMSPRSHoofdproject("");
		this.setCMSPRSSubproject("");
		this.setCMSPRSWerksoort("");
		this.setCMSPRSMedewerker("");
		this.setFktRStatusGecumuleerd("");
		this.setFktRFACMutatieIndicat("");
		// FktRPeriodeTM takes zero and FktRBoekjaarTM an empty string, the same split as
		// FktRPeriodeTot and FktRBoekjaarTot.
		this.setFktRPeriodeTM(new BigDecimal(0));
		this.setFktRBoekjaarTM("");
		this.setFktRFoutcode("");
		this.setFktRStatus("");
		this.setFktRReserveStatus2("");
		this.setFktRBTWPercentage(new BigDecimal(0));
		this.setFktROmschrijvingLang("");
		// The top-level elements are cleared last, after every P1PARM field.
		this.setKoppelingCMSPRSJN("");
		this.setFoutenGekonstateerdJN("");
		this.setControle("");
		this.setWrkMsgId("");
	}

	/**
	 * Returns the constant unchanged, so the definition name and the hard-coded paths above always
	 * refer to the same resource.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Returns PGMNAME, which matches the FKIFXFR root of every element path in this class.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
