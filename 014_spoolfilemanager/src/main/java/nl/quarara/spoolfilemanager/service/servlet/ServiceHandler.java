/*
 * Keeps archived documents as files in the folder named by Constants.getFilePath, each file paired
 * with a document log entry through DocumentLogManagerFactory. Adding creates the log entry first,
 * because its generated objId names both the default reference and the file. It then writes the
 * bytes and stores the reference, name and path in the entry; any failure deletes the entry again.
 * Lookup and removal share find, which returns the newest entry whose given field equals the
 * value. Reading or removing then works on the file path stored in that entry.
 */
package nl.quarara.spoolfilemanager.service.servlet;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Date;

import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.service.beans.ArchiveDocument;
import nl.quarara.spoolfilemanager.service.beans.ArchiveResult;

/**
 * The archive service of the spool file manager for the other applications: a document is written
 * to the archive folder and logged in the document log under a new reference (refId); it is found
 * again by that reference or by a field of the log, and removed with its file.
 */
public abstract class ServiceHandler {

	/**
	 * Runs under the class lock, so concurrent adds never interleave their log creation and file
	 * writing. Any exception is turned into a result with ok false, the exception message and a
	 * null reference, so callers never see a throw.
	 */
	public static synchronized ArchiveResult addNewDocument(ArchiveDocument document) {
		DocumentLog log = null;
		try {
			DocumentLogDataBean bean = new DocumentLogDataBean();
			Date now = new Date();
			bean.setLogDate(now);
			bean.setLogTime(new java.sql.Time(now.getTime()));
			bean.setDocumentType(document.getType());
			bean.setDocumentKind(document.getLedgerType());
			bean.setCompanyId(document.getCompanyId());
			// A missing document date or time becomes the current moment, the same one used for
			// the log date and time.
			bean.setDocumentDate(document.getDocumentDate() == null ? now : document.getDocumentDate());
			bean.setDocumentTime(document.getDocumentTime() == null ? new java.sql.Time(now.getTime()) : document.getDocumentTime());
			bean.setInvoiceId(document.getInvoiceId());
			bean.setLanguage(document.getLanguage());
			bean.setLedgerPartnerId(document.getLedgerPartnerId());
			bean.setLedgerPartnerName(document.getLedgerPartnerName());
			bean.setLedgerType(document.getLedgerType());
			bean.setMailFrom(document.getMailFrom());
			bean.setMailTo(document.getMailTo());
			// the log entry gets its generated key first; the reference and the file are named after it
			log = DocumentLogManagerFactory.getInstance().create(bean);
			long objId = log.getObjId();
			// A given non-empty reference is kept as it is. Otherwise, for objId 42 the reference
			// is "SFM42".
			String refId = document.getRefId() != null && document.getRefId().length() > 0 ? document.getRefId() : "SFM" + objId;
			File folder = new File(Constants.getFilePath());
			// The return value is not checked. If the folder cannot be made, the FileOutputStream
			// below throws and the catch removes the log entry.
			folder.mkdirs();
			String name = document.getDocName() == null || document.getDocName().length() == 0 ? refId : document.getDocName();
			// Every character outside letters, digits, underscore, dot and hyphen becomes "_", and
			// the objId prefix keeps equal names apart. With objId 42, the name "Kopie
			// factuur.pdf" gives the file "42_Kopie_factuur.pdf".
			File file = new File(folder, objId + "_" + name.replaceAll("[^A-Za-z0-9_.-]", "_"));
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(document.getContent());
			} finally {
				out.close();
			}
			// The entry keeps the name before replacement and the full path of the written file;
			// getDocument and removeDocument later read the file through that path.
			log.setRefId(refId);
			log.setDocName(name);
			log.setUrl(file.getPath());
			return new ArchiveResult(true, "", refId);
		} catch (Exception e) {
			// Deletes the log entry only if it was already created. A failure of that delete is
			// dropped, so the result still reports the first error.
			if (log != null) {
				try {
					log.delete();
				} catch (Exception ignored) {
				}
			}
			return new ArchiveResult(false, e.getMessage(), null);
		}
	}

	public static ArchiveDocument getDocument(String refId) throws Exception {
		return getDocument("refId", refId);
	}

	/**
	 * The last document logged with the value in the field (of the document log), null when there
	 * is none.
	 */
	public static ArchiveDocument getDocument(String field, String value) throws Exception {
		// find throws IllegalArgumentException for a field name that is not plain letters. A
		// missing file at the stored path makes Files.readAllBytes throw.
		DocumentLog log = find(field, value);
		if (log == null) {
			return null;
		}
		ArchiveDocument document = new ArchiveDocument();
		document.setContent(Files.readAllBytes(new File(log.getUrl()).toPath()));
		document.setDocName(log.getDocName());
		document.setType(log.getDocumentType());
		document.setCompanyId(log.getCompanyId());
		document.setDocumentDate(log.getDocumentDate());
		document.setDocumentTime(log.getDocumentTime());
		document.setInvoiceId(log.getInvoiceId());
		document.setLanguage(log.getLanguage());
		document.setLedgerPartnerId(log.getLedgerPartnerId());
		document.setLedgerPartnerName(log.getLedgerPartnerName());
		document.setLedgerType(log.getLedgerType());
		document.setMailFrom(log.getMailFrom());
		document.setMailTo(log.getMailTo());
		document.setRefId(log.getRefId());
		return document;
	}

	/**
	 * Builds a filter that compares the given field with the value, passed as the "searchValue"
	 * parameter. It orders by objId descending so that the first object is the entry created last.
	 * Only the field name becomes part of the filter text, which is why it must be one run of
	 * letters. For example, "refId" passes, while "refId OR x" throws with the field as message.
	 */
	private static DocumentLog find(String field, String value) throws Exception {
		if (!field.matches("[A-Za-z]+")) {
			throw new IllegalArgumentException(field);
		}
		ExecutableQuery qry = QueryFactory.create(DocumentLog.class);
		qry.setFilter(field + " = searchValue");
		java.util.HashMap parameters = new java.util.HashMap();
		parameters.put("searchValue", value);
		qry.setParameters(parameters);
		qry.setOrdering("objId DESC");
		return DocumentLogManagerFactory.getInstance().getFirstObject(qry);
	}

	public static ArchiveResult removeDocument(String refId) throws Exception {
		return removeDocument("refId", refId);
	}

	/**
	 * Answers "document_not_found" when no entry matches. When the file stays on disk, it answers
	 * "document_not_removed" and keeps the entry. Otherwise it deletes the entry and answers ok
	 * with the entry's reference.
	 */
	public static ArchiveResult removeDocument(String field, String value) throws Exception {
		DocumentLog log = find(field, value);
		if (log == null) {
			return new ArchiveResult(false, "document_not_found", null);
		}
		File file = new File(log.getUrl());
		// A file that is already gone counts as removed, so its orphaned log entry is still
		// deleted.
		if (!file.delete() && file.exists()) {
			return new ArchiveResult(false, "document_not_removed", log.getRefId());
		}
		log.delete();
		return new ArchiveResult(true, "", log.getRefId());
	}
}
