/*
 * Gives the base DBManager its persistence metadata and decides, by comparing the stored database
 * version with a fixed target version, whether schema conversion is needed. skipConversion reads
 * the stored version through getDataBaseVersion, logs both versions, and skips only when the
 * stored version equals the target. getDataBaseVersion aborts with an exception whose message is
 * install_new_version when the database is newer than this program, so the newer case never
 * reaches the comparison in skipConversion. getNewDataBaseVersion supplies the target version.
 */
package nl.quarara.emap.db;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class EMapDBManager extends DBManager {
   private static final String LATEST_DATA_VERSION = "2025.01.000";
   private static final String NEW_VERSION = "install_new_version";
   private PersistenceMetaData[] pmds = null;

   public EMapDBManager() {
      super();
   }
   /**
    * Loaded on the first call and cached, so later calls return the same array.
    */
   public PersistenceMetaData[] getPersistenceMetaDataArray() {
      if (pmds == null) {
         pmds = PersistenceMetaDataSet.getArray();
      }
      return pmds;
   }
   protected boolean skipConversion(DBConnectionPool pool) throws Exception {
      String dataVersion = getDataBaseVersion(pool);
      Log.warn("\n\n\n\n");
      Log.warn("***********************************");
      Log.warn("* D A T A B A S E - M A N A G E R *");
      Log.warn("***********************************");
      Log.warn("Current database version: " + dataVersion);
      Log.warn("Required database version: " + LATEST_DATA_VERSION);
      Log.warn("Current program version: " + LATEST_DATA_VERSION);
      
      // Conversion is skipped only when the stored version is at least the required one; a null
      // version, or the text "null" in any case, always leads to conversion.
      if (dataVersion != null && !dataVersion.toLowerCase().equals("null") && LATEST_DATA_VERSION.compareTo(dataVersion) <= 0) {
         return true;
      } else {
         return false;
      }
   }

   protected String getNewDataBaseVersion() {
      return LATEST_DATA_VERSION;
   }

   private String getDataBaseVersion(DBConnectionPool pool) throws Exception {
      // The borrowed connection goes back to the pool in the finally block, including when the
      // version check throws.
      DBConnection con = pool.getConnection();
      String version = null;
      try {
         version = getCurrentDataBaseVersion();
         // A stored version that sorts after the target, such as "2026.01.000", throws here with
         // the install_new_version message, so the program stops instead of working with a
         // database newer than itself.
         if (version != null && !version.toLowerCase().equals("null") && LATEST_DATA_VERSION.compareTo(version) < 0) {
            throw new Exception(NEW_VERSION);
         }
      } catch (Exception e) {
         throw e;
      } finally {
         pool.returnConnection(con);
      }
      return version;
   }

   @Override
   protected void postConvert(DBConnectionPool dbConnectionPool) throws Exception {

   }

   /**
    * Takes the pool as an argument and disconnects every connection in it.
    */
   protected void finalize(DBConnectionPool pool) throws Exception {
      pool.disconnectAll();
   }
}
