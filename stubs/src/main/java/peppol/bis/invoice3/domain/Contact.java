package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Contact (see UBLComponent).
 */
public class Contact extends UBLComponent {

	public Contact withName(String name) {
		add("Name", name);
		return this;
	}

	public Contact withTelephone(String telephone) {
		add("Telephone", telephone);
		return this;
	}

	public Contact withelectronicMail(String electronicMail) {
		add("electronicMail", electronicMail);
		return this;
	}
}
