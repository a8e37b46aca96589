package nl.quarara.matching;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The log files of the server for the log file screen, as ReportFile entries of this application.
 */
public abstract class LogFileHelper
{
	/**
	 * The files in the given directory, or in the log root if none is given.
	 */
	public static List<ReportFile> getFiles(File file) throws Exception
	{
		File home = file == null ? new File(nl.quarara.esp.helpers.LogFileHelper.getLogRoot()) : file;
		List<ReportFile> result = new ArrayList<ReportFile>();
		String[] files = home.list();
		if (files != null)
		{
			for (int i = 0; i < files.length; i++)
			{
				result.add(new ReportFile(new File(home, files[i])));
			}
		}
		return result;
	}

	public static byte[] getBytes(File file) throws Exception
	{
		return nl.quarara.esp.helpers.LogFileHelper.getBytes(file);
	}

	public static boolean delete(File file) throws Exception
	{
		return file.delete();
	}
}
