/*
 * Describes a single text field, batchnummer, in a one-entry static table that callers read whole
 * or by name.
 */
package nl.braravel.fak.api.meta;

import java.io.Serializable;

public class Fat7xfrBeanMeta implements BeanMeta, Serializable
{
    public final static String BATCHNUMMER = "batchnummer";
	final static BeanFieldMeta[] beanFieldMeta = 
		{
			new BeanFieldMeta(Fat7xfrBeanMeta.BATCHNUMMER, "text",java.lang.String.class, 5, 0, ""),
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
