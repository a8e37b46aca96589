/*
 * Delegates create, update and delete of MailHistory records to MailHistoryManagerFactory and to
 * the record itself, through one lazily created shared instance. The Object arguments are cast to
 * MailHistory or MailHistoryDataBean, so callers must pass those types.
 */
package nl.braravel.billing.connectors;

import java.util.HashSet;

import nl.braravel.billing.db.MailHistory;
import nl.braravel.billing.db.MailHistoryDataBean;
import nl.braravel.billing.db.MailHistoryManagerFactory;

public class MailHistoryConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static MailHistoryConnector instance;
    private static HashSet<String> usedFieldKeys;

    /**
     * Singleton
     */
    public static MailHistoryConnector getInstance() {
        // The instance is created on the first call; every later call returns it unchanged.
        if (instance == null) {
            instance = new MailHistoryConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        MailHistory mailHistory = MailHistoryManagerFactory.getInstance().create((MailHistoryDataBean) bean);
        return mailHistory;
    }

    public void update(final Object process, final Object dataBean) throws Exception {
        ((MailHistory) process).update((MailHistoryDataBean) dataBean);
    }

    public void delete(final Object process) throws Exception {
        ((MailHistory) process).delete();
    }
}
