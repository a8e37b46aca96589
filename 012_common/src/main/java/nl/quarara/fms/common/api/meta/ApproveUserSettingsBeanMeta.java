package nl.quarara.fms.common.api.meta;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The fields of the approval settings of a user, as the settings screens show and change them.
 */
public class ApproveUserSettingsBeanMeta implements BeanMeta, Serializable {
  public static final String GEBRUIKER = "gebruiker";
  public static final String GEBRUIKERNAAM = "gebruikerNaam";
  public static final String GBECODERENBIJDOORSTURN = "gBECoderenBijDoorsturn";
  public static final String GBEINFOBIJCODEREN = "gBEInfoBijCoderen";
  public static final String GBEAFWEZIGHEIDOPGEVEN = "gBEAfwezigheidOpgeven";
  public static final String GBEEMAILADRESAPPROVE = "gBEEmailadresApprove";
  public static final String GBEGRAFIEKEN = "gBEGrafieken";
  public static final String GBERESERVESTATUS4 = "gBEReservestatus4";
  public static final String GBERESERVESTATUS5 = "gBEReservestatus5";
  public static final String GBESOORTAPPROVEGEBR = "gBESoortApproveGebr";
  public static final String GBEVERZBIJNOGTEACC = "gBEVerzBijNogTeAcc";
  public static final String GBEVERZBIJAFGEKFACT = "gBEVerzBijAfgekFact";
  public static final String GBEEIGENMAILINSTAANP = "gBEEigenMailinstAanp";
  public static final String GBEFACTUURIMAGEAFB = "gBEFactuurimageAfb";
  public static final String GBEMAILSTURENMAANDAG = "gBEMailSturenMaandag";
  public static final String GBEMAILSTURENDINSDAG = "gBEMailSturenDinsdag";
  public static final String GBEMAILSTURENWOENSDAG = "gBEMailSturenWoensdag";
  public static final String GBEMAILSTURENDONDERDAG = "gBEMailSturenDonderdag";
  public static final String GBEMAILSTURENVRIJDAG = "gBEMailSturenVrijdag";
  public static final String GBEMAILSTURENZATERDAG = "gBEMailSturenZaterdag";
  public static final String GBEMAILSTURENZONDAG = "gBEMailSturenZondag";
  public static final String GBEDATUMAFWEZIG01 = "gBEDatumAfwezig01";
  public static final String GBEDATUMAFWEZIG02 = "gBEDatumAfwezig02";
  public static final String GBEDATUMAFWEZIG03 = "gBEDatumAfwezig03";
  public static final String GBEDATUMAFWEZIG04 = "gBEDatumAfwezig04";
  public static final String GBEDATUMAFWEZIG05 = "gBEDatumAfwezig05";
  public static final String GBEDATUMAFWEZIG06 = "gBEDatumAfwezig06";
  public static final String GBEDATUMAFWEZIG07 = "gBEDatumAfwezig07";
  public static final String GBEDATUMAFWEZIG08 = "gBEDatumAfwezig08";
  public static final String GBEDATUMAFWEZIG09 = "gBEDatumAfwezig09";
  public static final String GBEDATUMAFWEZIG10 = "gBEDatumAfwezig10";
  public static final String GBEPERIODEAFWEZIGVAN = "gBEPeriodeAfwezigVan";
  public static final String GBEPERIODEAFWEZIGTM = "gBEPeriodeAfwezigTM";
  public static final String GBEFACTURENCODEREN = "gBEFacturenCoderen";
  public static final String GBESOORTCONTRCODEREN = "gBESoortContrCoderen";
  public static final String GBECODERINGENAANPASSEN = "gBECoderingenAanpassen";
  public static final String GBESCHERMNUMMERCODEREN = "gBESchermnummerCoderen";
  public static final String GBEDATUMLAATSTEEMAIL = "gBEDatumLaatsteEmail";
  public static final String GBESTANDINSTGEBRUIKEN = "gBEStandInstGebruiken";
  public static final String GBERESERVESTATUS6 = "gBEReservestatus6";
  public static final String GBERESERVESTATUS7 = "gBEReservestatus7";
  public static final String GBERESERVESTATUS8 = "gBEReservestatus8";
  public static final String GBERESERVESTATUS9 = "gBEReservestatus9";
  public static final String GBERESERVESTATUS10 = "gBEReservestatus10";
  public static final String GBETIJDLAATSTEEMAIL = "gBETijdLaatsteEmail";
  public static final String GBEADMINISTRATIE = "gBEAdministratie";
  public static final String GBEVERZORGINGSGEBIED = "gBEVerzorgingsgebied";
  public static final String GBEOAPVERVANGER = "gBEOAPVervanger";

  static final BeanFieldMeta[] beanFieldMeta = new BeanFieldMeta[] {
    new BeanFieldMeta("gebruiker", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gebruikerNaam", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("gBECoderenBijDoorsturn", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEInfoBijCoderen", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEAfwezigheidOpgeven", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEEmailadresApprove", "text", String.class, 50, 0, ""),
    new BeanFieldMeta("gBEGrafieken", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEReservestatus4", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEReservestatus5", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBESoortApproveGebr", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEVerzBijNogTeAcc", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEVerzBijAfgekFact", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEEigenMailinstAanp", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEFactuurimageAfb", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEMailSturenMaandag", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEMailSturenDinsdag", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEMailSturenWoensdag", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEMailSturenDonderdag", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEMailSturenVrijdag", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEMailSturenZaterdag", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEMailSturenZondag", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEDatumAfwezig01", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEDatumAfwezig02", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEDatumAfwezig03", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEDatumAfwezig04", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEDatumAfwezig05", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEDatumAfwezig06", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEDatumAfwezig07", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEDatumAfwezig08", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEDatumAfwezig09", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEDatumAfwezig10", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEPeriodeAfwezigVan", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("gBEPeriodeAfwezigTM", "amount", BigDecimal.class, 9, 0, ""),
    new BeanFieldMeta("gBEFacturenCoderen", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBESoortContrCoderen", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBECoderingenAanpassen", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBESchermnummerCoderen", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEDatumLaatsteEmail", "amount", BigDecimal.class, 8, 0, ""),
    new BeanFieldMeta("gBEStandInstGebruiken", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEReservestatus6", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEReservestatus7", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEReservestatus8", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEReservestatus9", "text", String.class, 1, 0, ""),
    new BeanFieldMeta("gBEReservestatus10", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBETijdLaatsteEmail", "amount", BigDecimal.class, 6, 0, ""),
    new BeanFieldMeta("gBEAdministratie", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEVerzorgingsgebied", "text", String.class, 10, 0, ""),
    new BeanFieldMeta("gBEOAPVervanger", "text", String.class, 10, 0, "")
  };

  @Override
  public BeanFieldMeta[] getBeanFieldMeta() {
    return beanFieldMeta;
  }

  /**
   * Returns null for a null name or a name with no matching entry.
   */
  @Override
  public BeanFieldMeta getBeanFieldMeta(String name) {
    if (name != null) {
      for (int i = 0; i < beanFieldMeta.length; i++) {
        if (name.equals(beanFieldMeta[i].getName())) {
          return beanFieldMeta[i];
        }
      }
    }
    return null;
  }
}
