/*
 * Builds the screen for declining an invoice: a bordered header with the invoice number and
 * relation as read-only fields, a rejection-reason reference field whose reason type a checkbox
 * switches, a free-text info area capped at 1200 characters, and the caller's button bar. The
 * ApproveScreenPanel superclass moves values between the bean, described by
 * DeclineInvoiceBeanMeta, and the registered components. Only the aIRInformatieTekst key is
 * intercepted, so its text passes through FMSTextAreaHelper in both directions.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.lang.reflect.Method;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.meta.DeclineInvoiceBeanMeta;
import nl.quarara.fms.common.uiobjects.referencefields.RejectionReasonsAndWaitingCodesReferenceField;
import nl.quarara.fms.common.util.FMSTextAreaHelper;
import nl.quarara.vegas.input.Validator;

public class DeclineInvoicePanel extends ApproveScreenPanel {

  /**
   * Reason type given to rejectedReasonII while soortReden is checked.
   */
  private static final String SOORT_REDEN_AFKEUREN_LOCATIE = "T";

  /**
   * Reason type used while soortReden is unchecked; it equals the "A" passed when the reference
   * field is created.
   */
  private static final String SOORT_REDEN_AFKEUREN_FACTUUR = "A";

  static final String INVOICENUMBER = "invoiceNumber";
  static final String RELATION = "relation";

  public RejectionReasonsAndWaitingCodesReferenceField rejectedReasonII;
  public TextArea infoText;
  private CheckBox soortReden;

  /**
   * The invoice must have a document number, because toString is called on it while the header is
   * built.
   */
  public DeclineInvoicePanel(FloatBar buttonBar, RetrieveInvoiceBean invoice) throws Exception {
    super(new DeclineInvoiceBeanMeta());
    Panel panel = new Panel();
    panel.setForceBorder(true);
    panel.setCSSClass("headerPanelWindow700x50");
    panel.setWidth(665);

    ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
    panelHeaderGridLayout.setColumnWidths(new short[] { 150, 90, 250 });
    panelHeaderGridLayout.add(new Label("invoice-number"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    // Passing true, true discards the field's own label and makes it read-only; the Label added
    // just above supplies the caption.
    panelHeaderGridLayout.add(addInputComponent(new Field(INVOICENUMBER).setValue(invoice.getFKKPFaktuurStuknummer().toString()).setLength(10), true, true), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

    panelHeaderGridLayout.add(addInputComponent(new Field(RELATION).setValue(invoice.getNaamWoonplaats()).setLength(50), true, true), 0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

    panel.addUIObject(panelHeaderGridLayout);
    addUIObject(panel);

    // The initial reason type "A" matches the unchecked state of soortReden, so field and checkbox
    // agree before any change event.
    rejectedReasonII = createAndAddRejectedReasonsAndWaitingCodesReferenceFieldII("aRACodeRedenAfkeuren", "reason-decline", "A");

    ESPGridLayout panelSecondHeaderGridLayout = new ESPGridLayout();
    panelSecondHeaderGridLayout.setColumnWidths(new short[] { 200, 150, 190 });
    soortReden = createAndAddCheckBox("soortReden", DISCARD_LABEL, false);
    // The listener reads soortReden and rejectedReasonII at event time, so it follows whatever the
    // setters below have stored in those fields.
    soortReden.addOnChangeListener(new EventListener() {
      @Override
      public void event(UIObject object, String type) throws Exception {
        if (soortReden.isChecked()) {
          rejectedReasonII.setReasonType(SOORT_REDEN_AFKEUREN_LOCATIE);
        } else {
          rejectedReasonII.setReasonType(SOORT_REDEN_AFKEUREN_FACTUUR);
        }
      }
    });

    panelSecondHeaderGridLayout.add(new Label("alleen-deze-locatie-afkeuren"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    panelSecondHeaderGridLayout.add(soortReden, 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    panelSecondHeaderGridLayout.add(rejectedReasonII, 1, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    addUIObject(panelSecondHeaderGridLayout);

    addUIObject(infoText = createAndAddTextArea("aIRInformatieTekst", "", 76, 16));
    // Both branches throw the same message key, so the text is rejected if the helper check
    // returns true or if its raw length exceeds 1200.
    infoText.addValidator(new nl.quarara.vegas.input.Validator() {
      @Override
      public void validate(String value, String label) throws Exception {
        if (FMSTextAreaHelper.checkToDataBase16x75MaxLength1200(value)) {
          throw new UserMessageException("tmp-info-text-to-long-1200");
        } else if (value.length() > 1200) {
          throw new UserMessageException("tmp-info-text-to-long-1200");
        }

      }
    });
    addUIObject(buttonBar);

  }

  /**
   * A false flag leaves the component's current setting alone instead of clearing it. Each
   * component is added to inputComponents, which the superclass uses for binding.
   */
  @Override
  protected InputComponent addInputComponent(InputComponent ic, boolean discardLabel, boolean readonly) throws Exception {
    if (discardLabel) {
      ic.setDiscardLabel(discardLabel);
    }
    if (readonly) {
      ic.setReadonly(readonly);
    }
    inputComponents.add(ic);
    return ic;
  }

  @Override
  public void updateBean(Object bean) throws Exception {
    super.updateBean(bean);
  }

  /**
   * Despite its name, this refreshes every bound component from api through the superclass
   * updatePanel.
   */
  public void updateAmount(Object api) throws Exception {
    super.updatePanel(api);
  }

  /**
   * The info text is converted with toDataBase16x75 before the setter found by reflection stores
   * it. Every other key is bound by the superclass.
   */
  @Override
  protected void updateBean(String key, UIObject uiObject, Object bean) throws Exception {
    if ("aIRInformatieTekst".equals(key)) {
      Method setter = getSetter(key);
      String value = ((InputComponent) getInputComponent("aIRInformatieTekst")).getValue();
      setter.invoke(bean, FMSTextAreaHelper.toDataBase16x75(value));

    } else {
      super.updateBean(key, uiObject, bean);
    }

  }

  /**
   * This mirrors updateBean: the stored text is turned back with fromDataBase16x75 before display.
   * The getter takes no arguments, hence emptyObjectArray.
   */
  @Override
  protected void updateUIObject(String key, UIObject uiObject, Object bean) throws Exception {
    if ("aIRInformatieTekst".equals(key)) {
      Method getter = getGetter(key);
      String value = (String) getter.invoke(bean, emptyObjectArray);
      ((InputComponent) getInputComponent("aIRInformatieTekst")).setValueAsString(FMSTextAreaHelper.fromDataBase16x75(value));

    } else {
      super.updateUIObject(key, uiObject, bean);
    }
  }

  public Field getRejectedReason() {
    return rejectedReasonII;
  }

  /**
   * Replacing the field changes which component the checkbox listener updates, but not the
   * component already placed in the layout.
   */
  public void setRejectedReason(RejectionReasonsAndWaitingCodesReferenceField rejectedReason) {
    this.rejectedReasonII = rejectedReason;
  }

  public TextArea getInfoText() {
    return infoText;
  }

  public void setInfoText(TextArea infoText) {
    this.infoText = infoText;
  }

  public CheckBox getSoortReden() {
    return soortReden;
  }

  /**
   * The listener calls isChecked on whichever checkbox is stored here, not on the one it was
   * attached to.
   */
  public void setSoortReden(CheckBox soortReden) {
    this.soortReden = soortReden;
  }

}
