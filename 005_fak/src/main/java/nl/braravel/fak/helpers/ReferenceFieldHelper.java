package nl.braravel.fak.helpers;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.fak.uiobjects.BankCodeReferenceField;
import nl.braravel.fak.uiobjects.FactuurCodeReferenceField;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.AdministrationReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.BookingCombinationReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.CmsPrsDimensieReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceField;

/**
 * The reference fields of the invoice screens on the master data of the financial package (FMS):
 * each lists and checks the codes of one kind of master data. The codes belong to the
 * administration and book year the invoice is made in (the deviating administration and book year
 * of the billing session, see FAKSessionBean.getAfwAdministratie / getAfwBoekjaar). The name given
 * is the name of the field (the attribute it edits) and its label.
 */
public class ReferenceFieldHelper {

	/**
	 * The financial package the invoices are booked in; "FMS" unless the system property
	 * billing.fisfms names another.
	 */
	public static String getFisFms() {
		return System.getProperty("billing.fisfms", "FMS");
	}

	/* the kinds of master data of FMS (gegevenssoort) */
	public static final String REKENING = "RK";
	public static final String KOSTENPLAATS = "KP";
	public static final String KOSTENDRAGER = "KD";
	public static final String DIMENSIE4 = "AK";
	public static final String DIMENSIE5 = "PR";
	public static final String STATISTIEK3 = "S3";
	public static final String BOEKINGSCOMBINATIE = "KB";
	public static final String TOEREKENING_BTW = "TR";
	public static final String TOEREKENING_KORTING = "TK";
	public static final String VALUTA = "VA";
	public static final String BOEKJAAR = "BJ";
	public static final String DAGBOEK = "DB";
	public static final String MANDAAT = "MD";
	public static final String CMSPRS_HOOFDPROJECT = "HP";
	public static final String CMSPRS_SUBPROJECT = "SP";
	public static final String CMSPRS_MEDEWERKER = "MW";
	public static final String CMSPRS_WERKSOORT = "WS";

	private static final String[] SEARCH_FIELDS = new String[] { "1", "2" };
	private static final String[] POSITION_FIELDS = new String[] { "1" };

	/**
	 * The part of the text from begin up to end, as far as the text reaches; null gives "".
	 */
	protected static String substring(String text, int begin, int end) {
		if (text == null || begin >= text.length()) {
			return "";
		}
		return text.substring(begin, Math.min(end, text.length()));
	}

	private static String getAdministratie() {
		try {
			return BillingConnectionHelper.getFAKSessionBean().getAfwAdministratie();
		} catch (Exception e) {
			return "";
		}
	}

	private static String getBoekjaar() {
		try {
			return BillingConnectionHelper.getFAKSessionBean().getAfwBoekjaar();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * A reference field on a kind of master data of the administration and book year of the
	 * invoice.
	 */
	private static FMSAlgemeenReferenceField getAlgemeenReferenceField(String gegevensSoort, String name) throws Exception {
		FMSAlgemeenReferenceField field = new FMSAlgemeenReferenceField(gegevensSoort, name, SEARCH_FIELDS, new String[] { name, "description" },
				POSITION_FIELDS) {
			private static final long serialVersionUID = 1L;

			protected String getFKRGAfwijkendeAdministratie() {
				return getAdministratie();
			}

			protected String getFKRGBoekjaar() {
				return getBoekjaar();
			}
		};
		field.setType(ReferenceField.TYPE_UPPER);
		field.setName(name);
		return field;
	}

	/**
	 * A reference field on a dimension of the project administration (CMS PRS).
	 */
	private static InputComponent getCmsPrsReferenceField(String gegevensSoort, String name) throws Exception {
		CmsPrsDimensieReferenceField field = new CmsPrsDimensieReferenceField(gegevensSoort, name, SEARCH_FIELDS, new String[] { name, "description" },
				POSITION_FIELDS, null, true) {
			private static final long serialVersionUID = 1L;

			protected String getAdministratie() {
				return ReferenceFieldHelper.getAdministratie();
			}
		};
		field.setName(name);
		return field;
	}

	public static InputComponent getAccountNumberReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(REKENING, name);
	}

	public static InputComponent getCostCentreReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(KOSTENPLAATS, name);
	}

	public static InputComponent getCostUnitReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(KOSTENDRAGER, name);
	}

	public static InputComponent getDimension4ReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(DIMENSIE4, name);
	}

	public static InputComponent getDimension5ReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(DIMENSIE5, name);
	}

	public static InputComponent getStatistics3ReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(STATISTIEK3, name);
	}

	public static InputComponent getToerekeningBTWReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(TOEREKENING_BTW, name);
	}

	public static InputComponent getToerekeningFactuurkortingReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(TOEREKENING_KORTING, name);
	}

	public static InputComponent getCurrencyReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(VALUTA, name);
	}

	public static InputComponent getBookyearReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(BOEKJAAR, name);
	}

	public static InputComponent getMandaatReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(MANDAAT, name);
	}

	/**
	 * The journals of the book year chosen for a book year of a usage group (the session's
	 * deviating book year, set by that screen).
	 */
	public static InputComponent getDayBookForGebruiksgroepBoekjaarReferenceField(String name) throws Exception {
		return getAlgemeenReferenceField(DAGBOEK, name);
	}

	public static InputComponent getBookingCombinationReferenceField(String name) throws Exception {
		BookingCombinationReferenceField field = new BookingCombinationReferenceField(BOEKINGSCOMBINATIE, name, SEARCH_FIELDS, new String[] { name,
				"description" }, POSITION_FIELDS, null, false) {
			private static final long serialVersionUID = 1L;

			protected String getFKRGAfwijkendeAdministratie() {
				return getAdministratie();
			}

			protected String getFKRGBoekjaar() {
				return getBoekjaar();
			}
		};
		field.setName(name);
		return field;
	}

	public static InputComponent getAdministrationReferenceField(String name) throws Exception {
		AdministrationReferenceField field = new AdministrationReferenceField(name, SEARCH_FIELDS, new String[] { name, "description" },
				POSITION_FIELDS, false);
		field.setName(name);
		return field;
	}

	public static InputComponent getCMSPRSHoofdProjectReferenceField(String name) throws Exception {
		return getCmsPrsReferenceField(CMSPRS_HOOFDPROJECT, name);
	}

	public static InputComponent getCMSPRSSubProjectReferenceField(String name) throws Exception {
		return getCmsPrsReferenceField(CMSPRS_SUBPROJECT, name);
	}

	public static InputComponent getCMSPRSMedewerkerReferenceField(String name) throws Exception {
		return getCmsPrsReferenceField(CMSPRS_MEDEWERKER, name);
	}

	public static InputComponent getCMSPRSWerksoortReferenceField(String name) throws Exception {
		return getCmsPrsReferenceField(CMSPRS_WERKSOORT, name);
	}

	public static InputComponent getDebtorReferenceField(String name) throws Exception {
		FMSDebtorReferenceFieldFak field = new FMSDebtorReferenceFieldFak("text");
		field.setName(name);
		return field;
	}

	public static InputComponent getCreditorReferenceField(String name) throws Exception {
		FMSCreditorReferenceFieldFak field = new FMSCreditorReferenceFieldFak("text");
		field.setName(name);
		return field;
	}

	public static InputComponent getRelationReferenceField(String name) throws Exception {
		FMSRelationReferenceFieldFak field = new FMSRelationReferenceFieldFak("text");
		field.setName(name);
		return field;
	}

	/**
	 * The bank codes of the administration of the invoice.
	 */
	public static InputComponent getFactuurBankCodeReferenceField(String name) throws Exception {
		BankCodeReferenceField field = new BankCodeReferenceField(name, SEARCH_FIELDS, new String[] { name, "description" }, POSITION_FIELDS, true) {
			private static final long serialVersionUID = 1L;

			protected String getAdministratie() throws Exception {
				return ReferenceFieldHelper.getAdministratie();
			}
		};
		field.setName(name);
		return field;
	}

	/**
	 * The bank codes of the administration of the session (that of the usage group being changed,
	 * see FAKSessionBean.getAfwAdministratie).
	 */
	public static InputComponent getBankCodeReferenceField(String name) throws Exception {
		return getFactuurBankCodeReferenceField(name);
	}

	public static InputComponent getFactuurCodeReferenceField(String name) throws Exception {
		FactuurCodeReferenceField field = new FactuurCodeReferenceField(name, SEARCH_FIELDS, new String[] { name, "description" }, POSITION_FIELDS,
				true) {
			private static final long serialVersionUID = 1L;

			protected String getAdministratie() throws Exception {
				return ReferenceFieldHelper.getAdministratie();
			}
		};
		field.setName(name);
		return field;
	}
}
