/*
 * Gives typed read and write access to the eleven parameters of the DCKBKRS program in a PCML
 * program call document, each addressed by a qualified name such as DCKBKRS.PKBEDR. Getters cast
 * the inherited pcml field's getValue result to String or BigDecimal, setters pass values to
 * setValue, and initialize resets every field to an empty string or zero. getReturnCode and
 * getPKRTNC read the same field.
 */
package nl.quarara.api.fis;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FIS program DCKBKRS: its parameters by name in the program call document.
 */
public class DckbkrsAdapter extends PcmlAdapter {

	/**
	 * Dotted document name returned by getPcmlName.
	 */
	final static String PCMLNAME = "nl.quarara.api.fis.pcml.dckbkrs";
	/**
	 * Program name returned by getPgmName; it equals the DCKBKRS prefix in every accessor's
	 * literal.
	 */
	final static String PGMNAME = "DCKBKRS";

	/**
	 * Forwards the connection to PcmlAdapter, which declares the pcml field used below.
	 */
	public DckbkrsAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * The return code here is PKRTNC, the same name getPKRTNC reads; the cast fails with
	 * ClassCastException if that value is not a String.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("DCKBKRS.PKRTNC");
	}

	public BigDecimal getPKBEDR() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCKBKRS.PKBEDR");
	}

	public void setPKBEDR(BigDecimal _PKBEDR) throws PcmlException {
		pcml.setValue("DCKBKRS.PKBEDR",_PKBEDR);
	}

	public BigDecimal getPKDAGB() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCKBKRS.PKDAGB");
	}

	public void setPKDAGB(BigDecimal _PKDAGB) throws PcmlException {
		pcml.setValue("DCKBKRS.PKDAGB",_PKDAGB);
	}

	public BigDecimal getPKDATM() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCKBKRS.PKDATM");
	}

	public void setPKDATM(BigDecimal _PKDATM) throws PcmlException {
		pcml.setValue("DCKBKRS.PKDATM",_PKDATM);
	}

	public BigDecimal getPKDECK() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCKBKRS.PKDECK");
	}

	public void setPKDECK(BigDecimal _PKDECK) throws PcmlException {
		pcml.setValue("DCKBKRS.PKDECK",_PKDECK);
	}

	/**
	 * PKHERW, PKKRST and PKRTNC are the three String fields; the other eight (PKBEDR, PKDAGB,
	 * PKDATM, PKDECK, PKKRS, PKPER, PKVALK, PKVEST) are cast to BigDecimal.
	 */
	public String getPKHERW() throws PcmlException {
		return (String)pcml.getValue("DCKBKRS.PKHERW");
	}

	public void setPKHERW(String _PKHERW) throws PcmlException {
		pcml.setValue("DCKBKRS.PKHERW",_PKHERW);
	}

	public BigDecimal getPKKRS() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCKBKRS.PKKRS");
	}

	public void setPKKRS(BigDecimal _PKKRS) throws PcmlException {
		pcml.setValue("DCKBKRS.PKKRS",_PKKRS);
	}

	public String getPKKRST() throws PcmlException {
		return (String)pcml.getValue("DCKBKRS.PKKRST");
	}

	public void setPKKRST(String _PKKRST) throws PcmlException {
		pcml.setValue("DCKBKRS.PKKRST",_PKKRST);
	}

	public BigDecimal getPKPER() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCKBKRS.PKPER");
	}

	public void setPKPER(BigDecimal _PKPER) throws PcmlException {
		pcml.setValue("DCKBKRS.PKPER",_PKPER);
	}

	public String getPKRTNC() throws PcmlException {
		return (String)pcml.getValue("DCKBKRS.PKRTNC");
	}

	/**
	 * Writing PKRTNC also changes what getReturnCode returns.
	 */
	public void setPKRTNC(String _PKRTNC) throws PcmlException {
		pcml.setValue("DCKBKRS.PKRTNC",_PKRTNC);
	}

	public BigDecimal getPKVALK() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCKBKRS.PKVALK");
	}

	public void setPKVALK(BigDecimal _PKVALK) throws PcmlException {
		pcml.setValue("DCKBKRS.PKVALK",_PKVALK);
	}

	public BigDecimal getPKVEST() throws PcmlException {
		return (BigDecimal)pcml.getValue("DCKBKRS.PKVEST");
	}

	public void setPKVEST(BigDecimal _PKVEST) throws PcmlException {
		pcml.setValue("DCKBKRS.PKVEST",_PKVEST);
	}

	/**
	 * One setter call per field: zero for the eight BigDecimal fields, an empty string for the
	 * three String ones, PKRTNC included. A PcmlException from any call leaves the later fields
	 * unchanged.
	 */
	protected void initialize() throws PcmlException {
		setPKBEDR(new BigDecimal(0));
		setPKDAGB(new BigDecimal(0));
		setPKDATM(new BigDecimal(0));
		setPKDECK(new BigDecimal(0));
		setPKHERW("");
		setPKKRS(new BigDecimal(0));
		setPKKRST("");
		setPKPER(new BigDecimal(0));
		setPKRTNC("");
		setPKVALK(new BigDecimal(0));
		setPKVEST(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	/**
	 * Supplies PGMNAME to PcmlAdapter.
	 */
	protected String getPgmName() {
		return PGMNAME;
	}

}
