package com.ibm.as400.access;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): reads a text file of the stand-in host's
 * integrated file system (see IFSFile); the files there are UTF-8.
 */
public class IFSFileReader extends Reader {

	private Reader in;

	public IFSFileReader(IFSFile file) throws AS400SecurityException, IOException {
		in = new InputStreamReader(new FileInputStream(file.getFile()), StandardCharsets.UTF_8);
	}

	public int read(char[] buffer, int offset, int length) throws IOException {
		return in.read(buffer, offset, length);
	}

	public void close() throws IOException {
		in.close();
	}
}
