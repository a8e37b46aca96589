/*
 * Maps the FAGSLDR call's parameters, twelve fields in the DSPAR1 structure plus a top-level
 * ReturnCode, to typed accessors. DSPAR1 fields use three-part paths such as
 * FAGSLDR.DSPAR1.HP1ABB, and each has a getter that casts to String or BigDecimal and a matching
 * setter. ReturnCode has only getReturnCode, so initialize writes its default straight through
 * pcml.setValue before resetting the twelve structure fields to zero or the empty string.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FAGSLDR: its parameters by name in the program call document.
 */
public class FagsldrAdapter extends PcmlAdapter {

	/**
	 * Document name for getPcmlName, from the package path, a pcml segment and the program name in
	 * lower case.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fagsldr";
	final static String PGMNAME = "FAGSLDR";

	public FagsldrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads the top-level ReturnCode element, which sits outside DSPAR1 and has no getter or
	 * setter pair of its own.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FAGSLDR.ReturnCode");
	}

	public BigDecimal getDSPAR1HP1ABB() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGSLDR.DSPAR1.HP1ABB");
	}

	public void setDSPAR1HP1ABB(BigDecimal _DSPAR1HP1ABB) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1ABB",_DSPAR1HP1ABB);
	}

	public BigDecimal getDSPAR1HP1ASD() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGSLDR.DSPAR1.HP1ASD");
	}

	public void setDSPAR1HP1ASD(BigDecimal _DSPAR1HP1ASD) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1ASD",_DSPAR1HP1ASD);
	}

	public BigDecimal getDSPAR1HP1BBB() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGSLDR.DSPAR1.HP1BBB");
	}

	public void setDSPAR1HP1BBB(BigDecimal _DSPAR1HP1BBB) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1BBB",_DSPAR1HP1BBB);
	}

	public BigDecimal getDSPAR1HP1BDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGSLDR.DSPAR1.HP1BDR");
	}

	public void setDSPAR1HP1BDR(BigDecimal _DSPAR1HP1BDR) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1BDR",_DSPAR1HP1BDR);
	}

	public BigDecimal getDSPAR1HP1BJR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGSLDR.DSPAR1.HP1BJR");
	}

	public void setDSPAR1HP1BJR(BigDecimal _DSPAR1HP1BJR) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1BJR",_DSPAR1HP1BJR);
	}

	public BigDecimal getDSPAR1HP1BSD() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGSLDR.DSPAR1.HP1BSD");
	}

	public void setDSPAR1HP1BSD(BigDecimal _DSPAR1HP1BSD) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1BSD",_DSPAR1HP1BSD);
	}

	/**
	 * HP1CBV and HP1SBV are text while the other DSPAR1 fields are numeric, so these two use
	 * String casts and empty-string defaults.
	 */
	public String getDSPAR1HP1CBV() throws PcmlException {
		return (String)pcml.getValue("FAGSLDR.DSPAR1.HP1CBV");
	}

	public void setDSPAR1HP1CBV(String _DSPAR1HP1CBV) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1CBV",_DSPAR1HP1CBV);
	}

	public BigDecimal getDSPAR1HP1PTM() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGSLDR.DSPAR1.HP1PTM");
	}

	public void setDSPAR1HP1PTM(BigDecimal _DSPAR1HP1PTM) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1PTM",_DSPAR1HP1PTM);
	}

	public BigDecimal getDSPAR1HP1REK() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGSLDR.DSPAR1.HP1REK");
	}

	public void setDSPAR1HP1REK(BigDecimal _DSPAR1HP1REK) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1REK",_DSPAR1HP1REK);
	}

	public String getDSPAR1HP1SBV() throws PcmlException {
		return (String)pcml.getValue("FAGSLDR.DSPAR1.HP1SBV");
	}

	public void setDSPAR1HP1SBV(String _DSPAR1HP1SBV) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1SBV",_DSPAR1HP1SBV);
	}

	public String getDSPAR1HP1STK() throws PcmlException {
		return (String)pcml.getValue("FAGSLDR.DSPAR1.HP1STK");
	}

	public void setDSPAR1HP1STK(String _DSPAR1HP1STK) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1STK",_DSPAR1HP1STK);
	}

	public BigDecimal getDSPAR1HP1VST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGSLDR.DSPAR1.HP1VST");
	}

	public void setDSPAR1HP1VST(BigDecimal _DSPAR1HP1VST) throws PcmlException {
		pcml.setValue("FAGSLDR.DSPAR1.HP1VST",_DSPAR1HP1VST);
	}

	protected void initialize() throws PcmlException {
		// Written directly because no setter exists for ReturnCode; without this line, calling
		// initialize again would leave the earlier value there.
		pcml.setValue("FAGSLDR.ReturnCode","");
		// The DSPAR1 fields follow in alphabetical order; numeric ones get new BigDecimal(0), zero
		// at scale 0, and text ones the empty string.
		setDSPAR1HP1ABB(new BigDecimal(0));
		setDSPAR1HP1ASD(new BigDecimal(0));
		setDSPAR1HP1BBB(new BigDecimal(0));
		setDSPAR1HP1BDR(new BigDecimal(0));
		setDSPAR1HP1BJR(new BigDecimal(0));
		setDSPAR1HP1BSD(new BigDecimal(0));
		setDSPAR1HP1CBV("");
		setDSPAR1HP1PTM(new BigDecimal(0));
		setDSPAR1HP1REK(new BigDecimal(0));
		setDSPAR1HP1SBV("");
		setDSPAR1HP1STK("");
		setDSPAR1HP1VST(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
