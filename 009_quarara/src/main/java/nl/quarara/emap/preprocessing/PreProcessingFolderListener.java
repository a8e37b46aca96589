/*
 * Polls the file root folder on a Timer thread every 100 seconds, first after 100 seconds. Each
 * run makes sure the PreProcessing and route folders exist and extracts zip files whose path
 * matches the configured unzip patterns. It then hands the PreProcessing folder to
 * PreProcessingHelper.proces. Extraction recurses into each extracted folder, so nested matching
 * zips are extracted too. Top-level zips are moved to Archive and nested ones are deleted.
 * Exceptions in a run are logged, and the timer keeps running until cancel is called.
 */
package nl.quarara.emap.preprocessing;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import nl.quarara.emap.helpers.FileHelper;
import nl.quarara.emap.helpers.RegularExpressionHelper;
import nl.quarara.emap.helpers.ZipFileHelper;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.jeelog.Log;

public class PreProcessingFolderListener
{
	private Timer timer = new Timer();

	public PreProcessingFolderListener() throws Exception
	{
		timer.scheduleAtFixedRate(new TimerTask()
		{
			@Override
			public void run()
			{

				try
				{
					ApplicationProperty applicationProperty = ApplicationProperty.getInstance();
					String rootFolderPath = applicationProperty.getFileRootPath();
					if (rootFolderPath == null || rootFolderPath.trim().length() == 0)
					{
						// An unset or blank root path skips this run quietly and it is retried on
						// the next tick.
						return;
					}
					File rootFolder = new File(rootFolderPath);
					if (!rootFolder.exists())
					{
						throw new FileNotFoundException(rootFolderPath);
					}
					if (!rootFolder.isDirectory())
					{
						throw new Exception(rootFolderPath + " is not a directory!");
					}
					// create preprocessing root
					File preProcesssingFolder = FileHelper.createFolder(rootFolder, "PreProcessing");
					// create folder for unzipping
					File unzipFolder = FileHelper.createFolder(rootFolder, applicationProperty.getRoute());

					String unzipExtension = ApplicationProperty.getInstance().getUnzipPattern();
					String dataPattern = ApplicationProperty.getInstance().getDataPattern();
					String imagePattern = ApplicationProperty.getInstance().getImagePattern();
					String AttachmentPattern = ApplicationProperty.getInstance().getAttachmentPattern();
					// The private unzip returns false only when the folder lists as null or empty,
					// so proces also runs when no file matched.
					if (unzip(preProcesssingFolder, unzipFolder, unzipExtension))
					{
						PreProcessingHelper.proces(preProcesssingFolder, dataPattern, imagePattern, AttachmentPattern);
					}
				}
				catch (Exception e)
				{
					Log.error(e);
				}
			}
		}, 100000, 100000);
	}

	public void cancel()
	{
		if (timer == null)
		{
			return;
		}
		// Clearing the field makes a second cancel call return early.
		timer.cancel();
		timer = null;
	}

	/**
	 * importFolderPath stays the top-level path through the recursion. doUnzip matches paths
	 * relative to it, and the archive branch uses it to tell top-level zips from nested ones.
	 */
	private static boolean unzip(String importFolderPath, File unzipFolder, File folder, Pattern[] patterns)
			throws Exception
	{
		File[] files = folder.listFiles();
		if (files == null || files.length == 0)
		{
			return false;
		}
		for (int i = 0; i < files.length; i++)
		{
			File file = files[i];
			if (file.isDirectory())
			{
				// only files are unzipped
				continue;
			}
			if (!doUnzip(importFolderPath, file, patterns))
			{
				// skip file
				continue;
			}
			Log.debug(file.getPath());
			String folderPath = file.getParent();
			String fileName = file.getName();
			File testFile = new File(folderPath, fileName);
			String test = testFile.toString();
			// The target folder is the zip path without its last extension, for example
			// PreProcessing/a.zip extracts into PreProcessing/a.
			String unzipFolderPath = test.substring(0, test.lastIndexOf("."));
			Log.debug(unzipFolderPath);
			File folderToExtract = new File(unzipFolderPath);
			// An existing target folder counts as already extracted, and the zip is left where it
			// is.
			if (folderToExtract.exists())
			{
				// folder already exists, nothing to do, so skip it
				continue;
			}
			ZipFileHelper.unZipFile(file, folderToExtract);
			// unzip nested zip files in the extracted folder
			unzip(importFolderPath, unzipFolder, folderToExtract, patterns);
			// zip files directly in the import folder are archived
			if (importFolderPath.equals(folder.getPath()))
			{
				// timestamp in milliseconds
				long now = System.currentTimeMillis();
				// For invoices.zip with now = 123 the archived name is invoices123.zip; a name
				// without a dot after its first character keeps its name.
				int indexOf = file.getName().lastIndexOf(".");
				if (indexOf > 0)
				{
					// format is name + timestamp + extension
					fileName = file.getName().substring(0, indexOf) + now + file.getName().substring(indexOf);
				}
				else
				{
					fileName = file.getName();
				}
				ApplicationProperty applicationProperty = ApplicationProperty.getInstance();
				String archiveFolderPath = applicationProperty.getFileRootPath() + File.separator + "Archive";
				File archiveFolder = new File(archiveFolderPath);
				// rename
				File newFile = new File(archiveFolder, fileName);
				// If the move to Archive fails, the extracted folder is removed and the zip stays.
				// The next run therefore finds no target folder and extracts it again.
				boolean rename = file.renameTo(newFile);
				if (!rename)
				{
					// if not renamed and folder exist, delete it
					if (folderToExtract.exists())
					{
						FileHelper.deleteDir(folderToExtract);
					}
				}
			}
			else
			{
				// nested zip file is not needed anymore after extraction, so remove it
				file.delete();
			}
		}
		return true;
	}

	private static boolean doUnzip(String preProcessingFilePath, File file, Pattern[] patterns)
	{
		// The pattern is matched against the path relative to the PreProcessing folder, with the
		// +1 skipping the separator, for example root/PreProcessing/x/a.zip is matched as x/a.zip.
		// Files outside that folder are never extracted.
		if (file.getPath().startsWith(preProcessingFilePath))
		{
			return RegularExpressionHelper.anyMatch(
					file.getPath().substring(preProcessingFilePath.length() + 1), patterns);
		}
		return false;
	}

	/**
	 * Unzips the files in the import folder that match one of the ';'-separated wildcard patterns.
	 */
	public static boolean unzip(File importFolder, File unzipFolder, String paths) throws Exception
	{
		// transform paths to patterns
		StringTokenizer tokenizer = new StringTokenizer(paths, ";");
		// StringTokenizer skips empty tokens, so "invoices_all_*.zip;" yields exactly one pattern.
		Pattern patterns[] = new Pattern[tokenizer.countTokens()];
		int i = 0;
		while (tokenizer.hasMoreTokens())
		{
			String token = tokenizer.nextToken();
			// create match pattern, the second argument specifies support for wildcards
			patterns[i++] = Pattern.compile(RegularExpressionHelper.translateWildCardExpressionToRegularExpression(token,
					true));
		}
		return unzip(importFolder.getPath(), unzipFolder, importFolder, patterns);
	}

	/**
	 * Runs one unzip and processing pass on fixed local paths without starting the timer.
	 */
	public static void main(String[] args) throws Exception
	{
		unzip(new File("c:\\home\\eMapping\\PreProcessing"), new File("c:\\home\\eMapping\\preprocessed"),
				"invoices_all_*.zip;");
		PreProcessingHelper.proces(new File("c:\\home\\eMapping\\PreProcessing"), "*\\[*].xml",
				"(?i)*\\[*].pdf", "*\\bijlage[*].pdf");
	}
}
