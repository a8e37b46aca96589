/*
 * Gives typed, named access to the parameters of one host program call held in the inherited pcml
 * document. Paths are dotted, such as FAGLA1.DSPAR1.HP1BDR for a field inside the DSPAR1 structure
 * and FAGLA1.FASA1SAOMS for a top-level element. Each getter casts the Object the document returns
 * to String or BigDecimal, and each setter writes its argument back under the same path.
 * initialize resets all six elements to zero or the empty string, and the two name hooks hand the
 * constants to PcmlAdapter.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FAGLA1: its parameters by name in the program call document.
 */
public class Fagla1Adapter extends PcmlAdapter {

	/**
	 * Document name returned by getPcmlName; it is the package path, a pcml segment, then the
	 * program name in lower case.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fagla1";
	final static String PGMNAME = "FAGLA1";

	public Fagla1Adapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads the same element as getDSPAR1HP1RTC, so both return one value, and initialize writes
	 * the empty string into it.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FAGLA1.DSPAR1.HP1RTC");
	}

	/**
	 * The cast assumes the document yields a BigDecimal at this path; any other type makes it
	 * throw ClassCastException.
	 */
	public BigDecimal getDSPAR1HP1BDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLA1.DSPAR1.HP1BDR");
	}

	public void setDSPAR1HP1BDR(BigDecimal _DSPAR1HP1BDR) throws PcmlException {
		pcml.setValue("FAGLA1.DSPAR1.HP1BDR",_DSPAR1HP1BDR);
	}

	public BigDecimal getDSPAR1HP1BJR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLA1.DSPAR1.HP1BJR");
	}

	public void setDSPAR1HP1BJR(BigDecimal _DSPAR1HP1BJR) throws PcmlException {
		pcml.setValue("FAGLA1.DSPAR1.HP1BJR",_DSPAR1HP1BJR);
	}

	public String getDSPAR1HP1RTC() throws PcmlException {
		return (String)pcml.getValue("FAGLA1.DSPAR1.HP1RTC");
	}

	public void setDSPAR1HP1RTC(String _DSPAR1HP1RTC) throws PcmlException {
		pcml.setValue("FAGLA1.DSPAR1.HP1RTC",_DSPAR1HP1RTC);
	}

	public String getDSPAR1HP1STK() throws PcmlException {
		return (String)pcml.getValue("FAGLA1.DSPAR1.HP1STK");
	}

	public void setDSPAR1HP1STK(String _DSPAR1HP1STK) throws PcmlException {
		pcml.setValue("FAGLA1.DSPAR1.HP1STK",_DSPAR1HP1STK);
	}

	public BigDecimal getDSPAR1HP1VST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLA1.DSPAR1.HP1VST");
	}

	public void setDSPAR1HP1VST(BigDecimal _DSPAR1HP1VST) throws PcmlException {
		pcml.setValue("FAGLA1.DSPAR1.HP1VST",_DSPAR1HP1VST);
	}

	public String getFASA1SAOMS() throws PcmlException {
		return (String)pcml.getValue("FAGLA1.FASA1SAOMS");
	}

	public void setFASA1SAOMS(String _FASA1SAOMS) throws PcmlException {
		pcml.setValue("FAGLA1.FASA1SAOMS",_FASA1SAOMS);
	}

	protected void initialize() throws PcmlException {
		setDSPAR1HP1BDR(new BigDecimal(0));
		setDSPAR1HP1BJR(new BigDecimal(0));
		setDSPAR1HP1RTC("");
		setDSPAR1HP1STK("");
		setDSPAR1HP1VST(new BigDecimal(0));
		setFASA1SAOMS("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
