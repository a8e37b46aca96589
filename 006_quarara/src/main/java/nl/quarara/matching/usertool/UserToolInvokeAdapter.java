/*
 * Runs a user tool over three screens on one adapter instance: show asks for a program name,
 * select creates the class of that name from this package and builds its screen, and execute
 * validates and runs it. The tool and the parameter fields are kept in fields between requests, so
 * execute works only after a successful select. The finish and cancel actions are inherited.
 */
package nl.quarara.matching.usertool;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.matching.adapters.ProjectProcessAwareAdapter;

/**
 * Runs a user tool: the user names the program (e.g. MM0004), fills in the tool's field group and
 * parameters, and starts it; the tool's validation messages or completion message are shown.
 */
public class UserToolInvokeAdapter extends ProjectProcessAwareAdapter {
	private static final long serialVersionUID = 1L;
	public static final String PAGE = UserToolInvokeAdapter.class.getName();

	private Field program;
	private UserTool userTool;
	private Field[] parameters;

	/**
	 * Both actions are routed back to this adapter's page by method name, so the names must stay
	 * equal to select and execute below.
	 */
	private Action select = new Action("OK").setAdapter(getProcessAdapterPageName(PAGE))
		.setMethod("select").setValidationEnabled(true).setIcon("tick.png");
	private Action execute = new Action("Button.Execute").setAdapter(getProcessAdapterPageName(PAGE))
		.setMethod("execute").setValidationEnabled(true).setIcon("tick.png");

	public UserToolInvokeAdapter(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception {
		program = new Field("Label.program");
		program.setType("upper");
		program.setLength(10);
		program.setMaxLength(10);
		program.setMandatory(true);
		FieldGroup fg = new FieldGroup();
		fg.add(program);
		FloatBar fb = new FloatBar();
		fb.addAction(select);
		fb.addAction(finish);
		clearScreen(true, false);
		dataObject.addUIObject(new Header("Title.UserTool", "screen_name"));
		dataObject.addUIObject(fg);
		dataObject.addUIObject(fb);
		return dataObject;
	}

	/**
	 * Loads the named tool and shows its description, field group and parameters.
	 */
	public DataObject select(DataObject dataObject) throws Exception {
		String name = program.getValue().trim();
		try {
			// The trimmed name is used as a simple class name in this package, e.g. MM0004 loads
			// nl.quarara.matching.usertool.MM0004.
			userTool = (UserTool) Class.forName(UserTool.class.getPackage().getName() + "." + name).newInstance();
		} catch (Exception e) {
			program.setInvalidTag();
			throw new UserMessageException("key_not_found");
		}
		userTool.setInvoker(this);

		clearScreen(true, false);
		dataObject.addUIObject(new Header("Title.UserTool", "screen_name"));
		FieldGroup fg = new FieldGroup(name);
		fg.add(new Label(userTool.getProgramDescription()));
		dataObject.addUIObject(fg);
		FieldGroup toolFields = userTool.getFieldGroup();
		if (toolFields != null) {
			dataObject.addUIObject(toolFields);
		}
		String[] descriptions = userTool.getParameterDescriptions();
		// A null description array gives no parameter fields, and execute then passes an empty
		// value array.
		parameters = new Field[descriptions == null ? 0 : descriptions.length];
		if (parameters.length > 0) {
			FieldGroup parms = new FieldGroup();
			for (int i = 0; i < parameters.length; i++) {
				parameters[i] = new Field(descriptions[i]);
				parms.add(parameters[i]);
			}
			dataObject.addUIObject(parms);
		}
		FloatBar fb = new FloatBar();
		fb.addAction(execute);
		fb.addAction(cancel);
		dataObject.addUIObject(fb);
		return dataObject;
	}

	/**
	 * Runs the tool when its validation gives no messages.
	 */
	public DataObject execute(DataObject dataObject) throws Exception {
		// Validation messages are shown as errors and the tool is not executed.
		String[] messages = userTool.validate();
		if (messages != null && messages.length > 0) {
			for (int i = 0; i < messages.length; i++) {
				dataObject.addUIObject(new Message(messages[i], "error"));
			}
			return dataObject;
		}
		// The values go to the tool in the order of its parameter descriptions.
		String[] values = new String[parameters.length];
		for (int i = 0; i < parameters.length; i++) {
			values[i] = parameters[i].getValue();
		}
		userTool.execute(values);
		dataObject.addUIObject(new Message(userTool.getCompletionMessage()));
		return dataObject;
	}
}
