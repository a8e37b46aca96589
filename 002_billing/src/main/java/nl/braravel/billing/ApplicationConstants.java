package nl.braravel.billing;

/**
 * Constants of the billing application.
 */
public class ApplicationConstants {

	/**
	 * Names of the invoice templates shipped with the application (resources/templates); these
	 * cannot be changed or removed by the users.
	 */
	public static final String[] DEFAULT_FACTUURTEMPLATENAMES = new String[] { "FAK_Factuur" };
}
