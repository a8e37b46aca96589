/*
 * Lets a user view and edit the chain of conversion instructions stored as one string on the
 * mapping line held in the process attribute "CurrentMappingDefinitionLine".
 * retrieveTableAndAction splits that string into InstructionWrapper rows and shows them in a
 * table. The table's row menu opens a form window through createForm, editForm, insertBeforeForm,
 * insertAfterForm or deleteForm. Each of these sets MODE and the selected row, and createWindow
 * builds the argument fields through InstructionSelectionChangeAction. OK runs executeChange,
 * which changes the row list according to MODE, rebuilds the string with setConversionString,
 * writes it back to the mapping and redirects to the mapping detail page. MODE, the rows, the
 * selected row and the argument inputs are kept in fields between calls, so retrieveTableAndAction
 * must run before any form method, and a window must be open before executeChange, closeWindow or
 * the test methods.
 */
package nl.quarara.emap.adapters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.language.TranslationHelperImpl;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.GeneralObjectConverter;
import nl.quarara.esp.util.Text;

public class ConversionAdapter extends ProcessAwareAdapter {
	private static final long serialVersionUID = -2832006733642655281L;
	/**
	 * Passed to getProcessAdapterPageName so that every action of this adapter routes back to it;
	 * also used as the table name.
	 */
	public static final String PAGE = ConversionAdapter.class.getName();
	/**
	 * Shared by all adapter instances; it splits the conversion string into instructions and runs
	 * the conversions in both test methods.
	 */
	private static GeneralObjectConverter generalObjectConverter = new GeneralObjectConverter();
	/**
	 * Function descriptions indexed by combo option value: option "i" selects
	 * functionMetaDataArray[i], and InstructionWrapper stores a row's function index here as its
	 * optionValue.
	 */
	private GeneralObjectConverter.FunctionMetaData[] functionMetaDataArray;
	/**
	 * Set by InstructionSelectionChangeAction.execute to the selected function, or to null when
	 * nothing is selected; setDefaults reads its arguments.
	 */
	private GeneralObjectConverter.FunctionMetaData currentFunctionMetaData;
	/**
	 * Rows in conversion order; rebuilt by retrieveTableAndAction and changed in place or replaced
	 * by executeChange.
	 */
	private Collection<InstructionWrapper> instructionWrappers;
	private InstructionWrapper currentInstructionWrapper;
	private MappingLineDataBean currentMappingLineWrapper;
	private String conversionString;
	/**
	 * One input per argument of the selected function, in argument order, rebuilt on each
	 * selection change. InstructionWrapper reads and writes its values array through these inputs
	 * by index. inputComponentTypes holds 0 for text, 1 for number and 2 for checkbox at the same
	 * index.
	 */
	private InputComponent[] inputComponents;
	private int[] inputComponentTypes;
	private CollectionTable table;
	/**
	 * Column property names, labels and widths are parallel arrays; the names match the
	 * InstructionWrapper getters getField, getDescription, getFirstValue and getSecondValue.
	 */
	private static final String[] NAMES = { InstructionWrapper.FIELD, InstructionWrapper.DESCRIPTION,
			InstructionWrapper.VALUE_1, InstructionWrapper.VALUE_2, };
	private static final String[] LABELS = { "VeldCode", "Overige bewerking(en)", "Waarde-1", "Waarde-2", };
	private static final short[] SIZES = { 50, 185, 100, 100, };
	/**
	 * A row whose field is CORRELATION is written with this two-character prefix before its
	 * function name, and parsing strips the prefix again; every other parsed row gets the field
	 * ORIGINAL.
	 */
	private static final String CORRELATION_PREFIX = "C:"; 
	private static final String CORRELATION = "C"; 
	private static final String ORIGINAL = "R"; 

	private Action[] rowActions_1, rowActions_2;
	private Action ok, cancel, test;
	private Window window;
	private ComboBox comboInstructionSelection;
	private ComboBox instructionFieldSelection;
	private InstructionSelectionChangeAction instructionSelectionChangeAction;
	private FieldGroup theFieldGroup;
	private FieldGroup fgTest;
	private Field fieldTestInput;
	private Field fieldTestOutput;
	/**
	 * Records which form is open. Each form method sets it before createWindow, because the change
	 * action, executeChange, resequence and testSingleFunction all branch on it.
	 */
	private int MODE;
	static final int CREATE = 0;
	static final int EDIT = 1;
	static final int ADD_BEFORE = 2;
	static final int ADD_AFTER = 3;
	static final int DELETE = 4;
	static final int VIEW = 5;

	public ConversionAdapter(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
		initialize();
	}

	/**
	 * Builds the combo boxes and all actions once per adapter; every action targets this adapter's
	 * page with the method name to call.
	 */
	private void initialize() throws Exception {

		functionMetaDataArray = GeneralObjectConverter.getFunctionMetaDataArray();

		instructionFieldSelection = ActionDefinitionHelper.retrieveInstructionFieldComboBox();
		// The change action is attached so that picking another function rebuilds the argument
		// fields; createWindow also runs it directly for the preselected option.
		comboInstructionSelection = ActionDefinitionHelper.retrieveInstructionSelectionComboBox(functionMetaDataArray);
		instructionSelectionChangeAction = new InstructionSelectionChangeAction();
		comboInstructionSelection.add(instructionSelectionChangeAction);

		theFieldGroup = new FieldGroup();
		theFieldGroup.forceBorder(false);
		fieldTestInput = new Field("Invoer");
		fieldTestOutput = new Field("Resultaat");
		fieldTestOutput.setReadonly(true);
		Action create = new Action("Toevoegen").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("createForm");
		// Offered only for the placeholder row of a mapping without conversion; rowActions_2 is
		// offered otherwise.
		rowActions_1 = new Action[] { create };

		Action edit = new Action("edit").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("editForm");
		Action insertBefore = new Action("Invoegen voor").setAdapter(getProcessAdapterPageName(PAGE))
				.setMethod("insertBeforeForm");
		Action insertAfter = new Action("Invoegen na").setAdapter(getProcessAdapterPageName(PAGE))
				.setMethod("insertAfterForm");
		Action delete = new Action("delete").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("deleteForm");
		rowActions_2 = new Action[] { edit, insertBefore, insertAfter, delete };

		ok = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("executeChange");
		ok.setDefault(true);
		cancel = new Action("cancel").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("closeWindow");
		test = new Action("Test").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("testSingleFunction");
	}

	/**
	 * Returns the table in slot 0 and, when the table has more than one row, a Test action for
	 * testAllForm in slot 1, otherwise null. A null or empty conversion string yields one
	 * placeholder row "Geen". Otherwise each parsed instruction becomes a row numbered by its
	 * position, starting at 0.
	 */
	public Object[] retrieveTableAndAction() throws Exception {

		Object[] objectArray = new Object[2];
		instructionWrappers = new ArrayList<InstructionWrapper>();

		currentMappingLineWrapper = (MappingLineDataBean) getProcess().getAttribute("CurrentMappingDefinitionLine");

		conversionString = currentMappingLineWrapper.getMapping().getConversion();
		if (conversionString == null || conversionString.length() == 0) {
			instructionWrappers.add(new InstructionWrapper("Geen"));
			createTable(false);
		} else {
			String[] instructions = generalObjectConverter.getInstructions(conversionString);
			for (int i = 0; i < instructions.length; i++) {
				instructionWrappers.add(new InstructionWrapper(generalObjectConverter
						.getMethodNameAndArguments(instructions[i]), i));
			}
			createTable(true);
		}

		objectArray[0] = table;
		if (table.getRows().size() > 1) {
			objectArray[1] = new Action("Test").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("testAllForm");
		}
		return objectArray;
	}

	/**
	 * Chooses the row menu by hasInstructions: only the create action for the placeholder row,
	 * otherwise edit, insert before, insert after and delete.
	 */
	private void createTable(boolean hasInstructions) throws Exception {
		table = new CollectionTable(InstructionWrapper.class, instructionWrappers, 12);
		table.setName(PAGE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.setColumnSizes(SIZES);
		table.setSelectable(false);
		if (!hasInstructions) {
			TableHelper.createMenu(table, null, rowActions_1);
		} else {
			TableHelper.createMenu(table, null, rowActions_2);
		}
		table.reload();
	}

	/**
	 * Opens an empty form; on OK, executeChange replaces all rows, including the placeholder, with
	 * the single new instruction.
	 */
	public DataObject createForm(DataObject dataObject) throws Exception {
		MODE = CREATE;
		createWindow(dataObject, "Toevoegen bewerking");
		return dataObject;
	}

	/**
	 * setValues runs after createWindow because the selection change inside createWindow rebuilds
	 * the input components; it then copies the row's stored values into the fresh fields and
	 * leaves them editable.
	 */
	public DataObject editForm(DataObject dataObject) throws Exception {
		currentInstructionWrapper = (InstructionWrapper) TableHelper.getSelectedItem(dataObject);
		MODE = EDIT;
		createWindow(dataObject, "Wijzigen bewerking");
		currentInstructionWrapper.setValues(false);
		return dataObject;
	}

	/**
	 * The selected row's line sequence number later tells resequence where the new row goes.
	 */
	public DataObject insertBeforeForm(DataObject dataObject) throws Exception {
		currentInstructionWrapper = (InstructionWrapper) TableHelper.getSelectedItem(dataObject);
		MODE = ADD_BEFORE;
		createWindow(dataObject, "Bewerking invoegen voor");
		return dataObject;
	}

	public DataObject insertAfterForm(DataObject dataObject) throws Exception {
		currentInstructionWrapper = (InstructionWrapper) TableHelper.getSelectedItem(dataObject);
		MODE = ADD_AFTER;
		createWindow(dataObject, "Bewerking invoegen na");
		return dataObject;
	}

	/**
	 * With isCreate, fills each argument field from its default value, turning every "m" in a
	 * pattern argument into "M". For the three date functions it also puts the current time into
	 * the test input, formatted with the pattern in input 0 and the locale in input 1, so these
	 * functions need the pattern first and the locale second. Each "e" becomes "y" and each "m"
	 * becomes "M", so a pattern "dd-mm-eeee" is used as "dd-MM-yyyy".
	 */
	private void setDefaults(boolean isCreate) {

		String function = comboInstructionSelection.getSelectedOption().getName();

		GeneralObjectConverter.ArgumentMetaData[] arguments = currentFunctionMetaData.getArguments();
		if (isCreate) {
			for (int i = 0; i < arguments.length; i++) {
				GeneralObjectConverter.ArgumentMetaData argument = arguments[i];
				if (argument.getName().equalsIgnoreCase("pattern")) {
					inputComponents[i].setValueAsString(argument.getDefaultValue().replaceAll("m", "M"));
				} else {
					inputComponents[i].setValueAsString(argument.getDefaultValue());
				}
			}
		}

		if ("formatDate".equals(function)) {
			Locale locale = new Locale(inputComponents[1].getValue());
			String pattern = inputComponents[0].getValue().replaceAll("e", "y");
			pattern = pattern.replaceAll("m", "M");
			fieldTestInput.setValue(new SimpleDateFormat(pattern, locale).format(new Date(System
					.currentTimeMillis())));
		}
		if ("parseDate".equals(function)) {
			Locale locale = new Locale(inputComponents[1].getValue());
			String pattern = inputComponents[0].getValue().replaceAll("e", "y");
			pattern = pattern.replaceAll("m", "M");
			fieldTestInput.setValue(new SimpleDateFormat(pattern, locale).format(new Date(System
					.currentTimeMillis())));
		}
		if ("convertDateString".equals(function)) {
			String pattern = inputComponents[0].getValue().replaceAll("e", "y");
			pattern = pattern.replaceAll("m", "M");
			Locale locale = new Locale(inputComponents[1].getValue());
			fieldTestInput.setValue(new SimpleDateFormat(pattern, locale).format(new Date(System
					.currentTimeMillis())));
		}
	}

	/**
	 * Opens the form with the row's values read-only; OK then removes that row.
	 */
	public DataObject deleteForm(DataObject dataObject) throws Exception {
		currentInstructionWrapper = (InstructionWrapper) TableHelper.getSelectedItem(dataObject);
		MODE = DELETE;
		createWindow(dataObject, "Verwijderen bewerking");
		currentInstructionWrapper.setValues(true);
		return dataObject;
	}

	/**
	 * Sets the combos by MODE: edit and delete select the row's function and field and lock both,
	 * while other modes reset to the default option. fgTest is created before the change action
	 * runs because that action hides or shows it. Delete windows leave out the test group and make
	 * the argument fields read-only.
	 */
	private DataObject createWindow(DataObject dataObject, String label) throws Exception {
		window = new Window();
		window.setLabel(label);

		FieldGroup fg1 = new FieldGroup();
		fgTest = new FieldGroup("Test");

		if (MODE == EDIT || MODE == DELETE) {
			comboInstructionSelection.setSelectedOptionValue(currentInstructionWrapper.getOptionValue());
			instructionFieldSelection.setSelectedOptionValue(currentInstructionWrapper.getField());
			comboInstructionSelection.setReadonly(true);
			instructionFieldSelection.setReadonly(true);
		} else {
			comboInstructionSelection.setSelectedOptionValue(comboInstructionSelection.getDefaultOptionValue());
			comboInstructionSelection.setReadonly(false);
			instructionFieldSelection.setReadonly(false);
		}
		// Rebuilds theFieldGroup's argument fields for the selected function before the group is
		// added to the window.
		instructionSelectionChangeAction.execute(this.dataObject);
		fg1.add(comboInstructionSelection);
		fg1.add(instructionFieldSelection);

		theFieldGroup.setReadonly(false);
		if (MODE == DELETE) {
			theFieldGroup.setReadonly(true);
		}

		/* add the argument fields to the fieldgroup */
		fg1.add(theFieldGroup);

		window.add(fg1);

		if (MODE != DELETE) {
			// Clears values left by an earlier test, because every window reuses these two fields.
			fieldTestInput.setValue();
			fieldTestOutput.setValue();

			fgTest.add(fieldTestInput);
			fgTest.add(fieldTestOutput);

			FloatBar fb = new FloatBar("right");
			fb.addAction(test);

			fgTest.add(fb);

			window.add(fgTest);
		}
		FloatBar fb = new FloatBar();
		fb.addAction(ok);
		fb.addAction(cancel);
		window.add(fb);
		dataObject.addUIObject(window);
		return dataObject;
	}

	/**
	 * An empty function selection closes the window without any change. Otherwise the row list is
	 * changed by MODE, with new rows built from the form by the no-argument InstructionWrapper
	 * constructor, and the whole string is then written back to the mapping.
	 */
	public DataObject executeChange(DataObject dataObject) throws Exception {
		String selectedOptionValue = comboInstructionSelection.getSelectedOptionValue();
		if ("".equals(selectedOptionValue)) {
			return closeWindow(dataObject);
		}
		switch (MODE) {
		case CREATE:
			// Replacing the list also drops the "Geen" placeholder.
			instructionWrappers = new ArrayList<InstructionWrapper>();
			instructionWrappers.add(new InstructionWrapper());
			break;
		case EDIT:
			// Copies the edited inputs into the row's values; the function and field combos are
			// read-only while editing.
			currentInstructionWrapper.update();
			break;
		case ADD_BEFORE:
			resequence(currentInstructionWrapper.getLineSequenceNumber());
			break;
		case ADD_AFTER:
			resequence(currentInstructionWrapper.getLineSequenceNumber());
			break;
		case DELETE:
			instructionWrappers.remove(currentInstructionWrapper);
			break;
		}
		setConversionString();
		return closeWindow(dataObject);
	}

	/**
	 * Copies the rows into a new list and adds one new row from the form just before the row
	 * numbered breakNumber (ADD_BEFORE) or just after it. Example: rows 0, 1, 2 with breakNumber 1
	 * and ADD_AFTER give 0, 1, new, 2.
	 */
	private void resequence(int breakNumber) throws Exception {
		Collection<InstructionWrapper> newInstructionWrappers = new ArrayList<InstructionWrapper>();
		for (Iterator iterator = instructionWrappers.iterator(); iterator.hasNext();) {
			InstructionWrapper instructionWrapper = (InstructionWrapper) iterator.next();
			if (instructionWrapper.getLineSequenceNumber() == breakNumber) {
				if (MODE == ADD_BEFORE) {
					newInstructionWrappers.add(new InstructionWrapper());
					newInstructionWrappers.add(instructionWrapper);
				} else {
					newInstructionWrappers.add(instructionWrapper);
					newInstructionWrappers.add(new InstructionWrapper());
				}
			} else {
				newInstructionWrappers.add(instructionWrapper);
			}
		}
		this.instructionWrappers = newInstructionWrappers;
	}

	/**
	 * Concatenates each row's instruction in order, putting "C:" before rows whose field is "C".
	 * It stops at the first "Geen" placeholder, so a placeholder alone yields an empty string.
	 * Example: a substring row with values 1 and 3 and field C gives "C:substring(0,3);".
	 */
	private void setConversionString() throws Exception {
		StringBuilder conversionString = new StringBuilder();
		for (Iterator iterator = instructionWrappers.iterator(); iterator.hasNext();) {
			InstructionWrapper instructionWrapper = (InstructionWrapper) iterator.next();
			if ("Geen".equals(instructionWrapper.getFunctionName())) {
				break;
			} else {
				if (instructionWrapper.getField().equals(CORRELATION)) {
					conversionString.append(CORRELATION_PREFIX);
				}
				conversionString.append(instructionWrapper.getConversionString());
			}
		}
		currentMappingLineWrapper.getMapping().setConversion(conversionString.toString());
	}

	/**
	 * Closes the open window and redirects to the mapping detail page's show method for this
	 * process.
	 */
	public DataObject closeWindow(DataObject dataObject) throws Exception {
		window.closeWindow(dataObject);
		dataObject.addUIObject(new RedirectAction(
				getProcessAdapterPageName(MappingDefinitionDetailAdapter.PAGE), "show", getProcess().getProcessId()));
		return dataObject;
	}

	/**
	 * Opens a window in which testAll runs one sample input through all rows; the window reuses
	 * the shared test fields and the cancel action.
	 */
	public DataObject testAllForm(DataObject dataObject) throws Exception {
		window = new Window();
		window.setLabel("Test overige bewerkingen");
		FieldGroup fg1 = new FieldGroup();
		window.add(fg1);

		fieldTestInput.setValue();
		fieldTestOutput.setValue();

		fg1.add(fieldTestInput);
		fg1.add(fieldTestOutput);

		FloatBar fb = new FloatBar();
		Action testAll = new Action("Test").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("testAll");
		testAll.setDefault(true);
		fb.addAction(testAll);
		fb.addAction(cancel);
		window.add(fb);
		dataObject.addUIObject(window);
		return dataObject;
	}

	/**
	 * Feeds the test input to the first row and the previous result to each later row. While the
	 * running value is null, the next row starts again from the test input. The final value is
	 * shown through getDisplayString.
	 */
	public DataObject testAll(DataObject dataObject) throws Exception {
		Object value = null;
		for (Iterator iterator = instructionWrappers.iterator(); iterator.hasNext();) {
			InstructionWrapper instructionWrapper = (InstructionWrapper) iterator.next();
			if (value == null) {
				value = generalObjectConverter.convert(fieldTestInput.getValue(),
						instructionWrapper.getConversionString());
				continue;
			}
			value = generalObjectConverter.convert(value, instructionWrapper.getConversionString());
		}
		fieldTestOutput.setValue(getDisplayString(value));
		return dataObject;
	}
	
	/**
	 * Dates are shown as dd-MM-yyyy; any other value, null included, goes through String.valueOf,
	 * so null shows as "null".
	 */
	private String getDisplayString(Object object) {
		if (object instanceof Date) {
			return new SimpleDateFormat("dd-MM-yyyy").format((Date) object);
		} else {
			return String.valueOf(object);
		}	
	}

	/**
	 * In edit mode, converts with the selected row's stored values and shows the raw
	 * String.valueOf result. In other modes, builds a throwaway row from the form and, for the
	 * five numeric functions, checks that the input parses as a double. Any conversion failure
	 * becomes a user error message.
	 */
	public DataObject testSingleFunction(DataObject dataObject) throws Exception {
		if (MODE == EDIT) {
			fieldTestOutput.setValue(String.valueOf(generalObjectConverter.convert(fieldTestInput.getValue(),
					currentInstructionWrapper.getConversionString())));
		} else {
			// The no-argument constructor reads the selected function, field and argument inputs
			// at this moment, so the test uses what is typed in the form.
			InstructionWrapper testWrapper = new InstructionWrapper();
			String functionName = testWrapper.getFunctionName();
			if (functionName.equalsIgnoreCase("divide") || functionName.equalsIgnoreCase("formatNumber")
					|| functionName.equalsIgnoreCase("parseNumber") || functionName.equalsIgnoreCase("subtract")
					|| functionName.equalsIgnoreCase("multiply")) {
				try {
					Locale.getDefault();
					Double.parseDouble(fieldTestInput.getValue());
				} catch (NumberFormatException nfe) {
					throw new UserErrorMessage("Geen geldige waarde");
				}
			}

			try {
				fieldTestOutput.setValue(getDisplayString(generalObjectConverter.convert(
						fieldTestInput.getValue(), testWrapper.getConversionString())));
			} catch (Exception e) {
				throw new UserErrorMessage("Geen geldige waarde");
			}
		}
		return dataObject;
	}

	/**
	 * Runs when the function combo changes and when createWindow calls it. It removes the old
	 * argument fields, then for option value i creates one input per argument of
	 * functionMetaDataArray[i]: a checkbox for booleans, a number field for numbers and a text
	 * field otherwise. Defaults are applied in create and insert modes; edit mode only refreshes
	 * the date sample, and delete mode applies nothing.
	 */
	private class InstructionSelectionChangeAction extends Action {
		private static final long serialVersionUID = 4259323423030009657L;

		public InstructionSelectionChangeAction() {
		}

		public boolean execute(DataObject dataObject) throws Exception {
			theFieldGroup.removeAllChildUIObjects();

			// With no function selected, hides the test group and clears the metadata, leaving
			// inputComponents from the previous selection in place.
			if ("".equals(comboInstructionSelection.getSelectedOptionValue())) {
				fgTest.setHidden(true);
				currentFunctionMetaData = null;
				return true;
			}

			fgTest.setHidden(false);
			// Option value "34" shows the test group but builds no argument fields, keeping the
			// earlier metadata and inputs.
			if ("34".equals(comboInstructionSelection.getSelectedOptionValue())) {
				return true;
			}
			currentFunctionMetaData = functionMetaDataArray[Integer.parseInt(comboInstructionSelection
					.getSelectedOptionValue())];
			GeneralObjectConverter.ArgumentMetaData[] arguments = currentFunctionMetaData.getArguments();
			// A function without arguments gets empty input arrays, so update and setValues do
			// nothing, and setDefaults is skipped.
			if (arguments.length == 0) {
				inputComponents = new InputComponent[0];
				inputComponentTypes = new int[0];
				return true;
			}
			inputComponents = new InputComponent[arguments.length];
			inputComponentTypes = new int[arguments.length];
			for (int i = 0; i < arguments.length; i++) {
				GeneralObjectConverter.ArgumentMetaData argument = arguments[i];
				UIObject object;
				int inputComponentType;
				if (argument.getType() == GeneralObjectConverter.ArgumentMetaData.TYPE_BOOLEAN) {
					object = new CheckBox(argument.getName());
					inputComponentType = 2;
				} else if (argument.getType() == GeneralObjectConverter.ArgumentMetaData.TYPE_NUMBER) {
					object = new NumberField(argument.getName(), 13, true);
					inputComponentType = 1;
				} else {
					object = new Field(argument.getName(), "text");
					inputComponentType = 0;
				}
				theFieldGroup.add((InputComponent) object);
				inputComponents[i] = (InputComponent) object;
				inputComponentTypes[i] = inputComponentType;
			}
			if (MODE == CREATE) {
				setDefaults(true);
			}
			if (MODE == EDIT) {
				setDefaults(false);
			}
			if (MODE == ADD_BEFORE) {
				setDefaults(true);
			}
			if (MODE == ADD_AFTER) {
				setDefaults(true);
			}
			return true;
		}
	}

	/**
	 * One table row: a function name, the field it applies to ("R" or "C"), its position, its
	 * combo option index and up to three argument values in argument order. The table shows the
	 * first two values.
	 */
	public class InstructionWrapper {
		public static final String FIELD = "Field";
		public static final String DESCRIPTION = "Description";
		public static final String VALUE_1 = "FirstValue";
		public static final String VALUE_2 = "SecondValue";

		private int lineSequenceNumber;
		private String field;
		private String description;
		private String functionName;
		private String optionValue;
		private String[] values = new String[3];

		/**
		 * Placeholder row used when the mapping has no conversion. Its function name "Geen" (shown
		 * as its text) is what setConversionString stops on.
		 */
		public InstructionWrapper(String dummy) {
			lineSequenceNumber = 0;
			functionName = dummy;
			description = TranslationHelperImpl.getInstance().translateFirstToUpper(functionName);
			optionValue = "";
			field = "";
		}

		/**
		 * Builds a row from a parsed instruction: element 0 is the function name, possibly
		 * prefixed "C:", and the later elements are its arguments. Each missing or null argument
		 * takes the function's default value, and each present one is unwrapped. optionValue
		 * becomes the function's index in functionMetaDataArray and stays null if no name matches.
		 */
		public InstructionWrapper(String[] functionAndArguments, int sequenceNumber) throws Exception {
			lineSequenceNumber = sequenceNumber;
			field = ORIGINAL;
			functionName = functionAndArguments[0];
			if (functionName.startsWith(CORRELATION_PREFIX)) {
				functionName = functionName.substring(2);
				field = CORRELATION;
			}
			description = TranslationHelperImpl.getInstance().translateFirstToUpper(functionName);

			for (int i = 0; i < functionMetaDataArray.length; i++) {
				if (functionMetaDataArray[i].getName().equals(functionName)) {
					optionValue = "" + i;
					break;
				}
			}

			int valuesIndex = 0;
			GeneralObjectConverter.ArgumentMetaData[] argumentMetaDataArray = GeneralObjectConverter.getFunctionMetaData(
					functionName).getArguments();
			for (int i = 0; i < argumentMetaDataArray.length; i++) {
				GeneralObjectConverter.ArgumentMetaData argumentMetaData = argumentMetaDataArray[i];
				if (functionAndArguments.length > i + 1 && functionAndArguments[i + 1] != null) {
					values[valuesIndex] = Text.unWrap(functionAndArguments[i + 1]);
					// substring stores its start 0-based in the string but shows it 1-based: a
					// stored 0 displays as 1, and getConversionString subtracts 1 again.
					if (functionName.equalsIgnoreCase("substring") && valuesIndex == 0) {
						values[valuesIndex] = "" + (Integer.parseInt(values[valuesIndex]) + 1);
					}
				} else {
					values[valuesIndex] = argumentMetaData.getDefaultValue();
				}
				valuesIndex++;
			}
		}

		/**
		 * Builds a row from the open form: the selected function and field and, when there are
		 * argument inputs, their current values. The number 999 marks the row as new, and
		 * optionValue stays empty.
		 */
		public InstructionWrapper() {
			lineSequenceNumber = 999;
			description = "";
			functionName = comboInstructionSelection.getSelectedOption().getName();
			field = instructionFieldSelection.getValue();
			optionValue = "";

			if (inputComponents != null && inputComponents.length > 0) {
				update();
			}
		}

		/**
		 * Copies values into the argument inputs by index and makes them editable or read-only;
		 * the inputs must already be built for this row's function.
		 */
		public void setValues(boolean readOnly) {
			if (inputComponents != null && inputComponents.length > 0) {
				for (int i = 0; i < inputComponents.length; i++) {
					inputComponents[i].setValueAsString(values[i]);
					inputComponents[i].setReadonly(readOnly);
				}
			}
		}

		/**
		 * Reads every argument input into values by index, overwriting earlier entries.
		 */
		public void update() {
			for (int i = 0; i < inputComponents.length; i++) {
				values[i] = inputComponents[i].getValue();
			}
		}

		/**
		 * Writes functionName(arg,arg); and skips null values. substring arguments are parsed as
		 * integers, with the first lowered by one; a blank divide argument becomes 0; all other
		 * values pass through wrap. Example: substring with values "1", "3" and null gives
		 * "substring(0,3);".
		 */
		public String getConversionString() {
			StringBuffer buffer = new StringBuffer();
			buffer.append(functionName);
			buffer.append("(");
			comboInstructionSelection.getSelectedOption().getName();
			for (int i = 0; i < values.length; i++) {
				if (i > 0 && values[i] != null) {
					buffer.append(",");
				}
				if (values[i] != null) {
					if (functionName.equalsIgnoreCase("substring")) {
						if (i == 0) {
							buffer.append(wrap("" + (Integer.parseInt(values[i]) - 1)));
						} else {
							buffer.append(wrap("" + Integer.parseInt(values[i])));
						}
					} else {
						if (values[i].trim().length() == 0 && functionName.equalsIgnoreCase("divide")) {
							buffer.append(wrap("0"));
						} else {
							buffer.append(wrap(values[i]));
						}
					}
				}
			}
			buffer.append(");");
			return buffer.toString();
		}

		/**
		 * Quotes a value only when needed: null becomes '' and a blank value is quoted as it is. A
		 * value containing a parenthesis, comma or semicolon is quoted with each single quote
		 * doubled, so "a,b" becomes 'a,b' and "it's (x)" becomes 'it''s (x)'. Any other value is
		 * returned unchanged.
		 */
		private String wrap(String value) {
			if (value == null) {
				return "''";
			} else if (value.trim().length() == 0) {
				return "'" + value + "'";
			} else if (value.indexOf("(") >= 0 || value.indexOf(",") >= 0 || value.indexOf(")") >= 0
					|| value.indexOf(";") >= 0) {
				value = value.replaceAll("'", "''");
				return "'" + value + "'";
			} else {
				return value;
			}
		}

		public int getLineSequenceNumber() {
			return lineSequenceNumber;
		}

		public String getField() {
			return field;
		}

		public String getDescription() {
			// Drops a leading "C:" from the translated description.
			if (description.startsWith(CORRELATION_PREFIX)) {
				return description.substring(2);
			} else {
				return description;
			}
		}

		public String getFunctionName() {
			return functionName;
		}

		public String getOptionValue() {
			return optionValue;
		}

		public String getFirstValue() {
			// A null value shows as an empty cell.
			if (values[0] == null) {
				return "";
			} else {
				return values[0];
			}
		}

		public String getSecondValue() {
			if (values[1] == null) {
				return "";
			} else {
				return values[1];
			}
		}
	}
}
