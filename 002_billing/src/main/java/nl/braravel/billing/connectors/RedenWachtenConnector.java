/*
 * Stores Reden records of kind 2, which the code labels wachten. create and update both cast the
 * data bean, fill in the data environment from the FAK session bean and force the kind to 2 before
 * delegating, so neither call stores a reason of another kind. delete removes the record as given.
 */
package nl.braravel.billing.connectors;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.Reden;
import nl.braravel.billing.db.RedenDataBean;
import nl.braravel.billing.db.RedenManagerFactory;

public class RedenWachtenConnector implements Connector {

    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static RedenWachtenConnector instance;

    /**
     * Singleton
     */
    public static RedenWachtenConnector getInstance() {
        if (instance == null) {
            instance = new RedenWachtenConnector();
        }
        return instance;
    }

    /**
     * @see Connector#create(Object)
     */
    public Object create(final Object bean) throws Exception {
        RedenDataBean redenenDataBean = (RedenDataBean) bean;

        // Sets fields on the caller's bean itself, so the caller sees the data environment and
        // kind afterwards.
        redenenDataBean.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
        // soort reden: wachten
        redenenDataBean.setSoortReden(2);

        Reden reden = RedenManagerFactory.getInstance().create(redenenDataBean);
        return reden;
    }

    /**
     * @see Connector#update(Object, Object)
     */
    public void update(final Object reden, final Object dataBean) throws Exception {
        RedenDataBean redenenDataBean = (RedenDataBean) dataBean;

        redenenDataBean.setDataOmgeving(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
        // Setting the kind again on update keeps an edited reason at 2, even if the incoming bean
        // carried another kind.
        redenenDataBean.setSoortReden(2);
        ((Reden) reden).update(redenenDataBean);
    }

    /**
     * @see Connector#delete(Object)
     */
    public void delete(final Object reden) throws Exception {
        ((Reden) reden).delete();
    }
}
