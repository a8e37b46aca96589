/*
 * Opens a two-step upload of a mail template for MailTemplatesAdapter. The first window takes a
 * file; its OK action rejects empty content, converts the bytes to a string, checks it as XHTML
 * and keeps it in fileContents. It then shows a window asking for a name. That window's OK rejects
 * default template names, asks for confirmation when the name already exists, and otherwise
 * creates the template. Every completing path clears the adapter's activePanel so its main screen
 * is rebuilt.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.MailTemplateConnector;
import nl.braravel.billing.db.MailTemplateDataBean;
import nl.braravel.billing.dbhelpers.MailTemplateHelper;
import nl.braravel.billing.uiobjects.BillingWindow;
import nl.braravel.billing.util.helpers.GeneralHelper;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FileSelectionField;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;

class UploadTemplateAction extends Action
  {
    /**
     * Target of the nested "main" actions, source of translations, and owner of the activePanel
     * that is cleared after each change.
     */
    final MailTemplatesAdapter adapter;

    UploadTemplateAction(MailTemplatesAdapter adapter, String value)
      {
        super(value);
        this.adapter = adapter;
      }

    @Override
    public boolean execute(final DataObject dataObject) throws Exception
      {
        // Only opens the upload window; all further work happens in that window's actions.
        dataObject.addUIObject((getUploadWindow()));
        return true;
      }

    private UIObject getUploadWindow()
      {

        final BillingWindow window = new BillingWindow("importeren");

        // File chooser of width 40 that must be filled in before the validating OK action runs.
        final FileSelectionField field = new FileSelectionField("file", 40);
        field.setMandatory(true);

        final FloatBar buttonBar = new FloatBar();

        buttonBar.addAction(new Action("button-ok")
          {

            private static final long serialVersionUID = 1L;
            // Kept as a field so the template can be created from it 
            // once the user has entered a name
            String fileContents;

            @Override
            public boolean execute(DataObject dataObject) throws Exception
              {
                // A missing or zero-length upload is rejected before any conversion or XHTML
                // check.
                byte[] fileContent = field.getFileContent(dataObject);

                if (fileContent == null || fileContent.length == 0)
                  {
                    throw new UserMessageException("msg-no-data-uploaded");
                  }

                fileContents = MailTemplateHelper.
                        getStringFromByteArray(fileContent);
                // If this check throws, execution stops here and the upload window stays open.
                GeneralHelper.validateXHTML(fileContents);

                // Close this window and open a new one allowing the 
                // user to enter a name and push save to create the 
                // new template. 
                window.closeWindow(dataObject);

                // The naming window is built by the same action object, so its nested actions can
                // read the fileContents set just above.
                dataObject.addUIObject(getAddUploadedTemplateWindow());

                // Close the document upload window when everything is done
                window.closeWindow(dataObject);

                return true;
              }

            // Closure for creating the final window which allows the user to enter a name for the
            // newly uploaded doc and save it. 
            private UIObject getAddUploadedTemplateWindow()
              {

                // This local window shadows the upload window, so closeWindow calls in the naming
                // actions close the naming window.
                final BillingWindow window = new BillingWindow("importeren");

                final Label templateLabel;
                final Field templateField;

                templateLabel = new Label("new-template-name");

                // The name is mandatory and limited to 30 characters.
                templateField = (Field) new Field("name", "text", "naam").
                        setLength(30).setMaxLength(30).setMandatory(true);

                window.add(templateLabel);
                window.add(templateField);

                window.add((new Action("OK", adapter, "main")
                  {
                    public boolean execute(DataObject dataObject) throws Exception
                      {

                        // Checks run in order: a default template name is refused outright. An
                        // existing name then leads to a confirmation window and returns without
                        // creating anything. Otherwise the template is created and the naming
                        // window is closed.
                        if (MailTemplateHelper.isDefaultTemplateName(
                                templateField.getValue()))
                          {
                            throw new UserMessageException(adapter.translate(
                                    "tmp-input-error", templateField.getValue(),
                                    true));
                          }
                        if (MailTemplateHelper.getAlreadyExists(
                                templateField.getValue()))
                          {

                            dataObject.addUIObject(getConfirmationWindow(
                                    dataObject));

                            return true;
                          }
                        else
                          {
                            createMailTemplate(templateField);
                            adapter.activePanel = null;
                            window.closeWindow(dataObject);
                          }
                        return false;
                      }

                    // Builds the new template from the entered name and the uploaded content,
                    // taking a fresh index number and the session's data environment. It marks the
                    // template as changeable and deletable, then creates it through the connector.
                    final void createMailTemplate(Field templateField) throws
                            Exception
                      {
                        MailTemplateDataBean templ = new MailTemplateDataBean();
                        templ.setIndex(MailTemplateHelper.getNewIndexNumber());
                        templ.setNaam(templateField.getValue());
                        templ.setTemplate(fileContents);
                        templ.setVerzorgingsgebied(BillingConnectionHelper.
                                getFAKSessionBean().getDataOmgeving());
                        templ.setWijzigbaar(true);
                        templ.setWisbaar(true);
                        MailTemplateConnector.getInstance().
                                create(templ);
                      }

                    private UIObject getConfirmationWindow(
                            final DataObject dataObject)
                      {
                        // The yes and no actions below close this confirmation window, not the
                        // naming window.
                        BillingWindow window = new BillingWindow("are-you-sure");

                        Action yes = new Action("ja", adapter, "main")
                          {
                            public boolean execute(DataObject dataObject) throws Exception
                              {
                                // overwrite: delete the existing template and save the new one
                                MailTemplateHelper.deleteTemplate(templateField.getValue());
                                // The old template with this name is deleted before creating, so
                                // the name is free when the new one is stored.
                                createMailTemplate(templateField);
                                adapter.activePanel = null;
                                window.closeWindow(dataObject);
                                return false;
                              }
                          }.setDefault(true);

                        Panel panel = new Panel();
                        panel.addUIObject(new Label(
                                "msg-existing-template-will-be-overwritten"));

                        FloatBar bar = new FloatBar();
                        bar.addAction(yes);
                        // Declining leaves the stored templates untouched and only resets the
                        // adapter screen and closes the confirmation.
                        bar.addAction(new Action("nee", adapter, "main")
                          {
                            public boolean execute(DataObject dataObject) throws Exception
                              {
                                adapter.activePanel = null;
                                window.closeWindow(dataObject);
                                return false;
                              }
                          });

                        window.add(panel);

                        window.add(bar);

                        return window;
                      }
                  }).setIcon("tick.png").setDefault(true).setValidationEnabled(
                        true));

                return window;
              }
          }.setIcon("tick.png").setDefault(true).setValidationEnabled(true));

        // Cancel has validation turned off, so an empty mandatory file field does not stop the
        // window from closing.
        buttonBar.addAction(new Action("button-cancel")
          {

            private static final long serialVersionUID = 1L;

            @Override
            public boolean execute(DataObject dataObject) throws Exception
              {
                window.closeWindow(dataObject);
                return true;
              }
          }.setIcon("cancel.png").setValidationEnabled(false));

        window.add(field);
        window.add(buttonBar);

        return window;
      }
  }
