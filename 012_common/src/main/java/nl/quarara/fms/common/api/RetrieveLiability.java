/*
 * Declares the parameters for reading commitments. One commitment is described by scalar fields
 * around VPBKVerplichting: administration, book year, relation, description, date, amounts and
 * order number. A list is returned through indexed getters with five columns each. Filter,
 * FilterRubrieknummer, EersteRecord and AantalRecords steer the list read, and
 * AantalGevondenRecords reports its size.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads one commitment (VPBKVerplichting), or the commitments of a relation as rows from a key or
 * a filter.
 */
public interface RetrieveLiability extends FMSAPI {
  /**
   * VPBKVerplichting is the key of a single commitment. Its details come back through the scalar
   * getters below, not through the rows.
   */
  public BigDecimal getVPBKVerplichting() throws Exception;
  public void setVPBKVerplichting(BigDecimal pValue) throws Exception;
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getBoekjaar() throws Exception;
  public void setBoekjaar(String pValue) throws Exception;
  /**
   * RelStamkode and Relatie are both String. NaamWoonplaats is a separate field, so the relation
   * key fields must not be read as a name.
   */
  public String getRelStamkode() throws Exception;
  public void setRelStamkode(String pValue) throws Exception;
  public String getRelatie() throws Exception;
  public void setRelatie(String pValue) throws Exception;
  public String getNaamWoonplaats() throws Exception;
  public void setNaamWoonplaats(String pValue) throws Exception;
  public String getOmschrijving() throws Exception;
  public void setOmschrijving(String pValue) throws Exception;
  public BigDecimal getDatum() throws Exception;
  public void setDatum(BigDecimal pValue) throws Exception;
  /**
   * BedragVerplicht and BedragOpenstaand are separate BigDecimal amounts. The indexed getters
   * return the same pair per row as VerplichtingBedrag and VerplichtingOpenstaand.
   */
  public BigDecimal getBedragVerplicht() throws Exception;
  public void setBedragVerplicht(BigDecimal pValue) throws Exception;
  public BigDecimal getBedragOpenstaand() throws Exception;
  public void setBedragOpenstaand(BigDecimal pValue) throws Exception;
  public BigDecimal getBonnummer() throws Exception;
  public void setBonnummer(BigDecimal pValue) throws Exception;
  /**
   * Filter and FilterRubrieknummer go together. The second is a String, so pass its value as text.
   */
  public String getFilter() throws Exception;
  public void setFilter(String pValue) throws Exception;
  public String getFilterRubrieknummer() throws Exception;
  public void setFilterRubrieknummer(String pValue) throws Exception;
  /**
   * EersteRecord is a String code, and the interface fixes no allowed values for it.
   */
  public String getEersteRecord() throws Exception;
  public void setEersteRecord(String pValue) throws Exception;
  /**
   * AantalRecords is the number of rows asked for. AantalGevondenRecords is read back, and it is
   * the count to use when limiting i below.
   */
  public BigDecimal getAantalRecords() throws Exception;
  public void setAantalRecords(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalGevondenRecords() throws Exception;
  public void setAantalGevondenRecords(BigDecimal pValue) throws Exception;
  /**
   * Each getter from here down takes the row index i and has no setter. The interface does not
   * bound i.
   */
  public BigDecimal getVerplichtingNummer(int i) throws Exception;
  public String getVerplichtingOmschrijving(int i) throws Exception;
  public BigDecimal getVerplichtingBedrag(int i) throws Exception;
  public BigDecimal getVerplichtingOpenstaand(int i) throws Exception;
  public BigDecimal getVerplichtingBonnummer(int i) throws Exception;
}
