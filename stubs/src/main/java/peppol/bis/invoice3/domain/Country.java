package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part Country (see UBLComponent).
 */
public class Country extends UBLComponent {

	public Country(String identificationCode) {
		add("IdentificationCode", identificationCode);
	}
}
