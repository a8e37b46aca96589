/*
 * Receives the end of a database transaction as a commit or a rollback; both calls may throw any
 * exception.
 */
package nl.quarara.jsql;

import java.util.EventListener;

public interface DBTransactionListener extends EventListener {
  
  public void commit() throws Exception;
 
  public void rollback(boolean doCommitOnSuccess) throws Exception;
  
}
