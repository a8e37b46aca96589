/*
 * Supplies field values for printing a single draft invoice. Keys a report asks for are answered
 * from the relation data bean, from the company data of the session's administration, from
 * currency lookups, or from the invoice and its lines. Anything unmatched goes to
 * BillingReportDataSource. The constructor refuses an invoice with no saved lines and loads
 * relation and company data once. Requesting "factuurregels" builds the printable line list and
 * fills subtotalMap, which the "subtotaal" lookup on a subtotal line reads later, so the line list
 * has to be resolved before subtotals are printed.
 */
package nl.braravel.billing.util.datasources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import nl.braravel.billing.bean.DCGegevensBean;
import nl.braravel.billing.bean.ToerekeningBean;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.FactuurConnector;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.db.FactuurTemplateDataBean;
import nl.braravel.billing.dbhelpers.CompanyDataHelper;
import nl.braravel.billing.dbhelpers.FactuurHelper;
import nl.braravel.billing.dbhelpers.FactuurregelHelper;
import nl.braravel.billing.util.MethodInvoker;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.helpers.CurrencyHelper;
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevens;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;

public class FactuurDataSource extends BillingReportDataSource {
	private Factuur factuur;
	private DCGegevensBean dcGegevensBean;
	/**
	 * Maps each closing subtotal line to the sum of the amounts above it in its block; it is
	 * replaced on every call of getFactuurregelsVoorAfdruk.
	 */
	private HashMap subtotalMap;
	private FactuurTemplateDataBean factuurTemplateDataBean;
	private CompanyDataDataBean companyData;
	
	/**
	 * Looks up the relation data for the invoice itself before delegating.
	 */
	public FactuurDataSource(Factuur factuur) throws Exception {
		this(factuur, ApiHelper.getDCGegevens(factuur));
	}

	public FactuurDataSource(Factuur factuur, DCGegevensBean dcGegevensBean) throws Exception {
		this(factuur, dcGegevensBean, null);
	}
	
	/**
	 * Throws UserMessageException when the invoice has no saved lines, before any relation or
	 * company data is fetched; a null factuurAfdrukBean is replaced by the relation data looked up
	 * for the invoice.
	 */
	public FactuurDataSource(Factuur factuur, DCGegevensBean factuurAfdrukBean, FactuurTemplateDataBean factuurTemplateDataBean) throws Exception {
		super(factuur);
		this.factuur = factuur;
		this.factuurTemplateDataBean = factuurTemplateDataBean;

//	Check if factuur has factuurregels
		if (!FactuurConnector.getInstance().hasSavedFactuurregels(factuur))	{
			throw new UserMessageException("msg-factuur-heeft-geen-factuurregels");
		}

		this.dcGegevensBean = factuurAfdrukBean;
		if (dcGegevensBean == null) {
			dcGegevensBean = ApiHelper.getDCGegevens(factuur);
		}
		// Company data is keyed on the administration code of the current session, not on a field
		// of the invoice.
		this.companyData = CompanyDataHelper.getCompanyData(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode());
	}
	
	public boolean hasNext(String path) throws Exception {
		return super.hasNext(path);
	}

	/**
	 * Keys starting with "relatie" are answered from dcGegevensBean, except "relatiekorting..."
	 * keys, which are left to the object lookup; "bedrijfsgegeven" keys come from companyData and
	 * the two currency keys are derived from fktValuta. Every other key, and these keys when
	 * companyData is null, goes to the parent.
	 */
	public Object getValue(String key) throws Exception {
//	RELATIEGEGEVENS
		if (key.startsWith("relatie") && !key.startsWith("relatiekorting")) {
			if (key.equals("relatieIBAN")) {
				return ApiHelper.getRelatieIBAN(getAS400Connection(), BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(), dcGegevensBean.getStamcode(), dcGegevensBean.getRelatienummer());
			} else {
				// Drops the 7-character prefix "relatie", so a key "relatieX" asks dcGegevensBean
				// for "X"; a null or "0" result prints as an empty string.
				String suffix = key.substring(7);

				String value = (String)MethodInvoker.invokeGetter(dcGegevensBean, suffix);

				if (value == null || "0".equals(value)) {
					value = "";
				}
				return value;
			}
		} else if (key.startsWith("bedrijfsgegeven") && companyData != null) {
			// Drops the 15-character prefix "bedrijfsgegeven" before asking companyData; a null or
			// "0" result prints as empty.
			String columnName = key.substring(15);

			String value = (String)MethodInvoker.invokeGetter(companyData, columnName);

			if (value == null || "0".equals(value)) {
				value = "";
			}
			return value;
		} else if (key.equals("fktValutaOmschrijving") && companyData != null) {
			key = "fktValuta";
			// Translates the invoice currency code to its ISO code and keeps the raw code when the
			// lookup gives null or "0".
			String value = ApiHelper.getISOValutaCode(getAS400Connection(), (String)super.getValue(key));

			if (value == null || "0".equals(value)) {
				value = (String)super.getValue(key);
			}
			return value;
		} else if (key.equals("fktValutaTeken") && companyData != null) {
			key = "fktValuta";
			// Same fallback as the ISO lookup, but for the currency sign.
			String value = new CurrencyHelper().getCurrencySign(getAS400Connection(), (String)super.getValue(key));

			if (value == null || "0".equals(value)) {
				value = (String)super.getValue(key);
			}
			return value;
		} else {
			return super.getValue(key);
		}
	}
	
	/**
	 * Adjusts values of the invoice header and its lines; keys not handled here, including line
	 * keys that fall through, are read by the parent.
	 */
	public Object getValue(Object object, String key) throws Exception {
		if (object instanceof Factuur) {
			Factuur factuur = (Factuur)object;
			if ("fktConceptNummer".equals(key)) {
				return Formathelper.trimLeadingZeroes(factuur.getFktConceptNummer());
			} else if ("factuurregels".equals(key)) {
				return getFactuurregelsVoorAfdruk(factuur);
			} else if ("factuurkortingregel".equals(key)) {
				// Both discount keys return the same discount line of the invoice.
				return FactuurHelper.getKortingsregelVoorAfdruk(factuur);
			} else if ("relatiekortingregel".equals(key)) {
				return FactuurHelper.getKortingsregelVoorAfdruk(factuur);
			} else if ("btwregels".equals(key)) {
				return getBTWRegelsVoorAfdruk(factuur);
			} else if ("sluittekst".equalsIgnoreCase(key)) {
				return FactuurHelper.getSluittekstregelsVoorPDF(factuur);
			}			
		} else if (object instanceof Factuurregel) {
			Factuurregel factuurregel = (Factuurregel)object;
			// On a subtotal line only "subtotaal" is computed here, from subtotalMap; its other
			// keys continue to the checks below.
			if (FactuurregelHelper.isSubtotaalRegel(factuurregel.getFactuurregelDataBean())) {
				if ("subtotaal".equals(key)) {
					//	Only put the amount on the subtotal line ...
					return Formathelper.getFormattedAmount((Long)subtotalMap.get(factuurregel));
				}
			} else if (FactuurregelHelper.isARegel(factuurregel.getFactuurregelDataBean()) && "fktRBerekendBedrag".equals(key)) {
				// check is bedrag is 0 so te voorkomen dat deze wordt afgedrukt
				if (((Long)super.getValue(object, "fktRBerekendBedrag")).longValue() == 0) {
					return "";
				}
			}
			if ("tekstblok".equals(key)) {
				return FactuurHelper.getTekstblokAsString(factuur, factuurregel);
			} else if ("fktRAantal".equals(key)) {
				Long aantal = (Long)super.getValue(object, key);
				if (aantal.longValue() != 0) {
					int aantalDecimalenAantal = factuurregel.getFktRAantalDecAantal();
					if (aantalDecimalenAantal > 0) {
						double n = aantal.longValue()/Math.pow(10, aantalDecimalenAantal);
						if (Math.floor(n) == n) {
							return String.format("%.0f", new Object[] { n });
						} else {
							return n;
						}
					} else {
						return aantal;
					}
				} else {
					return "";
				}
			}
		}
		return super.getValue(object, key);
	}
	
	/**
	 * Builds the VAT summary by dropping discount (C) and invoicing (F) rows and rows with a blank
	 * allocation code. Each remaining row becomes a ToerekeningBean using the session's
	 * administration code and booking year, and the result is ordered by ascending VAT percentage.
	 */
	private Collection getBTWRegelsVoorAfdruk(Factuur factuur) throws Exception {
		Collection btwRegels = factuur.getBTWgegevensCollection(QueryFactory.create());
		ArrayList btwRegelsVoorAfdruk = new ArrayList();
		Iterator iterator = btwRegels.iterator();
		while (iterator.hasNext()) {
			BTWGegevens btwRegel = (BTWGegevens)iterator.next();
//			Kortingsregel en facturatieregels overslaan
			if ("C".equals(btwRegel.getFktRSoortRegel()) || "F".equals(btwRegel.getFktRSoortRegel())) {
				continue;
			}
//			BTW regels overslaan indien er geen btw toerekening is....
			if (btwRegel.getBTWToerekening().trim().length() == 0) {
				continue;
			}
			ToerekeningBean bean = ApiHelper.getBTWToerekening(factuur, getAS400Connection()
					, BillingConnectionHelper.getFAKSessionBean().getAdministratieCode()
					, BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepBoekjaar()
					, btwRegel); 
			btwRegelsVoorAfdruk.add(bean);
		}
		//	Sorteer de regels op BTW percentage
		Collections.sort(btwRegelsVoorAfdruk, new Comparator() {
			public int compare(Object o1, Object o2) {
				try {
					ToerekeningBean bean1 = (ToerekeningBean)o1;
					ToerekeningBean bean2 = (ToerekeningBean)o2;
					
					return bean1.getBTWPercentage().compareTo(bean2.getBTWPercentage());
				} catch (Exception e) {
					// A failing percentage comparison counts as equal; Collections.sort is stable,
					// so such beans keep their fetched order.
					return 0;
				}
			}
		});
		return btwRegelsVoorAfdruk;
	}
	
	/**
	 * Subtotal lines come in pairs: the first opens a block and is not printed, and the second
	 * closes it, is printed and gets the block total. Example: an opener, lines of 100 and 250,
	 * then a closer gives the closer a subtotal of 350. C and F lines are skipped and never
	 * counted, and lines outside a block are printed but not summed.
	 */
	private Collection getFactuurregelsVoorAfdruk(Factuur factuur) throws Exception {
		Collection factuurregels = factuur.getFactuurregelCollection(QueryFactory.create());
		ArrayList factuurregelsVoorAfdruk = new ArrayList();
		boolean subtotalling = false;
		subtotalMap = new HashMap();
		Iterator iterator = factuurregels.iterator();
		long subtotal = 0;
		while (iterator.hasNext()) {
			Factuurregel factuurregel = (Factuurregel)iterator.next();
			if ("C".equals(factuurregel.getFktRSoortRegel())) {
//				Kortingsregel overslaan
				continue;
			} else if ("F".equals(factuurregel.getFktRSoortRegel())) {
//				Facturatieregel overslaan
				continue;
			}
			if (FactuurregelHelper.isSubtotaalRegel(factuurregel.getFactuurregelDataBean())) {
				if (!subtotalling) {
//					Start subtotalling
					subtotal = 0;
					subtotalling = true;
				} else {
//					Es ist ein subtotaal
					factuurregelsVoorAfdruk.add(factuurregel);
					//	Remember subtotal in map...
					subtotalMap.put(factuurregel, subtotal);
					subtotalling = false;
				}
			} else {
				if (subtotalling) {
					subtotal += factuurregel.getFktRBerekendBedrag();
				}
				factuurregelsVoorAfdruk.add(factuurregel);
			}			
		}
		return factuurregelsVoorAfdruk;
	}
}
