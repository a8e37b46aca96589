package nl.quarara.matching.ui;

import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.ScriptPK;
import nl.quarara.matching.db.UserButtonDefinition;
import nl.quarara.matching.script.ScriptHelper;

/**
 * Toolbar action that runs a user button's script once for each selected record and logs an event
 * per record.
 */
public class UserButton extends Action {

  private static final long serialVersionUID = -698978495737181809L;

  private UserButtonDefinition userButtonDefinition = null;
  private MatchSource matchSource = null;

  /**
   * The definition must be non-null; its label and tooltip are read here.
   */
  public UserButton(MatchSource matchSource, UserButtonDefinition userButtonDefinition, String adapter, String method) throws Exception {
    super(userButtonDefinition.getLabel());
    this.matchSource = matchSource;
    this.userButtonDefinition = userButtonDefinition;
    setAdapter(adapter);
    setMethod(method);
    setTooltip(userButtonDefinition.getTooltip());
    setIcon("control_play_blue.png");
  }

  /**
   * Process selected records. The script is found in application-A or B, depending on user button usage.
   * If user button usage is 0 or 1, the script is expect in application-A, otherwise in application-B.
   * @param recordsToProcess
   * @param primary true if records to process are from primary window
   * @param uiParameters parameters entered from user when executing the User-Button script
   * @param dbData
   * @throws Exception 
   */
  public void process(Collection<MatchDtaHor> recordsToProcess, boolean primary, String[] uiParameters, DBData dbData) throws Exception {

    if (recordsToProcess == null || recordsToProcess.isEmpty()) {
      return;
    }

    Script script = getScript(dbData);

    if (script == null) {
      return;
    }

    // execute user button for all records to process
    MatchDtaHor matchDtaHor = null;

    // Each record is published as a session attribute before the script runs, because the script
    // gets the record from the session and not from an argument.
    for (Iterator<MatchDtaHor> records = recordsToProcess.iterator(); records.hasNext();) {

      matchDtaHor = records.next();
      ESPSessionContext.setSessionAttribute(ScriptHelper.RECORD_TO_PROCESS, matchDtaHor);
      ScriptHelper.executeUserButton(matchSource, script, uiParameters);
      // add event
      matchSource.getEventBO().create(matchDtaHor, primary, getLabel());
    }

    // Skipped if any script run throws, so the last record can stay in the session.
    ESPSessionContext.removeSessionAttribute(ScriptHelper.RECORD_TO_PROCESS);
  }

  /**
   * Get script object associated with this user button
   */
  public Script getScript(DBData dbData) throws Exception {

    // Usage 0 or 1 selects the A side of the match source; any other value, negative ones
    // included, selects B.
    int usage = userButtonDefinition.getUsage();

    ScriptPK key = new ScriptPK();
    if (usage == 0 || usage == 1) {
      key.setApplicationId(matchSource.getApplicationA());
      key.setSourceId(matchSource.getSourceA());
      // Both branches look up the script with type "B".
      key.setType("B");
    } else {
      key.setApplicationId(matchSource.getApplicationB());
      key.setSourceId(matchSource.getSourceB());
      key.setType("B");
    }
    key.setId(userButtonDefinition.getScriptId());

    try {

      // A missing script yields null, which makes process do nothing; other exceptions propagate.
      return ScriptManagerFactory.getInstance(dbData).findByPrimaryKey(key);
    } catch (FinderException e) {
      return null;
    }
  }
}
