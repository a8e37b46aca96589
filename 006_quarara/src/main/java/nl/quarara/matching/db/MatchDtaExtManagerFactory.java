/*
 * Static entry points that return a MatchDtaExtManager by delegating to
 * MatchDtaExtManager_Impl.getInstance, either with no argument or with the given DBData passed
 * through as is.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.impl.MatchDtaExtManager_Impl;

/**
 *
 * common manager factory
 *
 */
public class MatchDtaExtManagerFactory
{
    public static MatchDtaExtManager getInstance()
    {
        return MatchDtaExtManager_Impl.getInstance();
    }
    public static MatchDtaExtManager getInstance(final DBData dbd)
    {
        return MatchDtaExtManager_Impl.getInstance(dbd);
    }
}
