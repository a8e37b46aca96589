/*
 * Builds a PDF report with one row per record read in. Each row shows an update marker, the record
 * key, three base amounts, a foreign amount, the currency and the rate. The constructor writes the
 * header and sets the grand total counters to zero. processObject adds each row and adds its three
 * base amounts to those counters, and addTotalGenRow prints the totals and the line count.
 */
package nl.quarara.matching.reports;

import com.itextpdf.text.Rectangle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.IBSDecimal;
import nl.quarara.matching.bp.MatchDtaHorPrintBean;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.language.LanguageHelper;

public class ReaderReport extends PdfHelper
{
  private static final String[][] LABELS =
  {
    { "", "", "Goods", "Amount", "Goods", "Foreign", "", "" },
    { "Update", "Key", "Amount", "Matched", "Remainder", "Currency", "Currency", "Rate" } };
  /**
   * Eight columns, matching the eight label columns; the amounts and the rate are right-aligned.
   */
  private static final int[] SIZES = { 5, 10, 10, 10, 10, 10, 5, 10 };
  private static final boolean[] RIGHTALIGN = { false, false, true, true, true, true, false, true };

  /**
   * Record count taken at construction and printed in the closing line-count row.
   */
  private int size;

  /**
   * Constructor
   */
  public ReaderReport(String reportTitle, String[][] selections, Collection<?> collection, int msId, DBData dbData) throws Exception
  {
    super(reportTitle, selections, collection);

    document.setPageSize(new Rectangle(1000, 1400));
    size = collection.size();

    createTable(true, LABELS, SIZES, RIGHTALIGN, null);
    addTableHeader();

    // Three counters, one for each base amount column (2, 3 and 4); the foreign amount and the
    // rate are not totalled.
    totalGenAmount = new BigDecimal[3];
    for(int c = 0; c < totalGenAmount.length; c++)
    {
      totalGenAmount[c] = ZERO;
    }
  }

  /**
   * @see PdfHelper#processObject(java.lang.Object)
   */
  @Override
  protected void processObject(Object object) throws Exception
  {
    MatchDtaHorPrintBean bean = (MatchDtaHorPrintBean)object;
    String[] value = new String[rightAlign.length];

    // Update marker text is chosen by the bean's boolean flag.
    value[0] = LanguageHelper.getString(bean.isUpdate());
    MatchDtaHor matchDtaHor = bean.getMatchDtaHor();
    value[1] = matchDtaHor.getLegacyKey();

    // Base amounts are always rounded half-up to two decimals, whatever the source's standard, and
    // the rounded value is what gets totalled; e.g. 10.005 becomes 10.01.
    BigDecimal amount =  new BigDecimal(matchDtaHor.getAmtToMatch().toString()).setScale(2, RoundingMode.HALF_UP);
    totalGenAmount[0] = totalGenAmount[0].add(amount);
    value[2] = IBSDecimal.format(amount, 2, true);

    amount =  new BigDecimal(matchDtaHor.getAmtMatched().toString()).setScale(2, RoundingMode.HALF_UP);
    totalGenAmount[1] = totalGenAmount[1].add(amount);
    value[3] = IBSDecimal.format(amount, 2, true);

    amount =  new BigDecimal(matchDtaHor.getAmtMatchable().toString()).setScale(2, RoundingMode.HALF_UP);
    totalGenAmount[2] = totalGenAmount[2].add(amount);
    value[4] = IBSDecimal.format(amount, 2, true);
    // The foreign amount is formatted directly with two decimals and left out of the totals.
    value[5] = IBSDecimal.format(matchDtaHor.getAmtMatchableF(), 2, true);
    value[6] = matchDtaHor.getCurrency();
    // The rate keeps five decimals, so small exchange rates stay readable.
    value[7] = IBSDecimal.format(matchDtaHor.getRate(), 5, true);
    
    addTableRow(value);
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
      // The offset of 2 puts each total under its own amount column, leaving the update and key
      // cells empty.
      value[c + 2] = IBSDecimal.format(totalGenAmount[c]);
    }
    addTableRow(value);
    
    value = new String[rightAlign.length];
    value[0] = "" + size + " " + LanguageHelper.getString("nl.quarara.matching.language", "lines");
    addTableRow(value);
  }
  
}
