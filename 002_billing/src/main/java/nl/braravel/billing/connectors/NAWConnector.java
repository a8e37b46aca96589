/*
 * Delegates create, update and delete of NAW records to NAWManagerFactory and to the NAW record,
 * through one lazily created shared instance. The Object arguments are cast to NAW or NAWDataBean,
 * and any other type fails with a ClassCastException.
 */
package nl.braravel.billing.connectors;

import nl.braravel.fak.verzorgingsgebied.db.NAW;
import nl.braravel.fak.verzorgingsgebied.db.NAWDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWManagerFactory;

public class NAWConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static NAWConnector instance;

    /**
     * Singleton
     */
    public static NAWConnector getInstance() {
        if (instance == null) {
            instance = new NAWConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
        NAW naw = NAWManagerFactory.getInstance().create((NAWDataBean) bean);
        return naw;
    }

    public void update(final Object naw, final Object dataBean) throws Exception {
        ((NAW) naw).update((NAWDataBean) dataBean);
    }

    public void delete(final Object naw) throws Exception {
        ((NAW) naw).delete();
    }
}
