/*
 * Wraps the FAUQXFR program's three String parameters over the inherited pcml document. ReturnCode
 * and SoortVerwijdering are top-level elements, while FktConceptNummer sits inside the P1PARM
 * structure. initialize clears all three.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Fauqxfr;

public class FauqxfrAdapter extends PcmlAdapter implements Fauqxfr {

	final static String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fauqxfr";
	final static String PGMNAME = "FAUQXFR";

	public FauqxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue("FAUQXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("FAUQXFR.ReturnCode", _ReturnCode);
	}

	/**
	 * The path has an extra level, "FAUQXFR.P1PARM.FktConceptNummer", because the field belongs to
	 * the P1PARM structure; the getter and setter must use the same nested path.
	 */
	public String getFktConceptNummer() throws PcmlException {
		return (String) pcml.getValue("FAUQXFR.P1PARM.FktConceptNummer");
	}

	public void setFktConceptNummer(String _FktConceptNummer) throws PcmlException {
		pcml.setValue("FAUQXFR.P1PARM.FktConceptNummer", _FktConceptNummer);
	}

	public String getSoortVerwijdering() throws PcmlException {
		return (String) pcml.getValue("FAUQXFR.SoortVerwijdering");
	}

	public void setSoortVerwijdering(String _SoortVerwijdering)
	throws PcmlException {
		pcml.setValue("FAUQXFR.SoortVerwijdering", _SoortVerwijdering);
	}

	/**
	 * Clears all three values, including the nested FktConceptNummer, by going through the setters
	 * so each one uses its correct path.
	 */
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setFktConceptNummer("");
		setSoortVerwijdering("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
