/*
 * Servlet whose init and destroy run the application's startup and shutdown work. init sets the
 * log root and reads the database settings from AppDBConfigProperties into static fields. When
 * those settings are filled in, it runs setup, starts the job scheduler and external job polling
 * and tries one login, then closes leftover AS400 and pool connections. setContextName, called
 * with a request, records the context path and classes directory the first time; destroy needs
 * both to back up the .properties files before it stops the scheduler and polling and closes all
 * connections.
 */
package nl.quarara.matching.session;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.ExternalJobStarter;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.MMSetup;
import nl.quarara.quartz.SubmittedJobHelper;
import nl.quarara.util.AS400ConnectionManager;
import nl.quarara.websphere.WebSphereHelper;

/**
 * Servlet started at server on application initialization, stopped on server shutdown 
 */
public class StartStopServlet extends HttpServlet {
    private static final long serialVersionUID = 926369228934743785L;

    /** Log directory used when the WebSphere log path cannot be determined */
    private static final String  DIRECTORY     = "/tomcat/logs";
    /**
     * Set by init to the WebSphere log path, or to DIRECTORY when that lookup throws; null until
     * init has run.
     */
    private static String logRoot = null;

    /**
     * Filled on each settingsValid call; objectLibrary always gets the same value as library.
     */
    private static String        system 			= null;
    private static String        library 			= null;
    private static String        databaseUser   	= null;
    private static String        databasePassword 	= null;
    private static String        objectLibrary  	= null;

    /**
     * Started by settingsValid(true) during init and stopped in destroy.
     */
    public static ExternalJobStarter externalJobStarter = new ExternalJobStarter();

    /**
     * contextName and classesPath stay null until setContextName is first called; destroy skips
     * the backup while contextName is null.
     */
    private static String contextName = null;
	private static final String WEBAPP_CLASSES = "/WEB-INF/classes";
	private static String classesPath = null;

	/**
     * Method that is executed on startup of the HTTP/app service.
     */
    public void init() throws ServletException {
    	nl.quarara.jeelog.Log.info("Matching being started");
		try {
			// Throwable is caught, not just Exception, so even an error from the lookup falls back
			// to DIRECTORY instead of stopping startup.
			logRoot = new WebSphereHelper().getLogFilePath();
			nl.quarara.jeelog.Log.info(logRoot);
		} catch (Throwable t) {
			nl.quarara.jeelog.Log.warn(t.getMessage());
			logRoot = DIRECTORY;
		}

		// Any exception from the settings check or setup is logged and startup carries on to the
		// connection clean-up.
		try {
			LanguageHelper.addBasePath( "nl/quarara/matching/ui/Texts" );
			// When a setting still holds its placeholder, the values read are logged and nothing
			// is started.
			if ( !settingsValid( true ) ) {
				nl.quarara.jeelog.Log.error( system );
				nl.quarara.jeelog.Log.error( databaseUser );
				nl.quarara.jeelog.Log.error( library );
			}
		}
		catch ( Exception e ) {
			nl.quarara.jeelog.Log.error( e );
		}

		// Clean-up leftover connections from AS400ConnectionManagers
		AS400ConnectionManager.instance( ).disconnectAll( );
		// Close all possible DBConnectionPools and connections
		nl.quarara.jsql.sql.DBConnectionPool.disconnectAllPools( );

        nl.quarara.jeelog.Log.info("Matching started");
	}

    /**
     * Method that is executed on shutdown of the HTTP/app service.
     */
    public void destroy() {
		try {
			// settingsValid(false) only re-reads and checks the settings without starting
			// anything; the backup needs valid settings and a context recorded by setContextName.
			if (settingsValid(false) && contextName != null) {
				// backup the properties files on server, they might have been
				// changed during usage.
				String dest = "/home/u4c/" + contextName;
				new File(dest).mkdirs();

				// Copies from the classes directory into the backup directory, the reverse
				// direction of copyPropertiesFiles().
				copyPropertiesFiles(classesPath, dest);
                 }
        } catch (Exception e) {
            nl.quarara.jeelog.Log.error(e);
        }

        try {
    		SubmittedJobHelper.stopScheduler();
			externalJobStarter.stopPolling();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Clean-up leftover connections from AS400ConnectionManagers
		AS400ConnectionManager.instance().disconnectAll();
		// Clean-up leftover connections from LoginHelper instances
		LoginHelper.disconnectAll();
		// Close all possible DBConnectionPools and connections
		DBConnectionPool.disconnectAllPools( );

        nl.quarara.jeelog.Log.info("Matching stopped");
    }

    private static String getSystem( String url ) {
    	
		int b1 = url.indexOf( "as400:" );
		if ( b1 > -1 ) {
			int e = url.indexOf( ";", b1 );
			if ( e == -1 ) {
				e = url.length( );
			}
			int s = b1 + 6;
			if ( url.startsWith( "//", s ) ) {
				s += 2;
			}
			return url.substring( s, e );
		}
		return null;
    }
    
	public static String getLogRoot() {
		return logRoot;
	}

	/**
	 * The first call wins: later calls return at once, so contextName and classesPath keep the
	 * first request's values; getSession creates a session if there is none.
	 */
	public static void setContextName( HttpServletRequest request ) throws Exception {

		// the first time work to be done -> set contextName and get/fill
		// properties files
		if (contextName != null) {
			return;
		}

		contextName = request.getContextPath();
		classesPath = request.getSession().getServletContext().getRealPath(WEBAPP_CLASSES);

		// The backup directory is created now, throwing if that fails, so later backup and restore
		// calls have a target.
		makePropertiesFilesDirectory();

	}

	/**
	 * Restores backed-up .properties files into the classes directory; setContextName must have
	 * set contextName and classesPath first.
	 */
	public static void copyPropertiesFiles() {
		String source = "/home/u4c/" + contextName;
		copyPropertiesFiles(source, classesPath);
	}

	/**
	 * Iterates the .properties names in classesPath whichever direction is copied, so only files
	 * already present there are restored or backed up. Failures per file are swallowed.
	 */
	private static void copyPropertiesFiles(String source, String dest) {

		FileInputStream is = null;
		FileOutputStream os = null;

		File[] files = new File(classesPath).listFiles();

		for (int j = 0; j < files.length; j++) {
			if (files[j].getName().endsWith(".properties")) {
				try {
					is = new FileInputStream(source + "/" + files[j].getName());
					os = new FileOutputStream(dest + "/" + files[j].getName());
					// Copies in 1024-byte chunks; read returns -1 at end of file, which ends the
					// loop.
					byte buffer[] = new byte[1024];
					int length;

					while ((length = is.read(buffer)) > 0) {
						os.write(buffer, 0, length);
					}
					is.close();
					os.close();
				} catch (Exception e) {
				} finally {
					// Closing here also covers streams left open when an exception skipped the
					// closes above; closing a stream that is already closed has no effect.
					try {
						if (is != null) {
							is.close();
						}
					} catch (Exception e) {
					}
					try {
						if (os != null) {
							os.close();
						}
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * Does nothing while contextName is null and keeps an existing directory as it is.
	 */
	private static void makePropertiesFilesDirectory() throws Exception {
		if (contextName != null) {
			String dest = "/home/u4c/" + contextName;
			File file = new File(dest);
			if (!file.exists()) {
				file.mkdirs();

				if (!file.exists()) {
					throw new Exception(dest + " could not be created");
				}
			}
		}
	}

    
    /**
     * All settings are re-read on every call, so the getters reflect the last call. They count as
     * valid only when none equals its placeholder. With initialize true, setup, the scheduler and
     * polling start before the test login. A failed login is only logged, and the method still
     * returns true.
     */
    public static boolean settingsValid( boolean initialize ) throws Exception {

		system 		= getSystem(AppDBConfigProperties.getURL() );
		databaseUser = AppDBConfigProperties.getUser(); 
		databasePassword = AppDBConfigProperties.getPassword();
		library 	= AppDBConfigProperties.getSchema();
		objectLibrary = library;

		if ( !"<SYSTEEM>".equals( system ) && 
			 !"<BIBLIOTHEEK>".equals( library ) &&
			 !"<GEBRUIKER>".equals( databaseUser ) &&
			 !"<WACHTWOORD>".equals( databasePassword ) )  {

        	if ( initialize ) {
				MMSetup.setup( );

				SubmittedJobHelper.startScheduler();
				externalJobStarter.startPolling();

        		LoginHelper loginHelper = new LoginHelper( system, databaseUser, databasePassword, library );

        		String message = loginHelper.login( );
        		// A null message means the login succeeded; that connection is logged out again at
        		// once.
        		if ( message == null ) {
        			loginHelper.logout( );
        		}
        		else {
            		nl.quarara.jeelog.Log.error( message );
        		}
        	}
        	return true;
        }
    return false;
    }

    /* getters */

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

	public static String getObjectLibrary() {
		return objectLibrary;
	}
}
