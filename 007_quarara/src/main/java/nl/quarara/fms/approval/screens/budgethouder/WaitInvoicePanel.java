/*
 * Shows an invoice being put on wait and carries the wait details between screen and bean. The
 * header shows the invoice number and relation as read-only fields without labels. Below it are a
 * waiting-code reference field and an information text area; when info is true both are read-only.
 * The information text is stored in a 16x75 database layout. updateBean converts the screen text
 * into that layout, and updateUIObject and the constructor convert it back, while every other key
 * is handled by the superclass.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.lang.reflect.Method;

import nl.quarara.esp.layout.ESPGridLayout;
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
import nl.quarara.fms.common.api.bean.RetrieveInvoiceInfoBean;
import nl.quarara.fms.common.api.meta.ForwardInvoiceBeanMeta;
import nl.quarara.fms.common.util.FMSTextAreaHelper;
import nl.quarara.vegas.input.Validator;

public class WaitInvoicePanel extends ApproveScreenPanel {
  static final String INVOICENUMBER = "invoiceNumber";
  static final String RELATION = "relation";

  public Field waitingCode;
  public TextArea infoText;

  /**
   * waitCode and waitInfo are only used when waitInfo is not null. The button bar passed in is
   * added last, so it sits below the text area.
   */
  public WaitInvoicePanel(FloatBar buttonBar, RetrieveInvoiceBean invoice, RetrieveInvoiceInfoBean waitInfo, String waitCode, boolean info) throws Exception {
    super(new ForwardInvoiceBeanMeta());
    
    Panel panel = new Panel();
    panel.setForceBorder(true);
    panel.setCSSClass("headerPanelWindow700x50");
    panel.setWidth(665);

    ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
    // Widths for the three header cells placed below at positions 0, 1 and 2: label, invoice
    // number and relation.
    panelHeaderGridLayout.setColumnWidths(new short[] {150, 90, 250});
    panelHeaderGridLayout.add(new Label("invoice-number"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
    // Passing true, true to addInputComponent drops the label, makes the field read-only and
    // registers it as an input component.
    panelHeaderGridLayout.add(addInputComponent(new Field(INVOICENUMBER).setValue(invoice.getFKKPFaktuurStuknummer().toString()).setLength(10), true, true), 0, 1, 1, 1,
        GRID_FILL_NONE, GRID_ANCHOR_WEST);
    panelHeaderGridLayout.add(addInputComponent(new Field(RELATION).setValue(invoice.getNaamWoonplaats()).setLength(50), true, true), 0, 2, 1, 1, GRID_FILL_NONE,
        GRID_ANCHOR_WEST);
    panel.addUIObject(panelHeaderGridLayout);
    addUIObject(panel);

    ESPGridLayout panelSecondHeaderGridLayout = new ESPGridLayout();
    panelSecondHeaderGridLayout.setColumnWidths(new short[] {154, 150, 190});
    // Reference field bound to the bean key fKRTCodeRedenWachtOp. The inherited helper creates it
    // with text code waitingcode and third argument W, passed as is.
    waitingCode = createAndAddRejectedReasonsAndWaitingCodesReferenceField("fKRTCodeRedenWachtOp", "waitingcode", "W");
    panelSecondHeaderGridLayout.add(waitingCode, 0, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);

    // Shown 12 wide but accepts at most 11 characters.
    waitingCode.setLength(12);
    waitingCode.setMaxLength(11);
    // The waiting code is both disabled and read-only in info mode, while the text area below is
    // only made read-only.
    if (info) {
      waitingCode.setDisabled(true);
      waitingCode.setReadonly(true);
    }
    addUIObject(panelSecondHeaderGridLayout);

    infoText = createAndAddTextArea("dOIInformatietekst", "", 100, 12);
    if (info) {
      infoText.setReadonly(true);
    }
    addUIObject(infoText);

    // Two checks share one message. The first throws when the helper reports true for the text's
    // 16x75 database form. The second throws for a raw length above 1200, so 1201 characters fail
    // even if the first check passes.
    infoText.addValidator(new Validator() {
      @Override
      public void validate(final String value, final String label) throws Exception {
        if (FMSTextAreaHelper.checkToDataBase16x75MaxLength1200(value)) {
          throw new UserMessageException("tmp-info-text-to-long-1200");
        }

        if (value.length() > 1200) {
          throw new UserMessageException("tmp-info-text-to-long-1200");
        }
      }
    });

    if (waitInfo != null) {
      waitingCode.setValueAsString(waitCode);
      // Read in the 16x75 layout that updateBean stores, as updateUIObject does, so the first load
      // and later refreshes lay the text out alike.
      infoText.setValueAsString(FMSTextAreaHelper.fromDataBase16x75(waitInfo.getDOIInformatietekst()));
    }

    addUIObject(buttonBar);
  }

  /**
   * Flags are only ever switched on, never cleared. The component is appended to the inherited
   * inputComponents list and returned, so the call can sit inside a layout add.
   */
  @Override
  protected InputComponent addInputComponent(final InputComponent ic, final boolean discardLabel, final boolean readonly) throws Exception {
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
  public void updateBean(final java.lang.Object bean) throws Exception {
    super.updateBean(bean);
  }

  public void updateAmount(final java.lang.Object api) throws Exception {
    super.updatePanel(api);
  }

  @Override
  protected void updateBean(final String key, final UIObject uiObject, final java.lang.Object bean) throws Exception {
    // For the information text, the value is read from the registered input component rather than
    // from the uiObject argument. It is converted to the 16x75 layout and passed to the setter by
    // reflection.
    if ("dOIInformatietekst".equals(key)) {
      Method setter = getSetter(key);
      String value = ((InputComponent) getInputComponent("dOIInformatietekst")).getValue();
      setter.invoke(bean, FMSTextAreaHelper.toDataBase16x75(value));
    } else {
      super.updateBean(key, uiObject, bean);
    }
  }

  @Override
  protected void updateUIObject(final String key, final UIObject uiObject, final java.lang.Object bean) throws Exception {
    // Mirror of updateBean: the getter is called with no arguments and the stored text is
    // converted back from the 16x75 layout before it is shown.
    if ("dOIInformatietekst".equals(key)) {
      Method getter = getGetter(key);
      String value = (String) getter.invoke(bean, emptyObjectArray);
      ((InputComponent) getInputComponent("dOIInformatietekst")).setValueAsString(FMSTextAreaHelper.fromDataBase16x75(value));
    } else {
      super.updateUIObject(key, uiObject, bean);
    }
  }

  
  public Field getWaitingCode() {
    return waitingCode;
  }

  
  /**
   * Only reassigns the field; the component already placed in the layout is left there.
   */
  public void setWaitingCode(final Field waitingCode) {
    this.waitingCode = waitingCode;
  }

  
  public TextArea getInfoText() {
    return infoText;
  }

  
  public void setInfoText(final TextArea infoText) {
    this.infoText = infoText;
  }
}
