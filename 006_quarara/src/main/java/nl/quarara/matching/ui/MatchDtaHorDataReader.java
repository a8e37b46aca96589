/*
 * Supplies table values for MatchDtaHor rows and adds derived columns on top of the plain
 * properties from CommonObjectDataReader: a state text, a notes icon, an OAP icon and an
 * extended-values icon. When the reader is not primary and a primary record was given, the amount,
 * quantity, price and state columns come from the MatchKey that links the primary record to the
 * current row, not from the row's own fields. getValue and getType must agree on the key names.
 * getMatchKey keeps the last MatchKey and its legacy key as state shared between getValue calls.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.MatchKeyBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.MatchKeyStateEnum;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.oap.OapHelper;

public class MatchDtaHorDataReader extends CommonObjectDataReader {
  private static final long serialVersionUID = 9111977123572088083L;
  public static final String STATE_STRING  = "StateAsString";
  public static final String ALL_NOTES     = "AllEventNotes";
  public static final String OAP_STATE     = "OapState";

  private MatchDtaHor matchDtaPrimary;
  private MatchSource matchSource;
  private MatchKey matchKey;

  private boolean primary;

  private String notes;
  /**
   * Legacy key of the row whose MatchKey is held in matchKey. It is null until the first lookup,
   * so the first call always looks the key up.
   */
  private String key_OLD;

  public MatchDtaHorDataReader(MatchSource matchSource, MatchDtaHor matchDtaPrimary, boolean primary) throws Exception {
    super(MatchDtaHor.class);
    this.matchSource = matchSource;
    this.matchDtaPrimary = matchDtaPrimary;
    this.primary = primary;
    notes = null;
  }

  public Object getValue(Object object, String key) throws Exception {
    MatchDtaHor matchDtaHor = (MatchDtaHor)object;
    if (key.equals("amtMatched")) {
      // The row's own field is used when primary is set or no primary record was given. Only
      // otherwise is the MatchKey between matchDtaPrimary and this row read. The same split
      // repeats for the other amount, quantity and price keys.
      if (primary || matchDtaPrimary == null) {
        return super.getValue(object,key);
      }
      else {
        return getMatchKey(matchDtaHor).getAmtMatched();
      }
    }
    if (key.equals("amtMatchedF")) {
      if (primary || matchDtaPrimary == null) {
        return super.getValue(object,key);
      }
      else {
        return getMatchKey(matchDtaHor).getAmtMatchedF();
      }
    }
    if (key.equals("amtAcceptedPrice")) {
      if (primary || matchDtaPrimary == null) {
        return super.getValue(object,key);
      }
      else {
        return getMatchKey(matchDtaHor).getAmtAcceptedPrice();
      }
    }
    if (key.equals("amtAcceptedRate")) {
      if (primary || matchDtaPrimary == null) {
        return super.getValue(object,key);
      }
      else {
        return getMatchKey(matchDtaHor).getAmtAcceptedRate();
      }
    }
    if (key.equals("qtyMatched")) {
      if (primary || matchDtaPrimary == null) {
        return super.getValue(object,key);
      }
      else {
        return getMatchKey(matchDtaHor).getQuantity();
      }
    }
    if (key.equals("price")) {
      if (primary || matchDtaPrimary == null) {
        return super.getValue(object,key);
      }
      else {
        return getMatchKey(matchDtaHor).getPrice();
      }
    }
    // The numeric state becomes text through MatchStateEnum for the row itself, or through
    // MatchKeyStateEnum for the key. State 2, for example, is looked up as the string "2".
    if (key.equals(STATE_STRING)) {
      if (primary || matchDtaPrimary == null) {
        int state = ((Integer)super.getValue(object,"state")).intValue();
        return MatchStateEnum.getValue(state+"");
      }
      else {
        int state = getMatchKey(matchDtaHor).getState();
        return MatchKeyStateEnum.getValue(state+"");
      }
    }
    if (key.equals(ALL_NOTES)) {
      // No icon is made unless the row's note flag is set. Notes whose trimmed text is empty also
      // give null, so the cell stays blank. With primary unset, the notes are gathered for the
      // pair of primary record and this row.
      if (matchDtaHor.getNote()) {
        if (primary) {
          notes = EventBO.getNotes(matchDtaHor,null);
        }
        else {
          notes = EventBO.getNotes(matchDtaPrimary,matchDtaHor);
        }
        if (notes.trim().length() == 0) {
          return null;
        }
        Image img = new Image("");
        img.setSource("information.png");
        img.setAlignment("center");
        img.setTooltip(notes);
        return img;
      }
      return null;
    }
    if (key.equals(OAP_STATE)) {
      return OapHelper.getOapInfoIcon(matchDtaHor);
    }
    // When the row has no extended values, the key falls through to the plain property below.
    if (key.equals("extendedValues")) {
      if (matchDtaHor.getExtendedValues()) {
        Image img = new Image("");
        img.setSource("add.png");
        img.setAlignment("center");
        img.setTooltip(LanguageHelper.getString("Label.hasExtension"));
        img.addAction(new ExtendedValuesAction(matchDtaHor, primary));
        return img;
      }
    }
    return super.getValue(object,key);
  }

  public Class<?> getType(String key) throws Exception {
    // Prefix matching, so any key that starts with one of the derived names gets that type as
    // well.
    if (key.startsWith(STATE_STRING)) {
      return String.class;
    }
    if (key.startsWith(ALL_NOTES)) {
      return Image.class;
    }
    if (key.startsWith(OAP_STATE)) {
      return Image.class;
    }
    if (key.startsWith("extendedValues")) {
      return Image.class;
    }
    return super.getType(key);
  }

  /**
   * Consecutive rows with the same legacy key reuse the held MatchKey and only refresh its data. A
   * different key calls findOrCreate for the primary record and this row, then remembers the new
   * legacy key.
   */
  private MatchKey getMatchKey(MatchDtaHor matchDtaSecundary) throws Exception {
    if (!matchDtaSecundary.getLegacyKey().equals(key_OLD)) {
      matchKey = MatchKeyBO.findOrCreate(matchSource,matchDtaPrimary,matchDtaSecundary,true);
      key_OLD = matchDtaSecundary.getLegacyKey();
    }
    else {
      matchKey.refreshData();
    }
    return matchKey;
  }

}
