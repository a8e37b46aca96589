/*
 * Builds a form that submits a job whose settings come from process attributes: an optional
 * CSV/PDF choice and an optional delayed start date, hour and minute. show renders the form as a
 * full screen with Exit, and showInWindow renders it inside a Window; both use prepareFieldGroup
 * and prepareFloatBar. submit runs an optional preprocessor, picks the class by file type, then
 * runs it in-process through CommandHelper when debug logging is on, or else submits it through
 * BatchJobHelper. It then finishes the process or redirects to a configured return page. The
 * nested ChangeAction shows or hides the delay fields as the checkbox changes.
 */
package nl.quarara.matching.adapters;

import java.util.Calendar;
import java.util.Date;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jeelog.Log;
import nl.quarara.matching.BatchJobHelper;
import nl.quarara.matching.CommandHelper;
import nl.quarara.matching.LoginHelper;

public class SubmitAdapter extends ProcessAwareAdapter
{

	private static final long serialVersionUID = 258971973982744093L;

	public static final String PAGE = SubmitAdapter.class.getName();
	
	// Constants used to retrieve process properties
	public static final String START_ACTION = "show";
	public static final String START_ACTION_WINDOW = "showInWindow";
	public static final String BACK_PAGE = "backPage";
	public static final String BACK_METHOD = "backMethod";
	public static final String RETURN_PAGE = "returnPage";
	public static final String RETURN_METHOD = "returnMethod";
	public static final String HEADER = "header";
	public static final String WINDOWWIDTH = "windowWidth";
	public static final String TITLE = "title";

	/**
	 * The attribute holds a String[][] passed unchanged to the preprocessor and to the job.
	 */
	public static final String SELECTIONS = "selections";
	public static final String RPGNAME = "RPGName";
	public static final String PREPROCESSOR = "preprocessor";
	public static final String CLASSNAME = "className";
	public static final String CLASSNAMECSV = "classNameCSV";
	public static final String CLASSNAMEPDF = "classNamePDF";
	public static final String JOBNAME = "jobName";
	public static final String CONFIRMATION_MSG = "confirmationMessage";

	private static final String SUBMIT = "submit";

	/**
	 * Shared state: created when the adapter is built, read by prepareFieldGroup for the default
	 * delay time and overwritten by submit with the chosen time, so a later form shows that time
	 * rather than the current one.
	 */
	private Calendar cal = Calendar.getInstance();
	private DateSelectionField delayedUntilDate = new DateSelectionField("Label.NotSoonerThan"); 
	private CheckBox delayed = new CheckBox("Label.Delayed");
	
	private FieldGroup delayedGroup = new FieldGroup();
	private ComboBox delayedHours = new ComboBox("Label.Hours");
	private ComboBox delayedMinutes = new ComboBox("");

	/**
	 * prepareFieldGroup sets this to null when neither a CSV nor a PDF class is configured; submit
	 * treats null as "use className".
	 */
	private ComboBox fileType = new ComboBox("Label.FileType");
	private LoginHelper loginHelper;

	public SubmitAdapter(ESPProcess proc, DataObject dobj) throws Exception
	{
		super(proc, dobj);
		initialize(dobj);
	}

	private void initialize(DataObject dobj) throws Exception
	{
		loginHelper = (LoginHelper) dobj.getSessionAttribute(LoginHelper.LOGINHELPER);
		// The empty first option together with the mandatory flag leaves no format chosen until
		// the user picks one.
		fileType.addOption("", "");
		fileType.addOption("CSV", "CSV");
		fileType.addOption("PDF", "PDF");
		fileType.setWidth("60");
		fileType.setMandatory(true);

		// Each option pairs a zero-padded string such as "07" with the plain "7";
		// prepareFieldGroup sets the plain form from cal, and Integer.parseInt in submit reads
		// either.
		for (int i = 0; i < 24; i++)
		{
			if (String.valueOf(i).length()==1)
			{
				delayedHours.addOption("0"+String.valueOf(i),String.valueOf(i));
			}
			else
			{
				delayedHours.addOption(String.valueOf(i),String.valueOf(i));
			}
		}
		for (int i = 0; i < 60; i++)
		{
			if (String.valueOf(i).length()==1)
			{
				delayedMinutes.addOption("0"+String.valueOf(i),String.valueOf(i));
			}
			else
			{
				delayedMinutes.addOption(String.valueOf(i),String.valueOf(i));
			}
		}
		delayedHours.setWidth("44");
		delayedMinutes.setWidth("44");

		ESPGridLayout grid = new ESPGridLayout();
		grid.add(delayedUntilDate, 1, 1, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		grid.add(delayedHours, 1, 3, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		grid.add(delayedMinutes, 1, 5, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
		delayedGroup.add(grid);

		// The group starts hidden to match the unchecked box; ChangeAction toggles it as the box
		// changes.
		delayed.setAction(new ChangeAction());
		delayedGroup.setHidden(true);
	}

	public DataObject showInWindow(DataObject dobj) throws Exception
	{
		Window window = new Window();
		// The width defaults to 350 unless WINDOWWIDTH is set; that attribute is stored as a
		// String, and a non-numeric value throws NumberFormatException.
		int windowWidth = 350;
		if (getProcess().getAttribute(WINDOWWIDTH)!=null)
		{
			windowWidth =  Integer.parseInt((String) getProcess().getAttribute(WINDOWWIDTH));
		}
		window.setWidth(windowWidth);
		window.setLabel((String)getProcess().getAttribute(TITLE));
		
		// The header attribute is cast to FieldGroup here but only to UIObject in show.
		FieldGroup fgHeader = (FieldGroup)getProcess().getAttribute(HEADER);
		if (fgHeader!=null)
		{
			window.add(fgHeader);
		}
		
		FieldGroup fg = prepareFieldGroup();
		window.add(fg);
		window.add(delayedGroup);
		FieldGroup fb = new FieldGroup();
		// Passing false leaves out the Exit button in the window variant.
		FloatBar fbShow = prepareFloatBar(false);

		fb.add(fbShow);
		window.add(fb);
		dobj.addUIObject(window);
		return dobj;
	}

	public DataObject show(DataObject dobj) throws Exception
	{
		clearScreen(true, false, true);
		String title = (String)getProcess().getAttribute(TITLE);
		dobj.addUIObject(new Header(title, "screen_name"));
		UIObject fgHeader = (UIObject)getProcess().getAttribute(HEADER);
		if (fgHeader!=null)
		{
			dobj.addUIObject(fgHeader);
		}
		FieldGroup fg = prepareFieldGroup();
		dobj.addUIObject(fg);
		dobj.addUIObject(delayedGroup);
		FloatBar fbShow = prepareFloatBar(true);
		dobj.addUIObject(fbShow);		
		return dobj;
	}

	private FieldGroup prepareFieldGroup() throws Exception
	{
		FieldGroup fg = new FieldGroup();
		// Three cases: with neither class, the file type is dropped; with both, the combo is shown
		// for the user to choose; with just one, it is preselected but not added to the form.
		if (getProcess().getAttribute(CLASSNAMECSV)==null && getProcess().getAttribute(CLASSNAMEPDF)==null)
		{
			fileType = null;
		}
		else
		if (getProcess().getAttribute(CLASSNAMECSV)!=null && getProcess().getAttribute(CLASSNAMEPDF)!=null)
		{
			fg.add(fileType);
		}
		else
		{
			if (getProcess().getAttribute(CLASSNAMECSV)!=null)
			{
				fileType.setSelectedOptionValue("CSV");
			}
			if (getProcess().getAttribute(CLASSNAMEPDF)!=null)
			{
				fileType.setSelectedOptionValue("PDF");
			}
		}
		
		// The delay fields are reset from cal each time the form is built.
		delayedUntilDate.setValue(cal.getTime());
		delayedHours.setValueAsString(String.valueOf(cal.get(Calendar.HOUR_OF_DAY)));
		delayedMinutes.setValueAsString(String.valueOf(cal.get(Calendar.MINUTE)));
		fg.add(delayed);
		return fg;
	}

	private FloatBar prepareFloatBar(boolean addFinishAction) throws Exception
	{
		FloatBar fbShow=new FloatBar();
		// OK calls submit on this adapter through its process-specific page name.
		Action ok =new Action("Button.OK").setAdapter(getProcessAdapterPageName(PAGE)).setMethod(SUBMIT);
		ok.setValidationEnabled(true);
		ok.setDefault(true);
		fbShow.addAction(ok);
		if (getProcess().getAttribute(CONFIRMATION_MSG)!=null)
		{
			String msg=(String)getProcess().getAttribute(CONFIRMATION_MSG);
			ok.setConfirmationMessage(msg);
		}
		// Back is added only when BACK_PAGE is set, and its method defaults to show.
		String page = (String)getProcess().getAttribute(BACK_PAGE);
		if (page!=null)
		{
			String method = (String)getProcess().getAttribute(BACK_METHOD);
			if (method==null)
			{
				method = START_ACTION;
			}
			fbShow.addAction(new Action("Button.Back").setAdapter(getProcessAdapterPageName(page)).setMethod(method));
		}
		if (addFinishAction)
		{
			Action finish = new Action("Button.Exit").setAdapter(getProcessAdapterPageName(PAGE)).setMethod("finish");
			fbShow.addAction(finish);
		}
		return fbShow;
	}

	public DataObject submit(DataObject dobj) throws Exception
	{
		Date date = null;
		// The date stays null unless the box is checked, and null goes to submitJava as is.
		// Example: a chosen day with hours "14" and minutes "05" gives that day at 14:05.
		if (delayed.getValueAsBoolean())
		{
			Date postponedDate = null;
			if (delayedUntilDate!=null && delayedUntilDate.getValueAsDate()!=null)
			{
				postponedDate = delayedUntilDate.getValueAsDate();
			}
			else
			{
				// With no date entered, today's date is used with the chosen hour and minute.
				postponedDate = Calendar.getInstance().getTime();
			}
			cal.setTime(postponedDate);
			if (delayedHours!=null && delayedMinutes!=null)
			{
				cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(delayedHours.getValue()));
				cal.set(Calendar.MINUTE, Integer.parseInt(delayedMinutes.getValue()));
			}
			date = cal.getTime();
		}
		
		String rpgName = (String)getProcess().getAttribute(RPGNAME);
		String className = (String)getProcess().getAttribute(CLASSNAME);

		String classNamePDF = (String)getProcess().getAttribute(CLASSNAMEPDF);
		String classNameCSV = (String)getProcess().getAttribute(CLASSNAMECSV);
		String jobName = (String)getProcess().getAttribute(JOBNAME);
		String[][] selections = (String[][])getProcess().getAttribute(SELECTIONS);
		String message = null;
		String preprocessor = (String)getProcess().getAttribute(PREPROCESSOR);
		if (preprocessor != null)
		{
			// A non-null return from the preprocessor is shown as an error and stops the submit
			// before any job runs.
			message = (String)CommandHelper.execute(preprocessor, selections);
			if (message != null) 
			{
				dobj.addUIObject(new Message(message, "error"));
				return dobj;
			}
		}
		String[] result = null;
		// When RPGName is set, neither branch runs; result and message stay null and control goes
		// straight to the return handling.
		if (rpgName==null)
		{
		    // With debug logging on, the class runs directly and its return value is the error
		    // message; otherwise it is submitted as a batch job, optionally delayed.
		    if (Log.debug())
		    {
				if (fileType == null)
				{
					message = (String)CommandHelper.execute(className, selections);
				}
				else
				if (classNameCSV == null || fileType.getSelectedOptionValue().equals("PDF"))
				{
					message = (String)CommandHelper.execute(classNamePDF, selections);
				}
				else
				{
					message = (String)CommandHelper.execute(classNameCSV, selections);
				}
		    }
		    else
		    {
				if (fileType == null)
				{
					result = BatchJobHelper.submitJava(loginHelper,jobName,className,selections,date);
				}
				else
				if (classNameCSV == null || fileType.getSelectedOptionValue().equals("PDF"))
				{
					result = BatchJobHelper.submitJava(loginHelper,jobName,classNamePDF,selections,date);
				}
				else
				{
					result = BatchJobHelper.submitJava(loginHelper,jobName,classNameCSV,selections,date);
				}
		    }
		}
		// result[0] is the message text and result[1] its code; code "CPC1221" is shown as a plain
		// message and the flow continues, while any other code is shown as an error and stops
		// here.
		if (result != null && result[0]!=null) 
		{
			if ("CPC1221".equals(result[1]))
			{
				dobj.addUIObject(new Message(result[0]));
			}
			else 
			{ 
				dobj.addUIObject(new Message(result[0], "error"));
				return dobj;
			}
		}
		if (message != null) 
		{
			dobj.addUIObject(new Message(message, "error"));
			return dobj;
		}
		// Without RETURN_PAGE the process ends; otherwise a redirect to that page, with the method
		// defaulting to show, carries the current process id.
		String page = (String)getProcess().getAttribute(RETURN_PAGE);
		if (page==null)
		{
			return finish(dobj);
		}
		else
		{
			String method = (String)getProcess().getAttribute(RETURN_METHOD);
			if (method==null)
			{
				method = START_ACTION;
			}
			dobj.addUIObject(new RedirectAction(getProcessAdapterPageName(page), 
					method, 
					getProcess().getProcessId()));
			return dobj;
		}
	}

	/**
	 * Uses the same page and method rules as submit's redirect but returns a Back button, or null
	 * when no return page is set.
	 */
	public Action getReturnAction()
	{
		String page = (String)getProcess().getAttribute(RETURN_PAGE);
		if (page!=null)
		{
			String method = (String)getProcess().getAttribute(RETURN_METHOD);
			if (method==null)
			{
				method = START_ACTION;
			}
			return new Action("Button.Back").setAdapter(getProcessAdapterPageName(page)).setMethod(method);
		}
		else
		{
			return null;
		}
	}

	public DataObject finish(DataObject dobj) throws Exception
	{
		// The adapter is removed from the process before the main page is shown.
		getProcess().destroyAdapter(dobj);
		return showMainPage(dobj);
	}

	private class ChangeAction extends Action
	{
		private static final long serialVersionUID = -95011077132350820L;

		@Override
		public boolean execute(DataObject dobj) throws Exception
		{
			// The delay fields are hidden whenever the checkbox is unchecked.
			delayedGroup.setHidden(!delayed.getValueAsBoolean());
			return true;
		}
	}

}
