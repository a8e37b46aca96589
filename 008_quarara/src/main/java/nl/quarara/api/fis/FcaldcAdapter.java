/*
 * Maps the FCALDC call's parameters to typed accessors under flat paths such as FCALDC.PI_BEDRIJF.
 * The scalar PF and PI elements each have a casting getter and a setter, and initialize resets all
 * eleven to zero or the empty string. PO_NAM and PO_NR differ: they are arrays read one entry at a
 * time through an index, they have no setters, and initialize leaves them untouched. getReturnCode
 * and getPF_RTC read the same element.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FCALDC: its parameters by name in the program call document.
 */
public class FcaldcAdapter extends PcmlAdapter {

	/**
	 * Document name for getPcmlName: package path, a pcml segment, and the program name in lower
	 * case.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fcaldc";
	final static String PGMNAME = "FCALDC";

	public FcaldcAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FCALDC.PF_RTC");
	}

	public BigDecimal getPF_AANTREC() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDC.PF_AANTREC");
	}

	public void setPF_AANTREC(BigDecimal _PF_AANTREC) throws PcmlException {
		pcml.setValue("FCALDC.PF_AANTREC",_PF_AANTREC);
	}

	public String getPF_RTC() throws PcmlException {
		return (String)pcml.getValue("FCALDC.PF_RTC");
	}

	public void setPF_RTC(String _PF_RTC) throws PcmlException {
		pcml.setValue("FCALDC.PF_RTC",_PF_RTC);
	}

	public BigDecimal getPI_BEDRIJF() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDC.PI_BEDRIJF");
	}

	public void setPI_BEDRIJF(BigDecimal _PI_BEDRIJF) throws PcmlException {
		pcml.setValue("FCALDC.PI_BEDRIJF",_PI_BEDRIJF);
	}

	public BigDecimal getPI_COUNT() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDC.PI_COUNT");
	}

	public void setPI_COUNT(BigDecimal _PI_COUNT) throws PcmlException {
		pcml.setValue("FCALDC.PI_COUNT",_PI_COUNT);
	}

	public String getPI_GEGSRT() throws PcmlException {
		return (String)pcml.getValue("FCALDC.PI_GEGSRT");
	}

	public void setPI_GEGSRT(String _PI_GEGSRT) throws PcmlException {
		pcml.setValue("FCALDC.PI_GEGSRT",_PI_GEGSRT);
	}

	public BigDecimal getPI_STAMNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDC.PI_STAMNR");
	}

	public void setPI_STAMNR(BigDecimal _PI_STAMNR) throws PcmlException {
		pcml.setValue("FCALDC.PI_STAMNR",_PI_STAMNR);
	}

	public String getPI_STK() throws PcmlException {
		return (String)pcml.getValue("FCALDC.PI_STK");
	}

	public void setPI_STK(String _PI_STK) throws PcmlException {
		pcml.setValue("FCALDC.PI_STK",_PI_STK);
	}

	public String getPI_TESTAUT() throws PcmlException {
		return (String)pcml.getValue("FCALDC.PI_TESTAUT");
	}

	public void setPI_TESTAUT(String _PI_TESTAUT) throws PcmlException {
		pcml.setValue("FCALDC.PI_TESTAUT",_PI_TESTAUT);
	}

	public BigDecimal getPI_VESTIG() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDC.PI_VESTIG");
	}

	public void setPI_VESTIG(BigDecimal _PI_VESTIG) throws PcmlException {
		pcml.setValue("FCALDC.PI_VESTIG",_PI_VESTIG);
	}

	public String getPI_ZOEK() throws PcmlException {
		return (String)pcml.getValue("FCALDC.PI_ZOEK");
	}

	public void setPI_ZOEK(String _PI_ZOEK) throws PcmlException {
		pcml.setValue("FCALDC.PI_ZOEK",_PI_ZOEK);
	}

	public String getPI_ZOEKACTIE() throws PcmlException {
		return (String)pcml.getValue("FCALDC.PI_ZOEKACTIE");
	}

	public void setPI_ZOEKACTIE(String _PI_ZOEKACTIE) throws PcmlException {
		pcml.setValue("FCALDC.PI_ZOEKACTIE",_PI_ZOEKACTIE);
	}

	/**
	 * Passes the index as a one-element int array, which selects one entry of the PO_NAM array;
	 * document indices start at zero, so index 2 reads the third entry. The index must lie within
	 * the array size the document declares.
	 */
	public String getPO_NAM(int index) throws PcmlException {
		return (String)pcml.getValue("FCALDC.PO_NAM", new int[] {index});
	}

	/**
	 * Same single-level index scheme as getPO_NAM, applied to the PO_NR array; there is no bulk
	 * getter, so callers loop over the indices themselves.
	 */
	public String getPO_NR(int index) throws PcmlException {
		return (String)pcml.getValue("FCALDC.PO_NR", new int[] {index});
	}

	/**
	 * Only the eleven scalar elements are reset; the PO arrays keep whatever the document already
	 * holds.
	 */
	protected void initialize() throws PcmlException {
		setPF_AANTREC(new BigDecimal(0));
		setPF_RTC("");
		setPI_BEDRIJF(new BigDecimal(0));
		setPI_COUNT(new BigDecimal(0));
		setPI_GEGSRT("");
		setPI_STAMNR(new BigDecimal(0));
		setPI_STK("");
		setPI_TESTAUT("");
		setPI_VESTIG(new BigDecimal(0));
		setPI_ZOEK("");
		setPI_ZOEKACTIE("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
