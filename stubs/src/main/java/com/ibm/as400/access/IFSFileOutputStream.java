package com.ibm.as400.access;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): writes a file of the stand-in host's
 * integrated file system (see IFSFile), making the directories that are missing.
 */
public class IFSFileOutputStream extends OutputStream {

	private OutputStream out;

	public IFSFileOutputStream(IFSFile file) throws AS400SecurityException, IOException {
		File target = file.getFile();
		target.getAbsoluteFile().getParentFile().mkdirs();
		out = new FileOutputStream(target);
	}

	public IFSFileOutputStream(AS400 system, String path) throws AS400SecurityException, IOException {
		this(new IFSFile(system, path));
	}

	public void write(int b) throws IOException {
		out.write(b);
	}

	public void write(byte[] data, int offset, int length) throws IOException {
		out.write(data, offset, length);
	}

	public void close() throws IOException {
		out.close();
	}
}
