package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PostalAddress (see UBLComponent).
 */
public class PostalAddress extends UBLComponent {

	public PostalAddress(Country a0) {
		add("Country", a0);
	}

	public PostalAddress withStreetName(String a0) {
		add("StreetName", a0);
		return this;
	}

	public PostalAddress withCityName(String a0) {
		add("CityName", a0);
		return this;
	}

	public PostalAddress withPostalZone(String a0) {
		add("PostalZone", a0);
		return this;
	}
}
