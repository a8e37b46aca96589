package nl.quarara.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.ibm.as400.access.SpooledFile;

/**
 * A spooled file of the host with what a list shows of it: name, job, number, date and time made,
 * pages and size (in bytes), read when the info is made.
 */
public class SpooledFileInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private transient SpooledFile spooledFile;
	private String spoolfileName;
	private String jobName;
	private String jobNumber;
	private String jobUser;
	private int splfNumber;
	private String dateAsString;
	private Date date;
	private String time;
	private int pages;
	private int size;

	public SpooledFileInfo(SpooledFile spooledFile) throws Exception {
		this.spooledFile = spooledFile;
		spoolfileName = spooledFile.getName();
		jobName = spooledFile.getJobName();
		jobNumber = spooledFile.getJobNumber();
		jobUser = spooledFile.getJobUser();
		splfNumber = spooledFile.getNumber();
		dateAsString = spooledFile.getCreateDate();
		String createTime = spooledFile.getCreateTime();
		// CYYMMDD: century 0 is 19xx, 1 is 20xx
		date = new SimpleDateFormat("yyyyMMddHHmmss").parse((19 + Integer.parseInt(dateAsString.substring(0, 1))) + dateAsString.substring(1)
				+ createTime);
		time = createTime.substring(0, 2) + ":" + createTime.substring(2, 4) + ":" + createTime.substring(4, 6);
		byte[] data = getData();
		size = data.length;
		pages = SpooledFileConverter.getPages(new String(data, "UTF-8")).length;
	}

	/**
	 * The text of the spooled file, a form feed between pages.
	 */
	String getText() throws Exception {
		return new String(getData(), "UTF-8");
	}

	private byte[] getData() throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		InputStream in = spooledFile.getInputStream();
		try {
			byte[] data = new byte[8192];
			for (int n = in.read(data); n != -1; n = in.read(data)) {
				buffer.write(data, 0, n);
			}
		}
		finally {
			in.close();
		}
		return buffer.toByteArray();
	}

	public SpooledFile getSpooledFile() {
		return spooledFile;
	}

	public String getSpoolfileName() {
		return spoolfileName;
	}

	public String getJobName() {
		return jobName;
	}

	public String getJobNumber() {
		return jobNumber;
	}

	public String getJobUser() {
		return jobUser;
	}

	public int getSplfNumber() {
		return splfNumber;
	}

	/**
	 * CYYMMDD, e.g. "1240305" for 5 March 2024.
	 */
	public String getDateAsString() {
		return dateAsString;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * HH:MM:SS
	 */
	public String getTime() {
		return time;
	}

	public int getPages() {
		return pages;
	}

	public int getSize() {
		return size;
	}
}
