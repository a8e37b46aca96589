/*
 * Builds a PDF table of daily movement totals for one match source. The constructor loads the
 * source, sets a 1000 by 1400 point page and writes a two-line header of ten equally sized,
 * right-aligned columns. processObject is then called once per EventAmountBean and adds a row of
 * ten amounts, each formatted with two decimals.
 */
package nl.quarara.matching.reports;

import com.itextpdf.text.Rectangle;

import java.util.Collection;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.IBSDecimal;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.bp.EventAmountBean;
import nl.quarara.matching.db.MatchSource;

public class ToBeReceivedDailyReport extends PdfHelper
{
  /**
   * The two header lines are read column by column, so entry k of the first array sits above entry
   * k of the second. Each inner array must keep ten entries to match SIZES and RIGHTALIGN.
   */
  private static final String[][] LABELS = { 
      { "Begin","","","Automatic","Manual","Accepted","Price","Rate","","End" },
      { "Amount","Debit","Credit","Matched","Matched","Difference","Difference","Difference","Writtenoff","Amount"}
  };
  private static final int[]      SIZES  = { 10,10,10,10,10,10,10,10,10,10 };
  private static final boolean[]  RIGHTALIGN = { true,true,true,true,true,true,true,true,true,true };
  
  public ToBeReceivedDailyReport( String reportTitle,String[][] selections,Collection<?> collection,int msId,DBData dbData )
  throws Exception
  {
    super( reportTitle,selections,collection );
    
    document.setPageSize( new Rectangle( 1000,1400) );
    
    // The source is looked up only to supply the debit and credit header text. A failing lookup
    // throws out of the constructor before any table exists.
    MatchSource ms = MatchSourceBO.get( msId,dbData );

    // The header is a per-instance copy of LABELS; the debit and credit columns take the source's
    // description B as their top line.
    String[][] labels = { LABELS[0].clone(),LABELS[1].clone() };
    labels[0][1] = ms.getDescriptionB();
    labels[0][2] = labels[0][1];
    createTable( true,labels,SIZES,RIGHTALIGN,null );
    addTableHeader();
  }


  @Override
  protected void processObject( Object object ) throws Exception
  {
    EventAmountBean bean = (EventAmountBean)object;
    // Sized from the inherited rightAlign array, which holds one flag per column, so it must stay
    // equal to the ten values filled below.
    String[] value = new String[rightAlign.length];
    value[0] = IBSDecimal.format( bean.getBeginAmount(),2,true );
    // The header puts Debit before Credit, so column 1 is filled from the debit amount and
    // column 2 from the credit amount.
    value[1] = IBSDecimal.format( bean.getCreateAmountDebit(),2,true );
    value[2] = IBSDecimal.format( bean.getCreateAmountCredit(),2,true );
    value[3] = IBSDecimal.format( bean.getAutomaticMatchAmount(),2,true );
    value[4] = IBSDecimal.format( bean.getManualMatchAmount(),2,true );
    value[5] = IBSDecimal.format( bean.getAcceptedAmount(),2,true );
    value[6] = IBSDecimal.format( bean.getUpdateAcceptedPrice(),2,true );
    value[7] = IBSDecimal.format( bean.getUpdateAcceptedRate(),2,true );
    value[8] = IBSDecimal.format( bean.getAmountWrittenOff(),2,true );
    value[9] = IBSDecimal.format( bean.getEndAmount(),2,true );
    addTableRow( value );

  }
}
