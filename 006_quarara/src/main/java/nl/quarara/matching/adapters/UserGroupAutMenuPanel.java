/*
 * Lets an administrator tick which menu options a user group may see, listing the fixed options
 * from GeneralHelper in an in-memory table rather than a database query. MyDataReader turns each
 * option into its display text. The constructor preselects the rows whose name appears in the
 * stored autMenu string, and update writes the selected names back in the same "<name>=true##"
 * format.
 */
package nl.quarara.matching.adapters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.matching.Constants;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserGroup;
import nl.quarara.matching.db.UserGroupAut;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.util.NameValuePair;

/**
 * Panel voor het beheren van de menu-rechten voor een UserGroup.
 * 
 */
public class UserGroupAutMenuPanel extends Panel {

	private static final long serialVersionUID = 1L;

	public static final String SEPARATOR = "##";

	private CollectionTable table;

	/**
	 * Constructor voor UserGroupAutMenuPanel
	 * 
	 */
	public UserGroupAutMenuPanel(MMUserGroup userGroup,
			UserGroupAut userGroupAut) throws Exception {
		super();
		initialize(userGroup, userGroupAut);
	}

	/**
	 * Initialiseer UserGroupAutMenuPanel
	 * 
	 */
	private void initialize(MMUserGroup userGroup, UserGroupAut userGroupAut) throws Exception {
		ArrayList<NameValuePair> collection = new ArrayList<NameValuePair>(
				Arrays.asList(GeneralHelper.getMenuOptions()));

		table = new CollectionTable(new MyDataReader(), collection,
				Constants.NUMBEROFTABLEROWS);
		table.setColumnNames(new String[] { "value" });
		table.setColumnLabels(new String[] { LanguageHelper.getString("Label.MenuOption") });
		table
				.setColumnLabelsEditable(((MMUser) ESPSessionContext
						.getSessionAttribute("MMUser")).isAdmin());

		table.setColumnSizes(new short[] { 400 });
		// With sorting off, the rows keep the order in which getMenuOptions returns them.
		table.setSortable(false);
		table.setMultipleSelectable();
		table.setLastPage();
		table.setFirstPage();

		if (userGroup != null) {
			String autMenu = userGroupAut.getAutMenu();
			if (autMenu != null && autMenu.length() > 0) {
				Iterator<?> iter = table.getRows().iterator();
				TableRow row = null;
				NameValuePair pair = null;
				while (iter.hasNext()) {
					row = (TableRow) iter.next();
					pair = (NameValuePair) row.getObject();

					// The stored string is searched without a leading separator, so a row is
					// selected whenever "<name>=true" occurs anywhere in autMenu.
					row.setSelected(autMenu.contains(pair.getName()+"=true"));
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

		// Selecting the options named A and B stores "A=true##B=true##". With nothing selected,
		// autMenu becomes an empty string.
		StringBuffer autMenu = new StringBuffer();
		Iterator<?> iter = table.getSelectedObjects().iterator();

		while (iter.hasNext()) {
			autMenu.append(((NameValuePair) iter.next())
					.getName());
			autMenu.append("=true");
			autMenu.append(SEPARATOR);
		}

		userGroupAut.setAutMenu(autMenu.toString());

		return userGroupAut;
	}
	
	/**
	 * Validate de userGroup bean
	 * @throws Exception
	 */
	public void validate() throws Exception {
	}
	

	/**
	 * Toont de vertaalde menu-opties; opties waarvan de naam eindigt op "$$$"
	 * in hoofdletters, de overige met een "- " ervoor.
	 */
	public class MyDataReader extends CommonObjectDataReader {

		private static final long serialVersionUID = -2376517453374639974L;

		public MyDataReader() throws Exception {
			super(NameValuePair.class);
		}

		@Override
		public Object getValue(Object object, String key) throws Exception {

			NameValuePair nameValuePair = (NameValuePair) object;
			// Only the "value" column is rewritten, and the option's value is treated as a
			// language key and translated first. Example: a key translating to "Reports" shows as
			// "REPORTS" when the option's name ends in "$$$", and as "- Reports" otherwise. Any
			// other column falls through to the default reader.
			if (key.startsWith("value")) {
				String value = LanguageHelper.getString(nameValuePair
						.getValue());
				if (nameValuePair.getName().endsWith("$$$")) {
					return value.toUpperCase();
				}
				return "- " + value;
			}

			return super.getValue(object, key);
		}

		@Override
		public Class<?> getType(String key) throws Exception {
			// Delegates unchanged; of the two methods, only getValue alters the base reader's
			// result.
			return super.getType(key);
		}

	}

}
