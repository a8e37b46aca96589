/*
 * Goes through each definition that ActionDataManager returns for a null query and sets to N every
 * mapping line whose field is not among the column names of that definition's kind and
 * application. convert only builds the report lines, so it can run without a screen. convertAction
 * calls it and shows one paragraph per line followed by a count.
 */
package nl.quarara.emap.conversion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.xml.ActionDefinitionsReader;
import nl.quarara.emap.xml.ColumnDefinition;
import nl.quarara.emap.xml.DefinitionsReader;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.Paragraph;

/**
 * Converts the stored mapping definitions to the field definitions of this version: a mapping line
 * whose application field the kind no longer has is set to "not used" (N). The screen lists what
 * was converted.
 */
public class ConvertDefinitionFile extends Adapter {

	private static final long serialVersionUID = 1L;

	public ConvertDefinitionFile(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	public DataObject convertAction(DataObject dataObject) throws Exception {
		// Conversion runs first, so if convert throws, clearScreen is never reached.
		ArrayList converted = convert();
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("MenuItem.ConvertDefinition", "screen_name"));
		FieldGroup group = new FieldGroup();
		for (Iterator iterator = converted.iterator(); iterator.hasNext();) {
			group.add(new Paragraph((String) iterator.next()));
		}
		dataObject.addUIObject(group);
		// The count covers every report line, including "onbekende soort" lines, not just lines
		// set to N.
		dataObject.addUIObject(new Message(converted.size() + " conversie(s)", "confirm"));
		return dataObject;
	}

	/**
	 * Converts the definitions and returns a line per converted mapping line.
	 */
	public static ArrayList convert() throws Exception {
		ArrayList converted = new ArrayList();
		Collection actions = ActionDataManagerFactory.getInstance().getCollection(null);
		for (Iterator iterator = actions.iterator(); iterator.hasNext();) {
			ActionData actionData = (ActionData) iterator.next();
			// A definition whose kind has no action definition gets one report line and is
			// skipped, so none of its mapping lines change.
			if (ActionDefinitionsReader.getActionDefinition(actionData.getKind()) == null) {
				converted.add(actionData.getDescription() + ": onbekende soort " + actionData.getKind());
				continue;
			}
			ColumnDefinition[] columnDefinitions = DefinitionsReader.getColumnDefinitions(actionData.getKind(), actionData.getApplication().toLowerCase());
			HashSet names = new HashSet();
			for (int i = 0; i < columnDefinitions.length; i++) {
				names.add(columnDefinitions[i].getName());
			}
			for (Iterator lines = actionData.getMappingsCollection(null).iterator(); lines.hasNext();) {
				Mapping mapping = (Mapping) lines.next();
				String type = mapping.getFieldType();
				// Lines of these field types are never checked, whatever field they name; only the
				// other types can become N.
				if ("R".equals(type) || "L".equals(type) || "N".equals(type) || "V".equals(type) || "D".equals(type) || "*".equals(type)) {
					continue;
				}
				// A blank field is left alone. A non-blank field is matched untrimmed and
				// case-sensitively against the column names, so "ABC " does not match a defined
				// "ABC" and is set to N.
				if (mapping.getField().trim().length() > 0 && !names.contains(mapping.getField())) {
					converted.add(actionData.getDescription() + ": " + mapping.getField() + " niet in gebruik");
					mapping.setFieldType("N");
				}
			}
		}
		return converted;
	}
}
