/*
 * Binds the ExternOphBoekingInd81 interface to the AS400 program EKCMXFR through a PCML document,
 * so each getter and setter reads or writes one named element of that document. Element paths are
 * built from PGMNAME: ReturnCode sits at top level and every other field sits inside the P1PARM
 * structure. The inherited pcml object and the connection come from PcmlAdapter. This class
 * supplies the document name, the program name and an initialize step that resets every element it
 * exposes.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.ExternOphBoekingInd81;

public class EkcmxfrAdapter
		extends PcmlAdapter
		implements ExternOphBoekingInd81 {

	/**
	 * Dotted, package-style resource name of the PCML document that describes this program's
	 * parameters.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekcmxfr";

	/**
	 * Program name as declared in the PCML document; every element path starts with it, for
	 * example "EKCMXFR.P1PARM.Boekjaar".
	 */
	static final String PGMNAME = "EKCMXFR";

	/**
	 * Only forwards the connection to PcmlAdapter; any PcmlException thrown there passes straight
	 * to the caller.
	 */
	public EkcmxfrAdapter(AS400 asCon)
			throws PcmlException {
		super(asCon);
	}

	/**
	 * ReturnCode is a top-level element rather than part of P1PARM, so its path is the program
	 * name plus ".ReturnCode".
	 */
	public String getReturnCode()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String returnCode)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", returnCode);
	}

	public String get__unnamed_1()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_1");
	}

	public void set__unnamed_1(String unnamed1)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.__unnamed_1", unnamed1);
	}

	public String getBoekjaar()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.Boekjaar");
	}

	public void setBoekjaar(String boekjaar)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Boekjaar", boekjaar);
	}

	public BigDecimal getSysteemstuk()
			throws PcmlException {
		// getValue returns Object, and the cast assumes Systeemstuk is declared numeric in the
		// PCML document; a mismatch there surfaces as ClassCastException.
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Systeemstuk");
	}

	public void setSysteemstuk(BigDecimal systeemstuk)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.Systeemstuk", systeemstuk);
	}

	public BigDecimal getBoekingIndividueel1()
			throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.BoekingIndividueel1");
	}

	public void setBoekingIndividueel1(BigDecimal boekingIndividueel1)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BoekingIndividueel1", boekingIndividueel1);
	}

	public BigDecimal getBoekingIndividueel2()
			throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.BoekingIndividueel2");
	}

	public void setBoekingIndividueel2(BigDecimal boekingIndividueel2)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BoekingIndividueel2", boekingIndividueel2);
	}

	/**
	 * From BoekingIndividueel3 onward the fields are Strings, while 1 and 2 are BigDecimal, so
	 * values set for each field must match its getter's type.
	 */
	public String getBoekingIndividueel3()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BoekingIndividueel3");
	}

	public void setBoekingIndividueel3(String boekingIndividueel3)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BoekingIndividueel3", boekingIndividueel3);
	}

	public String getBoekingIndividueel4()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BoekingIndividueel4");
	}

	public void setBoekingIndividueel4(String boekingIndividueel4)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BoekingIndividueel4", boekingIndividueel4);
	}

	public String getBoekingIndividueel5()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BoekingIndividueel5");
	}

	public void setBoekingIndividueel5(String boekingIndividueel5)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BoekingIndividueel5", boekingIndividueel5);
	}

	public String getBoekingIndividueel6()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BoekingIndividueel6");
	}

	public void setBoekingIndividueel6(String boekingIndividueel6)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BoekingIndividueel6", boekingIndividueel6);
	}

	public String getBoekingIndividueel7()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BoekingIndividueel7");
	}

	public void setBoekingIndividueel7(String boekingIndividueel7)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BoekingIndividueel7", boekingIndividueel7);
	}

	public String getBoekingIndividueel8()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.BoekingIndividueel8");
	}

	public void setBoekingIndividueel8(String boekingIndividueel8)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.BoekingIndividueel8", boekingIndividueel8);
	}

	public String get__unnamed_2()
			throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_2");
	}

	public void set__unnamed_2(String unnamed2)
			throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.__unnamed_2", unnamed2);
	}

	/**
	 * getPcmlName and getPgmName hand the two constants to PcmlAdapter, which declares them as
	 * overridable hooks.
	 */
	@Override
	protected String getPcmlName() {
		return PCMLNAME;
	}

	@Override
	protected String getPgmName() {
		return PGMNAME;
	}

	@Override
	protected void initialize()
			throws PcmlException {

		// Resets every element this adapter exposes, so no field keeps a value from an earlier set
		// call: Strings become "" and numeric fields become BigDecimal zero.
		setReturnCode("");

		set__unnamed_1("");
		setBoekjaar("");
		// new BigDecimal(0) rather than "" because the Systeemstuk and BoekingIndividueel1/2
		// getters cast to BigDecimal.
		setSysteemstuk(new BigDecimal(0));
		setBoekingIndividueel1(new BigDecimal(0));
		setBoekingIndividueel2(new BigDecimal(0));
		setBoekingIndividueel3("");
		setBoekingIndividueel4("");
		setBoekingIndividueel5("");
		setBoekingIndividueel6("");
		setBoekingIndividueel7("");
		setBoekingIndividueel8("");
		set__unnamed_2("");
	}

}
