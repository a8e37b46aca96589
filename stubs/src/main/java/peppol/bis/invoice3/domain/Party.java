package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Party (see UBLComponent).
 */
public class Party extends UBLComponent {

	public Party(EndpointID endpointID, PostalAddress postalAddress, PartyLegalEntity partyLegalEntity) {
		add("EndpointID", endpointID);
		add("PostalAddress", postalAddress);
		add("PartyLegalEntity", partyLegalEntity);
	}

	public Party withPartyIdentification(PartyIdentification partyIdentification) {
		add("PartyIdentification", partyIdentification);
		return this;
	}

	public Party withPartyTaxScheme(PartyTaxScheme partyTaxScheme) {
		add("PartyTaxScheme", partyTaxScheme);
		return this;
	}

	public Party withContact(Contact contact) {
		add("Contact", contact);
		return this;
	}
}
