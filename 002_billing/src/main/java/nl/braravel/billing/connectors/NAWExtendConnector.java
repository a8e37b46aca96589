/*
 * Delegates NAWExtend persistence to the db layer, and before creating a record cuts the invoice
 * address place name down to at most 26 characters. update and delete pass their arguments through
 * unchanged, so this limit applies only on create.
 */
package nl.braravel.billing.connectors;

import nl.braravel.fak.verzorgingsgebied.db.NAWExtend;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendDataBean;
import nl.braravel.fak.verzorgingsgebied.db.NAWExtendManagerFactory;

public class NAWExtendConnector implements Connector {
    private static final long serialVersionUID = 1L;

    /**
     * Singleton
     */
    private static NAWExtendConnector instance;

    /**
     * Singleton
     */
    public static NAWExtendConnector getInstance() {
        if (instance == null) {
            instance = new NAWExtendConnector();
        }

        return instance;
    }

    /**
     * @param bean
     *            de parameterbean waarin de gegevens voor het implementeren van de transactie zitten.
     */
    public Object create(final Object bean) throws Exception {
    	// The bean is modified in place, so the caller's bean also holds the shortened name
    	// afterwards. getFaktuurAdresWoonplaats must not be null, since its length is read. A
    	// 30-character name keeps its first 26 characters, positions 0 through 25.
    	NAWExtendDataBean nawExtendBean = (NAWExtendDataBean)bean;
    	
        // kort de woonplaats in tot maximaal 26 posities
    	if (nawExtendBean.getFaktuurAdresWoonplaats().length() > 26)
    		nawExtendBean.setFaktuurAdresWoonplaats(nawExtendBean.getFaktuurAdresWoonplaats().substring(0, 26));
    	
        NAWExtend nawExtend = NAWExtendManagerFactory.getInstance().create(nawExtendBean);
        
        return nawExtend;
    }

    public void update(final Object nawExtend, final Object dataBean) throws Exception {
        ((NAWExtend) nawExtend).update((NAWExtendDataBean) dataBean);
    }

    public void delete(final Object nawExtend) throws Exception {
        ((NAWExtend) nawExtend).delete();
    }
}
