/*
 * Holds the three-part key of an MMIn record: a match source id, a legacy key string and a
 * sequence number, each set and read through a plain accessor.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class MMInPK implements Serializable
{
    private static final long serialVersionUID = -8096027734347459025L;

    /**
     * Until they are set, the int parts are 0 and legacyKey is null; nothing here checks that all
     * three were filled in before the key is used.
     */
    private int matchSourceId;
    private String legacyKey;
    private int seqNr;

    public void setMatchSourceId(int _matchSourceId)
    {
        this.matchSourceId = _matchSourceId;
    }

    public void setLegacyKey(String _legacyKey)
    {
        this.legacyKey = _legacyKey;
    }

    public void setSeqNr(int _seqNr)
    {
        this.seqNr = _seqNr;
    }

    public int getMatchSourceId()
    {
        return matchSourceId;
    }

    public String getLegacyKey()
    {
        return legacyKey;
    }

    public int getSeqNr()
    {
        return seqNr;
    }

}
