package nl.braravel.billing.connectors;

/**
 * Implements Connector without touching any data: create always returns null, and update and
 * delete do nothing with their arguments.
 */
public class GeneralConnector implements Connector {

    /*
     * (non-Javadoc)
     * @see nl.braravel.billing.connectors.Connector#create(java.lang.Object)
     */
    public Object create(final Object bean) throws Exception {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see nl.braravel.billing.connectors.Connector#delete(java.lang.Object)
     */
    public void delete(final Object bean) throws Exception {

    }

    /*
     * (non-Javadoc)
     * @see nl.braravel.billing.connectors.Connector#update(java.lang.Object, java.lang.Object)
     */
    public void update(final Object foundBean, final Object bean) throws Exception {

    }

}
