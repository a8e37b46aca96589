/*
 * Edits one mapping line of the definition held in the process, using process attributes set by
 * the caller: the line, the maintenance mode, the definition, all lines, and the page to return
 * to. show builds widgets that suit the definition type (CSV or XML, import or export). It fills
 * them from the line's Mapping unless adding, and in edit mode adds the conversion table from
 * ConversionAdapter. save copies the widgets into a MappingDataBean through fill and, between
 * begin and commit, updates, deletes or creates the mapping. It shifts the fieldIds of the later
 * lines of the same mapping and level, closing the gap after a delete and opening one for an
 * insert. show must run before save, because save reads the line, the mode and the widgets that
 * show set.
 */
package nl.quarara.emap.adapters;

import java.util.Collection;
import java.util.Iterator;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.uiobjects.CorrelationColumnComboBox;
import nl.quarara.emap.xml.DefinitionsReader;
import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransaction;

/**
 * A mapping line of the definition opened in ActionDefinitionAdapter, in the maintenance mode it
 * passes ("MaintenanceMode": 1 edit, 2 insert before, 3 insert after, 4 delete, 5 copy, 6 add):
 * what the line is filled with, the application field, fixed value, column head or XML name, date
 * formats, translation table, correlated field, the account look-up and its conversions
 * (ConversionAdapter).
 */
public class MappingDefinitionDetailAdapter extends ProcessAwareAdapter {

	private static final long serialVersionUID = 1L;
	public static final String PAGE = MappingDefinitionDetailAdapter.class.getName();

	private MappingLineDataBean line;
	/**
	 * One of the ActionDefinitionAdapter mode constants, set by show and read by save.
	 */
	private int mode;
	/**
	 * Decides which widgets show displays and which reference id fill writes.
	 */
	private int definitionType;
	private ComboBox fieldType;
	private ComboBox field;
	private Field fixedValue = new Field("Vaste_waarde");
	private Field columnHead = new Field("Kolomkop");
	private Field xmlPath = new Field("XML-rubriek");
	private ComboBox format;
	private ComboBox formatOriginal;
	private ComboBox translateTable;
	private ComboBox correlation;
	private ComboBox wrap = new ComboBox("Omsluiten");
	private CheckBox skipZeroBlank = new CheckBox("Nul_blanco_overslaan");
	private CheckBox oddField = new CheckBox("Niet_uit_bestand");
	private CheckBox keyRetrieveAccount = new CheckBox("Ophalen accountveld");
	private Field fieldMasterFile = new Field("Accountveld");

	public MappingDefinitionDetailAdapter(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
		// Values stored in the mapping: the blank option is "false", "altijd" is "true", "nooit"
		// is "none".
		wrap.addOption("", "false");
		wrap.addOption("altijd", "true");
		wrap.addOption("nooit", "none");
	}

	public String getDefaultAction() {
		return "show";
	}

	public DataObject show(DataObject dataObject) throws Exception {
		line = (MappingLineDataBean) getProcess().getAttribute("CurrentMappingDefinitionLine");
		// The attribute is turned into text before parsing, so it may be stored as a number or a
		// string; if it is missing, "null" is parsed and a NumberFormatException follows.
		mode = Integer.parseInt(String.valueOf(getProcess().getAttribute("MaintenanceMode")));
		ActionData actionData = (ActionData) getProcess().getAttribute("CurrentActionDefinition");
		definitionType = ActionDefinitionHelper.determineActionDefinitionType(actionData.getProcessType(), actionData.getExtension());
		Mapping mapping = line.getMapping();
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("Onderhouden_mapping-regel", "screen_name"));
		if (definitionType == ActionDefinitionHelper.IMPORT_CSV || definitionType == ActionDefinitionHelper.IMPORT_XML) {
			fieldType = ActionDefinitionHelper.retrieveFieldTypeComboBox_B(definitionType, false);
		} else {
			fieldType = ActionDefinitionHelper.retrieveFieldTypeComboBox_A(definitionType);
		}
		// The application fields offered come from the column definitions for the definition's
		// kind and its lower-cased application name.
		field = ActionDefinitionHelper.retrieveColumnDefinitionComboBox(DefinitionsReader.getColumnDefinitions(actionData.getKind(), actionData.getApplication().toLowerCase()), actionData);
		format = ActionDefinitionHelper.retrieveDateFormatComboBox();
		// The blank option allows a line without a date format; fill stores it as "".
		format.addOption("", "");
		formatOriginal = ActionDefinitionHelper.retrieveDateFormatComboBox();
		formatOriginal.setLabel("Datum_indeling_applicatie");
		formatOriginal.addOption("", "");
		translateTable = ActionDefinitionHelper.retrieveTranslationTableComboBox();
		Collection lines = (Collection) getProcess().getAttribute("MappingDefinitionLines");
		// Built from all lines of the definition together with the current line.
		correlation = new CorrelationColumnComboBox(lines, line, definitionType, true);
		// Every mode except ADD starts from the current line's values, so the insert, copy and
		// delete screens show the line they were opened on.
		if (mode != ActionDefinitionAdapter.ADD) {
			fieldType.setSelectedOptionValue(mapping.getFieldType());
			field.setSelectedOptionValue(mapping.getField());
			fixedValue.setValue(mapping.getFixedValue());
			columnHead.setValue(mapping.getColumnHead());
			xmlPath.setValue(mapping.getXMLPath());
			format.setSelectedOptionValue(mapping.getFormat());
			formatOriginal.setSelectedOptionValue(mapping.getFormatOriginal());
			// A translate table id of 0 means none and selects the blank option.
			translateTable.setSelectedOptionValue(mapping.getTranslateTableId() > 0 ? String.valueOf(mapping.getTranslateTableId()) : "");
			// CSV imports keep the correlation in the CSV column id and every other type in the
			// field reference id; fill writes back to the same one.
			correlation.setSelectedOptionValue(String.valueOf(definitionType == ActionDefinitionHelper.IMPORT_CSV ? mapping.getReferenceCSVColumnId() : mapping.getFieldReferenceID()));
			wrap.setSelectedOptionValue(mapping.getWrapField());
			skipZeroBlank.setValue(mapping.getSkipZeroBlankField());
			oddField.setValue(mapping.getOddField());
			keyRetrieveAccount.setValue(mapping.getKeyRetrieveAccount());
			fieldMasterFile.setValue(mapping.getFieldMasterFile());
		} else {
			// Adding starts from fresh widgets, so values from an earlier visit to this page do
			// not carry over; the combo boxes above are already new on every show.
			fixedValue = new Field("Vaste_waarde");
			columnHead = new Field("Kolomkop");
			xmlPath = new Field("XML-rubriek");
			wrap.setSelectedOptionValue("false");
			skipZeroBlank = new CheckBox("Nul_blanco_overslaan");
			oddField = new CheckBox("Niet_uit_bestand");
			keyRetrieveAccount = new CheckBox("Ophalen accountveld");
			fieldMasterFile = new Field("Accountveld");
		}
		FieldGroup group = new FieldGroup();
		group.add(fieldType);
		group.add(field);
		group.add(fixedValue);
		// XML definitions take an XML name; CSV definitions take a column head and the wrap choice
		// instead.
		if (definitionType == ActionDefinitionHelper.IMPORT_XML || definitionType == ActionDefinitionHelper.EXPORT_XML) {
			group.add(xmlPath);
		} else {
			group.add(columnHead);
			group.add(wrap);
		}
		group.add(format);
		group.add(formatOriginal);
		group.add(translateTable);
		group.add(correlation);
		group.add(skipZeroBlank);
		group.add(oddField);
		group.add(keyRetrieveAccount);
		group.add(fieldMasterFile);
		dataObject.addUIObject(group);
		FloatBar bar = new FloatBar();
		// In delete mode the same save action deletes, and the button is labelled to match.
		Action ok = new Action(mode == ActionDefinitionAdapter.DELETE ? "Verwijderen" : "Button.OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("save");
		bar.addAction(ok);
		if (mode == ActionDefinitionAdapter.EDIT) {
			// the conversion chain of the line, maintained and tested in windows of ConversionAdapter
			Object[] tableAndAction = ((ConversionAdapter) getProcess().getAdapterByName(ConversionAdapter.PAGE)).retrieveTableAndAction();
			dataObject.addUIObject((UIObject) tableAndAction[0]);
			if (tableAndAction[1] != null) {
				bar.addAction((Action) tableAndAction[1]);
			}
			// the process stays at this page (getAdapterByName moves it)
			getProcess().getAdapterByName(PAGE);
		}
		bar.addAction(new Action("Button.Cancel").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back"));
		dataObject.addUIObject(bar);
		return dataObject;
	}

	private void fill(MappingDataBean bean) throws Exception {
		bean.setFieldType(fieldType.getSelectedOptionValue());
		bean.setField(field.getSelectedOptionValue());
		bean.setFixedValue(fixedValue.getValue());
		bean.setColumnHead(columnHead.getValue());
		bean.setXMLPath(xmlPath.getValue());
		// A null selection is stored as an empty string.
		bean.setFormat(format.getSelectedOptionValue() == null ? "" : format.getSelectedOptionValue());
		bean.setFormatOriginal(formatOriginal.getSelectedOptionValue() == null ? "" : formatOriginal.getSelectedOptionValue());
		String table = translateTable.getSelectedOptionValue();
		// A blank selection stores 0, which show reads back as no table.
		bean.setTranslateTableId(table == null || table.length() == 0 ? 0 : Long.parseLong(table));
		String reference = correlation.getSelectedOptionValue();
		// A blank or whitespace-only selection stores 0; otherwise the trimmed value must parse as
		// a long.
		long referenceId = reference == null || reference.trim().length() == 0 ? 0 : Long.parseLong(reference.trim());
		if (definitionType == ActionDefinitionHelper.IMPORT_CSV) {
			bean.setReferenceCSVColumnId(referenceId);
		} else {
			bean.setFieldReferenceID(referenceId);
		}
		bean.setWrapField(wrap.getSelectedOptionValue());
		bean.setSkipZeroBlankField(skipZeroBlank.getValueAsBoolean());
		bean.setOddField(oddField.getValueAsBoolean());
		bean.setKeyRetrieveAccount(keyRetrieveAccount.getValueAsBoolean());
		bean.setFieldMasterFile(fieldMasterFile.getValue());
	}

	/**
	 * The lines of the same record (action, mapping and level) from the given field on move one
	 * up (+1) or down (-1).
	 */
	private void shift(Mapping mapping, long fromFieldId, int step) throws Exception {
		ActionData actionData = (ActionData) getProcess().getAttribute("CurrentActionDefinition");
		// Only lines with this mapping's mappingId and levelId and a fieldId of fromFieldId or
		// higher are moved.
		Collection mappings = actionData.getMappingsCollection(nl.quarara.jsql.QueryFactory.create("mappingId=" + mapping.getMappingId() + " AND levelId=" + mapping.getLevelId() + " AND fieldId>=" + fromFieldId,
				step > 0 ? "fieldId DESC" : "fieldId"));
		for (Iterator iterator = mappings.iterator(); iterator.hasNext();) {
			Mapping other = (Mapping) iterator.next();
			other.setFieldId(other.getFieldId() + step);
		}
	}

	public DataObject save(DataObject dataObject) throws Exception {
		Mapping mapping = line.getMapping();
		// Any exception from the steps below rolls back and is rethrown, so the page does not
		// return to the caller.
		DBTransaction transaction = DBPersistenceManager.getNewTransaction();
		transaction.begin();
		try {
			if (mode == ActionDefinitionAdapter.EDIT) {
				MappingDataBean bean = mapping.getMappingDataBean();
				fill(bean);
				mapping.update(bean);
			} else if (mode == ActionDefinitionAdapter.DELETE) {
				long fieldId = mapping.getFieldId();
				mapping.delete();
				shift(mapping, fieldId + 1, -1);
			} else {
				// The new line starts from the current line's bean; fill does not set the mapping
				// or level, so the new line keeps those of that bean.
				MappingDataBean bean = mapping.getMappingDataBean();
				long fieldId = mapping.getFieldId();
				if (mode == ActionDefinitionAdapter.ADD_AFTER || mode == ActionDefinitionAdapter.COPY || mode == ActionDefinitionAdapter.ADD) {
					fieldId++;
				}
				// Shifting before the create frees the chosen number for the new line.
				shift(mapping, fieldId, 1);
				fill(bean);
				bean.setFieldId(fieldId);
				MappingManagerFactory.getInstance().create(bean);
			}
			transaction.commit();
		} catch (Exception e) {
			transaction.rollback();
			throw e;
		}
		return back(dataObject);
	}

	public DataObject back(DataObject dataObject) throws Exception {
		// The return page is whatever the caller stored in the process; this process id is passed
		// along with the method name.
		dataObject.addUIObject(new RedirectAction(String.valueOf(getProcess().getAttribute("MappingDefinitionDetailAdapterReturnPage")), "detailAdapterReturnMethod", getProcessId()));
		return dataObject;
	}
}
