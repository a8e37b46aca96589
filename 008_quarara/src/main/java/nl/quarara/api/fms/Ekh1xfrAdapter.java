/*
 * Gives typed access to the EKH1XFR parameters in the inherited pcml object through flat
 * EKH1XFR.<element> paths. Besides the return-code element P0RTN and the String work elements
 * WP0001 and WP0002, it covers a long list of P1 elements. Only P1EONB, P1EUNB, P1KENB and P1TZNO
 * are numeric and read as BigDecimal; all other elements are String. getReturnCode and getP0RTN
 * read the same element, and initialize clears all twenty-eight elements to "" or zero.
 */
package nl.quarara.api.fms;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FMS program EKH1XFR: its parameters by name in the program call document.
 */
public class Ekh1xfrAdapter extends PcmlAdapter {

	/**
	 * PCML definition name; its last segment is the program name in lower case.
	 */
	final static String PCMLNAME = "nl.quarara.api.fms.pcml.ekh1xfr";
	/**
	 * Every path literal below repeats this name, so the two must be changed together.
	 */
	final static String PGMNAME = "EKH1XFR";

	public Ekh1xfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Alias of getP0RTN; both read EKH1XFR.P0RTN.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P0RTN");
	}

	public String getP0RTN() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P0RTN");
	}

	public void setP0RTN(String _P0RTN) throws PcmlException {
		pcml.setValue("EKH1XFR.P0RTN",_P0RTN);
	}

	/**
	 * String getters cast the Object from pcml.getValue; a numeric element under this path would
	 * raise ClassCastException.
	 */
	public String getP1AACD() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1AACD");
	}

	public void setP1AACD(String _P1AACD) throws PcmlException {
		pcml.setValue("EKH1XFR.P1AACD",_P1AACD);
	}

	public String getP1BQTX() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1BQTX");
	}

	public void setP1BQTX(String _P1BQTX) throws PcmlException {
		pcml.setValue("EKH1XFR.P1BQTX",_P1BQTX);
	}

	public String getP1BRTX() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1BRTX");
	}

	public void setP1BRTX(String _P1BRTX) throws PcmlException {
		pcml.setValue("EKH1XFR.P1BRTX",_P1BRTX);
	}

	public String getP1BTTX() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1BTTX");
	}

	public void setP1BTTX(String _P1BTTX) throws PcmlException {
		pcml.setValue("EKH1XFR.P1BTTX",_P1BTTX);
	}

	public String getP1DMNA() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1DMNA");
	}

	public void setP1DMNA(String _P1DMNA) throws PcmlException {
		pcml.setValue("EKH1XFR.P1DMNA",_P1DMNA);
	}

	public String getP1DNNA() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1DNNA");
	}

	public void setP1DNNA(String _P1DNNA) throws PcmlException {
		pcml.setValue("EKH1XFR.P1DNNA",_P1DNNA);
	}

	public String getP1DONA() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1DONA");
	}

	public void setP1DONA(String _P1DONA) throws PcmlException {
		pcml.setValue("EKH1XFR.P1DONA",_P1DONA);
	}

	public String getP1DPNA() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1DPNA");
	}

	public void setP1DPNA(String _P1DPNA) throws PcmlException {
		pcml.setValue("EKH1XFR.P1DPNA",_P1DPNA);
	}

	public String getP1DQCD() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1DQCD");
	}

	public void setP1DQCD(String _P1DQCD) throws PcmlException {
		pcml.setValue("EKH1XFR.P1DQCD",_P1DQCD);
	}

	public String getP1DQNA() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1DQNA");
	}

	public void setP1DQNA(String _P1DQNA) throws PcmlException {
		pcml.setValue("EKH1XFR.P1DQNA",_P1DQNA);
	}

	/**
	 * First numeric P1 element; values go in and out as BigDecimal, with no scale or range check
	 * in this class.
	 */
	public BigDecimal getP1EONB() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKH1XFR.P1EONB");
	}

	public void setP1EONB(BigDecimal _P1EONB) throws PcmlException {
		pcml.setValue("EKH1XFR.P1EONB",_P1EONB);
	}

	public BigDecimal getP1EUNB() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKH1XFR.P1EUNB");
	}

	public void setP1EUNB(BigDecimal _P1EUNB) throws PcmlException {
		pcml.setValue("EKH1XFR.P1EUNB",_P1EUNB);
	}

	public String getP1HKCD() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1HKCD");
	}

	public void setP1HKCD(String _P1HKCD) throws PcmlException {
		pcml.setValue("EKH1XFR.P1HKCD",_P1HKCD);
	}

	public String getP1HVTT() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1HVTT");
	}

	public void setP1HVTT(String _P1HVTT) throws PcmlException {
		pcml.setValue("EKH1XFR.P1HVTT",_P1HVTT);
	}

	public String getP1ISST() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1ISST");
	}

	public void setP1ISST(String _P1ISST) throws PcmlException {
		pcml.setValue("EKH1XFR.P1ISST",_P1ISST);
	}

	public String getP1JSNA() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1JSNA");
	}

	public void setP1JSNA(String _P1JSNA) throws PcmlException {
		pcml.setValue("EKH1XFR.P1JSNA",_P1JSNA);
	}

	/**
	 * P1KENB is numeric among String neighbours, so its getter and setter use BigDecimal.
	 */
	public BigDecimal getP1KENB() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKH1XFR.P1KENB");
	}

	public void setP1KENB(BigDecimal _P1KENB) throws PcmlException {
		pcml.setValue("EKH1XFR.P1KENB",_P1KENB);
	}

	public String getP1LVTK() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1LVTK");
	}

	public void setP1LVTK(String _P1LVTK) throws PcmlException {
		pcml.setValue("EKH1XFR.P1LVTK",_P1LVTK);
	}

	public String getP1LWTK() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1LWTK");
	}

	public void setP1LWTK(String _P1LWTK) throws PcmlException {
		pcml.setValue("EKH1XFR.P1LWTK",_P1LWTK);
	}

	public String getP1TRST() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1TRST");
	}

	public void setP1TRST(String _P1TRST) throws PcmlException {
		pcml.setValue("EKH1XFR.P1TRST",_P1TRST);
	}

	/**
	 * P1TZNO is the last of the four numeric elements.
	 */
	public BigDecimal getP1TZNO() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKH1XFR.P1TZNO");
	}

	public void setP1TZNO(BigDecimal _P1TZNO) throws PcmlException {
		pcml.setValue("EKH1XFR.P1TZNO",_P1TZNO);
	}

	public String getP1U4TK() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1U4TK");
	}

	public void setP1U4TK(String _P1U4TK) throws PcmlException {
		pcml.setValue("EKH1XFR.P1U4TK",_P1U4TK);
	}

	/**
	 * P1HTTT is declared after P1U4TK but cleared after P1URTS in initialize; the order does not
	 * change the result because each call writes a different element.
	 */
	public String getP1HTTT() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1HTTT");
	}

	public void setP1HTTT(String _P1HTTT) throws PcmlException {
		pcml.setValue("EKH1XFR.P1HTTT",_P1HTTT);
	}

	public String getP1URTS() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1URTS");
	}

	public void setP1URTS(String _P1URTS) throws PcmlException {
		pcml.setValue("EKH1XFR.P1URTS",_P1URTS);
	}

	public String getP1WZCD() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.P1WZCD");
	}

	public void setP1WZCD(String _P1WZCD) throws PcmlException {
		pcml.setValue("EKH1XFR.P1WZCD",_P1WZCD);
	}

	public String getWP0001() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.WP0001");
	}

	public void setWP0001(String _WP0001) throws PcmlException {
		pcml.setValue("EKH1XFR.WP0001",_WP0001);
	}

	public String getWP0002() throws PcmlException {
		return (String)pcml.getValue("EKH1XFR.WP0002");
	}

	public void setWP0002(String _WP0002) throws PcmlException {
		pcml.setValue("EKH1XFR.WP0002",_WP0002);
	}

	/**
	 * Clears every element, strings to "" and the four numeric ones to new BigDecimal(0); a new
	 * element needs its own line here, or this method leaves it unchanged.
	 */
	protected void initialize() throws PcmlException {
		setP0RTN("");
		setP1AACD("");
		setP1BQTX("");
		setP1BRTX("");
		setP1BTTX("");
		setP1DMNA("");
		setP1DNNA("");
		setP1DONA("");
		setP1DPNA("");
		setP1DQCD("");
		setP1DQNA("");
		setP1EONB(new BigDecimal(0));
		setP1EUNB(new BigDecimal(0));
		setP1HKCD("");
		setP1HVTT("");
		setP1ISST("");
		setP1JSNA("");
		setP1KENB(new BigDecimal(0));
		setP1LVTK("");
		setP1LWTK("");
		setP1TRST("");
		setP1TZNO(new BigDecimal(0));
		setP1U4TK("");
		setP1URTS("");
		setP1HTTT("");
		setP1WZCD("");
		setWP0001("");
		setWP0002("");
	}

	/**
	 * Supplies the PCML definition name.
	 */
	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Supplies the program name.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}

}
