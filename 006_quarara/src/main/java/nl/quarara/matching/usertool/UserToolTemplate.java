package nl.quarara.matching.usertool;

import nl.quarara.esp.uiobjects.FieldGroup;

/**
 * UserTool implementation whose methods do nothing; it only stores the invoking instance.
 */
public class UserToolTemplate implements UserTool {
/**
 * Set by setInvoker. This class never reads it.
 */
UserToolInvokeAdapter invokeAdapter;
  public UserToolTemplate() {
  }
	/**
	 * Start the UserTool with the given parameter values. Does nothing here.
	 */
	public void execute(String[] parameterValues) throws Exception {
	}
	/**	 
	 * Set the invoking instance of this UserTool.
	 */
	public void setInvoker (UserToolInvokeAdapter invokeAdapter) throws Exception {
this.invokeAdapter = invokeAdapter;
	}
	/**	 
	 * Fieldgroup for screenrendering of the parameters.
	 * @return FieldGroup, null here.
	 */
	public FieldGroup getFieldGroup() throws Exception {
		// No field group is returned, so callers must handle null.
		return null;
	}
	/**	 
	 * Validate the criteria for the userTool.
	 * @return null here.
	 */
	public String[] validate() throws Exception {
		// Returns null instead of an array of messages.
		return null;
	}
	/** 
	 * Description of all criteria('parameters') which must or can be given in a specific order (index).
	 * @return String[]
	 */
	public String[] getParameterDescriptions() throws Exception {
		// Returns null instead of parameter descriptions.
		return null;
	}
	/** 
	 * Program description.
	 * @return String.
	 */
	public String getProgramDescription() throws Exception {
		// Returns null; callers must cope with a missing description.
		return null;
	}
	/** 
	 * Program completion message.
	 * @return String.
	 */
	public String getCompletionMessage() throws Exception {
		// Returns null; callers must cope with a missing message.
		return null;
	}
}
