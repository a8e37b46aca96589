/*
 * Writes the MMOut rows for one match source: a header row naming up to 30 value columns, then one
 * row per closed record and matched counterpart, carrying amounts and that record's return-flagged
 * field values. writeClosedRecords drives it: getFieldIds builds the column list and a lookup from
 * application, source and field id to column. writePrefix clears the match source's old rows and
 * writes the header. writeMMOut fills each data row through getValues. The primary flag decides
 * whether source A or source B supplies legacy key 1, and string values in the built SQL text pass
 * through quote.
 */
package nl.quarara.matching.xml;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.MatchKeyBO;
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.MMOutDataBean;
import nl.quarara.matching.db.MMOutManager;
import nl.quarara.matching.db.MMOutManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaVer;
import nl.quarara.matching.db.MatchDtaVerManagerFactory;
import nl.quarara.matching.db.MatchKey;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.impl.MatchDtaVerManager_Impl;
import nl.quarara.matching.db.impl.SourceFieldManager_Impl;
import nl.quarara.matching.ui.RecoveryHelper;

/** Fills the file MMOut. One column (value01-value30) is reserved 
 * for each (return-checked) Field of Source A and Source B.
 */ 
public class ExtWriter {

	public static void writeClosedRecords(MatchSource matchSource, boolean primary, Collection<MatchDtaHor> closedRecords) throws Exception {
		MMOutManager outMgr = MMOutManagerFactory.getInstance(matchSource.getDBData());

		// With nothing to write, the old rows are still cleared, but no header is written and
		// saveMMOut is not called.
		if (closedRecords.size() == 0) {
			outMgr.generalDelete("matchSourceId=" + matchSource.getMatchSourceId());
			return;
		}
		Object[] obj = getFieldIds(matchSource);
		String[] fld = (String[])obj[0];
		HashMap<String, Integer> fldIndex = (HashMap<String, Integer>)obj[1];
		// Must run before any writeMMOut, since it deletes every existing row for this match
		// source before creating the header.
		writePrefix(matchSource, fld, outMgr);
		BigDecimal ZERO = BigDecimal.ZERO;
		MatchDtaHor matchDtaHor1 = null;
		MatchDtaHor matchDtaHor2 = null;
		MatchKey matchKey = null;
		Event writeOffEvent = null;
		Iterator<MatchDtaHor> iter = closedRecords.iterator();

		while (iter.hasNext()) {
			matchDtaHor1 = iter.next();
			writeOffEvent = EventBO.getWriteOffEventFor(matchDtaHor1);
			// The closed record's write-off amounts are read once and repeated on each of its
			// rows; writeOffEvent is then reused for the counterpart below.
			BigDecimal amtWriteOff1 = getWriteOffAmount(writeOffEvent, true);
			BigDecimal amtWriteOff1F = getWriteOffAmount(writeOffEvent, false);

			Collection<?> collection = MatchKeyBO.getMatchedRecordsFor(matchDtaHor1);
			if (collection.size() == 0) {
				// no matches, only write party#1
				writeMMOut(matchSource, primary, matchDtaHor1.getLegacyKey(), "", ZERO, ZERO, ZERO, ZERO, ZERO, ZERO, ZERO, ZERO, amtWriteOff1, amtWriteOff1F, ZERO, ZERO, ZERO, fldIndex, outMgr);
				continue;
			}
			Iterator<?> matchedRecords = collection.iterator();
			while (matchedRecords.hasNext()) {
				matchKey = (MatchKey)matchedRecords.next();
				// When primary, the closed record is on side A, so its counterpart is object B;
				// otherwise the roles swap. A missing counterpart gives zero accepted amounts.
				matchDtaHor2 = (primary ? matchKey.getObjectB(matchSource) : matchKey.getObjectA(matchSource));
				writeOffEvent = EventBO.getWriteOffEventFor(matchDtaHor2);
				// Key 1 is the closed record's side: key A when primary, key B otherwise, matching
				// the counterpart choice above.
				String legacyKey1 = (primary ? matchKey.getLegacyKeyA() : matchKey.getLegacyKeyB());
				String legacyKey2 = (primary ? matchKey.getLegacyKeyB() : matchKey.getLegacyKeyA());
				BigDecimal amtMatched = matchKey.getAmtMatched();
				BigDecimal amtMatchedF = matchKey.getAmtMatchedF();
				BigDecimal amtAccepted1 = matchDtaHor1.getAmtAccepted();
				BigDecimal amtAccepted1F = matchDtaHor1.getAmtAcceptedF();
				BigDecimal amtAccepted2 = (matchDtaHor2 == null ? ZERO : matchDtaHor2.getAmtAccepted());
				BigDecimal amtAccepted2F = (matchDtaHor2 == null ? ZERO : matchDtaHor2.getAmtAcceptedF());
				BigDecimal amtAcceptedPrice = matchKey.getAmtAcceptedPrice();
				BigDecimal amtAcceptedRate = matchKey.getAmtAcceptedRate();
				BigDecimal amtWriteOff2 = getWriteOffAmount(writeOffEvent, true);
				BigDecimal amtWriteOff2F = getWriteOffAmount(writeOffEvent, false);
				BigDecimal qtyMatched = matchKey.getQuantity();

				// One row per match key, so a record matched to three counterparts yields three
				// rows sharing legacyKey1 and the first party's write-off amounts.
				writeMMOut(matchSource, primary, 
					legacyKey1, legacyKey2,
					amtMatched, amtMatchedF, 
					amtAccepted1, amtAccepted1F, amtAccepted2, amtAccepted2F, amtAcceptedPrice, amtAcceptedRate, 
					amtWriteOff1, amtWriteOff1F, amtWriteOff2, amtWriteOff2F,
					qtyMatched, fldIndex, outMgr);
			}
		}
		// Reached only on the non-empty path, after the header and all data rows are written.
		RecoveryHelper.saveMMOut(matchSource, primary);
	}

	// Escapes a value for use inside a quoted SQL string literal.
	private static String quote(Object value) {
		// String.valueOf turns null into "null"; each single quote is doubled, so it's becomes
		// it''s.
		return String.valueOf(value).replace("'", "''");
	}

	/* Get all fieldIDs of the given matchSource (fix length 30).
	 */
	private static Object[] getFieldIds(MatchSource matchSource) throws Exception {
		DBData dbData = matchSource.getDBData();
		StringBuffer sb = new StringBuffer();
		// Selects the fields marked as return value for either of the two sources; the ORDER BY
		// fixes which column each field gets.
		sb.append("SELECT * FROM " + dbData.getSchema() + ".SourceFld");
		sb.append(" WHERE ((applicationId = '" + quote(matchSource.getApplicationA()) + "' AND ");
		sb.append("           sourceId = '" + quote(matchSource.getSourceA()) + "')");
		sb.append("      OR (applicationId = '" + quote(matchSource.getApplicationB()) + "' AND ");
		sb.append("           sourceId = '" + quote(matchSource.getSourceB()) + "'))");
		sb.append("   AND returnValue = 'true'");
		sb.append(" ORDER BY applicationId, sourceId, id");
		// Unused slots stay empty strings, so the header always carries 30 entries.
		String[] fld = new String[30];
		Arrays.fill(fld, "");
		int ix = 0;
		HashMap<String, Integer> fldIndex = new HashMap<String, Integer>();
		FreeQuery qry = QueryFactory.createFreeQuery((SourceFieldManager_Impl)SourceFieldManagerFactory.getInstance(dbData), sb.toString());
		Iterator<?> iter = qry.getCollection().iterator();
		// Fields past the thirtieth are dropped and get no map entry, so getValues later ignores
		// their values.
		while (iter.hasNext() && ix < 30) {
			SourceField sf = (SourceField)iter.next();
			fld[ix] = sf.getId();
			// Example: if source A's fields F1 and F2 sort before source B's field G1, F1 gets
			// column 0, F2 column 1 and G1 column 2, each keyed by application id, source id and
			// field id concatenated.
			fldIndex.put(sf.getApplicationId() + sf.getSourceId() + sf.getId(), new Integer(ix++));
		}
		// Index 0 holds the 30 field ids and index 1 the lookup map; writeClosedRecords casts them
		// back in that order.
		Object[] obj = new Object[2];
		obj[0] = fld;
		obj[1] = fldIndex;
		return obj;
	}

	/* Write a prefix into MMOut: first record contains the field names of all value columns. 
	 */
	private static void writePrefix(MatchSource matchSource, String[] fld, MMOutManager outMgr) throws Exception {
		MMOutDataBean bean = new MMOutDataBean();

		bean.setMatchSourceId(matchSource.getMatchSourceId());
		// This marker in legacy key 1 sets the header row apart from data rows; its value columns
		// hold field ids instead of values.
		bean.setLegacyKey1("#DEFINE_FIELDNAMES");
		bean.setLegacyKey2("");
		bean.setValue01(fld[ 0]);
		bean.setValue02(fld[ 1]);
		bean.setValue03(fld[ 2]);
		bean.setValue04(fld[ 3]);
		bean.setValue05(fld[ 4]);
		bean.setValue06(fld[ 5]);
		bean.setValue07(fld[ 6]);
		bean.setValue08(fld[ 7]);
		bean.setValue09(fld[ 8]);
		bean.setValue10(fld[ 9]);
		bean.setValue11(fld[10]);
		bean.setValue12(fld[11]);
		bean.setValue13(fld[12]);
		bean.setValue14(fld[13]);
		bean.setValue15(fld[14]);
		bean.setValue16(fld[15]);
		bean.setValue17(fld[16]);
		bean.setValue18(fld[17]);
		bean.setValue19(fld[18]);
		bean.setValue20(fld[19]);
		bean.setValue21(fld[20]);
		bean.setValue22(fld[21]);
		bean.setValue23(fld[22]);
		bean.setValue24(fld[23]);
		bean.setValue25(fld[24]);
		bean.setValue26(fld[25]);
		bean.setValue27(fld[26]);
		bean.setValue28(fld[27]);
		bean.setValue29(fld[28]);
		bean.setValue30(fld[29]);
		// The header's amounts are zero; the write-off amounts are not set here.
		bean.setAmtMatched(BigDecimal.ZERO);
		bean.setAmtMatchedF(BigDecimal.ZERO);
		bean.setAmtAccepted1(BigDecimal.ZERO);
		bean.setAmtAccepted1F(BigDecimal.ZERO);
		bean.setAmtAccepted2(BigDecimal.ZERO);
		bean.setAmtAccepted2F(BigDecimal.ZERO);
		bean.setAmtAcceptedPrice(BigDecimal.ZERO);
		bean.setAmtAcceptedRate(BigDecimal.ZERO);
		bean.setQtyMatched(BigDecimal.ZERO);

		// Remove the old rows of this match source, then write the prefix
		outMgr.generalDelete("matchSourceId=" + matchSource.getMatchSourceId());
		outMgr.create(bean);
	}

	// Write one row of the mmout file.
	private static void writeMMOut(MatchSource matchSource, boolean primary, String legacyKey1, String legacyKey2, 
			BigDecimal amtMtch, BigDecimal amtMtchF, 
			BigDecimal amtAcc1, BigDecimal amtAcc1F, BigDecimal amtAcc2, BigDecimal amtAcc2F, 
			BigDecimal amtAccP, BigDecimal amtAccR, 
			BigDecimal amtWriteOff1, BigDecimal amtWriteOff1F, BigDecimal amtWriteOff2, BigDecimal amtWriteOff2F, 
			BigDecimal qty, HashMap<String, Integer> fldIndex, MMOutManager outMgr) throws Exception {
		String[] val = null;

		// getValues expects source A's key first; when not primary, key 1 belongs to source B, so
		// the keys are passed swapped.
		if (primary) {
			val = getValues(matchSource, legacyKey1, legacyKey2, fldIndex);
		} else {
			val = getValues(matchSource, legacyKey2, legacyKey1, fldIndex);
		}

		MMOutDataBean bean = new MMOutDataBean();
		bean.setMatchSourceId(matchSource.getMatchSourceId());
		bean.setLegacyKey1(legacyKey1);
		bean.setLegacyKey2(legacyKey2);
		// val[i] goes to value column i+1, the same layout the header took from getFieldIds.
		bean.setValue01(val[ 0]);
		bean.setValue02(val[ 1]);
		bean.setValue03(val[ 2]);
		bean.setValue04(val[ 3]);
		bean.setValue05(val[ 4]);
		bean.setValue06(val[ 5]);
		bean.setValue07(val[ 6]);
		bean.setValue08(val[ 7]);
		bean.setValue09(val[ 8]);
		bean.setValue10(val[ 9]);
		bean.setValue11(val[10]);
		bean.setValue12(val[11]);
		bean.setValue13(val[12]);
		bean.setValue14(val[13]);
		bean.setValue15(val[14]);
		bean.setValue16(val[15]);
		bean.setValue17(val[16]);
		bean.setValue18(val[17]);
		bean.setValue19(val[18]);
		bean.setValue20(val[19]);
		bean.setValue21(val[20]);
		bean.setValue22(val[21]);
		bean.setValue23(val[22]);
		bean.setValue24(val[23]);
		bean.setValue25(val[24]);
		bean.setValue26(val[25]);
		bean.setValue27(val[26]);
		bean.setValue28(val[27]);
		bean.setValue29(val[28]);
		bean.setValue30(val[29]);
		bean.setAmtMatched(amtMtch);
		bean.setAmtMatchedF(amtMtchF);
		bean.setAmtAccepted1(amtAcc1);
		bean.setAmtAccepted1F(amtAcc1F);
		bean.setAmtAccepted2(amtAcc2);
		bean.setAmtAccepted2F(amtAcc2F);
		bean.setAmtAcceptedPrice(amtAccP);
		bean.setAmtAcceptedRate(amtAccR);
		bean.setAmtWriteOff1(amtWriteOff1);
		bean.setAmtWriteOff1F(amtWriteOff1F);
		bean.setAmtWriteOff2(amtWriteOff2);
		bean.setAmtWriteOff2F(amtWriteOff2F);
		bean.setQtyMatched(qty);

		outMgr.create(bean);
	}

	// Get WriteOff amount or return zero.
	private static BigDecimal getWriteOffAmount(Event writeOffevent, boolean baseCurrency) throws Exception {
		// A missing write-off event yields zero, so a record without one still gets a row;
		// otherwise baseCurrency picks getAmount over getAmountF.
		if (writeOffevent == null) {
			return BigDecimal.ZERO;
		}
		return (baseCurrency ? writeOffevent.getAmount() : writeOffevent.getAmountF());
	}

	// Returns the return-checked fields of this record
	private static String[] getValues(MatchSource matchSource, String legacyKeyA, String legacyKeyB, HashMap<String, Integer> fldIndex) throws Exception {
		DBData dbData = matchSource.getDBData();
		StringBuffer sb = new StringBuffer();

		sb.append("SELECT *");
		// Joins each stored field value with its field definition, so only return-flagged fields
		// are kept, for either side's legacy key within this match source.
		sb.append("  FROM " + dbData.getSchema() + ".MatchDtaV AS A");
		sb.append("  JOIN " + dbData.getSchema() + ".SourceFld AS B");
		sb.append("    ON A.APPID = B.APPID AND");
		sb.append("       A.SOURCEID = B.SOURCEID AND");
		sb.append("       A.SRCFLDID = B.ID ");
		sb.append("WHERE A.MSID = " + matchSource.getMatchSourceId() + " AND");
		sb.append("    ((A.APPID = '" + quote(matchSource.getApplicationA()) + "' AND");
		sb.append("      A.SOURCEID = '" + quote(matchSource.getSourceA()) + "' AND");
		sb.append("      A.LEGACYKEY = '" + quote(legacyKeyA) + "')");
		sb.append("  OR (A.APPID = '" + quote(matchSource.getApplicationB()) + "' AND");
		sb.append("      A.SOURCEID = '" + quote(matchSource.getSourceB()) + "' AND");
		sb.append("      A.LEGACYKEY = '" + quote(legacyKeyB) + "')) AND");
		sb.append("      B.RETURNVAL = 'true' ");

		String[] val = new String[30];
		// Columns with no stored value for these keys remain empty strings.
		Arrays.fill(val, "");
		FreeQuery qry = QueryFactory.createFreeQuery((MatchDtaVerManager_Impl)MatchDtaVerManagerFactory.getInstance(dbData), sb.toString());
		Iterator<?> iter = qry.getCollection().iterator();
		MatchDtaVer record = null;
		while (iter.hasNext()) {
			record = (MatchDtaVer)iter.next();
			// Uses the same concatenated key as getFieldIds; a value whose field got no column
			// finds no index and is skipped.
			Integer index = fldIndex.get(record.getApplicationId() + record.getSourceId() + record.getSourceFieldId());
			if (index != null) {
				val[index.intValue()] = record.getValue();
			}
		}
		return val;
	}
}
