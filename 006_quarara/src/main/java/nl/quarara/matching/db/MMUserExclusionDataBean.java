/*
 * Carries the three MMUserExclusion values (match source id, sequence number and user id) as a
 * serializable bean. The ints start at 0 and the user id at an empty string, and setters store
 * values unchecked.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * Data class for MMUserExclusion objects. 
 */
public class MMUserExclusionDataBean  implements Serializable {
	
    protected int matchSourceId = 0;
    protected int seqNr = 0;
    protected String userId = "";
    private static final long serialVersionUID = 6857182105823575823L;
    
    public int getMatchSourceId()
    {
        return matchSourceId;
    }
    public int getSeqNr()
    {
        return seqNr;
    }
    public String getUserId()
    {
        return userId;
    }
    
    public void setMatchSourceId(int _matchSourceId)
    {
        matchSourceId = _matchSourceId;
    }
    public void setSeqNr(int _seqNr)
    {
        seqNr = _seqNr;
    }
    public void setUserId(String _userId)
    {
        userId = _userId;
    }
}
