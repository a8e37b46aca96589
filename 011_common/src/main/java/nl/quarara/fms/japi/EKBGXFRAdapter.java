/*
 * Gives typed access to the eight parameters of the EKBGXFR program call: one numeric parameter
 * (Batchnummer) and seven text parameters. Getters cast the value fetched by key from the base
 * class, setters store a value under the same key, and initialize seeds every parameter through
 * its setter. The two overrides at the end give the base class the document and program names.
 */
package nl.quarara.fms.japi;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;

/**
 * Adapter for the FMS program EKBGXFR: its parameters by name in the program call document.
 * Failures of the document are reported as unchecked exceptions.
 */
public class EKBGXFRAdapter extends JapiAdapter {

	/**
	 * The keys in the accessors spell out the program name as a literal prefix, so changing
	 * PGMNAME alone does not change them.
	 */
	final static String PCMLNAME = "nl.quarara.fms.japi.pcml.ekbgxfr";
	final static String PGMNAME = "EKBGXFR";

	public EKBGXFRAdapter(AS400 asCon) {
		super(asCon);
	}

	public String getBatchOmschrijving() {
		return (String)getValue("EKBGXFR.BatchOmschrijving");
	}

	public void setBatchOmschrijving(String _BatchOmschrijving) {
		setValue("EKBGXFR.BatchOmschrijving",_BatchOmschrijving);
	}

	public BigDecimal getBatchnummer() {
		return (BigDecimal)getValue("EKBGXFR.Batchnummer");
	}

	public void setBatchnummer(BigDecimal _Batchnummer) {
		setValue("EKBGXFR.Batchnummer",_Batchnummer);
	}

	public String getBatchsoort() {
		return (String)getValue("EKBGXFR.Batchsoort");
	}

	public void setBatchsoort(String _Batchsoort) {
		setValue("EKBGXFR.Batchsoort",_Batchsoort);
	}

	public String getHerkomstKode() {
		return (String)getValue("EKBGXFR.HerkomstKode");
	}

	public void setHerkomstKode(String _HerkomstKode) {
		setValue("EKBGXFR.HerkomstKode",_HerkomstKode);
	}

	public String getModule() {
		return (String)getValue("EKBGXFR.Module");
	}

	public void setModule(String _Module) {
		setValue("EKBGXFR.Module",_Module);
	}

	public String getSoortGegevenBatch() {
		return (String)getValue("EKBGXFR.SoortGegevenBatch");
	}

	public void setSoortGegevenBatch(String _SoortGegevenBatch) {
		setValue("EKBGXFR.SoortGegevenBatch",_SoortGegevenBatch);
	}

	public String getWijzigbaar() {
		return (String)getValue("EKBGXFR.Wijzigbaar");
	}

	public void setWijzigbaar(String _Wijzigbaar) {
		setValue("EKBGXFR.Wijzigbaar",_Wijzigbaar);
	}

	public String getWisbaar() {
		return (String)getValue("EKBGXFR.Wisbaar");
	}

	public void setWisbaar(String _Wisbaar) {
		setValue("EKBGXFR.Wisbaar",_Wisbaar);
	}

	/**
	 * Only Batchnummer gets a numeric default of 0; the other seven get an empty string, which
	 * matches the String casts in their getters.
	 */
	protected void initialize() {
		setBatchOmschrijving("");
		setBatchnummer(new BigDecimal(0));
		setBatchsoort("");
		setHerkomstKode("");
		setModule("");
		setSoortGegevenBatch("");
		setWijzigbaar("");
		setWisbaar("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
