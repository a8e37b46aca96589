/*
 * Gives typed access to the parameters of the program EKFHXFR behind
 * RetrieveApprovedInvoiceAllInOne. Scalar values under P1PARM, and ReturnCode at program level,
 * each have a getter and a setter, while fields of the array P2PARM have only getters that take a
 * row index. Every accessor turns its field into a qualified name, such as
 * EKFHXFR.P1PARM.ActieveGebruiker or, with an index, EKFHXFR.P2PARM.Relatie, and reads or writes
 * it through the inherited pcml object. initialize gives every field that has a setter a start
 * value, and the name hooks return this class's constants.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveApprovedInvoiceAllInOne;

/**
 * Binds the program EKFHXFR, which reads the approved invoices of a user page by page, to
 * RetrieveApprovedInvoiceAllInOne. The selection sits in P1PARM and the rows in the array P2PARM.
 */
public class EkfhxfrAdapter extends PcmlAdapter implements RetrieveApprovedInvoiceAllInOne {

	/**
	 * Dotted name of the PCML document in this package's pcml subpackage, returned by getPcmlName.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekfhxfr";
	/**
	 * First part of every path below and the value of getPgmName, so it must equal the program
	 * element's name in the document, or lookups throw PcmlException.
	 */
	static final String PGMNAME = "EKFHXFR";

	public EkfhxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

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

	public String getStuurcodeActie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.StuurcodeActie");
	}

	public void setStuurcodeActie(String _StuurcodeActie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.StuurcodeActie", _StuurcodeActie);
	}

	public String getAdministratieInput() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AdministratieInput");
	}

	public void setAdministratieInput(String _AdministratieInput) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AdministratieInput", _AdministratieInput);
	}

	/**
	 * The fields ending in Input mix types. AdministratieInput, RelatieInput and RelStamkodeInput
	 * are text and FactuurnummerInput is a BigDecimal, so each is set through its own typed
	 * setter.
	 */
	public String getRelatieInput() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelatieInput");
	}

	public void setRelatieInput(String _RelatieInput) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelatieInput", _RelatieInput);
	}

	public BigDecimal getFactuurnummerInput() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FactuurnummerInput");
	}

	public void setFactuurnummerInput(BigDecimal _FactuurnummerInput) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FactuurnummerInput", _FactuurnummerInput);
	}

	/**
	 * DatumAccoordVanaf and DatumAccoordTM are BigDecimal and both zero after initialize. This
	 * class sets each one as given and does not compare them.
	 */
	public BigDecimal getDatumAccoordVanaf() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DatumAccoordVanaf");
	}

	public void setDatumAccoordVanaf(BigDecimal _DatumAccoordVanaf) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DatumAccoordVanaf", _DatumAccoordVanaf);
	}

	public BigDecimal getDatumAccoordTM() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.DatumAccoordTM");
	}

	public void setDatumAccoordTM(BigDecimal _DatumAccoordTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.DatumAccoordTM", _DatumAccoordTM);
	}

	/**
	 * AantalRecordsOphalen is numeric, like AantalRecordsOpgehaald further down. This class sets
	 * and reads each one as given and ties neither to the indices passed to the P2PARM getters.
	 */
	public BigDecimal getAantalRecordsOphalen() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecordsOphalen");
	}

	public void setAantalRecordsOphalen(BigDecimal _AantalRecordsOphalen) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecordsOphalen", _AantalRecordsOphalen);
	}

	public String getRelStamkodeInput() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.RelStamkodeInput");
	}

	public void setRelStamkodeInput(String _RelStamkodeInput) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.RelStamkodeInput", _RelStamkodeInput);
	}

	/**
	 * The element is addressed by its literal name __unnamed_1, so renaming it here without
	 * renaming it in the document breaks the lookup.
	 */
	public String get__unnamed_1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_1");
	}

	/**
	 * The parameter's extra leading underscore follows the _Field naming the other setters use.
	 */
	public void set__unnamed_1(String ___unnamed_1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.__unnamed_1", ___unnamed_1);
	}

	/**
	 * Each P2PARM getter wraps the row index in a one-element int array, the form the indexed
	 * getValue takes, so P2PARM is read as a one-dimensional array and the index is passed on
	 * without a range check. For example, getRelatie(2) reads EKFHXFR.P2PARM.Relatie at index 2,
	 * which is the third row, because PCML counts from zero.
	 */
	public String getAdministratie(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Administratie", indices);
	}

	public BigDecimal getBatchnummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.Batchnummer", indices);
	}

	/**
	 * Boekjaar comes back as text, while FKKPBoekingsperiode and FKKPFaktuurStuknummer next to it
	 * come back as BigDecimal; a getter's return type follows the document, not the name.
	 */
	public String getBoekjaar(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Boekjaar", indices);
	}

	public BigDecimal getFKKPBoekingsperiode(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPBoekingsperiode", indices);
	}

	public BigDecimal getFKKPFaktuurStuknummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPFaktuurStuknummer", indices);
	}

	public String getRelStamkode(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelStamkode", indices);
	}

	public String getRelatie(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Relatie", indices);
	}

	public String getNaamWoonplaats(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.NaamWoonplaats", indices);
	}

	public String getFKKPOmschrijving(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.FKKPOmschrijving", indices);
	}

	public String getIMGDocumentID(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.IMGDocumentID", indices);
	}

	/**
	 * FKKPFaktuurdatum, FKKPVervaldatum, FKRTDatumOntvangen and FKRTDatumAfgehandeld all return
	 * BigDecimal, and no conversion happens here.
	 */
	public BigDecimal getFKKPFaktuurdatum(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPFaktuurdatum", indices);
	}

	public BigDecimal getFKKPVervaldatum(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPVervaldatum", indices);
	}

	public BigDecimal getFKRTDatumOntvangen(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKRTDatumOntvangen", indices);
	}

	public BigDecimal getFKRTDatumAfgehandeld(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKRTDatumAfgehandeld", indices);
	}

	public String getRTTBRouteCode(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RTTBRouteCode", indices);
	}

	public BigDecimal getFKKPOpdrachtbonnummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPOpdrachtbonnummer", indices);
	}

	public String getValuta(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Valuta", indices);
	}

	/**
	 * The row holds FKKPFaktuurbedrag, FKKPTeVerantwBedrag, FKKPReedsVerantwBedrag and
	 * FKKPReedsVerantwBTW as BigDecimal. BedragOpgemaakt further down is a String, so it cannot be
	 * used as a number without parsing.
	 */
	public BigDecimal getFKKPFaktuurbedrag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPFaktuurbedrag", indices);
	}

	public BigDecimal getFKKPTeVerantwBedrag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPTeVerantwBedrag", indices);
	}

	public BigDecimal getFKKPReedsVerantwBedrag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPReedsVerantwBedrag", indices);
	}

	public BigDecimal getFKKPReedsVerantwBTW(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPReedsVerantwBTW", indices);
	}

	public BigDecimal getFKKPLaatsteFaktuurrgl(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.FKKPLaatsteFaktuurrgl", indices);
	}

	public String getFKKPVerwerkingsstatus(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.FKKPVerwerkingsstatus", indices);
	}

	public String getFKKPExternFaktuurnummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.FKKPExternFaktuurnummer", indices);
	}

	public String getFKKPBetalingskenmerk(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.FKKPBetalingskenmerk", indices);
	}

	/**
	 * IndFaktFOHistFakt, DoorstuurInfoAanwezig, VolledigGecodeerdJN and CoderingenAanwezig are all
	 * read as text; this class does not turn them into booleans.
	 */
	public String getIndFaktFOHistFakt(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.IndFaktFOHistFakt", indices);
	}

	public String getDoorstuurInfoAanwezig(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.DoorstuurInfoAanwezig", indices);
	}

	public String getVolledigGecodeerdJN(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.VolledigGecodeerdJN", indices);
	}

	public String getCoderingenAanwezig(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.CoderingenAanwezig", indices);
	}

	public String getBedragOpgemaakt(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.BedragOpgemaakt", indices);
	}

	/**
	 * Field names are matched literally per document. This array spells Kostenplaats while
	 * CreateTransactionLiabilityAdapter uses VPTRKosteplaats, so each path must copy its own
	 * document's spelling.
	 */
	public String getKostenplaats(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Kostenplaats", indices);
	}

	public String getKostendrager(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Kostendrager", indices);
	}

	public String getAktiviteit(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Aktiviteit", indices);
	}

	public String getPrestatie(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Prestatie", indices);
	}

	/**
	 * WUBACE, Foutveld and AantalRecordsOpgehaald are P1PARM scalars with setters like those
	 * above, and initialize resets them too. Their place in the class after the P2PARM getters
	 * says nothing about their position in the structure.
	 */
	public String getWUBACE() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.WUBACE");
	}

	public void setWUBACE(String _WUBACE) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.WUBACE", _WUBACE);
	}

	public String getFoutveld() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Foutveld");
	}

	public void setFoutveld(String _Foutveld) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Foutveld", _Foutveld);
	}

	public BigDecimal getAantalRecordsOpgehaald() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald");
	}

	public void setAantalRecordsOpgehaald(BigDecimal _AantalRecordsOpgehaald) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald", _AantalRecordsOpgehaald);
	}

	/**
	 * Every scalar parameter starts as an empty string or zero; the indexed result fields are
	 * left to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Resets all fourteen fields that have setters, each once, including ReturnCode and
		// __unnamed_1. P2PARM has no setters, so this class offers no way to clear its rows.
		setReturnCode("");
		setActieveGebruiker("");
		setStuurcodeActie("");
		setAdministratieInput("");
		setRelatieInput("");
		setFactuurnummerInput(new BigDecimal(0));
		setDatumAccoordVanaf(new BigDecimal(0));
		setDatumAccoordTM(new BigDecimal(0));
		setAantalRecordsOphalen(new BigDecimal(0));
		setRelStamkodeInput("");
		set__unnamed_1("");
		setWUBACE("");
		setFoutveld("");
		setAantalRecordsOpgehaald(new BigDecimal(0));
	}

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
