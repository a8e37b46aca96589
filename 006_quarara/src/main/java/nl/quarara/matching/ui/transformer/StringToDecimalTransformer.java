/*
 * Formats a string of whole units as a grouped decimal, scaled by the configured number of
 * decimals and shown with locale separators; null or blank input is shown as zero.
 */
package nl.quarara.matching.ui.transformer;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.util.Transformer;

public class StringToDecimalTransformer implements Transformer {

	private static final long serialVersionUID = -1319322074442593949L;
	private DecimalFormat format;
	private int decimals;

	public StringToDecimalTransformer() {
		this(0);
	}
	
  public StringToDecimalTransformer(int decimals) {
  	this.decimals = decimals;
  	// decimals must lie between 0 and 10 to fit the ten-zero string; for example, 2 gives
  	// "###,###,###,##0.00".
  	if (decimals == 0)
  		format = new DecimalFormat("###,###,###,##0");
  	else
  		format = new DecimalFormat("###,###,###,##0."+"0000000000".substring(0, decimals));
  	// The locale is read once here, so the format keeps the separators of the user who was current
  	// when it was built.
  	format.setDecimalFormatSymbols(new DecimalFormatSymbols(ESPUserContext.getLocale()));
	}

  public int getDecimals() {
  	return decimals;
  }

  public Object transform(Object object) {

  	String s = (String)object;

    if (object == null || s.trim().length() == 0) 
    	s = "0";
    
    BigInteger b = BigInteger.valueOf(Long.parseLong(s));
    // The unscaled value is shifted by decimals places, so with 2 decimals "12345" becomes 123.45;
    // text that is not digits makes parseLong throw NumberFormatException.
    BigDecimal dec = new BigDecimal(b, decimals);

    return format.format(dec);
	}
}
