/*
 * Edits the scripts of one application and source, whose ids come from the constructor and are
 * never read from the screen. The constructor builds the single default screen: the shared header
 * panel, a group with id, description and type, and the command field below it. Create fills a
 * ScriptDataBean from those components and hands it to the ScriptManager. Delete first checks, by
 * script type, whether match sources or user button definitions still refer to the script, and
 * refuses with "record_in_use"; otherwise it falls through to the inherited delete.
 */
package nl.quarara.matching.adapters;

import java.util.Iterator;

import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptDataBean;
import nl.quarara.matching.db.ScriptManager;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.UserButtonDefinitionManagerFactory;
import nl.quarara.matching.enums.ScriptTypeEnum;
import nl.quarara.vegas.meta.AttributeMeta;

public class ScriptEditor extends DefaultEditor
{
	private static final long serialVersionUID = 1L;
	private Application application;
	private Source source;
	private ScriptManager scriptManager;
	private HeaderPanel headerPanel;
	
	/**
	 * Holds the component most recently built by getNewInputComponent; each call overwrites it.
	 */
	private InputComponent cmp;
	private DBData dbData;

	public ScriptEditor(ScriptManager scriptManager, Application application, Source source, HeaderPanel headerPanel) throws Exception
	{
		super(scriptManager);
		this.scriptManager = scriptManager;
		this.application=application;
		this.source=source;
		// Taken from the application so that the usage checks in deleteObject query the same
		// database.
		this.dbData = application.getDBData();
		this.headerPanel=headerPanel;
		setDefaultScreen(createDefaultPanel());
	}

	private Panel createDefaultPanel() throws Exception
	{
		Panel panel = new Panel();
		panel.addUIObject(headerPanel);

		FieldGroup fg = new FieldGroup();
		fg.add(getInputComponent("id"));
		fg.add(getInputComponent("description"));
		fg.add(getInputComponent("type"));
		panel.addUIObject(fg);
		panel.addUIObject(getInputComponent("command"));
		return panel;
	}
	
    /**
     * A duplicate key from create is reported as "object_exists" and marks the id field invalid;
     * any other failure is passed on as is.
     */
    public Object getCreatedObject(UIObject createScreen) throws Exception
    {
        // Values are read from the editor's own components by attribute name, not from
        // createScreen, and the two ids always come from the constructor.
        ScriptDataBean bean = new ScriptDataBean();
        bean.setApplicationId(application.getId());
        bean.setSourceId(source.getId());
        bean.setType(getInputComponent("type").getValue());
        bean.setId(getInputComponent("id").getValue());
        bean.setDescription(getInputComponent("description").getValue());
        bean.setCommand(getInputComponent("command").getValue());
        try
		{
			return scriptManager.create(bean);
		}
		catch (Exception e)
		{
			if (!BOAdapter.isDuplicateKey(e)) throw e;
			// Set before throwing, since nothing after the throw runs, so the id field shows as
			// invalid alongside the message.
			getInputComponent("id").setInvalidTag();
			throw new UserMessageException("object_exists");
		}
    }

	@Override
	protected UIObject getScreenForCreate() throws Exception
	{
		return super.getScreenForCreate();
	}

	@Override
	protected UIObject getScreenForUpdate(Object object) throws Exception
	{
		return super.getScreenForUpdate(object);
	}
	
	@Override
	public void deleteObject(Object object) throws Exception
	{
		Script script = (Script)object;
		ExecutableQuery query = QueryFactory.create(MatchSource.class);
		String filter;
		// Each id is quote-doubled once here and reused in every filter below.
		String applicationId = literal(script.getApplicationId());
		String sourceId = literal(script.getSourceId());
		String scriptId = literal(script.getId());
		// Type "F" is blocked when any match source names this script in scriptA1In on side A or
		// in scriptB1In on side B. For application APP, source S1 and script X, the filter is
		// "(applicationA = 'APP' AND sourceA = 'S1' AND scriptA1In = 'X') OR (applicationB = 'APP'
		// AND sourceB = 'S1' AND scriptB1In = 'X')".
		if (script.getType().equals("F"))
		{
			filter = "(" + "applicationA" + " = '" + applicationId + "' AND " + "sourceA" + " = '" + sourceId + "' AND " + "scriptA1In" + " = '" + scriptId + "') OR " +
						"(" + "applicationB" + " = '" + applicationId + "' AND " + "sourceB" + " = '" + sourceId + "' AND " + "scriptB1In" + " = '" + scriptId + "')";
			query.setFilter(filter);
			if(MatchSourceManagerFactory.getInstance(dbData).getFirstObject(query) != null) throw new UserMessageException("record_in_use");
		}
		// Type "G" uses the same filter shape, with the scriptA2In and scriptB2In columns.
		if (script.getType().equals("G")) 
		{
			filter = "(" + "applicationA" + " = '" + applicationId + "' AND " + "sourceA" + " = '" + sourceId + "' AND " + "scriptA2In" + " = '" + scriptId + "') OR " +
						"(" + "applicationB" + " = '" + applicationId + "' AND " + "sourceB" + " = '" + sourceId + "' AND " + "scriptB2In" + " = '" + scriptId + "')";
			query.setFilter(filter);
			if(MatchSourceManagerFactory.getInstance(dbData).getFirstObject(query) != null) throw new UserMessageException("record_in_use");
		}
		// Type "P" uses the same shape, with the scriptAOut and scriptBOut columns.
		if (script.getType().equals("P"))
		{
			filter = "(" + "applicationA" + " = '" + applicationId + "' AND " + "sourceA" + " = '" + sourceId + "' AND " + "scriptAOut" + " = '" + scriptId + "') OR " +
						"(" + "applicationB" + " = '" + applicationId + "' AND " + "sourceB" + " = '" + sourceId + "' AND " + "scriptBOut" + " = '" + scriptId + "')";
			query.setFilter(filter);
			if(MatchSourceManagerFactory.getInstance(dbData).getFirstObject(query) != null) throw new UserMessageException("record_in_use");
		}
		// Type "B" first collects every match source that uses this application and source on
		// either side. It then checks each one for a user button definition with that
		// matchSourceId and this scriptId. Any other type skips every check and goes straight to
		// the inherited delete.
		if (script.getType().equals("B"))
		{
			filter = "(" + "applicationA" + " = '" + applicationId + "' AND " + "sourceA" + " = '" + sourceId + "') OR " +
					   "(" + "applicationB" + " = '" + applicationId + "' AND " + "sourceB" + " = '" + sourceId + "')";
			query.setFilter(filter);
			Iterator<?> iterator = MatchSourceManagerFactory.getInstance(dbData).getCollection(query).iterator();
			MatchSource matchSource;
			while(iterator.hasNext())
			{
				matchSource = (MatchSource)iterator.next();
				filter = "matchSourceId" + " = '" + literal(matchSource.getMatchSourceId()) + "' AND " + 
					   	 "scriptId" + " = '" + scriptId + "'";	
				// The same query object receives a new filter on each pass through the loop.
				query.setFilter(filter);
				if(UserButtonDefinitionManagerFactory.getInstance(dbData).getFirstObject(query) != null) throw new UserMessageException("record_in_use");
			}
		}
		super.deleteObject(object);
	}

	/**
	 * Doubles single quotes so that a value stays inside its quoted literal: O'Brien becomes
	 * O''Brien. A null value becomes the text "null" through String.valueOf.
	 */
	private static String literal(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
	
	@Override
	protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception
	{
		// Only the "type" and "command" attributes get custom components; every other attribute
		// keeps the inherited one.
		if ("type".equals(am.getName()))
		{
			// Offers the entries of ScriptTypeEnum, shown at width 100.
			cmp = ScriptTypeEnum.createComboBox("Label.type",ScriptTypeEnum.getCollection(),false);
			((ComboBox)cmp).setWidth("100");
		}
		else if ("command".equals(am.getName()))
		{
			// Multi-line box for the script text, 80 wide and 15 high, with its label left off.
			TextArea textArea= new TextArea();
			textArea.setCSSClass("sql-text");
			textArea.setDiscardLabel(true);
			textArea.setLength(80);
			textArea.setHeight(15);
			cmp = textArea;
		}
		else
		{
			cmp = super.getNewInputComponent(am);
		}
		return cmp;
	}

}
