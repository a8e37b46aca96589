package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

/**
 * Proces om UserGroup-gegevens in te voeren en te manipuleren
 */
public class UserGroupProcess extends ProjectProcess {
	private static final long serialVersionUID = 4951110491499860222L;

	/**
	 * Naam van de pagina van deze process
	 */
	public static final String PAGE = UserGroupProcess.class.getName();
	/**
	 * Pagina-naam van de start-adapter
	 */
	public static final String START_PAGE = UserGroupAdapter.PAGE;
	/**
	 * Te animeren start-actie binnen de startpagina.
	 */
	public static final String START_ACTION = "show";

	/**
	 * Constructor
	 */
	public UserGroupProcess(DataObject dataObject) throws Exception {
		super(dataObject, PAGE);
		// The start adapter must be registered here, since getStartPage names it by START_PAGE.
		addAdapter(new UserGroupAdapter(this, dataObject));
	}

	/**
	 * Naam van de start-adapter
	 * (als onderdeel van de master-adapter voor deze process)
	 */
	public static String getStartPage() {
		// Combines process page and adapter page into the name the framework uses to address the
		// start adapter.
		return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
	}

	/**
	 * Naam van de pagina van deze process.
	 */
	public String getProcessPageName() {
		return PAGE;
	}

	/**
	 * De standaard-actie van deze process.
	 */
	public String getDefaultAction() {
		return START_ACTION;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDescription() {
		return translate("Process.UserGroups");
	}

	/**
	 * {@inheritDoc}
	 */
	public String getShortDescription() {
		// Returns the untranslated key, unlike getDescription which translates it.
		return "Process.UserGroups.short";
	}

	/**
	 * De naam van het icoon van deze process
	 */
	public String getProcessIconUrl() {
		return "group.png";
	}
}
