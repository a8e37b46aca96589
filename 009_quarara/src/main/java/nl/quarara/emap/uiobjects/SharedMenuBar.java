/*
 * Builds the per-session menu bar from the logged-in user's code. Every user gets the files,
 * translation-tables and mapping-definitions actions, a help menu and a logoff action.
 * Administrators also get property editing, a users menu and an administration menu. A user counts
 * as administrator when UserHelper says so or when the code equals the one from
 * EMappingConstants.getAplsysbeh().
 */
package nl.quarara.emap.uiobjects;

import nl.quarara.emap.EMappingConstants;
import nl.quarara.emap.adapters.About;
import nl.quarara.emap.adapters.ActionDefinitionProcess;
import nl.quarara.emap.adapters.FileAdapter;
import nl.quarara.emap.adapters.JobLogAdapter;
import nl.quarara.emap.adapters.PropertyAdapter;
import nl.quarara.emap.adapters.TranslateDefinitionAdapter;
import nl.quarara.emap.adapters.UserGroupMenuProcess;
import nl.quarara.emap.adapters.UserProcess;
import nl.quarara.emap.conversion.ConvertDefinitionFile;
import nl.quarara.emap.helpers.UserHelper;
import nl.quarara.esp.adapter.LogFileAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.session.ActiveUserAdapter;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ApplicationUpdateAction;
import nl.quarara.esp.uiobjects.LinkAction;
import nl.quarara.esp.uiobjects.LogoffActionWithConfirmation;
import nl.quarara.esp.uiobjects.Menu;
import nl.quarara.esp.uiobjects.MenuBar;

public class SharedMenuBar extends MenuBar{

    private static final long serialVersionUID = 9129371070230444463L;

    public SharedMenuBar(DataObject dataObjectSession) throws Exception {

		Action action;
		Menu menu;

		// The "LogInUser" session attribute must be set, or toString throws a
		// NullPointerException. The code is upper-cased and trimmed before both administrator
		// checks, so " abc " is checked as "ABC".
		String userCode = dataObjectSession.getSessionAttribute("LogInUser").toString().toUpperCase().trim();
		boolean isSystemBeheerder = UserHelper.isAdministrator(userCode);

		// The returned instance is discarded; the call runs before the static getAplsysbeh value
		// is read.
		EMappingConstants.getInstance();
        // This check can only raise the flag to true, never clear it, so a user that UserHelper
        // already accepts stays an administrator.
        if (EMappingConstants.getAplsysbeh().equals( userCode ) ){
        	isSystemBeheerder = true;
        }
        
        if (isSystemBeheerder) {
			action = new Action("MenuItem.edit-property", PropertyAdapter.class);
			action.setIcon("cog.png");
			addAction(action);
        }
		
// File processing        
        action = new Action("MenuItem.Title.Files", FileAdapter.class, "show");
		action.setIcon("database.png");
		addAction(action);
		
		action = new Action("MenuItem.Translationtables", TranslateDefinitionAdapter.class, "show");
		action.setIcon("arrow_switch.png");
		addAction(action);



		// The adapter here comes from the process start page rather than a class, and the setters
		// are chained on the new action.
		action = new Action("MenuItem.MappingDefinitions").setAdapter( ActionDefinitionProcess.getStartPage() ).setMethod("show").setIcon("links.png");
		addAction(action);

// Group Administration
// User Groups        
		if (isSystemBeheerder) {
			menu = new Menu("Menu.Users", "text");
			menu.setIcon("group.png");
			action = new Action("MenuItem.UserGroups");
			action.setAdapter( UserGroupMenuProcess.getStartPage() ).setMethod("show").setIcon("group.png");
			menu.addMenuItem( action );
			
			action = new Action("MenuItem.Users");
			action.setAdapter( UserProcess.getStartPage() ).setMethod("show").setIcon("user.png");
			menu.addMenuItem( action );
			
			addMenu( menu );
		}

  		if (isSystemBeheerder) {
    			menu = new Menu("Menu.Administration", "text");
    			menu.setIcon("cog.png");
    			action = new ApplicationUpdateAction();
    			action.setIcon("bug_go.png");
    			menu.addMenuItem( action );
    			action = new Action("MenuItem.ActiveUsers",ActiveUserAdapter.class,"show");
    			action.setIcon("group.png");
    			menu.addMenuItem( action );
    			action = new Action("MenuItem.ConvertDefinition",ConvertDefinitionFile.class,"convertAction");
    			action.setIcon("pencil.png");
    			menu.addMenuItem( action );
    			addMenu( menu );
  		}
		
// Help - Information		
		menu = new Menu("help", "text") ;
		menu.setIcon("information.png");
		
		// The help path uses the user's locale and the application name. For example, locale "en"
		// and application "app" give "help/en/app/index.html".
		String schema = "help" + '/' + ESPUserContext.getLocale() + '/' + ESPSessionContext.getConfiguration().getApplicationName() + "/index.html";
		menu.addMenuItem(new LinkAction("help", schema ).setIcon("help.png"));

		action = new Action("Title.LogFiles").
		setAdapter(LogFileAdapter.class.getName()).setMethod("showWithClose");
		action.setIcon("report.png");
		menu.addMenuItem(action);
	
		action = new Action("MenuItem.Joblog");
		action.setAdapter(JobLogAdapter.class.getName()).setMethod("main");
		action.setIcon("application_xp_terminal.png");
		menu.addMenuItem(action);

		action = new Action("about",About.class);
		action.setIcon("information.png");
		menu.addMenuItem(action);
		
		addMenu( menu );
		
// Logoff List
		LogoffActionWithConfirmation laction = new LogoffActionWithConfirmation("logoff", (dataObjectSession.getSessionAttribute("SingleSigOn")!=null));
		addAction(laction);

	}
}
