/*
 * Builds a PDF period report with a configurable layout: a report layout supplies leading variable
 * columns, and four fixed columns follow them, showing date, two amounts and state. The
 * constructor applies the layout, writes the header and tells the inherited cumulator which
 * columns to total. processObject then adds one row for each match record.
 */
package nl.quarara.matching.reports;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collection;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.IBSDecimal;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.language.LanguageHelper;

public class PeriodReport2 extends PdfHelper
{
  /**
   * The fixed columns come after the layout's variable columns, so their indexes are offset by
   * nrOfVariableFields.
   */
  private static final String[][] fixedFieldLabel =
  {
    { "", "", "", "" },
    { "In MM", "Amount", LanguageHelper.getString("nl.quarara.matching.ui", "Label.amt-matchable"), LanguageHelper.getString("nl.quarara.matching.ui", "Label.CurrentState") } };
  private static final int[] fixedFieldSize = { 10, 10, 10, 15 };
  private static final boolean[] fixedFieldRightAlign = { false, true, true, false };

  /**
   * Constructor
   */
  @SuppressWarnings("unchecked")
  public PeriodReport2(String reportTitle, Collection<?> collection, int msId, boolean primary, DBData dbData, ReportLayoutHeader reportLayout) throws Exception
  {
    super(reportTitle, (String[][])null, collection);
    setReportLayout(reportLayout, fixedFieldLabel, fixedFieldSize, fixedFieldRightAlign);
    createTable(true, reportLabels, reportSizes, reportRightAlign, null);
    addTableHeader();
    // The offsets select the two amount columns after the variable fields; for example, with 3
    // variable fields, columns 4 and 5 are totalled.
    cumulator.addColumnToCumulate(nrOfVariableFields + 1); // Amount
    cumulator.addColumnToCumulate(nrOfVariableFields + 2); // ToBeMatched
  }

  /**
   * @see PdfHelper#processObject(java.lang.Object)
   */
  @Override
  protected void processObject(Object object) throws Exception
  {
    MatchDtaHor matchDtaHor = (MatchDtaHor)object;

    // Both amounts are rounded half-up to the source's standard decimals before formatting.
    BigDecimal amtToMatch =  new BigDecimal(matchDtaHor.getAmtToMatch().toString()).setScale(stdDecimals, RoundingMode.HALF_UP);
    BigDecimal amtMatchable =  new BigDecimal(matchDtaHor.getAmtMatchable().toString()).setScale(stdDecimals, RoundingMode.HALF_UP);

    String[] value = new String[reportRightAlign.length];
    // Prefilled so that any column not written below is an empty string rather than null.
    Arrays.fill(value, "");
    value = fillVariableFieldValuesFromObject(value, matchDtaHor);

    value[nrOfVariableFields + 0] = DateHelper.convertDatetoDDMMYYYY(matchDtaHor.getCreationTime());
    value[nrOfVariableFields + 1] = IBSDecimal.format(amtToMatch, stdDecimals, true);
    value[nrOfVariableFields + 2] = IBSDecimal.format(amtMatchable, stdDecimals, true);
    value[nrOfVariableFields + 3] = MatchStateEnum.getValue("" + matchDtaHor.getState());
    addTableRow(value);
  }
}
