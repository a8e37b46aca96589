/*
 * Holds a static table of sixteen field descriptions, all String values marked "text", and serves
 * it whole or looked up by name. Nine of its keys also appear in Fakc695intBeanMeta with the same
 * type and the same numeric argument: the run from fKTDF through fAKBJ, plus cUM.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;

public class Fakc695bilBeanMeta implements BeanMeta, Serializable
{
    /**
     * Keys keep a lowercase first letter followed by capitals, such as "cONCNR". Lookups compare
     * exact text, so a caller passing "CONCNR" gets null.
     */
    public final static String CONCNR = "cONCNR";
    public final static String FKTDF = "fKTDF";
    public final static String BKJR = "bKJR";
    public final static String PER = "pER";
    public final static String FMSVG = "fMSVG";
    public final static String FMSADM = "fMSADM";
    public final static String FAKVG = "fAKVG";
    public final static String FAKGG = "fAKGG";
    public final static String FAKBJ = "fAKBJ";
    public final static String CUM = "cUM";
    public final static String RUNNR = "rUNNR";
    public final static String DEFNR = "dEFNR";
    public final static String BATCHNR = "bATCHNR";
    public final static String VOLGNR = "vOLGNR";
    public final static String TRANSNR = "tRANSNR";
    public final static String LAATSTE = "lAATSTE";
    
  /**
   * Static and shared by every instance. This array order is the order callers see from
   * getBeanFieldMeta(), and editing an entry here affects every instance.
   */
  final static BeanFieldMeta[] beanFieldMeta = 
    {
        new BeanFieldMeta(Fakc695bilBeanMeta.CONCNR, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.FKTDF, "text",java.lang.String.class, 7, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.BKJR, "text",java.lang.String.class, 4, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.PER, "text",java.lang.String.class, 2, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.FMSVG, "text",java.lang.String.class, 3, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.FMSADM, "text",java.lang.String.class, 5, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.FAKVG, "text",java.lang.String.class, 3, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.FAKGG, "text",java.lang.String.class, 10, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.FAKBJ, "text",java.lang.String.class, 4, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.CUM, "text",java.lang.String.class, 1, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.RUNNR, "text",java.lang.String.class, 5, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.DEFNR, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.BATCHNR, "text",java.lang.String.class, 5, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.VOLGNR, "text",java.lang.String.class, 5, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.TRANSNR, "text",java.lang.String.class, 5, 0, ""),
        new BeanFieldMeta(Fakc695bilBeanMeta.LAATSTE, "text",java.lang.String.class, 1, 0, ""),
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
