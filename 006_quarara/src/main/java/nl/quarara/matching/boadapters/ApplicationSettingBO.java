/*
 * Reads and writes settings rows addressed by a four-part key: match source id, application id,
 * source id and key field. get returns the row, or null when no row matches. getValue returns the
 * trimmed value, or an empty string when no row matches; the boolean and long readers build on
 * getValue and fall back to false or 0 when it is empty or does not parse. setValue finds or
 * creates the row and then sets its value. The two file name helpers read the XML_IN or XML_OUT
 * setting as a directory and append the trimmed name plus ".xml".
 */
package nl.quarara.matching.boadapters;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.ApplicationSetting;
import nl.quarara.matching.db.ApplicationSettingManagerFactory;
import nl.quarara.matching.db.ApplicationSettingPK;

/**
 * Adapterclass to ApplicationSetting.
 */
public abstract class ApplicationSettingBO extends BOAdapter {
	public static ApplicationSetting get(int matchSourceId, String applicationId, String sourceId, String keyField, DBData dbData) throws Exception {
		try {
			ApplicationSettingPK key = new ApplicationSettingPK();
			key.setMatchSourceId(matchSourceId);
			key.setApplicationId(applicationId);
			key.setSourceId(sourceId);
			key.setKeyField(keyField);
			return ApplicationSettingManagerFactory.getInstance(dbData).findByPrimaryKey(key);
		}
		catch(FinderException e) {
			// Only a missing row maps to null; other exceptions reach the caller.
			return null;
		}
	}
	
	public static String getValue(int matchSourceId, String applicationId, String sourceId, String keyField, DBData dbData) throws Exception {
		try {
			ApplicationSettingPK key = new ApplicationSettingPK();
			key.setMatchSourceId(matchSourceId);
			key.setApplicationId(applicationId);
			key.setSourceId(sourceId);
			key.setKeyField(keyField);
			return ApplicationSettingManagerFactory.getInstance(dbData).findByPrimaryKey(key).getValue().trim();
		}
		catch(FinderException e) {
			// The empty string marks an absent setting, and the callers below test for it with
			// length() > 0.
			return "";
		}
	}
	
	public static boolean getValueAsBoolean(int matchSourceId, String applicationId, String sourceId, String keyField, DBData dbData) throws Exception {
		boolean result = false;
		String setting = getValue(matchSourceId, applicationId, sourceId, keyField, dbData);
		if(setting.length() > 0) {
			try {
				// Boolean.valueOf gives true only for "true" in any letter case, so a value such
				// as "yes" or "1" yields false.
				result = Boolean.valueOf(setting).booleanValue();
			}
			catch(Exception e) {
				result = Boolean.FALSE.booleanValue();
			}
		}
		return result;
	}

	public static long getValueAsLong(int matchSourceId, String applicationId, String sourceId, String keyField, DBData dbData) throws Exception {
		long result = 0;
		String setting = getValue(matchSourceId, applicationId, sourceId, keyField, dbData);
		if(setting.length() > 0) {
			try {
				// A value such as "12a" makes Long.valueOf throw NumberFormatException, which the
				// catch turns into 0.
				result = Long.valueOf(setting).longValue();
			}
			catch(Exception e) {
				result = 0;
			}
		}
		return result;	
	}
	
	public static void setValue(int matchSourceId, String applicationId, String sourceId, String keyField, String value, DBData dbData) throws Exception {
		ApplicationSetting setting = null;
		ApplicationSettingPK key = new ApplicationSettingPK();
		key.setMatchSourceId(matchSourceId);
		key.setApplicationId(applicationId);
		key.setSourceId(sourceId);
		key.setKeyField(keyField);
		// findOrCreate means writing a setting that has no row inserts one instead of failing.
		setting = ApplicationSettingManagerFactory.getInstance(dbData).findOrCreate(key);
		setting.setValue(value);
	}
	
	public static String getFileNameXmlIn(int matchSourceId, String applicationId, String sourceId, String name, DBData dbData) throws Exception {
		String setting = getValue(matchSourceId, applicationId, sourceId, "XML_IN", dbData);
		// With no XML_IN setting the path becomes the bare separator. If the separator is "/", the
		// setting "/data/in" and the name " order " give "/data/in/order.xml".
		String path = setting.length() == 0? Constants.FILESEPARATOR : setting;
		if(!path.endsWith(Constants.FILESEPARATOR)) {
			path += Constants.FILESEPARATOR;
		}
		return path + name.trim() + ".xml";
	}
	
	public static String getFileNameXmlOut(int matchSourceId, String applicationId, String sourceId, String name, DBData dbData) throws Exception {
		// This follows the same path rules as getFileNameXmlIn, reading the XML_OUT setting
		// instead.
		String setting = getValue(matchSourceId, applicationId, sourceId, "XML_OUT", dbData);
		String path = setting.length() == 0? Constants.FILESEPARATOR : setting;
		if(!path.endsWith(Constants.FILESEPARATOR)) {
			path += Constants.FILESEPARATOR;
		}
		return path + name.trim() + ".xml";
	}
}
