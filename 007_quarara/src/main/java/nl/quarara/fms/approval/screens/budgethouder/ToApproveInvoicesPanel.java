/*
 * Builds the approval screen that shows invoices waiting for approval and invoices forwarded to
 * others, and picks one of four layouts from the data. It uses a tabbed view when both tables are
 * given, the forwarded table has rows, and either the filter is not "0" or the to-approve table
 * has rows. Failing that, it shows a single panel for whichever table has rows, checking the
 * to-approve table first, or a "nothing found" message. Constructors build the header panel and
 * then call buildScreen, and reset rebuilds with default text codes. The counter setters later
 * relabel whichever tabs or headers the last build created, using the shared text code fields.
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
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceFieldII;
import nl.quarara.fms.common.uiobjects.referencefields.UserGroupReferenceField;

public class ToApproveInvoicesPanel extends ApproveScreenPanel {
	public static final String INVOICES_TO_APPROVE_DEFAULT = "invoices-to-approve";
	public static final String HEADER_INVOICES_TO_BE_PROCESSED_DEFAULT = "header-invoices-to-be-processed";
	/**
	 * These header and help text codes are held per panel, so the setters below change them for
	 * this panel only until resetHeaders() restores the defaults.
	 */
	protected String HEADER_INVOICES_TO_BE_PROCESSED = HEADER_INVOICES_TO_BE_PROCESSED_DEFAULT;
	protected String HEADER_INVOICES_TO_APPROVE = INVOICES_TO_APPROVE_DEFAULT;
	protected String INVOICES_TO_APPROVE = INVOICES_TO_APPROVE_DEFAULT;
	public FMSAlgemeenReferenceFieldII approveUserField;
	public UserGroupReferenceField userGroup;
	/**
	 * Set only by the constructors and added as is by every layout branch; the first constructor
	 * leaves it null when listenerUserGroup is given.
	 */
	GridLayoutPanel headerPanel;
	/**
	 * When non-null, each layout branch wraps it in a bordered panel directly below the header
	 * panel.
	 */
	ESPGridLayout keyFieldslayout;
	/**
	 * These four are assigned only by the buildScreen branch that creates them, and the counter
	 * setters update only those that are non-null.
	 */
	Tab toApproveTab;
	Tab forwardedTab;
	Header toApproveHeader;
	Header forwardedHeader;
	public TabbedPanel tabbedPanel;
	/**
	 * Set to true by buildScreen whenever it receives a forwarded table; nothing shown here sets
	 * it back to false.
	 */
	public boolean forwardPanelActive = false;

/**
 * Builds the header panel only when listenerUserGroup is null, using column widths 150 and 450
 * with two zero-width columns.
 */
public ToApproveInvoicesPanel(
	String typeOfUser,
	CollectionTable toApproveTable,
	CollectionTable forwardedTable,
	FloatBar toAgreeButtonBar,
	FloatBar forwardedButtonBar,
	EventListener listener,
	EventListener listenerUserGroup,
	String[] searchfields,
	String[] searchFieldLabels,
	ComboBox filterBox) throws Exception {
	super(new DummyBeanMeta());
	if (listenerUserGroup == null) {
		headerPanel = createHeaderPanel(typeOfUser, null, null, false, listener, listenerUserGroup);
		headerPanel.setCSSClass("headerPanel");
		ESPGridLayout gridLayout = headerPanel.getGridLayout();
		gridLayout.setColumnWidths(new short[] { 150, 450, 0, 0 });
	}
	buildScreen(toApproveTable, forwardedTable,toAgreeButtonBar, forwardedButtonBar, searchfields, searchFieldLabels, filterBox);
}

/**
 * Same as the first constructor, except that the header panel is always built, without a user
 * group listener.
 */
public ToApproveInvoicesPanel(
	String typeOfUser,
	CollectionTable toApproveTable,
	CollectionTable forwardedTable,
	FloatBar toAgreeButtonBar,
	FloatBar forwardedButtonBar,
	EventListener listener,
	String[] searchfields,
	String[] searchFieldLabels,
	ComboBox filterBox) throws Exception {
	super(new DummyBeanMeta());
	
		headerPanel = createHeaderPanel(typeOfUser, null, null, false, listener);
		headerPanel.setCSSClass("headerPanel");
		ESPGridLayout gridLayout = headerPanel.getGridLayout();
		gridLayout.setColumnWidths(new short[] { 150, 450, 0, 0 });
	buildScreen(toApproveTable, forwardedTable,toAgreeButtonBar, forwardedButtonBar, searchfields, searchFieldLabels, filterBox);
}

public void reset(
	CollectionTable toApproveTable,
	CollectionTable forwardedTable,
	FloatBar toAgreeButtonBar,
	FloatBar forwardedButtonBar,
	String[] searchfields,
	String[] searchFieldLabels,
	ComboBox filterBox) throws Exception {
	// Restores the default text codes first, so codes changed through the setters do not
	// carry over into the rebuilt screen.
	resetHeaders();
	buildScreen(toApproveTable, forwardedTable,toAgreeButtonBar, forwardedButtonBar, searchfields, searchFieldLabels, filterBox);
}

/**
 * Puts back the three default text codes, undoing anything set through the public setters.
 */
protected void resetHeaders() {
	setHEADER_INVOICES_TO_BE_PROCESSED(HEADER_INVOICES_TO_BE_PROCESSED_DEFAULT);
	setHEADER_INVOICES_TO_APPROVE(INVOICES_TO_APPROVE_DEFAULT);
	setINVOICES_TO_APPROVE(INVOICES_TO_APPROVE_DEFAULT);
}

/**
 * Rebuilds the whole panel content from the given tables, so it can be called again with new data;
 * the filterBox must be non-null whenever both tables are given, because the tabbed check reads
 * it.
 */
protected void buildScreen(
	CollectionTable toApproveTable,
	CollectionTable forwardedTable,
	FloatBar toAgreeButtonBar,
	FloatBar forwardedButtonBar,
	String[] searchfields,
	String[] searchFieldLabels,
	ComboBox filterBox) throws Exception {
	// Clears the previous content so that a rebuild replaces the screen instead of appending a
	// second copy.
	removeAllChildUIObjects();
	
	// When there is no to-approve table, this stays an empty placeholder that the "nothing found"
	// branch can still add.
	Panel toApproveTableSearchPanel = new Panel();
	if (toApproveTable != null) {
		// Inserts the filter box into every grid layout found among the search panel's children,
		// passing 0 and 3 as the layout arguments.
		toApproveTableSearchPanel = toApproveTable.createSearch(searchfields, searchFieldLabels, null, true, true, true);
		ArrayList uiObjects = toApproveTableSearchPanel.getUIObjects();
		Iterator iterator = uiObjects.iterator();
		while (iterator.hasNext()){
			UIObject uiObject = (UIObject) iterator.next();
			if (uiObject instanceof ESPGridLayout){
				ESPGridLayout grid = (ESPGridLayout) uiObject;
				grid.add(filterBox, 0, 3);
			}
		}
	}
	
	// Stays null when there is no forwarded table, which the "nothing found" branch uses to choose
	// which search panel to show.
	CommonTable.SearchPanel forwardedTableSearchPanel = null;
	if (forwardedTable != null) {
		forwardedTableSearchPanel = forwardedTable.createSearch(searchfields, searchFieldLabels, null, true, true, true);
		 forwardPanelActive = true;
	}
	boolean tabbedPanelisCreated = false;
	//First use case: tabbed view when the forwarded table contains data and either the filter is set or the table to approve contains data
	if ((toApproveTable != null) && (forwardedTable != null)
		&& (!filterBox.getSelectedOptionValue().equals("0")
			|| toApproveTable.getCollection().size() > 0)
		&& (forwardedTable.getCollection().size() > 0)) {
		tabbedPanelisCreated = true;
		//do not uses borders, since the tabbed panel contains borders itself.
		toApproveTableSearchPanel.setForceBorder(false);
		forwardedTableSearchPanel.setForceBorder(false);
			addUIObject(new Header(HEADER_INVOICES_TO_BE_PROCESSED, "screen_name"));
			addUIObject(headerPanel);
			if (keyFieldslayout != null){
				Panel keyFieldsPanel = new Panel().setForceBorder(true);
				keyFieldsPanel.addUIObject(keyFieldslayout);
				addUIObject(keyFieldsPanel);
			}
		//add to tabbed panel
		tabbedPanel = new TabbedPanel();
		// The tab label is the translated text code followed by the row count in brackets, so it
		// must be refreshed through setToApproveCounter when the count changes.
		toApproveTab = new Tab(getExtendendLabel(INVOICES_TO_APPROVE, toApproveTable));
		if (toApproveTableSearchPanel != null) {
			toApproveTab.add(toApproveTableSearchPanel);
		}
		toApproveTab.add(toApproveTable);
		toApproveTab.add(toAgreeButtonBar);
		// setActiveTab finds tabs by these names, "toApproveTab" and "forwardedTab".
		toApproveTab.setName("toApproveTab");
		tabbedPanel.add(toApproveTab);
		forwardedTab = new Tab(getExtendendLabel("invoices-relayed", forwardedTable));
		if (forwardedTableSearchPanel != null) {
			forwardedTab.add(forwardedTableSearchPanel);
		}
		forwardedTab.add(forwardedTable);
		forwardedTab.add(forwardedButtonBar);
		tabbedPanel.add(forwardedTab);
		forwardedTab.setName("forwardedTab");
		addUIObject(tabbedPanel);
	}
	
	if (!tabbedPanelisCreated) {
		// Second use case: use a panel
		boolean untabbedPanelIsCreated = false;
		// The to-approve panel takes precedence, and the forwarded table is shown alone only when
		// there is nothing to approve.
		if ((toApproveTable != null) && (toApproveTable.getCollection().size() > 0)) {
			//Header depends on datasize
			untabbedPanelIsCreated = true;
			
			toApproveHeader = new Header(getExtendendLabel(HEADER_INVOICES_TO_APPROVE, toApproveTable), "screen_name");
			// The help id uses the INVOICES_TO_APPROVE code, while the header text uses the
			// HEADER_INVOICES_TO_APPROVE code plus the count.
			toApproveHeader.setHelpId(INVOICES_TO_APPROVE);
			addUIObject(toApproveHeader);
			addUIObject(headerPanel);
			if (keyFieldslayout != null){
				Panel keyFieldsPanel = new Panel().setForceBorder(true);
				keyFieldsPanel.addUIObject(keyFieldslayout);
				addUIObject(keyFieldsPanel);
			}
			if (toApproveTableSearchPanel != null){
				toApproveTableSearchPanel.setForceBorder(true);
				Panel tablePanel = new Panel().setForceBorder(false);
				tablePanel.addUIObject(toApproveTableSearchPanel);
				tablePanel.addUIObject(toApproveTable);
				tablePanel.addUIObject(toAgreeButtonBar);
				addUIObject(tablePanel);
			}
			
		}
		if (!untabbedPanelIsCreated) {
			//forwarded invoices shown when there is nothing to approve
			if ((forwardedTable != null) && (forwardedTable.getCollection().size() > 0)) {
				//Header depends on datasize
				untabbedPanelIsCreated = true;
				forwardedHeader = new Header(getExtendendLabel("invoices-relayed", forwardedTable), "screen_name");
				forwardedHeader.setHelpId("invoices-relayed");
				addUIObject(forwardedHeader);
				addUIObject(headerPanel);
				if (keyFieldslayout != null){
					Panel keyFieldsPanel = new Panel().setForceBorder(true);
					keyFieldsPanel.addUIObject(keyFieldslayout);
					addUIObject(keyFieldsPanel);
				}
				if (forwardedTableSearchPanel != null){
					forwardedTableSearchPanel.setForceBorder(true);
					Panel tablePanel = new Panel().setForceBorder(false);
					tablePanel.addUIObject(forwardedTableSearchPanel);
					tablePanel.addUIObject(forwardedTable);
					tablePanel.addUIObject(forwardedButtonBar);
					addUIObject(tablePanel);
				}
				
			}
		}
		// use case Nothing found
		if (!untabbedPanelIsCreated) {
			addUIObject(new Header(HEADER_INVOICES_TO_APPROVE, "screen_name"));
			addUIObject(headerPanel);
			if (keyFieldslayout != null){
				Panel keyFieldsPanel = new Panel().setForceBorder(true);
				keyFieldsPanel.addUIObject(keyFieldslayout);
				addUIObject(keyFieldsPanel);
			}
			// The forwarded search panel is shown only when the to-approve table is null and a
			// forwarded search exists; otherwise the to-approve search panel, possibly the empty
			// placeholder, is added.
			if ((toApproveTable != null) || (forwardedTableSearchPanel == null)){
				addUIObject(toApproveTableSearchPanel);
				toApproveTableSearchPanel.setForceBorder(true);
			} else if (forwardedTableSearchPanel != null){
				addUIObject(forwardedTableSearchPanel);
				forwardedTableSearchPanel.setForceBorder(true);
			}
			// A single cell 800 wide and 400 high, with the message centered and not stretched.
			ESPGridLayout layout = new ESPGridLayout();
			layout.setColumnWidths(new short[]{800});
			layout.setRowHeights(new short[]{400});
			layout.add(new Label("msg-no-invoices-to-be-processed-are-found-for-this-official"), 0, 0,1,1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
			addUIObject(layout);
		}
	}
}
/**
 * Relabels the tab, the header, or both from the table's current size; setModified is called only
 * when a header exists.
 */
public void setToApproveCounter(CollectionTable toApproveTable) {
	if ((toApproveTab != null) && (toApproveTable != null)) {
		toApproveTab.setLabel(getExtendendLabel(INVOICES_TO_APPROVE, toApproveTable));
	}
	if ((toApproveHeader != null) && (toApproveTable != null)) {
		toApproveHeader.setLabel(getExtendendLabel(HEADER_INVOICES_TO_APPROVE, toApproveTable));
		setModified();
	}
}
public void setForwardedCounter(CollectionTable forwardedTable) {
	if ((forwardedTab != null) && (forwardedTable != null)) {
		forwardedTab.setLabel(getExtendendLabel("invoices-relayed", forwardedTable));
	}
	if ((forwardedHeader != null) && (forwardedTable != null)) {
		forwardedHeader.setLabel(getExtendendLabel("invoices-relayed", forwardedTable));
		setModified();
	}
}
/**
 * Example: a table with 12 rows and the code "invoices-relayed" gives the translated text followed
 * by " (12)". The table must be non-null, because its collection is read directly.
 */
private String getExtendendLabel(String textCode, CollectionTable table) {
	return ESPTranslationContext.getTranslationHelper().translate(textCode) + " (" + table.getCollection().size() + ")";
}
public TabbedPanel getTabbedPanel() {
	return tabbedPanel;
}

public void setTabbedPanel(TabbedPanel tabbedPanel) {
	this.tabbedPanel = tabbedPanel;
}
/**
 * Works only after a tabbed build, since tabbedPanel is otherwise still null or left over from an
 * earlier build.
 */
public void setActiveTab(String tab){
	tabbedPanel.setActiveTabByName(tab);
}
/**
 * These setters take effect on the next buildScreen or counter update; reset and resetHeaders
 * overwrite them with the defaults.
 */
public void setHEADER_INVOICES_TO_BE_PROCESSED(String headerInvoicesToBeProcessed) {
	HEADER_INVOICES_TO_BE_PROCESSED = headerInvoicesToBeProcessed;
}
public void setHEADER_INVOICES_TO_APPROVE(String headerInvoicesToApprove) {
	HEADER_INVOICES_TO_APPROVE = headerInvoicesToApprove;
}
public void setINVOICES_TO_APPROVE(String invoicesToApprove) {
	INVOICES_TO_APPROVE = invoicesToApprove;
}
}
