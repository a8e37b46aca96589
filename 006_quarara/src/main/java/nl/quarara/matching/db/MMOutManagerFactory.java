/*
 * Hands out MMOutManager objects by passing the call to MMOutManager_Impl, either with no
 * arguments or with a given DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MMOutManager_Impl;

public class MMOutManagerFactory
{

    public static MMOutManager getInstance()
    {
        return MMOutManager_Impl.getInstance();
    }

    public static MMOutManager getInstance(DBData dbd)
    {
        return MMOutManager_Impl.getInstance(dbd);
    }

}
