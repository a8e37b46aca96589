/*
 * Declares the inputs and results for the management charts of outstanding invoices. Setters give
 * the selection: the user, the administration, four dimension codes, the chart level and data
 * kind, ten day buckets, two pairs of count and amount limits, and paging fields. Indexed getters
 * return one chart row per index, and each row holds ten numbered count and value pairs. Numbers
 * are BigDecimal throughout, so amounts keep an exact decimal scale.
 */
package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Reads the outstanding invoices for the management charts, counted and summed per age bucket
 * (AantalDagen1..10) at the level asked for (NivoGrafieken).
 */
public interface RetrieveInvoiceManagementInfo extends FMSAPI {
  /**
   * Gebruiker, Administratie, Kostenplaats, Kostendrager, Aktiviteit and Prestatie are plain
   * String selection inputs. Nothing here checks or pads them.
   */
  public String getGebruiker() throws Exception;
  public void setGebruiker(String pValue) throws Exception;
  public String getAdministratie() throws Exception;
  public void setAdministratie(String pValue) throws Exception;
  public String getKostenplaats() throws Exception;
  public void setKostenplaats(String pValue) throws Exception;
  public String getKostendrager() throws Exception;
  public void setKostendrager(String pValue) throws Exception;
  public String getAktiviteit() throws Exception;
  public void setAktiviteit(String pValue) throws Exception;
  public String getPrestatie() throws Exception;
  public void setPrestatie(String pValue) throws Exception;
  /**
   * NivoGrafieken and GegevenssoortGrafieken are free String codes. This interface fixes no
   * allowed values and does not check the codes it is given.
   */
  public String getNivoGrafieken() throws Exception;
  public void setNivoGrafieken(String pValue) throws Exception;
  public String getGegevenssoortGrafieken() throws Exception;
  public void setGegevenssoortGrafieken(String pValue) throws Exception;
  /**
   * The ten buckets are separate numbered accessors rather than an array. Bucket n here matches
   * AantalFakturen n and WaardeGrafiek n in each row. For example, AantalDagen3 belongs with
   * getAantalFakturen3(i) and getWaardeGrafiek3(i).
   */
  public BigDecimal getAantalDagen1() throws Exception;
  public void setAantalDagen1(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDagen2() throws Exception;
  public void setAantalDagen2(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDagen3() throws Exception;
  public void setAantalDagen3(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDagen4() throws Exception;
  public void setAantalDagen4(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDagen5() throws Exception;
  public void setAantalDagen5(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDagen6() throws Exception;
  public void setAantalDagen6(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDagen7() throws Exception;
  public void setAantalDagen7(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDagen8() throws Exception;
  public void setAantalDagen8(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDagen9() throws Exception;
  public void setAantalDagen9(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalDagen10() throws Exception;
  public void setAantalDagen10(BigDecimal pValue) throws Exception;
  /**
   * These form two pairs, Vanaf with Tm on the invoice count and Vanaf with TM on the amount. The
   * two spellings differ in case (Tm, TM), and callers must use each one exactly as declared.
   */
  public BigDecimal getAantalFakturenVanaf() throws Exception;
  public void setAantalFakturenVanaf(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalFakturenTm() throws Exception;
  public void setAantalFakturenTm(BigDecimal pValue) throws Exception;
  public BigDecimal getBedragVanaf() throws Exception;
  public void setBedragVanaf(BigDecimal pValue) throws Exception;
  public BigDecimal getBedragTM() throws Exception;
  public void setBedragTM(BigDecimal pValue) throws Exception;
  /**
   * EersteVolgendeAanroep, AantalRecordsOphalen and AantalRecordsOpgehaald each have both a setter
   * and a getter. One instance can therefore carry them from one call to the next.
   */
  public String getEersteVolgendeAanroep() throws Exception;
  public void setEersteVolgendeAanroep(String pValue) throws Exception;
  public BigDecimal getAantalRecordsOphalen() throws Exception;
  public void setAantalRecordsOphalen(BigDecimal pValue) throws Exception;
  public BigDecimal getAantalRecordsOpgehaald() throws Exception;
  public void setAantalRecordsOpgehaald(BigDecimal pValue) throws Exception;
  /**
   * Each getter from here down takes the row index i and has no setter. The interface does not
   * bound i, so use the count read back through getAantalRecordsOpgehaald to limit it.
   */
  public String getNivoWaardeGrafieken(int i) throws Exception;
  public String getNivoNaamGrafieken(int i) throws Exception;
  public String getValuta(int i) throws Exception;
  /**
   * Always read AantalFakturen n and WaardeGrafiek n with the same n and the same i. Mixing them
   * would put one bucket's count next to another bucket's value.
   */
  public BigDecimal getAantalFakturen1(int i) throws Exception;
  public BigDecimal getWaardeGrafiek1(int i) throws Exception;
  public BigDecimal getAantalFakturen2(int i) throws Exception;
  public BigDecimal getWaardeGrafiek2(int i) throws Exception;
  public BigDecimal getAantalFakturen3(int i) throws Exception;
  public BigDecimal getWaardeGrafiek3(int i) throws Exception;
  public BigDecimal getAantalFakturen4(int i) throws Exception;
  public BigDecimal getWaardeGrafiek4(int i) throws Exception;
  public BigDecimal getAantalFakturen5(int i) throws Exception;
  public BigDecimal getWaardeGrafiek5(int i) throws Exception;
  public BigDecimal getAantalFakturen6(int i) throws Exception;
  public BigDecimal getWaardeGrafiek6(int i) throws Exception;
  public BigDecimal getAantalFakturen7(int i) throws Exception;
  public BigDecimal getWaardeGrafiek7(int i) throws Exception;
  public BigDecimal getAantalFakturen8(int i) throws Exception;
  public BigDecimal getWaardeGrafiek8(int i) throws Exception;
  public BigDecimal getAantalFakturen9(int i) throws Exception;
  public BigDecimal getWaardeGrafiek9(int i) throws Exception;
  public BigDecimal getAantalFakturen10(int i) throws Exception;
  /**
   * Bucket 10 ends the fixed set. An eleventh bucket would need a new getter pair here and an
   * AantalDagen11 accessor pair above.
   */
  public BigDecimal getWaardeGrafiek10(int i) throws Exception;
}
