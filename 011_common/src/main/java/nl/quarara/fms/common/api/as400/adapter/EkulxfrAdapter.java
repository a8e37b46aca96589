/*
 * Exposes the parameters of the program named by PGMNAME as typed getters and setters over the
 * inherited pcml document, each keyed by a qualified element path such as EKULXFR.P1PARM.Relatie.
 * Callers fill input fields through the setters and read results back through the getters. Fields
 * under P1PARM belong to one structure parameter, while ReturnCode, RelatieIBANNummer and
 * AantalGevondenRecords are addressed directly under the program. initialize resets each of the
 * twelve fields to an empty string or zero.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveRelatieVoorUBL;

public class EkulxfrAdapter extends PcmlAdapter  implements RetrieveRelatieVoorUBL
{

  /** PCML-naam wireformat programmabeschrijving. */
  static final String PCMLNAME = "nl.quarara.fms.common.api.as400.adapter.pcml.ekulxfr";

  /**
   * Returned by getPgmName; the same name is also written literally as the prefix of every element
   * path in this class, so renaming it means changing each of those strings too.
   */
  static final String PGMNAME = "EKULXFR";

  public EkulxfrAdapter(AS400 asCon) throws PcmlException
  {
    super(asCon);
  }

  /**
   * The cast to String requires the PCML element to yield a String; any other type makes this
   * getter throw ClassCastException.
   */
  public String getReturnCode() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.ReturnCode");
  }

  public void setReturnCode(String _ReturnCode) throws PcmlException
  {
    pcml.setValue("EKULXFR.ReturnCode", _ReturnCode);
  }

  public String getAdministratie() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.P1PARM.Administratie");
  }

  public void setAdministratie(String _Administratie) throws PcmlException
  {
    pcml.setValue("EKULXFR.P1PARM.Administratie", _Administratie);
  }

  public String getRelStamkode() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.P1PARM.RelStamkode");
  }

  public void setRelStamkode(String _RelStamkode) throws PcmlException
  {
    pcml.setValue("EKULXFR.P1PARM.RelStamkode", _RelStamkode);
  }

  /**
   * Accessor pair for the P1PARM element named __unnamed_1, kept so initialize can reset it like
   * the named fields; the other __unnamed_ pairs follow the same pattern.
   */
  public String get__unnamed_1() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.P1PARM.__unnamed_1");
  }

  public void set__unnamed_1(String unnamed1) throws PcmlException
  {
    pcml.setValue("EKULXFR.P1PARM.__unnamed_1", unnamed1);
  }

  public String getRelatie() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.P1PARM.Relatie");
  }

  public void setRelatie(String _Relatie) throws PcmlException
  {
    pcml.setValue("EKULXFR.P1PARM.Relatie", _Relatie);
  }

  public String get__unnamed_2() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.P1PARM.__unnamed_2");
  }

  public void set__unnamed_2(String unnamed2) throws PcmlException
  {
    pcml.setValue("EKULXFR.P1PARM.__unnamed_2", unnamed2);
  }

  public String getRelBTWNummer() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.P1PARM.RelBTWNummer");
  }

  public void setRelBTWNummer(String _RelBTWNummer) throws PcmlException
  {
    pcml.setValue("EKULXFR.P1PARM.RelBTWNummer", _RelBTWNummer);
  }

  public String get__unnamed_3() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.P1PARM.__unnamed_3");
  }

  public void set__unnamed_3(String unnamed3) throws PcmlException
  {
    pcml.setValue("EKULXFR.P1PARM.__unnamed_3", unnamed3);
  }

  public String getKVKDossiernr() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.P1PARM.KVKDossiernr");
  }

  public void setKVKDossiernr(String _KVKDossiernr) throws PcmlException
  {
    pcml.setValue("EKULXFR.P1PARM.KVKDossiernr", _KVKDossiernr);
  }

  public String get__unnamed_4() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.P1PARM.__unnamed_4");
  }

  public void set__unnamed_4(String unnamed4) throws PcmlException
  {
    pcml.setValue("EKULXFR.P1PARM.__unnamed_4", unnamed4);
  }

  /**
   * Unlike the relation fields above, this element sits directly under EKULXFR and not inside
   * P1PARM.
   */
  public String getRelatieIBANNummer() throws PcmlException
  {
    return (String) pcml.getValue("EKULXFR.RelatieIBANNummer");
  }

  public void setRelatieIBANNummer(String _RelatieIBANNummer) throws PcmlException
  {
    pcml.setValue("EKULXFR.RelatieIBANNummer", _RelatieIBANNummer);
  }

  /**
   * The cast requires the PCML element to yield a BigDecimal; a field declared with another type
   * makes this getter throw ClassCastException.
   */
  public BigDecimal getAantalGevondenRecords() throws PcmlException
  {
    return (BigDecimal) pcml.getValue("EKULXFR.AantalGevondenRecords");
  }

  public void setAantalGevondenRecords(BigDecimal _AantalGevondenRecords) throws PcmlException
  {
    pcml.setValue("EKULXFR.AantalGevondenRecords", _AantalGevondenRecords);
  }

  /**
   * Sets every accessor-backed field, in declaration order, to a neutral value: String fields to
   * "" and the count to zero. A field added to the PCML needs its own line here, or it keeps
   * whatever value it held before.
   */
  protected void initialize() throws PcmlException
  {
    setReturnCode("");
    setAdministratie("");
    setRelStamkode("");
    set__unnamed_1("");
    setRelatie("");
    set__unnamed_2("");
    setRelBTWNummer("");
    set__unnamed_3("");
    setKVKDossiernr("");
    set__unnamed_4("");
    setRelatieIBANNummer("");
    // new BigDecimal(0) has scale 0 and compares equal to BigDecimal.ZERO.
    setAantalGevondenRecords(new BigDecimal(0));
  }

  protected String getPcmlName()
  {
    return PCMLNAME;
  }

  protected String getPgmName()
  {
    return PGMNAME;
  }

}
