/*
 * Builds PEPPOL contact blocks for the supplier from company data and for the customer from
 * customer data. A field is added only when its source string is not empty, so an all-empty source
 * gives an empty contact.
 */
package nl.braravel.billing.util.peppol.impl;

import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.db.CompanyDataDataBean;

import peppol.bis.invoice3.domain.Contact;

public class Contact_impl 
{
	public Contact getSuplierContact(CompanyDataDataBean companyData) throws Exception
	{
		Contact contact = new Contact();
		
		if (!companyData.getContactPerson().equals("")) contact.withName(companyData.getContactPerson());
			
		if (!companyData.getTelephone().equals(""))	contact.withTelephone(companyData.getTelephone());
			
		if (!companyData.getEMailAddress().equals("")) contact.withelectronicMail(companyData.getEMailAddress()); 
			
		return contact;		
	}
	
	/**
	 * The customer contact never has a name. Only telephone and e-mail are copied.
	 */
	public Contact getCustomerContact(DCGegevensBean dcGegevens) throws Exception
	{
		Contact contact = new Contact();
		
		if (!dcGegevens.getTelefoon().equals(""))
			contact.withTelephone(dcGegevens.getTelefoon());
			
		if (!dcGegevens.getEmailAdres().equals(""))
			contact.withelectronicMail(dcGegevens.getEmailAdres()); 

		return contact;
	}
}
