/*
 * Carries one relation's data as a serializable bean whose constructors each fill only the group
 * of fields one use needs. The two invoice constructors take stamcode and debtor number from a
 * booked or concept invoice and pass them, with name and address, to the general address
 * constructor; separate constructors fill the delivery and goods address lines or the e-invoicing
 * data. Fields a constructor does not touch keep their empty defaults. Every String field starts
 * as "" and every constructor and String setter turns null into "" through nvl, so no String
 * getter returns null.
 */
package nl.braravel.billing.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;

/**
 * The data of the relation (debtor, creditor or relation) an invoice is addressed to, as the
 * financial package keeps it: name and address, contact data, the way invoices go to it
 * (e-invoicing) and, for the address screens, the delivery and goods addresses.
 */
public class DCGegevensBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Empty-string defaults mean a bean built by, say, the delivery-address constructor still
	 * answers "" for stamcode and the name lines instead of null.
	 */
	private String stamcode = "";
	private String relatienummer = "";
	private String naam1 = "";
	private String naam2 = "";
	private String naam3 = "";
	private String naam4 = "";
	private String naam5 = "";
	private String afdeling = "";
	private String straat = "";
	private String huisnummer = "";
	private String huisnummerToevoeging = "";
	private String postcode = "";
	private String woonplaats = "";
	private String land = "";
	private String landISO = "";
	private String taal = "";
	private String telefoon = "";
	private String fax = "";
	private String emailAdres = "";
	private String website = "";
	private String BTWNummer = "";
	private String kvKnummer = "";
	private String BSNnummer = "";
	private String automatischeIncasso = "";
	private String krediettermijn = "";
	/**
	 * Starts at zero; unlike the String fields, setNawNummer stores its argument as given, so
	 * after setNawNummer(null) the getter returns null.
	 */
	private BigDecimal nawNummer = new BigDecimal(0);
	private String accRouteCode = "";
	private String methodeVersturen = "";
	private String codeVerzenden = "";
	private String factuurAfdrukken = "";
	private String eoriNummer = "";
	private String peppolID = "";
	private String oinNummer = "";
	/**
	 * Only the e-invoicing constructor sets this flag; beans built any other way report false.
	 */
	private boolean efacturatie;
	/**
	 * Always five lines, read by index 0 to 4 in getVerzendAdresRegel1 to 5; the delivery
	 * constructor replaces it with a new five-element array, so a shorter array would make those
	 * getters throw ArrayIndexOutOfBoundsException.
	 */
	private String[] verzendAdres = new String[] { "", "", "", "", "" };
	private String verzendPostcode = "";
	/**
	 * Same five-line layout as verzendAdres, read by getGoederenAdresRegel1 to 5.
	 */
	private String[] goederenAdres = new String[] { "", "", "", "", "" };
	private String goederenPostcode = "";

	/**
	 * The address of the relation of a booked invoice.
	 */
	public DCGegevensBean(HistorieFactuurkop factuur, String naam1, String naam2, String naam3, String postcode, String woonplaats) throws Exception {
		// A booked invoice gives no country here: land and landISO are passed as "", and stamcode
		// and debtor number come from the invoice header's HstF fields. A null invoice throws
		// NullPointerException before any field is set.
		this(factuur.getHstFStamkode(), factuur.getHstFDebiteurnummer(), naam1, naam2, naam3, postcode, woonplaats, "", "");
	}

	/**
	 * The address of the relation of a concept invoice.
	 */
	public DCGegevensBean(Factuur factuur, String naam1, String naam2, String naam3, String postcode, String woonplaats, String land) throws Exception {
		// Same as the booked-invoice form, but the caller supplies the country name; landISO still
		// stays "".
		this(factuur.getFktStamkode(), factuur.getFktDebiteurnummer(), naam1, naam2, naam3, postcode, woonplaats, land, "");
	}

	/**
	 * Each argument goes through nvl, so passing null for, e.g., postcode leaves postcode ""
	 * rather than null.
	 */
	public DCGegevensBean(String stamcode, String relatienummer, String naam1, String naam2, String naam3, String postcode, String woonplaats, String land, String landISO) {
		this.stamcode = nvl(stamcode);
		this.relatienummer = nvl(relatienummer);
		this.naam1 = nvl(naam1);
		this.naam2 = nvl(naam2);
		this.naam3 = nvl(naam3);
		this.postcode = nvl(postcode);
		this.woonplaats = nvl(woonplaats);
		this.land = nvl(land);
		this.landISO = nvl(landISO);
	}

	/**
	 * The delivery address (five lines and postal code) and the goods address of a relation.
	 */
	public DCGegevensBean(String verzendAdresRegel1, String verzendAdresRegel2, String verzendAdresRegel3, String verzendAdresRegel4, String verzendAdresRegel5, String verzendPostcode,
			String goederenAdresRegel1, String goederenAdresRegel2, String goederenAdresRegel3, String goederenAdresRegel4, String goederenAdresRegel5, String goederenPostcode) {
		// Only the delivery and goods fields are filled; stamcode, relation number and the name
		// lines keep "". Each line is normalised on its own, so a null third line becomes "" while
		// the other lines keep their text.
		this.verzendAdres = new String[] { nvl(verzendAdresRegel1), nvl(verzendAdresRegel2), nvl(verzendAdresRegel3), nvl(verzendAdresRegel4), nvl(verzendAdresRegel5) };
		this.verzendPostcode = nvl(verzendPostcode);
		this.goederenAdres = new String[] { nvl(goederenAdresRegel1), nvl(goederenAdresRegel2), nvl(goederenAdresRegel3), nvl(goederenAdresRegel4), nvl(goederenAdresRegel5) };
		this.goederenPostcode = nvl(goederenPostcode);
	}

	/**
	 * The e-invoicing data of a relation: route code, e-mail address, the way of sending, the
	 * sending code and the EORI, Peppol and OIN identifications.
	 */
	public DCGegevensBean(String stamcode, String relatienummer, String accRouteCode, String emailAdres, String methodeVersturen, String codeVerzenden, String eoriNummer,
			String peppolID, String oinNummer, boolean efacturatie) {
		// Name and address fields stay "", so a bean from this constructor is only meaningful for
		// stamcode, relation number and the e-invoicing getters.
		this.stamcode = nvl(stamcode);
		this.relatienummer = nvl(relatienummer);
		this.accRouteCode = nvl(accRouteCode);
		this.emailAdres = nvl(emailAdres);
		this.methodeVersturen = nvl(methodeVersturen);
		this.codeVerzenden = nvl(codeVerzenden);
		this.eoriNummer = nvl(eoriNummer);
		this.peppolID = nvl(peppolID);
		this.oinNummer = nvl(oinNummer);
		this.efacturatie = efacturatie;
	}

	/**
	 * The single place where null becomes "", shared by every constructor and String setter.
	 */
	private static String nvl(String value) {
		return value == null ? "" : value;
	}

	public String getStamcode() { return stamcode; }
	/**
	 * Setters normalise null the same way as the constructors, so the no-null rule still holds
	 * after construction.
	 */
	public void setStamcode(String stamcode) { this.stamcode = nvl(stamcode); }
	public String getRelatienummer() { return relatienummer; }
	public void setRelatienummer(String relatienummer) { this.relatienummer = nvl(relatienummer); }
	public String getNaam1() { return naam1; }
	public void setNaam1(String naam1) { this.naam1 = nvl(naam1); }
	public String getNaam2() { return naam2; }
	public void setNaam2(String naam2) { this.naam2 = nvl(naam2); }
	public String getNaam3() { return naam3; }
	public void setNaam3(String naam3) { this.naam3 = nvl(naam3); }
	public String getNaam4() { return naam4; }
	public String getNaam5() { return naam5; }
	public String getAfdeling() { return afdeling; }
	public String getStraat() { return straat; }
	public void setStraat(String straat) { this.straat = nvl(straat); }
	public String getHuisnummer() { return huisnummer; }
	public void setHuisnummer(String huisnummer) { this.huisnummer = nvl(huisnummer); }
	public String getHuisnummerToevoeging() { return huisnummerToevoeging; }
	public void setHuisnummerToevoeging(String huisnummerToevoeging) { this.huisnummerToevoeging = nvl(huisnummerToevoeging); }
	public String getPostcode() { return postcode; }
	public void setPostcode(String postcode) { this.postcode = nvl(postcode); }
	public String getWoonplaats() { return woonplaats; }
	public void setWoonplaats(String woonplaats) { this.woonplaats = nvl(woonplaats); }
	public String getLand() { return land; }
	public void setLand(String land) { this.land = nvl(land); }
	public String getLandISO() { return landISO; }
	public void setLandISO(String landISO) { this.landISO = nvl(landISO); }
	public String getTaal() { return taal; }
	public void setTaal(String taal) { this.taal = nvl(taal); }
	public String getTelefoon() { return telefoon; }
	public void setTelefoon(String telefoon) { this.telefoon = nvl(telefoon); }
	public String getFax() { return fax; }
	public void setFax(String fax) { this.fax = nvl(fax); }
	public String getEmailAdres() { return emailAdres; }
	/**
	 * The setter is spelled setEmailadres while the getter is getEmailAdres, so code that derives
	 * one name from the other must use these exact names.
	 */
	public void setEmailadres(String emailAdres) { this.emailAdres = nvl(emailAdres); }
	public String getWebsite() { return website; }
	public void setWebsite(String website) { this.website = nvl(website); }
	/** The website, under the name the Ingis receiver mapping gives it. */
	public String getWww() { return website; }
	public String getBTWNummer() { return BTWNummer; }
	/**
	 * The setter is named setBtwNummer while the getter is getBTWNummer; both work on the
	 * BTWNummer field.
	 */
	public void setBtwNummer(String btwNummer) { this.BTWNummer = nvl(btwNummer); }
	public String getKvKnummer() { return kvKnummer; }
	public void setKvKnummer(String kvKnummer) { this.kvKnummer = nvl(kvKnummer); }
	public String getBSNnummer() { return BSNnummer; }
	public void setBSNnummer(String bsnNummer) { this.BSNnummer = nvl(bsnNummer); }
	public String getAutomatischeIncasso() { return automatischeIncasso; }
	public void setAutomatischeIncasso(String automatischeIncasso) { this.automatischeIncasso = nvl(automatischeIncasso); }
	public String getKrediettermijn() { return krediettermijn; }
	public void setKrediettermijn(String krediettermijn) { this.krediettermijn = nvl(krediettermijn); }
	public BigDecimal getNawNummer() { return nawNummer; }
	public void setNawNummer(BigDecimal nawNummer) { this.nawNummer = nawNummer; }
	public String getAccRouteCode() { return accRouteCode; }
	public void setAccRouteCode(String accRouteCode) { this.accRouteCode = nvl(accRouteCode); }
	public String getMethodeVersturen() { return methodeVersturen; }
	public void setMethodeVersturen(String methodeVersturen) { this.methodeVersturen = nvl(methodeVersturen); }
	public String getCodeVerzenden() { return codeVerzenden; }
	public void setCodeVerzenden(String codeVerzenden) { this.codeVerzenden = nvl(codeVerzenden); }
	public String getFactuurAfdrukken() { return factuurAfdrukken; }
	public void setFactuurAfdrukken(String factuurAfdrukken) { this.factuurAfdrukken = nvl(factuurAfdrukken); }
	public String getEoriNummer() { return eoriNummer; }
	public void setEoriNummer(String eoriNummer) { this.eoriNummer = nvl(eoriNummer); }
	public String getPeppolID() { return peppolID; }
	public void setPeppolID(String peppolID) { this.peppolID = nvl(peppolID); }
	public String getOinNummer() { return oinNummer; }
	public void setOinNummer(String oinNummer) { this.oinNummer = nvl(oinNummer); }
	public boolean isEfacturatie() { return efacturatie; }
	/**
	 * The five delivery-line getters read fixed positions of verzendAdres and rely on its length
	 * of five.
	 */
	public String getVerzendAdresRegel1() { return verzendAdres[0]; }
	public String getVerzendAdresRegel2() { return verzendAdres[1]; }
	public String getVerzendAdresRegel3() { return verzendAdres[2]; }
	public String getVerzendAdresRegel4() { return verzendAdres[3]; }
	public String getVerzendAdresRegel5() { return verzendAdres[4]; }
	public String getVerzendPostcode() { return verzendPostcode; }
	/**
	 * Same fixed positions, read from goederenAdres.
	 */
	public String getGoederenAdresRegel1() { return goederenAdres[0]; }
	public String getGoederenAdresRegel2() { return goederenAdres[1]; }
	public String getGoederenAdresRegel3() { return goederenAdres[2]; }
	public String getGoederenAdresRegel4() { return goederenAdres[3]; }
	public String getGoederenAdresRegel5() { return goederenAdres[4]; }
	public String getGoederenPostcode() { return goederenPostcode; }
}
