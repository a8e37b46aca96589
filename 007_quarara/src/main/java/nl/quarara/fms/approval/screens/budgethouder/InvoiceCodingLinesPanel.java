/*
 * Shows one invoice's coding lines under a bordered header block with the invoice number, the
 * relation, the name, the invoice amount and the amount still to be accounted for. Each of the two
 * constructors copies the same eight values into fields, from either an open invoice bean or an
 * approved all-in-one bean, and only then calls buildScreen, which reads those fields.
 * updateHeaderPanel reloads the fields and builds a new headerPanel with the same grid but does
 * not add it, so the caller has to fetch it through getHeaderPanel. updateAmount recalculates the
 * remaining amount and writes it into toBeJustifiedAmount, so it needs buildScreen or
 * updateHeaderPanel to have run first.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.math.BigDecimal;
import java.util.Iterator;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.RetrieveAndLockOrUnlockInvoice;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceLinesBean;
import nl.quarara.fms.common.api.meta.ScreenToApproveInvoicesBeanMeta;
import nl.quarara.fms.common.apihelpers.MasterCodeHelper;
import nl.quarara.fms.common.helpers.AmountHelper;

public class InvoiceCodingLinesPanel extends ApproveScreenPanel
{
	/**
	 * The bordered block that holds the header grid; updateHeaderPanel replaces it with a fresh
	 * one.
	 */
	Panel headerPanel;

	private RetrieveInvoiceLinesBean invoiceLinesBean;

	String factNr;

	String credNr;

	String credNaam;

	String amount;

	String currency;

	String administration;

	/**
	 * Set by the first constructor and by the setter; the constructor for approved invoices leaves
	 * it false.
	 */
	boolean zelfdeFactuur = false;

	/**
	 * Total to be accounted for; the amount still open is this minus amountAccountedFor.
	 */
	BigDecimal amountToAccountFor;

	BigDecimal amountAccountedFor;

	/**
	 * Shows the formatted remaining amount; updateAmount writes into whichever instance was built
	 * last.
	 */
	Field toBeJustifiedAmount;

	Field correctiesWaarschuwing;

	/**
	 * Kept so that updateHeaderPanel can place the same bar in its rebuilt grid.
	 */
	FloatBar approvedButtonBar;

	public InvoiceCodingLinesPanel(RetrieveInvoiceBean invoice, CollectionTable codingTable,
			FloatBar buttonBar, FloatBar approvedButtonBar, Action correctieBoekingenAction,
			boolean zelfdeFactuur) throws Exception
	{
		super(new ScreenToApproveInvoicesBeanMeta());

		this.approvedButtonBar = approvedButtonBar;
		this.zelfdeFactuur = zelfdeFactuur;

		// The document number must be non-null, because toString is called on it.
		this.factNr = invoice.getFKKPFaktuurStuknummer().toString();
		this.credNr = invoice.getRelatie();
		this.credNaam = invoice.getNaamWoonplaats();
		this.amount = invoice.getBedragOpgemaakt();
		this.currency = invoice.getValuta();
		this.administration = invoice.getAdministratie();
		// Neither amount may be null, because buildScreen subtracts one from the other.
		this.amountToAccountFor = invoice.getFKKPTeVerantwBedrag();
		this.amountAccountedFor = invoice.getFKKPReedsVerantwBedrag();

		// The fields above must be set before this call, because the grid is filled from them.
		buildScreen(codingTable, buttonBar, approvedButtonBar, correctieBoekingenAction);
	}

	/**
	 * The variant for approved invoices has no correction action and no zelfdeFactuur flag.
	 */
	public InvoiceCodingLinesPanel(RetrieveApprovedInvoiceAllInOneBean invoice,
			CollectionTable codingTable, FloatBar buttonBar, FloatBar approvedButtonBar) throws Exception
	{
		super(new ScreenToApproveInvoicesBeanMeta());

		this.approvedButtonBar = approvedButtonBar;

		this.factNr = invoice.getFKKPFaktuurStuknummer().toString();
		this.credNr = invoice.getRelatie();
		this.credNaam = invoice.getNaamWoonplaats();
		this.amount = invoice.getBedragOpgemaakt();
		this.currency = invoice.getValuta();
		this.administration = invoice.getAdministratie();
		this.amountToAccountFor = invoice.getFKKPTeVerantwBedrag();
		this.amountAccountedFor = invoice.getFKKPReedsVerantwBedrag();

		buildScreen(codingTable, buttonBar, approvedButtonBar, null);
	}

	/**
	 * Reloads the header values from the invoice and rebuilds the header grid exactly as
	 * buildScreen does.
	 */
	public void updateHeaderPanel(RetrieveInvoiceBean invoice) throws Exception
	{
		this.factNr = invoice.getFKKPFaktuurStuknummer().toString();
		this.credNr = invoice.getRelatie();
		this.credNaam = invoice.getNaamWoonplaats();
		this.amount = invoice.getBedragOpgemaakt();
		this.currency = invoice.getValuta();
		this.administration = invoice.getAdministratie();
		this.amountToAccountFor = invoice.getFKKPTeVerantwBedrag();
		this.amountAccountedFor = invoice.getFKKPReedsVerantwBedrag();

		// The new panel is not added to this screen here, and unlike in buildScreen its border
		// stays on.
		headerPanel = new Panel();
		headerPanel.setForceBorder(true);
		headerPanel.setCSSClass("headerPanel1000x150");
		headerPanel.setWidth(980);

		ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
		// Four columns of 200, 100, 200 and 150 wide, 650 in total, inside the 980-wide panel.
		panelHeaderGridLayout.setColumnWidths(new short[] { 200, 100, 200, 150 });

		panelHeaderGridLayout.add( readOnly(new Field("invoice-number",
				"number", null, String.valueOf(this.factNr), 9)), 0, 0, 1, 2,
				ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		panelHeaderGridLayout.add(readOnly(new Field("relation", MasterCodeHelper
				.getFieldTypeForMastercode("C "), null, String.valueOf(this.credNr), 9)), 1, 0, 1,
				2, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		// The relation name is shown read-only, with no label and a width of 50.
		panelHeaderGridLayout.add(
				readOnly(discardLabel(new Field(null, null, null, this.credNaam, 50))), 1, 2, 1, 4,
				ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		if (this.approvedButtonBar != null)
		{
			panelHeaderGridLayout.add(this.approvedButtonBar, 1, 6, 1, 1,
					ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		}

		// The field's own label is discarded, and the separate "invoice-amount" Label placed
		// before it in the grid takes its place.
		Field amountField = new Field(null, "decimal", "amount", this.amount);
		amountField.setDiscardLabel(true);
		amountField.setReadonly(true);

		panelHeaderGridLayout.add(new Label("invoice-amount"), 2, 0, 1, 1,
				ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(amountField, 2, 1, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE,
				ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		// Example: 1000.00 to account for and 400.00 already accounted for gives 600.00, which
		// AmountHelper formats for this administration and currency.
		BigDecimal amountStillToAccountFor = amountToAccountFor.subtract(amountAccountedFor);
		toBeJustifiedAmount = new Field(null, "decimal", "yet-to-be-all", AmountHelper
				.getFormattedAmount(this.administration, this.currency, amountStillToAccountFor));
		toBeJustifiedAmount.setDiscardLabel(false);
		toBeJustifiedAmount.setReadonly(true);

		panelHeaderGridLayout.add(new Label("yet-to-be-all"), 2, 2, 1, 1,
				ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(toBeJustifiedAmount, 2, 3, 1, 1,
				ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		headerPanel.addUIObject(panelHeaderGridLayout);

	}

	private void buildScreen(CollectionTable codingTable, FloatBar buttonBar,
			FloatBar approvedButtonBar, Action correctieBoekingenAction) throws Exception
	{
		// Order of the build: the "codes" header first, then the button heights are adjusted, then
		// the header grid is filled, and finally the nested panels are added.
		addUIObject(new Header("codes", "screen_name"));

		if (approvedButtonBar != null)
		{
			// Every Action in the approved bar is set to height 22 before the bar goes into the
			// header grid; other children keep their size.
			for (Iterator iter = approvedButtonBar.getUIObjects().iterator(); iter.hasNext();)
			{
				UIObject object = (UIObject) iter.next();
				if (object instanceof Action)
				{
					((Action) object).setHeight(22);
				}
			}
		}

		headerPanel = new Panel();
		headerPanel.setForceBorder(true);
		headerPanel.setCSSClass("headerPanel1000x150");
		headerPanel.setWidth(980);

		ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
		panelHeaderGridLayout.setColumnWidths(new short[] { 200, 100, 200, 150 });

		panelHeaderGridLayout.add( readOnly(new Field("invoice-number",
				"number", null, String.valueOf(this.factNr), 9)), 0, 0, 1, 2,
				ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		panelHeaderGridLayout.add(readOnly(new Field("relation", MasterCodeHelper
				.getFieldTypeForMastercode("C "), null, String.valueOf(this.credNr), 9)), 1, 0, 1,
				2, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		panelHeaderGridLayout.add(
				readOnly(discardLabel(new Field(null, null, null, this.credNaam, 50))), 1, 2, 1, 4,
				ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		if (approvedButtonBar != null)
		{
			panelHeaderGridLayout.add(approvedButtonBar, 1, 6, 1, 1,
					ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		}

		Field amountField = new Field(null, "decimal", "amount", this.amount);
		amountField.setDiscardLabel(true);
		amountField.setReadonly(true);

		panelHeaderGridLayout.add(new Label("invoice-amount"), 2, 0, 1, 1,
				ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(amountField, 2, 1, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE,
				ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		BigDecimal amountStillToAccountFor = amountToAccountFor.subtract(amountAccountedFor);
		toBeJustifiedAmount = new Field(null, "decimal", "yet-to-be-all", AmountHelper
				.getFormattedAmount(this.administration, this.currency, amountStillToAccountFor));
		toBeJustifiedAmount.setDiscardLabel(false);
		toBeJustifiedAmount.setReadonly(true);

		panelHeaderGridLayout.add(new Label("yet-to-be-all"), 2, 2, 1, 1,
				ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(toBeJustifiedAmount, 2, 3, 1, 1,
				ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		headerPanel.addUIObject(panelHeaderGridLayout);

		// panelAlg, which has no border, holds panel2 around headerPanel, and below it panel
		// around the table and the button bar; headerPanel's own border is switched off because
		// panel2 draws one.
		Panel panel = new Panel().setForceBorder(true);
		headerPanel.setForceBorder(false);
		Panel panel2 = new Panel().setForceBorder(true);
		panel2.addUIObject(headerPanel);
		panel.addUIObject(codingTable);
		panel.addUIObject(buttonBar);
		Panel panelAlg = new Panel().setForceBorder(false);
		panelAlg.addUIObject(panel2);
		panelAlg.addUIObject(panel);

		addUIObject(panelAlg);
	}

	@Override
	public void updateBean(Object bean) throws Exception
	{
		super.updateBean(bean);
	}

	public void updateAmount(Object api) throws Exception
	{
		// Any other object type is ignored without an error.
		if (api instanceof RetrieveAndLockOrUnlockInvoice)
		{
			RetrieveAndLockOrUnlockInvoice updatedInvoice = (RetrieveAndLockOrUnlockInvoice) api;
			// Both stored amounts are replaced, and the administration and currency used for
			// formatting come from the reloaded invoice, not from the fields.
			amountToAccountFor = updatedInvoice.getFKKPTeVerantwBedrag();
			amountAccountedFor = updatedInvoice.getFKKPReedsVerantwBedrag();
			BigDecimal amountStillToAccountFor = amountToAccountFor.subtract(amountAccountedFor);

			toBeJustifiedAmount.setValueAsString(AmountHelper.getFormattedAmount(updatedInvoice
					.getAdministratie(), updatedInvoice.getValuta(), amountStillToAccountFor));
		}
	}

	public Panel getHeaderPanel()
	{
		return headerPanel;
	}

	public RetrieveInvoiceLinesBean getInvoiceLinesBean()
	{
		return invoiceLinesBean;
	}

	public String getFactNr()
	{
		return this.factNr;
	}

	public boolean isZelfdeFactuur()
	{
		return zelfdeFactuur;
	}

	public void setZelfdeFactuur(boolean zelfdeFactuur)
	{
		this.zelfdeFactuur = zelfdeFactuur;
	}

}
