/*
 * Holds the parameters of DCALSLD in the inherited program call document and exposes each one
 * through a getter and setter pair. A caller fills the inputs, has the base class run the program,
 * and reads the results under the same names. Only PMBDR, PMNR and PMVST are numeric and use
 * BigDecimal; every other parameter is a String, including PMBBDR and PMBVST. All paths are
 * written as the literal "DCALSLD." prefix plus the parameter name rather than built from PGMNAME.
 * initialize gives every parameter an empty string or a zero.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program DCALSLD: its parameters by name in the program call document.
 */
public class DcalsldAdapter extends PcmlAdapter {

	/**
	 * Name of the program call document resource, handed to the base class through getPcmlName.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.dcalsld";
	/**
	 * Program name returned by getPgmName. The value paths below do not use it and repeat the same
	 * name as literals.
	 */
	final static String PGMNAME = "DCALSLD";

	public DcalsldAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode is read-only here: there is no setReturnCode, and initialize blanks the path by
	 * writing it directly.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.ReturnCode");
	}

	/**
	 * Every String getter casts the stored Object, so if the document holds another type for the
	 * path, the cast throws ClassCastException instead of converting.
	 */
	public String getPMACON() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMACON");
	}

	/**
	 * Setters pass the value on unchanged, and this class does no trimming, padding or length
	 * check.
	 */
	public void setPMACON(String _PMACON) throws PcmlException {
		pcml.setValue("DCALSLD.PMACON",_PMACON);
	}

	public String getPMAFL() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMAFL");
	}

	public void setPMAFL(String _PMAFL) throws PcmlException {
		pcml.setValue("DCALSLD.PMAFL",_PMAFL);
	}

	/**
	 * PMBBDR is a String although PMBDR, two getters further on, is a BigDecimal. The two are
	 * distinct paths and must not be swapped.
	 */
	public String getPMBBDR() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMBBDR");
	}

	public void setPMBBDR(String _PMBBDR) throws PcmlException {
		pcml.setValue("DCALSLD.PMBBDR",_PMBBDR);
	}

	public String getPMBDAT() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMBDAT");
	}

	public void setPMBDAT(String _PMBDAT) throws PcmlException {
		pcml.setValue("DCALSLD.PMBDAT",_PMBDAT);
	}

	/**
	 * Numeric getter: the cast to BigDecimal needs PMBDR to be stored as a number in the document.
	 */
	public BigDecimal getPMBDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALSLD.PMBDR");
	}

	/**
	 * Takes a BigDecimal, so a caller holding a long or a string must convert it first, for
	 * example new BigDecimal("12") for 12.
	 */
	public void setPMBDR(BigDecimal _PMBDR) throws PcmlException {
		pcml.setValue("DCALSLD.PMBDR",_PMBDR);
	}

	public String getPMBJR() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMBJR");
	}

	public void setPMBJR(String _PMBJR) throws PcmlException {
		pcml.setValue("DCALSLD.PMBJR",_PMBJR);
	}

	public String getPMBPER() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMBPER");
	}

	public void setPMBPER(String _PMBPER) throws PcmlException {
		pcml.setValue("DCALSLD.PMBPER",_PMBPER);
	}

	public String getPMBTKMX() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMBTKMX");
	}

	public void setPMBTKMX(String _PMBTKMX) throws PcmlException {
		pcml.setValue("DCALSLD.PMBTKMX",_PMBTKMX);
	}

	public String getPMBVLG() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMBVLG");
	}

	public void setPMBVLG(String _PMBVLG) throws PcmlException {
		pcml.setValue("DCALSLD.PMBVLG",_PMBVLG);
	}

	/**
	 * PMBVST is text, while PMVST near the end is a BigDecimal. The names differ by one letter and
	 * the types differ too.
	 */
	public String getPMBVST() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMBVST");
	}

	public void setPMBVST(String _PMBVST) throws PcmlException {
		pcml.setValue("DCALSLD.PMBVST",_PMBVST);
	}

	public String getPMCDGB() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMCDGB");
	}

	public void setPMCDGB(String _PMCDGB) throws PcmlException {
		pcml.setValue("DCALSLD.PMCDGB",_PMCDGB);
	}

	public String getPMCDPR() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMCDPR");
	}

	public void setPMCDPR(String _PMCDPR) throws PcmlException {
		pcml.setValue("DCALSLD.PMCDPR",_PMCDPR);
	}

	public String getPMCDSC() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMCDSC");
	}

	public void setPMCDSC(String _PMCDSC) throws PcmlException {
		pcml.setValue("DCALSLD.PMCDSC",_PMCDSC);
	}

	public String getPMCDUS() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMCDUS");
	}

	public void setPMCDUS(String _PMCDUS) throws PcmlException {
		pcml.setValue("DCALSLD.PMCDUS",_PMCDUS);
	}

	public String getPMCODB() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMCODB");
	}

	public void setPMCODB(String _PMCODB) throws PcmlException {
		pcml.setValue("DCALSLD.PMCODB",_PMCODB);
	}

	public String getPMDAT() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMDAT");
	}

	public void setPMDAT(String _PMDAT) throws PcmlException {
		pcml.setValue("DCALSLD.PMDAT",_PMDAT);
	}

	public String getPMDCID() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMDCID");
	}

	public void setPMDCID(String _PMDCID) throws PcmlException {
		pcml.setValue("DCALSLD.PMDCID",_PMDCID);
	}

	/**
	 * PMEUK1 and PMEUK2, and likewise PMEUV1 and PMEUV2, are separate parameters, so setting one
	 * leaves its partner at its former value.
	 */
	public String getPMEUK1() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMEUK1");
	}

	public void setPMEUK1(String _PMEUK1) throws PcmlException {
		pcml.setValue("DCALSLD.PMEUK1",_PMEUK1);
	}

	public String getPMEUK2() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMEUK2");
	}

	public void setPMEUK2(String _PMEUK2) throws PcmlException {
		pcml.setValue("DCALSLD.PMEUK2",_PMEUK2);
	}

	public String getPMEUV1() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMEUV1");
	}

	public void setPMEUV1(String _PMEUV1) throws PcmlException {
		pcml.setValue("DCALSLD.PMEUV1",_PMEUV1);
	}

	public String getPMEUV2() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMEUV2");
	}

	public void setPMEUV2(String _PMEUV2) throws PcmlException {
		pcml.setValue("DCALSLD.PMEUV2",_PMEUV2);
	}

	public String getPMEVDT() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMEVDT");
	}

	public void setPMEVDT(String _PMEVDT) throws PcmlException {
		pcml.setValue("DCALSLD.PMEVDT",_PMEVDT);
	}

	public String getPMFAAN() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFAAN");
	}

	public void setPMFAAN(String _PMFAAN) throws PcmlException {
		pcml.setValue("DCALSLD.PMFAAN",_PMFAAN);
	}

	/**
	 * PMFAKT and PMFAKTX are two independent paths, each with its own getter and setter.
	 */
	public String getPMFAKT() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFAKT");
	}

	public void setPMFAKT(String _PMFAKT) throws PcmlException {
		pcml.setValue("DCALSLD.PMFAKT",_PMFAKT);
	}

	public String getPMFAKTX() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFAKTX");
	}

	public void setPMFAKTX(String _PMFAKTX) throws PcmlException {
		pcml.setValue("DCALSLD.PMFAKTX",_PMFAKTX);
	}

	/**
	 * The PMFBB and PMFFB parameters come in D and V forms (PMFBBD, PMFBBV, PMFFBD, PMFFBV), which
	 * are four distinct string paths.
	 */
	public String getPMFBBD() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFBBD");
	}

	public void setPMFBBD(String _PMFBBD) throws PcmlException {
		pcml.setValue("DCALSLD.PMFBBD",_PMFBBD);
	}

	public String getPMFBBV() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFBBV");
	}

	public void setPMFBBV(String _PMFBBV) throws PcmlException {
		pcml.setValue("DCALSLD.PMFBBV",_PMFBBV);
	}

	public String getPMFDAT() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFDAT");
	}

	public void setPMFDAT(String _PMFDAT) throws PcmlException {
		pcml.setValue("DCALSLD.PMFDAT",_PMFDAT);
	}

	public String getPMFDBN() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFDBN");
	}

	public void setPMFDBN(String _PMFDBN) throws PcmlException {
		pcml.setValue("DCALSLD.PMFDBN",_PMFDBN);
	}

	/**
	 * PMFDCB and PMKDCB, further on, are separate paths that share the same suffix.
	 */
	public String getPMFDCB() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFDCB");
	}

	public void setPMFDCB(String _PMFDCB) throws PcmlException {
		pcml.setValue("DCALSLD.PMFDCB",_PMFDCB);
	}

	public String getPMFFBD() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFFBD");
	}

	public void setPMFFBD(String _PMFFBD) throws PcmlException {
		pcml.setValue("DCALSLD.PMFFBD",_PMFFBD);
	}

	public String getPMFFBV() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFFBV");
	}

	public void setPMFFBV(String _PMFFBV) throws PcmlException {
		pcml.setValue("DCALSLD.PMFFBV",_PMFFBV);
	}

	public String getPMFKD() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFKD");
	}

	public void setPMFKD(String _PMFKD) throws PcmlException {
		pcml.setValue("DCALSLD.PMFKD",_PMFKD);
	}

	public String getPMFKP() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFKP");
	}

	public void setPMFKP(String _PMFKP) throws PcmlException {
		pcml.setValue("DCALSLD.PMFKP",_PMFKP);
	}

	public String getPMFOMS() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFOMS");
	}

	public void setPMFOMS(String _PMFOMS) throws PcmlException {
		pcml.setValue("DCALSLD.PMFOMS",_PMFOMS);
	}

	/**
	 * PMFOMS2 is its own parameter with the path "DCALSLD.PMFOMS2", not a second element of
	 * PMFOMS.
	 */
	public String getPMFOMS2() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFOMS2");
	}

	public void setPMFOMS2(String _PMFOMS2) throws PcmlException {
		pcml.setValue("DCALSLD.PMFOMS2",_PMFOMS2);
	}

	public String getPMFPER() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFPER");
	}

	public void setPMFPER(String _PMFPER) throws PcmlException {
		pcml.setValue("DCALSLD.PMFPER",_PMFPER);
	}

	public String getPMFVDT() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMFVDT");
	}

	public void setPMFVDT(String _PMFVDT) throws PcmlException {
		pcml.setValue("DCALSLD.PMFVDT",_PMFVDT);
	}

	public String getPMHKRT() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMHKRT");
	}

	public void setPMHKRT(String _PMHKRT) throws PcmlException {
		pcml.setValue("DCALSLD.PMHKRT",_PMHKRT);
	}

	/**
	 * PMIBAN and PMIBAV are separate string paths that differ only in the last letter, so a swap
	 * in a caller would not fail at compile time.
	 */
	public String getPMIBAN() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMIBAN");
	}

	public void setPMIBAN(String _PMIBAN) throws PcmlException {
		pcml.setValue("DCALSLD.PMIBAN",_PMIBAN);
	}

	public String getPMIBAV() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMIBAV");
	}

	public void setPMIBAV(String _PMIBAV) throws PcmlException {
		pcml.setValue("DCALSLD.PMIBAV",_PMIBAV);
	}

	public String getPMIREF() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMIREF");
	}

	public void setPMIREF(String _PMIREF) throws PcmlException {
		pcml.setValue("DCALSLD.PMIREF",_PMIREF);
	}

	public String getPMKDCB() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKDCB");
	}

	public void setPMKDCB(String _PMKDCB) throws PcmlException {
		pcml.setValue("DCALSLD.PMKDCB",_PMKDCB);
	}

	/**
	 * PMKEV1 and PMKEV2 are two separate strings, and initialize blanks both.
	 */
	public String getPMKEV1() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKEV1");
	}

	public void setPMKEV1(String _PMKEV1) throws PcmlException {
		pcml.setValue("DCALSLD.PMKEV1",_PMKEV1);
	}

	public String getPMKEV2() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKEV2");
	}

	public void setPMKEV2(String _PMKEV2) throws PcmlException {
		pcml.setValue("DCALSLD.PMKEV2",_PMKEV2);
	}

	/**
	 * The PMKR parameters come in pairs ending in 1 and 2 for D, P, R and T, and each of the eight
	 * is written and read on its own.
	 */
	public String getPMKRD1() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKRD1");
	}

	public void setPMKRD1(String _PMKRD1) throws PcmlException {
		pcml.setValue("DCALSLD.PMKRD1",_PMKRD1);
	}

	public String getPMKRD2() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKRD2");
	}

	public void setPMKRD2(String _PMKRD2) throws PcmlException {
		pcml.setValue("DCALSLD.PMKRD2",_PMKRD2);
	}

	public String getPMKRP1() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKRP1");
	}

	public void setPMKRP1(String _PMKRP1) throws PcmlException {
		pcml.setValue("DCALSLD.PMKRP1",_PMKRP1);
	}

	public String getPMKRP2() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKRP2");
	}

	public void setPMKRP2(String _PMKRP2) throws PcmlException {
		pcml.setValue("DCALSLD.PMKRP2",_PMKRP2);
	}

	public String getPMKRR1() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKRR1");
	}

	public void setPMKRR1(String _PMKRR1) throws PcmlException {
		pcml.setValue("DCALSLD.PMKRR1",_PMKRR1);
	}

	public String getPMKRR2() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKRR2");
	}

	public void setPMKRR2(String _PMKRR2) throws PcmlException {
		pcml.setValue("DCALSLD.PMKRR2",_PMKRR2);
	}

	public String getPMKRT1() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKRT1");
	}

	public void setPMKRT1(String _PMKRT1) throws PcmlException {
		pcml.setValue("DCALSLD.PMKRT1",_PMKRT1);
	}

	public String getPMKRT2() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMKRT2");
	}

	public void setPMKRT2(String _PMKRT2) throws PcmlException {
		pcml.setValue("DCALSLD.PMKRT2",_PMKRT2);
	}

	public String getPMLBDT() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMLBDT");
	}

	public void setPMLBDT(String _PMLBDT) throws PcmlException {
		pcml.setValue("DCALSLD.PMLBDT",_PMLBDT);
	}

	/**
	 * PMMRBV is a String and, like every text parameter here, starts blank after initialize.
	 */
	public String getPMMRBV() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMMRBV");
	}

	public void setPMMRBV(String _PMMRBV) throws PcmlException {
		pcml.setValue("DCALSLD.PMMRBV",_PMMRBV);
	}

	/**
	 * PMNR is the second of the three numeric parameters, and the cast to BigDecimal fails if
	 * another type is stored there.
	 */
	public BigDecimal getPMNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALSLD.PMNR");
	}

	public void setPMNR(BigDecimal _PMNR) throws PcmlException {
		pcml.setValue("DCALSLD.PMNR",_PMNR);
	}

	public String getPMONDW() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMONDW");
	}

	public void setPMONDW(String _PMONDW) throws PcmlException {
		pcml.setValue("DCALSLD.PMONDW",_PMONDW);
	}

	/**
	 * PMPER, PMBPER and PMFPER are three different paths, each a String.
	 */
	public String getPMPER() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMPER");
	}

	public void setPMPER(String _PMPER) throws PcmlException {
		pcml.setValue("DCALSLD.PMPER",_PMPER);
	}

	public String getPMSBTB() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMSBTB");
	}

	public void setPMSBTB(String _PMSBTB) throws PcmlException {
		pcml.setValue("DCALSLD.PMSBTB",_PMSBTB);
	}

	/**
	 * PMSFKB and PMSFKS differ only in their last letter, and each has its own path.
	 */
	public String getPMSFKB() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMSFKB");
	}

	public void setPMSFKB(String _PMSFKB) throws PcmlException {
		pcml.setValue("DCALSLD.PMSFKB",_PMSFKB);
	}

	public String getPMSFKS() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMSFKS");
	}

	public void setPMSFKS(String _PMSFKS) throws PcmlException {
		pcml.setValue("DCALSLD.PMSFKS",_PMSFKS);
	}

	/**
	 * PMSLD and PMSLDV are two string paths, and this class derives neither from the other.
	 */
	public String getPMSLD() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMSLD");
	}

	public void setPMSLD(String _PMSLD) throws PcmlException {
		pcml.setValue("DCALSLD.PMSLD",_PMSLD);
	}

	public String getPMSLDV() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMSLDV");
	}

	public void setPMSLDV(String _PMSLDV) throws PcmlException {
		pcml.setValue("DCALSLD.PMSLDV",_PMSLDV);
	}

	/**
	 * PMSTAT is a String, and its getter returns whatever text the document holds for the path,
	 * with no trimming in this class.
	 */
	public String getPMSTAT() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMSTAT");
	}

	public void setPMSTAT(String _PMSTAT) throws PcmlException {
		pcml.setValue("DCALSLD.PMSTAT",_PMSTAT);
	}

	public String getPMSTK() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMSTK");
	}

	public void setPMSTK(String _PMSTK) throws PcmlException {
		pcml.setValue("DCALSLD.PMSTK",_PMSTK);
	}

	/**
	 * PMVALD and PMVALK are two separate string paths.
	 */
	public String getPMVALD() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMVALD");
	}

	public void setPMVALD(String _PMVALD) throws PcmlException {
		pcml.setValue("DCALSLD.PMVALD",_PMVALD);
	}

	public String getPMVALK() throws PcmlException {
		return (String)pcml.getValue("DCALSLD.PMVALK");
	}

	public void setPMVALK(String _PMVALK) throws PcmlException {
		pcml.setValue("DCALSLD.PMVALK",_PMVALK);
	}

	/**
	 * PMVST is the last of the three BigDecimal parameters, and its getter casts, so it must hold
	 * a number.
	 */
	public BigDecimal getPMVST() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCALSLD.PMVST");
	}

	public void setPMVST(BigDecimal _PMVST) throws PcmlException {
		pcml.setValue("DCALSLD.PMVST",_PMVST);
	}

	/**
	 * Writes a start value into every parameter. The three numeric ones (PMBDR, PMNR, PMVST) get
	 * new BigDecimal(0) and all others get an empty string, so the type of each start value
	 * matches its getter's cast.
	 */
	protected void initialize() throws PcmlException {
		// ReturnCode has no setter, so it is reset through the document directly.
		pcml.setValue("DCALSLD.ReturnCode","");
		// The setters run in alphabetical order of parameter name, but the order has no effect
		// because each call writes a separate path.
		setPMACON("");
		setPMAFL("");
		setPMBBDR("");
		setPMBDAT("");
		// new BigDecimal(0) is a zero of scale 0, so it is equal to BigDecimal.ZERO under equals,
		// since both have value 0 and scale 0.
		setPMBDR(new BigDecimal(0));
		setPMBJR("");
		setPMBPER("");
		setPMBTKMX("");
		setPMBVLG("");
		setPMBVST("");
		setPMCDGB("");
		setPMCDPR("");
		setPMCDSC("");
		setPMCDUS("");
		setPMCODB("");
		setPMDAT("");
		setPMDCID("");
		setPMEUK1("");
		setPMEUK2("");
		setPMEUV1("");
		setPMEUV2("");
		setPMEVDT("");
		setPMFAAN("");
		setPMFAKT("");
		setPMFAKTX("");
		setPMFBBD("");
		setPMFBBV("");
		setPMFDAT("");
		setPMFDBN("");
		setPMFDCB("");
		setPMFFBD("");
		setPMFFBV("");
		setPMFKD("");
		setPMFKP("");
		setPMFOMS("");
		setPMFOMS2("");
		setPMFPER("");
		setPMFVDT("");
		setPMHKRT("");
		setPMIBAN("");
		setPMIBAV("");
		setPMIREF("");
		setPMKDCB("");
		setPMKEV1("");
		setPMKEV2("");
		setPMKRD1("");
		setPMKRD2("");
		setPMKRP1("");
		setPMKRP2("");
		setPMKRR1("");
		setPMKRR2("");
		setPMKRT1("");
		setPMKRT2("");
		setPMLBDT("");
		setPMMRBV("");
		// PMNR starts at zero like PMBDR, not at an empty string, to match its BigDecimal getter.
		setPMNR(new BigDecimal(0));
		setPMONDW("");
		setPMPER("");
		setPMSBTB("");
		setPMSFKB("");
		setPMSFKS("");
		setPMSLD("");
		setPMSLDV("");
		setPMSTAT("");
		setPMSTK("");
		setPMVALD("");
		setPMVALK("");
		// PMVST is the third numeric parameter and the last one reset. A new parameter gets no
		// start value unless a line is added here.
		setPMVST(new BigDecimal(0));
	}

	/**
	 * Returns the resource name held in PCMLNAME to the base class.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Returns DCALSLD, the same text the value paths use as their prefix.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}

}
