/*
 * Plain serializable holder of a handled spooled file's six values, passed to
 * SpooledFileDataManager.create(bean) and add(bean) and returned by SpooledFileData's bean
 * getters.
 */
package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;

/**
 * Serializable copy of a SpooledFileData row.
 */
public class SpooledFileDataDataBean implements Serializable
{
  protected String jobName = "";
  protected String jobUser = "";
  protected String jobNumber = "";
  protected String spoolfileName = "";
  /**
   * An int, as is the number the example parses from the last part of its argument; the text
   * fields start as "" and this number as 0.
   */
  protected int spoolfileNumber = 0;
  protected String documentType = "";

  /**
   * Fixed, so a field added later reads back from older data as its Java default rather than the
   * initializer here.
   */
  private static final long serialVersionUID = 1L;

  public SpooledFileDataDataBean()
  {
  }
  
  public String getJobName()
  {
    return jobName;
  }
  public String getJobUser()
  {
    return jobUser;
  }
  public String getJobNumber()
  {
    return jobNumber;
  }
  public String getSpoolfileName()
  {
    return spoolfileName;
  }
  public int getSpoolfileNumber()
  {
    return spoolfileNumber;
  }
  public String getDocumentType()
  {
    return documentType;
  }
  public void setJobName(String _jobName)
  {
    jobName = _jobName;
  }
  public void setJobUser(String _jobUser)
  {
    jobUser = _jobUser;
  }
  public void setJobNumber(String _jobNumber)
  {
    jobNumber = _jobNumber;
  }
  public void setSpoolfileName(String _spoolfileName)
  {
    spoolfileName = _spoolfileName;
  }
  public void setSpoolfileNumber(int _spoolfileNumber)
  {
    spoolfileNumber = _spoolfileNumber;
  }
  public void setDocumentType(String _documentType)
  {
    documentType = _documentType;
  }
 }
