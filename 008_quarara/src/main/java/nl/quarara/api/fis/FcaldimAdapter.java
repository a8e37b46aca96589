/*
 * Gives typed, named access to the parameter elements of the FCALDIM call held in the inherited
 * pcml object, and resets them. Every accessor passes a literal path of the form
 * FCALDIM.<structure>.<field> straight to pcml.getValue or pcml.setValue. The structure is
 * PF_PARM, PI_PARM or PO_PARM, and read values are cast to String or BigDecimal. initialize writes
 * zero into every BigDecimal element and an empty string into every String element that has a
 * setter. The two PO_PARM elements have no setters and are read one entry at a time by index.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FCALDIM: its parameters by name in the program call document.
 */
public class FcaldimAdapter extends PcmlAdapter {

	/**
	 * Dotted name of the PCML definition for this program; its last segment is the program name in
	 * lower case.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fcaldim";
	/**
	 * Every element path below repeats this name literally instead of reading this constant, so
	 * renaming the program means editing each path string as well.
	 */
	final static String PGMNAME = "FCALDIM";

	/**
	 * Only forwards the AS400 connection; any PcmlException from the superclass constructor
	 * propagates to the caller.
	 */
	public FcaldimAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads the same element as getPF_PARMPF_RTC, so the two getters always return the same value;
	 * the cast throws ClassCastException if the element does not hold a String.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FCALDIM.PF_PARM.PF_RTC");
	}

	/**
	 * Each getter casts the Object from pcml.getValue to the declared type; a value of another
	 * type fails with ClassCastException rather than being converted.
	 */
	public BigDecimal getPF_PARMPF_AANTREC() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDIM.PF_PARM.PF_AANTREC");
	}

	/**
	 * Setters pass the argument through without checks, so range, scale and null handling are left
	 * to pcml.setValue.
	 */
	public void setPF_PARMPF_AANTREC(BigDecimal _PF_PARMPF_AANTREC) throws PcmlException {
		pcml.setValue("FCALDIM.PF_PARM.PF_AANTREC",_PF_PARMPF_AANTREC);
	}

	public String getPF_PARMPF_RTC() throws PcmlException {
		return (String)pcml.getValue("FCALDIM.PF_PARM.PF_RTC");
	}

	public void setPF_PARMPF_RTC(String _PF_PARMPF_RTC) throws PcmlException {
		pcml.setValue("FCALDIM.PF_PARM.PF_RTC",_PF_PARMPF_RTC);
	}

	public BigDecimal getPI_PARMPI_BEDRIJF() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDIM.PI_PARM.PI_BEDRIJF");
	}

	public void setPI_PARMPI_BEDRIJF(BigDecimal _PI_PARMPI_BEDRIJF) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_BEDRIJF",_PI_PARMPI_BEDRIJF);
	}

	public BigDecimal getPI_PARMPI_BOEKJR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDIM.PI_PARM.PI_BOEKJR");
	}

	public void setPI_PARMPI_BOEKJR(BigDecimal _PI_PARMPI_BOEKJR) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_BOEKJR",_PI_PARMPI_BOEKJR);
	}

	public BigDecimal getPI_PARMPI_COUNT() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDIM.PI_PARM.PI_COUNT");
	}

	public void setPI_PARMPI_COUNT(BigDecimal _PI_PARMPI_COUNT) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_COUNT",_PI_PARMPI_COUNT);
	}

	public String getPI_PARMPI_GEGSRT() throws PcmlException {
		return (String)pcml.getValue("FCALDIM.PI_PARM.PI_GEGSRT");
	}

	public void setPI_PARMPI_GEGSRT(String _PI_PARMPI_GEGSRT) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_GEGSRT",_PI_PARMPI_GEGSRT);
	}

	public BigDecimal getPI_PARMPI_STAMNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDIM.PI_PARM.PI_STAMNR");
	}

	public void setPI_PARMPI_STAMNR(BigDecimal _PI_PARMPI_STAMNR) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_STAMNR",_PI_PARMPI_STAMNR);
	}

	public String getPI_PARMPI_STK() throws PcmlException {
		return (String)pcml.getValue("FCALDIM.PI_PARM.PI_STK");
	}

	public void setPI_PARMPI_STK(String _PI_PARMPI_STK) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_STK",_PI_PARMPI_STK);
	}

	public String getPI_PARMPI_SUBREK() throws PcmlException {
		return (String)pcml.getValue("FCALDIM.PI_PARM.PI_SUBREK");
	}

	public void setPI_PARMPI_SUBREK(String _PI_PARMPI_SUBREK) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_SUBREK",_PI_PARMPI_SUBREK);
	}

	public String getPI_PARMPI_TESTAUT() throws PcmlException {
		return (String)pcml.getValue("FCALDIM.PI_PARM.PI_TESTAUT");
	}

	public void setPI_PARMPI_TESTAUT(String _PI_PARMPI_TESTAUT) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_TESTAUT",_PI_PARMPI_TESTAUT);
	}

	public BigDecimal getPI_PARMPI_VESTIG() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCALDIM.PI_PARM.PI_VESTIG");
	}

	public void setPI_PARMPI_VESTIG(BigDecimal _PI_PARMPI_VESTIG) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_VESTIG",_PI_PARMPI_VESTIG);
	}

	public String getPI_PARMPI_ZOEK() throws PcmlException {
		return (String)pcml.getValue("FCALDIM.PI_PARM.PI_ZOEK");
	}

	public void setPI_PARMPI_ZOEK(String _PI_PARMPI_ZOEK) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_ZOEK",_PI_PARMPI_ZOEK);
	}

	public String getPI_PARMPI_ZOEKACTIE() throws PcmlException {
		return (String)pcml.getValue("FCALDIM.PI_PARM.PI_ZOEKACTIE");
	}

	public void setPI_PARMPI_ZOEKACTIE(String _PI_PARMPI_ZOEKACTIE) throws PcmlException {
		pcml.setValue("FCALDIM.PI_PARM.PI_ZOEKACTIE",_PI_PARMPI_ZOEKACTIE);
	}

	/**
	 * Wraps the single index in a one-element int array, so PO_PARM is addressed as a
	 * one-dimensional array; for example, index 3 becomes new int[] {3}.
	 */
	public String getPO_PARMPO_NR(int index) throws PcmlException {
		return (String)pcml.getValue("FCALDIM.PO_PARM.PO_NR", new int[] {index});
	}

	/**
	 * Given the same index as getPO_PARMPO_NR, reads the OMS field of the same PO_PARM entry, so
	 * the two calls together yield one entry's pair of values.
	 */
	public String getPO_PARMPO_OMS(int index) throws PcmlException {
		return (String)pcml.getValue("FCALDIM.PO_PARM.PO_OMS", new int[] {index});
	}

	/**
	 * Resets each element that has a setter, including the PF_PARM return code, so values from an
	 * earlier use of this object do not carry over; PO_PARM entries are not touched.
	 */
	protected void initialize() throws PcmlException {
		setPF_PARMPF_AANTREC(new BigDecimal(0));
		setPF_PARMPF_RTC("");
		setPI_PARMPI_BEDRIJF(new BigDecimal(0));
		setPI_PARMPI_BOEKJR(new BigDecimal(0));
		setPI_PARMPI_COUNT(new BigDecimal(0));
		setPI_PARMPI_GEGSRT("");
		setPI_PARMPI_STAMNR(new BigDecimal(0));
		setPI_PARMPI_STK("");
		setPI_PARMPI_SUBREK("");
		setPI_PARMPI_TESTAUT("");
		setPI_PARMPI_VESTIG(new BigDecimal(0));
		setPI_PARMPI_ZOEK("");
		setPI_PARMPI_ZOEKACTIE("");
	}

	/**
	 * Supplies the PCML definition name declared above.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Supplies the program name; the element paths do not use it and instead repeat it literally.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}

}
