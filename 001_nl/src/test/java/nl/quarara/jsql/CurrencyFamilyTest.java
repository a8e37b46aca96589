/*
 * Takes the Currency business object through create, find, query, update and delete against an
 * in-memory H2 database in DB2 mode. A DBManager subclass that lists only the Currency meta data
 * creates the table on the pool, and the manager from the factory then works on the same DBData. A
 * raw SQL read shows that calling a setter writes the change to the row without an explicit save.
 */
package nl.quarara.jsql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.ResultSet;
import java.util.Collection;

import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyDataBean;
import nl.quarara.matching.db.CurrencyManager;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.impl.PersistenceMetaDataCurrency;

import org.junit.Test;

/**
 * Takes the generated Currency family of matching through the whole persistence cycle on H2.
 */
public class CurrencyFamilyTest {

	@Test
	public void createTableInsertFindQueryUpdateRemove() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the memory database alive after its connections close, so the
		// table created by init is still there for the manager.
		DBData dbData = new DBData("jsqltest", "currencytest", "org.h2.Driver",
				"jdbc:h2:mem:currencytest;MODE=DB2;DB_CLOSE_DELAY=-1", "MMTEST", "sa", "");
		DBConnectionPool pool = DBConnectionPool.getInstance(dbData);
		new DBManager() {
			public PersistenceMetaData[] getPersistenceMetaDataArray() {
				return new PersistenceMetaData[] { PersistenceMetaDataCurrency.getInstance() };
			}
		}.init(pool);

		CurrencyManager manager = CurrencyManagerFactory.getInstance(dbData);
		CurrencyDataBean bean = new CurrencyDataBean();
		bean.setIsoCode("EUR");
		bean.setDescription("Euro");
		manager.create(bean);
		// The same bean is reused for a second row; EUR never sets decimals, so the 2 asserted
		// below comes from a default.
		bean.setIsoCode("JPY");
		bean.setDescription("Yen");
		bean.setDecimals(0);
		manager.create(bean);

		Currency euro = manager.findByPrimaryKey("EUR");
		assertEquals("Euro", euro.getDescription());
		assertEquals(2, euro.getDecimals());

		// JPY has 0 decimals, so "decimals > 0" leaves only EUR; the USD clause matches no row.
		Collection withDecimals = manager.getCollection(QueryFactory.create("decimals > 0 && isoCode != 'USD'"));
		assertEquals(1, withDecimals.size());
		assertEquals("EUR", ((Currency) withDecimals.iterator().next()).getIsoCode());

		euro.setDescription("Euro's");
		DBConnection con = pool.getConnection();
		try {
			// DESCR is the column that description maps to; reading the row directly shows that
			// the setter's change reached the database.
			ResultSet rs = con.executeQuery("SELECT DESCR FROM MMTEST.CURRENCY WHERE ISOCODE = 'EUR'");
			rs.next();
			assertEquals("Euro's", rs.getString(1));
		} finally {
			pool.returnConnection(con);
		}

		euro.delete();
		try {
			manager.findByPrimaryKey("EUR");
			fail("deleted currency found");
		} catch (FinderException e) {
		}
		assertNull(manager.getFirstObject(QueryFactory.create("isoCode == 'EUR'")));
		// A null query returns the first object of all rows, and JPY is the only row left.
		assertEquals("JPY", manager.getFirstObject(null).getIsoCode());
	}

}
