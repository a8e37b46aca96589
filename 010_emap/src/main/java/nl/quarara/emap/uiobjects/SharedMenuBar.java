/*
 * Builds the application menu bar for the user named in the session's LogInUser attribute. The
 * constructor first decides whether that user is an administrator, either through UserHelper or by
 * matching the configured value from EMappingConstants. It then adds actions and menus in a fixed
 * sequence. File, translation, mapping definition, help and logoff entries appear for everyone,
 * while property, user and administration entries appear only for administrators.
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
import nl.quarara.esp.uiobjects.Menu;
import nl.quarara.esp.uiobjects.MenuBar;

public class SharedMenuBar extends MenuBar
{

	private static final long	serialVersionUID	= 9129371070230444463L;

	public SharedMenuBar(DataObject object) throws Exception
  {
	  // The session must hold a LogInUser attribute. Its text is upper-cased and trimmed before
	  // both administrator checks use it.
	  String activeUser = object.getSessionAttribute("LogInUser").toString().toUpperCase().trim();

	  boolean administrator = (UserHelper.isAdministrator(activeUser));
	  // Called only for its effect before the static getAplsysbeh lookup, and the returned
	  // instance is discarded.
	  EMappingConstants.getInstance();
	  // A user equal to this configured value gets administrator rights even when UserHelper does
	  // not report them.
	  if (EMappingConstants.getAplsysbeh().equals(activeUser))
		  administrator = true;

	  // Administrator-only entries are this property editor and the Users and Administration menus
	  // below.
	  if (administrator)
	    addAction(new Action("MenuItem.edit-property", PropertyAdapter.class).setIcon("cog.png"));
	  addAction(new Action("MenuItem.Title.Files", FileAdapter.class,"show").setIcon("database.png"));
	  addAction(new Action("MenuItem.Translationtables", TranslateDefinitionAdapter.class,"show").setIcon("arrow_switch.png"));
	  // Unlike the entries above, the adapter comes from the process's start page rather than a
	  // class, with "show" as the method.
	  addAction(new Action("MenuItem.MappingDefinitions").setAdapter(ActionDefinitionProcess.getStartPage()).setMethod("show").setIcon("links.png"));
	  
	  if (administrator)
	  {
	    Menu menuGebruikers = new Menu("Menu.Users", "text");
	    menuGebruikers.setIcon("group.png");
	    menuGebruikers.addMenuItem(new Action("MenuItem.UserGroups").setAdapter(UserGroupMenuProcess.getStartPage()).setMethod("show").setIcon("group.png"));
	    menuGebruikers.addMenuItem(new Action("MenuItem.Users").setAdapter(UserProcess.getStartPage()).setMethod("show").setIcon("user.png"));
	    addMenu(menuGebruikers);
	  }
	  
	  if (administrator)
	  {
	    Menu menuBeheer = new Menu("Menu.Administration","text");
	    menuBeheer.setIcon("cog.png");
	    menuBeheer.addMenuItem(new ApplicationUpdateAction().setIcon("bug_go.png"));
	    menuBeheer.addMenuItem(new Action("MenuItem.ActiveUsers", ActiveUserAdapter.class, "show").setIcon("group.png"));
	    menuBeheer.addMenuItem(new Action("MenuItem.ConvertDefinition", ConvertDefinitionFile.class, "convertAction").setIcon("pencil.png"));
	    addMenu(menuBeheer);
	  }
	  
	  Menu menu = new Menu("help", "text");
	  menu.setIcon("information.png");
	  // The link path is assembled from the current locale and the configured application name as
	  // help/<locale>/<application>/index.html.
	  menu.addMenuItem(new LinkAction("help","help/"+ESPUserContext.getLocale()+"/"+ESPSessionContext.getConfiguration().getApplicationName()+"/index.html").setIcon("help.png"));
	  // These two adapters are referenced by class name string rather than by class object.
	  menu.addMenuItem(new Action("Title.LogFiles").setAdapter(LogFileAdapter.class.getName()).setMethod("showWithClose").setIcon("report.png"));
	  menu.addMenuItem(new Action("MenuItem.Joblog").setAdapter(JobLogAdapter.class.getName()).setMethod("main").setIcon("application_xp_terminal.png"));
	  menu.addMenuItem(new Action("about", About.class).setIcon("information.png"));
	  addMenu(menu);
	  // The confirmation flag is true only when the session holds a non-null SingleSigOn
	  // attribute.
	  addAction(new nl.quarara.esp.uiobjects.LogoffActionWithConfirmation("logoff", object.getSessionAttribute("SingleSigOn")!=null));
  }

}
