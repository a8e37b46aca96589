/*
 * An editor whose default screen holds a single reference field for the journal account. When an
 * update screen is opened, the detail's account id is put into that field. When the edited object
 * is read back, the field's value is written over the account id. Editing is allowed or refused
 * for every object at once, by the flag given to the constructor.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.JournalDetailManager;
import nl.quarara.matching.db.JrnAccountManagerFactory;

public class JournalDetailEditor extends DefaultEditor
{
	private static final long serialVersionUID = 1L;
	
	private JrnAccountReferenceField jrnAccount;
	private boolean editJrnAccountEnabled;
	private DBData dbData;

	public JournalDetailEditor(JournalDetailManager manager, boolean editJrnAccountEnabled, DBData dbData) throws Exception
	{
		super(manager);
	  	// dbData must be set before createDefaultPanel runs, because that method uses it to get
	  	// the account manager.
	  	this.dbData = dbData;
		this.editJrnAccountEnabled = editJrnAccountEnabled;
	  	setDefaultScreen(createDefaultPanel());
	}

	private Panel createDefaultPanel() throws Exception
	{
	    Panel defaultPanel = new Panel();
		jrnAccount = new JrnAccountReferenceField(JrnAccountManagerFactory.getInstance(dbData), "Label.jrnAccount");
	    
		defaultPanel.addUIObject(jrnAccount);

		return defaultPanel;
	}
	
	protected UIObject getScreenForUpdate(Object jd) throws Exception
	{
		// The field is filled before the superclass builds the update screen from the default
		// panel.
		jrnAccount.setValue(((JournalDetail) jd).getAccountId());
		return super.getScreenForUpdate(jd);
	}
	
	public Object getUpdatedObject(UIObject screen) throws Exception
	{
		JournalDetail journalDetail = (JournalDetail) super.getUpdatedObject(screen);
		
		// The account is taken from the reference field after the superclass has built the object,
		// so the field's value is the one kept.
		journalDetail.setAccountId(jrnAccount.getValue());
		
		return journalDetail;
	}	

	public boolean allowEdit(Object jd) throws Exception
	{
		// The object is not inspected, and the constructor flag alone decides.
		return editJrnAccountEnabled;
	}
}
