package nl.quarara.jsql.sql;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import nl.quarara.jsql.DBData;

import org.junit.Test;

/**
 * A manager returns its connection before its caller reads the result set, so the pool must not
 * hand that connection to another thread while the thread that returned it still lives.
 */
public class DBConnectionPoolTest {

	@Test
	public void aReturnedConnectionGoesToAnotherThreadOnlyOnceItsThreadHasEnded() throws Exception {
		final DBConnectionPool pool = DBConnectionPool.getInstance(new DBData("jsqltest", "pooltest", "org.h2.Driver",
				"jdbc:h2:mem:pooltest;MODE=DB2;DB_CLOSE_DELAY=-1", "MMTEST", "sa", ""));
		final DBConnection[] got = new DBConnection[2];
		DBConnection mine = pool.getConnection();
		pool.returnConnection(mine);
		Thread other = new Thread() {
			public void run() {
				try {
					got[0] = pool.getConnection();
					pool.returnConnection(got[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		other.start();
		other.join();
		assertNotSame(mine, got[0]);
		assertSame(mine, pool.getConnection());
		Thread later = new Thread() {
			public void run() {
				try {
					got[1] = pool.getConnection();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		later.start();
		later.join();
		assertSame(got[0], got[1]);
	}
}
