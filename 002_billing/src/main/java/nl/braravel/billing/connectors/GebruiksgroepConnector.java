/*
 * Wraps Gebruiksgroep persistence and reads counters of the logged-in user group. create, update
 * and delete cast their Object arguments and delegate to the db layer. The other public methods
 * each look up the group whose code the FAK session bean holds, then read or set one field on it.
 * Every such call does its own findByPrimaryKey, so two calls in a row see whatever the record
 * holds at the moment of each lookup.
 */
package nl.braravel.billing.connectors;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepManagerFactory;

public class GebruiksgroepConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static GebruiksgroepConnector instance;

    /**
     * Singleton
     */
    public static GebruiksgroepConnector getInstance() {
        // Lazily creates the single shared instance on first use and reuses it afterwards.
        if (instance == null) {
            instance = new GebruiksgroepConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        Gebruiksgroep gebruiksgroep = GebruiksgroepManagerFactory.getInstance().create((GebruiksgroepDataBean) bean);
        return gebruiksgroep;
    }

    public void update(final Object gebruiksgroep, final Object dataBean) throws Exception {
        ((Gebruiksgroep) gebruiksgroep).update((GebruiksgroepDataBean) dataBean);
    }

    public void delete(final Object gebruiksgroep) throws Exception {
        ((Gebruiksgroep) gebruiksgroep).delete();
    }

    private Gebruiksgroep getAangelogdeGebruiksgroep() throws Exception {
        Gebruiksgroep gebruiksGroep;

        // The session bean comes from getOrCreateFAKSessionBean, and its gebruiksgroep code serves
        // as the primary key for the lookup.
        gebruiksGroep = GebruiksgroepManagerFactory.getInstance().findByPrimaryKey(BillingConnectionHelper.getOrCreateFAKSessionBean().getGebruiksgroepCode());
        return gebruiksGroep;
    }

    public void setLaatstGebruiktConceptNummer(final int number) throws Exception {
        // Sets the last issued concept number on the record just found; this method makes no
        // separate save call after the setter.
        getAangelogdeGebruiksgroep().setGbrGrpLaatstUitgConc(number);
    }

    public int getConceptNummerTM() throws Exception {
        return getAangelogdeGebruiksgroep().getGbrGrpConceptTM();
    }

    public int getAantalVerwerkingenActief() throws Exception {
        return getAangelogdeGebruiksgroep().getGebrGrpAantVerwerk();
    }

    public int getAantalInvoerSessiesActief() throws Exception {
        return getAangelogdeGebruiksgroep().getGebrGrpAantInvSessie();
    }

    public String getCMSPRSGekoppeld() throws Exception {
        return getAangelogdeGebruiksgroep().getKoppelingCMSPRSJN();
    }
}
