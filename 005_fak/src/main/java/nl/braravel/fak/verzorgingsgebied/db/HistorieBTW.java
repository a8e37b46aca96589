/*
 * Declares one VAT history line that belongs to a HistorieFactuurkop: amounts as long, the rate as
 * BigDecimal, and administration number, number and allocation as strings. The amounts and rate
 * can be changed, the three string properties only read, and the line moves as a whole through a
 * HistorieBTWDataBean.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

public interface HistorieBTW extends BusinessObject
{
  /**
   * Names the link to the owning invoice head, returned by getHistorieFactuurkop, beside the plain
   * property names.
   */
  static final String	HISTORIE_FACTUURKOP       = "historieFactuurkop";
  static final String	HST_BBTW_PERCENTAGE       = "hstBBTWPercentage";
  static final String	HST_BBTW_TOEREKENING      = "hstBBTWToerekening";
  static final String	ADM_ADMINISTRATIE_NUMMER  = "admAdministratieNummer";
  static final String	HST_F_NUMMER              = "hstFNummer";
  static final String	HST_B_BEDRAG              = "hstBBedrag";
  static final String	HST_B_NETTO_REGEL_BEDRAG  = "hstBNettoRegelBedrag";
  static final String	HST_B_GOED_BEDR_EXCL_BTW  = "hstBGoedBedrExclBTW";
  static final String	HST_BBTW_GRONSLAG         = "hstBBTWGronslag";

  /**
   * All four money amounts are long, while only the percentage uses BigDecimal, so no scale is
   * fixed here for the amounts.
   */
  public abstract long getHstBNettoRegelBedrag() throws Exception;

  public abstract long getHstBBedrag() throws Exception;

  public abstract long getHstBGoedBedrExclBTW() throws Exception;

  public abstract BigDecimal getHstBBTWPercentage() throws Exception;

  /**
   * This and the next two string properties have no setter here, so their values are fixed as far
   * as this interface allows.
   */
  public abstract String getAdmAdministratieNummer() throws Exception;

  public abstract String getHstFNummer() throws Exception;

  public abstract String getHstBBTWToerekening() throws Exception;

  public abstract long getHstBBTWGronslag() throws Exception;

  /**
   * Returns the related invoice head as a typed object rather than its key.
   */
  public abstract HistorieFactuurkop getHistorieFactuurkop() throws Exception;

  /**
   * Gives the owner as the general BusinessObject type, while getHistorieFactuurkop gives it
   * typed.
   */
  public abstract BusinessObject ownedByBusinessObject() throws Exception;

  public abstract void setHstBNettoRegelBedrag(long hstBNettoRegelBedrag) throws Exception;

  public abstract void setHstBBedrag(long hstBBedrag) throws Exception;

  public abstract void setHstBGoedBedrExclBTW(long hstBGoedBedrExclBTW) throws Exception;

  public abstract void setHstBBTWPercentage(BigDecimal hstBBTWPercentage) throws Exception;

  public abstract void setHstBBTWGronslag(long hstBBTWGronslag) throws Exception;

  public abstract HistorieBTWDataBean getDataBean() throws Exception;

  public abstract HistorieBTWDataBean getHistorieBTWDataBean() throws Exception;

  public abstract void delete() throws Exception;

  public abstract void update(HistorieBTWDataBean dataBean) throws Exception;

}
