/*
 * Fills the P1PARM structure of host program APVFXFR in the inherited pcml document and reads the
 * outcome from P0RTN. Every structure member is write-only here: String setters for character
 * fields and BigDecimal setters for numeric ones, all under PGMNAME.P1PARM.field. Compared with
 * ApvdxfrAdapter, the caller supplies the concept number P1AKNB instead of reading it back, and
 * two extra fields, P1PRNB and P1XKST, are sent. initialize overwrites every field with an empty
 * or zero value, so inputs have to be set after it.
 */
package nl.quarara.api.fakfms;

import java.math.BigDecimal;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Program APVFXFR: adds the header of a concept invoice (FAK on FMS) under the concept number given (P1PARM.P1AKNB).
 */
public class ApvfxfrAdapter extends PcmlAdapter {

	/**
	 * Paths are PGMNAME, P1PARM and the field joined by dots, for example "APVFXFR.P1PARM.P1AKNB".
	 */
	static final String PCMLNAME = "nl.quarara.api.fakfms.pcml.apvfxfr";
	static final String PGMNAME = "APVFXFR";

	public ApvfxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Delegates to getP0RTN, giving callers one name for the outcome across adapters.
	 */
	public String getReturnCode() throws PcmlException {
		return getP0RTN();
	}

	/**
	 * Casts the value to String, so P0RTN must be character data in the PCML; otherwise this
	 * throws ClassCastException.
	 */
	public String getP0RTN() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P0RTN");
	}

	public void setP1PARMP1A0CD(String _P1PARMP1A0CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A0CD", _P1PARMP1A0CD);
	}

	public void setP1PARMP1A0DD(String _P1PARMP1A0DD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A0DD", _P1PARMP1A0DD);
	}

	public void setP1PARMP1A1CD(String _P1PARMP1A1CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A1CD", _P1PARMP1A1CD);
	}

	public void setP1PARMP1A1DD(String _P1PARMP1A1DD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A1DD", _P1PARMP1A1DD);
	}

	public void setP1PARMP1A2CD(String _P1PARMP1A2CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A2CD", _P1PARMP1A2CD);
	}

	public void setP1PARMP1A3CD(String _P1PARMP1A3CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A3CD", _P1PARMP1A3CD);
	}

	public void setP1PARMP1A4CD(String _P1PARMP1A4CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A4CD", _P1PARMP1A4CD);
	}

	/**
	 * Numeric fields take a BigDecimal. initialize stores BigDecimal.ZERO in the same fields, so
	 * each field holds the same value type after a reset as after a set.
	 */
	public void setP1PARMP1ABDT(BigDecimal _P1PARMP1ABDT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ABDT", _P1PARMP1ABDT);
	}

	public void setP1PARMP1ABPC(BigDecimal _P1PARMP1ABPC) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ABPC", _P1PARMP1ABPC);
	}

	public void setP1PARMP1ABVA(BigDecimal _P1PARMP1ABVA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ABVA", _P1PARMP1ABVA);
	}

	public void setP1PARMP1ACPC(BigDecimal _P1PARMP1ACPC) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ACPC", _P1PARMP1ACPC);
	}

	public void setP1PARMP1ADDT(BigDecimal _P1PARMP1ADDT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ADDT", _P1PARMP1ADDT);
	}

	public void setP1PARMP1ADNA(String _P1PARMP1ADNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ADNA", _P1PARMP1ADNA);
	}

	public void setP1PARMP1AENA(String _P1PARMP1AENA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AENA", _P1PARMP1AENA);
	}

	/**
	 * The concept number is passed in here, whereas ApvdxfrAdapter only reads the same field back.
	 * If it is never set, it stays the empty string that initialize wrote.
	 */
	public void setP1PARMP1AKNB(String _P1PARMP1AKNB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AKNB", _P1PARMP1AKNB);
	}

	public void setP1PARMP1AMCD(String _P1PARMP1AMCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AMCD", _P1PARMP1AMCD);
	}

	public void setP1PARMP1ANNB(BigDecimal _P1PARMP1ANNB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ANNB", _P1PARMP1ANNB);
	}

	public void setP1PARMP1ANST(String _P1PARMP1ANST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ANST", _P1PARMP1ANST);
	}

	public void setP1PARMP1AONB(BigDecimal _P1PARMP1AONB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AONB", _P1PARMP1AONB);
	}

	public void setP1PARMP1APST(String _P1PARMP1APST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1APST", _P1PARMP1APST);
	}

	public void setP1PARMP1ARCD(String _P1PARMP1ARCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ARCD", _P1PARMP1ARCD);
	}

	public void setP1PARMP1ARST(String _P1PARMP1ARST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ARST", _P1PARMP1ARST);
	}

	public void setP1PARMP1ASCD(String _P1PARMP1ASCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ASCD", _P1PARMP1ASCD);
	}

	public void setP1PARMP1ASST(String _P1PARMP1ASST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ASST", _P1PARMP1ASST);
	}

	public void setP1PARMP1ATCD(String _P1PARMP1ATCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ATCD", _P1PARMP1ATCD);
	}

	public void setP1PARMP1ATST(String _P1PARMP1ATST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ATST", _P1PARMP1ATST);
	}

	public void setP1PARMP1AUCD(String _P1PARMP1AUCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AUCD", _P1PARMP1AUCD);
	}

	public void setP1PARMP1AUST(String _P1PARMP1AUST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AUST", _P1PARMP1AUST);
	}

	public void setP1PARMP1AVCD(String _P1PARMP1AVCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AVCD", _P1PARMP1AVCD);
	}

	public void setP1PARMP1AWCD(String _P1PARMP1AWCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AWCD", _P1PARMP1AWCD);
	}

	public void setP1PARMP1AXCD(String _P1PARMP1AXCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AXCD", _P1PARMP1AXCD);
	}

	public void setP1PARMP1AXDD(String _P1PARMP1AXDD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AXDD", _P1PARMP1AXDD);
	}

	public void setP1PARMP1AYCD(String _P1PARMP1AYCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AYCD", _P1PARMP1AYCD);
	}

	public void setP1PARMP1AYDD(String _P1PARMP1AYDD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AYDD", _P1PARMP1AYDD);
	}

	public void setP1PARMP1AZDD(String _P1PARMP1AZDD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AZDD", _P1PARMP1AZDD);
	}

	public void setP1PARMP1BQDT(BigDecimal _P1PARMP1BQDT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BQDT", _P1PARMP1BQDT);
	}

	public void setP1PARMP1BUST(String _P1PARMP1BUST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BUST", _P1PARMP1BUST);
	}

	public void setP1PARMP1D9CD(String _P1PARMP1D9CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1D9CD", _P1PARMP1D9CD);
	}

	public void setP1PARMP1E4DD(String _P1PARMP1E4DD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1E4DD", _P1PARMP1E4DD);
	}

	public void setP1PARMP1LZST(String _P1PARMP1LZST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1LZST", _P1PARMP1LZST);
	}

	public void setP1PARMP1O4CD(String _P1PARMP1O4CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1O4CD", _P1PARMP1O4CD);
	}

	public void setP1PARMP1O8TX(String _P1PARMP1O8TX) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1O8TX", _P1PARMP1O8TX);
	}

	/**
	 * P1PRNB exists only in this adapter's structure, not in ApvdxfrAdapter. It is numeric and is
	 * reset to zero.
	 */
	public void setP1PARMP1PRNB(BigDecimal _P1PARMP1PRNB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1PRNB", _P1PARMP1PRNB);
	}

	public void setP1PARMP1Q7TX(String _P1PARMP1Q7TX) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1Q7TX", _P1PARMP1Q7TX);
	}

	public void setP1PARMP1R7NB(BigDecimal _P1PARMP1R7NB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1R7NB", _P1PARMP1R7NB);
	}

	public void setP1PARMP1UKST(String _P1PARMP1UKST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1UKST", _P1PARMP1UKST);
	}

	/**
	 * P1XKST is the other field this structure has beyond ApvdxfrAdapter. It is a character field
	 * and is reset to the empty string.
	 */
	public void setP1PARMP1XKST(String _P1PARMP1XKST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1XKST", _P1PARMP1XKST);
	}

	/**
	 * Resets P0RTN and each P1PARM field: the empty string for fields with String setters and
	 * BigDecimal.ZERO for the ten with BigDecimal setters. A value a setter stored before this
	 * runs is lost, and the return code of an earlier call is gone once it has run.
	 */
	protected void initialize() throws PcmlException {
		pcml.setValue(PGMNAME + ".P0RTN", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A0CD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A0DD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A1CD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A1DD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A2CD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A3CD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A4CD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ABDT", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1ABPC", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1ABVA", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1ACPC", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1ADDT", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1ADNA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AENA", "");
		// The caller's concept number is blanked along with the rest, so it has to be set again
		// for each call made after a reset.
		pcml.setValue(PGMNAME + ".P1PARM.P1AKNB", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AMCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ANNB", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1ANST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AONB", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1APST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ARCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ARST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ASCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ASST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ATCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ATST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AUCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AUST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AVCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AWCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AXCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AXDD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AYCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AYDD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AZDD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1BQDT", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1BUST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1D9CD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1E4DD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1LZST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1O4CD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1O8TX", "");
		// P1PRNB follows the numeric rule: it is reset to zero, not to an empty string.
		pcml.setValue(PGMNAME + ".P1PARM.P1PRNB", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1Q7TX", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1R7NB", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1UKST", "");
		// Last field of the reset. A new setter needs a matching line here, or this reset would
		// leave that field untouched.
		pcml.setValue(PGMNAME + ".P1PARM.P1XKST", "");
	}

	/**
	 * Names the PCML resource holding the APVFXFR description that every element path in this
	 * class refers to.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Returns the program name; the same constant prefixes each element path.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}
}
