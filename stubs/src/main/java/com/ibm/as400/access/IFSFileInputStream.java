package com.ibm.as400.access;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): reads a file of the stand-in host's
 * integrated file system (see IFSFile).
 */
public class IFSFileInputStream extends InputStream {

	private InputStream in;

	public IFSFileInputStream(IFSFile file) throws AS400SecurityException, IOException {
		in = new FileInputStream(file.getFile());
	}

	/** The share option (for instance -3, share with all readers and writers) has no effect here. */
	public IFSFileInputStream(IFSFile file, int shareOption) throws AS400SecurityException, IOException {
		this(file);
	}

	public int read() throws IOException {
		return in.read();
	}

	public int read(byte[] data, int offset, int length) throws IOException {
		return in.read(data, offset, length);
	}

	public int available() throws IOException {
		return in.available();
	}

	public void close() throws IOException {
		in.close();
	}
}
