/*
 * Reads the database settings file into name/value pairs and turns such pairs back into the bytes
 * of a properties-style text.
 */
package nl.quarara.matching;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import nl.quarara.jeelog.Log;
import nl.quarara.util.NameValuePair;

public abstract class DBPropertiesHelper {
	public static final String FILENAME = "jsql_config.properties";
	
	public static List getPropertyList() throws Exception {
		// A relative name, so the file is resolved against the JVM's working directory; the pairs
		// come out in no defined order because Properties is a hash table.
		File file = new File(FILENAME);
		Properties properties = new Properties();
		try (FileInputStream fis = new FileInputStream(file)) {
			properties.load(fis);
		}
		List<NameValuePair> list = new ArrayList<NameValuePair>(properties.size());
		Iterator iterator = properties.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			list.add(new NameValuePair((String) entry.getKey(), (String) entry.getValue()));
		}
		return list;
	}
	
	public static byte[] getBytes(List<NameValuePair> properties) throws Exception {
		StringBuffer sb = new StringBuffer();
		Iterator<NameValuePair> iterator = properties.iterator();
		while (iterator.hasNext()) {
			NameValuePair pair = iterator.next();
			String name = pair.getName();
			String value = pair.getValue();
			// Written as name=value lines without the escaping that Properties.store applies, and
			// encoded below with the platform default charset.
			sb.append(name);
			sb.append('=');
			sb.append(value);
			sb.append(Constants.EOL);
		}
		if (Log.debug()) {
			// Values may hold database credentials, so only the count is logged
			Log.debug(properties.size() + " properties written");
		}
		return sb.toString().getBytes();
	}
}
