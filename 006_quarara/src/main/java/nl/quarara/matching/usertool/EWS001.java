package nl.quarara.matching.usertool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.FinancialBatchBO;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.db.EventManager;
import nl.quarara.matching.db.EventManagerFactory;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDetailManager;
import nl.quarara.matching.db.JournalDetailManagerFactory;
import nl.quarara.matching.db.JournalManager;
import nl.quarara.matching.db.JournalManagerFactory;
import nl.quarara.matching.db.JournalPK;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;
import nl.quarara.matching.enums.JournalStateEnum;
import nl.quarara.matching.ui.RecoveryHelper;
import nl.quarara.matching.xml.XmlWriter;

/**
 * User tool that builds journals for every horizontal record of the selected match source with
 * aB='A', state 99 and journal2State 1, then writes them as one financial batch XML.
 */
public class EWS001 implements UserTool, UserToolMatchSourceChangeListener {
  UserToolInvokeAdapter invokeAdapter;

  UserToolFieldGroup01  fieldGroup1;

  MatchSource           matchSource;

  DBData                dbData;

  boolean               error    = false;

  int                   step     = 0;

  int                   matchSourceId;

  /**
   * Applied only to journals whose book year is still 0; also passed to the XML writer for the
   * whole batch.
   */
  int                   defaultBookYear   = 2013; // Default boekingsjaar

  /**
   * Applied only to journals whose book period is still 0.
   */
  int                   defaultBookPeriod = 12;  // Default boekingsperiode

  long                  batchId;

  public EWS001() {
    super();
  }

  /**
   * Execute the user tool.
   */
  public void execute(String[] parameterValues) throws Exception {
    // Voorbereidende zaken
    matchSource = fieldGroup1.getMatchSource();
    matchSourceId = matchSource.getMatchSourceId();
    dbData = matchSource.getDBData();
    // step records the last phase reached so the log line in a catch can show where processing
    // stopped (1 lookup, 2 delete details, 3 rebuild details, 4 update events, 5-7 batch and XML).
    step = 0;
    error = false;

    // Query voor het vinden van de horizontale records die verwerkt kunnen worden
    StringBuffer sb = new StringBuffer();
    sb.append("SELECT * FROM MatchDtaHor WHERE ");
    sb.append("matchSourceId=" + matchSourceId + " AND ");
    sb.append("aB='A' AND ");
    sb.append("state=99 AND ");
    sb.append("journal2State=1");
    // Ordering by journal2 keeps the journals in the batch in journal order.
    sb.append(" ORDER BY journal2");

    // Overige definities t.b.v. de verwerking
    MatchDtaHor matchDtaHor = null;
    long journalId;
    Collection journals = new ArrayList();

    // Beans voor het opzoeken en muteren van de journaalposten
    EventManager eventMgr = EventManagerFactory.getInstance(dbData);
    JournalManager jrnMgr = JournalManagerFactory.getInstance(dbData);
    JournalDetailManager jrnDetMgr = JournalDetailManagerFactory.getInstance(dbData);
    Journal journal = null;

    // Key-bean t.b.v. het opzoeken van een journaal
    JournalPK jrnKey = new JournalPK();
    // The match source part of the key is fixed; only the journal id changes per record.
    jrnKey.setMatchSourceId(matchSourceId);

    // Initialiseer de query voor het opzoeken van de horizontale records die verwerkt kunnen worden
    FreeQuery qry = QueryFactory.createFreeQuery(
        (MatchDtaHorManager_Impl) MatchDtaHorManagerFactory.getInstance(dbData), sb.toString());

    // Verwerk de horizontale records
    Iterator records = qry.getCollection().iterator();
    while (records.hasNext()) {
      matchDtaHor = (MatchDtaHor) records.next();
      journalId = matchDtaHor.getJournal2();
      try {
        step = 1;
        String transientData = XmlWriter.getReturnValues(matchSourceId, matchDtaHor.getLegacyKey(), dbData);
        jrnKey.setId(journalId);
        journal = jrnMgr.findByPrimaryKey(jrnKey);
        // Specificeer boekjaar en boekperiode indien dit niet reeds is gebeurd
        if (journal.getBookYear() == 0) {
          journal.setBookYear(defaultBookYear);
        }
        if (journal.getBookPeriod() == 0) {
          journal.setBookPeriod(defaultBookPeriod);
        }
        step = 2;
        // Old detail lines are removed before new ones are created for close, so a rerun does not
        // leave duplicate details.
        jrnDetMgr.generalDelete("matchSourceId=" + matchSourceId + " AND " +
            "journalId" + "=" + journalId);
        step = 3;
        JournalBO.createJournalDetailDataBeansForClose(matchSource, matchDtaHor, true);
        journal.setTransientData(transientData);
        // The journal is added to the batch list only after all earlier steps succeed; a record
        // that fails at step 4 is already in the list and already marked 9.
        journal.setState(JournalStateEnum.PROCESSED);
        journals.add(journal);
        matchDtaHor.setJournal2State(9);
        step = 4;
        updateEvents(eventMgr, matchDtaHor, journal.getBookYear(), journal.getBookPeriod(), false);
      }
      catch (Exception e) {
        // A failure is logged and the loop continues with the next record, so one bad record never
        // stops the batch.
        System.out.println(">>> EWS001: Record='" + matchDtaHor + "' Journal=" + journalId + ", Step=" + step);
        error = true;
      }
    }

    // Genereer xml op basis van de journalen
    step = 5;
    // Runs even when some records failed; the successful journals still go into the batch.
    writeJournalsToFile(journals);
  }

  /**
   * Werk boekjaar en boekperiode bij van de events van het horizontale record.
   */
  private void updateEvents(EventManager eventMgr, MatchDtaHor matchDtaHor, int bookYear, int bookPeriod,
      boolean doCreateEvent) throws Exception {
    StringBuilder set = new StringBuilder();
    // Example: year 2013 and period 12 give "bookYear=2013, bookPeriod=12".
    set.append("bookYear" + "=").append(bookYear).append(", ");
    set.append("bookPeriod" + "=").append(bookPeriod);
    StringBuilder where = new StringBuilder();
    where.append("matchSourceId" + "=").append(matchDtaHor.getMatchSourceId()).append(" AND ");
    where.append("processCode" + "=").append(1).append(" AND ");
    where.append("legacyKeyA" + "='").append(quoteLiteral(matchDtaHor.getLegacyKey())).append("' AND ");
    where.append("type" + ">").append(0);
    eventMgr.generalUpdate(set.toString(), where.toString());
  }

  /**
   * Verdubbel enkele aanhalingstekens voor gebruik binnen een SQL-tekstwaarde.
   */
  private static String quoteLiteral(Object value) {
    // Example: O'Brien becomes O''Brien; null becomes the text "null".
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Schrijf journaalposten weg naar een xml-bestand zodanig dat deze als een batch opgepost kunnen worden.
   */
  private void writeJournalsToFile(Collection journals) throws Exception {

    // Initialiseer het financial batch-nummer
    batchId = FinancialBatchBO.getPreliminaryBatchId(dbData);

    // Creeer een financial batch voor de journalen
    long nrOfJournals = journals.size();
    // No batch or XML file is created when no journal was collected.
    if (nrOfJournals > 0) {
      FinancialBatch batch = FinancialBatchBO.getEmptyBatch(matchSourceId, FinancialBatchBO.getNewBatchId(dbData), dbData);
      batchId = batch.getId();

      // Koppel de journaalposten aan de batch
      Iterator iter = journals.iterator();
      while (iter.hasNext()) {
        ((Journal) iter.next()).setBatchId(batchId);
      }

      // Creeer het xml-bestand
      batch.setMatchSourceId(matchSourceId);
      batch.setNrOfJournals(nrOfJournals);
      // The batch is closed before the XML is written, so an XML failure leaves a closed batch
      // without saved XML.
      FinancialBatchBO.close(batch);
      String xmlData = "";
      try {
        step = 6;
        // XML is generated only after every journal carries the batch id.
        xmlData = XmlWriter.writeJournals(matchSource, journals, batchId, defaultBookYear, defaultBookPeriod);
        step = 7;
        RecoveryHelper.saveFinBatch(matchSource, batch.getId(),
            LanguageHelper.getString("Label.FinBatch").trim() + " " + batch.getId(), nrOfJournals, xmlData);
      }
      catch (Exception e) {
        System.out.println(">>> EWS001: Step=" + step);
        System.out.println("Error writing xml-data (length = " + xmlData.length() + " bytes): ");
        // The partial XML is dumped to the log for recovery; it is empty when writeJournals itself
        // failed.
        System.out.println(xmlData);
        error = true;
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
   * Indicate a match source change.
   */
  public void listenToMatchSourceChange(MatchSource matchSource, boolean primary) throws Exception {
    this.matchSource = matchSource;
    // With no match source selected the default "mm" database is used.
    this.dbData = matchSource == null ? DBData.getDefaultDBData("mm") : matchSource.getDBData();
  }

  /**
   * Get the field group (or multiple)
   */
  public FieldGroup getFieldGroup() throws Exception {
    fieldGroup1 = new UserToolFieldGroup01(false);
    fieldGroup1.forceBorder(false);
    fieldGroup1.addOnChangeListener(this);
    FieldGroup fg = new FieldGroup();
    fg.add(fieldGroup1);
    return fg;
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
    return "Dit programma maakt journaalposten plus bijbehorend XML-bestand \n"
        + "voor alle horizontale records waarvan de JRN2STATE = 'Gereed voor verwerking";
  }

  /*
   * Return the message to be displayed on completion.
   */
  public String getCompletionMessage() throws Exception {
    if (error) {
      return "Fout(en) opgetreden bij uitvoeren hulpprogramma EWS001. Raadpleeg de logfile.";
    }
    else {
      return "Journaalposten en XML-bestand zijn gecreëerd! (batchnummer=" + batchId + ")";
    }
  }
}
