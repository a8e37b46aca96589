/*
 * Builds the menubar shared by the applications. A maintenance menu holds texts, users and
 * settings maintenance, the active-user view and an application update action. Top-level actions
 * switch user, administration or bookyear through named MainAdapter methods, open history, change
 * the password and log off. An info menu offers general info, a view action and the job log. Items
 * built with createAction also get one of the MENU_ACTION_* names besides their text code.
 */
package nl.quarara.fms.div.uiobjects;

import nl.quarara.esp.session.ActiveUserAdapter;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ApplicationUpdateAction;
import nl.quarara.esp.uiobjects.Menu;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.esp.uiobjects.Separator;
import nl.quarara.esp.uiobjects.ViewAction;
import nl.quarara.fms.common.adapters.ChangePasswordAdapter;
import nl.quarara.fms.common.adapters.JobLogAdapter;
import nl.quarara.fms.common.uiobjects.LogoffAction;
import nl.quarara.fms.div.adapters.HistoryAdapter;
import nl.quarara.fms.div.adapters.InfoAdapter;
import nl.quarara.fms.div.adapters.MainAdapter;
import nl.quarara.fms.div.adapters.SettingAdapter;
import nl.quarara.fms.div.adapters.TextsAndSettingsAdapter;
import nl.quarara.fms.div.adapters.UserAdapter;

/**
 * The shared menubar for all applications
 *
 */
public class SharedMenuBar extends MenuBar
{
	private static final long serialVersionUID = 1L;
	/**
	 * Names assigned through createAction; they are separate from the text codes passed next to
	 * them.
	 */
	private static final String MENU_ACTION_TEXTS = "MENU_ACTION_TEXTS";
	private static final String MENU_ACTION_USERS = "MENU_ACTION_USERS";
	private static final String MENU_ACTION_SETTINGS = "MENU_ACTION_SETTINGS";
	private static final String MENU_ACTION_ACTIVE_USERS = "MENU_ACTION_ACTIVE_USERS";
	private static final String MENU_ACTION_GENERAL = "MENU_ACTION_GENERAL";
	private static final String MENU_ACTION_LOG = "MENU_ACTION_LOG";


	/**
	 * Constructor
	 */
	public SharedMenuBar()
	{
		Menu maintenance = new Menu("maintenance");
		maintenance.setIcon("application_edit.png");

		// setIcon returns the action, so each item is created, named and given an icon in one
		// expression.
		maintenance.addMenuItem(createAction("texts", TextsAndSettingsAdapter.class, MENU_ACTION_TEXTS).setIcon("application_form_edit.png"));
		maintenance.addMenuItem(createAction("users", UserAdapter.class, MENU_ACTION_USERS).setIcon("group_edit.png"));
		maintenance.addMenuItem(createAction("settings", SettingAdapter.class, MENU_ACTION_SETTINGS).setIcon("wrench.png"));
		maintenance.addMenuItem(new Separator());
		maintenance.addMenuItem(ActiveUserAdapter.createNewActiveUserAdapterAction(false).setIcon("group_gear.png"));
		maintenance.addMenuItem(new Separator());
		maintenance.addMenuItem(new ApplicationUpdateAction().setIcon("application_get.png"));
		addMenu(maintenance);

		// These three actions name a MainAdapter method to run, while history and password only
		// name an adapter class.
		addAction(new Action("switch-div-user", MainAdapter.class, "selectUser").setIcon("arrow_rotate_clockwise.png"));
		addAction(new Action("switch-administration", MainAdapter.class, "selectAdministration").setIcon("arrow_rotate_clockwise.png"));
		addAction(new Action("switch-bookyear", MainAdapter.class, "selectBookyear").setIcon("arrow_rotate_clockwise.png"));
		addAction(new Action("history", HistoryAdapter.class).setIcon("application_go.png"));
		addAction(new Action("password", ChangePasswordAdapter.class).setIcon("key_go.png"));
    	addAction(new LogoffAction().setIcon("door_out.png"));

		Menu infoMenu = new Menu("info");
		infoMenu.setIcon("information.png");
		infoMenu.addMenuItem(createAction("general", InfoAdapter.class, MENU_ACTION_GENERAL).setIcon("information.png"));
		infoMenu.addMenuItem(new ViewAction().setIcon("image_edit.png"));
		infoMenu.addMenuItem(createAction("joblog", JobLogAdapter.class, MENU_ACTION_LOG).setIcon("application_xp_terminal.png"));
		addMenu(infoMenu);
	}


	/**
	 * Creates an action from a text code and adapter class, sets its name and returns it so calls
	 * can be chained; for example createAction("users", UserAdapter.class, MENU_ACTION_USERS)
	 * yields an action with code "users" and name "MENU_ACTION_USERS".
	 */
	static public final Action createAction(String textCode, Class adapter, String name)
	{
		Action action = new Action(textCode, adapter);
		action.setName(name);
		return action;
	}


	/**
	 * Sets the name on an existing action and returns that same action, so naming can happen
	 * inside an expression.
	 */
	public static final Action setName(Action action, String name)
	{
		action.setName(name);
		return action;
	}
}
