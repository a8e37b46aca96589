/*
 * Assembles the supplier and customer parties of a PEPPOL invoice: endpoint ID, postal address,
 * legal entity with company ID, VAT tax scheme and contact. PeppolID splits each stored PEPPOL
 * identifier into scheme and value, and Contact_impl supplies the contact block.
 */
package nl.braravel.billing.util.peppol.impl;

import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.db.EverbindingSettings;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;

import peppol.bis.invoice3.domain.CompanyID;
import peppol.bis.invoice3.domain.Country;
import peppol.bis.invoice3.domain.EndpointID;
import peppol.bis.invoice3.domain.Party;
import peppol.bis.invoice3.domain.PartyLegalEntity;
import peppol.bis.invoice3.domain.PartyTaxScheme;
import peppol.bis.invoice3.domain.PostalAddress;
import peppol.bis.invoice3.domain.TaxScheme;

/**
 *  Peppol parties: supplier en customer
 *
 */
public class Party_impl 
{
	/**
	 * The endpoint comes from the company's own PEPPOL ID. The legal entity's company ID comes
	 * from the separate party ID in EverbindingSettings, so the two can differ.
	 */
	public Party getSuplierParty(CompanyDataDataBean companyData , EverbindingSettings eVerbindSettings) throws Exception
	{
		PeppolID peppolID = new PeppolID(companyData.getPeppolID());
		PeppolID partyID = new PeppolID(eVerbindSettings.getPartyID());

		// Street name and house number are joined with one space, e.g. "Kerkstraat" and "12" give
		// "Kerkstraat 12".
		Party party = new Party(

				new EndpointID(peppolID.getEndpointID()).withSchemeID(peppolID.getSchemeID()), 
				
				new PostalAddress(new Country(companyData.getISOCountry()))
				.withStreetName(companyData.getStreet() + " " + companyData.getHouseNumber())
				.withCityName(companyData.getCity())
				.withPostalZone(companyData.getPostalCode())
				
				,new PartyLegalEntity(companyData.getCompanyName())
				.withCompanyID(new CompanyID(partyID.getCompanyID()).withSchemeID(partyID.getSchemeID()))
				
				)
		.withPartyTaxScheme(
				new PartyTaxScheme(companyData.getVATNumber() 
				,new TaxScheme("VAT")))
		.withContact(new Contact_impl().getSuplierContact(companyData));
		
		return party;
	}
	
	/**
	 * Reads customer data through two lookups. Address, names, VAT number and contact come from
	 * getDCGegevens. Only the PEPPOL ID comes from getDCGegevensEfacturatie, and it feeds both the
	 * endpoint and the company ID with the same scheme.
	 */
	public Party getCustomerParty( BillingConnection connection , HistorieFactuurkop factuur) throws Exception
	{
		DCGegevensBean dcGegevens = ApiHelper.getDCGegevens(connection,factuur);
		DCGegevensBean dcGegevensPeppol = ApiHelper.getDCGegevensEfacturatie(connection, factuur);

		// EndpointID en CompanyID komen beide uit hetzelfde peppol ID
		PeppolID peppolID = new PeppolID(dcGegevensPeppol.getPeppolID());
		
		// The street name is taken from getNaam3 and the legal name from getNaam1.
		Party party = new Party(

				new EndpointID(peppolID.getEndpointID()).withSchemeID(peppolID.getSchemeID()), 
				
				new PostalAddress(new Country(dcGegevens.getLandISO()))
				.withStreetName(dcGegevens.getNaam3())
				.withCityName(dcGegevens.getWoonplaats())
				.withPostalZone(dcGegevens.getPostcode())
				
				,new PartyLegalEntity(dcGegevens.getNaam1())
				.withCompanyID(new CompanyID(peppolID.getCompanyID()).withSchemeID(peppolID.getSchemeID()))
				)
		.withPartyTaxScheme(
				new PartyTaxScheme(dcGegevens.getBTWNummer()
				 ,new TaxScheme("VAT")))
		.withContact(new Contact_impl().getCustomerContact(dcGegevens));
		
		return party;
	}
}
