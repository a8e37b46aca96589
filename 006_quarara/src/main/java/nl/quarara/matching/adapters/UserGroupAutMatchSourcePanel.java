/*
 * Lets an administrator choose, from a multi-select table of match sources, which match sources a
 * user group may use. The match sources are read through the UserGroupAut's own database
 * connection. The constructor preselects rows from the stored autMatchSource string, and update
 * rebuilds that string from the selected rows, so both methods read and write the same
 * "<id>=true##" format.
 */
package nl.quarara.matching.adapters;

import java.util.Iterator;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserGroup;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.UserGroupAut;

/**
 * Panel voor het beheren van de MatchSource-rechten voor een UserGroup.
 * 
 */
public class UserGroupAutMatchSourcePanel extends Panel {

	private static final long serialVersionUID = 1L;

	public static final String SEPARATOR = "##";

	private ODBTable table;

	/**
	 * Constructor voor UserGroupAutMatchSourcePanel
	 * 
	 */
	public UserGroupAutMatchSourcePanel(MMUserGroup userGroup,
			UserGroupAut userGroupAut) throws Exception {
		super();
		initialize(userGroup, userGroupAut);
	}

	/**
	 * Initialiseer UserGroupAutMatchSourcePanel
	 * 
	 */
	private void initialize(MMUserGroup userGroup, UserGroupAut userGroupAut) throws Exception {
		// userGroupAut must be non-null: its DBData chooses the database the match sources are
		// read from, and it is used here before the null check on userGroup further down.
		table = new ODBTable(MatchSourceManagerFactory
				.getInstance(userGroupAut.getDBData()), Constants.NUMBEROFTABLEROWS);
		table
				.setName("UserGroupAutMatchSource");
		table.setColumnNames(new String[] { "descriptionA", "descriptionB",
				"description" });
		table.setColumnLabels(new String[] {
				"Label.sourceA",
				"Label.sourceB",
				"Label.description" });
		table
				.setColumnLabelsEditable(((MMUser) ESPSessionContext
						.getSessionAttribute("MMUser")).isAdmin());

		table.setColumnSizes(new short[] { 200, 200, 200 });
		table.setMultipleSelectable();
		table.setLastPage();
		table.setFirstPage();
		table.reload();

		if (userGroup != null) {
			String autMatchSource = userGroupAut.getAutMatchSource();
			if (autMatchSource != null && autMatchSource.length() > 0) {
				// Example: a stored value "12=true##7=true##" is searched as
				// "##12=true##7=true##". The row with id 7 finds "##7=true" and is selected, while
				// a row with id 2 finds no "##2=true" and stays unselected.
				Iterator<?> iter = table.getRows().iterator();
				TableRow row = null;
				MatchSource matchSource = null;
				while (iter.hasNext()) {
					row = (TableRow) iter.next();
					matchSource = (MatchSource) row.getObject();

					// Match on whole entries, keyed on
					// "##<matchSourceId>=true".
					row.setSelected((SEPARATOR + autMatchSource).contains(SEPARATOR + matchSource
							.getMatchSourceId()+"=true"));
				}
			}
		}

		addUIObject(table);
	}

	/**
	 * Updatet een UserGroupAut-bean (obv input van gebruiker).
	 * Geeft de gewijzigde UserGroupAut-bean weer terug.
	 * 
	 */
	public UserGroupAut update(UserGroupAut userGroupAut) throws Exception {
		validate();

		// Each selected source adds "<id>=true##", so selecting 12 and then 7 stores
		// "12=true##7=true##". Selecting nothing stores an empty string, which the constructor
		// treats as no preselection.
		StringBuffer autMatchSource = new StringBuffer();
		Iterator<?> iter = table.getSelectedObjects().iterator();

		while (iter.hasNext()) {
			autMatchSource.append(((MatchSource) iter.next())
					.getMatchSourceId());
			autMatchSource.append("=true");
			autMatchSource.append(SEPARATOR);
		}

		userGroupAut.setAutMatchSource(autMatchSource.toString());

		return userGroupAut;
	}
	
	/**
	 * Validate de userGroup bean
	 * @throws Exception
	 */
	public void validate() throws Exception {
	}
}
