/*
 * Saves snapshots of matching output as recovery records and restores them later. Each save method
 * picks the A or B side of the match source, turns its payload into bytes and hands everything to
 * write, which inserts one recovery row stamped with the current time. recover reads such a row
 * back and branches on its type. MMOut text is re-inserted into the MMOut table, XML is written to
 * a file, financial batches are sent on again as journals, and serialized closed records are
 * approved again. For each type, the save and restore code must keep the same byte format, above
 * all the field order of MMOut rows.
 */
package nl.quarara.matching.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.ApproveBO;
import nl.quarara.matching.boadapters.FinancialBatchBO;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.MMOut;
import nl.quarara.matching.db.MMOutDataBean;
import nl.quarara.matching.db.MMOutManager;
import nl.quarara.matching.db.MMOutManagerFactory;
import nl.quarara.matching.db.MMRecovery;
import nl.quarara.matching.db.MMRecoveryDataBean;
import nl.quarara.matching.db.MMRecoveryManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.ScriptPK;
import nl.quarara.matching.enums.RecoveryTypeEnum;
import nl.quarara.matching.script.ScriptHelper;
import nl.quarara.matching.xml.XmlWriter;

public abstract class RecoveryHelper
{
	
	public static void saveMMOut(MatchSource matchSource, boolean primary)
		throws Exception
	{
		StringBuffer data = new StringBuffer();
		ExecutableQuery qry =  QueryFactory.create(MMOut.class,"matchSourceId="+matchSource.getMatchSourceId());
		Collection<?> col = MMOutManagerFactory.getInstance(matchSource.getDBData()).getCollection(qry);
		Iterator<?> iter = col.iterator();
		MMOut record = null;
		String fldSeparator = "@F@", rcdSeparator = "@R@";
		while (iter.hasNext())
		{
			record = (MMOut)iter.next();
			 data.append(record.getMatchSourceId()).append(fldSeparator);
			 data.append(record.getLegacyKey1()).append(fldSeparator);
			 data.append(record.getLegacyKey2()).append(fldSeparator);
			 data.append(record.getValue01()).append(fldSeparator);
			 data.append(record.getValue02()).append(fldSeparator);
			 data.append(record.getValue03()).append(fldSeparator);
			 data.append(record.getValue04()).append(fldSeparator);
			 data.append(record.getValue05()).append(fldSeparator);
			 data.append(record.getValue06()).append(fldSeparator);
			 data.append(record.getValue07()).append(fldSeparator);
			 data.append(record.getValue08()).append(fldSeparator);
			 data.append(record.getValue09()).append(fldSeparator);
			 data.append(record.getValue10()).append(fldSeparator);
			 data.append(record.getValue11()).append(fldSeparator);
			 data.append(record.getValue12()).append(fldSeparator);
			 data.append(record.getValue13()).append(fldSeparator);
			 data.append(record.getValue14()).append(fldSeparator);
			 data.append(record.getValue15()).append(fldSeparator);
			 data.append(record.getValue16()).append(fldSeparator);
			 data.append(record.getValue17()).append(fldSeparator);
			 data.append(record.getValue18()).append(fldSeparator);
			 data.append(record.getValue19()).append(fldSeparator);
			 data.append(record.getValue20()).append(fldSeparator);
			 data.append(record.getValue21()).append(fldSeparator);
			 data.append(record.getValue22()).append(fldSeparator);
			 data.append(record.getValue23()).append(fldSeparator);
			 data.append(record.getValue24()).append(fldSeparator);
			 data.append(record.getValue25()).append(fldSeparator);
			 data.append(record.getValue26()).append(fldSeparator);
			 data.append(record.getValue27()).append(fldSeparator);
			 data.append(record.getValue28()).append(fldSeparator);
			 data.append(record.getValue29()).append(fldSeparator);
			 data.append(record.getValue30()).append(fldSeparator);
			 // Amounts pass through format, so they are stored as whole numbers without a decimal
			 // point.
			 data.append(format(record.getAmtMatched())).append(fldSeparator);
			 data.append(format(record.getAmtMatchedF())).append(fldSeparator);
			 data.append(format(record.getAmtAccepted1())).append(fldSeparator);
			 data.append(format(record.getAmtAccepted1F())).append(fldSeparator);
			 data.append(format(record.getAmtAccepted2())).append(fldSeparator);
			 data.append(format(record.getAmtAccepted2F())).append(fldSeparator);
			 data.append(format(record.getAmtAcceptedPrice())).append(fldSeparator);
			 data.append(format(record.getAmtAcceptedRate())).append(fldSeparator);
			 data.append(format(record.getAmtWriteOff1())).append(fldSeparator);
			 data.append(format(record.getAmtWriteOff1F())).append(fldSeparator);
			 data.append(format(record.getAmtWriteOff2())).append(fldSeparator);
			 data.append(format(record.getAmtWriteOff2F())).append(fldSeparator);
			 data.append(format(record.getQtyMatched())).append(rcdSeparator);
		}
		// A true primary flag uses side A and false uses side B; recover later works the side out
		// again by comparing against side A.
		String applicationId = (primary ? matchSource.getApplicationA() : matchSource.getApplicationB());
		String sourceId      = (primary ? matchSource.getSourceA() : matchSource.getSourceB());
		String description   = (primary ? matchSource.getDescriptionA() : matchSource.getDescriptionB());
		// The record count is the number of rows read, zero when the source has none. The text
		// becomes bytes in the platform default charset, which is also the charset the restore
		// code uses to decode it.
		write(matchSource.getMatchSourceId(), applicationId, sourceId, RecoveryTypeEnum.MMOUT, description, col.size(), data.toString().getBytes(), matchSource.getDBData());
	}
	
	/**
	 * Stores XML text that is already built for one side; the record count is kept exactly as the
	 * caller passes it.
	 */
	public static void saveXMLOut(MatchSource matchSource, boolean primary, int nbrOfRecords, String xmlData)
		throws Exception
	{
		String applicationId = (primary ? matchSource.getApplicationA() : matchSource.getApplicationB());
		String sourceId      = (primary ? matchSource.getSourceA() : matchSource.getSourceB());
		String description   = (primary ? matchSource.getDescriptionA() : matchSource.getDescriptionB());
		write(matchSource.getMatchSourceId(), applicationId, sourceId, RecoveryTypeEnum.XMLOUT, description, nbrOfRecords, xmlData.getBytes(), matchSource.getDBData());
	}

	/**
	 * Stores the closed records with standard Java serialization, so that getClosedRecords can
	 * read them back and recover can approve them again. The collection and its elements must
	 * therefore be serializable.
	 */
	public static void saveApprovedData(MatchSource matchSource, boolean primary, Collection<MatchDtaHor> closedRecords)
		throws Exception
	{
		String applicationId = (primary ? matchSource.getApplicationA() : matchSource.getApplicationB());
		String sourceId      = (primary ? matchSource.getSourceA() : matchSource.getSourceB());
		String description   = (primary ? matchSource.getDescriptionA() : matchSource.getDescriptionB());
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		try
		{
			oos.writeObject(closedRecords);
		}
		finally
		{
			// Closing the stream before toByteArray flushes its buffered bytes into baos, so the
			// stored data is complete.
			oos.close();
		}
		write(matchSource.getMatchSourceId(), applicationId, sourceId, RecoveryTypeEnum.APPROVED, description, closedRecords.size(), baos.toByteArray(), matchSource.getDBData());
	}
	
	/**
	 * Financial batches are filed under application id BCH with the batch id as source id. recover
	 * passes that source id to FinancialBatchBO to fetch the batch again.
	 */
	public static void saveFinBatch(MatchSource matchSource, long batchId, String description, long nbrOfRecords, String xmlData)
		throws Exception
	{
		write(matchSource.getMatchSourceId(), "BCH", ""+batchId, RecoveryTypeEnum.FINBATCH, description, nbrOfRecords, xmlData.getBytes(), matchSource.getDBData());
	}

	// Amounts are stored as their unscaled value
	private static String format(BigDecimal decimal)
		throws Exception
	{
		// The scale is dropped, so unFormat gives back the same amount only when the value had a
		// scale of five. For example, 12.34500 has unscaled value 1234500, which unFormat turns
		// back into 12.34500.
		return String.valueOf(decimal.unscaledValue().longValue());
	}
	
	// Restores an unscaled amount with five decimals
	public static BigDecimal unFormat(String s)
		throws Exception
	{
		// The digits are kept and five places are set, so "1234500" gives 12.34500. A non-numeric
		// string throws NumberFormatException.
		return new BigDecimal(s).movePointLeft(5);
	}
	
	/**
	 * Inserts one recovery row with a creation time of now and no recover date; recover fills in
	 * the recover date later.
	 */
	private static void write(int matchSourceId, String applicationId, String sourceId, int type, String description, long nbrOfRecords, byte[] data, DBData dbData)
	{
		MMRecoveryDataBean bean = new MMRecoveryDataBean();
		bean.setMatchSourceId(matchSourceId);
		bean.setApplicationId(applicationId);
		bean.setSourceId(sourceId);
		bean.setType(type);
		bean.setDescription(description);
		bean.setCreationDate(new Timestamp(System.currentTimeMillis()));
		bean.setRecoverDate(null);
		bean.setVersion("2025.01.0001");
		bean.setNrOfRecords(nbrOfRecords);
		bean.setData(data);
		// A failed insert is printed with its data and logged but not rethrown, so every save
		// method returns normally even when nothing was stored.
		try
		{
			MMRecoveryManagerFactory.getInstance(dbData).create(bean);
		}
		catch (Exception e)
		{
			String s = new String(data);
			System.out.println("Data: "+s);
			Log.error(e);
		}
	}

	/**
	 * Restores a batch directly, using the database data kept in the session under ActiveDBData
	 * rather than data carried by the batch.
	 */
	public static String recover(FinancialBatch batch)
		throws Exception
	{
		DBData dbData =(DBData)ESPSessionContext.getSessionAttribute("ActiveDBData");
		MatchSource matchSource = MatchSourceBO.get(batch.getMatchSourceId(), dbData);
		return restoreFinBatch(matchSource, batch);
	}
	
	/**
	 * Branches on the stored type and returns a localized message for the user. An unknown type
	 * restores nothing and returns null.
	 */
	public static String recover(MMRecovery data)
		throws Exception
	{
		String message = null;
		MatchSource matchSource = MatchSourceBO.get(data.getMatchSourceId(), data.getDBData());
		// The row counts as side A only when both its application and its source match side A; any
		// other combination is treated as side B.
		boolean primary = data.getApplicationId().equals(matchSource.getApplicationA()) && data.getSourceId().equals(matchSource.getSourceA());
		String scriptId = primary ? matchSource.getScriptAOut() : matchSource.getScriptBOut();
		switch (data.getType())
		{
			case RecoveryTypeEnum.MMOUT:
				restoreMMOut(data);
				// After MMOut is reloaded, the side's out script, when one is set, is looked up
				// with type P and run as a recovery script.
				if (scriptId != null && scriptId.length() > 0)
					ScriptHelper.executeRecoveryScript(matchSource, getScript(data.getApplicationId(), data.getSourceId(), scriptId, "P", data.getDBData()));
				message = LanguageHelper.getString("recoveredMMOut");
				break;
			case RecoveryTypeEnum.XMLOUT:
				restoreXMLOut(matchSource, data);
				message = LanguageHelper.getString("recoveredXMLOut");
				break;
			case RecoveryTypeEnum.FINBATCH:
				message = restoreFinBatch(matchSource, FinancialBatchBO.geFinancialBatch(data.getSourceId(), data.getDBData()));
				break;
			case RecoveryTypeEnum.APPROVED:
				ApproveBO.approveRecords(getClosedRecords(data), matchSource);
				message = LanguageHelper.getString("recoveredApprovedData");
				break;
			default:
				break;
		}
		// The recover date is set on the passed record for every type, unknown ones included; this
		// method does not store it.
		data.setRecoverDate(new Timestamp(System.currentTimeMillis()));
		return message;
	}

	/**
	 * Replaces all MMOut rows of the row's match source with the rows decoded from the stored
	 * text. One bean is reused, and every field is overwritten before each create.
	 */
	private static void restoreMMOut(MMRecovery data)
		throws Exception
	{
		MMOutDataBean bean = new MMOutDataBean();
		MMOutManager mgr = MMOutManagerFactory.getInstance(data.getDBData());
		mgr.generalDelete("matchSourceId="+data.getMatchSourceId());
		// split drops trailing empty strings, so the @R@ after the last row does not produce an
		// extra empty row.
		String[] rcd = new String(data.getData()).split("@R@");
		String[] fld = null;
		int f = 0;
		for (int r = 0; r<rcd.length; r++)
		{
			fld = rcd[r].split("@F@");
			f = 0;
			// f walks the fields in the order saveMMOut wrote them, from index 0 to 45.
			bean.setMatchSourceId(Integer.parseInt(fld[f++]));
			bean.setLegacyKey1(fld[f++]);
			bean.setLegacyKey2(fld[f++]);
			bean.setValue01(fld[f++]);
			bean.setValue02(fld[f++]);
			bean.setValue03(fld[f++]);
			bean.setValue04(fld[f++]);
			bean.setValue05(fld[f++]);
			bean.setValue06(fld[f++]);
			bean.setValue07(fld[f++]);
			bean.setValue08(fld[f++]);
			bean.setValue09(fld[f++]);
			bean.setValue10(fld[f++]);
			bean.setValue11(fld[f++]);
			bean.setValue12(fld[f++]);
			bean.setValue13(fld[f++]);
			bean.setValue14(fld[f++]);
			bean.setValue15(fld[f++]);
			bean.setValue16(fld[f++]);
			bean.setValue17(fld[f++]);
			bean.setValue18(fld[f++]);
			bean.setValue19(fld[f++]);
			bean.setValue20(fld[f++]);
			bean.setValue21(fld[f++]);
			bean.setValue22(fld[f++]);
			bean.setValue23(fld[f++]);
			bean.setValue24(fld[f++]);
			bean.setValue25(fld[f++]);
			bean.setValue26(fld[f++]);
			bean.setValue27(fld[f++]);
			bean.setValue28(fld[f++]);
			bean.setValue29(fld[f++]);
			bean.setValue30(fld[f++]);
			// Amounts were stored unscaled and get their five decimals back here.
			bean.setAmtMatched(unFormat(fld[f++]));
			bean.setAmtMatchedF(unFormat(fld[f++]));
			bean.setAmtAccepted1(unFormat(fld[f++]));
			bean.setAmtAccepted1F(unFormat(fld[f++]));
			bean.setAmtAccepted2(unFormat(fld[f++]));
			bean.setAmtAccepted2F(unFormat(fld[f++]));
			bean.setAmtAcceptedPrice(unFormat(fld[f++]));
			bean.setAmtAcceptedRate(unFormat(fld[f++]));
			bean.setAmtWriteOff1(unFormat(fld[f++]));
			bean.setAmtWriteOff1F(unFormat(fld[f++]));
			bean.setAmtWriteOff2(unFormat(fld[f++]));
			bean.setAmtWriteOff2F(unFormat(fld[f++]));
			bean.setQtyMatched(unFormat(fld[f++]));
			mgr.create(bean);
		}
	}
	
	/**
	 * Writes the stored XML back to a file in the directory set as XML_OUT for the row's
	 * application; when that setting is empty, no file is written.
	 */
	private static void restoreXMLOut(MatchSource matchSource, MMRecovery data)
		throws Exception
	{
		String directory = ApplicationSettingBO.getValue(0, data.getApplicationId(), "", "XML_OUT", matchSource.getDBData());
		if (directory.length() > 0)
		{
			// The file name is built from the directory, the match source, the source id and the
			// suffix _app.
			String xmlFileName = XmlWriter.getFileName(directory, data.getDBData(), data.getMatchSourceId(), data.getSourceId(), "_app", 0L);
			XmlWriter.write(xmlFileName, new String(data.getData()));
		}
	}

	/**
	 * Loads the batch's journals and attaches each journal's transient data before sending them
	 * on. An XML_JRN setting of F for side A's application sends them through
	 * JournalBO.writeJournalsToFis, and any other value writes them as XML.
	 */
	private static String restoreFinBatch(MatchSource matchSource, FinancialBatch batch)
		throws Exception
	{
		String setting = ApplicationSettingBO.getValue(0, matchSource.getApplicationA(), "", "XML_JRN", matchSource.getDBData());
		Collection<Journal> journals = JournalBO.getJournalsFor(batch);
		Journal journal = null;
		Iterator<Journal> iter = journals.iterator();
		while (iter.hasNext())
		{
			journal = iter.next();
			journal.setTransientData(JournalBO.getTransientDataFor(journal));
		}
		// Book year, period and batch id are taken from the last journal the loop visited.
		if (!setting.trim().equals("F"))
			XmlWriter.writeJournals(matchSource, journals, batch.getId(), journal.getBookYear(), journal.getBookPeriod());
		else
			if (setting.trim().equals("F"))
				JournalBO.writeJournalsToFis(matchSource, journals, journal.getBatchId());
		return LanguageHelper.getString("recoveredFinBatch");
	}

	/**
	 * Looks up a script by its four-part key of application, source, id and type.
	 */
	private static Script getScript(String applicationId, String sourceId, String id, String type, DBData dbData)
		throws Exception
	{
		ScriptPK key = new ScriptPK();
		key.setApplicationId(applicationId);
		key.setSourceId(sourceId);
		key.setId(id);
		key.setType(type);
		return ScriptManagerFactory.getInstance(dbData).findByPrimaryKey(key);
	}
	
	/**
	 * Reverses the serialization done in saveApprovedData. The cast is unchecked, so the elements
	 * are only known to be MatchDtaHor once they are used.
	 */
	@SuppressWarnings("unchecked")
	private static Collection<MatchDtaHor> getClosedRecords(MMRecovery data)
		throws Exception
	{
		ByteArrayInputStream bais = new ByteArrayInputStream(data.getData());
		ObjectInputStream ois = new ObjectInputStream(bais);
		Collection<MatchDtaHor> closedRecords = null;
		try
		{
			closedRecords =  (Collection<MatchDtaHor>)ois.readObject();
		}
		finally
		{
			ois.close();
		}
		return closedRecords;
	}
	
	/**
	 * Builds a text listing of the stored approved records, one line per record with its CREDNR
	 * and FACTNR values separated by a space. An empty collection gives an empty string.
	 */
	public static String getApprovedDataString(MMRecovery data)
		throws Exception
	{
		Collection<MatchDtaHor> closedRecords = getClosedRecords(data);
		StringBuilder sb = new StringBuilder();
		MatchDtaHor matchDtaHor = null;
		Iterator<MatchDtaHor> iter = closedRecords.iterator();
		while (iter.hasNext())
		{
			matchDtaHor = iter.next();
			sb.append(MatchDtaHorHelper.getValue(matchDtaHor.getMatchDtaHorDataBean(), "CREDNR", data.getDBData(), true));
			sb.append(" ");
			sb.append(MatchDtaHorHelper.getValue(matchDtaHor.getMatchDtaHorDataBean(), "FACTNR", data.getDBData(), true));
			sb.append("\n");
		}
		return sb.toString();
	}

}
