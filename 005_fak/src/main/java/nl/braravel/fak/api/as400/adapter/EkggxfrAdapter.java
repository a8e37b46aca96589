/*
 * Maps the EKGGXFR program's parameters onto Java get/set pairs over the inherited pcml document,
 * with one pair per field. The qualified names show the layout: ReturnCode, WP0001 and WP0002 sit
 * directly under the program, while the other fields belong to the P1PARM and P2PARM structures,
 * so their paths carry the structure name as a middle segment. Only P1GCTM and WP0001 are
 * decimals; every other field is a String. initialize blanks all eighteen fields, and the two name
 * overrides tie this class to its PCML resource.
 */
package nl.braravel.fak.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.braravel.fak.api.Ekggxfr;

public class EkggxfrAdapter extends PcmlAdapter implements Ekggxfr {

	/**
	 * The program element must stay EKGGXFR and the structures P1PARM and P2PARM, because the
	 * paths below are fixed strings; if an element is renamed in the PCML, getValue and setValue
	 * fail with PcmlException.
	 */
	static final String PCMLNAME = "nl.braravel.fak.api.as400.adapter.pcml.ekggxfr";
	static final String PGMNAME = "EKGGXFR";

	public EkggxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".ReturnCode");
	}

	public void setReturnCode(String ReturnCode) throws PcmlException {
		pcml.setValue(PGMNAME + ".ReturnCode", ReturnCode);
	}

	/**
	 * The _$ prefix is part of the PCML field name, so it appears verbatim in the path; the setter
	 * parameters carry one extra leading underscore, but only in their Java names.
	 */
	public String get_$AdministratieSTR() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM._$AdministratieSTR");
	}

	public void set_$AdministratieSTR(String __$AdministratieSTR) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM._$AdministratieSTR", __$AdministratieSTR);
	}

	public String get_$RelStamkode() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM._$RelStamkode");
	}

	public void set_$RelStamkode(String __$RelStamkode) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM._$RelStamkode", __$RelStamkode);
	}

	public String get_$Relatie1() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM._$Relatie1");
	}

	public void set_$Relatie1(String __$Relatie1) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM._$Relatie1", __$Relatie1);
	}

	public String getP1IHCI() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1IHCI");
	}

	public void setP1IHCI(String P1IHCI) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1IHCI", P1IHCI);
	}

	public String getP1R8TT() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1R8TT");
	}

	public void setP1R8TT(String P1R8TT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1R8TT", P1R8TT);
	}

	public String getP1R9TT() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1R9TT");
	}

	public void setP1R9TT(String P1R9TT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1R9TT", P1R9TT);
	}

	public String getP1SATT() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1SATT");
	}

	public void setP1SATT(String P1SATT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1SATT", P1SATT);
	}

	public String getP1SBTT() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1SBTT");
	}

	public void setP1SBTT(String P1SBTT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1SBTT", P1SBTT);
	}

	public String getP1SCTT() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1SCTT");
	}

	public void setP1SCTT(String P1SCTT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1SCTT", P1SCTT);
	}

	/**
	 * This is the decimal member of P1PARM: the BigDecimal cast assumes a packed or zoned
	 * declaration, unlike its neighbour P1GDTM, which is read as a String.
	 */
	public BigDecimal getP1GCTM() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.P1GCTM");
	}

	public void setP1GCTM(BigDecimal P1GCTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1GCTM", P1GCTM);
	}

	public String getP1GDTM() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1GDTM");
	}

	public void setP1GDTM(String P1GDTM) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1GDTM", P1GDTM);
	}

	public String getP1QJCI() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P1PARM.P1QJCI");
	}

	public void setP1QJCI(String P1QJCI) throws PcmlException {
		pcml.setValue(PGMNAME + ".P1PARM.P1QJCI", P1QJCI);
	}

	/**
	 * P2PARM members differ from P1PARM ones only in the structure segment of the path, so moving
	 * a field between structures means changing that segment in both the getter and the setter.
	 */
	public String getP2U4TK() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P2PARM.P2U4TK");
	}

	public void setP2U4TK(String P2U4TK) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.P2U4TK", P2U4TK);
	}

	public String getP2URTS() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P2PARM.P2URTS");
	}

	public void setP2URTS(String P2URTS) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.P2URTS", P2URTS);
	}

	public String getP2HTTT() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".P2PARM.P2HTTT");
	}

	public void setP2HTTT(String P2HTTT) throws PcmlException {
		pcml.setValue(PGMNAME + ".P2PARM.P2HTTT", P2HTTT);
	}

	/**
	 * WP0001 and WP0002 are program-level parameters outside both structures, so their path is
	 * EKGGXFR.WP0001 with no middle segment.
	 */
	public BigDecimal getWP0001() throws PcmlException {
		return (BigDecimal) pcml.getValue(PGMNAME + ".WP0001");
	}

	public void setWP0001(BigDecimal WP0001) throws PcmlException {
		pcml.setValue(PGMNAME + ".WP0001", WP0001);
	}

	public String getWP0002() throws PcmlException {
		return (String) pcml.getValue(PGMNAME + ".WP0002");
	}

	public void setWP0002(String WP0002) throws PcmlException {
		pcml.setValue(PGMNAME + ".WP0002", WP0002);
	}

	@Override
	protected void initialize() throws PcmlException {
		// Every field, ReturnCode included, gets a blank or zero: P1GCTM and WP0001 read back as
		// 0, and all sixteen String fields read back as empty until they are set.
		setReturnCode("");
		set_$AdministratieSTR("");
		set_$RelStamkode("");
		set_$Relatie1("");
		setP1IHCI("");
		setP1R8TT("");
		setP1R9TT("");
		setP1SATT("");
		setP1SBTT("");
		setP1SCTT("");
		setP1GCTM(new BigDecimal(0));
		setP1GDTM("");
		setP1QJCI("");
		setP2U4TK("");
		setP2URTS("");
		setP2HTTT("");
		setWP0001(new BigDecimal(0));
		setWP0002("");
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
