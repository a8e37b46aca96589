/*
 * Holds the parameters of DCALE1 in the inherited program call document, with a typed getter and
 * setter for each so that callers fill inputs and read outputs by name. Unlike the sibling
 * adapters it has no ReturnCode parameter: getReturnCode reads HP1RTC, the same path that
 * getHP1RTC reads. The five E1ADR parameters, HP1AUT and HP1KDC are strings, while E1RWPL, HP1BDR,
 * HP1NR and HP1VST are BigDecimal. initialize gives each an empty string or a zero through its own
 * setter.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program DCALE1: its parameters by name in the program call document.
 */
public class Dcale1Adapter extends PcmlAdapter {

	final static String PCMLNAME = "nl.quarara.api.fis.pcml.dcale1";
	final static String PGMNAME = "DCALE1";

	public Dcale1Adapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Returns the same string as getHP1RTC, so writing HP1RTC through setHP1RTC changes what this
	 * method reports until something else writes that path.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("DCALE1.HP1RTC");
	}

	/**
	 * E1ADR1 to E1ADR5 are five separate paths, and each getter reads only its own.
	 */
	public String getE1ADR1() throws PcmlException {
		return (String)pcml.getValue("DCALE1.E1ADR1");
	}

	public void setE1ADR1(String _E1ADR1) throws PcmlException {
		pcml.setValue("DCALE1.E1ADR1",_E1ADR1);
	}

	public String getE1ADR2() throws PcmlException {
		return (String)pcml.getValue("DCALE1.E1ADR2");
	}

	public void setE1ADR2(String _E1ADR2) throws PcmlException {
		pcml.setValue("DCALE1.E1ADR2",_E1ADR2);
	}

	public String getE1ADR3() throws PcmlException {
		return (String)pcml.getValue("DCALE1.E1ADR3");
	}

	public void setE1ADR3(String _E1ADR3) throws PcmlException {
		pcml.setValue("DCALE1.E1ADR3",_E1ADR3);
	}

	public String getE1ADR4() throws PcmlException {
		return (String)pcml.getValue("DCALE1.E1ADR4");
	}

	public void setE1ADR4(String _E1ADR4) throws PcmlException {
		pcml.setValue("DCALE1.E1ADR4",_E1ADR4);
	}

	public String getE1ADR5() throws PcmlException {
		return (String)pcml.getValue("DCALE1.E1ADR5");
	}

	public void setE1ADR5(String _E1ADR5) throws PcmlException {
		pcml.setValue("DCALE1.E1ADR5",_E1ADR5);
	}

	/**
	 * E1RWPL is read with a cast to BigDecimal, so it must be held in the document as a number.
	 */
	public BigDecimal getE1RWPL() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALE1.E1RWPL");
	}

	public void setE1RWPL(BigDecimal _E1RWPL) throws PcmlException {
		pcml.setValue("DCALE1.E1RWPL",_E1RWPL);
	}

	public String getHP1AUT() throws PcmlException {
		return (String)pcml.getValue("DCALE1.HP1AUT");
	}

	public void setHP1AUT(String _HP1AUT) throws PcmlException {
		pcml.setValue("DCALE1.HP1AUT",_HP1AUT);
	}

	public BigDecimal getHP1BDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALE1.HP1BDR");
	}

	public void setHP1BDR(BigDecimal _HP1BDR) throws PcmlException {
		pcml.setValue("DCALE1.HP1BDR",_HP1BDR);
	}

	public String getHP1KDC() throws PcmlException {
		return (String)pcml.getValue("DCALE1.HP1KDC");
	}

	public void setHP1KDC(String _HP1KDC) throws PcmlException {
		pcml.setValue("DCALE1.HP1KDC",_HP1KDC);
	}

	public BigDecimal getHP1NR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALE1.HP1NR");
	}

	public void setHP1NR(BigDecimal _HP1NR) throws PcmlException {
		pcml.setValue("DCALE1.HP1NR",_HP1NR);
	}

	public String getHP1RTC() throws PcmlException {
		return (String)pcml.getValue("DCALE1.HP1RTC");
	}

	/**
	 * HP1RTC has a setter here, unlike the ReturnCode paths of the other adapters, which lets
	 * initialize blank it like any input.
	 */
	public void setHP1RTC(String _HP1RTC) throws PcmlException {
		pcml.setValue("DCALE1.HP1RTC",_HP1RTC);
	}

	public BigDecimal getHP1VST() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALE1.HP1VST");
	}

	public void setHP1VST(BigDecimal _HP1VST) throws PcmlException {
		pcml.setValue("DCALE1.HP1VST",_HP1VST);
	}

	/**
	 * Each parameter goes through its setter, so HP1RTC, and with it getReturnCode, reads an empty
	 * string until another value is written.
	 */
	protected void initialize() throws PcmlException {
		setE1ADR1("");
		setE1ADR2("");
		setE1ADR3("");
		setE1ADR4("");
		setE1ADR5("");
		setE1RWPL(new BigDecimal(0));
		setHP1AUT("");
		setHP1BDR(new BigDecimal(0));
		setHP1KDC("");
		setHP1NR(new BigDecimal(0));
		setHP1RTC("");
		setHP1VST(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
