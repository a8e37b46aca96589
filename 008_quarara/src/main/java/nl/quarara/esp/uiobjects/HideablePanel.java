/*
 * A panel that starts hidden and keeps its width, height and top as string attributes. The request
 * value stored under the panel's own id shows or hides it, and then the parent's updateField runs.
 * The int getters parse those attributes back, so they depend on the attributes holding plain
 * integers.
 */
package nl.quarara.esp.uiobjects;

import java.util.Map;

public class HideablePanel extends Panel {

	private static final long serialVersionUID = -287550178783841802L;
	protected static final String tag = "hideable-panel";
	
	public static final String ATTRIBUTE_WIDTH="width";
	public static final String ATTRIBUTE_HEIGHT="height";
	public static final String ATTRIBUTE_TOP="top";
	
	public HideablePanel(String label, int width, int height, int top) {
		super(label);
		setWidth(width);
		setHeight(height);
		setTop(top);
		setHidden(true);
	}
		
	public String getTag() {
		return tag;
	}
	
	/**
	 * The attribute is written only when the state actually changes, so setting the same state
	 * again leaves the attribute and any change tracking untouched.
	 */
	public void setHidden(boolean isHidden){
		if(isHidden != isHidden()){
			setAttribute("hidden", String.valueOf(isHidden));
		}
	}
	
	public boolean isHidden(){
		return "true".equals(getAttribute("hidden"));
	}
	
	protected void updateField(Map parameterMap) throws Exception{
		String[] parm= (String[])parameterMap.get(getId());
		
		// Only the first value is read: "closed" hides and "opened" shows the panel. Any other
		// value changes nothing, yet the panel is still marked modified.
		if(parm != null && parm.length > 0){
			if("closed".equals(parm[0]))
				setHidden(true);
			else if("opened".equals(parm[0]))
				setHidden(false);
			setModified();
		}
		
		super.updateField(parameterMap);
	}
	
	/**
	 * @param value New height (in pixels)
	 */
	public void setHeight(String value){
		setAttribute(ATTRIBUTE_HEIGHT, value);
	}
	
	/**
	 * @param value New height (in pixels)
	 */
	public void setHeight(int value){
		setAttribute(ATTRIBUTE_HEIGHT, String.valueOf(value));
	}
	
	/**
	 * @return Height in pixels
	 */
	public int getHeight(){
		// Integer.parseInt throws NumberFormatException when the attribute is not a plain integer,
		// for example "120px" passed in through setHeight(String). The same holds for getWidth and
		// getTop.
		return Integer.parseInt(getAttribute(ATTRIBUTE_HEIGHT));
	}
	
	public void setWidth(String value){
		setAttribute(ATTRIBUTE_WIDTH, value);
	}
	
	public void setWidth(int value){
		setAttribute(ATTRIBUTE_WIDTH, String.valueOf(value));
	}
	
	public int getWidth(){
		return Integer.parseInt(getAttribute(ATTRIBUTE_WIDTH));
	}
	
	public void setTop(String value){
		setAttribute(ATTRIBUTE_TOP, value);
	}
	
	public void setTop(int value){
		setAttribute(ATTRIBUTE_TOP, String.valueOf(value));
	}
	
	public int getTop(){
		return Integer.parseInt(getAttribute(ATTRIBUTE_TOP));
	}
	
	public String getTooltip() {
		return getLabel();
	}
}
