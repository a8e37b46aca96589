package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Contact (see UBLComponent).
 */
public class Contact extends UBLComponent {

	public Contact withName(String a0) {
		add("Name", a0);
		return this;
	}

	public Contact withTelephone(String a0) {
		add("Telephone", a0);
		return this;
	}

	public Contact withelectronicMail(String a0) {
		add("electronicMail", a0);
		return this;
	}
}
