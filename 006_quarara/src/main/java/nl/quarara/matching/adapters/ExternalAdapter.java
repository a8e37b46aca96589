package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.esp.uiobjects.Screen;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.UserAutHelper;

/**
 * The External Adapter class.
 * This is the class which receives an external link.
 * This link always contains a key which refers to a matchsource and
 * a recordnumber within this matchsource.
 * MM must process these keys and act accordingly
 *
 */
public class ExternalAdapter extends ProjectProcessAwareAdapter
	{
	/**
	 * Entry point for external links; the branch action and cookie are placed in the session
	 * before show is called.
	 */
	private static final long serialVersionUID = -4417049881055294914L;
	public final static String PAGE = ExternalAdapter.class.getName();

	public static final String BRANCH_ACTION = "#@#BRANCH_ACTION#@#";
	public static final String BRANCH_ACTION_SHOW_INVOICE = "#@#BRANCH_ACTION_SHOW_INVOICE#@#";
	public static final String BRANCH_ACTION_LOGOFF = "#@#BRANCH_ACTION_LOGOFF#@#";
	public static final String COOKIE_VALUE = "#@#MM_COOKIE_VALUE#@#";

	public ExternalAdapter(nl.quarara.esp.adapter.ESPProcess process, DataObject obj) throws java.lang.Exception
		{
		super(process, obj);
		}


	/**
	 * Show the branch action
	 */
	public DataObject show(DataObject obj) throws Exception
		{
		// Ends other running processes so the external link starts from a clear state.
		killOtherProcesses();
		setMenuBar(obj, null);
		showTaskBar(false);
		String branchAction = (String) obj.getSessionAttribute(BRANCH_ACTION);
		// Read and removed at once, so a refresh does not repeat the branch; a missing action
		// shows the invoice.
		obj.removeSessionAttribute(BRANCH_ACTION);
		// Keeps the first screen seen in the session under this key and does not overwrite it
		// later.
		if (ESPSessionContext.getSessionAttribute("esp_scr&8n%") == null)
			{
			Screen screen = obj.getScreen();
			if (screen != null)
				obj.setSessionAttribute("esp_scr&8n%", screen);
			}

		if (branchAction == null)
			return showInvoice(obj);
		else
		if (branchAction.equals(BRANCH_ACTION_SHOW_INVOICE))
			return showInvoice(obj);
		else
		if (branchAction.equals(BRANCH_ACTION_LOGOFF))
			return logOff(obj);
		
		// An unknown branch action does nothing and returns the page unchanged.
		return obj;
		}
		
	private DataObject showInvoice(DataObject obj) throws Exception
		{
		String cookie = (String) obj.getSessionAttribute(COOKIE_VALUE);
		MatchSource ms = null;
		MatchDtaHor mdh = null;
		// Get the user of this session
		String userId = (String) obj.getSessionAttribute("User-Id");

		// receive parameters
		String legacyKey = null;
		int msId = 0;
		try
			{
			// Expected form "x/msId/legacyKey": element 0 is ignored, element 1 must be an int,
			// element 2 is the key. A null cookie, too few parts or an unknown record all raise
			// the same user message, which shows the cookie.
			String [] val = cookie.split("/");
			msId = Integer.parseInt(val[1]);
			legacyKey = val[2];
			ms = MatchSourceBO.get(msId, dbData);
			// Looks the record up in source A of the match source using the legacy key.
			mdh = MatchDtaHorBO.get(msId, ms.getApplicationA(), ms.getSourceA(), legacyKey, true, dbData);
			if (mdh == null)
				throw new Exception(); // produce an exception; for user message
			}
		catch (Exception e)
			{
			e.printStackTrace();
			throw new nl.quarara.esp.uiobjects.UserMessageException(LanguageHelper.getString("wrong_parameter") + ": " + (cookie == null ? "<null>" : cookie));
			}
		
		// check authorisation; this throws an exception if needed
		checkAuthorisation(userId,msId);

		// put matchsource to user session
		setProcessAttribute("SessionAttr_MatchSource", ms);
		obj.setSessionAttribute("SessionAttr_MatchSource", ms);

		// put matchdtahor to user session
		obj.setSessionAttribute("SessionAttr_PrimaryRecord", mdh);

		// Workmode must be false!
		obj.setSessionAttribute("Workmode", Boolean.FALSE);

		// With detail matching the group key is passed and the primary screen opens; otherwise the
		// secondary screen opens.
		if (ms.useDetailMatching(true))
			{
			// submit group key
			obj.setSessionAttribute("SessionAttr_GroupKey", mdh.getGroupKey());
			obj.addUIObject(new nl.quarara.esp.uiobjects.RedirectAction(getProcessAdapterPageName(MatchAdapterPrimary.PAGE), "reset"));
			}
		else
			obj.addUIObject(new nl.quarara.esp.uiobjects.RedirectAction(getProcessAdapterPageName(MatchAdapterSecundary.PAGE), "reset"));
		return obj;
		}

	private DataObject logOff(DataObject obj) throws Exception
		{
		killOtherProcesses();

		// Remove the active user.
		ActiveUsers.removeUser(obj);

		// Close the browser window
		nl.quarara.esp.util.BrowserWindow window = (nl.quarara.esp.util.BrowserWindow) obj.getSessionAttribute("BROWSER_WINDOW");
		if (window != null)
			window.close();

		// Log out from financials
		LoginHelper loginHelper = (LoginHelper) obj.getSessionAttribute(LoginHelper.LOGINHELPER);
		if (loginHelper != null)
			{
			String fetchParm = (String) obj.getSessionAttribute("_@_FETCHPARM_@_");
			if (fetchParm != null)
				{
				// Logout failures are ignored so that the rest of the logoff still runs.
				try	{GeneralHelper.logoutFromFinancials(loginHelper,fetchParm);} catch (Exception e) {};
				obj.removeSessionAttribute("_@_FETCHPARM_@_");
				}

			// Now log out from MM
			try {loginHelper.logout();} catch (Exception e) {};
			obj.removeSessionAttribute(LoginHelper.LOGINHELPER);
			}

			clearScreen(false,false);
			logoffCompleted();

			// Now call the javascript to close out the top screen
			nl.quarara.esp.renderer.JavaScriptInstructionSet.addInstruction("setTimeout(closeTop, 0);");
		return obj;
		}

	private void checkAuthorisation(String userId, int msId) throws java.lang.Exception
		{
		// if user is authorised to see this matchsource
		MMUser user = MMUserManagerFactory.getInstance().findByPrimaryKey(userId);
		// Admins see every match source; other users need msId among their authorised ids,
		// compared as a string.
		if (! user.getAdmin())
			{
			java.util.Collection<String> msIds = UserAutHelper.getAuthorisedMatchSources(user, dbData);
			if (! msIds.contains("" + msId))
				throw new nl.quarara.esp.uiobjects.UserMessageException(LanguageHelper.getString("not_authorized_for_matchsource") + " " + msId);
			}
		}
	}
