/*
 * Holds ToggleAction children. activateAction selects the given action and deselects every other
 * ToggleAction child. updateField reads request parameters named "mainBarButton" followed by an
 * action id and copies left and width from the packed value into that action.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * The MainBar contains the ToggleActions
 */
public class MainBar extends UIObject {
	private static final long serialVersionUID = 2640726799494277053L;
	protected static final String tag = "main-bar";
	
	public String getTag() {
		return tag;
	}
	
	public void addAction(ToggleAction action) {
		super.addUIObject(action);
	}
	
	public void activateAction(ToggleAction action) {
		ArrayList uiObjects = getUIObjects();
		for (int i = 0; i < uiObjects.size(); i++) {
			if (uiObjects.get(i) instanceof ToggleAction) {
				ToggleAction toggleAction = ((ToggleAction) uiObjects.get(i));
				toggleAction.setSelected(action == toggleAction);
			}
		}
	}
	
	/**
	 * Updates the mainBar of this window and its components.
	 */
	protected void updateField(Map parameterMap) throws Exception{
		ToggleAction activeButton;
		String[] parm;
		Iterator iterator= parameterMap.keySet().iterator();
		while(iterator.hasNext()){
			String paramName= (String)iterator.next();
			if(paramName.startsWith("mainBarButton")){
				activeButton= null;
				parm= (String[])parameterMap.get(paramName);
				// only the first value of the parameter is used
				int i= 0;
				if(i < parm.length){
					ArrayList settings= getUIObjects(ToggleAction.class, false);
					for(int j= 0; j < settings.size(); j++)
						if(paramName.substring(13).equals(((ToggleAction)settings.get(j)).getId())){
							activeButton= (ToggleAction)settings.get(j);
							break;
						}
					if(activeButton != null){
						// For a value such as "a_left40_width120", left becomes the text between
						// "_left" and "_width" ("40") and width becomes the text after "_width"
						// ("120"). Both markers must be present, with "_left" first, or substring
						// throws StringIndexOutOfBoundsException.
						activeButton.setLeft(parm[i].substring(parm[i].indexOf("_left")+5, parm[i].indexOf("_width")));
						activeButton.setWidth(parm[i].substring(parm[i].indexOf("_width")+6));
					}
				}
			}
		}
		super.updateField(parameterMap);
	}
}
