/*
 * Shows an editing screen for five stored texts in three tabs: order header and footer,
 * OrderBevestiging header and footer, and the default email text. The constructor reads each text
 * once through TextsAndSettingsHelper, keeps a copy in a field and uses it as the text area's
 * initial value. main puts the prebuilt panel on screen, and the ok action calls textProcess.
 * textProcess writes back only the texts that differ from the copies loaded at construction, then
 * ends this process.
 */
package nl.quarara.fms.div.adapters;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.vegas.input.Validator;

public class TextsAndSettingsAdapter extends Adapter
{
  private static final long serialVersionUID = 1L;
  Panel panel;
  TextArea orderHeaderTextArea;
  TextArea orderFooterTextArea;
  TextArea emailTextArea;
  TextArea orderBevestigingHeaderTextArea;
  TextArea orderBevestigingFooterTextArea;

  /**
   * Texts as loaded in the constructor and never reassigned; textProcess compares against these
   * copies for the whole life of the adapter.
   */
  String orderHeaderText;
  String orderFooterText;
  String emailText;
  String orderBevestigingHeaderText;
  String orderBevestigingFooterText;

  public TextsAndSettingsAdapter(DataObject _dataObject) throws Exception
  {
    super(_dataObject);
    
    // One validator shared by all five areas. A value longer than 2550 characters is rejected with
    // a translated message that names the field's label and the limit, so 2551 characters fails
    // and 2550 passes.
    Validator maxLength255Validator = new Validator()
    {
      public void validate(String value, String label) throws Exception { 
        if (value.length() > 2550) {
          throw new UserMessageException(TextsAndSettingsAdapter.this.translate("tmp-text-to-long", new String[] { label, "2550" }, true));
        }
      }
    };
    // The texts are read before the areas are created because each area takes its text as its
    // initial value.
    orderHeaderText = nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper.getOrderHeaderText();
    orderFooterText = nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper.getOrderFooterText();
    orderBevestigingHeaderText = nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper.getOrderBevestigingHeaderText();
    orderBevestigingFooterText = nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper.getOrderBevestigingFooterText();
    emailText = nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper.getDefaultEmailText();
    
    panel = new Panel();
    panel.addUIObject(new Header("texts", "screen_name"));
    
    TabbedPanel tabbedPanel = new TabbedPanel();
    
    Tab tab = new Tab("order-form");
    
    FieldGroup group = new FieldGroup("header-text");
    // Header and footer areas are 9 high and 120 long; the email area below is 15 by 110.
    orderHeaderTextArea = new TextArea("header-text", "automatic", "header", orderHeaderText);
    orderHeaderTextArea.setDiscardLabel(true);
    orderHeaderTextArea.setHeight(9);
    orderHeaderTextArea.setLength(120);
    orderHeaderTextArea.addValidator(maxLength255Validator);
    group.add(orderHeaderTextArea);
    tab.add(group);
    
    group = new FieldGroup("footer-text");
    orderFooterTextArea = new TextArea("footer-text", "automatic", "footer", orderFooterText);
    orderFooterTextArea.setDiscardLabel(true);
    orderFooterTextArea.setHeight(9);
    orderFooterTextArea.setLength(120);
    orderFooterTextArea.addValidator(maxLength255Validator);
    group.add(orderFooterTextArea);
    tab.add(group);
    
    tabbedPanel.add(tab);

    tab = new Tab("order-bevestiging-form");
    
    FieldGroup groupBevestiging = new FieldGroup("header-text");
    // Uses the same group and area names as the order-form tab, but with the OrderBevestiging
    // texts as content.
    orderBevestigingHeaderTextArea = new TextArea("header-text", "automatic", "header", orderBevestigingHeaderText);
    orderBevestigingHeaderTextArea.setDiscardLabel(true);
    orderBevestigingHeaderTextArea.setHeight(9);
    orderBevestigingHeaderTextArea.setLength(120);
    orderBevestigingHeaderTextArea.addValidator(maxLength255Validator);
    groupBevestiging.add(orderBevestigingHeaderTextArea);
    tab.add(groupBevestiging);
    
    groupBevestiging = new FieldGroup("footer-text");
    orderBevestigingFooterTextArea = new TextArea("footer-text", "automatic", "footer", orderBevestigingFooterText);
    orderBevestigingFooterTextArea.setDiscardLabel(true);
    orderBevestigingFooterTextArea.setHeight(9);
    orderBevestigingFooterTextArea.setLength(120);
    orderBevestigingFooterTextArea.addValidator(maxLength255Validator);
    groupBevestiging.add(orderBevestigingFooterTextArea);
    tab.add(groupBevestiging);
    
    tabbedPanel.add(tab);
    
    tab = new Tab("email");
    
    group = new FieldGroup("default-message");
    emailTextArea = new TextArea("plain-text", "automatic", "plain-text", emailText);
    emailTextArea.setDiscardLabel(true);
    emailTextArea.setHeight(15);
    emailTextArea.setLength(110);
    emailTextArea.addValidator(maxLength255Validator);
    group.add(emailTextArea);
    tab.add(group);
    
    tabbedPanel.add(tab);
    
    panel.addUIObject(tabbedPanel);
    
    FloatBar buttonbar = new FloatBar();
    // Validation is on for ok, so the 2550 limit applies before textProcess; the close action does
    // not call textProcess.
    buttonbar.addAction(new Action("ok", this, "textProcess").setValidationEnabled(true));
    buttonbar.addAction(getCloseAction().setIcon("cancel.png"));
    
    panel.addUIObject(buttonbar);
  }

  /**
   * The same panel instance built in the constructor is added each time, so the areas keep
   * whatever values they last held.
   */
  public DataObject main(DataObject dataObject)
    throws Exception
  {
    clearScreen(true, false);
    dataObject.addUIObject(panel);
    return dataObject;
  }

  /**
   * Saves each text only if it changed. If the loaded header is A and the area still holds A,
   * nothing is written; if the area holds B, setOrderHeaderText is called with B.
   */
  public DataObject textProcess(DataObject dataObject) throws Exception
  {
    if (!orderHeaderText.equals(orderHeaderTextArea.getValue())) {
      nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper.setOrderHeaderText(orderHeaderTextArea.getValue());
    }
    if (!orderFooterText.equals(orderFooterTextArea.getValue())) {
      nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper.setOrderFooterText(orderFooterTextArea.getValue());
    }
    if (!orderBevestigingHeaderText.equals(orderBevestigingHeaderTextArea.getValue())) {
      nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper.setOrderBevestigingHeaderText(orderBevestigingHeaderTextArea.getValue());
    }
    if (!orderBevestigingFooterText.equals(orderBevestigingFooterTextArea.getValue())) {
      nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper.setOrderBevestigingFooterText(orderBevestigingFooterTextArea.getValue());
    }
    if (!emailText.equals(emailTextArea.getValue())) {
      nl.quarara.fms.div.dbhelpers.TextsAndSettingsHelper.setDefaultEmailText(emailTextArea.getValue());
    }
    // Runs only after all writes succeed; if a write throws, this process is not ended and the
    // previous one is not resumed.
    destroyAndResumePreviousActiveProcess(dataObject);
    return dataObject;
  }
}
