package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

/**
 * Instructions for the page, each a name with a value, such as the scroll position of the content
 * area or the input that gets the focus. The renderer writes them to the page.
 */
public class ESPInstructionSet extends UIObject {
	private static final long serialVersionUID = -2409829587787447155L;
	protected static final String tag = "esp-instruction-set";

	public String getTag() {
		return tag;
	}

	public void setInstruction(String instruction, String value) {
		setChildElement(instruction, value);
	}

	public String getInstruction(String instruction) {
		return getChildElement(instruction);
	}

	/**
	 * @return The instructions, each an {@link UIObjectDatacontainer.Element} with name and value
	 */
	public ArrayList getInstructions() {
		return getElements();
	}

	public void clearInstructions() {
		if (hasElements()) {
			getElements().clear();
			setModified();
		}
	}
}
