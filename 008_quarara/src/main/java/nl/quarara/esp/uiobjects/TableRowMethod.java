package nl.quarara.esp.uiobjects;

/**
 * Changes a row a table has made, e.g. to give it the context actions that fit its object.
 */
public interface TableRowMethod {
	public void postprocesCreatedRow(TableRow row, ContextAction[] rowActions) throws Exception;
}
