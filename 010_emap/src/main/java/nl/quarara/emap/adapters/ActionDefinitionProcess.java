/*
 * Drives the screens for maintaining mapping definitions. The list adapter shows all definitions
 * sorted by description, with edit, copy and delete, plus a two-step form for a new definition. It
 * hands the chosen definition to the definition adapter registered beside it. Its combo boxes and
 * fields persist between requests, so createForm must run before createKindForm, and both before
 * create. create stores the definition, plus one mapping line per field of its kind for CSV, in
 * one transaction. Edit and create pass the definition through process attributes, and the
 * definition adapter calls back saved to reschedule its run. Copy and delete handle the definition
 * and its six kinds of child rows inside one transaction.
 */
package nl.quarara.emap.adapters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.Condition;
import nl.quarara.emap.db.ConditionDataBean;
import nl.quarara.emap.db.ConditionManagerFactory;
import nl.quarara.emap.db.Filter;
import nl.quarara.emap.db.FilterDataBean;
import nl.quarara.emap.db.FilterManagerFactory;
import nl.quarara.emap.db.LevelBreak;
import nl.quarara.emap.db.LevelBreakDataBean;
import nl.quarara.emap.db.LevelBreakManagerFactory;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.db.SelectionData;
import nl.quarara.emap.db.SelectionDataDataBean;
import nl.quarara.emap.db.SelectionDataManagerFactory;
import nl.quarara.emap.db.Structure;
import nl.quarara.emap.db.StructureDataBean;
import nl.quarara.emap.db.StructureManagerFactory;
import nl.quarara.emap.session.ScheduledRunJob;
import nl.quarara.emap.xml.ActionDefinitionsReader;
import nl.quarara.emap.xml.ColumnDefinition;
import nl.quarara.emap.xml.DefinitionsReader;
import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransaction;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;

/**
 * The maintenance of the mapping definitions: the list (ActionDefinitionListAdapter) with new,
 * copy and delete, the definition itself (ActionDefinitionAdapter), a mapping line
 * (MappingDefinitionDetailAdapter) and its conversions (ConversionAdapter).
 */
public class ActionDefinitionProcess extends ESPProcess {

	private static final long serialVersionUID = 1L;
	public static final String PAGE = ActionDefinitionProcess.class.getName();
	/**
	 * The process opens on the list adapter.
	 */
	public static final String START_PAGE = ActionDefinitionListAdapter.class.getName();

	/**
	 * The process switches between pages by these four registered adapters, under their class
	 * names.
	 */
	public ActionDefinitionProcess(DataObject dataObject) throws Exception {
		super(dataObject, PAGE);
		addAdapter(new ActionDefinitionListAdapter(this, dataObject));
		addAdapter(new ActionDefinitionAdapter(this, dataObject));
		addAdapter(new MappingDefinitionDetailAdapter(this, dataObject));
		addAdapter(new ConversionAdapter(this, dataObject));
	}

	public static String getStartPage() {
		return ESPProcess.getProcessAdapterName(PAGE, START_PAGE);
	}

	/**
	 * The list of mapping definitions.
	 */
	public static class ActionDefinitionListAdapter extends ProcessAwareAdapter {

		private static final long serialVersionUID = 1L;

		/**
		 * The field name that marks the group indicator in a kind's field list.
		 */
		private static final String INVOICE_CONSTANT = "GroepsIndicator";
		/**
		 * NAMES and LABELS are paired by index: column i shows property NAMES[i] under the heading
		 * LABELS[i].
		 */
		private static final String[] NAMES = { "description", "application", "kind", "processType", "extension", "file" };
		private static final String[] LABELS = { "Omschrijving", "Applicatie", "Soort", "Soort_proces", "Bestandstype", "Bestandsnaam" };

		private CollectionTable table;
		/**
		 * These boxes persist across requests. createForm fills application, processType and
		 * extension. createKindForm fills kind and sets up description and file. create reads all
		 * of them, so each step needs the earlier ones to have run in the same adapter.
		 */
		private ComboBox application;
		private ComboBox processType;
		private ComboBox extension;
		private ComboBox kind;
		/**
		 * description and file are created once with the adapter, so they keep their last typed
		 * values until overwritten.
		 */
		private Field description = new Field("Omschrijving");
		private Field file = new Field("Bestandsnaam");

		public ActionDefinitionListAdapter(ESPProcess process, DataObject dataObject) throws Exception {
			super(process, dataObject);
		}

		public String getDefaultAction() {
			return "show";
		}

		public DataObject show(DataObject dataObject) throws Exception {
			clearScreen(true, false, true);
			dataObject.addUIObject(new Header("MenuItem.MappingDefinitions", "screen_name"));
			// The empty filter selects every definition, ordered by description.
			table = new CollectionTable(ActionData.class, ActionDataManagerFactory.getInstance().getCollection(QueryFactory.create("", "description")), 14);
			table.setName(ActionDefinitionListAdapter.class.getName());
			table.setColumnNames(NAMES);
			table.setColumnLabels(LABELS);
			table.setDisplayTransformers(ActionDefinitionHelper.retrieveListTransformers());
			// These three menu actions call edit, copy and delete on this adapter for the row
			// picked in the table.
			Action edit = new Action("Wijzigen").setAdapter(getProcessAdapterPageName(getAdapterClassName())).setMethod("edit");
			Action copy = new Action("Kopi&euml;ren").setAdapter(getProcessAdapterPageName(getAdapterClassName())).setMethod("copy");
			Action delete = new Action("Verwijderen").setAdapter(getProcessAdapterPageName(getAdapterClassName())).setMethod("delete");
			TableHelper.createMenu(table, null, new Action[] { edit, copy, delete });
			table.reload();
			dataObject.addUIObject(table);
			FloatBar bar = new FloatBar();
			// The create button opens the first step of the new-definition form.
			bar.addAction(new Action("button-create").setAdapter(getProcessAdapterPageName(getAdapterClassName())).setMethod("createForm"));
			dataObject.addUIObject(bar);
			return dataObject;
		}

		/**
		 * A new definition: application, import or export, CSV or XML.
		 */
		public DataObject createForm(DataObject dataObject) throws Exception {
			clearScreen(true, false, true);
			dataObject.addUIObject(new Header("MenuItem.MappingDefinitions", "screen_name"));
			application = ActionDefinitionHelper.retrieveComboBox(ActionDefinitionHelper.COMBOBOX_APPLICATION, "Applicatie");
			processType = ActionDefinitionHelper.retrieveComboBox(ActionDefinitionHelper.COMBOBOX_ACTION, "Soort_proces");
			extension = ActionDefinitionHelper.retrieveComboBox(ActionDefinitionHelper.COMBOBOX_EXTENSION, "Bestandstype");
			FieldGroup group = new FieldGroup();
			group.add(application);
			group.add(processType);
			group.add(extension);
			dataObject.addUIObject(group);
			FloatBar bar = new FloatBar();
			bar.addAction(new Action("Button.OK").setAdapter(getProcessAdapterPageName(getAdapterClassName())).setMethod("createKindForm"));
			bar.addAction(new Action("Button.Cancel").setAdapter(getProcessAdapterPageName(getAdapterClassName())).setMethod("show"));
			dataObject.addUIObject(bar);
			return dataObject;
		}

		/**
		 * The kind of the new definition, its description and file name.
		 */
		public DataObject createKindForm(DataObject dataObject) throws Exception {
			clearScreen(true, false, true);
			dataObject.addUIObject(new Header("MenuItem.MappingDefinitions", "screen_name"));
			// Only "retrieve" maps to export; every other process type, such as "send", is offered
			// import kinds.
			String actionType = "retrieve".equals(processType.getSelectedOptionValue()) ? "export" : "import";
			// The offered kinds are filtered by the application, extension and direction chosen in
			// the first step.
			kind = ActionDefinitionHelper.retrieveGroupDefinitionComboBox("Soort", application.getSelectedOptionValue(), extension.getSelectedOptionValue(), actionType);
			description.setLength(50);
			description.setMaxLength(100);
			description.setMandatory(true);
			file.setLength(50);
			file.setMandatory(true);
			FieldGroup group = new FieldGroup();
			group.add(kind);
			group.add(description);
			group.add(file);
			dataObject.addUIObject(group);
			FloatBar bar = new FloatBar();
			Action ok = new Action("Button.OK").setAdapter(getProcessAdapterPageName(getAdapterClassName())).setMethod("create");
			// Field validation runs on OK, so the mandatory description and file are checked
			// before create is called.
			ok.setValidationEnabled(true);
			bar.addAction(ok);
			bar.addAction(new Action("Button.Cancel").setAdapter(getProcessAdapterPageName(getAdapterClassName())).setMethod("show"));
			dataObject.addUIObject(bar);
			return dataObject;
		}

		/**
		 * Stores the new definition with a mapping line per field of its kind, then opens it.
		 */
		public DataObject create(DataObject dataObject) throws Exception {
			// A kind box with no selection, or with the empty option, stops here before anything
			// is read or stored.
			if (kind.getSelectedOptionValue() == null || kind.getSelectedOptionValue().length() == 0) {
				dataObject.addUIObject(new Message("msg-nothing-selected", "error"));
				return dataObject;
			}
			Collection existing = ActionDataManagerFactory.getInstance().getCollection(null);
			// The comparison uses the trimmed text, which is also what gets stored.
			if (ActionDefinitionHelper.newDescriptionAlreadyExists(description.getValue().trim(), existing)) {
				description.setInvalidTag();
				dataObject.addUIObject(new Message("Omschrijving bestaat al", "error"));
				return dataObject;
			}
			// validateFileName returns null when the name passes and otherwise the message to
			// show. The rule it applies depends on the type derived from process type and
			// extension.
			String message = ActionDefinitionHelper.validateFileName(file.getValue(), ActionDefinitionHelper.determineActionDefinitionType(processType.getSelectedOptionValue(), extension.getSelectedOptionValue()));
			if (message != null) {
				file.setInvalidTag();
				dataObject.addUIObject(new Message(message, "error"));
				return dataObject;
			}
			ActionDataDataBean bean = new ActionDataDataBean();
			bean.setId(getNewId());
			bean.setApplication(application.getSelectedOptionValue());
			bean.setProcessType(processType.getSelectedOptionValue());
			// The extension is stored in lower case, so the csv check below sees "csv" whatever
			// case the combo box used.
			bean.setExtension(extension.getSelectedOptionValue().toLowerCase());
			bean.setKind(kind.getSelectedOptionValue());
			bean.setDescription(description.getValue().trim());
			bean.setFile(file.getValue().trim());
			bean.setSeparation(";");
			bean.setEndOfLine("windows");
			bean.setEncoding("UTF-8");
			// The chosen kind is expected to be listed in the definitions resource. For kinds with
			// the invoiceConstant option, the group indicator column is recorded before the row is
			// stored.
			if (ActionDefinitionsReader.getActionDefinition(bean.getKind()).invoiceConstant()) {
				setInvoiceConstant(bean);
			}
			// The definition and its mapping lines are stored together: a failure in any mapping
			// rolls back the definition too, and the exception is passed on to the caller.
			DBTransaction transaction = DBPersistenceManager.getNewTransaction();
			transaction.begin();
			ActionData actionData;
			try {
				actionData = ActionDataManagerFactory.getInstance().create(bean);
				// XML definitions start with no mapping lines.
				if ("csv".equalsIgnoreCase(bean.getExtension())) {
					createCSVMappings(actionData);
				}
				transaction.commit();
			} catch (Exception e) {
				transaction.rollback();
				throw e;
			}
			// The definition opens only after a successful commit.
			return open(dataObject, actionData);
		}

		/**
		 * A CSV definition starts with a line per field of its kind: an import reads CSV column
		 * n into the n-th field, an export writes the n-th field in column n.
		 */
		private void createCSVMappings(ActionData actionData) throws Exception {
			// The application is lower-cased because DefinitionsReader uses it as the folder in
			// nl/quarara/emap/xml/<application>/<kind>.xml.
			ColumnDefinition[] columnDefinitions = DefinitionsReader.getColumnDefinitions(actionData.getKind(), actionData.getApplication().toLowerCase());
			boolean send = "send".equals(actionData.getProcessType());
			for (int i = 0; i < columnDefinitions.length; i++) {
				MappingDataBean mapping = new MappingDataBean();
				mapping.setActionId(actionData.getId());
				mapping.setMappingId(0);
				mapping.setLevelId(0);
				// Field ids count from 1 in file order, so the third field of the kind gets id 3.
				// Its name goes into both field and column head.
				mapping.setFieldId(i + 1);
				mapping.setField(columnDefinitions[i].getName());
				mapping.setColumnHead(columnDefinitions[i].getName());
				// Send definitions get CSV_COLUMN as their field type, and every other process
				// type gets BASE_APPLICATION_FIELD.
				mapping.setFieldType(send ? ActionDefinitionHelper.CSV_COLUMN : ActionDefinitionHelper.BASE_APPLICATION_FIELD);
				mapping.setWrapField("false");
				MappingManagerFactory.getInstance().create(mapping);
			}
		}

		/**
		 * The lines of one FAK invoice share their group indicator (the key of the invoice's
		 * attachments too): its change closes an invoice. A CSV import finds it in the column of
		 * its field, the n-th field of the kind in column n (counted from 0).
		 */
		private void setInvoiceConstant(ActionDataDataBean bean) throws Exception {
			ColumnDefinition[] columnDefinitions = DefinitionsReader.getColumnDefinitions(bean.getKind(), bean.getApplication().toLowerCase());
			// Index i starts at 0, so if GroepsIndicator is the fourth field of the kind, the
			// stored id is "3". If the kind has no such field, nothing is set; if the name
			// repeats, the last occurrence counts.
			for (int i = 0; i < columnDefinitions.length; i++) {
				if (INVOICE_CONSTANT.equals(columnDefinitions[i].getName())) {
					bean.setInvoiceConstantField(INVOICE_CONSTANT);
					bean.setInvoiceConstantId(String.valueOf(i));
				}
			}
		}

		private long getNewId() throws Exception {
			// A new id is one more than the highest stored id: with ids up to 41 the next is 42.
			// An empty table, where MAX gives null, yields 1.
			FreeQuery qry = QueryFactory.createFreeQuery(ActionData.class, "SELECT MAX( id ) FROM ActionData ");
			Object[][] maxRslt = qry.getResultArray();
			long id = 0;
			if (maxRslt.length > 0 && maxRslt[0].length > 0 && maxRslt[0][0] != null) {
				id = ((Number) maxRslt[0][0]).longValue();
			}
			return id + 1;
		}

		private DataObject open(DataObject dataObject, ActionData actionData) throws Exception {
			// The definition adapter reads these attributes: the definition to show, the page to
			// return to, and the method to call there after save (saved) or cancel (show).
			getProcess().setAttribute("CurrentActionDefinition", actionData);
			getProcess().setAttribute(ActionDefinitionAdapter.RETURNPAGE, getProcessAdapterPageName(getAdapterClassName()));
			getProcess().setAttribute(ActionDefinitionAdapter.SAVE_METHOD, "saved");
			getProcess().setAttribute(ActionDefinitionAdapter.CANCEL_METHOD, "show");
			dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(ActionDefinitionAdapter.PAGE), "show", getProcessId()));
			return dataObject;
		}

		public DataObject edit(DataObject dataObject) throws Exception {
			// Opens the row picked from the table menu.
			return open(dataObject, (ActionData) TableHelper.getSelectedItem(dataObject));
		}

		/**
		 * Back from a saved definition: its schedule is (re)planned.
		 */
		public DataObject saved(DataObject dataObject) throws Exception {
			ActionData actionData = (ActionData) getProcess().getAttribute("CurrentActionDefinition");
			// Rescheduling uses the definition that open stored in the process attribute.
			ScheduledRunJob.schedule(actionData);
			show(dataObject);
			dataObject.addUIObject(new Message("msg-saved", "confirm"));
			return dataObject;
		}

		/**
		 * A copy of the definition with all its lines, under the description "Kopie van ...".
		 */
		public DataObject copy(DataObject dataObject) throws Exception {
			ActionData source = (ActionData) TableHelper.getSelectedItem(dataObject);
			// The copy's description is fixed. Copying the same definition a second time is
			// therefore refused, because "Kopie van" plus its description already exists.
			String copyDescription = "Kopie van " + source.getDescription();
			Collection existing = ActionDataManagerFactory.getInstance().getCollection(null);
			if (ActionDefinitionHelper.newDescriptionAlreadyExists(copyDescription, existing)) {
				show(dataObject);
				dataObject.addUIObject(new Message("Omschrijving bestaat al", "error"));
				return dataObject;
			}
			// The source's bean is reused with a new id and description, so every other setting
			// carries over unchanged.
			ActionDataDataBean bean = source.getActionDataDataBean();
			long id = getNewId();
			bean.setId(id);
			bean.setDescription(copyDescription);
			DBTransaction transaction = DBPersistenceManager.getNewTransaction();
			transaction.begin();
			try {
				ActionDataManagerFactory.getInstance().create(bean);
				// Each child row is copied through its bean with only actionId changed. Mappings
				// and structures come from the definition's own collections; conditions, level
				// breaks, filters and selections come from ofAction queries on the source id.
				for (Iterator iterator = source.getMappingsCollection(null).iterator(); iterator.hasNext();) {
					MappingDataBean mapping = ((Mapping) iterator.next()).getMappingDataBean();
					mapping.setActionId(id);
					MappingManagerFactory.getInstance().create(mapping);
				}
				for (Iterator iterator = source.getStructuresCollection(null).iterator(); iterator.hasNext();) {
					StructureDataBean structure = ((Structure) iterator.next()).getStructureDataBean();
					structure.setActionId(id);
					StructureManagerFactory.getInstance().create(structure);
				}
				for (Iterator iterator = ConditionManagerFactory.getInstance().getCollection(ofAction(source.getId())).iterator(); iterator.hasNext();) {
					ConditionDataBean condition = ((Condition) iterator.next()).getConditionDataBean();
					condition.setActionId(id);
					ConditionManagerFactory.getInstance().create(condition);
				}
				for (Iterator iterator = LevelBreakManagerFactory.getInstance().getCollection(ofAction(source.getId())).iterator(); iterator.hasNext();) {
					LevelBreakDataBean levelBreak = ((LevelBreak) iterator.next()).getLevelBreakDataBean();
					levelBreak.setActionId(id);
					LevelBreakManagerFactory.getInstance().create(levelBreak);
				}
				for (Iterator iterator = FilterManagerFactory.getInstance().getCollection(ofAction(source.getId())).iterator(); iterator.hasNext();) {
					FilterDataBean filter = ((Filter) iterator.next()).getFilterDataBean();
					filter.setActionId(id);
					FilterManagerFactory.getInstance().create(filter);
				}
				for (Iterator iterator = SelectionDataManagerFactory.getInstance().getCollection(ofAction(source.getId())).iterator(); iterator.hasNext();) {
					SelectionDataDataBean selection = ((SelectionData) iterator.next()).getSelectionDataDataBean();
					selection.setActionId(id);
					SelectionDataManagerFactory.getInstance().create(selection);
				}
				// One commit covers the definition and all copied rows; any failure rolls
				// everything back and rethrows.
				transaction.commit();
			} catch (Exception e) {
				transaction.rollback();
				throw e;
			}
			return show(dataObject);
		}

		/**
		 * Binds the action id as the parameter sourceId rather than writing it into the query
		 * text.
		 */
		private static Query ofAction(long actionId) {
			Query query = QueryFactory.create("actionId == sourceId");
			HashMap parameters = new HashMap();
			parameters.put("sourceId", new Long(actionId));
			query.setParameters(parameters);
			return query;
		}

		/**
		 * Deletes the definition with its lines, structure, conditions, level breaks, filters and
		 * selections, and its scheduled run.
		 */
		public DataObject delete(DataObject dataObject) throws Exception {
			ActionData actionData = (ActionData) TableHelper.getSelectedItem(dataObject);
			long id = actionData.getId();
			DBTransaction transaction = DBPersistenceManager.getNewTransaction();
			transaction.begin();
			try {
				// Child rows are removed before the definition row itself, all inside one
				// transaction.
				MappingManagerFactory.getInstance().generalDelete("actionId=" + id);
				StructureManagerFactory.getInstance().generalDelete("actionId=" + id);
				ConditionManagerFactory.getInstance().generalDelete("actionId=" + id);
				LevelBreakManagerFactory.getInstance().generalDelete("actionId=" + id);
				FilterManagerFactory.getInstance().generalDelete("actionId=" + id);
				SelectionDataManagerFactory.getInstance().generalDelete("actionId=" + id);
				ActionDataManagerFactory.getInstance().removeByPrimaryKey(id);
				transaction.commit();
			} catch (Exception e) {
				transaction.rollback();
				throw e;
			}
			// The run is unscheduled only after the commit, so a failed delete keeps its scheduled
			// run.
			ScheduledRunJob.unschedule(id);
			return show(dataObject);
		}
	}
}
