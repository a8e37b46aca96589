package nl.quarara.matching.adapters;

import java.util.Iterator;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.Environment;
import nl.quarara.matching.db.EnvironmentManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserGroup;

/**
 * Panel voor het beheren van de omgevings-rechten voor een UserGroup.
 * 
 */
public class UserGroupAutEnvironmentPanel extends Panel {

	private static final long serialVersionUID = 1L;

	public static final String SEPARATOR = "##";

	private ODBTable table;

	/**
	 * Constructor voor UserGroupAutEnvironmentPanel
	 * 
	 */
	public UserGroupAutEnvironmentPanel(MMUserGroup userGroup)
			throws Exception {
		super();
		initialize(userGroup);
	}

	/**
	 * Initialiseer UserGroupAutEnvironmentPanel
	 * 
	 */
	private void initialize(MMUserGroup userGroup) throws Exception {
		table = new ODBTable(EnvironmentManagerFactory.getInstance(),
				Constants.NUMBEROFTABLEROWS);
		// Rows are selected by matching the stored authorisation string, so the table must be
		// reloaded first or there are no rows to mark.
		table
				.setName("UserGroupAutEnvironment");
		table.setColumnNames(new String[] { "mMDtaLib",
				"description" });
		table.setColumnLabels(new String[] {
				"Label.Environment",
				"Label.description" });
		table
				.setColumnLabelsEditable(((MMUser) ESPSessionContext
						.getSessionAttribute("MMUser")).isAdmin());

		table.setColumnSizes(new short[] { 100, 300 });
		table.setMultipleSelectable();
		table.setLastPage();
		table.setFirstPage();
		table.reload();

		// With no group or an empty authorisation string every row stays unselected.
		if (userGroup != null) {
			String autEnvironment = userGroup.getAutEnvironment();
			if (autEnvironment != null && autEnvironment.length() > 0) {
				Iterator<?> iter = table.getRows().iterator();
				TableRow row = null;
				Environment environment = null;
				while (iter.hasNext()) {
					row = (TableRow) iter.next();
					environment = (Environment) row.getObject();

					// Substring test on "##<mMDtaLib>=true" against the string with a leading
					// separator, so a key only matches at the start of an entry.
					row.setSelected((SEPARATOR + autEnvironment).contains(SEPARATOR
							+ environment.getMMDtaLib() + "=true"));
				}
			}
		}

		addUIObject(table);
	}

	/**
	 * Updatet een MMUserGroup-bean (obv input van gebruiker).
	 * Geeft de gewijzigde MMUserGroup-bean weer terug.
	 * 
	 */
	public MMUserGroup update(MMUserGroup userGroup) throws Exception {
		validate();

		// Rebuilds the whole string from the current selection, e.g. two selected libs A and B
		// give "A=true##B=true##"; no selection gives "", which revokes all environments.
		StringBuffer autEnvironment = new StringBuffer();
		Iterator<?> iter = table.getSelectedObjects().iterator();

		while (iter.hasNext()) {
			autEnvironment.append(((Environment) iter.next())
					.getMMDtaLib());
			autEnvironment.append("=true");
			autEnvironment.append(SEPARATOR);
		}

		// Only the bean is changed here; storing it is left to the caller.
		userGroup.setAutEnvironment(autEnvironment.toString());

		return userGroup;
	}
	
	/**
	 * Validate de userGroup bean
	 * @throws Exception
	 */
	public void validate() throws Exception {
	}
}
