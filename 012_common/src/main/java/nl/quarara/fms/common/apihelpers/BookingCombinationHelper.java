/*
 * Looks up booking combinations in FMS in two ways: one by its code through RetrieveCombination,
 * or one at a time in code order through the generic master data call with data kind "KB". The
 * code lookup returns a full BookingsCombinationBean, and stored turns its quantity, price and
 * amount into scaled whole numbers. The paging lookup returns only a plain NumberNameBean with
 * code and name. Both read the session's book year; the paging lookup also sends the
 * administration.
 */
package nl.quarara.fms.common.apihelpers;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveCombination;
import nl.quarara.fms.common.api.RetrieveCombinationFactory;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory;
import nl.quarara.fms.common.api.AmountFormatter;
import nl.quarara.fms.common.api.QuantityFormatter;
import nl.quarara.fms.common.beans.NumberNameBean;

/**
 * The booking combinations (master data "KB") of the administration: a code that stands for a
 * description, quantity, price, amount and the five dimensions of a line.
 */
public class BookingCombinationHelper {

	/**
	 * A booking combination with the values it fills in; quantity and amounts are stored whole
	 * numbers (QuantityFormatter and AmountFormatter decimals implied).
	 */
	public static class BookingsCombinationBean extends NumberNameBean {

		private static final long serialVersionUID = 1L;

		private String description;
		private Long quantity;
		private Long price;
		private Long amount;
		/**
		 * Holds five codes for dimensions 1 to 5 in that order, and the getters index the array
		 * directly, so an array shorter than five makes them throw ArrayIndexOutOfBoundsException.
		 */
		private String[] dimensions;

		public BookingsCombinationBean(String number, String name, String description, Long quantity, Long price, Long amount, String[] dimensions) {
			super(number, name);
			this.description = description;
			this.quantity = quantity;
			this.price = price;
			this.amount = amount;
			this.dimensions = dimensions;
		}

		public String getDescription() {
			return description;
		}

		public Long getQuantity() {
			return quantity;
		}

		public Long getPrice() {
			return price;
		}

		public Long getAmount() {
			return amount;
		}

		public String getDimension1() {
			return dimensions[0];
		}

		public String getDimension2() {
			return dimensions[1];
		}

		public String getDimension3() {
			return dimensions[2];
		}

		public String getDimension4() {
			return dimensions[3];
		}

		public String getDimension5() {
			return dimensions[4];
		}
	}

	/**
	 * The combination with this code, or null when FMS does not know it.
	 */
	public static NumberNameBean getCombinationAsNumberNameBean(String code) throws Exception {
		if (code == null || code.trim().length() == 0) {
			return null;
		}
		RetrieveCombination api = RetrieveCombinationFactory.getInstance();
		api.setKombinatie(code.trim());
		api.setBoekjaar(FMSConnectionHelper.getBookyear());
		api.invoke();
		// A non-blank return code, or a blank combination code in the answer, gives null.
		if (api.getReturnCode().trim().length() > 0 || api.getKombinatie() == null || api.getKombinatie().trim().length() == 0) {
			return null;
		}
		// Text fields are trimmed, with null becoming "". For example, an amount of 12.345 with 2
		// amount decimals is stored as 1235.
		return new BookingsCombinationBean(api.getKombinatie().trim(), trim(api.getKombinatieNaam()), trim(api.getKombOmschrijving()),
				stored(api.getKombAantal(), QuantityFormatter.DECIMALS), stored(api.getKombPrijs(), AmountFormatter.DECIMALS), stored(api.getKombBedrag(), AmountFormatter.DECIMALS),
				new String[] { trim(api.getKombRekening()), trim(api.getKombKostenplaats()), trim(api.getKombKostendrager()), trim(api.getKombAktiviteit()), trim(api.getKombPrestatie()) });
	}

	/**
	 * The combination after the previous one, or from the position of number when searchPosition
	 * is set; null after the last.
	 */
	public static NumberNameBean getNextCombinationAsNumberNameBean(NumberNameBean previous, String number, String name, boolean searchPosition) throws Exception {
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory.getInstance();
		api.setAPIGegevenssoort("KB");
		api.setAdministratie(FMSConnectionHelper.getAdministration());
		api.setBoekjaar(FMSConnectionHelper.getBookyear());
		api.setAantalRecords(new BigDecimal(1));
		// After a previous combination, the call is positioned on its code with the first-record
		// flag blank. Otherwise the flag is "1", and the search starts either at number
		// (searchPosition) or with name as filter, never both.
		if (previous != null) {
			api.setEersteRecord("");
			api.setKEYCode10lang(previous.getNumber());
		} else {
			api.setEersteRecord("1");
			api.setKEYCode10lang(searchPosition && number != null ? number : "");
			api.setFilter(!searchPosition && name != null ? name : "");
		}
		api.invoke();
		// Only one record is requested, so index 0 holds the combination found.
		if (api.getReturnCode().trim().length() > 0 || api.getAantalGevondenRecords().intValue() == 0) {
			return null;
		}
		return new NumberNameBean(api.getCode10lang(0).trim(), trim(api.getCodeOmschrijving(0)));
	}

	private static String trim(String value) {
		return value == null ? "" : value.trim();
	}

	private static Long stored(BigDecimal value, int decimals) {
		// movePointRight scales by the decimals, and half-up rounding drops the rest: 2.505 with 2
		// decimals gives 251. A null value stays null, so a missing value is not read as zero.
		return value == null ? null : new Long(value.movePointRight(decimals).setScale(0, BigDecimal.ROUND_HALF_UP).longValue());
	}
}
