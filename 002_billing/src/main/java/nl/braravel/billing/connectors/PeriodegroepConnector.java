/*
 * Delegates create, update and delete of Periodegroep records to PeriodegroepManagerFactory and to
 * the record itself, using one lazily created shared instance. Each Object argument is cast to
 * Periodegroep or PeriodegroepDataBean, so a wrong type ends in a ClassCastException.
 */
package nl.braravel.billing.connectors;

import nl.braravel.fak.verzorgingsgebied.db.Periodegroep;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepDataBean;
import nl.braravel.fak.verzorgingsgebied.db.PeriodegroepManagerFactory;

public class PeriodegroepConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static PeriodegroepConnector instance;

    /**
     * Singleton
     */
    public static PeriodegroepConnector getInstance() {
        // Builds the instance on the first call only.
        if (instance == null) {
            instance = new PeriodegroepConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        Periodegroep periodegroep = PeriodegroepManagerFactory.getInstance().create((PeriodegroepDataBean) bean);
        return periodegroep;
    }

    public void update(final Object periodegroep, final Object dataBean) throws Exception {
        ((Periodegroep) periodegroep).update((PeriodegroepDataBean) dataBean);
    }

    public void delete(final Object periodegroep) throws Exception {
        ((Periodegroep) periodegroep).delete();
    }
}
