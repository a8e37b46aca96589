package nl.quarara.emap.helpers;

import java.io.File;

/**
 * The File path is the final name from the start, and now is taken at construction, so the
 * temporary name is fixed before any rename.
 */
public class FileInProgress extends File 
{
	private String filePath;
	private String temporaryFileName;
	private String extension;
	private String fileName;
	private String fileNameWithExtension;
	private int index;
	private File temporaryFile;
	private long now = System.currentTimeMillis();
	
	/**
	 * A File class which is able to rename itself to a temporary file.
	 * 
	 * If you want to rename the File, first call the method setTemporaryFile();
	 * 
	 * @param filePath
	 * @param extension
	 */
	public FileInProgress(String filePath, String extension)
	{
		super(filePath + extension);
		
		this.filePath = filePath;
		this.extension = extension;
		
		
		// Only '/' counts as a separator; with none, index is -1 and the whole path is the name.
		this.index = filePath.lastIndexOf("/");
		// The end index comes from the trimmed length, so trailing blanks are dropped but leading
		// ones are kept.
		this.fileName = filePath.substring(index+1,filePath.trim().length());
		this.fileNameWithExtension = filePath.substring(index+1,filePath.trim().length()) + extension;
		this.temporaryFileName = filePath.substring(index+1,filePath.trim().length());
		
		
	}
	
	/**
	 * The method setTemporaryFile will actually rename the File, from the initial name, e.g. testFile
	 * to "sv" + name + creation time in milliseconds + extension, e.g. svtestFile1289469360000.xml
	 */
	public void setTemporaryFile()
	{
		
		// The "sv" prefix plus the 13-digit millisecond time plus extension is the layout
		// FileHelper.moveToNotProcessed cuts back apart.
		temporaryFile = new File (filePath.substring(0,index+1) + "sv" + fileName + now + extension);
		
		// This object keeps its original path; only temporaryFile points at the renamed file. A
		// failed rename leaves no temporary file set and is reported.
		if (!renameTo(temporaryFile))
		{
			File target = temporaryFile;
			temporaryFile = null;
			throw new IllegalStateException("Could not rename " + getPath() + " to " + target.getPath());
		}
	}
	
	/**
	 * 
	 * @return File object, pointing to the temporary File which has been renamed
	 */
	public File getTemporaryFile()
	{
		// The first call renames the file as a side effect.
		if (temporaryFile == null)
		{
			setTemporaryFile();
		}
		
		return temporaryFile;
	}
	
	/**
	 * @return fileName
	 */
	public String getFileName()
	{
		return fileName;
	}
	
	/**
	 * @return fileNameWithExtension
	 */
	public String getFileNameWithExtension()
	{
		return fileNameWithExtension;
	}
	
	/**
	 * @return temporaryFileName
	 */
	public String getTemporaryFileName()
	{
		return temporaryFileName;
	}
	
	/**
	 * @return now
	 */
	public long getNow()
	{
		return now;
	}
}
