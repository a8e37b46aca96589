/*
 * Maps the RetrieveBankNumbers interface onto named elements of a PCML program document, using the
 * pcml object inherited from PcmlAdapter. Scalar inputs and outputs are read and written under
 * RetrieveBankNumbers.P1PARM, and the return code sits directly under the program name. The
 * repeating bank rows are read one element at a time from RetrieveBankNumbers.P2PARM by index, and
 * the class has no setters for them. initialize puts each P1PARM element and ReturnCode into a
 * blank or zero state, and getPcmlName and getPgmName expose the two names the class is built on.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveBankNumbers;

/**
 * Calls the API RetrieveBankNumbers. The tree names no FMS program for this API, so the program is
 * called by the name of the API.
 */
public class RetrieveBankNumbersAdapter extends PcmlAdapter implements RetrieveBankNumbers {

	/**
	 * Resource name of the PCML document, handed out through getPcmlName.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievebanknumbers";
	/**
	 * Prefix of every element path in this class, so it must equal the program element's name in
	 * the PCML document; with any other name, each getValue or setValue throws a PcmlException.
	 */
	static final String PGMNAME = "RetrieveBankNumbers";

	public RetrieveBankNumbersAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode is read straight under the program element, not under P1PARM, so its path has one
	 * dot fewer than the other scalar paths.
	 */
	@Override
	public String getReturnCode() throws PcmlException {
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
	 * The count is numeric in the document, so it travels as a BigDecimal rather than a String.
	 */
	public BigDecimal getAantalRecordsOpgehaald() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald");
	}

	public void setAantalRecordsOpgehaald(BigDecimal _AantalRecordsOpgehaald) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalRecordsOpgehaald", _AantalRecordsOpgehaald);
	}

	/**
	 * Builds a one-entry index array, so P2PARM is addressed as a one-dimensional array;
	 * getAfwRelatieBGVolgnr(2) builds indices {2} and reads element 2 of
	 * RetrieveBankNumbers.P2PARM.AfwRelatieBGVolgnr.
	 */
	public BigDecimal getAfwRelatieBGVolgnr(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.AfwRelatieBGVolgnr", indices);
	}

	/**
	 * Same indexing as getAfwRelatieBGVolgnr; the String cast relies on the element being declared
	 * as character data in the PCML.
	 */
	public String getRelatieBGBanknummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelatieBGBanknummer", indices);
	}

	public String getRelatieBGNaamBank(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelatieBGNaamBank", indices);
	}

	public String getRelatieBGPlaatsBank(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelatieBGPlaatsBank", indices);
	}

	public String getRelatieBGPostgironummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelatieBGPostgironummer", indices);
	}

	/**
	 * Row fields have getters only, and each call builds a fresh index array, so reading a whole
	 * row means one getValue per field with the same index.
	 */
	public String getRelatieIBANNummer(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RelatieIBANNummer", indices);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// ReturnCode lives outside P1PARM but is reset here along with it.
		setReturnCode("");
		setAdministratie("");
		setRelStamkode("");
		setRelatie("");
		// Zero is passed as a BigDecimal because the getter casts this element to BigDecimal.
		setAantalRecordsOpgehaald(new BigDecimal(0));
	}

	/**
	 * Supplies PCMLNAME to the superclass through this hook.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Must return the same name that prefixes every path above.
	 */
	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
