/*
 * Reads sticky attachments keyed by the number a user group holds in its reserve2Nbr3 attribute. A
 * failed lookup is handled three ways. The check method turns it into a user message,
 * getStickyAttachment turns it into null, and getAttachmentsName lets the finder exception pass
 * through.
 */
package nl.braravel.billing.dbhelpers;

import java.util.Collection;

import nl.braravel.billing.db.StickyAttachment;
import nl.braravel.billing.db.StickyAttachmentManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.Gebruiksgroep;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;

public class StickyAttachmentHelper
{		
	public StickyAttachmentHelper()
	{
	}
	/**
	 * Loads every sticky attachment with an unfiltered query.
	 */
	public static Collection getStickyAttachmentCollection() throws Exception
	{
		Collection collection = StickyAttachmentManagerFactory.getInstance().getCollection(
				QueryFactory.create());
		return collection;
	}
	
	public static byte[] getStickyAttachmentByteArray(int index) throws Exception
	{
		return StickyAttachmentManagerFactory.getInstance().findByPrimaryKey(index)
				.getFile();
	}
	
	public static void checkAndPromptIfNotExists(Gebruiksgroep gebruiksgroep) throws Exception
	{
		int index = gebruiksgroep.getReserve2Nbr3();
		
		// Zero or a negative number means no attachment is set, so nothing is checked.
		if (index > 0)
		{		
			try
			{
				StickyAttachmentManagerFactory.getInstance().findByPrimaryKey(index);
			}
			catch (FinderException e)
			{
				// Replaces the lookup failure with a user exception carrying a message key.
				throw new UserMessageException("msg-stickyattachment-ingesteld-bij-gebruiksgroep-niet-gevonden");
			}
		}	
	}
	/**
	 * Get the right StickyAttachment file for the corresponding gebruiksgroep
	 * @return the attachment, or null if it is not found
	 */
	public static StickyAttachment getStickyAttachment(Gebruiksgroep gebruiksgroep) throws Exception
	{
		StickyAttachment sa = null;
		try
		{
			sa = StickyAttachmentManagerFactory.getInstance().findByPrimaryKey(gebruiksgroep.getReserve2Nbr3());
		}
		catch(FinderException e)
		{
			//We want a null returnvalue, no stack trace
		}
		return sa;
		
	}
	/**
	 * Get the name of the StickyAttachment object
	 * @return the filename
	 */
	public static String getAttachmentsName(Gebruiksgroep gebruiksgroep) throws Exception
	   	{
	   		// Unlike getStickyAttachment, a missing attachment raises the finder exception here
	   		// instead of returning null.
	   		StickyAttachment sa = StickyAttachmentManagerFactory.getInstance().findByPrimaryKey(gebruiksgroep.getReserve2Nbr3());
	   		return sa.getNaam();
	   	}
	
}
