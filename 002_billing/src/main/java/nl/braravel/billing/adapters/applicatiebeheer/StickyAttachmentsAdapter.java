/*
 * Supplies the sticky attachments to the file maintenance of BestandenAdapter. The collection
 * comes from StickyAttachmentHelper. A new file becomes a StickyAttachmentDataBean stored through
 * its manager, and removing one calls delete on the stored object.
 */
package nl.braravel.billing.adapters.applicatiebeheer;

import java.util.Collection;

import nl.braravel.billing.db.StickyAttachment;
import nl.braravel.billing.db.StickyAttachmentDataBean;
import nl.braravel.billing.db.StickyAttachmentManagerFactory;
import nl.braravel.billing.dbhelpers.StickyAttachmentHelper;
import nl.quarara.esp.dataobject.DataObject;

/**
 * The sticky attachments: files that go with every invoice of the usage groups that name them.
 */
public class StickyAttachmentsAdapter extends BestandenAdapter {

	private static final long serialVersionUID = 1L;

	public StickyAttachmentsAdapter(DataObject dataObject) throws Exception {
		super(dataObject, StickyAttachment.class, "stickyattachment", "stickyattachments");
	}

	protected Collection getBestanden() throws Exception {
		return StickyAttachmentHelper.getStickyAttachmentCollection();
	}

	protected void create(int index, String naam, byte[] file) throws Exception {
		// Position, name and content go into a new bean, which the manager of the factory stores.
		StickyAttachmentDataBean bean = new StickyAttachmentDataBean();
		bean.setIndex(index);
		bean.setNaam(naam);
		bean.setFile(file);
		StickyAttachmentManagerFactory.getInstance().create(bean);
	}

	protected void delete(Object bestand) throws Exception {
		((StickyAttachment) bestand).delete();
	}

	protected String getAdapterName() {
		return "adapter-stickyattachments";
	}
}
