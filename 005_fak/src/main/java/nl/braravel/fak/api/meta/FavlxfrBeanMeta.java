package nl.braravel.fak.api.meta;

import java.io.Serializable;

/**
 * BeanMeta class
 */
public class FavlxfrBeanMeta implements BeanMeta, Serializable {

	/**
	 * The constants must match the array entry names exactly, because lookup uses case-sensitive
	 * equals().
	 */
	public final static String ADMADMINISTRATIENUMMER = "admAdministratieNummer";
	public final static String HSTFNUMMER = "hstFNummer";

	// BeanField metadata.
	//
	static final BeanFieldMeta[] beanFieldMeta = {
		new BeanFieldMeta("admAdministratieNummer", "text", String.class, 5, 0, ""),
		new BeanFieldMeta("hstFNummer", "text", String.class, 9, 0, ""),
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
		// Returns the shared static array, not a copy. Changes to its slots are visible to all
		// users of this class.
		return beanFieldMeta;
	}

	/**
	 * Returns the metadata for the field with name 'name'.
	 * @param name the name of the field
	 * @return the metadata as a BeanFieldMeta
	 */
	public BeanFieldMeta getBeanFieldMeta( String name )
	{
		// A null name returns null instead of throwing.
		if ( beanFieldMeta==null || name==null ) { return null; }
		for ( int i=0; i<beanFieldMeta.length; i++ )
		{
			// The comparison is exact and case-sensitive, and the first matching entry in
			// declaration order is returned.
			if ( name.equals(beanFieldMeta[i].getName()) ) {
				return beanFieldMeta[i];
			}
		}
		// Any name other than the two declared ones returns null.
		return null;
	}
}
