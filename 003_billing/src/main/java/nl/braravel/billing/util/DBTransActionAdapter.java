package nl.braravel.billing.util;

import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransaction;

/**
 * Runs a service in a database transaction: committed when the service returns, rolled back when
 * it throws. A service started inside an active transaction takes part in that one.
 */
public class DBTransActionAdapter {

	public Object execute(Service service) throws Exception {
		DBTransaction active = DBPersistenceManager.getTransaction();
		if (active != null && active.isActive()) {
			return service.process();
		}
		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		try {
			Object result = service.process();
			transaction.commit();
			return result;
		} catch (Exception e) {
			transaction.rollback();
			throw e;
		}
	}
}
