/*
 * Gives typed access to the FCALSTF parameters in the inherited pcml object through flat
 * FCALSTF.<element> paths. Its PF_RTC and PI_ elements match those of the FCALRTS adapter by name
 * and type, while its three PO_ elements are all strings. initialize clears all nine elements, and
 * getReturnCode reads PF_RTC.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FCALSTF: its parameters by name in the program call document.
 */
public class FcalstfAdapter extends PcmlAdapter {

	/**
	 * PCML definition name paired with PGMNAME; the path literals repeat PGMNAME rather than
	 * reading it.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fcalstf";
	final static String PGMNAME = "FCALSTF";

	public FcalstfAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads the same element as getPF_RTC, so the two getters cannot disagree.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FCALSTF.PF_RTC");
	}

	public String getPF_RTC() throws PcmlException {
		return (String)pcml.getValue("FCALSTF.PF_RTC");
	}

	public void setPF_RTC(String _PF_RTC) throws PcmlException {
		pcml.setValue("FCALSTF.PF_RTC",_PF_RTC);
	}

	/**
	 * Casts to BigDecimal; an element of another type raises ClassCastException.
	 */
	public BigDecimal getPI_BEDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALSTF.PI_BEDR");
	}

	public void setPI_BEDR(BigDecimal _PI_BEDR) throws PcmlException {
		pcml.setValue("FCALSTF.PI_BEDR",_PI_BEDR);
	}

	public BigDecimal getPI_CRED() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALSTF.PI_CRED");
	}

	public void setPI_CRED(BigDecimal _PI_CRED) throws PcmlException {
		pcml.setValue("FCALSTF.PI_CRED",_PI_CRED);
	}

	public BigDecimal getPI_FACTNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALSTF.PI_FACTNR");
	}

	public void setPI_FACTNR(BigDecimal _PI_FACTNR) throws PcmlException {
		pcml.setValue("FCALSTF.PI_FACTNR",_PI_FACTNR);
	}

	public String getPI_STK() throws PcmlException {
		return (String)pcml.getValue("FCALSTF.PI_STK");
	}

	public void setPI_STK(String _PI_STK) throws PcmlException {
		pcml.setValue("FCALSTF.PI_STK",_PI_STK);
	}

	public BigDecimal getPI_VEST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALSTF.PI_VEST");
	}

	public void setPI_VEST(BigDecimal _PI_VEST) throws PcmlException {
		pcml.setValue("FCALSTF.PI_VEST",_PI_VEST);
	}

	/**
	 * PO_ elements have setters, which initialize uses to blank them.
	 */
	public String getPO_CRDNM() throws PcmlException {
		return (String)pcml.getValue("FCALSTF.PO_CRDNM");
	}

	public void setPO_CRDNM(String _PO_CRDNM) throws PcmlException {
		pcml.setValue("FCALSTF.PO_CRDNM",_PO_CRDNM);
	}

	public String getPO_INFO() throws PcmlException {
		return (String)pcml.getValue("FCALSTF.PO_INFO");
	}

	public void setPO_INFO(String _PO_INFO) throws PcmlException {
		pcml.setValue("FCALSTF.PO_INFO",_PO_INFO);
	}

	public String getPO_STATUS() throws PcmlException {
		return (String)pcml.getValue("FCALSTF.PO_STATUS");
	}

	public void setPO_STATUS(String _PO_STATUS) throws PcmlException {
		pcml.setValue("FCALSTF.PO_STATUS",_PO_STATUS);
	}

	/**
	 * Resets numbers to zero and strings to empty; an element left out of this list is not reset.
	 */
	protected void initialize() throws PcmlException {
		setPF_RTC("");
		setPI_BEDR(new BigDecimal(0));
		setPI_CRED(new BigDecimal(0));
		setPI_FACTNR(new BigDecimal(0));
		setPI_STK("");
		setPI_VEST(new BigDecimal(0));
		setPO_CRDNM("");
		setPO_INFO("");
		setPO_STATUS("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
