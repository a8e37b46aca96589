/*
 * Builds the screen for forwarding an invoice to another approve user, or for mailing it
 * externally, and keeps the input tied to a ForwardInvoiceBeanMeta bean. The constructor puts
 * together two body grids: the forward grid with the addressed user field, and the email grid with
 * address, subject and attachment rows. The shared email flag picks which grid is shown. The
 * send-to action flips that flag and calls setFieldProperties to swap the grids. The attachment
 * action either downloads the invoice as a PDF or runs the viewer script. The information text is
 * converted between screen and bean form by updateBean and updateUIObject.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.List;

import nl.quarara.cm.webservice.DocumentBean;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.renderer.JavaScriptInstructionSet;
import nl.quarara.esp.servlet.ESPSessionContext;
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
import nl.quarara.fms.approval.adapters.MainAdapter;
import nl.quarara.fms.approval.beans.GeneralDocumentBean;
import nl.quarara.fms.approval.helpers.DocumentHelper;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.bean.RetrieveApproveUsersOapBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.meta.ForwardInvoiceBeanMeta;
import nl.quarara.fms.common.configuration.Configuration;
import nl.quarara.fms.common.helpers.EmailHelper;
import nl.quarara.fms.common.uiobjects.referencefields.ApproveUserReferenceField;
import nl.quarara.fms.common.util.FMSTextAreaHelper;
import nl.quarara.vegas.input.Validator;

/**
 * Invoice approve forward panel
 */
public class ForwardUnforwardInvoicePanel extends ApproveScreenPanel
{

	/**
	 * Filled in the constructor. In settle mode it is read-only and preset; its value and
	 * selection drive the getAdressedApproveUser* getters.
	 */
	ApproveUserReferenceField adressedApproveUser;

	//*** Body Fields ***
	final ESPGridLayout panelBodyGridLayout = new ESPGridLayout();

	final ESPGridLayout addressGrid = new ESPGridLayout();
	final Panel bodyPanel = new Panel();

	String adressedEmployeeName;

	public final TextArea textArea;
		
	/**
	 * True while the email grid is shown; set from emailMode and flipped by the send-to action.
	 */
	public boolean email = false;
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
	public final Label attachmentNameFieldLabel = new Label("");
    private DocumentBean documentBean = null;
	/**
	 * Holds the TIFF document of the invoice. It is loaded lazily by either action and is also
	 * returned by getGeneralDocumentBean.
	 */
	public byte[] documentBytes = null;
	private GeneralDocumentBean generalDocumentBean = null;
	/**
	 * On mobile this is a download action; on desktop it runs invoiceScript. It is placed in the
	 * attachment row only when the invoice has a document id.
	 */
	private Action actionImage = null;
	
	//screen is presented in Mobile Mode
	boolean isMobileDevice = ESPSessionContext.isMobileDevice();
	
	
	public ForwardUnforwardInvoicePanel(FloatBar buttonBar, final RetrieveInvoiceBean invoice, boolean settle, boolean emailMode, final String invoiceScript, boolean extern) throws Exception
	{
		super(new ForwardInvoiceBeanMeta());
		this.email = emailMode;
		addInvoiceHeader(invoice, 690);
		
		Panel bodyPanel = new Panel();
		bodyPanel.setForceBorder(true);
		bodyPanel.setWidth(690);
		panelBodyGridLayout.setColumnWidths(new short[]{ 120, 90, 250 });		

		// The send-to toggle is offered only when this host is set and non-blank.
		String smtpHost = Configuration.getSMTPHost();
	
		
		if(isMobileDevice)
		{
			//Download Action, mobile mode
			actionImage = new Action("", MainAdapter.class, "downloadToMobileDevice")
			{
				@Override
				public boolean execute(DataObject dO) throws Exception
				{
					// An empty document id gives a null pdfbytes and no filename. The TIFF bytes
					// come from generalDocumentBean, which is loaded here when the send-to action
					// has not assigned it yet.
					if (!invoice.getIMGDocumentID().equals(""))
					{
						if (generalDocumentBean == null)
						{
							generalDocumentBean = DocumentHelper.getGeneralDocument(invoice.getIMGDocumentID());
						}
						putObject("pdfbytes", new ByteArrayInputStream(DocumentHelper.getByteArrayFromTifToPdf(generalDocumentBean.getBytes())));
						putObject("filename", "Factuur" + invoice.getFKKPFaktuurStuknummer());
					}
					else
					{
						putObject("pdfbytes", null);
					}
					// Returns false, unlike the desktop action, which returns true.
					return false;
				}
			}.setIsDownloadAction(true);			
		}
		else
		{
			//Show Action, not-mobile mode
			actionImage = new Action()
			{
				@Override
				public boolean execute(DataObject dO) throws Exception
				{
					if (!invoice.getIMGDocumentID().equals(""))
					{
						// With an empty document id nothing runs, and the action still returns
						// true.
						JavaScriptInstructionSet.addInstruction(invoiceScript);
					}
					return true;
				}
			};
		}
		
		if (smtpHost != null && smtpHost.trim().length() > 0)
		{
			Action action = new Action("send-to-extern")
			{
				@Override
				public boolean execute(DataObject dO) throws Exception
				{
					// Each click toggles the mode. Going to email sets the label to send-to-intern
					// and loads the document. Going back restores send-to-extern and clears the
					// icon and the attachment name.
					if (email)
					{
						email = false;
						setLabel("send-to-extern");
						//do not show icon image
						actionImage.setIcon("");
						
						attachmentNameFieldLabel.setLabel("");
					}
					else
					{
						email = true;
						setLabel("send-to-intern");
						// Reloads the document on every switch to email mode when the id is
						// non-blank. A bean loaded earlier by the download action is kept when the
						// id is blank.
						if (invoice.getIMGDocumentID().trim().length() > 0)
						{
							generalDocumentBean = DocumentHelper.getGeneralDocument(invoice.getIMGDocumentID());
						}

						if(generalDocumentBean != null)
						{
							String fileExtension = ".pdf";
							if(!isMobileDevice)
							{
								//desktop mode
								actionImage.setIcon("page_white_magnify.png");
							}
							
							// For example, invoice number 4711 shows "factuur4711.pdf". No name is
							// shown when no document bean is available.
							attachmentNameFieldLabel.setLabel("factuur" + invoice.getFKKPFaktuurStuknummer().toString() + fileExtension);
						}
						
					}
					// Swaps the visible grid to match the new flag value.
					setFieldProperties(email);
					return true;
				}
			};
			FloatBar sendToBar = new FloatBar();
			action.setTooltip(ESPTranslationContext.getTranslationHelper().translate("send-to-tooltip"));
			// In settle mode the toggle is never added, so the panel stays in the mode it was
			// opened with.
			if(!settle) 
			{
				sendToBar.addAction(action);
				this.addUIObject(sendToBar);
			}
		}
		
		fromField.setLength(70);
		// From and to are mandatory. CC and BCC are optional, but each of the four carries the
		// same email-address check, which reports msg-emailaddress-not-valid.
		fromField.setMandatory(true);
		fromField.setDiscardLabel(true);
		fromField.addValidator(new Validator()
		{
			@Override
			public void validate(String value, String field) throws Exception
			{
				if (!EmailHelper.isValidEmailAddress(value))
					throw new UserMessageException("msg-emailaddress-not-valid");
			}
		});

		toField.setLength(70);
		toField.setMandatory(true);
		toField.setDiscardLabel(true);
		toField.addValidator(new Validator()
		{
			@Override
			public void validate(String value, String field) throws Exception
			{
				if (!EmailHelper.isValidEmailAddress(value))
					throw new UserMessageException("msg-emailaddress-not-valid");
			}
		});

		ccField.setLength(70);
		ccField.setDiscardLabel(true);
		ccField.addValidator(new Validator()
		{
			@Override
			public void validate(String value, String field) throws Exception
			{
				if (!EmailHelper.isValidEmailAddress(value))
					throw new UserMessageException("msg-emailaddress-not-valid");
			}
		});
		
		bccField.setLength(70);
		bccField.setDiscardLabel(true);
		bccField.addValidator(new Validator()
		{
			@Override
			public void validate(String value, String field) throws Exception
			{
				if (!EmailHelper.isValidEmailAddress(value))
					throw new UserMessageException("msg-emailaddress-not-valid");
			}
		});
	
		subjectField.setLength(70);
		subjectField.setDiscardLabel(true);
		
		new Label("Subject");
		
		
		// Labels sit in column 0 and inputs in column 2 of rows 0 to 4. Row 5 holds the attachment
		// label, the action and the file name.
		addressGrid.setColumnWidths(new short[]{ 100, 20, 600 });
		//labels
		addressGrid.add(fromFieldLabel, 0, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(toFieldLabel, 1, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(ccFieldLabel, 2, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(bccFieldLabel, 3, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(subjectFieldLabel, 4, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		// Without a document id there is no attachment row, so the action and the file name label
		// are never shown.
		if (!invoice.getIMGDocumentID().equals(""))
		{
			addressGrid.add(attachmentFieldLabel, 5, 0, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			addressGrid.add(actionImage, 5, 1, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
			addressGrid.add(attachmentNameFieldLabel, 5, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		}
		//input fields
		addressGrid.add(fromField, 0, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(toField, 1, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(ccField, 2, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(bccField, 3, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		addressGrid.add(subjectField, 4, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE);
		
		//fill the fromField with the email adress of the user(s)
		String emailaddress = FMSConnectionHelper.getApproveUserSettingsBean().getGBEEmailadresApprove();
		fromField.setValue(emailaddress);
		
		panelBodyGridLayout.add(adressedApproveUser = createAndAddApproveUserReferenceField("dOIGebruikerNaar", "user", invoice), 1, 0, 1, 2, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		//If the screen is opened in settleforwarded mode, set the adressedapproveuser to readonly
		if (settle)
		{
			adressedApproveUser.setReadonly(true);
			if(extern)
			{
				adressedApproveUser.setValue(invoice.getActieveGebruiker());
			}
			else 
			{
				adressedApproveUser.setValue(invoice.getDOIGebruikerVan());
			}
			adressedApproveUser.setDescription(invoice.getNaamDoorgestuurdVan());					
		}
		// Sets the grid for the initial mode. The lines after it then put the matching grid into
		// the body panel.
		setFieldProperties(email);
		
		if(email)
		{
			bodyPanel.addUIObject(addressGrid);
		}
		else
		{
			bodyPanel.addUIObject(panelBodyGridLayout);
		}
		bodyPanel.addUIObject(textArea = createAndAddTextArea("dOIInformatietekst", DISCARD_LABEL, 100, 12));
		// Rejects text longer than 1200 characters, or text the FMSTextAreaHelper check flags.
		// Both cases report tmp-info-text-to-long-1200.
		textArea.addValidator(new Validator()
		{
			@Override
			public void validate(String value, String alias) throws Exception
			{
				if(FMSTextAreaHelper.checkToDataBase16x75MaxLength1200(value))
				{
					throw new UserMessageException("tmp-info-text-to-long-1200");
				}
				if (value.length() > 1200)
				{
					throw new UserMessageException("tmp-info-text-to-long-1200");
				}
			}
		});
		addUIObject(bodyPanel);
		
		addUIObject(buttonBar);
	}

	/**
	 * Returns the information text as typed, without the database conversion done in updateBean.
	 */
	public String getText()
	{
		return ((InputComponent) getInputComponent("dOIInformatietekst")).getValue();
	}

	/**
	 * Same reference field as the base panel, but marked mandatory.
	 */
	@Override
	protected ApproveUserReferenceField createAndAddApproveUserReferenceField(String beanField, String language, RetrieveInvoiceBean invoice) throws Exception
	{
		ApproveUserReferenceField approveUserReferenceField = super.createAndAddApproveUserReferenceField(beanField, language, invoice);
		approveUserReferenceField.setMandatory(true);
		return approveUserReferenceField;
	}

	@Override
	protected void updateBean(String beanField, UIObject uiObject, Object beanObject) throws Exception
	{
		// The information text is stored in the bean after conversion by toDataBase16x75. Every
		// other field uses the default reflection binding.
		if ("dOIInformatietekst".equals(beanField))
		{
			final Method setter = getSetter(beanField);
			String text = ((InputComponent) getInputComponent("dOIInformatietekst")).getValue();
			setter.invoke(beanObject, FMSTextAreaHelper.toDataBase16x75(text));
		}
		else
		{
			super.updateBean(beanField, uiObject, beanObject);
		}
	}

	@Override
	protected void updateUIObject(String beanField, UIObject uiObject, Object beanObject) throws Exception
	{
		// The reverse of updateBean: the bean value is converted by fromDataBase16x75 before it is
		// shown.
		if ("dOIInformatietekst".equals(beanField))
		{
			final Method getter = getGetter(beanField);
			String result = (String) getter.invoke(beanObject, emptyObjectArray);		
			((InputComponent) getInputComponent("dOIInformatietekst")).setValueAsString(FMSTextAreaHelper.fromDataBase16x75(result));		
		}	
		else
		{
			super.updateUIObject(beanField, uiObject, beanObject);
		}
	}
		
	/**
	 * replaceUIObject swaps one grid for the other, so only one of the two is ever shown at a
	 * time.
	 */
	private void setFieldProperties(boolean email)
	{
		if(email)
		{
			replaceUIObject(panelBodyGridLayout ,addressGrid);
		}
		else
		{
			replaceUIObject(addressGrid ,panelBodyGridLayout);
		}
	}
	
	public String getAdressedApproveUser()
	{
		return adressedApproveUser.getValue();
	}
	
	/**
	 * Returns the selected objects only when the field has no single value, meaning the value is
	 * blank after trimming. Otherwise it returns null, so callers fall back to
	 * getAdressedApproveUser.
	 */
	public List<RetrieveApproveUsersOapBean> getAdressedApproveUserList() throws Exception
	{	
		if (adressedApproveUser.getValue().trim().equals(""))
			return adressedApproveUser.getSelectedObjects();
		else
			return null;		
	}

	public String getAdressedApproveUserName()
	{
		return adressedApproveUser.getDescription();
	}
	
	public DocumentBean getDocumentBean()
	{
		return documentBean;
	}
	
	public GeneralDocumentBean getGeneralDocumentBean()
	{
		return generalDocumentBean;
	}

	
}
