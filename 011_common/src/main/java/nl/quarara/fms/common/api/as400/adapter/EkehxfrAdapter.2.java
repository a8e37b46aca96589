package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.ChangeInvoiceRoute;

/**
 * Binds the ChangeInvoiceRoute operations to the EKEHXFR program call described by the PCML
 * document named in PCMLNAME. Every accessor addresses one element by a qualified name that starts
 * with PGMNAME, so PGMNAME must equal the program name inside that document.
 */
public class EkehxfrAdapter extends PcmlAdapter implements ChangeInvoiceRoute {
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekehxfr";
  static final String PGMNAME  = "EKEHXFR";

  public EkehxfrAdapter(AS400 asCon) throws PcmlException {
    super(asCon);
  }

  @Override
  public String getReturnCode() throws PcmlException {
    // The cast needs ReturnCode to be a character element in the PCML. A numeric element comes
    // back as a BigDecimal and would fail here with a ClassCastException.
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

  /**
   * Numeric P1PARM elements come back as BigDecimal, so this getter works only while Batchnummer
   * stays a zoned or packed decimal in the PCML.
   */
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

  public BigDecimal getFKRTVolgnrRoute() throws PcmlException {
    return (BigDecimal) pcml.getValue(PGMNAME + ".P1PARM.FKRTVolgnrRoute");
  }

  public void setFKRTVolgnrRoute(BigDecimal _FKRTVolgnrRoute) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.FKRTVolgnrRoute", _FKRTVolgnrRoute);
  }

  public String getGEBRGebruiker() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.GEBRGebruiker");
  }

  public void setGEBRGebruiker(String _GEBRGebruiker) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.GEBRGebruiker", _GEBRGebruiker);
  }

  /**
   * The unnamed P1PARM elements still take up positions in the record. They are kept settable so
   * that initialize can give them a value, and nothing reads them by name.
   */
  public String get__unnamed_1() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_1");
  }

  public void set__unnamed_1(String _Filler1) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.__unnamed_1", _Filler1);
  }

  public String getFKRTGroepscode() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRTGroepscode");
  }

  public void setFKRTGroepscode(String _FKRTGroepscode) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.FKRTGroepscode", _FKRTGroepscode);
  }

  public String getFKRTRelatieEnOf() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRTRelatieEnOf");
  }

  public void setFKRTRelatieEnOf(String _FKRTRelatieEnOf) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.FKRTRelatieEnOf", _FKRTRelatieEnOf);
  }

  public String getFKRTVolledigGecodeerd() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.FKRTVolledigGecodeerd");
  }

  public void setFKRTVolledigGecodeerd(String _FKRTVolledigGecodeerd) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.FKRTVolledigGecodeerd", _FKRTVolledigGecodeerd);
  }

  public String get__unnamed_2() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".P1PARM.__unnamed_2");
  }

  public void set__unnamed_2(String _Filler2) throws PcmlException {
    pcml.setValue(PGMNAME + ".P1PARM.__unnamed_2", _Filler2);
  }

  /**
   * RTTBRouteCode, Aktiekode, Foutkode and Foutveld are separate program parameters outside
   * P1PARM, so their paths have no struct segment.
   */
  public String getRTTBRouteCode() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".RTTBRouteCode");
  }

  public void setRTTBRouteCode(String _RTTBRouteCode) throws PcmlException {
    pcml.setValue(PGMNAME + ".RTTBRouteCode", _RTTBRouteCode);
  }

  public String getAktiekode() throws PcmlException {
    return (String) pcml.getValue(PGMNAME + ".Aktiekode");
  }

  public void setAktiekode(String _Aktiekode) throws PcmlException {
    pcml.setValue(PGMNAME + ".Aktiekode", _Aktiekode);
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
    // Every element gets a value, including the unnamed ones, because a PCML program call fails
    // when an input element has no value. Strings start empty and the three numeric fields start
    // at zero. An element added to the PCML must also be added here.
    setReturnCode("");
    setAdministratie("");
    setBatchnummer(new BigDecimal(0));
    setFKKPFaktuurStuknummer(new BigDecimal(0));
    setFKRTVolgnrRoute(new BigDecimal(0));
    setGEBRGebruiker("");
    set__unnamed_1("");
    setFKRTGroepscode("");
    setFKRTRelatieEnOf("");
    setFKRTVolledigGecodeerd("");
    set__unnamed_2("");
    setRTTBRouteCode("");
    setAktiekode("");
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
    throw new Error("Unresolved compilation problem: \n\tThe type EkehxfrAdapter must implement the inherited abstract method FMSSCHERMAPI.getFoutkodeCollection()\n");
  }

}
