package nl.quarara.matching.xml;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.Constants;
import nl.quarara.matching.adapters.JournalDetailCondensedBean;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchDtaVerBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.ui.RecoveryHelper;

/**
 * Writes the XML files of the application: the closed records of one side of a match source
 * (into the XML_OUT directory of its application) and a batch of journals (into the XML_JRN
 * directory of application A). The return-checked fields of a record are given as attributes,
 * FIELD='value', the form getReturnValues returns and the general ledger interfaces read.
 */
public class XmlWriter {

	private static final String ENCODING = "ISO-8859-1";

	/**
	 * The file for data of a match source, e.g. "/data/out/MMDTA_12_INKFACT_app.xml", or with an id
	 * (a batch number) "/data/jrn/MMDTA_12_INKFACT_jrn_40.xml".
	 */
	public static String getFileName(String directory, DBData dbData, int matchSourceId, String sourceId, String suffix, long id) {
		String path = directory.endsWith(Constants.FILESEPARATOR) ? directory : directory + Constants.FILESEPARATOR;
		return path + dbData.getSchema().trim() + "_" + matchSourceId + "_" + sourceId.trim() + suffix + (id == 0 ? "" : "_" + id) + ".xml";
	}

	public static void write(String fileName, String data) throws Exception {
		Writer writer = new OutputStreamWriter(new FileOutputStream(fileName), ENCODING);
		try {
			writer.write(data);
		} finally {
			writer.close();
		}
	}

	/**
	 * The return-checked fields of the record with this legacy key, as attributes
	 * "FIELD='value' FIELD2='value2'"; "" when the record is not found.
	 */
	public static String getReturnValues(int matchSourceId, String legacyKey, DBData dbData) throws Exception {
		MatchDtaHor matchDtaHor = MatchDtaHorBO.get(matchSourceId, legacyKey, dbData);
		if (matchDtaHor == null) {
			return "";
		}
		Collection<?> values = MatchDtaVerBO.get(matchDtaHor);
		StringBuffer sb = new StringBuffer();
		Iterator<?> fields = SourceFieldBO.get(matchDtaHor.getApplicationId(), matchDtaHor.getSourceId(), dbData).iterator();
		while (fields.hasNext()) {
			SourceField sourceField = (SourceField) fields.next();
			if (sourceField.getReturnValue()) {
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(sourceField.getId().trim()).append("='").append(escape(MatchDtaVerBO.getValue(values, sourceField.getId()).trim())).append('\'');
			}
		}
		return sb.toString();
	}

	/**
	 * Writes the closed records of one side into the XML_OUT directory of its application and saves
	 * the text for recovery.
	 */
	public static void writeClosedRecords(MatchSource matchSource, boolean primary, Collection<MatchDtaHor> closedRecords) throws Exception {
		DBData dbData = matchSource.getDBData();
		String applicationId = primary ? matchSource.getApplicationA() : matchSource.getApplicationB();
		String sourceId = primary ? matchSource.getSourceA() : matchSource.getSourceB();

		StringBuffer xml = new StringBuffer();
		xml.append("<?xml version=\"1.0\" encoding=\"" + ENCODING + "\"?>\n");
		xml.append("<collection matchSourceId=\"" + matchSource.getMatchSourceId() + "\" sourceId=\"" + escape(sourceId.trim()) + "\">\n");
		Iterator<MatchDtaHor> records = closedRecords.iterator();
		while (records.hasNext()) {
			MatchDtaHor record = records.next();
			xml.append("\t<entity key=\"" + escape(record.getLegacyKey().trim()) + "\"");
			xml.append(amount("amtToMatch", record.getAmtToMatch()));
			xml.append(amount("amtMatched", record.getAmtMatched()));
			xml.append(amount("amtMatchedF", record.getAmtMatchedF()));
			xml.append(amount("amtAccepted", record.getAmtAccepted()));
			xml.append(amount("amtAcceptedF", record.getAmtAcceptedF()));
			String returnValues = getReturnValues(record.getMatchSourceId(), record.getLegacyKey(), dbData);
			if (returnValues.length() > 0) {
				xml.append(' ').append(returnValues);
			}
			xml.append("/>\n");
		}
		xml.append("</collection>\n");

		String directory = ApplicationSettingBO.getValue(0, applicationId, "", "XML_OUT", dbData);
		write(getFileName(directory, dbData, matchSource.getMatchSourceId(), sourceId, "_app", 0L), xml.toString());
		RecoveryHelper.saveXMLOut(matchSource, primary, closedRecords.size(), xml.toString());
	}

	/**
	 * Writes a batch of journals, with its details (or, when XML_JRN_CD is set, the totals per
	 * account and dimensions of the batch) into the XML_JRN directory of application A; returns
	 * the text. Nothing is written when no directory is set.
	 */
	public static String writeJournals(MatchSource matchSource, Collection<Journal> journals, long batchId, int bookYear, int bookPeriod) throws Exception {
		DBData dbData = matchSource.getDBData();
		boolean condensed = ApplicationSettingBO.getValueAsBoolean(matchSource.getMatchSourceId(), matchSource.getApplicationA(), matchSource.getSourceA(), "XML_JRN_CD", dbData);

		StringBuffer xml = new StringBuffer();
		xml.append("<?xml version=\"1.0\" encoding=\"" + ENCODING + "\"?>\n");
		xml.append("<batch id=\"" + batchId + "\" matchSourceId=\"" + matchSource.getMatchSourceId() + "\" bookYear=\"" + bookYear + "\" bookPeriod=\"" + bookPeriod + "\">\n");
		if (condensed) {
			Iterator<JournalDetailCondensedBean> totals = JournalBO.getCondensedJournalsFor(matchSource, batchId).iterator();
			while (totals.hasNext()) {
				JournalDetailCondensedBean total = totals.next();
				xml.append("\t<detail account=\"" + escape(total.getAccount().trim()) + "\"");
				xml.append(dimensions(total.getDim1(), total.getDim2(), total.getDim3(), total.getDim4(), total.getDim5()));
				xml.append(amount("amount", total.getAmount())).append("/>\n");
			}
		} else {
			Iterator<Journal> iter = journals.iterator();
			while (iter.hasNext()) {
				Journal journal = iter.next();
				xml.append("\t<journal id=\"" + journal.getId() + "\" bookYear=\"" + journal.getBookYear() + "\" bookPeriod=\"" + journal.getBookPeriod() + "\"");
				String transientData = journal.getTransientData();
				if (transientData != null && transientData.trim().length() > 0) {
					xml.append(' ').append(transientData.trim());
				}
				xml.append(">\n");
				Iterator<JournalDetail> details = JournalBO.getJournalDetailsFor(journal).iterator();
				while (details.hasNext()) {
					JournalDetail detail = details.next();
					xml.append("\t\t<detail account=\"" + escape(detail.getAccountId().trim()) + "\" accountType=\"" + detail.getAccountType() + "\" eventType=\"" + detail.getEventType() + "\"");
					xml.append(dimensions(detail.getDim1(), detail.getDim2(), detail.getDim3(), detail.getDim4(), detail.getDim5()));
					xml.append(amount("amount", detail.getAmount())).append("/>\n");
				}
				xml.append("\t</journal>\n");
			}
		}
		xml.append("</batch>\n");

		String directory = ApplicationSettingBO.getValue(0, matchSource.getApplicationA(), "", "XML_JRN", dbData);
		if (directory.length() > 0 && !directory.equals("N") && !directory.equals("F")) {
			write(getFileName(directory, dbData, matchSource.getMatchSourceId(), matchSource.getSourceA(), "_jrn", batchId), xml.toString());
		}
		return xml.toString();
	}

	private static String amount(String name, BigDecimal amount) {
		return " " + name + "=\"" + (amount == null ? "0" : amount.toPlainString()) + "\"";
	}

	private static String dimensions(String dim1, String dim2, String dim3, String dim4, String dim5) {
		String[] dim = { dim1, dim2, dim3, dim4, dim5 };
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < dim.length; i++) {
			if (dim[i] != null && dim[i].trim().length() > 0) {
				sb.append(" dim" + (i + 1) + "=\"" + escape(dim[i].trim()) + "\"");
			}
		}
		return sb.toString();
	}

	/**
	 * The value as XML attribute text (both quote characters escaped).
	 */
	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}
}
