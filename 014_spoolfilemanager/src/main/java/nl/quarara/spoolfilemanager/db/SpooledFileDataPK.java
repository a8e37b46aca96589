/*
 * Holds the five values that identify one spooled file (job name, job user, job number, spool file
 * name and spool file number) behind plain setters and getters, and is Serializable so the key can
 * be written out along with the data it identifies.
 */
package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;

/**
 * Composite key for SpooledFileData.
 */
public class SpooledFileDataPK implements Serializable
{
	private static final long serialVersionUID = 1L;

  private String jobName;
  private String jobUser;
  private String jobNumber;
  private String spoolfileName;
  /**
   * Unlike the four String parts, which stay null until set, this int part reads as 0 when it has
   * never been set.
   */
  private int spoolfileNumber;
  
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
}
