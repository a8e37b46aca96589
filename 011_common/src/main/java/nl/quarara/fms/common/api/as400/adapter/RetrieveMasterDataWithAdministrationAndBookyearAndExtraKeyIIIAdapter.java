/*
 * Gives typed Java access to the parameters of one host program call, held in the inherited pcml
 * document. Scalar inputs and results sit in the P1PARM structure and have both getters and
 * setters. The result rows sit in P2PARM and are read through indexed getters only. Every accessor
 * builds a dotted path that starts with PGMNAME, so the constants, initialize and all accessors
 * must agree on the element names. getPcmlName and getPgmName hand the two constants to
 * PcmlAdapter.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII;

/**
 * Calls the API RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII. The tree names no
 * FMS program for this API, so the program is called by the name of the API.
 */
public class RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIAdapter extends PcmlAdapter implements RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII {

	/**
	 * Dotted name of the PCML document for this program; its last segment is the API name in lower
	 * case, and getPcmlName returns it unchanged.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievemasterdatawithadministrationandbookyearandextrakeyiii";
	/**
	 * First segment of every parameter path in this class, so it must equal the program element's
	 * name inside the PCML document, or each lookup names an element the document does not hold.
	 */
	static final String PGMNAME = "RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII";

	/**
	 * Hands the host connection to PcmlAdapter; the constructor declares PcmlException, so
	 * creating the adapter can itself fail.
	 */
	public RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		// ReturnCode sits directly under the program, not inside P1PARM, so its path has two
		// segments: PGMNAME + ".ReturnCode".
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getOrgineleGebruiker() throws PcmlException {
		// Scalar fields live under P1PARM; this path expands to
		// "RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII.P1PARM.OrgineleGebruiker",
		// and the element name inside the string must keep exactly this spelling.
		return (String) pcml.getValue(PGMNAME + ".P1PARM.OrgineleGebruiker");
	}

	public void setOrgineleGebruiker(String _OrgineleGebruiker) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.OrgineleGebruiker", _OrgineleGebruiker);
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

	public String getAPIGegevenssoort() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.APIGegevenssoort");
	}

	public void setAPIGegevenssoort(String _APIGegevenssoort) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.APIGegevenssoort", _APIGegevenssoort);
	}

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

	public BigDecimal getAantalRecords() throws PcmlException {
		// The cast to BigDecimal requires this field to be numeric in the document; any other
		// value type throws ClassCastException here rather than at the caller.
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

	public String getKEYCode130lang() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.KEYCode130lang");
	}

	public void setKEYCode130lang(String _KEYCode130lang) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.KEYCode130lang", _KEYCode130lang);
	}

	/**
	 * Reads one entry of a P2PARM array: the index goes unchanged into a one-element indices
	 * array, so getCodeKey130lang(2) reads the CodeKey130lang entry at index 2. No bound is
	 * checked in this class; the valid range is whatever the document holds.
	 */
	public String getCodeKey130lang(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.CodeKey130lang", indices);
	}

	public String getCodeKey230lang(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.CodeKey230lang", indices);
	}

	public String getCodeOmschrijving(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.CodeOmschrijving", indices);
	}

	public String getRecordWaarde130lang(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RecordWaarde130lang", indices);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Clearing ReturnCode means getReturnCode reads an empty string until the program writes a
		// value.
		setReturnCode("");
		setOrgineleGebruiker("");
		setAdministratie("");
		setBoekjaar("");
		setAPIGegevenssoort("");
		setFilter("");
		setFilterRubrieknummer("");
		setEersteRecord("");
		// Numeric fields take new BigDecimal(0), zero with scale 0, because their setters accept
		// BigDecimal rather than String.
		setAantalRecords(new BigDecimal(0));
		setAantalGevondenRecords(new BigDecimal(0));
		// Only the fields named in this list are reset; a P1PARM setter added to the class also
		// has to be added here, or its field keeps its earlier value.
		setKEYCode130lang("");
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
