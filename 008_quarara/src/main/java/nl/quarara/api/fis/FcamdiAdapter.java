/*
 * Gives typed access to the FCAMDI parameters in the inherited pcml object through flat
 * FCAMDI.<element> paths. The elements are the EI and ET groups, PISTK, and a ReturnCode element.
 * Numeric elements, including the date and time elements EIDATE, EITIJD, ETDATE and ETTIJD, are
 * read and written as BigDecimal, and the rest as String. ReturnCode has a getter but no setter,
 * so initialize writes it through pcml.setValue directly before clearing every other element to
 * zero or empty.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program FCAMDI: its parameters by name in the program call document.
 */
public class FcamdiAdapter extends PcmlAdapter {

	/**
	 * PCML definition name; its last segment is the program name in lower case.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.fcamdi";
	/**
	 * Every path literal below repeats this name, so the two must be changed together.
	 */
	final static String PGMNAME = "FCAMDI";

	public FcamdiAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Reads the ReturnCode element; callers cannot set it, and only initialize clears it.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("FCAMDI.ReturnCode");
	}

	/**
	 * BigDecimal getters expect the element to hold a BigDecimal and throw ClassCastException
	 * otherwise.
	 */
	public BigDecimal getEIBDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.EIBDR");
	}

	public void setEIBDR(BigDecimal _EIBDR) throws PcmlException {
		pcml.setValue("FCAMDI.EIBDR",_EIBDR);
	}

	public BigDecimal getEICRED() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.EICRED");
	}

	public void setEICRED(BigDecimal _EICRED) throws PcmlException {
		pcml.setValue("FCAMDI.EICRED",_EICRED);
	}

	/**
	 * EIDATE is numeric here, so callers get a BigDecimal rather than a formatted date and must do
	 * any conversion themselves.
	 */
	public BigDecimal getEIDATE() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.EIDATE");
	}

	public void setEIDATE(BigDecimal _EIDATE) throws PcmlException {
		pcml.setValue("FCAMDI.EIDATE",_EIDATE);
	}

	public BigDecimal getEIFACTX() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.EIFACTX");
	}

	public void setEIFACTX(BigDecimal _EIFACTX) throws PcmlException {
		pcml.setValue("FCAMDI.EIFACTX",_EIFACTX);
	}

	/**
	 * String getters cast the same way; an element holding a number would fail the cast.
	 */
	public String getEIFNKN() throws PcmlException {
		return (String)pcml.getValue("FCAMDI.EIFNKN");
	}

	public void setEIFNKN(String _EIFNKN) throws PcmlException {
		pcml.setValue("FCAMDI.EIFNKN",_EIFNKN);
	}

	public String getEIFNKR() throws PcmlException {
		return (String)pcml.getValue("FCAMDI.EIFNKR");
	}

	public void setEIFNKR(String _EIFNKR) throws PcmlException {
		pcml.setValue("FCAMDI.EIFNKR",_EIFNKR);
	}

	public String getEIFNKV() throws PcmlException {
		return (String)pcml.getValue("FCAMDI.EIFNKV");
	}

	public void setEIFNKV(String _EIFNKV) throws PcmlException {
		pcml.setValue("FCAMDI.EIFNKV",_EIFNKV);
	}

	public String getEISRTI() throws PcmlException {
		return (String)pcml.getValue("FCAMDI.EISRTI");
	}

	public void setEISRTI(String _EISRTI) throws PcmlException {
		pcml.setValue("FCAMDI.EISRTI",_EISRTI);
	}

	public BigDecimal getEITIJD() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.EITIJD");
	}

	public void setEITIJD(BigDecimal _EITIJD) throws PcmlException {
		pcml.setValue("FCAMDI.EITIJD",_EITIJD);
	}

	public BigDecimal getEIVLGR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.EIVLGR");
	}

	public void setEIVLGR(BigDecimal _EIVLGR) throws PcmlException {
		pcml.setValue("FCAMDI.EIVLGR",_EIVLGR);
	}

	public BigDecimal getEIVST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.EIVST");
	}

	public void setEIVST(BigDecimal _EIVST) throws PcmlException {
		pcml.setValue("FCAMDI.EIVST",_EIVST);
	}

	public BigDecimal getETBDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.ETBDR");
	}

	public void setETBDR(BigDecimal _ETBDR) throws PcmlException {
		pcml.setValue("FCAMDI.ETBDR",_ETBDR);
	}

	public BigDecimal getETCRED() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.ETCRED");
	}

	public void setETCRED(BigDecimal _ETCRED) throws PcmlException {
		pcml.setValue("FCAMDI.ETCRED",_ETCRED);
	}

	public BigDecimal getETDATE() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.ETDATE");
	}

	public void setETDATE(BigDecimal _ETDATE) throws PcmlException {
		pcml.setValue("FCAMDI.ETDATE",_ETDATE);
	}

	public BigDecimal getETFACTX() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.ETFACTX");
	}

	public void setETFACTX(BigDecimal _ETFACTX) throws PcmlException {
		pcml.setValue("FCAMDI.ETFACTX",_ETFACTX);
	}

	/**
	 * ETTEXT is the only String among the ET elements; all other ET elements are BigDecimal.
	 */
	public String getETTEXT() throws PcmlException {
		return (String)pcml.getValue("FCAMDI.ETTEXT");
	}

	public void setETTEXT(String _ETTEXT) throws PcmlException {
		pcml.setValue("FCAMDI.ETTEXT",_ETTEXT);
	}

	public BigDecimal getETTIJD() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.ETTIJD");
	}

	public void setETTIJD(BigDecimal _ETTIJD) throws PcmlException {
		pcml.setValue("FCAMDI.ETTIJD",_ETTIJD);
	}

	public BigDecimal getETVOLG() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.ETVOLG");
	}

	public void setETVOLG(BigDecimal _ETVOLG) throws PcmlException {
		pcml.setValue("FCAMDI.ETVOLG",_ETVOLG);
	}

	public BigDecimal getETVST() throws PcmlException {
		return (BigDecimal)pcml.getValue("FCAMDI.ETVST");
	}

	public void setETVST(BigDecimal _ETVST) throws PcmlException {
		pcml.setValue("FCAMDI.ETVST",_ETVST);
	}

	/**
	 * PISTK is the last element that initialize clears.
	 */
	public String getPISTK() throws PcmlException {
		return (String)pcml.getValue("FCAMDI.PISTK");
	}

	public void setPISTK(String _PISTK) throws PcmlException {
		pcml.setValue("FCAMDI.PISTK",_PISTK);
	}

	/**
	 * Clears ReturnCode first, by path because it has no setter, then every other element in
	 * declaration order, so getReturnCode cannot report a value left from earlier use.
	 */
	protected void initialize() throws PcmlException {
		pcml.setValue("FCAMDI.ReturnCode","");
		setEIBDR(new BigDecimal(0));
		setEICRED(new BigDecimal(0));
		setEIDATE(new BigDecimal(0));
		setEIFACTX(new BigDecimal(0));
		setEIFNKN("");
		setEIFNKR("");
		setEIFNKV("");
		setEISRTI("");
		setEITIJD(new BigDecimal(0));
		setEIVLGR(new BigDecimal(0));
		setEIVST(new BigDecimal(0));
		setETBDR(new BigDecimal(0));
		setETCRED(new BigDecimal(0));
		setETDATE(new BigDecimal(0));
		setETFACTX(new BigDecimal(0));
		setETTEXT("");
		setETTIJD(new BigDecimal(0));
		setETVOLG(new BigDecimal(0));
		setETVST(new BigDecimal(0));
		setPISTK("");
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
