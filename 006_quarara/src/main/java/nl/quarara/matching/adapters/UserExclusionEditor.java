/*
 * Creates MMUserExclusion rows that link a user to the match source id and sequence number fixed
 * when the editor is built. The screen holds only a mandatory user reference field, and a
 * duplicate key is reported as "object_exists" with that field marked invalid.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.MMUserExclusion;
import nl.quarara.matching.db.MMUserExclusionDataBean;
import nl.quarara.matching.db.MMUserExclusionManager;

/**
 * Editor for MMUserExclusion
 */
public class UserExclusionEditor extends DefaultEditor
{
	private static final long serialVersionUID = 1L;

	private MMUserExclusionManager manager;

	private UserReferenceField userReffld;

	private int matchSourceId;

	private int seqNr;

	public UserExclusionEditor(MMUserExclusionManager manager, int matchSourceId, int seqNr) throws Exception
	{
		super(manager);
		this.manager = manager;
		this.matchSourceId = matchSourceId;
		this.seqNr = seqNr;
		setDefaultScreen(createDefaultPanel());
	}

	private Panel createDefaultPanel() throws Exception
	{
		Panel panel = new Panel();
		userReffld = new UserReferenceField("Label.userId");
		userReffld.setMandatory(true);
		panel.addUIObject(userReffld);
		return panel;
	}

	public Object getCreatedObject(UIObject createScreen) throws Exception
	{
		MMUserExclusionDataBean bean = new MMUserExclusionDataBean();
		bean.setMatchSourceId(matchSourceId);
		bean.setSeqNr(seqNr);
		// The user id is stored as entered, without trimming; matchSourceId and seqNr come from
		// the constructor and cannot be changed on screen.
		bean.setUserId(userReffld.getValue());

		MMUserExclusion mmUserExclusion = null;
		try
		{
			mmUserExclusion = manager.create(bean);
		}
		catch (Exception e)
		{
			// Only a duplicate key is turned into a user message; any other error is rethrown
			// unchanged.
			if (!BOAdapter.isDuplicateKey(e)) throw e;
			userReffld.setInvalidTag();
			throw new UserMessageException("object_exists");
		}

		return mmUserExclusion;
	}
}
