package nl.quarara.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import nl.quarara.jeelog.Log;

/**
 * Reads and changes the properties files of the application's classpath (e.g. jsql_config, with or
 * without ".properties").
 */
public class PropertiesHelper {

	private static final String EXTENSION = ".properties";

	private static String getFileName(String name) {
		return name.endsWith(EXTENSION) ? name : name + EXTENSION;
	}

	/**
	 * The file of a classpath properties file; an exception when it is not a file of the file
	 * system (for instance inside a jar).
	 */
	private static File getFile(String name) throws Exception {
		URL url = PropertiesHelper.class.getClassLoader().getResource(getFileName(name));
		if (url == null || !"file".equals(url.getProtocol())) {
			throw new IOException("file_not_found: " + getFileName(name));
		}
		return new File(url.toURI());
	}

	public static Properties getProperties(String name) throws Exception {
		Properties properties = new Properties();
		InputStream inputStream = PropertiesHelper.class.getClassLoader().getResourceAsStream(getFileName(name));
		if (inputStream == null) {
			throw new IOException("file_not_found: " + getFileName(name));
		}
		try {
			properties.load(inputStream);
		}
		finally {
			inputStream.close();
		}
		return properties;
	}

	public static List getPropertyList(String name) throws Exception {
		Properties properties = getProperties(name);
		List list = new ArrayList(properties.size());
		for (Iterator iterator = properties.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			list.add(new NameValuePair((String) entry.getKey(), (String) entry.getValue()));
		}
		return list;
	}

	/**
	 * Writes the pairs into the properties file; null when saved, else the reason it was not.
	 */
	public static String savePropertyList(List list, String name) {
		Properties properties = new Properties();
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			NameValuePair pair = (NameValuePair) iterator.next();
			properties.setProperty(pair.getName(), pair.getValue() == null ? "" : pair.getValue());
		}
		try {
			File file = getFile(name);
			OutputStream outputStream = new FileOutputStream(file);
			try {
				properties.store(outputStream, null);
			}
			finally {
				outputStream.close();
			}
			Log.info(file + " saved");
			return null;
		}
		catch (Exception e) {
			Log.error(e);
			return e.getMessage();
		}
	}

	/**
	 * The pairs as the lines name=value.
	 */
	public static byte[] getBytes(List list) throws Exception {
		StringBuffer sb = new StringBuffer();
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			NameValuePair pair = (NameValuePair) iterator.next();
			sb.append(pair.getName()).append('=').append(pair.getValue()).append(System.getProperty("line.separator"));
		}
		return sb.toString().getBytes();
	}
}
