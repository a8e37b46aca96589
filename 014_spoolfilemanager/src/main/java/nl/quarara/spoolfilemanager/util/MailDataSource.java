package nl.quarara.spoolfilemanager.util;

import nl.quarara.esp.reporting.DataSource;
import nl.quarara.spoolfilemanager.ExtendedSpooledFileInfo;

/**
 * The data of a spooled file's document for the mail text: ${name} gives the value of that data
 * name of the document (see ExtendedSpooledFileInfo); the mail text repeats nothing.
 */
public class MailDataSource implements DataSource {

	private static final long serialVersionUID = 1L;

	private ExtendedSpooledFileInfo info;

	public MailDataSource(ExtendedSpooledFileInfo info) {
		this.info = info;
	}

	public Object getValue(String key) throws Exception {
		return info.getAttribute(key);
	}

	public boolean hasNext(String path) throws Exception {
		return false;
	}
}
