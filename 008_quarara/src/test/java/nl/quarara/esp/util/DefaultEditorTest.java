/*
 * Runs the currency editor against an in-memory H2 database in DB2 mode. A DBManager subclass
 * supplies the currency metadata and is initialised on the pool of dbData, and EUR is created
 * before any transaction begins. The first transaction creates CHF through the create screen,
 * changes its description through the update screen and deletes EUR; after commit the manager
 * reads the results back. The second transaction creates NOK and then a second CHF. The
 * UserMessageException from the duplicate is caught and the transaction rolled back, after which
 * NOK must be gone while CHF keeps its committed description.
 */
package nl.quarara.esp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransaction;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.matching.adapters.CurrencyEditor;
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyManager;
import nl.quarara.matching.db.CurrencyManagerFactory;
import nl.quarara.matching.db.impl.PersistenceMetaDataCurrency;

import org.junit.Test;

/**
 * The currency editor of matching (a DefaultEditor on the currency manager) creates, changes and
 * deletes currencies in one transaction, and a rule's error rolls the transaction back.
 */
public class DefaultEditorTest {

	@Test
	public void createsChangesAndDeletesInOneTransactionAndRollsBackOnError() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive when no connection is open, so
		// the data lasts across the pool's connections.
		DBData dbData = new DBData("esputiltest", "esputileditor", "org.h2.Driver", "jdbc:h2:mem:esputileditor;MODE=DB2;DB_CLOSE_DELAY=-1",
			"MMTEST", "sa", "");
		new DBManager() {
			public PersistenceMetaData[] getPersistenceMetaDataArray() {
				return new PersistenceMetaData[] { PersistenceMetaDataCurrency.getInstance() };
			}
		}.init(DBConnectionPool.getInstance(dbData));
		CurrencyManager manager = CurrencyManagerFactory.getInstance(dbData);
		manager.create("EUR");
		CurrencyEditor editor = new CurrencyEditor(manager, dbData);

		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		UIObject screen = editor.getCreateScreen();
		// The values are set on the input components that getCreateScreen just built, and the
		// screen is then handed back to getCreatedObject.
		editor.getInputComponent("isoCode").setValueAsString("CHF");
		editor.getInputComponent("description").setValueAsString("Swiss franc");
		editor.getInputComponent("decimals").setValueAsString("2");
		Currency franc = (Currency) editor.getCreatedObject(screen);

		screen = editor.getUpdateScreen(franc);
		// Reading the description back shows that the update screen was filled from the object.
		assertEquals("Swiss franc", editor.getInputComponent("description").getValue());
		editor.getInputComponent("description").setValueAsString("Franc");
		editor.getUpdatedObject(screen);
		// EUR is fetched and deleted inside the same transaction as the create and update.
		editor.deleteObject(manager.findByPrimaryKey("EUR"));
		transaction.commit();

		assertEquals("Franc", manager.findByPrimaryKey("CHF").getDescription());
		assertEquals(2, manager.findByPrimaryKey("CHF").getDecimals());
		// getFirstObject returns null here, showing that no EUR row is left.
		assertNull(manager.getFirstObject(QueryFactory.create("isoCode == 'EUR'")));

		transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		screen = editor.getCreateScreen();
		editor.getInputComponent("isoCode").setValueAsString("NOK");
		editor.getCreatedObject(screen);
		screen = editor.getCreateScreen();
		editor.getInputComponent("isoCode").setValueAsString("CHF");
		try {
			// CHF exists since the first commit, so the editor refuses the duplicate with a
			// UserMessageException; the rollback in the catch undoes NOK as well.
			editor.getCreatedObject(screen);
			fail("a second CHF was created");
		} catch (UserMessageException e) {
			transaction.rollback();
		}
		assertNull(manager.getFirstObject(QueryFactory.create("isoCode == 'NOK'")));
		assertEquals("Franc", manager.findByPrimaryKey("CHF").getDescription());
	}
}
