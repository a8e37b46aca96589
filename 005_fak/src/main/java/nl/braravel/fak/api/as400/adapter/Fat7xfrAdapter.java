/*
 * Wraps the FAT7XFR program's two String parameters, ReturnCode and Batchnummer, as getter/setter
 * pairs over the inherited pcml document under the "FAT7XFR." prefix, with initialize clearing
 * both.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.braravel.fak.api.Fat7xfr;

public class Fat7xfrAdapter extends PcmlAdapter implements Fat7xfr {

	final static String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.fat7xfr";
	final static String PGMNAME = "FAT7XFR";

	public Fat7xfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue("FAT7XFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("FAT7XFR.ReturnCode", _ReturnCode);
	}

	public String getBatchnummer() throws PcmlException {
		return (String) pcml.getValue("FAT7XFR.Batchnummer");
	}

	public void setBatchnummer(String _Batchnummer) throws PcmlException {
		pcml.setValue("FAT7XFR.Batchnummer", _Batchnummer);
	}

	/**
	 * Empties both parameters so the return code and batch number start blank.
	 */
	protected void initialize() throws PcmlException {
		setReturnCode("");
		setBatchnummer("");
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}

}
