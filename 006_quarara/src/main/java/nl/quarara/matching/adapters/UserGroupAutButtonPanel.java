/*
 * Shows one checkbox per main-screen button that a user group may be allowed to use, and stores
 * the choices in the autButton text of a UserGroupAut. The constructor lays out a grid with the
 * checkboxes in column 0 and a label action beside each in column 1. Every box starts checked and
 * is then overridden from the stored text. update writes all nine boxes back as "name=value"
 * pairs, each followed by SEPARATOR, so setValues and update share the same format.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.matching.db.MMUserGroup;
import nl.quarara.matching.db.UserGroupAut;

public class UserGroupAutButtonPanel extends Panel
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Ends each name=value pair in the stored text; setValues splits on it again.
	 */
	public static final String SEPARATOR = "##"; 
	
	private CheckBox cbEditPrimary;
	private CheckBox cbEditSecundary;
	private CheckBox cbProcess;
	private CheckBox cbMatch;
	private CheckBox cbExecute;
	private CheckBox cbPrint;
	private CheckBox cbReports;
	private CheckBox cbRevalue;
	private CheckBox cbRefresh;
		
	/**
	 * Constructor for UserGroupAutButtonPanel.
	 * @param userGroup
	 * @param userGroupAut
	 * @throws Exception
	 */
	public UserGroupAutButtonPanel(MMUserGroup userGroup, UserGroupAut userGroupAut) throws Exception
	{
		super();
		initialize(userGroup, userGroupAut);
	}

	private void initialize(MMUserGroup userGroup, UserGroupAut userGroupAut) throws Exception
	{
		int row = 0;
		
		ESPGridLayout grid = new ESPGridLayout();		
		// The upper-cased heading takes row 0 in column 1; row then moves on after each label, so
		// each checkbox shares a row with its label.
		grid.add(new Label(LanguageHelper.getString("Label.MainScreen").toUpperCase()), row++, 1);
		grid.add(cbEditPrimary = createCheckBox("BTN_SCR01_EDITA", true), row, 0);
		grid.add(createDummyAction("Label.editPrimary"), row++, 1);
		grid.add(cbEditSecundary = createCheckBox("BTN_SCR01_EDITB", true), row, 0);
		grid.add(createDummyAction("Label.editSecundary"), row++, 1);
		grid.add(cbProcess = createCheckBox("BTN_SCR01_PROCS", true), row, 0);
		grid.add(createDummyAction("Button.Process"), row++, 1);
		grid.add(cbMatch = createCheckBox("BTN_SCR01_MATCH", true), row, 0);
		grid.add(createDummyAction("Label.ManMatching"), row++, 1);
		grid.add(cbExecute = createCheckBox("BTN_SCR01_EXECT", true), row, 0);
		grid.add(createDummyAction("Label.AutMatching"), row++, 1);
		grid.add(cbPrint = createCheckBox("BTN_SCR01_PRINT", true), row, 0);
		grid.add(createDummyAction("Label.Print"), row++, 1);
		grid.add(cbReports = createCheckBox("BTN_SCR01_REPRT", true), row, 0);
		grid.add(createDummyAction("Label.Reports"), row++, 1);
		grid.add(cbRevalue = createCheckBox("BTN_SCR01_REVAL", true), row, 0);
		grid.add(createDummyAction("Label.Revalue"), row++, 1);
		grid.add(cbRefresh = createCheckBox("BTN_SCR01_RFRSH", true), row, 0);
		grid.add(createDummyAction("Button.Refresh"), row++, 1);
		
		addUIObject(grid);
		
		// With no stored text, setValues("") leaves all defaults: the only piece is an empty
		// string, which splits into a single part and is skipped.
		if (userGroupAut != null && userGroupAut.getAutButton() != null)
			setValues(userGroupAut.getAutButton());
		else
			setValues("");
	}

	public UserGroupAut update(UserGroupAut userGroupAut) throws Exception
	{
		validate();

		StringBuffer sb = new StringBuffer();

		// Each pair is written as the checkbox name, "=", its value and "##"; Refresh is written
		// before Reports and Revalue, and since setValues looks boxes up by name, the order does
		// not matter.
		sb.append(cbEditPrimary.getName() + "=" + cbEditPrimary.getValue() + SEPARATOR);
		sb.append(cbEditSecundary.getName() + "=" + cbEditSecundary.getValue() + SEPARATOR);
		sb.append(cbProcess.getName() + "=" + cbProcess.getValue() + SEPARATOR);
		sb.append(cbMatch.getName() + "=" + cbMatch.getValue() + SEPARATOR);
		sb.append(cbExecute.getName() + "=" + cbExecute.getValue() + SEPARATOR);
		sb.append(cbPrint.getName() + "=" + cbPrint.getValue() + SEPARATOR);
		sb.append(cbRefresh.getName() + "=" + cbRefresh.getValue() + SEPARATOR);
		sb.append(cbReports.getName() + "=" + cbReports.getValue() + SEPARATOR);
		sb.append(cbRevalue.getName() + "=" + cbRevalue.getValue() + SEPARATOR);
		
		userGroupAut.setAutButton(sb.toString());

		return userGroupAut;
	}
	
	/**
	 * Called at the start of update; it has no checks, so update never rejects input.
	 */
	public void validate() throws Exception
	{
		
	}

	private CheckBox createCheckBox(String name, boolean defaultValue) throws Exception
	{
		CheckBox cb = new CheckBox();
		cb.setName(name);
		// The box shows no label of its own; its caption is the action in column 1.
		cb.setDiscardLabel(true);
		cb.setValue(defaultValue);
		
		return cb;
	}

	private Action createDummyAction(String label) throws Exception
	{
		// An action used only as a caption; execute does nothing and returns true.
		return new Action(label)
		{
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject object) throws Exception
			{
				return true;
			}
		};
	}
	
	private void setValues(String values) throws Exception
	{
		// Pairs without "=" or with an empty value split into one part and are skipped; e.g.
		// "BTN_SCR01_PRINT=" keeps the default.
		String[] valuePairs = values.split(SEPARATOR);
		for(int i = 0; i < valuePairs.length; i++)
		{
			String[] nameValuePair = valuePairs[i].split("=");
			if (nameValuePair.length > 1)
			{
				String name = nameValuePair[0];
				String value = nameValuePair[1];
			
				// Names that match no checkbox on this panel return null and are ignored, so
				// unknown entries in the stored text are dropped.
				CheckBox cb = (CheckBox)this.getUIOBjectByName(CheckBox.class, name, true);
				if (cb != null)
					cb.setValueAsString(value);
			}
		}
	}

}
