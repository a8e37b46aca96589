/*
 * Accumulates numeric columns of report rows into a grand total and into one subtotal row per
 * break column, and builds subtotal rows when a break column's value changes. The caller
 * configures columns with addColumnToCumulate and addLevelBreak. For each row it then calls
 * getLevelBreaksFor with the new values before add, because add overwrites the previous values
 * that the break test compares against. add never clears subtotals, so after emitting a break the
 * caller resets that level with resetLevelBreak. A column index doubles as its level number.
 */
package nl.quarara.matching;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Arrays;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.matching.language.UserContext;

/**
 * Records can be added to have cumulatives subtotals and grandtotals calculated
 */
public class Cumulator {
	private static String SUBTOTAL = LanguageHelper.getString("Label.levelBreak_short"); //$NON-NLS-1$
	private int nrOfColumns = 0;
	private int stdDecimals = 0;
	private boolean allSwitchesOff = true;
	private boolean[] isColumnToCumulate;
	private boolean[] levelBreakSwitch;
	private String[] levelName = null;
	private String[] oldValues;
	private BigDecimal[] totalGen = null;
	private BigDecimal[][] totalSub = null;
	private final static BigDecimal ZERO = new BigDecimal(0.0);

	private DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(UserContext.getLocale());
	
	public Cumulator(int nrOfColumns, int stdDecimals) throws Exception {
		this.nrOfColumns = nrOfColumns;
		this.stdDecimals = stdDecimals;
		this.isColumnToCumulate = new boolean[nrOfColumns];
		this.levelBreakSwitch = new boolean[nrOfColumns];
		this.levelName = new String[nrOfColumns];
		this.totalSub = new BigDecimal[nrOfColumns][nrOfColumns];
		this.totalGen = new BigDecimal[nrOfColumns];
		Arrays.fill(isColumnToCumulate, false);
		Arrays.fill(levelBreakSwitch, false);
		Arrays.fill(levelName, "");
		Arrays.fill(totalGen, ZERO);
		for (int i = 0; i < nrOfColumns; i++) {
			Arrays.fill(totalSub[i], ZERO);
		}
	}
	
	/**
	 * A column at or above nrOfColumns is ignored without error, whereas addColumnToCumulate
	 * throws ArrayIndexOutOfBoundsException for it.
	 */
	public void addLevelBreak(int column, String lvlName) throws Exception {
		if (column < nrOfColumns) {
			levelBreakSwitch[column] = true;
			levelName[column] = lvlName;
		}
	}
	
	public void addColumnToCumulate(int column) throws Exception {
		isColumnToCumulate[column] = true;
		// Until a column is marked, add returns early and stores no previous values, so
		// getLevelBreaksFor reports no breaks.
		allSwitchesOff = false;
	}
	
	/**
	 * @param values items to be added - must have type BigDecimal or a formatted value, which is then transformed to a BigDecimal
	 * @throws Exception
	 */
	public void add(Object[] values) throws Exception {
		if (allSwitchesOff) {
			return; // no need to go any further
		}
		BigDecimal val = ZERO;
		Object obj = null;
		// values must not be longer than nrOfColumns, or the arrays indexed here throw.
		for (int col = 0; col < values.length; col++) {
			if (isColumnToCumulate[col]) {
				obj = values[col];
				if (obj instanceof BigDecimal) {
					val = (BigDecimal) obj;
				}
				else if (obj instanceof String) {
					val = getValueOf((String) obj);
				}
				else {
					val = ZERO;
				}
				// Every enabled level receives the same amount, so each subtotal row sums all rows
				// since that level was last reset.
				for (int lvl = 0; lvl < levelBreakSwitch.length; lvl++) {
					if (levelBreakSwitch[lvl]) {
						totalSub[lvl][col] = totalSub[lvl][col].add(val);
					}
				}
				totalGen[col] = totalGen[col].add(val);
			}
		}
		if (oldValues == null) {
			oldValues = new String[nrOfColumns];
			Arrays.fill(oldValues, "");
		}
		for (int col = 0; col < values.length; col++) {
			oldValues[col] = values[col] == null ? "" : values[col].toString();
		}
	}
	
	public void resetLevelBreak(int level) throws Exception {
		Arrays.fill(totalSub[level], ZERO);
	}
	
	public String[][] getLevelBreaksFor(String[] values) throws Exception {
		String[][] levelBreakValues = new String[nrOfColumns][nrOfColumns];
		// A break fires only when the column is a break column, the new value is non-null, a
		// previous row exists and the texts differ; for example, previous "2023" and new "2024" in
		// break column 1 give row 1, labelled with "2023".
		for (int col = 0; col < values.length; col++) {
			// A level break occurs when the value of a break column differs from the previous record
			if (levelBreakSwitch[col] && values[col] != null && oldValues != null && !values[col].equals(oldValues[col])) {

				BigDecimal[] subTotals = getSubTotalForLevel(col);
				String[] subTotalValues = new String[nrOfColumns];
				subTotalValues[0] = SUBTOTAL + " " + levelName[col] + " " + oldValues[col];
				// Cell 0 carries the label, so a cumulated column 0 is never shown; zero subtotals
				// become empty cells.
				for (int i = 1; i < nrOfColumns; i++) {
					if (isColumnToCumulate[i] && subTotals[i].doubleValue() != 0) {
						subTotalValues[i] = IBSDecimal.format(subTotals[i]);
					}
					else {
						subTotalValues[i] = "";
					}
				}
				levelBreakValues[col] = subTotalValues;
			}
			else {
				levelBreakValues[col] = null;
			}
		}
		return levelBreakValues;
	}
	
	public BigDecimal[] getSubTotalForLevel(int level) throws Exception {
		// Returns the live array, so changes made by the caller alter the running subtotals; for a
		// level that is not a break column, the row is first replaced with zeros.
		if (levelBreakSwitch[level] && totalSub != null && totalSub[level] != null) {
			return totalSub[level];
		}
		else {
			totalSub[level] = new BigDecimal[nrOfColumns];
			Arrays.fill(totalSub[level], ZERO);
			return totalSub[level];

		}
	}
	
	public BigDecimal[] getGeneralTotal() throws Exception {
		return totalGen;
	}
	
	private BigDecimal getValueOf(String s) {
		try {
			// Parsed through a double and rounded half up to stdDecimals; for example, "12,5" in a
			// Dutch locale with two decimals gives 12.50. Text that fails to parse gives zero at
			// that scale, while DecimalFormat.parse accepts a valid leading part, so "7x" gives 7.
			return new BigDecimal(df.parse(s).doubleValue()).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
		}
		catch (ParseException e) {
			return new BigDecimal(0).setScale(stdDecimals, BigDecimal.ROUND_HALF_UP);
		}
	}
}
