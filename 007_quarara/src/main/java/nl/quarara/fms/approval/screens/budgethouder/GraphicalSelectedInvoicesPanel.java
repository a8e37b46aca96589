/*
 * Builds the first approval screen, the list of invoices to select. The constructor and reset both
 * hand their arguments to buildScreen, which first removes every child and then lays the screen
 * out again, so one panel object can be rebuilt any number of times. When the table has rows, the
 * screen shows an optional header and sub header, then headerPanel, then tabbedPanel holding the
 * search form, the table and the button bar. Otherwise it shows a header, headerPanel, the search
 * form and a centred message. setToApproveCounter and the tabbedPanel accessors let callers act on
 * the list part once it exists.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;

/**
 * Het Panel van het eerste scherm (Selecteer factuur)
 */
public class GraphicalSelectedInvoicesPanel extends ApproveScreenPanel
{

	/**
	 * Added directly below the header(s) in each layout branch of buildScreen.
	 */
	GridLayoutPanel headerPanel;

	Header toApproveHeader;

	/**
	 * Holds the search form, the table and the button bar under the name "toApproveTab";
	 * buildScreen assigns it only when the table has rows.
	 */
	public Panel tabbedPanel;

	public boolean forwardPanelActive = false;

	/**
	 * Constructor 
	 * 
	 * @param headerLabel
	 * @param subHeaderLabel
	 * @param toApproveTable
	 * @param toAgreeButtonBar
	 * @param listener
	 * @param searchFields
	 * @param searchFieldLabels
	 * @param filterBox
	 * @throws Exception
	 */
	public GraphicalSelectedInvoicesPanel(String headerLabel, String subHeaderLabel,
			CollectionTable toApproveTable, FloatBar toAgreeButtonBar, EventListener listener,
			String[] searchFields, String[] searchFieldLabels, ComboBox filterBox) throws Exception
	{
		super(new DummyBeanMeta());
		// Lays out the screen straight away; reset repeats the same build later on this same
		// object.
		buildScreen(headerLabel, subHeaderLabel, toApproveTable, toAgreeButtonBar, searchFields, searchFieldLabels, filterBox);
	}

	/**
	 * 
	 * @param headerLabel
	 * @param subHeaderLabel
	 * @param toApproveTable
	 * @param toAgreeButtonBar
	 * @param searchFields
	 * @param searchFieldLabels
	 * @param filterBox
	 * @throws Exception
	 */
	public void reset(String headerLabel, String subHeaderLabel, CollectionTable toApproveTable,
			FloatBar toAgreeButtonBar,
			String[] searchFields, String[] searchFieldLabels, ComboBox filterBox) throws Exception
	{
		// The listener is not part of a rebuild, and the old content is dropped by buildScreen's
		// removeAllChildUIObjects call.
		buildScreen(headerLabel, subHeaderLabel, toApproveTable, toAgreeButtonBar, searchFields, searchFieldLabels, filterBox);
	}

	/**
	 * Bouw het scherm
	 * @param headerLabel
	 * @param subHeaderLabel
	 * @param toApproveTable
	 * @param toAgreeButtonBar
	 * @param searchFields
	 * @param searchFieldLabels
	 * @param filterBox
	 * @throws Exception
	 */
	private void buildScreen(String headerLabel, String subHeaderLabel, CollectionTable toApproveTable,
			FloatBar toAgreeButtonBar, String[] searchFields, String[] searchFieldLabels, ComboBox filterBox) throws Exception
	{
		// cleanup
		removeAllChildUIObjects();

		// maak de searchpanel
		Panel toApproveTableSearchPanel = new Panel();
		;
		// For a null table the plain empty Panel created above stays in place, so the later
		// non-null checks on the search panel pass.
		if (toApproveTable != null)
		{
			// The table builds the search form for its own collection from the given field names
			// and labels.
			toApproveTableSearchPanel = toApproveTable.createSearch(searchFields, searchFieldLabels,
					null, true, true, true);

			ArrayList<UIObject> uiObjects = toApproveTableSearchPanel.getUIObjects();
			Iterator<?> iterator = uiObjects.iterator();
			while (iterator.hasNext())
			{
				UIObject uiObject = (UIObject) iterator.next();
				if (uiObject instanceof ESPGridLayout)
				{
					ESPGridLayout layout = (ESPGridLayout) uiObject;
				}
			}
		}

		// Records whether the list layout was built, so the fallback layouts below run only when
		// it was not.
		boolean panelisCreated = false;

		// zet alles in een tabbed panel
		if (toApproveTable != null && toApproveTable.getCollection().size() > 0)
		{
			panelisCreated = true;
			toApproveTableSearchPanel.setForceBorder(false);

			if (headerLabel != null && headerLabel.trim().length() > 0)
			{
				// The anonymous subclass replaces whatever text the framework passes to
				// setTranslatedLabel with headerLabel, so the caller's text is shown unchanged;
				// headerLabel can be captured because the parameter is never reassigned.
				addUIObject(new Header("header", "screen_name")
				{
					@Override
					public void setTranslatedLabel(String label)
					{
						super.setTranslatedLabel(headerLabel);
					};
				});
			}

			if (subHeaderLabel != null && subHeaderLabel.trim().length() > 0)
			{
				// The count is appended with no space before the bracket, unlike
				// getExtendendLabel.
				addUIObject(new Header(subHeaderLabel + "(" + toApproveTable.getCollection().size() + ")", "sub_screen_name"));
			}

			addUIObject(headerPanel);

			tabbedPanel = new Panel("");
			if (toApproveTableSearchPanel != null)
			{
				tabbedPanel.addUIObject(toApproveTableSearchPanel);
			}
			tabbedPanel.addUIObject(toApproveTable);
			tabbedPanel.addUIObject(toAgreeButtonBar);
			tabbedPanel.setName("toApproveTab");
			addUIObject(tabbedPanel);
		}
		if (!panelisCreated)
		{
			boolean untabbedPanelIsCreated = false;
			if (toApproveTable != null && toApproveTable.getCollection().size() > 0)
			{
				untabbedPanelIsCreated = true;

				// The header text is the translated key followed by the row count, and the help id
				// uses the same key.
				addUIObject(toApproveHeader = new Header(
						getExtendendLabel("invoices-to-approve", toApproveTable), "screen_name"));

				toApproveHeader.setHelpId("invoices-to-approve");

				addUIObject(headerPanel);

				if (toApproveTableSearchPanel != null)
				{
					toApproveTableSearchPanel.setForceBorder(true);
					Panel panel = new Panel().setForceBorder(false);
					panel.addUIObject(toApproveTableSearchPanel);
					panel.addUIObject(toApproveTable);
					panel.addUIObject(toAgreeButtonBar);
					addUIObject(panel);
				}
			}

			// With no rows, the search form is still added, so the user sees it above the message.
			if (!untabbedPanelIsCreated)
			{

				addUIObject(new Header("invoices-to-approve", "screen_name"));

				addUIObject(headerPanel);

				if (toApproveTableSearchPanel != null)
				{
					addUIObject(toApproveTableSearchPanel);
					toApproveTableSearchPanel.setForceBorder(true);
				}

				// One cell 800 wide and 400 high; the message label fills column 0, row 0 with a
				// span of 1 by 1 and is centred without being stretched.
				ESPGridLayout layout = new ESPGridLayout();
				layout.setColumnWidths(new short[] { 800 });
				layout.setRowHeights(new short[] { 400 });
				layout.add(new Label("msg-no-invoices-to-be-processed-are-found-for-this-official"), 0, 0, 1,
						1, ESPGridLayoutConstraints.GRID_FILL_NONE,
						ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
				addUIObject(layout);
			}
		}

	}

	/**
	 * 
	 * @param toApproveTable
	 */
	public void setToApproveCounter(CollectionTable toApproveTable)
	{
		// Marks the panel as modified, but only once tabbedPanel exists and a table is given.
		if (tabbedPanel != null && toApproveTable != null)
		{
			setModified();
		}
	}

	private String getExtendendLabel(String textCode, CollectionTable table)
	{
		// Adds a space and the row count after the translation; for example, a table of 4 rows
		// gives "<translation> (4)".
		return ESPTranslationContext.getTranslationHelper().translate(textCode) + " ("
				+ table.getCollection().size() + ")";
	}

	/**
	 * getter voor tabbedpanel
	 * @return
	 */
	public Panel getTabbedPanel()
	{
		return tabbedPanel;
	}

	public void setTabbedPanel(Panel tabbedPanel)
	{
		this.tabbedPanel = tabbedPanel;
	}

}
