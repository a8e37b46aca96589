package nl.braravel.billing.util;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import nl.quarara.jeelog.Log;

/**
 * Starts the invoice processor (InvoiceProcessController) when the web application starts; it then
 * looks for submitted invoices at an interval and works them.
 */
public class InvoiceProcessStarter implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {
		try {
			new InvoiceProcessController().checkForInvoicesToProcess();
		} catch (Exception e) {
			Log.error(e);
		}
	}

	public void contextDestroyed(ServletContextEvent event) {
	}
}
