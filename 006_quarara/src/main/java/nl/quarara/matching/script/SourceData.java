/*
 * Builds, per application and source, the ordered lists of SourceDataField descriptors the
 * matching script works with. Each descriptor holds a technical name, a label fetched through
 * LanguageHelper, a length, a decimal count, a one-letter type code and a detail flag.
 * getFieldsFor picks one of the two source builders by application and source identifier, and
 * getJournalFieldsFor builds a shorter list per application. No state is shared: every call
 * creates fresh descriptors and looks its labels up again, so callers may change the returned
 * lists freely. Any exception from LanguageHelper passes straight through to the caller.
 */
package nl.quarara.matching.script;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.esp.language.LanguageHelper;

/**
 * Holds only static methods; being abstract, the class cannot itself be instantiated.
 */
public abstract class SourceData
{

  /**
   * Matching is exact and case-sensitive, and only applicationId FIS or FMS together with sourceId
   * INKFACT produces fields. Any other pair, for example FIS with another source, returns the
   * empty list created below, never null. A null applicationId throws NullPointerException, while
   * a null sourceId does so only when applicationId is FIS or FMS.
   */
  public static Collection<SourceDataField> getFieldsFor(String applicationId, String sourceId) throws Exception
  {
    // retrieve the fields to be matched from a source.
    // This retrieval depends on the application and source
    ArrayList<SourceDataField> fields = new ArrayList<SourceDataField>();

    // The cast holds because both builders create an ArrayList; if one returned another Collection
    // type this would throw ClassCastException. The two conditions cannot both be true, so at most
    // one assignment runs.
    if (applicationId.equals("FIS") && sourceId.equals("INKFACT")) fields = (ArrayList<SourceDataField>)getFISFields(applicationId, sourceId);
    if (applicationId.equals("FMS") && sourceId.equals("INKFACT")) fields = (ArrayList<SourceDataField>)getFMSFields(applicationId, sourceId);
    return fields;
  }

  /**
   * Adds 45 fields, and callers receive them in this order. The third and fourth constructor
   * arguments are length and decimals, so KOERS is 15 wide with 9 decimals and PRIJS 15 wide with
   * 2. The last argument is false for BEDRYF through DOCID except ARTNR, and for AANTAL and PRIJS;
   * it is true for all others.
   */
  private static Collection<SourceDataField> getFISFields(String applicationId, String sourceId) throws Exception
  {
    ArrayList<SourceDataField> fields = new ArrayList<SourceDataField>();
    fields.add(new SourceDataField("BEDRYF", LanguageHelper.getString("FIS_BDR"), 3, 0, "N", false));
    fields.add(new SourceDataField("VESTNG", LanguageHelper.getString("FIS_VST"), 3, 0, "N", false));
    fields.add(new SourceDataField("CREDNR", LanguageHelper.getString("FIS_CREDNR"), 9, 0, "N", false));
    fields.add(new SourceDataField("CREDNM", LanguageHelper.getString("FIS_CREDNM"), 30, 0, "A", false));
    fields.add(new SourceDataField("CREDPL", LanguageHelper.getString("FIS_CREDPL"), 35, 0, "A", false));
    fields.add(new SourceDataField("FACTNR", LanguageHelper.getString("FIS_FACTNR"), 13, 0, "N", false));
    fields.add(new SourceDataField("FACTDT", LanguageHelper.getString("FIS_FACTDT"), 8, 0, "D", false));
    fields.add(new SourceDataField("ORDER", LanguageHelper.getString("FIS_ORDER"), 30, 0, "A", false));
    fields.add(new SourceDataField("ARTNR", LanguageHelper.getString("FIS_MMARTN"), 30, 0, "A", true));
    fields.add(new SourceDataField("VALUTA", LanguageHelper.getString("FIS_BBVLK"), 2, 0, "M", false));
    fields.add(new SourceDataField("MNTSRT", LanguageHelper.getString("FIS_MNTSRT"), 3, 0, "A", false));
    fields.add(new SourceDataField("KOERS", LanguageHelper.getString("FIS_KOERS"), 15, 9, "M", false));
    fields.add(new SourceDataField("DOCID", LanguageHelper.getString("FIS_BBDCID"), 30, 0, "A", false));
    fields.add(new SourceDataField("OMSCHR1", LanguageHelper.getString("FIS_BBOMS1"), 20, 0, "A", true));
    fields.add(new SourceDataField("OMSCHR2", LanguageHelper.getString("FIS_BBOMS2"), 20, 0, "A", true));
    fields.add(new SourceDataField("OMSCHR3", LanguageHelper.getString("FIS_BBOMS3"), 30, 0, "A", true));
    fields.add(new SourceDataField("SYSNR1", LanguageHelper.getString("FIS_BBSYS1"), 9, 0, "N", true));
    fields.add(new SourceDataField("SYSNR2", LanguageHelper.getString("FIS_BBSYS2"), 3, 0, "N", true));
    fields.add(new SourceDataField("STUKNR", LanguageHelper.getString("FIS_BBSTN"), 6, 0, "N", true));
    fields.add(new SourceDataField("BOEKJR", LanguageHelper.getString("FIS_BOEKJR"), 4, 0, "N", true));
    fields.add(new SourceDataField("BOEKPR", LanguageHelper.getString("FIS_BOEKPR"), 2, 0, "N", true));
    fields.add(new SourceDataField("BOEKDT", LanguageHelper.getString("FIS_BOEKDT"), 6, 0, "N", true));
    fields.add(new SourceDataField("AANTAL", LanguageHelper.getString("FIS_BBAANT"), 9, 0, "N", false));
    fields.add(new SourceDataField("PRIJS", LanguageHelper.getString("FIS_PRIJS"), 15, 2, "N", false));
    fields.add(new SourceDataField("BATCH", LanguageHelper.getString("FIS_BBBTCH"), 7, 0, "N", true));
    fields.add(new SourceDataField("ROUTE", LanguageHelper.getString("FIS_BBAKKR"), 12, 0, "A", true));
    fields.add(new SourceDataField("IFRUB1", LanguageHelper.getString("FIS_MMIFR1"), 10, 0, "A", true));
    fields.add(new SourceDataField("IFRUB2", LanguageHelper.getString("FIS_MMIFR2"), 10, 0, "A", true));
    fields.add(new SourceDataField("OBTCODE", LanguageHelper.getString("FIS_BBICTK"), 2, 0, "A", true));
    fields.add(new SourceDataField("LANDCD", LanguageHelper.getString("FIS_BBLAND"), 2, 0, "A", true));
    fields.add(new SourceDataField("KSTDR", LanguageHelper.getString("FIS_BBDNR"), 9, 0, "N", true));
    fields.add(new SourceDataField("KSTPL", LanguageHelper.getString("FIS_BBPNR"), 5, 0, "N", true));
    fields.add(new SourceDataField("REKNR", LanguageHelper.getString("FIS_BBRNR"), 9, 0, "N", true));
    fields.add(new SourceDataField("STNR1", LanguageHelper.getString("FIS_BBSTN1"), 9, 0, "N", true));
    fields.add(new SourceDataField("STNR2", LanguageHelper.getString("FIS_BBSTN2"), 9, 0, "N", true));
    fields.add(new SourceDataField("STNR3", LanguageHelper.getString("FIS_BBSTN3"), 9, 0, "N", true));
    fields.add(new SourceDataField("INDIV1", LanguageHelper.getString("FIS_BBIND1"), 10, 0, "A", true));
    fields.add(new SourceDataField("INDIV2", LanguageHelper.getString("FIS_BBIND2"), 10, 0, "A", true));
    fields.add(new SourceDataField("INDIV3", LanguageHelper.getString("FIS_BBIND3"), 10, 0, "A", true));
    fields.add(new SourceDataField("DAGBK", LanguageHelper.getString("FIS_BBDBNR"), 3, 0, "N", true));
    fields.add(new SourceDataField("VVDAT", LanguageHelper.getString("FIS_BBVDRN"), 6, 0, "N", true));
    fields.add(new SourceDataField("VERPL", LanguageHelper.getString("FIS_BBVPLR"), 7, 0, "N", true));
    fields.add(new SourceDataField("KORRKD", LanguageHelper.getString("FIS_BBKKOD"), 1, 0, "N", true));
    fields.add(new SourceDataField("ONDRWG", LanguageHelper.getString("FIS_BBONDW"), 13, 2, "N", true));
    fields.add(new SourceDataField("KENMRK1", LanguageHelper.getString("FIS_BBKEN1"), 20, 0, "A", true));
    return fields;
  }

  /**
   * Adds 27 fields and reuses the FIS_ label keys, so a name shared with the FIS list shows the
   * same label, but sizes and types differ. BATCH here is 5 wide, type M and not detail, against
   * 7, N and detail in the FIS list. VALUTA is 4 and A here against 2 and M there. Being public,
   * it can also be called directly, without the INKFACT check in getFieldsFor.
   */
  public static Collection<SourceDataField> getFMSFields(String applicationId, String sourceId) throws Exception
  {
    ArrayList<SourceDataField> fields = new ArrayList<SourceDataField>();
    fields.add(new SourceDataField("ADMIN", LanguageHelper.getString("FIS_ADM"), 5, 0, "A", false));
    fields.add(new SourceDataField("BATCH", LanguageHelper.getString("FIS_BBBTCH"), 5, 0, "M", false));
    fields.add(new SourceDataField("BOEKJR", LanguageHelper.getString("FIS_BOEKJR"), 4, 0, "A", false));
    fields.add(new SourceDataField("OMSCHR1", LanguageHelper.getString("FIS_BBOMS1"), 30, 0, "A", false));
    fields.add(new SourceDataField("REKNR", LanguageHelper.getString("FIS_BBRNR"), 9, 0, "A", false));
    fields.add(new SourceDataField("KSTPL", LanguageHelper.getString("FIS_BBPNR"), 9, 0, "A", false));
    fields.add(new SourceDataField("KSTDR", LanguageHelper.getString("FIS_BBDNR"), 9, 0, "A", false));
    fields.add(new SourceDataField("ACTIVITEIT", LanguageHelper.getString("FIS_BBACT"), 9, 0, "A", false));
    fields.add(new SourceDataField("PRESTATIE", LanguageHelper.getString("FIS_BBPRS"), 9, 0, "A", false));
    fields.add(new SourceDataField("CREDNR", LanguageHelper.getString("FIS_CREDNR"), 9, 0, "A", false));
    fields.add(new SourceDataField("CREDNM", LanguageHelper.getString("FIS_CREDNM"), 30, 0, "A", false));
    fields.add(new SourceDataField("CREDPL", LanguageHelper.getString("FIS_CREDPL"), 30, 0, "A", false));
    fields.add(new SourceDataField("FACTNR", LanguageHelper.getString("FIS_FACTNR"), 13, 0, "N", false));
    fields.add(new SourceDataField("FACTDT", LanguageHelper.getString("FIS_FACTDT"), 8, 0, "D", false));
    fields.add(new SourceDataField("ORDER", LanguageHelper.getString("FIS_ORDER"), 30, 0, "A", false));
    fields.add(new SourceDataField("ARTNR", LanguageHelper.getString("FIS_MMARTN"), 30, 0, "A", true));
    fields.add(new SourceDataField("VALUTA", LanguageHelper.getString("FIS_BBVLK"), 4, 0, "A", false));
    fields.add(new SourceDataField("INDIV1", LanguageHelper.getString("FIS_BBIND1"), 15, 0, "M", true));
    fields.add(new SourceDataField("INDIV2", LanguageHelper.getString("FIS_BBIND2"), 15, 0, "M", true));
    fields.add(new SourceDataField("INDIV3", LanguageHelper.getString("FIS_BBIND3"), 15, 0, "A", true));
    fields.add(new SourceDataField("INDIV4", LanguageHelper.getString("FIS_BBIND4"), 15, 0, "A", true));
    fields.add(new SourceDataField("INDIV5", LanguageHelper.getString("FIS_BBIND5"), 1, 0, "A", true));
    fields.add(new SourceDataField("INDIV6", LanguageHelper.getString("FIS_BBIND6"), 1, 0, "A", true));
    fields.add(new SourceDataField("INDIV7", LanguageHelper.getString("FIS_BBIND7"), 1, 0, "A", true));
    fields.add(new SourceDataField("INDIV8", LanguageHelper.getString("FIS_BBIND8"), 1, 0, "A", true));
    fields.add(new SourceDataField("ROUTE", LanguageHelper.getString("FIS_BBAKKR"), 10, 0, "A", true));
    fields.add(new SourceDataField("BOEKPR", LanguageHelper.getString("FIS_BOEKPR"), 2, 0, "N", true));
    return fields;
  }

  /**
   * Only FIS and FMS get fields; the two if blocks exclude each other, any other applicationId
   * yields an empty list, and null throws NullPointerException. Both lists open with a 20-wide
   * type A detail entry that has no name or label, so the named fields start at index 1.
   */
  public static Collection<SourceDataField> getJournalFieldsFor(String applicationId) throws Exception
  {
    ArrayList<SourceDataField> fields = new ArrayList<SourceDataField>();
    if (applicationId.equals("FIS"))
    {
      fields.add(new SourceDataField("", "", 20, 0, "A", true));
      // Widths here need not match getFISFields for the same name: KENMRK1 is 10 wide here but 20
      // in the source list.
      fields.add(new SourceDataField("OMSCHR2", LanguageHelper.getString("FIS_BBOMS2"), 20, 0, "A", true));
      fields.add(new SourceDataField("INDIV1", LanguageHelper.getString("FIS_BBIND1"), 10, 0, "A", true));
      fields.add(new SourceDataField("INDIV2", LanguageHelper.getString("FIS_BBIND2"), 10, 0, "A", true));
      fields.add(new SourceDataField("INDIV3", LanguageHelper.getString("FIS_BBIND3"), 10, 0, "A", true));
      fields.add(new SourceDataField("VVOMS1", LanguageHelper.getString("FIS_BBVOM1"), 10, 0, "A", true));
      fields.add(new SourceDataField("VVOMS2", LanguageHelper.getString("FIS_BBVOM2"), 10, 0, "A", true));
      fields.add(new SourceDataField("KENMRK1", LanguageHelper.getString("FIS_BBKEN1"), 10, 0, "A", true));
      fields.add(new SourceDataField("KENMRK2", LanguageHelper.getString("FIS_BBKEN2"), 10, 0, "A", true));
    }

    if (applicationId.equals("FMS"))
    {
      fields.add(new SourceDataField("", "", 20, 0, "A", true));
      // These eight INDIV entries repeat the FMS source list exactly: four of width 15, with
      // INDIV1 and INDIV2 typed M, then four of width 1.
      fields.add(new SourceDataField("INDIV1", LanguageHelper.getString("FIS_BBIND1"), 15, 0, "M", true));
      fields.add(new SourceDataField("INDIV2", LanguageHelper.getString("FIS_BBIND2"), 15, 0, "M", true));
      fields.add(new SourceDataField("INDIV3", LanguageHelper.getString("FIS_BBIND3"), 15, 0, "A", true));
      fields.add(new SourceDataField("INDIV4", LanguageHelper.getString("FIS_BBIND4"), 15, 0, "A", true));
      fields.add(new SourceDataField("INDIV5", LanguageHelper.getString("FIS_BBIND5"), 1, 0, "A", true));
      fields.add(new SourceDataField("INDIV6", LanguageHelper.getString("FIS_BBIND6"), 1, 0, "A", true));
      fields.add(new SourceDataField("INDIV7", LanguageHelper.getString("FIS_BBIND7"), 1, 0, "A", true));
      fields.add(new SourceDataField("INDIV8", LanguageHelper.getString("FIS_BBIND8"), 1, 0, "A", true));
    }

    return fields;
  }
}
