/*
 * Defines a fixed static table of seventeen field descriptions and offers two ways to read it: the
 * whole array, or one entry found by name. Fifteen entries are String fields marked "text". Two,
 * p1GCTM and wP0001, are BigDecimal fields marked "amount". Names are case-sensitive keys, and the
 * first three carry a "_$" prefix that callers must include.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;

public class EkggxfrBeanMeta implements BeanMeta, Serializable
{
    /**
     * Callers must use these constants or identical text. The p-names start lowercase (p1IHCI),
     * and the first three start with "_$".
     */
    public final static String _$ADMINISTRATIESTR = "_$AdministratieSTR";
    public final static String _$RELSTAMKODE = "_$RelStamkode";
    public final static String _$RELATIE1 = "_$Relatie1";
    public final static String P1IHCI = "p1IHCI";
    public final static String P1R8TT = "p1R8TT";
    public final static String P1R9TT = "p1R9TT";
    public final static String P1SATT = "p1SATT";
    public final static String P1SBTT = "p1SBTT";
    public final static String P1SCTT = "p1SCTT";
    public final static String P1GCTM = "p1GCTM";
    public final static String P1GDTM = "p1GDTM";
    public final static String P1QJCI = "p1QJCI";
    public final static String P2U4TK = "p2U4TK";
    public final static String P2URTS = "p2URTS";
    public final static String P2HTTT = "p2HTTT";
    /**
     * The key texts wP0001 and wP0002 also appear in FaunxfrBeanMeta, where wP0001 has a different
     * type. An entry therefore only has meaning together with the table it came from.
     */
    public final static String WP0001 = "wP0001";
    public final static String WP0002 = "wP0002";
    
  /**
   * Shared by every instance. getBeanFieldMeta() hands out this very array, so a caller that
   * writes into it changes the table for all users.
   */
  final static BeanFieldMeta[] beanFieldMeta = 
    {
        new BeanFieldMeta(EkggxfrBeanMeta._$ADMINISTRATIESTR, "text",java.lang.String.class, 5, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta._$RELSTAMKODE, "text",java.lang.String.class, 2, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta._$RELATIE1, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P1IHCI, "text",java.lang.String.class, 10, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P1R8TT, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P1R9TT, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P1SATT, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P1SBTT, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P1SCTT, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P1GCTM, "amount",java.math.BigDecimal.class, 13, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P1GDTM, "text",java.lang.String.class, 17, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P1QJCI, "text",java.lang.String.class, 12, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P2U4TK, "text",java.lang.String.class, 50, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P2URTS, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.P2HTTT, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.WP0001, "amount",java.math.BigDecimal.class, 5, 0, ""),
        new BeanFieldMeta(EkggxfrBeanMeta.WP0002, "text",java.lang.String.class, 10, 0, ""),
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
