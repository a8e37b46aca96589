/*
 * Produces a PDF listing of match records for one match source, one row per MatchDtaHor. The
 * constructor reads the source's match fields to build the header and the column alignment.
 * processObject fills each row with the record's field values, an optional creditor name looked up
 * through the Dcale1Adapter and five amount columns, and adds three of those amounts to running
 * totals. addTotalGenRow then writes the total row and a line count. A login opened here is shared
 * by all rows and is ended either when a row fails or after the totals.
 */
package nl.quarara.matching.reports;

import com.itextpdf.text.Rectangle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.api.fis.Dcale1Adapter;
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
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.matching.ui.GeneralHelper;

public class ToBeReceivedReport extends PdfHelper
{
  /**
   * Built by createHeaderString with one flag per column, match fields first. Its length equals
   * numberOfMatchFields + 5 and sets the width of the count row.
   */
  private boolean[]                 rightAlign;
  /**
   * Number of records handed to the constructor, printed in the final line count.
   */
  private int                       size;
  private int                       stdDecimals;
  /**
   * After createHeaderString, this is the number of leading non-amount columns: one per match
   * field, plus one for each CREDNR field that adds a creditor-name column. The amount columns
   * start at this index.
   */
  private int                       numberOfMatchFields;
  private Collection<MatchField>    matchFields = new ArrayList<MatchField>();
  private MatchSource               matchSource;
  /**
   * The sourceFieldB of a field whose sourceFieldA is CREDNR, with the last such field seen kept.
   * Null means rows get no creditor name.
   */
  private String                    sourceFieldBWithCredNr = null;
  /**
   * Stays null unless the FIS setup in createHeaderString succeeds. In that case rows show an
   * empty creditor name.
   */
  private Dcale1Adapter             adapter = null;
  private LoginHelper               loginHelper = null;
  /**
   * True only when this report created its own LoginHelper, so a login taken from the session is
   * never logged out here.
   */
  private boolean                   doLogout = false;
  
  public ToBeReceivedReport( String reportTitle,
                             String[][] selections,
                             Collection<?> collection,
                             MatchSource matchSource )
  throws Exception
  {
    super( reportTitle,selections,collection );
    
    this.matchSource = matchSource;
    stdDecimals = matchSource.getStdDecimals();
    
    document.setPageSize( new Rectangle( 1000,1400) );

    size = collection.size();
    // Must run before the sizes array is made, because it sets numberOfMatchFields and rightAlign.
    String[][] labels = createHeaderString();
    int[] sizes = new int[numberOfMatchFields + 5];     // 5 Amount related columns
    Arrays.fill( sizes,9 );
    createTable( true,labels,sizes,rightAlign,null );
    addTableHeader();
    
    // Only the first three amount columns are totalled. The foreign remainder and currency columns
    // have no total.
    totalGenAmount = new BigDecimal[3];              // 3 Amount related columns in total
    for ( int c = 0; c < totalGenAmount.length; c++ )
    {
      totalGenAmount[c] = ZERO;
    }
  }

  @Override
  protected void processObject( Object object ) throws Exception
  {
    try
    {
    MatchDtaHor matchDtaHor = (MatchDtaHor)object;
    Collection<?> coll = MatchDtaVerBO.get( matchDtaHor );
    int i = 0;
    String[] value = new String[numberOfMatchFields + 5]; // 5 Amount related columns
    Iterator<?> iter = matchFields.iterator();
    while ( iter.hasNext() )
    {
      MatchField field = (MatchField)iter.next();
      // The value is fetched by the field's sourceFieldB with its first "0" turned into a space,
      // so "A05" becomes "A 5". A key without a "0" is used unchanged.
      value[i] = MatchDtaVerBO.getValue( coll,field.getSourceFieldB().replaceFirst( "0"," ") );
      i++;
      if ( sourceFieldBWithCredNr != null 
            && field.getSourceFieldB().equals( sourceFieldBWithCredNr )  )
      {
        // The name column sits right after the CREDNR value, so value[i-1] is the number just
        // read. i is advanced once more to keep the amount columns under their headers.
        value[i] = adapter == null ? "" : retrieveCredName( value[i-1] );
        i++;
      }
    }

    String currency = matchDtaHor.getCurrency();
    // Foreign amounts are rounded half up to the currency's decimals, and all other amounts to the
    // source's standard decimals. With 2 decimals, 12.345 becomes 12.35.
    int curDecimals = matchSource.getDecimals(currency);
    BigDecimal amount0 = (new BigDecimal(matchDtaHor.getAmtToMatch().toString())).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
    BigDecimal amount1;
    BigDecimal amount2;
    BigDecimal amount3;
    
    // Allocated records take their processed and remainder amounts from their match keys. All
    // other records use the amounts stored on the record itself.
    if (matchDtaHor.getState() == MatchStateEnum.ALLOCATED)
    {
      BigDecimal amt[] = addMatchKeyRecords(matchDtaHor);
      amount1 = (new BigDecimal(amt[1].toString())).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
      amount2 = (new BigDecimal(amt[2].toString())).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
      amount3 = (new BigDecimal(amt[3].toString())).setScale(curDecimals, BigDecimal.ROUND_HALF_UP);
    }
    else
    {
      // Processed is matched + accepted + accepted rate + written off, so 40 + 5 + 0 + 5 gives 50.
      amount1 = (new BigDecimal(matchDtaHor.getAmtMatched().add(
                                matchDtaHor.getAmtAccepted()).add(
                                matchDtaHor.getAmtAcceptedRate()).add(
                                matchDtaHor.getAmtWrittenOff()).toString())).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
      amount2 = (new BigDecimal(matchDtaHor.getAmtMatchable().toString())).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
      amount3 = (new BigDecimal(matchDtaHor.getAmtMatchableF().toString())).setScale(curDecimals, BigDecimal.ROUND_HALF_UP);
    }
 
    totalGenAmount[0] = totalGenAmount[0].add( amount0 );
    totalGenAmount[1] = totalGenAmount[1].add( amount1 );
    totalGenAmount[2] = totalGenAmount[2].add( amount2 );
    
    value[0 + numberOfMatchFields] = IBSDecimal.format( amount0,true );
    value[1 + numberOfMatchFields] = IBSDecimal.format( amount1,true );
    value[2 + numberOfMatchFields] = IBSDecimal.format( amount2,true );
    value[3 + numberOfMatchFields] = IBSDecimal.format( amount3,true );
    value[4 + numberOfMatchFields] = currency;

    addTableRow( value );
    }
    catch ( Exception e )
    {
      // Logs out a login this report opened and clears the flag so the logout is not repeated. The
      // exception is then rethrown unchanged.
      if ( doLogout )
      {
        doLogout = false;
        loginHelper.logout();
      }
      throw e;
    }
  }

  @Override
  protected void addTotalGenRow() throws Exception
  {
    String[] value = new String[numberOfMatchFields + 5];  // 5 Amount related columns
    // The label goes in the first column, and the totals go in the amount columns, rounded to the
    // standard decimals.
    value[0] = totalText;
    
    for (int c = 0; c < totalGenAmount.length; c++) 
    {
      value[c + numberOfMatchFields] = IBSDecimal.format( totalGenAmount[c],stdDecimals,false );
    }
 
    addTableRow( value );
    // A fresh row holding only the count, such as "12 lines" for twelve records, with the word
    // taken from the language bundle.
    value = new String[rightAlign.length];
    value[0] = "" + size + " " + LanguageHelper.getString( "nl.quarara.matching.language","lines" );
    addTableRow( value );
    
    // The totals are written last, so a login opened in createHeaderString ends here, after every
    // row has used the adapter.
    if ( doLogout )
    {
      loginHelper.logout();
    }
  }
  
  /**
   * Returns slot 0 as zero, then processed, remainder and foreign remainder. With 100 to match, a
   * closed key of 30 and an open key of 20, processed is 30 and remainder is 50. Accepted and
   * written-off amounts are applied only when no key is open.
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
      // A key that is not CLOSED stops the record's accepted and written-off amounts from being
      // counted below. Its matched amount still lowers both remainders.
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
   * Looks up a creditor name for a creditor number. A clean call returns the E1ADR1 value, and a
   * call with HP1RTC set returns a "???" text holding that return code. An empty string comes back
   * when the call fails, reports a message, or the number does not parse as an int.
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
   * Reads the source's match fields and builds, side by side, the two header lines and the
   * alignment flags as comma-separated text, then splits them. It also sets matchFields,
   * numberOfMatchFields and sourceFieldBWithCredNr, and may prepare the FIS adapter.
   */
  private String[][] createHeaderString() throws Exception 
  {
    StringBuffer label1 = new StringBuffer();
    StringBuffer label2 = new StringBuffer();
    StringBuffer align = new StringBuffer();
    
    matchFields = (Collection<MatchField>)MatchFieldBO.findAll( matchSource,true );
    numberOfMatchFields = matchFields.size();
    
    Iterator<?> iter = matchFields.iterator();
    String[][] labels = new String[2][];     // Header/Details/Match fields all in right simple label array
    while ( iter.hasNext() )
    {
      MatchField field = (MatchField)iter.next();
      // Match-field columns have an empty top line, with the description on the second line and
      // the text left aligned.
      label1.append( "," );
      label2.append( field.getDescriptionB(matchSource) + "," );
      align.append( "false," );
      if ( field.getSourceFieldA().equals( "CREDNR" ))
      {
        sourceFieldBWithCredNr = field.getSourceFieldB();
        numberOfMatchFields++;
        label1.append( "," );
        label2.append( nl.quarara.esp.language.LanguageHelper.getString( "FIS_CREDNM" ) + "," );
        align.append( "false," );
        // Any failure in this setup is swallowed and leaves adapter null, so the name column stays
        // empty instead of the report stopping.
        try 
        {
          FetchMethodBean bean = matchSource.getFetchMethodBean();
          if ( bean.isFIS() )
          {
            // A LoginHelper already in the session is reused. Only when none exists is a new one
            // opened from the configured system, user, password and schema.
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
    // The last entry is a space, not empty, so split keeps it; split drops trailing empty strings
    // but keeps the leading empty ones of the match fields.
    label1.append( "Goods,Not,Goods,Foreign, ," );
    label2.append( "Amount,Processed,Remainder,Currency,Currency" );
    align.append( "true, true, true, true, false" );
    labels[0] = label1.toString().split( "," );
    labels[1] = label2.toString().split( "," );
    // Entries after the first carry a leading space, so each is trimmed before parsing. Anything
    // other than "true" parses as false.
    String[] temp = align.toString().split( "," );
    rightAlign = new boolean[temp.length];
 
    for ( int i = 0; i < temp.length; i++ )
    {
      rightAlign[i] = Boolean.parseBoolean( temp[i].trim() );
    }
    
    return labels;
  }
}
