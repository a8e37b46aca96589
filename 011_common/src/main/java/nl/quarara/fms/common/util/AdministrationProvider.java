package nl.quarara.fms.common.util;

/**
 * Gives the administration and book year a lookup works in.
 */
public interface AdministrationProvider {

	public String getAdministration();

	public String getBookyear();
}
