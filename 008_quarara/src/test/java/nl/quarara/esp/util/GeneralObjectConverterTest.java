/*
 * Calls GeneralObjectConverter.convert with a value and a mapping string of steps separated by ";"
 * and checks each result, then checks DateTransformer under a Dutch locale. Steps run left to
 * right. For example, divide turns 123456 into 1234.56 before formatNumber writes it with Dutch
 * separators as 1.234,56. In the other direction, parseNumber and then multiply(100) turn it back
 * into 123456.00.
 */
package nl.quarara.esp.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Locale;

import nl.quarara.esp.servlet.ESPUserContext;

import org.junit.Test;

/**
 * Stored values (date, amount, code) shown in their screen form and parsed back, and a table's
 * date column in the user's language.
 */
public class GeneralObjectConverterTest {

	@Test
	public void showsStoredValuesAndParsesThemBack() throws Exception {
		GeneralObjectConverter converter = new GeneralObjectConverter();

		assertEquals("31-01-2024", converter.convert("20240131", "convertDateString(eeyymmdd,dd-mm-eeyy)"));
		assertEquals("20240131", converter.convert("31-01-2024", "convertDateString(dd-mm-eeyy,eeyymmdd)"));
		// With the cyymmdd form, the number 1240131 comes out as 31-01-2024.
		assertEquals("31-01-2024", converter.convert(new BigDecimal("1240131"), "convertDateString(cyymmdd,dd-mm-eeyy)"));

		assertEquals("1.234,56", converter.convert("123456", "divide(100 , 2);formatNumber('#,##0.00',nl,true)"));
		assertEquals(new BigDecimal("123456.00"), converter.convert("1.234,56", "parseNumber('#,##0.00',nl);multiply(100)"));

		assertEquals("open", converter.convert("O", "replaceValue(O,open);trim"));
		// replaceValue changes only a matching value, so X passes through as it is.
		assertEquals("X", converter.convert("X", "replaceValue(O,open);trim"));

		ESPUserContext.setLocale(new Locale("nl"));
		java.sql.Date date = java.sql.Date.valueOf("2024-01-31");
		// The expected text comes from the JDK's own medium Dutch date format, so the check does
		// not depend on fixed wording.
		assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM, new Locale("nl")).format(date), new DateTransformer().transform(date));
		// A date of 1940-01-01 is shown as empty text.
		assertEquals("", new DateTransformer().transform(java.sql.Date.valueOf("1940-01-01")));
	}

	@Test
	public void concatenateLeavesTheValueToTheMapping() throws Exception {
		// With concatenate as the last step, the replaced value is returned as it is.
		assertEquals("open", new GeneralObjectConverter().convert("O", "replaceValue(O,open);concatenate"));
	}
}
