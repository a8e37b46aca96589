/*
 * Declares the record of a spooled file that the spool file manager handled, with a constant, a
 * getter and a setter per property and conversion to SpooledFileDataDataBean;
 * SpooledFileDataManager stores and finds these records.
 */
package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.BusinessObject;

/**
 * A spooled file that the spool file manager handled: its job, user, number and file number.
 */
public interface SpooledFileData extends BusinessObject
{
    /**
     * The job and spooled file fields name a spooled file as the host does: in the example's
     * argument USER/JOBNR.JOB.NAME.N, USER is the job user, JOBNR the job number, JOB the job
     * name, NAME the spooled file name and N its number.
     */
    public static final String JOB_NAME = "jobName";
    public static final String JOB_USER = "jobUser";
    public static final String JOB_NUMBER = "jobNumber";
    public static final String SPOOLFILE_NAME = "spoolfileName";
    public static final String SPOOLFILE_NUMBER = "spoolfileNumber";
    public static final String DOCUMENT_TYPE = "documentType";

  public String getJobName() throws Exception;
  public String getJobUser() throws Exception;
  public String getJobNumber() throws Exception;
  public String getSpoolfileName() throws Exception;
  public int getSpoolfileNumber() throws Exception;
  public String getDocumentType() throws Exception;
  public void setJobName(String newValue) throws Exception;
  public void setJobUser(String newValue) throws Exception;
  public void setJobNumber(String newValue) throws Exception;
  public void setSpoolfileName(String newValue) throws Exception;
  public void setSpoolfileNumber(int newValue) throws Exception;
  public void setDocumentType(String newValue) throws Exception;
  public SpooledFileDataDataBean getDataBean() throws Exception;
  public SpooledFileDataDataBean getSpooledFileDataDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(SpooledFileDataDataBean dataBean) throws Exception;
}
