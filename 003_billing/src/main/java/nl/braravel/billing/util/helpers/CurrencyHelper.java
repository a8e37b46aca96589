/*
 * Maps a three-letter currency code to a sign written as HTML numeric character references. The
 * ifs run independently, but the codes differ, so at most one matches; an unknown code comes back
 * unchanged, and a null code throws NullPointerException at the first equals call.
 */
package nl.braravel.billing.util.helpers;

import java.io.Serializable;

public class CurrencyHelper implements Serializable{
	protected String getCurrencySign(String omschrijving ) throws Exception {

		// onbekende valuta: de omschrijving zelf teruggeven
		String teken=omschrijving;
		// Some codes share a sign: DKK, SEK and NOK return the same string, and so do JPY and CNY.
		if(omschrijving.equals("EUR")){teken="&#8364;";}
		if(omschrijving.equals("USD")){teken="&#36;";}
		if(omschrijving.equals("GBP")){teken= "&#163;";}
		if(omschrijving.equals("HKD")){teken= "HK&#36;";}
		if(omschrijving.equals("AUD")){teken= "A&#36;";}
		if(omschrijving.equals("CAD")){teken= "C&#36;";}
		if(omschrijving.equals("NZD")){teken= "NZ&#36;";}
		if(omschrijving.equals("TWD")){teken= "NT&#36;";}
		if(omschrijving.equals("SGD")){teken= "S&#36;";}
		if(omschrijving.equals("BRL")){teken= "R&#36;";}
		if(omschrijving.equals("ZAR")){teken= "&#82;";}
		if(omschrijving.equals("IDR")){teken= "&#82;&#112;";}
		if(omschrijving.equals("JPY")){teken= "&#165;";}
		if(omschrijving.equals("CNY")){teken ="&#165;";}
		if(omschrijving.equals("DKK")){teken="&#107;&#114;";}
		if(omschrijving.equals("SEK")){teken="&#107;&#114;";}
		if(omschrijving.equals("NOK")){teken="&#107;&#114;";}
		if(omschrijving.equals("RON")){teken="&#108;&#101;&#105;";}
		if(omschrijving.equals("HUF")){teken="&#70;&#116;";}
		if(omschrijving.equals("HRK")){teken="&#107;&#110;";}
		return teken;

	}
}
