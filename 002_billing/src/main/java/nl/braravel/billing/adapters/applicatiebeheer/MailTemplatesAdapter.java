/*
 * Lists the mail templates of the session's data environment in a multi-select table. Clicking a
 * row downloads that template, the float bar uploads a new one or deletes the selected ones. The
 * panel is cached in activePanel: main reuses it, and the delete action clears it so the following
 * main call rebuilds the list. A row click stores the clicked template on its action under
 * "template", and downloadTemplate reads it back from the executed action.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.ArrayList;
import java.util.Iterator;

import nl.braravel.billing.adapters.BillingAdapter;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.db.MailTemplate;
import nl.braravel.billing.dbhelpers.MailTemplateHelper;
import nl.braravel.billing.interfaces.ApplicatiebeheerdersNiveau;
import nl.braravel.billing.uiobjects.BillingCloseAction;
import nl.braravel.billing.uiobjects.BillingCollectionTable;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UserMessageException;

/**
 * The mail templates of the data environment: the XHTML bodies of the invoice mails. A template is
 * added by uploading a file ({@link UploadTemplateAction}), shown by clicking it (download) and
 * removed when it may be deleted.
 */
public class MailTemplatesAdapter extends BillingAdapter implements ApplicatiebeheerdersNiveau {

	private static final long serialVersionUID = 1L;

	/**
	 * The list shown; null makes main build it again (the upload windows set it to null).
	 */
	Panel activePanel;

	public MailTemplatesAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	/**
	 * The list is built again after an upload or a delete (these set activePanel to null).
	 */
	public DataObject main(DataObject dataObject) throws Exception {
		clearScreen(true, false);
		if (activePanel == null) {
			activePanel = getMailTemplatesPanel();
		}
		dataObject.addUIObject(activePanel);
		return dataObject;
	}

	private Panel getMailTemplatesPanel() throws Exception {
		Panel panel = new Panel();
		panel.addUIObject(new Header("mailtemplates", "screen_name"));

		// The data environment is taken from the FAK session bean, so only that environment's
		// templates are listed.
		final BillingCollectionTable table = new BillingCollectionTable(MailTemplate.class,
				MailTemplateHelper.getMailTemplates(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()), 25);
		table.setName("mailtemplates");
		table.setColumnNames(new String[] { "index", "naam", "verzorgingsgebied", "wijzigbaar", "wisbaar" });
		table.setColumnSizes(new short[] { 50, 300, 150, 80, 80 });
		table.setMultipleSelect(true);
		table.setTextCodeSingleObject("mailtemplate");
		table.setTextCodeMultipleObjects("mailtemplates");
		table.setRowAction(new Action("", this, "downloadTemplate") {
			private static final long serialVersionUID = 1L;

			// This runs before the target method downloadTemplate and stores the row object under
			// the key that downloadTemplate reads with getObject("template").
			public boolean execute(DataObject dataObject) throws Exception {
				putObject("template", CommonTable.getClickedTableRowObject(dataObject));
				return false;
			}
		}.setIsDownloadAction(true));
		table.reload();
		panel.addUIObject(table);

		FloatBar floatBar = new FloatBar();
		floatBar.addAction(new UploadTemplateAction(this, "importeren").setIcon("page_white_get.png"));
		floatBar.addAction(new Action("verwijderen", this, "main") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				ArrayList selected = table.getSelectedObjects();
				// An empty selection stops with a user message instead of running a delete that
				// does nothing.
				if (selected.isEmpty()) {
					throw new UserMessageException("msg-selecteer-mailtemplate");
				}
				// All selected templates are checked before any delete, so a mixed selection
				// deletes nothing. For example, with A deletable and B not, the message names B
				// and A is kept.
				for (Iterator iterator = selected.iterator(); iterator.hasNext();) {
					MailTemplate template = (MailTemplate) iterator.next();
					if (!template.getWisbaar()) {
						throw new UserMessageException(MailTemplatesAdapter.this.translate("tmp-mailtemplate-niet-wisbaar", template.getNaam()));
					}
				}
				for (Iterator iterator = selected.iterator(); iterator.hasNext();) {
					((MailTemplate) iterator.next()).delete();
				}
				// The action's target method is main, and it rebuilds the list without the deleted
				// rows because activePanel is now null.
				activePanel = null;
				return false;
			}
		}.setIcon("delete.png").setConfirmationMessage("question-are-you-sure"));
		floatBar.addAction(new BillingCloseAction(this));
		panel.addUIObject(floatBar);
		return panel;
	}

	/**
	 * Sends the template that was clicked as an XHTML file.
	 */
	public DataObject downloadTemplate(DataObject dataObject) throws Exception {
		MailTemplate template = (MailTemplate) dataObject.getExecutedActionObject().getObject("template");
		// If no template is attached to the action, the list is simply drawn again instead of
		// failing.
		if (template == null) {
			return main(dataObject);
		}
		// The body is sent as UTF-8 XHTML. The file name is the trimmed name plus ".html", so a
		// name of "factuur  " gives "factuur.html".
		BinaryObject binaryObject = new BinaryObject(template.getTemplate().getBytes("UTF-8"), "application/xhtml+xml", dataObject);
		binaryObject.openSaveAsDialog(template.getNaam().trim() + ".html");
		return binaryObject;
	}

	public void close() throws Exception {
	}

	protected String getAdapterName() {
		return "adapter-mailtemplates";
	}
}
