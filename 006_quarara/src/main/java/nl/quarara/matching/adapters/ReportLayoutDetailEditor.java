package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ReportLayoutDetail;
import nl.quarara.matching.db.ReportLayoutDetailDataBean;
import nl.quarara.matching.db.ReportLayoutDetailManager;
import nl.quarara.matching.db.ReportLayoutDetailManagerFactory;
import nl.quarara.matching.db.ReportLayoutHeader;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.impl.ReportLayoutDetailManager_Impl;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * The panel shown in a dialog used to edit the details of a report layout.
 * <br><br>
 * The ReportLayoutDetailEditor class extends the <i>DefaultEditor</i> superclass.
 */
public class ReportLayoutDetailEditor extends DefaultEditor
{
	private static final long serialVersionUID = 6527217827999529981L;

	private ReportLayoutHeader reportLayoutHeader;
	private ReportLayoutDetailManager manager;
	private DBData dbData;
	
	private MatchSource matchSource;
    private boolean primary;
	private String detailFilter;
	
	/**
	 * The filter is a SQL condition built by ReportLayoutDetailPanel for one header and side; it
	 * is pasted unchanged after WHERE when the next seqNr is computed.
	 */
	public ReportLayoutDetailEditor(ReportLayoutHeader reportLayoutHeader, MatchSource matchSource, boolean primary, String detailFilter, ReportLayoutDetailManager manager) throws Exception
	{
		super(manager);
		this.reportLayoutHeader = reportLayoutHeader;
		this.matchSource = matchSource;
        this.primary = primary;
		this.detailFilter = detailFilter;
		this.manager = manager;
		// The same DBData that the match source uses also holds the source fields and the
		// MAX(seqNr) query.
		this.dbData = matchSource.getDBData();
	}
	
	/**
	 * Get the panel used to input a new report layout detail
	 * 
	 * @return the panel with that contains the inputcomponents.
	 */
	@Override
	protected UIObject getScreenForCreate() throws Exception
	{
		Panel panel = new Panel();

		// Selection criteria
		InputComponent cmp = this.getInputComponent("sourceFieldId");
		// This field is read-only on update, so it has to be made editable again each time a
		// create screen is built.
		cmp.setReadonly(false);
		cmp.setValue();

		// Add listener that hides the "Append description" checkbox depending on
		// if there is a description
		cmp.addOnChangeListener(new EventListener()
		{
			private static final long serialVersionUID = 1L;

			// Whenever the chosen source field changes, "Append description" is shown and ticked
			// only if that field has a description. A null lookup result hides it.
			public void event(UIObject object, String type) throws Exception
			{
				// Side A reads application and source A of the match source, and side B reads B,
				// the same as bean.setAB in getCreatedObject.
				String appId = 
					primary ? matchSource.getApplicationA() : matchSource.getApplicationB();
				String srcId = 
					primary ? matchSource.getSourceA() : matchSource.getSourceB();
				String fldId = ((InputComponent)object).getValue();
				SourceField sourceField = (SourceField)SourceFieldBO.get(appId,srcId,fldId,dbData)[0];
	            boolean isHidden = 
	        		(sourceField == null || !sourceField.hasDescription(matchSource));
		        CheckBox cmp = (CheckBox)ReportLayoutDetailEditor.this.getInputComponent("appendDescription");
				cmp.setHidden(isHidden);
				cmp.setValue(!isHidden);
				// Marking the panel as modified makes the hidden or shown checkbox take effect on
				// screen.
				panel.setModified();
			}
		});
		panel.addUIObject(cmp);

		cmp = this.getInputComponent("sortingOrder");
		// New details start with ascending sorting, which is option value "A" of the sortingOrder
		// combo box.
		cmp.setValueAsString("A");
		panel.addUIObject(cmp);

		cmp = this.getInputComponent("width");
		cmp.setValue();
		panel.addUIObject(cmp);

		cmp = this.getInputComponent("levelBreak");
		cmp.setValue();
		panel.addUIObject(cmp);

		// This starts unticked and hidden, and the sourceFieldId listener reveals it.
		// widthDescription stays hidden until its own listener shows it.
		cmp = this.getInputComponent("appendDescription");
		((CheckBox)cmp).setValue(false);
		cmp.setHidden(true);
		panel.addUIObject(cmp);

		cmp = this.getInputComponent("widthDescription");
		cmp.setValue();
		cmp.setHidden(true);
		panel.addUIObject(cmp);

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
		// The field is created in getNewInputComponent as a SourceFieldReferenceField, so this
		// cast holds.
		SourceFieldReferenceField refFld = (SourceFieldReferenceField)this.getInputComponent("sourceFieldId");

		// Get next record number for the last record
		StringBuffer sb = new StringBuffer();
		// The new detail goes after the highest existing seqNr inside this layout and side. For
		// example, a maximum of 4 gives seqNr 5.
		sb.append("SELECT MAX(seqNr) ");
		sb.append("FROM ReportLayoutDetail WHERE ");
		sb.append(detailFilter);
		// The cast to the _Impl class is needed because QueryFactory.createFreeQuery takes the
		// implementation type.
		FreeQuery max = QueryFactory.createFreeQuery((ReportLayoutDetailManager_Impl)ReportLayoutDetailManagerFactory.getInstance(dbData),
		                                             sb.toString());

		// A NULL maximum means no details exist yet, so numbering starts at 1. If the query
		// returns no rows at all, seqNr stays 0.
		int seqNr = 0;
		Object[][] maxRslt = max.getResultArray();
		if (maxRslt.length > 0 && maxRslt[0].length > 0)
		{
			// There are records present, so get the next record number
			seqNr = maxRslt[0][0] == null ? 1 : ((Number)maxRslt[0][0]).intValue() + 1;
		}

		// Create the details
		ReportLayoutDetailDataBean bean = new ReportLayoutDetailDataBean();

		// Keys
		bean.setMatchSourceId(reportLayoutHeader.getMatchSourceId());
		bean.setType(reportLayoutHeader.getType());
		bean.setLayout(reportLayoutHeader.getLayout());
		bean.setAB(primary ? "A" : "B");
		// The field is mandatory and selectable-only, so a selected SourceField is expected to be
		// present here.
		bean.setSourceFieldId(((SourceField)refFld.getSelectedObject()).getId());
		bean.setSeqNr(seqNr);
		
		// Other attributes
		bean.setSortingOrder(((ComboBox)this.getInputComponent("sortingOrder")).getSelectedOptionValue());
		bean.setWidth(((NumberField)this.getInputComponent("width")).getIntValue());
		bean.setLevelBreak(((CheckBox)this.getInputComponent("levelBreak")).getBoolean());
		bean.setAppendDescription(((CheckBox)this.getInputComponent("appendDescription")).getBoolean());
		bean.setWidthDescription(((NumberField)this.getInputComponent("widthDescription")).getIntValue());
		this.validate(bean);
		try
		{
			return manager.create(bean);
		}
		catch (Exception e)
		{
			if (!BOAdapter.isDuplicateKey(e)) throw e;
			this.getInputComponent("sourceFieldId").setInvalidTag();
			throw new UserMessageException("object_exists");
		}
	}
	
	/**
	 * The panel with the object's details.
	 * 
	 * @param object
	 *            the object to be updated
	 * @return The panel for editing the details of a report layout detail
	 */
	@Override
	protected UIObject getScreenForUpdate(Object object) throws Exception
	{
        ReportLayoutDetail detail = (ReportLayoutDetail)object;
        Panel panel = new Panel();
        
        InputComponent cmp = this.getInputComponent("sourceFieldId");
        // The source field is part of the key and cannot change on update, so the field is
        // read-only here.
        cmp.setReadonly(true);
        cmp.setValueAsString(detail.getSourceFieldId());
        panel.addUIObject(cmp);

        cmp = this.getInputComponent("sortingOrder");
        ((ComboBox)cmp).setSelectedOptionValue(detail.getSortingOrder());
        panel.addUIObject(cmp);

        cmp = this.getInputComponent("width");
        ((NumberField)cmp).setValue(detail.getWidth());
        panel.addUIObject(cmp);

        cmp = this.getInputComponent("levelBreak");
        ((CheckBox)cmp).setValue(detail.getLevelBreak());
        panel.addUIObject(cmp);

        cmp = this.getInputComponent("appendDescription");
        ((CheckBox)cmp).setValue(detail.getAppendDescription());
		// The description fields are added only when the source field has a description. Otherwise
		// the panel does not show them.
		if (detail.retrieveSourceField(matchSource).hasDescription(matchSource))
        {
			panel.addUIObject(cmp);
	        cmp = this.getInputComponent("widthDescription");
	        ((NumberField)cmp).setValue(detail.getWidthDescription());
	        panel.addUIObject(cmp);
        }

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
		ReportLayoutDetailDataBean bean = ((ReportLayoutDetail)obj).getReportLayoutDetailDataBean();
		bean.setSortingOrder(((ComboBox)this.getInputComponent("sortingOrder")).getSelectedOptionValue());
		bean.setWidth(((NumberField)this.getInputComponent("width")).getIntValue());
		// Unlike create, which uses getBoolean, this parses the component's string value with
		// Boolean.valueOf. Anything other than "true", ignoring case, gives false.
		bean.setLevelBreak(Boolean.valueOf(this.getInputComponent("levelBreak").getValue()));
		bean.setAppendDescription(Boolean.valueOf(this.getInputComponent("appendDescription").getValue()));
		bean.setWidthDescription(((NumberField)this.getInputComponent("widthDescription")).getIntValue());
		this.validate(bean);
		((ReportLayoutDetail)obj).update(bean);
	}

	/**
	 * Checks if the object can be updated
	 * 
	 * @param bean
	 *            the new settings that are stored of the object
	 * @exception Exception
	 *                Validation was unsuccessful
	 */
	private void validate(ReportLayoutDetailDataBean bean) throws Exception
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
		if ("sourceFieldId".equals(am.getName()))
		{
			// Reference field to select the columns
			Source source = (primary ? matchSource.getSourceAObject() : matchSource.getSourceBObject());
			SourceFieldReferenceField refFld = new SourceFieldReferenceField(SourceFieldManagerFactory.getInstance(dbData),
			                                                                 "Label.sourceField",
			                                                                 source,
			                                                                 null,
			                                                                 false);
			refFld.setSelectableOnly(true);
			refFld.setMandatory(true);
			return refFld;
		}

		if ("sortingOrder".equals(am.getName()))
		{
			ComboBox cb = new ComboBox("Label.sorting");
			cb.addOption("Label.sorting-ascending", "A");
			cb.addOption("Label.sorting-descending", "D");
			cb.setWidth("90");
			return cb;
		}

		if ("width".equals(am.getName()))
		{
			// Number field to input the column's width
			NumberField field = new NumberField("Label.columnwidth",
			                                    3,
			                                    false);
			// Column width must lie between 1 and 30 inclusive, entered in at most 3 digits.
			field.setMinValue(1L,
			                  true);
			field.setMaxValue(30L,
			                  true);
			return field;
		}

		if ("levelBreak".equals(am.getName()))
		{
			// Flag indicating level break
			return new CheckBox("Label.levelBreak");
		}

		if ("appendDescription".equals(am.getName()))
		{
			CheckBox cb = new CheckBox("Label.appendDescription");
			// Unticking hides the description width and resets it to 0. A hidden width therefore
			// saves as 0, below the visible minimum of 1.
			cb.addOnChangeListener(new EventListener()
			{
				private static final long serialVersionUID = 1L;

				public void event(UIObject object,
				                  String type) throws Exception
				{
					boolean checked = ((CheckBox)object).getValueAsBoolean();
					NumberField cmp = (NumberField)ReportLayoutDetailEditor.this.getInputComponent("widthDescription");
					if (checked)
					{
						cmp.setHidden(false);
					}
					else
					{
						cmp.setHidden(true);
						cmp.setValue(0L);
					}
				}
			});
			return cb;
		}

		if ("widthDescription".equals(am.getName()))
		{
			// Number field to input the column's width
			NumberField field = new NumberField("Label.columnwidth2",
			                                    3,
			                                    false);
			field.setMinValue(1L,
			                  true);
			field.setMaxValue(30L,
				              true);
			return field;
		}
		
		// Attributes without a special case get the default component from DefaultEditor.
		return super.getNewInputComponent(am);
	}

}
