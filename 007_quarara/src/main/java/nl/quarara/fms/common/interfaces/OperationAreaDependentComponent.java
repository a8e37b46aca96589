package nl.quarara.fms.common.interfaces;

/**
 * A screen (adapter) whose contents depend on the operation area of the session; it is reloaded
 * when the user switches to another operation area.
 */
public interface OperationAreaDependentComponent {

	public void reload() throws Exception;
}
