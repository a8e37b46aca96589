package nl.quarara.matching.script.fis;

import com.ibm.as400.access.CommandCall;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import nl.quarara.api.fis.DckbkrsAdapter;
import nl.quarara.api.fis.Fagla1Adapter;
import nl.quarara.api.fis.FaglrekAdapter;
import nl.quarara.api.fis.FagversAdapter;
import nl.quarara.api.fis.FcaldcAdapter;
import nl.quarara.api.fis.FcaldimAdapter;
import nl.quarara.api.fis.Fcs100clAdapter;
import nl.quarara.api.fis.Fcs101clAdapter;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.CurrencyDataBean;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.util.NameValuePair;

public class FISHelper implements Serializable
{
  private static final long serialVersionUID = -4068322672840670705L;

  private String message = null;

  private LoginHelper loginHelper;

  /* Minimum version of the financial accounting system */
  private static final String VERSION = "0801000";
  private static final String LONGVERSION = "2008.01.000";

  public static final String CID = "companyId";
  public static final String BID = "branchId";

  /* FIS dataTypes for selecting fields */
  private static final String DATATYPE_BV = "BV";
  private static final String DATATYPE_A1 = "A1";
  private static final String DATATYPE_J1 = "J1";
  private static final String DATATYPE_R1 = "R1";
  private static final String DATATYPE_P1 = "P1";
  private static final String DATATYPE_D1 = "D1";
  private static final String DATATYPE_S1 = "S1";
  private static final String DATATYPE_S2 = "S2";
  private static final String DATATYPE_S3 = "S3";
  private static final String DATATYPE_DEB = "DB";
  private static final String DATATYPE_CRED = "CR";

  public FISHelper(LoginHelper loginHelper)
  {
    this.loginHelper = loginHelper;
  }

  private AS400Enhanced getAS400()
  {
    return loginHelper.getAs400();
  }

  /**
   * Login to the financial accounting system.
   * @param dataLib the data library of the financial accounting system
   * @param programLib the program library of the financial accounting system
   * Sets the message (see getMessage()) when login failed or the version is too old.
   */
  public void login(String dataLib, String programLib) throws Exception
  {
    Fcs101clAdapter fcs101clAdapter = new Fcs101clAdapter(getAS400());
    fcs101clAdapter.setPath(programLib);
    fcs101clAdapter.setPGMLIB(programLib);
    fcs101clAdapter.setDTALIB(dataLib);

    // A failed call keeps the first program message. A non-empty MSG from a successful call also
    // ends the login before the version check.
    if (!fcs101clAdapter.execute())
    {
      message = fcs101clAdapter.getFirstMessage();
      return;
    }
    message = fcs101clAdapter.getMSG();
    if (!"".equals(message))
    {
      return;
    }
    FagversAdapter adapter = new FagversAdapter(getAS400());
    adapter.execute();
    // Version levels are compared as strings, so this relies on VERSLEV using the same fixed-width
    // digit format as VERSION.
    if (adapter.getVERSLEV().compareTo(VERSION) < 0)
    {
      message = LanguageHelper.getString("version_must_be_at_least") + ": " + LONGVERSION;
    }
  }

  /**
   * Logout the financial accounting system.
   * @param dataLib the data library of the financial accounting system
   * @param programLib the program library of the financial accounting system
   */
  public void logout(String dataLib, String programLib) throws Exception
  {
    Fcs100clAdapter adapter = new Fcs100clAdapter(getAS400());
    adapter.setPGMLIB(programLib);
    adapter.setDTALIB(dataLib);
    try
    {
      adapter.execute();
      // After the logout program, resources are reclaimed for the caller. Errors in either step
      // are only logged, so logout never throws from here.
      new CommandCall(getAS400()).run("RCLRSC LVL(*CALLER) OPTION(*NORMAL)");
    }
    catch (Exception e)
    {
      Log.error(e);
    }
  }

  /**
   * Gets the message text after login().
   * @return the message text
   */
  public String getMessage()
  {
    return message;
  }

  // -----------------------------------------------------------------------------------------

  /**
   * Gets all the attributes of a currency code.
   * @param dbData dbData of the database
   * @param fisDtaLib the data library of the financial accounting system
   * @param pmbedr the company of the mail
   * @param pmvest the branche of the mail
   * @param isoCode the ISO-code of the currency
   * @return CurrencyDataBean with all values. With no data found values  decimals=2 and description=""
   * @throws Exception when unexpected problem occured
   */
  public static CurrencyDataBean getCurrencyDataBean(DBData dbData, String fisDtaLib, int pmbedr, int pmvest, String isoCode) throws Exception
  {
    CurrencyDataBean bean = new CurrencyDataBean();
    bean.setIsoCode(isoCode);

    StringBuffer sb = new StringBuffer();
    sb.append("SELECT IEPUNK, IEVALO");
    sb.append("  FROM " + fisDtaLib + ".DCIE");
    sb.append(" WHERE IEBEDR = " + pmbedr);
    sb.append("   AND IEVEST = " + pmvest);
    sb.append("   AND IEGSRT = 5");
    // Single quotes are doubled so that the code can be placed inside the SQL literal. A null
    // isoCode ends up as the text 'null'.
    sb.append("   AND IEMSRT = '" + (isoCode == null ? null : isoCode.replace("'", "''")) + "'");

    try {
      Object[][] obj = GeneralHelper.executeQuery(sb.toString(), dbData);
      // When the first column is "G", decimals is 0, and any other value gives 2. When there is no
      // row, the array access throws, and the catch then applies the defaults 2 and "".
      bean.setDecimals(((String) obj[0][0]).equals("G") ? 0 : 2);
      bean.setDescription((String) obj[0][1]);
    }
    catch (Exception e)
    {
      bean.setDecimals(2);
      bean.setDescription("");
    }
    return bean;
  }

  /**
   * Gets the description of the administration.
   * @param adminId the administration Id (company/branch)
   * @param bookYear the book year
   * @return the description of the administration or null is the administration doesn't exist / incorrect authorisation
   */
  public String getAdministrationDescription(String adminId, int bookYear) throws Exception
  {
    String description = null;
    Fagla1Adapter adapter = new Fagla1Adapter(getAS400());
    adapter.setDSPAR1HP1BDR(getCompany(adminId));
    adapter.setDSPAR1HP1VST(getBranche(adminId));
    adapter.setDSPAR1HP1BJR(getBookYear("" + bookYear));
    // A blank return code is needed for the description to be taken. Any RTC value leaves null.
    if (adapter.execute() && adapter.getDSPAR1HP1RTC().trim().length() == 0)
    {
      description = adapter.getFASA1SAOMS();
    }
    // A second call with function "C" is made after the read, whether or not the read succeeded,
    // and its result is ignored.
    adapter.setDSPAR1HP1STK("C");
    adapter.execute();
    return description;
  }

  /**
   * Checks the administration.
   * @param adminId the administration Id (company/branch)
   * @param bookYear the book year
   * @return the return code, 'no_authorization', 'key_not_found', or null when the call failed
   */
  public String checkAdministration(String adminId, int bookYear) throws Exception
  {
    String message = null;
    Fagla1Adapter adapter = new Fagla1Adapter(getAS400());
    adapter.setDSPAR1HP1BDR(getCompany(adminId));
    adapter.setDSPAR1HP1VST(getBranche(adminId));
    adapter.setDSPAR1HP1BJR(getBookYear("" + bookYear));
    if (adapter.execute())
    {
      message = adapter.getDSPAR1HP1RTC();
      // Only the codes "A" and "N" are mapped to message keys. Any other return code, including
      // blank, is returned unchanged.
      if ("A".equals(adapter.getDSPAR1HP1RTC()))
      {
        message = "no_authorization";
      }
      if ("N".equals(adapter.getDSPAR1HP1RTC()))
      {
        message = "key_not_found";
      }
    }
    adapter.setDSPAR1HP1STK("C");
    adapter.execute();
    return message;
  }

  /**
   * Gets the company from the administrationId.
   * @param adminId the adminId (company/branch)
   * @return the id of the company
   */
  public static String getCompanyId(String adminId)
  {
    // The company is only split off when the '/' comes after at least one character. The result is
    // left-padded to three digits, for example "5/2" gives "005". Without a '/', adminId is
    // returned unpadded.
    int i = adminId.indexOf('/');
    if (i > 0)
    {
      String fid = "000" + adminId.substring(0, adminId.indexOf('/'));
      return fid.substring(fid.length() - 3);
    }
    else
    {
      return adminId;
    }
  }

  /**
   * Gets the branch from the administrationId.
   * @param adminId the adminId (company/branch)
   * @return the id of the branch
   */
  public static String getBrancheId(String adminId)
  {
    String fid = "000";
    int i = adminId.indexOf('/');
    if (i > 0)
    {
      // The branch part is left-padded to three digits, for example "5/2" gives "002". Without a
      // branch, "000" is returned.
      fid += adminId.substring(adminId.indexOf('/') + 1);
      return fid.substring(fid.length() - 3);
    }
    else
    {
      return fid;
    }
  }

  /**
   * Gets the company from the administrationId.
   * @param adminId the administrationId (company/branch)
   * @return the id of the company
   */
  private static BigDecimal getCompany(String adminId)
  {
    int i = adminId.indexOf('/');
    if (i > 0)
    {
      return new BigDecimal(adminId.substring(0, i));
    }
    else
    {
      return new BigDecimal(adminId);
    }
  }

  /**
   * Gets the branch from the administrationId.
   * @param adminId the administrationId (company/branch)
   * @return the id of the branch
   */
  private static BigDecimal getBranche(String adminId)
  {
    int i = adminId.indexOf('/');
    if (i > 0)
    {
      return new BigDecimal(adminId.substring(i + 1));
    }
    else
    {
      return new BigDecimal(0);
    }
  }

  /**
   * Gets the two-digit book year.
   * @param bookYear the bookYear  (yyyy)
   * @return the book year (yy)
   */
  private static BigDecimal getBookYear(String bookYear)
  {
    // Drops the first two characters. "2008" gives 8, so the input must have at least two
    // characters.
    return new BigDecimal(bookYear.substring(2));
  }

  /**
   * Compares two FIS levels (data area FAGVERSLEV without its dots, e.g. "1201003"): a level with
   * fewer digits ranks lower; levels of equal length compare by string.
   */
  public static int compareLevel(String level, String reference)
  {
    String lvl = level.trim();
    if (lvl.length() != reference.length())
    {
      return lvl.length() - reference.length();
    }
    return lvl.compareTo(reference);
  }

  /**
   * Formats an id-number (ledgerCode, deptcode, period) by padding it with leading zeros.
   * @param id id-number to format
   * @param index index of the textfield (select(index))
   * @return formated string
   * @throws Exception when an unexpected error occured
   */
  public static String formatId(String id, int index) throws Exception
  {
    if (id == null || id.trim().length() == 0)
    {
      return id;
    }
    // The pad width depends on the index: 6 for BV (-3), 3 for J1 (-1), 5 for P1 (1) and 9
    // otherwise. A non-integer id throws NumberFormatException.
    String format = "000000000";
    if (index == FISDimensionEnum.ADMINISTRATION)
      format = "000000";
    if (index == FISDimensionEnum.DAYBOOK)
      format = "000";
    if (index == FISDimensionEnum.COSTCENTRE)
      format = "00000";

    DecimalFormat formatter = new DecimalFormat(format);
    return formatter.format(Integer.parseInt(id.trim()));
  }

  /**
   * Un-formats an id-number (ledgerCode, deptcode, period) by removing leading zero characters.
   * @param id id-number to un-format
   * @return formatted string
   * @throws Exception when an unexpected error occured
   */
  public static String unFormatId(String id) throws Exception
  {
    if (id == null || id.trim().length() == 0)
    {
      return id;
    }

    // Going through BigDecimal removes the leading zeros, for example "00042" gives "42". A
    // non-numeric id throws.
    return new BigDecimal(id).toString();
  }

  /**
   * Gets the next data from the finacial accounting system with type dependin on the index.
   * @param previousObject the last NameValuePair read, or null to read from the start
   * @param max number of records to read
   * @param filter filter string
   * @param filterField filterField
   * @param position un-used
   * @param adminId id of administration
   * @param bookYear the book year (year of mail) (yyyy)
   * @param index index of type
   * @return Collection with NameValuePair-objects
   * @throws Exception when an unexpected error occured
   */
  public Collection<NameValuePair> getNextCollection(Object previousObject, int max, String filter, String filterField, boolean position, String adminId, String bookYear, int index) throws Exception
  {
    ArrayList<NameValuePair> result = new ArrayList<NameValuePair>(max);
    String function;
    if (previousObject == null)
    {
      function = "lees eerste";
    }
    else
    {
      function = "lees volgende";
    }

    // Read first/next record
    FcaldimAdapter fcaldimAdapter = createAdapter(adminId, bookYear, index);
    fcaldimAdapter.setPI_PARMPI_STK(function);
    fcaldimAdapter.setPI_PARMPI_COUNT(new BigDecimal(max));

    fcaldimAdapter.setPI_PARMPI_STAMNR(new BigDecimal(0));
    fcaldimAdapter.setPI_PARMPI_ZOEK("");
    fcaldimAdapter.setPI_PARMPI_ZOEKACTIE("");

    // An empty filter becomes one blank, and that blank is then treated as "no filter" below.
    if ("".equals(filter))
    {
      filter = " ";
    }
    // A description search passes the last description read as the search key on next reads, so
    // that paging continues from that text and not from a number.
    if ("description".equals(filterField))
    {
      fcaldimAdapter.setPI_PARMPI_ZOEKACTIE("S");
      if (previousObject != null)
      {
        NameValuePair pair = (NameValuePair) previousObject;
        fcaldimAdapter.setPI_PARMPI_ZOEK(pair.getValue());
      }
      else
      {
        fcaldimAdapter.setPI_PARMPI_ZOEK(filter);
      }
    }
    else
    {
      if (previousObject != null)
      {
        NameValuePair pair = (NameValuePair) previousObject;
        // For BV the paging key is the company and branch of the last pair. For other types it is
        // the number held in the pair name.
        if ((fcaldimAdapter.getPI_PARMPI_GEGSRT()).equals(DATATYPE_BV))
        {
          fcaldimAdapter.setPI_PARMPI_BEDRIJF(FISHelper.getCompany(pair.getName()));
          fcaldimAdapter.setPI_PARMPI_VESTIG(FISHelper.getBranche(pair.getName()));
        }
        else
        {
          fcaldimAdapter.setPI_PARMPI_STAMNR(new BigDecimal(pair.getName()));
        }
      }
      else
      {
        // A filter that is not numeric, or not company/branch for BV, is ignored, and the read
        // starts from the beginning.
        if (!" ".equals(filter))
        {
          try
          {
            if ((fcaldimAdapter.getPI_PARMPI_GEGSRT()).equals(DATATYPE_BV))
            {
              fcaldimAdapter.setPI_PARMPI_BEDRIJF(FISHelper.getCompany(filter));
              fcaldimAdapter.setPI_PARMPI_VESTIG(FISHelper.getBranche(filter));
            }
            else
            {
              fcaldimAdapter.setPI_PARMPI_STAMNR(new BigDecimal(filter));
            }
          }
          catch (Exception er)
          {
          }
        }
        else
        {
          // With no filter, a BV read starts at company 0 / branch 0, so the first read covers all
          // administrations and not only the one in adminId.
          if ((fcaldimAdapter.getPI_PARMPI_GEGSRT()).equals(DATATYPE_BV))
          {
            fcaldimAdapter.setPI_PARMPI_BEDRIJF(new BigDecimal(0));
            fcaldimAdapter.setPI_PARMPI_VESTIG(new BigDecimal(0));
          }
        }
      }
    }
    if (fcaldimAdapter.execute())
    {
      int maxElem = fcaldimAdapter.getPF_PARMPF_AANTREC().intValue();
      for (int i = 0; i < maxElem; i++)
      {
        String name = fcaldimAdapter.getPO_PARMPO_NR(i).toString();
        if (DATATYPE_BV.equals(fcaldimAdapter.getPI_PARMPI_GEGSRT()))
        {
          // BV numbers are split into a three-digit company and a three-digit branch, in the same
          // way as in getAdministrations.
          name = formatId(name, -3);
          int companyId = Integer.parseInt(name.substring(0, 3));
          int brancheId = Integer.parseInt(name.substring(3));
          if (brancheId == 0)
            name = "" + companyId;
          else
            name = "" + companyId + '/' + brancheId;
        }
        result.add(new NameValuePair(name, fcaldimAdapter.getPO_PARMPO_OMS(i)));
      }
      return result;
    }
    throw new Exception(fcaldimAdapter.getFirstMessage());
  }

  /**
   * Get a single description of a FIS value.
   * @param id  id of the value
   * @param adminId on the finacial accounting system (company/branch)
   * @param bookYear the book year (year of mail) (yyyy)
   * @param index type of the value (A1, J1, R1, D1, etc)
   * @return description or null to not add
   * @throws Exception if an unexpected error occured
   */
  public String getDescription(String id, String adminId, String bookYear, int index) throws Exception
  {
    // A non-numeric id yields "" instead of null, without calling FIS.
    try
    {
      // Test id
      Integer.parseInt(id);
    }
    catch (Exception e)
    {
      return "";
    }

    FcaldimAdapter fcaldimAdapter = createAdapter(adminId, bookYear, index);
    fcaldimAdapter.setPI_PARMPI_STK("lees sleutel");
    fcaldimAdapter.setPI_PARMPI_ZOEK("");
    fcaldimAdapter.setPI_PARMPI_ZOEKACTIE("");
    fcaldimAdapter.setPI_PARMPI_COUNT(new BigDecimal(0));
    // For BV the key is the administration in adminId, and id only has to be numeric. For other
    // types id is the master number.
    if ((fcaldimAdapter.getPI_PARMPI_GEGSRT()).equals(DATATYPE_BV))
    {
      fcaldimAdapter.setPI_PARMPI_BEDRIJF(FISHelper.getCompany(adminId));
      fcaldimAdapter.setPI_PARMPI_VESTIG(FISHelper.getBranche(adminId));
    }
    else
    {
      fcaldimAdapter.setPI_PARMPI_STAMNR(new BigDecimal(id));
    }
    if (fcaldimAdapter.execute())
    {
      // Zero records means the key was not found. Null tells the caller not to add a value.
      if (fcaldimAdapter.getPF_PARMPF_AANTREC().intValue() == 0)
      {
        return null;
      }
      return fcaldimAdapter.getPO_PARMPO_OMS(0);
    }
    throw new Exception(fcaldimAdapter.getFirstMessage());
  }

  private FcaldimAdapter createAdapter(String adminId, String bookYear, int index) throws Exception
  {
    FcaldimAdapter fcaldimAdapter = new FcaldimAdapter(getAS400());
    fcaldimAdapter.setPI_PARMPI_BEDRIJF(FISHelper.getCompany(adminId));
    fcaldimAdapter.setPI_PARMPI_VESTIG(FISHelper.getBranche(adminId));
    fcaldimAdapter.setPI_PARMPI_BOEKJR(getBookYear(bookYear));
    fcaldimAdapter.setPI_PARMPI_GEGSRT(getDataType(index));
    fcaldimAdapter.setPI_PARMPI_SUBREK("N");
    fcaldimAdapter.setPI_PARMPI_TESTAUT("J");
    return fcaldimAdapter;
  }

  /**
   * Gets the next data from the finacial accounting system with type "Debtor" and "Creditor".
   * @param previousObject the last NameValuePair read, or null to read from the start
   * @param max number of records to read
   * @param filter filter string
   * @param filterField filterField
   * @param position un-used
   * @param adminId id of administration
   * @param index index of type
   * @return Collection with NameValuePair-objects
   * @throws Exception when an unexpected error occured
   */
  public Collection<NameValuePair> getNextDCCollection(Object previousObject, int max, String filter, String filterField, boolean position, String adminId, int index) throws Exception
  {
    ArrayList<NameValuePair> result = new ArrayList<NameValuePair>(max);
    String function;
    if (previousObject == null)
    {
      function = "lees eerste";
    }
    else
    {
      function = "lees volgende";
    }

    // Read first/next record
    FcaldcAdapter fcaldcAdapter = createDCAdapter(adminId, index);
    fcaldcAdapter.setPI_STK(function);
    fcaldcAdapter.setPI_COUNT(new BigDecimal(max));

    fcaldcAdapter.setPI_STAMNR(new BigDecimal(0));
    fcaldcAdapter.setPI_ZOEK("");
    fcaldcAdapter.setPI_ZOEKACTIE("");

    if ("".equals(filter))
      filter = " ";
    if ("description".equals(filterField))
    {
      fcaldcAdapter.setPI_ZOEKACTIE("S");
      if (previousObject != null)
      {
        NameValuePair pair = (NameValuePair) previousObject;
        fcaldcAdapter.setPI_ZOEK(pair.getValue());
      }
      else
      {
        fcaldcAdapter.setPI_ZOEK(filter);
      }
    }
    else
    {
      if (previousObject != null)
      {
        NameValuePair pair = (NameValuePair) previousObject;
        fcaldcAdapter.setPI_STAMNR(new BigDecimal(pair.getName()));
      }
      else
      {
        if (!" ".equals(filter))
        {
          try
          {
            fcaldcAdapter.setPI_STAMNR(new BigDecimal(filter));
          }
          catch (Exception er)
          {
          }
        }
      }
    }
    if (fcaldcAdapter.execute())
    {
      int maxElem = fcaldcAdapter.getPF_AANTREC().intValue();
      for (int i = 0; i < maxElem; i++)
      {
        String name = fcaldcAdapter.getPO_NR(i).toString();
        result.add(new NameValuePair(name, fcaldcAdapter.getPO_NAM(i)));
      }
      return result;
    }
    throw new Exception(fcaldcAdapter.getFirstMessage());
  }

  /**
   * Get a single description of a FIS debtor or creditor.
   * @param id  id of the value
   * @param adminId on the finacial accounting system (company/branch)
   * @param index type of the value (DB, CR)
   * @return description or null to not add
   * @throws Exception if an unexpected error occured
   */
  public String getDCDescription(String id, String adminId, int index) throws Exception
  {
    FcaldcAdapter fcaldcAdapter = createDCAdapter(adminId, index);
    fcaldcAdapter.setPI_STK("lees sleutel");
    fcaldcAdapter.setPI_ZOEK("");
    fcaldcAdapter.setPI_ZOEKACTIE("");
    fcaldcAdapter.setPI_COUNT(new BigDecimal(0));
    fcaldcAdapter.setPI_STAMNR(new BigDecimal(id));
    if (fcaldcAdapter.execute())
    {
      if (fcaldcAdapter.getPF_AANTREC().intValue() == 0)
      {
        return null;
      }
      return fcaldcAdapter.getPO_NAM(0);
    }
    throw new Exception(fcaldcAdapter.getFirstMessage());
  }

  private FcaldcAdapter createDCAdapter(String adminId, int index) throws Exception
  {
    FcaldcAdapter fcaldcAdapter = new FcaldcAdapter(getAS400());
    fcaldcAdapter.setPI_BEDRIJF(FISHelper.getCompany(adminId));
    fcaldcAdapter.setPI_VESTIG(FISHelper.getBranche(adminId));
    fcaldcAdapter.setPI_GEGSRT(getDataType(index));
    fcaldcAdapter.setPI_TESTAUT("J");
    return fcaldcAdapter;
  }

  /**
   * Gets the fisTypeString based on the index.
   * @param index index of type
   * @return fis type, or null for an unknown index
   */
  private String getDataType(int index)
  {
    // An unknown index gives null, and null is passed on as the data type.
    String dataType = null;
    switch (index)
    {
      case FISDimensionEnum.ADMINISTRATION:
        dataType = DATATYPE_BV;
        break;
      case FISDimensionEnum.BOOKYEAR:
        dataType = DATATYPE_A1;
        break;
      case FISDimensionEnum.DAYBOOK:
        dataType = DATATYPE_J1;
        break;
      case FISDimensionEnum.MAINACCOUNT:
        dataType = DATATYPE_R1;
        break;
      case FISDimensionEnum.COSTCENTRE:
        dataType = DATATYPE_P1;
        break;
      case FISDimensionEnum.COSTUNIT:
        dataType = DATATYPE_D1;
        break;
      case FISDimensionEnum.STATISTIC1:
        dataType = DATATYPE_S1;
        break;
      case FISDimensionEnum.STATISTIC2:
        dataType = DATATYPE_S2;
        break;
      case FISDimensionEnum.STATISTIC3:
        dataType = DATATYPE_S3;
        break;
      case FISDimensionEnum.DEBTOR:
        dataType = DATATYPE_DEB;
        break;
      case FISDimensionEnum.CREDITOR:
        dataType = DATATYPE_CRED;
        break;
    }
    return dataType;
  }

  /**
   * Gets  the attribute of an received ledgerCode.
   * @param adminId global Id
   * @param bookYear year of mail
   * @param id the ledgerCode
   * @return an array with the flags SRBIKP, SRBIKD and SRFACR (true when "J")
   * @throws Exception if IO-error occured
   */
  public boolean[] getMainAccountAttributes(String adminId, String bookYear, String id) throws Exception
  {
    boolean[] result = new boolean[3];
    FaglrekAdapter faglrekAdapter = new FaglrekAdapter(getAS400());
    faglrekAdapter.setHP1BDR(getCompany(adminId));
    faglrekAdapter.setHP1VST(getBranche(adminId));
    // The two-digit book year is taken in the same way as getBookYear: "2008" gives 8.
    faglrekAdapter.setHP1BJR(new BigDecimal(bookYear.substring(2)));
    faglrekAdapter.setHP1NR(new BigDecimal(id));
    // Returns three false flags whenever the return code is not blank.
    faglrekAdapter.setHP1AUT("N");

    faglrekAdapter.execute();
    // The flags are set only when the return code is blank.
    if ("".equals(faglrekAdapter.getHP1RTC().trim()))
    {
      result[0] = faglrekAdapter.getSRBIKP().equals("J");
      result[1] = faglrekAdapter.getSRBIKD().equals("J");
      result[2] = faglrekAdapter.getSRFACR().equals("J");
    }
    return result;
  }

  /**
   * Gets a complete list of administrations on the FIS system.
   * @return the list of administrationIds
   * @throws Exception if exception occurs during read
   */
  public Set<String> getAdministrations() throws Exception
  {
    Set<String> result = new HashSet<String>();
    String name = null;
    FcaldimAdapter fcaldimAdapter = new FcaldimAdapter(getAS400());
    fcaldimAdapter.setPI_PARMPI_GEGSRT("BV");
    fcaldimAdapter.setPI_PARMPI_TESTAUT("J");
    fcaldimAdapter.setPI_PARMPI_STK("lees eerste");
    fcaldimAdapter.execute();
    // Paging stops only when a read returns zero records. Each next read continues from the last
    // administration of the previous page, so a repeated key between pages is absorbed by the set.
    while (fcaldimAdapter.getPF_PARMPF_AANTREC().intValue() > 0)
    {
      for (int i = 0; i < fcaldimAdapter.getPF_PARMPF_AANTREC().intValue(); i++)
      {
        name = fcaldimAdapter.getPO_PARMPO_NR(i).toString();
        // A BV number holds company and branch as six digits. Example: 12003 becomes "012003",
        // which is company 12 and branch 3 and is rendered "12/3". Branch 0 is rendered as the
        // company alone, "12".
        name = formatId(name, -3);
        int companyId = Integer.parseInt(name.substring(0, 3));
        int brancheId = Integer.parseInt(name.substring(3));
        if (brancheId == 0)
        {
          name = "" + companyId;
        }
        else
        {
          name = "" + companyId + '/' + brancheId;
        }
        result.add(name);
      }
      // The last name of the page is converted back to company and branch to serve as the start
      // key for the next read. "12/3" gives company 12 and branch 3, and "12" gives company 12 and
      // branch 0.
      fcaldimAdapter.setPI_PARMPI_BEDRIJF(FISHelper.getCompany(name));
      fcaldimAdapter.setPI_PARMPI_VESTIG(FISHelper.getBranche(name));
      fcaldimAdapter.setPI_PARMPI_STK("lees volgende");
      fcaldimAdapter.execute();
    }
    return result;
  }

  /**
   * Tries to get an accurate rate from FIS for this item. The FIS rate is returned when it matches
   * amountBV and amountVV within a small difference; otherwise the rate calculated from both amounts is returned.
   * @param amountBV
   * @param amountVV
   * @param rateDecimals number of decimals of the calculated rate
   * @param bdr company of the administration for this item
   * @param vst branch of the administration for this item
   * @param valk the foreign currency for this item
   * @param dbnr the journal of this item
   * @param dateDDMMYY the paymentDate/invoiceDate of this item
   * @param perPPYY the period of this item
   * @return the rate
   * @throws Exception
   */
  public BigDecimal getRate(BigDecimal amountBV, BigDecimal amountVV, int rateDecimals, BigDecimal bdr, BigDecimal vst, BigDecimal valk, BigDecimal dbnr, BigDecimal dateDDMMYY, BigDecimal perPPYY) throws Exception
  {
    // The calculated rate is the fallback result whenever the FIS call fails, returns a message or
    // differs too much. A zero amountVV makes this divide throw before any FIS call is made.
    BigDecimal rate = amountBV.divide(amountVV, rateDecimals, BigDecimal.ROUND_HALF_UP);

    boolean success = false;
    String message = null;
    DckbkrsAdapter adapter = null;
    try
    {
      adapter = new DckbkrsAdapter(getAS400());
      adapter.setPKBEDR(bdr);
      adapter.setPKVEST(vst);
      adapter.setPKVALK(valk);
      adapter.setPKDATM(dateDDMMYY);
      adapter.setPKPER(perPPYY);
      adapter.setPKDAGB(dbnr);
      // PKDECK goes in as zero and is read back after execute to scale PKKRS.
      adapter.setPKDECK(BigDecimal.ZERO);
      adapter.setPKHERW("");
      adapter.setPKKRST("");

      success = adapter.execute();
      message = adapter.getFirstMessage();

      // Check for very small difference, this is most likely a matching rate
      if (success && (message == null || message.trim().length() == 0))
      {
        // PKKRS holds the rate as an unscaled number and PKDECK the number of decimals FIS
        // returned. Example: PKKRS 11000 with PKDECK 4 gives 1.1000.
        BigDecimal tmpRate = (adapter.getPKKRS()).movePointLeft(adapter.getPKDECK().intValue());
        // The quotient keeps the scale of amountBV, so it is rounded to the same number of
        // decimals as the home-currency amount before amountVV is subtracted. Example: amountBV
        // 110.00 and tmpRate 1.1000 give 100.00; against amountVV 100.02 the difference 0.02 is
        // within 0.05, so the FIS rate is used.
        BigDecimal tmpAmt = amountBV.divide(tmpRate, BigDecimal.ROUND_HALF_UP).subtract(amountVV).abs();
        if (tmpAmt.doubleValue() <= 0.05)
        {
          rate = tmpRate;
        }
      }
    }
    catch (Exception ex)
    {
      // keep the calculated rate
    }
    return rate;
  }
}
