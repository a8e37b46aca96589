package nl.quarara.fms.div.uiobjects;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.UserDataBean;

/**
 * Panel that shows the budgetholder of the active user + the department
 */
public class BudgetHolderTopPanel extends Panel
{
	private Label budgetHolderLabel = new Label("budget-holder");
	private Field budgetHolder = new Field();
	private Field department = new Field();
	private ESPGridLayout grid;
	private int row;


	/**
	 * Constructor
	 */
	public BudgetHolderTopPanel()
	{
		this((short)120);
	}


	/**
	 * Constructor
	 * @param labelColumnWidth ESP pixels for first column of grid (default = 120)
	 */
	public BudgetHolderTopPanel(short labelColumnWidth)
	{
		super();
		setForceBorder(true);
		setCSSClass("headerPanel");
		budgetHolder.setDiscardLabel(true);
		budgetHolder.setLength(45);
		budgetHolder.setReadonly(true);
		department.setDiscardLabel(true);
		department.setLength(20);
		department.setReadonly(true);
		// fill in
		UserDataBean ubb = FMSConnectionHelper.getActiveUserDataBean();
		budgetHolder.setValue(ubb == null ? "" : ubb.getName());
		department.setValue(ubb == null ? "" : ubb.getDepartment());
		// create the grid
		grid = new ESPGridLayout();
		// Only the label column gets a fixed width; the other columns are left to the layout.
		grid.setColumnWidths(new short[] { labelColumnWidth });
		grid.add(budgetHolderLabel, 0, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		grid.add(budgetHolder, 0, 1, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		// Column 2 is left empty, so the department sits apart from the budget holder.
		grid.add(department, 0, 3, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addUIObject(grid);
	}


	/**
	 * Method to add a custom field on a new row
	 * @param customUIObject Field
	 */
	public void add(Field customUIObject)
	{
		// A null field is ignored and uses no row.
		if (customUIObject == null) return;
		// The header uses row 0, so the first custom field lands on row 1, the second on row 2,
		// and so on.
		row += 1;
		// Spans four columns, the full width of columns 0 to 3 used by the header row.
		grid.add(customUIObject, row, 0, 1, 4, ESPGridLayoutConstraints.GRID_FILL_NONE);
	}
}
