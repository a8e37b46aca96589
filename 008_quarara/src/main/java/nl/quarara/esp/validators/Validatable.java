package nl.quarara.esp.validators;

/**
 * A UIObject that checks its own input. UIObject.validateAll calls validate on every Validatable
 * in the tree and collects the UserMessageExceptions it throws.
 */
public interface Validatable {

	/**
	 * Throws a UserMessageException when the current input is not valid.
	 */
	public void validate() throws Exception;
}
