/*
 * Acts as a content container that records the scroll position and focus the client posts with
 * each request. These are stored as child elements named scrollTop, scrollLeft and focus, and
 * resetState blanks them. The add overloads limit the accepted child types and all pass them to
 * addUIObject.
 */
package nl.quarara.esp.uiobjects;

import java.util.Map;

import nl.quarara.esp.layout.ESPGridLayout;

public class WorkPane extends UIObject {

	private final static long serialVersionUID = 7427341062695443901L;
		
	private final static String tag = "work-pane";

	/**
	 * Names of the child elements. espStateKeys holds, at the same index, the request parameter
	 * each element is read from; for example, index 0 maps "content-area_scrollTop" to
	 * "scrollTop".
	 */
	private final static String[] wpStateKeys = new String[] { "scrollTop", "scrollLeft", "focus"};
	private final static String[] espStateKeys = new String[] { "content-area_" + wpStateKeys[0], "content-area_" + wpStateKeys[1], "esp_" + wpStateKeys[2]};

   	public String getTag() {
       	return WorkPane.tag;
   	}
   	
   	public void addUIObject(UIObject obj) {
   		super.addUIObject(obj);
   	}
   	
   	public void removeAllChildUIObjects() {
   		super.removeAllChildUIObjects();
   	}
   	
   	/**
   	 * Only the first value of each parameter counts. A missing, null or blank value is skipped, so
   	 * stored state survives any request that does not report it.
   	 */
   	public void updateFields(Map parameterMap) throws Exception {
   		
   		super.updateFields(parameterMap);
   		
   		for(int i=0; i < espStateKeys.length; i++) {
   			String value[] = (String []) parameterMap.get(espStateKeys[i]);
   			if (value != null && value[0] != null && value[0].trim().length() > 0)
   				super.setChildElement(wpStateKeys[i], value[0]);
   		}
	}

	/**
	 * Sets all three state elements to the empty string rather than removing them.
	 */
	public void resetState() {
   		for(int i=0; i < wpStateKeys.length; i++) 
   			super.setChildElement(wpStateKeys[i], "");
	   		
	}
   	
   	public void add(Panel obj) {
   		super.addUIObject(obj);
   	}
   	
   	public void add(Table obj) {
   		super.addUIObject(obj);
   	}
   	
   	public void add(FloatBar obj) {
   		super.addUIObject(obj);
   	}
   	
   	public void add(GridLayoutPanel obj) {
   		super.addUIObject(obj);
   	}
   	
   	public void add(ESPGridLayout obj) {
   		super.addUIObject(obj);
   	}
   	
   	public void add(FieldGroup obj) {
   		super.addUIObject(obj);
   	}
   	
   	public void add(Field field) {
   		super.addUIObject(field);
   	}
   	
   	public void add(CheckBox checkBox) {
   		super.addUIObject(checkBox);
   	}
   	
   	public void add(RadioGroup radioGroup) {
   		super.addUIObject(radioGroup);
   	}
   	
   	public void add(TogglePanel togglePanel) {
   		super.addUIObject(togglePanel);
   	}
   	
   	public void add(TabbedPanel tabbedPanel) {
   		super.addUIObject(tabbedPanel);
   	}
   	
   	public void add(LoginScreen loginScreen) {
   		super.addUIObject(loginScreen);
   	}
   	
   	public void add(TextArea textArea) {
   		super.addUIObject(textArea);
   	}

 
}
