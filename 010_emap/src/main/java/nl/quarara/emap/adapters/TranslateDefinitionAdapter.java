/*
 * Maintains translation definitions through a list screen, edit and copy screens, and file import
 * and export. Each definition has a description, a default value, a zeroes/blanks flag and an
 * ordered list of from/to/type lines. The edit and copy screens load a definition's lines into the
 * in-memory activeTranslateDefinitionLines list. The add action, the editable table cells and the
 * row context actions change that list, and the editor's save methods then write it to the
 * database inside one transaction. The active* fields are state shared between a screen and its
 * save: getEditPanel or getCopyPanel must run before the matching save, and each save sets them
 * back to null.
 */
package nl.quarara.emap.adapters;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.emap.db.TranslateDefinition;
import nl.quarara.emap.db.TranslateDefinitionDataBean;
import nl.quarara.emap.db.TranslateDefinitionLine;
import nl.quarara.emap.db.TranslateDefinitionLineDataBean;
import nl.quarara.emap.db.TranslateDefinitionLineManager;
import nl.quarara.emap.db.TranslateDefinitionLineManagerFactory;
import nl.quarara.emap.db.TranslateDefinitionManagerFactory;
import nl.quarara.emap.export.TranslationExport;
import nl.quarara.emap.uiobjects.CompareTranslateComboBox;
import nl.quarara.emap.uiobjects.FileSelectWindow;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.esp.util.Editor;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransaction;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.util.NumberHelper;

public class TranslateDefinitionAdapter extends Adapter {
	/**
	 * The adapter's class name; the export and import actions use it to route calls back to
	 * methods on this adapter by name.
	 */
	public static final String PAGE = TranslateDefinitionAdapter.class.getName();

	/**
	 * NAMES, LABELS and SIZES are parallel one-column arrays: the property shown in the definition
	 * list, its column label and its width.
	 */
	private static final String[] NAMES = { "description" };
	private static final String[] LABELS = { "Omschrijving" };
	private static final short[] SIZES = { 575 };
	/**
	 * Holds a single element that stays null and is given to the definition list as its display
	 * transformers.
	 */
	private static Transformer[] TRANSFORMERS = new Transformer[1];

	private ODBTable translateDefinitionTable;

	/**
	 * Rebuilt by getTranslateDefinitionLineTable each time an edit or copy screen is built, and
	 * always bound to the current activeTranslateDefinitionLines.
	 */
	private CollectionTable translateDefinitionLineTable = null;
	private Editor translateDefinitionEditor;
	private MaintenancePanel translateDefinitionPanel;
	/**
	 * The header panel and its three fields are created once and reused by every edit and copy
	 * screen; each screen overwrites their values from the active bean.
	 */
	private HeaderPanel headerPanel;
	private Field descriptionField;
	private Field defaultValue;
	private CheckBox zeroesBlancs;

	/**
	 * translateFrom, translateTo and compareTranslate are the add-row inputs, replaced by new
	 * instances whenever an edit or copy screen is built; validateInput marks the first two
	 * invalid on bad input.
	 */
	private Field translateFrom;
	private Field translateTo;
	/**
	 * Only set by deleteDefinitionLine, to show the type of the line about to be removed.
	 */
	private Field compare;
	private CompareTranslateComboBox compareTranslate;

	/**
	 * The stored definition being edited or copied; null while a new one is being created.
	 */
	private TranslateDefinition activeDefinition;
	/**
	 * Bean that receives the header values on save; for a new definition it is a fresh bean whose
	 * id getNewId fills in.
	 */
	private TranslateDefinitionDataBean activeDefinitionDataBean;
	/**
	 * Line picked by the delete or copy row action; the delete window's buttons set it back to
	 * null.
	 */
	private TranslateDefinitionLineDataBean activeTranslateDefinitionLineDataBean;

	/**
	 * Working list of line beans for the definition on screen; changes to it reach the database
	 * only when the editor saves.
	 */
	private ArrayList activeTranslateDefinitionLines = new ArrayList();
	private CommonObjectDataReader translateDetailsObjectReader;
	private Window deleteDefinitionLineConfirmationWindow;
	private Action export;
	private Action importeren;

	/**
	 * The description field starts read-only; getEditPanel and getCopyPanel set its read-only
	 * state again for each screen.
	 */
	public TranslateDefinitionAdapter(DataObject object) {
		super(object);
		headerPanel = new HeaderPanel();
		descriptionField = new Field("Omschrijving");
		descriptionField.setLength(50);
		descriptionField.setReadonly(true);
		defaultValue = new Field("standaard_waarde");
		defaultValue.setLength(20);
		zeroesBlancs = new CheckBox("nul_blanco");

		headerPanel.addUIObject(descriptionField);
		headerPanel.addUIObject(defaultValue);
		headerPanel.addUIObject(zeroesBlancs);

		// Both actions point at this adapter through PAGE and name the method to call, export or
		// importTable.
		export = new Action("export_Translationtable").setAdapter(PAGE).setMethod("export");
		importeren = new Action("import_Translationtable").setAdapter(PAGE).setMethod("importTable");
	}

	@Override
	public DataObject show(DataObject object) throws Exception {
		clearScreen(true, false, true);
		object.addUIObject(showTranslateDefinitionPanel());
		resetHelpContext(object);
		return object;
	}

	private UIObject showTranslateDefinitionPanel() throws Exception {
		// The list panel and its table are built on the first call only; later calls return the
		// same panel, so the table keeps its state between visits.
		if (translateDefinitionPanel == null) {
			translateDefinitionTable = new ODBTable(TranslateDefinitionManagerFactory.getInstance(), 12);
			translateDefinitionTable.setName("TranslateDefinitionTable");
			translateDefinitionTable.setColumnNames(NAMES);
			translateDefinitionTable.setColumnLabels(LABELS);
			translateDefinitionTable.setColumnSizes(SIZES);
			translateDefinitionTable.setDisplayTransformers(TRANSFORMERS);
			translateDefinitionTable.setSortable(true);
			// Multiple selection lets the panel delete several definitions at once through
			// deleteObjects; export uses only the first selected one.
			translateDefinitionTable.setMultipleSelectable();
			
			translateDefinitionPanel = new MaintenancePanel(TranslateDefinition.class, "vertaal-definitie", "vertaal-definities", translateDefinitionTable, getTranslateDefinitionEditor(), getCloseAction());
			translateDefinitionPanel.setDeleteEnabled(true);
			translateDefinitionPanel.setCopyEnabled(true);
			translateDefinitionPanel.setEditEnabled(true);
			translateDefinitionPanel.setCreateEnabled(true);
			translateDefinitionPanel.addActionForMainButtonBar(export);
			translateDefinitionPanel.addActionForMainButtonBar(importeren);
			translateDefinitionPanel.showMultipleDeletionConfirmationScreen(true);
			translateDefinitionPanel.getAddContextAction().setLabel("Toevoegen");
			translateDefinitionTable.reloadPage();
		}
		return translateDefinitionPanel;
	}

	@Override
	public String getProcessIconUrl() {
		return "arrow_switch.png";
	}

	private Editor getTranslateDefinitionEditor() {
		if (translateDefinitionEditor == null) {
			// Callbacks the maintenance panel uses to build the create, update and copy screens
			// and to store or delete definitions.
			translateDefinitionEditor = new Editor() {
				public boolean allowEdit(Object object) throws Exception {
					return true;
				}
				public boolean allowDetails(Object object) throws Exception {
					return false;
				}
				public boolean allowDelete(Object object) throws Exception {
					return true;
				}
				public boolean allowCopy(Object object) throws Exception {
					return true;
				}
				public UIObject getCopyScreen(Object object) throws Exception {
					TranslateDefinition translateTable = (TranslateDefinition) object;
					return getCopyPanel(translateTable);
				}
				public UIObject getCreateScreen() throws Exception {
					return getEditPanel(null);
				}
				public UIObject getUpdateScreen(Object object) throws Exception {
					TranslateDefinition translateTable = (TranslateDefinition) object;
					return getEditPanel(translateTable);
				}
				public UIObject getDetailsScreen(Object object) throws Exception {
					TranslateDefinition translateTable = (TranslateDefinition) object;
					return getEditPanel(translateTable);
				}
				// Validates every working line, copies the header fields into the stored
				// definition, and replaces its lines in one transaction.
				public Object getUpdatedObject(UIObject updateScreen) throws Exception {
					// Runs before the transaction begins, so a line that fails validation throws
					// before anything is deleted or written.
					validateAllLines(activeDefinition);
					DBTransaction transaction = DBPersistenceManager.getNewTransaction();
					transaction.begin();
					TranslateDefinition translateDefinition = activeDefinition;
					translateDefinition.setDescription(descriptionField.getValue());
					translateDefinition.setDefaultValue(defaultValue.getValue());
					translateDefinition.setZeroesBlancs(zeroesBlancs.getValueAsBoolean());
					try {
						TranslateDefinitionLineManager translateDefinitionLineManager = TranslateDefinitionLineManagerFactory.getInstance();
						// Lines are rewritten wholesale: every stored line of this definition is
						// deleted, and the list is inserted again with sequence equal to its
						// index. For example, after the middle of three lines is removed, the
						// remaining two are stored with sequences 0 and 1.
						translateDefinitionLineManager.generalDelete("translateDefinitionId=" + translateDefinition.getId());
						for (int i = 0; i < activeTranslateDefinitionLines.size(); i++) {
							TranslateDefinitionLineDataBean transLineData = (TranslateDefinitionLineDataBean) activeTranslateDefinitionLines.get(i);
							transLineData.setSequence(i);
							transLineData.setTranslateDefinitionId(activeDefinitionDataBean.getId());
							translateDefinitionLineManager.add(transLineData);
						}

						// Called inside the try before commit, so a failure here rolls back the
						// line changes too.
						activeDefinition.assureStorage();
						transaction.commit();
					} catch (Exception e) {
						transaction.rollback();
						throw e;
					}

					// Clearing the shared state means another edit or copy screen must be built
					// before the next save; until then the line list is null.
					activeDefinition = null;
					activeDefinitionDataBean = null;
					activeTranslateDefinitionLineDataBean = null;
					activeTranslateDefinitionLines = null;
					return translateDefinition;
				}
				// Validates the lines, gives the new bean the next free id, creates the definition
				// and inserts its lines with sequences 0, 1, 2, and so on, all in one transaction.
				public Object getCreatedObject(UIObject createScreen) throws Exception {
					validateAllLines(activeDefinition);
					DBTransaction transaction = DBPersistenceManager.getNewTransaction();
					transaction.begin();

					getNewId();

					activeDefinitionDataBean.setDescription(descriptionField.getValue());
					activeDefinitionDataBean.setDefaultValue(defaultValue.getValue());
					activeDefinitionDataBean.setZeroesBlancs(zeroesBlancs.getValueAsBoolean());

					TranslateDefinition translateDefinition = null;
					try {
						// The definition is created from the bean whose id getNewId has just set,
						// so the lines added below point at that same id.
						translateDefinition = TranslateDefinitionManagerFactory.getInstance().create(activeDefinitionDataBean);
						TranslateDefinitionLineManager translateDefinitionLineManager = TranslateDefinitionLineManagerFactory.getInstance();
						for (int i = 0; i < activeTranslateDefinitionLines.size(); i++) {
							TranslateDefinitionLineDataBean transLineData = (TranslateDefinitionLineDataBean) activeTranslateDefinitionLines.get(i);
							transLineData.setSequence(i);
							transLineData.setTranslateDefinitionId(activeDefinitionDataBean.getId());
							translateDefinitionLineManager.add(transLineData);
						}
						transaction.commit();
					} catch (Exception e) {
						transaction.rollback();
						throw e;
					}
					activeDefinition = null;
					activeDefinitionDataBean = null;
					activeTranslateDefinitionLineDataBean = null;
					activeTranslateDefinitionLines = null;
					return translateDefinition;
				}
				// Stores the header values typed on the copy screen as a new definition under a
				// fresh id, together with the lines in the working list, in one transaction.
				public Object getCreatedCopy(UIObject copyScreen) throws Exception {
					DBTransaction transaction = DBPersistenceManager.getNewTransaction();
					transaction.begin();
					getNewId();
					activeDefinitionDataBean.setDescription(descriptionField.getValue());
					activeDefinitionDataBean.setDefaultValue(defaultValue.getValue());
					activeDefinitionDataBean.setZeroesBlancs(zeroesBlancs.getValueAsBoolean());
					TranslateDefinition translateDefinition = null;
					try {
						translateDefinition = TranslateDefinitionManagerFactory.getInstance().create(activeDefinitionDataBean);
						TranslateDefinitionLineManager translateDefinitionLineManager = TranslateDefinitionLineManagerFactory.getInstance();
						for (int i = 0; i < activeTranslateDefinitionLines.size(); i++) {
							TranslateDefinitionLineDataBean transLineData = (TranslateDefinitionLineDataBean) activeTranslateDefinitionLines.get(i);
							transLineData.setSequence(i);
							transLineData.setTranslateDefinitionId(activeDefinitionDataBean.getId());
							translateDefinitionLineManager.add(transLineData);
						}
						transaction.commit();
					} catch (Exception e) {
						transaction.rollback();
						throw e;
					}
					activeDefinition = null;
					activeDefinitionDataBean = null;
					activeTranslateDefinitionLineDataBean = null;
					activeTranslateDefinitionLines = null;
					return translateDefinition;
				}

				// Sets the active bean's id to the highest stored definition id plus one; for
				// example, a highest id of 7 gives 8.
				private void getNewId() throws Exception {
					int seqNr = 0;
					FreeQuery qry = null;

					qry = QueryFactory.createFreeQuery(TranslateDefinition.class, "SELECT MAX( id ) FROM TranslateDefinition ");
					Object[][] maxRslt = qry.getResultArray();
					// Guards against an empty result and a null MAX, which an empty table returns;
					// both leave seqNr at 0, so the first definition gets id 1.
					if (maxRslt.length > 0) {
						if (maxRslt[0].length > 0) {
							seqNr = maxRslt[0][0] == null ? 0 : ((Number) maxRslt[0][0]).intValue();
						}
					}
					activeDefinitionDataBean.setId(seqNr + 1);
				}
				// Removes the definition by primary key and then all its lines, in one transaction
				// that is rolled back if either step throws.
				public void deleteObject(Object object) throws Exception {
					TranslateDefinition translateDefinition = (TranslateDefinition) object;
					DBTransaction transaction = DBPersistenceManager.getNewTransaction();
					transaction.begin();
					try {
						TranslateDefinitionManagerFactory.getInstance().removeByPrimaryKey(translateDefinition.getId());
						TranslateDefinitionLineManagerFactory.getInstance().generalDelete("translateDefinitionId=" + translateDefinition.getId());
						transaction.commit();
					} catch (Exception e) {
						transaction.rollback();
						throw e;
					}
				}
				// All selected definitions and their lines are removed in a single transaction, so
				// one failure rolls back the whole batch.
				public void deleteObjects(Collection selectedObjects) throws Exception {
					DBTransaction transaction = DBPersistenceManager.getNewTransaction();
					transaction.begin();
					try {
						for (Iterator iterator = selectedObjects.iterator(); iterator.hasNext();) {
							TranslateDefinition translateDefinition = (TranslateDefinition) iterator.next();
							TranslateDefinitionManagerFactory.getInstance().removeByPrimaryKey(translateDefinition.getId());
							TranslateDefinitionLineManagerFactory.getInstance().generalDelete("translateDefinitionId=" + translateDefinition.getId());
						}
						transaction.commit();
					} catch (Exception e) {
						transaction.rollback();
						throw e;
					}
				}
			};
		}
		return translateDefinitionEditor;
	}

	/**
	 * Builds the create screen (definition null) or the update screen. It loads the definition's
	 * stored lines into a new working list and fills the shared header fields from the active
	 * bean.
	 */
	public UIObject getEditPanel(TranslateDefinition definition) throws Exception {
		activeDefinition = definition;
		activeDefinitionDataBean = definition != null ? definition.getTranslateDefinitionDataBean() : new TranslateDefinitionDataBean();
		activeTranslateDefinitionLines = new ArrayList();
		if (activeDefinition != null) {
			// Lines come back ordered by sequence, so the working list and its table keep the
			// stored order.
			Collection collection = TranslateDefinitionLineManagerFactory.getInstance().getCollection(
					QueryFactory.create("translateDefinitionId=" + activeDefinition.getId(), "sequence"));
			for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
				TranslateDefinitionLine translateDefinitionLine = (TranslateDefinitionLine) iterator.next();
				activeTranslateDefinitionLines.add(translateDefinitionLine.getTranslateDefinitionLineDataBean());
			}
		}
		Panel panel = new Panel();
		descriptionField.setValue(activeDefinitionDataBean.getDescription());
		// The description can only be typed when creating; an existing definition keeps its
		// description on update.
		descriptionField.setReadonly(activeDefinition != null ? true : false);
		defaultValue.setValue(activeDefinitionDataBean.getDefaultValue());
		zeroesBlancs.setValue(activeDefinitionDataBean.getZeroesBlancs());

		GridLayoutPanel addTranslatePanel = new GridLayoutPanel();
		addTranslatePanel.setCSSClass("filterpanel");
		addTranslatePanel.setForceBorder(true);

		ESPGridLayout addTranslateGrid = addTranslatePanel.getGridLayout();

		// New add-row inputs replace the previous ones, so the fields used by validateInput are
		// always those on the latest screen.
		translateFrom = new Field("from", "text", "from", "").setLabelWidth(50);
		addTranslateGrid.add(translateFrom, 0, 0, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		translateTo = new Field("to", "text", "to", "").setLabelWidth(50);
		addTranslateGrid.add(translateTo, 0, 1, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		compareTranslate = new CompareTranslateComboBox("");
		addTranslateGrid.add(compareTranslate, 0, 2, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);

		// Validates the add-row values, appends a new line bean to the working list, then hands
		// the list to the table again and reloads it so the new row appears last.
		Action translateAction = new Action("Toevoegen", TranslateDefinitionDetailsAdapter.class, "show") {
			private static final long serialVersionUID = 1L;
			public boolean execute(DataObject object) throws Exception {
				validateInput(translateFrom.getValue(), translateTo.getValue(), compareTranslate.getValue());
				TranslateDefinitionLineDataBean transLineData = new TranslateDefinitionLineDataBean();
				transLineData.setFrom(translateFrom.getValue());
				transLineData.setTo(translateTo.getValue());
				transLineData.setType(compareTranslate.getValue());
				activeTranslateDefinitionLines.add(transLineData);
				translateDefinitionLineTable.setNewCollection(getTranslateDefinitionLineObjectReader(), activeTranslateDefinitionLines, 14);
				translateDefinitionLineTable.reload();
				return true;
			}
		}.setIcon("add.png");
		addTranslateGrid.add(translateAction, 0, 3, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		panel.addUIObject(headerPanel);
		panel.addUIObject(addTranslatePanel);
		panel.addUIObject(getTranslateDefinitionLineTable());
		return panel;
	}
	
	/**
	 * Builds the copy screen the same way as getEditPanel, except that the description is always
	 * editable so the copy can be given its own name.
	 */
	public UIObject getCopyPanel(TranslateDefinition definition) throws Exception {
		activeDefinition = definition;
		activeDefinitionDataBean = definition != null ? definition.getTranslateDefinitionDataBean() : new TranslateDefinitionDataBean();
		activeTranslateDefinitionLines = new ArrayList();
		if (activeDefinition != null) {
			Collection collection = TranslateDefinitionLineManagerFactory.getInstance().getCollection(
					QueryFactory.create("translateDefinitionId=" + activeDefinition.getId(), "sequence"));
			for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
				TranslateDefinitionLine translateDefinitionLine = (TranslateDefinitionLine) iterator.next();
				activeTranslateDefinitionLines.add(translateDefinitionLine.getTranslateDefinitionLineDataBean());
			}
		}
		Panel panel = new Panel();
		descriptionField.setValue(activeDefinitionDataBean.getDescription());
		descriptionField.setReadonly(false);
		defaultValue.setValue(activeDefinitionDataBean.getDefaultValue());
		zeroesBlancs.setValue(activeDefinitionDataBean.getZeroesBlancs());

		GridLayoutPanel addTranslatePanel = new GridLayoutPanel();
		addTranslatePanel.setCSSClass("filterpanel");
		addTranslatePanel.setForceBorder(true);

		ESPGridLayout addTranslateGrid = addTranslatePanel.getGridLayout();

		translateFrom = new Field("from", "text", "from", "").setLabelWidth(50);
		addTranslateGrid.add(translateFrom, 0, 0, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		translateTo = new Field("to", "text", "to", "").setLabelWidth(50);
		addTranslateGrid.add(translateTo, 0, 1, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		compareTranslate = new CompareTranslateComboBox("");
		addTranslateGrid.add(compareTranslate, 0, 2, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);

		Action translateAction = new Action("toevoegen", TranslateDefinitionDetailsAdapter.class, "show") {
			private static final long serialVersionUID = 1L;
			public boolean execute(DataObject object) throws Exception {
				validateInput(translateFrom.getValue(), translateTo.getValue(), compareTranslate.getValue());
				TranslateDefinitionLineDataBean transLineData = new TranslateDefinitionLineDataBean();
				transLineData.setFrom(translateFrom.getValue());
				transLineData.setTo(translateTo.getValue());
				transLineData.setType(compareTranslate.getValue());
				activeTranslateDefinitionLines.add(transLineData);
				translateDefinitionLineTable.setNewCollection(getTranslateDefinitionLineObjectReader(), activeTranslateDefinitionLines, 14);
				translateDefinitionLineTable.reload();
				return true;
			}
		}.setIcon("add.png");
		addTranslateGrid.add(translateAction, 0, 3, 0, 0, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		panel.addUIObject(headerPanel);
		panel.addUIObject(addTranslatePanel);
		panel.addUIObject(getTranslateDefinitionLineTable());
		return panel;
	}

	/**
	 * Creates a new line table each call, bound to whatever list activeTranslateDefinitionLines
	 * holds at that moment.
	 */
	private UIObject getTranslateDefinitionLineTable() throws Exception {
		translateDefinitionLineTable = new CollectionTable(getTranslateDefinitionLineObjectReader(), activeTranslateDefinitionLines, 14);
		translateDefinitionLineTable.setName("TranslateDefinitionLineTable");
		translateDefinitionLineTable.setMultipleSelect(false);
		translateDefinitionLineTable.setColumnNames(new String[] { "from", "to", "type" });
		translateDefinitionLineTable.setColumnSizes(new short[] { 150, 150, 100 });
		translateDefinitionLineTable.setSelectable(false);
		translateDefinitionLineTable.reload();
		ContextMenu contextMenu = translateDefinitionLineTable.getContextMenu();
		if (contextMenu == null) {
			contextMenu = new ContextMenu();
			translateDefinitionLineTable.setContextMenu(contextMenu);
		}
		// The row actions call deleteDefinitionLine and copyDefinitionLine on this adapter by
		// method name, for the clicked row.
		contextMenu.addContextMenuItem(new ContextAction("delete", this, "deleteDefinitionLine").setContextTarget(ContextAction.TARGET_ROW));
		contextMenu.addContextMenuItem(new ContextAction("copy", this, "copyDefinitionLine").setContextTarget(ContextAction.TARGET_ROW));

		return translateDefinitionLineTable;
	}

	/**
	 * Built once and shared by every line table; it turns each line bean into editable cells.
	 */
	private ObjectDataReader getTranslateDefinitionLineObjectReader() {
		if (translateDetailsObjectReader == null) {
			translateDetailsObjectReader = new CommonObjectDataReader(TranslateDefinitionLine.class) {
				private static final long serialVersionUID = 1L;

				public Class getType(String key) throws Exception {
					return super.getType(key);
				}

				// For line beans, each of from, to and type becomes an input whose change listener
				// writes straight back into the bean. Typed edits therefore change the beans in
				// the working list directly, and the next save stores them with no other step.
				public Object getValue(Object object, String key) throws Exception {
					if (object instanceof TranslateDefinitionLineDataBean) {
						final TranslateDefinitionLineDataBean translateDefinitionLineDataBean = (TranslateDefinitionLineDataBean) object;
						if ("from".equals(key)) {
							Field field = new Field();
							field.setValue(translateDefinitionLineDataBean.getFrom());
							field.addOnChangeListener(new EventListener() {
								private static final long serialVersionUID = 1L;

								public void event(UIObject object, String from) throws Exception {
									translateDefinitionLineDataBean.setFrom(((Field) object).getValue());
								}
							});
							return field;
						} else if ("to".equals(key)) {
							Field field = new Field();
							field.setValue(translateDefinitionLineDataBean.getTo());
							field.addOnChangeListener(new EventListener() {
								private static final long serialVersionUID = 1L;

								public void event(UIObject object, String to) throws Exception {
									translateDefinitionLineDataBean.setTo(((Field) object).getValue());
								}
							});
							return field;
						} else if ("type".equals(key)) {
							ComboBox compareTranslate = new CompareTranslateComboBox("type");
							compareTranslate.setSelectedOptionValue(translateDefinitionLineDataBean.getType());
							compareTranslate.addOnChangeListener(new EventListener() {
								private static final long serialVersionUID = 1L;

								public void event(UIObject object, String type) throws Exception {
									translateDefinitionLineDataBean.setType(((ComboBox) object).getValue());
								}
							});
							return compareTranslate;
						} else {
							return super.getValue(object, key);
						}
					} else {
						// Any object that is not a line bean is cast to a definition bean, and
						// only its description gets an editable field.
						final TranslateDefinitionDataBean translateDefinitionDataBean = (TranslateDefinitionDataBean) object;
						if ("description".equals(key)) {
							Field field = new Field();
							field.setValue(translateDefinitionDataBean.getDescription());
							field.addOnChangeListener(new EventListener() {
								private static final long serialVersionUID = 1L;

								public void event(UIObject object, String to) throws Exception {
									translateDefinitionDataBean.setDescription(((Field) object).getValue());
								}
							});
							return field;
						} else {
							return super.getValue(object, key);
						}
					}
				}
			};
		}
		return translateDetailsObjectReader;
	}

	/**
	 * Opens a confirmation window showing the clicked line in read-only fields; OK removes the
	 * line from the working list, and Cancel only forgets the selection.
	 */
	public DataObject deleteDefinitionLine(DataObject object) throws Exception {
		// Takes the first selected item, which is the clicked row since the table allows no
		// multiple selection.
		activeTranslateDefinitionLineDataBean = (TranslateDefinitionLineDataBean) TableHelper.getSelectedItems(translateDefinitionLineTable, object)[0];
		// Read-only fields of its own show the line that is about to be deleted; the add fields of
		// the edit panel stay as they are.
		Field translateFrom = new Field("froom", "text", "from", "").setLabelWidth(50);
		translateFrom.setReadonly(true);
		translateFrom.setValue(activeTranslateDefinitionLineDataBean.getFrom());
		Field translateTo = new Field("too", "text", "to", "").setLabelWidth(50);
		translateTo.setReadonly(true);
		translateTo.setValue(activeTranslateDefinitionLineDataBean.getTo());

		compare = new Field("kind", "text", "kind", "").setLabelWidth(100);
		compare.setReadonly(true);
		compare.setValue(activeTranslateDefinitionLineDataBean.getType());

		FloatBar fb = new FloatBar();
		Action action = new Action("OK") {
			public boolean execute(DataObject object) throws Exception {
				// Removes the line only from the in-memory list; the stored lines change when the
				// definition is saved. ArrayList.remove(Object) removes the first element equal to
				// the bean.
				activeTranslateDefinitionLines.remove(activeTranslateDefinitionLineDataBean);
				activeTranslateDefinitionLineDataBean = null;
				translateDefinitionLineTable.setNewCollection(getTranslateDefinitionLineObjectReader(), activeTranslateDefinitionLines, 14);
				translateDefinitionLineTable.reload();
				deleteDefinitionLineConfirmationWindow.closeWindow(object);
				return true;
			}
		}.setIcon("tick.png");
		action.setValidationEnabled(true);
		action.setDefault(true);
		fb.addAction(action);
		fb.addAction(new Action("Annuleren") {
			public boolean execute(DataObject object) throws Exception {
				// Leaves the working list untouched and only clears the picked line.
				activeTranslateDefinitionLineDataBean = null;
				deleteDefinitionLineConfirmationWindow.closeWindow(object);
				return true;
			}
		}.setIcon("cancel.png"));

		FieldGroup fgfb = new FieldGroup();
		fgfb.forceBorder(false);
		fgfb.add(translateFrom);
		fgfb.add(translateTo);
		fgfb.add(compare);
		fgfb.add(fb);
		deleteDefinitionLineConfirmationWindow = new Window();
		deleteDefinitionLineConfirmationWindow.setLabel("delete");
		deleteDefinitionLineConfirmationWindow.add(fgfb);
		object.addUIObject(deleteDefinitionLineConfirmationWindow);

		return object;
	}

	/**
	 * Appends a duplicate of the clicked line, with the same definition id, from, to and type, to
	 * the end of the working list and redraws the table.
	 */
	public DataObject copyDefinitionLine(DataObject object) throws Exception {

		activeTranslateDefinitionLineDataBean = (TranslateDefinitionLineDataBean) TableHelper.getSelectedItems(translateDefinitionLineTable, object)[0];
		int seqNr = 0;
		FreeQuery qry = null;

		// MAX is taken over the whole line table, not just this definition; a highest sequence of
		// 41 anywhere gives the copy 42. Saving resets every sequence to the line's list index, so
		// this value lasts only until the next save.
		qry = QueryFactory.createFreeQuery(TranslateDefinitionLine.class, "SELECT MAX( sequence ) FROM TranslateDefinitionLine ");
		Object[][] maxRslt = qry.getResultArray();
		if (maxRslt.length > 0) {
			if (maxRslt[0].length > 0) {
				seqNr = maxRslt[0][0] == null ? 0 : ((Number) maxRslt[0][0]).intValue();
			}
		}
		TranslateDefinitionLineDataBean transLineData = new TranslateDefinitionLineDataBean();
		transLineData.setTranslateDefinitionId(activeTranslateDefinitionLineDataBean.getTranslateDefinitionId());
		transLineData.setSequence(seqNr + 1);
		transLineData.setType(activeTranslateDefinitionLineDataBean.getType());
		transLineData.setFrom(activeTranslateDefinitionLineDataBean.getFrom());
		transLineData.setTo(activeTranslateDefinitionLineDataBean.getTo());
		transLineData.setType(activeTranslateDefinitionLineDataBean.getType());
		activeTranslateDefinitionLines.add(transLineData);
		translateDefinitionLineTable.setNewCollection(getTranslateDefinitionLineObjectReader(), activeTranslateDefinitionLines, 14);
		translateDefinitionLineTable.reload();

		return object;
	}

	/**
	 * Loads the first selected definition's lines in sequence order and hands the definition and
	 * its lines to TranslationExport, which saves them under the definition's description.
	 */
	public DataObject export(DataObject object) throws Exception {
		// Only the first selected definition is exported, even when several rows are selected.
		Object[] activeDefinitions = TableHelper.getSelectedItems(translateDefinitionTable,	object, true);
		activeDefinition = (TranslateDefinition) activeDefinitions[0];
		activeTranslateDefinitionLines = new ArrayList();
		if (activeDefinition != null) {
			Collection collection = TranslateDefinitionLineManagerFactory
					.getInstance().getCollection(
							QueryFactory.create("translateDefinitionId="
									+ activeDefinition.getId(), "sequence"));
			for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
				TranslateDefinitionLine translateDefinitionLine = (TranslateDefinitionLine) iterator.next();
				activeTranslateDefinitionLines.add(translateDefinitionLine.getTranslateDefinitionLineDataBean());
			}
		}
		TranslationExport helper = new TranslationExport();
		helper.setTranslateDefinitionDataBean(activeDefinition.getTranslateDefinitionDataBean());
		helper.setTranslateDefinitionLineDataBean(activeTranslateDefinitionLines);
		helper.save(activeDefinition.getTranslateDefinitionDataBean().getDescription());
		object.addUIObject(new Message("export_finished", "confirm"));
		return object;
	}

	/**
	 * Opens a file selection window that is given this adapter, so the chosen file is handled on
	 * this adapter.
	 */
	public DataObject importTable(DataObject object) throws Exception {
		FileSelectWindow fileSelectWindow = new FileSelectWindow( "import_Translationtable", "importeren" );
		Window window = fileSelectWindow.getWindow( this );
		object.addUIObject( window );
		return object;
	}
	
	@Override
	public DataObject update(byte[] bytes, DataObject object) throws Exception {
		ByteArrayInputStream stream = new ByteArrayInputStream( bytes );
		TranslationExport helper = new TranslationExport();
		helper.importMapping(stream);
		TranslateDefinitionDataBean translateDefinition = helper.getTranslateDefinitionDataBean();
		Collection lines = helper.getTranslateDefinitionLineDataBean();
		// The trimmed description is checked against existing definitions; if it is taken,
		// checkDescription supplies the description stored instead.
		if (TranslateDefinitionHelper.newDescriptionAlreadyExists(translateDefinition.getDescription().trim())) {
			translateDefinition.setDescription(helper.checkDescription(translateDefinition.getDescription()));
		}
		// The new id is one above the highest existing number reported by the helper, so the
		// imported definition never reuses an id.
		translateDefinition.setId(TranslateDefinitionHelper.getMaxSequenceNumber() + 1);
		TranslateDefinitionManagerFactory.getInstance().create(translateDefinition);
		// A null line collection is allowed; the definition is then stored without lines.
		if (lines != null) {
			Iterator linesIterator = lines.iterator();
			while (linesIterator.hasNext()) {
				TranslateDefinitionLineDataBean translateDefinitionLineDataBean = (TranslateDefinitionLineDataBean) linesIterator.next();
				// Each line is pointed at the newly created definition's id before it is stored,
				// so lines keep the data they were read with but not their old owner.
				translateDefinitionLineDataBean.setTranslateDefinitionId(translateDefinition.getId());
				TranslateDefinitionLineManagerFactory.getInstance().create(translateDefinitionLineDataBean);
			}
		}
		// Shows the list again so the imported definition appears, with the message on it.
		translateDefinitionTable.reload();
		show(object);
		object.addUIObject(new Message("import_finished", "confirm"));
		return object;
	}

	/**
	 * Runs validateInput on every working line in order; the first invalid line throws and stops
	 * the loop.
	 */
	private void validateAllLines(TranslateDefinition translateDefinition) throws Exception {
		TranslateDefinitionLineDataBean bean;
		for (int i = 0; i < activeTranslateDefinitionLines.size(); i++) {
			bean = (TranslateDefinitionLineDataBean) activeTranslateDefinitionLines.get(i) ;
			validateInput(bean.getFrom(), bean.getTo(), bean.getType());
		}
	}
	/**
	 * Rejects a line whose from and to are both blank, and a "multiply" line whose to value is not
	 * numeric. Failures are reported as a user message and the add-row inputs are marked invalid.
	 */
	private void validateInput(String from, String to, String type) throws Exception {
		// Only both-blank is rejected; from "" with to "0" passes, as does from "a" with to "".
		if (to.trim().length() == 0 && from.trim().length() == 0) {
			translateTo.setInvalidTag();
			translateFrom.setInvalidTag();
			throw new UserMessageException(translate("fromValue_or_toValue_is_empty"));
		}
		// For "multiply" the to value must be numeric; for example, to "abc" fails with the
		// translated message followed by " (abc)".
		if (type.equals("multiply")) {
			if (!NumberHelper.isNumeric(to)) {
				translateTo.setInvalidTag();
				throw new UserMessageException(translate("numeriek_veld_bevat_niet-numerieke_waarde") + " (" + to + ")");
			}
		}
	}
}
