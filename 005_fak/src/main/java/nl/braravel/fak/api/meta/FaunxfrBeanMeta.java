/*
 * Describes three text fields, wP0001, wP0002 and wP0003, in a shared static table that callers
 * read whole or by name.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;

public class FaunxfrBeanMeta implements BeanMeta, Serializable
{
    public final static String WP0001 = "wP0001";
    public final static String WP0002 = "wP0002";
    public final static String WP0003 = "wP0003";

    /**
     * Here wP0001 is a String "text" entry, while EkggxfrBeanMeta declares the same key as a
     * BigDecimal "amount". A name alone therefore does not identify a field description across
     * tables.
     */
    final static BeanFieldMeta[] beanFieldMeta = 
    {
        new BeanFieldMeta(FaunxfrBeanMeta.WP0001, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(FaunxfrBeanMeta.WP0002, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(FaunxfrBeanMeta.WP0003, "text",java.lang.String.class, 1, 0, ""),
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
