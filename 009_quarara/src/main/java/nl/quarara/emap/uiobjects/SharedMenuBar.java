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

		Action actionake;
		Menu menu;

		// A missing "LogInUser" attribute throws here and the whole menu bar fails to build; the
		// code is compared upper-cased and trimmed.
		String userCode = dataObjectSession.getSessionAttribute("LogInUser").toString().toUpperCase().trim();
		boolean isSystemBeheerder = UserHelper.isAdministrator(userCode);

		// The return value is discarded; the call only makes sure the singleton exists before the
		// static getter is read.
		EMappingConstants.getInstance();
        // The user equal to getAplsysbeh() gets administrator menus even when UserHelper does not
        // report it as administrator.
        if (EMappingConstants.getAplsysbeh().equals( userCode ) ){
        	isSystemBeheerder = true;
        }
        
        if (isSystemBeheerder) {
			actionake = new Action("MenuItem.edit-property", PropertyAdapter.class);
			actionake.setIcon("cog.png");
			addAction(actionake);
        }
		
// File processing        
        actionake = new Action("MenuItem.Title.Files", FileAdapter.class, "show");
		actionake.setIcon("database.png");
		addAction(actionake);
		
		actionake = new Action("MenuItem.Translationtables", TranslateDefinitionAdapter.class, "show");
		actionake.setIcon("arrow_switch.png");
		addAction(actionake);



		// The adapter comes from the process start page rather than a class, so the action is
		// built through the fluent setters.
		actionake = new Action("MenuItem.MappingDefinitions").setAdapter( ActionDefinitionProcess.getStartPage() ).setMethod("show").setIcon("links.png");
		addAction(actionake);

// Group Administration
// User Groups        
		if (isSystemBeheerder) {
			menu = new Menu("Menu.Users", "text");
			menu.setIcon("group.png");
			actionake = new Action("MenuItem.UserGroups");
			actionake.setAdapter( UserGroupMenuProcess.getStartPage() ).setMethod("show").setIcon("group.png");
			menu.addMenuItem( actionake );
			
			actionake = new Action("MenuItem.Users");
			actionake.setAdapter( UserProcess.getStartPage() ).setMethod("show").setIcon("user.png");
			menu.addMenuItem( actionake );
			
			addMenu( menu );
		}

  		// Kept apart from the user menu so the administration menu is added after it and shows in
  		// that order.
  		if (isSystemBeheerder) {
    			menu = new Menu("Menu.Administration", "text");
    			menu.setIcon("cog.png");
    			actionake = new ApplicationUpdateAction();
    			actionake.setIcon("bug_go.png");
    			menu.addMenuItem( actionake );
    			actionake = new Action("MenuItem.ActiveUsers",ActiveUserAdapter.class,"show");
    			actionake.setIcon("group.png");
    			menu.addMenuItem( actionake );
    			actionake = new Action("MenuItem.ConvertDefinition",ConvertDefinitionFile.class,"convertAction");
    			actionake.setIcon("pencil.png");
    			menu.addMenuItem( actionake );
    			addMenu( menu );
  		}
		
// Help - Information		
		menu = new Menu("help", "text") ;
		menu.setIcon("information.png");
		
		// The help path is locale and application specific, for example
		// help/nl/<application>/index.html, resolved relative to the application.
		String schema = "help" + '/' + ESPUserContext.getLocale() + '/' + ESPSessionContext.getConfiguration().getApplicationName() + "/index.html";
		menu.addMenuItem(new LinkAction("help", schema ).setIcon("help.png"));

		actionake = new Action("Title.LogFiles").
		setAdapter(LogFileAdapter.class.getName()).setMethod("showWithClose");
		actionake.setIcon("report.png");
		menu.addMenuItem(actionake);
	
		actionake = new Action("MenuItem.Joblog");
		actionake.setAdapter(JobLogAdapter.class.getName()).setMethod("main");
		actionake.setIcon("application_xp_terminal.png");
		menu.addMenuItem(actionake);

		actionake = new Action("about",About.class);
		actionake.setIcon("information.png");
		menu.addMenuItem(actionake);
		
		addMenu( menu );
		
// Logoff List
		LogoffActionWithConfirmation laction = new LogoffActionWithConfirmation("logoff", (dataObjectSession.getSessionAttribute("SingleSigOn")!=null));
		addAction(laction);

	}
}
