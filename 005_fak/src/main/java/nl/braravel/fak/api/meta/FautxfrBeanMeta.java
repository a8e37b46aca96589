package nl.braravel.fak.api.meta;

import java.io.Serializable;

/**
 * BeanMeta class
 */
public class FautxfrBeanMeta implements BeanMeta, Serializable {


	// BeanField metadata.
	//
	static final BeanFieldMeta[] beanFieldMeta = {
	};

 	/*-----------------------------------------------*/
	/*  G E T  - Methods.                            */
	/*-----------------------------------------------*/

	/**
	 * Returns an array of Beanfield metadata
	 * @return an array of Beanfield metadata
	 */
	public BeanFieldMeta[] getBeanFieldMeta( )
	{
		// Returns the shared static array, which for this class is always empty (length 0).
		// Callers iterating over it simply see no fields.
		return beanFieldMeta;
	}

	/**
	 * Returns the metadata for the field with name 'name'.
	 * @param name the name of the field
	 * @return the metadata as a BeanFieldMeta
	 */
	public BeanFieldMeta getBeanFieldMeta( String name )
	{
		// With an empty array, this check and the loop below never find anything. This method
		// therefore always returns null for this class.
		if ( beanFieldMeta==null || name==null ) { return null; }
		for ( int i=0; i<beanFieldMeta.length; i++ )
		{
			if ( name.equals(beanFieldMeta[i].getName()) ) {
				return beanFieldMeta[i];
			}
		}
		return null;
	}
}
