/*
 * Contract for a runnable user tool: it supplies input fields, validation and descriptions, runs
 * with parameter values, reports a completion message, and receives its invoker.
 */
package nl.quarara.matching.usertool;

import nl.quarara.esp.uiobjects.FieldGroup;

public interface UserTool {

	public FieldGroup getFieldGroup() throws Exception;

	public String[] validate() throws Exception;

	public String[] getParameterDescriptions() throws Exception;

	public String getProgramDescription() throws Exception;

	public void execute(String[] parameterValues) throws Exception;
	
	public String getCompletionMessage() throws Exception;

	public void setInvoker(UserToolInvokeAdapter invokeAdapter) throws Exception;
}
