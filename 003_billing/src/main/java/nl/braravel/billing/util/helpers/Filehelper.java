package nl.braravel.billing.util.helpers;

import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSFileOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import nl.braravel.billing.connection.BillingConnection;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.InvoiceAttachments;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.mail.Attachment;

/**
 * Reads and writes files on the local file system and on the IFS of the host, and packs the files
 * of an archived invoice into a zip file.
 */
public class Filehelper {

	public static byte[] getBytesFromFile(File file) throws Exception {
		return readAll(new FileInputStream(file));
	}

	public static String getFileContentsAsString(File file) throws Exception {
		return new String(getBytesFromFile(file), "UTF-8");
	}

	public static byte[] getBytesFromIFSFile(IFSFile file) throws Exception {
		return readAll(new IFSFileInputStream(file));
	}

	/**
	 * The file at the IFS path, read through the session's host connection.
	 */
	public static byte[] getBytesFromIFSFile(String path) throws Exception {
		return getBytesFromIFSFile(BillingConnectionHelper.getAS400Connection(), path);
	}

	public static byte[] getBytesFromIFSFile(BillingConnection connection, String path) throws Exception {
		return getBytesFromIFSFile(new IFSFile(connection, path));
	}

	public static void writeIFSFile(BillingConnection connection, String path, byte[] content) throws Exception {
		writeIFSFile(connection, new IFSFile(connection, path), content);
	}

	public static void writeIFSFile(BillingConnection connection, IFSFile file, byte[] content) throws Exception {
		IFSFileOutputStream out = new IFSFileOutputStream(file);
		try {
			out.write(content);
		} finally {
			out.close();
		}
	}

	/**
	 * The files in the IFS directory, keyed by their path; with filesOnly the subdirectories are
	 * left out. A directory that does not exist gives an empty map.
	 */
	public static Map getIFSFilesInDirectory(BillingConnection connection, String path, boolean filesOnly) throws Exception {
		Map files = new HashMap();
		IFSFile directory = new IFSFile(connection, path);
		String[] names = directory.exists() ? directory.list() : null;
		if (names != null) {
			for (int i = 0; i < names.length; i++) {
				IFSFile file = new IFSFile(connection, directory, names[i]);
				if (!filesOnly || !file.isDirectory()) {
					files.put(file.getPath(), file);
				}
			}
		}
		return files;
	}

	/**
	 * The files of an archived invoice in one zip file: the invoice PDF and its attachments, each
	 * under its own name.
	 */
	public static byte[] zipInvoiceArchive(BillingConnection connection, String docName, HistorieFactuurkop historischeFactuur, ArrayList archiveEntries) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		if (archiveEntries != null) {
			for (Iterator iterator = archiveEntries.iterator(); iterator.hasNext();) {
				Object entry = iterator.next();
				String name;
				byte[] content;
				if (entry instanceof InvoiceAttachments) {
					name = ((InvoiceAttachments) entry).getName();
					content = ((InvoiceAttachments) entry).getAttachment();
				} else {
					name = ((Attachment) entry).getName();
					content = ((Attachment) entry).getContent();
				}
				zip.putNextEntry(new ZipEntry(name));
				zip.write(content == null ? new byte[0] : content);
				zip.closeEntry();
			}
		}
		zip.close();
		return bytes.toByteArray();
	}

	/**
	 * The files in the zip file as attachments.
	 */
	public static ArrayList extractZipFile(byte[] zipFile) throws Exception {
		ArrayList attachments = new ArrayList();
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipFile));
		ZipEntry entry;
		MimeTypeHelper mimeTypes = new MimeTypeHelper();
		while ((entry = zip.getNextEntry()) != null) {
			if (!entry.isDirectory()) {
				byte[] content = readAll(zip, false);
				attachments.add(new Attachment(entry.getName(), mimeTypes.getMimeType(content, entry.getName()), content, true));
			}
		}
		zip.close();
		return attachments;
	}

	/**
	 * The invoice PDF in the zip file: the first PDF entry whose name holds the invoice number (as
	 * the archive names it, see HistorischeFactuurHelper.getFactuurArchiefNaam).
	 */
	public static byte[] extractInvoiceFromZipFile(byte[] zipFile, String invoiceId) throws Exception {
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipFile));
		try {
			ZipEntry entry;
			while ((entry = zip.getNextEntry()) != null) {
				String name = entry.getName();
				if (name.indexOf('/') > -1) {
					name = name.substring(name.lastIndexOf('/') + 1);
				}
				if (name.contains(invoiceId) && name.toLowerCase().endsWith(".pdf")) {
					return readAll(zip, false);
				}
			}
			return null;
		} finally {
			zip.close();
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		return readAll(in, true);
	}

	private static byte[] readAll(InputStream in, boolean close) throws Exception {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} finally {
			if (close) {
				in.close();
			}
		}
	}
}
