/*
 * Splits a stored PEPPOL identifier into scheme and value. Endpoint and company ID both return the
 * same value.
 */
package nl.braravel.billing.util.peppol.impl;

import nl.braravel.billing.util.helpers.GeneralHelper;

public class PeppolID 
{
	private String id;
	public PeppolID(String id)
	{
		this.id = id;
	}

	public String getEndpointID() throws Exception
	{
		return getID(); 
		
	}
	
	public String getCompanyID() throws Exception
	{
		return getID(); 
		
	}
	
	public String getSchemeID() throws Exception
	{
		if (id.trim().equals("")) 
			return "XXXXX";
		
		// A leading digit means a four-character scheme followed by one separator, e.g.
		// "0106:12345678" gives "0106" and "12345678". Otherwise the first seven characters form
		// the scheme.
		if (GeneralHelper.isInteger(id.substring(0,1)))
			return id.substring(0,4);
		else
			return id.substring(0,7);
		
	}

	private String getID() throws Exception
	{
		if (id.trim().equals("")) return "XXXXX";
		
		if (GeneralHelper.isInteger(id.substring(0,1)))
			return id.substring(5,id.length()); 
		else
			return id.substring(7,id.length());
	}

		
}
