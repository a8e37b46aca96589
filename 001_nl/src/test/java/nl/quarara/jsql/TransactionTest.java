package nl.quarara.jsql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyManager;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.impl.PersistenceMetaDataCurrency;

import org.junit.Test;

/**
 * A rolled back transaction leaves the database and the business objects as they were.
 */
public class TransactionTest {

	@Test
	public void rollbackUndoesInsertAndUpdate() throws Exception {
		DBData dbData = new DBData("jsqltest", "transactiontest", "org.h2.Driver",
				"jdbc:h2:mem:transactiontest;MODE=DB2;DB_CLOSE_DELAY=-1", "MMTEST", "sa", "");
		new DBManager() {
			public PersistenceMetaData[] getPersistenceMetaDataArray() {
				return new PersistenceMetaData[] { PersistenceMetaDataCurrency.getInstance() };
			}
		}.init(DBConnectionPool.getInstance(dbData));
		CurrencyManager manager = CurrencyManagerFactory.getInstance(dbData);
		Currency euro = manager.create("EUR");
		euro.setDescription("Euro");

		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		manager.create("USD");
		euro = manager.findByPrimaryKey("EUR");
		euro.setDescription("Changed");
		assertEquals("Changed", manager.findByPrimaryKey("EUR").getDescription());
		transaction.rollback();

		assertFalse(transaction.isActive());
		assertNull(DBPersistenceManager.getTransaction());
		assertEquals("Euro", euro.getDescription());
		assertEquals("Euro", manager.findByPrimaryKey("EUR").getDescription());
		assertNull(manager.getFirstObject(QueryFactory.create("isoCode == 'USD'")));
	}

}
