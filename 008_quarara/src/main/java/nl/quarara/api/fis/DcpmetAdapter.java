/*
 * Maps the parameters of the DCPMET program in a PCML program call document to typed getters and
 * setters, each built on a qualified name of the form DCPMET, a dot and the field name. Reads go
 * through the inherited pcml field's getValue followed by a cast to String or BigDecimal, and
 * writes go through setValue with the same name. The D5 fields make up most of the class; six PI
 * fields follow, and PIRTNC among them is what getReturnCode reads. initialize seeds every field
 * with an empty string or a zero of the type its getter expects.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program DCPMET: its parameters by name in the program call document.
 */
public class DcpmetAdapter extends PcmlAdapter {

	/**
	 * Dotted document name returned by getPcmlName; it is separate from the DCPMET prefix of the
	 * qualified names.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.dcpmet";
	/**
	 * Program name returned by getPgmName; it equals the DCPMET prefix in every accessor's
	 * literal, so both must change together if the program element in the document is renamed.
	 */
	final static String PGMNAME = "DCPMET";

	/**
	 * Only forwards the AS400 connection; the pcml field used by all accessors comes from
	 * PcmlAdapter, and a PcmlException from its constructor reaches the caller.
	 */
	public DcpmetAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads DCPMET.PIRTNC, the same name getPIRTNC reads, so the two return the same String.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("DCPMET.PIRTNC");
	}

	/**
	 * Getters share one pattern: getValue on the qualified name and a cast to the expected type,
	 * which for D5AANM is String.
	 */
	public String getD5AANM() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5AANM");
	}

	/**
	 * Setters write under the exact name their getter reads, so a value set here is what getD5AANM
	 * returns until it is replaced.
	 */
	public void setD5AANM(String _D5AANM) throws PcmlException {
		pcml.setValue("DCPMET.D5AANM",_D5AANM);
	}

	/**
	 * D5AANT is the first BigDecimal field; its getter throws ClassCastException if the value
	 * under this name is not a BigDecimal, and its setter accepts only BigDecimal.
	 */
	public BigDecimal getD5AANT() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5AANT");
	}

	public void setD5AANT(BigDecimal _D5AANT) throws PcmlException {
		pcml.setValue("DCPMET.D5AANT",_D5AANT);
	}

	public BigDecimal getD5ABJR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5ABJR");
	}

	public void setD5ABJR(BigDecimal _D5ABJR) throws PcmlException {
		pcml.setValue("DCPMET.D5ABJR",_D5ABJR);
	}

	public String getD5AKRT() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5AKRT");
	}

	public void setD5AKRT(String _D5AKRT) throws PcmlException {
		pcml.setValue("DCPMET.D5AKRT",_D5AKRT);
	}

	/**
	 * D5APC, D5APCB and D5APER are three separate BigDecimal names; D5APCB differs from D5APC by
	 * one letter, so each literal must be checked against the document on its own.
	 */
	public BigDecimal getD5APC() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5APC");
	}

	public void setD5APC(BigDecimal _D5APC) throws PcmlException {
		pcml.setValue("DCPMET.D5APC",_D5APC);
	}

	public BigDecimal getD5APCB() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5APCB");
	}

	public void setD5APCB(BigDecimal _D5APCB) throws PcmlException {
		pcml.setValue("DCPMET.D5APCB",_D5APCB);
	}

	public BigDecimal getD5APER() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5APER");
	}

	public void setD5APER(BigDecimal _D5APER) throws PcmlException {
		pcml.setValue("DCPMET.D5APER",_D5APER);
	}

	public BigDecimal getD5BCMB() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BCMB");
	}

	public void setD5BCMB(BigDecimal _D5BCMB) throws PcmlException {
		pcml.setValue("DCPMET.D5BCMB",_D5BCMB);
	}

	/**
	 * D5BDAT, D5BDR, D5BDT, D5BED and D5BEDR are five distinct BigDecimal names with close
	 * spellings; mixing up two of these literals would read or write the wrong field without any
	 * exception, provided both names exist in the document.
	 */
	public BigDecimal getD5BDAT() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BDAT");
	}

	public void setD5BDAT(BigDecimal _D5BDAT) throws PcmlException {
		pcml.setValue("DCPMET.D5BDAT",_D5BDAT);
	}

	public BigDecimal getD5BDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BDR");
	}

	public void setD5BDR(BigDecimal _D5BDR) throws PcmlException {
		pcml.setValue("DCPMET.D5BDR",_D5BDR);
	}

	public BigDecimal getD5BDT() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BDT");
	}

	public void setD5BDT(BigDecimal _D5BDT) throws PcmlException {
		pcml.setValue("DCPMET.D5BDT",_D5BDT);
	}

	public BigDecimal getD5BED() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BED");
	}

	public void setD5BED(BigDecimal _D5BED) throws PcmlException {
		pcml.setValue("DCPMET.D5BED",_D5BED);
	}

	public BigDecimal getD5BEDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BEDR");
	}

	public void setD5BEDR(BigDecimal _D5BEDR) throws PcmlException {
		pcml.setValue("DCPMET.D5BEDR",_D5BEDR);
	}

	/**
	 * D5BETK and D5BETX are String fields placed between numeric ones, so their setters take text
	 * while the neighbours take BigDecimal.
	 */
	public String getD5BETK() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5BETK");
	}

	public void setD5BETK(String _D5BETK) throws PcmlException {
		pcml.setValue("DCPMET.D5BETK",_D5BETK);
	}

	public String getD5BETX() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5BETX");
	}

	public void setD5BETX(String _D5BETX) throws PcmlException {
		pcml.setValue("DCPMET.D5BETX",_D5BETX);
	}

	/**
	 * D5BGRK is cast to BigDecimal while D5PGRK further down is cast to String; each getter's cast
	 * follows its own field, not the shared letters.
	 */
	public BigDecimal getD5BGRK() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BGRK");
	}

	public void setD5BGRK(BigDecimal _D5BGRK) throws PcmlException {
		pcml.setValue("DCPMET.D5BGRK",_D5BGRK);
	}

	public BigDecimal getD5BJRT() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BJRT");
	}

	public void setD5BJRT(BigDecimal _D5BJRT) throws PcmlException {
		pcml.setValue("DCPMET.D5BJRT",_D5BJRT);
	}

	public BigDecimal getD5BKJR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BKJR");
	}

	public void setD5BKJR(BigDecimal _D5BKJR) throws PcmlException {
		pcml.setValue("DCPMET.D5BKJR",_D5BKJR);
	}

	/**
	 * D5BLOK is a String field among numeric neighbours.
	 */
	public String getD5BLOK() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5BLOK");
	}

	public void setD5BLOK(String _D5BLOK) throws PcmlException {
		pcml.setValue("DCPMET.D5BLOK",_D5BLOK);
	}

	public BigDecimal getD5BTW2() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BTW2");
	}

	public void setD5BTW2(BigDecimal _D5BTW2) throws PcmlException {
		pcml.setValue("DCPMET.D5BTW2",_D5BTW2);
	}

	public BigDecimal getD5BVG() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BVG");
	}

	public void setD5BVG(BigDecimal _D5BVG) throws PcmlException {
		pcml.setValue("DCPMET.D5BVG",_D5BVG);
	}

	public BigDecimal getD5BVLG() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5BVLG");
	}

	public void setD5BVLG(BigDecimal _D5BVLG) throws PcmlException {
		pcml.setValue("DCPMET.D5BVLG",_D5BVLG);
	}

	/**
	 * D5CODB is a String field, while D5COMP right after it is a BigDecimal.
	 */
	public String getD5CODB() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5CODB");
	}

	public void setD5CODB(String _D5CODB) throws PcmlException {
		pcml.setValue("DCPMET.D5CODB",_D5CODB);
	}

	public BigDecimal getD5COMP() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5COMP");
	}

	public void setD5COMP(BigDecimal _D5COMP) throws PcmlException {
		pcml.setValue("DCPMET.D5COMP",_D5COMP);
	}

	/**
	 * D5DCID is a String field; the D5DNR, D5DOKN and D5DOSS fields that follow are BigDecimal.
	 */
	public String getD5DCID() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5DCID");
	}

	public void setD5DCID(String _D5DCID) throws PcmlException {
		pcml.setValue("DCPMET.D5DCID",_D5DCID);
	}

	public BigDecimal getD5DNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5DNR");
	}

	public void setD5DNR(BigDecimal _D5DNR) throws PcmlException {
		pcml.setValue("DCPMET.D5DNR",_D5DNR);
	}

	public BigDecimal getD5DOKN() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5DOKN");
	}

	public void setD5DOKN(BigDecimal _D5DOKN) throws PcmlException {
		pcml.setValue("DCPMET.D5DOKN",_D5DOKN);
	}

	public BigDecimal getD5DOSS() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5DOSS");
	}

	public void setD5DOSS(BigDecimal _D5DOSS) throws PcmlException {
		pcml.setValue("DCPMET.D5DOSS",_D5DOSS);
	}

	/**
	 * D5EDT, D5FKTB and D5FREQ are BigDecimal fields with the same accessor pattern.
	 */
	public BigDecimal getD5EDT() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5EDT");
	}

	public void setD5EDT(BigDecimal _D5EDT) throws PcmlException {
		pcml.setValue("DCPMET.D5EDT",_D5EDT);
	}

	public BigDecimal getD5FKTB() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5FKTB");
	}

	public void setD5FKTB(BigDecimal _D5FKTB) throws PcmlException {
		pcml.setValue("DCPMET.D5FKTB",_D5FKTB);
	}

	public BigDecimal getD5FREQ() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5FREQ");
	}

	public void setD5FREQ(BigDecimal _D5FREQ) throws PcmlException {
		pcml.setValue("DCPMET.D5FREQ",_D5FREQ);
	}

	/**
	 * D5FTRM is a String field, while the D5GIRO field after it is a BigDecimal.
	 */
	public String getD5FTRM() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5FTRM");
	}

	public void setD5FTRM(String _D5FTRM) throws PcmlException {
		pcml.setValue("DCPMET.D5FTRM",_D5FTRM);
	}

	public BigDecimal getD5GIRO() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5GIRO");
	}

	public void setD5GIRO(BigDecimal _D5GIRO) throws PcmlException {
		pcml.setValue("DCPMET.D5GIRO",_D5GIRO);
	}

	public String getD5ICTK() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5ICTK");
	}

	public void setD5ICTK(String _D5ICTK) throws PcmlException {
		pcml.setValue("DCPMET.D5ICTK",_D5ICTK);
	}

	/**
	 * D5IFR1 through D5IFR6 are six String fields that differ only in the final digit of the
	 * qualified name.
	 */
	public String getD5IFR1() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5IFR1");
	}

	public void setD5IFR1(String _D5IFR1) throws PcmlException {
		pcml.setValue("DCPMET.D5IFR1",_D5IFR1);
	}

	public String getD5IFR2() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5IFR2");
	}

	public void setD5IFR2(String _D5IFR2) throws PcmlException {
		pcml.setValue("DCPMET.D5IFR2",_D5IFR2);
	}

	public String getD5IFR3() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5IFR3");
	}

	public void setD5IFR3(String _D5IFR3) throws PcmlException {
		pcml.setValue("DCPMET.D5IFR3",_D5IFR3);
	}

	public String getD5IFR4() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5IFR4");
	}

	public void setD5IFR4(String _D5IFR4) throws PcmlException {
		pcml.setValue("DCPMET.D5IFR4",_D5IFR4);
	}

	public String getD5IFR5() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5IFR5");
	}

	public void setD5IFR5(String _D5IFR5) throws PcmlException {
		pcml.setValue("DCPMET.D5IFR5",_D5IFR5);
	}

	public String getD5IFR6() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5IFR6");
	}

	public void setD5IFR6(String _D5IFR6) throws PcmlException {
		pcml.setValue("DCPMET.D5IFR6",_D5IFR6);
	}

	/**
	 * D5IND1 to D5IND3 follow the same numbered String pattern as the D5IFR fields.
	 */
	public String getD5IND1() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5IND1");
	}

	public void setD5IND1(String _D5IND1) throws PcmlException {
		pcml.setValue("DCPMET.D5IND1",_D5IND1);
	}

	public String getD5IND2() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5IND2");
	}

	public void setD5IND2(String _D5IND2) throws PcmlException {
		pcml.setValue("DCPMET.D5IND2",_D5IND2);
	}

	public String getD5IND3() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5IND3");
	}

	public void setD5IND3(String _D5IND3) throws PcmlException {
		pcml.setValue("DCPMET.D5IND3",_D5IND3);
	}

	public String getD5IREF() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5IREF");
	}

	public void setD5IREF(String _D5IREF) throws PcmlException {
		pcml.setValue("DCPMET.D5IREF",_D5IREF);
	}

	public String getD5KAM() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5KAM");
	}

	public void setD5KAM(String _D5KAM) throws PcmlException {
		pcml.setValue("DCPMET.D5KAM",_D5KAM);
	}

	/**
	 * D5KDCD is cast to BigDecimal, unlike the String fields around it; D5KDMS right after it is a
	 * String.
	 */
	public BigDecimal getD5KDCD() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5KDCD");
	}

	public void setD5KDCD(BigDecimal _D5KDCD) throws PcmlException {
		pcml.setValue("DCPMET.D5KDCD",_D5KDCD);
	}

	public String getD5KDMS() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5KDMS");
	}

	public void setD5KDMS(String _D5KDMS) throws PcmlException {
		pcml.setValue("DCPMET.D5KDMS",_D5KDMS);
	}

	public String getD5KEN1() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5KEN1");
	}

	public void setD5KEN1(String _D5KEN1) throws PcmlException {
		pcml.setValue("DCPMET.D5KEN1",_D5KEN1);
	}

	public String getD5KEN2() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5KEN2");
	}

	public void setD5KEN2(String _D5KEN2) throws PcmlException {
		pcml.setValue("DCPMET.D5KEN2",_D5KEN2);
	}

	public String getD5KFB() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5KFB");
	}

	public void setD5KFB(String _D5KFB) throws PcmlException {
		pcml.setValue("DCPMET.D5KFB",_D5KFB);
	}

	public String getD5KOR() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5KOR");
	}

	public void setD5KOR(String _D5KOR) throws PcmlException {
		pcml.setValue("DCPMET.D5KOR",_D5KOR);
	}

	/**
	 * D5KPC is a BigDecimal among the String fields D5KFB, D5KOR and D5KTB.
	 */
	public BigDecimal getD5KPC() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5KPC");
	}

	public void setD5KPC(BigDecimal _D5KPC) throws PcmlException {
		pcml.setValue("DCPMET.D5KPC",_D5KPC);
	}

	public String getD5KTB() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5KTB");
	}

	public void setD5KTB(String _D5KTB) throws PcmlException {
		pcml.setValue("DCPMET.D5KTB",_D5KTB);
	}

	public String getD5LAND() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5LAND");
	}

	public void setD5LAND(String _D5LAND) throws PcmlException {
		pcml.setValue("DCPMET.D5LAND",_D5LAND);
	}

	/**
	 * D5MVLG and D5NR are BigDecimal fields; D5OMS and D5OMS2 that follow are Strings.
	 */
	public BigDecimal getD5MVLG() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5MVLG");
	}

	public void setD5MVLG(BigDecimal _D5MVLG) throws PcmlException {
		pcml.setValue("DCPMET.D5MVLG",_D5MVLG);
	}

	public BigDecimal getD5NR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5NR");
	}

	public void setD5NR(BigDecimal _D5NR) throws PcmlException {
		pcml.setValue("DCPMET.D5NR",_D5NR);
	}

	public String getD5OMS() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5OMS");
	}

	public void setD5OMS(String _D5OMS) throws PcmlException {
		pcml.setValue("DCPMET.D5OMS",_D5OMS);
	}

	public String getD5OMS2() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5OMS2");
	}

	public void setD5OMS2(String _D5OMS2) throws PcmlException {
		pcml.setValue("DCPMET.D5OMS2",_D5OMS2);
	}

	/**
	 * D5PCR, D5PNR and D5PTOT are BigDecimal; D5PGRK between them is the String counterpart of the
	 * numeric D5BGRK.
	 */
	public BigDecimal getD5PCR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5PCR");
	}

	public void setD5PCR(BigDecimal _D5PCR) throws PcmlException {
		pcml.setValue("DCPMET.D5PCR",_D5PCR);
	}

	public String getD5PGRK() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5PGRK");
	}

	public void setD5PGRK(String _D5PGRK) throws PcmlException {
		pcml.setValue("DCPMET.D5PGRK",_D5PGRK);
	}

	public BigDecimal getD5PNR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5PNR");
	}

	public void setD5PNR(BigDecimal _D5PNR) throws PcmlException {
		pcml.setValue("DCPMET.D5PNR",_D5PNR);
	}

	public BigDecimal getD5PTOT() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5PTOT");
	}

	public void setD5PTOT(BigDecimal _D5PTOT) throws PcmlException {
		pcml.setValue("DCPMET.D5PTOT",_D5PTOT);
	}

	/**
	 * D5RCRT and D5RSRT are Strings, while D5REFN and D5REK between them are BigDecimal.
	 */
	public String getD5RCRT() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5RCRT");
	}

	public void setD5RCRT(String _D5RCRT) throws PcmlException {
		pcml.setValue("DCPMET.D5RCRT",_D5RCRT);
	}

	public BigDecimal getD5REFN() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5REFN");
	}

	public void setD5REFN(BigDecimal _D5REFN) throws PcmlException {
		pcml.setValue("DCPMET.D5REFN",_D5REFN);
	}

	public BigDecimal getD5REK() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5REK");
	}

	public void setD5REK(BigDecimal _D5REK) throws PcmlException {
		pcml.setValue("DCPMET.D5REK",_D5REK);
	}

	public String getD5RSRT() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5RSRT");
	}

	public void setD5RSRT(String _D5RSRT) throws PcmlException {
		pcml.setValue("DCPMET.D5RSRT",_D5RSRT);
	}

	/**
	 * D5SKR2 is a String, while D5SNR1 and D5SNR2 are BigDecimal fields numbered like the D5STN
	 * group.
	 */
	public String getD5SKR2() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5SKR2");
	}

	public void setD5SKR2(String _D5SKR2) throws PcmlException {
		pcml.setValue("DCPMET.D5SKR2",_D5SKR2);
	}

	public BigDecimal getD5SNR1() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5SNR1");
	}

	public void setD5SNR1(BigDecimal _D5SNR1) throws PcmlException {
		pcml.setValue("DCPMET.D5SNR1",_D5SNR1);
	}

	public BigDecimal getD5SNR2() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5SNR2");
	}

	public void setD5SNR2(BigDecimal _D5SNR2) throws PcmlException {
		pcml.setValue("DCPMET.D5SNR2",_D5SNR2);
	}

	/**
	 * D5SRT, D5SRTS and D5STA are Strings; the D5STN fields after them are BigDecimal.
	 */
	public String getD5SRT() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5SRT");
	}

	public void setD5SRT(String _D5SRT) throws PcmlException {
		pcml.setValue("DCPMET.D5SRT",_D5SRT);
	}

	public String getD5SRTS() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5SRTS");
	}

	public void setD5SRTS(String _D5SRTS) throws PcmlException {
		pcml.setValue("DCPMET.D5SRTS",_D5SRTS);
	}

	public String getD5STA() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5STA");
	}

	public void setD5STA(String _D5STA) throws PcmlException {
		pcml.setValue("DCPMET.D5STA",_D5STA);
	}

	/**
	 * D5STN, D5STN1, D5STN2 and D5STN3 are four separate BigDecimal names; the unnumbered D5STN is
	 * its own field, not an alias of D5STN1.
	 */
	public BigDecimal getD5STN() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5STN");
	}

	public void setD5STN(BigDecimal _D5STN) throws PcmlException {
		pcml.setValue("DCPMET.D5STN",_D5STN);
	}

	public BigDecimal getD5STN1() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5STN1");
	}

	public void setD5STN1(BigDecimal _D5STN1) throws PcmlException {
		pcml.setValue("DCPMET.D5STN1",_D5STN1);
	}

	public BigDecimal getD5STN2() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5STN2");
	}

	public void setD5STN2(BigDecimal _D5STN2) throws PcmlException {
		pcml.setValue("DCPMET.D5STN2",_D5STN2);
	}

	public BigDecimal getD5STN3() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5STN3");
	}

	public void setD5STN3(BigDecimal _D5STN3) throws PcmlException {
		pcml.setValue("DCPMET.D5STN3",_D5STN3);
	}

	/**
	 * D5TREK is BigDecimal; D5TRKD and D5TROM right after it are Strings.
	 */
	public BigDecimal getD5TREK() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5TREK");
	}

	public void setD5TREK(BigDecimal _D5TREK) throws PcmlException {
		pcml.setValue("DCPMET.D5TREK",_D5TREK);
	}

	public String getD5TRKD() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5TRKD");
	}

	public void setD5TRKD(String _D5TRKD) throws PcmlException {
		pcml.setValue("DCPMET.D5TRKD",_D5TRKD);
	}

	public String getD5TROM() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5TROM");
	}

	public void setD5TROM(String _D5TROM) throws PcmlException {
		pcml.setValue("DCPMET.D5TROM",_D5TROM);
	}

	/**
	 * D5VALK, D5VDAT and D5VEST are BigDecimal fields.
	 */
	public BigDecimal getD5VALK() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5VALK");
	}

	public void setD5VALK(BigDecimal _D5VALK) throws PcmlException {
		pcml.setValue("DCPMET.D5VALK",_D5VALK);
	}

	public BigDecimal getD5VDAT() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5VDAT");
	}

	public void setD5VDAT(BigDecimal _D5VDAT) throws PcmlException {
		pcml.setValue("DCPMET.D5VDAT",_D5VDAT);
	}

	public BigDecimal getD5VEST() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5VEST");
	}

	public void setD5VEST(BigDecimal _D5VEST) throws PcmlException {
		pcml.setValue("DCPMET.D5VEST",_D5VEST);
	}

	/**
	 * D5VOM1 and D5VOM2 are Strings; D5VPL7 and D5VST, the last D5 fields, are BigDecimal.
	 */
	public String getD5VOM1() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5VOM1");
	}

	public void setD5VOM1(String _D5VOM1) throws PcmlException {
		pcml.setValue("DCPMET.D5VOM1",_D5VOM1);
	}

	public String getD5VOM2() throws PcmlException {
		return (String)pcml.getValue("DCPMET.D5VOM2");
	}

	public void setD5VOM2(String _D5VOM2) throws PcmlException {
		pcml.setValue("DCPMET.D5VOM2",_D5VOM2);
	}

	public BigDecimal getD5VPL7() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5VPL7");
	}

	public void setD5VPL7(BigDecimal _D5VPL7) throws PcmlException {
		pcml.setValue("DCPMET.D5VPL7",_D5VPL7);
	}

	public BigDecimal getD5VST() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCPMET.D5VST");
	}

	public void setD5VST(BigDecimal _D5VST) throws PcmlException {
		pcml.setValue("DCPMET.D5VST",_D5VST);
	}

	/**
	 * The PI fields follow the D5 fields, and each of the six is cast to String.
	 */
	public String getPIFFLD() throws PcmlException {
		return (String)pcml.getValue("DCPMET.PIFFLD");
	}

	public void setPIFFLD(String _PIFFLD) throws PcmlException {
		pcml.setValue("DCPMET.PIFFLD",_PIFFLD);
	}

	public String getPIFTXT() throws PcmlException {
		return (String)pcml.getValue("DCPMET.PIFTXT");
	}

	public void setPIFTXT(String _PIFTXT) throws PcmlException {
		pcml.setValue("DCPMET.PIFTXT",_PIFTXT);
	}

	/**
	 * Typed accessor behind getReturnCode; both methods read DCPMET.PIRTNC.
	 */
	public String getPIRTNC() throws PcmlException {
		return (String)pcml.getValue("DCPMET.PIRTNC");
	}

	/**
	 * Writing PIRTNC also changes what getReturnCode returns, because both getters read this one
	 * name.
	 */
	public void setPIRTNC(String _PIRTNC) throws PcmlException {
		pcml.setValue("DCPMET.PIRTNC",_PIRTNC);
	}

	public String getPISTK1() throws PcmlException {
		return (String)pcml.getValue("DCPMET.PISTK1");
	}

	public void setPISTK1(String _PISTK1) throws PcmlException {
		pcml.setValue("DCPMET.PISTK1",_PISTK1);
	}

	public String getPISTK2() throws PcmlException {
		return (String)pcml.getValue("DCPMET.PISTK2");
	}

	public void setPISTK2(String _PISTK2) throws PcmlException {
		pcml.setValue("DCPMET.PISTK2",_PISTK2);
	}

	public String getPIWORK() throws PcmlException {
		return (String)pcml.getValue("DCPMET.PIWORK");
	}

	public void setPIWORK(String _PIWORK) throws PcmlException {
		pcml.setValue("DCPMET.PIWORK",_PIWORK);
	}

	/**
	 * Calls every setter of this class exactly once, in the order the accessors are declared: an
	 * empty string for each String field and new BigDecimal(0), value 0 with scale 0, for each
	 * BigDecimal field, so every getter's cast matches what is stored. Because the calls run one
	 * after another, a PcmlException from any setter stops the sequence and leaves the later
	 * fields with their previous values.
	 */
	protected void initialize() throws PcmlException {
		setD5AANM("");
		// Numeric fields receive a BigDecimal zero rather than an empty string, matching the
		// BigDecimal cast in their getters.
		setD5AANT(new BigDecimal(0));
		setD5ABJR(new BigDecimal(0));
		setD5AKRT("");
		setD5APC(new BigDecimal(0));
		setD5APCB(new BigDecimal(0));
		setD5APER(new BigDecimal(0));
		setD5BCMB(new BigDecimal(0));
		setD5BDAT(new BigDecimal(0));
		setD5BDR(new BigDecimal(0));
		setD5BDT(new BigDecimal(0));
		setD5BED(new BigDecimal(0));
		setD5BEDR(new BigDecimal(0));
		setD5BETK("");
		setD5BETX("");
		setD5BGRK(new BigDecimal(0));
		setD5BJRT(new BigDecimal(0));
		setD5BKJR(new BigDecimal(0));
		setD5BLOK("");
		setD5BTW2(new BigDecimal(0));
		setD5BVG(new BigDecimal(0));
		setD5BVLG(new BigDecimal(0));
		setD5CODB("");
		setD5COMP(new BigDecimal(0));
		setD5DCID("");
		setD5DNR(new BigDecimal(0));
		setD5DOKN(new BigDecimal(0));
		setD5DOSS(new BigDecimal(0));
		setD5EDT(new BigDecimal(0));
		setD5FKTB(new BigDecimal(0));
		setD5FREQ(new BigDecimal(0));
		setD5FTRM("");
		setD5GIRO(new BigDecimal(0));
		setD5ICTK("");
		setD5IFR1("");
		setD5IFR2("");
		setD5IFR3("");
		setD5IFR4("");
		setD5IFR5("");
		setD5IFR6("");
		setD5IND1("");
		setD5IND2("");
		setD5IND3("");
		setD5IREF("");
		setD5KAM("");
		setD5KDCD(new BigDecimal(0));
		setD5KDMS("");
		setD5KEN1("");
		setD5KEN2("");
		setD5KFB("");
		setD5KOR("");
		setD5KPC(new BigDecimal(0));
		setD5KTB("");
		setD5LAND("");
		setD5MVLG(new BigDecimal(0));
		setD5NR(new BigDecimal(0));
		setD5OMS("");
		setD5OMS2("");
		setD5PCR(new BigDecimal(0));
		setD5PGRK("");
		setD5PNR(new BigDecimal(0));
		setD5PTOT(new BigDecimal(0));
		setD5RCRT("");
		setD5REFN(new BigDecimal(0));
		setD5REK(new BigDecimal(0));
		setD5RSRT("");
		setD5SKR2("");
		setD5SNR1(new BigDecimal(0));
		setD5SNR2(new BigDecimal(0));
		setD5SRT("");
		setD5SRTS("");
		setD5STA("");
		setD5STN(new BigDecimal(0));
		setD5STN1(new BigDecimal(0));
		setD5STN2(new BigDecimal(0));
		setD5STN3(new BigDecimal(0));
		setD5TREK(new BigDecimal(0));
		setD5TRKD("");
		setD5TROM("");
		setD5VALK(new BigDecimal(0));
		setD5VDAT(new BigDecimal(0));
		setD5VEST(new BigDecimal(0));
		setD5VOM1("");
		setD5VOM2("");
		setD5VPL7(new BigDecimal(0));
		setD5VST(new BigDecimal(0));
		// The PI fields are reset in the same pass as the D5 fields, PIRTNC included, so
		// getReturnCode yields the empty string afterwards until a new value is written.
		setPIFFLD("");
		setPIFTXT("");
		setPIRTNC("");
		setPISTK1("");
		setPISTK2("");
		setPIWORK("");
	}

	/**
	 * Supplies PCMLNAME through the protected hook of PcmlAdapter.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Supplies PGMNAME, which matches the DCPMET prefix of every qualified name in this class.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}

}
