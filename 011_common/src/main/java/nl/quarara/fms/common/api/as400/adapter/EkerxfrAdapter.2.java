package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.ApproveInvoice;

/**
 * Binds ApproveInvoice to the EKERXFR program with the same pattern as the route-change adapter.
 * Here P1PARM holds only Administratie, Batchnummer, FKKPFaktuurStuknummer, GEBRGebruiker and two
 * unnamed elements, and Foutkode and Foutveld are separate parameters.
 */
public class EkerxfrAdapter extends PcmlAdapter implements ApproveInvoice {
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekerxfr";
  static final String PGMNAME  = "EKERXFR";

  public EkerxfrAdapter(AS400 asCon) throws PcmlException {
    super(asCon);
  }

  @Override
  public String getReturnCode() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".ReturnCode");
  }

  public void setReturnCode(String _ReturnCode) throws PcmlException {
    pcml.setValue(PGMNAME + ".ReturnCode", _ReturnCode);
  }

  public String getAdministratie() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.Administratie");
  }

  public void setAdministratie(String _Administratie) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.Administratie", _Administratie);
  }

  public BigDecimal getBatchnummer() throws PcmlException {
    return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.Batchnummer");
  }

  public void setBatchnummer(BigDecimal _Batchnummer) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.Batchnummer", _Batchnummer);
  }

  public BigDecimal getFKKPFaktuurStuknummer() throws PcmlException {
    return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKKPFaktuurStuknummer");
  }

  public void setFKKPFaktuurStuknummer(BigDecimal _FKKPFaktuurStuknummer) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.FKKPFaktuurStuknummer", _FKKPFaktuurStuknummer);
  }

  /**
   * Settable only so that initialize can give this unnamed element a value. It is reached solely
   * through its generated name.
   */
  public String get__unnamed_1() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_1");
  }

  public void set__unnamed_1(String _Filler1) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.__unnamed_1", _Filler1);
  }

  public String getGEBRGebruiker() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.GEBRGebruiker");
  }

  public void setGEBRGebruiker(String _GEBRGebruiker) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.GEBRGebruiker", _GEBRGebruiker);
  }

  public String get__unnamed_2() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_2");
  }

  public void set__unnamed_2(String _Filler2) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.__unnamed_2", _Filler2);
  }

  public String getFoutkode() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".Foutkode");
  }

  public void setFoutkode(String _Foutkode) throws PcmlException {
    pcml.setValue(PGMNAME + ".Foutkode", _Foutkode);
  }

  public String getFoutveld() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".Foutveld");
  }

  public void setFoutveld(String _Foutveld) throws PcmlException {
    pcml.setValue(PGMNAME + ".Foutveld", _Foutveld);
  }

  @Override
  protected void initialize() throws PcmlException {
    // Every element is set before the call so that none is left without a value. The two
    // BigDecimal fields start at zero and the rest start empty, and any element added to the PCML
    // needs a line here.
    setReturnCode("");
    setAdministratie("");
    setBatchnummer(new BigDecimal(0));
    setFKKPFaktuurStuknummer(new BigDecimal(0));
    set__unnamed_1("");
    setGEBRGebruiker("");
    set__unnamed_2("");
    setFoutkode("");
    setFoutveld("");
  }

  @Override
  protected String getPcmlName() {
    return PCMLNAME;
  }

  @Override
  protected String getPgmName() {
    return PGMNAME;
  }

  public ArrayList getFoutkodeCollection() throws Exception {
    throw new Error("Unresolved compilation problem: \n\tThe type EkerxfrAdapter must implement the inherited abstract method FMSSCHERMAPI.getFoutkodeCollection()\n");
  }

}
