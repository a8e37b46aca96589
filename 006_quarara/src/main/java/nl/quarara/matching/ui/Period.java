/*
 * Holds the book year and period for a match source. When application A is "FIS", both come from
 * the Fagppt lookup; for any other application they come from the current calendar month, numbered
 * 1 to 12. The book date is built separately from today's date.
 */
package nl.quarara.matching.ui;

import java.math.BigDecimal;
import java.util.Calendar;

import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.fis.api.Fagppt;

public class Period
{
  private int        bookYear;
  private int        period;
  private BigDecimal bookDate;

  public Period( MatchSource matchSource ) throws Exception
  {
    this.retrievePeriod( matchSource );
  }

  private void retrievePeriod( MatchSource matchSource ) throws Exception
  {
    // Resetting to zero first means a failure inside the FIS lookup leaves zeros in place of a
    // partial result.
    bookYear = 0;
    period = 0;
    if( matchSource.getApplicationA().equals( "FIS" ) )
    {
      Fagppt fagppt = new Fagppt( matchSource );
      bookYear = fagppt.getBookYear( );
      period = fagppt.getPeriod( );
    }
    else
    {
      Calendar tmpCal = Calendar.getInstance( );
      tmpCal.setTimeInMillis( System.currentTimeMillis( ) );
      bookYear = tmpCal.get( Calendar.YEAR );
      // Calendar.MONTH counts from 0, so adding 1 turns January into period 1.
      period = tmpCal.get( Calendar.MONTH ) + 1;
    }
  }

  /**
   * Uses today's date, not the stored year or period. Day and month are zero-padded and two
   * thousand is taken off the year, so d=5, m=3 and year 2024 give the text "050324". As a
   * BigDecimal this becomes 50324.
   */
  public BigDecimal getBookdate( ) throws Exception
  {
    StringBuffer sb = new StringBuffer();
    Calendar cal = Calendar.getInstance( );
    int y = cal.get( Calendar.YEAR ) - 2000;
    int m = cal.get( Calendar.MONTH ) + 1;
    int d = cal.get( Calendar.DAY_OF_MONTH );
    String year = "" + y;
    String month = m < 10 ? ( "0" + m ) : "" + m;
    String day = d < 10 ? ( "0" + d ) : "" + d;
    sb.append( day + month + year );
    return new BigDecimal( sb.toString( ) );
  }

  public int getBookYear( )
  {
    return bookYear;
  }

  public int getPeriod( )
  {
    return period;
  }

}
