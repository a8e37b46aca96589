/*
 * Implements Apcpxfr by reading and writing the parameters of the APCPXFR program in the PCML
 * document held in the inherited pcml field. Each parameter is addressed as PGMNAME plus a dot and
 * its name. Besides the interface's three values, the class also exposes ReturnCode. initialize
 * resets all four parameters, and the two name overrides give PcmlAdapter this class's resource
 * and program names.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.braravel.fak.api.Apcpxfr;

@SuppressWarnings("unused")
public class ApcpxfrAdapter extends PcmlAdapter implements Apcpxfr {

	static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.apcpxfr";
	static final String PGMNAME = "APCPXFR";

	public ApcpxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", ReturnCode);
	}

	public String getFktBoekjaar() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".FktBoekjaar");
	}

	public void setFktBoekjaar(String FktBoekjaar) throws PcmlException {
		pcml.setValue(PGMNAME + ".FktBoekjaar", FktBoekjaar);
	}

	/**
	 * The cast holds only while the PCML declares FktPeriode as a packed or zoned decimal, which
	 * the toolbox returns as BigDecimal; a char declaration would throw ClassCastException here.
	 */
	public BigDecimal getFktPeriode() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".FktPeriode");
	}

	public void setFktPeriode(BigDecimal FktPeriode) throws PcmlException {
		pcml.setValue(PGMNAME + ".FktPeriode", FktPeriode);
	}

	public String getWrkMsgId() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".WrkMsgId");
	}

	public void setWrkMsgId(String WrkMsgId) throws PcmlException {
		pcml.setValue(PGMNAME + ".WrkMsgId", WrkMsgId);
	}

	@Override
	protected void initialize() throws PcmlException {
		// Sets blank strings and a zero decimal, so FktPeriode reads back as 0 until a caller sets
		// it.
		setReturnCode("");
		setFktBoekjaar("");
		setFktPeriode(new BigDecimal(0));
		setWrkMsgId("");
	}

	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}

}
