package nl.braravel.billing.bean;

import java.io.Serializable;

/**
 * A bank account of an administration as the financial package gives it: bank name, account
 * number, town and country of the bank, IBAN and BIC.
 */
public class BankDataBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String number;
	private String city;
	private String country;
	private String iban;
	private String bic;

	public BankDataBean(String name, String number, String city, String country, String iban, String bic) {
		this.name = nvl(name);
		this.number = nvl(number);
		this.city = nvl(city);
		this.country = nvl(country);
		this.iban = nvl(iban);
		this.bic = nvl(bic);
	}

	private static String nvl(String value) {
		return value == null ? "" : value;
	}

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getIban() {
		return iban;
	}

	public String getBic() {
		return bic;
	}
}
