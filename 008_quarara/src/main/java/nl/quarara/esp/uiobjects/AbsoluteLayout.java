package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * AbsoluteLayout represents a layout manager to position UIObjects
 * on a screen. Instances of UIObjects are put in the layout using a string
 * notation. Each UIObject gets a set of attributes. The attribute 'name' is
 * obligatory, all others are optional depending on the type of the UIObject:<br>
 * - 'name':             the name by which the UIObject will be referenced<br>
 * - 'left':             (pixels) position of the left side<br>
 * - 'top':              (pixels) position of the top side<br>
 * - 'width':            (pixels) width of the field<br>
 * - 'height':           (pixels) height of the field<br>
 * - 'labelwidth':       (pixels) width of the label<br>
 * - 'label':            the label for this component<br>
 * - 'labelOnTop':       places the label above the field<br>
 * - 'cssClass':         the name of the css class for a field<br>
 * - 'refuseDropable':   refuse that on that field may be dropped a UIObject<br>
 * - 'acceptDropable':   only accept UIObjects with a name in this comma separated list<br>
 */
public class AbsoluteLayout extends UIObject {
	private static final long serialVersionUID = -955327425535491320L;
	protected static final String tag = "absolute-layout";
	private static final String ATTRIBUTE_LOCKED = "locked";
	private static final String ATTRIBUTE_SELECTOR = "selector";

	public static final String ATTRIBUTE_LABEL = "label";
	public static final String ATTRIBUTE_SETTINGTABSEQUENCE = "setting-tab-sequence";
	public static final String ATTRIBUTE_REQUIRED = "required";
	public static final String ATTRIBUTE_TABINDEX = "tabindex";
	public static final String ATTRIBUTE_CSS_CLASS = "class";
	public static final String ATTRIBUTE_BORDER = "border";
	
	private String layout;
	private String abslayoutParameterPrefix;
	/**
	 * This buffer is shared by getLayoutString and stripQuotes, so neither may call the other
	 * while its content is in use, and the class is not safe for concurrent use.
	 */
	private StringBuffer tempBuffer = new StringBuffer();
	protected HashMap layoutMap = new HashMap();

	/** Constructs an empty AbsoluteLayout
	  */
	public AbsoluteLayout() throws Exception {
		setAttribute("border", "true");
	}

	/** Constructs an empty AbsoluteLayout
	 * @param locked indicates if the layout is locked
	 */
	public AbsoluteLayout(boolean locked) throws Exception {
		setLocked(locked);
		setAttribute("border", "true");
	}

	public AbsoluteLayout(String name) throws Exception{
		super.setName(name);
		// parameters for this layout are named after the layout followed by '$'
		abslayoutParameterPrefix= name + "$";
		setAttribute("border", "true");
	}

	public AbsoluteLayout(String name, String layout) throws Exception{
		this(name);
		if(layout != null) setLayout(layout);
	}

	public AbsoluteLayout(String name, String layout, boolean locked) throws Exception{
		this(name);
		if(layout != null) setLayout(layout);
		setLocked(locked);
	}

	public void clear(){
		layout=null;
		layoutMap.clear();
		uiObjects.clear();
	}
	
	public AbsoluteLayout setWidth(int width) {
		setAttribute("width", String.valueOf(width));
		return this;
	}
	
	public AbsoluteLayout setHeight(int height) {
		setAttribute("height", String.valueOf(height));
		return this;
	}
	
	public AbsoluteLayout setSelector(String selector) {
		setAttribute(ATTRIBUTE_SELECTOR, selector);
		return this;
	}
	
	public String getWidth() {
		return getAttribute("width");
	}
	
	public String getHeight() {
		return getAttribute("height");
	}
	
	public String getSelector() {
		return getAttribute(ATTRIBUTE_SELECTOR);
	}
	
	public boolean isLocked() {
		return "true".equals(getAttribute(ATTRIBUTE_LOCKED));
	}
	
	public AbsoluteLayout setLocked(boolean locked) {
		// Update all children
		setAttribute(ATTRIBUTE_LOCKED, locked ? "true" : null);
		ArrayList uiObjects = getUIObjects(true); // Recursive!
		for (int i = 0; i < uiObjects.size(); i++) {
			UIObject uiObject = ((UIObject)uiObjects.get(i));
			// Context Menus are hidden when locked
			if (uiObject instanceof ContextMenu) {
				((ContextMenu)uiObject).setHidden(locked);
			} else if (!(uiObject instanceof ContextAction)) {
				// Unless it is a ContextAction
				uiObject.setDisabled(!locked);
			}
		}
		return this;
	}

	/**
	 * Sets the default label for all components in this AbsoluteLayout. This label can be overruled
	 * per component by a 'label' attribute in the layout
	 * @param value Value for the label of this intended to be set for all UIObjects
	 * @return this
	 */
	public UIObject setLabel(String value){
		setAttribute(ATTRIBUTE_LABEL,value);
		return this;
	}
	
	/**
	 * Returns the default label for all components in this AbsoluteLayout
	 * @return Value of the label of this intended to be set for all UIObjects
	 */
	public String getLabel(){
		return getAttribute(ATTRIBUTE_LABEL);
	}
	
	public String getTag() {
		return tag;
	}

	public String getName(UIObject uiObject){
		return getAttributeValue(uiObject, "name");
	}

	public String getLeft(UIObject uiObject){
		return getAttributeValue(uiObject, "left");
	}

	public String getTop(UIObject uiObject){
		return getAttributeValue(uiObject, "top");
	}

	public String getCustomLabel(UIObject uiObject){
		return getAttributeValue(uiObject, ATTRIBUTE_LABEL);
	}

	public String getCustomLabelWidth(UIObject uiObject){
		return getAttributeValue(uiObject, "labelwidth");
	}

	public boolean hasCustomLabel(UIObject uiObject){
		return hasAttribute(uiObject, ATTRIBUTE_LABEL);
	}

	public boolean getLabelOnTop(UIObject uiObject){
		return hasAttribute(uiObject, "labelOnTop");
	}

	public String getWidth(UIObject uiObject){
		return getAttributeValue(uiObject, "width");
	}

	public String getHeight(UIObject uiObject){
		return getAttributeValue(uiObject, "height");
	}

	public String getSelectors(UIObject uiObject){
		return getAttributeValue(uiObject, "selectors");
	}

	public String acceptDropable(UIObject uiObject){
		return getAttributeValue(uiObject, "acceptDropable");
	}

	public String refuseDropable(UIObject uiObject){
		return getAttributeValue(uiObject, "refuseDropable");
	}
	
	public String getCSSClass(UIObject uiObject) {
		return getAttributeValue(uiObject, "cssClass");
	}
	
	public String getTabIndex(UIObject uiObject){
		return getAttributeValue(uiObject, "tabindex");
	}

	public HashMap getLayoutMap(){
		return this.layoutMap;
	}

	/** Returns the value of an layout attribute for this UIObject
	* @param uiObject UIObject for which the desired attribute is needed
	* @param attribute name of the desired attribute
	* @return value of the desired attribute
	 */
	public String getAttributeValue(UIObject uiObject, String attribute){
		return getAttributeValue(uiObject.getName(), attribute);
	}

	/** Determines if a certain UIObject has a certain attribute registered in the layout
	* 	@param uiObject UIObject for which the desired attribute is needed
	* @param attribute name of the desired attribute
	* @return true if the attribute is in this AbsoluteLayout for the given UIObject
	 */
	public boolean hasAttribute(UIObject uiObject, String attribute){
		return hasAttribute(uiObject.getName(), attribute);
	}	

	/** Returns the value of an layout attribute for the UIObject with the given name
	* @param key name of the UIObject for which the desired attribute is needed
	* @param attribute name of the desired attribute
	* @return value of the desired attribute
	 */
	public String getAttributeValue(String key, String attribute){
		HashMap attr= (HashMap)layoutMap.get(key);
		if(attr != null){
			String value= (String)attr.get(attribute);
			return value == null ? "" : value;
		}
		return "";
	}

	/** Determines if the UIObject with the given name has a certain attribute registered in the layout
	* 	@param key name of the UIObject for which the desired attribute is needed
	* @param attribute name of the desired attribute
	* @return true if the attribute is in this AbsoluteLayout for the given UIObject
	 */
	public boolean hasAttribute(String key, String attribute){
		HashMap attr= (HashMap)layoutMap.get(key);
		if(attr != null)
			return attr.containsKey(attribute);
		return false;
	}

	// returns the attributes for a certain UIObject
	public HashMap getAttributesMap(UIObject uiObject){
		return (HashMap)layoutMap.get(uiObject.getName());
	}

	public String getLayoutString(){
		// The layout string is cached in layout, so every mutator that changes layoutMap must
		// reset layout to null or a stale string is returned. Attribute order follows HashMap
		// iteration and is not stable.
		if(layout == null){
			tempBuffer.setLength(0);
			if(hasUIObjects()){
				ArrayList list= getUIObjects();
				for(int i= 0; i < list.size(); i++){
					String name= ((UIObject)list.get(i)).getName();
					HashMap attributes= (HashMap)layoutMap.get(name);
					if(attributes != null){
						tempBuffer.append("name=");
						tempBuffer.append(name);
						Iterator iter2= attributes.keySet().iterator();
						while(iter2.hasNext()){
							String key= (String)iter2.next();
							tempBuffer.append(",");
							tempBuffer.append(key);
							tempBuffer.append("=");
							// Values are always quoted here, so a value that holds ',' or ';'
							// survives a round trip through setLayout.
							addQuotes((String)attributes.get(key), tempBuffer);
						}
						tempBuffer.append(";");
					}
				}
			}
			layout= tempBuffer.toString();
		}
		return layout;
	}

	/**
	 * Updates the layout of all UIObjects on this AbsoluteLayout.
	 */
	protected void updateField(Map parameterMap) throws Exception{
		String[] parm;
		Iterator iterator= parameterMap.keySet().iterator();
		while(iterator.hasNext()){
			String paramName= (String)iterator.next();
			// A null prefix means the layout was built without a name, and then no client layout
			// updates are applied.
			if (abslayoutParameterPrefix != null && paramName.startsWith(abslayoutParameterPrefix)) {
				layout= null;
				parm= (String[])parameterMap.get(paramName);
				for(int i= 0; i < parm.length; i++){
					// Only children already in layoutMap are updated, so a parameter cannot create
					// entries for unknown names. Parsing starts at 0 because the value is a bare
					// attribute list without "name=".
					String name= paramName.substring(abslayoutParameterPrefix.length());
					if(layoutMap.containsKey(name)){
						updateAttributes(name, parm[i], 0);
						setModified();
					}
				}
			}
		}
		super.updateField(parameterMap);
	}

	/**
	 * Adds a UIObject to the end of the UIObjects list of this
	 * AbsoluteLayout and sets the attributes if suppplied in the map.
	 */
	public void addUIObject(UIObject uiObject, Map attributes) throws Exception{
		super.addUIObject(uiObject);
		// The map is stored as given, not copied, so later changes by the caller show up in the
		// layout.
		layoutMap.put(uiObject.getName(),attributes);
		layout= null;
	}

	/**
	 * Adds a UIObject to the end of the UIObjects list of this
	 * AbsoluteLayout and sets the attributes if suppplied in the array.
	 */
	public void addUIObject(UIObject uiObject, String[][] attributes){
		super.addUIObject(uiObject);
		addToLayout(uiObject, attributes);
	}

	/**
	 * Adds a UIObject to the end of the UIObjects list of this
	 * AbsoluteLayout and sets the attributes 'left' and 'top'.
	 */
	public void addUIObject(UIObject uiObject, int left, int top){
		super.addUIObject(uiObject);
		HashMap attr= new HashMap(2);
		attr.put("left", String.valueOf(left));
		attr.put("top", String.valueOf(top));
		// This replaces any earlier attributes for this name instead of merging with them, unlike
		// addToLayout.
		layoutMap.put(uiObject.getName(), attr);
		layout= null;
	}

	/**
	 * Adds a UIObject to the end of the UIObjects list of this
	 * AbsoluteLayout and sets the attributes 'left', 'top, 'width' and'height'.
	 */
	public void addUIObject(UIObject uiObject, int left, int top, int width, int height){
		super.addUIObject(uiObject);
		HashMap attr= new HashMap(4);
		attr.put("left", String.valueOf(left));
		attr.put("top", String.valueOf(top));
		attr.put("width", String.valueOf(width));
		attr.put("height", String.valueOf(height));
		layoutMap.put(uiObject.getName(), attr);
		layout= null;
	}

	private void addToLayout(UIObject uiObject, String[][] attributes){
		layout=null;

		String name= uiObject.getName();
		HashMap attr= (HashMap)layoutMap.get(name);
		if(attr == null){
			attr= new HashMap();
			layoutMap.put(name, attr);
		}

		// Each row is {attribute, value}. Rows with fewer than two elements throw
		// ArrayIndexOutOfBoundsException.
		for(int i= 0; i < attributes.length; i++)
			attr.put(attributes[i][0], attributes[i][1]);
	}

	/**
	 * Removes the uiObject and all its attributes from the layout.
	 */
	public void removeFromLayout(UIObject uiObject) throws Exception{
		if (uiObject == null)
			return;
		super.removeUIObject(uiObject, false);
		layoutMap.remove(uiObject.getName());
		layout= null;
	}

	public void setLayout(String layout){
		this.layout= layout;

		if (layout == null) return;

		// For all individual field descriptors
		int y= 0;
		// The loop stops when updateAttributes returns -2 for an unterminated list. Otherwise it
		// resumes just after the returned ';'. For example, "name=a,left=1;name=b,top=2" yields
		// a={left=1} and b={top=2}.
		for (int x= 0; x >= 0 && x < layout.length(); x++) {
			// Search for value of first `name' attribute
			if (layout.charAt(x) != '\'' && layout.startsWith("name=",x)) {
				// The position of the start of the field name
				x= x + 5;
				// The position of the end of the field name
				y= layout.indexOf(",",x);
				// A descriptor with a name but no attributes, such as "name=x;", has no following
				// comma, so it ends parsing and the rest of the string is ignored.
				if (y < 0) {
					return;
				}
				// Reassigning x on the next line is overwritten at once; only the return value of
				// updateAttributes sets where scanning resumes.
				String key= layout.substring(x,y).trim();
				// Updates the atrributeMap with the string after the field name
				x= y + 1;
				x= updateAttributes(key, layout, y + 1);
			}
		}
	}


	/**
	 * Updates the attribute value pairs for the field `name'.
	 * @return position of the closing ';' or of the last character, or -2
	 */
	public int updateAttributes(String key, String attributesString, int start) {
		int x= 0;
		int nameStart;
		int equalsIndex;
		int length= attributesString.length();
		char c;
		
		HashMap attributes= (HashMap)layoutMap.get(key);
		
		if(attributes == null){
			attributes= new HashMap();
			layoutMap.put(key, attributes);
		}

		nameStart= start;
		equalsIndex= -1;
		
		// This is a single pass: nameStart marks the start of the current attribute name and
		// equalsIndex marks its last '='. A quoted run is skipped whole, so ',', ';' and '='
		// inside quotes do not split anything.
		for(x= start; x < length; x++){
			c= attributesString.charAt(x);
			
			// Skip the quoted string here!
			if(c == '\''){
				// A doubled quote '' closes and reopens the run, so the skip still ends past it.
				// An unclosed quote at the end of the string throws
				// StringIndexOutOfBoundsException.
				while(x < length)
					if(attributesString.charAt(++x) == '\'')
						break;
			}
			
			else if(c == '=')
				equalsIndex= x;

			if(x == length-1 || c == ',' || c == ';'){
				// a ',' or ';' is not part of the value, the last character of the string is
				int end= (c == ',' || c == ';') ? x : x + 1;
				// if this ends with a comma or was the last column we process the input
				if(nameStart < equalsIndex && equalsIndex < end)
					attributes.put(attributesString.substring(nameStart, equalsIndex).trim(), stripQuotes(attributesString.substring(equalsIndex+1, end).trim()));
				else if(nameStart < end)
					attributes.put(attributesString.substring(nameStart, end).trim(), "");
				
				// whenever we reach a ';' this is the end of the items
				// for which we should process the input
				if(c == ';' || x == length-1)
					return x;
				nameStart=x+1;
			}
		}
		// -2 signals that no terminator was found, so setLayout's x++ makes x negative and stops
		// its loop.
		return -2;
	}

	/**
	 * Manually update an attribute's value for a particular field
	 */
	public void updateAttribute(String key, String attribute, String value){
		HashMap attributes= (HashMap)layoutMap.get(key);
		if(attributes == null){
			attributes= new HashMap();
			layoutMap.put(key, attributes);
		}
		attributes.put(attribute, value);
		layout= null;
	}

	//	 If the string is quoted, strip it from it
	private String stripQuotes(String string){
		tempBuffer.setLength(0);
		tempBuffer.append(string);	
		
		// Only one layer of surrounding quotes is removed. Then each '' becomes ', so "'it''s'"
		// becomes "it's".
		if(string.startsWith("'") && string.endsWith("'")){
			tempBuffer.deleteCharAt(0);
			tempBuffer.deleteCharAt(tempBuffer.length()-1);
		}
		
		if(tempBuffer.indexOf("''") >= 0){
			int x= -1;
			while(x < tempBuffer.length()-1 && (x=tempBuffer.indexOf("''",x+1)) >= 0)
				tempBuffer.deleteCharAt(x);
		}

		return tempBuffer.toString();
	}

	// Double any internal quotes then wrap string in quotes
	private void addQuotes(String string, StringBuffer buffer){
		buffer.append("'");
		if(string.indexOf("'") >= 0)
			for(int i= 0; i < string.length(); i++){
				char c= string.charAt(i);
				if(c == '\''){
					// Internal quotes are doubled, which is the inverse of stripQuotes. For
					// example, it's is written as 'it''s'.
					buffer.append('\'');
					buffer.append(c);
				} else
					buffer.append(c);
			}
		else
			buffer.append(string);
		buffer.append("'");
	}


	/**
	 * This is a timing check. It parses 10000 descriptors, then reads one attribute 100000 times.
	 */
	public static void main(String[] args) throws Exception{
		StringBuffer buffer= new StringBuffer();
		for(int i= 0; i < 10000; i++){
			buffer.append("name=item");
			buffer.append(i);
			buffer.append(",left='1");
			buffer.append(i);
			buffer.append("px',top='2");
			buffer.append(i);
			buffer.append("px',width='3");
			buffer.append(i);
			buffer.append("px',height='4");
			buffer.append(i);
			buffer.append("px',dragable='true',label='label''s ");
			buffer.append(i);
			buffer.append("',targets='test';");
		}

		long start= System.currentTimeMillis();

		AbsoluteLayout layout= new AbsoluteLayout("test", buffer.toString());

		System.out.println("Created in " + (System.currentTimeMillis()-start)+"ms");

		start= System.currentTimeMillis();
		for(int i= 0; i < 100000; i++)
			layout.getAttributeValue("item15", "label");
		System.out.println("Got attributes in " + (System.currentTimeMillis()-start)+"ms");

		System.out.println(layout.getAttributeValue("item15", "label"));
	}

	/**
	 * If this is true, the panel with a tabsequence differs from the default tab sequence.
	 */
	public boolean isSettingTabSequence() {
		return getAttributeAsBoolean(ATTRIBUTE_SETTINGTABSEQUENCE);
	}
	
	public AbsoluteLayout setSettingTabSequence(boolean value) {
		setAttribute(ATTRIBUTE_SETTINGTABSEQUENCE, String.valueOf(value));
		return this;
	}
	
	/**
	 * True if the panel should have a divider border around it.
	 */
	public AbsoluteLayout setBorder(boolean value) {
		setAttribute(ATTRIBUTE_BORDER, String.valueOf(value));
		return this;
	}
}
