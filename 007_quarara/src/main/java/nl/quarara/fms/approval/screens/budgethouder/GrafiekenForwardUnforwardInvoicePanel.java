/*
 * Builds the forward screen for an invoice, which has two body layouts: an internal one with a
 * mandatory approve-user reference field, and an email one with from, to, cc, bcc and subject
 * fields plus an attachment row. The emailMode argument picks the first layout. A toggle action,
 * added only when an SMTP host is configured and the screen is not in settle mode, later flips the
 * email flag and swaps the two grids through setFieldProperties. Switching to email also loads the
 * invoice's general document. Settle mode fixes the recipient instead. After the user acts,
 * callers read the recipient, the text and the loaded document through the getters.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.lang.reflect.Method;
import java.util.List;

import nl.quarara.cm.webservice.DocumentBean;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.fms.approval.beans.GeneralDocumentBean;
import nl.quarara.fms.approval.helpers.DocumentHelper;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.bean.RetrieveApproveUsersOapBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.api.meta.ForwardInvoiceBeanMeta;
import nl.quarara.fms.common.configuration.Configuration;
import nl.quarara.fms.common.helpers.EmailHelper;
import nl.quarara.fms.common.uiobjects.referencefields.ApproveUserReferenceField;
import nl.quarara.fms.common.util.FMSTextAreaHelper;
import nl.quarara.fms.common.util.JavaScriptInstructionSet;
import nl.quarara.vegas.input.Validator;

public class GrafiekenForwardUnforwardInvoicePanel extends ApproveScreenPanel {

	/**
	 * Internal recipient; getAdressedApproveUserList decides between one user and a selected list
	 * based on whether this field's value is blank.
	 */
	ApproveUserReferenceField adressedApproveUser;

	/**
	 * Both grids are always built and filled, but only the one for the current mode is shown;
	 * setFieldProperties swaps them.
	 */
	final ESPGridLayout panelBodyGridLayout = new ESPGridLayout();
	final ESPGridLayout addressGrid = new ESPGridLayout();

	final Panel bodyPanel = new Panel();

	String adressedEmployeeName;

	public final TextArea textArea;

	private DocumentBean documentBean;
	public byte[] documentBytes;
	private GeneralDocumentBean generalDocumentBean;

	/**
	 * Mutable mode flag: set from emailMode at construction and flipped by the send-to action.
	 */
	public boolean email;
	public final Field fromField = new Field("email-from");
	public final Field toField = new Field("email-to");
	public final Field ccField = new Field("email-cc");
	public final Field bccField = new Field("BCC");
	public final Field subjectField = new Field("subject");

	final Label fromFieldLabel = new Label("email-from");
	final Label toFieldLabel = new Label("email-to");
	final Label ccFieldLabel = new Label("email-cc");
	final Label bccFieldLabel = new Label("BCC");
	final Label subjectFieldLabel = new Label("subject");
	final Label attachmentFieldLabel = new Label("attachment");
	/**
	 * Stays empty until email mode loads a document, and is cleared again when switching back.
	 */
	public final Label attachmentNameFieldLabel = new Label("");

	public GrafiekenForwardUnforwardInvoicePanel(FloatBar buttonBar, RetrieveInvoiceGrafiekenBean invoice,
			boolean settle, boolean emailMode, String invoiceScript, boolean extern) throws Exception {
		super(new ForwardInvoiceBeanMeta());
		this.documentBean = null;
		this.documentBytes = null;
		this.generalDocumentBean = null;

		this.email = emailMode;
		// The header width of 690 matches the body panel width set below.
		addInvoiceHeader(invoice, 690);

		Panel bodyPanel = new Panel();
		bodyPanel.setForceBorder(true);
		bodyPanel.setWidth(690);

		panelBodyGridLayout.setColumnWidths(new short[] { 120, 90, 250 });

		final String smtpHost = Configuration.getSMTPHost();

		// Runs invoiceScript only when the invoice has an image document ID; its icon is set only
		// while email mode has a document loaded.
		final Action actionImage = new Action() {
			@Override
			public boolean execute(DataObject object) throws Exception {
				if (!invoice.getIMGDocumentID().equals("")) {
					JavaScriptInstructionSet.addInstruction(invoiceScript);
				}
				return true;
			}
		};

		// Without a non-blank SMTP host no toggle exists, so the mode stays as passed in for the
		// whole screen.
		if ((smtpHost != null) && (smtpHost.trim().length() > 0)) {

			Action action = new Action("send-to-extern") {
				@Override
				public boolean execute(DataObject object) throws Exception {
					// Going back to internal clears the icon and attachment name. Going to email
					// loads the document only when the ID is non-blank; otherwise any bean loaded
					// on an earlier toggle is kept.
					if (GrafiekenForwardUnforwardInvoicePanel.this.email) {
						GrafiekenForwardUnforwardInvoicePanel.this.email = false;
						setLabel("send-to-extern");
						actionImage.setIcon("");
						attachmentNameFieldLabel.setLabel("");
					} else {
						GrafiekenForwardUnforwardInvoicePanel.this.email = true;
						setLabel("send-to-intern");

						if (invoice.getIMGDocumentID().trim().length() > 0)
							generalDocumentBean = DocumentHelper.getGeneralDocument(invoice.getIMGDocumentID());

						if (generalDocumentBean != null) {
							// The attachment name always gets a .pdf extension; for document
							// number 12345 it becomes factuur12345.pdf.
							String imgExt = ".pdf";
							actionImage.setIcon("page_white_magnify.png");
							attachmentNameFieldLabel.setLabel(
									"factuur" + invoice.getFKKPFaktuurStuknummer().toString() + imgExt);
						}
					}

					// Swaps the grids for the new flag value; the action's label change alone
					// would not change the layout.
					setFieldProperties(GrafiekenForwardUnforwardInvoicePanel.this.email);
					return true;
				}

			};
			FloatBar sendToBar = new FloatBar();

			action.setTooltip(
					ESPTranslationContext.getTranslationHelper().translate("send-to-tooltip"));

			// In settle mode the action is built but never added, so the user cannot switch modes.
			if (!settle) {
				sendToBar.addAction(action);
				addUIObject(sendToBar);
			}
		}

		// From and to are mandatory, while cc, bcc and subject are optional; each address field is
		// checked with EmailHelper.isValidEmailAddress.
		fromField.setLength(70);
		fromField.setMandatory(true);
		fromField.setDiscardLabel(true);
		fromField.addValidator(new Validator() {

			@Override
			public void validate(String aValue, String aLabel) throws Exception {
				if (!EmailHelper.isValidEmailAddress(aValue)) {
					throw new UserMessageException("msg-emailaddress-not-valid");
				}
			}
		});

		toField.setLength(70);
		toField.setMandatory(true);
		toField.setDiscardLabel(true);
		toField.addValidator(new Validator() {

			@Override
			public void validate(String aValue, String aLabel) throws Exception {
				if (!EmailHelper.isValidEmailAddress(aValue)) {
					throw new UserMessageException("msg-emailaddress-not-valid");
				}
			}
		});

		ccField.setLength(70);
		ccField.setDiscardLabel(true);
		ccField.addValidator(new Validator() {

			@Override
			public void validate(String aValue, String aLabel) throws Exception {
				if (!EmailHelper.isValidEmailAddress(aValue)) {
					throw new UserMessageException("msg-emailaddress-not-valid");
				}
			}
		});

		bccField.setLength(70);
		bccField.setDiscardLabel(true);
		bccField.addValidator(new Validator() {

			@Override
			public void validate(String aValue, String aLabel) throws Exception {
				if (!EmailHelper.isValidEmailAddress(aValue)) {
					throw new UserMessageException("msg-emailaddress-not-valid");
				}
			}
		});

		subjectField.setLength(70);
		subjectField.setDiscardLabel(true);
		@SuppressWarnings("unused")
		Label subjectLabel = new Label("Subject");

		// Labels go in column 0 and fields in column 2 for rows 0 to 4; row 5, the attachment row,
		// is added only when the invoice has an image document ID.
		addressGrid.setColumnWidths(new short[] { 100, 20, 600 });

		addressGrid.add(fromFieldLabel, 0, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(toFieldLabel, 1, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(ccFieldLabel, 2, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(bccFieldLabel, 3, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(subjectFieldLabel, 4, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		if (!invoice.getIMGDocumentID().equals("")) {
			addressGrid.add(attachmentFieldLabel, 5, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			addressGrid.add(actionImage, 5, 1, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			addressGrid.add(attachmentNameFieldLabel, 5, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		}

		addressGrid.add(fromField, 0, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(toField, 1, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(ccField, 2, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(bccField, 3, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(subjectField, 4, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);

		// The sender is prefilled with the current user's approval email address from the user
		// settings.
		String emailAddress = FMSConnectionHelper.getApproveUserSettingsBean().getGBEEmailadresApprove();

		this.fromField.setValue(emailAddress);

		// Made mandatory by the override of createAndAddApproveUserReferenceField below.
		adressedApproveUser = createAndAddApproveUserReferenceField("dOIGebruikerNaar", "user", invoice);
		panelBodyGridLayout.add(adressedApproveUser, 1, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE,
				ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		// In settle mode the recipient is locked: it is the active user when extern is true and
		// otherwise the user the invoice came from. The description is always the forwarded-from
		// name.
		if (settle) {
			adressedApproveUser.setReadonly(true);
			if (extern) {
				adressedApproveUser.setValue(invoice.getActieveGebruiker());
			} else {
				adressedApproveUser.setValue(invoice.getDOIGebruikerVan());
			}
			adressedApproveUser.setDescription(invoice.getNaamDoorgestuurdVan());
		}

		setFieldProperties(email);

		// The emailMode argument decides which grid is first placed in the body panel; the text
		// area always follows it.
		if (email) {
			bodyPanel.addUIObject(addressGrid);
		} else {
			bodyPanel.addUIObject(panelBodyGridLayout);
		}
		bodyPanel.addUIObject(textArea = createAndAddTextArea("dOIInformatietekst", DISCARD_LABEL, 86, 13));

		// Same 1200-character limit as elsewhere; the limit is also passed as a message argument,
		// so change both together.
		textArea.addValidator(new Validator() {

			@Override
			public void validate(String aValue, String aLabel) throws Exception {
				if (aValue.length() > 1200) {
					throw new UserMessageException(
							ESPTranslationContext.getTranslationHelper().translate("tmp-text-to-long",
									new String[] { ESPTranslationContext.getTranslationHelper().translate("input"),
											"1200" }, true));
				}

			}
		});

		addUIObject(bodyPanel);
		addUIObject(buttonBar);
	}

	public String getText() {
		return ((InputComponent) getInputComponent("dOIInformatietekst")).getValue();
	}

	/**
	 * Wraps the base factory so the recipient field created here is always mandatory.
	 */
	@Override
	protected ApproveUserReferenceField createAndAddApproveUserReferenceField(String key, String languageCode,
			RetrieveInvoiceGrafiekenBean invoice) throws Exception {
		ApproveUserReferenceField field = super.createAndAddApproveUserReferenceField(key, languageCode, invoice);
		field.setMandatory(true);
		return field;
	}

	/**
	 * The text area is stored through its reflective setter in the 16x75 database form; other keys
	 * use the inherited binding.
	 */
	@Override
	protected void updateBean(String key, UIObject uiObject, Object bean) throws Exception {
		if ("dOIInformatietekst".equals(key)) {
			Method setter = getSetter(key);
			String text = ((InputComponent) getInputComponent("dOIInformatietekst")).getValue();
			setter.invoke(bean, FMSTextAreaHelper.toDataBase16x75(text));
		} else {
			super.updateBean(key, uiObject, bean);
		}
	}

	/**
	 * Converts the stored 16x75 text back to display form before setting it on the text area.
	 */
	@Override
	protected void updateUIObject(String key, UIObject uiObject, Object bean) throws Exception {
		if ("dOIInformatietekst".equals(key)) {
			Method getter = getGetter(key);
			String text = (String) getter.invoke(bean, emptyObjectArray);
			((InputComponent) getInputComponent("dOIInformatietekst"))
					.setValueAsString(FMSTextAreaHelper.fromDataBase16x75(text));
		} else {
			super.updateUIObject(key, uiObject, bean);
		}
	}

	/**
	 * Passes the grid for the mode being left first and the grid for the new mode second.
	 */
	private void setFieldProperties(boolean email) {
		if (email) {
			replaceUIObject(this.panelBodyGridLayout, this.addressGrid);
		} else {
			replaceUIObject(this.addressGrid, this.panelBodyGridLayout);
		}
	}

	public String getAdressedApproveUser() {
		return adressedApproveUser.getValue();
	}

	/**
	 * A blank or whitespace-only value means the user picked several objects, so the selection is
	 * returned; a filled value returns null, so callers need getAdressedApproveUser in that case.
	 */
	public List<RetrieveApproveUsersOapBean> getAdressedApproveUserList() throws Exception {
		if (adressedApproveUser.getValue().trim().equals("")) {
			return adressedApproveUser.getSelectedObjects();
		} else {
			return null;
		}
	}

	public String getAdressedApproveUserName() {
		return adressedApproveUser.getDescription();
	}

	public DocumentBean getDocumentBean() {
		return this.documentBean;
	}

	public GeneralDocumentBean getGeneralDocumentBean() {
		return this.generalDocumentBean;
	}
}
