package com.ibm.as400.access;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a file or directory in the integrated file
 * system of the stand-in host, which is the folder of the system property "as400.ifs.root"
 * (default data/ifs in the working folder). "/home/x" is that folder's home/x.
 */
public class IFSFile implements Comparable {

	private AS400 system;
	private String path;

	public IFSFile(AS400 system, String path) {
		this.system = system;
		this.path = path.replace('\\', '/');
	}

	public IFSFile(AS400 system, String directory, String name) {
		this(system, directory + (directory.endsWith("/") ? "" : "/") + name);
	}

	public IFSFile(AS400 system, IFSFile directory, String name) {
		this(system, directory.getPath(), name);
	}

	/** The folder file that holds this IFS file. */
	File getFile() throws AS400SecurityException {
		system.signon();
		return StandInHost.ifsFile(path);
	}

	public String getPath() {
		return path;
	}

	public String getName() {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public boolean exists() throws IOException, AS400SecurityException {
		return getFile().exists();
	}

	public boolean isDirectory() throws IOException, AS400SecurityException {
		return getFile().isDirectory();
	}

	public long length() throws IOException, AS400SecurityException {
		return getFile().length();
	}

	public long lastModified() throws IOException, AS400SecurityException {
		return getFile().lastModified();
	}

	/** The names in this directory; null if it is not a directory. */
	public String[] list() throws IOException, AS400SecurityException {
		return getFile().list();
	}

	public boolean delete() throws IOException, AS400SecurityException {
		return getFile().delete();
	}

	public boolean copyTo(String path) throws IOException, AS400SecurityException {
		File target = new IFSFile(system, path).getFile();
		Files.copy(getFile().toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return true;
	}

	public int compareTo(Object other) {
		return path.compareTo(((IFSFile) other).getPath());
	}

	public String toString() {
		return path;
	}
}
