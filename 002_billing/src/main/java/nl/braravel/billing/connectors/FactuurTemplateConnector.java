/*
 * Creates, updates and deletes invoice templates for callers that get the shared instance from
 * getInstance. A database error on create is shown to the user as a "msg-object-bestaat-reeds"
 * message. setUsedFieldKeys stores a field-key set in a static field.
 */
package nl.braravel.billing.connectors;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.db.FactuurTemplateDataBean;
import nl.braravel.billing.db.FactuurTemplateManagerFactory;
import nl.quarara.esp.uiobjects.UserErrorMessage;

public class FactuurTemplateConnector implements Connector {
    private static final long serialVersionUID = 1L;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FactuurTemplateConnector instance = null;

    public static FactuurTemplateConnector getInstance() {
        if (instance == null) {
            instance = new FactuurTemplateConnector();
        }
        return instance;
    }

    private static HashSet usedFieldKeys;

    @Override
    public Object create(Object bean) throws Exception {
        FactuurTemplateDataBean factuurTemplateDataBean = (FactuurTemplateDataBean) bean;
        Object factuurTemplateCreated = null;
        try {
            // Any SQLException from the manager is replaced by the user-facing message, so the
            // cause is not passed on.
            factuurTemplateCreated = FactuurTemplateManagerFactory.getInstance().create(factuurTemplateDataBean);
        } catch (SQLException sqle) {
            throw new UserErrorMessage("msg-object-bestaat-reeds");
        }
        return factuurTemplateCreated;
    }

    @Override
    public void update(Object factuurTemplate, Object dataBean) throws Exception {
        FactuurTemplate aFactuurTemplate = (FactuurTemplate) factuurTemplate;
        aFactuurTemplate.update((FactuurTemplateDataBean) dataBean);
    }

    @Override
    public void delete(Object object) throws Exception {
        FactuurTemplate aFactuurTemplate = (FactuurTemplate) object;
        aFactuurTemplate.delete();
    }

    public static void setUsedFieldKeys(Set fieldKeySet) {
        // The given set must be a HashSet, or the cast throws ClassCastException; the set is
        // stored as passed, not copied.
        usedFieldKeys = (HashSet) fieldKeySet;
    }
}
