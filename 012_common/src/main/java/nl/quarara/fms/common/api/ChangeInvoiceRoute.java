/*
 * Declares the parameters of one host program call as getter and setter pairs. It declares no call
 * method of its own and gets those from FMSSCHERMAPI, its only supertype.
 * ChangeInvoiceRouteFactory implements it with a new EkehxfrAdapter for each request, bound to the
 * session connection or to the one passed in, so field values live in that adapter instance only.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Changes the route of an invoice: add, change or delete a location or choose another route (program EKEHXFR).
 */
public interface ChangeInvoiceRoute extends FMSSCHERMAPI {
  /**
   * Administratie, Batchnummer and FKKPFaktuurStuknummer are the same triple that FMSConnection
   * uses to key an invoice in use.
   */
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public BigDecimal getBatchnummer() throws Exception;
  public void setBatchnummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKKPFaktuurStuknummer() throws Exception;
  public void setFKKPFaktuurStuknummer(BigDecimal pValue) throws Exception;
  public BigDecimal getFKRTVolgnrRoute() throws Exception;
  public void setFKRTVolgnrRoute(BigDecimal pValue) throws Exception;
  public String getGEBRGebruiker() throws Exception;
  public void setGEBRGebruiker(String pValue) throws Exception;
  /**
   * __unnamed_1 and __unnamed_2 are declared exactly like the named fields, so an implementation
   * must supply both accessors.
   */
  public String get__unnamed_1() throws Exception;
  public void set__unnamed_1(String pValue) throws Exception;
  public String getFKRTGroepscode() throws Exception;
  public void setFKRTGroepscode(String pValue) throws Exception;
  public String getFKRTRelatieEnOf() throws Exception;
  public void setFKRTRelatieEnOf(String pValue) throws Exception;
  public String getFKRTVolledigGecodeerd() throws Exception;
  public void setFKRTVolledigGecodeerd(String pValue) throws Exception;
  public String get__unnamed_2() throws Exception;
  public void set__unnamed_2(String pValue) throws Exception;
  public String getRTTBRouteCode() throws Exception;
  public void setRTTBRouteCode(String pValue) throws Exception;
  public String getAktiekode() throws Exception;
  public void setAktiekode(String pValue) throws Exception;
  /**
   * Foutkode and Foutveld have setters like every other field here, so this interface alone does
   * not mark which fields are results.
   */
  public String getFoutkode() throws Exception;
  public void setFoutkode(String pValue) throws Exception;
  public String getFoutveld() throws Exception;
  public void setFoutveld(String pValue) throws Exception;
}
