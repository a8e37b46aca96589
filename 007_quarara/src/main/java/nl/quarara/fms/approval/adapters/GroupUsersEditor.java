/*
 * Edits the user entries of a group through the generic FmsDefaultEditor, backed by the GroupUsers
 * manager from its factory. The constructor builds one default screen: a bordered header holding
 * the read-only group code, above a grid with the mandatory groupUser reference field. Callers
 * fill the header with setGroupCode, setDescription and setAdministration; create and update
 * screens then put focus on groupUser, and deletes are handed to GroupUserHelper.
 */
package nl.quarara.fms.approval.adapters;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.approval.helpers.GroupUserHelper;
import nl.quarara.fms.common.db.GroupUsers;
import nl.quarara.fms.common.db.GroupUsersDataBean;
import nl.quarara.fms.common.db.GroupUsersManagerFactory;
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceFieldII;
import nl.quarara.fms.common.util.FmsDefaultEditor;
import nl.quarara.vegas.meta.AttributeMeta;

public class GroupUsersEditor extends FmsDefaultEditor {
	private static final long serialVersionUID = 1L;
	private Field groupCode;
	private Field groupAdministration;
	private String extraInfoString = null;
	private GridLayoutPanel vatPanel;
	private Panel defaultPanel;
	private GroupUsersDataBean checkedData;
	private Image extraInformationImage;
	private AbstractGroupAdapter abstractGroupFOVPAdapter;

	/**
	 * Copies of the ESP grid layout constants under shorter names.
	 */
	public static final String GRID_FILL_NONE = ESPGridLayoutConstraints.GRID_FILL_NONE;
	public static final String GRID_ANCHOR_CENTER = ESPGridLayoutConstraints.GRID_ANCHOR_CENTER;
	public static final String GRID_ANCHOR_NORTH = ESPGridLayoutConstraints.GRID_ANCHOR_NORTH;
	public static final String GRID_ANCHOR_NORTHWEST = ESPGridLayoutConstraints.GRID_ANCHOR_NORTHWEST;
	public static final String GRID_ANCHOR_WEST = ESPGridLayoutConstraints.GRID_ANCHOR_WEST;
	public static final String GRID_ANCHOR_SOUTHWEST = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTHWEST;
	public static final String GRID_ANCHOR_SOUTH = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTH;
	public static final String GRID_ANCHOR_SOUTHEAST = ESPGridLayoutConstraints.GRID_ANCHOR_SOUTHEAST;
	public static final String GRID_ANCHOR_EAST = ESPGridLayoutConstraints.GRID_ANCHOR_EAST;
	public static final String GRID_ANCHOR_NORTHEAST = ESPGridLayoutConstraints.GRID_ANCHOR_NORTHEAST;

	public GroupUsersEditor(AbstractGroupAdapter abstractGroupFOVPAdapter) throws Exception {
		super(GroupUsersManagerFactory.getInstance());
		this.abstractGroupFOVPAdapter = abstractGroupFOVPAdapter;
		// The groupUser component is already available right after super, so it can be made
		// mandatory before it is laid out.
		getInputComponent("groupUser").setMandatory(true);

		defaultPanel = new Panel();
		final short widthColumn1 = 90;
		final short widthColumn2 = 90;
		GridLayoutPanel panel = new GridLayoutPanel();
		panel.setForceBorder(true);
		// Both the outer grid and the header grid use the same two 90-wide columns so their fields
		// line up.
		panel.getGridLayout().setColumnWidths(new short[] { widthColumn1, widthColumn2 });

		{
			Panel topPanel = new Panel();
			topPanel.setForceBorder(true);
			topPanel.setCSSClass("headerPanel");

			ESPGridLayout topGrid = new ESPGridLayout();
			topGrid.setColumnWidths(new short[] { widthColumn1, widthColumn2 });

			topGrid.add(groupCode = createField("groupcode", 10, true, false), 1, 0, 1, 2, GRID_FILL_NONE);
			// Built for setAdministration, which writes into it; it is not placed on the screen.
			groupAdministration = createField("administration", 3, true, false);

			topPanel.addUIObject(topGrid);

			defaultPanel.addUIObject(topPanel);
		}

		panel.getGridLayout().add(getInputComponent("groupUser"), 0, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);

		defaultPanel.addUIObject(panel);
		setDefaultScreen(defaultPanel);
	}

	/**
	 * Writes into the same groupCode field as setGroupCode, so whichever of the two is called last
	 * wins.
	 */
	public void setDescription(String description) throws Exception {
		groupCode.setValueAsString(description);
	}

	@Override
	protected UIObject getScreenForCreate() throws Exception {
		// Reset here; only getScreenForUpdate fills it, with the bean of the line being edited.
		checkedData = null;

		UIObject screen = super.getScreenForCreate();
		getInputComponent("groupUser").requestFocus(true);
		return screen;
	}

	@Override
	protected UIObject getScreenForDetails(Object object) throws Exception {
		UIObject screen = super.getScreenForDetails(object);
		GroupUsers GroupUsersFOVP = (GroupUsers) object;
		return screen;
	}

	@Override
	protected UIObject getScreenForUpdate(Object object) throws Exception {
		checkedData = ((GroupUsers) object).getGroupUsersDataBean();
		UIObject screen = super.getScreenForUpdate(object);
		getInputComponent("groupUser").requestFocus(true);
		return screen;
	}

	@Override
	public Object getUpdatedObject(UIObject updateScreen) throws Exception {
		// Input is checked before super builds the updated object, so an exception thrown there
		// stops the update before super runs.
		checkInput(updateScreen);

		GroupUsersDataBean orig = ((GroupUsers) getCurrentObject()).getGroupUsersDataBean();
		
		GroupUsers line = (GroupUsers) super.getUpdatedObject(updateScreen);
		
		return line;
	}

	private Field createField(String label, int length, boolean readonly, boolean discardLabel) {
		Field field = new Field(label);
		field.setLength(length);
		// Flags are only set when true, so passing false keeps the Field's own default rather than
		// forcing it off.
		if (readonly)
			field.setReadonly(readonly);
		if (discardLabel)
			field.setDiscardLabel(discardLabel);
		return field;
	}

	public void checkInput(UIObject screen) throws Exception {

	}

	@Override
	protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
		InputComponent ic = null;
		// Only groupUser gets the custom reference field; every other attribute uses the component
		// super creates.
		if (am.getName().equals("groupUser")) {
			ic = new FMSAlgemeenReferenceFieldII("OG", "user", new String[] { "1", "2" }, new String[] { "user", "description" }, new String[] { "1" }, "") {

				// Dummy rgbestand subklassen om ze niet te nodig hebben om een
				// bepaald jaar in te vullen

				@Override
				protected String getFKRGAfwijkendeAdministratie() {
					return "";
				}

				@Override
				protected String getFKRGBoekjaar() {
					return new String("");
				}
			};
		} else {
			ic = super.getNewInputComponent(am);
		}

		// The null check lets an attribute without a component pass through as null.
		if (ic != null)
			ic.setDiscardLabel(false);

		// Grouping off makes a number such as 1234 show and parse as "1234" without a thousands
		// separator.
		if (ic instanceof NumberField)
			((NumberField) ic).getFormat().setGroupingUsed(false);

		return ic;
	}

	public void deleteObject(Object object) throws Exception {
		// The object is cast to GroupUsers before it is handed to GroupUserHelper, so any other
		// type fails with a ClassCastException.
		GroupUserHelper.deleteGroupUser((GroupUsers) object);
	}

	public void setAdministration(String value) {
		groupAdministration.setValueAsString(value);
	}

	public void setGroupCode(String value) {
		groupCode.setValueAsString(value);
	}
}
