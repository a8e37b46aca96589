package nl.quarara.emap.preprocessing;

import java.io.File;
import java.util.ArrayList;

/**
 * The files of a bundle that share a key: the data file (XML to import), the image (the document
 * itself) and the attachments; the reference under which the archive keeps them.
 */
public class FileGroup {

	private String id;
	private File dataFile;
	private ArrayList imageFiles = new ArrayList();
	private ArrayList attachments = new ArrayList();
	private String refId;

	public FileGroup(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public File getDataFile() {
		return dataFile;
	}

	public void setDataFile(File dataFile) {
		this.dataFile = dataFile;
	}

	/**
	 * The first image of the group, null when it has none.
	 */
	public File getImageFile() {
		return imageFiles.isEmpty() ? null : (File) imageFiles.get(0);
	}

	public void setImageFile(File imageFile) {
		imageFiles.add(imageFile);
	}

	/**
	 * The images after the first.
	 */
	public File[] getImageFiles() {
		return imageFiles.size() < 2 ? new File[0] : (File[]) imageFiles.subList(1, imageFiles.size()).toArray(new File[imageFiles.size() - 1]);
	}

	/**
	 * The first attachment of the group, null when it has none.
	 */
	public File getAttachmenteFile() {
		return attachments.isEmpty() ? null : (File) attachments.get(0);
	}

	public void setAttachmentFile(File attachmentFile) {
		attachments.add(attachmentFile);
	}

	/**
	 * The attachments after the first.
	 */
	public File[] getAttachments() {
		return attachments.size() < 2 ? new File[0] : (File[]) attachments.subList(1, attachments.size()).toArray(new File[attachments.size() - 1]);
	}

	/**
	 * The reference of the archived document (set when it is archived in the spool file manager).
	 */
	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	/**
	 * The reference of the document in DocsPro: the key of the group.
	 */
	public String getRefIdDocpro() {
		return id;
	}
}
