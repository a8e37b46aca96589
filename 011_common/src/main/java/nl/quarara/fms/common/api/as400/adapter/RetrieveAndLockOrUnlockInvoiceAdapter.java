/*
 * Exposes the parameters of the host program RetrieveAndLockOrUnlockInvoice as typed accessors on
 * the inherited pcml document: the top-level ReturnCode and each field of the P1PARM structure.
 * Each accessor reads or writes one field through a path built from PGMNAME. Text fields travel as
 * String and numeric fields as BigDecimal, and each getter casts to the type its setter accepts.
 * In a call, the fields hold what initialize or earlier setters put there; the caller sets its
 * inputs, invoke from PcmlAdapter runs the program, and the getters read what the document holds
 * afterwards. With invoke(ReturnCodeHandler), a non-blank ReturnCode that the handler does not
 * accept ends in a UserMessageException.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveAndLockOrUnlockInvoice;

/**
 * Calls the API RetrieveAndLockOrUnlockInvoice. The tree names no FMS program for this API, so the
 * program is called by the name of the API. The parameters sit in P1PARM and the result rows in
 * the array P2PARM.
 */
public class RetrieveAndLockOrUnlockInvoiceAdapter extends PcmlAdapter implements RetrieveAndLockOrUnlockInvoice {

	/**
	 * Dotted resource name of the PCML document that describes the program's parameters. The base
	 * class gets it through getPcmlName, so moving or renaming that PCML resource means changing
	 * this string.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieveandlockorunlockinvoice";
	/**
	 * First segment of every path used below, and the program name given through getPgmName. It
	 * must equal the name of the program element in the PCML document; otherwise no path resolves,
	 * and each getValue or setValue fails with PcmlException.
	 */
	static final String PGMNAME = "RetrieveAndLockOrUnlockInvoice";

	/**
	 * Only passes the connection to the base constructor, which declares PcmlException. This class
	 * adds no state of its own; every value lives in the inherited pcml document.
	 */
	public RetrieveAndLockOrUnlockInvoiceAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode sits directly under the program element, beside P1PARM rather than inside it.
	 * PcmlAdapter.invoke(ReturnCodeHandler) trims it: a value of three blanks trims to length 0
	 * and counts as success, while a code with trailing blanks is looked up and handed to the
	 * handler without them.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	/**
	 * initialize sets this to the empty string. If the program leaves the field untouched,
	 * invoke(ReturnCodeHandler) then reads a blank code and does not throw.
	 */
	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * A String getter returns whatever the document holds for its field. Before a call, that is
	 * the value from initialize or a setter; after a call, it is the value as the program left it.
	 */
	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	/**
	 * Setters only write into the document; nothing reaches the host until invoke runs the
	 * program. The inputs can therefore be set in any order beforehand.
	 */
	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}

	/**
	 * Numeric fields come back as BigDecimal, the type the toolbox uses for packed and zoned
	 * decimal data. If the PCML declared this field with another numeric type, the cast would
	 * throw ClassCastException.
	 */
	public BigDecimal getBatchnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Batchnummer");
	}

	/**
	 * Takes a BigDecimal rather than an int or long, so the caller chooses the scale. initialize
	 * passes new BigDecimal(0), which has scale 0.
	 */
	public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Batchnummer", _Batchnummer);
	}

	public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPFaktuurStuknummer");
	}

	public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer);
	}

	/**
	 * Boekjaar is a String, while FKKPBoekingsperiode below is numeric, so the two are set with
	 * different types. Every setter is typed, so passing the wrong type does not compile.
	 */
	public String getBoekjaar() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Boekjaar");
	}

	/**
	 * Stores the exact String given; this method neither pads nor trims it to any field length.
	 */
	public void setBoekjaar(String _Boekjaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Boekjaar", _Boekjaar);
	}

	public BigDecimal getFKKPBoekingsperiode() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPBoekingsperiode");
	}

	public void setFKKPBoekingsperiode(BigDecimal _FKKPBoekingsperiode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPBoekingsperiode", _FKKPBoekingsperiode);
	}

	public String getRelStamkode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelStamkode");
	}

	public void setRelStamkode(String _RelStamkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelStamkode", _RelStamkode);
	}

	public String getRelatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Relatie");
	}

	public void setRelatie(String _Relatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Relatie", _Relatie);
	}

	public String getFKKPOmschrijving() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPOmschrijving");
	}

	/**
	 * The document keeps only the latest value of each field. After a second invoke, this getter
	 * returns that call's value, not the first call's.
	 */
	public void setFKKPOmschrijving(String _FKKPOmschrijving) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPOmschrijving", _FKKPOmschrijving);
	}

	public String getKostenplaats() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Kostenplaats");
	}

	public void setKostenplaats(String _Kostenplaats) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Kostenplaats", _Kostenplaats);
	}

	public String getKostendrager() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Kostendrager");
	}

	public void setKostendrager(String _Kostendrager) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Kostendrager", _Kostendrager);
	}

	public String getAktiviteit() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Aktiviteit");
	}

	public void setAktiviteit(String _Aktiviteit) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Aktiviteit", _Aktiviteit);
	}

	public String getPrestatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Prestatie");
	}

	public void setPrestatie(String _Prestatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Prestatie", _Prestatie);
	}

	/**
	 * FKKPBankGiroGRekening is numeric, while Bankkode below is a String. Fields with the FKKP
	 * prefix mix both types, so the prefix does not tell how a field is passed.
	 */
	public BigDecimal getFKKPBankGiroGRekening() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPBankGiroGRekening");
	}

	public void setFKKPBankGiroGRekening(BigDecimal _FKKPBankGiroGRekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPBankGiroGRekening", _FKKPBankGiroGRekening);
	}

	public String getBankkode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Bankkode");
	}

	public void setBankkode(String _Bankkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Bankkode", _Bankkode);
	}

	public String getValuta() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Valuta");
	}

	public void setValuta(String _Valuta) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Valuta", _Valuta);
	}

	public BigDecimal getFKKPKoers() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPKoers");
	}

	public void setFKKPKoers(BigDecimal _FKKPKoers) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPKoers", _FKKPKoers);
	}

	public BigDecimal getFKKPValutadatum() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPValutadatum");
	}

	public void setFKKPValutadatum(BigDecimal _FKKPValutadatum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPValutadatum", _FKKPValutadatum);
	}

	/**
	 * The amounts from FKKPFaktuurbedrag through FKKPReedsVerantwBTW are all BigDecimal and all
	 * start at zero. Compare them with compareTo, because BigDecimal.equals also compares scale: 0
	 * and 0.00 are not equal under equals.
	 */
	public BigDecimal getFKKPFaktuurbedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPFaktuurbedrag");
	}

	public void setFKKPFaktuurbedrag(BigDecimal _FKKPFaktuurbedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFaktuurbedrag", _FKKPFaktuurbedrag);
	}

	public BigDecimal getFKKPFaktuurbedragBasis() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPFaktuurbedragBasis");
	}

	public void setFKKPFaktuurbedragBasis(BigDecimal _FKKPFaktuurbedragBasis) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFaktuurbedragBasis", _FKKPFaktuurbedragBasis);
	}

	public BigDecimal getFKKPTeVerantwBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPTeVerantwBedrag");
	}

	public void setFKKPTeVerantwBedrag(BigDecimal _FKKPTeVerantwBedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPTeVerantwBedrag", _FKKPTeVerantwBedrag);
	}

	public BigDecimal getFKKPReedsVerantwBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPReedsVerantwBedrag");
	}

	public void setFKKPReedsVerantwBedrag(BigDecimal _FKKPReedsVerantwBedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPReedsVerantwBedrag", _FKKPReedsVerantwBedrag);
	}

	public BigDecimal getFKKPTeVerantwoordenBTW() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPTeVerantwoordenBTW");
	}

	public void setFKKPTeVerantwoordenBTW(BigDecimal _FKKPTeVerantwoordenBTW) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPTeVerantwoordenBTW", _FKKPTeVerantwoordenBTW);
	}

	public BigDecimal getFKKPReedsVerantwBTW() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPReedsVerantwBTW");
	}

	public void setFKKPReedsVerantwBTW(BigDecimal _FKKPReedsVerantwBTW) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPReedsVerantwBTW", _FKKPReedsVerantwBTW);
	}

	/**
	 * FKKPToerekBetKorting and FKKPToerekKredietbep are Strings between numeric fields. The
	 * accessors and initialize list all fields in the same order, which helps when checking that
	 * none was missed.
	 */
	public String getFKKPToerekBetKorting() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPToerekBetKorting");
	}

	public void setFKKPToerekBetKorting(String _FKKPToerekBetKorting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPToerekBetKorting", _FKKPToerekBetKorting);
	}

	public String getFKKPToerekKredietbep() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPToerekKredietbep");
	}

	public void setFKKPToerekKredietbep(String _FKKPToerekKredietbep) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPToerekKredietbep", _FKKPToerekKredietbep);
	}

	/**
	 * FKKPPerc1GRekening and FKKPPerc2GRekening take BigDecimal, so a value such as 2.5 is passed
	 * with exact decimal digits rather than as a binary double. Whether the field has room for the
	 * fraction depends on the PCML.
	 */
	public BigDecimal getFKKPPerc1GRekening() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPPerc1GRekening");
	}

	public void setFKKPPerc1GRekening(BigDecimal _FKKPPerc1GRekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPPerc1GRekening", _FKKPPerc1GRekening);
	}

	public BigDecimal getFKKPPerc2GRekening() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPPerc2GRekening");
	}

	public void setFKKPPerc2GRekening(BigDecimal _FKKPPerc2GRekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPPerc2GRekening", _FKKPPerc2GRekening);
	}

	public BigDecimal getFKKPBedragGRekening() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPBedragGRekening");
	}

	public void setFKKPBedragGRekening(BigDecimal _FKKPBedragGRekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPBedragGRekening", _FKKPBedragGRekening);
	}

	public BigDecimal getFKKPBankGiroRelatie() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPBankGiroRelatie");
	}

	public void setFKKPBankGiroRelatie(BigDecimal _FKKPBankGiroRelatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPBankGiroRelatie", _FKKPBankGiroRelatie);
	}

	/**
	 * The fields from FKKPDatumOntvangst through FKKPOmloopdatum are BigDecimal, not java.time or
	 * java.util types. initialize puts 0 in each, and this class does no conversion of their
	 * values.
	 */
	public BigDecimal getFKKPDatumOntvangst() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPDatumOntvangst");
	}

	public void setFKKPDatumOntvangst(BigDecimal _FKKPDatumOntvangst) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPDatumOntvangst", _FKKPDatumOntvangst);
	}

	public BigDecimal getFKKPVervaldatum() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPVervaldatum");
	}

	public void setFKKPVervaldatum(BigDecimal _FKKPVervaldatum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPVervaldatum", _FKKPVervaldatum);
	}

	public BigDecimal getFKKPFaktuurdatum() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPFaktuurdatum");
	}

	public void setFKKPFaktuurdatum(BigDecimal _FKKPFaktuurdatum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFaktuurdatum", _FKKPFaktuurdatum);
	}

	public BigDecimal getFKKPOmloopdatum() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPOmloopdatum");
	}

	public void setFKKPOmloopdatum(BigDecimal _FKKPOmloopdatum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPOmloopdatum", _FKKPOmloopdatum);
	}

	/**
	 * Like every field, RTTBRouteCode is reached only through its path string. A name change in
	 * the PCML must be made in both the getter's and the setter's string.
	 */
	public String getRTTBRouteCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RTTBRouteCode");
	}

	public void setRTTBRouteCode(String _RTTBRouteCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RTTBRouteCode", _RTTBRouteCode);
	}

	public String getFKKPHuidigeLocatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPHuidigeLocatie");
	}

	public void setFKKPHuidigeLocatie(String _FKKPHuidigeLocatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPHuidigeLocatie", _FKKPHuidigeLocatie);
	}

	public String getFKKPVerwerkingsstatus() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPVerwerkingsstatus");
	}

	public void setFKKPVerwerkingsstatus(String _FKKPVerwerkingsstatus) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPVerwerkingsstatus", _FKKPVerwerkingsstatus);
	}

	public String getFKKPFOGejournaliseerd() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPFOGejournaliseerd");
	}

	public void setFKKPFOGejournaliseerd(String _FKKPFOGejournaliseerd) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFOGejournaliseerd", _FKKPFOGejournaliseerd);
	}

	public String getFKKPGefiatteerd() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPGefiatteerd");
	}

	public void setFKKPGefiatteerd(String _FKKPGefiatteerd) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPGefiatteerd", _FKKPGefiatteerd);
	}

	public String getFaktBlokkeringskode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FaktBlokkeringskode");
	}

	public void setFaktBlokkeringskode(String _FaktBlokkeringskode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FaktBlokkeringskode", _FaktBlokkeringskode);
	}

	public String getFKKPBlokkeerAutomBet() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPBlokkeerAutomBet");
	}

	public void setFKKPBlokkeerAutomBet(String _FKKPBlokkeerAutomBet) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPBlokkeerAutomBet", _FKKPBlokkeerAutomBet);
	}

	/**
	 * FKKPExternFaktuurnummer is a String, unlike the numeric FKKPFaktuurStuknummer, so leading
	 * zeros or letters in its value survive on the Java side.
	 */
	public String getFKKPExternFaktuurnummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPExternFaktuurnummer");
	}

	public void setFKKPExternFaktuurnummer(String _FKKPExternFaktuurnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPExternFaktuurnummer", _FKKPExternFaktuurnummer);
	}

	public String getFKKPBetalingsreferentie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPBetalingsreferentie");
	}

	public void setFKKPBetalingsreferentie(String _FKKPBetalingsreferentie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPBetalingsreferentie", _FKKPBetalingsreferentie);
	}

	public String getFaktuurkode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Faktuurkode");
	}

	public void setFaktuurkode(String _Faktuurkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Faktuurkode", _Faktuurkode);
	}

	public String getFKKPCodeUitvoering() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPCodeUitvoering");
	}

	public void setFKKPCodeUitvoering(String _FKKPCodeUitvoering) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPCodeUitvoering", _FKKPCodeUitvoering);
	}

	public BigDecimal getFKKPOpdrachtbonnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPOpdrachtbonnummer");
	}

	public void setFKKPOpdrachtbonnummer(BigDecimal _FKKPOpdrachtbonnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPOpdrachtbonnummer", _FKKPOpdrachtbonnummer);
	}

	/**
	 * This path spells FKFPFMVolgnummer with FKFP, not FKKP. The toolbox looks elements up by
	 * exact name, so the string must keep that spelling.
	 */
	public BigDecimal getFKFPFMVolgnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKFPFMVolgnummer");
	}

	public void setFKFPFMVolgnummer(BigDecimal _FKFPFMVolgnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKFPFMVolgnummer", _FKFPFMVolgnummer);
	}

	/**
	 * FKKPFoutcode is a P1PARM field, separate from the top-level ReturnCode.
	 * PcmlAdapter.invoke(ReturnCodeHandler) checks only ReturnCode, so no value here ever makes
	 * that method throw.
	 */
	public String getFKKPFoutcode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPFoutcode");
	}

	public void setFKKPFoutcode(String _FKKPFoutcode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFoutcode", _FKKPFoutcode);
	}

	public String getFKKPFaktuurVerwijderen() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPFaktuurVerwijderen");
	}

	public void setFKKPFaktuurVerwijderen(String _FKKPFaktuurVerwijderen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFaktuurVerwijderen", _FKKPFaktuurVerwijderen);
	}

	public BigDecimal getFKKPLaatsteFaktuurrgl() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPLaatsteFaktuurrgl");
	}

	public void setFKKPLaatsteFaktuurrgl(BigDecimal _FKKPLaatsteFaktuurrgl) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPLaatsteFaktuurrgl", _FKKPLaatsteFaktuurrgl);
	}

	/**
	 * The three FKKPGebruikerscode fields differ only in their last digit, in both the method
	 * names and the paths. Editing one pair must keep both strings in step with its digit.
	 */
	public String getFKKPGebruikerscode1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPGebruikerscode1");
	}

	public void setFKKPGebruikerscode1(String _FKKPGebruikerscode1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPGebruikerscode1", _FKKPGebruikerscode1);
	}

	public String getFKKPGebruikerscode2() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPGebruikerscode2");
	}

	public void setFKKPGebruikerscode2(String _FKKPGebruikerscode2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPGebruikerscode2", _FKKPGebruikerscode2);
	}

	public String getFKKPGebruikerscode3() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPGebruikerscode3");
	}

	public void setFKKPGebruikerscode3(String _FKKPGebruikerscode3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPGebruikerscode3", _FKKPGebruikerscode3);
	}

	public String getFKKPFactuurInBewerking() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPFactuurInBewerking");
	}

	public void setFKKPFactuurInBewerking(String _FKKPFactuurInBewerking) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFactuurInBewerking", _FKKPFactuurInBewerking);
	}

	public String getFKKPFactuurSituatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPFactuurSituatie");
	}

	public void setFKKPFactuurSituatie(String _FKKPFactuurSituatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFactuurSituatie", _FKKPFactuurSituatie);
	}

	public String getFKKPKorrektiekodeDC() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPKorrektiekodeDC");
	}

	public void setFKKPKorrektiekodeDC(String _FKKPKorrektiekodeDC) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPKorrektiekodeDC", _FKKPKorrektiekodeDC);
	}

	public String getTermijnbetAanwezigBFO() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.TermijnbetAanwezigBFO");
	}

	public void setTermijnbetAanwezigBFO(String _TermijnbetAanwezigBFO) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.TermijnbetAanwezigBFO", _TermijnbetAanwezigBFO);
	}

	/**
	 * ReserveStatus1 has no FKKP prefix, while FKKPReserveStatus14 and FKKPReserveStatus15 below
	 * carry one. Each path must match its PCML element as written.
	 */
	public String getReserveStatus1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ReserveStatus1");
	}

	public void setReserveStatus1(String _ReserveStatus1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ReserveStatus1", _ReserveStatus1);
	}

	public String getFKKPBetalingskenmerk() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPBetalingskenmerk");
	}

	public void setFKKPBetalingskenmerk(String _FKKPBetalingskenmerk) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPBetalingskenmerk", _FKKPBetalingskenmerk);
	}

	public String getFKKPFactuurAfgekeurd() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPFactuurAfgekeurd");
	}

	public void setFKKPFactuurAfgekeurd(String _FKKPFactuurAfgekeurd) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFactuurAfgekeurd", _FKKPFactuurAfgekeurd);
	}

	/**
	 * Some fields spell Factuur with c and others Faktuur with k. Both spellings occur in the
	 * paths, and each must keep the spelling of its own element.
	 */
	public String getFKKPFactuurDoorgestuurd() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPFactuurDoorgestuurd");
	}

	public void setFKKPFactuurDoorgestuurd(String _FKKPFactuurDoorgestuurd) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPFactuurDoorgestuurd", _FKKPFactuurDoorgestuurd);
	}

	public String getFKKPReserveStatus14() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPReserveStatus14");
	}

	public void setFKKPReserveStatus14(String _FKKPReserveStatus14) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPReserveStatus14", _FKKPReserveStatus14);
	}

	public String getFKKPReserveStatus15() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FKKPReserveStatus15");
	}

	public void setFKKPReserveStatus15(String _FKKPReserveStatus15) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FKKPReserveStatus15", _FKKPReserveStatus15);
	}

	/**
	 * GebruikerOnderhoud and WerkstationOnderhoud are Strings, and DatumOnderhoud and
	 * TijdstipOnderhoud are BigDecimal. The Java side applies no rule to their values and passes
	 * them on as set.
	 */
	public String getGebruikerOnderhoud() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GebruikerOnderhoud");
	}

	public void setGebruikerOnderhoud(String _GebruikerOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GebruikerOnderhoud", _GebruikerOnderhoud);
	}

	public String getWerkstationOnderhoud() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.WerkstationOnderhoud");
	}

	public void setWerkstationOnderhoud(String _WerkstationOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.WerkstationOnderhoud", _WerkstationOnderhoud);
	}

	public BigDecimal getDatumOnderhoud() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DatumOnderhoud");
	}

	public void setDatumOnderhoud(BigDecimal _DatumOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DatumOnderhoud", _DatumOnderhoud);
	}

	public BigDecimal getTijdstipOnderhoud() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.TijdstipOnderhoud");
	}

	public void setTijdstipOnderhoud(BigDecimal _TijdstipOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.TijdstipOnderhoud", _TijdstipOnderhoud);
	}

	/**
	 * APIActieCode is the last field that initialize writes, and initialize leaves it empty. The
	 * program acts on whatever value a caller sets here before invoke.
	 */
	public String getAPIActieCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.APIActieCode");
	}

	public void setAPIActieCode(String _APIActieCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.APIActieCode", _APIActieCode);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode is cleared first, then every P1PARM field, 68 values in all, in the order the
		// accessors are declared. Each call writes a separate path, so the order has no effect on
		// the result.
		setReturnCode("");
		setAdministratie("");
		// new BigDecimal(0) gives 0 with scale 0, the same value as BigDecimal.ZERO. Each numeric
		// field gets its own instance, but BigDecimal is immutable, so sharing one instance would
		// behave the same.
		setBatchnummer(new BigDecimal(0));
		setFKKPFaktuurStuknummer(new BigDecimal(0));
		setBoekjaar("");
		setFKKPBoekingsperiode(new BigDecimal(0));
		setRelStamkode("");
		setRelatie("");
		setFKKPOmschrijving("");
		setKostenplaats("");
		setKostendrager("");
		setAktiviteit("");
		setPrestatie("");
		setFKKPBankGiroGRekening(new BigDecimal(0));
		setBankkode("");
		setValuta("");
		setFKKPKoers(new BigDecimal(0));
		setFKKPValutadatum(new BigDecimal(0));
		setFKKPFaktuurbedrag(new BigDecimal(0));
		setFKKPFaktuurbedragBasis(new BigDecimal(0));
		setFKKPTeVerantwBedrag(new BigDecimal(0));
		setFKKPReedsVerantwBedrag(new BigDecimal(0));
		setFKKPTeVerantwoordenBTW(new BigDecimal(0));
		setFKKPReedsVerantwBTW(new BigDecimal(0));
		// String fields get the empty string rather than null. The setters pass that value
		// unchanged to setValue.
		setFKKPToerekBetKorting("");
		setFKKPToerekKredietbep("");
		setFKKPPerc1GRekening(new BigDecimal(0));
		setFKKPPerc2GRekening(new BigDecimal(0));
		setFKKPBedragGRekening(new BigDecimal(0));
		setFKKPBankGiroRelatie(new BigDecimal(0));
		setFKKPDatumOntvangst(new BigDecimal(0));
		setFKKPVervaldatum(new BigDecimal(0));
		setFKKPFaktuurdatum(new BigDecimal(0));
		setFKKPOmloopdatum(new BigDecimal(0));
		setRTTBRouteCode("");
		setFKKPHuidigeLocatie("");
		setFKKPVerwerkingsstatus("");
		setFKKPFOGejournaliseerd("");
		setFKKPGefiatteerd("");
		setFaktBlokkeringskode("");
		setFKKPBlokkeerAutomBet("");
		setFKKPExternFaktuurnummer("");
		setFKKPBetalingsreferentie("");
		setFaktuurkode("");
		setFKKPCodeUitvoering("");
		setFKKPOpdrachtbonnummer(new BigDecimal(0));
		setFKFPFMVolgnummer(new BigDecimal(0));
		// FKKPFoutcode is cleared like the rest. Only ReturnCode is checked by
		// invoke(ReturnCodeHandler), so a caller that needs this field must read it after the
		// call.
		setFKKPFoutcode("");
		setFKKPFaktuurVerwijderen("");
		setFKKPLaatsteFaktuurrgl(new BigDecimal(0));
		setFKKPGebruikerscode1("");
		setFKKPGebruikerscode2("");
		setFKKPGebruikerscode3("");
		setFKKPFactuurInBewerking("");
		setFKKPFactuurSituatie("");
		setFKKPKorrektiekodeDC("");
		setTermijnbetAanwezigBFO("");
		setReserveStatus1("");
		setFKKPBetalingskenmerk("");
		setFKKPFactuurAfgekeurd("");
		setFKKPFactuurDoorgestuurd("");
		setFKKPReserveStatus14("");
		setFKKPReserveStatus15("");
		setGebruikerOnderhoud("");
		setWerkstationOnderhoud("");
		// DatumOnderhoud and TijdstipOnderhoud start at zero like the other numeric fields. A
		// caller that wants them filled must set them after initialize.
		setDatumOnderhoud(new BigDecimal(0));
		setTijdstipOnderhoud(new BigDecimal(0));
		// Nothing here chooses an action, so the caller's setAPIActieCode decides the value the
		// program receives.
		setAPIActieCode("");
	}

	/**
	 * The base class reaches the PCML resource and the program through these two overrides. They
	 * return the static constants, so every instance of this class uses the same document
	 * definition.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * PcmlAdapter.invoke() also uses this as the prefix of its exception message when execute
	 * returns false: "RetrieveAndLockOrUnlockInvoice: " followed by the first message.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
