/*
 * Maps the nine parameters of the FAGLREK call to typed accessors, each path being FAGLREK plus
 * the element name with no nested structure. Getters cast the document's Object to String or
 * BigDecimal, and setters store the given value under the same path. The three SR elements, HP1AUT
 * and HP1RTC are text, while HP1BDR, HP1BJR, HP1NR and HP1VST are numeric. initialize resets each
 * one to an empty string or zero accordingly.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FAGLREK: its parameters by name in the program call document.
 */
public class FaglrekAdapter extends PcmlAdapter {

	/**
	 * Document name for getPcmlName, built from the package path, a pcml segment and the program
	 * name in lower case.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.faglrek";
	final static String PGMNAME = "FAGLREK";

	public FaglrekAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Returns the HP1RTC element, identical to getHP1RTC; setHP1RTC changes what both report.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FAGLREK.HP1RTC");
	}

	public String getHP1AUT() throws PcmlException {
		return (String)pcml.getValue("FAGLREK.HP1AUT");
	}

	public void setHP1AUT(String _HP1AUT) throws PcmlException {
		pcml.setValue("FAGLREK.HP1AUT",_HP1AUT);
	}

	public BigDecimal getHP1BDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLREK.HP1BDR");
	}

	public void setHP1BDR(BigDecimal _HP1BDR) throws PcmlException {
		pcml.setValue("FAGLREK.HP1BDR",_HP1BDR);
	}

	public BigDecimal getHP1BJR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLREK.HP1BJR");
	}

	public void setHP1BJR(BigDecimal _HP1BJR) throws PcmlException {
		pcml.setValue("FAGLREK.HP1BJR",_HP1BJR);
	}

	public BigDecimal getHP1NR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLREK.HP1NR");
	}

	public void setHP1NR(BigDecimal _HP1NR) throws PcmlException {
		pcml.setValue("FAGLREK.HP1NR",_HP1NR);
	}

	public String getHP1RTC() throws PcmlException {
		return (String)pcml.getValue("FAGLREK.HP1RTC");
	}

	public void setHP1RTC(String _HP1RTC) throws PcmlException {
		pcml.setValue("FAGLREK.HP1RTC",_HP1RTC);
	}

	public BigDecimal getHP1VST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLREK.HP1VST");
	}

	public void setHP1VST(BigDecimal _HP1VST) throws PcmlException {
		pcml.setValue("FAGLREK.HP1VST",_HP1VST);
	}

	/**
	 * Text element; if the document held a number at this path, the String cast would throw
	 * ClassCastException rather than convert it.
	 */
	public String getSRBIKD() throws PcmlException {
		return (String)pcml.getValue("FAGLREK.SRBIKD");
	}

	public void setSRBIKD(String _SRBIKD) throws PcmlException {
		pcml.setValue("FAGLREK.SRBIKD",_SRBIKD);
	}

	public String getSRBIKP() throws PcmlException {
		return (String)pcml.getValue("FAGLREK.SRBIKP");
	}

	public void setSRBIKP(String _SRBIKP) throws PcmlException {
		pcml.setValue("FAGLREK.SRBIKP",_SRBIKP);
	}

	public String getSRFACR() throws PcmlException {
		return (String)pcml.getValue("FAGLREK.SRFACR");
	}

	public void setSRFACR(String _SRFACR) throws PcmlException {
		pcml.setValue("FAGLREK.SRFACR",_SRFACR);
	}

	/**
	 * Resets all nine elements in alphabetical order of name; none depends on another, so the
	 * order can change without effect.
	 */
	protected void initialize() throws PcmlException {
		setHP1AUT("");
		setHP1BDR(new BigDecimal(0));
		setHP1BJR(new BigDecimal(0));
		setHP1NR(new BigDecimal(0));
		setHP1RTC("");
		setHP1VST(new BigDecimal(0));
		setSRBIKD("");
		setSRBIKP("");
		setSRFACR("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
