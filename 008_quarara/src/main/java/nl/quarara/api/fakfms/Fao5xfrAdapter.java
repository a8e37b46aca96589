/*
 * Fills the input parameters of FAO5XFR for a concept invoice address and reads back P0RTN, the
 * only output this class exposes. getReturnCode is an alias for getP0RTN, so callers using the
 * common adapter method read P0RTN even though no parameter here is called ReturnCode. All paths
 * are the program name, a dot and the parameter name. initialize blanks the text parameters and
 * zeroes the one numeric one.
 */
package nl.quarara.api.fakfms;

import java.math.BigDecimal;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Program FAO5XFR: the invoice address of a concept invoice (FAK on FMS).
 */
public class Fao5xfrAdapter extends PcmlAdapter {

	static final String PCMLNAME = "nl.quarara.api.fakfms.pcml.fao5xfr";
	static final String PGMNAME = "FAO5XFR";

	public Fao5xfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Both this method and getP0RTN read P0RTN, so a caller using either gets the same string.
	 */
	public String getReturnCode() throws PcmlException {
		return getP0RTN();
	}

	public String getP0RTN() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P0RTN");
	}

	public void setP1EYTX(String _P1EYTX) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1EYTX", _P1EYTX);
	}

	public void setP1HBNA(String _P1HBNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1HBNA", _P1HBNA);
	}

	public void setP1HCNA(String _P1HCNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1HCNA", _P1HCNA);
	}

	public void setP1HDNA(String _P1HDNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1HDNA", _P1HDNA);
	}

	public void setP1HFNA(String _P1HFNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1HFNA", _P1HFNA);
	}

	public void setP1HGNA(String _P1HGNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1HGNA", _P1HGNA);
	}

	public void setP1HHNA(String _P1HHNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1HHNA", _P1HHNA);
	}

	/**
	 * P1HJNB is the only numeric parameter of this program and is passed as a BigDecimal. All
	 * other inputs are strings.
	 */
	public void setP1HJNB(BigDecimal _P1HJNB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1HJNB", _P1HJNB);
	}

	public void setP1MZCD(String _P1MZCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1MZCD", _P1MZCD);
	}

	protected void initialize() throws PcmlException {
		pcml.setValue(PGMNAME + ".P0RTN", "");
		pcml.setValue(PGMNAME + ".P1EYTX", "");
		pcml.setValue(PGMNAME + ".P1HBNA", "");
		pcml.setValue(PGMNAME + ".P1HCNA", "");
		pcml.setValue(PGMNAME + ".P1HDNA", "");
		pcml.setValue(PGMNAME + ".P1HFNA", "");
		pcml.setValue(PGMNAME + ".P1HGNA", "");
		pcml.setValue(PGMNAME + ".P1HHNA", "");
		// P1HJNB starts at BigDecimal.ZERO rather than an empty string because it holds a number.
		pcml.setValue(PGMNAME + ".P1HJNB", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1MZCD", "");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
