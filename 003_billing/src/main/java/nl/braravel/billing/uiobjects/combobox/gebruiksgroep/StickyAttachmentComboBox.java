/*
 * Lists the sticky attachments at construction time. Each one becomes an option labelled by name
 * and valued by index, after a blank "0" option that stands for none and starts selected.
 */
package nl.braravel.billing.uiobjects.combobox.gebruiksgroep;

import java.util.Iterator;

import nl.braravel.billing.db.StickyAttachment;
import nl.braravel.billing.db.StickyAttachmentManagerFactory;
import nl.braravel.billing.uiobjects.BillingComboBox;
import nl.quarara.jsql.QueryFactory;

/**
 * The attachment every invoice of a usage group gets: one of the sticky attachments kept, or none ("0").
 */
public class StickyAttachmentComboBox extends BillingComboBox {

	private static final long serialVersionUID = 1L;

	public StickyAttachmentComboBox(String key) throws Exception {
		super(key);
		// A blank option valued "0" is the choice for no attachment.
		addOption("", "0");
		// One database read per construction, so a newly added attachment appears only in boxes
		// built after it. Read errors are thrown to the caller.
		for (Iterator iterator = StickyAttachmentManagerFactory.getInstance().getCollection(QueryFactory.create((String) null, "index")).iterator(); iterator.hasNext();) {
			StickyAttachment item = (StickyAttachment) iterator.next();
			addOption(item.getNaam(), String.valueOf(item.getIndex()));
		}
		setDefaultOptionValue("0");
		setSelectedOptionValue("0");
	}
}
