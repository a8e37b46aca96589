/*
 * An email window for sending one or more invoice processes. It keeps the sender, cc and subject
 * values used for a batch send. When more than one invoice is selected, it locks the recipient and
 * subject fields, because the send action then takes those values from each invoice. Its send
 * button links this window and the adapter to SendInvoiceAction, which reads these fields and the
 * form.
 */
package nl.braravel.billing.adapters;

import nl.braravel.billing.db.InvoiceProcess;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.EmailAddressField;
import nl.quarara.esp.uiobjects.EmailWindow;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.mail.Attachment;

class InvoiceProcessEmailWindow extends EmailWindow
{
	private static final long	serialVersionUID	= -98628659269638027L;
	
	/**
	 * A null array or a single entry leads to the single-invoice path. Two or more entries lock
	 * the fields and make the send action loop over every entry.
	 */
	final InvoiceProcess[] invoiceProcesses;
	final String fromAddress;
	final String ccAddress;
	final String subject;
	/**
	 * The adapter supplies attachment handling, post-send updates and user messages to the send
	 * action.
	 */
	final InvoiceProcessAdapter adapter;
		
	InvoiceProcessEmailWindow(final InvoiceProcessAdapter adapter, String title, String toAddress, boolean toAddressRequired, String cc, boolean ccRequired, String bcc,
			String mailSubject, Attachment[] attachments, String body,
			final InvoiceProcess[] invoiceProcesses, final String fromAddress, final String ccAddressValue, final String subjectValue)
	{
		super(title, toAddress, toAddressRequired, cc, ccRequired, bcc, mailSubject, attachments, body);
		this.adapter = adapter;
		this.invoiceProcesses = invoiceProcesses;
		this.fromAddress = fromAddress;
		this.ccAddress = ccAddressValue;
		this.subject = subjectValue;
	}


	@Override
	public EmailAddressField getToAddressField()
	{
		EmailAddressField toAddress = super.getToAddressField();
		if( this.multipleInvoicesSelected() )
		{
			toAddress.setDisabled(true);
		}
		return toAddress;
	}
	
	
	@Override
	public Field getSubjectField()
	{
		Field subject =  super.getSubjectField();
		if ( this.multipleInvoicesSelected() )
		{
			subject.setDisabled(true);
		}	
		return subject;
	}


	/**
	 * Null counts as not multiple. For example, a length of 1 gives false and a length of 3 gives
	 * true.
	 */
	final boolean multipleInvoicesSelected()
	{
		return invoiceProcesses != null && invoiceProcesses.length > 1;
	}
	

	public Action getSendAction()
	{
		// Each call builds a new action bound to this window and adapter, so the window's stored
		// values reach execute.
		return new SendInvoiceAction(this, "button-ok", adapter, adapter.getDefaultAction()).setIcon("tick.png").setDefault(true);
	}
}
