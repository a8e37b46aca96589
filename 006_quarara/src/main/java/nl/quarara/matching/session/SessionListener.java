package nl.quarara.matching.session;

import java.io.File;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import nl.quarara.api.fis.FcalstfAdapter;
import nl.quarara.esp.util.BrowserWindow;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.ui.GeneralHelper;

/**
 * Class that listens to HTTP session events.
 * An object of this session listener is defined within the deployment descriptor(web.xml).
 */
public class SessionListener implements HttpSessionListener {

	/**
	 * Empty constructor
	 */
	public SessionListener( ) { }

	/**
	 * Session created event
	 */
	public void sessionCreated(HttpSessionEvent se) {
		// The library listing is built only with debug logging on; listFiles returns null if the
		// lib path does not exist, which would throw here.
		if (nl.quarara.jeelog.Log.debug( )) {
			HttpSession session = se.getSession( );
			StringBuffer sb = new StringBuffer( );
			File[] libraries = new File( session.getServletContext( ).getRealPath( "/WEB-INF/lib" ) ).listFiles( );
			for (int j = 0; j < libraries.length; j++) {
				sb.append( libraries[j].getName( ) );
				sb.append( ';' );
			}
			nl.quarara.jeelog.Log.debug( "classpath: " + sb.toString( ) );

			nl.quarara.jeelog.Log.debug( "session created: " + se.getSession( ).getId( ) );
		}
	}

	/**
	 * Session destroyed event
	 */
	public void sessionDestroyed(HttpSessionEvent se) {
		
		// clean up browser window session if it exists
		HttpSession session = se.getSession( );
		BrowserWindow window = (BrowserWindow) session.getAttribute( "BROWSER_WINDOW" );
		if ( window != null )
			window.close( );
		
		// Read before the logout steps because both the Financials logout and the 5250 cleanup use
		// it; it may be null.
		LoginHelper loginHelper = (LoginHelper) session.getAttribute( LoginHelper.LOGINHELPER );
		
		// log out from Financials if a fetch parameter was stored
		String fetchParm = ( String ) session.getAttribute( "_@_FETCHPARM_@_" );
		if ( fetchParm != null ) {
			// Failures are swallowed so the remaining cleanup still runs during session teardown.
			try {
				GeneralHelper.logoutFromFinancials( loginHelper, fetchParm );
			} catch ( Exception e ) { }
			session.removeAttribute( "_@_FETCHPARM_@_" );
		}
		
		// clean up 5250 session if it exists
		if ( loginHelper != null ) {
			// Errors closing the 5250 session are ignored so loginHelper.logout is always reached.
			try {
				FcalstfAdapter api = new FcalstfAdapter( loginHelper.getAs400( ) );
				api.setPI_STK( "close" );
				api.execute( );
			} catch ( Exception e ) { }
			loginHelper.logout( );
		}
		
		nl.quarara.jeelog.Log.debug( "session destroyed: " + se.getSession( ).getId( ) );
	}

}
