/*
 * Turns a match source's match fields into SQL fragments that compare source-field columns. Match
 * fields are read in seqNr order. Each field's A side is looked up in the A index map and its B, C
 * and D sides in the B map from MatchSourceBO, and a field whose A or B index is missing is
 * skipped. getMatchFieldString compares two aliased tables column to column. The manual filter
 * compares B-side columns with the primary record's values and keeps only the fields that the
 * comparator and the user's exclusion allow.
 */
package nl.quarara.matching.boadapters;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchFieldManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.ui.MatchDtaHorHelper;

abstract public class MatchFieldBO extends BOAdapter
{
	public static final String EQUAL	= "=";
	/**
	 * Manual comparator codes: EQUAL takes a field in for users who are not excluded, and
	 * NOT_EQUAL takes it in only for users who are excluded.
	 */
	public static final String NOT_EQUAL= "!";

	public static Collection<?> findAll(MatchSource matchSource, boolean descending) throws Exception
	{
		ExecutableQuery query = QueryFactory.create(MatchField.class);
		query.setFilter("matchSourceId" + "=" + matchSource.getMatchSourceId());
		// When descending is true the keyword is appended to seqNr, and the cacheable query is
		// read through the source's manager.
		query.setOrdering("seqNr" + (descending?" descending":""));
		query.setCacheable(true);

		return MatchFieldManagerFactory.getInstance(matchSource.getDBData()).getCollection(query);
	}

	public static String getMatchFieldString(MatchSource matchSource, String alias1, String alias2) throws Exception
	{
		HashMap<?, ?> indexesA = MatchSourceBO.getSourceFieldIndexesFor(matchSource, true);
		HashMap<?, ?> indexesB = MatchSourceBO.getSourceFieldIndexesFor(matchSource, false);

		String columnC = "";
		String columnD = "";
		String name = "VAL";

		StringBuilder matchFields = new StringBuilder();

		Iterator<?> iter;

		iter = findAll(matchSource, false).iterator();
		while (iter.hasNext())
		{
			MatchField matchField = (MatchField)iter.next();

			String indexStrA = (String)indexesA.get(matchField.getSourceFieldA());
			String indexStrB = (String)indexesB.get(matchField.getSourceFieldB());
			String indexStrC = (String)indexesB.get(matchField.getSourceFieldC());
			String indexStrD = (String)indexesB.get(matchField.getSourceFieldD());

			if (indexStrA != null && indexStrB != null)
			{
				String columnA = MatchDtaHorHelper.getColumnName(indexStrA, name);
				String columnB = MatchDtaHorHelper.getColumnName(indexStrB, name);
				columnC = MatchDtaHorHelper.getColumnName(indexStrC, name);
				columnD = MatchDtaHorHelper.getColumnName(indexStrD, name);

				// Each usable field adds AND (a.A = b.B, then OR a.A = b.C and OR a.A = b.D when
				// present, then a closing parenthesis), so a non-empty result begins with " AND "
				// and an empty one means no field had both indexes.
				matchFields.append(" AND (" + alias1 + "." + columnA);
				matchFields.append(" = " + alias2 + "." + columnB);

				// C and D are optional alternatives; a blank column name leaves its OR out.
				if(!columnC.trim().equals(""))
				{
					matchFields.append(" OR " + alias1 + "." + columnA);
					matchFields.append(" = " + alias2 + "." + columnC);
				}
				if(!columnD.trim().equals(""))
				{
					matchFields.append(" OR " + alias1 + "." + columnA);
					matchFields.append(" = " + alias2 + "." + columnD);
				}
				matchFields.append(")");
			}
		}

		return matchFields.toString();
	}

	public static String getFilterForManualAddSecundaryRecord(MatchSource matchSource, MatchDtaHor primaryRecord, String userId) throws Exception
	{
		HashMap<?, ?> indexesA = MatchSourceBO.getSourceFieldIndexesFor(matchSource, true);
		HashMap<?, ?> indexesB = MatchSourceBO.getSourceFieldIndexesFor(matchSource, false);

		String name = "value";
		String columnC = "";
		String columnD = "";
		
		Iterator<?> iter;
		String[] value = MatchDtaHorHelper.getValues(primaryRecord);

		StringBuilder matchFields = new StringBuilder();

		iter = findAll(matchSource, false).iterator();
		while (iter.hasNext())
		{
			MatchField matchField = (MatchField)iter.next();

			boolean exclude = MMUserExclusionBO.isUserExcludedForMatchField(matchField, userId);

			if(	(matchField.getManualMatchComparator().equals(MatchFieldBO.EQUAL) && !exclude)
			 || (matchField.getManualMatchComparator().equals(MatchFieldBO.NOT_EQUAL) && exclude)
			)
			{
				String indexStrA = (String)indexesA.get(matchField.getSourceFieldA());
				String indexStrB = (String)indexesB.get(matchField.getSourceFieldB());
				String indexStrC = (String)indexesB.get(matchField.getSourceFieldC());
				String indexStrD = (String)indexesB.get(matchField.getSourceFieldD());

				if (indexStrA != null && indexStrB != null)
				{
					// The A index picks the value at that position in the array that getValues
					// returns for the primary record.
					int indexA = Integer.parseInt(indexStrA);

					String columnB = MatchDtaHorHelper.getColumnName(indexStrB, name);
					columnC = MatchDtaHorHelper.getColumnName(indexStrC, name);
					columnD = MatchDtaHorHelper.getColumnName(indexStrD, name);

					// Quotes in the record value are doubled so they stay inside the SQL literal
					String matchValue = (value[indexA] == null)?null:value[indexA].replace("'", "''");

					// The first group gets no leading AND, so two fields give (X = 'a') AND (Y =
					// 'b' OR Z = 'b').
					if (matchFields.length() > 0)
					{
						matchFields.append(" AND ");
					}

					matchFields.append("(" + columnB + " = '" + matchValue + "'");

					if(!columnC.trim().equals(""))
					{
						matchFields.append(" OR " + columnC + " = '" + matchValue + "'");
					}
					if(!columnD.trim().equals(""))
					{
						matchFields.append(" OR " + columnD + " = '" + matchValue + "'");
					}
					matchFields.append(")");
				}
			}
		}

		if (matchFields.length() > 0)
		{
			matchFields.append(" AND ");
		}
		// The amtMatchableF condition is always added, and stands alone when no field qualified,
		// so the filter is never empty.
		matchFields.append("amtMatchableF<> 0");

		return matchFields.toString();
	}
}
