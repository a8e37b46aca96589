package nl.quarara.websphere;

import java.io.File;
import java.nio.file.Files;

/**
 * The application server and its logs: the log folder is "logs" in the working folder, with the
 * server's SystemOut.log and SystemErr.log.
 */
public class WebSphereHelper {

	public boolean isWebsphere() {
		try {
			Class.forName("com.ibm.websphere.management.AdminServiceFactory");
			return true;
		}
		catch (ClassNotFoundException e) {
			return false;
		}
	}

	public String getLogFilePath() {
		return new File("logs").getAbsolutePath();
	}

	public byte[] getSystemOut() throws Exception {
		return read("SystemOut.log");
	}

	public byte[] getSystemErr() throws Exception {
		return read("SystemErr.log");
	}

	private byte[] read(String name) throws Exception {
		File file = new File(getLogFilePath(), name);
		return file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
	}
}
