package nl.quarara.matching.selection;

import java.io.Serializable;

import nl.quarara.esp.uiobjects.Panel;

/**
 * The selection of a report or job: shown as a panel, checked, and stored as a string (the
 * parameters of a scheduled job) that load reads back.
 */
public abstract class Selection implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract Panel getPanel() throws Exception;

	public abstract void validatePanel() throws Exception;

	public abstract String getSelectionAsString() throws Exception;

	public abstract void load(String values) throws Exception;
}
