/*
 * Delegates create, update and delete of KlantCategorie records to the verzorgingsgebied db layer,
 * casting the Object arguments to the record or its data bean. A set handed to setUsedFieldKeys is
 * kept in a static field, so it is shared by all callers of the class.
 */
package nl.braravel.billing.connectors;

import java.util.HashSet;
import java.util.Set;

import nl.braravel.fak.verzorgingsgebied.db.KlantCategorie;
import nl.braravel.fak.verzorgingsgebied.db.KlantCategorieDataBean;
import nl.braravel.fak.verzorgingsgebied.db.KlantCategorieManagerFactory;

public class KlantCategorieConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static KlantCategorieConnector instance;
    private static HashSet<String> usedFieldKeys;

    /**
     * Singleton
     */
    public static KlantCategorieConnector getInstance() {
        // Creates the shared instance on first use only.
        if (instance == null) {
            instance = new KlantCategorieConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        KlantCategorie klantCategorie = KlantCategorieManagerFactory.getInstance().create((KlantCategorieDataBean) bean);
        return klantCategorie;
    }

    public void update(final Object klantCategorie, final Object dataBean) throws Exception {
        ((KlantCategorie) klantCategorie).update((KlantCategorieDataBean) dataBean);
    }

    public void delete(final Object klantCategorie) throws Exception {
        ((KlantCategorie) klantCategorie).delete();
    }

    public static void setUsedFieldKeys(final Set factuurFieldKeySet) {
        // The cast to HashSet rejects any other Set implementation with a ClassCastException, and
        // the set is stored as given, not copied.
        KlantCategorieConnector.usedFieldKeys = (HashSet) factuurFieldKeySet;
    }
}
