/*
 * Turns a mail attachment into a PEPPOL additional document reference that embeds the file itself.
 * getReference detects the MIME type from the bytes and the file name, and rejects types that
 * PeppolHelper does not allow. Otherwise it Base64-encodes the whole content into the reference,
 * using the attachment name as both ID and file name.
 */
package nl.braravel.billing.util.peppol.impl;

import java.util.Base64;

import nl.braravel.billing.util.helpers.MimeTypeHelper;
import nl.braravel.billing.util.helpers.PeppolHelper;
import nl.quarara.mail.Attachment;

import peppol.bis.invoice3.domain.AdditionalDocumentReference;
import peppol.bis.invoice3.domain.EmbeddedDocumentBinaryObject;

public class AdditionalDocumentReference_impl 
{
	private Attachment att;

	public AdditionalDocumentReference_impl(Attachment attachment)
	{
		this.att = attachment;
	}
	
	public AdditionalDocumentReference getReference() throws Exception
	{
		MimeTypeHelper helper = new MimeTypeHelper();
		String mimeType = helper.getMimeType(att.getContent(), att.getName());
		// A disallowed type gives null rather than an exception, so callers must skip a null
		// reference.
		if (!new PeppolHelper().isDocmentTypeAllowed(mimeType))
			return null;
		
		Base64.Encoder encoder=Base64.getEncoder();
		String encodedFile = encoder.encodeToString(att.getContent());

		AdditionalDocumentReference reference = new AdditionalDocumentReference(att.getName()).withAttachment(
				
				new peppol.bis.invoice3.domain.Attachment().withEmbeddedDocumentBinaryObject(new EmbeddedDocumentBinaryObject(mimeType,att.getName(),encodedFile)));
		return reference;
	}
}
