/*
 * Collects the parameters that a user button's script asks for through its INPUT statements, and
 * then runs the button. process reads the match source, button, return action and selected records
 * from session attributes and reduces the script to its INPUT statements in uiCommand. It then
 * either redirects to userButtonInputForm or, when there are none, runs the button at once.
 * userButtonInputForm builds one input component per statement, in script order, and
 * processUserButton reads them back into a parameter array for UserButton.process. The three
 * methods must run in that order, because each later one reads fields that the earlier ones set.
 */
package nl.quarara.matching.adapters;

import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.ScriptBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.script.ScriptClass;
import nl.quarara.matching.script.ScriptHelper;
import nl.quarara.matching.script.fis.FISReferenceField;
import nl.quarara.matching.script.fms.FMSReferenceField;
import nl.quarara.matching.ui.UserButton;

/**
 * The 'usrbutton input' adapter
 */
public class UserButtonInputAdapter extends ProjectProcessAwareAdapter
{
	private static final long serialVersionUID = -8192691215639453077L;

	/**
	 * Page id of this adapter, passed to getProcessAdapterPageName so that redirects and actions
	 * come back to this class.
	 */
	public static String PAGE = UserButtonInputAdapter.class.getName();

	public static String START_ACTION = "process";

	/**
	 * This and the next three keys name the session attributes that process reads; the caller must
	 * store all four before calling process, because userButton and redirectAction are used
	 * without a null check.
	 */
	public static String USRBTN_MATCHSOURCE = "USRBTN_MATCHSOURCE";

	public static String USRBTN_USRBTN = "USRBTN_USRBTN";

	public static String USRBTN_REDIRECT = "USRBTN_REDIRECT";

	public static String USRBTN_RECORDS = "USRBTN_RECORDS";

	private MatchSource matchSource;

	private UserButton userButton = null;

	private Action redirectAction = null;

	private ArrayList<MatchDtaHor> selectedRecords = null;

	/**
	 * Normalised INPUT statements, in script order; filled by process and read by
	 * userButtonInputForm.
	 */
	private ArrayList<String> uiCommand;

	/**
	 * One slot per uiCommand entry, so slot i becomes parameter i in processUserButton; a slot
	 * stays null when its SELECT names no script found by ScriptBO.
	 */
	private InputComponent[] inputComponent;

	/**
	 * Process constructor
	 * @param process
	 * @param dataObject
	 * @throws Exception
	 */
	public UserButtonInputAdapter(ESPProcess process, DataObject dataObject) throws Exception
	{
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject object) throws Exception
	{
		// show only marks the adapter initialised and draws nothing; the real entry point is
		// process, named by START_ACTION.
		if (!initialized)
			initialize(object);

		return object;
	}

	private void initialize(DataObject object) throws Exception
	{
		initialized = true;
	}

	public DataObject process(DataObject object) throws Exception
	{
		matchSource = (MatchSource) object.getSessionAttribute(USRBTN_MATCHSOURCE);
		userButton = (UserButton) object.getSessionAttribute(USRBTN_USRBTN);
		redirectAction = (Action) object.getSessionAttribute(USRBTN_REDIRECT);
		selectedRecords = (ArrayList) object.getSessionAttribute(USRBTN_RECORDS);

		// Without a script there is nothing to ask or run, so the user goes straight back to the
		// caller's page.
		Script script = userButton.getScript(dbData);
		if (script == null)
		{
			object.addUIObject(redirectAction);
			return object;
		}

		// Select all UIRecords
		String[] cmd = script.getCommand().split(";");
		String command = "";
		uiCommand = new ArrayList<String>();
		for (int i = 0; i < cmd.length; i++)
		{
			// A statement may span lines, so line ends become spaces and runs of spaces are
			// collapsed; e.g. "INPUT(TEXT):\n   Amount" becomes "INPUT(TEXT): Amount".
			command = cmd[i].replaceAll(Constants.EOL, " ").trim();
			while (command.indexOf("  ") > 0)
				command = command.replaceAll("  ", " ");
			// Keeps only statements whose first six characters are "INPUT(" in any case, and drops
			// those that start like a comment; the length guard keeps substring(0, 6) from failing
			// on short statements.
			if (!(command.startsWith("//") || command.startsWith("/*") || command.startsWith("'") || command.startsWith("*") || command.length() <= 5 || !command
					.substring(0, 6).toUpperCase().equals("INPUT(")))
				uiCommand.add(command.trim());
		}

		// The input form is shown only when at least one INPUT statement exists; otherwise the
		// script asks for nothing, runs at once and the caller's page returns.
		if (uiCommand.size() > 0)
			object.addUIObject(new RedirectAction(getProcessAdapterPageName(PAGE), "userButtonInputForm", getProcess().getProcessId()));
		else
		{
			// Runs the script with an empty parameter array because it declared no inputs.
			userButton.process(selectedRecords, true, new String[0], dbData);
			object.addUIObject(redirectAction);
		}

		return object;
	}

	public DataObject userButtonInputForm(DataObject object) throws Exception
	{
		// OK posts back to processUserButton on this adapter; Cancel returns to the redirect
		// target's page and method without running the script.
		Action ok = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("processUserButton").setIcon("tick.png");
		Action cancel = new Action("Button.Cancel").setAdapter(redirectAction.getPageid()).setMethod(redirectAction.getMethod());
		FloatBar fb = new FloatBar();
		fb.addAction(ok);
		fb.addAction(cancel);

		Window window = new Window();
		window.setLabel("Label.inputParameters");
		
		// Set loginhelper context
		LoginHelper loginHelper = (LoginHelper) object.getSessionAttribute(LoginHelper.LOGINHELPER);
		// Stores the first selected record under RECORD_TO_PROCESS in the session context before
		// the components are built; with no selected records the attribute is left as it was.
		if ((selectedRecords != null) && (selectedRecords.size() >= 1))
			ESPSessionContext.setSessionAttribute(ScriptHelper.RECORD_TO_PROCESS, selectedRecords.get(0));

		inputComponent = new InputComponent[uiCommand.size()];
		int c = 0;
		Iterator<String> iter = uiCommand.iterator();
		while (iter.hasNext())
		{
			String line = iter.next();
			// The type is the text between "INPUT(" (six characters) and the first "):". E.g.
			// "INPUT(select fis(3)): Ledger" gives inputType "SELECT FIS(3)" and label "Ledger",
			// because the ")" after 3 is followed by another ")" and not by ":".
			int x = line.indexOf("):");
			if (x < 0)
				continue;
			String inputType = line.substring(6, x).toUpperCase();
			String label = line.substring(x + 2).trim();
			if (inputType.equals("TEXT"))
				inputComponent[c] = new Field(label);
			else if (inputType.equals("TEXTAREA"))
			{
				inputComponent[c] = new TextArea(label);
				((TextArea) inputComponent[c]).setLength(80);
				((TextArea) inputComponent[c]).setHeight(5);
				((TextArea) inputComponent[c]).setMaxLength(1200);
			}
			else if (inputType.equals("BOOLEAN"))
				inputComponent[c] = new CheckBox(label);
			else if (inputType.startsWith("SELECT FIS("))
			{
				// Check fetch method setup
				String fetchMethod = matchSource.getFetchMethod();
				// An FIS fetch method must start with "1" and have at least six "/"-separated
				// parts; parts 3 to 5 are parsed as integers, so a non-numeric part throws
				// NumberFormatException rather than the user message.
				String[] parm = fetchMethod.split("/");
				if (!fetchMethod.startsWith("1") || parm.length < 6)
					throw new UserMessageException("fetchMethod_FIS_not_setup");

				int bedr = Integer.parseInt(parm[3].trim());
				int vest = Integer.parseInt(parm[4].trim());
				int bkjr = Integer.parseInt(parm[5].trim());

				// "SELECT FIS(" is eleven characters, so the index is the text up to the first
				// ")"; e.g. "SELECT FIS(3)" gives 3.
				int index = Integer.parseInt(inputType.substring(11, inputType.indexOf(")")).trim());
				inputComponent[c] = new FISReferenceField(loginHelper, label, index, "" + bedr, "" + vest, "" + bkjr, false);
			}
			else if (inputType.startsWith("SELECT FMS("))
			{
				// Check fetch method setup
				String fetchMethod = matchSource.getFetchMethod();
				// FMS selections need a fetch method that starts with "2".
				if (!fetchMethod.startsWith("2"))
					throw new UserMessageException("fetchMethod_FMS_not_setup");

				int index = Integer.parseInt(inputType.substring(11, inputType.indexOf(")")).trim());
				inputComponent[c] = new FMSReferenceField(loginHelper, label, index, false);
			}
			else if (inputType.startsWith("SELECT"))
			{
				// The rest after "SELECT", quotes removed, is the script id; it is already
				// upper-cased, and it is looked up as a type "S" script for application and source
				// A.
				String id = ScriptClass.removeQuotes(inputType.substring(6).trim());
				Script script = ScriptBO.get(matchSource.getApplicationA(), matchSource.getSourceA(), id, "S", matchSource.getDBData());
				if (script != null)
					inputComponent[c] = new DescribableReferenceField(label, matchSource, script, 0, false);
			}

			// c advances for every line that has "):", so an unknown type leaves a null slot and
			// keeps later components at their script position.
			c++;
		}

		// Create component screen
		Panel panel = new Panel();
		for (int i = 0; i < inputComponent.length; i++)
			panel.addUIObject(inputComponent[i]);
		panel.addUIObject(fb);
		window.add(panel);
		object.addUIObject(window);

		return object;
	}

	public DataObject processUserButton(DataObject object) throws Exception
	{
		// A null slot yields an empty value, and empty values become a single space, so no
		// parameter is ever empty.
		String[] uiParameters = new String[inputComponent.length];
		for (int i = 0; i < inputComponent.length; i++)
		{
			// Apostrophes are replaced by spaces before trimming; e.g. "O'Neil " becomes "O Neil".
			String txt = inputComponent[i] == null ? "" : inputComponent[i].getValue().replace('\'', ' ').trim();
			uiParameters[i] = txt.length() == 0 ? " " : txt;
		}
		userButton.process(selectedRecords, true, uiParameters, dbData);

		// Exit the adapter after the script is processed
		object.addUIObject(redirectAction);
		return object;
	}
}
