/*
 * Gives typed access to the EKBYXFR parameters in the inherited pcml object. Single P1 elements
 * are read and written through EKBYXFR.<element> paths, two of them as BigDecimal. P2PARM is a
 * repeated structure whose W2AZTM and W2FYCI fields are only read, one entry at a time by index.
 * initialize clears ReturnCode by path and every P1 element, but leaves the P2PARM entries as they
 * are.
 */
package nl.quarara.api.fms;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.PcmlAdapter;

/**
 * Adapter for the FMS program EKBYXFR: its parameters by name in the program call document.
 */
public class EkbyxfrAdapter extends PcmlAdapter {

	/**
	 * PCML definition name paired with PGMNAME.
	 */
	final static String PCMLNAME = "nl.quarara.api.fms.pcml.ekbyxfr";
	final static String PGMNAME = "EKBYXFR";

	public EkbyxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode has no setter; only initialize writes it.
	 */
	public String getReturnCode() throws PcmlException {
		return (String)pcml.getValue("EKBYXFR.ReturnCode");
	}

	public String getP1C3NZ() throws PcmlException {
		return (String)pcml.getValue("EKBYXFR.P1C3NZ");
	}

	public void setP1C3NZ(String _P1C3NZ) throws PcmlException {
		pcml.setValue("EKBYXFR.P1C3NZ",_P1C3NZ);
	}

	public String getP1FZCI() throws PcmlException {
		return (String)pcml.getValue("EKBYXFR.P1FZCI");
	}

	public void setP1FZCI(String _P1FZCI) throws PcmlException {
		pcml.setValue("EKBYXFR.P1FZCI",_P1FZCI);
	}

	public String getP1MGTT() throws PcmlException {
		return (String)pcml.getValue("EKBYXFR.P1MGTT");
	}

	public void setP1MGTT(String _P1MGTT) throws PcmlException {
		pcml.setValue("EKBYXFR.P1MGTT",_P1MGTT);
	}

	public String getP1MHTT() throws PcmlException {
		return (String)pcml.getValue("EKBYXFR.P1MHTT");
	}

	public void setP1MHTT(String _P1MHTT) throws PcmlException {
		pcml.setValue("EKBYXFR.P1MHTT",_P1MHTT);
	}

	public String getP1O2TT() throws PcmlException {
		return (String)pcml.getValue("EKBYXFR.P1O2TT");
	}

	public void setP1O2TT(String _P1O2TT) throws PcmlException {
		pcml.setValue("EKBYXFR.P1O2TT",_P1O2TT);
	}

	/**
	 * P1SMNB and P1V3NO are the numeric elements; the cast fails if the element holds another
	 * type.
	 */
	public BigDecimal getP1SMNB() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKBYXFR.P1SMNB");
	}

	public void setP1SMNB(BigDecimal _P1SMNB) throws PcmlException {
		pcml.setValue("EKBYXFR.P1SMNB",_P1SMNB);
	}

	public BigDecimal getP1V3NO() throws PcmlException {
		return (BigDecimal)pcml.getValue("EKBYXFR.P1V3NO");
	}

	public void setP1V3NO(BigDecimal _P1V3NO) throws PcmlException {
		pcml.setValue("EKBYXFR.P1V3NO",_P1V3NO);
	}

	/**
	 * Wraps the index in a one-element array, so P2PARM is addressed with one dimension; for
	 * example, index 2 becomes new int[] {2}.
	 */
	public String getP2PARMW2AZTM(int index) throws PcmlException {
		return (String)pcml.getValue("EKBYXFR.P2PARM.W2AZTM", new int[] {index});
	}

	/**
	 * Given the same index as getP2PARMW2AZTM, reads the W2FYCI field of the same P2PARM entry.
	 */
	public String getP2PARMW2FYCI(int index) throws PcmlException {
		return (String)pcml.getValue("EKBYXFR.P2PARM.W2FYCI", new int[] {index});
	}

	/**
	 * Blanks ReturnCode first, then the seven P1 elements; P2PARM has no setters and is not reset.
	 */
	protected void initialize() throws PcmlException {
		pcml.setValue("EKBYXFR.ReturnCode","");
		setP1C3NZ("");
		setP1FZCI("");
		setP1MGTT("");
		setP1MHTT("");
		setP1O2TT("");
		setP1SMNB(new BigDecimal(0));
		setP1V3NO(new BigDecimal(0));
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
