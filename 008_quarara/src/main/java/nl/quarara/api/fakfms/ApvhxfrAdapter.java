/*
 * Fills the P1PARM structure of host program APVHXFR in the inherited pcml document and reads its
 * outcome from P0RTN. Character fields take a String and numeric ones a BigDecimal, each under
 * PGMNAME.P1PARM.field. Unlike the two header adapters, this structure has no P1AKNB. One field,
 * P1QXTX, has both a setter and a getter, so it can be sent and also read back. initialize writes
 * empty or zero values to all fields, so inputs have to be set after it.
 */
package nl.quarara.api.fakfms;

import java.math.BigDecimal;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;

/**
 * Program APVHXFR: adds a line to the concept invoice (FAK on FMS) of the session.
 */
public class ApvhxfrAdapter extends PcmlAdapter {

	/**
	 * PCML resource name. Paths join PGMNAME, P1PARM and the field with dots, as in
	 * "APVHXFR.P1PARM.P1AAPR".
	 */
	static final String PCMLNAME = "nl.quarara.api.fakfms.pcml.apvhxfr";
	static final String PGMNAME = "APVHXFR";

	public ApvhxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Delegates to getP0RTN, so callers read the outcome by the same name as on the other
	 * adapters.
	 */
	public String getReturnCode() throws PcmlException {
		return getP0RTN();
	}

	/**
	 * The String cast requires P0RTN to be character data in the PCML; a different type would
	 * throw ClassCastException.
	 */
	public String getP0RTN() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P0RTN");
	}

	public void setP1PARMP1A0DD(String _P1PARMP1A0DD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A0DD", _P1PARMP1A0DD);
	}

	public void setP1PARMP1A7CD(String _P1PARMP1A7CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A7CD", _P1PARMP1A7CD);
	}

	public void setP1PARMP1A8CD(String _P1PARMP1A8CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A8CD", _P1PARMP1A8CD);
	}

	public void setP1PARMP1A9CD(String _P1PARMP1A9CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1A9CD", _P1PARMP1A9CD);
	}

	/**
	 * Numeric fields, starting with P1AAPR here, take a BigDecimal and are reset to
	 * BigDecimal.ZERO, so each field holds one value type.
	 */
	public void setP1PARMP1AAPR(BigDecimal _P1PARMP1AAPR) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AAPR", _P1PARMP1AAPR);
	}

	public void setP1PARMP1ABQT(BigDecimal _P1PARMP1ABQT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ABQT", _P1PARMP1ABQT);
	}

	public void setP1PARMP1ACQT(BigDecimal _P1PARMP1ACQT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ACQT", _P1PARMP1ACQT);
	}

	public void setP1PARMP1AEDT(BigDecimal _P1PARMP1AEDT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AEDT", _P1PARMP1AEDT);
	}

	public void setP1PARMP1AFNA(String _P1PARMP1AFNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AFNA", _P1PARMP1AFNA);
	}

	public void setP1PARMP1AGNA(String _P1PARMP1AGNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AGNA", _P1PARMP1AGNA);
	}

	public void setP1PARMP1AHNA(String _P1PARMP1AHNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AHNA", _P1PARMP1AHNA);
	}

	public void setP1PARMP1AINA(String _P1PARMP1AINA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AINA", _P1PARMP1AINA);
	}

	public void setP1PARMP1AJNA(String _P1PARMP1AJNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AJNA", _P1PARMP1AJNA);
	}

	public void setP1PARMP1AJTX(String _P1PARMP1AJTX) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AJTX", _P1PARMP1AJTX);
	}

	public void setP1PARMP1AKNA(String _P1PARMP1AKNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AKNA", _P1PARMP1AKNA);
	}

	public void setP1PARMP1AKTX(String _P1PARMP1AKTX) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AKTX", _P1PARMP1AKTX);
	}

	public void setP1PARMP1ALNA(String _P1PARMP1ALNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ALNA", _P1PARMP1ALNA);
	}

	public void setP1PARMP1AMNA(String _P1PARMP1AMNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AMNA", _P1PARMP1AMNA);
	}

	public void setP1PARMP1ANNA(String _P1PARMP1ANNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ANNA", _P1PARMP1ANNA);
	}

	public void setP1PARMP1AONA(String _P1PARMP1AONA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AONA", _P1PARMP1AONA);
	}

	public void setP1PARMP1AOPC(BigDecimal _P1PARMP1AOPC) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AOPC", _P1PARMP1AOPC);
	}

	public void setP1PARMP1APNA(String _P1PARMP1APNA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1APNA", _P1PARMP1APNA);
	}

	public void setP1PARMP1ASNB(BigDecimal _P1PARMP1ASNB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ASNB", _P1PARMP1ASNB);
	}

	public void setP1PARMP1ATNB(BigDecimal _P1PARMP1ATNB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1ATNB", _P1PARMP1ATNB);
	}

	public void setP1PARMP1AUNB(BigDecimal _P1PARMP1AUNB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AUNB", _P1PARMP1AUNB);
	}

	public void setP1PARMP1AVNB(BigDecimal _P1PARMP1AVNB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AVNB", _P1PARMP1AVNB);
	}

	public void setP1PARMP1AWST(String _P1PARMP1AWST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AWST", _P1PARMP1AWST);
	}

	public void setP1PARMP1AXDD(String _P1PARMP1AXDD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AXDD", _P1PARMP1AXDD);
	}

	public void setP1PARMP1AYDD(String _P1PARMP1AYDD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AYDD", _P1PARMP1AYDD);
	}

	public void setP1PARMP1AYST(String _P1PARMP1AYST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AYST", _P1PARMP1AYST);
	}

	public void setP1PARMP1AZDD(String _P1PARMP1AZDD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1AZDD", _P1PARMP1AZDD);
	}

	public void setP1PARMP1BACD(String _P1PARMP1BACD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BACD", _P1PARMP1BACD);
	}

	public void setP1PARMP1BCCD(String _P1PARMP1BCCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BCCD", _P1PARMP1BCCD);
	}

	public void setP1PARMP1BDCD(String _P1PARMP1BDCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BDCD", _P1PARMP1BDCD);
	}

	public void setP1PARMP1BECD(String _P1PARMP1BECD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BECD", _P1PARMP1BECD);
	}

	public void setP1PARMP1BFCD(String _P1PARMP1BFCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BFCD", _P1PARMP1BFCD);
	}

	public void setP1PARMP1BGCD(String _P1PARMP1BGCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BGCD", _P1PARMP1BGCD);
	}

	public void setP1PARMP1BHCD(String _P1PARMP1BHCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BHCD", _P1PARMP1BHCD);
	}

	public void setP1PARMP1BICD(String _P1PARMP1BICD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BICD", _P1PARMP1BICD);
	}

	public void setP1PARMP1BKCD(String _P1PARMP1BKCD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1BKCD", _P1PARMP1BKCD);
	}

	public void setP1PARMP1CNVA(BigDecimal _P1PARMP1CNVA) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1CNVA", _P1PARMP1CNVA);
	}

	public void setP1PARMP1EPDD(String _P1PARMP1EPDD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1EPDD", _P1PARMP1EPDD);
	}

	public void setP1PARMP1L0ST(String _P1PARMP1L0ST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1L0ST", _P1PARMP1L0ST);
	}

	public void setP1PARMP1O5CD(String _P1PARMP1O5CD) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1O5CD", _P1PARMP1O5CD);
	}

	/**
	 * Returns what the document holds for P1QXTX: the value set through setP1PARMP1QXTX, the empty
	 * string from initialize, or whatever the document holds for the field after a call.
	 */
	public String getP1PARMP1QXTX() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1QXTX");
	}

	/**
	 * The only field in this structure that also has a getter; the setter and the getter use the
	 * same element path.
	 */
	public void setP1PARMP1QXTX(String _P1PARMP1QXTX) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1QXTX", _P1PARMP1QXTX);
	}

	/**
	 * P1RINB takes a BigDecimal and is set to zero by initialize.
	 */
	public void setP1PARMP1RINB(BigDecimal _P1PARMP1RINB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1RINB", _P1PARMP1RINB);
	}

	public void setP1PARMP1WUOB(String _P1PARMP1WUOB) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1WUOB", _P1PARMP1WUOB);
	}

	public void setP1PARMP1WYST(String _P1PARMP1WYST) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1WYST", _P1PARMP1WYST);
	}

	/**
	 * Resets P0RTN and each P1PARM field: the empty string for fields with String setters and
	 * BigDecimal.ZERO for the eleven with BigDecimal setters. A value a setter stored before this
	 * runs is lost.
	 */
	protected void initialize() throws PcmlException {
		pcml.setValue(PGMNAME + ".P0RTN", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A0DD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A7CD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A8CD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1A9CD", "");
		// Numeric fields get BigDecimal.ZERO rather than the empty string, matching the type their
		// setters pass.
		pcml.setValue(PGMNAME + ".P1PARM.P1AAPR", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1ABQT", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1ACQT", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1AEDT", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1AFNA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AGNA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AHNA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AINA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AJNA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AJTX", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AKNA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AKTX", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ALNA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AMNA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ANNA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AONA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AOPC", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1APNA", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1ASNB", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1ATNB", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1AUNB", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1AVNB", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1AWST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AXDD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AYDD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AYST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1AZDD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1BACD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1BCCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1BDCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1BECD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1BFCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1BGCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1BHCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1BICD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1BKCD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1CNVA", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1EPDD", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1L0ST", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1O5CD", "");
		// P1QXTX is blanked like the inputs, so getP1PARMP1QXTX returns the empty string until
		// something writes the field again.
		pcml.setValue(PGMNAME + ".P1PARM.P1QXTX", "");
		pcml.setValue(PGMNAME + ".P1PARM.P1RINB", BigDecimal.ZERO);
		pcml.setValue(PGMNAME + ".P1PARM.P1WUOB", "");
		// Last field reset. A setter added for a new field needs a line here too, or this reset
		// leaves that field as it was.
		pcml.setValue(PGMNAME + ".P1PARM.P1WYST", "");
	}

	/**
	 * Names the PCML resource with the APVHXFR description that every element path here refers to.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Returns the program name, which is also the prefix of each element path in this class.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}
}
