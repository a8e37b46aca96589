/*
 * Gives typed access to the FCALRTS parameters held in the inherited pcml object, using flat
 * two-part paths FCALRTS.<element> with no structure level. Each getter casts the value from
 * pcml.getValue to String or BigDecimal, and each setter writes its argument unchanged with
 * pcml.setValue. Every PO_ element here has a setter and is reset by initialize along with the PI_
 * elements and PF_RTC, so all seventeen elements start at zero or empty. getReturnCode is an alias
 * for the PF_RTC element.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FCALRTS: its parameters by name in the program call document.
 */
public class FcalrtsAdapter extends PcmlAdapter {

	/**
	 * PCML definition name; the program name appears here in lower case, while the element paths
	 * use the upper-case PGMNAME.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fcalrts";
	/**
	 * Every path literal in this class starts with this name, so the two must be kept in step.
	 */
	final static String PGMNAME = "FCALRTS";

	public FcalrtsAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads the same element as getPF_RTC, so callers checking the outcome of a call can use
	 * either.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PF_RTC");
	}

	public String getPF_RTC() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PF_RTC");
	}

	public void setPF_RTC(String _PF_RTC) throws PcmlException {
		pcml.setValue("FCALRTS.PF_RTC",_PF_RTC);
	}

	/**
	 * BigDecimal getters assume the element is numeric; a String stored there would raise
	 * ClassCastException.
	 */
	public BigDecimal getPI_BEDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALRTS.PI_BEDR");
	}

	public void setPI_BEDR(BigDecimal _PI_BEDR) throws PcmlException {
		pcml.setValue("FCALRTS.PI_BEDR",_PI_BEDR);
	}

	public BigDecimal getPI_CRED() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALRTS.PI_CRED");
	}

	public void setPI_CRED(BigDecimal _PI_CRED) throws PcmlException {
		pcml.setValue("FCALRTS.PI_CRED",_PI_CRED);
	}

	public BigDecimal getPI_FACTNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALRTS.PI_FACTNR");
	}

	public void setPI_FACTNR(BigDecimal _PI_FACTNR) throws PcmlException {
		pcml.setValue("FCALRTS.PI_FACTNR",_PI_FACTNR);
	}

	public String getPI_STK() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PI_STK");
	}

	public void setPI_STK(String _PI_STK) throws PcmlException {
		pcml.setValue("FCALRTS.PI_STK",_PI_STK);
	}

	public BigDecimal getPI_VEST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALRTS.PI_VEST");
	}

	public void setPI_VEST(BigDecimal _PI_VEST) throws PcmlException {
		pcml.setValue("FCALRTS.PI_VEST",_PI_VEST);
	}

	/**
	 * PO_ elements have setters here, and initialize uses them to clear the elements.
	 */
	public BigDecimal getPO_ACGP() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALRTS.PO_ACGP");
	}

	public void setPO_ACGP(BigDecimal _PO_ACGP) throws PcmlException {
		pcml.setValue("FCALRTS.PO_ACGP",_PO_ACGP);
	}

	public String getPO_DTAG() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PO_DTAG");
	}

	public void setPO_DTAG(String _PO_DTAG) throws PcmlException {
		pcml.setValue("FCALRTS.PO_DTAG",_PO_DTAG);
	}

	public String getPO_DTAK() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PO_DTAK");
	}

	public void setPO_DTAK(String _PO_DTAK) throws PcmlException {
		pcml.setValue("FCALRTS.PO_DTAK",_PO_DTAK);
	}

	public String getPO_FNKG() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PO_FNKG");
	}

	public void setPO_FNKG(String _PO_FNKG) throws PcmlException {
		pcml.setValue("FCALRTS.PO_FNKG",_PO_FNKG);
	}

	public String getPO_FNKN() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PO_FNKN");
	}

	public void setPO_FNKN(String _PO_FNKN) throws PcmlException {
		pcml.setValue("FCALRTS.PO_FNKN",_PO_FNKN);
	}

	public String getPO_FNKT() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PO_FNKT");
	}

	public void setPO_FNKT(String _PO_FNKT) throws PcmlException {
		pcml.setValue("FCALRTS.PO_FNKT",_PO_FNKT);
	}

	public String getPO_FNKV() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PO_FNKV");
	}

	public void setPO_FNKV(String _PO_FNKV) throws PcmlException {
		pcml.setValue("FCALRTS.PO_FNKV",_PO_FNKV);
	}

	public String getPO_FNKVN() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PO_FNKVN");
	}

	public void setPO_FNKVN(String _PO_FNKVN) throws PcmlException {
		pcml.setValue("FCALRTS.PO_FNKVN",_PO_FNKVN);
	}

	public String getPO_LOCC() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PO_LOCC");
	}

	public void setPO_LOCC(String _PO_LOCC) throws PcmlException {
		pcml.setValue("FCALRTS.PO_LOCC",_PO_LOCC);
	}

	public String getPO_LOCO() throws PcmlException {
		return (String)pcml.getValue("FCALRTS.PO_LOCO");
	}

	public void setPO_LOCO(String _PO_LOCO) throws PcmlException {
		pcml.setValue("FCALRTS.PO_LOCO",_PO_LOCO);
	}

	public BigDecimal getPO_VLGRT() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALRTS.PO_VLGRT");
	}

	public void setPO_VLGRT(BigDecimal _PO_VLGRT) throws PcmlException {
		pcml.setValue("FCALRTS.PO_VLGRT",_PO_VLGRT);
	}

	/**
	 * Clears all seventeen elements in declaration order, BigDecimal ones to new BigDecimal(0) and
	 * String ones to "". An element added to the class needs a matching line here, or this method
	 * leaves it unchanged.
	 */
	protected void initialize() throws PcmlException {
		setPF_RTC("");
		setPI_BEDR(new BigDecimal(0));
		setPI_CRED(new BigDecimal(0));
		setPI_FACTNR(new BigDecimal(0));
		setPI_STK("");
		setPI_VEST(new BigDecimal(0));
		setPO_ACGP(new BigDecimal(0));
		setPO_DTAG("");
		setPO_DTAK("");
		setPO_FNKG("");
		setPO_FNKN("");
		setPO_FNKT("");
		setPO_FNKV("");
		setPO_FNKVN("");
		setPO_LOCC("");
		setPO_LOCO("");
		setPO_VLGRT(new BigDecimal(0));
	}

	/**
	 * Supplies the PCML definition name.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Supplies the program name.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}

}
