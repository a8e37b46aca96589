package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.db.JrnAccount;
import nl.quarara.matching.db.JrnAccountManager;

/**
 * Een veld voor het handmatig invoeren van een grootboekrekening.
 *
 */
public class JrnAccountReferenceField extends ODBQueryReferenceField {

	private static final long serialVersionUID = 7233236629500063487L;

	private JrnAccountManager mgr;

	/**
	 * Constructor.
	 *
	 * @param mgr De manager waarvandaan de gegevens komen.
	 * @param label Het label van het veld.
	 * @throws Exception
	 */
	public JrnAccountReferenceField(JrnAccountManager mgr, String label) throws Exception {
		super(mgr);
		this.mgr = mgr;
		setLabel(label);

        // Account ids are limited to ten characters in both display and input.
        setLength(10);
        setMaxLength(10);
		setName(this.getClass().getName());
		setTableFields(new String[] { "id", "description" } );
		setTableHeaderLabels(new String[] { "Id", "Label.description" } );
		setValueField( "id" );
		setDescriptionField( "description" );
		setDescriptionLength( 30 );
	    setTableKeys( new String[]{ "id"} );
	    setTableHeaderSizes( new short[]{ 100, 400} );
	    showDescription(true);

		// Every change looks up the entered id again and refreshes the description.
		addOnChangeListener(new MyListener());
	}

	/**
	 * Een klasse om naar veranderingen in het veld te kunnen luisteren.
	 *
	 */
	private class MyListener implements EventListener {

		private static final long serialVersionUID = 8436760002829473158L;

		@Override
		public void event(UIObject object, String type) throws Exception {
			// Old description and error mark are cleared first, so a new value never shows stale
			// state.
			setDescription("");
			removeInvalidTag();
			String id = getValue().trim();
			// A blank value clears the selection and is not treated as an error.
			if(id.length() == 0) {
				setSelectedObject(null);
				return;
			}
			try {
				JrnAccount jrnAccount = mgr.findByPrimaryKey(id);
				setDescription(jrnAccount.getDescription());
			}
			catch (FinderException ex) {
				// An unknown id clears the selection, marks the field invalid and shows the
				// "key_not_found" message to the user.
				setSelectedObject(null);
				setInvalidTag();
				throw new UserMessageException("key_not_found");
			}
		}
	}
}
