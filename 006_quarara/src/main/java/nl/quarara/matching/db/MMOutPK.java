/*
 * Holds the key of an MMOut record: a match source id plus two legacy key strings. These are the
 * same three values that MMOut exposes as read-only and that MMOutManager.create takes.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class MMOutPK implements Serializable
{
    private static final long serialVersionUID = 1813107273492549155L;

    /**
     * Until they are set, matchSourceId is 0 and both legacy keys are null; nothing checks that
     * all three parts were filled in.
     */
    private int matchSourceId;
    private String legacyKey1;
    private String legacyKey2;

    public void setMatchSourceId(int _matchSourceId)
    {
        this.matchSourceId = _matchSourceId;
    }

    public void setLegacyKey1(String _legacyKey1)
    {
        this.legacyKey1 = _legacyKey1;
    }

    public void setLegacyKey2(String _legacyKey2)
    {
        this.legacyKey2 = _legacyKey2;
    }

    public int getMatchSourceId()
    {
        return matchSourceId;
    }

    public String getLegacyKey1()
    {
        return legacyKey1;
    }

    public String getLegacyKey2()
    {
        return legacyKey2;
    }

}
