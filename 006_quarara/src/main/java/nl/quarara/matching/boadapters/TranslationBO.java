/*
 * Reads translation data: get returns a result pair in the same form as SourceFieldBO.get, and
 * translate maps a value through one table's valueFrom to valueTo entry.
 */
package nl.quarara.matching.boadapters;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.TranslationManagerFactory;
import nl.quarara.matching.db.TranslationValueManagerFactory;
import nl.quarara.matching.db.TranslationValuePK;

abstract public class TranslationBO extends BOAdapter
{
	public static Object[] get(String id, DBData dbData) throws Exception
	{
        // Slot 0 holds the found record and slot 1 holds "key_not_found".
        Object data[] = new Object[2];
    	try
        {
            data[0] = TranslationManagerFactory.getInstance(dbData).findByPrimaryKey(id);
        }
        catch (FinderException e)
        {
        	data[1] = "key_not_found";
        }
        return data;

	}
	public static String translate(String tableId, String valueFrom, DBData dbData) throws Exception
	{
		// A null tableId throws a NullPointerException here.
		if (tableId.trim().length()>0)
		{
			TranslationValuePK key = new TranslationValuePK();
	        key.setTableId(tableId);
	        key.setValueFrom(valueFrom);
			try
			{
		        valueFrom = TranslationValueManagerFactory.getInstance(dbData).findByPrimaryKey(key).getValueTo();
			}
			catch (FinderException e)
			{
			}
		}
        // Returns the input unchanged when tableId is blank or the table has no entry for it.
        return valueFrom;
	}
}
