/*
 * Checks DBTransaction behavior against in-memory H2 databases. A rollback must restore both the
 * rows and the business objects in memory, and objects that a rolled-back transaction created,
 * changed or deleted must still work afterwards. The transaction cache must keep distinct keys
 * apart, and DBObjectIDGenerator must hand out each id once across two concurrent transactions.
 * Each test uses its own database name, made with its table through the database helper.
 */
package nl.quarara.jsql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyManager;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.ExternalJobManager;
import nl.quarara.matching.db.ExternalJobManagerFactory;
import nl.quarara.matching.db.ExternalJobPK;
import nl.quarara.matching.db.GroupingFieldManager;
import nl.quarara.matching.db.GroupingFieldManagerFactory;
import nl.quarara.matching.db.GroupingFieldPK;
import nl.quarara.matching.db.impl.PersistenceMetaDataCurrency;
import nl.quarara.matching.db.impl.PersistenceMetaDataExternalJob;
import nl.quarara.matching.db.impl.PersistenceMetaDataGroupingField;

import org.junit.Test;

/**
 * A rolled back transaction leaves the database and the business objects as they were; ids are
 * handed out once each, in a transaction too.
 */
public class TransactionTest {

	@Test
	public void rollbackUndoesInsertAndUpdate() throws Exception {
		CurrencyManager manager = currencies("transactiontest");
		// Created before any transaction begins, so this row and its description are already in
		// the database when the transaction starts.
		Currency euro = manager.create("EUR");
		euro.setDescription("Euro");

		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		manager.create("USD");
		euro = manager.findByPrimaryKey("EUR");
		euro.setDescription("Changed");
		// A read inside the transaction sees the transaction's own uncommitted change.
		assertEquals("Changed", manager.findByPrimaryKey("EUR").getDescription());
		transaction.rollback();

		assertFalse(transaction.isActive());
		// After the rollback, the thread has no current transaction.
		assertNull(DBPersistenceManager.getTransaction());
		// The object held in memory is restored as well as its row.
		assertEquals("Euro", euro.getDescription());
		assertEquals("Euro", manager.findByPrimaryKey("EUR").getDescription());
		assertNull(manager.getFirstObject(QueryFactory.create("isoCode == 'USD'")));
	}

	/**
	 * A second transaction that asks an id of the same object waits for the first one's commit, and
	 * the first one meanwhile gets its next id.
	 */
	@Test(timeout = 30000)
	public void idsOfTwoTransactions() throws Exception {
		// LOCK_TIMEOUT=5000 gives a blocked UPDATE five seconds to wait for the row lock before it
		// fails; the test timeout stops a hang.
		final DBData dbData = new DBData("jsqltest", "idtest", "org.h2.Driver",
				"jdbc:h2:mem:idtest;MODE=DB2;DB_CLOSE_DELAY=-1;LOCK_TIMEOUT=5000", "MMTEST", "sa", "");
		DBConnectionPool pool = DBConnectionPool.getInstance(dbData);
		new DBManager() {
			public PersistenceMetaData[] getPersistenceMetaDataArray() {
				return new PersistenceMetaData[] { DBObjectIDGenerator.getInstance() };
			}
		}.init(pool);
		// Outside any transaction the call commits on its own, so the counter row exists with 1
		// before the transactions start.
		assertEquals(1, DBObjectIDGenerator.getNewID("Order", pool));

		DBTransaction first = new DBTransaction();
		first.begin();
		ConnectionProvider provider = first.getConnectionProvider(dbData);
		// The first transaction's UPDATE now holds the lock on the Order row until first commits.
		assertEquals(2, DBObjectIDGenerator.getNewID("Order", provider));
		final long[] id = new long[1];
		Thread other = new Thread() {
			public void run() {
				try {
					DBTransaction second = new DBTransaction();
					second.begin();
					// The second transaction's UPDATE waits here for the first's row lock; an
					// exception is only printed, which leaves id[0] at 0 and fails the assert
					// below.
					id[0] = DBObjectIDGenerator.getNewID("Order", second.getConnectionProvider(dbData));
					second.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		other.start();
		// Waits until the other thread is in TIMED_WAITING, which is taken as its being blocked on
		// the row lock, or has ended.
		while (other.getState() != Thread.State.TIMED_WAITING && other.isAlive()) {
			Thread.sleep(10);
		}
		// The first transaction still holds the lock, so it gets 3 while the second one waits.
		assertEquals(3, DBObjectIDGenerator.getNewID("Order", provider));
		// The commit releases the lock; the second UPDATE then raises the committed 3 to 4.
		first.commit();
		other.join();
		assertEquals(4, id[0]);
		// After both commits, a call outside any transaction continues from 4.
		assertEquals(5, DBObjectIDGenerator.getNewID("Order", pool));
	}

	@Test
	public void rollbackAfterRefreshUndoesTheUpdate() throws Exception {
		CurrencyManager manager = currencies("refreshtest");
		manager.create("EUR").setDescription("Euro");

		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		Currency euro = manager.findByPrimaryKey("EUR");
		euro.setDescription("Changed");
		// Refreshing inside the transaction reads the uncommitted "Changed", yet the rollback
		// still restores "Euro" in the object.
		euro.refreshData();
		transaction.rollback();

		assertEquals("Euro", euro.getDescription());
		assertEquals("Euro", manager.findByPrimaryKey("EUR").getDescription());
	}

	@Test
	public void rollbackUndoesDelete() throws Exception {
		CurrencyManager manager = currencies("deletetest");
		manager.create("EUR").setDescription("Euro");

		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		Currency euro = manager.findByPrimaryKey("EUR");
		euro.delete();
		transaction.rollback();

		// After the rolled-back delete, the object still saves: the setter writes to the restored
		// row.
		euro.setDescription("Euro's");
		assertEquals("Euro's", manager.findByPrimaryKey("EUR").getDescription());
	}

	@Test
	public void objectOfARolledBackInsertIsInsertedAtItsNextSave() throws Exception {
		CurrencyManager manager = currencies("inserttest");

		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		Currency dollar = manager.create("USD");
		transaction.rollback();

		// The insert was undone, so the setter's save inserts the USD row again.
		dollar.setDescription("Dollar");
		assertEquals("Dollar", manager.findByPrimaryKey("USD").getDescription());
	}

	/**
	 * Two codes whose key texts hash alike ("Aa" and "BB") are two objects in the transaction's
	 * cache.
	 */
	@Test
	public void cacheKeepsKeysOfTheSameHashApart() throws Exception {
		CurrencyManager manager = currencies("samehashtest");

		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		try {
			// "Aa" and "BB" have the same String hash code, so a cache keyed on the hash alone
			// would mix them up.
			manager.create("Aa");
			manager.create("BB");
			assertEquals("BB", manager.findByPrimaryKey("BB").getIsoCode());
			assertEquals("Aa", manager.findByPrimaryKey("Aa").getIsoCode());
		} finally {
			transaction.rollback();
		}
	}

	/**
	 * Match source 1 with type 23 and match source 12 with type 3 are two objects in the
	 * transaction's cache.
	 */
	@Test
	public void cacheKeepsKeysWhosePartsRunTogetherApart() throws Exception {
		ExternalJobManager manager = ExternalJobManagerFactory.getInstance(database("keyparttest", PersistenceMetaDataExternalJob.getInstance()));

		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		try {
			// Keys 1/23 and 12/3 would both read "123" if their parts were joined without a
			// separator.
			manager.create(1, 23);
			manager.create(12, 3);
			ExternalJobPK key = new ExternalJobPK();
			key.setMatchSourceId(12);
			key.setType(3);
			assertEquals(12, manager.findByPrimaryKey(key).getMatchSourceId());
		} finally {
			transaction.rollback();
		}
	}

	/**
	 * A grouping field deleted by a where clause is no longer the transaction's cached object:
	 * findOrCreate makes its row again.
	 */
	@Test
	public void findOrCreateAfterGeneralDeleteMakesTheRowAgain() throws Exception {
		GroupingFieldManager manager = GroupingFieldManagerFactory.getInstance(database("generaldeletetest", PersistenceMetaDataGroupingField.getInstance()));
		GroupingFieldPK key = new GroupingFieldPK();
		key.setMatchSourceId(1);
		key.setApplicationId("FIS");
		key.setSourceId("FACT");
		key.setSourceFieldId("ORDERNR");
		key.setType("G");

		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		try {
			manager.findOrCreate(key);
			// The where clause removes the row that the first findOrCreate made, and reports one
			// deleted row.
			assertEquals(1, manager.generalDelete("matchSourceId == 1"));
			manager.findOrCreate(key);
			// Exactly one row shows that the second findOrCreate inserted again instead of
			// returning the deleted cached object.
			assertEquals(1, manager.getCollection(QueryFactory.create("matchSourceId == 1")).size());
		} finally {
			transaction.rollback();
		}
	}

	private static CurrencyManager currencies(String database) throws Exception {
		return CurrencyManagerFactory.getInstance(database(database, PersistenceMetaDataCurrency.getInstance()));
	}

	/**
	 * An in-memory database with the table of the meta data.
	 */
	private static DBData database(String database, final PersistenceMetaData metaData) throws Exception {
		// MMTEST is passed as the prefix argument of DBData; DB_CLOSE_DELAY=-1 keeps the memory
		// database between connections.
		DBData dbData = new DBData("jsqltest", database, "org.h2.Driver",
				"jdbc:h2:mem:" + database + ";MODE=DB2;DB_CLOSE_DELAY=-1", "MMTEST", "sa", "");
		new DBManager() {
			public PersistenceMetaData[] getPersistenceMetaDataArray() {
				return new PersistenceMetaData[] { metaData };
			}
		}.init(DBConnectionPool.getInstance(dbData));
		return dbData;
	}

}
