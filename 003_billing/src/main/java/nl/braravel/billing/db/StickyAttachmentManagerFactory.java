package nl.braravel.billing.db;

import nl.braravel.billing.db.impl.StickyAttachmentManager_Impl;
import nl.quarara.jsql.DBData;

public class StickyAttachmentManagerFactory {


	/**
	 * This method creates a StickyAttachmentManager instance in the
	 * default DBdata.
	 *
	 * @return StickyAttachmentManager 
	 */
	public static StickyAttachmentManager getInstance() {

		return StickyAttachmentManager_Impl.getInstance();
	}


	/**
	 * This method creates a StickyAttachmentManager instance in the
	 * passed DBdata context.
	 *
	 * @param  DBData context
	 * @return StickyAttachmentManager 
	 */
	public static StickyAttachmentManager getInstance(DBData dbd) {

		return StickyAttachmentManager_Impl.getInstance(dbd);
	}


}
