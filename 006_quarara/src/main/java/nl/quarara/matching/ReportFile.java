/*
 * Holds a snapshot of one report file's metadata, taken from a local File or an IFS file: name,
 * directory flag, modification date, HH:mm:ss time, size in kilobytes, and the short name and user
 * that ReportFileHelper.getDetailsFromFileName derives from the name. Values are captured in the
 * constructor and never refreshed. Only the File constructor keeps the file reference; for IFS
 * entries getFile returns null.
 */
package nl.quarara.matching;

import com.ibm.as400.access.IFSFile;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class ReportFile implements Serializable {
	
	private static final long serialVersionUID = 6834657275870715013L;
	
	private String name;
	private String shortName;
	private long size;
	private Date date;
	private String time;
	private boolean directory;
	private String user;
	private File file;
		
	public ReportFile(File file) throws Exception {
		this.file = file;
		directory = file.isDirectory();
		name = file.getName();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(file.lastModified());
		date = cal.getTime();
		time = getTime(date);
		// Scale 0 with rounding mode 0 (round up) turns any partial kilobyte into a whole one: 1
		// byte gives 1, 1025 bytes give 2, 0 bytes give 0.
		size = new BigDecimal(file.length()).divide(new BigDecimal(1024), 0, 0).longValue();
		String[] result = ReportFileHelper.getDetailsFromFileName(name);
		// The short name is the name with the part from ';' up to the extension removed; the user
		// is the helper's second element.
		shortName = result[0];
		user = result[1];
	}

	/**
	 * Unlike the File constructor, this one does not set the file field.
	 */
	public ReportFile(IFSFile ifsFile) throws Exception {
		name = ifsFile.getName();
		directory = ifsFile.isDirectory();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(ifsFile.lastModified());
		date = cal.getTime();
		time = getTime(date);
		size = new BigDecimal(ifsFile.length()).divide(new BigDecimal(1024), 0, 0).longValue();
		String[] result = ReportFileHelper.getDetailsFromFileName(name);
		shortName = result[0];
		user = result[1];
	}
	
	/**
	 * Zero-pads each part to two digits using the default time zone, so 9:05:07 becomes
	 * "09:05:07".
	 */
	private String getTime(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		StringBuffer sb = new StringBuffer();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		if (hour < 10) sb.append("0");
		sb.append(hour);
		sb.append(':');
		int minute = cal.get(Calendar.MINUTE);
		if (minute < 10) sb.append("0");
		sb.append(minute);
		sb.append(':');
		int second = cal.get(Calendar.SECOND);
		if (second < 10) sb.append("0");
		sb.append(second);
		return sb.toString();
	}
	
	public String getName() {
		return name;
	}

	public Date getDate() {
		return date;
	}

	public long getSize() {
		return size;
	}

	public String getTime() {
		return time;
	}

	public String getShortName() {
		return shortName;
	}

	public File getFile() {
		return file;
	}

	public boolean getDirectory() {
		return directory;
	}

	public String getUser() {
		return user;
	}

}
