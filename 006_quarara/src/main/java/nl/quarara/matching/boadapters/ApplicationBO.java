/*
 * Static helpers look up, list, create, update and delete Application records through the manager
 * that ApplicationManagerFactory returns for the given DBData. Lookup and create return a two-slot
 * array: slot 0 holds the record and slot 1 holds an error key, and only one of the two is set.
 * Update and delete return null on success, or else the string that investigate derives from the
 * exception. Create and update run between beginTransaction and commitTransaction, while delete
 * opens no transaction of its own.
 */
package nl.quarara.matching.boadapters;

import java.util.Collection;
import java.util.Map;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransaction;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.ApplicationDataBean;
import nl.quarara.matching.db.ApplicationManager;
import nl.quarara.matching.db.ApplicationManagerFactory;

public abstract class ApplicationBO extends BOAdapter {
	public static Object[] get(String id, DBData dbData) throws Exception {
	    Object[] result = new Object[2];
		try {
        	result[0] = ApplicationManagerFactory.getInstance(dbData).findByPrimaryKey(id);
        } catch (FinderException e) {
        	// A missing key is reported as a value, not thrown, so slot 0 stays null; any other
        	// exception still propagates.
        	result[1] = "key_not_found";
        }
        
		return result;
	}
	
	public static Collection<?> getApplications(Map<?, ?> map, DBData dbData) throws Exception {
		ExecutableQuery query = QueryFactory.create(Application.class);
		query.setCacheable(true);
		// The literal "id" is the column handed to addOrdering alongside the caller's map.
		addOrdering(query, map, "id");
        return ApplicationManagerFactory.getInstance(dbData).getCollection(query);
	}

	public static Object[] create(String id, String description, DBData dbData) throws Exception {
		Object[] result = new Object[2];
		ApplicationManager manager = ApplicationManagerFactory.getInstance(dbData);
		ApplicationDataBean bean = new ApplicationDataBean();
		bean.setId(id);
		bean.setDescription(description);
		// The flag from beginTransaction is handed back to commitTransaction so the commit matches
		// the way the transaction was opened.
		boolean previouslyActive = beginTransaction();
		// The transaction is fetched before the try so the catch block can pass it to investigate.
		DBTransaction dbTransaction = DBPersistenceManager.getCurrentTransaction();
	    try {
	    	Application application = manager.create(bean);
	    	result[0] = application;
	        commitTransaction(previouslyActive);
	    } catch (Exception e) {
	    	result[1] = investigate(e, dbTransaction);
	    }
	    
		return result;		
	}
	
	public static String update(Application application, String description) throws Exception {
		boolean previouslyActive = beginTransaction();
		DBTransaction dbTransaction = DBPersistenceManager.getCurrentTransaction();
		try {
			application.setDescription(description);
	        commitTransaction(previouslyActive);
	        return null;
		}
		catch(Exception e) {
			return investigate(e, dbTransaction);
		}
	}
	
	public static String delete(Application application) throws Exception {
		try {
			application.delete();
			return null;
		}
		catch(Exception e) {
			// investigate gets null because no transaction was captured here.
			return investigate(e, null);
		}
	}
}
