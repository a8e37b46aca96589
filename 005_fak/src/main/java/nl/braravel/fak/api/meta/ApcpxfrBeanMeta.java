/*
 * Describes the three fields of the Apcpxfr record as a static table of BeanFieldMeta entries and
 * answers lookups on it by name. The key texts match the constants in ApcpxfrBean, and fktPeriode
 * is the only BigDecimal "amount" entry.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;

public class ApcpxfrBeanMeta implements BeanMeta, Serializable
{
    public final static String FKTBOEKJAAR = "fktBoekjaar";
    public final static String FKTPERIODE = "fktPeriode";
    public final static String WRKMSGID = "wrkMsgId";
    
    /**
     * One static table shared by every instance, kept in declaration order.
     */
    final static BeanFieldMeta[] beanFieldMeta = 
    {
        new BeanFieldMeta(ApcpxfrBeanMeta.FKTBOEKJAAR, "text", java.lang.String.class, 4, 0, ""),  // Fkt Boekjaar
        new BeanFieldMeta(ApcpxfrBeanMeta.FKTPERIODE, "amount", java.math.BigDecimal.class, 2, 0, ""),  // Fkt Periode
        new BeanFieldMeta(ApcpxfrBeanMeta.WRKMSGID, "text", java.lang.String.class, 10, 0, ""),  // Wrk.Msg-Id 
    };

    @Override
    public BeanFieldMeta[] getBeanFieldMeta() {
        return beanFieldMeta;
    }

    @Override
    public BeanFieldMeta getBeanFieldMeta(String name) {
        if ( beanFieldMeta == null || name == null ) {
            return null;
        }
        for ( int i = 0; i < beanFieldMeta.length; i++ ) {
            if ( name.equals(beanFieldMeta[i].getName()) ) {
                return beanFieldMeta[i];
            }
        }
        return null;
    }
}
