/*
 * Pre-processes the files under a folder so each file can be classified and archived. proces
 * builds an ItemSelector from three wildcard patterns whose bracketed part marks a key. For each
 * top-level subdirectory, collectItems walks the tree and sorts matching files into FileGroups by
 * that key. procesItems then archives each group according to the configured archive mode, moves
 * data files to a NotProcessed or Monitoring folder and deletes what is left. Finally
 * deleteDirectories removes the emptied folders. The XML factories and XPath are static and shared
 * by every call to addDocIDTOXML.
 */
package nl.quarara.emap.preprocessing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import nl.quarara.emap.helpers.FileHelper;
import nl.quarara.emap.helpers.RegularExpressionHelper;
import nl.quarara.emap.helpers.SpoolFileManagerHelper;
import nl.quarara.emap.properties.ApplicationProperty;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class PreProcessingHelper {

	static DocumentBuilderFactory documentBuilderFactory;
    static XPathFactory xpathFactory;
    static XPath xPath;
    
    static {
    	documentBuilderFactory = DocumentBuilderFactory.newInstance();
    	documentBuilderFactory.setValidating(false);
    	documentBuilderFactory.setExpandEntityReferences(false);
    	documentBuilderFactory.setIgnoringComments(true);
    	// do not resolve external entities or DTDs
    	try {
    		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    	} catch (ParserConfigurationException e) {
    		// feature not supported by this parser
    	}
    	xpathFactory = XPathFactory.newInstance();
    	xPath = xpathFactory.newXPath();
	}
        
	/**
	 * Walks the tree depth-first. A file is tested as data first, then image, then attachment, and
	 * files that match none are ignored. Because the map is shared across the recursion, files
	 * with the same key in different nested folders end up in one group.
	 */
	public static void collectItems(HashMap fileGroups, File folder, ItemSelector itemSelector) {
		File[] fileArray = folder.listFiles();
		// listFiles returns null when the path is not a readable directory, so such a folder is
		// skipped silently.
		if (fileArray==null) {return;}
		for (int i = 0; i < fileArray.length; i++) {
			File item = fileArray[i];
			if (item.isDirectory()) {
				collectItems(fileGroups, item, itemSelector);
			}
			else  {
				System.out.println("Processing....." + item);
				if (itemSelector.isData(item)) {
					getFileGroup(fileGroups, itemSelector.getDataKey(item)).setDataFile(item);
				}
				else if (itemSelector.isImage(item)) {
					getFileGroup(fileGroups, itemSelector.getImageKey(item)).setImageFile(item);
				}
				else if (itemSelector.isAttachment(item)) {
					getFileGroup(fileGroups, itemSelector.getAttachmentKey(item)).setAttachmentFile(item);
				}
			}
		}
	}
	
	/**
	 * File.delete removes only empty directories. A child directory that still holds anything, and
	 * therefore the folder itself, stays in place without an error. Only one level of children is
	 * visited.
	 */
	public static void deleteDirectories(File folder) {
		File[] directoryArray = folder.listFiles();
		if (directoryArray==null) {return;}
		for (int i = 0; i < directoryArray.length; i++) {
			File directory = directoryArray[i];
			if (directory.isDirectory()) {
				directory.delete();
			}
		}
		folder.delete();
	}

	/**
	 * Each top-level directory gets its own map, so keys only group files within that directory.
	 * Plain files lying directly in preProcessingFile are never collected.
	 */
	public static void proces(File preProcessingFile, String patternData,
			String patternImage, String patternAttachment) throws Exception {
		
		ItemSelector itemSelector = new PreProcessingHelper.ItemSelector(preProcessingFile.getPath(), patternData, patternImage, patternAttachment);
		File[] dirArray = preProcessingFile.listFiles();
		if (dirArray==null)
		{
			return;
		}
		if (dirArray.length==0)
		{
			return;
		}

		for (int i = 0; i < dirArray.length; i++) {
			File dir = dirArray[i];
			if (dir.isDirectory()) {
		        // Create collection of items
		        HashMap fileGroups = new HashMap();
		        collectItems(fileGroups, dir, itemSelector);
		        // process the collected items
		        procesItems(fileGroups);
		        // Runs after procesItems, because by then the group files have been moved or
		        // deleted and the directories can be empty.
		        deleteDirectories(dir);
			}
		}
	}
	
	/**
	 * Handles three cases per group. A group with a data file is archived, optionally stamped with
	 * a docId, and has its data moved to the target folder and its leftovers deleted. Otherwise a
	 * group with an image is archived and its image and attachment deleted. Otherwise a group with
	 * only an attachment is archived and the attachment deleted.
	 */
	public static void procesItems(HashMap fileGroups) throws Exception {
		File notProcessedFolder = null;
		if (ApplicationProperty.getInstance().getRoute().equalsIgnoreCase("Monitoring")) {
			notProcessedFolder = new File(ApplicationProperty.getInstance().getFileRootPath() + File.separator+"Monitoring");
		}
		else { 
			notProcessedFolder = new File(ApplicationProperty.getInstance().getFileRootPath() + File.separator+"NotProcessed");
		}
		Iterator iterator = fileGroups.keySet().iterator();
		while (iterator.hasNext()) {
			String id = (String) iterator.next();
			FileGroup fileGroup = (FileGroup) fileGroups.get(id);
			File imageFile  = fileGroup.getImageFile();
			File attachmenteFile  = fileGroup.getAttachmenteFile();
			File dataFile  = fileGroup.getDataFile();
			String imageFileName = null;
			if (dataFile!=null) {
				archiveFileGroup(fileGroup);
				if (ApplicationProperty.getInstance().getArchiveMode().equalsIgnoreCase("SFM")) {
					// The id is written into the data file's root element before the file is
					// moved.
					addDocIDTOXML(fileGroup.getRefId(), dataFile);
				}
				
				if (ApplicationProperty.getInstance().getArchiveMode().equalsIgnoreCase("DocsPro")) {
					imageFileName = null;
					if (imageFile!=null) {
						imageFileName = imageFile.getName();
						// The DocsPro id is refIdDocpro, a dot and the client number: "123" and
						// "7" give "123.7". It is only written when the group has an image.
						addDocIDTOXML(fileGroup.getRefIdDocpro()+"."+ApplicationProperty.getInstance().getDocsProClientNumber(), dataFile);						
					}
				}
				FileHelper.moveFileToFolder(dataFile, notProcessedFolder);
				// delete checks existence, so files that archiving already moved away are simply
				// skipped.
				deleteFileGroup(fileGroup);
				continue;
			} 
			imageFileName = null;
			// This uses the local references taken before the data branch. Groups that were
			// handled above do not reach this point.
			if (imageFile!=null) {
				imageFileName = imageFile.getName();
				archiveFileGroup(fileGroup);
				delete(fileGroup.getImageFile());
				if (attachmenteFile!=null) {
					delete(fileGroup.getAttachmenteFile());
					// Cleared so the attachment-only branch below does not archive the group a
					// second time.
					attachmenteFile = null;
				}
			} 
			if (attachmenteFile!=null) {
				archiveFileGroup(fileGroup);
				delete(fileGroup.getAttachmenteFile());
			} 
		}
		
	}
	
	 /**
	  * Parses the whole file, selects the root element with XPath and sets docId on it, replacing
	  * any earlier value. It then rewrites the file in place with an identity transformer. The
	  * output stream is only opened after parsing has finished, so truncating the file cannot
	  * affect the read.
	  */
	 private static void addDocIDTOXML(String docID, File FilePath) throws Exception {
		 String expression = "/*[1]"; // Root element
	     String attribute = "docId";
		 DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		 Document document = documentBuilder.parse(FilePath);
		 Node node = (Node) xPath.evaluate(expression, document, XPathConstants.NODE);
		 Element element = (Element)node;
		 element.setAttribute(attribute, docID);
		 // write the change document to a file
	    Source source = new DOMSource(document);
	    OutputStream outputStream = new FileOutputStream(FilePath.toURI().getPath());
	    try {
	    StreamResult result = new StreamResult(outputStream);
		    Transformer xformer = TransformerFactory.newInstance().newTransformer();
	    xformer.transform(source, result);
	    } finally {
	    outputStream.close();
	    }
	}
		
	/**
	 * Modes are compared case-insensitively. "None" does nothing, "SFM" delegates to
	 * SpoolFileManagerHelper, "DocsPro" renames the image into the archive URL and moves
	 * attachments to a local Archive folder, and "Folder" moves every file of the group to the
	 * archive URL. Any other mode does nothing.
	 */
	private static void archiveFileGroup(FileGroup fileGroup) throws Exception {
		if (ApplicationProperty.getInstance().getArchiveMode().equalsIgnoreCase("None")) {
			return;
		}
		
		if (ApplicationProperty.getInstance().getArchiveMode().equalsIgnoreCase("SFM")) {
			SpoolFileManagerHelper.archive(fileGroup,ApplicationProperty.getInstance().getArchiveURL());
			return;
		}
		
		if (ApplicationProperty.getInstance().getArchiveMode().equalsIgnoreCase("DocsPro")) {
			if (fileGroup.getImageFile()!=null) {
				String imageFileName = fileGroup.getImageFile().getName();
				File targetFile = new File(ApplicationProperty.getInstance().getArchiveURL());
				// The extension keeps its dot, so "scan.PDF" with id "123.7" becomes "123.7.PDF".
				// A name without a dot gives lastIndexOf -1, and substring then throws.
				String extension = imageFileName.substring(imageFileName.lastIndexOf("."),imageFileName.length());
				FileHelper.moveFileToFolderAndRename(fileGroup.getImageFile(), targetFile,fileGroup.getRefIdDocpro()+"."+ApplicationProperty.getInstance().getDocsProClientNumber()+extension);
			}
			File targetFile = new File(ApplicationProperty.getInstance().getFileRootPath()+File.separator+"Archive");
			File[] fileArray = fileGroup.getAttachments();
			for (int i = 0; i < fileArray.length; i++) {
				FileHelper.moveFileToFolder(fileArray[i], targetFile);
			}
		}
		
		if (ApplicationProperty.getInstance().getArchiveMode().equalsIgnoreCase("Folder")) {
			File targetFile = new File(ApplicationProperty.getInstance().getArchiveURL());
			if (fileGroup.getImageFile()!=null) {
				FileHelper.moveFileToFolder(fileGroup.getImageFile(), targetFile);
			}
			if (fileGroup.getAttachmenteFile()!=null) {
				FileHelper.moveFileToFolder(fileGroup.getAttachmenteFile(), targetFile);
			}
			File[] fileArray  = fileGroup.getAttachments();
			for (int i = 0; i < fileArray.length; i++) {
				FileHelper.moveFileToFolder(fileArray[i], targetFile);
			}
			fileArray = fileGroup.getImageFiles();
			for (int i = 0; i < fileArray.length; i++) {
				FileHelper.moveFileToFolder(fileArray[i], targetFile);
			}
		}
	}

	private static void deleteFileGroup(FileGroup fileGroup) throws Exception {
		delete(fileGroup.getDataFile());
		delete(fileGroup.getImageFile());
		delete(fileGroup.getAttachmenteFile());
	}

	private static void delete(File file) {
		if (file != null) {
			if (file.exists()){
				file.delete();
			}
		}
	}
	
	/**
	 * Get-or-create: a data, image and attachment file that yield the same key string share one
	 * FileGroup.
	 */
	public static FileGroup getFileGroup(HashMap fileGroups, String id) {
		FileGroup fileGroup = (FileGroup) fileGroups.get(id);
		if (fileGroup==null) {
			fileGroup = new FileGroup(id);
			fileGroups.put(id, fileGroup);
		}
		return fileGroup;
	}
	
	
	
	/**
	 * Each pattern has the form prefix[key]suffix in wildcard syntax and yields three
	 * case-insensitive regexes. Select is the whole pattern with its brackets removed, matched
	 * against the full relative path. Pre is the text before "[", anchored at the start. Post is
	 * the text after "]", anchored at the end. A pattern without "[" makes substring(0, -1) throw
	 * in this constructor.
	 */
	static class ItemSelector {
		
		String preProcessingFilePath;
		String patternData;
		String patternImage;
		String patternAttachment;

		Pattern patternSelectData;
		Pattern patternSelectImage;
		Pattern patternSelectAttachment;

		Pattern patternPreData;
		Pattern patternPreImage;
		Pattern patternPreAttachment;

		Pattern patternPostData;
		Pattern patternPostImage;
		Pattern patternPostAttachment;
		
		ItemSelector(String preProcessingFilePath, String patternData, String patternImage, String patternAttachment) {
			this.preProcessingFilePath = preProcessingFilePath;
			this.patternData = patternData;
			this.patternImage = patternImage;
			this.patternAttachment = patternAttachment;
			patternSelectData       = Pattern.compile(translateWildCardExpressionToRegularExpression(patternData.replaceAll("[\\[\\]]", ""), true), Pattern.CASE_INSENSITIVE);
			patternSelectImage      = Pattern.compile(translateWildCardExpressionToRegularExpression(patternImage.replaceAll("[\\[\\]]", ""), true), Pattern.CASE_INSENSITIVE);
			patternSelectAttachment = Pattern.compile(translateWildCardExpressionToRegularExpression(patternAttachment.replaceAll("[\\[\\]]", ""), true), Pattern.CASE_INSENSITIVE);
			
			patternPreData         = Pattern.compile("^"+translateWildCardExpressionToRegularExpression(patternData.substring(0,patternData.indexOf("[")), false), Pattern.CASE_INSENSITIVE);
			patternPreImage        = Pattern.compile("^"+translateWildCardExpressionToRegularExpression(patternImage.substring(0,patternImage.indexOf("[")), false), Pattern.CASE_INSENSITIVE);
			patternPreAttachment   = Pattern.compile("^"+translateWildCardExpressionToRegularExpression(patternAttachment.substring(0,patternAttachment.indexOf("[")), false), Pattern.CASE_INSENSITIVE);

			patternPostData       = Pattern.compile(translateWildCardExpressionToRegularExpression(patternData.substring(patternData.indexOf("]")+1), false)+"$", Pattern.CASE_INSENSITIVE);
			patternPostImage      = Pattern.compile(translateWildCardExpressionToRegularExpression(patternImage.substring(patternImage.indexOf("]")+1), false)+"$", Pattern.CASE_INSENSITIVE);
			patternPostAttachment = Pattern.compile(translateWildCardExpressionToRegularExpression(patternAttachment.substring(patternAttachment.indexOf("]")+1), false)+"$", Pattern.CASE_INSENSITIVE);
		}

		private String translateWildCardExpressionToRegularExpression(String wildCardExpression, boolean addDemarcationSigns) {
			return RegularExpressionHelper.translateWildCardExpressionToRegularExpression(wildCardExpression,addDemarcationSigns);
		}

		/**
		 * When a file matches several patterns, the longer raw pattern string, brackets included,
		 * wins. For example, with data "[*].xml" and image "[*]_img.xml", "x_img.xml" is not data.
		 * isImage likewise yields to a longer attachment pattern, while isAttachment needs no
		 * check because it is tested last.
		 */
		boolean isData(File file) {
			if (select(file, patternSelectData)) {
				if (patternData.length() < patternImage.length() && select(file, patternSelectImage)) {
					return false;
				}
				if (patternData.length() < patternAttachment.length() && select(file, patternSelectAttachment)) {
					return false;
				}
				return true;
			}
			return false;
		}

		boolean isImage(File file) {
			if (select(file, patternSelectImage)) {
				if (patternImage.length() < patternAttachment.length() && select(file, patternSelectAttachment)) {
					return false;
				}
				return true;
			}
			return false;
		}

		boolean isAttachment(File file) {
			return select(file, patternSelectAttachment);
		}

		String getDataKey(File file) {
			return getKey(file, patternPreData, patternPostData);
		}

		String getImageKey(File file) {
			return getKey(file, patternPreImage, patternPostImage);
		}

		String getAttachmentKey(File file) {
			return getKey(file, patternPreAttachment, patternPostAttachment);
		}

		/**
		 * If the prefix matches at the start, the split gives ["", rest] and rest is used. If it
		 * does not match, or is empty, the whole path stays in split[0]. Splitting at the first
		 * suffix match, with limit 2, keeps the key. For example, with prefix "INV_" and suffix
		 * ".xml", "INV_42.xml" gives "42".
		 */
		String getKey(File file, Pattern patternPre, Pattern patternPost) {
			String[] split = null;
			split = patternPre.split(getRelativePath(file));
			String stripPrefix = split.length > 1 ? split[1] : split[0];
			return patternPost.split(stripPrefix,2) [0];
		}

		boolean select(File file, Pattern pattern) {
			if (pattern.matcher(getRelativePath(file)).matches()) {
				return true;
			}
			return false;
		}
		
		String getRelativePath(File file) {
			// Drops the root path plus one separator. Root "/in" and file "/in/b1/INV_42.xml" give
			// "b1/INV_42.xml", so patterns must account for the top-level directory name.
			return file.getPath().substring(preProcessingFilePath.length()+1);
		}
	}
}
