/*
 * Carries the five values that identify a MailHistory record, for MailHistoryManager.findOrCreate,
 * findByPrimaryKey and removeByPrimaryKey. The strings and mailTimeStamp start null and
 * factuurnummer starts at 0 until set.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

/**
 * equals and hashCode are inherited from Object, so two keys with identical values compare unequal
 * and do not match as HashMap keys.
 */
public class MailHistoryPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	dataOmgeving;
	private String	administratie;
	private String	gebruiksgroep;
	private long	factuurnummer;
	private java.sql.Timestamp	mailTimeStamp;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setDataOmgeving (String _dataOmgeving)
	{
		dataOmgeving = _dataOmgeving;
	}
	public void setAdministratie (String _administratie)
	{
		administratie = _administratie;
	}
	public void setGebruiksgroep (String _gebruiksgroep)
	{
		gebruiksgroep = _gebruiksgroep;
	}
	public void setFactuurnummer (long _factuurnummer)
	{
		factuurnummer = _factuurnummer;
	}
	public void setMailTimeStamp (java.sql.Timestamp _mailTimeStamp)
	{
		// Keeps the caller's Timestamp instance rather than a copy.
		mailTimeStamp = _mailTimeStamp;
	}
	public String getDataOmgeving ()
	{
		return (dataOmgeving);
	}
	public String getAdministratie ()
	{
		return (administratie);
	}
	public String getGebruiksgroep ()
	{
		return (gebruiksgroep);
	}
	public long getFactuurnummer ()
	{
		return (factuurnummer);
	}
	public java.sql.Timestamp getMailTimeStamp ()
	{
		return (mailTimeStamp);
	}
}
