package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Paragraph;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutDetailManagerFactory;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.ReportLayoutHeaderDataBean;
import nl.quarara.matching.db.ReportLayoutHeaderManager;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * The panel shown in a dialog used to edit a report layout header.
 * <br><br>
 * The ReportLayoutHeaderEditor class extends the <i>DefaultEditor</i> superclass.
 */
public class ReportLayoutHeaderEditor extends DefaultEditor
{
	private static final long serialVersionUID = 1L;

	private ReportLayoutHeaderManager manager;
	private DBData dbData;

	private MatchSource matchSource;
    /**
     * This is always true, so the detail panel shown from this editor only maintains the A side.
     */
    private boolean primary = true;
    private int reportType;

	public ReportLayoutHeaderEditor(ReportLayoutHeaderManager manager, MatchSource matchSource, int reportType) throws Exception
	{
		super(manager);
		this.manager = manager;
		this.matchSource = matchSource;
        this.reportType = reportType;
		this.dbData = matchSource.getDBData();
	}
	
	/**
	 * Get the panel used to input a new report layout
	 * 
	 * @return the panel with that contains the inputcomponents.
	 */
	@Override
	protected UIObject getScreenForCreate() throws Exception
	{
		// Create a group for selecting the report layout
		FieldGroup fg = new FieldGroup();
		fg.add(this.getInputComponent("layout"));
		fg.add(this.getInputComponent("description"));
		fg.add(this.getInputComponent("landscape"));
		fg.add(this.getInputComponent("printTotal"));
		Panel panel = new Panel();
		panel.addUIObject(fg);
		return panel;
	}

	/**
	 * Create the object with the given panel that was shown by the editor
	 * 
	 * @param createScreen
	 *            the displayed screen
	 * @return The object that is created
	 * @exception UserMessageException
	 *                The message shown when creating the object has failed
	 */
	public Object getCreatedObject(UIObject createScreen) throws Exception
	{
		// Create the details
		ReportLayoutHeaderDataBean bean = new ReportLayoutHeaderDataBean();

		// Keys
		bean.setMatchSourceId(matchSource.getMatchSourceId());
		// The report type comes from the constructor and is not entered by the user. It is part of
		// the key together with matchSourceId and layout.
		bean.setType(reportType);
		bean.setLayout(this.getInputComponent("layout").getValue());
		
		// Other attributes
		bean.setDescription(this.getInputComponent("description").getValue());
		// The landscape combo box holds "true" or "false", which Boolean.valueOf turns back into a
		// flag.
		bean.setLandscape(Boolean.valueOf(this.getInputComponent("landscape").getValue()));
		bean.setPrintTotal(Boolean.valueOf(this.getInputComponent("printTotal").getValue()));
		this.validate(bean);
		try
		{
			return manager.create(bean);
		}
		catch (Exception e)
		{
			if (!BOAdapter.isDuplicateKey(e)) throw e;
			this.getInputComponent("layout").setInvalidTag();
			throw new UserMessageException("object_exists");
		}
	}

	/**
	 * Removes the object from the database Call the superclass's method to
	 * secure that other stuff is done correctly!
	 * 
	 * @param object
	 *            the object to be deleted
	 */
	@Override
	public void deleteObject(Object object) throws Exception
	{
		// Remove all layout details first; quotes in the layout are doubled so they stay inside the literal
		ReportLayoutHeader layoutHdr = (ReportLayoutHeader)object;
		// The details are deleted first, using the header's matchSourceId, type and layout for
		// both sides, so that no detail rows are left pointing at a removed header.
		ReportLayoutDetailManagerFactory.getInstance(dbData).generalDelete(new StringBuilder().append("matchSourceId").append("=").append(layoutHdr.getMatchSourceId()).append(" AND ").append("type").append("=").append(layoutHdr.getType()).append(" AND ").append("layout").append("='").append(String.valueOf(layoutHdr.getLayout()).replace("'", "''")).append("'").toString());

		// Now we are safe to remove the header
		super.deleteObject(object);
	}

	/**
	 * The panel with the object's details.
	 * 
	 * @param object
	 *            the object to be updated
	 * @return The panel for editing the details of a report layout
	 */
	@Override
	protected UIObject getScreenForUpdate(Object object) throws Exception
	{
        ReportLayoutHeader layoutHdr = (ReportLayoutHeader)object;
        InputComponent cmp = this.getInputComponent("layout");
        cmp.setValueAsString(layoutHdr.getLayout());
        // Layout is part of the key, so it can be set on create but not changed on update.
        cmp.setReadonly(true);
        
        cmp = this.getInputComponent("description");
        cmp.setValueAsString(layoutHdr.getDescription());

        cmp = this.getInputComponent("landscape");
        ((ComboBox)cmp).setSelectedOptionValue(Boolean.toString(layoutHdr.getLandscape()));
        
        cmp = this.getInputComponent("printTotal");
        ((CheckBox)cmp).setValue(Boolean.valueOf(layoutHdr.getPrintTotal()).booleanValue());

		// Create a group for selecting the report layout
		FieldGroup fg1 = new FieldGroup();
		fg1.add(this.getInputComponent("layout"));

		// Create a group for the other layout settings
		FieldGroup fg2 = new FieldGroup();
		fg2.add(this.getInputComponent("description"));
		fg2.add(this.getInputComponent("landscape"));
		fg2.add(this.getInputComponent("printTotal"));
        Panel panel = new Panel();
        panel.addUIObject(fg1);
        panel.addUIObject(fg2);
        panel.addUIObject(new Paragraph(""));

		// And a maintenance panel can be shown with this reference field
		panel.addUIObject(new ReportLayoutDetailPanel(layoutHdr, matchSource, primary));

        return panel;
	}

	/**
	 * Persistent storage of the updates to the dialog.
	 * 
	 * @param obj
	 *            The settings that will be stored in the database
	 * @param screen
	 *            The panel that was shown to change the settings
	 * @exception Exception
	 *                Validation and saving of the updated settings was
	 *                unsuccessful.
	 */
	@Override
	public void updateObject(Object obj, UIObject screen) throws Exception
	{
		ReportLayoutHeaderDataBean bean = ((ReportLayoutHeader)obj).getReportLayoutHeaderDataBean();
		bean.setDescription(this.getInputComponent("description").getValue());
		bean.setLandscape(Boolean.valueOf(this.getInputComponent("landscape").getValue()));
		bean.setPrintTotal(Boolean.valueOf(this.getInputComponent("printTotal").getValue()));
		this.validate(bean);
		((ReportLayoutHeader)obj).update(bean);
	}

	/**
	 * Checks if the object can be updated
	 * 
	 * @param bean
	 *            the new settings that are stored of the object
	 * @exception Exception
	 *                Validation was unsuccessful
	 */
	private void validate(ReportLayoutHeaderDataBean bean) throws Exception
	{
	}

	/**
	 * Creates the inputcomponent based on metadata information
	 * of the attribute specified in the attributeMeta object.
	 *
	 * @param am the attribute to create the input component for
	 * @return The created inputcomponent
	 */
	@Override
	protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception
	{
		if ("layout".equals(am.getName()))
		{
			Field fld = new Field("Label.layout");
			// A layout is limited to 10 characters, and this limit also bounds the literal used in
			// the detail filters.
			fld.setMaxLength(10);
			fld.setLength(10);
			return fld;
		}
		if ("description".equals(am.getName()))
		{
			Field fld = new Field("Label.description");
			fld.setMaxLength(30);
			fld.setLength(30);
			return fld;
		}
		// Orientation uses a combo box rather than a checkbox. Its option values are the strings
		// parsed in getCreatedObject and updateObject.
		if ("landscape".equals(am.getName()))
		{
			ComboBox box = new ComboBox("Label.orientation");
			box.setWidth("100");
			box.addOption("Label.orientationPortrait","false");
			box.addOption("Label.orientationLandscape","true");
			return box;
		}
		if ("printTotal".equals(am.getName()))
		{
			return new CheckBox("Label.printGrandTotal");
		}
		return super.getNewInputComponent(am);
	}

}
