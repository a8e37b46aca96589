/*
 * Lists every mapping definition in a table where several can be selected, next to a combo box of
 * the .csv and .xml files in the NotProcessed folder under the file root path. "Uitvoeren" hands
 * the selected definitions and the chosen file's base name and extension to a new
 * ActionDataHelper. progress then redraws a progress bar from that helper's state on each refresh,
 * until it reports 100, reports an exception, or stop marks it complete. "Voorbeeld" asks the
 * ApplicationAdapter of the first selected definition for sample output and shows it line by line.
 * The actionTable, files and actionDataHelper fields carry state between calls, so show must run
 * before run and example, and run before progress and stop.
 */
package nl.quarara.emap.adapters;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import nl.quarara.emap.application.ApplicationAdapter;
import nl.quarara.emap.application.ApplicationAdapterFactory;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.helpers.ActionDataHelper;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.Paragraph;
import nl.quarara.esp.uiobjects.ProgressBar;
import nl.quarara.jsql.QueryFactory;

/**
 * Runs mapping definitions interactively: the user chooses the definitions and, for an import, a
 * file waiting in the folder of the definition; the run goes on in the background
 * (ActionDataHelper) while the screen shows its progress. "Voorbeeld" shows what an import would
 * write, without writing it.
 */
public class FileAdapter extends Adapter {

	private static final long serialVersionUID = 1L;

	/**
	 * Property names of ActionData shown as columns; LABELS holds their header keys at the same
	 * index, so both arrays must keep the same length and order.
	 */
	private static final String[] NAMES = { "description", "application", "kind", "processType", "extension", "file" };
	private static final String[] LABELS = { "Omschrijving", "Applicatie", "Soort", "Soort_proces", "Bestandstype", "Bestandsnaam" };

	private CollectionTable actionTable;
	/**
	 * Replaced on every fillFiles call; on the first show this instance has no selection to carry
	 * over.
	 */
	private ComboBox files = new ComboBox("Bestand");
	private ActionDataHelper actionDataHelper;
	private String example;

	public FileAdapter(DataObject dataObject) throws Exception {
		super(dataObject);
	}

	public DataObject main(DataObject dataObject) throws Exception {
		return show(dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception {
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("MenuItem.Title.Files", "screen_name"));
		fillFiles();
		HeaderPanel headerPanel = new HeaderPanel();
		headerPanel.addUIObject(files);
		dataObject.addUIObject(headerPanel);
		// Every definition, ordered by description.
		Collection actions = ActionDataManagerFactory.getInstance().getCollection(QueryFactory.create("", "description"));
		actionTable = new CollectionTable(ActionData.class, actions, 12);
		actionTable.setName(FileAdapter.class.getName());
		actionTable.setColumnNames(NAMES);
		actionTable.setColumnLabels(LABELS);
		actionTable.setDisplayTransformers(ActionDefinitionHelper.retrieveListTransformers());
		actionTable.setMultipleSelectable();
		actionTable.reload();
		dataObject.addUIObject(actionTable);
		FloatBar bar = new FloatBar();
		// Each action names the method of this adapter that its button runs.
		bar.addAction(new Action("Uitvoeren", this, "run"));
		bar.addAction(new Action("Voorbeeld", this, "example"));
		bar.addAction(new Action("Vernieuwen", this, "show"));
		dataObject.addUIObject(bar);
		return dataObject;
	}

	/**
	 * The files waiting in the folder that the imports read (NotProcessed).
	 */
	private void fillFiles() throws Exception {
		// Read before the combo box is replaced, so a refresh keeps the user's chosen file if it
		// is still in the folder.
		String selected = files.getSelectedOptionValue();
		files = new ComboBox("Bestand");
		// The blank first option means no file, for which getFileName and getExtension return
		// null.
		files.addOption("", "");
		// File.list returns null when the folder does not exist or cannot be read, hence the null
		// check.
		String[] names = new File(ApplicationProperty.getInstance().getFileRootPath(), "NotProcessed").list();
		if (names != null) {
			// Sorted alphabetically; the extension test ignores case, so "DATA.CSV" is offered
			// too.
			Arrays.sort(names);
			for (int i = 0; i < names.length; i++) {
				if (names[i].toLowerCase().endsWith(".csv") || names[i].toLowerCase().endsWith(".xml")) {
					files.addOption(names[i], names[i]);
				}
			}
		}
		if (selected != null) {
			files.setSelectedOptionValue(selected);
		}
	}

	private String getFileName() {
		String file = files.getSelectedOptionValue();
		if (file == null || file.length() == 0) {
			return null;
		}
		// Every non-blank option ends in .csv or .xml, so a dot is always found; "a.b.csv" gives
		// "a.b".
		return file.substring(0, file.lastIndexOf('.'));
	}

	private String getExtension() {
		String file = files.getSelectedOptionValue();
		if (file == null || file.length() == 0) {
			return null;
		}
		// Everything after the last dot, lower-cased: "Orders.CSV" gives "csv", the value example
		// tests for.
		return file.substring(file.lastIndexOf('.') + 1).toLowerCase();
	}

	/**
	 * Starts the run of the selected definitions in the background.
	 */
	public DataObject run(DataObject dataObject) throws Exception {
		ArrayList selected = actionTable.getSelectedObjects();
		if (selected.isEmpty()) {
			dataObject.addUIObject(new Message("msg-nothing-selected", "error"));
			return dataObject;
		}
		// When no file was chosen, the file name and extension are passed as null. The helper is
		// kept for progress and stop.
		actionDataHelper = new ActionDataHelper(actionTable, selected, getFileName(), getExtension());
		return progress(dataObject);
	}

	/**
	 * Shows the progress of the run; the user refreshes until it is done.
	 */
	public DataObject progress(DataObject dataObject) throws Exception {
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("MenuItem.Title.Files", "screen_name"));
		// A percentage; 100 or more counts as done and stops offering refresh.
		int progress = actionDataHelper.getProgress();
		ProgressBar bar = new ProgressBar(true, progress < 100);
		bar.setProgressFromTo(0, progress);
		dataObject.addUIObject(bar);
		if (actionDataHelper.getActionStatus() != null) {
			dataObject.addUIObject(new Paragraph(actionDataHelper.getActionStatus()));
		}
		FloatBar buttons = new FloatBar();
		// An exception takes precedence over completion, so a failed run that reached 100 shows
		// its error rather than "Verwerking gereed".
		if (actionDataHelper.getActionException() != null) {
			dataObject.addUIObject(new Message(String.valueOf(actionDataHelper.getMessage()), "error"));
			buttons.addAction(new Action("Button.OK", this, "show"));
		} else if (progress >= 100) {
			dataObject.addUIObject(new Message("Verwerking gereed", "confirm"));
			buttons.addAction(new Action("Button.OK", this, "show"));
		} else {
			buttons.addAction(new Action("Vernieuwen", this, "progress"));
			buttons.addAction(new Action("Stoppen", this, "stop"));
		}
		dataObject.addUIObject(buttons);
		return dataObject;
	}

	public DataObject stop(DataObject dataObject) throws Exception {
		// Only sets the flag on the helper; progress then redraws from whatever state the helper
		// reports.
		actionDataHelper.setActionComplete(true);
		return progress(dataObject);
	}

	/**
	 * Shows what the first selected import definition would write for the chosen file.
	 */
	public DataObject example(DataObject dataObject) throws Exception {
		ArrayList selected = actionTable.getSelectedObjects();
		// A selected definition and a chosen file are both required; if either is missing, the
		// same message is shown.
		if (selected.isEmpty() || getFileName() == null) {
			dataObject.addUIObject(new Message("msg-nothing-selected", "error"));
			return dataObject;
		}
		// Only the first selected definition is used, even when several are selected.
		ActionData actionData = (ActionData) selected.get(0);
		ApplicationAdapter applicationAdapter = ApplicationAdapterFactory.getInstance(actionData);
		// Any other extension, which can only be "xml" here, takes the XML example.
		if ("csv".equals(getExtension())) {
			example = applicationAdapter.sendExampleCSV(actionData, getFileName(), getExtension());
		} else {
			example = applicationAdapter.sendExampleXML(actionData, getFileName(), getExtension());
		}
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("Voorbeeld", "screen_name"));
		FieldGroup group = new FieldGroup(actionData.getDescription() + " - " + files.getSelectedOptionValue());
		// Each line of the returned text becomes its own paragraph, so "a\nb" gives two.
		String[] lines = example.split("\n");
		for (int i = 0; i < lines.length; i++) {
			group.add(new Paragraph(lines[i]));
		}
		dataObject.addUIObject(group);
		FloatBar buttons = new FloatBar();
		buttons.addAction(new Action("Button.OK", this, "show"));
		dataObject.addUIObject(buttons);
		return dataObject;
	}

	public String getExample() {
		return example;
	}
}
