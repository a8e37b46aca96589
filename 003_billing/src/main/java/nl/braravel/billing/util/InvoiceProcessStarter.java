package nl.braravel.billing.util;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import nl.braravel.billing.util.helpers.BillingPathHelper;
import nl.quarara.jeelog.Log;

/**
 * Starts the invoice processor (InvoiceProcessController) when the web application starts; it then
 * looks for submitted invoices at an interval and works them. It tells BillingPathHelper the
 * folder the servlet container serves the application from.
 */
public class InvoiceProcessStarter implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {
		if (System.getProperty(BillingPathHelper.WEB_FOLDER) == null && event.getServletContext().getRealPath("/") != null) {
			System.setProperty(BillingPathHelper.WEB_FOLDER, event.getServletContext().getRealPath("/"));
		}
		try {
			new InvoiceProcessController().checkForInvoicesToProcess();
		} catch (Exception e) {
			Log.error(e);
		}
	}

	public void contextDestroyed(ServletContextEvent event) {
	}
}
