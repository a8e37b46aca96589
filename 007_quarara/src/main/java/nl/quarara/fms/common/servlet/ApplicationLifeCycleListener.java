package nl.quarara.fms.common.servlet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServletRequest;

import nl.quarara.fms.common.FMSDBConfigProperties;
import nl.quarara.jeelog.Log;

/**
 * Start and stop of the FMS applications in the web container. The settings files (their own
 * .properties files of WEB-INF/classes) can be changed on the
 * server while the applications run (PropertyAdapter); at stop they are saved in a folder per
 * web application (system property fms.properties.backup, default data/properties) and a login
 * copies them back when the settings of the deployed files are not filled in.
 */
public class ApplicationLifeCycleListener implements ServletContextListener {

	private static final String WEBAPP_CLASSES = "/WEB-INF/classes";
	private static final String BACKUP_ROOT = System.getProperty("fms.properties.backup", "data/properties");

	private static String contextName = null;
	private static String classesPath = null;

	public void contextInitialized(ServletContextEvent event) {
		classesPath = event.getServletContext().getRealPath(WEBAPP_CLASSES);
		contextName = event.getServletContext().getContextPath();
		Log.info("FMS applications started, settings " + (settingsValid() ? "valid" : "not filled in"));
	}

	public void contextDestroyed(ServletContextEvent event) {
		try {
			if (settingsValid() && contextName != null && classesPath != null) {
				File backup = getBackupDirectory();
				backup.mkdirs();
				copyPropertiesFiles(classesPath, backup.getPath());
			}
		} catch (Exception e) {
			Log.error(e);
		}
		Log.info("FMS applications stopped");
	}

	/**
	 * Takes the name and the classes folder of the web application from the first request.
	 */
	public static void setContextName(HttpServletRequest request) throws Exception {
		if (contextName != null && classesPath != null) {
			return;
		}
		contextName = request.getContextPath();
		classesPath = request.getSession().getServletContext().getRealPath(WEBAPP_CLASSES);
		File backup = getBackupDirectory();
		if (!backup.exists() && !backup.mkdirs()) {
			throw new Exception(backup.getPath() + " could not be created");
		}
	}

	private static File getBackupDirectory() {
		String name = contextName == null || contextName.length() == 0 ? "ROOT" : contextName.replace('/', ' ').trim().replace(' ', '_');
		return new File(BACKUP_ROOT, name);
	}

	/**
	 * @return whether the settings of the FMS applications are filled in (no placeholders left)
	 */
	public static boolean settingsValid() {
		String url = FMSDBConfigProperties.getURL();
		String schema = FMSDBConfigProperties.getSchema();
		String user = FMSDBConfigProperties.getUser();
		return filled(url) && filled(schema) && filled(user);
	}

	private static boolean filled(String value) {
		return value != null && value.trim().length() > 0 && !value.trim().startsWith("<");
	}

	/**
	 * Copies the saved settings files back into the classes folder of the web application.
	 */
	public static void copyPropertiesFiles() {
		if (classesPath == null) {
			return;
		}
		copyPropertiesFiles(getBackupDirectory().getPath(), classesPath);
	}

	/**
	 * Copies the FMS applications' own .properties files (fms_*.properties) the classes folder holds
	 * from the source to the destination folder; a file missing in the source is skipped. The other
	 * files there, as jsql_config.properties with the databases of every application, are left alone.
	 */
	private static void copyPropertiesFiles(String source, String dest) {
		File[] files = new File(classesPath).listFiles();
		if (files == null) {
			return;
		}
		for (int j = 0; j < files.length; j++) {
			if (files[j].getName().startsWith(FMSDBConfigProperties.APPLICATION + "_") && files[j].getName().endsWith(".properties")) {
				File from = new File(source, files[j].getName());
				if (!from.exists()) {
					continue;
				}
				try {
					InputStream is = new FileInputStream(from);
					try {
						OutputStream os = new FileOutputStream(new File(dest, files[j].getName()));
						try {
							byte buffer[] = new byte[1024];
							int length;
							while ((length = is.read(buffer)) > 0) {
								os.write(buffer, 0, length);
							}
						} finally {
							os.close();
						}
					} finally {
						is.close();
					}
				} catch (Exception e) {
					Log.error(e);
				}
			}
		}
	}
}
