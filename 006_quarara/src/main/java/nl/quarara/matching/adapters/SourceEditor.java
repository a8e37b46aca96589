/*
 * Edits the sources of one application. Create fills a bean from the screen and then forces the
 * application id. Copy creates the new source and duplicates every source field of the original
 * under the new source id. allowDelete refuses while any match source uses this source on either
 * side, and deleteObject removes the source's fields before the source itself.
 */
package nl.quarara.matching.adapters;

import java.util.Iterator;

import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.Application;
import nl.quarara.matching.db.MatchSourceManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceDataBean;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldDataBean;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.SourceManager;
import nl.quarara.matching.db.impl.MatchSourceManager_Impl;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.vegas.meta.AttributeMeta;

public class SourceEditor extends DefaultEditor
{
	private static final long serialVersionUID = 1L;

	private Application application;
	private SourceManager sourceManager;
	private InputComponent cmp;
	private DBData dbData;
	public SourceEditor(SourceManager sourceManager, Application application) throws Exception
	{
		super(sourceManager);
		this.sourceManager = sourceManager;
		this.application=application;
		this.dbData = application.getDBData();
		setDefaultScreen(createDefaultPanel());
	}

	private Panel createDefaultPanel() throws Exception
	{
		Panel panel = new Panel();
		HeaderPanel headerPanel=new HeaderPanel();
		headerPanel.addUIObject(GeneralHelper.getApplicationField(application));
		FieldGroup fg = new FieldGroup();
		fg.add(getInputComponent("id"));
		fg.add(getInputComponent("descriptionSingle"));
		fg.add(getInputComponent("descriptionMultiple"));
		panel.addUIObject(headerPanel);
		panel.addUIObject(fg);
		return panel;
	}
	
    public Object getCreatedObject(UIObject createScreen) throws Exception
    {
        SourceDataBean bean = new SourceDataBean();
        // The application id is set after the screen values are copied, so the editor's
        // application always wins.
        super.updateObject(bean, createScreen);
        bean.setApplicationId(application.getId());
        return sourceManager.create(bean);
    }

	@Override
	public Object getCreatedOrCopiedObject(UIObject createScreen, Object original) throws Exception
	{
		Source orgSource = (Source)original;
		Source newSource = (Source)super.getCreatedOrCopiedObject(createScreen, original);
		// Uses the original source's DBData, so the copied fields are read and written in that
		// source's database.
		DBData dbData = orgSource.getDBData();
		Iterator<?> iter = SourceFieldBO.get(orgSource.getApplicationId(), orgSource.getId(), dbData).iterator();
		SourceFieldManager mgr = SourceFieldManagerFactory.getInstance(dbData);
		while(iter.hasNext())
		{
			SourceFieldDataBean bean = ((SourceField)iter.next()).getSourceFieldDataBean();
			// Only the source id changes; the application id and all other values stay as read
			// from the original field.
			bean.setSourceId(newSource.getId());
			mgr.create(bean);
		}
		return newSource;
	}

	public boolean allowDelete(Object object) throws Exception
    {
		// You cannot delete a source if it is used in a mapping.
        Source source=(Source)object;
        
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM MatchSource WHERE ");
		sb.append("(" + "applicationA" + "='" + literal(source.getApplicationId()) + "' AND " + "sourceA" + "='" + literal(source.getId()) + "') OR ");
		sb.append("(" + "applicationB" + "='" + literal(source.getApplicationId()) + "' AND " + "sourceB" + "='" + literal(source.getId()) + "')");
		// The cast to the implementation class is needed to build a free SQL query against the
		// MatchSource table.
		FreeQuery qry = QueryFactory.createFreeQuery((MatchSourceManager_Impl)MatchSourceManagerFactory.getInstance(dbData), sb.toString());
		// Returns true only when no matching row exists.
		return (qry.getFirstObject() == null);
    }

	 @Override
	 public void deleteObject(Object object) throws Exception
	 {
		Source source = (Source)object;
		// Removes every source field with this application and source id, then deletes the source
		// through the inherited delete.
		SourceFieldManagerFactory.getInstance(dbData).generalDelete("applicationId" + "='" + literal(source.getApplicationId()) + "' AND " + "sourceId" + "='" + literal(source.getId()) + "'"); 
		super.deleteObject(object);
	 }

	/**
	 * Doubles single quotes, so that O'Brien becomes O''Brien; a null value becomes "null".
	 */
	private static String literal(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
	
	@Override
	protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception
	{
		cmp = super.getNewInputComponent(am);
		// Only the id component gets type "upper"; all others keep the inherited setup.
		if ("id".equals(am.getName()))
		{
			cmp.setType("upper");
		}
		return cmp;
	}
}
