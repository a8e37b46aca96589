/*
 * Wraps one host program call described by a PCML document: each getter or setter reads or writes
 * one named element of the inherited pcml document, under the program-level path "EKISXFR" or the
 * parameter structure "EKISXFR.P1PARM". Text elements are cast to String and numeric ones to
 * BigDecimal. initialize resets every exposed element to an empty string or zero. getPcmlName and
 * getPgmName tell the superclass which PCML resource and which program this adapter stands for.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.ExtOphIMGDocID;

public class EkisxfrAdapter extends PcmlAdapter implements ExtOphIMGDocID {

	/**
	 * Dotted resource name of the PCML definition; every element path used below must exist in
	 * that definition, because the compiler never checks the string paths.
	 */
	static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekisxfr";
	static final String PGMNAME = "EKISXFR";
	
	public EkisxfrAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}

	public String getReturnCode() throws PcmlException {
		// getValue returns Object, so the cast fixes the Java type: a mismatch between this cast
		// and the element's PCML type shows up as a ClassCastException at runtime, not at compile
		// time.
		return (String) pcml.getValue("EKISXFR.ReturnCode");
	}

	public void setReturnCode(String _ReturnCode) throws PcmlException {
		pcml.setValue("EKISXFR.ReturnCode", _ReturnCode ) ;
	}

	/**
	 * The element is addressed by the name "__unnamed_1" exactly as written in the path, and the
	 * Java method names copy it unchanged.
	 */
	public String get__unnamed_1() throws PcmlException {
		return (String) pcml.getValue("EKISXFR.P1PARM.__unnamed_1");
	}

	public void set__unnamed_1(String ___unnamed_1) throws PcmlException {
		pcml.setValue("EKISXFR.P1PARM.__unnamed_1", ___unnamed_1 ) ;
	}

	public String getRelStamkode() throws PcmlException {
		return (String) pcml.getValue("EKISXFR.P1PARM.RelStamkode");
	}

	public void setRelStamkode(String _RelStamkode) throws PcmlException {
		pcml.setValue("EKISXFR.P1PARM.RelStamkode", _RelStamkode ) ;
	}

	public String getRelatie() throws PcmlException {
		return (String) pcml.getValue("EKISXFR.P1PARM.Relatie");
	}

	public void setRelatie(String _Relatie) throws PcmlException {
		pcml.setValue("EKISXFR.P1PARM.Relatie", _Relatie ) ;
	}

	public BigDecimal getFaktuurnummer() throws PcmlException {
		return (BigDecimal) pcml.getValue("EKISXFR.P1PARM.Faktuurnummer");
	}

	public void setFaktuurnummer(BigDecimal _Faktuurnummer) throws PcmlException {
		pcml.setValue("EKISXFR.P1PARM.Faktuurnummer", _Faktuurnummer ) ;
	}

	public String getIMGToepassingCode() throws PcmlException {
		return (String) pcml.getValue("EKISXFR.P1PARM.IMGToepassingCode");
	}

	public void setIMGToepassingCode(String _IMGToepassingCode) throws PcmlException {
		pcml.setValue("EKISXFR.P1PARM.IMGToepassingCode", _IMGToepassingCode ) ;
	}

	public String getIMGDocumentID() throws PcmlException {
		return (String) pcml.getValue("EKISXFR.P1PARM.IMGDocumentID");
	}

	public void setIMGDocumentID(String _IMGDocumentID) throws PcmlException {
		pcml.setValue("EKISXFR.P1PARM.IMGDocumentID", _IMGDocumentID ) ;
	}

	public BigDecimal getIMGWorkpackageIDATR() throws PcmlException {
		return (BigDecimal) pcml.getValue("EKISXFR.P1PARM.IMGWorkpackageIDATR");
	}

	public void setIMGWorkpackageIDATR(BigDecimal _IMGWorkpackageIDATR) throws PcmlException {
		pcml.setValue("EKISXFR.P1PARM.IMGWorkpackageIDATR", _IMGWorkpackageIDATR ) ;
	}

	public BigDecimal getIMGInstanceIDATR() throws PcmlException {
		return (BigDecimal) pcml.getValue("EKISXFR.P1PARM.IMGInstanceIDATR");
	}

	public void setIMGInstanceIDATR(BigDecimal _IMGInstanceIDATR) throws PcmlException {
		pcml.setValue("EKISXFR.P1PARM.IMGInstanceIDATR", _IMGInstanceIDATR ) ;
	}

	public String getIMGCaseID() throws PcmlException {
		return (String) pcml.getValue("EKISXFR.P1PARM.IMGCaseID");
	}

	public void setIMGCaseID(String _IMGCaseID) throws PcmlException {
		pcml.setValue("EKISXFR.P1PARM.IMGCaseID", _IMGCaseID ) ;
	}

	/**
	 * Sets all ten elements exposed here, with "" for each text element and BigDecimal zero for
	 * each of the three numeric ones, so the value types match the casts in the getters; any new
	 * element accessor needs a matching line here to be reset as well.
	 */
	protected void initialize () throws PcmlException {
		setReturnCode("") ;
		set__unnamed_1( "") ;
		setRelStamkode( "") ;
		setRelatie( "") ;
		setFaktuurnummer( new BigDecimal(0)) ;
		setIMGToepassingCode( "") ;
		setIMGDocumentID( "") ;
		setIMGWorkpackageIDATR( new BigDecimal(0)) ;
		setIMGInstanceIDATR( new BigDecimal(0)) ;
		setIMGCaseID( "") ;
	}

	protected String getPcmlName() {
		return PCMLNAME;
	}

	protected String getPgmName() {
		return PGMNAME;
	}
}
