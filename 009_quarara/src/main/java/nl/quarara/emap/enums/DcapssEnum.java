package nl.quarara.emap.enums;

import nl.quarara.emap.Constants;

/**
 * The fields of the FIS2000 relation file DCAPSS that an export can select on: the field label
 * (as in Constants) and its column.
 */
public enum DcapssEnum {
	BEDRIJFSNUMMER(Constants.BEDRIJFSNUMMER, "SSBEDR"),
	VESTIGINGSNUMMER(Constants.VESTIGINGSNUMMER, "SSVEST"),
	REKENINGNUMMER(Constants.REKENINGNUMMER, "SSNR"),
	ZOEKGEGEVEN1(Constants.ZOEKGEGEVEN1, "SSZK1"),
	ZOEKGEGEVEN2(Constants.ZOEKGEGEVEN2, "SSZK2"),
	ZOEKGEGEVEN3(Constants.ZOEKGEGEVEN3, "SSZK3"),
	ZOEKGEGEVEN4(Constants.ZOEKGEGEVEN4, "SSZK4"),
	ADRESREGEL_1(Constants.ADRESREGEL_1, "SSAD1"),
	ADRESREGEL_2(Constants.ADRESREGEL_2, "SSAD2"),
	ADRESREGEL_3(Constants.ADRESREGEL_3, "SSAD3"),
	POSTCODE(Constants.POSTCODE, "SSPOST"),
	TELEFOONNUMMER(Constants.TELEFOONNUMMER, "SSTEL"),
	SELECTIECODE(Constants.SELECTIECODE, "SSSEL"),
	TAALCODE(Constants.TAALCODE, "SSTAAL"),
	VALUTACODE(Constants.VALUTACODE, "SSVALK"),
	LANDENCODE(Constants.LANDENCODE, "SSLAND"),
	EMAIL_ADRES(Constants.EMAIL_ADRES, "SSMAIL"),
	KVK_NUMMER(Constants.KVK_NUMMER, "SSKVKN"),
	BTW_NUMMER(Constants.BTW_NUMMER, "SSOBNR"),
	BURGERSERVICENUMMER(Constants.BURGERSERVICENUMMER, "SSBSN");

	private final String label;
	private final String column;

	private DcapssEnum(String label, String column) {
		this.label = label;
		this.column = column;
	}

	public String getLabel() {
		return label;
	}

	public String getColumn() {
		return column;
	}

	/**
	 * The column of the field with the given label; the label itself when no field has it.
	 */
	public static String getValue(String label) {
		DcapssEnum[] values = values();
		for (int i = 0; i < values.length; i++) {
			if (values[i].label.equals(label)) {
				return values[i].column;
			}
		}
		return label;
	}
}
