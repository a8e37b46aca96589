/*
 * Builds a PDF period report with one row per match record, showing a reference number, creditor
 * number and name, date, two amounts and the state, and optionally a subtotal per reference and
 * creditor. The constructor loads the match source, sets up the login and the creditor-name
 * adapter, chooses which record fields give the two numbers, and then writes the table header.
 * processObject is called for each record: it adds a row and keeps group and grand totals in
 * fields. addTotalRow prints the group subtotal, and addTotalGenRow prints the grand totals and
 * ends the login this report opened. The logout also happens if construction or a row fails.
 */
package nl.quarara.matching.reports;

import com.itextpdf.text.Rectangle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.api.fis.Dcale1Adapter;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.FetchMethodBean;
import nl.quarara.matching.FetchMethodFISBean;
import nl.quarara.matching.IBSDecimal;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.MatchFieldBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.matching.ui.GeneralHelper;

public class PeriodReport extends PdfHelper
{
  /**
   * Static and shared by every instance; each report copies it into labels before changing any label.
   */
  private static final String[][] LABELS =
  {
    { "Invoice", "Creditor", "", "", "", "", "" },
    { "Number", "Number", "Name", "In MM", "Amount", "ToBeMatched", "CurrentState" } };
  /**
   * Column widths and alignment, one entry per label column; the two amount columns (4 and 5) are
   * right-aligned.
   */
  private static final int[] SIZES = { 10, 10, 30, 10, 10, 10, 15 };
  private static final boolean[] RIGHTALIGN = { false, false, false, false, true, true, false };
  
  /**
   * Reference and creditor number of the previous row; processObject compares against these to
   * detect a group change, and addTotalRow prints them.
   */
  private String faktnr = null;
  private String crednr = null;
  private int size;
  private int stdDecimals;
  /**
   * Running subtotal of the current group; element 0 is the amount to match and element 1 the
   * matchable amount.
   */
  private BigDecimal[] totals;
  private BigDecimal ZERO = new BigDecimal(0);
  private boolean totalize;
  private String valueField;
  private String valueField2;
  private MatchSource matchSource;
  private Dcale1Adapter adapter = null;
  private LoginHelper loginHelper = null;
  /**
   * True only when this report made its own login, so that only that login is logged out and a
   * session login is left alone.
   */
  private boolean doLogout = false;
  /**
   * Each row is cloned, so writes to labels in initialize never reach the shared LABELS.
   */
  private String[][] labels = { LABELS[0].clone(), LABELS[1].clone() };

  /**
   * Constructor
   */
  public PeriodReport(String reportTitle, Collection<?> collection, int msId, boolean primary, DBData dbData) throws Exception
  {
    super(reportTitle, (String[][])null, collection);

    // Must run before createTable, because it may rewrite labels that the table header then uses.
    try
    {
      initialize(collection, msId, primary, dbData);
      createTable(true, labels, SIZES, RIGHTALIGN, null);
      addTableHeader();
    }
    catch(Exception e)
    {
      // Only a login made by initialize is closed, and only when initialize got far enough to set
      // doLogout.
      if(doLogout)
      {
        loginHelper.logout();
      }
      throw e;
    }
  }
  
  private void initialize(Collection<?> collection, int msId, boolean primary, DBData dbData) throws Exception
  {
    // Larger than a standard page, so the seven columns fit side by side.
    document.setPageSize(new Rectangle(1000, 1400));
    size = collection.size();

    matchSource = MatchSourceBO.get(msId, dbData);
    stdDecimals = matchSource.getStdDecimals();
    totalize = false;
    // Group subtotals are printed only for sources that use detail matching; otherwise only grand
    // totals appear.
    if(matchSource.getUseDetailMatching() == true) 
    {
      totalize = true;
    }
    // Both total arrays start at zero for each report, so that add() always has a value to work
    // on.
    Arrays.fill(totals = new BigDecimal[2], ZERO);
    Arrays.fill(totalGenAmount = new BigDecimal[2], ZERO);

    FetchMethodBean bean = matchSource.getFetchMethodBean();
    
    // Reuse the session login, otherwise log in here and log out after the report
    loginHelper = (LoginHelper)ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER);
    if(loginHelper == null)
    {
      loginHelper = new LoginHelper(AppDBConfigProperties.getSystem(), AppDBConfigProperties.getUser(),
          AppDBConfigProperties.getPassword(), AppDBConfigProperties.getSchema());
      loginHelper.login();
      doLogout = true;
    }

    // Connect to Financials Database
    GeneralHelper.loginToFinancials(matchSource.getFetchMethod(), loginHelper);

    // setup Finacials adapter (creditor names come from FIS; with another fetch method it stays null)
    if(bean instanceof FetchMethodFISBean)
    {
      adapter = new Dcale1Adapter(loginHelper.getAs400());
      adapter.setHP1BDR(new BigDecimal(((FetchMethodFISBean)bean).getBedrijf()));
      adapter.setHP1VST(new BigDecimal(((FetchMethodFISBean)bean).getVestiging()));
      adapter.setHP1KDC("2"); // 2 = get Creditor name
      adapter.setHP1AUT("N"); // No authorization is needed
    }

    // The map translates logical field names into the record getters that MethodInvoker calls
    // later in processObject.
    HashMap<String,String> valueFields = MatchSourceBO.getValueFieldNameFor(matchSource, primary);
    // Primary Financials -> Delivery Invoice
    if(primary == true && matchSource.getApplicationA().equals("FIS") && matchSource.getSourceA().equals("INKFACT"))
    {
      valueField = valueFields.get("FACTNR");
      valueField2 = valueFields.get("CREDNR");
    }
    // Secondary Financials -> Delivery Invoice
    else if(primary == false && matchSource.getApplicationB().equals("FIS") && matchSource.getSourceB().equals("INKFACT"))
    {
      valueField = valueFields.get("FACTNR");
      valueField2 = valueFields.get("CREDNR");
    }
    else
    {
      // For non-invoice sources, the order and creditor fields of the other side are looked up
      // first. If no counterpart exists, the lookup uses an empty key and processObject falls back
      // to "0".
      valueField = valueFields.get(getCounterFieldFor("ORDER"));
      valueField2 = valueFields.get(getCounterFieldFor("CREDNR"));
      // Written into this report's own copy of the labels.
      labels[0][0] = "Order";
    }
    labels[1][5] = LanguageHelper.getString("nl.quarara.matching.ui", "Label.amt-matchable");
  }
    
  /**
   * Returns the source field matched against the given field, or an empty string if none
   */
  private String getCounterFieldFor(String fieldName) throws Exception
  {
    // Match fields are checked in either direction and the first hit wins; for example, a pair
    // with A "ORDER" and B "ORDNR" yields "ORDNR" when asked for "ORDER".
    String counterField = "";

    Iterator<?> matchFields = MatchFieldBO.findAll(matchSource, false).iterator();
    while(matchFields.hasNext())
    {
      MatchField matchField = (MatchField)matchFields.next();
      if(matchField.getSourceFieldA().equals(fieldName))
      {
        counterField = matchField.getSourceFieldB();
        break;
      }
      else if(matchField.getSourceFieldB().equals(fieldName))
      {
        counterField = matchField.getSourceFieldA();
        break;
      }
    }
    return counterField;
  }
  
  /**
   * Retrieve a Creditor name based on the Creditor number 
   */
  private String retrieveCredName(String credNr) throws Exception
  {
    String credNm = "";
    boolean success = false;
    String message = null;
    try
    {
      // A creditor number that is not numeric throws here; the empty catch below then turns that
      // into an empty name.
      adapter.setHP1NR(new BigDecimal(Integer.parseInt(credNr)));
      success = adapter.execute();
      message = adapter.getFirstMessage();

      // if success, retrieve Creditor name
      if(success && (message == null || message.trim().length() == 0))
      {
        if(adapter.getHP1RTC().trim().length() == 0)
        {
          credNm = adapter.getE1ADR1();
        }
        else
        {
          // A non-blank return code is shown next to the name placeholder, so that a failed lookup
          // stays visible in the row.
          credNm = "??? (Returncode='" + adapter.getHP1RTC() + "')";
        }
      }
    }
    catch(Exception e) {}
    
    return credNm;
  }

  /**
   * @see PdfHelper#processObject(java.lang.Object)
   */
  @Override
  protected void processObject(Object object) throws Exception
  {
    try
    {
    MatchDtaHor matchDtaHor = (MatchDtaHor)object;
    String[] value = new String[rightAlign.length];

    try
    {
      value[0] = (String)MethodInvoker.invokeGetter(matchDtaHor, valueField);
      // Re-parsing drops leading zeros, e.g. "000123" becomes "123". A null or non-numeric value,
      // or a failed getter, gives "0" instead.
      value[0] = "" + Long.parseLong(value[0]);
    }
    catch(Exception e)
    {
      value[0] = "0";
    }
    try
    {
      value[1] = (String)MethodInvoker.invokeGetter(matchDtaHor, valueField2);
      value[1] = "" + Integer.parseInt(value[1]);
    }
    catch(Exception e)
    {
      value[1] = "0";
    }

    if(totalize == true)
    {
      // A new reference number closes the previous group. The null check skips the very first row,
      // which has no group before it.
      if(!value[0].equals(faktnr) && faktnr != null)
      {
        addTotalRow();
        for(int c = 0; c < totals.length; c++)
        {
          totals[c] = ZERO;
        }
      }
      // The same reference with a different creditor also closes the group, e.g. rows
      // (123,5),(123,7) give a subtotal for 123/5. This test and the one above cannot both fire
      // for one row.
      if(value[0].equals(faktnr) && !value[1].equals(crednr))
      {
        addTotalRow();
        for(int c = 0; c < totals.length; c++)
        {
          totals[c] = ZERO;
        }
      }
    }
    // This assignment must come after the subtotal calls, because addTotalRow prints the previous
    // row's numbers. A group's subtotal is only printed when the next group starts, so the last
    // group needs one more addTotalRow call after the final row.
    faktnr = value[0];
    crednr = value[1];
    
    // Rounded before being totalled, so the sums match the printed values; e.g. 12.345 with
    // stdDecimals 2 becomes 12.35.
    BigDecimal amtToMatch =  new BigDecimal(matchDtaHor.getAmtToMatch().toString()).setScale(stdDecimals, RoundingMode.HALF_UP);
    BigDecimal amtMatchable =  new BigDecimal(matchDtaHor.getAmtMatchable().toString()).setScale(stdDecimals, RoundingMode.HALF_UP);
    totals[0] = totals[0].add(amtToMatch);
    totals[1] = totals[1].add(amtMatchable);
    totalGenAmount[0] = totalGenAmount[0].add(amtToMatch);
    totalGenAmount[1] = totalGenAmount[1].add(amtMatchable);
    
    // The name uses the already parsed creditor number, so "0" is looked up when parsing failed.
    value[2] = adapter == null ? "" : retrieveCredName(crednr);
    value[3] = DateHelper.convertDatetoDDMMYYYY(matchDtaHor.getCreationTime()); 
    value[4] = IBSDecimal.format(amtToMatch, stdDecimals, true);
    value[5] = IBSDecimal.format(amtMatchable, stdDecimals, true);
    value[6] = MatchStateEnum.getValue("" + matchDtaHor.getState());
    addTableRow(value);
    }
    catch(Exception e)
    {
      if(doLogout)
      {
        // Cleared before logging out, so that a later failure or addTotalGenRow does not log out a
        // second time.
        doLogout = false;
        loginHelper.logout();
      }
      throw e;
    }
  }

  /** 
   * @see PdfHelper#addTotalRow()
   */
  @Override
  protected void addTotalRow() throws Exception
  {
    // Does nothing before the first row or when subtotals are off.
    if(totalize == true && faktnr != null)
    {
      String[] value = new String[rightAlign.length];
      value[0] = totalText + " " + faktnr;
      value[1] = crednr;
      for(int c = 0; c < totals.length; c++)
      {
        // Subtotals go into the two amount columns, 4 and 5; the other cells stay null.
        value[c + 4] = IBSDecimal.format(totals[c]);
      }
      addTableRow(value);
    }
  }
  
  /**
   * @see PdfHelper#addTotalGenRow()
   */
  @Override
  protected void addTotalGenRow() throws Exception
  {
    String[] value = new String[rightAlign.length];
    value[0] = totalText;
    for(int c = 0; c < totalGenAmount.length; c++)
    {
      value[c + 4] = IBSDecimal.format(totalGenAmount[c]);
    }
    addTableRow(value);
    
    value = new String[rightAlign.length];
    // The line count is the collection size taken at construction, not a count of processed rows.
    value[0] = "" + size + " " + LanguageHelper.getString("nl.quarara.matching.language", "lines");
    addTableRow(value);

    // Runs after the last rows have been written, which closes the report's own login at the
    // normal end.
    if(doLogout)
    {
      loginHelper.logout();
    }
  }
  
}
