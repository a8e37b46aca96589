/*
 * Hands out MMInManager objects by passing the call to MMInManager_Impl, either with no arguments
 * or with a given DBData.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MMInManager_Impl;

public class MMInManagerFactory
{

    public static MMInManager getInstance()
    {
        return MMInManager_Impl.getInstance();
    }

    public static MMInManager getInstance(DBData dbd)
    {
        return MMInManager_Impl.getInstance(dbd);
    }

}
