/*
 * Builds the settings panel for one MatchSource and writes its choices back. The panel holds
 * checkboxes for matching and approval options, a date field and format picker for currency
 * change, a maintenance table of match fields and three grouping-field tables. At construction
 * editA and editB record whether side A or side B of the match source has no MatchDtaHorBO records
 * yet. Once a side has records, its create, delete and selection controls are switched off.
 * Callers use update, which calls validate first. validate may overwrite checkbox values and
 * throws UserMessageException on bad input. The inner editor, data reader and listener share the
 * panel's fields and match source.
 */
package nl.quarara.matching.adapters;

import java.util.HashMap;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Paragraph;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.Constants;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.SourceBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.GroupingField;
import nl.quarara.matching.db.GroupingFieldDataBean;
import nl.quarara.matching.db.GroupingFieldManager;
import nl.quarara.matching.db.GroupingFieldManagerFactory;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchFieldManager;
import nl.quarara.matching.db.MatchFieldManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.enums.DateFormatEnum;

public class MatchSourceLogicPanel extends Panel
{
	private static final long serialVersionUID = 1L;
	/**
	 * Column name shared by the grouping tables and by GroupingFieldDataReader. The reader matches
	 * it with startsWith to supply a derived description instead of a stored attribute.
	 */
	private static final String GROUPINGFIELD_DESC = "GroupingFieldDescription";
	private CheckBox matchOnAmt;
	private CheckBox matchOnPrc;
	private CheckBox matchOnQty;
	private CheckBox useDetailMatching;
	private CheckBox autoApprove;
	private CheckBox confirmApprove;
    private CheckBox changeCurrency;
    /**
     * One instance is registered on useDetailMatching and is also called directly during
     * initialize to set the starting visibility.
     */
    private UseDetailMatchingListener useDetailMatchingListener = new UseDetailMatchingListener();
    /**
     * True when side A has no MatchDtaHorBO records for this match source. It gates detail
     * matching, side A grouping edits and, together with editB, match-field create, delete and
     * selection.
     */
    private boolean editA;
    private boolean editB; 
	private SourceFieldReferenceField fldB;
	private ComboBox format;
	/**
	 * Side B source field ids, taken from getSourceFieldIdsFor with primary false. The stored
	 * CCDATE number is a position in this array, and update writes it back through the matching
	 * index map.
	 */
	private String[] id;
	
	public MatchSourceLogicPanel(MatchSource matchSource) throws Exception
	{
		initialize(matchSource);
	}
	private void initialize(MatchSource matchSource) throws Exception
	{
		this.setForceBorder(false);
		
		editA = !MatchDtaHorBO.hasRecords(matchSource.getMatchSourceId(),matchSource.getApplicationA(),matchSource.getSourceA(),matchSource.getDBData());
		editB = !MatchDtaHorBO.hasRecords(matchSource.getMatchSourceId(),matchSource.getApplicationB(),matchSource.getSourceB(),matchSource.getDBData());
		
		autoApprove = new CheckBox("Label.autoApprove");
		autoApprove.setOrientationCheckBFirst();
		autoApprove.setValue(matchSource.getAutoApprove());

        changeCurrency = new CheckBox("Label.changeCurrency");
        changeCurrency.setOrientationCheckBFirst();
        changeCurrency.setValue(matchSource.getCurrencyChange());
        
        // Field CCDATE
        SourceFieldManager mgr = SourceFieldManagerFactory.getInstance(matchSource.getDBData());
        // Uses the first element of the SourceBO lookup for side B, so the date field offers side
        // B's fields.
        Source s = (Source)(SourceBO.get(matchSource.getApplicationB(),matchSource.getSourceB(),matchSource.getDBData())[0]);
        String applicationId = s.getApplicationId();
        String sourceId = s.getId();
        
        id = MatchSourceBO.getSourceFieldIdsFor(matchSource, false);
       
        // Gets an empty label and a null filter, where GroupingFieldEditor passes its own id-based
        // filter.
        fldB = new SourceFieldReferenceField(mgr,"",s,null);
        // NO_CCDATE means no currency-change date field is set. Any other value is used directly as an
        // index into id, so it must lie within the array's bounds.
        if (matchSource.getCCDATE()!=Constants.NO_CCDATE)
        {
        	fldB.setSelectedObject((SourceField)(SourceFieldBO.get(applicationId,sourceId,id[matchSource.getCCDATE()],matchSource.getDBData())[0]));
        }
        fldB.setDiscardLabel(true);
       
        // Field Format
        format = DateFormatEnum.createComboBox("",DateFormatEnum.getCollection(),false);
        // The stored FORMAT is a value, so DateFormatEnum.getValue converts it to the option name
        // the combo box selects. update stores getSelectedOptionValue, so the two convert in
        // opposite directions.
        format.setSelectedOptionName(DateFormatEnum.getValue(matchSource.getFORMAT()));
        
		confirmApprove = new CheckBox("Label.confirmPartialAllocation");
		confirmApprove.setOrientationCheckBFirst();
		confirmApprove.setValue(matchSource.getConfirmApprove());
		useDetailMatching = new CheckBox("Label.useDetailMatching");
		useDetailMatching.setOrientationCheckBFirst();
		useDetailMatching.setValue(matchSource.getUseDetailMatching());
		// Detail matching can no longer be toggled once side A has records.
		useDetailMatching.setDisabled(!editA);
		useDetailMatching.addOnChangeListener(useDetailMatchingListener);
		matchOnAmt = new CheckBox("Label.amount");
		matchOnAmt.setOrientationCheckBFirst();
		matchOnAmt.setValue(matchSource.getMatchOnAmount());
		matchOnPrc = new CheckBox("Label.price");
		matchOnPrc.setOrientationCheckBFirst();
		matchOnPrc.setValue(matchSource.getMatchOnPrice());
		matchOnQty = new CheckBox("Label.quantity");
		matchOnQty.setOrientationCheckBFirst();
		matchOnQty.setValue(matchSource.getMatchOnQuantity());
		// Called with a null field before anything is shown. The listener ignores its arguments
		// and only reads the checkbox, so the match-on boxes start hidden or visible to match the
		// loaded value.
		useDetailMatchingListener.event(null,"");
		
		
		MatchFieldManager matchFieldManager = MatchFieldManagerFactory.getInstance(matchSource.getDBData());
		ODBTable matchFieldTable = new ODBTable(matchFieldManager, Constants.NUMBEROFTABLEROWS);
		// The numeric match source id is appended unquoted, while the grouping filters quote their
		// string values.
		matchFieldTable.setFilter("matchSourceId="+matchSource.getMatchSourceId(),null);
		matchFieldTable.setName("MatchFieldAdapter");
		matchFieldTable.setColumnNames(new String[] { "descriptionA", "descriptionB","descriptionC","descriptionD"});
		matchFieldTable.setColumnLabels(new String[] { matchSource.getDescriptionA(),matchSource.getDescriptionB(),matchSource.getDescriptionB(),matchSource.getDescriptionB()});
		// Column label editing is allowed only when the session's MMUser is an admin. The cast
		// expects that attribute to hold an MMUser.
		matchFieldTable.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		matchFieldTable.setColumnSizes(new short[] { 200,200,200,200 });
		matchFieldTable.orderByColumn("seqNr");
		// Selecting, creating and deleting match fields need both sides free of records, while
		// edit and details stay on regardless.
		matchFieldTable.setSelectable(editA && editB);
		matchFieldTable.setHideStatusBar(true);
		matchFieldTable.addDownloadCSVContextAction("Label.matchFields");
		matchFieldTable.addDownloadPDFContextAction("Label.matchFields");
		MatchFieldEditor editor = new MatchFieldEditor(matchFieldManager,matchSource);
		MaintenancePanel matchFieldMaintenancePanel = new MaintenancePanel(MatchField.class,"Label.linkField","Label.linkFields",matchFieldTable,editor,null);
		matchFieldMaintenancePanel.setUseWindows(true);
		matchFieldMaintenancePanel.setShowHeaders(false);

		matchFieldMaintenancePanel.setCreateEnabled(editA && editB);
		matchFieldMaintenancePanel.setDeleteEnabled(editA && editB);
		matchFieldMaintenancePanel.setDetailsEnabled(true);
		matchFieldMaintenancePanel.setEditEnabled(true);
		
		Panel matchFieldPnl = new Panel("Label.linkFields");
		matchFieldPnl.addUIObject(matchFieldMaintenancePanel);
		
		GroupingFieldManager groupingFieldManager = GroupingFieldManagerFactory.getInstance(matchSource.getDBData());

		// The reader is bound to side A's application and source, so description lookups resolve
		// against side A's fields.
		ODBTable groupingFieldTableA = new ODBTable(groupingFieldManager, new GroupingFieldDataReader(matchSource.getApplicationA(), matchSource.getSourceA()), Constants.NUMBEROFTABLEROWS);
		// For match source 7, application APP and source SRC this gives matchSourceId=7 AND
		// type='M' AND applicationId='APP' AND sourceId='SRC'. The values are concatenated as they
		// are.
		groupingFieldTableA.setFilter(
			new StringBuilder()
				.append("matchSourceId").append("=").append(matchSource.getMatchSourceId()).append(" AND ")
				.append("type").append("=").append("'").append("M").append("' AND ")
				.append("applicationId").append("=").append("'").append(matchSource.getApplicationA()).append("' AND ")
				.append("sourceId").append("=").append("'").append(matchSource.getSourceA()).append("'")
			.toString(),null
		);
		groupingFieldTableA.setName("GroupingFieldTableA");
		groupingFieldTableA.setColumnNames(new String[] { GROUPINGFIELD_DESC });
		groupingFieldTableA.setColumnLabels(new String[] { matchSource.getDescriptionA()});
		groupingFieldTableA.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		groupingFieldTableA.setColumnSizes(new short[] { 250 });
		groupingFieldTableA.setMultipleSelect(editA);
		groupingFieldTableA.setSelectable(editA);
		groupingFieldTableA.setHideStatusBar(true);
		groupingFieldTableA.addDownloadCSVContextAction("Label.GroupingFields");
		groupingFieldTableA.addDownloadPDFContextAction("Label.GroupingFields");

		// primary true makes the editor offer side A's source fields, and every row it creates is
		// stamped with type "M".
		GroupingFieldEditor editorA = new GroupingFieldEditor(groupingFieldManager,matchSource,true,"M");
		MaintenancePanel maintenancePanelA = new MaintenancePanel(GroupingField.class,"Label.GroupingField","Label.GroupingFields",groupingFieldTableA,editorA,null);
		maintenancePanelA.setCreateEnabled(editA);
		maintenancePanelA.setDeleteEnabled(editA);
		// Grouping fields can only be added or removed, not edited in place.
		maintenancePanelA.setEditEnabled(false);
		maintenancePanelA.setShowHeaders(false);
		maintenancePanelA.setUseWindows(true);

		
		// Mirrors the side A table, using side B's reader, filter, labels and the editB flag.
		ODBTable groupingFieldTableB = new ODBTable(groupingFieldManager, new GroupingFieldDataReader(matchSource.getApplicationB(), matchSource.getSourceB()),Constants.NUMBEROFTABLEROWS);
		groupingFieldTableB.setFilter(
			new StringBuilder()
				.append("matchSourceId").append("=").append(matchSource.getMatchSourceId()).append(" AND ")
				.append("type").append("=").append("'").append("M").append("' AND ")
				.append("applicationId").append("=").append("'").append(matchSource.getApplicationB()).append("' AND ")
				.append("sourceId").append("=").append("'").append(matchSource.getSourceB()).append("'")
			.toString(),null
		);
		groupingFieldTableB.setName("GroupingFieldTableB");
		groupingFieldTableB.setColumnNames(new String[] { GROUPINGFIELD_DESC });
		groupingFieldTableB.setColumnLabels(new String[] { matchSource.getDescriptionB()});
		groupingFieldTableB.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		groupingFieldTableB.setColumnSizes(new short[] {250 });
		groupingFieldTableB.setMultipleSelect(editB);
		groupingFieldTableB.setSelectable(editB);
		groupingFieldTableB.setHideStatusBar(true);
		groupingFieldTableB.addDownloadCSVContextAction("Label.GroupingFields");
		groupingFieldTableB.addDownloadPDFContextAction("Label.GroupingFields");

		GroupingFieldEditor editorB = new GroupingFieldEditor(groupingFieldManager,matchSource,false,"M");
		MaintenancePanel maintenancePanelB = new MaintenancePanel(GroupingField.class,"Label.GroupingField","Label.GroupingFields",groupingFieldTableB,editorB,null);
		maintenancePanelB.setCreateEnabled(editB);
		maintenancePanelB.setDeleteEnabled(editB);
		maintenancePanelB.setEditEnabled(false);
		maintenancePanelB.setShowHeaders(false);
		maintenancePanelB.setUseWindows(true);

		// Shows type 'S' rows for side A only, using side A's reader so descriptions resolve
		// against side A.
		ODBTable groupingFieldTableS = new ODBTable(groupingFieldManager, new GroupingFieldDataReader(matchSource.getApplicationA(), matchSource.getSourceA()),Constants.NUMBEROFTABLEROWS);
		groupingFieldTableS.setFilter(
			new StringBuilder()
				.append("matchSourceId").append("=").append(matchSource.getMatchSourceId()).append(" AND ")
				.append("type").append("=").append("'").append("S").append("' AND ")
				.append("applicationId").append("=").append("'").append(matchSource.getApplicationA()).append("' AND ")
				.append("sourceId").append("=").append("'").append(matchSource.getSourceA()).append("'")
			.toString(),null
		);
		groupingFieldTableS.setName("GroupingFieldTableS");
		groupingFieldTableS.setColumnNames(new String[] { GROUPINGFIELD_DESC });
		groupingFieldTableS.setColumnLabels(new String[] { "Label.description" });
		groupingFieldTableS.setColumnLabelsEditable(((MMUser)ESPSessionContext.getSessionAttribute("MMUser")).isAdmin());
		groupingFieldTableS.setColumnSizes(new short[] { 250 });
		groupingFieldTableS.setMultipleSelect(true);
		groupingFieldTableS.setHideTableHeader(true);
		groupingFieldTableS.setHideStatusBar(true);
		groupingFieldTableS.addDownloadCSVContextAction("Label.GroupingFields");
		groupingFieldTableS.addDownloadPDFContextAction("Label.GroupingFields");
		
		GroupingFieldEditor editorS = new GroupingFieldEditor(groupingFieldManager,matchSource,true,"S");
		MaintenancePanel maintenancePanelS = new MaintenancePanel(GroupingField.class,"Label.GroupingField","Label.GroupingFields",groupingFieldTableS,editorS,null);
		// Unlike the matching tables, settlement grouping fields can always be created and
		// deleted, whatever editA and editB are.
		maintenancePanelS.setCreateEnabled(true);
		maintenancePanelS.setDeleteEnabled(true);
		maintenancePanelS.setEditEnabled(false);
		maintenancePanelS.setShowHeaders(false);
		maintenancePanelS.setUseWindows(true);

		ESPGridLayout grid = new ESPGridLayout();
		grid.add(useDetailMatching,0,0);
		grid.add(matchOnAmt,0,1);
		grid.add(matchOnQty,0,2);
		grid.add(matchOnPrc,0,3);
		grid.add(autoApprove,1,0);
		grid.add(confirmApprove,2,0);
		grid.add(changeCurrency,3,0);
		grid.add(format,3,4);

        // Currencychange gedeelte
        // Label
        Label label = new Label("Label.Date");
        // Datumveld waarop de wisselkoers zal worden gebaseerd
        grid.add(label,3,2);
        grid.add(fldB,3,3);
        grid.add(format,3,4);
		
		// Groups the option checkboxes and the currency-change controls into the first section of
		// the panel.
		FieldGroup miscellaneousPnl = new FieldGroup();
		miscellaneousPnl.add(grid);
			
		grid = new ESPGridLayout();
		grid.add(maintenancePanelA,0,0);
		grid.add(maintenancePanelB,0,1);
		Panel groupingFieldForMatchingPnl = new Panel("Label.GroupingFieldsForMatching");
		groupingFieldForMatchingPnl.addUIObject(grid);

		grid = new ESPGridLayout();
		grid.add(maintenancePanelS,0,0);
		Panel groupingFieldForSettlementPnl = new Panel("Label.GroupingFieldsForSettlement");
		groupingFieldForSettlementPnl.addUIObject(grid);

		// The sections are added in a fixed order, separated by empty paragraphs: options, match
		// fields, matching grouping fields, then settlement grouping fields.
		this.addUIObject(miscellaneousPnl);
		this.addUIObject(new Paragraph(""));
		this.addUIObject(matchFieldPnl);
		this.addUIObject(new Paragraph(""));
		this.addUIObject(groupingFieldForMatchingPnl);
		this.addUIObject(new Paragraph(""));
		this.addUIObject(groupingFieldForSettlementPnl);
	}

	/**
	 * Mutates and returns the same MatchSource. Nothing is persisted here.
	 */
	public MatchSource update(MatchSource matchSource) throws Exception
	{
		// Validation runs first because it can rewrite the match-on checkboxes and throws before
		// any field of matchSource is touched.
		validate(matchSource);
		matchSource.setMatchOnAmount(matchOnAmt.getValueAsBoolean());
		matchSource.setMatchOnPrice(matchOnPrc.getValueAsBoolean());
		matchSource.setMatchOnQuantity(matchOnQty.getValueAsBoolean());
		matchSource.setUseDetailMatching(useDetailMatching.getValueAsBoolean());
		matchSource.setAutoApprove(autoApprove.getValueAsBoolean());
		matchSource.setConfirmApprove(confirmApprove.getValueAsBoolean());
		matchSource.setCurrencyChange(changeCurrency.getValueAsBoolean());
		if (changeCurrency.getValueAsBoolean())
		{
			SourceField field = (SourceField)(fldB.getSelectedObject());
			// Maps source field ids to index strings for side B. For example, a selected id that
			// maps to "3" stores CCDATE 3, which initialize later resolves as id[3].
			HashMap map = MatchSourceBO.getSourceFieldIndexesFor(matchSource,false);
			matchSource.setCCDATE(Integer.parseInt(((String)map.get(field.getId()))));
			matchSource.setFORMAT(format.getSelectedOptionValue());
		}
		else
		{
			// Turning currency change off resets CCDATE to the NO_CCDATE "none" marker and clears the
			// format, so no stale date field remains.
			matchSource.setCCDATE(Constants.NO_CCDATE);
			// An empty FORMAT goes with the NO_CCDATE marker whenever currency change is off.
			matchSource.setFORMAT("");
		}
		
		return matchSource;
	}	
	
	/**
	 * Has side effects on the checkboxes as well as checking them. It throws UserMessageException
	 * with a message key on the first rule that fails.
	 */
	public void validate(MatchSource matchSource) throws Exception 
	{
		
		// Without detail matching, the match types are forced to amount only. This holds even
		// though the boxes were hidden and may have held other values.
		if (!useDetailMatching.getValueAsBoolean())
		{
			matchOnAmt.setValue(true);
			matchOnPrc.setValue(false);
			matchOnQty.setValue(false);	
		}
		
		// Can only fail when detail matching is on, since the reset above always ticks amount
		// otherwise.
		if (!matchOnAmt.getValueAsBoolean() && !matchOnPrc.getValueAsBoolean() && !matchOnQty.getValueAsBoolean())
		{
			throw new UserMessageException("at_least_one_matchtype_must_be_defined");
		}

		if (changeCurrency.getValueAsBoolean())
		{
			// Currency change needs a chosen date field. The field is flagged invalid so the
			// screen marks it.
			if (fldB.getSelectedObject() == null)
			{
				fldB.setInvalidTag();
				throw new UserMessageException("NothingSelected");
			}
		}

		if (useDetailMatching.getValueAsBoolean())
		{
			// Counts type 'M' grouping fields for this match source on either side. One field on
			// side A or side B is enough.
			String filter = new StringBuilder()
				.append("matchSourceId").append("=").append(matchSource.getMatchSourceId()).append(" AND ")
				.append("type").append("=").append("'").append("M").append("'")
			.toString();
			ExecutableQuery query = QueryFactory.create(GroupingField.class, filter);
			// getFirstObject returning null means no matching row exists, so detail matching
			// without any grouping field is rejected.
			if (GroupingFieldManagerFactory.getInstance(matchSource.getDBData()).getFirstObject(query) == null)
			{
				throw new UserMessageException("no_groupingfields_defined");
			}
		}
	}
	/**
	 * A create-only editor that offers the source fields of one side and stores each choice as a
	 * GroupingField of the configured type.
	 */
	private class GroupingFieldEditor extends DefaultEditor 
	{  
		private static final long serialVersionUID = 1L;
		private MatchSource matchSource;
		private GroupingFieldManager manager;
		private Source source;
		private SourceFieldReferenceField sourceFieldReffld;
		private String groupingFieldType;
		
		public GroupingFieldEditor(GroupingFieldManager manager,MatchSource matchSource,boolean primary,String groupingFieldType) throws Exception 
		{
			super(manager);
			this.manager = manager;
			this.matchSource = matchSource;
			this.groupingFieldType = groupingFieldType;
			// primary selects side A's source object, otherwise side B's. The created bean takes
			// its application and source ids from here.
			this.source = (primary ? matchSource.getSourceAObject() : matchSource.getSourceBObject());

			String sourceFieldId = null;
			// Builds an OR filter over the side's field ids, trimming each and skipping blanks.
			// For example, {"F1", " ", "F2 "} becomes id='F1' OR id='F2'. If every id is blank the
			// filter is empty.
			String [] sourceFieldIds = MatchSourceBO.getSourceFieldIdsFor(matchSource,primary);
			StringBuffer sb = new StringBuffer();
			for( int i=0;  i < sourceFieldIds.length; i++)
			{
				sourceFieldId = sourceFieldIds[i].trim();
				if( sourceFieldId.length() > 0)
				{
					if( sb.length() > 0)
					{
						sb.append(" OR ");
					}
					sb.append("id").append("=").append("'").append(sourceFieldId).append("'");
				}
			}
			// A single reference field is reused by every create screen this editor opens.
			sourceFieldReffld = new SourceFieldReferenceField(SourceFieldManagerFactory.getInstance(matchSource.getDBData()),"Label.GroupingField",source,sb.toString());
		}
		
		protected UIObject getScreenForCreate() throws Exception 
		{
			Panel panel = new Panel();
			// Cleared on each create so the previous pick does not carry over, and made mandatory.
			sourceFieldReffld.setValue("");
			sourceFieldReffld.setMandatory(true);
			panel.addUIObject(sourceFieldReffld);
			return panel;
		}
		
		public Object getCreatedObject( UIObject createScreen) throws Exception 
		{
			GroupingFieldDataBean bean = new GroupingFieldDataBean();
			bean.setMatchSourceId(matchSource.getMatchSourceId());
			bean.setType(groupingFieldType);
			bean.setApplicationId(source.getApplicationId());
			bean.setSourceId(source.getId());
			// The reference field's value is stored as the source field id of the new grouping
			// field.
			bean.setSourceFieldId(sourceFieldReffld.getValue());
			GroupingField groupingField = null;
			try
			{
				 groupingField = manager.create(bean);
			}
			catch (Exception exception)
			{
				// Only duplicate-key failures become the "object_exists" message with the field
				// marked invalid. Any other exception is rethrown unchanged.
				if (!BOAdapter.isDuplicateKey(exception)) throw exception;
				sourceFieldReffld.setInvalidTag();
				throw new UserMessageException("object_exists");
			}
			return groupingField; 
		}
	}
	/**
	 * Supplies the GROUPINGFIELD_DESC column by looking up the grouping field's source field
	 * description. It passes every other attribute to CommonObjectDataReader.
	 */
	private class GroupingFieldDataReader extends CommonObjectDataReader
	{
		private static final long serialVersionUID = -2376517453374639974L;
		private String applicationId;
		private String sourceId;
		
		public GroupingFieldDataReader(String applicationId, String sourceId) throws Exception
		{
			super(GroupingField.class);
			this.applicationId = applicationId;
			this.sourceId = sourceId;
		}
		public Object getValue(Object rec, String attributename) throws Exception
		{
			GroupingField groupingField = (GroupingField)rec;
			
			// startsWith means any attribute name that begins with the constant gets the derived
			// description.
			if (attributename.startsWith(GROUPINGFIELD_DESC))
			{
				// Looks the field up under this reader's application and source and takes the
				// first result. A null result is shown as "???".
				SourceField sourceField = (SourceField)(SourceFieldBO.get(applicationId,sourceId,groupingField.getSourceFieldId(),groupingField.getDBData())[0]);
				return sourceField==null?"???":sourceField.getDescription();
			}
			else
			{
				return super.getValue(rec,attributename);
			}
		}
		/**
		 * Reports String for the derived column so the table treats it as text. Other columns use
		 * the superclass's type.
		 */
		public Class<?> getType(String name) throws Exception
		{
			if (name.startsWith(GROUPINGFIELD_DESC))
				return String.class;
			else
				return super.getType(name);
		}
	}            
	/**
	 * Hides the amount, price and quantity checkboxes whenever detail matching is unticked.
	 */
	private class UseDetailMatchingListener implements EventListener
	{
		private static final long serialVersionUID = 1L;

		public void event(UIObject field, String eventType) throws Exception 
		{
			// Only visibility changes here. Any hidden values are overwritten later by validate.
			boolean value = useDetailMatching.getValueAsBoolean();
			matchOnAmt.setHidden(!value);
			matchOnPrc.setHidden(!value);
			matchOnQty.setHidden(!value);
		}
	}
}
