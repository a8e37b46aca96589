/*
 * Wraps one call of the ApproveUserSettings program through a PCML document. Every accessor pair
 * reads or writes one value under PGMNAME + ".P1PARM." + the field name, except ReturnCode, which
 * sits directly under the program. Text fields are cast to String and the fourteen Datum, Periode
 * and Tijd fields to BigDecimal. initialize gives ReturnCode and each P1PARM field an empty string
 * or a zero, in the order the accessors are declared. getPcmlName and getPgmName hand the two
 * names to PcmlAdapter, which owns the pcml document.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.ApproveUserSettings;

/**
 * Calls the API ApproveUserSettings. The tree names no FMS program for this API, so the program is
 * called by the name of the API.
 */
public class ApproveUserSettingsAdapter extends PcmlAdapter implements ApproveUserSettings {

	/**
	 * Handed to PcmlAdapter through getPcmlName as the name of the PCML document that the
	 * accessors below address.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.approveusersettings";
	/**
	 * This is the prefix of every qualified name, so it must match the program name inside that
	 * document. For example, getGBEGrafieken reads ApproveUserSettings.P1PARM.GBEGrafieken.
	 */
	static final String PGMNAME = "ApproveUserSettings";

	public ApproveUserSettingsAdapter(AS400 asCon) throws PcmlException {
		// The constructor does nothing but pass the AS400 connection to PcmlAdapter, so any
		// PcmlException here comes from the superclass constructor.
		super(asCon);
	}

	/**
	 * Overrides a declared getReturnCode and reads ApproveUserSettings.ReturnCode, one level above
	 * the P1PARM fields.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	/**
	 * Accepts any String, and initialize uses it to clear the code to an empty string.
	 */
	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * getGebruiker reads ApproveUserSettings.P1PARM.Gebruiker. Like every text field here, it is
	 * read with a String cast, which throws ClassCastException if the document yields another
	 * type.
	 */
	public String getGebruiker() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Gebruiker");
	}

	public void setGebruiker(String _Gebruiker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Gebruiker", _Gebruiker);
	}

	public String getGebruikerNaam() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GebruikerNaam");
	}

	public void setGebruikerNaam(String _GebruikerNaam) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GebruikerNaam", _GebruikerNaam);
	}

	/**
	 * A setter and its getter use the identical qualified name and share nothing but the pcml
	 * document, so the two strings must stay spelled alike, as GBECoderenBijDoorsturn is in both.
	 */
	public String getGBECoderenBijDoorsturn() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBECoderenBijDoorsturn");
	}

	public void setGBECoderenBijDoorsturn(String _GBECoderenBijDoorsturn) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBECoderenBijDoorsturn", _GBECoderenBijDoorsturn);
	}

	public String getGBEInfoBijCoderen() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEInfoBijCoderen");
	}

	public void setGBEInfoBijCoderen(String _GBEInfoBijCoderen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEInfoBijCoderen", _GBEInfoBijCoderen);
	}

	/**
	 * GBEAfwezigheidOpgeven, GBEEigenMailinstAanp, GBEFactuurimageAfb and GBESchermnummerCoderen
	 * share their endings with APR fields in ApproveSettingsAdapter. The two classes use different
	 * programs and documents and pass no values between them.
	 */
	public String getGBEAfwezigheidOpgeven() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEAfwezigheidOpgeven");
	}

	public void setGBEAfwezigheidOpgeven(String _GBEAfwezigheidOpgeven) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEAfwezigheidOpgeven", _GBEAfwezigheidOpgeven);
	}

	public String getGBEEmailadresApprove() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEEmailadresApprove");
	}

	public void setGBEEmailadresApprove(String _GBEEmailadresApprove) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEEmailadresApprove", _GBEEmailadresApprove);
	}

	public String getGBEGrafieken() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEGrafieken");
	}

	public void setGBEGrafieken(String _GBEGrafieken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEGrafieken", _GBEGrafieken);
	}

	/**
	 * Reservestatus4 and 5 stand here, while 6 to 10 come after GBEStandInstGebruiken. The
	 * accessors and initialize follow that order, not the numbering.
	 */
	public String getGBEReservestatus4() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEReservestatus4");
	}

	public void setGBEReservestatus4(String _GBEReservestatus4) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEReservestatus4", _GBEReservestatus4);
	}

	public String getGBEReservestatus5() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEReservestatus5");
	}

	public void setGBEReservestatus5(String _GBEReservestatus5) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEReservestatus5", _GBEReservestatus5);
	}

	public String getGBESoortApproveGebr() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBESoortApproveGebr");
	}

	public void setGBESoortApproveGebr(String _GBESoortApproveGebr) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBESoortApproveGebr", _GBESoortApproveGebr);
	}

	/**
	 * GBEVerzBijNogTeAcc and GBEVerzBijAfgekFact keep the short names of the document. The
	 * accessor names and the strings copy them exactly, abbreviations included, so renaming either
	 * side breaks the lookup.
	 */
	public String getGBEVerzBijNogTeAcc() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEVerzBijNogTeAcc");
	}

	public void setGBEVerzBijNogTeAcc(String _GBEVerzBijNogTeAcc) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEVerzBijNogTeAcc", _GBEVerzBijNogTeAcc);
	}

	public String getGBEVerzBijAfgekFact() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEVerzBijAfgekFact");
	}

	public void setGBEVerzBijAfgekFact(String _GBEVerzBijAfgekFact) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEVerzBijAfgekFact", _GBEVerzBijAfgekFact);
	}

	public String getGBEEigenMailinstAanp() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEEigenMailinstAanp");
	}

	public void setGBEEigenMailinstAanp(String _GBEEigenMailinstAanp) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEEigenMailinstAanp", _GBEEigenMailinstAanp);
	}

	public String getGBEFactuurimageAfb() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEFactuurimageAfb");
	}

	public void setGBEFactuurimageAfb(String _GBEFactuurimageAfb) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEFactuurimageAfb", _GBEFactuurimageAfb);
	}

	/**
	 * There are seven String fields, one per weekday from GBEMailSturenMaandag to
	 * GBEMailSturenZondag. Each has its own accessor pair rather than an indexed one, and
	 * initialize clears all seven.
	 */
	public String getGBEMailSturenMaandag() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEMailSturenMaandag");
	}

	public void setGBEMailSturenMaandag(String _GBEMailSturenMaandag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEMailSturenMaandag", _GBEMailSturenMaandag);
	}

	public String getGBEMailSturenDinsdag() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEMailSturenDinsdag");
	}

	public void setGBEMailSturenDinsdag(String _GBEMailSturenDinsdag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEMailSturenDinsdag", _GBEMailSturenDinsdag);
	}

	public String getGBEMailSturenWoensdag() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEMailSturenWoensdag");
	}

	public void setGBEMailSturenWoensdag(String _GBEMailSturenWoensdag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEMailSturenWoensdag", _GBEMailSturenWoensdag);
	}

	public String getGBEMailSturenDonderdag() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEMailSturenDonderdag");
	}

	public void setGBEMailSturenDonderdag(String _GBEMailSturenDonderdag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEMailSturenDonderdag", _GBEMailSturenDonderdag);
	}

	public String getGBEMailSturenVrijdag() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEMailSturenVrijdag");
	}

	public void setGBEMailSturenVrijdag(String _GBEMailSturenVrijdag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEMailSturenVrijdag", _GBEMailSturenVrijdag);
	}

	public String getGBEMailSturenZaterdag() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEMailSturenZaterdag");
	}

	public void setGBEMailSturenZaterdag(String _GBEMailSturenZaterdag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEMailSturenZaterdag", _GBEMailSturenZaterdag);
	}

	public String getGBEMailSturenZondag() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEMailSturenZondag");
	}

	public void setGBEMailSturenZondag(String _GBEMailSturenZondag) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEMailSturenZondag", _GBEMailSturenZondag);
	}

	/**
	 * GBEDatumAfwezig01 to 10 are ten separate BigDecimal fields rather than an indexed one, each
	 * with its own qualified name such as ApproveUserSettings.P1PARM.GBEDatumAfwezig07. Changing
	 * the count means new pairs, new lines in initialize and matching fields in the document.
	 */
	public BigDecimal getGBEDatumAfwezig01() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumAfwezig01");
	}

	/**
	 * Takes the BigDecimal as given, and initialize passes new BigDecimal(0), a zero of scale 0.
	 */
	public void setGBEDatumAfwezig01(BigDecimal _GBEDatumAfwezig01) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumAfwezig01", _GBEDatumAfwezig01);
	}

	public BigDecimal getGBEDatumAfwezig02() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumAfwezig02");
	}

	public void setGBEDatumAfwezig02(BigDecimal _GBEDatumAfwezig02) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumAfwezig02", _GBEDatumAfwezig02);
	}

	public BigDecimal getGBEDatumAfwezig03() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumAfwezig03");
	}

	public void setGBEDatumAfwezig03(BigDecimal _GBEDatumAfwezig03) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumAfwezig03", _GBEDatumAfwezig03);
	}

	public BigDecimal getGBEDatumAfwezig04() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumAfwezig04");
	}

	public void setGBEDatumAfwezig04(BigDecimal _GBEDatumAfwezig04) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumAfwezig04", _GBEDatumAfwezig04);
	}

	public BigDecimal getGBEDatumAfwezig05() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumAfwezig05");
	}

	public void setGBEDatumAfwezig05(BigDecimal _GBEDatumAfwezig05) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumAfwezig05", _GBEDatumAfwezig05);
	}

	public BigDecimal getGBEDatumAfwezig06() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumAfwezig06");
	}

	public void setGBEDatumAfwezig06(BigDecimal _GBEDatumAfwezig06) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumAfwezig06", _GBEDatumAfwezig06);
	}

	public BigDecimal getGBEDatumAfwezig07() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumAfwezig07");
	}

	public void setGBEDatumAfwezig07(BigDecimal _GBEDatumAfwezig07) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumAfwezig07", _GBEDatumAfwezig07);
	}

	public BigDecimal getGBEDatumAfwezig08() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumAfwezig08");
	}

	public void setGBEDatumAfwezig08(BigDecimal _GBEDatumAfwezig08) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumAfwezig08", _GBEDatumAfwezig08);
	}

	public BigDecimal getGBEDatumAfwezig09() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumAfwezig09");
	}

	public void setGBEDatumAfwezig09(BigDecimal _GBEDatumAfwezig09) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumAfwezig09", _GBEDatumAfwezig09);
	}

	public BigDecimal getGBEDatumAfwezig10() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumAfwezig10");
	}

	public void setGBEDatumAfwezig10(BigDecimal _GBEDatumAfwezig10) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumAfwezig10", _GBEDatumAfwezig10);
	}

	/**
	 * GBEPeriodeAfwezigVan and GBEPeriodeAfwezigTM are two more BigDecimal fields. Nothing in this
	 * class relates the two values, so each is set and read on its own.
	 */
	public BigDecimal getGBEPeriodeAfwezigVan() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEPeriodeAfwezigVan");
	}

	public void setGBEPeriodeAfwezigVan(BigDecimal _GBEPeriodeAfwezigVan) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEPeriodeAfwezigVan", _GBEPeriodeAfwezigVan);
	}

	public BigDecimal getGBEPeriodeAfwezigTM() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEPeriodeAfwezigTM");
	}

	public void setGBEPeriodeAfwezigTM(BigDecimal _GBEPeriodeAfwezigTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEPeriodeAfwezigTM", _GBEPeriodeAfwezigTM);
	}

	/**
	 * Four String fields follow, from GBEFacturenCoderen to GBESchermnummerCoderen, and initialize
	 * clears each one to an empty string.
	 */
	public String getGBEFacturenCoderen() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEFacturenCoderen");
	}

	public void setGBEFacturenCoderen(String _GBEFacturenCoderen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEFacturenCoderen", _GBEFacturenCoderen);
	}

	public String getGBESoortContrCoderen() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBESoortContrCoderen");
	}

	public void setGBESoortContrCoderen(String _GBESoortContrCoderen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBESoortContrCoderen", _GBESoortContrCoderen);
	}

	public String getGBECoderingenAanpassen() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBECoderingenAanpassen");
	}

	public void setGBECoderingenAanpassen(String _GBECoderingenAanpassen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBECoderingenAanpassen", _GBECoderingenAanpassen);
	}

	public String getGBESchermnummerCoderen() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBESchermnummerCoderen");
	}

	public void setGBESchermnummerCoderen(String _GBESchermnummerCoderen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBESchermnummerCoderen", _GBESchermnummerCoderen);
	}

	/**
	 * GBEDatumLaatsteEmail and GBETijdLaatsteEmail further down are separate BigDecimal fields, so
	 * setting one leaves the other as it was.
	 */
	public BigDecimal getGBEDatumLaatsteEmail() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBEDatumLaatsteEmail");
	}

	public void setGBEDatumLaatsteEmail(BigDecimal _GBEDatumLaatsteEmail) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEDatumLaatsteEmail", _GBEDatumLaatsteEmail);
	}

	public String getGBEStandInstGebruiken() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEStandInstGebruiken");
	}

	public void setGBEStandInstGebruiken(String _GBEStandInstGebruiken) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEStandInstGebruiken", _GBEStandInstGebruiken);
	}

	/**
	 * GBEReservestatus6 to 10 follow here, and with 4 and 5 above they make seven String fields of
	 * this name, all cleared by initialize.
	 */
	public String getGBEReservestatus6() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEReservestatus6");
	}

	public void setGBEReservestatus6(String _GBEReservestatus6) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEReservestatus6", _GBEReservestatus6);
	}

	public String getGBEReservestatus7() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEReservestatus7");
	}

	public void setGBEReservestatus7(String _GBEReservestatus7) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEReservestatus7", _GBEReservestatus7);
	}

	public String getGBEReservestatus8() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEReservestatus8");
	}

	public void setGBEReservestatus8(String _GBEReservestatus8) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEReservestatus8", _GBEReservestatus8);
	}

	public String getGBEReservestatus9() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEReservestatus9");
	}

	public void setGBEReservestatus9(String _GBEReservestatus9) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEReservestatus9", _GBEReservestatus9);
	}

	public String getGBEReservestatus10() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEReservestatus10");
	}

	public void setGBEReservestatus10(String _GBEReservestatus10) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEReservestatus10", _GBEReservestatus10);
	}

	public BigDecimal getGBETijdLaatsteEmail() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.GBETijdLaatsteEmail");
	}

	public void setGBETijdLaatsteEmail(BigDecimal _GBETijdLaatsteEmail) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBETijdLaatsteEmail", _GBETijdLaatsteEmail);
	}

	public String getGBEAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEAdministratie");
	}

	public void setGBEAdministratie(String _GBEAdministratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEAdministratie", _GBEAdministratie);
	}

	public String getGBEVerzorgingsgebied() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEVerzorgingsgebied");
	}

	public void setGBEVerzorgingsgebied(String _GBEVerzorgingsgebied) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEVerzorgingsgebied", _GBEVerzorgingsgebied);
	}

	/**
	 * A field added after GBEOAPVervanger needs a pair here, a line at the end of initialize and a
	 * matching entry in the document, or initialize leaves it unset.
	 */
	public String getGBEOAPVervanger() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.GBEOAPVervanger");
	}

	public void setGBEOAPVervanger(String _GBEOAPVervanger) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.GBEOAPVervanger", _GBEOAPVervanger);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Sets ReturnCode and all 48 P1PARM fields: the 34 String ones to an empty string and the
		// 14 BigDecimal ones to zero.
		setReturnCode("");
		setGebruiker("");
		setGebruikerNaam("");
		setGBECoderenBijDoorsturn("");
		setGBEInfoBijCoderen("");
		setGBEAfwezigheidOpgeven("");
		setGBEEmailadresApprove("");
		setGBEGrafieken("");
		setGBEReservestatus4("");
		setGBEReservestatus5("");
		setGBESoortApproveGebr("");
		setGBEVerzBijNogTeAcc("");
		setGBEVerzBijAfgekFact("");
		setGBEEigenMailinstAanp("");
		setGBEFactuurimageAfb("");
		setGBEMailSturenMaandag("");
		setGBEMailSturenDinsdag("");
		setGBEMailSturenWoensdag("");
		setGBEMailSturenDonderdag("");
		setGBEMailSturenVrijdag("");
		setGBEMailSturenZaterdag("");
		setGBEMailSturenZondag("");
		// new BigDecimal(0) builds a fresh zero for each of the ten GBEDatumAfwezig fields, so no
		// two setters get the same object.
		setGBEDatumAfwezig01(new BigDecimal(0));
		setGBEDatumAfwezig02(new BigDecimal(0));
		setGBEDatumAfwezig03(new BigDecimal(0));
		setGBEDatumAfwezig04(new BigDecimal(0));
		setGBEDatumAfwezig05(new BigDecimal(0));
		setGBEDatumAfwezig06(new BigDecimal(0));
		setGBEDatumAfwezig07(new BigDecimal(0));
		setGBEDatumAfwezig08(new BigDecimal(0));
		setGBEDatumAfwezig09(new BigDecimal(0));
		setGBEDatumAfwezig10(new BigDecimal(0));
		setGBEPeriodeAfwezigVan(new BigDecimal(0));
		setGBEPeriodeAfwezigTM(new BigDecimal(0));
		setGBEFacturenCoderen("");
		setGBESoortContrCoderen("");
		setGBECoderingenAanpassen("");
		setGBESchermnummerCoderen("");
		setGBEDatumLaatsteEmail(new BigDecimal(0));
		setGBEStandInstGebruiken("");
		setGBEReservestatus6("");
		setGBEReservestatus7("");
		setGBEReservestatus8("");
		setGBEReservestatus9("");
		setGBEReservestatus10("");
		setGBETijdLaatsteEmail(new BigDecimal(0));
		setGBEAdministratie("");
		setGBEVerzorgingsgebied("");
		setGBEOAPVervanger("");
	}

	@Override
	protected String getPcmlName() {
		// Returns the PCMLNAME string, which is how PcmlAdapter learns which document to use.
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		// Gives PcmlAdapter the same name that prefixes every qualified name in this class, so the
		// superclass and the accessors name one program.
		return PGMNAME;
	}
}
