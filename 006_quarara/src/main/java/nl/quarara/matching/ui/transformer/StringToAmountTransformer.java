/*
 * Formats a string of whole minor units as a grouped amount with the separators of the current
 * user's locale; null or blank input is shown as zero.
 */
package nl.quarara.matching.ui.transformer;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.util.Transformer;

public class StringToAmountTransformer implements Transformer {

	private static final long serialVersionUID = -1581294202843784016L;
	private String pattern;
	private int decimals;

	public StringToAmountTransformer() {
		this(2);
	}
	
  public StringToAmountTransformer(int decimals) {
  	this.decimals = decimals;
  	// The decimal places of the pattern are cut from a five-zero string, so decimals must be 0 to
  	// 5; 3 gives "###,###,###,##0.000", and anything above 5 throws
  	// StringIndexOutOfBoundsException.
  	if (decimals == 0)
  		pattern = "###,###,###,##0";
  	else
  		pattern = "###,###,###,##0."+"00000".substring(0, decimals);
	}

  public int getDecimals() {
  	return decimals;
  }

  public Object transform(Object object) {

  	String s = (String)object;

    if (object == null || s.trim().length() == 0) 
    	s = "0";
    
    // parseLong throws NumberFormatException on spaces or non-digits. The value is always scaled
    // by two places, so "12345" becomes 123.45 and shows as "123.45" in an English locale with the
    // default pattern.
    BigInteger b = BigInteger.valueOf(Long.parseLong(s));
    BigDecimal dec = new BigDecimal(b,2);

    // Separator characters come from the locale of the user it shows the amount to.
    return new DecimalFormat(pattern, new DecimalFormatSymbols(ESPUserContext.getLocale())).format(dec);
	}
}
