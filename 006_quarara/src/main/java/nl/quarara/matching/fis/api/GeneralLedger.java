/*
 * Writes journal lines to the financial system through one FagimpfaAdapter run per line. The
 * constructor logs in, reusing the session's AS400 connection when there is one, sets the
 * adapter's library path and fixes the book date. setBatchname, setValues and setReturnValues then
 * fill the state that createFam20 and createDetailFields read. Each createDetails or
 * createCondensedData call fills the header block and the amount and dimension block, adds the
 * descriptive fields for detail lines, runs the adapter and turns a failure into a
 * RuntimeException. closeInterface runs the adapter once more with P1STK set to "C".
 */
package nl.quarara.matching.fis.api;

import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.api.fis.FagimpfaAdapter;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.adapters.JournalDetailCondensedBean;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.enums.GeneralLedgerEnum;
import nl.quarara.matching.ui.GeneralHelper;

public class GeneralLedger extends FisApi
{
  /**
   * Created in initialize and shared by every step; createFam20, createDimensions and
   * createDetailFields each fill their own group of its parameters before execute runs it.
   */
  private FagimpfaAdapter fagimpfaAdapter;
  private String batchname;
  private MatchSource matchSource;
  private BigDecimal bookYear;
  private BigDecimal bookPeriod;
  /**
   * Space-separated name=value pairs read by createDetailFields; it must be set through
   * setReturnValues before createDetails, because trim on a null value throws
   * NullPointerException.
   */
  private String returnValues;
  private BigDecimal dayBook;
  private BigDecimal batchid;
  /**
   * Date as a ddMMyy number, set once by setBookdate when the object is built.
   */
  private BigDecimal bookDate;

  public GeneralLedger(MatchSource matchSource) throws Exception
  {
    super(matchSource);
    this.matchSource = matchSource;
    initialize();
  }

  /**
   * Reuses the session's LoginHelper when it holds an AS400 connection; otherwise it logs in with
   * the configured system, user and password against the match source's schema. Login to the
   * financial system follows in either case, before the adapter is created on that connection.
   */
  private void initialize() throws PcmlException, Exception
  {
    LoginHelper loginHelper = (LoginHelper)ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER);
    boolean doLogout = false;

    if (loginHelper == null || loginHelper.getAs400() == null)
    {
      loginHelper = new LoginHelper(AppDBConfigProperties.getSystem(), AppDBConfigProperties.getUser(),
            AppDBConfigProperties.getPassword(), matchSource.getDBData().getSchema());
      loginHelper.login();
      doLogout = true;
    }

    GeneralHelper.loginToFinancials(matchSource.getFetchMethod(), loginHelper);

    fagimpfaAdapter = new FagimpfaAdapter(loginHelper.getAs400());

    fagimpfaAdapter.setPath(fisobjlib);

    // The book date is taken only here, so a long-lived instance keeps posting with the date it
    // was built on.
    setBookdate();
  }

  /**
   * Only the first journal supplies book year, batch id and period, and the rest of the collection
   * is not read; an empty collection makes iter.next throw NoSuchElementException. The day book
   * comes from the match source, not from the journal.
   */
  public void setValues(Collection<Journal> journals) throws Exception
  {
    Journal journal = null;
    Iterator<Journal> iter = journals.iterator();
    journal = iter.next();
    setBookYear(journal.getBookYear());
    setBatchid(journal.getBatchId());
    setBookPeriod(new BigDecimal(journal.getBookPeriod()));
    setDayBook(matchSource.getJournal());
  }

  /**
   * Full detail line: header block, amount and dimensions, descriptive fields from returnValues,
   * then one adapter run. It reads state from setBatchname, setValues and setReturnValues, so
   * those are called first.
   */
  public void createDetails(JournalDetail journalDetail) throws Exception
  {
    createFam20();

    createDimensions(journalDetail.getAmount(), journalDetail.getAccountId(), journalDetail.getDim1(),
        journalDetail.getDim2(), journalDetail.getDim3(), journalDetail.getDim4(), journalDetail.getDim5());

    createDetailFields(journalDetail);

    execute();
  }

  /**
   * Condensed line: the same header and dimension blocks as createDetails, but with no batch id
   * (ZBSTN) or descriptive fields.
   */
  public void createCondensedData(JournalDetailCondensedBean bean) throws Exception
  {
    createFam20();

    createDimensions(bean.getAmount(), bean.getAccount(), bean.getDim1(), bean.getDim2(), bean.getDim3(), bean.getDim4(),
        bean.getDim5());

    execute();
  }

  /**
   * Fills the P1 and ZD header parameters from batchname, dayBook, bookYear and bookPeriod.
   * Blanking P1STK here undoes the "C" that closeInterface sets.
   */
  public void createFam20() throws Exception
  {
    fagimpfaAdapter.setP1STK("");
    fagimpfaAdapter.setP1GEBR(batchname);
    fagimpfaAdapter.setP1WBV("W");
    fagimpfaAdapter.setP1DCFACT("R");
    fagimpfaAdapter.setP1DCBEDRAG(" ");

    fagimpfaAdapter.setZDSTAT("");
    // bedr and vest are inherited strings; a non-numeric value makes the BigDecimal constructor
    // throw NumberFormatException.
    fagimpfaAdapter.setZDBDR(new BigDecimal(bedr));
    fagimpfaAdapter.setZDVST(new BigDecimal(vest));
    fagimpfaAdapter.setZDDBNR(dayBook);
    fagimpfaAdapter.setZDBJR(bookYear);
    fagimpfaAdapter.setZDBPER(bookPeriod);

    fagimpfaAdapter.setZDDNR(new BigDecimal("0"));
    fagimpfaAdapter.setZDPNR(new BigDecimal("0"));
    fagimpfaAdapter.setZDKKP("");
    fagimpfaAdapter.setZDTREK(new BigDecimal("0"));
    fagimpfaAdapter.setZDKKP(" ");
    fagimpfaAdapter.setZDBED(new BigDecimal("0"));
    fagimpfaAdapter.setZDSCHN(new BigDecimal("0"));
    fagimpfaAdapter.setZDTTBK(" ");
    fagimpfaAdapter.setZDCODB(" ");
    fagimpfaAdapter.setZDSCHN2(new BigDecimal("0"));
  }

  /**
   * Account and the five dimensions arrive as strings and go through convertString, so an empty
   * one is sent as zero. The amount and the stored book date are passed unchanged.
   */
  private void createDimensions(BigDecimal amount, String account, String dim1, String dim2, String dim3, String dim4,
      String dim5) throws PcmlException, Exception
  {
    fagimpfaAdapter.setZBBED(amount);
    fagimpfaAdapter.setZBBDAT(bookDate);
    fagimpfaAdapter.setZBREK(convertString(account));
    fagimpfaAdapter.setZBPNR(convertString(dim1));
    fagimpfaAdapter.setZBDNR(convertString(dim2));
    fagimpfaAdapter.setZBSTN1(convertString(dim3));
    fagimpfaAdapter.setZBSTN2(convertString(dim4));
    fagimpfaAdapter.setZBSTN3(convertString(dim5));
  }

  /**
   * There are two failure paths: execute returning false raises the adapter's first message, and a
   * non-blank P1RTC return code raises P1MSG. Both throw unchecked RuntimeExceptions.
   */
  private void execute() throws Exception
  {
    if (!fagimpfaAdapter.execute())
      throw new RuntimeException(fagimpfaAdapter.getFirstMessage());

    if (fagimpfaAdapter.getP1RTC().trim().length() > 0)
      throw new RuntimeException("fagimpfaAdapter: " + fagimpfaAdapter.getP1MSG());
  }

  /**
   * Clears the descriptive fields, sets the batch id and the event-type text, then maps each
   * name=value pair of returnValues to an adapter setter. For example, "REF='00123' X" gives REF
   * the value 123 and X the value "", because "X" has no "=" and index 1 is out of bounds.
   */
  private void createDetailFields(JournalDetail journalDetail) throws PcmlException, Exception
  {
    String fieldname;
    String oms;
    String waarde;
    String naam;

    clearDetailFields();

    fagimpfaAdapter.setZBSTN(batchid);
    oms = EventTypeEnum.getValue(String.valueOf(journalDetail.getEventType()));

    final int maxLength = 20;

    // The description is cut to its first 20 characters; a 25-character event text keeps
    // characters 0 to 19.
    if (oms.length() > maxLength)
      fagimpfaAdapter.setZBOMS(oms.substring(0, maxLength));
    else
      fagimpfaAdapter.setZBOMS(oms);

    // Blank returnValues skips the mapping. Pairs are split on single spaces, so a value
    // containing a space is broken across two pairs.
    if (!returnValues.trim().equals(""))
    {
      String[] values = returnValues.split(" ");
      String[] returnValue;
      String value;
      for (int i = 0; i < values.length; i++)
      {
        value = values[i];
        returnValue = value.split("=");
        fieldname = returnValue[0];
        naam = "";

        // The event-type group decides which source's mapping gives the financial field: A uses
        // source A, B uses source B, and C tries A and falls back to B when A yields blank. An
        // event type in none of the groups leaves naam empty.
        if (JournalBO.getEventTypesForJournaling("A").contains(journalDetail.getEventType()))
        {
          naam = SourceFieldBO.getFinancialField(matchSource.getApplicationA(), matchSource.getSourceA(), fieldname,
              matchSource.getDBData());
        }
        else if (JournalBO.getEventTypesForJournaling("B").contains(journalDetail.getEventType()))
        {
          naam = SourceFieldBO.getFinancialField(matchSource.getApplicationB(), matchSource.getSourceB(), fieldname,
              matchSource.getDBData());
        }
        else if (JournalBO.getEventTypesForJournaling("C").contains(journalDetail.getEventType()))
        {
          naam = SourceFieldBO.getFinancialField(matchSource.getApplicationA(), matchSource.getSourceA(), fieldname,
              matchSource.getDBData());

          if (naam.trim().equals(""))
            naam = SourceFieldBO.getFinancialField(matchSource.getApplicationB(), matchSource.getSourceB(),
                fieldname, matchSource.getDBData());
        }
        try
        {
          waarde = returnValue[1].replace("'", "");
          // Removes all quotes, then leading zeros, so '000' becomes an empty string.
          waarde = waarde.replaceFirst("^0*", "");
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          System.out.println(returnValues);
          waarde = "";
        }

        // GeneralLedgerEnum turns the financial field name into the adapter property that
        // setApiValue sets by reflection.
        setApiValue(GeneralLedgerEnum.getValue(naam), waarde);
      }
    }
  }

  private void clearDetailFields() throws PcmlException, Exception
  {
    fagimpfaAdapter.setZBIND1("");
    fagimpfaAdapter.setZBIND2("");
    fagimpfaAdapter.setZBIND3("");
    fagimpfaAdapter.setZBVOM1("");
    fagimpfaAdapter.setZBVOM2("");
    fagimpfaAdapter.setZBKEN1("");
    fagimpfaAdapter.setZBKEN2("");
    fagimpfaAdapter.setZBOMS("");
    fagimpfaAdapter.setZBOMS2("");
  }

  /**
   * An empty string becomes zero; any other value must parse as a number, or BigDecimal throws
   * NumberFormatException.
   */
  public BigDecimal convertString(String field)
  {
    if (field.equals(""))
      return BigDecimal.ZERO;
    else
      return new BigDecimal(field);
  }

  public void setBatchname(String batchname)
  {
    this.batchname = batchname;
  }

  /**
   * Keeps only the digits after the first two, so 2024 gives "24" and is stored as 24.
   */
  private void setBookYear(int bookYear)
  {
    String s = String.valueOf(bookYear);
    this.bookYear = new BigDecimal(s.substring(2));
  }

  private void setBookPeriod(BigDecimal bookPeriod)
  {
    this.bookPeriod = bookPeriod;
  }

  private void setDayBook(int dayBook)
  {
    this.dayBook = new BigDecimal(dayBook);
  }

  private void setBatchid(Long batchId)
  {
    this.batchid = new BigDecimal(batchId.longValue());
  }

  public void setReturnValues(String returnValues)
  {
    this.returnValues = returnValues;
  }

  private String getFISField(String returnValues)
  {
    return "";
  }

  /**
   * Runs the adapter once more with P1STK set to "C", with the same two failure checks as execute.
   */
  public void closeInterface() throws Exception
  {
    fagimpfaAdapter.setP1STK("C");

    if (!fagimpfaAdapter.execute())
      throw new RuntimeException(fagimpfaAdapter.getFirstMessage());

    if (fagimpfaAdapter.getP1RTC().trim().length() > 0)
      throw new RuntimeException("fagimpfaAdapter: " + fagimpfaAdapter.getP1MSG());
  }

  /**
   * A setter that cannot be found or that fails does not stop the caller's loop; that value is
   * simply not set.
   */
  private void setApiValue(String columnName, String value) throws Exception
  {
    try
    {
      MethodInvoker.invokeSetter(fagimpfaAdapter, columnName, value);
    }
    catch (Exception e)
    {
      //TODO: exception is here ignored atm. It may need to be handled
    }
  }

  /**
   * Joins day, month and the year minus 2000 as text and parses the result. For 7 March 2024 that
   * is "07" + "03" + "24" = "070324", stored as 70324 because BigDecimal drops the leading zero.
   */
  public void setBookdate() throws Exception
  {
    StringBuffer sb = new StringBuffer();
    Calendar cal = Calendar.getInstance();
    int y = cal.get(Calendar.YEAR) - 2000;
    int m = cal.get(Calendar.MONTH) + 1; // +1 want van 0..11
    int d = cal.get(Calendar.DAY_OF_MONTH);
    String year = "" + y;
    String month = m < 10 ? "0" + m : "" + m;
    String day = d < 10 ? "0" + d : "" + d;
    sb.append(day + month + year);

    bookDate = new BigDecimal(sb.toString());
  }
}
