/*
 * Holds the three-part key, administration, bookyear and liabilityNumber, for finding or removing
 * a LiabilityExtraInfo. Fields start as null and 0 until set. No equals or hashCode is declared,
 * so two keys compare by identity.
 */
package nl.quarara.fms.common.db;

import java.io.Serializable;

/**
 * Composite key for LiabilityExtraInfo.
 */
public class LiabilityExtraInfoPK implements Serializable
{
	private static final long serialVersionUID = 1L;

  private String administration;
  private String bookyear;
  private int liabilityNumber;
  
	public void setAdministration(String _administration)
	{
		administration = _administration;
	}
	public void setBookyear(String _bookyear)
	{
		bookyear = _bookyear;
	}
	public void setLiabilityNumber(int _liabilityNumber)
	{
		liabilityNumber = _liabilityNumber;
	}

	public String getAdministration()
	{
		return administration;
	}
	public String getBookyear()
	{
		return bookyear;
	}
	public int getLiabilityNumber()
	{
		return liabilityNumber;
	}
}
