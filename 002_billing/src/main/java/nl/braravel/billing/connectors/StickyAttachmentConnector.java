/*
 * Passes create, update and delete for sticky attachments to the manager factory or the attachment
 * record. Each Object argument is cast to the attachment types, so a wrong type throws
 * ClassCastException. getInstance hands out one shared instance, created on first use.
 */
package nl.braravel.billing.connectors;

import nl.braravel.billing.db.StickyAttachment;
import nl.braravel.billing.db.StickyAttachmentDataBean;
import nl.braravel.billing.db.StickyAttachmentManagerFactory;

public class StickyAttachmentConnector implements Connector
{
	private static final long serialVersionUID = 1L;

	private static StickyAttachmentConnector instance = null;

	public static StickyAttachmentConnector getInstance()
	{
		if (instance == null)
		{
			instance = new StickyAttachmentConnector();
		}
		return instance;
	}
	
	public Object create(Object newInstance) throws Exception
	{
		return StickyAttachmentManagerFactory.getInstance().create((StickyAttachmentDataBean) newInstance);
	}

	public void update(Object attachment, Object newInstance) throws Exception
	{
		((StickyAttachment) attachment).update((StickyAttachmentDataBean)newInstance);
	}

	public void delete(Object attachment) throws Exception
	{
		((StickyAttachment) attachment).delete();
	}
}
