/*
 * Every field is a getter and setter pair that throws Exception; the fields fall into general
 * settings, range and selection fields for each of the dimensions D1 to D5, the Col1 column
 * settings, and the amount fields Bedrag, AantalDecimalenFV and BedragOpgemaakt.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads the budget amount of one column code (Col1KLDFKolomKode) for a range of the five
 * dimensions in a book year (the fields of RetrieveBudgetBeanMeta).
 */
public interface RetrieveBudget extends FMSAPI {
  /**
   * Boekjaar, Valuta and Cumulatief are plain strings that apply to the whole lookup rather than
   * to one dimension or to the column.
   */
  public String getBoekjaar() throws Exception;
  public void setBoekjaar(String pValue) throws Exception;
  public String getValuta() throws Exception;
  public void setValuta(String pValue) throws Exception;
  public String getCumulatief() throws Exception;
  public void setCumulatief(String pValue) throws Exception;
  /**
   * D1Van to D5Van and D1TM to D5TM form one Van and TM pair per dimension, matched by the digit,
   * so D3Van goes with D3TM; all of them are strings.
   */
  public String getD1Van() throws Exception;
  public void setD1Van(String pValue) throws Exception;
  public String getD2Van() throws Exception;
  public void setD2Van(String pValue) throws Exception;
  public String getD3Van() throws Exception;
  public void setD3Van(String pValue) throws Exception;
  public String getD4Van() throws Exception;
  public void setD4Van(String pValue) throws Exception;
  public String getD5Van() throws Exception;
  public void setD5Van(String pValue) throws Exception;
  public String getD1TM() throws Exception;
  public void setD1TM(String pValue) throws Exception;
  public String getD2TM() throws Exception;
  public void setD2TM(String pValue) throws Exception;
  public String getD3TM() throws Exception;
  public void setD3TM(String pValue) throws Exception;
  public String getD4TM() throws Exception;
  public void setD4TM(String pValue) throws Exception;
  public String getD5TM() throws Exception;
  public void setD5TM(String pValue) throws Exception;
  /**
   * Col1PeriodeVanaf and Col1PeriodeTM are BigDecimal, unlike the string dimension bounds.
   */
  public BigDecimal getCol1PeriodeVanaf() throws Exception;
  public void setCol1PeriodeVanaf(BigDecimal pValue) throws Exception;
  public BigDecimal getCol1PeriodeTM() throws Exception;
  public void setCol1PeriodeTM(BigDecimal pValue) throws Exception;
  /**
   * Col1KLDFKolomKode carries the one column code whose amount is read.
   */
  public String getCol1KLDFKolomKode() throws Exception;
  public void setCol1KLDFKolomKode(String pValue) throws Exception;
  public String getCol1SpecialeBerekening() throws Exception;
  public void setCol1SpecialeBerekening(String pValue) throws Exception;
  public String getCol1BoekjaarSpc() throws Exception;
  public void setCol1BoekjaarSpc(String pValue) throws Exception;
  /**
   * SelectieaanduidingD1 to D5 and SelectieVergelijkingD1 to D5 add two more string fields per
   * dimension, numbered like the Van and TM fields.
   */
  public String getSelectieaanduidingD1() throws Exception;
  public void setSelectieaanduidingD1(String pValue) throws Exception;
  public String getSelectieaanduidingD2() throws Exception;
  public void setSelectieaanduidingD2(String pValue) throws Exception;
  public String getSelectieaanduidingD3() throws Exception;
  public void setSelectieaanduidingD3(String pValue) throws Exception;
  public String getSelectieaanduidingD4() throws Exception;
  public void setSelectieaanduidingD4(String pValue) throws Exception;
  public String getSelectieaanduidingD5() throws Exception;
  public void setSelectieaanduidingD5(String pValue) throws Exception;
  public String getSelectieVergelijkingD1() throws Exception;
  public void setSelectieVergelijkingD1(String pValue) throws Exception;
  public String getSelectieVergelijkingD2() throws Exception;
  public void setSelectieVergelijkingD2(String pValue) throws Exception;
  public String getSelectieVergelijkingD3() throws Exception;
  public void setSelectieVergelijkingD3(String pValue) throws Exception;
  public String getSelectieVergelijkingD4() throws Exception;
  public void setSelectieVergelijkingD4(String pValue) throws Exception;
  public String getSelectieVergelijkingD5() throws Exception;
  public void setSelectieVergelijkingD5(String pValue) throws Exception;
  /**
   * Bedrag and AantalDecimalenFV are BigDecimal while BedragOpgemaakt is a String; nothing in the
   * interface ties the string to the two numbers.
   */
  public BigDecimal getBedrag() throws Exception;
  public void setBedrag(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDecimalenFV() throws Exception;
  public void setAantalDecimalenFV(BigDecimal pValue) throws Exception;
  public String getBedragOpgemaakt() throws Exception;
  public void setBedragOpgemaakt(String pValue) throws Exception;
  /**
   * Col1Jaarschijf and Col1ValutaInBasisVv come after the amount fields but carry the same Col1
   * prefix as the other column settings.
   */
  public String getCol1Jaarschijf() throws Exception;
  public void setCol1Jaarschijf(String pValue) throws Exception;
  public String getCol1ValutaInBasisVv() throws Exception;
  public void setCol1ValutaInBasisVv(String pValue) throws Exception;
}
