package nl.quarara.matching.usertool;

import java.util.Iterator;

import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchDtaTotalManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;

/**
 * User tool that rebuilds the totals of all match sources, first in the default "mm" environment
 * and then in every configured environment.
 */
public class MM0003 implements UserTool {
  UserToolInvokeAdapter invokeAdapter;

  DBData                dbData;

  public MM0003() {
    super();
  }

  /**
   * Execute the user tool.
   */
  public void execute(String[] parameterValues) throws Exception {
    // Bepaal DBData van de default omgeving en draai dan de huidige tool
    dbData = DBData.getDefaultDBData("mm");
    // The default database is processed separately before the environment list; if an environment
    // uses the same library it is processed twice.
    processEnvironment();

    // Doorloop alle omgevingen
    Environment environ;
    Iterator iter = EnvironmentManagerFactory.getInstance().getCollection(null).iterator();
    while (iter.hasNext()) {
      environ = (Environment) iter.next();
      dbData = BOAdapter.getDBData(environ.getMMDtaLib());
      processEnvironment();
    }
  }

  /**
   * Verwerk de gegevens voor 1 omgeving
   */
  private void processEnvironment() throws Exception {
    MatchSource matchSource = null;

    // Verwijder totalen
    MatchDtaTotalManagerFactory.getInstance(dbData).generalDelete("matchSourceId=0 OR matchSourceId<>0");

    // Haal alle matchsources op...
    Iterator iter = (MatchSourceManagerFactory.getInstance(dbData).getCollection(null)).iterator();
    while (iter.hasNext()) {
      matchSource = (MatchSource) iter.next();

      // Verwerk de totalen voor de primaire gegevensbron
      processMatchSource(matchSource, true);

      // Verwerk de totalen voor de secundaire gegevensbron
      processMatchSource(matchSource, false);
    }
  }

  /**
   * Herbereken de totalen per horizontaal record van de matchdefinitie.
   */
  private void processMatchSource(MatchSource matchSource, boolean primary) throws Exception {
    MatchDtaHor matchDtaHor = null;

    // Bereken de totalen t.b.v. detail-matching...
    if (matchSource.useDetailMatching(primary)) {
      // ... per horizontaal record door alle horizontale records te lezen behorend bij de matchsource
      StringBuffer filter = new StringBuffer();
      filter.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
      filter.append("applicationId='" + (primary ? matchSource.getApplicationA() : matchSource.getApplicationB())
          + "' AND ");
      filter.append("sourceId='" + (primary ? matchSource.getSourceA() : matchSource.getSourceB()) + "' AND ");
      // Only records with state below 90 get totals recalculated; their totals were deleted above,
      // so those records end up with no totals.
      filter.append("state<90");
      Iterator iter = MatchDtaHorManagerFactory.getInstance(dbData).getCollection(
          QueryFactory.create(MatchDtaHor.class, filter.toString())).iterator();
      while (iter.hasNext()) {
        matchDtaHor = (MatchDtaHor) iter.next();
        // Herbereken de totalen van het horizontale record
        MatchDtaTotalBO.recalculate(matchSource, matchDtaHor.getMatchDtaTotal(matchSource));
      }
    }
  }

  /**
   * Set the invoker
   */
  public void setInvoker(UserToolInvokeAdapter invokeAdapter) throws Exception {
    this.invokeAdapter = invokeAdapter;
  }

  /**
   * Get the field group (or multiple)
   */
  public FieldGroup getFieldGroup() throws Exception {
    return null;
  }

  /**
   * Validate the parameters.
   */
  public java.lang.String[] validate() throws Exception {
    return null;
  }

  /**
   * Return the parameter descriptions.
   */
  public java.lang.String[] getParameterDescriptions() throws Exception {
    return null;
  }

  /**
   * Return the description of the program.
   */
  public String getProgramDescription() throws Exception {
    return "Herberekenen totaalgegevens";
  }

  /*
   * Return the message to be displayed
   * on completion.
   */
  public String getCompletionMessage() throws Exception {
    return "Conversie succesvol uitgevoerd!";
  }
}
