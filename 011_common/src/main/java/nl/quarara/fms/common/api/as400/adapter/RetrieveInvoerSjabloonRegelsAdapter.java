/*
 * Exposes each parameter of one remote program call as a typed getter and setter over the
 * inherited pcml object. Every value is addressed by a dotted path built from PGMNAME, such as
 * "RetrieveInvoerSjabloonRegels.P1PARM.ISRBedrag". All 43 fields under P1PARM are scalars, and
 * ReturnCode sits directly under the program element; no indexed field is read here. Setters write
 * straight through to pcml and getters cast what it returns to String or BigDecimal, so the class
 * holds nothing but its two constants. initialize resets every one of these fields, and
 * getPcmlName and getPgmName hand the constants to PcmlAdapter.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoerSjabloonRegels;

/**
 * Calls the API RetrieveInvoerSjabloonRegels. The tree names no FMS program for this API, so the
 * program is called by the name of the API. The parameters sit in P1PARM and the result rows in
 * the array P2PARM.
 */
public class RetrieveInvoerSjabloonRegelsAdapter extends PcmlAdapter implements RetrieveInvoerSjabloonRegels {

	/**
	 * Names the pcml document in dotted form; it leaves this class only through getPcmlName, so it
	 * has to agree with the name under which PcmlAdapter expects the document.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieveinvoersjabloonregels";
	/**
	 * Serves twice: as the program name returned by getPgmName and as the first segment of every
	 * field path. The program element in the pcml document must therefore carry exactly this
	 * string. Changing it without the document would make each getValue and setValue call address
	 * a path the document does not contain.
	 */
	static final String PGMNAME = "RetrieveInvoerSjabloonRegels";

	/**
	 * Forwards the connection to PcmlAdapter and does nothing else; the pcml object that every
	 * accessor below uses is inherited from there.
	 */
	public RetrieveInvoerSjabloonRegelsAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	/**
	 * Public, so a caller can preset the value; initialize uses it to clear ReturnCode to the
	 * empty string.
	 */
	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * The segment "__unnamed_1" is used exactly as written, both leading underscores included, so
	 * it must match the element name in the document character for character.
	 */
	public String get__unnamed_1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_1");
	}

	public void set__unnamed_1(String ___unnamed_1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.__unnamed_1", ___unnamed_1);
	}

	public String getISStamcode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISStamcode");
	}

	public void setISStamcode(String _ISStamcode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISStamcode", _ISStamcode);
	}

	public String getISInvoersjabloonCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISInvoersjabloonCode");
	}

	public void setISInvoersjabloonCode(String _ISInvoersjabloonCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISInvoersjabloonCode", _ISInvoersjabloonCode);
	}

	/**
	 * Numeric fields come back as BigDecimal with whatever scale pcml supplies, not as int.
	 * Compare them with compareTo rather than equals, because BigDecimal.equals treats 0 and 0.00
	 * as different values.
	 */
	public BigDecimal getISInvoersjabloonVolgnr() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISInvoersjabloonVolgnr");
	}

	public void setISInvoersjabloonVolgnr(BigDecimal _ISInvoersjabloonVolgnr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISInvoersjabloonVolgnr", _ISInvoersjabloonVolgnr);
	}

	public BigDecimal getISRInvSjabloonRglVnr() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRInvSjabloonRglVnr");
	}

	public void setISRInvSjabloonRglVnr(BigDecimal _ISRInvSjabloonRglVnr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRInvSjabloonRglVnr", _ISRInvSjabloonRglVnr);
	}

	public BigDecimal getISRRegelVolgnummerNw() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRRegelVolgnummerNw");
	}

	public void setISRRegelVolgnummerNw(BigDecimal _ISRRegelVolgnummerNw) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRRegelVolgnummerNw", _ISRRegelVolgnummerNw);
	}

	public BigDecimal getISRAantal() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRAantal");
	}

	public void setISRAantal(BigDecimal _ISRAantal) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRAantal", _ISRAantal);
	}

	/**
	 * Amounts pass through unchanged in both directions; no rounding or scale is applied here. A
	 * value such as 12.345 reaches pcml exactly as given, and any fitting to the field's declared
	 * precision is left to pcml.
	 */
	public BigDecimal getISRBedrag() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRBedrag");
	}

	public void setISRBedrag(BigDecimal _ISRBedrag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRBedrag", _ISRBedrag);
	}

	public String getISROmschrijving() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISROmschrijving");
	}

	public void setISROmschrijving(String _ISROmschrijving) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISROmschrijving", _ISROmschrijving);
	}

	public String getISRStuknummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRStuknummer");
	}

	public void setISRStuknummer(String _ISRStuknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRStuknummer", _ISRStuknummer);
	}

	public String getISRCorrectiecodeDC() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRCorrectiecodeDC");
	}

	public void setISRCorrectiecodeDC(String _ISRCorrectiecodeDC) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRCorrectiecodeDC", _ISRCorrectiecodeDC);
	}

	public String getISRValuta() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRValuta");
	}

	public void setISRValuta(String _ISRValuta) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRValuta", _ISRValuta);
	}

	public BigDecimal getISRBedragVreemdGeld() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRBedragVreemdGeld");
	}

	public void setISRBedragVreemdGeld(BigDecimal _ISRBedragVreemdGeld) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRBedragVreemdGeld", _ISRBedragVreemdGeld);
	}

	public String getISRAfwAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRAfwAdministratie");
	}

	public void setISRAfwAdministratie(String _ISRAfwAdministratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRAfwAdministratie", _ISRAfwAdministratie);
	}

	public String getISRRekening() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRRekening");
	}

	public void setISRRekening(String _ISRRekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRRekening", _ISRRekening);
	}

	public String getISRKostenplaats() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRKostenplaats");
	}

	public void setISRKostenplaats(String _ISRKostenplaats) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRKostenplaats", _ISRKostenplaats);
	}

	public String getISRKostendrager() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRKostendrager");
	}

	public void setISRKostendrager(String _ISRKostendrager) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRKostendrager", _ISRKostendrager);
	}

	public String getISRActiviteit() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRActiviteit");
	}

	public void setISRActiviteit(String _ISRActiviteit) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRActiviteit", _ISRActiviteit);
	}

	public String getISRPrestatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRPrestatie");
	}

	public void setISRPrestatie(String _ISRPrestatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRPrestatie", _ISRPrestatie);
	}

	public BigDecimal getISRVerplichting() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRVerplichting");
	}

	public void setISRVerplichting(BigDecimal _ISRVerplichting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRVerplichting", _ISRVerplichting);
	}

	public BigDecimal getISRReservering() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRReservering");
	}

	public void setISRReservering(BigDecimal _ISRReservering) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRReservering", _ISRReservering);
	}

	/**
	 * The MutIndividueel fields are not uniform: 1 and 2 are BigDecimal while 3 to 8 are String.
	 * The setters enforce the type at compile time, but a getter's cast throws ClassCastException
	 * if the document declares a different type for that path.
	 */
	public BigDecimal getISRMutIndividueel1() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRMutIndividueel1");
	}

	public void setISRMutIndividueel1(BigDecimal _ISRMutIndividueel1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRMutIndividueel1", _ISRMutIndividueel1);
	}

	public BigDecimal getISRMutIndividueel2() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRMutIndividueel2");
	}

	public void setISRMutIndividueel2(BigDecimal _ISRMutIndividueel2) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRMutIndividueel2", _ISRMutIndividueel2);
	}

	public String getISRMutIndividueel3() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRMutIndividueel3");
	}

	public void setISRMutIndividueel3(String _ISRMutIndividueel3) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRMutIndividueel3", _ISRMutIndividueel3);
	}

	public String getISRMutIndividueel4() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRMutIndividueel4");
	}

	public void setISRMutIndividueel4(String _ISRMutIndividueel4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRMutIndividueel4", _ISRMutIndividueel4);
	}

	public String getISRMutIndividueel5() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRMutIndividueel5");
	}

	public void setISRMutIndividueel5(String _ISRMutIndividueel5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRMutIndividueel5", _ISRMutIndividueel5);
	}

	public String getISRMutIndividueel6() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRMutIndividueel6");
	}

	public void setISRMutIndividueel6(String _ISRMutIndividueel6) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRMutIndividueel6", _ISRMutIndividueel6);
	}

	public String getISRMutIndividueel7() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRMutIndividueel7");
	}

	public void setISRMutIndividueel7(String _ISRMutIndividueel7) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRMutIndividueel7", _ISRMutIndividueel7);
	}

	public String getISRMutIndividueel8() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRMutIndividueel8");
	}

	public void setISRMutIndividueel8(String _ISRMutIndividueel8) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRMutIndividueel8", _ISRMutIndividueel8);
	}

	public String getISRToerekening() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRToerekening");
	}

	public void setISRToerekening(String _ISRToerekening) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRToerekening", _ISRToerekening);
	}

	public BigDecimal getISRPrijs() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRPrijs");
	}

	public void setISRPrijs(BigDecimal _ISRPrijs) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRPrijs", _ISRPrijs);
	}

	public String getISRInternArtikelnummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRInternArtikelnummer");
	}

	public void setISRInternArtikelnummer(String _ISRInternArtikelnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRInternArtikelnummer", _ISRInternArtikelnummer);
	}

	public String getISRExternArtikelnummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRExternArtikelnummer");
	}

	public void setISRExternArtikelnummer(String _ISRExternArtikelnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRExternArtikelnummer", _ISRExternArtikelnummer);
	}

	public String getISRCMSPRSMedewerker() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRCMSPRSMedewerker");
	}

	public void setISRCMSPRSMedewerker(String _ISRCMSPRSMedewerker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRCMSPRSMedewerker", _ISRCMSPRSMedewerker);
	}

	public String getISRCMSPRSHoofdproject() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRCMSPRSHoofdproject");
	}

	public void setISRCMSPRSHoofdproject(String _ISRCMSPRSHoofdproject) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRCMSPRSHoofdproject", _ISRCMSPRSHoofdproject);
	}

	public String getISRCMSPRSSubproject() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRCMSPRSSubproject");
	}

	public void setISRCMSPRSSubproject(String _ISRCMSPRSSubproject) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRCMSPRSSubproject", _ISRCMSPRSSubproject);
	}

	public String getISRCMSPRSWerksoort() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRCMSPRSWerksoort");
	}

	public void setISRCMSPRSWerksoort(String _ISRCMSPRSWerksoort) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRCMSPRSWerksoort", _ISRCMSPRSWerksoort);
	}

	public String getISRKombinatie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRKombinatie");
	}

	public void setISRKombinatie(String _ISRKombinatie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRKombinatie", _ISRKombinatie);
	}

	public String getISRCrediet() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRCrediet");
	}

	public void setISRCrediet(String _ISRCrediet) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRCrediet", _ISRCrediet);
	}

	public String getISRGebruikerOnderhoud() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRGebruikerOnderhoud");
	}

	public void setISRGebruikerOnderhoud(String _ISRGebruikerOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRGebruikerOnderhoud", _ISRGebruikerOnderhoud);
	}

	public String getISRWerkstationOnderhoud() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ISRWerkstationOnderhoud");
	}

	public void setISRWerkstationOnderhoud(String _ISRWerkstationOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRWerkstationOnderhoud", _ISRWerkstationOnderhoud);
	}

	/**
	 * ISRDatumOnderhoud and ISRTijdstipOnderhoud are plain BigDecimal values with no date or time
	 * conversion here; whatever numeric encoding they carry is passed through as is.
	 */
	public BigDecimal getISRDatumOnderhoud() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRDatumOnderhoud");
	}

	public void setISRDatumOnderhoud(BigDecimal _ISRDatumOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRDatumOnderhoud", _ISRDatumOnderhoud);
	}

	public BigDecimal getISRTijdstipOnderhoud() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISRTijdstipOnderhoud");
	}

	public void setISRTijdstipOnderhoud(BigDecimal _ISRTijdstipOnderhoud) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ISRTijdstipOnderhoud", _ISRTijdstipOnderhoud);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode is cleared first, so a value left from an earlier call cannot be read back as
		// the outcome of the next one if initialize runs between them.
		setReturnCode("");
		set__unnamed_1("");
		setISStamcode("");
		setISInvoersjabloonCode("");
		// Numeric fields get new BigDecimal(0), which is zero with scale 0, and text fields get
		// the empty string. The value passed must match the type each setter declares.
		setISInvoersjabloonVolgnr(new BigDecimal(0));
		setISRInvSjabloonRglVnr(new BigDecimal(0));
		setISRRegelVolgnummerNw(new BigDecimal(0));
		setISRAantal(new BigDecimal(0));
		setISRBedrag(new BigDecimal(0));
		setISROmschrijving("");
		setISRStuknummer("");
		setISRCorrectiecodeDC("");
		setISRValuta("");
		setISRBedragVreemdGeld(new BigDecimal(0));
		setISRAfwAdministratie("");
		setISRRekening("");
		setISRKostenplaats("");
		setISRKostendrager("");
		setISRActiviteit("");
		setISRPrestatie("");
		setISRVerplichting(new BigDecimal(0));
		setISRReservering(new BigDecimal(0));
		// Follows the type split of the MutIndividueel fields: 1 and 2 are reset to zero, and 3 to
		// 8 are reset to the empty string.
		setISRMutIndividueel1(new BigDecimal(0));
		setISRMutIndividueel2(new BigDecimal(0));
		setISRMutIndividueel3("");
		setISRMutIndividueel4("");
		setISRMutIndividueel5("");
		setISRMutIndividueel6("");
		setISRMutIndividueel7("");
		setISRMutIndividueel8("");
		setISRToerekening("");
		setISRPrijs(new BigDecimal(0));
		setISRInternArtikelnummer("");
		setISRExternArtikelnummer("");
		setISRCMSPRSMedewerker("");
		setISRCMSPRSHoofdproject("");
		setISRCMSPRSSubproject("");
		setISRCMSPRSWerksoort("");
		setISRKombinatie("");
		setISRCrediet("");
		setISRGebruikerOnderhoud("");
		setISRWerkstationOnderhoud("");
		setISRDatumOnderhoud(new BigDecimal(0));
		// A field added to P1PARM needs a getter, a setter and a line here; without the line,
		// initialize leaves that field untouched.
		setISRTijdstipOnderhoud(new BigDecimal(0));
	}

	/**
	 * Supplies PCMLNAME to PcmlAdapter; this override is the only way the document name leaves the
	 * class.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Supplies PGMNAME to PcmlAdapter. It is the same string that prefixes every field path above,
	 * so program name and paths stay in step as long as both use the constant.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
