/*
 * Builds the "my approved" screen from a selection panel and, once a search has run, the table of
 * approved invoices. The constructor creates the header panel and the selection fields once and
 * keeps them in members, so their values survive every rebuild. buildScreen clears the panel and
 * adds header, header panel, selection and table part in that order. reset runs the same build
 * with a new table and can swap the apply bar. Getters and setters let the caller read and preset
 * the selection.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.uiobjects.referencefields.AdministrationReferenceField;
import nl.quarara.fms.common.uiobjects.referencefields.FMSRelatieAllReferenceField;

/**
 * "My approved invoices": the selection (administration, relation, invoice number, period of
 * approval) with its apply button above the table of the invoices found.
 */
public class ApprovedInvoicesPanel extends ApproveScreenPanel {

	private static final long serialVersionUID = 1L;

	public static final String HEADER = "my-approved";

	private GridLayoutPanel headerPanel;
	private Panel selectionPanel;
	private AdministrationReferenceField administration;
	private ComboBox stamcodeRelatie;
	private FMSRelatieAllReferenceField creditor;
	private Field invoiceNumber;
	private DateSelectionField dateFrom;
	private DateSelectionField dateTill;

	/**
	 * @param administrationDefault the administration the selection starts with
	 */
	public ApprovedInvoicesPanel(CollectionTable approvedTable, FloatBar approvedButtonBar, EventListener approveUserListener, String[] searchFields,
			String[] searchFieldLabels, FloatBar applySelectionButtonBar, String administrationDefault, Adapter adapter) throws Exception {
		// No meta-backed fields are created here: every selection field is built directly.
		super(new DummyBeanMeta());
		// The header panel is built once here; every buildScreen call adds this same object again.
		headerPanel = createHeaderPanel(ACTIVE, null, null, true, approveUserListener);
		headerPanel.setCSSClass("headerPanel");

		selectionPanel = new Panel("selection");
		selectionPanel.setForceBorder(true);
		ESPGridLayout layout = new ESPGridLayout();
		layout.setColumnWidths(new short[] { 150, 350, 150, 200 });
		// The administration lookup shows columns "1" and "2" as administration and description.
		administration = new AdministrationReferenceField("administration", new String[] { "1", "2" }, new String[] { "administration", "description" },
				new String[] { "1" }, false);
		administration.setDiscardLabel(true);
		administration.setLength(5);
		// A null default starts the selection empty, and any other value is trimmed.
		administration.setValue(administrationDefault == null ? "" : administrationDefault.trim());
		layout.add(new Label("administration"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(administration, 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The master code chooses creditor ("C ") or relation ("R "), with creditor as the
		// default, which matches the "C " the relation field is created with below.
		stamcodeRelatie = new ComboBox("master-code", new String[] { "creditor", "relation" }, new String[] { "C ", "R " }, "C ");
		stamcodeRelatie.setDiscardLabel(true);
		creditor = new FMSRelatieAllReferenceField("text", "C ", "relation", "woonplaats", "BSN-nummer", "KVK-nummer", true);
		creditor.setDiscardLabel(true);
		layout.add(new Label("relation"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(creditor, 1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(stamcodeRelatie, 1, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The invoice number field takes numbers, at most 10 long.
		invoiceNumber = new Field("invoice", "number", "invoiceNumber", "", 10);
		invoiceNumber.setDiscardLabel(true);
		layout.add(new Label("invoice"), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(invoiceNumber, 2, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		dateFrom = new DateSelectionField("date-agreed");
		dateFrom.setDiscardLabel(true);
		dateTill = new DateSelectionField("period-to-short");
		dateTill.setDiscardLabel(true);
		layout.add(new Label("date-agreed"), 3, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(dateFrom, 3, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(new Label("period-to-short"), 3, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(dateTill, 3, 3, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		selectionPanel.addUIObject(layout);
		// The apply bar is the only FloatBar in the selection panel, which lets reset find and
		// replace it by class.
		selectionPanel.addUIObject(applySelectionButtonBar);

		// The first build may get a null table, and then shows the prompt to select and apply.
		buildScreen(approvedTable, approvedButtonBar, searchFields, searchFieldLabels);
	}

	/**
	 * Shows the table found with the last selection.
	 */
	public void reset(CollectionTable approvedTable, FloatBar approvedButtonBar, EventListener approveUserListener, String[] searchFields,
			String[] searchFieldLabels, FloatBar applySelectionButtonBar) throws Exception {
		// Passing null keeps the current apply bar.
		if (applySelectionButtonBar != null) {
			// Every FloatBar in the selection panel is removed before the new bar is added, so the
			// panel never holds two.
			selectionPanel.removeUIObjects(FloatBar.class, false);
			selectionPanel.addUIObject(applySelectionButtonBar);
		}
		// The selection panel itself is reused, so the user's entered values stay on screen.
		buildScreen(approvedTable, approvedButtonBar, searchFields, searchFieldLabels);
	}

	private void buildScreen(CollectionTable approvedTable, FloatBar approvedButtonBar, String[] searchFields, String[] searchFieldLabels)
			throws Exception {
		// Everything is removed first, so repeated builds never add the same children twice.
		removeAllChildUIObjects();
		if (approvedTable == null) {
			addUIObject(new Header(HEADER, "screen_name"));
		} else {
			// With a table, the header shows the row count, while the help id stays the bare code
			// so help does not depend on the count.
			Header header = new Header(translateCount(HEADER, approvedTable), "screen_name");
			header.setHelpId(HEADER);
			addUIObject(header);
		}
		addUIObject(headerPanel);
		addUIObject(selectionPanel);
		if (approvedTable != null) {
			Panel tablePanel = new Panel();
			// The search panel is built from the table with the caller's search fields and labels,
			// above the table.
			Panel searchPanel = approvedTable.createSearch(searchFields, searchFieldLabels, null, true, true, true);
			searchPanel.setForceBorder(true);
			tablePanel.addUIObject(searchPanel);
			tablePanel.addUIObject(approvedTable);
			// The button bar is optional; without it, only search and table are shown.
			if (approvedButtonBar != null) {
				tablePanel.addUIObject(approvedButtonBar);
			}
			addUIObject(tablePanel);
		} else {
			addUIObject(new Label("msg-select-and-apply"));
		}
	}

	private static String translateCount(String textCode, CollectionTable table) {
		// The translated header text gets the size of the table's collection appended, for example
		// 12 rows give the translation followed by " (12)".
		return nl.quarara.esp.servlet.ESPTranslationContext.getTranslationHelper().translate(textCode) + " (" + table.getCollection().size() + ")";
	}

	public ReferenceField getAdministration() {
		return administration;
	}

	public void setAdministration(String value) {
		// Like the constructor's default, null becomes empty and any other value is trimmed.
		administration.setValue(value == null ? "" : value.trim());
	}

	public ComboBox getStamcodeRelatie() {
		return stamcodeRelatie;
	}

	public ReferenceField getCreditor() {
		return creditor;
	}

	public void setCreditor(String value) {
		// The same null-to-empty and trim rule applies to the relation.
		creditor.setValue(value == null ? "" : value.trim());
	}

	public Field getInvoiceNumber() {
		return invoiceNumber;
	}

	public DateSelectionField getDateFrom() {
		return dateFrom;
	}

	public DateSelectionField getDateTill() {
		return dateTill;
	}

	public void setDateTill(String value) {
		// Unlike the other setters, the value is passed on as it is, with no null handling or
		// trimming.
		dateTill.setValueAsString(value);
	}
}
