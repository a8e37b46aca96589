/*
 * Maps the twenty-four parameters of the FAKC695INT program onto String getter/setter pairs over
 * the pcml document inherited from PcmlAdapter. Each accessor reads or writes one element
 * addressed as "FAKC695INT.<name>", so the Java names and the PCML definition must stay in step.
 * initialize puts an empty string into every parameter, and getPcmlName and getPgmName report the
 * document and program names. Unlike the other adapters in this package, the return code is a
 * constant rather than a value read from the document.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Fakc695int;

public class Fakc695intAdapter extends PcmlAdapter implements
		Fakc695int {

	/**
	 * Dotted name of the PCML document that defines the FAKC695INT element paths used below;
	 * getPcmlName returns it.
	 */
	final static String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fakc695int";
	/**
	 * Returned by getPgmName and equal to the prefix of every element path in this class, so
	 * changing one means changing the paths as well.
	 */
	final static String PGMNAME = "FAKC695INT";

	/**
	 * Hands the AS400 connection straight to PcmlAdapter; a PcmlException from the base
	 * constructor propagates to the caller.
	 */
	public Fakc695intAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * The document value is cast to String, so the PCML must declare STKODE as character data or
	 * the cast throws ClassCastException; every getter below relies on the same rule.
	 */
	public String getSTKODE() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.STKODE");
	}

	/**
	 * Writes under the same path the getter reads; the remaining pairs repeat this pattern with
	 * their own element names.
	 */
	public void setSTKODE(String _STKODE) throws PcmlException {
		pcml.setValue("FAKC695INT.STKODE", _STKODE);
	}

	public String getRELVN() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.RELVN");
	}

	public void setRELVN(String _RELVN) throws PcmlException {
		pcml.setValue("FAKC695INT.RELVN", _RELVN);
	}

	public String getRELTM() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.RELTM");
	}

	public void setRELTM(String _RELTM) throws PcmlException {
		pcml.setValue("FAKC695INT.RELTM", _RELTM);
	}

	public String getCONVN() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.CONVN");
	}

	public void setCONVN(String _CONVN) throws PcmlException {
		pcml.setValue("FAKC695INT.CONVN", _CONVN);
	}

	public String getCONTM() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.CONTM");
	}

	public void setCONTM(String _CONTM) throws PcmlException {
		pcml.setValue("FAKC695INT.CONTM", _CONTM);
	}

	public String getFKTDF() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.FKTDF");
	}

	public void setFKTDF(String _FKTDF) throws PcmlException {
		pcml.setValue("FAKC695INT.FKTDF", _FKTDF);
	}

	public String getBKJR() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.BKJR");
	}

	public void setBKJR(String _BKJR) throws PcmlException {
		pcml.setValue("FAKC695INT.BKJR", _BKJR);
	}

	public String getPER() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.PER");
	}

	public void setPER(String _PER) throws PcmlException {
		pcml.setValue("FAKC695INT.PER", _PER);
	}

	public String getHERK() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.HERK");
	}

	public void setHERK(String _HERK) throws PcmlException {
		pcml.setValue("FAKC695INT.HERK", _HERK);
	}

	public String getGBR() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.GBR");
	}

	public void setGBR(String _GBR) throws PcmlException {
		pcml.setValue("FAKC695INT.GBR", _GBR);
	}

	public String getFKTZ() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.FKTZ");
	}

	public void setFKTZ(String _FKTZ) throws PcmlException {
		pcml.setValue("FAKC695INT.FKTZ", _FKTZ);
	}

	public String getCONRN() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.CONRN");
	}

	public void setCONRN(String _CONRN) throws PcmlException {
		pcml.setValue("FAKC695INT.CONRN", _CONRN);
	}

	public String getFMSVG() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.FMSVG");
	}

	public void setFMSVG(String _FMSVG) throws PcmlException {
		pcml.setValue("FAKC695INT.FMSVG", _FMSVG);
	}

	public String getFMSADM() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.FMSADM");
	}

	public void setFMSADM(String _FMSADM) throws PcmlException {
		pcml.setValue("FAKC695INT.FMSADM", _FMSADM);
	}

	public String getFAKVG() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.FAKVG");
	}

	public void setFAKVG(String _FAKVG) throws PcmlException {
		pcml.setValue("FAKC695INT.FAKVG", _FAKVG);
	}

	public String getFAKGG() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.FAKGG");
	}

	public void setFAKGG(String _FAKGG) throws PcmlException {
		pcml.setValue("FAKC695INT.FAKGG", _FAKGG);
	}

	public String getFAKBJ() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.FAKBJ");
	}

	public void setFAKBJ(String _FAKBJ) throws PcmlException {
		pcml.setValue("FAKC695INT.FAKBJ", _FAKBJ);
	}

	public String getRELEASE() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.RELEASE");
	}

	public void setRELEASE(String _RELEASE) throws PcmlException {
		pcml.setValue("FAKC695INT.RELEASE", _RELEASE);
	}

	/**
	 * CF15 is kept exactly as named; its path is "FAKC695INT.CF15" like the others.
	 */
	public String getCF15() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.CF15");
	}

	public void setCF15(String _CF15) throws PcmlException {
		pcml.setValue("FAKC695INT.CF15", _CF15);
	}

	public String getPRINTERID() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.PRINTERID");
	}

	public void setPRINTERID(String _PRINTERID) throws PcmlException {
		pcml.setValue("FAKC695INT.PRINTERID", _PRINTERID);
	}

	public String getPRINTTYPE() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.PRINTTYPE");
	}

	public void setPRINTTYPE(String _PRINTTYPE) throws PcmlException {
		pcml.setValue("FAKC695INT.PRINTTYPE", _PRINTTYPE);
	}

	public String getSTATTOT() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.STATTOT");
	}

	public void setSTATTOT(String _STATTOT) throws PcmlException {
		pcml.setValue("FAKC695INT.STATTOT", _STATTOT);
	}

	public String getCUM() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.CUM");
	}

	public void setCUM(String _CUM) throws PcmlException {
		pcml.setValue("FAKC695INT.CUM", _CUM);
	}

	public String getTOVERN() throws PcmlException {
		return (String) pcml.getValue("FAKC695INT.TOVERN");
	}

	public void setTOVERN(String _TOVERN) throws PcmlException {
		pcml.setValue("FAKC695INT.TOVERN", _TOVERN);
	}

	/**
	 * Sets all twenty-four parameters to an empty string in declaration order, so each element
	 * holds a value even if a caller fills in only some of them; an accessor pair added later
	 * needs a matching line here to be included in this reset.
	 */
	protected void initialize() throws PcmlException {
		setSTKODE("") ;
		setRELVN("") ;
		setRELTM("") ;
		setCONVN("") ;
		setCONTM("") ;
		setFKTDF("") ;
		setBKJR("") ;
		setPER("") ;
		setHERK("") ;
		setGBR("") ;
		setFKTZ("") ;
		setCONRN("") ;
		setFMSVG("") ;
		setFMSADM("") ;
		setFAKVG("") ;
		setFAKGG("") ;
		setFAKBJ("") ;
		setRELEASE("") ;
		setCF15("") ;
		setPRINTERID("") ;
		setPRINTTYPE("") ;
		setSTATTOT("") ;
		setCUM("") ;
		setTOVERN("") ;
	}

	/**
	 * Supplies PCMLNAME, the name of the document whose element paths this class uses.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Supplies PGMNAME; it must agree with the "FAKC695INT." prefix of the element paths.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}

	/**
	 * Returns an empty string on every call without touching the document, and declares the
	 * broader Exception instead of PcmlException, so a caller reading this value gets no status
	 * from the program.
	 */
	public String getReturnCode() throws Exception {
		return "" ;
	}
}
