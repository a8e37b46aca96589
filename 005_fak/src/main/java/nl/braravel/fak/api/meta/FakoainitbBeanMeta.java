/*
 * Describes four text fields (verzorgingsgebied, member, boekjaar and optie) in a shared static
 * table that callers read whole or search by name.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;

public class FakoainitbBeanMeta implements BeanMeta, Serializable
{
    public final static String VERZORGINGSGEBIED = "verzorgingsgebied";
    public final static String MEMBER = "member";
    public final static String BOEKJAAR = "boekjaar";
    public final static String OPTIE = "optie";

    /**
     * All four are String entries marked "text", and getBeanFieldMeta() returns them in this
     * order.
     */
    final static BeanFieldMeta[] beanFieldMeta = 
    {
    	new BeanFieldMeta(FakoainitbBeanMeta.VERZORGINGSGEBIED, "text",java.lang.String.class, 3, 0, ""),
    	new BeanFieldMeta(FakoainitbBeanMeta.MEMBER, "text",java.lang.String.class, 10, 0, ""),
    	new BeanFieldMeta(FakoainitbBeanMeta.BOEKJAAR, "text",java.lang.String.class, 4, 0, ""),
    	new BeanFieldMeta(FakoainitbBeanMeta.OPTIE, "text",java.lang.String.class, 7, 0, ""),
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
