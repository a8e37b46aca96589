/*
 * Defines the translation maintenance process. The constructor registers a TranslationAdapter and
 * a TranslationValueAdapter under this process's page name. The process starts on the
 * TranslationAdapter's page with the "show" action, and getStartPage joins the process page and
 * that start page through ESPProcess. The remaining overrides supply the process page, default
 * action, description, short description key and icon.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;

public class TranslationProcess extends ProjectProcess {

	private static final long	serialVersionUID	= 3127750791968268255L;
	public static final String	PAGE				= TranslationProcess.class.getName();
	public static final String	START_PAGE			= TranslationAdapter.PAGE;
	public static final String	START_ACTION		= "show";

	/* ************************************************************************* */
	public TranslationProcess(final DataObject pDataObject) throws Exception {
		super(pDataObject, PAGE);
		addAdapter(new TranslationAdapter(this, pDataObject));
		addAdapter(new TranslationValueAdapter(this, pDataObject));
	}

	public static String getStartPage() {
		return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
	}

	/* ************************************************************************* */
	@Override
	public String getProcessPageName() {
		return PAGE;
	}

	/* ************************************************************************* */
	@Override
	public String getDefaultAction() {
		return START_ACTION;
	}

	/* ************************************************************************* */
	@Override
	public String getDescription() {
		// The long description is translated here, while getShortDescription returns its key
		// untranslated.
		return translate("Process.translation");
	}

	/* ************************************************************************* */
	@Override
	public String getShortDescription() {
		return "Process.translation.short";
	}

	/* ************************************************************************* */
	@Override
	public String getProcessIconUrl() {
		return "text_replace.png";
	}

}
