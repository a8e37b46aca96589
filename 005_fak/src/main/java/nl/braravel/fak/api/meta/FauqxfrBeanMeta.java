/*
 * Describes one text field, soortVerwijdering, in a single-entry static table that callers read
 * whole or by name.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;

public class FauqxfrBeanMeta implements BeanMeta, Serializable
{
    public final static String SOORTVERWIJDERING = "soortVerwijdering";

    /**
     * Static and shared by all instances. getBeanFieldMeta() returns this array itself, not a
     * copy.
     */
    final static BeanFieldMeta[] beanFieldMeta = 
    {
        new BeanFieldMeta(FauqxfrBeanMeta.SOORTVERWIJDERING, "text",java.lang.String.class, 1, 0, ""),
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
