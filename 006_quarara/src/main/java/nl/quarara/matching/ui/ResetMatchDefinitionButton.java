/*
 * Removes everything loaded for the match source selected in a table and resets related counters.
 * execute first deletes the Journal headers and details referenced by the source's MatchDtaHor
 * rows, then deletes the source's rows through the MatchDtaHor manager and eleven other managers.
 * It then recomputes the Journal AUTOID counter and drops the FinBatch AUTOID row. For a fetch
 * method starting with "1", it also clears columns in FAGPMM in the library the fetch method
 * names. The journals must go first, because their ids are read from the MatchDtaHor rows that are
 * deleted next.
 */
package nl.quarara.matching.ui;

import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.EventManagerFactory;
import nl.quarara.matching.db.FinancialBatchManagerFactory;
import nl.quarara.matching.db.JournalDetailManager;
import nl.quarara.matching.db.JournalDetailManagerFactory;
import nl.quarara.matching.db.JournalManager;
import nl.quarara.matching.db.JournalManagerFactory;
import nl.quarara.matching.db.MMInManagerFactory;
import nl.quarara.matching.db.MMOutManagerFactory;
import nl.quarara.matching.db.MMRecoveryManagerFactory;
import nl.quarara.matching.db.MatchDtaExtManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.MatchDtaTotalManagerFactory;
import nl.quarara.matching.db.MatchDtaVerManagerFactory;
import nl.quarara.matching.db.MatchKeyManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SettlementKeyManagerFactory;
import nl.quarara.matching.db.StatisticsManagerFactory;
import nl.quarara.matching.db.impl.JournalManager_Impl;
import nl.quarara.matching.script.fis.FISHelper;

public class ResetMatchDefinitionButton extends Action
{
  private static final long serialVersionUID = 6638106038450466413L;
  /**
   * Table whose selected row is the match source to reset; that row is unselected again when
   * execute ends.
   */
  private CommonTable table;
  
  public ResetMatchDefinitionButton(CommonTable table)
    throws Exception
  {
    super("Reset matchdefinitie");
    setIcon("wand.png");
    this.table = table;
    setConfirmationMessage("are_you_sure");
    setTooltip("PAS OP: Deze functie verwijdert alle ingelezen data van beide gegevensbronnen en reset eventueel de inlees-status in FIS");
  }
  
  @Override
  public boolean execute(DataObject object)
    throws Exception
  {
    // The selected item is cast to MatchSource, so the table must hold MatchSource rows.
    MatchSource matchSource = (MatchSource)GeneralHelper.getSelectedItem(table, object);
    DBData dbData = matchSource.getDBData();
    int matchSourceId = matchSource.getMatchSourceId();
    // Both journal managers are fetched once and reused for every MatchDtaHor row in the loop.
    JournalManager journalHeaderMgr = JournalManagerFactory.getInstance(dbData);
    JournalDetailManager journalDetailMgr = JournalDetailManagerFactory.getInstance(dbData);

    MatchDtaHor matchDtaHor = null;        
    ExecutableQuery qry = QueryFactory.create(MatchDtaHor.class);
    qry.setFilter("matchSourceId=" + matchSource.getMatchSourceId());
    Iterator<?> iter = MatchDtaHorManagerFactory.getInstance(dbData).getCollection(qry).iterator();
    while (iter.hasNext())
    {
      matchDtaHor = (MatchDtaHor)iter.next();
      // Each row names two journals. With source 3, journal1 7 and journal2 9, filter1 is
      // "matchSourceId=3 AND (id=7 OR id=9)" for the headers, and filter2 uses journalId to select
      // the details of the same two journals.
      String filter1 = "matchSourceId=" + matchSourceId 
        + " AND (" + "id"  + "=" + matchDtaHor.getJournal1() 
        + " OR " + "id"  + "=" + matchDtaHor.getJournal2() + ")";
      String filter2 = "matchSourceId=" + matchSourceId 
        + " AND (" + "journalId"  + "=" + matchDtaHor.getJournal1() 
        + " OR " + "journalId"  + "=" + matchDtaHor.getJournal2() + ")";
            
      journalHeaderMgr.generalDelete(filter1);                   
      journalDetailMgr.generalDelete(filter2);
    }
    String filter = "matchSourceId=" + matchSource.getMatchSourceId();
    MatchDtaHorManagerFactory.getInstance(dbData).generalDelete(filter);
    MatchDtaVerManagerFactory.getInstance(dbData).generalDelete(filter);
    MatchDtaExtManagerFactory.getInstance(dbData).generalDelete(filter);
    MatchDtaTotalManagerFactory.getInstance(dbData).generalDelete(filter);
    MatchKeyManagerFactory.getInstance(dbData).generalDelete(filter);
    SettlementKeyManagerFactory.getInstance(dbData).generalDelete(filter);
    EventManagerFactory.getInstance(dbData).generalDelete(filter);
    FinancialBatchManagerFactory.getInstance(dbData).generalDelete(filter);
    StatisticsManagerFactory.getInstance(dbData).generalDelete(filter);
    MMInManagerFactory.getInstance(dbData).generalDelete(filter);
    MMOutManagerFactory.getInstance(dbData).generalDelete(filter);
    MMRecoveryManagerFactory.getInstance(dbData).generalDelete(filter);
    
    // Autoid's
    long highestJournalId = 0;
    // MAX(id) runs over the whole Journal table without a source filter, after the deletes, so
    // journals of other sources still count.
    FreeQuery max = QueryFactory.createFreeQuery((JournalManager_Impl)JournalManagerFactory.getInstance(dbData), "SELECT MAX( id ) FROM Journal");
    Object[][] maxRslt = max.getResultArray();
    if (maxRslt.length > 0 && maxRslt[0].length > 0)
    {
      // The counter becomes one past the highest id: MAX 41 gives 42, an empty table (null) gives
      // 1, and an empty result array leaves 0.
      highestJournalId = (maxRslt[0][0] == null ? 1 : ((Number)maxRslt[0][0]).longValue() + 1L);
    }
    GeneralHelper.executeUpdate("UPDATE " + dbData.getSchema() + ".AUTOID SET HIGHESTID = " + highestJournalId + " WHERE BONAME='nl.quarara.matching.db.Journal'", dbData);
    // The FinBatch counter row is removed rather than updated.
    GeneralHelper.executeUpdate("DELETE FROM " + dbData.getSchema() + ".AUTOID WHERE BONAME='nl.quarara.matching.db.FinBatch'", dbData);
    
    // FAGPMM opruimen
    String[] fetchMethod = matchSource.getFetchMethod().split("/");
    // The fetch method is a "/"-separated list. When its first part is "1" it needs at least six
    // parts: part 2 is the library and parts 3 to 5 are the integers used in the FAGPMM filter,
    // e.g. "1/x/LIB/5/2/7". Part 1 is not read.
    if (fetchMethod[0].equals("1"))  // FIS database
    {
      String fisDtaLib = fetchMethod[2];
      int bedr = Integer.parseInt(fetchMethod[3]);
      int vest = Integer.parseInt(fetchMethod[4]);
      int bkjr = Integer.parseInt(fetchMethod[5]);
      // Reads the FAGVERSLEV data area from that library over the connection from getAs400(); a
      // null level skips the FAGPMM update.
      String dbLevel = GeneralHelper.rtvDtaAra(GeneralHelper.getLoginHelper().getAs400(), fisDtaLib, "FAGVERSLEV");
      if (dbLevel != null)
      {
        // Dots are stripped so the level compares as digits, e.g. "12.01.003" becomes "1201003".
        // A level with fewer digits ranks lower; levels of equal length compare by string.
        dbLevel = dbLevel.replaceAll("\\.","");
        
        // Levels from 1201003 up clear four columns, levels from 1001003 up to below 1201003 clear
        // two, and lower levels leave FAGPMM unchanged.
        if (FISHelper.compareLevel(dbLevel, "1201003") >= 0)
        {
          GeneralHelper.executeUpdate("UPDATE " + fisDtaLib + ".FAGPMM SET MMBTCM=0, MMVWMM='', MMVWOM='', MMVWMI=0 "
            + "WHERE MMBDR=" + bedr + " AND MMVST=" + vest + " AND MMBKBJ=" + bkjr, dbData);
        }
        else if (FISHelper.compareLevel(dbLevel, "1001003") >= 0)
        {
          GeneralHelper.executeUpdate("UPDATE " + fisDtaLib + ".FAGPMM SET MMBTCM=0, MMVWMM='' "
            + "WHERE MMBDR=" + bedr + " AND MMVST=" + vest + " AND MMBKBJ=" + bkjr, dbData);
        }
      }
    }
    
    table.unSelect(matchSource);
    
    return true;
  }
}
