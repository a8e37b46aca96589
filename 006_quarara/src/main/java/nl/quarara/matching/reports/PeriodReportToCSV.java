package nl.quarara.matching.reports;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.api.fis.Dcale1Adapter;
import nl.quarara.esp.language.LanguageHelper;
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
import nl.quarara.matching.ui.GeneralHelper;

/**
 * CSV form of PeriodReport without subtotals; each row becomes one line, passed through
 * getExtraInfo.
 */
public class PeriodReportToCSV extends CSVHelper
{
  /**
   * Static and shared; each instance works on its own copy (labels), in which initialize can set
   * element 0 to "Order".
   */
  private static final String[] LABELS = { "Number", "Creditor", "Name", "In MM", LanguageHelper.getString("Label.amt-to-match"), LanguageHelper.getString("Label.amt-matchable"), "State" };

  private int stdDecimals;
  private String valueField;
  private String valueField2;
  private MatchSource matchSource;
  private Dcale1Adapter adapter = null;
  private LoginHelper loginHelper = null;
  private boolean doLogout = false;
  private String reportType;
  private String[] labels = LABELS.clone();
  
  /**
   * Constructor
   * 
   * @param collection
   * @param reportType
   * @param msId
   * @param primary
   * @param dbData
   * @throws Exception
   */
  public PeriodReportToCSV(Collection<?> collection, String reportType, int msId, boolean primary, DBData dbData) throws Exception
  {
    super((String[][])null, collection, null);
    
    // create csv
    MatchSource matchSource = MatchSourceBO.get(msId, dbData);
    this.reportType = reportType;
    
    initialize(collection, msId, primary, dbData);
    // Runs after initialize, so it uses the labels as set there.
    addTableHeader(getExtraHeaderInfo(reportType, labels, matchSource, primary));
  }

  /**
   * Initialization
   * 
   * @param collection
   * @param msId
   * @param primary
   * @param dbData
   * @throws Exception
   */
  private void initialize(Collection<?> collection, int msId, boolean primary, DBData dbData) throws Exception
  {
    matchSource = MatchSourceBO.get(msId, dbData);
    stdDecimals = matchSource.getStdDecimals();

    FetchMethodBean bean = matchSource.getFetchMethodBean();
    
    // Reuse the session login, otherwise log in here and log out after the export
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
      valueField = valueFields.get(getCounterFieldFor("ORDER"));
      valueField2 = valueFields.get(getCounterFieldFor("CREDNR"));
      // Only changes this instance's label array; the header is written afterwards.
      labels[0] = "Order";
    }
  }
  
  /**
   * Returns the source field matched against the given field, or an empty string if none
   */
  private String getCounterFieldFor(String fieldName) throws Exception
  {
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
   * @see CSVHelper#getRowValues(java.lang.Object)
   */
  @Override
  protected String[] getRowValues(Object object) throws Exception
  {
    MatchDtaHor matchDtaHor = (MatchDtaHor)object;
    BigDecimal amtToMatch =  new BigDecimal(matchDtaHor.getAmtToMatch().toString()).setScale(stdDecimals, RoundingMode.HALF_UP);
    BigDecimal amtMatchable =  new BigDecimal(matchDtaHor.getAmtMatchable().toString()).setScale(stdDecimals, RoundingMode.HALF_UP);

    String[] value = new String[LABELS.length];

    try
    {
      value[0] = (String)MethodInvoker.invokeGetter(matchDtaHor, valueField);
      // Leading zeros are stripped; a null or unparsable value becomes "0".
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

    // Uses the normalised creditor number, so a value that fails to parse is looked up as 0.
    value[2] = adapter == null ? "" : retrieveCredName(value[1]);
    value[3] = DateHelper.convertDatetoDDMMYYYY(matchDtaHor.getCreationTime()); 
    value[4] = IBSDecimal.format(amtToMatch, stdDecimals, true);
    value[5] = IBSDecimal.format(amtMatchable, stdDecimals, true);
    value[6] = MatchStateEnum.getValue("" + matchDtaHor.getState());

    return getExtraInfo(reportType, value, matchDtaHor);
  }

  /**
   * @see CSVHelper#createCsv()
   */
  @Override
  public byte[] createCsv() throws Exception
  {
    // Logout comes after the rows are produced, because getRowValues needs the adapter connection
    // for every creditor name.
    try
    {
      return super.createCsv();
    }
    finally
    {
      if(doLogout)
      {
        loginHelper.logout();
      }
    }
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
          credNm = "??? (Returncode='" + adapter.getHP1RTC() + "')";
        }
      }
    }
    catch(Exception e) {}
    
    return credNm;
  }

}
