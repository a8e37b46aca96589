package nl.quarara.emap.helpers;

import java.io.File;
import java.nio.file.Files;

import nl.quarara.emap.preprocessing.FileGroup;
import nl.quarara.jeelog.Log;
import nl.quarara.spoolfilemanager.service.beans.ArchiveDocument;
import nl.quarara.spoolfilemanager.service.beans.ArchiveResult;
import nl.quarara.spoolfilemanager.service.servlet.ServiceHandler;

/**
 * Archives the image (and attachments) of a preprocessed bundle in the spool file manager; the
 * reference of the archived image becomes the reference of the group.
 */
public abstract class SpoolFileManagerHelper {

	/**
	 * @param archiveURL the document type under which the archive keeps the documents (e.g.
	 *            "EMAP"; "EMAP" when blank)
	 */
	public static void archive(FileGroup fileGroup, String archiveURL) throws Exception {
		String type = archiveURL == null || archiveURL.trim().length() == 0 ? "EMAP" : archiveURL.trim();
		// a group is offered again after its data file was handled; files archived (and removed)
		// then are not there any more
		if (fileGroup.getImageFile() != null && fileGroup.getImageFile().exists()) {
			fileGroup.setRefId(archive(fileGroup.getImageFile(), type));
		}
		if (fileGroup.getAttachmenteFile() != null && fileGroup.getAttachmenteFile().exists()) {
			archive(fileGroup.getAttachmenteFile(), type);
		}
		File[] attachments = fileGroup.getAttachments();
		for (int i = 0; i < attachments.length; i++) {
			if (attachments[i].exists()) {
				archive(attachments[i], type);
			}
		}
	}

	private static String archive(File file, String type) throws Exception {
		ArchiveDocument document = new ArchiveDocument();
		document.setContent(Files.readAllBytes(file.toPath()));
		document.setDocName(file.getName());
		document.setType(type);
		ArchiveResult result = ServiceHandler.addNewDocument(document);
		if (!result.isOk()) {
			throw new Exception("Archive " + file + ": " + result.getMessage());
		}
		Log.debug(file + " archived as " + result.getRefId());
		return result.getRefId();
	}
}
