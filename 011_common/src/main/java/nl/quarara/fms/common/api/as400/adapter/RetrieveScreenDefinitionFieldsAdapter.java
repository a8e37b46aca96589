/*
 * Wraps one host program call that takes a screen code, an administration and a flag in P1PARM,
 * and returns seven field columns in P2PARM. Scalar fields have getters and setters, and the
 * columns have index-based getters only. All paths into the inherited pcml document begin with
 * PGMNAME. initialize puts an empty string or zero into the return code and every P1PARM field.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveScreenDefinitionFields;

/**
 * Calls the API RetrieveScreenDefinitionFields. The tree names no FMS program for this API, so the
 * program is called by the name of the API.
 */
public class RetrieveScreenDefinitionFieldsAdapter extends PcmlAdapter implements RetrieveScreenDefinitionFields {

	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.retrievescreendefinitionfields";
	/**
	 * Prefix of every parameter path in this class; it must equal the program element's name in
	 * the PCML document.
	 */
	static final String PGMNAME = "RetrieveScreenDefinitionFields";

	public RetrieveScreenDefinitionFieldsAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	@Override
	public String getReturnCode() throws PcmlException {
		// ReturnCode is a top-level element of the program, so its path skips P1PARM.
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
	}

	public String getAdministratie() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
	}

	public void setAdministratie(String _Administratie) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
	}

	public String getVSDSchermCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VSDSchermCode");
	}

	public void setVSDSchermCode(String _VSDSchermCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VSDSchermCode", _VSDSchermCode);
	}

	/**
	 * The flag travels as a String, so whatever value the program expects is passed and returned
	 * as text.
	 */
	public String getVSDApproveschermJN() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.VSDApproveschermJN");
	}

	public void setVSDApproveschermJN(String _VSDApproveschermJN) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.VSDApproveschermJN", _VSDApproveschermJN);
	}

	/**
	 * Numeric P1PARM field, read and written as BigDecimal; a different value type in the document
	 * throws ClassCastException on the cast.
	 */
	public BigDecimal getAantalGevondenRecords() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.AantalGevondenRecords");
	}

	public void setAantalGevondenRecords(BigDecimal _AantalGevondenRecords) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.AantalGevondenRecords", _AantalGevondenRecords);
	}

	/**
	 * First of seven row getters; each wraps its index in a one-element indices array, so
	 * getVSIRubriek(4) reads entry 4 of P2PARM.VSIRubriek. Nothing here checks the index against a
	 * count.
	 */
	public String getVSIRubriek(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.VSIRubriek", indices);
	}

	public String getVSIOmschrijving(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.VSIOmschrijving", indices);
	}

	public String getRubriekOmschrijving(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.RubriekOmschrijving", indices);
	}

	/**
	 * The field length is the only numeric column, returned as BigDecimal; for a whole length,
	 * getVSRRubrieklengte(i).intValue() gives an int.
	 */
	public BigDecimal getVSRRubrieklengte(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (BigDecimal) pcml.getValue(PGMNAME + ".P2PARM.VSRRubrieklengte", indices);
	}

	public String getVSRTypeRubriek(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.VSRTypeRubriek", indices);
	}

	public String getInputField(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.InputField", indices);
	}

	public String getReferencefield(int index) throws PcmlException {
		int indices[] = new int[1];
		indices[0] = index;
		return (String) pcml.getValue(PGMNAME + ".P2PARM.Referencefield", indices);
	}

	/**
	 * Every P1PARM parameter starts as an empty string or zero; the rows in P2PARM are left
	 * to the program.
	 */
	@Override
	protected void initialize() throws PcmlException {
		// Clearing ReturnCode means getReturnCode reads "" until the program writes a result.
		setReturnCode("");
		setAdministratie("");
		setVSDSchermCode("");
		setVSDApproveschermJN("");
		// AantalGevondenRecords takes new BigDecimal(0) because its setter accepts BigDecimal; the
		// other three inputs start as empty strings.
		setAantalGevondenRecords(new BigDecimal(0));
	}

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}
}
