/*
 * Delegates create, update and delete of historical invoice lines to the verzorgingsgebied db
 * layer through one lazily created shared instance, casting each Object argument to
 * HistorieFactuurregel or its data bean. It also keeps a static set of used field keys.
 * getUsedFieldKeys returns the set setUsedFieldKeys last stored, or null before the first call.
 */
package nl.braravel.billing.connectors;

import java.util.HashSet;
import java.util.Set;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurregelManagerFactory;

public class HistorieFactuurregelConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static HistorieFactuurregelConnector instance;
    private static HashSet<String> usedFieldKeys;

    /**
     * Singleton
     */
    public static HistorieFactuurregelConnector getInstance() {
        if (instance == null) {
            instance = new HistorieFactuurregelConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        HistorieFactuurregel factuurregel = HistorieFactuurregelManagerFactory.getInstance().create((HistorieFactuurregelDataBean) bean);
        return factuurregel;
    }

    public void update(final Object factuurregel, final Object dataBean) throws Exception {
        ((HistorieFactuurregel) factuurregel).update((HistorieFactuurregelDataBean) dataBean);
    }

    public void delete(final Object factuurregel) throws Exception {
        ((HistorieFactuurregel) factuurregel).delete();
    }

    public static HashSet getUsedFieldKeys() {
        return usedFieldKeys;
    }

    public static void setUsedFieldKeys(final Set factuurregelFieldKeySet) {
        // Keeps the caller's own set rather than a copy. The cast means only a HashSet or a
        // subclass is accepted without a ClassCastException.
        HistorieFactuurregelConnector.usedFieldKeys = (HashSet) factuurregelFieldKeySet;
    }

}
