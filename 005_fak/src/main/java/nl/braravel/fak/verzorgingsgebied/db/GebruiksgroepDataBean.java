/*
 * Carries one usage group's values as a plain serializable holder: forty-four protected fields,
 * each with a getter that returns it and a setter that overwrites it, with no checks, conversion
 * or logic between them. String fields start as "" and int fields as 0, so a newly built bean
 * reads as empty rather than null until a setter stores something else. Only String and int fields
 * are held, so the default Java serialization covers the whole bean with no custom hooks.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class GebruiksgroepDataBean implements Serializable
{
  /**
   * Fields are protected, so subclasses in any package can read and write them directly, bypassing
   * the setters.
   */
  protected String gbrGrpOmschrijving          = "";
  /**
   * The tim fields hold the same four time-stamp parts as GebruiksgroepBoekjaar, with date and
   * time as int and user and workstation as String.
   */
  protected int    timDatum                    = 0;
  protected String gbrGrpIndiv2Omschr         = "";
  /**
   * Counters such as this one start at 0 and have no range check, so a negative value set here is
   * kept as given.
   */
  protected int    gebrGrpAantInvSessie        = 0;
  protected String standVerzendadrestype       = "";
  protected String koppelingCMSPRSJN           = "";
  protected String timGebruiker                = "";
  /**
   * The Indiv1 to Indiv5 fields come in pairs, an Omschr string and an InGebr string per number;
   * each of the ten has its own setter, so nothing keeps the two halves of a pair consistent.
   */
  protected String gbrGrpIndiv2InGebr          = "";
  protected String gbrGrpIndiv3Omschr          = "";
  protected String gebrGrpVolgordeAfdruk       = "";
  protected String gebrGrpHistOvzNJM           = "";
  protected int    gbrGrpLaatstUitgConc        = 0;
  protected String gbrGrpIndiv4Omschr          = "";
  protected String gbrGrpIndiv1InGebr          = "";
  /**
   * The numeric pairs gbrGrpFaktuurVan/gbrGrpFaktuurTM and gbrGrpConceptVan/gbrGrpConceptTM are
   * set independently; any ordering between the two members of a pair has to be kept by the
   * caller.
   */
  protected int    gbrGrpFaktuurVan            = 0;
  protected String gebrGrpStatusVerwerk        = "";
  protected String gebrGrpFmDefVerwFkt         = "";
  /**
   * Held as String, not int, so leading zeros or non-digit characters survive unchanged.
   */
  protected String admAdministratieNummer      = "";
  protected int    timTijd                     = 0;
  protected String gbrGrpIndiv5InGebr          = "";
  protected int    gebrGrpAantVerwerk          = 0;
  protected String gebrGrpFormsnoFaktuur       = "";
  protected String timWerkstation              = "";
  protected int    gbrGrpConceptTM             = 0;
  /**
   * The property name matches the GEBRUIKSGROEPCODE constant value in the GebruiksgroepBoekjaar
   * and GebruiksgroepExtend interfaces.
   */
  protected String gebruiksgroepcode           = "";
  protected String gbrGrpIndiv1Omschr          = "";
  protected int    gbrGrpConceptVan            = 0;
  protected int    gbrGrpFaktuurTM             = 0;
  protected String gebrGrpFaktuurkode          = "";
  protected String gebrGrpNaarBankkode         = "";
  protected String gbrGrpIndiv3InGebr          = "";
  protected String gbrGrpIndiv5Omschr          = "";
  protected String gebrGrpExternGeauth         = "";
  protected String gbrGrpIndiv4InGebr          = "";
  protected String standGoederenadrestype      = "";
  protected int    gbrGrpLaatstUitgFakt        = 0;
  /**
   * The two reserve numbers are stored and returned like any other int field; no code in this
   * class reads them.
   */
  protected int    reserve1Nbr3                = 0;
  /**
   * The three index fields are ints defaulting to 0, so an unset index cannot be told apart from a
   * stored 0.
   */
  protected int    gbrGrpIndexMailtemp         = 0;
  protected int    reserve2Nbr3                = 0;
  protected int    gbrGrpIndexBriefpap         = 0;
  protected int    gbrGrpIndexFactTemp         = 0;
  protected String gbrGrpRouteCode             = "";
  protected String gbrGrpAutNumConc            = "";
  protected String gbrGrpAutoNumDef            = "";

  // ---------------------------------------------------------------------------------
  // Getters
  // ---------------------------------------------------------------------------------
  public String getGbrGrpOmschrijving()
  {
    // Returns the stored reference; as String is immutable, a caller cannot alter the bean through
    // the result.
    return this.gbrGrpOmschrijving;
  }

  public int getTimDatum()
  {
    // Returns 0 when no date has been set, because of the field default.
    return this.timDatum;
  }

  public String getGbrGrpIndiv2Omschr()
  {
    return this.gbrGrpIndiv2Omschr;
  }

  public int getGebrGrpAantInvSessie()
  {
    return this.gebrGrpAantInvSessie;
  }

  public String getStandVerzendadrestype()
  {
    return this.standVerzendadrestype;
  }

  public String getKoppelingCMSPRSJN()
  {
    return this.koppelingCMSPRSJN;
  }

  public String getTimGebruiker()
  {
    return this.timGebruiker;
  }

  public String getGbrGrpIndiv2InGebr()
  {
    return this.gbrGrpIndiv2InGebr;
  }

  public String getGbrGrpIndiv3Omschr()
  {
    return this.gbrGrpIndiv3Omschr;
  }

  public String getGebrGrpVolgordeAfdruk()
  {
    return this.gebrGrpVolgordeAfdruk;
  }

  public String getGebrGrpHistOvzNJM()
  {
    return this.gebrGrpHistOvzNJM;
  }

  public int getGbrGrpLaatstUitgConc()
  {
    return this.gbrGrpLaatstUitgConc;
  }

  public String getGbrGrpIndiv4Omschr()
  {
    return this.gbrGrpIndiv4Omschr;
  }

  public String getGbrGrpIndiv1InGebr()
  {
    return this.gbrGrpIndiv1InGebr;
  }

  public int getGbrGrpFaktuurVan()
  {
    return this.gbrGrpFaktuurVan;
  }

  public String getGebrGrpStatusVerwerk()
  {
    return this.gebrGrpStatusVerwerk;
  }

  public String getGebrGrpFmDefVerwFkt()
  {
    return this.gebrGrpFmDefVerwFkt;
  }

  public String getAdmAdministratieNummer()
  {
    return this.admAdministratieNummer;
  }

  public int getTimTijd()
  {
    // Like the date, the time part defaults to 0 until set.
    return this.timTijd;
  }

  public String getGbrGrpIndiv5InGebr()
  {
    return this.gbrGrpIndiv5InGebr;
  }

  public int getGebrGrpAantVerwerk()
  {
    return this.gebrGrpAantVerwerk;
  }

  public String getGebrGrpFormsnoFaktuur()
  {
    return this.gebrGrpFormsnoFaktuur;
  }

  public String getTimWerkstation()
  {
    return this.timWerkstation;
  }

  public int getGbrGrpConceptTM()
  {
    return this.gbrGrpConceptTM;
  }

  public String getGebruiksgroepcode()
  {
    // Returns "" on a new bean; it becomes null only if a caller passes null to the setter.
    return this.gebruiksgroepcode;
  }

  public String getGbrGrpIndiv1Omschr()
  {
    return this.gbrGrpIndiv1Omschr;
  }

  public int getGbrGrpConceptVan()
  {
    return this.gbrGrpConceptVan;
  }

  public int getGbrGrpFaktuurTM()
  {
    return this.gbrGrpFaktuurTM;
  }

  public String getGebrGrpFaktuurkode()
  {
    return this.gebrGrpFaktuurkode;
  }

  public String getGebrGrpNaarBankkode()
  {
    return this.gebrGrpNaarBankkode;
  }

  public String getGbrGrpIndiv3InGebr()
  {
    return this.gbrGrpIndiv3InGebr;
  }

  public String getGbrGrpIndiv5Omschr()
  {
    return this.gbrGrpIndiv5Omschr;
  }

  public String getGebrGrpExternGeauth()
  {
    return this.gebrGrpExternGeauth;
  }

  public String getGbrGrpIndiv4InGebr()
  {
    return this.gbrGrpIndiv4InGebr;
  }

  public String getStandGoederenadrestype()
  {
    return this.standGoederenadrestype;
  }

  public int getGbrGrpLaatstUitgFakt()
  {
    return this.gbrGrpLaatstUitgFakt;
  }

  public int getReserve1Nbr3()
  {
    return this.reserve1Nbr3;
  }

  public int getGbrGrpIndexMailtemp()
  {
    return this.gbrGrpIndexMailtemp;
  }

  public int getReserve2Nbr3()
  {
    return this.reserve2Nbr3;
  }

  public int getGbrGrpIndexBriefpap()
  {
    return this.gbrGrpIndexBriefpap;
  }

  public int getGbrGrpIndexFactTemp()
  {
    return this.gbrGrpIndexFactTemp;
  }

  public String getGbrGrpRouteCode()
  {
    return this.gbrGrpRouteCode;
  }

  public String getGbrGrpAutNumConc()
  {
    return this.gbrGrpAutNumConc;
  }

  public String getGbrGrpAutoNumDef()
  {
    return this.gbrGrpAutoNumDef;
  }

  // ----------------------------------------------------------------------------------
  // Setters          
  // ----------------------------------------------------------------------------------
  public void setGbrGrpOmschrijving(String _gbrGrpOmschrijving)
  {
    // Stores the argument as given, including null; a later getter then returns null instead of
    // the "" default.
    this.gbrGrpOmschrijving = _gbrGrpOmschrijving;
  }

  public void setTimDatum(int _timDatum)
  {
    // Any int is accepted, so validating the date is up to whoever fills the bean.
    this.timDatum = _timDatum;
  }

  public void setGbrGrpIndiv2Omschr(String _gbrGrpIndiv2Omschr)
  {
    this.gbrGrpIndiv2Omschr = _gbrGrpIndiv2Omschr;
  }

  public void setGebrGrpAantInvSessie(int _gebrGrpAantInvSessie)
  {
    this.gebrGrpAantInvSessie = _gebrGrpAantInvSessie;
  }

  public void setStandVerzendadrestype(String _standVerzendadrestype)
  {
    this.standVerzendadrestype = _standVerzendadrestype;
  }

  public void setKoppelingCMSPRSJN(String _koppelingCMSPRSJN)
  {
    this.koppelingCMSPRSJN = _koppelingCMSPRSJN;
  }

  public void setTimGebruiker(String _timGebruiker)
  {
    this.timGebruiker = _timGebruiker;
  }

  public void setGbrGrpIndiv2InGebr(String _gbrGrpIndiv2InGebr)
  {
    this.gbrGrpIndiv2InGebr = _gbrGrpIndiv2InGebr;
  }

  public void setGbrGrpIndiv3Omschr(String _gbrGrpIndiv3Omschr)
  {
    this.gbrGrpIndiv3Omschr = _gbrGrpIndiv3Omschr;
  }

  public void setGebrGrpVolgordeAfdruk(String _gebrGrpVolgordeAfdruk)
  {
    this.gebrGrpVolgordeAfdruk = _gebrGrpVolgordeAfdruk;
  }

  public void setGebrGrpHistOvzNJM(String _gebrGrpHistOvzNJM)
  {
    this.gebrGrpHistOvzNJM = _gebrGrpHistOvzNJM;
  }

  public void setGbrGrpLaatstUitgConc(int _gbrGrpLaatstUitgConc)
  {
    this.gbrGrpLaatstUitgConc = _gbrGrpLaatstUitgConc;
  }

  public void setGbrGrpIndiv4Omschr(String _gbrGrpIndiv4Omschr)
  {
    this.gbrGrpIndiv4Omschr = _gbrGrpIndiv4Omschr;
  }

  public void setGbrGrpIndiv1InGebr(String _gbrGrpIndiv1InGebr)
  {
    this.gbrGrpIndiv1InGebr = _gbrGrpIndiv1InGebr;
  }

  public void setGbrGrpFaktuurVan(int _gbrGrpFaktuurVan)
  {
    // Sets only the lower member of its pair; the partner field keeps its previous value.
    this.gbrGrpFaktuurVan = _gbrGrpFaktuurVan;
  }

  public void setGebrGrpStatusVerwerk(String _gebrGrpStatusVerwerk)
  {
    this.gebrGrpStatusVerwerk = _gebrGrpStatusVerwerk;
  }

  public void setGebrGrpFmDefVerwFkt(String _gebrGrpFmDefVerwFkt)
  {
    this.gebrGrpFmDefVerwFkt = _gebrGrpFmDefVerwFkt;
  }

  public void setAdmAdministratieNummer(String _admAdministratieNummer)
  {
    this.admAdministratieNummer = _admAdministratieNummer;
  }

  public void setTimTijd(int _timTijd)
  {
    this.timTijd = _timTijd;
  }

  public void setGbrGrpIndiv5InGebr(String _gbrGrpIndiv5InGebr)
  {
    this.gbrGrpIndiv5InGebr = _gbrGrpIndiv5InGebr;
  }

  public void setGebrGrpAantVerwerk(int _gebrGrpAantVerwerk)
  {
    this.gebrGrpAantVerwerk = _gebrGrpAantVerwerk;
  }

  public void setGebrGrpFormsnoFaktuur(String _gebrGrpFormsnoFaktuur)
  {
    this.gebrGrpFormsnoFaktuur = _gebrGrpFormsnoFaktuur;
  }

  public void setTimWerkstation(String _timWerkstation)
  {
    this.timWerkstation = _timWerkstation;
  }

  public void setGbrGrpConceptTM(int _gbrGrpConceptTM)
  {
    this.gbrGrpConceptTM = _gbrGrpConceptTM;
  }

  public void setGebruiksgroepcode(String _gebruiksgroepcode)
  {
    // Overwrites the group code with no format check; an empty string is stored like any other
    // value.
    this.gebruiksgroepcode = _gebruiksgroepcode;
  }

  public void setGbrGrpIndiv1Omschr(String _gbrGrpIndiv1Omschr)
  {
    this.gbrGrpIndiv1Omschr = _gbrGrpIndiv1Omschr;
  }

  public void setGbrGrpConceptVan(int _gbrGrpConceptVan)
  {
    this.gbrGrpConceptVan = _gbrGrpConceptVan;
  }

  public void setGbrGrpFaktuurTM(int _gbrGrpFaktuurTM)
  {
    this.gbrGrpFaktuurTM = _gbrGrpFaktuurTM;
  }

  public void setGebrGrpFaktuurkode(String _gebrGrpFaktuurkode)
  {
    this.gebrGrpFaktuurkode = _gebrGrpFaktuurkode;
  }

  public void setGebrGrpNaarBankkode(String _gebrGrpNaarBankkode)
  {
    this.gebrGrpNaarBankkode = _gebrGrpNaarBankkode;
  }

  public void setGbrGrpIndiv3InGebr(String _gbrGrpIndiv3InGebr)
  {
    this.gbrGrpIndiv3InGebr = _gbrGrpIndiv3InGebr;
  }

  public void setGbrGrpIndiv5Omschr(String _gbrGrpIndiv5Omschr)
  {
    this.gbrGrpIndiv5Omschr = _gbrGrpIndiv5Omschr;
  }

  public void setGebrGrpExternGeauth(String _gebrGrpExternGeauth)
  {
    this.gebrGrpExternGeauth = _gebrGrpExternGeauth;
  }

  public void setGbrGrpIndiv4InGebr(String _gbrGrpIndiv4InGebr)
  {
    this.gbrGrpIndiv4InGebr = _gbrGrpIndiv4InGebr;
  }

  public void setStandGoederenadrestype(String _standGoederenadrestype)
  {
    this.standGoederenadrestype = _standGoederenadrestype;
  }

  public void setGbrGrpLaatstUitgFakt(int _gbrGrpLaatstUitgFakt)
  {
    this.gbrGrpLaatstUitgFakt = _gbrGrpLaatstUitgFakt;
  }

  public void setReserve1Nbr3(int _reserve1Nbr3)
  {
    // Stored but never read elsewhere in this class, like every other field.
    this.reserve1Nbr3 = _reserve1Nbr3;
  }

  public void setGbrGrpIndexMailtemp(int _gbrGrpIndexMailtemp)
  {
    this.gbrGrpIndexMailtemp = _gbrGrpIndexMailtemp;
  }

  public void setReserve2Nbr3(int _reserve2Nbr3)
  {
    this.reserve2Nbr3 = _reserve2Nbr3;
  }

  public void setGbrGrpIndexBriefpap(int _gbrGrpIndexBriefpap)
  {
    this.gbrGrpIndexBriefpap = _gbrGrpIndexBriefpap;
  }

  public void setGbrGrpIndexFactTemp(int _gbrGrpIndexFactTemp)
  {
    this.gbrGrpIndexFactTemp = _gbrGrpIndexFactTemp;
  }

  public void setGbrGrpRouteCode(String _gbrGrpRouteCode)
  {
    this.gbrGrpRouteCode = _gbrGrpRouteCode;
  }

  public void setGbrGrpAutNumConc(String _gbrGrpAutNumConc)
  {
    this.gbrGrpAutNumConc = _gbrGrpAutNumConc;
  }

  public void setGbrGrpAutoNumDef(String _gbrGrpAutoNumDef)
  {
    // Last setter; as with the rest, only the field changes and no other state or notification is
    // involved.
    this.gbrGrpAutoNumDef = _gbrGrpAutoNumDef;
  }

}
