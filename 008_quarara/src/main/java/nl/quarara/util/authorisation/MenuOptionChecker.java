package nl.quarara.util.authorisation;

import java.util.ArrayList;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import nl.quarara.api.PcmlAdapter;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Menu;
import nl.quarara.esp.uiobjects.MenuBar;

/**
 * Limits a menu bar to the options that the START authorisations on the host allow a user: the
 * program STRAUTCHK in START's data library answers per option (the action's language code) of an
 * application whether the user may use it ("J").
 */
public class MenuOptionChecker {

	private String system;
	private String user;
	private String password;

	public MenuOptionChecker(String system, String user, String password) {
		this.system = system;
		this.user = user;
		this.password = password;
	}

	/**
	 * The menu bar without the options that userName may not use, and without the menus that are
	 * left empty.
	 */
	public MenuBar getUserOptions(MenuBar menuBar, String userName, String dataLibrary, String application, String extra) throws Exception {
		AS400 as400 = new AS400(system, user, password);
		try {
			ArrayList actions = menuBar.getUIObjects(Action.class, true);
			for (int i = 0; i < actions.size(); i++) {
				Action action = (Action) actions.get(i);
				OptionProgramAdapter adapter = new OptionProgramAdapter(as400);
				adapter.setPath(dataLibrary);
				adapter.setValue("Gebruiker", userName);
				adapter.setValue("Applicatie", application);
				adapter.setValue("Extra", extra == null ? "" : extra);
				adapter.setValue("Optie", action.getLanguageCode());
				if (!adapter.execute() || !"J".equals(adapter.getValue("Toegestaan"))) {
					menuBar.removeUIObject(action, true);
				}
			}
			ArrayList menus = menuBar.getUIObjects(Menu.class, true);
			for (int i = 0; i < menus.size(); i++) {
				Menu menu = (Menu) menus.get(i);
				if (menu.getUIObjects(Action.class, true).isEmpty()) {
					menuBar.removeUIObject(menu, true);
				}
			}
		}
		finally {
			as400.disconnectAllServices();
		}
		return menuBar;
	}

	private static class OptionProgramAdapter extends PcmlAdapter {

		static final String PCMLNAME = "nl.quarara.util.authorisation.pcml.strautchk";
		static final String PGMNAME = "STRAUTCHK";

		OptionProgramAdapter(AS400 as400) throws PcmlException {
			super(as400);
		}

		Object getValue(String name) throws PcmlException {
			return pcml.getValue(PGMNAME + "." + name);
		}

		void setValue(String name, Object value) throws PcmlException {
			pcml.setValue(PGMNAME + "." + name, value);
		}

		public String getReturnCode() throws PcmlException {
			return (String) getValue("ReturnCode");
		}

		protected void initialize() throws PcmlException {
			setValue("ReturnCode", "");
			setValue("Gebruiker", "");
			setValue("Applicatie", "");
			setValue("Extra", "");
			setValue("Optie", "");
			setValue("Toegestaan", "");
		}

		protected String getPcmlName() {
			return PCMLNAME;
		}

		protected String getPgmName() {
			return PGMNAME;
		}
	}
}
