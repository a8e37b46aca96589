/*
 * Builds a plain-text diagnostic report about one MatchDtaHor record. The constructor uses the
 * record's DBData to load its match source, both sources and the field descriptors of side A and
 * side B. getInfo then writes sections in a fixed order: the record itself, and for a primary
 * record its matched records and MATCHKEY rows. It continues with its group, its events and
 * finally the match-source definition with the fields of both sources. Every line goes through add
 * or addHeader into one StringBuffer field. That buffer is not cleared, so each getInfo call
 * appends a full report after what earlier calls wrote.
 */
package nl.quarara.matching;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.boadapters.MatchKeyBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.enums.AccountTypeEnum;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.enums.FieldTypeEnum;
import nl.quarara.matching.enums.JournalStateEnum;
import nl.quarara.matching.enums.MatchKeyStateEnum;
import nl.quarara.matching.enums.MatchSourceStateEnum;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.enums.ProcessCodeEnum;
import nl.quarara.matching.ui.MatchDtaHorHelper;

public class DebugInfo
{
    /**
     * Printed above and below each section title by addHeader.
     */
    private final static String LINE = "********************************************************************************";
    private final static String EOL = Constants.EOL;

    /**
     * Report text shared by every append method; only add and addHeader write to it.
     */
    private StringBuffer sb = new StringBuffer();
    private MatchDtaHor matchDtaHor;
    private MatchSource matchSource;
    private Source sourceA;
    private Source sourceB;
    /**
     * Descriptors for side A, indexed in step with the value array from
     * MatchDtaHorHelper.getValues; appendMATCHDTAH reads them for primary records.
     */
    private SourceField[] sourceFieldA;
    /**
     * Descriptors for side B, read by appendMATCHDTAH for records that are not primary.
     */
    private SourceField[] sourceFieldB;

    private int matchSourceId;
    private DBData dbData;

    /**
     * dbData is set before initialize because every lookup there reads from it.
     */
    public DebugInfo(MatchDtaHor matchDtaHor) throws Exception
    {
        this.matchDtaHor = matchDtaHor;
        dbData = matchDtaHor.getDBData();
        initialize();
    }

    public String getInfo() throws Exception
  {
        createInfo();
        return sb.toString();
    }

    /**
     * The match source must be loaded first, because the two sources and both descriptor arrays
     * are taken from it; the boolean chooses side A (true) or side B (false).
     */
    private void initialize() throws Exception
    {
        matchSourceId = matchDtaHor.getMatchSourceId();
        matchSource = MatchSourceBO.get(matchSourceId, dbData);
        sourceA = matchSource.getSourceAObject();
        sourceB = matchSource.getSourceBObject();
        sourceFieldA = MatchSourceBO.getSourceFieldsFor(matchSource, true);
        sourceFieldB = MatchSourceBO.getSourceFieldsFor(matchSource, false);
    }

    private void createInfo() throws Exception
    {
        Iterator iter;

        addHeader("MATCHDTAH (Horizontaal)");
        appendMATCHDTAH(matchDtaHor);

        // Verticale records
        if (matchDtaHor.isPrimary())
   {
            // Only a primary record lists its matched records; when none exist, the MATCHKEY
            // section is skipped as well, since it is nested in this branch.
            Collection col = MatchDtaHorBO.getMatchedRecordsFor(matchSource, matchDtaHor);
            if (col.size() > 0)
    {
                addHeader("Gekoppeld met MATCHDTAH");
                iter = col.iterator();

                while (iter.hasNext())
                    appendMATCHDTAH((MatchDtaHor)iter.next());

      addHeader("MATCHKEY");
      // MATCHKEY rows are looked up for the reported record itself, not for each matched record.
      iter = MatchKeyBO.getMatchedRecordsFor(matchDtaHor).iterator();
      while (iter.hasNext())
          appendMATCHKEY((MatchKey)iter.next());
            }
        }

        // Groep
        Collection col = MatchDtaTotalBO.getGroupFor(matchDtaHor);
        // A group of one is taken as just this record, so the section appears only when others
        // exist. The record is excluded by reference identity (!=), not by equals.
        if (col.size() > 1)
  {
            addHeader("Gegroepeerd met MATCHDTAH");
            iter = col.iterator();

            while (iter.hasNext())
  {
                 MatchDtaHor record = (MatchDtaHor)iter.next();
                 if (record != matchDtaHor)
             appendMATCHDTAH(record);
      }
        }

        // Events
        col = EventBO.getEventsFor(matchDtaHor);
        ArrayList journals = new ArrayList();

        // The EVENTS header is written even when the record has no events.
        addHeader("EVENTS");
        iter = col.iterator();
        while (iter.hasNext())
        {
            Event event = (Event)iter.next();
            appendEVENT(event);
        }

        // Journals
        addHeader("JOURNALS");
        iter = journals.iterator();
        while (iter.hasNext())
            appendJOURNAL((Journal)iter.next());

        addHeader("MATCHSRC (MatchDefinitie)");
        appendMATCHSRC(matchSource);
    }

    /**
     * Prints key and state, then one labelled line per value slot, using the field description
     * from the side's descriptor array. Slots whose descriptor is null are left out. The
     * descriptor array must be at least as long as the value array.
     */
    private void appendMATCHDTAH(MatchDtaHor record) throws Exception
    {
       add("Key", record.getLegacyKey());
       
       // The state prints as its raw code plus the text MatchStateEnum maps it to.
       add("State", record.getState() + " (" + MatchStateEnum.getValue("" + record.getState()) + ")");
        String[] val = MatchDtaHorHelper.getValues(record);
        SourceField sf = null;

        for (int i = 0; i < val.length; i++)
  {
            // Omschrijving uit MATCHSRC
            sf = record.isPrimary() ? sourceFieldA[i] : sourceFieldB[i];

            if (sf != null)
 {
                // Labels keep two digits: i = 8 gives "Val09", i = 9 gives "Val10".
                StringBuffer sb = new StringBuffer((i < 9) ? "Val0" : "Val");
                sb.append(i + 1);
                sb.append(" (");
                sb.append(sf.getDescription());
                sb.append(")");

                add(sb.toString(), val[i]);
            }
   }

   add("ExtVal", record.getExtendedValuesAsString());
   // Amounts print as pairs: the plain getter, then its F-suffixed counterpart, separated by "/".
   add("AmtAccept", record.getAmtAccepted().toString() + "/" + record.getAmtAcceptedF().toString());
   add("AmtAcceptedPrice", record.getAmtAcceptedPrice().toString());
   add("AmtAcceptedRate", record.getAmtAcceptedRate().toString());

   add("AmtMatchable", record.getAmtMatchable().toString() + "/" + record.getAmtMatchableF().toString());
   add("AmtMatched", record.getAmtMatched().toString() + "/" + record.getAmtMatchedF().toString());
   add("AmtToMatch", record.getAmtToMatch().toString() + "/" + record.getAmtToMatchF().toString());

   add("AmtSettled", record.getAmtSettled().toString() + "/" + record.getAmtSettledF().toString());
   add("AmtWriteOff", record.getAmtWrittenOff().toString() + "/" + record.getAmtWrittenOffF().toString());

   add("Currency", record.getCurrency());
   add("Price", record.getPrice().toString());
   add("Rate", record.getRate().toString());
   add("QtyMatchable", record.getQtyMatchable().toString());
   add("QtyMatched", record.getQtyMatched().toString());
   add("QtyToMatch", record.getQtyToMatch().toString());
   // Journal numbers appear only when greater than zero.
   if (record.getJournal1() > 0) add("Journal1", "" + record.getJournal1());
   if (record.getJournal2() > 0) add("Journal2", "" + record.getJournal2());
   // With a blank key, add writes the pair only if the value is non-blank after trim, then always
   // a line end; this call ends each record's block.
   add("", EOL);
    }

    private void appendMATCHKEY(MatchKey record) throws Exception
    {
        add("Matched", record.getAmtMatched().toString() + "/" + record.getAmtMatchedF().toString());
        add("AcceptP", record.getAmtAcceptedPrice().toString());
        add("AcceptR", record.getAmtAcceptedRate().toString());
        add("Price", record.getPrice().toString());
        add("Qty", record.getQuantity().toString());
        // The raw state code is followed by the text MatchKeyStateEnum maps it to.
        add("State", record.getState() + " (" + MatchKeyStateEnum.getValue("" + record.getState()) + ")");
        add("", EOL);
    }

    private void appendEVENT(Event record) throws Exception
    {
       add("Key A/B", record.getLegacyKeyA().trim() + " / " + record.getLegacyKeyB().trim());
        add("Type", record.getType() + " (" + EventTypeEnum.getValue("" + record.getType()) + ")");
        add("Matched", "" + record.getAmount()+ "/" + record.getAmountF());
        add("Code", record.getProcessCode() + " (" + ProcessCodeEnum.getValue("" + record.getProcessCode()) + ")");
        add("Time/User", record.getTimestamp().toString() + "/" + record.getUserId());
        // The note line is written only when the note is non-null and non-blank.
        if (record.getProcessNote() != null && record.getProcessNote().trim().length() > 0) add("Note", record.getProcessNote());
        add("", EOL);
    }

    /**
     * The header fields of one journal, then each detail line from JournalBO, indented by five
     * spaces inside the label. The 20-character padding in add includes those spaces.
     */
    private void appendJOURNAL(Journal record) throws Exception
    {
        add("Id", "" + record.getId());
        add("State", record.getState() + " (" + JournalStateEnum.getValue(record.getState()) + ")");
        if (record.getBatchId() > 0) add("BatchId", "" + record.getBatchId());
        // The book period prints when either the year or the period is non-zero.
        if (record.getBookYear() != 0 || record.getBookPeriod() != 0) add("Bookperiod", record.getBookYear() + "/" + record.getBookPeriod());
        add("     DISSECTIONS", "");

        Iterator diss = JournalBO.getJournalDetailsFor(record).iterator();
        while (diss.hasNext())
        {
            JournalDetail detail = (JournalDetail)diss.next();

            add("     Id", "" + detail.getDissection());
            add("     Rekening", "" + detail.getAccountId());
            add("     Type", AccountTypeEnum.getValue("" + detail.getAccountType()));
            add("     Bedrag", "" + detail.getAmount());
            add("", EOL);
        }

        add("", EOL);
    }

    /**
     * Writes the definition's settings and its field pairs 01 to 15, then lists every SourceField
     * of source A and source B. Those fields are reloaded through SourceFieldBO by application id
     * and source id, rather than taken from the descriptor arrays.
     */
    private void appendMATCHSRC(MatchSource record) throws Exception
    {
        add("MsId", "" + record.getMatchSourceId());
        add("Omschrijving", record.getDescriptionA() + " - " + record.getDescriptionB());
        add("FetchMethod", record.getFetchMethod());
        add("Fld01 A/B", record.getField01A() + "/" + record.getField01B());
        add("Fld02 A/B", record.getField02A() + "/" + record.getField02B());
        add("Fld03 A/B", record.getField03A() + "/" + record.getField03B());
        add("Fld04 A/B", record.getField04A() + "/" + record.getField04B());
        add("Fld05 A/B", record.getField05A() + "/" + record.getField05B());
        add("Fld06 A/B", record.getField06A() + "/" + record.getField06B());
        add("Fld07 A/B", record.getField07A() + "/" + record.getField07B());
        add("Fld08 A/B", record.getField08A() + "/" + record.getField08B());
        add("Fld09 A/B", record.getField09A() + "/" + record.getField09B());
        add("Fld10 A/B", record.getField10A() + "/" + record.getField10B());
        add("Fld11 A/B", record.getField11A() + "/" + record.getField11B());
        add("Fld12 A/B", record.getField12A() + "/" + record.getField12B());
        add("Fld13 A/B", record.getField13A() + "/" + record.getField13B());
        add("Fld14 A/B", record.getField14A() + "/" + record.getField14B());
        add("Fld15 A/B", record.getField15A() + "/" + record.getField15B());
        add("StdCurrency", record.getStdCurrency());
        add("DecPrice", "" + record.getDecimalsPrice());
        add("DecQuantity", "" + record.getDecimalsQuantity());
        add("DecRate", "" + record.getDecimalsRate());
        add("UseDetailMatch", Boolean.toString(record.getUseDetailMatching()));
        add("UseQtyPrice", Boolean.toString(record.getUseQtyPrice()));
        add("ScriptIn1 A/B", record.getScriptA1In() + "/" + record.getScriptB1In());
        add("ScriptIn2 A/B", record.getScriptA2In() + "/" + record.getScriptB2In());
        add("SchedIn A/B", Boolean.toString(record.getSchedAIn()) + "/" + Boolean.toString(record.getSchedBIn()));
        add("SchedOut A/B", Boolean.toString(record.getSchedAOut()) + "/" + Boolean.toString(record.getSchedBOut()));
        add("ScriptOut A/B", record.getScriptAOut() + "/" + record.getScriptBOut());
        add("AutoApprove", Boolean.toString(record.getAutoApprove()));
        add("ConfirmApprove", Boolean.toString(record.getConfirmApprove()));
        add("State", record.getState() + " (" + MatchSourceStateEnum.getValue("" + record.getState()) + ")");

        add("", EOL);

        // Velden uit SOURCE
        addHeader("SOURCEFLD (Rubrieken) " + record.getDescriptionA());
        // sourceA and sourceB come from initialize, so this depends on the constructor having run.
        Iterator iter = SourceFieldBO.get(sourceA.getApplicationId(), sourceA.getId(), dbData).iterator();
        while (iter.hasNext())
            appendSOURCEFLD((SourceField)iter.next());

        addHeader("SOURCEFLD (Rubrieken) " + record.getDescriptionB());
        iter = SourceFieldBO.get(sourceB.getApplicationId(), sourceB.getId(), dbData).iterator();
        while (iter.hasNext())
            appendSOURCEFLD((SourceField)iter.next());
    }

    private void appendSOURCEFLD(SourceField record) throws Exception
    {
        add("Id", record.getId() + " (" + record.getDescription() + ")");
        add("Type", FieldTypeEnum.getValue(record.getType()));
        // Decimals are appended only for type "M", e.g. length 15 with 2 decimals prints "15,2".
        add("Length", "" + record.getLength() + (record.getType().equals("M") ? "," + record.getDecimals() : ""));
        add("ReturnVal", Boolean.toString(record.getReturnValue()));
        add("", EOL);
    }

    /**
     * The key is padded with 20 spaces and cut to 20 characters, so "Key" takes 20 columns and
     * longer keys are truncated. If both key and value are blank, only a line end is written. A
     * null key or value throws from trim.
     */
    private void add(String key, String value) throws Exception
    {
        if (key.trim().length() > 0 || value.trim().length() > 0)
        {
            sb.append((key + "                    ").substring(0, 20) + ": ");
            sb.append(value);
        }
        sb.append(EOL);
    }

    /**
     * Three line ends separate a section from the previous one, then the title between two
     * separator lines.
     */
    private void addHeader(String text) throws Exception
    {
        sb.append(EOL + EOL + EOL);
        sb.append(LINE + EOL);
        sb.append(text + EOL);
        sb.append(LINE + EOL);
    }
}
