package peppol.bis.invoice3.domain;

/**
 * Stand-in of the UBL part PostalAddress (see UBLComponent).
 */
public class PostalAddress extends UBLComponent {

	public PostalAddress(Country country) {
		add("Country", country);
	}

	public PostalAddress withStreetName(String streetName) {
		add("StreetName", streetName);
		return this;
	}

	public PostalAddress withCityName(String cityName) {
		add("CityName", cityName);
		return this;
	}

	public PostalAddress withPostalZone(String postalZone) {
		add("PostalZone", postalZone);
		return this;
	}
}
