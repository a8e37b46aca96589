package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PartyIdentification (see UBLComponent).
 */
public class PartyIdentification extends UBLComponent {

	public PartyIdentification(ID id) {
		add("ID", id);
	}
}
