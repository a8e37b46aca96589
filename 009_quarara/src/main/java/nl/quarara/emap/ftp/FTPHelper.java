package nl.quarara.emap.ftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.helpers.FileHelper;
import nl.quarara.jeelog.Log;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * The FTP transfers of a mapping definition (its FTP server, port, user, password and folder): an
 * import gets the files that match the file name of the definition (with its wildcards) into the
 * folder it reads from and deletes them on the server; an export puts the file it wrote. The reply
 * of the server to the last command is kept for the message.
 */
public class FTPHelper {

	private ActionData actionData;
	private String filePath;
	private String replyString = "";

	public FTPHelper(ActionData actionData) {
		this.actionData = actionData;
	}

	/**
	 * For an export: the path (without extension) of the file that the run wrote.
	 */
	public FTPHelper(ActionData actionData, String filePath) {
		this.actionData = actionData;
		this.filePath = filePath;
	}

	public String getReplyString() {
		return replyString;
	}

	private FTPClient connect() throws Exception {
		FTPClient client = new FTPClient();
		int port = actionData.getFTPPort() > 0 ? actionData.getFTPPort() : FTP.DEFAULT_PORT;
		client.connect(actionData.getFTPServer().trim(), port);
		replyString = client.getReplyString();
		if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
			client.disconnect();
			return null;
		}
		if (!client.login(actionData.getFTPUser().trim(), actionData.getFTPPassword())) {
			replyString = client.getReplyString();
			client.disconnect();
			return null;
		}
		client.enterLocalPassiveMode();
		try {
			client.setFileType(FTP.BINARY_FILE_TYPE);
			String directory = actionData.getFTPDirectory().trim();
			if (directory.length() > 0 && !client.changeWorkingDirectory(directory)) {
				replyString = client.getReplyString();
				client.disconnect();
				return null;
			}
		} catch (Exception e) {
			disconnect(client);
			throw e;
		}
		replyString = client.getReplyString();
		return client;
	}

	private void disconnect(FTPClient client) {
		try {
			client.logout();
		} catch (Exception e) {
			Log.debug(e.getMessage());
		}
		try {
			client.disconnect();
		} catch (Exception e) {
			Log.debug(e.getMessage());
		}
	}

	/**
	 * Signs on and off; true when the server took the user and the folder.
	 */
	public boolean testConnection() throws Exception {
		FTPClient client = connect();
		if (client == null) {
			return false;
		}
		disconnect(client);
		return true;
	}

	/**
	 * Gets the files of the definition; false with the reply of the server when it fails.
	 */
	public boolean getFiles() throws Exception {
		FTPClient client = connect();
		if (client == null) {
			return false;
		}
		try {
			File folder = new File(FileHelper.getFilePath(actionData));
			String pattern = actionData.getFile().trim() + "." + actionData.getExtension().toLowerCase();
			FTPFile[] files = client.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (!files[i].isFile() || !matches(files[i].getName(), pattern)) {
					continue;
				}
				OutputStream out = new FileOutputStream(new File(folder, files[i].getName()));
				boolean done;
				try {
					done = client.retrieveFile(files[i].getName(), out);
				} finally {
					out.close();
				}
				replyString = client.getReplyString();
				if (!done) {
					return false;
				}
				client.deleteFile(files[i].getName());
			}
			return true;
		} finally {
			disconnect(client);
		}
	}

	/**
	 * Puts the exported file; false with the reply of the server when it fails.
	 */
	public boolean putFile() throws Exception {
		File file = new File(filePath.replace("tmp#", "") + "." + actionData.getExtension());
		FTPClient client = connect();
		if (client == null) {
			return false;
		}
		try {
			InputStream in = new FileInputStream(file);
			boolean done;
			try {
				done = client.storeFile(file.getName(), in);
			} finally {
				in.close();
			}
			replyString = client.getReplyString();
			return done;
		} finally {
			disconnect(client);
		}
	}

	/**
	 * A name matches the file name of the definition, where a '*' at its start or end stands for
	 * any text; case is ignored for the extension only.
	 */
	static boolean matches(String name, String pattern) {
		int dot = name.lastIndexOf('.');
		int patternDot = pattern.lastIndexOf('.');
		if (dot < 0 || !name.substring(dot).equalsIgnoreCase(pattern.substring(patternDot))) {
			return false;
		}
		String base = name.substring(0, dot);
		String patternBase = pattern.substring(0, patternDot);
		boolean anyStart = patternBase.startsWith("*");
		boolean anyEnd = patternBase.endsWith("*") && patternBase.length() > 1;
		String part = patternBase.substring(anyStart ? 1 : 0, patternBase.length() - (anyEnd ? 1 : 0));
		if (anyStart && anyEnd) {
			return base.indexOf(part) >= 0;
		}
		if (anyStart) {
			return base.endsWith(part);
		}
		if (anyEnd) {
			return base.startsWith(part);
		}
		return base.equals(part);
	}
}
