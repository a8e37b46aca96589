package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): the integrated file system path of an object
 * in a library, e.g. "/QSYS.LIB/%LIBL%.LIB/FAGAKK.PGM" for *LIBL, FAGAKK, PGM.
 */
public class QSYSObjectPathName {

	public static String toPath(String library, String object, String type) {
		return StandInHost.qsysPath("*LIBL".equalsIgnoreCase(library) ? "%LIBL%" : library, object, type);
	}
}
