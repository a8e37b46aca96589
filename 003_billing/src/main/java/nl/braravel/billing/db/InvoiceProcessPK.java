/*
 * Carries the four values that identify an InvoiceProcess record, for
 * InvoiceProcessManager.findOrCreate, findByPrimaryKey and removeByPrimaryKey; the strings start
 * null and the number 0 until set.
 */
package nl.braravel.billing.db;

import java.io.Serializable;

/**
 * equals and hashCode are inherited from Object, so two keys holding identical values compare
 * unequal and do not match as HashMap keys.
 */
public class InvoiceProcessPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private String	dataOmgeving;
	private String	administratie;
	private String	gebruiksgroep;
	private long	conceptfactuurnummer;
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
	public void setConceptfactuurnummer (long _conceptfactuurnummer)
	{
		conceptfactuurnummer = _conceptfactuurnummer;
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
	public long getConceptfactuurnummer ()
	{
		return (conceptfactuurnummer);
	}
}
