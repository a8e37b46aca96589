/*
 * Keeps a static table of twenty-four String field descriptions, each marked "text", and exposes
 * it as the full array or as single entries found by name. It shares nine keys with
 * Fakc695bilBeanMeta, declared with the same arguments: fKTDF, bKJR, pER, fMSVG, fMSADM, fAKVG,
 * fAKGG, fAKBJ and cUM.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;

public class Fakc695intBeanMeta implements BeanMeta, Serializable
{
    /**
     * Each constant is the exact key used in the table. The first letter is lowercase (sTKODE),
     * and lookups do not ignore case.
     */
    public final static String STKODE = "sTKODE";
    public final static String RELVN = "rELVN";
    public final static String RELTM = "rELTM";
    public final static String CONVN = "cONVN";
    public final static String CONTM = "cONTM";
    public final static String FKTDF = "fKTDF";
    public final static String BKJR = "bKJR";
    public final static String PER = "pER";
    public final static String HERK = "hERK";
    public final static String GBR = "gBR";
    public final static String FKTZ = "fKTZ";
    public final static String CONRN = "cONRN";
    public final static String FMSVG = "fMSVG";
    public final static String FMSADM = "fMSADM";
    public final static String FAKVG = "fAKVG";
    public final static String FAKGG = "fAKGG";
    public final static String FAKBJ = "fAKBJ";
    public final static String RELEASE = "rELEASE";
    public final static String CF15 = "cF15";
    public final static String PRINTERID = "pRINTERID";
    public final static String PRINTTYPE = "pRINTTYPE";
    public final static String STATTOT = "sTATTOT";
    public final static String CUM = "cUM";
    public final static String TOVERN = "tOVERN";
    
  /**
   * Entries are stored in declaration order. Reordering them changes what getBeanFieldMeta()
   * returns but not the result of a lookup by name, because every name here is unique.
   */
  final static BeanFieldMeta[] beanFieldMeta = 
    {
        new BeanFieldMeta(Fakc695intBeanMeta.STKODE, "text",java.lang.String.class, 2, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.RELVN, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.RELTM, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.CONVN, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.CONTM, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.FKTDF, "text",java.lang.String.class, 7, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.BKJR, "text",java.lang.String.class, 4, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.PER, "text",java.lang.String.class, 2, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.HERK, "text",java.lang.String.class, 3, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.GBR, "text",java.lang.String.class, 10, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.FKTZ, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.CONRN, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.FMSVG, "text",java.lang.String.class, 3, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.FMSADM, "text",java.lang.String.class, 5, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.FAKVG, "text",java.lang.String.class, 3, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.FAKGG, "text",java.lang.String.class, 10, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.FAKBJ, "text",java.lang.String.class, 4, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.RELEASE, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.CF15, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.PRINTERID, "text",java.lang.String.class, 10, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.PRINTTYPE, "text",java.lang.String.class, 5, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.STATTOT, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.CUM, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(Fakc695intBeanMeta.TOVERN, "text",java.lang.String.class, 2, 0, ""),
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
