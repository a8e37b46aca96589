package nl.quarara.emap.session;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

import nl.quarara.emap.AppDBConfigProperties;
import nl.quarara.emap.helpers.FileHelper;
import nl.quarara.emap.preprocessing.PreProcessingFolderListener;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.util.AS400ConnectionManager;
import nl.quarara.websphere.WebSphereHelper;

/**
 * Servlet started at server on application initialization, stopped on server shutdown: it sets up
 * the database of e-mapping (EMapDBManager), the folders under the file root, the preprocessing
 * folder listener and the scheduled runs of the mapping definitions.
 */
public class StartStopServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/** Log directory used when the log path of the server cannot be determined */
	private static final String DIRECTORY = "logs";
	/** The folder the properties files are kept in between runs (system property emap.home) */
	private static final String HOME = System.getProperty("emap.home", "data/emap/home");
	private static final String[] FOLDERS = { "PreProcessing", "Archive", "NotProcessed", "Processed", "Errors", "Export", "Monitoring", "FAKFIS", "FAKFMS" };
	private static String logRoot = null;

	private static String system = null;
	private static String library = null;
	private static String databaseUser = null;
	private static String databasePassword = null;

	private static String contextName = null;
	private static final String WEBAPP_CLASSES = "/WEB-INF/classes";
	private static String classesPath = null;

	private static PreProcessingFolderListener preProcessingFolderListener = null;

	/**
	 * Method that is executed on startup of the HTTP/app service.
	 */
	public void init() throws ServletException {
		Log.info("eMapping being started");
		try {
			logRoot = new WebSphereHelper().getLogFilePath();
		} catch (Throwable t) {
			Log.warn(t.getMessage());
			logRoot = new File(DIRECTORY).getAbsolutePath();
		}
		try {
			LanguageHelper.addBasePath("nl/quarara/emap/uiobjects/Texts");
			if (!settingsValid(true)) {
				Log.error(system);
				Log.error(databaseUser);
				Log.error(library);
			}
		} catch (Exception e) {
			Log.error(e);
		}
		Log.info("eMapping started");
	}

	/**
	 * Method that is executed on shutdown of the HTTP/app service.
	 */
	public void destroy() {
		try {
			if (settingsValid(false) && contextName != null) {
				// backup the properties files, they might have been changed during usage.
				String dest = HOME + contextName;
				new File(dest).mkdirs();
				copyPropertiesFiles(classesPath, dest);
			}
		} catch (Exception e) {
			Log.error(e);
		}
		try {
			if (preProcessingFolderListener != null) {
				preProcessingFolderListener.cancel();
				preProcessingFolderListener = null;
			}
			ScheduledRunJob.stopScheduledRuns();
		} catch (Exception e) {
			Log.error(e);
		}
		AS400ConnectionManager.instance().disconnectAll();
		DBConnectionPool.disconnectAllPools();
		Log.info("eMapping stopped");
	}

	public static String getLogRoot() {
		return logRoot;
	}

	/**
	 * Only the first call has effect: it keeps the context of the application and the folder of
	 * its classes (with the properties files).
	 */
	public static void setContextName(HttpServletRequest request) throws Exception {
		if (contextName != null) {
			return;
		}
		contextName = request.getContextPath();
		classesPath = request.getSession().getServletContext().getRealPath(WEBAPP_CLASSES);
		makePropertiesFilesDirectory();
	}

	/**
	 * Restores the properties files kept by an earlier run.
	 */
	public static void copyPropertiesFiles() {
		copyPropertiesFiles(HOME + contextName, classesPath);
	}

	private static void copyPropertiesFiles(String source, String dest) {
		if (classesPath == null) {
			return;
		}
		File[] files = new File(classesPath).listFiles();
		if (files == null) {
			return;
		}
		for (int j = 0; j < files.length; j++) {
			// only e-mapping's own files: the others in the folder belong to every application
			if (files[j].getName().startsWith("emap_") && files[j].getName().endsWith(".properties")) {
				File from = new File(source, files[j].getName());
				if (!from.exists()) {
					continue;
				}
				try {
					FileInputStream is = new FileInputStream(from);
					FileOutputStream os = null;
					try {
						os = new FileOutputStream(new File(dest, files[j].getName()));
						byte buffer[] = new byte[1024];
						int length;
						while ((length = is.read(buffer)) > 0) {
							os.write(buffer, 0, length);
						}
					} finally {
						is.close();
						if (os != null) {
							os.close();
						}
					}
				} catch (Exception e) {
					Log.warn(e.getMessage());
				}
			}
		}
	}

	private static void makePropertiesFilesDirectory() throws Exception {
		if (contextName != null) {
			File file = new File(HOME + contextName);
			if (!file.exists()) {
				file.mkdirs();
				if (!file.exists()) {
					throw new Exception(file + " could not be created");
				}
			}
		}
	}

	/**
	 * Reloads the database settings; settings still equal to the placeholder markers mean
	 * unconfigured, and then nothing starts. With initialize the database is set up and the
	 * folders, the preprocessing and the scheduled runs are started.
	 */
	public static boolean settingsValid(boolean initialize) throws Exception {
		system = AppDBConfigProperties.getSystem();
		databaseUser = AppDBConfigProperties.getUser();
		databasePassword = AppDBConfigProperties.getPassword();
		library = AppDBConfigProperties.getSchema();

		if (AppDBConfigProperties.getURL() != null && !"<SYSTEEM>".equals(system) && !"<BIBLIOTHEEK>".equals(library) && !"<GEBRUIKER>".equals(databaseUser) && !"<WACHTWOORD>".equals(databasePassword)) {
			if (initialize) {
				// the first pool of "emap" runs EMapDBManager: tables created or converted
				ConnectionProvider provider = DBPersistenceManager.getConnectionProvider("emap");
				provider.returnConnection(provider.getConnection());

				createFolders();
				if (preProcessingFolderListener == null) {
					preProcessingFolderListener = new PreProcessingFolderListener();
				}
				ScheduledRunJob.startScheduledRuns();
			}
			return true;
		}
		return false;
	}

	/**
	 * The folders of the file root that the runs read from and write to (made at the start).
	 */
	public static void createFolders() throws Exception {
		String root = ApplicationProperty.getInstance().getFileRootPath();
		if (root.length() == 0) {
			return;
		}
		File rootFolder = new File(root);
		rootFolder.mkdirs();
		for (int i = 0; i < FOLDERS.length; i++) {
			FileHelper.createFolder(rootFolder, FOLDERS[i]);
		}
	}

	public static String getLibrary() {
		return library;
	}

	public static String getSystem() {
		return system;
	}

	public static String getDatabaseUser() {
		return databaseUser;
	}

	public static String getDatabasePassword() {
		return databasePassword;
	}
}
