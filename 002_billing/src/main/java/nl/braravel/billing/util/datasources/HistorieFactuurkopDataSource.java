/*
 * Supplies the values a report template asks for when printing a historical invoice
 * (HistorieFactuurkop), reading the history tables for lines and VAT. The constructor looks up
 * relation data through the given connection and company data by the invoice's own administration
 * number, unless historySimulation is set. getValue(String) answers "relatie…", "gebruiker…" and
 * "bedrijfsgegeven…" fields. getValue(Object, String) builds the printable line and VAT
 * collections for the header, formats line quantities and subtotals, and gives VAT lines the
 * invoice discount. Subtotals are only available after "historieFactuurregels" has been requested,
 * since that call fills subtotalMap.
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
import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.db.CompanyDataDataBean;
import nl.braravel.billing.dbhelpers.CompanyDataHelper;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.util.MethodInvoker;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.algemeen.db.Gebruiker;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.quarara.jsql.QueryFactory;

public class HistorieFactuurkopDataSource extends BillingReportDataSource {
	private HistorieFactuurkop historischeFactuur;
	private DCGegevensBean dcGegevensBean;
	private CompanyDataDataBean companyData;
	private Gebruiker gebruiker;
	/**
	 * Maps each closing subtotal line to the sum of the line amounts in its run. The map is
	 * rebuilt by getFactuurregelsVoorAfdruk.
	 */
	private HashMap subtotalMap;
	
	public HistorieFactuurkopDataSource(HistorieFactuurkop historischeFactuur) throws Exception {
		// Passes a null connection on to the main constructor.
		this(null, historischeFactuur);
	}		

	public HistorieFactuurkopDataSource(BillingConnection connection, HistorieFactuurkop historischeFactuur) throws Exception {

		this(connection, historischeFactuur, false);	
		
	}		
	
	public HistorieFactuurkopDataSource(BillingConnection connection, HistorieFactuurkop historischeFactuur, boolean historySimulation) throws Exception {
		super(historischeFactuur);
		this.historischeFactuur = historischeFactuur;
		// connection is a field of the superclass and is set here before the relation lookup below
		// passes it on.
		this.connection = connection;
		
		// With historySimulation neither bean is looked up and both stay null, so
		// "bedrijfsgegeven" fields go to the superclass.
		if (!historySimulation) {
			dcGegevensBean = ApiHelper.getDCGegevens(connection, historischeFactuur);
			companyData = CompanyDataHelper.getCompanyData(historischeFactuur.getAdmAdministratieNummer());			
		}
		
			
	}
	
	
	public Object getValue(String field) throws Exception {
		if (field.startsWith("relatie") && !field.startsWith("relatiekorting")) {
			if (field.equals("relatieIBAN")) {
				// The IBAN is fetched over the AS400 connection, using the invoice's own
				// administration number rather than the session's, plus the relation's stamcode
				// and relatienummer.
				return ApiHelper.getRelatieIBAN(
						getAS400Connection(), 
						historischeFactuur.getAdmAdministratieNummer(), 
						dcGegevensBean.getStamcode(), 
						dcGegevensBean.getRelatienummer());
			} else {
				// The remainder of the field name, such as "Naam" from "relatieNaam", is passed to
				// MethodInvoker.invokeGetter. A null result or "0" prints empty.
				String method = field.substring("relatie".length());
				String result = (String) MethodInvoker.invokeGetter(dcGegevensBean, method);
				if (result == null || "0".equals(result)) result = "";
				return result; 
			}
		} 
		else if (field.startsWith("gebruiker")) {
			// "gebruiker…" fields always print empty for a historical invoice.
			return "";
		}
		else if (field.startsWith("bedrijfsgegeven") && companyData != null) {
			String method = field.substring("bedrijfsgegeven".length());
			String result = (String) MethodInvoker.invokeGetter(companyData, method);
			if (result == null || "0".equals(result)) result = "";
			return result; 
		}  else {
			return super.getValue(field);
		}
	}
	
	public Object getValue(Object object, String field) throws Exception {
		if (object instanceof HistorieFactuurkop) {
			HistorieFactuurkop factuur = (HistorieFactuurkop) object;
			// The invoice number is shown without leading zeros. "factuurkortingregel" and
			// "relatiekortingregel" both get the same HistorischeFactuurHelper result.
			if ("hstFNummer".equals(field)) {
				return Formathelper.trimLeadingZeroes(factuur.getHstFNummer());
			} else if ("historieFactuurregels".equals(field)) {
				return getFactuurregelsVoorAfdruk(factuur);
			} else if ("factuurkortingregel".equals(field)) {
				return HistorischeFactuurHelper.getKortingsregelVoorAfdruk(factuur);
			} else if ("relatiekortingregel".equals(field)) {
				return HistorischeFactuurHelper.getKortingsregelVoorAfdruk(factuur);
			} else if ("historieBtwRegels".equals(field)) {
				return getBTWRegelsVoorAfdruk(factuur);
			} else if ("sluittekst".equalsIgnoreCase(field)) {
				return HistorischeFactuurHelper.getHistorieSluittekstregelsVoorPDF(factuur);
			}
		} else if (object instanceof HistorieFactuurregel) {
			HistorieFactuurregel factuurregel = (HistorieFactuurregel) object;
			// "factuur" on a line returns its header, so a template can reach header fields from
			// inside a line.
			if("factuur".equals(field)) {
				return factuurregel.getHistorieFactuurkop();
			}
			if (HistorischeFactuurHelper.isSubtotaalRegel(factuurregel.getHistorieFactuurregelDataBean())) {
				if ("subtotaal".equals(field)) {
					// The amount is formatted with the AS400 connection; the value comes from
					// subtotalMap, as filled by getFactuurregelsVoorAfdruk.
					return Formathelper.getFormattedAmount(getAS400Connection(), (Long) subtotalMap.get(factuurregel));
				}
			}
			if ("tekstblok".equals(field)) {
				// The text block is looked up against the invoice held by this data source,
				// together with the given line.
				return HistorischeFactuurHelper.getHistorieTekstblokAsString(historischeFactuur, factuurregel);
			} else if ("hstRAantal".equals(field)) {
				// The quantity is scaled by its decimals. With 3 decimals, 1500 gives 1.5 as a
				// Double and 2000 gives "2". Without decimals the Long is returned, and zero
				// prints empty.
				Long aantal = (Long) super.getValue(object, field);
				if (aantal.longValue() != 0L) {
					int dec = factuurregel.getHstRAantalDecAantal();
					if(dec > 0) {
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
		}else if (object instanceof HistorieBTW) {

			HistorieBTW histBTW = (HistorieBTW) object;
			if ("bTWBedragFaktKorting".equals(field)) {
				// The invoice discount is stored as text on the header. A non-blank value is
				// trimmed and parsed as a Long, so " 150" gives 150; null or blank prints empty.
				// Every VAT line of the invoice gets the same value.
				if(historischeFactuur.getHstFFaktuurKortingOpg()!=null && historischeFactuur.getHstFFaktuurKortingOpg().trim().length() > 0){

					return Long.valueOf(historischeFactuur.getHstFFaktuurKortingOpg().trim());
				} else {
					return "";
				}
			}
		
		}
		
		return super.getValue(object, field);
	}

	private Collection getBTWRegelsVoorAfdruk(HistorieFactuurkop factuur) throws Exception {
		Collection btwRegels = factuur.getHistorieBTWCollection(QueryFactory.create());
		ArrayList btwRegelsVoorAfdruk = new ArrayList();
		for (Iterator i = btwRegels.iterator(); i.hasNext(); ) {
			HistorieBTW btwRegel = (HistorieBTW) i.next();
			// Only lines with a blank BTW allocation are skipped; no soort filter is applied to
			// history VAT lines.
			if (btwRegel.getHstBBTWToerekening().trim().length() == 0) continue;

			ToerekeningBean toerekeningBean = ApiHelper.getBTWToerekening(
					factuur, 
					getAS400Connection(), 
					factuur.getAdmAdministratieNummer(), 
                    factuur.getHstFBoekjaar(), 
					btwRegel);
			
			btwRegelsVoorAfdruk.add(toerekeningBean);
		}
		// Orders the beans ascending by BTW percentage; a comparison that throws is treated as
		// equal.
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
	 * Pairs subtotal lines as for a current invoice. The opening line is dropped, and the closing
	 * line is printed and mapped to the sum of the hstR amounts between them. Example: S, X(40),
	 * Y(60), S gives X, Y, S with 100 for S. Lines of soort "C" or "F" are skipped and never
	 * counted.
	 */
	private Collection getFactuurregelsVoorAfdruk(HistorieFactuurkop factuur) throws Exception {
		Collection factuurregels = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
		ArrayList factuurregelsVoorAfdruk = new ArrayList();
		boolean subtotalling = false;
		subtotalMap = new HashMap();
		long subtotal = 0L;
		for (Iterator i = factuurregels.iterator(); i.hasNext(); ) {
			HistorieFactuurregel factuurregel = (HistorieFactuurregel) i.next();
			if ("C".equals(factuurregel.getHstRSoortRegel())) continue;
			if ("F".equals(factuurregel.getHstRSoortRegel())) continue;
			if (HistorischeFactuurHelper.isSubtotaalRegel(factuurregel.getHistorieFactuurregelDataBean())) {
				if (!subtotalling) {
					subtotalling = true;
					subtotal = 0L;
				} else {
					factuurregelsVoorAfdruk.add(factuurregel);
					subtotalMap.put(factuurregel, subtotal);
					subtotalling = false;
				}
			} else {
				if (subtotalling) subtotal += factuurregel.getHstRBerekendBedrag();
				factuurregelsVoorAfdruk.add(factuurregel);
			}
		}
		return factuurregelsVoorAfdruk;
	}
}
