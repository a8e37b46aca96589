/*
 * Points Settings.PATH_PROPERTY at a file that does not yet exist, so the first load yields the
 * shipped defaults. It then saves a proxy setting and loads it again from that file. The finally
 * block removes the file and restores the property to its earlier value.
 */
package nl.quarara.suite.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import nl.quarara.util.Scrambler;

import org.junit.Test;

/**
 * Settings are read from the shipped defaults until saved, then from the file; passwords are not
 * written as plain text.
 */
public class SettingsTest {

	@Test
	public void defaultsUntilSavedThenTheFile() throws Exception {
		File file = File.createTempFile("settings", ".xml");
		// The temp file is only used to get a unique name; deleting it makes the first load find
		// no file.
		file.delete();
		String previous = System.getProperty(Settings.PATH_PROPERTY);
		System.setProperty(Settings.PATH_PROPERTY, file.getPath());
		try {
			Settings settings = Settings.load();
			DatabaseConnectionSettings billing = settings.getDatabaseConnectionSettings("billing");
			assertEquals("QUARARA", billing.getUser());
			// The stored password is scrambled, and unscrambling it gives the default value.
			assertEquals("quarara", Scrambler.unscramble(billing.getPassword()));

			ProxySettings proxy = new ProxySettings();
			proxy.setServer("proxy.local");
			proxy.setPassword("secret");
			settings.setProxySettings(proxy);
			Settings.save(settings);
			// The saved file must not contain the proxy password as plain text, yet reloading must
			// return it unchanged.
			assertFalse(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("secret"));

			Settings loaded = Settings.load();
			assertEquals("proxy.local", loaded.getProxySettings().getServer());
			assertEquals("secret", loaded.getProxySettings().getPassword());
			assertEquals("BILLING", loaded.getDatabaseConnectionSettings("billing").getSchemaReplacementValue());
		} finally {
			file.delete();
			if (previous == null) {
				System.clearProperty(Settings.PATH_PROPERTY);
			} else {
				System.setProperty(Settings.PATH_PROPERTY, previous);
			}
		}
	}

}
