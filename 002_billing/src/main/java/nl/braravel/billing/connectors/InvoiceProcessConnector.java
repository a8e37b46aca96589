/*
 * Passes create, update and delete of invoice process records to InvoiceProcessManagerFactory and
 * to the InvoiceProcess record. Each method casts its Object arguments to InvoiceProcess or
 * InvoiceProcessDataBean, so a wrong type fails with ClassCastException. One instance is created
 * lazily and shared by all callers.
 */
package nl.braravel.billing.connectors;

import java.util.HashSet;

import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.db.InvoiceProcessDataBean;
import nl.braravel.billing.db.InvoiceProcessManagerFactory;

public class InvoiceProcessConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static InvoiceProcessConnector instance;
    private static HashSet<String> usedFieldKeys;

    /**
     * Singleton
     */
    public static InvoiceProcessConnector getInstance() {
        // The first call creates the instance, and later calls get the same one.
        if (instance == null) {
            instance = new InvoiceProcessConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        InvoiceProcess invoiceProcess = InvoiceProcessManagerFactory.getInstance().create((InvoiceProcessDataBean) bean);
        return invoiceProcess;
    }

    public void update(final Object process, final Object dataBean) throws Exception {
        ((InvoiceProcess) process).update((InvoiceProcessDataBean) dataBean);
    }

    public void delete(final Object process) throws Exception {
        ((InvoiceProcess) process).delete();
    }
}
