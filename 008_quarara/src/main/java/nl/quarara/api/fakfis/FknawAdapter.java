/*
 * Maps the parameters of host program FKNAW onto the inherited pcml document. Each setter writes
 * one String under the element path PGMNAME, a dot and the field name, and getReturnCode reads
 * P0RTN back as a String. initialize puts the empty string into P0RTN and into all eight input
 * fields, so any value a setter stored before it runs is cleared; inputs have to be set after that
 * reset.
 */
package nl.quarara.api.fakfis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Program FKNAW: a delivery or goods address of a concept invoice.
 */
public class FknawAdapter extends PcmlAdapter {

	/**
	 * Resource name of the PCML description. PGMNAME below is both the program name and the prefix
	 * of each element path, for example "FKNAW.P1BZCD".
	 */
	static final String PCMLNAME = "nl.quarara.api.fakfis.pcml.fknaw";
	static final String PGMNAME = "FKNAW";

	public FknawAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Same value as getP0RTN, so callers can ask for the outcome by one name whatever element a
	 * program reports it in.
	 */
	public String getReturnCode() throws PcmlException {
		return getP0RTN();
	}

	/**
	 * The cast assumes P0RTN is character data in the PCML; any other value type would throw
	 * ClassCastException here.
	 */
	public String getP0RTN() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P0RTN");
	}

	public void setP1A2NA(String _P1A2NA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1A2NA", _P1A2NA);
	}

	public void setP1A3NA(String _P1A3NA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1A3NA", _P1A3NA);
	}

	public void setP1A4NA(String _P1A4NA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1A4NA", _P1A4NA);
	}

	public void setP1A5NA(String _P1A5NA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1A5NA", _P1A5NA);
	}

	public void setP1A6NA(String _P1A6NA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1A6NA", _P1A6NA);
	}

	public void setP1AKNB(String _P1AKNB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1AKNB", _P1AKNB);
	}

	public void setP1BEST(String _P1BEST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1BEST", _P1BEST);
	}

	public void setP1BZCD(String _P1BZCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1BZCD", _P1BZCD);
	}

	/**
	 * Writes the empty string to P0RTN and to all eight inputs, so a code left by an earlier call
	 * is gone once this has run.
	 */
	protected void initialize() throws PcmlException {
		pcml.setValue(PGMNAME + ".P0RTN", "");
		pcml.setValue(PGMNAME + ".P1A2NA", "");
		pcml.setValue(PGMNAME + ".P1A3NA", "");
		pcml.setValue(PGMNAME + ".P1A4NA", "");
		pcml.setValue(PGMNAME + ".P1A5NA", "");
		pcml.setValue(PGMNAME + ".P1A6NA", "");
		pcml.setValue(PGMNAME + ".P1AKNB", "");
		pcml.setValue(PGMNAME + ".P1BEST", "");
		pcml.setValue(PGMNAME + ".P1BZCD", "");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
