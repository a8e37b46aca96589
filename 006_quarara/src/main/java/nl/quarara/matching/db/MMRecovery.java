/*
 * Declares a persistent recovery record as a BusinessObject, with descriptive fields, a record
 * count and a byte-array payload. Match source id, application id, source id, type and creation
 * date can only be read. Recover date, description, version, record count and data can also be
 * set. The whole record can be copied out as an MMRecoveryDataBean and written back through
 * update.
 */
package nl.quarara.matching.db;

import java.sql.Timestamp;

import nl.quarara.jsql.BusinessObject;

public interface MMRecovery extends BusinessObject
{
    public static final String MATCH_SOURCE_ID = "matchSourceId";
    public static final String APPLICATION_ID = "applicationId";
    public static final String SOURCE_ID = "sourceId";
    public static final String TYPE = "type";
    public static final String CREATION_DATE = "creationDate";
    public static final String RECOVER_DATE = "recoverDate";
    public static final String DESCRIPTION = "description";
    public static final String VERSION = "version";
    public static final String NR_OF_RECORDS = "nrOfRecords";

    public int getMatchSourceId() throws Exception;

    public String getApplicationId() throws Exception;

    public String getSourceId() throws Exception;

    public int getType() throws Exception;

    public Timestamp getCreationDate() throws Exception;

    public Timestamp getRecoverDate() throws Exception;

    public String getDescription() throws Exception;

    public String getVersion() throws Exception;

    /**
     * The record count is a long, unlike the int match source id and type, so it can go past the
     * int range.
     */
    public long getNrOfRecords() throws Exception;

    public byte[] getData() throws Exception;

    /**
     * Only these five setters exist; the interface does not say whether setData and getData copy
     * the byte array.
     */
    public void setRecoverDate(Timestamp recoverDate) throws Exception;
    public void setDescription(String description) throws Exception;
    public void setVersion(String version) throws Exception;
    public void setNrOfRecords(long nrOfRecords) throws Exception;
    public void setData(byte[] data) throws Exception;

    public MMRecoveryDataBean getDataBean() throws Exception;
    public MMRecoveryDataBean getMMRecoveryDataBean() throws Exception;

    public abstract void delete() throws Exception;

    public abstract void update(MMRecoveryDataBean dataBean) throws Exception;
}
