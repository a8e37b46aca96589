package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MMUserExclusionManager_Impl;

/**
 * Callers get the interface type, keeping MMUserExclusionManager_Impl out of their code.
 */
public class MMUserExclusionManagerFactory {

    /**
     * Creates (if needed) and returns persistent instance.
     * This instance is (per thread) the same persistent instance in the ApplicationContext.
     * 
     * @return persistent instance of type MMUserExclusionManager_Impl.
     */
    public static MMUserExclusionManager getInstance() {
        return MMUserExclusionManager_Impl.getInstance();
    }
    
    /**
     * Creates (if needed) and returns persistent instance using given dbd.
     * This instance is (per thread) the same persistent instance in the ApplicationContext.
     * 
     * @param _dbd
     * @return persistent instance of type MMUserExclusionManager_Impl.
     */
    public static MMUserExclusionManager getInstance(DBData _dbd) {
        // The given DBData picks the database; the no-argument form uses the default.
        return MMUserExclusionManager_Impl.getInstance(_dbd);
    }
}
