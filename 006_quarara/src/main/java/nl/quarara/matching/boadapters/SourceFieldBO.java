/*
 * Looks up SourceField records by application, source and field id, and assembles them for the A
 * side (primary) or B side of a match source. The single-field get is the building block: it
 * checks a shared MMCache entry first and reads the database only on a miss. The pair lookup and
 * the fifteen-slot lookup call it once per configured field and keep only slot 0 of its result. A
 * separate query-based get returns every field of a source, which getSourceFields copies into an
 * array, and getFieldNames turns such an array into trimmed ids.
 */
package nl.quarara.matching.boadapters;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.MMCache;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.SourceFieldPK;
import nl.quarara.matching.db.impl.SourceFieldManager_Impl;

abstract public class SourceFieldBO extends BOAdapter
{
	private static HashMap<String,SourceField> sourceFieldsA = null;
	/**
	 * Get a SourceField
	 * @param applicationId
	 * @param sourceId
	 * @param id
	 * @param dbData
	 * @return
	 * @throws Exception
	 */
	public static Object[] get(String applicationId, String sourceId, String id, DBData dbData) throws Exception
	{
        // Result pair: slot 0 holds the SourceField found and slot 1 holds "key_not_found" when
        // the finder throws. A null or blank id returns both slots null without touching the cache
        // or the database.
        Object data[] = new Object[2];
        if (id != null && id.trim().length() > 0)
        {
	    	try
	        {
	    		// Joins the three ids and the database id with underscores, so application APP,
	    		// source SRC and field AMT on database D give "APP_SRC_AMT_D". The same field on
	    		// different databases is therefore cached under separate keys.
	    		String keyString = applicationId + "_" + sourceId + "_" + id + "_" + dbData.getDBId();
	    		SourceField sourceField = MMCache.getSourceField(keyString);
	    		if (sourceField == null)
	    		{
	    	        SourceFieldPK key = new SourceFieldPK();
	    	        key.setApplicationId(applicationId);
	    	        key.setSourceId(sourceId);
	    	        key.setId(id);
	    	        // On a cache miss the record is read by its primary key. A FinderException
	    	        // here skips putSourceField, so only records that were found reach the cache.
	    	        sourceField = SourceFieldManagerFactory.getInstance(dbData).findByPrimaryKey(key);
	    	        MMCache.putSourceField(keyString, sourceField);
	    		}
	            data[0] = sourceField;
	        }
	        catch (FinderException e)
	        {
	        	// A missing key is reported through slot 1 instead of being rethrown. Any other
	        	// exception still propagates to the caller.
	        	data[1] = "key_not_found";
	        }
        }
        return data;
	}
	/**
	 * Get all SourceField objects for this source
	 * @param applicationId
	 * @param sourceId
	 * @param dbData
	 * @return
	 * @throws Exception
	 */
	public static Collection<?> get(String applicationId, String sourceId, DBData dbData) throws Exception
	{
		// Places both ids inside single quotes and doubles every embedded quote, so A'B becomes
		// A''B. String.valueOf turns a null id into the text "null". The cast requires the factory
		// to return a SourceFieldManager_Impl.
		FreeQuery qry = QueryFactory.createFreeQuery((SourceFieldManager_Impl)SourceFieldManagerFactory.getInstance(dbData),"SELECT * FROM SourceField WHERE " +
			"applicationId" +
			" ='" + String.valueOf(applicationId).replace("'", "''") + "' AND " +
			"sourceId" + " ='" + String.valueOf(sourceId).replace("'", "''") + "' ");
		// Reads from the database on every call, bypassing MMCache. The element order is whatever
		// the query returns, since it has no ORDER BY.
		return qry.getCollection();
	}
	/**
	 * Get all SourceField objects associated to the given MatchField
	 * @param matchSource
	 * @param matchField
	 * @return	SourceField[]{SourceField, SourceField}
	 * @throws Exception
	 */
	public static SourceField[] get(MatchSource matchSource, MatchField matchField) throws Exception
	{
		// Slot 0 is the A-side field and slot 1 the B-side field named by the MatchField. A slot
		// stays null when its id is blank or not found, because only element 0 of each lookup pair
		// is kept.
		SourceField[] sourceField = new SourceField[2];
		sourceField[0] = (SourceField)get(matchSource.getApplicationA(), matchSource.getSourceA(), matchField.getSourceFieldA(), matchSource.getDBData())[0];
		sourceField[1] = (SourceField)get(matchSource.getApplicationB(), matchSource.getSourceB(), matchField.getSourceFieldB(), matchSource.getDBData())[0];
		return sourceField;
	}
	/**
	 * Get all SourceField objects associated to the source
	 * @param matchSource
	 * @param primary
	 * @return
	 * @throws Exception
	 */
	public static SourceField[] get(MatchSource matchSource, boolean primary) throws Exception
	{
		DBData dbData = matchSource.getDBData();
		String applicationId = primary ? matchSource.getApplicationA() : matchSource.getApplicationB();
		String sourceId = primary ? matchSource.getSourceA() : matchSource.getSourceB();
		// One slot for each Field01 to Field15 getter of the chosen side, in that order. Blank or
		// unknown ids leave null slots, so the array can have gaps.
		SourceField[] sourceField = new SourceField[15];
		if (primary)
		{
			sourceField[0] = (SourceField)get(applicationId, sourceId, matchSource.getField01A(), dbData)[0];
			sourceField[1] = (SourceField)get(applicationId, sourceId, matchSource.getField02A(), dbData)[0];
			sourceField[2] = (SourceField)get(applicationId, sourceId, matchSource.getField03A(), dbData)[0];
			sourceField[3] = (SourceField)get(applicationId, sourceId, matchSource.getField04A(), dbData)[0];
			sourceField[4] = (SourceField)get(applicationId, sourceId, matchSource.getField05A(), dbData)[0];
			sourceField[5] = (SourceField)get(applicationId, sourceId, matchSource.getField06A(), dbData)[0];
			sourceField[6] = (SourceField)get(applicationId, sourceId, matchSource.getField07A(), dbData)[0];
			sourceField[7] = (SourceField)get(applicationId, sourceId, matchSource.getField08A(), dbData)[0];
			sourceField[8] = (SourceField)get(applicationId, sourceId, matchSource.getField09A(), dbData)[0];
			sourceField[9] = (SourceField)get(applicationId, sourceId, matchSource.getField10A(), dbData)[0];
			sourceField[10] = (SourceField)get(applicationId, sourceId, matchSource.getField11A(), dbData)[0];
			sourceField[11] = (SourceField)get(applicationId, sourceId, matchSource.getField12A(), dbData)[0];
			sourceField[12] = (SourceField)get(applicationId, sourceId, matchSource.getField13A(), dbData)[0];
			sourceField[13] = (SourceField)get(applicationId, sourceId, matchSource.getField14A(), dbData)[0];
			sourceField[14] = (SourceField)get(applicationId, sourceId, matchSource.getField15A(), dbData)[0];
		}
		else
		{
			sourceField[0] = (SourceField)get(applicationId, sourceId, matchSource.getField01B(), dbData)[0];
			sourceField[1] = (SourceField)get(applicationId, sourceId, matchSource.getField02B(), dbData)[0];
			sourceField[2] = (SourceField)get(applicationId, sourceId, matchSource.getField03B(), dbData)[0];
			sourceField[3] = (SourceField)get(applicationId, sourceId, matchSource.getField04B(), dbData)[0];
			sourceField[4] = (SourceField)get(applicationId, sourceId, matchSource.getField05B(), dbData)[0];
			sourceField[5] = (SourceField)get(applicationId, sourceId, matchSource.getField06B(), dbData)[0];
			sourceField[6] = (SourceField)get(applicationId, sourceId, matchSource.getField07B(), dbData)[0];
			sourceField[7] = (SourceField)get(applicationId, sourceId, matchSource.getField08B(), dbData)[0];
			sourceField[8] = (SourceField)get(applicationId, sourceId, matchSource.getField09B(), dbData)[0];
			sourceField[9] = (SourceField)get(applicationId, sourceId, matchSource.getField10B(), dbData)[0];
			sourceField[10] = (SourceField)get(applicationId, sourceId, matchSource.getField11B(), dbData)[0];
			sourceField[11] = (SourceField)get(applicationId, sourceId, matchSource.getField12B(), dbData)[0];
			sourceField[12] = (SourceField)get(applicationId, sourceId, matchSource.getField13B(), dbData)[0];
			sourceField[13] = (SourceField)get(applicationId, sourceId, matchSource.getField14B(), dbData)[0];
			sourceField[14] = (SourceField)get(applicationId, sourceId, matchSource.getField15B(), dbData)[0];
		}
		return sourceField;
	}
	
	/**
	 * Get the returnField from a field.
	 * Return Empty String when the associated return field is not known
	 * @param applicationId
	 * @param sourceId
	 * @param id
	 * @param dbData
	 * @return String
	 * @throws Exception
	 */
	public static String getFinancialField(String applicationId, String sourceId, String id, DBData dbData) throws Exception
	{
		// Stays "" when the FinderException is swallowed, so an unknown key yields an empty string
		// rather than an error. This lookup does not use MMCache.
		String financialField = "";
		try
		{
	    	SourceFieldPK key = new SourceFieldPK();
	        key.setApplicationId(applicationId);
	        key.setSourceId(sourceId);
	        key.setId(id);
	        SourceField sourceField = SourceFieldManagerFactory.getInstance(dbData).findByPrimaryKey(key);
	        financialField = sourceField.getReturnField();
		}
		catch (FinderException e)
		{}
		return financialField;
	}
	
	/**
	 * Get all fieldNames from an array of SourceField objects
	 * @param sourceFields
	 * @return
	 * @throws Exception
	 */
	public static String[] getFieldNames(SourceField[] sourceFields) throws Exception
	{
		// The result keeps the length and order of the input. Every element must be non-null, or
		// getId throws a NullPointerException; arrays from get(MatchSource, boolean) can hold
		// nulls.
		String[] fieldNames = new String[sourceFields.length];
		SourceField sourceField = null;
		for (int i=0;i<sourceFields.length;i++)
		{
			sourceField = sourceFields[i];
			fieldNames[i] = sourceField.getId().trim();
		}
		return fieldNames;
	}
	/**
	 * Get all SourceField objects of the source as an array
	 * @param matchSource
	 * @param primary
	 * @return
	 * @throws Exception
	 */
	public static SourceField[] getSourceFields(MatchSource matchSource, boolean primary) throws Exception
	{
		int x = 0;
		// primary selects application A and source A, otherwise B, and reads them through the
		// query-based get.
		Collection col = SourceFieldBO.get(primary ? matchSource.getApplicationA() : matchSource.getApplicationB(), primary ? matchSource.getSourceA(): matchSource.getSourceB(), matchSource.getDBData());
		// Sized from the collection and then filled in iteration order, so x ends equal to
		// col.size().
		SourceField[] sourceFields = new SourceField[col.size()];
		SourceField sourceField = null;
		Iterator iter = col.iterator();
		while (iter.hasNext())
		{
			sourceField = (SourceField)iter.next();
			sourceFields[x++] = sourceField;
		}
		return sourceFields;
	}
}
