/*
 * Describes five fields in a static table: a text fktConceptNummer, three BigDecimal "amount"
 * fields (fktTotaalFaktuurBedrag, fktFinMutBedrag and fktGoederenBedrag) and a text
 * standaardSluittxtCode. Callers read the table whole or one entry by name.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;

public class FatzxfrBeanMeta implements BeanMeta, Serializable
{
    public final static String FKTCONCEPTNUMMER = "fktConceptNummer";
    public final static String FKTTOTAALFAKTUURBEDRAG = "fktTotaalFaktuurBedrag";
    public final static String FKTFINMUTBEDRAG = "fktFinMutBedrag";
    public final static String FKTGOEDERENBEDRAG = "fktGoederenBedrag";
    public final static String STANDAARDSLUITTXTCODE = "standaardSluittxtCode";
    
  /**
   * The three amount entries have identical arguments apart from their names, so only the name
   * tells them apart in a lookup.
   */
  final static BeanFieldMeta[] beanFieldMeta = 
    {
        new BeanFieldMeta(FatzxfrBeanMeta.FKTCONCEPTNUMMER, "text",java.lang.String.class, 9, 0, ""),
        new BeanFieldMeta(FatzxfrBeanMeta.FKTTOTAALFAKTUURBEDRAG, "amount",java.math.BigDecimal.class, 15, 0, ""),
        new BeanFieldMeta(FatzxfrBeanMeta.FKTFINMUTBEDRAG, "amount",java.math.BigDecimal.class, 15, 0, ""),
        new BeanFieldMeta(FatzxfrBeanMeta.FKTGOEDERENBEDRAG, "amount",java.math.BigDecimal.class, 15, 0, ""),
        new BeanFieldMeta(FatzxfrBeanMeta.STANDAARDSLUITTXTCODE, "text",java.lang.String.class, 6, 0, ""),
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
