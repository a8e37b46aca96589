package nl.quarara.matching.session;

import javax.servlet.http.HttpSessionListener;

import nl.quarara.matching.Constants;
import nl.quarara.vegas.suite.ApplicationAdapter;

/**
 * The matching application ("mm") in the suite: its texts and its session listener. Its start
 * (StartStopServlet) and version check (ServiceServlet) are servlets of web.xml; its screens are
 * those of the ESP configuration "mm".
 */
public class MMApplication extends ApplicationAdapter
{
	private HttpSessionListener sessionListener = new SessionListener();

	@Override
	public String getApplicationName()
	{
		return Constants.APPLICATION;
	}

	@Override
	public String getApplicationLabel()
	{
		return Constants.APPLICATION_NAME;
	}

	@Override
	public HttpSessionListener getHttpSessionListener()
	{
		return sessionListener;
	}

	@Override
	public String getTextCodePaths()
	{
		return "nl/quarara/matching/ui/Texts";
	}
}
