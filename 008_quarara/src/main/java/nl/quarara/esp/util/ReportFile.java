package nl.quarara.esp.util;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A file (e.g. a log file) as a row of a file list: name, date and time of its last change, size
 * in KB (rounded up) and whether it is a folder.
 */
public class ReportFile implements Serializable {

	private static final long serialVersionUID = 1L;

	private File file;

	private String name;

	private Date date;

	private String time;

	private long size;

	private boolean directory;

	public ReportFile(File file) throws Exception {
		this.file = file;
		name = file.getName();
		directory = file.isDirectory();
		date = new Date(file.lastModified());
		time = new SimpleDateFormat("HH:mm:ss").format(date);
		size = (file.length() + 1023) / 1024;
	}

	public File getFile() {
		return file;
	}

	public String getName() {
		return name;
	}

	public Date getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public long getSize() {
		return size;
	}

	public boolean getDirectory() {
		return directory;
	}
}
