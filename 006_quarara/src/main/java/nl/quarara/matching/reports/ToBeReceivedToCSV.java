/*
 * Writes match records of one match source as CSV rows through CSVHelper, using the same columns
 * and amount rules as the PDF report under a single header line. The constructor builds the header
 * from the source's match fields and may prepare a FIS adapter for creditor names. getRowValues
 * turns each MatchDtaHor into field values, an optional creditor name and five amount columns,
 * then passes them with the report type to getExtraInfo. createCsv ends a login this class opened
 * once writing finishes, even when it fails.
 */
package nl.quarara.matching.reports;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.api.fis.Dcale1Adapter;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.FetchMethodBean;
import nl.quarara.matching.FetchMethodFISBean;
import nl.quarara.matching.IBSDecimal;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.MatchDtaVerBO;
import nl.quarara.matching.boadapters.MatchFieldBO;
import nl.quarara.matching.boadapters.MatchKeyBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.MatchKeyStateEnum;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.ui.GeneralHelper;

public class ToBeReceivedToCSV extends CSVHelper
{
  /**
   * Starting value for the match-key sums. It has scale 0, so adding amounts keeps their own
   * scale.
   */
  private BigDecimal                ZERO = new BigDecimal( 0 );
  private int                       stdDecimals;
  private int                       numberOfMatchFields;
  private Collection<MatchField>    matchFields = new ArrayList<MatchField>();
  private MatchSource               matchSource;
  /**
   * The sourceFieldB of a CREDNR field, with the last one seen kept. Null means rows get no
   * creditor name.
   */
  private String                    sourceFieldBWithCredNr = null;
  private Dcale1Adapter             adapter = null;
  private LoginHelper               loginHelper = null;
  /**
   * Set only when this class created the LoginHelper, so a login taken from the session is left
   * open.
   */
  private boolean                   doLogout = false;
  /**
   * Used by both createHeaderString and getRowValues, so it is assigned before the header is
   * built.
   */
  private String                    reportType;

  public ToBeReceivedToCSV( String[][] selections, 
                            String reportType, 
                            Collection<?> collection,
                            MatchSource matchSource )
  throws Exception
  {
    super( selections,collection, null );
    
    this.matchSource = matchSource;
    stdDecimals = matchSource.getStdDecimals();
    this.reportType = reportType;
    
    // Handed unchanged to getExtraHeaderInfo.
    boolean primary = false;
    addTableHeader( createHeaderString( matchSource,primary ) );
  }
  
  
  @Override
  public byte[] createCsv() throws Exception 
  {
    try
    {
      // The logout sits in finally, so it runs whether the rows succeed or throw, and only after
      // every row has used the adapter.
      return super.createCsv();
    }
    finally
    {
      if ( doLogout )
      {
        loginHelper.logout();
      }
    }
  }


  /*
   * Create an Array with expected values for each Column
   */
  @Override
  protected String[] getRowValues( Object object ) throws Exception 
  {
    MatchDtaHor matchDtaHor = (MatchDtaHor)object;
    Collection<?> coll = MatchDtaVerBO.get( matchDtaHor );
    // numberOfMatchFields already counts the creditor-name column, so the five amount columns
    // start right after the field values.
    String[] value = new String[numberOfMatchFields + 5];
    int i = 0;
    Iterator<?> iter = matchFields.iterator();
    while ( iter.hasNext() )
    {
      MatchField field = (MatchField)iter.next();
      // The lookup key is sourceFieldB with its first "0" replaced by a space, so "A05" becomes "A
      // 5".
      value[i] = MatchDtaVerBO.getValue( coll,field.getSourceFieldB().replaceFirst( "0"," ") );
      i++;
      if ( sourceFieldBWithCredNr != null 
            && field.getSourceFieldB().equals( sourceFieldBWithCredNr )  )
      {
        // value[i-1] holds the creditor number just read. i moves once more so the amounts stay
        // under their headers.
        value[i] = adapter == null ? "" : retrieveCredName( value[i-1] );
        i++;
      }
    }

    String currency = matchDtaHor.getCurrency();
    // The foreign amount uses the currency's decimals and the others use the standard decimals,
    // all rounded half up; with 2 decimals, 7.125 becomes 7.13.
    int curDecimals = matchSource.getDecimals(currency);
    BigDecimal amount0 = (new BigDecimal(matchDtaHor.getAmtToMatch().toString())).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
    BigDecimal amount1;
    BigDecimal amount2;
    BigDecimal amount3;

    // Allocated records derive their amounts from their match keys, while others use the totals
    // stored on the record.
    if (matchDtaHor.getState() == MatchStateEnum.ALLOCATED)
    {
      BigDecimal amt[] = addMatchKeyRecords(matchDtaHor);
      amount1 = (new BigDecimal(amt[1].toString())).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
      amount2 = (new BigDecimal(amt[2].toString())).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
      amount3 = (new BigDecimal(amt[3].toString())).setScale(curDecimals, BigDecimal.ROUND_HALF_UP);
    }
    else
    {
      // Processed is matched + accepted + accepted rate + written off, so 20 + 0 + 3 + 2 gives 25.
      amount1 = (new BigDecimal(matchDtaHor.getAmtMatched().add(
                                matchDtaHor.getAmtAccepted()).add(
                                matchDtaHor.getAmtAcceptedRate()).add(
                                matchDtaHor.getAmtWrittenOff()).toString())).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
      amount2 = (new BigDecimal(matchDtaHor.getAmtMatchable().toString())).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
      amount3 = (new BigDecimal(matchDtaHor.getAmtMatchableF().toString())).setScale(curDecimals, BigDecimal.ROUND_HALF_UP);
    }
    
    value[0 + numberOfMatchFields] = IBSDecimal.format( amount0,true );
    value[1 + numberOfMatchFields] = IBSDecimal.format( amount1,true );
    value[2 + numberOfMatchFields] = IBSDecimal.format( amount2,true );
    value[3 + numberOfMatchFields] = IBSDecimal.format( amount3,true );
    value[4 + numberOfMatchFields] = currency;
    // The row returned is whatever getExtraInfo makes of these values for the report type.
    return getExtraInfo( reportType,value,matchDtaHor );
  }
    
  /**
   * Slot 0 stays zero, then come processed, remainder and foreign remainder. With 80 to match and
   * closed keys of 50 and 10, processed is 60 plus the record's accepted and written-off amounts,
   * and the remainder is 20 minus them.
   */
  private BigDecimal[] addMatchKeyRecords( MatchDtaHor matchDtaHor ) throws Exception 
  {
    boolean addAmtAccepted = true;
    BigDecimal[] amt = new BigDecimal[4];
    amt[0] = ZERO;
    amt[1] = ZERO;
    amt[2] = matchDtaHor.getAmtToMatch();
    amt[3] = matchDtaHor.getAmtToMatchF();

    MatchKey matchKey = null;
    Iterator<?> matchedRecords = MatchKeyBO.getMatchedRecordsFor( matchDtaHor).iterator();
    while (matchedRecords.hasNext()) 
    {
      matchKey = (MatchKey) matchedRecords.next();
      // One key that is not closed leaves accepted and written-off amounts out, but every key's
      // matched amount is still subtracted.
      if (matchKey.getState() != MatchKeyStateEnum.CLOSED)
        addAmtAccepted = false;
      else
      {
        if (matchKey.getState() == MatchKeyStateEnum.CLOSED)
        {
          amt[1] = amt[1].add(matchKey.getAmtMatched());
        }
      }
      amt[2] = amt[2].subtract(matchKey.getAmtMatched());
      amt[3] = amt[3].subtract(matchKey.getAmtMatchedF());
    }

    if ( addAmtAccepted )
    {
      amt[1] = amt[1].add(matchDtaHor.getAmtAccepted()).add(matchDtaHor.getAmtWrittenOff());
      amt[2] = amt[2].subtract(matchDtaHor.getAmtAccepted()).subtract(matchDtaHor.getAmtWrittenOff());
      amt[3] = amt[3].subtract(matchDtaHor.getAmtAcceptedF()).subtract(matchDtaHor.getAmtWrittenOffF());
    }

    return amt;
  }

  
  /**
   * Returns E1ADR1 on a clean call, a "???" text with the return code when HP1RTC is set, and an
   * empty string when the number does not parse, the call fails or a message comes back.
   */
  private String retrieveCredName( String credNr ) throws Exception
  {
    String credNm = "";
    boolean success = false;
    String message = null;
    try 
    {
      adapter.setHP1NR( new BigDecimal( Integer.parseInt(credNr )));
      success = adapter.execute();
      message = adapter.getFirstMessage();
      if ( success && ( message == null||message.trim().length() == 0 ))
      {
        if ( adapter.getHP1RTC().trim().length() == 0 )
        {
          credNm = adapter.getE1ADR1();
        }
        else
        {
          credNm = "??? (Returncode='" + adapter.getHP1RTC() + "')";
        }
      }
    }
    catch (Exception e)
    {
      // credNm stays empty on failure
    }
    return credNm;
  }

  /**
   * Fills matchFields, numberOfMatchFields and sourceFieldBWithCredNr, which getRowValues relies
   * on. It may open a login, then hands the split labels, the source and primary to
   * getExtraHeaderInfo.
   */
  private String[] createHeaderString( MatchSource matchSource,boolean primary  ) throws Exception 
  {
    StringBuffer label1 = new StringBuffer();
    matchFields = (Collection<MatchField>)MatchFieldBO.findAll( matchSource,true );
    numberOfMatchFields = matchFields.size();
    
    Iterator<?> iter = matchFields.iterator();
    while ( iter.hasNext() )
    {
      MatchField field = (MatchField)iter.next();
      // One header per match field, followed by a creditor-name header when the field's
      // sourceFieldA is CREDNR.
      label1.append( field.getDescriptionB(matchSource) + "," );
      if ( field.getSourceFieldA().equals( "CREDNR" ))
      {
        sourceFieldBWithCredNr = field.getSourceFieldB();
        numberOfMatchFields++;
        label1.append( LanguageHelper.getString( "FIS_CREDNM" ) + "," );
        // Errors here are swallowed and leave adapter null, so creditor names come out empty.
        try 
        {
          FetchMethodBean bean = matchSource.getFetchMethodBean();
          if ( bean.isFIS() )
          {
            // An existing session login is reused, and a new one is created and flagged for logout
            // only when none is stored.
            loginHelper = (LoginHelper)ESPSessionContext.getSessionAttribute( LoginHelper.LOGINHELPER );
            if ( loginHelper == null )
            {
              loginHelper = new LoginHelper( AppDBConfigProperties.getSystem(),
                                             AppDBConfigProperties.getUser(),
                                             AppDBConfigProperties.getPassword(),
                                             AppDBConfigProperties.getSchema() );
              loginHelper.login();
              doLogout = true;
            }
            GeneralHelper.loginToFinancials( matchSource.getFetchMethod(),loginHelper  );
            adapter = new Dcale1Adapter( loginHelper.getAs400() );
            adapter.setHP1BDR( new BigDecimal( ((FetchMethodFISBean)bean).getBedrijf()));
            adapter.setHP1VST( new BigDecimal( ((FetchMethodFISBean)bean).getVestiging()));
            adapter.setHP1KDC( "2" );
            adapter.setHP1AUT( "N" );
          }
        } 
        catch (Exception e) 
        {
        }
      }
    }
    // After the split, the amount headers after the first keep their leading space, as in " Not
    // Processed".
    label1.append( "ToBeMatched, Not Processed, Remainder, ForeignCurrency, Currency" );
    // Splitting on commas means a field description that contains a comma yields extra header
    // entries.
    String[] labels = label1.toString().split( "," );
    return getExtraHeaderInfo( reportType,labels,matchSource,primary );
  }
}
