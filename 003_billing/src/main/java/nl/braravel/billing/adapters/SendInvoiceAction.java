/*
 * Sends invoice email when the window's send button runs, then closes the window. With several
 * invoices it loops over them. For each one it takes the recipient from the stored invoice header,
 * rebuilds the attachments, and sends with the window's shared from and cc values and a subject
 * per invoice. It then marks the invoice as sent and writes a mail history entry. Invoices without
 * an address are skipped with a message. With one invoice it sends whatever the user typed into
 * the form fields.
 */
package nl.braravel.billing.adapters;

import java.util.ArrayList;

import nl.braravel.billing.db.InvoiceProcess;
import nl.braravel.billing.dbhelpers.HistorischeFactuurHelper;
import nl.braravel.billing.dbhelpers.InvoiceAttachmentsHelper;
import nl.braravel.billing.dbhelpers.MailHistoryHelper;
import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.mail.MailHelper;

class SendInvoiceAction extends Action
{
	private static final long	serialVersionUID	= -6909461321043057849L;

	final InvoiceProcessEmailWindow			emailWindow;

	SendInvoiceAction(final InvoiceProcessEmailWindow emailWindow, String name, Adapter adapter, String defaultAction)
	{
		super(name, adapter, defaultAction);
		this.emailWindow = emailWindow;
	}


	@Override
	public boolean execute(DataObject object) throws Exception
	{
		MailHelper mailHelper = emailWindow.getMailHelper();

		// Counts only invoices actually mailed. For example, if 3 are selected and 1 has no
		// address, the message reports 2.
		int invoicesSent = 0;
		InvoiceProcess invoiceProcess = null;

		if ( emailWindow.multipleInvoicesSelected() )
		{
			for (int i = 0; i < emailWindow.invoiceProcesses.length; i++)
			{
				invoiceProcess = emailWindow.invoiceProcesses[i];
				HistorieFactuurkop historischeFactuur = (HistorieFactuurkop) invoiceProcess.getObject();

				String toAddress = historischeFactuur.getEFEmailAdresA();
				// A null, empty or whitespace-only address skips this invoice after queueing a
				// message with its invoice number, and the loop goes on.
				if ( toAddress == null || toAddress.trim().length() == 0 )
				{
					emailWindow.adapter.addMessageForUpdatedAdapter("tmp-invoice-no-recipient-address", historischeFactuur.getHstFNummer());
					continue;
				}

				// The attachments must be rebuilt and swapped into the window before sending,
				// because getAttachments() in sendMessage reads whatever was placed there last.
				// Without this, the previous invoice's files would go out.
				ArrayList attachmentsList = emailWindow.adapter.handleAttachmentsAndWritingPaperAndCopyImage(invoiceProcess, emailWindow.adapter.bBijlageBijEmail);
				InvoiceAttachmentsHelper.removeInternalAttachments(invoiceProcess.getConceptfactuurnummer(), attachmentsList);
				emailWindow.replaceAttachments(attachmentsList);

				// In a batch send, bcc is always null and the subject comes from the invoice. The
				// body and urgent flag are shared from the form.
				mailHelper.sendMessage(emailWindow.fromAddress, toAddress, emailWindow.ccAddress, null, HistorischeFactuurHelper.getMailSubject(historischeFactuur), emailWindow.getMailBodyUIObject()
						.getValue(), emailWindow.getAttachments(), null, emailWindow.getUrgentCheckBox().getValueAsBoolean());

				invoicesSent++;
				// These steps run only after sendMessage returns. If it throws, the loop stops,
				// and invoices sent earlier stay marked while the rest are left untouched.
				invoiceProcess.setSent(true);
				
				emailWindow.adapter.handleHistorischeFactuurAfterMailSent(historischeFactuur, historischeFactuur.getEFEmailAdresA());
				
				MailHistoryHelper.createMailHistoryEntry(historischeFactuur, emailWindow.fromAddress, emailWindow.subject, emailWindow.getUrgentCheckBox().getValueAsBoolean(),
						System.currentTimeMillis(), emailWindow.getMailBodyUIObject().getValue());
			}
			emailWindow.adapter.addMessageForUpdatedAdapter("tmp-invoices-sent", invoicesSent);
		}
		else
		{
			invoiceProcess = (emailWindow.invoiceProcesses)[0];
			// The header is looked up again by the final invoice number, and the window's current
			// attachments are saved to it before sending.
			HistorieFactuurkop historischeFactuur = HistorischeFactuurHelper.getHistorischeFactuur(invoiceProcess.getDefinitieffactuurnummer());
			HistorischeFactuurHelper.updateAttachments(historischeFactuur, emailWindow.getAttachments());

			// The editable to, cc, bcc and subject fields are used here, so any user edits are
			// what gets sent.
			mailHelper
					.sendMessage(emailWindow.fromAddress, emailWindow.getToAddressField().getValue(), emailWindow.getCcAddressField().getValue(), emailWindow.getBccAddressField()
							.getValue(), emailWindow.getSubjectField().getValue(), emailWindow.getMailBodyUIObject().getValue(), emailWindow.getAttachments(), null, emailWindow
							.getUrgentCheckBox().getValueAsBoolean());

			invoiceProcess.setSent(true);
			
			emailWindow.adapter.handleHistorischeFactuurAfterMailSent(historischeFactuur, emailWindow.getToAddressField().getValue());
			
			MailHistoryHelper.createMailHistoryEntry(historischeFactuur, emailWindow.fromAddress, emailWindow.getSubjectField().getValue(), emailWindow.getUrgentCheckBox().getValueAsBoolean(),
					System.currentTimeMillis(), emailWindow.getMailBodyUIObject().getValue());

			// The final invoice number is narrowed to an int for the message.
			emailWindow.adapter.addMessageForUpdatedAdapter("tmp-invoice-sent", Long.valueOf(invoiceProcess.getDefinitieffactuurnummer()).intValue());

		}

		// Reached on both paths. An exception thrown while sending skips this, so the window stays
		// open.
		emailWindow.closeWindow(object);
		return false;
	}
}
