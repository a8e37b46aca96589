/*
 * Checks that a cursor over the currency rows pages two rows at a time, counts the rows, honours a
 * filter, can start from a given object and can be reordered. createCurrencies runs once and fills
 * an in-memory database with five currencies that no test changes. Each test builds a fresh cursor
 * with newCursor, and page renders the current page as its ISO codes. By default the rows come
 * back in code order: DKK, EUR, GBP, SEK and USD.
 */
package nl.quarara.esp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import nl.quarara.esp.uiobjects.ODBQueryImpl;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyDataBean;
import nl.quarara.matching.db.CurrencyManager;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.impl.PersistenceMetaDataCurrency;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A cursor pages through the rows of a query on the currencies and counts them, the way an
 * ODBTable of a manager joins them.
 */
public class ODBCursorTest {

	private static CurrencyManager manager;

	@BeforeClass
	public static void createCurrencies() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database open after its last connection closes,
		// so the rows created here are still there for every test.
		DBData dbData = new DBData("esputiltest", "esputilcursor", "org.h2.Driver", "jdbc:h2:mem:esputilcursor;MODE=DB2;DB_CLOSE_DELAY=-1",
			"MMTEST", "sa", "");
		// The anonymous DBManager carries only the currency persistence metadata and is
		// initialised on the pool for this data source before the manager is fetched.
		new DBManager() {
			public PersistenceMetaData[] getPersistenceMetaDataArray() {
				return new PersistenceMetaData[] { PersistenceMetaDataCurrency.getInstance() };
			}
		}.init(DBConnectionPool.getInstance(dbData));
		manager = CurrencyManagerFactory.getInstance(dbData);
		String[] codes = { "USD", "EUR", "SEK", "DKK", "GBP" };
		for (int i = 0; i < codes.length; i++) {
			CurrencyDataBean bean = new CurrencyDataBean();
			bean.setIsoCode(codes[i]);
			// Each description starts with O followed by a quote, so the filter in the first test
			// has to double that quote inside its LIKE pattern.
			bean.setDescription("O'" + codes[i]);
			manager.create(bean);
		}
	}

	private static ODBCursor newCursor() {
		// The page size is 2. With five rows that gives pages 0, 1 and 2, holding 2, 2 and 1 rows.
		// The counter is what getCount reports from.
		ODBCursor cursor = new ODBCursor(CommonObjectDataReader.getInstance(manager.getClassType()), new ODBQueryImpl(manager.getExecutableQuery()),
			manager.getKeyNames(), 2);
		cursor.setCounter(new ODBCounterImpl(manager));
		return cursor;
	}

	/**
	 * Joins the ISO codes of the current page's entries with single spaces. The trim drops the
	 * trailing space, and an empty page gives an empty string.
	 */
	private static String page(Cursor cursor) throws Exception {
		StringBuffer codes = new StringBuffer();
		ArrayList entries = cursor.getContentsCurrentPage();
		for (int i = 0; i < entries.size(); i++) {
			codes.append(((Currency) ((CursorEntry) entries.get(i)).getObject()).getIsoCode()).append(' ');
		}
		return codes.toString().trim();
	}

	@Test
	public void pagesThroughTheRowsAndCountsThem() throws Exception {
		ODBCursor cursor = newCursor();

		assertEquals(5, cursor.getCount());
		assertEquals(2, cursor.getHighestPageNumber());
		assertEquals("DKK EUR", page(cursor));
		assertFalse(cursor.hasPreviousPage());
		assertTrue(cursor.hasNextPage());

		// Moves to the page that getNextPageNumber reports, which holds the third and fourth
		// codes.
		cursor.setPointerToStartPage(cursor.getNextPageNumber().intValue());
		assertEquals("GBP SEK", page(cursor));
		cursor.setPageNumber(2);
		assertEquals("USD", page(cursor));
		assertFalse(cursor.hasNextPage());

		// The pattern matches all five descriptions, and EUR is excluded, so four rows remain.
		// After clearing, the test expects the filtered count and first page, DKK GBP.
		cursor.setFilter("description LIKE 'O''%' && isoCode != 'EUR'", null);
		cursor.clear();
		assertEquals(4, cursor.getCount());
		assertEquals("DKK GBP", page(cursor));
	}

	@Test
	public void pagesBackFromAnObjectInTheMiddle() throws Exception {
		ODBCursor cursor = newCursor();
		// Starting at SEK, the test expects SEK USD as page 2. EUR GBP and DKK come before it, so
		// page 0 is expected to hold only DKK.
		cursor.setObjectPointer(manager.findByPrimaryKey("SEK"));

		assertEquals("SEK USD", page(cursor));
		assertTrue(cursor.hasPreviousPage());
		assertEquals(2, cursor.getPageNumber());
		// A negative start page is expected to step back from the object's page: -1 gives EUR GBP
		// and -2 gives DKK.
		cursor.setPointerToStartPage(-1);
		assertEquals("EUR GBP", page(cursor));
		cursor.setPointerToStartPage(-2);
		assertEquals("DKK", page(cursor));
		assertFalse(cursor.hasPreviousPage());
		assertEquals(0, cursor.getPageNumber());
		assertEquals(2, cursor.getHighestPageNumber());
	}

	@Test
	public void aNewOrderStartsAtItsFirstPageAndPagesOnInIt() throws Exception {
		ODBCursor cursor = newCursor();
		assertEquals("DKK EUR", page(cursor));

		// a second click on the same column sorts it descending
		cursor.orderByColumn("description");
		// After the second call the descriptions run descending, from O'USD down to O'DKK. The
		// test then expects page 0 of that order to start at USD.
		cursor.orderByColumn("description");
		cursor.setPointerToStartPage(0);
		assertEquals("USD SEK", page(cursor));
		cursor.setPointerToStartPage(1);
		assertEquals("GBP EUR", page(cursor));
		cursor.setPointerToStartPage(2);
		assertEquals("DKK", page(cursor));
	}

	@Test
	public void ordersOnAColumnThatIsNoKey() throws Exception {
		ODBCursor cursor = newCursor();
		ArrayList columns = new ArrayList();
		columns.add("description");
		// Each description is the code with the same prefix, so ordering on description alone
		// gives the same order as the key, and the first page is DKK EUR.
		cursor.setOrderColumns(columns);
		assertEquals("DKK EUR", page(cursor));
	}
}
