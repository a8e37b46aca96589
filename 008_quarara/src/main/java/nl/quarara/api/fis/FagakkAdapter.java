/*
 * Wraps the call parameters of the program named by PGMNAME, reading and writing each one in the
 * inherited pcml document under a key made of that program name, a dot and the parameter name.
 * Each getter casts the stored Object to the same type, String or BigDecimal, that its setter
 * accepts. initialize fills all twelve parameters with an empty string or a zero. getReturnCode
 * reads the same PMRTNC entry that getPMRTNC and setPMRTNC use.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FAGAKK: its parameters by name in the program call document.
 */
public class FagakkAdapter extends PcmlAdapter {

	/**
	 * Returned by getPcmlName, which is the only place in this class that reads it.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fagakk";
	final static String PGMNAME = "FAGAKK";

	public FagakkAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Uses the same key as getPMRTNC, so it returns what setPMRTNC last stored there, including
	 * the empty string written by initialize, until the entry changes again.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FAGAKK.PMRTNC");
	}

	/**
	 * The cast throws ClassCastException if the entry holds anything but a BigDecimal, and a null
	 * entry comes back as null.
	 */
	public BigDecimal getPMBDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGAKK.PMBDR");
	}

	public void setPMBDR(BigDecimal _PMBDR) throws PcmlException {
		pcml.setValue("FAGAKK.PMBDR",_PMBDR);
	}

	public String getPMCODH() throws PcmlException {
		return (String)pcml.getValue("FAGAKK.PMCODH");
	}

	public void setPMCODH(String _PMCODH) throws PcmlException {
		pcml.setValue("FAGAKK.PMCODH",_PMCODH);
	}

	public BigDecimal getPMDTAK() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGAKK.PMDTAK");
	}

	public void setPMDTAK(BigDecimal _PMDTAK) throws PcmlException {
		pcml.setValue("FAGAKK.PMDTAK",_PMDTAK);
	}

	public String getPMFAKTX() throws PcmlException {
		return (String)pcml.getValue("FAGAKK.PMFAKTX");
	}

	public void setPMFAKTX(String _PMFAKTX) throws PcmlException {
		pcml.setValue("FAGAKK.PMFAKTX",_PMFAKTX);
	}

	public String getPMFOUT() throws PcmlException {
		return (String)pcml.getValue("FAGAKK.PMFOUT");
	}

	public void setPMFOUT(String _PMFOUT) throws PcmlException {
		pcml.setValue("FAGAKK.PMFOUT",_PMFOUT);
	}

	public String getPMFUNK() throws PcmlException {
		return (String)pcml.getValue("FAGAKK.PMFUNK");
	}

	public void setPMFUNK(String _PMFUNK) throws PcmlException {
		pcml.setValue("FAGAKK.PMFUNK",_PMFUNK);
	}

	public BigDecimal getPMNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGAKK.PMNR");
	}

	public void setPMNR(BigDecimal _PMNR) throws PcmlException {
		pcml.setValue("FAGAKK.PMNR",_PMNR);
	}

	public String getPMNWRT() throws PcmlException {
		return (String)pcml.getValue("FAGAKK.PMNWRT");
	}

	public void setPMNWRT(String _PMNWRT) throws PcmlException {
		pcml.setValue("FAGAKK.PMNWRT",_PMNWRT);
	}

	public String getPMOPM() throws PcmlException {
		return (String)pcml.getValue("FAGAKK.PMOPM");
	}

	public void setPMOPM(String _PMOPM) throws PcmlException {
		pcml.setValue("FAGAKK.PMOPM",_PMOPM);
	}

	public String getPMRTNC() throws PcmlException {
		return (String)pcml.getValue("FAGAKK.PMRTNC");
	}

	public void setPMRTNC(String _PMRTNC) throws PcmlException {
		pcml.setValue("FAGAKK.PMRTNC",_PMRTNC);
	}

	public String getPMSTK() throws PcmlException {
		return (String)pcml.getValue("FAGAKK.PMSTK");
	}

	public void setPMSTK(String _PMSTK) throws PcmlException {
		pcml.setValue("FAGAKK.PMSTK",_PMSTK);
	}

	public BigDecimal getPMVST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGAKK.PMVST");
	}

	public void setPMVST(BigDecimal _PMVST) throws PcmlException {
		pcml.setValue("FAGAKK.PMVST",_PMVST);
	}

	/**
	 * Gives every parameter that has a setter here a defined value: empty strings for text, and
	 * new BigDecimal(0) for numbers, which has scale 0 and prints as "0". No entry keeps a value
	 * from an earlier use of the document.
	 */
	protected void initialize() throws PcmlException {
		setPMBDR(new BigDecimal(0));
		setPMCODH("");
		setPMDTAK(new BigDecimal(0));
		setPMFAKTX("");
		setPMFOUT("");
		setPMFUNK("");
		setPMNR(new BigDecimal(0));
		setPMNWRT("");
		setPMOPM("");
		// Also clears the entry that getReturnCode reads.
		setPMRTNC("");
		setPMSTK("");
		setPMVST(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
