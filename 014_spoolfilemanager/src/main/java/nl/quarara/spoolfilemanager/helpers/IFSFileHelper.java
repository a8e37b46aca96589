package nl.quarara.spoolfilemanager.helpers;

import java.io.ByteArrayOutputStream;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;

/**
 * Reads files of the integrated file system of the host.
 */
public abstract class IFSFileHelper {

	/**
	 * The content of the file at path.
	 */
	public static byte[] getBytes(AS400 as400, String path) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		IFSFileInputStream in = new IFSFileInputStream(new IFSFile(as400, path), -3);
		try {
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
