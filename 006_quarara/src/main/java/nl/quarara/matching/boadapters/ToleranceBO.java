/*
 * Finds or creates Tolerance records for a match source. get reads by the four-part key of match
 * source, field, value and currency, and can fall back to create. getToleranceFor walks the A-side
 * MatchFields of a match source. For each one it queries for a tolerance matching the data line's
 * currency and its value for that field, and returns the first hit. If there is none, it falls
 * back to the source's default tolerance for that currency.
 */
package nl.quarara.matching.boadapters;

import java.util.Iterator;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.ToleranceDataBean;
import nl.quarara.matching.db.ToleranceManagerFactory;
import nl.quarara.matching.db.TolerancePK;
import nl.quarara.matching.db.impl.ToleranceManager_Impl;
import nl.quarara.matching.ui.MatchDtaHorHelper;

abstract public class ToleranceBO extends BOAdapter
{
	public static final String DEFAULT = "*DEFAULT";
    public static Tolerance create(int matchSourceId, String sourceFieldId, String value, String currency, DBData dbData) throws Exception
    {
        ToleranceDataBean bean = new ToleranceDataBean();
        bean.setMatchSourceId(matchSourceId);
        bean.setSourceFieldA(sourceFieldId);
        bean.setValue(value);
        bean.setCurrency(currency);
        // A new record starts with all four comparators set to "=".
        bean.setComparator1("=");
        bean.setComparator2("=");
        bean.setComparator3("=");
        bean.setComparator4("=");
        return ToleranceManagerFactory.getInstance(dbData).create(bean);
    }
	public static Tolerance get(int matchSourceId, String sourceFieldId, String value, String currency, boolean createIfNotFound, DBData dbData) throws Exception
    {
    	Tolerance tolerance = null;
		TolerancePK key = new TolerancePK();
    	key.setMatchSourceId(matchSourceId);
    	key.setSourceFieldA(sourceFieldId);
    	key.setValue(value);
    	key.setCurrency(currency);
    	try
    	{
        	tolerance = ToleranceManagerFactory.getInstance(dbData).findByPrimaryKey(key);
    	}
    	catch (FinderException e)
    	{
    		// When createIfNotFound is false, a missing record leaves tolerance null.
    		if (createIfNotFound)
    		{
    			// create new
    			tolerance = create(matchSourceId, sourceFieldId, value, currency, dbData);
    		}
    	}
    	return tolerance;
    }


	/**
	* Get tolerance for a dtahor line and a source
	* @param matchSource
	* @param matchDtaHor
	* @return
	* @throws Exception
	*/
	public static Tolerance getToleranceFor(MatchSource matchSource, MatchDtaHor matchDtaHor) throws Exception
	{
		Tolerance tolerance = null;
		
		// Get the values required
		int matchSourceId = matchDtaHor.getMatchSourceId();
		String currency = matchDtaHor.getCurrency();
		// The loop treats id and value as index-aligned: value[i] is used as the line's value for
		// field id[i].
		String[] id = MatchSourceBO.getSourceFieldIdsFor(matchSource, true);
		String[] value = MatchDtaHorHelper.getValues(matchDtaHor);
		
		// Variables used in the loop
		String sourceFieldId = null;
		MatchField matchField = null;
		SourceField sourceField = null;
		
		// Loop through all the MatchFields
		Iterator matchFields = MatchFieldBO.findAll(matchSource, true).iterator();
		while (matchFields.hasNext())
		{
			matchField = (MatchField)matchFields.next();
			sourceField = matchField.getSourceFieldObjectA(matchSource);
			sourceFieldId = sourceField.getId();
			
			// build query
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM Tolerance WHERE ");
			sb.append("matchSourceId=" + matchSourceId + " AND ");
			sb.append("sourceFieldA='" + String.valueOf(sourceFieldId).replace("'", "''") + "' AND ");
			sb.append("currency='" + String.valueOf(currency).replace("'", "''") + "' AND ");
		
			for (int i=0;i<id.length;i++)
			{
				// Only id[i] is trimmed before comparing; sourceFieldId is compared as returned.
				if (id[i].trim().equals(sourceFieldId))
				{
					sb.append(MatchDtaHorHelper.format(sourceField, "value", value[i], MatchDtaHorHelper.getExtendedValues(matchDtaHor)));
				
					// Get Tolerance
					FreeQuery qry = QueryFactory.createFreeQuery((ToleranceManager_Impl)ToleranceManagerFactory.getInstance(matchDtaHor.getDBData()), sb.toString());
					// Runs on the data line's own database connection, not on the one from
					// matchSource.
					tolerance = (Tolerance)qry.getFirstObject();
					// done
					if (tolerance != null)
						return tolerance;
					// Only the first matching id is queried. A miss moves on to the next
					// MatchField.
					break;
				}
			}
		}
		// Reached when no field produced a tolerance, including when no id matched any MatchField.
		return matchSource.getDefaultTolerance(currency);
	}
}
