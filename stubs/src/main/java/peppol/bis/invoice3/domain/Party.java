package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Party (see UBLComponent).
 */
public class Party extends UBLComponent {

	public Party(EndpointID a0, PostalAddress a1, PartyLegalEntity a2) {
		add("EndpointID", a0);
		add("PostalAddress", a1);
		add("PartyLegalEntity", a2);
	}

	public Party withPartyIdentification(PartyIdentification a0) {
		add("PartyIdentification", a0);
		return this;
	}

	public Party withPartyTaxScheme(PartyTaxScheme a0) {
		add("PartyTaxScheme", a0);
		return this;
	}

	public Party withContact(Contact a0) {
		add("Contact", a0);
		return this;
	}
}
