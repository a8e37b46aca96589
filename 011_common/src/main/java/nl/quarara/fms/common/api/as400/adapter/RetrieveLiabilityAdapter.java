/*
 * Wraps one PCML program call that retrieves liabilities. A long P1PARM structure carries sixteen
 * selection and detail fields plus a separate ReturnCode, and the P2PARM array returns rows of
 * five liability values. Callers set the P1PARM fields they need, the program runs through
 * PcmlAdapter, and the indexed getters then read one field of one row. Each accessor only joins
 * PGMNAME, the structure name and the field name into a path for the inherited pcml document.
 * Correctness therefore rests on these names matching the PCML source behind PCMLNAME.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveLiability;

/**
 * Calls the API RetrieveLiability. The tree names no FMS program for this API, so the program is
 * called by the name of the API.
 */
public class RetrieveLiabilityAdapter extends PcmlAdapter implements RetrieveLiability {

	/**
	 * Returned by getPcmlName. It is package-private like PGMNAME, so classes in this package can
	 * reach it.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieveliability";
	/**
	 * Every path starts with this value. For example, the Filter setter writes to
	 * "RetrieveLiability.P1PARM.Filter", so this must equal the program name inside the PCML
	 * source.
	 */
	static final String PGMNAME = "RetrieveLiability";

	public RetrieveLiabilityAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		// The String cast follows the PCML type of ReturnCode. A different declared type throws
		// ClassCastException here instead of PcmlException.
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	/**
	 * VPBKVerplichting is numeric and round-trips as BigDecimal. Its setter passes the value
	 * through unchanged, so precision is enforced only by the PCML field.
	 */
	public BigDecimal getVPBKVerplichting() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.VPBKVerplichting");
	}

	public void setVPBKVerplichting(BigDecimal _VPBKVerplichting) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VPBKVerplichting", _VPBKVerplichting);
	}

	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}

	public String getBoekjaar() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Boekjaar");
	}

	public void setBoekjaar(String _Boekjaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Boekjaar", _Boekjaar);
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

	public String getNaamWoonplaats() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.NaamWoonplaats");
	}

	public void setNaamWoonplaats(String _NaamWoonplaats) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.NaamWoonplaats", _NaamWoonplaats);
	}

	public String getOmschrijving() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Omschrijving");
	}

	public void setOmschrijving(String _Omschrijving) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Omschrijving", _Omschrijving);
	}

	/**
	 * Datum is carried as a BigDecimal, not a date type. Callers must build and read the number
	 * themselves.
	 */
	public BigDecimal getDatum() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Datum");
	}

	public void setDatum(BigDecimal _Datum) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Datum", _Datum);
	}

	/**
	 * The two amount fields and Bonnummer follow the same BigDecimal pattern. The getters return
	 * whatever object pcml holds and cast it without any check.
	 */
	public BigDecimal getBedragVerplicht() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.BedragVerplicht");
	}

	public void setBedragVerplicht(BigDecimal _BedragVerplicht) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BedragVerplicht", _BedragVerplicht);
	}

	public BigDecimal getBedragOpenstaand() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.BedragOpenstaand");
	}

	public void setBedragOpenstaand(BigDecimal _BedragOpenstaand) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BedragOpenstaand", _BedragOpenstaand);
	}

	public BigDecimal getBonnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Bonnummer");
	}

	public void setBonnummer(BigDecimal _Bonnummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Bonnummer", _Bonnummer);
	}

	/**
	 * Filter, FilterRubrieknummer and EersteRecord are plain strings that go to the program as
	 * set. Nothing in this class checks their length or format.
	 */
	public String getFilter() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Filter");
	}

	public void setFilter(String _Filter) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Filter", _Filter);
	}

	public String getFilterRubrieknummer() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.FilterRubrieknummer");
	}

	public void setFilterRubrieknummer(String _FilterRubrieknummer) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.FilterRubrieknummer", _FilterRubrieknummer);
	}

	public String getEersteRecord() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.EersteRecord");
	}

	public void setEersteRecord(String _EersteRecord) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.EersteRecord", _EersteRecord);
	}

	/**
	 * AantalRecords and AantalGevondenRecords both have setters, but nothing in this class ties
	 * either one to the size of the P2PARM array.
	 */
	public BigDecimal getAantalRecords() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecords");
	}

	public void setAantalRecords(BigDecimal _AantalRecords) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecords", _AantalRecords);
	}

	public BigDecimal getAantalGevondenRecords() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalGevondenRecords");
	}

	public void setAantalGevondenRecords(BigDecimal _AantalGevondenRecords) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalGevondenRecords", _AantalGevondenRecords);
	}

	/**
	 * Places the row index in a one-element int array because indexed getValue takes one index per
	 * dimension. Index 4 gives indices {4} and reads VerplichtingNummer from that P2PARM element.
	 */
	public BigDecimal getVerplichtingNummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.VerplichtingNummer", indices);
	}

	public String getVerplichtingOmschrijving(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.VerplichtingOmschrijving", indices);
	}

	/**
	 * Row amounts are read as BigDecimal like the P1PARM amounts. No row getter checks the index
	 * against any record count, so bounds are left to pcml.
	 */
	public BigDecimal getVerplichtingBedrag(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.VerplichtingBedrag", indices);
	}

	public BigDecimal getVerplichtingOpenstaand(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.VerplichtingOpenstaand", indices);
	}

	public BigDecimal getVerplichtingBonnummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.VerplichtingBonnummer", indices);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// All sixteen P1PARM setters are called after ReturnCode. Strings get "" and numeric
		// fields get new BigDecimal(0), matching each setter's parameter type so that pcml
		// receives a value of the declared kind.
		setReturnCode("");
		setVPBKVerplichting(new BigDecimal(0));
		setAdministratie("");
		setBoekjaar("");
		setRelStamkode("");
		setRelatie("");
		setNaamWoonplaats("");
		setOmschrijving("");
		setDatum(new BigDecimal(0));
		setBedragVerplicht(new BigDecimal(0));
		setBedragOpenstaand(new BigDecimal(0));
		setBonnummer(new BigDecimal(0));
		setFilter("");
		setFilterRubrieknummer("");
		setEersteRecord("");
		setAantalRecords(new BigDecimal(0));
		setAantalGevondenRecords(new BigDecimal(0));
	}

	/**
	 * These two overrides give PcmlAdapter the resource name and program name. A mismatch with the
	 * PCML source shows up only when paths are resolved.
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
