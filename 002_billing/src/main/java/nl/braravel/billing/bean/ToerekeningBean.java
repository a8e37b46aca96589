/*
 * Builds a VAT allocation bean from a current invoice or a historical invoice header, and
 * optionally from a single VAT line of either one. The invoice-level constructors collect discount
 * amounts for the whole invoice. The line-level constructors copy the amounts of one line. Every
 * constructor except the empty one ends by calling setOverigeToerekeningVelden with an
 * administration, a booking year and an allocation code. The remaining members are plain accessors
 * for the Dutch and English text variants and for the discount data.
 */
package nl.braravel.billing.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.helpers.PackageSpecficHelper;
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevens;
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevensDataBean;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.jsql.QueryFactory;

/**
 * Ondersteunende bean met toerekeningsgegevens bij BTW-regels.
 */
public class ToerekeningBean extends BTWGegevensDataBean implements Serializable {
  /**
   * The text fields start as empty strings, so their getters return "" rather than null until a
   * setter or the helper assigns a value.
   */
  private String btwInclExclVerlegdNL = "";
  private String btwTransactieSoortNL = "";
  private String btwTransactieObjectNL = "";
  private String btwEGCodeNL = "";
  private String btwInclExclVerlegdEN = "";
  private String btwTransactieSoortEN = "";
  private String btwTransactieObjectEN = "";
  private String btwEGCodeEN = "";
  private String btwBerekeningswijze = "";
  private String btwVerrekeningswijze = "";
  /**
   * Factuurbedrag voor korting.
   */
  private long btwFactuurBedragVoorKorting = 0L;

  /**
   * relatiekortingbedrag.
   */
  private long relatiekortingBedrag = 0L;

  /**
   * relatiekorting percentage.
   */
  private BigDecimal relatiekortingPercentage = new BigDecimal(0);

  /**
   * Lege constructor.
   */
  public ToerekeningBean() {
  }

  /**
   * Constructor voor een nieuwe {@link Factuur}.
   */
  public ToerekeningBean(Factuur factuur) throws Exception {
    // The amounts are summed over every VAT line of the invoice. An empty collection leaves both
    // totals at zero.
    Collection btwRegels = factuur.getBTWgegevensCollection(QueryFactory.create());
    long bedragFactuurKorting = 0L;
    long bedragRelatiekorting = 0L;
    Iterator iterator = btwRegels.iterator();
    while (iterator.hasNext()) {
      BTWGegevens btwRegel = (BTWGegevens) iterator.next();
      bedragFactuurKorting = bedragFactuurKorting + btwRegel.getBTWBedragFaktKorting();
      bedragRelatiekorting = bedragRelatiekorting + btwRegel.getBTWBedragRelKorting();
    }
    // Only the invoice-discount and relation-discount totals are stored here. The credit
    // restriction amount is set only by the historical header constructor.
    setBTWBedragFaktKorting(bedragFactuurKorting);
    setBTWFactuurBedragVoorKorting(factuur.getFktGoederenBedrag());
    setRelatiekortingBedrag(bedragRelatiekorting);
    // The relation discount is completed only for a positive total. With a zero or negative total,
    // relatiekortingPercentage keeps its initial value of 0.
    if (bedragRelatiekorting > 0) {
      ApiHelper.completeRelatieKorting(this, factuur.getFktPostcode());
    }
    // For current invoices the administration and booking year come from the FAK session bean. The
    // historical constructors take them from the historical record instead.
    setOverigeToerekeningVelden(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(), BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepBoekjaar(), factuur.getFktToerekeningFaktKort());
  }

  /**
   * Constructor voor een oude {@link HistorieFactuurkop}.
   */
  public ToerekeningBean(HistorieFactuurkop historischeFactuur) throws Exception {
    //*********************************
    // bedragen invullen
    //*********************************
    String factuurKorting = historischeFactuur.getHstFFaktuurKortingOpg();
    // Null or blank amount texts are skipped, so the matching setter is not called and its field
    // keeps its earlier value.
    if (factuurKorting != null && factuurKorting.trim().length() > 0) {
      setBTWBedragFaktKorting(unmaskTheMasked(factuurKorting));
    }
    String relatieKorting = historischeFactuur.getHstFRelatieKortingOpg();
    if (relatieKorting != null && relatieKorting.trim().length() > 0) {
      setRelatiekortingBedrag(unmaskTheMasked(relatieKorting));
      // The percentage is copied only when the relation-discount amount text is present.
      setRelatiekortingPercentage(historischeFactuur.getHstFRelatiekortPerct());
    }
    String kredietBeperking = historischeFactuur.getHstFKredietBeperkOpg();
    if (kredietBeperking != null && kredietBeperking.trim().length() > 0) {
      setBTWBedragKredBeperk(unmaskTheMasked(kredietBeperking));
    }
    setBTWFactuurBedragVoorKorting(historischeFactuur.getHstFGoederenBedrag());
    setOverigeToerekeningVelden(historischeFactuur.getAdmAdministratieNummer(), historischeFactuur.getHstFBoekjaar(), historischeFactuur.getHstFFaktuurkortingToer());
  }

  /**
   * unmask mask/dummy char: een laatste teken uit de lijst staat voor een
   * negatief bedrag met het bijbehorende cijfer.
   */
  private long unmaskTheMasked(String amount) {
    // Each pair maps a trailing marker character to the digit it replaces, and a match marks the
    // amount as negative. For example, "12J" ends in 'J', which becomes '1', so the text is "121"
    // and the result is -121.
    char[][] forbiddenChars = {{'}', '0'}, {'J', '1'}, {'K', '2'}, {'L', '3'}, {'M', '4'}, {'N', '5'}, {'O', '6'}, {'P', '7'}, {'Q', '8'}, {'R', '9'}};
    boolean negative = false;
    for (int i = 0; i < forbiddenChars.length; i++) {
      char forbiddenChar = forbiddenChars[i][0];
      // Only the last character is checked. An empty string would make charAt throw, which is why
      // the callers pass only non-blank text.
      if (amount.charAt(amount.length() - 1) == forbiddenChar) {
        StringBuffer sb = new StringBuffer(amount);
        sb.replace(amount.length() - 1, amount.length(), String.valueOf(forbiddenChars[i][1]));
        amount = sb.toString();
        negative = true;
        break;
      }
    }
    // Every non-digit character is removed before parsing. If no digits remain, Long.valueOf
    // throws a NumberFormatException.
    amount = amount.replaceAll("[^0-9]", "");
    return negative ? Long.valueOf(amount).longValue() * -1 : Long.valueOf(amount).longValue();
  }

  /**
   * Constructor voor een nieuwe {@link Factuur}.
   */
  public ToerekeningBean(Factuur factuur, BTWGegevens btwRegel) throws Exception {
    // Delegates with the line's own allocation code as the code passed to the helper.
    this(factuur, btwRegel, btwRegel.getBTWToerekening());
  }

  /**
   * Constructor voor een nieuwe {@link Factuur}.
   */
  public ToerekeningBean(Factuur factuur, BTWGegevens btwRegel, String toerekeningsCode) throws Exception {
    setBTWBTWBedrag(btwRegel.getBTWBTWBedrag());
    setBTWGoedBedragExclBTW(btwRegel.getBTWGoedBedragExclBTW());
    setBTWGrondslag(btwRegel.getBTWGrondslag());
    setBTWNettoRegelBedrag(btwRegel.getBTWNettoRegelBedrag());
    // The stored allocation always comes from the line itself, even when the three-argument
    // constructor receives a different toerekeningsCode. That parameter is used only in the call
    // to setOverigeToerekeningVelden.
    setBTWToerekening(btwRegel.getBTWToerekening());
    setFktConceptNummer(btwRegel.getFktConceptNummer());
    // Takes the relation discount of this line only. The percentage is not set here, so it stays
    // 0.
    setRelatiekortingBedrag(btwRegel.getBTWBedragRelKorting());
    setBTWPercentage(btwRegel.getBTWPercentage());
    setOverigeToerekeningVelden(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(), BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepBoekjaar(), toerekeningsCode);
  }

  /**
   * Constructor voor een oude {@link HistorieFactuurkop}.
   */
  public ToerekeningBean(HistorieFactuurkop historischeFactuur, HistorieBTW btwRegel) throws Exception {
    // Delegates with the historical line's own allocation code.
    this(historischeFactuur, btwRegel, btwRegel.getHstBBTWToerekening());
  }

  /**
   * Constructor voor een oude {@link HistorieFactuurkop}.
   */
  public ToerekeningBean(HistorieFactuurkop historischeFactuur, HistorieBTW btwRegel, String toerekeningsCode) throws Exception {
    setBTWBTWBedrag(btwRegel.getHstBBedrag());
    setBTWGoedBedragExclBTW(btwRegel.getHstBGoedBedrExclBTW());
    setBTWGrondslag(btwRegel.getHstBBTWGronslag());
    setBTWNettoRegelBedrag(btwRegel.getHstBNettoRegelBedrag());
    setBTWToerekening(btwRegel.getHstBBTWToerekening());
    setFktConceptNummer(btwRegel.getHstFNummer());
    // Here the relation discount is parsed from the header text by Formathelper rather than by
    // unmaskTheMasked. Unlike the header constructor, this line does not check the text for null
    // or blank first.
    setRelatiekortingBedrag(Formathelper.getLongFromAlpabeticAmount(historischeFactuur.getHstFRelatieKortingOpg()));
    setBTWPercentage(btwRegel.getHstBBTWPercentage());
    setOverigeToerekeningVelden(historischeFactuur.getAdmAdministratieNummer(), historischeFactuur.getHstFBoekjaar(), toerekeningsCode);
  }

  /**
   * Vul overige velden.
   */
  private void setOverigeToerekeningVelden(String administratie, String boekjaar, String toerekeningsCode) throws Exception {
    // Passes this bean to PackageSpecficHelper together with the administration, booking year and
    // allocation code, and propagates any exception it throws.
    PackageSpecficHelper.setOverigeToerekeningVelden(this, administratie, boekjaar, toerekeningsCode);
  }

  /**
   * Accessors without the EN suffix read and write the Dutch field. Each EN-suffixed accessor uses
   * its separate English counterpart.
   */
  public String getBTWInclExclVerlegd() {
    return btwInclExclVerlegdNL;
  }

  public String getBTWInclExclVerlegdEN() {
    return btwInclExclVerlegdEN;
  }

  public void setBTWInclExclVerlegd(String value) {
    btwInclExclVerlegdNL = value;
  }

  public void setBTWInclExclVerlegdEN(String value) {
    btwInclExclVerlegdEN = value;
  }

  public String getBTWTransactieSoort() {
    return btwTransactieSoortNL;
  }

  public String getBTWTransactieSoortEN() {
    return btwTransactieSoortEN;
  }

  public void setBTWTransactieSoort(String value) {
    btwTransactieSoortNL = value;
  }

  public void setBTWTransactieSoortEN(String value) {
    btwTransactieSoortEN = value;
  }

  public String getBTWTransactieObject() {
    return btwTransactieObjectNL;
  }

  public String getBTWTransactieObjectEN() {
    return btwTransactieObjectEN;
  }

  public void setBTWTransactieObject(String value) {
    btwTransactieObjectNL = value;
  }

  public void setBTWTransactieObjectEN(String value) {
    btwTransactieObjectEN = value;
  }

  public String getBTWEGCode() {
    return btwEGCodeNL;
  }

  public String getBTWEGCodeEN() {
    return btwEGCodeEN;
  }

  public void setBTWEGCode(String value) {
    btwEGCodeNL = value;
  }

  public void setBTWEGCodeEN(String value) {
    btwEGCodeEN = value;
  }

  public String getBTWBerekeningswijze() {
    return btwBerekeningswijze;
  }

  public void setBTWBerekeningswijze(String value) {
    btwBerekeningswijze = value;
  }

  public String getBTWVerrekeningswijze() {
    return btwVerrekeningswijze;
  }

  public void setBTWVerrekeningswijze(String value) {
    btwVerrekeningswijze = value;
  }

  /**
   * Both header constructors fill this field with the invoice's goods amount, and the line
   * constructors leave it at 0.
   */
  public long getBTWFactuurBedragVoorKorting() {
    return btwFactuurBedragVoorKorting;
  }

  public void setBTWFactuurBedragVoorKorting(long value) {
    btwFactuurBedragVoorKorting = value;
  }

  public long getRelatiekortingBedrag() {
    return relatiekortingBedrag;
  }

  public void setRelatiekortingBedrag(long relatiekortingBedrag) {
    this.relatiekortingBedrag = relatiekortingBedrag;
  }

  public BigDecimal getRelatiekortingPercentage() {
    return relatiekortingPercentage;
  }

  public void setRelatiekortingPercentage(BigDecimal relatiekortingPercentage) {
    this.relatiekortingPercentage = relatiekortingPercentage;
  }
}
