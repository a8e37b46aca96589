/*
 * Maps the twelve scalar parameters of the FCALDI call to typed accessors under flat paths such as
 * FCALDI.PI_BEDR, with a casting getter and a setter for each. Of the five PI elements, four are
 * numeric and PI_STK is text. The six PO elements are all text, and PF_RTC holds the value that
 * both getReturnCode and getPF_RTC read. initialize clears every one of the twelve.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FCALDI: its parameters by name in the program call document.
 */
public class FcaldiAdapter extends PcmlAdapter {

	/**
	 * Document name for getPcmlName, from the package path, a pcml segment and the program name in
	 * lower case.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fcaldi";
	final static String PGMNAME = "FCALDI";

	public FcaldiAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Uses the same path as getPF_RTC, so either getter works, and setPF_RTC changes what both
	 * return.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FCALDI.PF_RTC");
	}

	public String getPF_RTC() throws PcmlException {
		return (String)pcml.getValue("FCALDI.PF_RTC");
	}

	public void setPF_RTC(String _PF_RTC) throws PcmlException {
		pcml.setValue("FCALDI.PF_RTC",_PF_RTC);
	}

	public BigDecimal getPI_BEDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDI.PI_BEDR");
	}

	public void setPI_BEDR(BigDecimal _PI_BEDR) throws PcmlException {
		pcml.setValue("FCALDI.PI_BEDR",_PI_BEDR);
	}

	public BigDecimal getPI_CRED() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDI.PI_CRED");
	}

	public void setPI_CRED(BigDecimal _PI_CRED) throws PcmlException {
		pcml.setValue("FCALDI.PI_CRED",_PI_CRED);
	}

	public BigDecimal getPI_FACTNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDI.PI_FACTNR");
	}

	public void setPI_FACTNR(BigDecimal _PI_FACTNR) throws PcmlException {
		pcml.setValue("FCALDI.PI_FACTNR",_PI_FACTNR);
	}

	public String getPI_STK() throws PcmlException {
		return (String)pcml.getValue("FCALDI.PI_STK");
	}

	public void setPI_STK(String _PI_STK) throws PcmlException {
		pcml.setValue("FCALDI.PI_STK",_PI_STK);
	}

	public BigDecimal getPI_VEST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDI.PI_VEST");
	}

	public void setPI_VEST(BigDecimal _PI_VEST) throws PcmlException {
		pcml.setValue("FCALDI.PI_VEST",_PI_VEST);
	}

	/**
	 * The PO elements have setters too, so they can be written like any other element, and
	 * initialize uses those setters to clear them.
	 */
	public String getPO_DTDI() throws PcmlException {
		return (String)pcml.getValue("FCALDI.PO_DTDI");
	}

	public void setPO_DTDI(String _PO_DTDI) throws PcmlException {
		pcml.setValue("FCALDI.PO_DTDI",_PO_DTDI);
	}

	public String getPO_FNKTNAAMN() throws PcmlException {
		return (String)pcml.getValue("FCALDI.PO_FNKTNAAMN");
	}

	public void setPO_FNKTNAAMN(String _PO_FNKTNAAMN) throws PcmlException {
		pcml.setValue("FCALDI.PO_FNKTNAAMN",_PO_FNKTNAAMN);
	}

	public String getPO_FNKTNAAMV() throws PcmlException {
		return (String)pcml.getValue("FCALDI.PO_FNKTNAAMV");
	}

	public void setPO_FNKTNAAMV(String _PO_FNKTNAAMV) throws PcmlException {
		pcml.setValue("FCALDI.PO_FNKTNAAMV",_PO_FNKTNAAMV);
	}

	public String getPO_SRTINFO() throws PcmlException {
		return (String)pcml.getValue("FCALDI.PO_SRTINFO");
	}

	public void setPO_SRTINFO(String _PO_SRTINFO) throws PcmlException {
		pcml.setValue("FCALDI.PO_SRTINFO",_PO_SRTINFO);
	}

	/**
	 * PO_TDDI and PO_DTDI are distinct elements with separate paths, each read with its own String
	 * cast.
	 */
	public String getPO_TDDI() throws PcmlException {
		return (String)pcml.getValue("FCALDI.PO_TDDI");
	}

	public void setPO_TDDI(String _PO_TDDI) throws PcmlException {
		pcml.setValue("FCALDI.PO_TDDI",_PO_TDDI);
	}

	public String getPO_TEKSTDATA() throws PcmlException {
		return (String)pcml.getValue("FCALDI.PO_TEKSTDATA");
	}

	public void setPO_TEKSTDATA(String _PO_TEKSTDATA) throws PcmlException {
		pcml.setValue("FCALDI.PO_TEKSTDATA",_PO_TEKSTDATA);
	}

	/**
	 * Clears all twelve elements through their setters, numbers to new BigDecimal(0) and text to
	 * the empty string; unlike FCALDC, there is no indexed array here to leave alone.
	 */
	protected void initialize() throws PcmlException {
		setPF_RTC("");
		setPI_BEDR(new BigDecimal(0));
		setPI_CRED(new BigDecimal(0));
		setPI_FACTNR(new BigDecimal(0));
		setPI_STK("");
		setPI_VEST(new BigDecimal(0));
		setPO_DTDI("");
		setPO_FNKTNAAMN("");
		setPO_FNKTNAAMV("");
		setPO_SRTINFO("");
		setPO_TDDI("");
		setPO_TEKSTDATA("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
