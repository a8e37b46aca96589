package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.AbstractUserSettingsAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.LoginHelper;

/**
 * Voor het opslaan van instellingen mbt eigen voorkeuren voor gebruiker
 */
public class UserSettingsAdapter extends AbstractUserSettingsAdapter {

	private static final long serialVersionUID = -6082601581269098040L;

	/**
	 * Needs a LoginHelper in the session; without one the constructor fails with a
	 * NullPointerException.
	 */
	public UserSettingsAdapter(DataObject object) throws Exception {
		super(object);
		LoginHelper loginHelper = (LoginHelper) object.getSessionAttribute(LoginHelper.LOGINHELPER);
		// Puts the login's AS400 connection in the session under "AS400" for use by the settings
		// screens.
		object.setSessionAttribute("AS400", loginHelper.getAs400());
	}

	@Override
	protected DBData getDBData() {
		// Settings are stored in the default "mm" database.
		return DBData.getDefaultDBData("mm");
	}

	/**
	 * Geeft de Action terug waarmee deze page wordt gestart.
	 * @return Action
	 */
	public static Action getStartAction() {
		return new Action("MenuItem.Settings", UserSettingsAdapter.class);
	}

	/**
	 * Sluit de Adapter af.
	 * @return DataObject voor the volgende page.
	 * @throws Exception
	 */
	public DataObject finish(DataObject dataObject)
			throws Exception {
		// The adapter is destroyed before redirecting, so the user returns to the default page
		// with the "show" action.
		this.destroyAdapter(dataObject);
		dataObject.addUIObject(new RedirectAction(dataObject
				.getConfiguration().getDefaultPage(), "show"));

		return dataObject;
	}

}
