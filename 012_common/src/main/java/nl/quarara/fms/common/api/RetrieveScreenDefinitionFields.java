package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads the fields of an FMS screen definition (VSDSchermCode) of an administration: field code,
 * label, length and type, whether it is input and whether it is a lookup.
 */
public interface RetrieveScreenDefinitionFields extends FMSAPI {
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getVSDSchermCode() throws Exception;
  public void setVSDSchermCode(String pValue) throws Exception;
  public String getVSDApproveschermJN() throws Exception;
  public void setVSDApproveschermJN(String pValue) throws Exception;
  public BigDecimal getAantalGevondenRecords() throws Exception;
  public void setAantalGevondenRecords(BigDecimal pValue) throws Exception;
  public String getVSIRubriek(int i) throws Exception;
  public String getVSIOmschrijving(int i) throws Exception;
  public String getRubriekOmschrijving(int i) throws Exception;
  public BigDecimal getVSRRubrieklengte(int i) throws Exception;
  public String getVSRTypeRubriek(int i) throws Exception;
  public String getInputField(int i) throws Exception;
  public String getReferencefield(int i) throws Exception;
}
