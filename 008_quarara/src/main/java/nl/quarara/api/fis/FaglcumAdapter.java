/*
 * Wraps the parameters of the FAGLCUM call as nineteen flat elements directly under the program
 * name, none inside a structure. Each is read by a getter that casts the document's Object to
 * String or BigDecimal and written by a setter under the same path. The PI and PO prefixes are
 * only part of the names; the code treats both alike, with a getter and a setter for every
 * element. initialize writes a zero or empty default into all nineteen, replacing whatever an
 * earlier use of the adapter left. The return code is PORTNC, reachable through both getReturnCode
 * and getPORTNC.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FAGLCUM: its parameters by name in the program call document.
 */
public class FaglcumAdapter extends PcmlAdapter {

	/**
	 * Document name for getPcmlName, following the package path with a pcml segment. The element
	 * paths below repeat FAGLCUM as a literal prefix rather than building it from PGMNAME, so
	 * changing the program name means editing every path string as well.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.faglcum";
	final static String PGMNAME = "FAGLCUM";

	/**
	 * Hands the connection straight to PcmlAdapter; no parameter gets a value in this constructor.
	 */
	public FaglcumAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Same element as getPORTNC, so the two always agree; after initialize it holds the empty
	 * string written by setPORTNC.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FAGLCUM.PORTNC");
	}

	public String getPIATL() throws PcmlException {
		return (String)pcml.getValue("FAGLCUM.PIATL");
	}

	public void setPIATL(String _PIATL) throws PcmlException {
		pcml.setValue("FAGLCUM.PIATL",_PIATL);
	}

	public String getPIAUT() throws PcmlException {
		return (String)pcml.getValue("FAGLCUM.PIAUT");
	}

	public void setPIAUT(String _PIAUT) throws PcmlException {
		pcml.setValue("FAGLCUM.PIAUT",_PIAUT);
	}

	public String getPIBDG() throws PcmlException {
		return (String)pcml.getValue("FAGLCUM.PIBDG");
	}

	public void setPIBDG(String _PIBDG) throws PcmlException {
		pcml.setValue("FAGLCUM.PIBDG",_PIBDG);
	}

	/**
	 * The cast assumes the document yields a BigDecimal for PIBDR; if it yields another type the
	 * getter throws ClassCastException instead of returning.
	 */
	public BigDecimal getPIBDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PIBDR");
	}

	public void setPIBDR(BigDecimal _PIBDR) throws PcmlException {
		pcml.setValue("FAGLCUM.PIBDR",_PIBDR);
	}

	public BigDecimal getPIBJR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PIBJR");
	}

	public void setPIBJR(BigDecimal _PIBJR) throws PcmlException {
		pcml.setValue("FAGLCUM.PIBJR",_PIBJR);
	}

	public BigDecimal getPICBN() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PICBN");
	}

	public void setPICBN(BigDecimal _PICBN) throws PcmlException {
		pcml.setValue("FAGLCUM.PICBN",_PICBN);
	}

	public BigDecimal getPIKDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PIKDR");
	}

	public void setPIKDR(BigDecimal _PIKDR) throws PcmlException {
		pcml.setValue("FAGLCUM.PIKDR",_PIKDR);
	}

	public BigDecimal getPIKPL() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PIKPL");
	}

	public void setPIKPL(BigDecimal _PIKPL) throws PcmlException {
		pcml.setValue("FAGLCUM.PIKPL",_PIKPL);
	}

	public String getPIKWBV() throws PcmlException {
		return (String)pcml.getValue("FAGLCUM.PIKWBV");
	}

	public void setPIKWBV(String _PIKWBV) throws PcmlException {
		pcml.setValue("FAGLCUM.PIKWBV",_PIKWBV);
	}

	public BigDecimal getPIREK() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PIREK");
	}

	public void setPIREK(BigDecimal _PIREK) throws PcmlException {
		pcml.setValue("FAGLCUM.PIREK",_PIREK);
	}

	/**
	 * PISN1, PISN2 and PISN3 are three separate scalar elements, not one indexed array, so each
	 * has its own getter and setter and no index is passed.
	 */
	public BigDecimal getPISN1() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PISN1");
	}

	public void setPISN1(BigDecimal _PISN1) throws PcmlException {
		pcml.setValue("FAGLCUM.PISN1",_PISN1);
	}

	public BigDecimal getPISN2() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PISN2");
	}

	public void setPISN2(BigDecimal _PISN2) throws PcmlException {
		pcml.setValue("FAGLCUM.PISN2",_PISN2);
	}

	public BigDecimal getPISN3() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PISN3");
	}

	public void setPISN3(BigDecimal _PISN3) throws PcmlException {
		pcml.setValue("FAGLCUM.PISN3",_PISN3);
	}

	public String getPISTK() throws PcmlException {
		return (String)pcml.getValue("FAGLCUM.PISTK");
	}

	public void setPISTK(String _PISTK) throws PcmlException {
		pcml.setValue("FAGLCUM.PISTK",_PISTK);
	}

	public BigDecimal getPITM() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PITM");
	}

	public void setPITM(BigDecimal _PITM) throws PcmlException {
		pcml.setValue("FAGLCUM.PITM",_PITM);
	}

	public String getPIVRG() throws PcmlException {
		return (String)pcml.getValue("FAGLCUM.PIVRG");
	}

	public void setPIVRG(String _PIVRG) throws PcmlException {
		pcml.setValue("FAGLCUM.PIVRG",_PIVRG);
	}

	public BigDecimal getPIVST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.PIVST");
	}

	public void setPIVST(BigDecimal _PIVST) throws PcmlException {
		pcml.setValue("FAGLCUM.PIVST",_PIVST);
	}

	/**
	 * POBDGS is numeric while the similarly named PIBDG above is a String; they are distinct
	 * elements with different types and casts.
	 */
	public BigDecimal getPOBDGS() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGLCUM.POBDGS");
	}

	public void setPOBDGS(BigDecimal _POBDGS) throws PcmlException {
		pcml.setValue("FAGLCUM.POBDGS",_POBDGS);
	}

	public String getPORTNC() throws PcmlException {
		return (String)pcml.getValue("FAGLCUM.PORTNC");
	}

	public void setPORTNC(String _PORTNC) throws PcmlException {
		pcml.setValue("FAGLCUM.PORTNC",_PORTNC);
	}

	/**
	 * Setters run in alphabetical order of element name; since each writes a separate element, the
	 * order has no effect on the result. Numbers get new BigDecimal(0), which is zero with scale
	 * 0, and text gets the empty string.
	 */
	protected void initialize() throws PcmlException {
		setPIATL("");
		setPIAUT("");
		setPIBDG("");
		setPIBDR(new BigDecimal(0));
		setPIBJR(new BigDecimal(0));
		setPICBN(new BigDecimal(0));
		setPIKDR(new BigDecimal(0));
		setPIKPL(new BigDecimal(0));
		setPIKWBV("");
		setPIREK(new BigDecimal(0));
		setPISN1(new BigDecimal(0));
		setPISN2(new BigDecimal(0));
		setPISN3(new BigDecimal(0));
		setPISTK("");
		setPITM(new BigDecimal(0));
		setPIVRG("");
		setPIVST(new BigDecimal(0));
		setPOBDGS(new BigDecimal(0));
		setPORTNC("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
