/*
 * Handles historical invoice headers and reads the lines and text blocks that belong to them.
 * create runs the header insert through DBTransActionAdapter. delete clears the linked attachments
 * and invoice process, then asks ApiHelper to remove the invoice by number. The query methods
 * build QueryFactory filter strings on administration number and invoice number. The static field
 * set through setUsedFieldKeys is shared by every user of the class and is replaced, not merged,
 * on each call.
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
import nl.quarara.jsql.QueryFactory;

public class HistorieFactuurkopConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static HistorieFactuurkopConnector instance;
    /**
     * Holds whichever set setUsedFieldKeys last received; it stays null until that is called.
     */
    private static HashSet<String> usedFieldKeys;

    /**
     * Singleton
     */
    public static HistorieFactuurkopConnector getInstance() {
        if (instance == null) {
            instance = new HistorieFactuurkopConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        // The manager call sits in an anonymous Service passed to DBTransActionAdapter.execute,
        // and this method returns whatever execute returns.
        Object factuur = new DBTransActionAdapter().execute(new Service() {
            public Object process() throws Exception {

                HistorieFactuurkop factuur = HistorieFactuurkopManagerFactory.getInstance().create((HistorieFactuurkopDataBean) bean);
                return factuur;
            }
        });

        return factuur;
    }

    public void update(final Object factuur, final Object dataBean) throws Exception {
        ((HistorieFactuurkop) factuur).update((HistorieFactuurkopDataBean) dataBean);
    }

    public void delete(final Object factuur) throws Exception {
        HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) factuur;

        // Attachments are keyed by the original concept number passed through Long.valueOf, not by
        // the invoice number, so they are found through the concept the invoice came from.
        InvoiceAttachmentsHelper.removeInvoiceAttachments(Long.valueOf(historischeFactuur.getHstFOorsprConceptnr()));
        InvoiceProcessHelper.removeInvoiceProcess(historischeFactuur);

        // The header itself is removed last, by invoice number, through ApiHelper rather than
        // through the record's own delete.
        ApiHelper.verwijderHistorischeFactuur(historischeFactuur.getHstFNummer());
    }

    public Collection getHistorischeFactuurregels(final String factuurNummer) throws Exception {
        HistorieFactuurregelManager manager;
        QueryFactory queryFactory;

        manager = HistorieFactuurregelManagerFactory.getInstance();
        queryFactory = new QueryFactory();
        // Filters on the administration code of the current FAK session bean and on the given
        // invoice number, each quoted as an SQL string literal.
        Collection factuurregels = manager.getCollection(queryFactory.create("admAdministratieNummer='" + escapeLiteral(BillingConnectionHelper.getFAKSessionBean().getAdministratieCode())
                + "' AND " + "hstFNummer" + "='" + escapeLiteral(factuurNummer) + "'"));
        return factuurregels;
    }

    /**
     * Doubles each single quote so the value stays one literal inside the quoted filter; for
     * example a'b becomes a''b. A null value turns into the text null through String.valueOf.
     */
    private static String escapeLiteral(final Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    public static HashSet getUsedFieldKeys() {
        return usedFieldKeys;
    }

    public static void setUsedFieldKeys(final Set factuurFieldKeySet) {
        // Stores the caller's set itself, not a copy, and casts it to HashSet, so any other Set
        // implementation throws ClassCastException.
        HistorieFactuurkopConnector.usedFieldKeys = (HashSet) factuurFieldKeySet;
    }

    /**
     * 
     * @param factuur
     * @return Collection, van HistorieTekstblokRegels
     * @throws Exception
     * 
     *             Deze methode geeft een collection terug met alle HistorieTekstblokken behorend bij factuur.
     */
    public Collection getHistorieTekstblokRegels(final HistorieFactuurkop factuur) throws Exception {
        HistorieTekstblokManager manager;
        QueryFactory queryFactory;

        manager = HistorieTekstblokManagerFactory.getInstance();
        queryFactory = new QueryFactory();

        // Unlike getHistorischeFactuurregels, this takes the administration number from the
        // invoice itself rather than from the session.
        return manager.getCollection(queryFactory.create("admAdministratieNummer" + "='" + escapeLiteral(factuur.getAdmAdministratieNummer()) + "' AND "
                + "hstFNummer" + "='" + escapeLiteral(factuur.getHstFNummer()) + "'"));
    }

    /**
     * 
     * @param factuur
     * @param historieFactuurregelDataBean
     * @return Collection, van Historietekstblokregels
     * @throws NumberFormatException
     * @throws Exception
     * 
     *             Deze methode geeft een collection terug met de regel van de gebruikte tekstblok behorend bij de
     *             factuur en historieFactuurregelDataBean.
     */
    public Collection getHistorieTekstblokRegels(final HistorieFactuurkop factuur, final HistorieFactuurregelDataBean historieFactuurregelDataBean)
            throws NumberFormatException, Exception {
        HistorieTekstblokManager manager;
        QueryFactory queryFactory;

        manager = HistorieTekstblokManagerFactory.getInstance();
        queryFactory = new QueryFactory();

        // Narrows the result to the text block whose code matches the line: the line number string
        // is parsed to an int and formatted with the pattern 00000 before being quoted. A line
        // number that is not an integer throws NumberFormatException before any query runs.
        return manager.getCollection(queryFactory.create("admAdministratieNummer" + "='" + escapeLiteral(factuur.getAdmAdministratieNummer()) + "' AND "
                + "hstFNummer" + "='" + escapeLiteral(factuur.getHstFNummer()) + "' AND " + "hstTTekstblokkode" + "='"
                + Formathelper.getFormattedNumber("00000",
                        Integer.parseInt(historieFactuurregelDataBean.getHstRRglNummer())) + "'"));
    }
}
