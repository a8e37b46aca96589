/*
 * Loads all care area rows and lists their field attribute names minus an exclude set.
 */
package nl.braravel.billing.dbhelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import nl.braravel.billing.util.helpers.KeySetExcludeHelper;
import nl.braravel.fak.algemeen.db.VerzorgingsgebiedManagerFactory;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.vegas.meta.AttributeMeta;

public class VerzorgingsgebiedHelper
{
	public static Collection getDataOmgevingen() throws Exception
	{
		// Fetches all rows unfiltered; the cast requires the manager to return an ArrayList.
		Collection collection = (ArrayList) VerzorgingsgebiedManagerFactory
				.getInstance().getCollection(QueryFactory.create());

		return collection;
	}
	
	/**
	 * Same pattern as the route location key set: only FieldMeta attributes whose name is not
	 * excluded.
	 */
	public static HashSet getVerzorgingsgebiedFieldKeySet() throws Exception
	{
		HashSet keys = new HashSet();
		AttributeMeta[] meta = VerzorgingsgebiedManagerFactory.getInstance().getAttributes();
		for (int i = 0; i < meta.length; i++)
		{
			if (meta[i] instanceof nl.quarara.vegas.meta.FieldMeta)
			{
				if (!KeySetExcludeHelper.getVerzorgingsgebiedExcludeKeySet().contains((meta[i].getName())))
				{
					keys.add(meta[i].getName());
				}
			}
		}
		return keys;
	}
}
