/*
 * Supplies the values a report template asks for when printing a current invoice (Factuur). The
 * constructors first check that the invoice has saved lines, then fix the relation data and the
 * company data of the session's administration. getValue(String) answers "relatie…" and
 * "bedrijfsgegeven…" fields from those two beans. getValue(Object, String) builds the printable
 * line and VAT collections and formats line amounts and quantities. A "subtotaal" on a line can
 * only be answered after "factuurregels" has been requested, because getFactuurregelsVoorAfdruk
 * fills subtotalMap. Fields not handled here go to BillingReportDataSource.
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
import nl.braravel.fak.verzorgingsgebied.db.BTWGegevens;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;

public class FactuurDataSource extends BillingReportDataSource {
	private Factuur factuur;
	private DCGegevensBean dcGegevensBean;
	/**
	 * Maps each closing subtotal line to the sum of calculated amounts of the lines between it and
	 * the opening subtotal line. The map is replaced on every call of getFactuurregelsVoorAfdruk.
	 */
	private HashMap subtotalMap;
	private FactuurTemplateDataBean factuurTemplateDataBean;
	private CompanyDataDataBean companyData;
	
	public FactuurDataSource(Factuur factuur) throws Exception {
		this(factuur, ApiHelper.getDCGegevens(factuur));
	}
	
	public FactuurDataSource(Factuur factuur, DCGegevensBean dcGegevensBean) throws Exception {
		this(factuur, dcGegevensBean, null);
	}
	
	public FactuurDataSource(Factuur factuur, DCGegevensBean factuurAfdrukBean, FactuurTemplateDataBean factuurTemplateDataBean) throws Exception {
		super(factuur);
		this.factuur = factuur;
		this.factuurTemplateDataBean = factuurTemplateDataBean;
		
		// Refuses to build a data source for an invoice without saved lines; the message key
		// reaches the user through UserMessageException.
		if (!FactuurConnector.getInstance().hasSavedFactuurregels(factuur)) throw new UserMessageException("msg-factuur-heeft-geen-factuurregels");
		// the relation data passed in is used; it is looked up for the invoice itself when none is given
		this.dcGegevensBean = factuurAfdrukBean;
		if (dcGegevensBean == null) dcGegevensBean = ApiHelper.getDCGegevens(factuur);
		
		// Company data comes from the administration of the current FAK session, not from the
		// invoice. When it is null, "bedrijfsgegeven" fields fall through to the superclass.
		companyData = CompanyDataHelper.getCompanyData(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode());
	}
	
	public boolean hasNext(String key) throws Exception {
		return super.hasNext(key);
	}
	
	public Object getValue(String field) throws Exception {
		// "relatiekorting…" fields are excluded here, so they reach the superclass instead of
		// being looked up on the relation data.
		if (field.startsWith("relatie") && !field.startsWith("relatiekorting")) {
			// The IBAN is fetched over the AS400 connection, using the session's administration
			// code and the relation's stamcode and relatienummer.
			if (field.equals("relatieIBAN")) {
				return ApiHelper.getRelatieIBAN(
						getAS400Connection(), 
						BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(), 
						dcGegevensBean.getStamcode(), 
						dcGegevensBean.getRelatienummer());
			} else {
				// The rest of the field name is passed to MethodInvoker.invokeGetter: for example,
				// "relatieNaam" gives "Naam". A null result or "0" prints as an empty string.
				String method = field.substring("relatie".length());
				String result = (String) MethodInvoker.invokeGetter(dcGegevensBean, method);
				if (result == null || "0".equals(result)) result = "";
				return result; 
			}
		} else if (field.startsWith("bedrijfsgegeven") && companyData != null) {
			String method = field.substring("bedrijfsgegeven".length());
			String result = (String) MethodInvoker.invokeGetter(companyData, method);
			if (result == null || "0".equals(result)) result = "";
			return result; 
		} 
		else {
			return super.getValue(field);
		}
	}
	
	public Object getValue(Object object, String field) throws Exception {
		// "factuurkortingregel" and "relatiekortingregel" get the same FactuurHelper result.
		// Invoice fields not listed here drop out of this branch to the superclass lookup at the
		// end.
		if (object instanceof Factuur) {
			Factuur factuur = (Factuur) object;
			if ("fktConceptNummer".equals(field)) {
				return Formathelper.trimLeadingZeroes(factuur.getFktConceptNummer());
			} else if ("factuurregels".equals(field)) {
				return getFactuurregelsVoorAfdruk(factuur);
			} else if ("factuurkortingregel".equals(field)) {
				return FactuurHelper.getKortingsregelVoorAfdruk(factuur);
			} else if ("relatiekortingregel".equals(field)) {
				return FactuurHelper.getKortingsregelVoorAfdruk(factuur);
			} else if ("btwregels".equals(field)) {
				return getBTWRegelsVoorAfdruk(factuur);
			} else if ("sluittekst".equalsIgnoreCase(field)) {
				return FactuurHelper.getSluittekstregelsVoorPDF(factuur);
			}
		} else if (object instanceof Factuurregel) {
			Factuurregel factuurregel = (Factuurregel) object;
			// A "subtotaal" on a subtotal line reads subtotalMap, which holds only closing
			// subtotal lines and is filled by getFactuurregelsVoorAfdruk.
			if (FactuurregelHelper.isSubtotaalRegel(factuurregel.getFactuurregelDataBean())) {
				if ("subtotaal".equals(field)) {
					return Formathelper.getFormattedAmount((Long) subtotalMap.get(factuurregel));
				}
			} else if (FactuurregelHelper.isARegel(factuurregel.getFactuurregelDataBean())) {
				// On an A-line a zero calculated amount prints empty. Any other amount continues
				// to the superclass lookup at the end of the method.
				if ("fktRBerekendBedrag".equals(field)) {
					if (((Long) super.getValue(object, "fktRBerekendBedrag")).longValue() == 0L) return "";
				}
			}
			if ("tekstblok".equals(field)) {
				return FactuurHelper.getTekstblokAsString(factuur, factuurregel);
			} else if ("fktRAantal".equals(field)) {
				// The quantity is stored as a whole number scaled by its count of decimals. With 2
				// decimals, 2500 becomes 25.0 and is returned as the string "25", while 1250
				// becomes 12.5 and is returned as a Double. With no decimals the Long itself is
				// returned, and zero prints empty.
				Long aantal = (Long) super.getValue(object, field);
				if (aantal.longValue() != 0L) {
					int dec = factuurregel.getFktRAantalDecAantal();
					if(dec > 0){
						double n = aantal.longValue() / Math.pow(10.0d, dec);
						if(Math.floor(n) == n) {
							return String.format("%.0f",Double.valueOf(n));
						}
						return Double.valueOf(n);
					}
					return aantal;
				} else {
					return "";
				}
			}
		}
		
		return super.getValue(object, field);
	}

	private Collection getBTWRegelsVoorAfdruk(Factuur factuur) throws Exception {
		Collection btwRegels = factuur.getBTWgegevensCollection(QueryFactory.create());
		ArrayList btwRegelsVoorAfdruk = new ArrayList();
		for (Iterator i = btwRegels.iterator(); i.hasNext(); ) {
			BTWGegevens btwRegel = (BTWGegevens) i.next();
			// Lines of soort "C" or "F" and lines with a blank BTWToerekening are left out. These
			// are the same soorts that getFactuurregelsVoorAfdruk skips.
			if ("C".equals(btwRegel.getFktRSoortRegel())) continue;
			if ("F".equals(btwRegel.getFktRSoortRegel())) continue;
			if (btwRegel.getBTWToerekening().trim().length() == 0) continue;
			
			ToerekeningBean toerekeningBean = ApiHelper.getBTWToerekening(
					factuur, 
					getAS400Connection(), 
					BillingConnectionHelper.getFAKSessionBean().getAdministratieCode(), 
					BillingConnectionHelper.getFAKSessionBean().getGebruiksgroepBoekjaar(), 
					btwRegel);
			btwRegelsVoorAfdruk.add(toerekeningBean);
		}
		// Sorts ascending by BTW percentage; a comparison that throws counts as equal.
		Collections.sort(btwRegelsVoorAfdruk, new Comparator() {
			public int compare(Object o1, Object o2) {
				try {
					ToerekeningBean bean1 = (ToerekeningBean) o1;
					ToerekeningBean bean2 = (ToerekeningBean) o2;
					return bean1.getBTWPercentage().compareTo(bean2.getBTWPercentage());
				} catch (Exception e) {
					return 0;
				}
			}
		});
		return btwRegelsVoorAfdruk;
	}
	
	/**
	 * Subtotal lines come in pairs. The first opens a run and is not printed; the second closes
	 * it, is printed, and gets the sum of the calculated amounts in between. Example: A(100), S,
	 * B(250), C(50), S, D(70) gives A, B, C, S, D, with 300 stored for the closing S. A run still
	 * open at the end stores nothing.
	 */
	private Collection getFactuurregelsVoorAfdruk(Factuur factuur) throws Exception {
		Collection factuurregels = factuur.getFactuurregelCollection(QueryFactory.create());
		ArrayList factuurregelsVoorAfdruk = new ArrayList();
		boolean subtotalling = false;
		subtotalMap = new HashMap();
		long subtotal = 0L;
		for (Iterator i = factuurregels.iterator(); i.hasNext(); ) {
			Factuurregel factuurregel = (Factuurregel) i.next();
			if ("C".equals(factuurregel.getFktRSoortRegel())) continue;
			if ("F".equals(factuurregel.getFktRSoortRegel())) continue;
			if (FactuurregelHelper.isSubtotaalRegel(factuurregel.getFactuurregelDataBean())) {
				if (!subtotalling) {
					subtotalling = true;
					subtotal = 0L;
				} else {
					factuurregelsVoorAfdruk.add(factuurregel);
					subtotalMap.put(factuurregel, subtotal);
					subtotalling = false;
				}
			} else {
				if (subtotalling) subtotal += factuurregel.getFktRBerekendBedrag();
				factuurregelsVoorAfdruk.add(factuurregel);
			}
		}
		return factuurregelsVoorAfdruk;
	}
}
