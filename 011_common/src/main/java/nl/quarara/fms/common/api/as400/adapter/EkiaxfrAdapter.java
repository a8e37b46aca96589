/*
 * Wraps the IBM i program EKIAXFR through a PCML document: each getter and setter reads or writes
 * one element of that document, addressed as the program name plus a dotted path such as
 * "EKIAXFR.P1PARM.ISStamcode". Apart from ReturnCode, every field sits in the P1PARM structure.
 * The document itself is held in the inherited pcml field. The base class is told which document
 * and program to use through getPcmlName and getPgmName, and initialize gives every element a
 * starting value.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveInvoerSjablonen;

public class EkiaxfrAdapter extends PcmlAdapter implements RetrieveInvoerSjablonen   {
  /**
   * Handed to the base class through getPcmlName to name the PCML document that describes the
   * program's parameters.
   */
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekiaxfr";
  /**
   * Prefixes every element path below, so it must equal the program element name inside the PCML
   * document, or every getValue and setValue call fails with a PcmlException.
   */
  static final String PGMNAME  = "EKIAXFR";

  /**
   * The AS400 connection goes straight to the base constructor; this class keeps no state of its
   * own.
   */
  public EkiaxfrAdapter(AS400 asCon) throws PcmlException {
    super(asCon);
  }

  @Override
  public String getReturnCode() throws PcmlException {
    // The cast assumes ReturnCode is a character element in the PCML; any other type would throw
    // ClassCastException here rather than a PcmlException.
    return (String) pcml.getValue(PGMNAME + ".ReturnCode");
  }

  public void setReturnCode(String _ReturnCode) throws PcmlException {
    pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
  }

  /**
   * Reads the unnamed first element of P1PARM, under the generated name "__unnamed_1"; the setter
   * parameter name _Filler1 does not change the path used.
   */
  public String get__unnamed_1() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_1");
  }

  public void set__unnamed_1(String _Filler1) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.__unnamed_1", _Filler1);
  }

  public String getISStamcode() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISStamcode");
  }

  public void setISStamcode(String _ISStamcode) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISStamcode", _ISStamcode);
  }

  public String getISInvoersjabloonCode() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISInvoersjabloonCode");
  }

  public void setISInvoersjabloonCode(String _ISInvoersjabloonCode) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISInvoersjabloonCode", _ISInvoersjabloonCode);
  }

  public BigDecimal getISInvoersjabloonVolgnr() throws PcmlException {
    // Returns BigDecimal because the PCML maps this element to a numeric type; a String cast here
    // would fail.
    return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.ISInvoersjabloonVolgnr");
  }

  public void setISInvoersjabloonVolgnr(BigDecimal _ISInvoersjabloonVolgnr) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISInvoersjabloonVolgnr", _ISInvoersjabloonVolgnr);
  }

  public String getISOmschrijving() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISOmschrijving");
  }

  public void setISOmschrijving(String _ISOmschrijving) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISOmschrijving", _ISOmschrijving);
  }

  public String getISSchermnummer() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISSchermnummer");
  }

  public void setISSchermnummer(String _ISSchermnummer) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISSchermnummer", _ISSchermnummer);
  }

  /**
   * Both this flag and ISBedrAantOvernJN are plain strings; no value is checked or limited on the
   * Java side.
   */
  public String getISDirectKiezenJN() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISDirectKiezenJN");
  }

  public void setISDirectKiezenJN(String _ISDirectKiezenJN) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISDirectKiezenJN", _ISDirectKiezenJN);
  }

  public String getISBedrAantOvernJN() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISBedrAantOvernJN");
  }

  public void setISBedrAantOvernJN(String _ISBedrAantOvernJN) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISBedrAantOvernJN", _ISBedrAantOvernJN);
  }

  public String getISReservestatus1() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISReservestatus1");
  }

  public void setISReservestatus1(String _ISReservestatus1) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISReservestatus1", _ISReservestatus1);
  }

  public String getISReservestatus2() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISReservestatus2");
  }

  public void setISReservestatus2(String _ISReservestatus2) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISReservestatus2", _ISReservestatus2);
  }

  public String getISReservestatus3() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISReservestatus3");
  }

  public void setISReservestatus3(String _ISReservestatus3) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISReservestatus3", _ISReservestatus3);
  }

  public String getISReservestatus4() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISReservestatus4");
  }

  public void setISReservestatus4(String _ISReservestatus4) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISReservestatus4", _ISReservestatus4);
  }

  public String getISReservestatus5() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.ISReservestatus5");
  }

  public void setISReservestatus5(String _ISReservestatus5) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.ISReservestatus5", _ISReservestatus5);
  }

  @Override
  protected void initialize() throws PcmlException {
    // Sets every element that has a setter, fourteen in all: ReturnCode plus thirteen P1PARM
    // fields. Text fields get "" and the one numeric field gets zero.
    setReturnCode("");
    set__unnamed_1("");
    setISStamcode("");
    setISInvoersjabloonCode("");
    // A numeric element cannot take "", so the sequence number starts at BigDecimal zero.
    setISInvoersjabloonVolgnr(new BigDecimal(0));
    setISOmschrijving("");
    setISSchermnummer("");
    setISDirectKiezenJN("");
    setISBedrAantOvernJN("");
    setISReservestatus1("");
    setISReservestatus2("");
    setISReservestatus3("");
    setISReservestatus4("");
    setISReservestatus5("");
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
