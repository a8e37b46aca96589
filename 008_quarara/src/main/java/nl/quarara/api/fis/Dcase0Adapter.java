/*
 * Gives typed read and write access to the parameters of the DCASE0 program held in a PCML program
 * call document. Each accessor builds a qualified name from the program name, a dot and the field
 * name, for example DCASE0 + "." + E0ADR1, and passes it to the inherited pcml field. Getters call
 * getValue and cast the Object it returns to String or BigDecimal; setters call setValue under the
 * same name. initialize writes an empty string or a zero into every field this class exposes, and
 * getReturnCode and getP0RTC read the same field.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program DCASE0: its parameters by name in the program call document.
 */
public class Dcase0Adapter extends PcmlAdapter {

	/**
	 * Dotted name of the PCML document for this adapter, handed out by getPcmlName; it is separate
	 * from PGMNAME, which is the prefix written into every qualified name below.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.dcase0";
	/**
	 * Program name returned by getPgmName; it equals the DCASE0 prefix hard-coded in each
	 * accessor's literal, so renaming the program element in the document means changing this
	 * constant and all those literals together.
	 */
	final static String PGMNAME = "DCASE0";

	/**
	 * Only forwards the AS400 connection to PcmlAdapter; the pcml field every accessor uses is
	 * declared there, not here, and a PcmlException from the superclass constructor propagates to
	 * the caller.
	 */
	public Dcase0Adapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads DCASE0.P0RTC, the same qualified name getP0RTC reads, so the two always return the
	 * same String; the cast throws ClassCastException if the value stored under that name is not a
	 * String.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("DCASE0.P0RTC");
	}

	/**
	 * Getters share one pattern: getValue on the qualified name, then a cast to the type this
	 * adapter expects, which for E0ADR1 is String.
	 */
	public String getE0ADR1() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0ADR1");
	}

	/**
	 * Writes under the same qualified name getE0ADR1 reads, so the value set here is what that
	 * getter returns until it is replaced, for example by initialize.
	 */
	public void setE0ADR1(String _E0ADR1) throws PcmlException {
		pcml.setValue("DCASE0.E0ADR1",_E0ADR1);
	}

	public String getE0ADR2() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0ADR2");
	}

	public void setE0ADR2(String _E0ADR2) throws PcmlException {
		pcml.setValue("DCASE0.E0ADR2",_E0ADR2);
	}

	public String getE0ADR3() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0ADR3");
	}

	public void setE0ADR3(String _E0ADR3) throws PcmlException {
		pcml.setValue("DCASE0.E0ADR3",_E0ADR3);
	}

	public String getE0ADR4() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0ADR4");
	}

	public void setE0ADR4(String _E0ADR4) throws PcmlException {
		pcml.setValue("DCASE0.E0ADR4",_E0ADR4);
	}

	public String getE0ADR5() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0ADR5");
	}

	public void setE0ADR5(String _E0ADR5) throws PcmlException {
		pcml.setValue("DCASE0.E0ADR5",_E0ADR5);
	}

	public String getE0AKRT() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0AKRT");
	}

	public void setE0AKRT(String _E0AKRT) throws PcmlException {
		pcml.setValue("DCASE0.E0AKRT",_E0AKRT);
	}

	public String getE0KAB1() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0KAB1");
	}

	public void setE0KAB1(String _E0KAB1) throws PcmlException {
		pcml.setValue("DCASE0.E0KAB1",_E0KAB1);
	}

	/**
	 * E0KDCD is one of the few numeric E0 fields: it is cast to BigDecimal while its neighbours
	 * are cast to String, and it is a different name from P0KDCD further down.
	 */
	public BigDecimal getE0KDCD() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCASE0.E0KDCD");
	}

	/**
	 * Takes a BigDecimal to match the cast in getE0KDCD; initialize seeds this field with new
	 * BigDecimal(0), value 0 and scale 0.
	 */
	public void setE0KDCD(BigDecimal _E0KDCD) throws PcmlException {
		pcml.setValue("DCASE0.E0KDCD",_E0KDCD);
	}

	public String getE0KRDL() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0KRDL");
	}

	public void setE0KRDL(String _E0KRDL) throws PcmlException {
		pcml.setValue("DCASE0.E0KRDL",_E0KRDL);
	}

	public String getE0KRTM() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0KRTM");
	}

	public void setE0KRTM(String _E0KRTM) throws PcmlException {
		pcml.setValue("DCASE0.E0KRTM",_E0KRTM);
	}

	public String getE0MAIL() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0MAIL");
	}

	public void setE0MAIL(String _E0MAIL) throws PcmlException {
		pcml.setValue("DCASE0.E0MAIL",_E0MAIL);
	}

	/**
	 * E0NR is also cast to BigDecimal; E0NR and P0NR are separate qualified names and are read and
	 * written independently of each other.
	 */
	public BigDecimal getE0NR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCASE0.E0NR");
	}

	public void setE0NR(BigDecimal _E0NR) throws PcmlException {
		pcml.setValue("DCASE0.E0NR",_E0NR);
	}

	public String getE0NSGX() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0NSGX");
	}

	public void setE0NSGX(String _E0NSGX) throws PcmlException {
		pcml.setValue("DCASE0.E0NSGX",_E0NSGX);
	}

	public String getE0PSPK() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0PSPK");
	}

	public void setE0PSPK(String _E0PSPK) throws PcmlException {
		pcml.setValue("DCASE0.E0PSPK",_E0PSPK);
	}

	public String getE0PSTK() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0PSTK");
	}

	public void setE0PSTK(String _E0PSTK) throws PcmlException {
		pcml.setValue("DCASE0.E0PSTK",_E0PSTK);
	}

	public String getE0RLNR() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0RLNR");
	}

	public void setE0RLNR(String _E0RLNR) throws PcmlException {
		pcml.setValue("DCASE0.E0RLNR",_E0RLNR);
	}

	public String getE0RWPL() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0RWPL");
	}

	public void setE0RWPL(String _E0RWPL) throws PcmlException {
		pcml.setValue("DCASE0.E0RWPL",_E0RWPL);
	}

	public String getE0SELK() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0SELK");
	}

	public void setE0SELK(String _E0SELK) throws PcmlException {
		pcml.setValue("DCASE0.E0SELK",_E0SELK);
	}

	public String getE0SNR() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0SNR");
	}

	public void setE0SNR(String _E0SNR) throws PcmlException {
		pcml.setValue("DCASE0.E0SNR",_E0SNR);
	}

	public String getE0TELF() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0TELF");
	}

	public void setE0TELF(String _E0TELF) throws PcmlException {
		pcml.setValue("DCASE0.E0TELF",_E0TELF);
	}

	public String getE0URL() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0URL");
	}

	public void setE0URL(String _E0URL) throws PcmlException {
		pcml.setValue("DCASE0.E0URL",_E0URL);
	}

	/**
	 * E0VR01 through E0VR10 are ten String fields whose accessor pairs differ only in the two
	 * digits of the qualified name, so a wrong digit in one literal would address a neighbouring
	 * field.
	 */
	public String getE0VR01() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VR01");
	}

	public void setE0VR01(String _E0VR01) throws PcmlException {
		pcml.setValue("DCASE0.E0VR01",_E0VR01);
	}

	public String getE0VR02() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VR02");
	}

	public void setE0VR02(String _E0VR02) throws PcmlException {
		pcml.setValue("DCASE0.E0VR02",_E0VR02);
	}

	public String getE0VR03() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VR03");
	}

	public void setE0VR03(String _E0VR03) throws PcmlException {
		pcml.setValue("DCASE0.E0VR03",_E0VR03);
	}

	public String getE0VR04() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VR04");
	}

	public void setE0VR04(String _E0VR04) throws PcmlException {
		pcml.setValue("DCASE0.E0VR04",_E0VR04);
	}

	public String getE0VR05() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VR05");
	}

	public void setE0VR05(String _E0VR05) throws PcmlException {
		pcml.setValue("DCASE0.E0VR05",_E0VR05);
	}

	public String getE0VR06() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VR06");
	}

	public void setE0VR06(String _E0VR06) throws PcmlException {
		pcml.setValue("DCASE0.E0VR06",_E0VR06);
	}

	public String getE0VR07() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VR07");
	}

	public void setE0VR07(String _E0VR07) throws PcmlException {
		pcml.setValue("DCASE0.E0VR07",_E0VR07);
	}

	public String getE0VR08() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VR08");
	}

	public void setE0VR08(String _E0VR08) throws PcmlException {
		pcml.setValue("DCASE0.E0VR08",_E0VR08);
	}

	public String getE0VR09() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VR09");
	}

	public void setE0VR09(String _E0VR09) throws PcmlException {
		pcml.setValue("DCASE0.E0VR09",_E0VR09);
	}

	public String getE0VR10() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VR10");
	}

	public void setE0VR10(String _E0VR10) throws PcmlException {
		pcml.setValue("DCASE0.E0VR10",_E0VR10);
	}

	public String getE0VRZN() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0VRZN");
	}

	public void setE0VRZN(String _E0VRZN) throws PcmlException {
		pcml.setValue("DCASE0.E0VRZN",_E0VRZN);
	}

	/**
	 * E0ZK1 to E0ZK4 follow the same String pattern as the E0VR fields, with one digit in the
	 * name.
	 */
	public String getE0ZK1() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0ZK1");
	}

	public void setE0ZK1(String _E0ZK1) throws PcmlException {
		pcml.setValue("DCASE0.E0ZK1",_E0ZK1);
	}

	public String getE0ZK2() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0ZK2");
	}

	public void setE0ZK2(String _E0ZK2) throws PcmlException {
		pcml.setValue("DCASE0.E0ZK2",_E0ZK2);
	}

	public String getE0ZK3() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0ZK3");
	}

	public void setE0ZK3(String _E0ZK3) throws PcmlException {
		pcml.setValue("DCASE0.E0ZK3",_E0ZK3);
	}

	public String getE0ZK4() throws PcmlException {
		return (String)pcml.getValue("DCASE0.E0ZK4");
	}

	public void setE0ZK4(String _E0ZK4) throws PcmlException {
		pcml.setValue("DCASE0.E0ZK4",_E0ZK4);
	}

	/**
	 * From here the fields carry the P0 prefix instead of E0; P0BEDR, P0KDCD, P0NR and P0VEST are
	 * cast to BigDecimal, while P0RTC, P0SORT and P0STK are cast to String.
	 */
	public BigDecimal getP0BEDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCASE0.P0BEDR");
	}

	public void setP0BEDR(BigDecimal _P0BEDR) throws PcmlException {
		pcml.setValue("DCASE0.P0BEDR",_P0BEDR);
	}

	public BigDecimal getP0KDCD() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCASE0.P0KDCD");
	}

	public void setP0KDCD(BigDecimal _P0KDCD) throws PcmlException {
		pcml.setValue("DCASE0.P0KDCD",_P0KDCD);
	}

	public BigDecimal getP0NR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCASE0.P0NR");
	}

	public void setP0NR(BigDecimal _P0NR) throws PcmlException {
		pcml.setValue("DCASE0.P0NR",_P0NR);
	}

	/**
	 * Typed accessor behind getReturnCode; both methods read DCASE0.P0RTC.
	 */
	public String getP0RTC() throws PcmlException {
		return (String)pcml.getValue("DCASE0.P0RTC");
	}

	/**
	 * Writing P0RTC also changes what getReturnCode returns, because both getters read this one
	 * name.
	 */
	public void setP0RTC(String _P0RTC) throws PcmlException {
		pcml.setValue("DCASE0.P0RTC",_P0RTC);
	}

	public String getP0SORT() throws PcmlException {
		return (String)pcml.getValue("DCASE0.P0SORT");
	}

	public void setP0SORT(String _P0SORT) throws PcmlException {
		pcml.setValue("DCASE0.P0SORT",_P0SORT);
	}

	public String getP0STK() throws PcmlException {
		return (String)pcml.getValue("DCASE0.P0STK");
	}

	public void setP0STK(String _P0STK) throws PcmlException {
		pcml.setValue("DCASE0.P0STK",_P0STK);
	}

	public BigDecimal getP0VEST() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCASE0.P0VEST");
	}

	public void setP0VEST(BigDecimal _P0VEST) throws PcmlException {
		pcml.setValue("DCASE0.P0VEST",_P0VEST);
	}

	/**
	 * Calls every setter of this class exactly once, in the order the accessors are declared: an
	 * empty string goes to each String field and new BigDecimal(0) to each BigDecimal field, so
	 * each getter's cast matches the value stored. A PcmlException from any setter ends the
	 * sequence and leaves the fields after it untouched.
	 */
	protected void initialize() throws PcmlException {
		setE0ADR1("");
		setE0ADR2("");
		setE0ADR3("");
		setE0ADR4("");
		setE0ADR5("");
		setE0AKRT("");
		setE0KAB1("");
		// Numeric fields receive new BigDecimal(0) rather than an empty string, matching the
		// BigDecimal cast in their getters.
		setE0KDCD(new BigDecimal(0));
		setE0KRDL("");
		setE0KRTM("");
		setE0MAIL("");
		setE0NR(new BigDecimal(0));
		setE0NSGX("");
		setE0PSPK("");
		setE0PSTK("");
		setE0RLNR("");
		setE0RWPL("");
		setE0SELK("");
		setE0SNR("");
		setE0TELF("");
		setE0URL("");
		setE0VR01("");
		setE0VR02("");
		setE0VR03("");
		setE0VR04("");
		setE0VR05("");
		setE0VR06("");
		setE0VR07("");
		setE0VR08("");
		setE0VR09("");
		setE0VR10("");
		setE0VRZN("");
		setE0ZK1("");
		setE0ZK2("");
		setE0ZK3("");
		setE0ZK4("");
		// The P0 fields are reset in the same pass as the E0 fields; P0RTC among them, so
		// getReturnCode yields the empty string afterwards until a new value is written.
		setP0BEDR(new BigDecimal(0));
		setP0KDCD(new BigDecimal(0));
		setP0NR(new BigDecimal(0));
		setP0RTC("");
		setP0SORT("");
		setP0STK("");
		setP0VEST(new BigDecimal(0));
	}

	/**
	 * Supplies PCMLNAME through the protected hook of PcmlAdapter.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Supplies PGMNAME, which matches the DCASE0 prefix used by every qualified name in this
	 * class.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}

}
