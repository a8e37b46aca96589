/*
 * Builds the route edit screen from a RetrieveInvoiceBean and a route table supplied by the
 * caller. The constructor first copies the invoice values into fields, and buildScreen then lays
 * them out, so buildScreen must run after those copies. The header grid sits inside headerPanel,
 * which is wrapped in a bordered frame panel. That frame and a bordered panel holding the route
 * table and button bar are stacked in one borderless panel, the only object added after the screen
 * header.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.math.BigDecimal;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceRouteBeanMeta;
import nl.quarara.fms.common.apihelpers.MasterCodeHelper;
import nl.quarara.fms.common.helpers.AmountHelper;

/**
 * Route edit screen: a bordered header with invoice number, relation, amount, route code and the
 * amount still to account for, above the route table and button bar.
 */
public class EditInvoiceRoutePanel extends ApproveScreenPanel {

  /**
   * Built in buildScreen. Its own border is switched on and later off again.
   */
  Panel headerPanel;

  static final String INVOICENUMBER = "invoiceNumber";
  static final String RELATION = "relation";
  /**
   * Values copied from the invoice in the constructor; the layout reads these copies, not the
   * bean.
   */
  String factNr;
  String relationName;
  String routeCode;
  String routeName;
  String credNr;
  String credNaam;
  String amount;
  String currency;
  String administration;
  /**
   * Together with amountAccountedFor, this gives the amount still to justify shown in the header.
   */
  BigDecimal amountToAccountFor;
  BigDecimal amountAccountedFor;
  /**
   * Read-only display of the remaining amount, formatted once when the screen is built.
   */
  Field toBeJustifiedAmount;

  public EditInvoiceRoutePanel(FloatBar buttonBar, RetrieveInvoiceBean invoice, CollectionTable routeCollection) throws Exception {
    super(new RetrieveInvoiceRouteBeanMeta());
    factNr = invoice.getFKKPFaktuurStuknummer().toString();
    routeCode = invoice.getRTTBRouteCode().toString();
    credNr = invoice.getRelatie();
    credNaam = invoice.getNaamWoonplaats();
    amount = invoice.getBedragOpgemaakt();
    currency = invoice.getValuta();
    administration = invoice.getAdministratie();
    // The difference keeps the cents: 500.50 to justify minus 120.25 already justified gives 380.25.
    amountToAccountFor = invoice.getFKKPTeVerantwBedrag();
    amountAccountedFor = invoice.getFKKPReedsVerantwBedrag();

    // This must follow the assignments above, since buildScreen reads every copied value.
    buildScreen(buttonBar, routeCollection);

  }

  private void buildScreen(FloatBar buttonBar, CollectionTable routeCollection) throws Exception {
    addUIObject(new Header("edit-route", "screen_name"));
    headerPanel = new Panel();
    headerPanel.setForceBorder(true);
    headerPanel.setCSSClass("headerPanel1000x150");
    headerPanel.setWidth(980);

    ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
    panelHeaderGridLayout.setColumnWidths(new short[] { 200, 100, 200, 150 });
    panelHeaderGridLayout.add(readOnly(new Field("invoice-number", "number", null, String.valueOf(factNr), 9)), 0, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    // The field type for the relation number comes from MasterCodeHelper for the master code "C ".
    panelHeaderGridLayout.add(readOnly(new Field("relation", MasterCodeHelper.getFieldTypeForMastercode("C "), null, String.valueOf(credNr), 9)), 1, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    // No key and a discarded label, so the name is shown beside the relation number without its
    // own caption.
    panelHeaderGridLayout.add(readOnly(discardLabel(new Field(null, null, null, credNaam, 50))), 1, 2, 1, 4, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    // The amount is passed as the preformatted string from getBedragOpgemaakt. Its label is
    // discarded because a separate Label is placed in the grid.
    Field amountField = new Field(null, "decimal", "amount", amount);
    amountField.setDiscardLabel(true);
    amountField.setReadonly(true);
    panelHeaderGridLayout.add(new Label("invoice-amount"), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    panelHeaderGridLayout.add(amountField, 2, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    panelHeaderGridLayout.add(readOnly(new Field("routecode", "upper", null, String.valueOf(routeCode), 9)), 3, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    BigDecimal amountStillToAccountFor = amountToAccountFor.subtract(amountAccountedFor);
    // AmountHelper formats the difference using the invoice's administration and currency.
    toBeJustifiedAmount = new Field(null, "decimal", "yet-to-be-all", AmountHelper.getFormattedAmount(administration, currency, amountStillToAccountFor));
    // Unlike amountField, this field keeps its own label.
    toBeJustifiedAmount.setDiscardLabel(false);
    toBeJustifiedAmount.setReadonly(true);
    panelHeaderGridLayout.add(new Label("yet-to-be-all"), 4, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    panelHeaderGridLayout.add(toBeJustifiedAmount, 4, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

    headerPanel.addUIObject(panelHeaderGridLayout);

    // The route table and button bar share this bordered panel, below the header frame.
    Panel routePanel = new Panel().setForceBorder(true);

    // The border moves from headerPanel to the wrapping headerFramePanel, so the header is framed
    // by headerFramePanel rather than by itself.
    headerPanel.setForceBorder(false);
    Panel headerFramePanel = new Panel().setForceBorder(true);
    headerFramePanel.addUIObject(headerPanel);

    routePanel.addUIObject(routeCollection);
    routePanel.addUIObject(buttonBar);

    // This borderless container fixes the vertical order: header frame first, then the route
    // panel.
    Panel panelAlg = new Panel().setForceBorder(false);
    panelAlg.addUIObject(headerFramePanel);
    panelAlg.addUIObject(routePanel);

    addUIObject(panelAlg);
  }

  /**
   * Adds no behaviour; binding is left entirely to the superclass.
   */
  @Override
  public void updateBean(Object bean) throws Exception {
    super.updateBean(bean);
  }
}
