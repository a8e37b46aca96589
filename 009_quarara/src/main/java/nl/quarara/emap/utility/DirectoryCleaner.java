package nl.quarara.emap.utility;

import java.io.File;
import java.util.Date;

import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.jeelog.Log;

public abstract class DirectoryCleaner {

	/**
	 * Cleaning up directories when clearingperiod is set.
	 */
	public static void clean() throws Exception {
		String cleaningPeriod;		
		cleaningPeriod = ApplicationProperty.getInstance().getClearingPeriod();
		// Only these three subdirectories of the file root are cleaned; the root itself and any
		// other subdirectory are left alone.
		File dir = new File(new File(ApplicationProperty.getInstance().getFileRootPath()),"Processed");
		cleanDirectory(dir, cleaningPeriod);
		dir = new File(new File(ApplicationProperty.getInstance().getFileRootPath()),"Export");
		cleanDirectory(dir, cleaningPeriod);
		dir = new File(new File(ApplicationProperty.getInstance().getFileRootPath()),"Errors");
		cleanDirectory(dir, cleaningPeriod);
	}

	/**
	 * Cleaning up the files of the directory that are older than the clearingperiod, when it is set.
	 * 
	 * @param dir
	 * @param cleaningPeriod
	 */
	private static void cleanDirectory(File dir, String cleaningPeriod) throws Exception {
		File[] files = dir.listFiles();
		// A missing directory, or one that cannot be listed, is skipped silently.
		if (files == null) {
			return;
		}
		// Period must be set and greater than zero
		if ((cleaningPeriod == null) || (cleaningPeriod.trim().length() == 0) || (Integer.parseInt(cleaningPeriod.trim()) <= 0)) {
			return;
		}

		int nrDaysDifferance = Integer.parseInt(cleaningPeriod.trim());
		for (int i = 0; i < files.length; i++) {			
			// Subdirectories are neither deleted nor entered.
			if (files[i].isFile()) {
				long lTimeInMillis = files[i].lastModified() ;				
				Date datFile = new Date(lTimeInMillis);				
				Date today = new Date();
				// Days are counted as whole UTC day numbers, not 24-hour spans: a file from 23:59
				// yesterday is already 1 day old.
				long daysDiff = today.getTime() / (long) (24 * 60 * 60 * 1000) - datFile.getTime() / (long) (24 * 60 * 60 * 1000);
				Log.debug("The differance between file " + files[i] + "  and today is " + daysDiff + " days old.");
				// Strictly greater, so with a period of 7 a file must be at least 8 day numbers
				// old before it is deleted.
				if (daysDiff> nrDaysDifferance ) {
					System.out.println("The  file " + files[i] + "  is cleared");					
					// Delete file 
					if (!files[i].delete()){
						Log.error("The  file " + files[i] + " Delete file failed");														
					}
				}
			}
		}
	}
}
