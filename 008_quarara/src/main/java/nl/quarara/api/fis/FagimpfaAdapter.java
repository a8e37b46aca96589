/*
 * Exposes the call parameters of the program named by PGMNAME as typed getter and setter pairs,
 * each reading or writing the inherited pcml document under "FAGIMPFA." plus the parameter name.
 * The P1 parameters are all text, while the ZB and ZD parameters mix text and BigDecimal values,
 * and each getter casts to the type its setter accepts. initialize writes a starting value into
 * all 93 parameters in declaration order, and getReturnCode is a second reader of the P1RTC entry.
 * getPcmlName and getPgmName return the two constants unchanged.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FAGIMPFA: its parameters by name in the program call document.
 */
public class FagimpfaAdapter extends PcmlAdapter {

	/**
	 * Returned only by getPcmlName in this class. Every key string below repeats the text of
	 * PGMNAME as a literal prefix rather than building it from the constant, so renaming one
	 * leaves the other unchanged.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fagimpfa";
	final static String PGMNAME = "FAGIMPFA";

	/**
	 * Passes the connection straight to the PcmlAdapter constructor; this class declares no fields
	 * of its own beyond the two constants.
	 */
	public FagimpfaAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads the same P1RTC key as getP1RTC, so a value set through setP1RTC, or the empty string
	 * written by initialize, is returned here until the entry is changed again.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.P1RTC");
	}

	/**
	 * Each getter casts the entry to String; a null entry comes back as null, and an entry of
	 * another type raises ClassCastException at the cast rather than inside pcml.
	 */
	public String getP1AFGI() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.P1AFGI");
	}

	/**
	 * The argument goes to pcml.setValue unchanged; no setter in this class checks for null,
	 * length or range before writing.
	 */
	public void setP1AFGI(String _P1AFGI) throws PcmlException {
		pcml.setValue("FAGIMPFA.P1AFGI",_P1AFGI);
	}

	/**
	 * Handled as a String in both directions, like every P1 parameter, so a caller holding a
	 * number must turn it into text before calling setP1DCBEDRAG.
	 */
	public String getP1DCBEDRAG() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.P1DCBEDRAG");
	}

	public void setP1DCBEDRAG(String _P1DCBEDRAG) throws PcmlException {
		pcml.setValue("FAGIMPFA.P1DCBEDRAG",_P1DCBEDRAG);
	}

	/**
	 * No method here catches PcmlException; any failure raised by pcml on a read or write reaches
	 * the caller directly.
	 */
	public String getP1DCFACT() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.P1DCFACT");
	}

	public void setP1DCFACT(String _P1DCFACT) throws PcmlException {
		pcml.setValue("FAGIMPFA.P1DCFACT",_P1DCFACT);
	}

	public String getP1GEBR() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.P1GEBR");
	}

	public void setP1GEBR(String _P1GEBR) throws PcmlException {
		pcml.setValue("FAGIMPFA.P1GEBR",_P1GEBR);
	}

	public String getP1MSG() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.P1MSG");
	}

	public void setP1MSG(String _P1MSG) throws PcmlException {
		pcml.setValue("FAGIMPFA.P1MSG",_P1MSG);
	}

	public String getP1RTC() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.P1RTC");
	}

	/**
	 * Writing here changes what getReturnCode returns, because both use the key FAGIMPFA.P1RTC.
	 */
	public void setP1RTC(String _P1RTC) throws PcmlException {
		pcml.setValue("FAGIMPFA.P1RTC",_P1RTC);
	}

	public String getP1STK() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.P1STK");
	}

	public void setP1STK(String _P1STK) throws PcmlException {
		pcml.setValue("FAGIMPFA.P1STK",_P1STK);
	}

	public String getP1WBV() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.P1WBV");
	}

	public void setP1WBV(String _P1WBV) throws PcmlException {
		pcml.setValue("FAGIMPFA.P1WBV",_P1WBV);
	}

	/**
	 * From here on the parameters carry the ZB prefix and switch between String and BigDecimal
	 * from one to the next. Check the setter's parameter type before passing a value, because the
	 * matching getter's cast expects that same type.
	 */
	public String getZBAANM() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBAANM");
	}

	public void setZBAANM(String _ZBAANM) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBAANM",_ZBAANM);
	}

	/**
	 * A BigDecimal getter: the cast fails with ClassCastException if the entry holds text, and
	 * returns null for a null entry.
	 */
	public BigDecimal getZBAANT() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBAANT");
	}

	public void setZBAANT(BigDecimal _ZBAANT) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBAANT",_ZBAANT);
	}

	public BigDecimal getZBABJR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBABJR");
	}

	public void setZBABJR(BigDecimal _ZBABJR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBABJR",_ZBABJR);
	}

	public String getZBAKRX() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBAKRX");
	}

	public void setZBAKRX(String _ZBAKRX) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBAKRX",_ZBAKRX);
	}

	public BigDecimal getZBALTB() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBALTB");
	}

	public void setZBALTB(BigDecimal _ZBALTB) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBALTB",_ZBALTB);
	}

	public BigDecimal getZBAPC() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBAPC");
	}

	public void setZBAPC(BigDecimal _ZBAPC) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBAPC",_ZBAPC);
	}

	public BigDecimal getZBAPCB() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBAPCB");
	}

	public void setZBAPCB(BigDecimal _ZBAPCB) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBAPCB",_ZBAPCB);
	}

	public BigDecimal getZBAPER() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBAPER");
	}

	public void setZBAPER(BigDecimal _ZBAPER) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBAPER",_ZBAPER);
	}

	public BigDecimal getZBBCMB() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBBCMB");
	}

	public void setZBBCMB(BigDecimal _ZBBCMB) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBCMB",_ZBBCMB);
	}

	public BigDecimal getZBBDAT() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBBDAT");
	}

	public void setZBBDAT(BigDecimal _ZBBDAT) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBDAT",_ZBBDAT);
	}

	public BigDecimal getZBBDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBBDR");
	}

	public void setZBBDR(BigDecimal _ZBBDR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBDR",_ZBBDR);
	}

	public BigDecimal getZBBED() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBBED");
	}

	public void setZBBED(BigDecimal _ZBBED) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBED",_ZBBED);
	}

	public String getZBBETK() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBBETK");
	}

	public void setZBBETK(String _ZBBETK) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBETK",_ZBBETK);
	}

	public String getZBBETX() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBBETX");
	}

	public void setZBBETX(String _ZBBETX) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBETX",_ZBBETX);
	}

	/**
	 * ZBBGRK is numeric while ZBPGRK further down is text, although the names differ by one
	 * letter; each type comes from its own setter, not from any shared rule.
	 */
	public BigDecimal getZBBGRK() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBBGRK");
	}

	public void setZBBGRK(BigDecimal _ZBBGRK) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBGRK",_ZBBGRK);
	}

	public BigDecimal getZBBJRT() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBBJRT");
	}

	public void setZBBJRT(BigDecimal _ZBBJRT) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBJRT",_ZBBJRT);
	}

	public String getZBBLOK() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBBLOK");
	}

	public void setZBBLOK(String _ZBBLOK) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBLOK",_ZBBLOK);
	}

	public BigDecimal getZBBTW2() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBBTW2");
	}

	public void setZBBTW2(BigDecimal _ZBBTW2) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBTW2",_ZBBTW2);
	}

	public BigDecimal getZBBVG() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBBVG");
	}

	public void setZBBVG(BigDecimal _ZBBVG) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBVG",_ZBBVG);
	}

	public BigDecimal getZBBVLG() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBBVLG");
	}

	public void setZBBVLG(BigDecimal _ZBBVLG) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBBVLG",_ZBBVLG);
	}

	public String getZBCODB() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBCODB");
	}

	public void setZBCODB(String _ZBCODB) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBCODB",_ZBCODB);
	}

	public BigDecimal getZBCOMP() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBCOMP");
	}

	public void setZBCOMP(BigDecimal _ZBCOMP) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBCOMP",_ZBCOMP);
	}

	public String getZBDCIX() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBDCIX");
	}

	public void setZBDCIX(String _ZBDCIX) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBDCIX",_ZBDCIX);
	}

	public BigDecimal getZBDNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBDNR");
	}

	public void setZBDNR(BigDecimal _ZBDNR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBDNR",_ZBDNR);
	}

	public BigDecimal getZBDOKX() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBDOKX");
	}

	public void setZBDOKX(BigDecimal _ZBDOKX) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBDOKX",_ZBDOKX);
	}

	public BigDecimal getZBDOSS() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBDOSS");
	}

	public void setZBDOSS(BigDecimal _ZBDOSS) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBDOSS",_ZBDOSS);
	}

	public BigDecimal getZBFKTB() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBFKTB");
	}

	public void setZBFKTB(BigDecimal _ZBFKTB) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBFKTB",_ZBFKTB);
	}

	public BigDecimal getZBGIRO() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBGIRO");
	}

	public void setZBGIRO(BigDecimal _ZBGIRO) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBGIRO",_ZBGIRO);
	}

	public String getZBICTK() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBICTK");
	}

	public void setZBICTK(String _ZBICTK) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBICTK",_ZBICTK);
	}

	/**
	 * ZBIFR1 through ZBIFR6 are six separate keys, each with its own getter and setter. There is
	 * no indexed access, so code that handles all six must call each method by name.
	 */
	public String getZBIFR1() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBIFR1");
	}

	public void setZBIFR1(String _ZBIFR1) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBIFR1",_ZBIFR1);
	}

	public String getZBIFR2() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBIFR2");
	}

	public void setZBIFR2(String _ZBIFR2) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBIFR2",_ZBIFR2);
	}

	public String getZBIFR3() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBIFR3");
	}

	public void setZBIFR3(String _ZBIFR3) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBIFR3",_ZBIFR3);
	}

	public String getZBIFR4() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBIFR4");
	}

	public void setZBIFR4(String _ZBIFR4) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBIFR4",_ZBIFR4);
	}

	public String getZBIFR5() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBIFR5");
	}

	public void setZBIFR5(String _ZBIFR5) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBIFR5",_ZBIFR5);
	}

	public String getZBIFR6() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBIFR6");
	}

	public void setZBIFR6(String _ZBIFR6) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBIFR6",_ZBIFR6);
	}

	/**
	 * ZBIND1 to ZBIND3 follow the same pattern: three independent text entries.
	 */
	public String getZBIND1() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBIND1");
	}

	public void setZBIND1(String _ZBIND1) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBIND1",_ZBIND1);
	}

	public String getZBIND2() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBIND2");
	}

	public void setZBIND2(String _ZBIND2) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBIND2",_ZBIND2);
	}

	public String getZBIND3() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBIND3");
	}

	public void setZBIND3(String _ZBIND3) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBIND3",_ZBIND3);
	}

	public String getZBIREF() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBIREF");
	}

	public void setZBIREF(String _ZBIREF) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBIREF",_ZBIREF);
	}

	public String getZBKAM() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBKAM");
	}

	public void setZBKAM(String _ZBKAM) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBKAM",_ZBKAM);
	}

	public String getZBKDMS() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBKDMS");
	}

	public void setZBKDMS(String _ZBKDMS) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBKDMS",_ZBKDMS);
	}

	/**
	 * ZBKEN1 and ZBKEN2 are likewise two independent text entries.
	 */
	public String getZBKEN1() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBKEN1");
	}

	public void setZBKEN1(String _ZBKEN1) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBKEN1",_ZBKEN1);
	}

	public String getZBKEN2() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBKEN2");
	}

	public void setZBKEN2(String _ZBKEN2) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBKEN2",_ZBKEN2);
	}

	public String getZBKFB() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBKFB");
	}

	public void setZBKFB(String _ZBKFB) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBKFB",_ZBKFB);
	}

	public String getZBKOR() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBKOR");
	}

	public void setZBKOR(String _ZBKOR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBKOR",_ZBKOR);
	}

	public BigDecimal getZBKPC() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBKPC");
	}

	public void setZBKPC(BigDecimal _ZBKPC) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBKPC",_ZBKPC);
	}

	public String getZBKTB() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBKTB");
	}

	public void setZBKTB(String _ZBKTB) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBKTB",_ZBKTB);
	}

	public String getZBLAND() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBLAND");
	}

	public void setZBLAND(String _ZBLAND) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBLAND",_ZBLAND);
	}

	/**
	 * ZBOMS and ZBOMS2 are separate keys, so writing one leaves the other unchanged.
	 */
	public String getZBOMS() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBOMS");
	}

	public void setZBOMS(String _ZBOMS) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBOMS",_ZBOMS);
	}

	public String getZBOMS2() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBOMS2");
	}

	public void setZBOMS2(String _ZBOMS2) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBOMS2",_ZBOMS2);
	}

	public BigDecimal getZBPCR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBPCR");
	}

	public void setZBPCR(BigDecimal _ZBPCR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBPCR",_ZBPCR);
	}

	public String getZBPGRK() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBPGRK");
	}

	public void setZBPGRK(String _ZBPGRK) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBPGRK",_ZBPGRK);
	}

	public BigDecimal getZBPNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBPNR");
	}

	public void setZBPNR(BigDecimal _ZBPNR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBPNR",_ZBPNR);
	}

	public BigDecimal getZBPTOT() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBPTOT");
	}

	public void setZBPTOT(BigDecimal _ZBPTOT) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBPTOT",_ZBPTOT);
	}

	public BigDecimal getZBREFN() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBREFN");
	}

	public void setZBREFN(BigDecimal _ZBREFN) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBREFN",_ZBREFN);
	}

	public BigDecimal getZBREK() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBREK");
	}

	public void setZBREK(BigDecimal _ZBREK) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBREK",_ZBREK);
	}

	public String getZBSKR2() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBSKR2");
	}

	public void setZBSKR2(String _ZBSKR2) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBSKR2",_ZBSKR2);
	}

	/**
	 * ZBSTN and ZBSTN1 to ZBSTN3 are four distinct numeric keys, and ZBSTN is not an alias for
	 * ZBSTN1.
	 */
	public BigDecimal getZBSTN() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBSTN");
	}

	public void setZBSTN(BigDecimal _ZBSTN) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBSTN",_ZBSTN);
	}

	public BigDecimal getZBSTN1() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBSTN1");
	}

	public void setZBSTN1(BigDecimal _ZBSTN1) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBSTN1",_ZBSTN1);
	}

	public BigDecimal getZBSTN2() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBSTN2");
	}

	public void setZBSTN2(BigDecimal _ZBSTN2) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBSTN2",_ZBSTN2);
	}

	public BigDecimal getZBSTN3() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBSTN3");
	}

	public void setZBSTN3(BigDecimal _ZBSTN3) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBSTN3",_ZBSTN3);
	}

	public BigDecimal getZBTREK() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBTREK");
	}

	public void setZBTREK(BigDecimal _ZBTREK) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBTREK",_ZBTREK);
	}

	public String getZBTRMB() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBTRMB");
	}

	public void setZBTRMB(String _ZBTRMB) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBTRMB",_ZBTRMB);
	}

	public BigDecimal getZBVALK() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBVALK");
	}

	public void setZBVALK(BigDecimal _ZBVALK) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBVALK",_ZBVALK);
	}

	public BigDecimal getZBVDAT() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBVDAT");
	}

	public void setZBVDAT(BigDecimal _ZBVDAT) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBVDAT",_ZBVDAT);
	}

	/**
	 * ZBVOM1 and ZBVOM2 are two independent text entries.
	 */
	public String getZBVOM1() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBVOM1");
	}

	public void setZBVOM1(String _ZBVOM1) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBVOM1",_ZBVOM1);
	}

	public String getZBVOM2() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZBVOM2");
	}

	public void setZBVOM2(String _ZBVOM2) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBVOM2",_ZBVOM2);
	}

	public BigDecimal getZBVPLR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBVPLR");
	}

	public void setZBVPLR(BigDecimal _ZBVPLR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBVPLR",_ZBVPLR);
	}

	/**
	 * ZBVST and ZDVST below differ only in the second letter of their prefix and are different
	 * keys, so a change to one does not show in the other.
	 */
	public BigDecimal getZBVST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZBVST");
	}

	public void setZBVST(BigDecimal _ZBVST) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZBVST",_ZBVST);
	}

	/**
	 * The ZD parameters begin here. Several mirror a ZB name with one letter changed: ZDBDR and
	 * ZBBDR, ZDDNR and ZBDNR, ZDPNR and ZBPNR, ZDTREK and ZBTREK. Each pair holds two separate
	 * values, and a mistyped key can reach the wrong one of them.
	 */
	public BigDecimal getZDBDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDBDR");
	}

	public void setZDBDR(BigDecimal _ZDBDR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDBDR",_ZDBDR);
	}

	public BigDecimal getZDBED() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDBED");
	}

	public void setZDBED(BigDecimal _ZDBED) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDBED",_ZDBED);
	}

	public BigDecimal getZDBJR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDBJR");
	}

	public void setZDBJR(BigDecimal _ZDBJR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDBJR",_ZDBJR);
	}

	public BigDecimal getZDBPER() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDBPER");
	}

	public void setZDBPER(BigDecimal _ZDBPER) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDBPER",_ZDBPER);
	}

	/**
	 * ZDCODB and ZBCODB are both text but separate entries.
	 */
	public String getZDCODB() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZDCODB");
	}

	public void setZDCODB(String _ZDCODB) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDCODB",_ZDCODB);
	}

	public BigDecimal getZDDBNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDDBNR");
	}

	public void setZDDBNR(BigDecimal _ZDDBNR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDDBNR",_ZDDBNR);
	}

	public BigDecimal getZDDNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDDNR");
	}

	public void setZDDNR(BigDecimal _ZDDNR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDDNR",_ZDDNR);
	}

	public String getZDKKD() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZDKKD");
	}

	public void setZDKKD(String _ZDKKD) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDKKD",_ZDKKD);
	}

	public String getZDKKP() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZDKKP");
	}

	public void setZDKKP(String _ZDKKP) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDKKP",_ZDKKP);
	}

	public BigDecimal getZDPNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDPNR");
	}

	public void setZDPNR(BigDecimal _ZDPNR) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDPNR",_ZDPNR);
	}

	public BigDecimal getZDSCHN() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDSCHN");
	}

	public void setZDSCHN(BigDecimal _ZDSCHN) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDSCHN",_ZDSCHN);
	}

	/**
	 * ZDSCHN2 is a key of its own, not a second value stored under ZDSCHN.
	 */
	public BigDecimal getZDSCHN2() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDSCHN2");
	}

	public void setZDSCHN2(BigDecimal _ZDSCHN2) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDSCHN2",_ZDSCHN2);
	}

	public String getZDSTAT() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZDSTAT");
	}

	public void setZDSTAT(String _ZDSTAT) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDSTAT",_ZDSTAT);
	}

	public BigDecimal getZDTREK() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDTREK");
	}

	public void setZDTREK(BigDecimal _ZDTREK) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDTREK",_ZDTREK);
	}

	public String getZDTTBK() throws PcmlException {
		return (String)pcml.getValue("FAGIMPFA.ZDTTBK");
	}

	public void setZDTTBK(String _ZDTTBK) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDTTBK",_ZDTTBK);
	}

	public BigDecimal getZDVST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FAGIMPFA.ZDVST");
	}

	/**
	 * This is the last setter. initialize calls every setter in declaration order, so a parameter
	 * added to this class keeps that rule only if a matching line is added there too.
	 */
	public void setZDVST(BigDecimal _ZDVST) throws PcmlException {
		pcml.setValue("FAGIMPFA.ZDVST",_ZDVST);
	}

	/**
	 * Stores an empty string for each text parameter and new BigDecimal(0) for each numeric one,
	 * covering all 93 parameters exactly once in the order they are declared above. new
	 * BigDecimal(0) has unscaled value 0 and scale 0, so it prints as "0", not "0.00".
	 */
	protected void initialize() throws PcmlException {
		// The eight P1 entries come first, all text, including P1RTC, which getReturnCode reads.
		setP1AFGI("");
		setP1DCBEDRAG("");
		setP1DCFACT("");
		setP1GEBR("");
		setP1MSG("");
		setP1RTC("");
		setP1STK("");
		setP1WBV("");
		// The ZB entries follow, and each setter's type picks the starting value: ZBAANM gets ""
		// and ZBAANT gets a zero BigDecimal.
		setZBAANM("");
		setZBAANT(new BigDecimal(0));
		setZBABJR(new BigDecimal(0));
		setZBAKRX("");
		setZBALTB(new BigDecimal(0));
		setZBAPC(new BigDecimal(0));
		setZBAPCB(new BigDecimal(0));
		setZBAPER(new BigDecimal(0));
		setZBBCMB(new BigDecimal(0));
		setZBBDAT(new BigDecimal(0));
		setZBBDR(new BigDecimal(0));
		setZBBED(new BigDecimal(0));
		setZBBETK("");
		setZBBETX("");
		setZBBGRK(new BigDecimal(0));
		setZBBJRT(new BigDecimal(0));
		setZBBLOK("");
		setZBBTW2(new BigDecimal(0));
		setZBBVG(new BigDecimal(0));
		setZBBVLG(new BigDecimal(0));
		setZBCODB("");
		setZBCOMP(new BigDecimal(0));
		setZBDCIX("");
		setZBDNR(new BigDecimal(0));
		setZBDOKX(new BigDecimal(0));
		setZBDOSS(new BigDecimal(0));
		setZBFKTB(new BigDecimal(0));
		setZBGIRO(new BigDecimal(0));
		setZBICTK("");
		setZBIFR1("");
		setZBIFR2("");
		setZBIFR3("");
		setZBIFR4("");
		setZBIFR5("");
		setZBIFR6("");
		setZBIND1("");
		setZBIND2("");
		setZBIND3("");
		setZBIREF("");
		setZBKAM("");
		setZBKDMS("");
		setZBKEN1("");
		setZBKEN2("");
		setZBKFB("");
		setZBKOR("");
		setZBKPC(new BigDecimal(0));
		setZBKTB("");
		setZBLAND("");
		setZBOMS("");
		setZBOMS2("");
		setZBPCR(new BigDecimal(0));
		setZBPGRK("");
		setZBPNR(new BigDecimal(0));
		setZBPTOT(new BigDecimal(0));
		setZBREFN(new BigDecimal(0));
		setZBREK(new BigDecimal(0));
		setZBSKR2("");
		setZBSTN(new BigDecimal(0));
		setZBSTN1(new BigDecimal(0));
		setZBSTN2(new BigDecimal(0));
		setZBSTN3(new BigDecimal(0));
		setZBTREK(new BigDecimal(0));
		setZBTRMB("");
		setZBVALK(new BigDecimal(0));
		setZBVDAT(new BigDecimal(0));
		setZBVOM1("");
		setZBVOM2("");
		setZBVPLR(new BigDecimal(0));
		setZBVST(new BigDecimal(0));
		// The ZD entries are filled last, again by setter type: ZDCODB gets "" while ZDDBNR gets
		// zero.
		setZDBDR(new BigDecimal(0));
		setZDBED(new BigDecimal(0));
		setZDBJR(new BigDecimal(0));
		setZDBPER(new BigDecimal(0));
		setZDCODB("");
		setZDDBNR(new BigDecimal(0));
		setZDDNR(new BigDecimal(0));
		setZDKKD("");
		setZDKKP("");
		setZDPNR(new BigDecimal(0));
		setZDSCHN(new BigDecimal(0));
		setZDSCHN2(new BigDecimal(0));
		setZDSTAT("");
		setZDTREK(new BigDecimal(0));
		setZDTTBK("");
		// ZDVST is the last entry written. The method does nothing after these writes and never
		// starts the program itself.
		setZDVST(new BigDecimal(0));
	}

	/**
	 * Returns the constant unchanged; nothing in this class modifies it.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Returns "FAGIMPFA", the same text used as the prefix of every key string in the getters and
	 * setters.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}

}
