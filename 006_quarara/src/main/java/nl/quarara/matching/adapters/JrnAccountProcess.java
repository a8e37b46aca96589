package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

/**
 * Process voor het opvoeren van grootboekrekeningen.
 *
 */
public class JrnAccountProcess extends ProjectProcess {

	private static final long serialVersionUID = -2139866905683942365L;

	/**
	 * De naam van de pagina (klasse) van dit proces.
	 */
	public static final String PAGE = JrnAccountProcess.class.getName();
	/**
	 * The process starts on the JrnAccountAdapter page with the "show" action.
	 */
	public static final String START_PAGE = JrnAccountAdapter.PAGE;
	public static final String START_ACTION = "show";

	/**
	 * Constructor.
	 *
	 * @param dataObject het data object dat wordt meegegeven vanuit het systeem
	 * @throws Exception
	 */
	public JrnAccountProcess(DataObject dataObject) throws Exception {
		super(dataObject, PAGE);
		// The adapter is registered once, when the process is constructed.
		addAdapter(new JrnAccountAdapter(this, dataObject));
	}

	/**
	 * Methode voor het ophalen tot de eerste pagina van het proces.
	 *
	 * @return Naam van de pagina.
	 */
	public static String getStartPage() {
		return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
	}

	public String getProcessPageName() {
		return PAGE;
	}

	public String getDefaultAction() {
		return START_ACTION;
	}

	public String getDescription() {
		return translate("Process.jrnAccount");
	}

	public String getShortDescription() {
		// Returned untranslated, unlike getDescription, which translates its key.
		return "Process.jrnAccount.short";
	}

	public String getProcessIconUrl() {
		return "tag_green.png";
	}

}
