/*
 * Builds a read-only header panel for one liability, showing the user's name and department and
 * the liability's description and creditor in a grid. The grid also holds an action that opens a
 * window for editing the liability's extra-information text. The constructor stores the liability
 * in currentLiability, which that action and its nested save, clear and return actions later read
 * and change. Save keeps non-blank text, either updating the existing extra info or creating a new
 * one. Blank text, or clear, removes the extra info.
 */
package nl.quarara.fms.div.uiobjects;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityExtraInfo;
import nl.quarara.fms.common.db.LiabilityExtraInfoManagerFactory;
import nl.quarara.fms.common.db.LiabilityLine;
import nl.quarara.fms.common.db.User;

/**
 * Top panel for liability maintenance.
 */
public class LiabilityMaintenanceTopPanel extends Panel
{
	final Field budgetHolder = new Field();
	final Field department = new Field();
	final Field description = new Field();
	final Field creditor = new Field();
	
	/**
	 * Liability passed to the constructor; the extra-information action and its nested actions
	 * work on it after construction.
	 */
	Liability currentLiability;

	/**
	 * Constructor
	 */
	public LiabilityMaintenanceTopPanel(User user, Liability liability, LiabilityLine line) throws Exception
	{
		currentLiability = liability;

		// initialization of fields
		budgetHolder.setReadonly(true);
		budgetHolder.setValue(user.getName());

		department.setReadonly(true);
		department.setDiscardLabel(true);
		department.setValue(user.getDepartment());

		description.setReadonly(true);
		description.setValue(liability.getDescription());

		creditor.setReadonly(true);
		creditor.setValue(liability.getName1());

		// creation of grid layout and placement of fields
		ESPGridLayout grid = new ESPGridLayout();
		short[] columnWidths = new short[] { 200 };
		grid.setColumnWidths(columnWidths);
		grid.add(budgetHolder,   0, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
		grid.add(department,     0, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		grid.add(description,    1, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);
		// extraInformationLiability is an instance field initializer, which Java runs before this
		// constructor body, so the action already exists when it is placed here.
		grid.add(extraInformationLiability,   1, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		grid.add(creditor,       2, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE);

		// add the grid to self
		addUIObject(grid);
	}

	// Action to show and maintain additional information for the liability
	final Action extraInformationLiability = new Action("extra-information")
	{
		public boolean execute(DataObject targetObject) throws Exception
		{
			final Window window = new Window();
			final Panel panel = new Panel();
			window.setLabel("extra-information");
			final TextArea area = new TextArea();
			area.setLength(40);
			area.setHeight(4);
			area.setDiscardLabel(true);
			// Read once when the window opens; save relies on this captured value to choose
			// between creating a new object and updating the existing one.
			final LiabilityExtraInfo liabilityExtraInfo = currentLiability.getExtraInformation();
			if (liabilityExtraInfo != null)
				area.setValueAsString(liabilityExtraInfo.getText());
			panel.addUIObject(area);
			FloatBar bar = new FloatBar();
			Action actionSave = new Action("save") 
			{
				public boolean execute(DataObject targetObject) throws Exception 
				{
					// adapt the existing object if there is one, otherwise create a new one
					String text = area.getValue();
					// Whitespace-only text counts as empty, so entering "   " removes the extra
					// info instead of storing blanks.
					if (text.trim().length() > 0)
					{
						if (liabilityExtraInfo == null)
						{
							// The new extra info is created for the same administration, bookyear
							// and liability number as the current liability, then linked to it.
							LiabilityExtraInfo newExtraInfo = LiabilityExtraInfoManagerFactory.getInstance().create(currentLiability.getAdministration(), currentLiability.getBookyear(), currentLiability.getLiabilityNumber());
    						newExtraInfo.setText(text);
    						currentLiability.setExtraInformation(newExtraInfo);
						}
						else
							liabilityExtraInfo.setText(text);
					}
					else
						currentLiability.setExtraInformation(null);	
					// The window closes whichever branch ran, so each save ends the dialog.
					window.closeWindow(targetObject);
					return true;
				}
			};
			bar.addAction(actionSave);
			Action actionClear = new Action("clear")
			{
				public boolean execute(DataObject targetObject) throws Exception
				{
					currentLiability.setExtraInformation(null);
					window.closeWindow(targetObject);
					return true;
				}
			};
			bar.addAction(actionClear);
			// closes the window without changes
			Action actionCancel = new Action("return") 
			{
				public boolean execute(DataObject targetObject) throws Exception 
				{
					window.closeWindow(targetObject);
					return true;
				}
			};
			bar.addAction(actionCancel);
			panel.addUIObject(bar);
			window.add(panel);
			// The window is added to the target object given to execute, not to this panel.
			targetObject.addUIObject(window);
			return true;
		}
	};
}
