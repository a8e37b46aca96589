package nl.braravel.billing.util;

/**
 * Work that DBTransActionAdapter runs in one database transaction.
 */
public interface Service {

	public Object process() throws Exception;
}
