/*
 * Creates, updates and deletes MailTemplate records through MailTemplateManagerFactory and the
 * record itself. create retries on SQLException by raising the data bean's index by one and
 * calling itself again. Because of this, the bean passed in is changed in place, and the returned
 * template may carry a higher index than the caller set.
 */
package nl.braravel.billing.connectors;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.billing.db.MailTemplate;
import nl.braravel.billing.db.MailTemplateDataBean;
import nl.braravel.billing.db.MailTemplateManagerFactory;

public class MailTemplateConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static MailTemplateConnector instance;
    private static HashSet<String> usedFieldKeys;

    /**
     * Singleton
     */
    public static MailTemplateConnector getInstance() {
        if (instance == null) {
            instance = new MailTemplateConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        MailTemplate mailTemplate = null;
        MailTemplateDataBean mailTemplateDataBean = (MailTemplateDataBean) bean;

        try {
            mailTemplate = MailTemplateManagerFactory.getInstance().create(mailTemplateDataBean);
            return (mailTemplate);
        } catch (SQLException e) {
            // Example: if index 3 fails with SQLException, the bean is set to 4 and create runs
            // again. This repeats until an insert succeeds or an exception other than SQLException
            // is thrown.
            mailTemplateDataBean.setIndex((mailTemplateDataBean.getIndex() + 1));
            return create(mailTemplateDataBean);
        }
    }

    public void update(final Object mailTemplate, final Object dataBean) throws Exception {
        ((MailTemplate) mailTemplate).update((MailTemplateDataBean) dataBean);
    }

    public void delete(final Object mailTemplate) throws Exception {
        ((MailTemplate) mailTemplate).delete();
    }

    public static void setUsedFieldKeys(final Set factuurFieldKeySet) {
        // Stores the caller's set as is in a static field; a Set that is not a HashSet throws
        // ClassCastException.
        MailTemplateConnector.usedFieldKeys = (HashSet) factuurFieldKeySet;
    }
}
