/*
 * Builds and parses report file names of the form folder/name;millis.type and lists report entries
 * from the IFS home folder of the context or from a local directory. It also reads and deletes
 * files by name within a directory. The timestamp after ';' keeps generated names apart and is
 * stripped again by getDetailsFromFileName for display. Reads and deletes go through resolveFile,
 * which confines the name to the given directory.
 */
package nl.quarara.matching;

import com.ibm.as400.access.IFSFile;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.language.LanguageHelper;
import nl.quarara.util.AS400Enhanced;

public abstract class ReportFileHelper {
	
	public static String getFileName(int matchSourceId, String fileName, String fileType, DBData dbData) throws Exception {
		MatchSource matchSource = MatchSourceBO.get(matchSourceId, dbData);
		// Worked example: folder "/rpt", translated name "Overzicht", time 1000 and type "pdf"
		// give "/rpt/Overzicht;1000.pdf".
		return matchSource.getReportFolder() + "/" + LanguageHelper.getString("nl.quarara.matching.language", fileName) + ';' + Calendar.getInstance().getTimeInMillis() + '.' + fileType;
	}
	
	public static String[] getDetailsFromFileName(String fileName) {
		//niet parsen als er iets fout gaat geef dan de hele bestandsnaam terug
		String[] result = {fileName,null,null};		
		try {
			// Worked example: "Overzicht;1000.pdf" has ';' at index 9 and becomes "Overzicht.pdf".
			// If no '.' follows the ';', substring(-1) throws, the catch keeps the full name, and
			// elements 1 and 2 stay null.
			int semicolonIndex = fileName.indexOf(';');
			if (semicolonIndex > -1) {
				int dotIndex = fileName.indexOf(".", semicolonIndex+1);
				
				result[0] = fileName.substring(0,semicolonIndex) + fileName.substring(dotIndex);
			}
		} catch (Exception e) {
		}
		return result;
	}

	public static List<ReportFile> getUserFiles(LoginHelper loginHelper) throws Exception {
		
		// Maak lijst van bestanden/mappen in de home-map van de context
		List<ReportFile> result = new ArrayList<ReportFile>();
		
		AS400Enhanced as400 = loginHelper.getAs400();
		// The context name is appended straight after "/home", so it must supply its own leading
		// separator.
		IFSFile home = new IFSFile(as400, "/home" + Constants.getContextName());
		
		String[] files = home.list();
		if (files != null) {
			for (int i=0; i<files.length; i++) {
				IFSFile ifsFile = new IFSFile(as400,home,files[i]);
				ReportFile reportFile = new ReportFile(ifsFile);
				// Keeps only entries whose parsed user equals the logged-in user.
				if (loginHelper.getUser().equals(reportFile.getUser()))
					result.add(new ReportFile(ifsFile));
			}
		}
		return result;
	}

	public static List<ReportFile> getFiles(String path) throws Exception {
		
		// Maak lijst van bestanden/mappen in de gevraagde map
		List<ReportFile> result = new ArrayList<ReportFile>();
		
		File home = new File(path);
		
		// list returns null when the path is not a readable directory, which gives an empty
		// result.
		String[] files = home.list();
		if (files != null) {
			for (int i=0; i<files.length; i++) {
				File file = new File(home,files[i]);
				result.add(new ReportFile(file));
			}
		}
		return result;
		
	}

	public static byte[] getBytes(String path, String fileName) throws Exception {
		FileInputStream stream = new FileInputStream(resolveFile(path, fileName));
		byte[] data = new byte[stream.available()];
		stream.read(data);
		stream.close();
		return data;
	}
	
	public static boolean delete(String path, String fileName) throws Exception {
		return resolveFile(path, fileName).delete();
	}

	/**
	 * Rejects names whose canonical path is not under the canonical directory. With base
	 * "/data/rep", "sub/a.pdf" is accepted, while "../a.pdf" is rejected. Adding the separator to
	 * the prefix also rejects "/data/rep2/a.pdf".
	 */
	private static File resolveFile(String path, String fileName) throws Exception {
		File file = new File(path + '/' + fileName);
		String base = new File(path + '/').getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if (!file.getCanonicalPath().startsWith(prefix)) {
			throw new IllegalArgumentException("Invalid file name: " + fileName);
		}
		return file;
	}

}
