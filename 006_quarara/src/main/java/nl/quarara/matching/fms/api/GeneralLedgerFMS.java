/*
 * Writes general-ledger journal lines into one batch through a chain of adapters that all share
 * the inherited as400 connection. The constructor logs in if needed, builds the five adapters, and
 * runs the BG adapter once to obtain the batch number that every later call reuses. Each
 * createDetails or createCondensedData call fills the IO adapter with one line and executes it,
 * and the lines get rising sequence numbers starting at 1. setReturnValues must be called before
 * createDetails. closeBatch and processBatch then run the GO and AX adapters for the same batch.
 */
package nl.quarara.matching.fms.api;

import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;

import nl.quarara.api.fms.Ekp9xfrAdapter;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.fms.japi.EK1AXFRAdapter;
import nl.quarara.fms.japi.EKBGXFRAdapter;
import nl.quarara.fms.japi.EKGOXFRAdapter;
import nl.quarara.fms.japi.EKIOXFRAdapter;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.adapters.JournalDetailCondensedBean;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.enums.GeneralLedgerFMSEnum;
import nl.quarara.matching.script.GeneralLedgerHelper;
import nl.quarara.matching.ui.GeneralHelper;

public class GeneralLedgerFMS extends FmsApi
{
  private EKBGXFRAdapter BGAdapter;

  private EKGOXFRAdapter GOAdapter;

  private EKIOXFRAdapter IOAdapter;

  private EK1AXFRAdapter AXAdapter;

  private Ekp9xfrAdapter P9Adapter;

  /**
   * Set once by createBatch and then passed to every IO line, to closeBatch and to processBatch.
   */
  private BigDecimal batchNummer;

  private MatchSource matchSource;

  /**
   * Space-separated field=value pairs read by createDetailFields; must be set before
   * createDetails, because a null value fails at trim.
   */
  private String returnValues;

  /**
   * Next sequence number for an IO line; it starts at 1 and rises by one per line written.
   */
  private int volgNummer;

  private GeneralLedgerHelper helper;

  public GeneralLedgerFMS(MatchSource matchSource, GeneralLedgerHelper helper) throws Exception
  {
    super(matchSource);

    this.matchSource = matchSource;
    this.helper = helper;
    // Runs in the constructor, so a failed login or batch creation makes construction throw.
    initialize();

  }

  private void initialize() throws PcmlException, Exception
  {
    // Reuses the session's login helper when it already holds an AS400 connection; otherwise logs
    // in with the configured system, user, password and the source's schema.
    LoginHelper loginHelper = (LoginHelper) ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER);
    boolean doLogout = false;
    if ((loginHelper == null) || (loginHelper.getAs400() == null))
    {
       loginHelper = new LoginHelper(AppDBConfigProperties.getSystem(), AppDBConfigProperties.getUser(), AppDBConfigProperties.getPassword(), matchSource.getDBData()
          .getSchema());
      loginHelper.login();
      doLogout = true;
    }
    GeneralHelper.loginToFinancials(matchSource.getFetchMethod(), loginHelper);
    // Adapters must exist before createBatch, which uses BGAdapter.
    BGAdapter = new EKBGXFRAdapter(as400);
    GOAdapter = new EKGOXFRAdapter(as400);
    IOAdapter = new EKIOXFRAdapter(as400);
    AXAdapter = new EK1AXFRAdapter(as400);
    P9Adapter = new Ekp9xfrAdapter(as400);
    createBatch();
    // The first line written after construction gets sequence number 1.
    volgNummer = 1;
  }

  public void createDetails(JournalDetail journalDetail) throws Exception
  {

    createDimensions(journalDetail.getAmount(), journalDetail.getAccountId(), journalDetail.getDim1(), journalDetail.getDim2(), journalDetail.getDim3(), journalDetail.getDim4(), journalDetail.getDim5());
    createDetailFields(journalDetail);
    execute(IOAdapter);

  }

  public void createCondensedData(JournalDetailCondensedBean bean) throws Exception
  {

    createDimensions(bean.getAmount(), bean.getAccount(), bean.getDim1(), bean.getDim2(), bean.getDim3(), bean.getDim4(), bean.getDim5());
    execute(IOAdapter);

  }

  private void createBatch() throws Exception
  {
    BGAdapter.setBatchOmschrijving("MultiMatching");
    BGAdapter.setSoortGegevenBatch("W");
    BGAdapter.setBatchsoort("010");
    BGAdapter.setHerkomstKode("MM");
    BGAdapter.setModule("0100");
    BGAdapter.setWijzigbaar("J");
    BGAdapter.setWisbaar("J");
    execute(BGAdapter);
    // The batch number comes back from the executed BG adapter.
    batchNummer = BGAdapter.getBatchnummer();
  }

  private void createDimensions(BigDecimal amount, String account, String dim1, String dim2, String dim3, String dim4, String dim5) throws PcmlException, Exception
  {
    IOAdapter.setEMSoortGegeven("W");
    IOAdapter.setAdministratie(administratie);
    IOAdapter.setEMBoekjaar(String.valueOf(helper.getBookYear()));
    IOAdapter.setEMBoekingsperiode(helper.getBookPeriod());
    IOAdapter.setBatchnummer(batchNummer);
    // The transaction number is always 1, so lines in one batch differ only by their sequence
    // number.
    IOAdapter.setEMTransaktienummer(new BigDecimal("1"));
    // Post-increment: the first line gets 1, the next 2, and so on.
    IOAdapter.setEMVolgnummer(new BigDecimal(volgNummer++));
    IOAdapter.setEMDagboek(String.valueOf(helper.getDayBook()));

    P9Adapter.setP1ABCD(String.valueOf(helper.getBookYear()));
    P9Adapter.setP1AXCD(String.valueOf(helper.getDayBook()));
    // Runs P9 for every line with the current book year and day book; its P1TACD result becomes
    // the screen number below.
    execute(P9Adapter);
    IOAdapter.setEMBedragsteken("R");
    IOAdapter.setEMSchermnummer(P9Adapter.getP1TACD());
    // Converts to whole cents: 12.34 becomes 1234.00 and then 1234. With more than two decimals,
    // for example 1.005, setScale(0) has no rounding mode and throws ArithmeticException.
    IOAdapter.setEMBedrag(amount.multiply(new BigDecimal(100)).setScale(0));
    IOAdapter.setEMBoekdatum(helper.getBookdate());
    IOAdapter.setEMRekening(account);
    // dim1 to dim4 in the order of the FMS fields of the journal account (JrnAccountField): cost
    // centre, cost unit, activity, performance.
    IOAdapter.setEMKostenplaats(dim1);
    IOAdapter.setEMKostendrager(dim2);
    IOAdapter.setEMPrestatie(dim4);
    IOAdapter.setEMAktiviteit(dim3);
  }

  private void createDetailFields(JournalDetail journalDetail) throws PcmlException, Exception
  {
    clearDetailFields();

    // The helper's batch id is used as the document number of every detail line.
    IOAdapter.setEMStuknummer(String.valueOf(helper.getBatchid()));

    String oms = EventTypeEnum.getValue(String.valueOf(journalDetail.getEventType()));
    // Descriptions longer than 20 characters are cut to their first 20.
    int maxLength = 20;
    if (oms.length() > maxLength)
     {
      IOAdapter.setEMOmschrijving(oms.substring(0, 20));
     }
     else
     {
      IOAdapter.setEMOmschrijving(oms);
     }

    // A blank string skips the field mapping, and the line keeps only the dimension and
    // description fields.
    if (!returnValues.trim().equals(""))
    {
      // Example: "REF='00042' X=7" gives the tokens REF='00042' and X=7.
      String[] values = returnValues.split(" ");

      for (int i = 0; i < values.length; i++)
      {
        String value = values[i];
        String[] returnValue = value.split("=");
        String fieldname = returnValue[0];
        String naam = "";
        // The event type picks which source maps the field name. Type C tries source A first and
        // falls back to B when A yields blank. If no type matches, naam stays "".
        if (JournalBO.getEventTypesForJournaling("A").contains(journalDetail.getEventType()))
        {
          naam = SourceFieldBO.getFinancialField(matchSource.getApplicationA(), matchSource.getSourceA(), fieldname, matchSource.getDBData());
        }
        else if (JournalBO.getEventTypesForJournaling("B").contains(journalDetail.getEventType()))
        {
          naam = SourceFieldBO.getFinancialField(matchSource.getApplicationB(), matchSource.getSourceB(), fieldname, matchSource.getDBData());
        }
        else if (JournalBO.getEventTypesForJournaling("C").contains(journalDetail.getEventType()))
        {
          naam = SourceFieldBO.getFinancialField(matchSource.getApplicationA(), matchSource.getSourceA(), fieldname, matchSource.getDBData());
          if (naam.trim().equals(""))
          {
            naam = SourceFieldBO.getFinancialField(matchSource.getApplicationB(), matchSource.getSourceB(), fieldname, matchSource.getDBData());
          }
        }
        String waarde;
        try
        {
           // Strips quotes and leading zeros: '00042' gives 42, and '000' gives an empty string.
           waarde = returnValue[1].replace("'", "");
           waarde = waarde.replaceFirst("^0*", "");
        }
        catch (java.lang.ArrayIndexOutOfBoundsException e)
        {
          System.out.println(returnValues);
          waarde = "";
        }

        // The financial field name is translated to an adapter field, which the helper fills with
        // the value.
        helper.setApiValue(IOAdapter, GeneralLedgerFMSEnum.getValue(naam), waarde);
      }
    }
  }

  private void clearDetailFields() throws PcmlException, Exception
  {
  }

  public void setReturnValues(String returnValues)
  {
    this.returnValues = returnValues;
  }

  private String getFISField(String returnValues)
  {
    return "";
  }

  public void closeBatch() throws Exception
  {
    // Closes the batch created in the constructor; it uses the same batch number.
    GOAdapter.setBatchnummer(batchNummer);
    execute(GOAdapter);
  }

  public void processBatch() throws Exception
  {
    // Restricts processing to this administration and batch number.
    AXAdapter.setAdministratieAsRestrictor(administratie);
    AXAdapter.setBatchnummerAsRestrictor(batchNummer);
    AXAdapter.setDoorverwerken("N");
    execute(AXAdapter);
  }
}
