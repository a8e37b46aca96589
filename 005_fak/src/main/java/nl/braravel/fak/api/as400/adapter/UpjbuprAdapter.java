/*
 * Exposes the parameters of host program UPJBUPR as string getters and setters on pcml paths
 * UPJBUPR.<name>, such as UPJBUPR.FACTUUR. Its return code sits at UPJBUPR.RETURN, not ReturnCode.
 * That field is reached both through getReturnCode, which invoke(handler) checks after the call,
 * and through getRETURN and setRETURN.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Upjbupr;

public class UpjbuprAdapter extends PcmlAdapter implements Upjbupr {

	static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.upjbupr";
	static final String PGMNAME = "UPJBUPR";

	public UpjbuprAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	/**
	 * Maps the shared return-code accessor onto the RETURN parameter, so the base invoke(handler)
	 * works unchanged.
	 */
	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".RETURN");
	}

	public void setReturnCode(String ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".RETURN", ReturnCode);
	}

	public String getFACTUUR() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".FACTUUR");
	}

	public void setFACTUUR(String FACTUUR) throws PcmlException {
		pcml.setValue(PGMNAME + ".FACTUUR", FACTUUR);
	}

	public String getCONCEPT() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".CONCEPT");
	}

	public void setCONCEPT(String CONCEPT) throws PcmlException {
		pcml.setValue(PGMNAME + ".CONCEPT", CONCEPT);
	}

	public String getPATH() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".PATH");
	}

	public void setPATH(String PATH) throws PcmlException {
		pcml.setValue(PGMNAME + ".PATH", PATH);
	}

	/**
	 * Delegates instead of repeating the path, so both names stay on the one RETURN field.
	 */
	public String getRETURN() throws PcmlException {
		return getReturnCode();
	}

	public void setRETURN(String RETURN) throws PcmlException {
		setReturnCode(RETURN);
	}

	@Override
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setFACTUUR("");
		setCONCEPT("");
		setPATH("");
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
