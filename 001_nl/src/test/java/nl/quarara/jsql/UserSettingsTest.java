/*
 * Checks how UserSettings falls back from a user's own value to the "default" user and then to the
 * generic entry, and that long values survive a write and a read. An in-memory H2 database in DB2
 * mode is set up through a DBManager that has no persistence metadata. Three UserSettings objects
 * then share that database: one for the generic entry, one for "default" and one for a user. The
 * static include flag is switched off again in finally, because it affects every UserSettings
 * object.
 */
package nl.quarara.jsql;

import static org.junit.Assert.assertEquals;

import java.util.Collection;

import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.vegas.Setting;

import org.junit.Test;

/**
 * The lookup order of UserSettings and the storing of long values in parts.
 */
public class UserSettingsTest {

	@Test
	public void userBeforeDefaultBeforeGenericAndLongValuesInParts() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so what one
		// UserSettings writes is still there when the next one reads.
		DBData dbData = new DBData("jsqltest", "usersettingstest", "org.h2.Driver",
				"jdbc:h2:mem:usersettingstest;MODE=DB2;DB_CLOSE_DELAY=-1", "GEN", "sa", "");
		new DBManager() {
			public PersistenceMetaData[] getPersistenceMetaDataArray() {
				return new PersistenceMetaData[0];
			}
		}.init(DBConnectionPool.getInstance(dbData));

		// The empty user name stores the generic value.
		UserSettings generic = new UserSettings(dbData, "");
		generic.setValue("g", "table", "TS");
		UserSettings defaults = new UserSettings(dbData, "default");
		defaults.setValue("d", "table", "TS");
		UserSettings user = new UserSettings(dbData, "JAN");
		// With the flag off, the lookup skips "default", so a user without a value of his own gets
		// the generic "g".
		assertEquals("g", user.getValue("table", "TS"));
		UserSettings.setIncludeUserIsDefault(true);
		try {
			assertEquals("d", user.getValue("table", "TS"));
			StringBuffer longValue = new StringBuffer();
			// This builds 3000 characters that cycle a to z; for example, i = 27 gives 'b'.
			for (int i = 0; i < 3000; i++) {
				longValue.append((char) ('a' + i % 26));
			}
			user.setValue(longValue.toString(), "table", "TS");
			assertEquals(longValue.toString(), user.getValue("table", "TS"));
			user.setValue("one", "screen", "VS", "first", "1");
			Collection settings = user.getSettings("screen", "VS");
			assertEquals(1, settings.size());
			Setting setting = (Setting) settings.iterator().next();
			assertEquals("first", setting.getKey1());
			assertEquals("1", setting.getKey2());
			// Once removed, the three-key lookup reads as an empty string.
			user.remove("screen", "VS", "first", true);
			assertEquals("", user.getValue("screen", "VS", "first"));
			// Without his own value, the user falls back to the default "d" again.
			user.remove("table", "TS");
			assertEquals("d", user.getValue("table", "TS"));
		} finally {
			UserSettings.setIncludeUserIsDefault(false);
		}
	}

}
