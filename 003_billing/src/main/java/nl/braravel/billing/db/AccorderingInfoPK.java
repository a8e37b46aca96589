/*
 * Forms the composite key for AccorderingInfo from the five values that AccorderingInfo exposes
 * without setters. AccorderingInfoManager takes it in findOrCreate, findByPrimaryKey and
 * removeByPrimaryKey. No equals or hashCode is declared, so two keys with equal fields are equal
 * only if they are the same object.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

public class AccorderingInfoPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	dataOmgeving;
	/**
	 * A primitive long, so an unset key carries 0 while the String and Timestamp fields start as
	 * null.
	 */
	private long	conceptnummer;
	private String	gebruiksgroep;
	private String	soortinfo;
	private java.sql.Timestamp	timestampAccinfo;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setDataOmgeving (String _dataOmgeving)
	{
		dataOmgeving = _dataOmgeving;
	}
	public void setConceptnummer (long _conceptnummer)
	{
		conceptnummer = _conceptnummer;
	}
	public void setGebruiksgroep (String _gebruiksgroep)
	{
		gebruiksgroep = _gebruiksgroep;
	}
	public void setSoortinfo (String _soortinfo)
	{
		soortinfo = _soortinfo;
	}
	public void setTimestampAccinfo (java.sql.Timestamp _timestampAccinfo)
	{
		timestampAccinfo = _timestampAccinfo;
	}
	public String getDataOmgeving ()
	{
		return (dataOmgeving);
	}
	public long getConceptnummer ()
	{
		return (conceptnummer);
	}
	public String getGebruiksgroep ()
	{
		return (gebruiksgroep);
	}
	public String getSoortinfo ()
	{
		return (soortinfo);
	}
	public java.sql.Timestamp getTimestampAccinfo ()
	{
		return (timestampAccinfo);
	}
}
