package nl.braravel.billing;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContextListener;

import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.jeelog.Log;
import nl.quarara.vegas.suite.ApplicationAdapter;

/**
 * The billing application ("billing") in the suite: its settings (a map of setting name to value,
 * see configuration.ApplicationConfiguration) and the start of the invoice processor, which works
 * the submitted invoices in the background. Its screens are those of the ESP configuration
 * "billing" (WEB-INF/esp/billing.xml).
 */
public class BillingApplication extends ApplicationAdapter {

	public static final String APPLICATION_NAME = "billing";

	/**
	 * Starts the invoice processor; it needs the invoice archive, and is found by name so that the
	 * application runs (without background processing) when the processor is not part of the
	 * build.
	 */
	private static final String INVOICE_PROCESS_STARTER = "nl.braravel.billing.util.InvoiceProcessStarter";

	public String getApplicationName() {
		return APPLICATION_NAME;
	}

	public String getApplicationLabel() {
		return "Facturering";
	}

	public String getTextCodePaths() {
		return "nl/braravel/billing/ui/Texts";
	}

	public Object createApplicationSettings() throws Exception {
		return new HashMap();
	}

	public UIObject getSettingMaintenenanceUIComponent(Object applicationSetting) throws Exception {
		return new ApplicationSettingsPanel((Map) applicationSetting);
	}

	public ServletContextListener getServletContextListener() {
		try {
			return (ServletContextListener) Class.forName(INVOICE_PROCESS_STARTER).getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			Log.warn("billing: the invoice processor is not part of this build; submitted invoices are not processed");
			return null;
		} catch (Exception e) {
			Log.error(e);
			return null;
		}
	}
}
