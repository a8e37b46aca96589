/*
 * Supplies field values for reprinting an archived invoice from its history header, lines and VAT
 * rows. The lookup scheme matches the draft invoice source, but the administration number and
 * booking year come from the header instead of the session, and every "gebruiker" key is blanked.
 * Amount and date fields are formatted here before they are returned. Relation and company data
 * are fetched once in the constructor unless test is true, in which case both stay null. Resolving
 * "historieFactuurregels" fills subtotalMap, which subtotal lines read afterwards.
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
import nl.braravel.billing.dbhelpers.HistorischeFactuurregelHelper;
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
	 * Maps each closing subtotal line to its block total; it is rebuilt on each
	 * "historieFactuurregels" request.
	 */
	private HashMap subtotalMap;
	
	/**
	 * Passes a null connection to the three-argument constructor.
	 */
	public HistorieFactuurkopDataSource(HistorieFactuurkop historischeFactuur) throws Exception {
		this(null, historischeFactuur);
	}

	public HistorieFactuurkopDataSource(BillingConnection connection, HistorieFactuurkop historischeFactuur) throws Exception {
		this(connection, historischeFactuur, false);
	}
	
	/**
	 * The connection is kept in the inherited field. With test set, no relation or company data is
	 * looked up, so "bedrijfsgegeven" keys fall through to the parent.
	 */
	public HistorieFactuurkopDataSource(BillingConnection connection, HistorieFactuurkop historischeFactuur, boolean test) throws Exception {
		super(historischeFactuur);

		this.historischeFactuur = historischeFactuur;
		this.connection = connection;

		if (!test) {
			this.dcGegevensBean = ApiHelper.getDCGegevens(connection, historischeFactuur);
			// Company data is keyed on the invoice's own administration number.
			this.companyData = CompanyDataHelper.getCompanyData(historischeFactuur.getAdmAdministratieNummer());
		}
		
		
	}
	
	/**
	 * Strips the 7-character "relatie" prefix and reads the rest from dcGegevensBean, except for
	 * "relatiekorting..." keys; any "gebruiker" key gives an empty string. "bedrijfsgegeven" keys
	 * are read from companyData after the 15-character prefix, and other keys go to the parent;
	 * null or "0" results print as empty.
	 */
	public Object getValue(String key) throws Exception {
//	RELATIEGEGEVENS
		if (key.startsWith("relatie") && !key.startsWith("relatiekorting")) {
			if (key.equals("relatieIBAN")) {
				// The IBAN lookup uses the header's administration number rather than a session
				// value.
				return ApiHelper.getRelatieIBAN(getAS400Connection(), historischeFactuur.getAdmAdministratieNummer(), dcGegevensBean.getStamcode(), dcGegevensBean.getRelatienummer());
			} else {
				String suffix = key.substring(7);

				String value = (String)MethodInvoker.invokeGetter(dcGegevensBean, suffix);

				if (value == null || "0".equals(value)) {
					value = "";
				}
				return value;
			}
		} else if (key.startsWith("gebruiker")) {
			return "";
		} else if (key.startsWith("bedrijfsgegeven") && companyData != null) {
			String columnName = key.substring(15);

			String value = (String)MethodInvoker.invokeGetter(companyData, columnName);

			if (value == null || "0".equals(value)) {
				value = "";
			}
			return value;
		} else {
			return super.getValue(key);
		}
	}
		
	public Object getValue(Object object, String key) throws Exception {
		if (object instanceof HistorieFactuurkop) {
			HistorieFactuurkop historischeFactuur = (HistorieFactuurkop)object;
			if ("hstFNummer".equals(key)) {
				return Formathelper.trimLeadingZeroes(historischeFactuur.getHstFNummer());
			} else if ("historieFactuurregels".equals(key)) {
				return getFactuurregelsVoorAfdruk(historischeFactuur);
			} else if ("factuurkortingregel".equals(key)) {
				return HistorischeFactuurHelper.getKortingsregelVoorAfdruk(historischeFactuur);
			} else if ("relatiekortingregel".equals(key)) {
				return HistorischeFactuurHelper.getKortingsregelVoorAfdruk(historischeFactuur);
			} else if ("historieBtwRegels".equals(key)) {
				return getBTWRegelsVoorAfdruk(historischeFactuur);
			} else if ("sluittekst".equalsIgnoreCase(key)) {
				return HistorischeFactuurHelper.getHistorieSluittekstregelsVoorPDF(historischeFactuur);
			}			
		} else if (object instanceof HistorieFactuurregel) {
			// The line checks form one else-if chain, so only the first matching case applies; a
			// non-zero amount on an A line and every unmatched key reach the formatting step at
			// the end.
			HistorieFactuurregel historischeFactuurregel = (HistorieFactuurregel)object;
			// Gives a line access to its header fields through the "factuur" key.
			if ("factuur".equals(key)) {
				return historischeFactuurregel.getHistorieFactuurkop();
			} else if (HistorischeFactuurHelper.isSubtotaalRegel(historischeFactuurregel.getHistorieFactuurregelDataBean()) && "subtotaal".equals(key)) {
//	Only put the subtotal amount on the subtotal line ...
				return Formathelper.getFormattedAmount(getAS400Connection(), (Long)subtotalMap.get(historischeFactuurregel));
			} else if (HistorischeFactuurregelHelper.isARegel(historischeFactuurregel) && "hstRBerekendBedrag".equals(key)) {
				// check is bedrag is 0 so te voorkomen dat deze wordt afgedrukt
				if (((Long)super.getValue(object, "hstRBerekendBedrag")).longValue() == 0) {
					return "";
				}
			} else if ("tekstblok".equals(key)) {
				// Text blocks are looked up against the header this source was built for, not the
				// line's own header.
				return HistorischeFactuurHelper.getHistorieTekstblokAsString(this.historischeFactuur, historischeFactuurregel);
			} else if ("hstRAantal".equals(key)) {
				// Same scaling as draft lines: 2500 with 3 decimals gives 2.5 and is returned as a
				// Double, 2000 with 3 decimals gives "2", and zero prints as empty.
				Long aantal = (Long)super.getValue(object, key);
				if (aantal.longValue() != 0) {
					int aantalDecimalenAantal = historischeFactuurregel.getHstRAantalDecAantal();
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
		} else if (object instanceof HistorieBTW) {
			HistorieBTW historischeBTWregel = (HistorieBTW)object;
			// The discount amount comes from the invoice header held by this source, whichever VAT
			// row is being printed.
			if ("bTWBedragFaktKorting".equals(key)) {
				// A blank or missing invoice discount prints as empty; otherwise its trimmed text
				// must parse as a long, or Long.valueOf throws.
				if (this.historischeFactuur.getHstFFaktuurKortingOpg() == null || this.historischeFactuur.getHstFFaktuurKortingOpg().trim().length() <= 0) {
					return "";
				} else {
					return Long.valueOf(this.historischeFactuur.getHstFFaktuurKortingOpg().trim());
				}
			}
		}
		// amounts and dates of the invoice print as the user reads them
		Object value = super.getValue(object, key);
		// Only Long values of amount fields and Integer values of date fields are converted; other
		// types under the same keys are returned as read.
		if (HistorischeFactuurHelper.isBedragVeld(key) && value instanceof Long) {
			return Formathelper.getFormattedAmount(getAS400Connection(), (Long) value);
		} else if (HistorischeFactuurHelper.isDatumVeld(key) && value instanceof Integer) {
			return Formathelper.getFormattedDate((Integer) value);
		}
		return value;
	}
		
	/**
	 * Unlike draft VAT rows, no row kind is skipped here, only rows with a blank allocation code.
	 * Each row becomes a ToerekeningBean using the header's administration number and booking
	 * year, and the beans are sorted by ascending percentage.
	 */
	private Collection getBTWRegelsVoorAfdruk(HistorieFactuurkop historischeFactuur) throws Exception {
		Collection btwRegels = historischeFactuur.getHistorieBTWCollection(QueryFactory.create());
		ArrayList btwRegelsVoorAfdruk = new ArrayList();
		Iterator iterator = btwRegels.iterator();
		while (iterator.hasNext()) {
			HistorieBTW btwRegel = (HistorieBTW)iterator.next();
//			BTW regels overslaan indien er geen btw toerekening is....
			if (btwRegel.getHstBBTWToerekening().trim().length() == 0) {
				continue;
			}
			ToerekeningBean bean = ApiHelper.getBTWToerekening(historischeFactuur, getAS400Connection()
					, historischeFactuur.getAdmAdministratieNummer()
					, historischeFactuur.getHstFBoekjaar()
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
					// Unreadable percentages compare as equal, and because the sort is stable
					// those beans stay in fetched order.
					return 0;
				}
			}
		});
		return btwRegelsVoorAfdruk;
	}
	
	/**
	 * Uses the same pairing as draft invoices: the first subtotal line opens a block and is
	 * dropped, and the second is printed with the sum of hstRBerekendBedrag of the lines between
	 * them. Example: an opener, 40, 60, then a closer maps the closer to 100. C and F lines are
	 * neither printed nor summed.
	 */
	private Collection getFactuurregelsVoorAfdruk(HistorieFactuurkop factuur) throws Exception {
		Collection factuurregels = factuur.getHistorieFactuurregelCollection(QueryFactory.create());
		ArrayList factuurregelsVoorAfdruk = new ArrayList();
		boolean subtotalling = false;
		subtotalMap = new HashMap();
		Iterator iterator = factuurregels.iterator();
		long subtotal = 0;
		while (iterator.hasNext()) {
			HistorieFactuurregel factuurregel = (HistorieFactuurregel)iterator.next();
			if ("C".equals(factuurregel.getHstRSoortRegel())) {
//				Kortingsregel overslaan
				continue;
			} else if ("F".equals(factuurregel.getHstRSoortRegel())) {
//				Facturatieregel overslaan
				continue;
			}
			if (HistorischeFactuurHelper.isSubtotaalRegel(factuurregel.getHistorieFactuurregelDataBean())) {
				if (!subtotalling) {
//					Start subtotalling
					subtotal = 0;
					subtotalling = true;
				} else {
//					be writing the sub total to the pdf
					factuurregelsVoorAfdruk.add(factuurregel);
					subtotalMap.put(factuurregel, subtotal);
					subtotalling = false;
				}
			} else {
				if (subtotalling) {
					subtotal += factuurregel.getHstRBerekendBedrag();
				}
				factuurregelsVoorAfdruk.add(factuurregel);
			}			
		}
		return factuurregelsVoorAfdruk;
	}
}
