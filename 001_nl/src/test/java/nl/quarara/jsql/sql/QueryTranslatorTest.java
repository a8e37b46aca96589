/*
 * Runs QueryTranslator against the currency metadata, over an in-memory H2 database in DB2 mode
 * whose library is LIB. The tests cover field-to-column mapping, the operators, values gathered
 * into a parameter list, literal output, qualifying object names, named parameters and ordering.
 */
package nl.quarara.jsql.sql;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.PersistenceMetaDataCurrency;

import org.junit.Test;

/**
 * The rules by which QueryTranslator turns JXCL into SQL.
 */
public class QueryTranslatorTest {

	/**
	 * This is the only metadata the tests use; it maps fields such as description to columns such
	 * as DESCR.
	 */
	private static final PersistenceMetaData[] CURRENCY = { PersistenceMetaDataCurrency.getInstance() };

	private ConnectionProvider provider() throws Exception {
		return DBConnectionPool.getInstance(new DBData("jsqltest", "translatortest", "org.h2.Driver",
				"jdbc:h2:mem:translatortest;MODE=DB2", "LIB", "sa", ""));
	}

	@Test
	public void fieldsOperatorsAndValuesBecomeColumnsSqlAndParameters() throws Exception {
		ArrayList values = new ArrayList();
		String sql = QueryTranslator.translate(
				"(description == 'O''Hara' || !(decimals >= 2)) && currencyF != null && isoCode==null", CURRENCY,
				provider(), null, values);
		// == becomes =, || becomes OR, && becomes AND and ! becomes NOT; a comparison with null
		// becomes IS NULL or IS NOT NULL and adds no parameter.
		assertEquals("(DESCR = ? OR NOT (DECIMALS >= ?)) AND CURRENCYF IS NOT NULL AND ISOCODE IS NULL", sql);
		// The doubled quote is undone in the parameter, and the number 2 arrives as a BigDecimal.
		assertEquals(Arrays.asList(new Object[] { "O'Hara", new BigDecimal("2") }), values);
	}

	@Test
	public void valuesAreWrittenAsLiteralsWithoutParameterList() throws Exception {
		// translateObjectQuery keeps values inline, so the quote stays doubled.
		assertEquals("DESCR = 'O''Hara' AND DECIMALS < 3", QueryTranslator.translateObjectQuery(
				"description = 'O''Hara' AND decimals < 3", CURRENCY[0], provider()));
	}

	@Test
	public void objectNamesParametersAndOrderingAreTranslated() throws Exception {
		ArrayList values = new ArrayList();
		HashMap parameters = new HashMap();
		parameters.put("code", "EUR");
		String sql = QueryTranslator.translate(
				"SELECT MAX(decimals) FROM Currency AS C JOIN LIB.Currency AS D ON C.isoCode = D.isoCode WHERE C.isoCode = code AND 1 = 0",
				CURRENCY, provider(), parameters, values);
		// The bare Currency is qualified as LIB.CURRENCY, while LIB.Currency, already qualified,
		// stays as written. code is found in the parameter map and becomes a ? bound to EUR.
		assertEquals(
				"SELECT MAX(DECIMALS) FROM LIB.CURRENCY AS C JOIN LIB.Currency AS D ON C.ISOCODE = D.ISOCODE WHERE C.ISOCODE = ? AND 1 = 0",
				sql);
		assertEquals(Arrays.asList(new Object[] { "EUR" }), values);
		// For an ordering, both the parameter map and the value list may be null.
		assertEquals("DECIMALS DESC , ISOCODE ASC", QueryTranslator.translate("decimals descending , isoCode ascending",
				CURRENCY, provider(), null, null));
	}

}
