/*
 * Gives typed access to the parameters of the host program EKJEXFR through the
 * RetrieveApproveUsersAll interface. Scalar selection and count fields live in the P1PARM
 * structure and have both getters and setters, while the per-user result fields live in the
 * repeating P2PARM structure and have only getters that take a row index. Every accessor turns
 * PGMNAME plus a suffix into an element path and hands it, with a one-element index array for row
 * fields, to the inherited pcml document. Text fields are cast to String and numeric ones to
 * BigDecimal; initialize puts blanks and zeros into the scalar fields.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveApproveUsersAll;

/**
 * Binds the program EKJEXFR, which lists the approving users page by page, to
 * RetrieveApproveUsersAll. The selection sits in P1PARM and the rows in the array P2PARM.
 */
public class EkjexfrAdapter extends PcmlAdapter implements RetrieveApproveUsersAll {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekjexfr";
	/**
	 * Prefix of every path below and the value of getPgmName, so it must match the program
	 * element's name in the PCML definition named by PCMLNAME.
	 */
	static final String PGMNAME = "EKJEXFR";

	public EkjexfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode sits directly under the program element, outside P1PARM, so the path is
	 * EKJEXFR.ReturnCode; the override satisfies a declaration in PcmlAdapter or
	 * RetrieveApproveUsersAll.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getActieveGebruiker() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.ActieveGebruiker");
	}

	public void setActieveGebruiker(String _ActieveGebruiker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.ActieveGebruiker", _ActieveGebruiker);
	}

	/**
	 * The getter casts to BigDecimal and initialize writes a BigDecimal zero, so callers should
	 * pass BigDecimal values to the setter as well; the same holds for AantalRecordsOpgehaald
	 * further down.
	 */
	public BigDecimal getAantalRecordsOphalen() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecordsOphalen");
	}

	public void setAantalRecordsOphalen(BigDecimal _AantalRecordsOphalen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecordsOphalen", _AantalRecordsOphalen);
	}

	public String getEersteVolgendeAanroep() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.EersteVolgendeAanroep");
	}

	public void setEersteVolgendeAanroep(String _EersteVolgendeAanroep) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.EersteVolgendeAanroep", _EersteVolgendeAanroep);
	}

	public String getSleutelGebruiker() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.SleutelGebruiker");
	}

	public void setSleutelGebruiker(String _SleutelGebruiker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.SleutelGebruiker", _SleutelGebruiker);
	}

	public String getVerzorgingsgebied() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Verzorgingsgebied");
	}

	public void setVerzorgingsgebied(String _Verzorgingsgebied) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Verzorgingsgebied", _Verzorgingsgebied);
	}

	/**
	 * Row accessors pass the path together with an index array to getValue, so getGebruiker(2)
	 * reads EKJEXFR.P2PARM.Gebruiker in the row at index 2. The index goes to getValue unchecked;
	 * its valid range comes from how P2PARM is declared in the PCML definition.
	 */
	public String getGebruiker(int index) throws PcmlException {
		// A new array per call keeps the row getters free of shared state, so two reads never see
		// each other's index.
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Gebruiker", indices);
	}

	/**
	 * No getter returns a whole row; code that needs several fields of one user calls each getter
	 * with the same index.
	 */
	public String getGBECoderenBijDoorsturn(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBECoderenBijDoorsturn", indices);
	}

	public String getGBEInfoBijCoderen(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEInfoBijCoderen", indices);
	}

	public String getGBEAfwezigheidOpgeven(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEAfwezigheidOpgeven", indices);
	}

	public String getGBEEmailadresApprove(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEEmailadresApprove", indices);
	}

	public String getGBEGrafieken(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEGrafieken", indices);
	}

	public String getGBEReservestatus5(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEReservestatus5", indices);
	}

	public String getGBESoortApproveGebr(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBESoortApproveGebr", indices);
	}

	public String getGBEVerzBijNogTeAcc(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEVerzBijNogTeAcc", indices);
	}

	public String getGBEVerzBijAfgekFact(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEVerzBijAfgekFact", indices);
	}

	public String getGBEEigenMailinstAanp(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEEigenMailinstAanp", indices);
	}

	public String getGBEFactuurimageAfb(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEFactuurimageAfb", indices);
	}

	public String getGBEMailSturenMaandag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEMailSturenMaandag", indices);
	}

	public String getGBEMailSturenDinsdag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEMailSturenDinsdag", indices);
	}

	public String getGBEMailSturenWoensdag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEMailSturenWoensdag", indices);
	}

	public String getGBEMailSturenDonderdag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEMailSturenDonderdag", indices);
	}

	public String getGBEMailSturenVrijdag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEMailSturenVrijdag", indices);
	}

	public String getGBEMailSturenZaterdag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEMailSturenZaterdag", indices);
	}

	public String getGBEMailSturenZondag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEMailSturenZondag", indices);
	}

	/**
	 * GBEDatumAfwezig01 to GBEDatumAfwezig10 are ten separate elements with one getter each, not
	 * an inner array, so reading all of them means calling the ten methods by name rather than
	 * varying a second index.
	 */
	public BigDecimal getGBEDatumAfwezig01(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumAfwezig01", indices);
	}

	public BigDecimal getGBEDatumAfwezig02(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumAfwezig02", indices);
	}

	public BigDecimal getGBEDatumAfwezig03(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumAfwezig03", indices);
	}

	public BigDecimal getGBEDatumAfwezig04(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumAfwezig04", indices);
	}

	public BigDecimal getGBEDatumAfwezig05(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumAfwezig05", indices);
	}

	public BigDecimal getGBEDatumAfwezig06(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumAfwezig06", indices);
	}

	public BigDecimal getGBEDatumAfwezig07(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumAfwezig07", indices);
	}

	public BigDecimal getGBEDatumAfwezig08(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumAfwezig08", indices);
	}

	public BigDecimal getGBEDatumAfwezig09(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumAfwezig09", indices);
	}

	public BigDecimal getGBEDatumAfwezig10(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumAfwezig10", indices);
	}

	/**
	 * The two GBEPeriodeAfwezig getters also return the row's number as a BigDecimal, with no
	 * conversion to another Java type here.
	 */
	public BigDecimal getGBEPeriodeAfwezigVan(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEPeriodeAfwezigVan", indices);
	}

	public BigDecimal getGBEPeriodeAfwezigTM(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEPeriodeAfwezigTM", indices);
	}

	public String getGBEFacturenCoderen(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEFacturenCoderen", indices);
	}

	public String getGBESoortContrCoderen(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBESoortContrCoderen", indices);
	}

	public String getGBECoderingenAanpassen(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBECoderingenAanpassen", indices);
	}

	public String getGBESchermnummerCoderen(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBESchermnummerCoderen", indices);
	}

	/**
	 * GBEDatumLaatsteEmail and GBETijdLaatsteEmail further down are separate numeric row fields;
	 * each is returned on its own and nothing here combines them.
	 */
	public BigDecimal getGBEDatumLaatsteEmail(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBEDatumLaatsteEmail", indices);
	}

	public String getGBEStandInstGebruiken(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEStandInstGebruiken", indices);
	}

	public String getGBEReservestatus6(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEReservestatus6", indices);
	}

	public String getGBEReservestatus7(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEReservestatus7", indices);
	}

	public String getGBEReservestatus8(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEReservestatus8", indices);
	}

	public String getGBEReservestatus9(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEReservestatus9", indices);
	}

	public String getGBEReservestatus10(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEReservestatus10", indices);
	}

	public BigDecimal getGBETijdLaatsteEmail(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.GBETijdLaatsteEmail", indices);
	}

	/**
	 * GBEAdministratie and GBEVerzorgingsgebied are per-row fields, distinct from the P1PARM field
	 * Verzorgingsgebied; each getter names its own structure, so the wrong one reads a different
	 * element.
	 */
	public String getGBEAdministratie(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEAdministratie", indices);
	}

	public String getGBEVerzorgingsgebied(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEVerzorgingsgebied", indices);
	}

	public String getGBEOAPVervanger(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GBEOAPVervanger", indices);
	}

	/**
	 * GebruikerNaam comes last but is addressed by name like the rest, so the order of methods
	 * here says nothing about the PCML layout.
	 */
	public String getGebruikerNaam(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.GebruikerNaam", indices);
	}

	/**
	 * AantalRecordsOpgehaald belongs to P1PARM, not P2PARM, so it is read without an index even
	 * though it follows the row getters.
	 */
	public BigDecimal getAantalRecordsOpgehaald() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald");
	}

	/**
	 * initialize uses this setter to put zero in place before the caller fills in anything else.
	 */
	public void setAantalRecordsOpgehaald(BigDecimal _AantalRecordsOpgehaald) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald", _AantalRecordsOpgehaald);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Resets all seven scalar fields with the type each getter casts to: empty strings for
		// text and BigDecimal zero for the two counts; the indexed P2PARM fields have no setters
		// and stay untouched.
		setReturnCode("");
		setActieveGebruiker("");
		setAantalRecordsOphalen(new BigDecimal(0));
		setEersteVolgendeAanroep("");
		setSleutelGebruiker("");
		setVerzorgingsgebied("");
		// Written last, though order does not matter here because each call sets a different
		// element.
		setAantalRecordsOpgehaald(new BigDecimal(0));
	}

	/**
	 * Hands PCMLNAME to PcmlAdapter, which declares this method; this constant and the PGMNAME
	 * prefix used above must describe the same program.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
