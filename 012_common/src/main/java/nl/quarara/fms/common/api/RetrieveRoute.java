package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads the locations of a route (ROUTECODE) page by page: STUURCODE "Read" for the first page,
 * "Next" for the following ones, until the program answers "Close".
 */
public interface RetrieveRoute extends FMSAPI {
  public String getADMINISTRKEY() throws Exception;
  public void setADMINISTRKEY(String pValue) throws Exception;
  public String getROUTECODE() throws Exception;
  public void setROUTECODE(String pValue) throws Exception;
  public String getVALUTA() throws Exception;
  public void setVALUTA(String pValue) throws Exception;
  public String getSTUURCODE() throws Exception;
  public void setSTUURCODE(String pValue) throws Exception;
  public BigDecimal getAANTALRECORDS() throws Exception;
  public void setAANTALRECORDS(BigDecimal pValue) throws Exception;
  public String getRTTBRouteCode(int i) throws Exception;
  public BigDecimal getRTLKVolgnummerRoute(int i) throws Exception;
  public String getRTLKLocatie(int i) throws Exception;
  public BigDecimal getRTLKBedragVanaf(int i) throws Exception;
  public String getRTLKGroepscode(int i) throws Exception;
  public String getRTLKRelatieEnOf(int i) throws Exception;
  public String getRTLKVolledigGecodeerd(int i) throws Exception;
}
