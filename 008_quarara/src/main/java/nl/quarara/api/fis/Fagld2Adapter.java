/*
 * Exposes the seven parameters of the FAGLD2 call as flat elements directly under the program
 * name, each with a casting getter and a plain setter. Unlike FAGLA1, whose similar HP1 fields sit
 * in a DSPAR1 structure, these paths have no structure level, so FAGLD2.HP1BDR is the full name.
 * initialize sets every element to zero or the empty string.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FAGLD2: its parameters by name in the program call document.
 */
public class Fagld2Adapter extends PcmlAdapter {

	/**
	 * Document name for getPcmlName: the package path, a pcml segment, and the program name in
	 * lower case.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fagld2";
	final static String PGMNAME = "FAGLD2";

	public Fagld2Adapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads HP1RTC, the same element getHP1RTC returns, so a value set through setHP1RTC shows up
	 * here too.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FAGLD2.HP1RTC");
	}

	public BigDecimal getD2VALK() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLD2.D2VALK");
	}

	public void setD2VALK(BigDecimal _D2VALK) throws PcmlException {
		pcml.setValue("FAGLD2.D2VALK",_D2VALK);
	}

	public BigDecimal getHP1BDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLD2.HP1BDR");
	}

	public void setHP1BDR(BigDecimal _HP1BDR) throws PcmlException {
		pcml.setValue("FAGLD2.HP1BDR",_HP1BDR);
	}

	public BigDecimal getHP1BJR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLD2.HP1BJR");
	}

	public void setHP1BJR(BigDecimal _HP1BJR) throws PcmlException {
		pcml.setValue("FAGLD2.HP1BJR",_HP1BJR);
	}

	public BigDecimal getHP1NR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLD2.HP1NR");
	}

	public void setHP1NR(BigDecimal _HP1NR) throws PcmlException {
		pcml.setValue("FAGLD2.HP1NR",_HP1NR);
	}

	public String getHP1RTC() throws PcmlException {
		return (String)pcml.getValue("FAGLD2.HP1RTC");
	}

	public void setHP1RTC(String _HP1RTC) throws PcmlException {
		pcml.setValue("FAGLD2.HP1RTC",_HP1RTC);
	}

	public String getHP1STK() throws PcmlException {
		return (String)pcml.getValue("FAGLD2.HP1STK");
	}

	public void setHP1STK(String _HP1STK) throws PcmlException {
		pcml.setValue("FAGLD2.HP1STK",_HP1STK);
	}

	public BigDecimal getHP1VST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLD2.HP1VST");
	}

	public void setHP1VST(BigDecimal _HP1VST) throws PcmlException {
		pcml.setValue("FAGLD2.HP1VST",_HP1VST);
	}

	/**
	 * D2VALK is reset together with the HP1 fields; it is the only element here without the HP1
	 * prefix, and like the other numbers it starts at zero with scale 0.
	 */
	protected void initialize() throws PcmlException {
		setD2VALK(new BigDecimal(0));
		setHP1BDR(new BigDecimal(0));
		setHP1BJR(new BigDecimal(0));
		setHP1NR(new BigDecimal(0));
		setHP1RTC("");
		setHP1STK("");
		setHP1VST(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
