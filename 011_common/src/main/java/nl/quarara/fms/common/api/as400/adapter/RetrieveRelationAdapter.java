/*
 * Maps the parameters of one host program call onto typed accessors over the inherited pcml
 * document. Lookup keys, the address type, filter settings and record counters are scalar P1PARM
 * values with getters and setters. The relation data comes back in P2PARM and is read through
 * eighteen indexed getters, three of them numeric and the rest strings. Every path starts with
 * PGMNAME, and initialize sets the return code and each P1PARM field to an empty string or zero.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveRelation;

/**
 * Calls the API RetrieveRelation. The tree names no FMS program for this API, so the program is
 * called by the name of the API.
 */
public class RetrieveRelationAdapter extends PcmlAdapter implements RetrieveRelation {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrieverelation";
	/**
	 * First segment of every parameter path in this class; it must match the program element's
	 * name in the PCML document.
	 */
	static final String PGMNAME = "RetrieveRelation";

	/**
	 * Passes the host connection on to PcmlAdapter; construction can throw PcmlException.
	 */
	public RetrieveRelationAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		// ReturnCode is addressed directly under the program, outside P1PARM, giving the path
		// "RetrieveRelation.ReturnCode".
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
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

	/**
	 * NAW is numeric, unlike the string keys around it, so it is read and written as BigDecimal
	 * and initialize gives it zero.
	 */
	public BigDecimal getNAW() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.NAW");
	}

	public void setNAW(BigDecimal _NAW) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.NAW", _NAW);
	}

	public String getAdresType() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.AdresType");
	}

	public void setAdresType(String _AdresType) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AdresType", _AdresType);
	}

	/**
	 * Filter and FilterRubrieknummer are separate String fields, each addressed by its own P1PARM
	 * path.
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
	 * The counters AantalRecords and AantalGevondenRecords are BigDecimal; casting a non-numeric
	 * document value throws ClassCastException.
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
	 * First of eighteen row getters; each wraps its index in a one-element indices array, so
	 * getRelNAW(3) reads entry 3 of P2PARM.RelNAW. RelNAW, RelHuisnummer and
	 * RelBurgerServiceNummer come back as BigDecimal, all others as String.
	 */
	public BigDecimal getRelNAW(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.RelNAW", indices);
	}

	public String getRelAdresType(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelAdresType", indices);
	}

	public String getRelRelStamkode(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelRelStamkode", indices);
	}

	public String getRelRelatie(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelRelatie", indices);
	}

	public String getRelNaam(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelNaam", indices);
	}

	public String getRelSelectiecode(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelSelectiecode", indices);
	}

	public String getRelZoeknaam(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelZoeknaam", indices);
	}

	public String getRelNaam1(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelNaam1", indices);
	}

	public String getRelNaam2(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelNaam2", indices);
	}

	public String getRelNaam3(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelNaam3", indices);
	}

	public String getRelStraat(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelStraat", indices);
	}

	/**
	 * The house number is numeric while its addition, RelToevoegingHuisnummer, is a String, so the
	 * two are read by separate calls with the same index.
	 */
	public BigDecimal getRelHuisnummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.RelHuisnummer", indices);
	}

	public String getRelToevoegingHuisnummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelToevoegingHuisnummer", indices);
	}

	public String getRelPostkode(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelPostkode", indices);
	}

	public String getRelWoonplaats(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelWoonplaats", indices);
	}

	public String getRelEmailadres(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelEmailadres", indices);
	}

	/**
	 * Returned as a BigDecimal, so leading zeros of the number are not part of the value; padding
	 * for display has to be added by the caller.
	 */
	public BigDecimal getRelBurgerServiceNummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.RelBurgerServiceNummer", indices);
	}

	public String getRelKvkNummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelKvkNummer", indices);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode is cleared first, so getReturnCode reads an empty string until the program
		// writes one.
		setReturnCode("");
		setAdministratie("");
		setRelStamkode("");
		setRelatie("");
		// NAW needs a BigDecimal, so it gets new BigDecimal(0), zero with scale 0, rather than an
		// empty string.
		setNAW(new BigDecimal(0));
		setAdresType("");
		setFilter("");
		setFilterRubrieknummer("");
		setEersteRecord("");
		setAantalRecords(new BigDecimal(0));
		// Only the listed fields are reset; a P1PARM setter added to the class must also be called
		// here, or its field keeps its earlier value.
		setAantalGevondenRecords(new BigDecimal(0));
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
