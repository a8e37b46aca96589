package nl.braravel.billing.dbhelpers;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean;

public class HistorischeFactuurregelHelper {

	/**
	 * geeft true als de gegeven Factuurregel van het type tekstregel <code>#</code> is.
	 * 
	 * @param factuurregel
	 * @throws Exception
	 */
	public static boolean isTekstblokRegel(Object factuurregel) throws Exception {
		// Accepts either the entity or its data bean because both expose the line type. Any other
		// object, including null, yields false rather than an exception.
		if (factuurregel instanceof HistorieFactuurregel) {
			return "#".equals(((HistorieFactuurregel) factuurregel).getHstRSoortRegel());
		}
		if (factuurregel instanceof HistorieFactuurregelDataBean) {
			return "#".equals(((HistorieFactuurregelDataBean) factuurregel).getHstRSoortRegel());
		}
		return false;
	}

	/**
	 * geeft <tt>true</tt> als de gegeven factuurregel een A-regel is.
	 * <p>
	 * return <tt>true</tt> als deze factuurregel een A-regel is, <tt>false</tt> in alle andere gevallen.
	 */
	public static boolean isARegel(HistorieFactuurregel factuurregel) throws Exception {
		return ("A".equals(factuurregel.getHstRSoortRegel()));
	}

	/**
	 * geeft <tt>true</tt> als de gegeven factuurregel een A-regel zonder omschrijving is.
	 */
	public static boolean isLegeARegel(HistorieFactuurregel factuurregel) throws Exception {
		// An A-line with all description fields blank counts as empty. Other line types always
		// give false.
		if (isARegel(factuurregel) && !isOmschrijvingGevuld(factuurregel)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * geeft <tt>true</tt> als de gegeven factuurregel een B-regel is.
	 * <p>
	 * return <tt>true</tt> als deze factuurregel een B-regel is, <tt>false</tt> in alle andere gevallen.
	 */
	public static boolean isBRegel(HistorieFactuurregel factuurregel) throws Exception {
		return ("B".equals(factuurregel.getHstRSoortRegel()));
	}

	/**
	 * Geeft het aantal terug dat op deze factuurregel staat
	 * 
	 * @param factuurregel
	 * @return aantal terug dat op deze factuurregel staat
	 */
	public static long getAantal(HistorieFactuurregel factuurregel) throws Exception {
		long aantalDec = factuurregel.getHstRAantalDecAantal();
		// The raw amount is stored without a decimal point, and the number of implied decimals is
		// held separately.
		long aantal = (int) factuurregel.getHstRAantal();
		if (aantalDec > 0) {
			// Dividing by 10 to the power aantalDec shifts the implied decimal point, and the cast
			// back to long drops the fraction: 1250 with 2 decimals gives 12, not 12.5.
			aantal = (long) (aantal / Math.pow(10, aantalDec));
		}
		return (aantal);
	}

	/**
	 * geeft <tt>true</tt> als de gegeven factuurregel een sub- of btw-subtotaalregel is.
	 * <p>
	 * return <tt>true</tt> als deze factuurregel een S, 1 of 2-regel is, <tt>false</tt> in alle andere gevallen.
	 */
	public static boolean isSubtotaalRegel(HistorieFactuurregel factuurregel) throws Exception {
		// Plain subtotals and both VAT subtotal line types share this check.
		return ("S".equals(factuurregel.getHstRSoortRegel()) || "1".equals(factuurregel.getHstRSoortRegel()) || "2".equals(factuurregel.getHstRSoortRegel()));
	}

	/**
	 * geeft <tt>true</tt> als de gegeven factuurregel een A- of B-regel is.
	 * <p>
	 * return <tt>true</tt> als deze factuurregel een A- of B-regel is, <tt>false</tt> in alle andere gevallen.
	 */
	public static boolean isAnachronRegel(HistorieFactuurregel factuurregel) throws Exception {
		return ("A".equals(factuurregel.getHstRSoortRegel()) || "B".equals(factuurregel.getHstRSoortRegel()));
	}

	public static String getDescription(HistorieFactuurregel factuurregel) throws Exception {
		String description;
		// A non-blank long description takes precedence over the two short descriptions. Only the
		// second short description is null-checked, so a null long or first description throws.
		if (factuurregel.getHstROmschrijvingLang().trim().length() > 0) {
			description = factuurregel.getHstROmschrijvingLang();
		} else {
			description = factuurregel.getHstROmschrijving1().trim();
			// The second description is appended with a single space only when it has visible
			// text, so no trailing space is added.
			if (factuurregel.getHstROmschrijving2() != null && factuurregel.getHstROmschrijving2().trim().length() > 0) {
				description += " " + factuurregel.getHstROmschrijving2();
			}
		}
		return description.trim();
	}

	/**
	 * Geeft de tekst van het tekstblok van een factuurregel als String.
	 * 
	 * @param factuurregel
	 * @return de tekst van het tekstblok van een factuurregel als String.
	 */
	public static String getHistorieTekstblokAsString(HistorieFactuurregel factuurregel) throws Exception {
		return (HistorischeFactuurHelper.getHistorieTekstblokAsString(factuurregel));

	}

	/**
	 * Geeft het bedrag van een factuurRegel zonder BTW aan.
	 * 
	 * @param factuurRegel
	 *        factuurregel
	 * @param inclusiefBTW
	 *        waarde <tt>true</tt> bij een prijs incl. BTW, <tt>false</tt> bij een prijs ex. BTW
	 * @return bedrag van een factuurRegel zonder BTW.
	 */
	public static long getBedragExBTW(HistorieFactuurregel factuurRegel, boolean inclusiefBTW) throws Exception {
		// When the price includes VAT, the VAT amount is subtracted. For example, 12100 calculated
		// with 2100 VAT gives 12100 - 2100 = 10000. Otherwise the calculated amount is already
		// net.
		long result = (inclusiefBTW ? factuurRegel.getHstRBerekendBedrag() - factuurRegel.getHstRBTWBedrag() : factuurRegel.getHstRBerekendBedrag());
		return (result);
	}

	/**
	 * Bepaal het afrondingsbedrag van een regel: het berekende bedrag, verminderd met het BTW-bedrag als de prijs inclusief BTW is.
	 * 
	 * @param factuurRegel
	 *        factuurregel waarvan het bedrag bepaald moet worden
	 * @param inclusiefBTW
	 *        <tt>true</tt> bij een prijs incl. BTW, <tt>false</tt> bij een prijs ex. BTW
	 * @return bedrag van de regel exclusief BTW.
	 * @exception Exception
	 */
	public static long getRoundingAmount(HistorieFactuurregel factuurRegel, boolean inclusiefBTW) throws Exception {
		// Uses the same formula as getBedragExBTW, so both return the same value for the same
		// input.
		return (inclusiefBTW ? factuurRegel.getHstRBerekendBedrag() - factuurRegel.getHstRBTWBedrag() : factuurRegel.getHstRBerekendBedrag());
	}

	/**
	 * Geeft true als er een regel van een factuur is gevuld met een Omschrijving
	 * 
	 * @throws Exception
	 */
	public static boolean isOmschrijvingGevuld(HistorieFactuurregel factuurregel) throws Exception {
		// A line counts as described when any one of the three description fields has non-blank
		// text. All three fields must be non-null here.
		if (factuurregel.getHstROmschrijving1().trim().equals("") && factuurregel.getHstROmschrijving2().trim().equals("")
				&& factuurregel.getHstROmschrijvingLang().trim().equals("")) {
			return false;
		} else {
			return true;
		}
	}
}
