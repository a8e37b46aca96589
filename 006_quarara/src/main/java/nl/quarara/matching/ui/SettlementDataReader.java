/*
 * Supplies column values for a table of MatchDtaHor rows. Without a primary row, settlement
 * amounts, quantity and state come from the row itself. With one, they come from the SettlementKey
 * between the primary and the row, which getSettlementKey fetches or refreshes. Extra keys yield
 * computed values: a state text, plus notes, OAP and extended-values icons, whose types getType
 * reports.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.SettlementKeyBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SettlementKey;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.enums.SettlementKeyStateEnum;
import nl.quarara.matching.oap.OapHelper;

public class SettlementDataReader extends CommonObjectDataReader
{
  private static final long serialVersionUID = 9111977123572088083L;
  public static final String STATE_STRING = "StateAsString";
  public static final String ALL_NOTES = "AllEventNotes";
  public static final String OAP_STATE = "OapState";
  
  /**
   * When null, getValue reads amounts and state from the row itself.
   */
  private MatchDtaHor matchDtaPrimary;
  private MatchSource matchSource;
  private SettlementKey settlementKey;
  private String notes;
  /**
   * Legacy key of the row whose SettlementKey is cached; it starts null, so the first call
   * fetches.
   */
  private String key_OLD;
  
  public SettlementDataReader(MatchSource matchSource, MatchDtaHor matchDtaPrimary)
    throws Exception
  {
    super(MatchDtaHor.class);
    this.matchSource = matchSource;
    this.matchDtaPrimary = matchDtaPrimary;
    this.notes = null;
  }

  @Override
  public Object getValue(Object object, String key)
    throws Exception
  {
    MatchDtaHor matchDtaHor = (MatchDtaHor)object;

    // Afwijkende method-calls
    if (key.equals("amtSettled"))
    {
      if (matchDtaPrimary == null)
      {
        return super.getValue(object, key);
      }
      else
      {
        // Each settlement column goes through getSettlementKey, so several columns of one row
        // share one cached key.
        return getSettlementKey(matchDtaHor).getAmtSettled();
      }
    }
    else if (key.equals("amtSettledF"))
    {
      if (matchDtaPrimary == null)
      {
        return super.getValue(object, key);
      }
      else
      {
        return getSettlementKey(matchDtaHor).getAmtSettledF();
      }
    }
    else if (key.equals("amtAcceptedPrice"))
    {
      if (matchDtaPrimary == null)
      {
        return super.getValue(object, key);
      }
      else
      {
        return getSettlementKey(matchDtaHor).getAmtAcceptedPrice();
      }
    }
    else if (key.equals("amtAcceptedRate"))
    {
      if (matchDtaPrimary == null)
      {
        return super.getValue(object, key);
      }
      else
      {
        return getSettlementKey(matchDtaHor).getAmtAcceptedRate();
      }
    }
    else if (key.equals("qtySettled"))
    {
      if (matchDtaPrimary == null)
      {
        return super.getValue(object, key);
      }
      else
      {
        return getSettlementKey(matchDtaHor).getQtySettled();
      }
    }
    else if (key.equals(STATE_STRING))
    {
      if (matchDtaPrimary == null)
      {
        // The stored integer state becomes a string key, e.g. 2 gives "2", looked up in
        // MatchStateEnum; with a primary, SettlementKeyStateEnum is used instead.
        int state = (Integer)super.getValue(object, "state");
        return MatchStateEnum.getValue("" + state);
      }
      else
      {
        int state = getSettlementKey(matchDtaHor).getState();
        return SettlementKeyStateEnum.getValue("" + state);
      }
    }
    else if (key.equals(ALL_NOTES))
    {
      // Notes are built from the primary and the row. Blank notes give no icon; otherwise an
      // information icon carries them as its tooltip.
      notes = EventBO.getNotes(matchDtaPrimary, matchDtaHor);
      if (notes.trim().length() == 0)
      {
        return null;
      }
      else
      {
        Image img = new Image("");
        img.setSource("information.png");
        img.setAlignment("center");
        img.setTooltip(notes);
        return img;
      }
    }
    else if (key.equals(OAP_STATE))
    {
      return OapHelper.getOapInfoIcon(matchDtaHor);
    }
    else if (key.equals("extendedValues") && matchDtaHor.getExtendedValues())
    {
      Image img = new Image("");
      img.setSource("add.png");
      img.setAlignment("center");
      img.setTooltip(LanguageHelper.getString("Label.hasExtension"));
      img.addAction(new ExtendedValuesAction(matchDtaHor, true));
      return img;
    }
    else
    {
      return super.getValue(object, key);
    }
  }
  
  @Override
  public Class<?> getType(String key)
    throws Exception
  {
    // Keys are matched by prefix, so for example "StateAsStringX" is also typed String.
    if (key.startsWith(STATE_STRING))
    {
      return String.class;
    }
    else if (key.startsWith(ALL_NOTES))
    {
      return Image.class;
    }
    else if (key.startsWith(OAP_STATE))
    {
      return Image.class;
    }
    else if (key.startsWith("extendedValues"))
    {
      return Image.class;
    }
    else
    {
      return super.getType(key);
    }
  }
  
  /**
   * Refetches only when the row's legacy key differs from the cached one; otherwise the cached key
   * is refreshed. Rows A, A, B give fetch, refresh, fetch. getLegacyKey must not return null.
   */
  private SettlementKey getSettlementKey(MatchDtaHor matchDtaSecundary)
    throws Exception
  {
    // Reader is aan het vullen en refresht de data als nodig
    if (!matchDtaSecundary.getLegacyKey().equals(key_OLD))
    {
      settlementKey = SettlementKeyBO.getSettlementKey(matchDtaPrimary, matchDtaSecundary);
      key_OLD = matchDtaSecundary.getLegacyKey();
    }
    else
    {
      settlementKey.refreshData();
    }
   return settlementKey;
  }
}
