/*
 * Carries a copy of one MMRecovery record's fields as serializable plain values. Every field
 * except data has a default, so a new bean reads as a blank record with zero numbers, empty
 * strings and a fixed timestamp. The accessors read and store fields without any checks. Unlike
 * MMRecovery, the bean has a setter for every field, including those the interface only lets
 * callers read.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.sql.Timestamp;

public class MMRecoveryDataBean implements Serializable
{
    protected int matchSourceId = 0;
    protected String applicationId = "";
    protected String sourceId = "";
    protected int type = 0;
    /**
     * Both timestamps default to the same fixed value parsed by Timestamp.valueOf rather than
     * null, so code that reads them gets a Timestamp even before anything is set.
     */
    protected Timestamp creationDate = Timestamp.valueOf("2001-01-01 00:00:00");

    protected Timestamp recoverDate = Timestamp.valueOf("2001-01-01 00:00:00");
    protected String description = "";
    protected String version = "";
    protected long nrOfRecords = 0;
    /**
     * data has no default and stays null until setData is called, unlike every other field here.
     */
    protected byte[] data;

    private static final long serialVersionUID = -2243319726655349919L;

    public int getMatchSourceId()
    {
        return matchSourceId;
    }

    public String getApplicationId()
    {
        return applicationId;
    }

    public String getSourceId()
    {
        return sourceId;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Timestamp is mutable, so a caller that changes the returned object also changes the bean's
     * value.
     */
    public Timestamp getCreationDate()
    {
        return creationDate;
    }

    public Timestamp getRecoverDate()
    {
        return recoverDate;
    }

    public String getDescription()
    {
        return description;
    }

    public String getVersion()
    {
        return version;
    }

    public long getNrOfRecords()
    {
        return nrOfRecords;
    }

    /**
     * Returns the stored array itself, so writing into it changes the bean's contents; setData
     * likewise keeps the caller's array rather than a copy.
     */
    public byte[] getData()
    {
        return data;
    }

    public void setMatchSourceId(int _matchSourceId)
    {
        this.matchSourceId = _matchSourceId;
    }

    public void setApplicationId(String _applicationId)
    {
        this.applicationId = _applicationId;
    }

    public void setSourceId(String _sourceId)
    {
        this.sourceId = _sourceId;
    }

    public void setType(int _type)
    {
        this.type = _type;
    }

    public void setCreationDate(Timestamp _creationDate)
    {
        this.creationDate = _creationDate;
    }

    public void setRecoverDate(Timestamp _recoverDate)
    {
        this.recoverDate = _recoverDate;
    }

    public void setDescription(String _description)
    {
        this.description = _description;
    }

    public void setVersion(String _version)
    {
        this.version = _version;
    }

    public void setNrOfRecords(long _nrOfRecords)
    {
        this.nrOfRecords = _nrOfRecords;
    }

    public void setData(byte[] _data)
    {
        this.data = _data;
    }

}
