/*
 * Passes create, update and delete for GebruiksgroepBoekjaar records straight to the
 * verzorgingsgebied db layer, behind one lazily created shared instance. The Object arguments are
 * cast, so create and update need a GebruiksgroepBoekjaarDataBean and the record argument must be
 * a GebruiksgroepBoekjaar. Any other type ends in a ClassCastException.
 */
package nl.braravel.billing.connectors;

import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaar;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarDataBean;
import nl.braravel.fak.verzorgingsgebied.db.GebruiksgroepBoekjaarManagerFactory;

public class GebruiksgroepBoekjaarConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static GebruiksgroepBoekjaarConnector instance;

    /**
     * Singleton
     */
    public static GebruiksgroepBoekjaarConnector getInstance() {
        // The instance is created on the first call only, and every later call returns that same
        // object.
        if (instance == null) {
            instance = new GebruiksgroepBoekjaarConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        GebruiksgroepBoekjaar gebruiksgroepBoekjaar = GebruiksgroepBoekjaarManagerFactory.getInstance().create((GebruiksgroepBoekjaarDataBean) bean);
        return gebruiksgroepBoekjaar;
    }

    public void update(final Object gebruiksgroepBoekjaar, final Object dataBean) throws Exception {
        ((GebruiksgroepBoekjaar) gebruiksgroepBoekjaar).update((GebruiksgroepBoekjaarDataBean) dataBean);
    }

    public void delete(final Object gebruiksgroepBoekjaar) throws Exception {
        ((GebruiksgroepBoekjaar) gebruiksgroepBoekjaar).delete();
    }
}
