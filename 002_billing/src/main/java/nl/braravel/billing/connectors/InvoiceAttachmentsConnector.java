/*
 * Delegates create, update and delete of invoice attachment records to
 * InvoiceAttachmentsManagerFactory and to the record itself, casting each Object argument. create
 * expects an InvoiceAttachmentsDataBean and returns the new InvoiceAttachments. update and delete
 * expect an InvoiceAttachments as their first argument.
 */
package nl.braravel.billing.connectors;

import nl.braravel.billing.db.InvoiceAttachments;
import nl.braravel.billing.db.InvoiceAttachmentsDataBean;
import nl.braravel.billing.db.InvoiceAttachmentsManagerFactory;

public class InvoiceAttachmentsConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static InvoiceAttachmentsConnector instance;

    /**
     * Singleton get the current instance of this class.
     */
    public static InvoiceAttachmentsConnector getInstance() {
        // The instance is built on the first call and reused afterwards; nothing in this class
        // resets it.
        if (instance == null) {
            instance = new InvoiceAttachmentsConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        InvoiceAttachments invoiceAttachments = InvoiceAttachmentsManagerFactory.getInstance().create((InvoiceAttachmentsDataBean) bean);
        return invoiceAttachments;
    }

    public void update(final Object invoiceAttachments, final Object dataBean) throws Exception {
        ((InvoiceAttachments) invoiceAttachments).update((InvoiceAttachmentsDataBean) dataBean);
    }

    public void delete(final Object invoiceAttachments) throws Exception {
        ((InvoiceAttachments) invoiceAttachments).delete();
    }
}
