/*
 * Creates, updates and deletes archived invoice headers and looks up their invoice lines and text
 * block lines. Creation runs inside a DBTransActionAdapter, while update and delete act directly
 * on the passed object. Each lookup builds a filter string on administration number and invoice
 * number, passes every text value through quoteLiteral, and hands the Query to the manager from
 * the matching factory. One shared instance comes from getInstance, and a static set of field keys
 * is kept for callers to set and read.
 */
package nl.braravel.billing.connectors;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.dbhelpers.InvoiceAttachmentsHelper;
import nl.braravel.billing.dbhelpers.InvoiceProcessHelper;
import nl.braravel.billing.util.DBTransActionAdapter;
import nl.braravel.billing.util.Service;
import nl.braravel.billing.util.helpers.Formathelper;
import nl.braravel.fak.api.ApiHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkopManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManager;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokManager;
import nl.braravel.fak.verzorgingsgebied.db.HistorieTekstblokManagerFactory;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;

public class HistorieFactuurkopConnector implements Connector {
	private static final long serialVersionUID = 1L;
	private static HistorieFactuurkopConnector instance;
	/**
	 * Shared by all callers: null until setUsedFieldKeys is called, and after that it is the very
	 * set that was passed in, not a copy.
	 */
	private static HashSet usedFieldKeys;

	public static HistorieFactuurkopConnector getInstance() {

		if(instance == null) {
			instance = new HistorieFactuurkopConnector();
		}
		return instance;
	}

    /**
     * The bean cast and the create call run inside the Service given to
     * DBTransActionAdapter.execute, and the new HistorieFactuurkop is passed back as its result. A
     * bean of another type fails with ClassCastException inside that call.
     */
    public Object create(Object bean) throws Exception {
    	return new DBTransActionAdapter().execute(new Service() {
    		
    		
    		public Object process() throws Exception {
    			final HistorieFactuurkop factuur = HistorieFactuurkopManagerFactory.getInstance().create((HistorieFactuurkopDataBean) bean);
    			
    			return factuur;
    		}
    	});
    }
    
    public void update(Object factuur, Object dataBean) throws Exception {
        ((HistorieFactuurkop)factuur).update((HistorieFactuurkopDataBean)dataBean);
    }
    
    /**
     * Removes the rows tied to the invoice in this order: attachments keyed by the original
     * concept number, then its invoice process entry, then the archived header, lines and text
     * blocks through ApiHelper by invoice number.
     */
    public void delete(Object factuur) throws Exception {
    	HistorieFactuurkop historischeFactuur = (HistorieFactuurkop)factuur;
    	//verwijder histinvoiceattachments kop tabel.
    	InvoiceAttachmentsHelper.removeInvoiceAttachments(Long.valueOf(historischeFactuur.getHstFOorsprConceptnr()));
    	//verwijder InvoiceProcess tabel.
    	InvoiceProcessHelper.removeInvoiceProcess(historischeFactuur);
    	//verwijder historische factuur kop, regel en tekstblok.
    	ApiHelper.verwijderHistorischeFactuur(historischeFactuur.getHstFNummer());
    }
	
	
	public Collection getHistorischeFactuurregels(String factuurNummer) throws Exception {
		HistorieFactuurregelManager instance = HistorieFactuurregelManagerFactory.getInstance();
		QueryFactory queryFactory = new QueryFactory();

		// The administration code comes from the current session bean, so this overload only finds
		// lines in the administration that is active in the session.
		Query query = queryFactory.create(            
            "admAdministratieNummer='" + 
					quoteLiteral(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode()) + "' AND " +
			"hstFNummer" + "='" + quoteLiteral(factuurNummer) + "'"
        );
		Collection factuurregels = instance.getCollection(query);
		return factuurregels;
	}
	
	/**
	 * Same filter as the String overload, but both values come from the passed header, so it also
	 * finds lines of an administration other than the session's.
	 */
	public Collection getHistorischeFactuurregels(HistorieFactuurkop factuur) throws Exception {
		HistorieFactuurregelManager instance = HistorieFactuurregelManagerFactory.getInstance();
		QueryFactory queryFactory = new QueryFactory();

		Query query = queryFactory.create(            
            "admAdministratieNummer='" + 
            		quoteLiteral(factuur.getAdmAdministratieNummer()) + "' AND " +
			"hstFNummer" + "='" + quoteLiteral(factuur.getHstFNummer()) + "'"
        );
		Collection factuurregels = instance.getCollection(query);
		return factuurregels;
	}
	
	public static HashSet getUsedFieldKeys() {
		return usedFieldKeys;
	}
	
	/**
	 * The Set is cast to HashSet, so any other Set implementation throws ClassCastException;
	 * passing null clears the keys.
	 */
	public static void setUsedFieldKeys(Set factuurFieldKeySet) {
		HistorieFactuurkopConnector.usedFieldKeys = (HashSet) factuurFieldKeySet;
	}


	public Collection getHistorieTekstblokRegels(HistorieFactuurkop factuur) throws Exception {
		HistorieTekstblokManager instance = HistorieTekstblokManagerFactory.getInstance();
		QueryFactory queryFactory = new QueryFactory();

		Query query = queryFactory.create(            
            "admAdministratieNummer='" + quoteLiteral(factuur.getAdmAdministratieNummer()) + "' AND " +
			"hstFNummer" + "='" + quoteLiteral(factuur.getHstFNummer()) + "'"
        );
		Collection tekstRegels = instance.getCollection(query);
		return tekstRegels;
	}

	/**
	 * Get the text block lines of the invoice that belong to the given invoice line.
	 */
	public Collection getHistorieTekstblokRegels(HistorieFactuurkop factuur, HistorieFactuurregelDataBean historieFactuurregelDataBean) throws NumberFormatException, Exception {
		
		HistorieTekstblokManager instance = HistorieTekstblokManagerFactory.getInstance();
		QueryFactory queryFactory = new QueryFactory();
        // The text block code is the invoice line number parsed with Integer.parseInt and
        // formatted by Formathelper with the pattern 00000; an empty or non-numeric line number
        // throws NumberFormatException.
        Query query = queryFactory.create(            
            "admAdministratieNummer='" + quoteLiteral(factuur.getAdmAdministratieNummer()) + "' AND " +
			"hstFNummer" + "='" + quoteLiteral(factuur.getHstFNummer()) + "' AND " +
			"hstTTekstblokkode" + "='" + Formathelper.getFormattedNumber("00000" , Integer.parseInt(historieFactuurregelDataBean.getHstRRglNummer())) + "'"
        );
		Collection tekstRegels = instance.getCollection(query);
		return tekstRegels;
	}

	/**
	 * Doubles each single quote, so O'Brien becomes O''Brien and stays inside its quotes;
	 * String.valueOf turns null into the text null, which is then matched literally.
	 */
	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
