package nl.quarara.esp.uiobjects;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import nl.quarara.esp.event.DragAndDropEventListener;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.LayoutConstraints;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.util.ChangeListener;
import nl.quarara.esp.util.ChangeNotifier;
import nl.quarara.esp.util.Decorator;
import nl.quarara.esp.util.DragAndDropBean;
import nl.quarara.esp.validators.Validatable;

/**
 * Abstract base class for UI screen description elements, like a column, textfield, label, and so on.
 * 
 * All UI objects hold a data container (name, type, id, style, etc) and 
 * optionally a collection of sub objects (children). A structure of UI 
 * objects can be built to define a complete user interface (screen). 
 */
public abstract class UIObject implements Serializable {
	
	/** Constant for the language tag, for example label='esplangcode:LABELCODE' */
	public static final String LANGUAGE_TAG = "esplangcode";
	/** Constant to identify the tooltip label */
	public static final String ATTRIBUTE_TOOLTIP = "tooltip";
	/** Constant to identify the error label */
	public static final String ATTRIBUTE_ERROR = "error";
	/** Constant to identify the discardLabel value (when true the label belonging to the component doesnt get rendered) */
	public static final String ATTRIBUTE_DISCARD_LABEL = "discardLabel";
	/** Constant to identify the helptextcode*/
	public static final String ATTRIBUTE_HELPTEXT = "help-id";
	/** Constant to identify the style class */
	public static final String ATTRIBUTE_CSS_CLASS = "class";
	/** Constant to identify the width */
	public static final String ATTRIBUTE_WIDTH = "width";
	/** Constant to identify the height */
	public static final String ATTRIBUTE_HEIGHT = "height";
	/** Constant to identify the background color */
	public static final String ATTRIBUTE_BACKGROUND_COLOR = "background-color";
	/** Constant to identify the hidden status */
	public static final String ATTRIBUTE_HIDDEN = "hidden";
	/** Constant to identify the disabled status */
	public static final String ATTRIBUTE_DISABLED = "disabled";
	/** Constant to identify the labelwidth */
	public static final String ATTRIBUTE_LABELWIDTH = "label-width";
	
	/** Constant to identify a row or column which is important for the layout */
	public static final String ATTRIBUTE_IMPORTANT = "important";
	/** Constant to identify that the object can be dragged */
	public static final String ATTRIBUTE_DRAGGABLE = "draggable";
	/** Constant to identify that the object can be dropped on another object */
	public static final String ATTRIBUTE_DROPPABLE = "droppable";
	
	/** Holder of data (name, type, id, style, etc.) for this UI object. */
	private UIObjectDatacontainer dataContainer = null;
	/** Collection of sub objects (children). */
	protected ArrayList uiObjects = null;

	/** Indicates that this object or one of its children has been modified */
	protected boolean modified = false;

	private boolean dragOrDropable;
	
	/**
	 * Constructor.
	 */
	public UIObject()
	{
		dataContainer = new UIObjectDatacontainer(getTag());
	}
	
	/**
	 * Constructor.
	 * 
	 * @param labelcode The label for this UI object (one word will not be translated, so no spaces on a word)
	 */
	protected UIObject(String labelcode)
	{
		dataContainer = new UIObjectDatacontainer(getTag(), labelcode);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param labelcode The label for this UI object (one word will not be translated, so no spaces on a word)
	 * @param type The type of this UI object, for example, the java class to instantiate.
	 */
	protected UIObject(String labelcode, String type)
	{
		dataContainer = new UIObjectDatacontainer(getTag(), labelcode, type);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param labelcode The label for this UI object (one word will not be translated, so no spaces on a word)
	 * @param type The type of this UI object, for example, the java class to instantiate.
	 * @param name The name of this UI object, for example, the member variable name of the corresponding widget
	 */
	protected UIObject(String labelcode, String type, String name)
	{
		this.dataContainer = new UIObjectDatacontainer(getTag(), labelcode, type, name);
	}

	/**
	 * <b>Label will not be translated! (one word will not be translated, so no spaces on a word)</b>
	 * @param languageCode
	 * @return The object itself (fluent interface pattern)
	 */
	public UIObject setLabel(String languageCode)
	{
		dataContainer.setLabel(languageCode);
		return this;
	}
	
	/**
	 * Set a label with dynamic parameters and translate the parameters if given.
	 * <i>A word which has no spaces, will not be translated. For example:
	 * <pre><b>setLabel("FOO_LABEL", someInjectableObject, false);</b></pre>
	 * Will not be translated while:
	 * <pre><b>setLabel("FOO LABEL", someInjectableObject, false);</b></pre>
	 * Will be translated.</i>
	 * 
	 * @param languageCode
	 * @param parameter is a single parameter
	 * @param translateParameters indicates if parameters should be translated when this label is translated anytime
	 * @return
	 */
	public UIObject setLabel(String languageCode, Object parameter, boolean translateParameters)
	{
		// A single non-array value is wrapped as a one-element array. Null passes through as a
		// null parameter array, and an existing Object[] is used as it is.
		if(parameter != null && !(parameter instanceof Object[]))
			parameter = new Object[] { parameter };
		return setLabel(languageCode, (Object[])parameter, translateParameters);
	}
	
	/**
	 * Set a label with dynamic parameters and translate the parameters if given.
	 * <i>A word which has no spaces, will not be translated. For exmaple:
	 * <pre><b>setLabel("FOO_LABEL", someInjectableObject, false);</b></pre>
	 * Will not be translated while:
	 * <pre><b>setLabel("FOO LABEL", someInjectableObject, false);</b></pre>
	 * Will be translated.</i>
	 * 
	 * @param languageCode
	 * @param parameters
	 * @param translateParameters indicates if parameters should be translated when this label is translated anytime
	 * @return
	 */
	public UIObject setLabel(String languageCode, Object[] parameters, boolean translateParameters)
	{
		// This sets the label code first, and the parameters are stored after it on the same data
		// container.
		setLabel(languageCode);
		dataContainer.setLanguageParameters(parameters);
		dataContainer.setTranslateParameters(translateParameters);

		setModified();
		return this;
	}
	
	/**
	 * Clones the UIObject into the clone UIObject.
	 * 
	 * @param clone The object to clone to
	 * @return The cloned object
	 */
	public UIObject cloneDataWithID(UIObject clone)
	{
		if(clone == null)
			return null;
		
		// A shallow copy: the clone gets its own list, but the children are the same instances,
		// and their change listeners are not registered to the clone.
		if(uiObjects != null)
			clone.setUiObjects((ArrayList)uiObjects.clone());
		if(dataContainer != null)
			clone.setDataContainer(dataContainer.cloneDataWithID(new UIObjectDatacontainer(getTag())));
		
		return clone;
	}
	
	/**
	 * Clones the UIObject data, without the ID, into the clone UIObject.
	 * @param clone The object to clone to
	 * @return The cloned object
	 */
	public UIObject cloneDataWithoutID(UIObject clone)
	{
		if(clone == null)
			return null;
		
		if(uiObjects != null)
			clone.setUiObjects((ArrayList)uiObjects.clone());
		if(dataContainer != null)
			clone.setDataContainer(dataContainer.cloneDataWithoutID(new UIObjectDatacontainer(getTag())));
		
		return clone;
	}
	
	public void updateTranslations(Locale clientLocale, String baseName) {
		if (clientLocale == null)
			return;
		
		// Replace language code with its corresponding translated phrase for this locale
		if(!clientLocale.equals(this.getLocale()))
		{
			if (getLanguageCode() != null)
				setTranslatedLabel(LanguageHelper.getStringWithFirstToUpper(getLanguageCode(), getLanguageParameters(), getTranslateParameters(), clientLocale, baseName));
			
			if (getTooltipcode() != null)
				setTooltip(LanguageHelper.getStringWithFirstToUpper(getTooltipcode(), null, false, clientLocale, baseName));
			
			// The locale is recorded only after the label and tooltip are translated, so a failure
			// in LanguageHelper leaves the object to be translated again next time.
			setLocale(clientLocale);
		}
		
		if (uiObjects != null)
		{
			for (int x = 0; x < uiObjects.size(); x++)
			{
				UIObject child = (UIObject)uiObjects.get(x);
				child.updateTranslations(clientLocale, baseName);
			}
		}
	}

	public void setTranslatedLabel(String label)
	{
		dataContainer.setTranslatedLabel(label);
	}
	
	public void setName(String name)
	{
		dataContainer.setName(name);
		setModified();
	}
	
	public void setType(String type)
	{
		dataContainer.setType(type);
		setModified();
	}
	
	/**
	 * Add a child element to the UIObject. Child elements
	 * are XML type tags of the type <element>..name..</element>.
	 * Elements are separated from 'normal' attributes since it allows
	 * multiple elements with the same name. Which is not allowed for 
	 * attributes.
	 * 
	 * @param name The tag name
	 * @param value The text of the element
	 */
	protected void addChildElement(String name, String value)
	{
		dataContainer.addChildElement(name, value);
		setModified();
	}
	
	/**
	 * Adds or replaces a child element to the UIObject. Child elements
	 * are XML type tags of the type <element>..name..</element>.
	 * These elements are separated from 'normal' attributes since it allows
	 * multiple elements with the same name. Which is not allowed for 
	 * attributes.
	 * 
	 * @param name The tag name
	 * @param value The text of the element
	 */
	protected void setChildElement(String name, String value)
	{
		String oldValue = getChildElement(name);
		// Null-safe comparison, so an unchanged value does not mark the object modified.
		if(oldValue == null ? value != null : !oldValue.equals(value))
		{
			dataContainer.setChildElement(name, value);
			setModified();
		}
	}
	
	/**
	 * Returns the text of the child element with the given name.
	 * 
	 * @param name The tag name
	 * @return The text of the element
	 */
	public String getChildElement(String name)
	{
		return dataContainer.getChildElement(name);
	}
	
	public ArrayList getElements()
	{
		return dataContainer.getElements();
	}
	
	protected void setAttribute(String name, String value)
	{
		setAttributeAsObject(name, value);
	}
	
	/**
	 * Returns the attribute belonging to the name as a string
	 *  
	 * @see UIObject#getAttributeAsObject
	 * @param name The name of the attribute
	 * @return A String representation of the attribute
	 */
	public String getAttribute(String name)
	{
		return dataContainer.getAttribute(name);
	}
	
	protected void setAttributeAsObject(String name, Object value)
	{
		Object oldValue = getAttributeAsObject(name);
		// Setting an equal value, or null over null, neither writes nor marks the object modified.
		if(value == null ? oldValue != null : !value.equals(oldValue))
		{
			dataContainer.setAttributeAsObject(name, value);
			setModified();
		}
	}
	
	public Object getAttributeAsObject(String name)
	{
		return dataContainer.getAttributeAsObject(name);
	}
	
	/**
	 * Convenience call for <pre>getAttributeAsBoolean(String attributeName, false)</pre>
	 * @param attributeName
	 * @return
	 */
	public boolean getAttributeAsBoolean(String attributeName)
	{
		return getAttributeAsBoolean(attributeName, false);
	}
	
	/**
	 * Returns the attribute as a Boolean.<br>
	 * Be aware: If the attribute can not be parsed to a Boolean, the defaultValue will be returned.
	 * 
	 * @param attributeName The name of the attribute
	 * @param defaultValue The default value for the attribute (in case the attribute could not be found)
	 * @return The attribute parsed to a Boolean
	 */
	public boolean getAttributeAsBoolean(String attributeName, boolean defaultValue)
	{
		return dataContainer.getAttributeAsBoolean(attributeName, defaultValue);
	}
	
	/**
	 * Convenience call for <pre>getAttributeAsInteger(String attributeName, 0)</pre>
	 * @param attributeName
	 * @return
	 */
	public int getAttributeAsInteger(String attributeName)
	{
		return getAttributeAsInteger(attributeName, 0);
	}
	
	/**
	 * Returns the attribute as an integer value.<br>
	 * Be aware: If the attribute can not be parsed to a Integer, the defaultValue will be returned.
	 * 
	 * @param attributeName The name of the attribute
	 * @param defaultValue The default value for the attribute (in case the attribute could not be found)
	 * @return The attribute parsed to an integer
	 */
	public int getAttributeAsInteger(String attributeName, int defaultValue)
	{
		return dataContainer.getAttributeAsInteger(attributeName, defaultValue);
	}
	
	public HashMap getAttributes()
	{
		return dataContainer.getAttributes();
	}
	
	public boolean hasAttributes()
	{
		return dataContainer.hasAttributes();
	}
	
	public boolean hasElements()
	{
		return dataContainer.hasElements();
	}
	
	public void setLayoutConstraints(LayoutConstraints constraints)
	{
		dataContainer.setLayoutConstraints(constraints);
		setModified();
	}
	
	/**
	 * Check if this UI object has sub objects.
	 * 
	 * @return true if this UI object has one or more 
	 * sub objects; false otherwise.
	 */
	public boolean hasUIObjects()
	{
		return uiObjects != null && uiObjects.size() > 0;
	}
	
	/**
	 * Gets the child collection.
	 * 
	 * @return The child collection.
	 */
	public ArrayList getUIObjects()
	{
		if(uiObjects == null)
			uiObjects = new ArrayList();
		return uiObjects;
	}

	/**
	 * Set all components to read only
	 */
	public void setReadonly()
	{
		Iterator iterator = getUIObjects(true).iterator();
		while (iterator.hasNext())
		{
			UIObject uiObject = (UIObject) iterator.next();
			if (uiObject instanceof InputComponent)
			{
				((InputComponent)uiObject).setReadonly(true);
			}
		}
	}
	
	/**
	 * @param readOnly the readOnly to set
	 */
	public void setReadonly(boolean readOnly)
	{
		Iterator iterator = getUIObjects(true).iterator();
		while (iterator.hasNext())
		{
			UIObject uiObject = (UIObject) iterator.next();
			if (uiObject instanceof InputComponent)
			{
				((InputComponent)uiObject).setReadonly(readOnly);
			}
		}
	}

	/**
	 * Invoke method for Dynamic Sections.
	 * 
	 * @param parameterMap The parameters from the request.
	 */
	public void invoke(Map parameterMap) throws Exception
	{
		updateField(parameterMap); // Update my field.
		String event = getParameter(parameterMap, "event");
		
		// "onChange" updates the field value without notifying listeners; every other event,
		// including null, goes to notifyListeners.
		if(!"onChange".equals(event))
			notifyListeners(event);
	}

	/**
	 * Update method for all objects.<br>
	 * Use this method in overridden classes to specify what tags should use the value of the parameterMap as value.
	 * 
	 * @param parameterMap The parameters from the request.
	 */
	protected void updateField(Map parameterMap) throws Exception
	{
	}

	/**
	 * Update method for Dynamic Sections.<br>
	 * Recurses through any and all child UI objects, updating 
	 * their values based on the given request parameter values.
	 * 
	 * @param parameterMap The parameters from the request.
	 */
	public void updateFields(Map parameterMap) throws Exception
	{
		if(uiObjects == null)
			return;
		
		for(int x = 0; x < uiObjects.size(); x++)
		{
			UIObject o = (UIObject)uiObjects.get(x);
			// Each child updates its own field, then its subtree, so the tree is visited
			// depth-first. This object's own field is not updated here.
			o.updateField(parameterMap);
			o.updateFields(parameterMap);
		}
	}
	
	/**
	 * Gets a parameter value from a <code>Map</code> containing
	 * keys with array values.
	 * 
	 * @param parameterMap The collection of parameter values.
	 * @param key The key of a parameter.
	 * 
	 * @return The parameter or null if not exists.
	 */
	protected static String getParameter(Map parameterMap, String key)
	{
		String[] value = (String[])parameterMap.get(key);
		// Only the first value of a multi-valued parameter is used, and a blank or whitespace-only
		// value counts as absent. Throws NullPointerException when the map itself is null, and
		// ClassCastException when the value is not a String[].
		if(value != null && value[0] != null && value[0].trim().length() > 0)
			return value[0];
		else
			return null;
	}

	/**
	 * Get an object triggered by its ID
	 * 
	 * @param oid The Obejct ID.
	 * @return The Object or null if non-existent
	 */
	public UIObject getUIOBjectById(String oid)
	{
		return getUIOBjectById(oid, true);
	}
	
	/**
	 * Get an object triggered by its ID
	 * 
	 * @param oid The Obejct ID.
	 * @param recursively recursive or not
	 * @return The Object or null if non-existent
	 */
	public UIObject getUIOBjectById(String oid, boolean recursively)
	{
		if(uiObjects == null || oid == null)
			return null;
		
		// Searches from the last child to the first, so when ids repeat, the later child wins.
		for(int x = uiObjects.size()-1; x >= 0 ;x--)
		{
			UIObject o = (UIObject)uiObjects.get(x);
			String id = o.getId();
			if(id != null && id.equals(oid))
				return o;
			if(recursively)
			{
				// The one-argument overload always recurses, so the recursive flag matters only at
				// the top level.
				UIObject r = o.getUIOBjectById(oid);
				if(r != null)
					return r;
			}
		}
		return null;
	}
	
	/**
	 * Get an Object by class and name
	 * 
	 * @param classType The type of the Object
	 * @param name The Object's name 
	 * @return The Object or null if non-existent
	 */
	public UIObject getUIOBjectByName(Class classType, String name)
	{
		return getUIOBjectByName(classType, name, false);
	}
	
	/**
	 * Get an Object by class and name
	 * 
	 * @param classType The type of the Object
	 * @param name The Object's name 
	 * @param recursively recursive or not
	 * @return The Object or null if non-existent
	 */
	public UIObject getUIOBjectByName(Class classType, String name, boolean recursively)
	{
		if(uiObjects == null || name == null)
			return null;
		
		for(int x = 0; x < uiObjects.size(); x++)
		{
			UIObject o = (UIObject)uiObjects.get(x);
			// A child whose name is null never matches, even when classType alone would.
			if(o.dataContainer.getName() != null
					&& (classType == null || classType.isAssignableFrom(o.getClass()))
					&& o.dataContainer.getName().equals(name))
				return o;
			
			if(recursively)
			{
				// Each child is checked itself before its subtree, so the search goes depth-first.
				UIObject r = o.getUIOBjectByName(classType, name, recursively);
				if(r != null)
					return r;
			}
		}
		return null;
	}

	/**
	 * Does the UIOBject contain this object?
	 * 
	 * @param object The object to test
	 * @param recursively Do it recursively
	 * @return true if the object exists
	 */
	public boolean containsUIObject(UIObject object, boolean recursively)
	{
		boolean found = false;
		if(this.uiObjects == null)
			return false;
		
		for(int x = 0; x < this.uiObjects.size() ;x++)
		{
			UIObject o = (UIObject)this.uiObjects.get(x);
			
			if(o == object)
				return true;
			
			if(recursively)
			{
				found = o.containsUIObject(object, true);
				if(found)
					return true;
			}
		}
		return found;
	}
	
	/**
	 * Get all objects
	 * 
	 * @param recursively Do it recursively or not?
	 * @return The list
	 */
	protected ArrayList getUIObjects(boolean recursively)
	{
		return getUIObjects(new ArrayList(), (String)null, (String)null, recursively);
	}
	
	/**
	 * Get all objects with a specified tag
	 * 
	 * @param tag The specified tag
	 * @param recursively Do it recursively or not?
	 * @return The list
	 */
	public ArrayList getUIObjects(String tag, boolean recursively)
	{
		return getUIObjects(new ArrayList(), tag, (String)null, recursively);
	}
	
	/**
	 * Get all objects with a specified name and tag
	 * 
	 * @param tag the specified tag
	 * @param name The specified name
	 * @param recursively Do it recursively or not?
	 * @return The list
	 */
	protected ArrayList getUIObjects(String tag, String name, boolean recursively)
	{
		return getUIObjects(new ArrayList(), tag, name, recursively);
	}

	/**
	 * Get the first object with the specified tag and name
	 * 
	 * @param tag The specified tag
	 * @param name The specified name
	 * @param recursively Do it recursively or not
	 * @return The object
	 */
	public UIObject getFirstUIObject(String tag, String name, boolean recursively)
	{
		if(uiObjects == null)
			return null;
		
		// All direct children are checked before any subtree, so the shallowest match in the first
		// branch that has one wins.
		for(int x = 0; x < uiObjects.size(); x++)
		{
			UIObject object = (UIObject)uiObjects.get(x);
			if((tag == null || tag.equals(object.getTag())) && (name == null || name.equals(object.getName())))
				return object;
		}
		
		if(recursively)
		{
			for(int x = 0; x < uiObjects.size(); x++)
			{
				UIObject object = ((UIObject)uiObjects.get(x)).getFirstUIObject(tag, name, recursively);
				if(object != null)
					return object;
			}
		}
		
		return null;
	}
	
	/**
	 * Get the first UIObject with a specified tag
	 * 
	 * @param tag The tag
	 * @return The first UIObject
	 */
	public UIObject getFirstChildWithTag(String tag) {
		if(uiObjects == null)
			return null;
		
		for(int i=0;i<uiObjects.size();i++) {
			// Throws NullPointerException when tag is null, unlike getFirstUIObject, which treats
			// a null tag as matching any tag.
			if(tag.equals(((UIObject)uiObjects.get(i)).getTag())) {
				return (UIObject)uiObjects.get(i);
			}
		}
		
		return null;
	}

	/**
	 * Get all UIObjects with the specified tag and name
	 * 
	 * @param list The initial list
	 * @param tag the specified tag
	 * @param name The specified name
	 * @param recursively Do it recursively or not?
	 * @return The complete list
	 */
	public ArrayList getUIObjects(ArrayList list, String tag, String name, boolean recursively)
	{
		if(uiObjects == null)
			return list;
		
		for(int x = 0; x < uiObjects.size(); x++)
		{
			UIObject object = (UIObject)uiObjects.get(x);
			// Null tag or null name acts as a wildcard. Results list all direct children first,
			// then each subtree in order.
			if((tag == null || tag.equals(object.getTag())) && (name == null || name.equals(object.getName())))
				list.add(object);
		}
		
		if(!recursively)
			return list;
		
		for(int x = 0; x < uiObjects.size(); x++)
			list = ((UIObject)uiObjects.get(x)).getUIObjects(list, tag, name, recursively);
		
		return list;
	}
	
	/**
	 * Get the first UIObject of a certain class and with a specific name
	 * 
	 * @param cls The specified class
	 * @param name The specified name
	 * @param recursively Do it recursively or not?
	 * @return The first UIObject
	 */
	public UIObject getFirstUIObject(Class cls, String name, boolean recursively)
	{
		if(uiObjects != null)
		{
			for(int x = 0; x < uiObjects.size(); x++)
			{
				UIObject object = (UIObject)uiObjects.get(x);
				if((cls == null || cls.isAssignableFrom(object.getClass())) && (name == null || name.equals(object.getName())))
					return object;
			}
			
			if(recursively)
			{
				for(int x = 0; x < uiObjects.size(); x++)
				{
					UIObject object = ((UIObject)uiObjects.get(x)).getFirstUIObject(cls, name, recursively);
					if(object != null)
						return object;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Get all UIObjects of a certain type
	 * 
	 * @param cls The specified class
	 * @param recursively Do it recursively or not?
	 * @return The list
	 */
	public ArrayList getUIObjects(Class cls, boolean recursively)
	{
		return getUIObjects(new ArrayList(), cls, (String)null, recursively);
	}
	
	/**
	 * Get all UIObjects of a specified class and name
	 * 
	 * @param list The initial list
	 * @param cls The Class of the UIObject
	 * @param name The name of the UIObject
	 * @param recursively Search recursively or not?
	 * @return
	 */
	protected ArrayList getUIObjects(ArrayList list, Class cls, String name, boolean recursively)
	{
		if(uiObjects != null)
		{
			for(int x = 0; x < uiObjects.size(); x++)
			{
				UIObject object = (UIObject)uiObjects.get(x);
				if((cls == null || cls.isAssignableFrom(object.getClass())) && (name == null || name.equals(object.getName())))
					list.add(object);
			}
			
			if(recursively)
			{
				for(int x = 0; x < uiObjects.size(); x++)
					list = ((UIObject)uiObjects.get(x)).getUIObjects(list, cls, name, recursively);
			}
		}
		
		return list;
	}

	/**
	 * Add an object to the UIObject
	 * 
	 * @param obj The object to add 
	 */
	protected void addUIObject(UIObject obj)
	{
		addUIObject(getUIObjects().size(), obj);
	}
	
	/**
	 * Insert an object in the object list at a specified position.
	 * 
	 * @param index The position
	 * @param obj The object to add 
	 */
	protected void addUIObject(int index, UIObject obj)
	{
		if(obj == null)
			return;
		
		// Throws IndexOutOfBoundsException when index is outside 0..size. This creates the list if
		// it was null.
		getUIObjects().add(index, obj);
		
		// A container that implements ChangeListener hears from children that are ChangeNotifiers,
		// so their state changes reach it through notifyChangeListeners().
		if(this instanceof ChangeListener && obj instanceof ChangeNotifier) {
			obj.addChangeListener((ChangeListener)this);
		}
		
		setModified();
	}
	
	/**
	 * Register a list of children
	 * 
	 * @param uiObjects
	 */
	public void setUiObjects(ArrayList uiObjects)
	{
		// The list is kept by reference, not copied. A null list throws NullPointerException only
		// when this object is a ChangeListener.
		this.uiObjects = uiObjects;
		
		// Registration is not undone for the children of a previously set list.
		if(this instanceof ChangeListener) {
			for(int i=0;i<uiObjects.size();i++) {
				if(uiObjects.get(i) instanceof ChangeNotifier) {
					((UIObject)uiObjects.get(i)).addChangeListener((ChangeListener)this);
				}
			}
		}
		
		setModified();
	}
	
	/**
	 * Set the first UIObject of a certain class/tag and name
	 * 
	 * @param obj The object to add 
	 * @param compareTag should be compared
	 * @param compareName should be compared
	 */
	protected void setUIObject(UIObject obj, boolean compareTag, boolean compareName)
	{
		if(obj == null)
			return;
		
		if(uiObjects == null)
		{
			addUIObject(obj);
			return;
		}
		
		boolean found = false;
		for(int x = 0; x < uiObjects.size(); x++)
		{
			UIObject o = (UIObject)uiObjects.get(x);
			
			// Replaces every matching child, not only the first. With both flags false, every
			// child matches, so obj ends up in every slot.
			if((!compareTag || o.getTag().equals(obj.getTag())) && (!compareName || areEqual(o.getName(), obj.getName())))
			{
				if(o != obj)
				{
					uiObjects.set(x, obj);
					
					if(this instanceof ChangeListener && obj instanceof ChangeNotifier) {
						obj.addChangeListener((ChangeListener)this);
					}
					
					setModified();
				}
				found = true;
			}
		}
		
		if(!found)
			addUIObject(obj);
	}
	
	/**
	 * Helper method
	 * 
	 * @param string1
	 * @param string2
	 * @return true if both strings are the same
	 */
	private boolean areEqual(String string1, String string2)
	{
		if(string1 == null)
		{
			return string2 == null;
		}
		else
		{
			return string1.equals(string2);
		}
	}
	
	/**
	 * Add an object to the beginning of this UIObject
	 * 
	 * @param obj The object to add
	 */
	protected void setFirstUIObject(UIObject obj)
	{
		addUIObject(0, obj);
	}

	protected void insertChildBefore(UIObject newObject, UIObject refObject) {
		// Insert before the reference child, or append when it is not a child
		for(int x = 0; this.uiObjects != null && x < this.uiObjects.size(); x++)
		{
			// Compares by reference, so an equal-id child that is a different instance is not
			// treated as the reference.
			if(this.uiObjects.get(x) == refObject) {
				addUIObject(x, newObject);
				// addUIObject() has already marked this object modified, so this call is redundant
				// but harmless.
				setModified();
				return;
			}
		}
		addUIObject(newObject);
	}
	
	protected void insertChildAfter(UIObject newObject, UIObject refObject) {
		// Insert after the reference child, or append when it is not a child
		for(int x = 0; this.uiObjects != null && x < this.uiObjects.size(); x++)
		{
			if(this.uiObjects.get(x) == refObject) {
				addUIObject(x+1, newObject);
				setModified();
				return;
			}
		}
		addUIObject(newObject);
	}
	
	/**
	 * Replace an UIObject by a new object, searching recursively
	 * 
	 * @param oldObject The old object (search-criteria)
	 * @param newObject The new object
	 */
	public void replaceUIObject(UIObject oldObject, UIObject newObject)
	{
		replaceUIObject(oldObject, newObject, true);
	}
	
	/**
	 * Replace an UIObject by a new object
	 * 
	 * @param oldObject The old object (search-criteria)
	 * @param newObject The new object
	 * @param recursively To search or not to search
	 */
	protected void replaceUIObject(UIObject oldObject, UIObject newObject, boolean recursively)
	{
		if(uiObjects == null)
			return;
		
		for(int x = 0; x < uiObjects.size(); x++)
		{
			UIObject o = (UIObject)uiObjects.get(x);
			
			if(o == oldObject)
			{
				uiObjects.set(x, newObject);
				setModified();
				// The listener is moved from the old child to the new one only when this container
				// is itself a ChangeListener.
				if (this instanceof ChangeListener) {
					if(newObject instanceof ChangeNotifier) {
						newObject.addChangeListener((ChangeListener)this);
					}
					if(o instanceof ChangeNotifier) {
						o.removeChangeListener((ChangeListener)this);
					}
				}
			}
			else if(recursively)
			{
				// Only children that are not the replaced object are searched, so the new object's
				// own subtree is never searched.
				o.replaceUIObject(oldObject, newObject, true);
			}
		}
	}

	/**
	 * Remove all child UIObjects (not recursively)
	 */
	public void removeAllChildUIObjects() {
		if(uiObjects == null)
			return;
		
		for(int x = 0; x < uiObjects.size(); x++)
		{
			UIObject o = (UIObject)uiObjects.get(x);
			if(this instanceof ChangeListener && o instanceof ChangeNotifier) {
				o.removeChangeListener((ChangeListener)this);
			}
		}
		// Clears the list in place, so anyone holding the list returned by getUIObjects() sees it
		// emptied.
		uiObjects.clear();
		
		setModified();
	}

	/**
	 * Remove all UIObjects of a certain class
	 * 
	 * @param cls The class
	 * @param recursively To search or not to search
	 */
	public void removeUIObjects(Class cls, boolean recursively)
	{
		removeUIObjects(cls, null, recursively);
	}
	
	/**
	 * Remove all UIObjects of a certain class and name
	 * 
	 * @param cls The class
	 * @param name The name
	 * @param recursively To search or not to search
	 */
	public void removeUIObjects(Class cls, String name, boolean recursively)
	{
		if(uiObjects == null)
			return;
		
		for(int x = 0; x < uiObjects.size(); x++)
		{
			UIObject object = (UIObject)uiObjects.get(x);
			if((cls == null || cls.isAssignableFrom(object.getClass())) && (name == null || name.equals(object.getName())))
			{
				if(this instanceof ChangeListener && object instanceof ChangeNotifier) {
					object.removeChangeListener((ChangeListener)this);
				}
				// Removes by index, so only this child is taken out.
				uiObjects.remove(x);
				setModified();
				// Steps back so the element that shifted into slot x is examined on the next pass.
				x--;
			}
		}
		
		if(!recursively)
			return;
		
		// Recursion runs only after this level is filtered, so removed children are not descended
		// into.
		for(int x = 0; x < uiObjects.size(); x++)
			((UIObject)uiObjects.get(x)).removeUIObjects(cls, name, recursively);
	}
	
	/**
	 * Remove an UIObject
	 * 
	 * @param object The UIObject to remove
	 * @param recursively To search or not to search
	 */
	public void removeUIObject(UIObject object, boolean recursively)
	{
		if(uiObjects == null || object == null)
			return;
		
		for(int x = 0; x < uiObjects.size(); x++)
		{
			UIObject o = (UIObject)uiObjects.get(x);
			
			if(object == o)
			{
				// Post-decrement removes index x, then steps back so the next element, now at x,
				// is not skipped. Every occurrence of the same instance is removed.
				uiObjects.remove(x--);
				setModified();
				if(this instanceof ChangeListener && object instanceof ChangeNotifier) {
					object.removeChangeListener((ChangeListener)this);
				}
			}
			else if(recursively)
			{
				o.removeUIObject(object, recursively);
			}
		}
	}
	
	/**
	 * Remove all children UIObjects
	 */
	public void removeAllUIObjects()
	{
		if(uiObjects == null)
			return;
		
		// Drops the list without unregistering this object from its children's change listeners,
		// unlike removeAllChildUIObjects().
		uiObjects = null;
		setModified();
	}
	
	/**
	 * Get all UIObjects of type Action (stored as <action ...>, in the 'esp' namespace)
	 * 
	 * @param recursively To search or not to search
	 * @return The list
	 */
	public ArrayList getActions(boolean recursively) {
		return getUIObjects(new ArrayList(), "action", null, recursively);
	}
	
	/**
	 * Get all UIObjects of type Action (stored as <action ...>, in the 'esp' namespace) by name
	 * 
	 * @param name The name
	 * @param recursively To search or not to search
	 * @return The list
	 */
	public ArrayList getActions(String name, boolean recursively) {
		return getUIObjects(new ArrayList(), "action", name, recursively);
	}

	/**
	 * Get an UIObject of type Action (stored as <action ...>, in the 'esp' namespace) by name
	 * 
	 * @param name The name
	 * @param recursively To search or not to search
	 * @return The object
	 */
	public Action getAction(String name, boolean recursively) {
		ArrayList list = getActions(name, recursively);
		// Returns the first match in the order of getUIObjects; the cast fails when a child with
		// the "action" tag is not an Action.
		if(list.size() > 0) {
			return (Action)list.get(0);
		} else
			return null;
	}

	/**
	 * Enable/disable all UIObjects of type Action (stored as <action ...>, in the 'esp' namespace) by name
	 * 
	 * @param name The name
	 * @param enable Enable or disable?
	 * @param recursively To search or not to search
	 */
	public void enableActions(String name, boolean enable, boolean recursively) {
		ArrayList actions = getActions(name, recursively);
		for(int x = 0; x < actions.size(); x++)
			((Action)actions.get(x)).setEnabled(enable);
	}
	
	public String getLabel() {
		return dataContainer.getLabel();
	}
	
	public String getName()
	{
		return dataContainer.getName();
	}
	
	public String getType()
	{
		return dataContainer.getType();
	}
	
	public abstract String getTag();

	public String getId() {
		return dataContainer.getId();
	}
	
	public String getLanguageCode() {
		return dataContainer.getLanguageCode();
	}
	
	/**
	 * Sets the language code/label which will be translated by the translation service.
	 * See also {@link UIObject#setLabel(String,Object,boolean)}
	 * 
	 * @param languageCode
	 */
	public void setLanguageCode(String languageCode) {
		dataContainer.setLanguageCode(languageCode);
		setModified();
	}
	
	public Locale getLocale() {
		return dataContainer.getLocale();
	}

	public void setLocale(Locale locale) {
		dataContainer.setLocale(locale);
		setModified();
	}
	
	public boolean getTranslateParameters() {
		return dataContainer.getTranslateParameters();
	}

	public void setTranslateParameters(boolean translateParameters) {
		dataContainer.setTranslateParameters(translateParameters);
		setModified();
	}
	
	public Object[] getLanguageParameters() {
		return dataContainer.getLanguageParameters();
	}

	public void setLanguageParameters(Object[] languageParameters) {
		dataContainer.setLanguageParameters(languageParameters);
		setModified();
	}
	
	protected void setId(String id) {
		dataContainer.setId(id);
		setModified();
	}
	
	public String getTooltip() {
		return dataContainer.getTooltip();
	}
	
	public void setTooltipcode(String tooltipcode) {
		// Both tooltip setters return early when the value does not change, so the object is not
		// marked modified.
		if(tooltipcode == null)
		{
			if(dataContainer.getTooltipcode() == null)
			{
				return;
			}
		}
		else
		{
			if(tooltipcode.equals(dataContainer.getTooltipcode()))
			{
				return;
			}
		}
		
		dataContainer.setTooltipcode(tooltipcode);
		setModified();
	}
	
	public String getTooltipcode() {
		return dataContainer.getTooltipcode();
	}
	
	public void setTooltip(String tooltip) {
		if(tooltip == null)
		{
			if(dataContainer.getTooltip() == null)
			{
				return;
			}
		}
		else
		{
			if(tooltip.equals(dataContainer.getTooltip()))
			{
				return;
			}
		}
		
		dataContainer.setTooltip(tooltip);
		setModified();
	}
	
	public void setDiscardLabel(boolean checked) {
		dataContainer.setDiscardLabel(checked);
		setModified();
	}
	
	public boolean getDiscardLabel() {
		return dataContainer.getDiscardLabel();
	}
	
	public void setError(String message) {
		dataContainer.setError(message);
		setModified();
	}
	
	public void setHelpId(String helpId) {
		dataContainer.setHelpId(helpId);
		setModified();
	}

	/**
	 * Sets the help id to show as internal link
	 * 
	 * @param helpId
	 */
	public void setInternalHelpId(String helpId) {
		dataContainer.setInternalHelpId(helpId);
		setModified();
	}
	
	public String getHelpId() {
		return dataContainer.getHelpId();
	}
	
	/**
	 * Go through the entire UI tree from me downwards and
	 * make sure there are no tags with faulty data.
	 */
	public void removeInvalidTags() {
		if (this instanceof InputComponent)
			((InputComponent)this).removeInvalidTag();
		
		if(uiObjects != null) {
			for(int i = 0; i < uiObjects.size(); i++)
				((UIObject)uiObjects.get(i)).removeInvalidTags();
		}
	}

	/**
	 * Validates all UIObject recursively.
	 * 
	 * @throws UserMessageCollection if validation fails.  
	 */
	public void validateAll() throws UserMessageCollection, Exception
	{
		ArrayList messages = new ArrayList();
		validate(messages);
		// The messages are thrown together as one UserMessageCollection, with an empty text.
		if(messages.size() > 0)
			throw new UserMessageCollection("", messages);
	}
	
	/**
	 * Recurses through any and all child UI objects, validating the data based on their constraints
	 * 
	 * @param messages An arrayList where any validation errors can be added. 
	 */
	protected void validate(ArrayList messages) throws Exception {
		if(this instanceof Validatable) {
			try
			{
				((Validatable)this).validate();
			}
			catch(UserMessageException e)
			{
				// Validation messages are collected instead of thrown, so every component in the
				// tree is validated before validateAll() reports.
				messages.add(e); // Add this message!
			}
			catch(Exception e)
			{
				// Other exceptions are rewrapped with only their message, so the original type and
				// stack trace are lost and the walk over later siblings stops.
				throw new Exception(e.getMessage());
			}
		}
		
		if(uiObjects != null) {
			for(int i = 0; i < uiObjects.size(); i++) {
				((UIObject) uiObjects.get(i)).validate(messages);
			}
		}
	}

	/**
	 * Set the attributes
	 * 
	 * @param attributes
	 */
	public void setAttributes(HashMap attributes) {
		dataContainer.setAttributes(attributes);
		setModified();
	}
	
	private void addChangeListener(ChangeListener listener)
	{
		getChangeListeners().add(listener);
	}
	
	private void removeChangeListener(ChangeListener listener)
	{
		if(hasChangeListeners())
		{
			// hasChangeListeners() is checked first so that removing a listener never creates
			// empty listener storage.
			ArrayList changeListeners = getChangeListeners();
			if(changeListeners != null && changeListeners.contains(listener))
				changeListeners.remove(listener);
		}
	}
	
	protected void notifyChangeListeners() {
		if(hasChangeListeners())
		{
			ArrayList changeListeners = getChangeListeners();
			if(changeListeners != null)
			{
				// Uses an index loop, so a listener added during notification is also called; one
				// that removes itself can make the next listener be skipped.
				for(int i = 0; i < changeListeners.size(); i++)
					((ChangeListener)changeListeners.get(i)).stateChanged();
			}
		}
	}
	
	private boolean hasChangeListeners()
	{
		return hasListeners(ChangeListener.class);
	}
	
	private ArrayList getChangeListeners()
	{
		return (ArrayList)getListeners(ChangeListener.class, ArrayList.class);
	}

	public String getTaggedHelpdId() {
		return dataContainer.getTaggedHelpdId();
	}
	
	/**
	 * @return the dataContainer
	 */
	public UIObjectDatacontainer getDataContainer() {
		return this.dataContainer;
	}
	
	/**
	 * @param dataContainer the dataContainer to set
	 */
	public void setDataContainer(UIObjectDatacontainer dataContainer) {
		this.dataContainer = dataContainer;
		setModified();
	}
	
	protected String getTranslatedAndQuotedLabel()
	{
		String label = getLabel();
		if(label == null || label.trim().length() == 0)
		{
			return "";
		}
		return "\""+ESPTranslationContext.getTranslationHelper().translate(label)+"\"";
	}
	
	/**
	 * Create a clone-instance of this UIObject.
	 * 
	 * @return The new UIObject instance
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public UIObject cloneThis() throws Exception
	{
		// Serialize
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A deep copy through Java serialization, so every reachable child, listener and attribute
		// value must be Serializable or this throws.
		new ObjectOutputStream(out).writeObject(this);
		
		// Deserialize
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray()));
		return (UIObject) ois.readObject();
	}
	
	/**
	 * Subscription
	 */
	protected void subscribeTo(EventListener listener, String eventType) {
		subscribeTo(listener, getEventListenerMap(), eventType);
	}
	
	/**
	 * Subscribe dragdrop-object to a dragdrop-container (drop/remove). 
	 * 
	 * @param listener
	 * @param eventType
	 */
	protected void subscribeTo(DragAndDropEventListener listener, String eventType) {
		subscribeTo(listener, getDragAndDropEventListenerMap(), eventType);
	}
	
	protected void subscribeTo(Object listener, ListenerMap listeners, String eventType) {
		ArrayList list;
		list = (ArrayList)listeners.get(eventType);
		if(list == null) {
			list = new ArrayList(1);
			listeners.put(eventType, list);
		}
		// A listener is added at most once per event type.
		if(!list.contains(listener)) {		
			list.add(listener);
			setModified();
		}
	}

	/**
	 * Add a listener to the drop event of this object 
	 * @param listener
	 */
	public void addOnDragDropListener(DragAndDropEventListener listener) {
		this.subscribeTo(listener, "drop");
	}
	
	/**
	 * Add a listener to the remove event of this object 
	 * @param listener
	 */
	public void addOnRemoveListener(DragAndDropEventListener listener) {
		this.subscribeTo(listener, "remove");
	}

	/**
	 * Add a listener to the receive event of this object 
	 * @param listener
	 */
	public void addOnReceiveListener(DragAndDropEventListener listener) {
		this.subscribeTo(listener, "receive");
	}
	
	public void notifyDragDropListeners(DragAndDropBean bean, String eventType) throws Exception {
		if(hasDragAndDropEventListeners())
		{
			ListenerMap listeners = getDragAndDropEventListenerMap();
			
			ArrayList list = (ArrayList)listeners.get(eventType);
			if(list != null)
			{
				for(int i = 0; i < list.size(); i++)
					((DragAndDropEventListener)list.get(i)).event(bean, eventType);
			}
		}
	}
	
	public boolean hasDragAndDropEventListeners()
	{
		return hasListeners(DragAndDropEventListener.class);
	}
	
	private ListenerMap getDragAndDropEventListenerMap()
	{
		return (ListenerMap)getListeners(DragAndDropEventListener.class, ListenerMap.class);
	}

	public void unsubscribeTo(EventListener listener, String eventType) {
		ArrayList list = getSubscriptionsTo(eventType);
		
		if(list != null) {
			// Loops in case the same listener was added more than once by some other route.
			while(list.contains(listener)) {
				list.remove(listener);
				setModified();
			}
		}
	}
	
	/**
	 * Unsubscribe this object as an event listener 
	 * @param listener
	 * @param eventType
	 */
	public void unsubscribeTo(DragAndDropEventListener listener, String eventType) {
		if(hasDragAndDropEventListeners())
		{
			ArrayList list = getSubscriptionsToDragAndDropEvents(eventType);
			if(list != null) {
				while(list.contains(listener)) {
					list.remove(listener);
					setModified();
				}
			}
		}
	}
	
	protected void removeListener(EventListener listener) {
		if(hasListeners(EventListener.class))
		{
			ListenerMap listeners = getEventListenerMap();
			
			// Removes the listener from every event type it is registered for.
			Iterator iter = listeners.values().iterator();
			while(iter.hasNext()) {
				ArrayList list = (ArrayList)iter.next();
				if(list != null) {
					while(list.contains(listener)) {
						list.remove(listener);
						setModified();
					}
				}
			}
		}
	}
	
	/**
	 * Reports false without creating listenersMap or an empty holder, which is why callers test
	 * this before calling getListeners.
	 */
	private boolean hasListeners(Class listenerType)
	{
		// The map stays null until the first subscription, so objects without listeners carry no
		// listener storage.
		if(listenersMap == null)
			return false;
		
		Object o = listenersMap.get(listenerType);
		if(o == null)
			return false;
		
		if(o instanceof ArrayList)
			return ((ArrayList)o).size() > 0;
		else if(o instanceof ListenerMap)
			return ((ListenerMap)o).size() > 0;
		else
			return false;
	}

	/**
	 * Notify listeners of an agreed upon event.
	 * 
	 * @param event The event type
	 * @throws Exception
	 */
	public void notifyListeners(String event) throws Exception {
		if(hasListeners(EventListener.class))
		{
			ListenerMap listeners = getEventListenerMap();
		
			ArrayList list = (ArrayList)listeners.get(event);
			if(list != null) {
				for(int i = 0; i < list.size(); i++)
					((EventListener)list.get(i)).event(this, event);
			}
		}
	}

	private ArrayList getSubscriptionsToDragAndDropEvents(String eventType)
	{
		if(hasDragAndDropEventListeners())
		{
			return (ArrayList)getDragAndDropEventListenerMap().get(eventType);
		}
		return null;
	}
	
	private ArrayList getSubscriptionsTo(String eventType)
	{
		if(hasEventListeners())
		{
			return (ArrayList)getEventListenerMap().get(eventType);
		}
		return null;
	}
	
	public boolean hasEventListeners()
	{
		if(hasListeners(EventListener.class))
		{
			// The map can exist but be empty, which still counts as having no listeners.
			return !getEventListenerMap().isEmpty();
		}
		return false;
	}
	
	public Object[] getEventKeys()
	{
		if(hasListeners(EventListener.class))
		{
			return getEventListenerMap().getKeys();
		}
		// Returns null rather than an empty array when no event listeners exist.
		return null;
	}
	
	public boolean hasListenersForEvent(String eventType)
	{
		ArrayList list = getSubscriptionsTo(eventType);
		return list != null && !list.isEmpty();
	}
	
	private ListenerMap getEventListenerMap()
	{
		return (ListenerMap)getListeners(EventListener.class, ListenerMap.class);
	}

	/** Dynamic variable, eats memory and slows everything down so only use when needed */
	private HashMap listenersMap;
	
	/**
	 * Lazily creates the per-type listener holder: an ArrayList for ChangeListener, a ListenerMap
	 * from event type to listener list for the event listener types. The holder is stored even if
	 * no listener is added later.
	 */
	private Object getListeners(Class listenerType, Class type)
	{
		if(listenersMap == null)
			listenersMap = new HashMap(1);
		
		Object o = listenersMap.get(listenerType);
		if(o == null)
		{
			if(type == ArrayList.class)
				o = new ArrayList(1);
			if(type == ListenerMap.class)
				o = new ListenerMap(1, 1);
				
			listenersMap.put(listenerType, o);
		}
		return o;
	}
	
	class ListenerMap extends HashMap
	{
		private static final long serialVersionUID = 1L;
		/**
		 * Cached key array returned by getKeys(); every mutating override clears it so the next
		 * call rebuilds it from the current key set.
		 */
		private Object[] keys;
		
		public ListenerMap(int initialCapacity, int loadFactor)
		{
			// The second constructor argument is initialCapacity widened to a float, so a
			// ListenerMap(1, 1) gets load factor 1.0; the loadFactor parameter itself is never
			// read.
			super(initialCapacity, initialCapacity);
		}
		
		@Override
		public void clear()
		{
			keys = null;
			super.clear();
		}
		
		@Override
		public Object put(Object key, Object value)
		{
			keys = null;
			return super.put(key, value);
		}
		
		@Override
		public void putAll(Map map)
		{
			keys = null;
			super.putAll(map);
		}
		
		@Override
		public Object remove(Object key)
		{
			keys = null;
			return super.remove(key);
		}
		
		public Object[] getKeys()
		{
			// Built lazily and shared between callers, so a caller that changes the returned array
			// changes the cache.
			if(keys == null)
				keys = super.keySet().toArray();
			return keys;
		}
	}

	public void setModified() {
		// The flag is only set here, never propagated to the parent; isModified() on a parent
		// reflects only its own changes.
		if(!modified)
			modified = true;
	}
	
	public boolean isModified() {
		return modified;
	}
	
	public void resetModified() {
		// Clears the flag on the whole subtree.
		modified = false;
		if(uiObjects != null)
		{
			for(int i=0;i<uiObjects.size();i++) {
				((UIObject)uiObjects.get(i)).resetModified();
			}
		}
	}

	/**
	 * If this object has to be used in another class, you might want to decorate
	 * the UIObject with a decorator.
	 * 
	 * @param decorator An instance of the decorator.
	 */
	public void decorate(Decorator decorator, boolean recursively) {
		decorator.decorate(this);
		
		// The decorator runs on the parent before its children.
		if (recursively && uiObjects != null)
		{
			for(int i = 0; i < uiObjects.size(); i++)
				((UIObject) uiObjects.get(i)).decorate(decorator, recursively);
		}
	}
	
	/**
	 * Two UIObjects are equal when they have equal ids; an object without id equals only itself.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(obj instanceof UIObject)
		{
			// Ids are compared by text; an object without id matches only itself.
			String id = this.getId();
			return id == null ? this == obj : id.equals(((UIObject)obj).getId());
		}
		return super.equals(obj);
	}
	
	/**
	 * Hash code based on the id of this object.
	 */
	@Override
	public int hashCode()
	{
		// An object without id uses its identity hash, matching equals().
		String id = this.getId();
		return id == null ? System.identityHashCode(this) : id.hashCode();
	}

	
	/**
	 * This method should pass the dataStream by using the outputStream if a parent
	 * is identified within the path. At the end of the path an UIObject will be reached
	 * and write it's data to the outputStream.
	 * 
	 * The default implementation writes nothing and returns null.
	 * 
	 * @param outputStream
	 * @param postfix For pushing Cells or any other object to the result
	 * @param query The query path
	 * 
	 * @return The relative path
	 * @throws IOException
	 */
	public String filldataStream(OutputStream outputStream, String postfix, String query) throws IOException {
		// Overridden by subclasses that stream their data; the default writes nothing and returns
		// null.
		return null;
	}

	/**
	 * Move this element to the position in front of the refChild
	 * @param newChild
	 * @param refChild
	 * @param recursively
	 * @return
	 */
	public boolean insertBefore(UIObject newChild, UIObject refChild, boolean recursively) {
		// Marks this object modified even when move() finds no refChild and returns false.
		setModified();
		return containsUIObject(refChild, recursively) && move(this, newChild, refChild, true, recursively);
	}

	/**
	 * Move this element to the position behind the refChild
	 * @param newChild
	 * @param refChild
	 * @param recursively
	 * @return
	 */
	public boolean insertAfter(UIObject newChild, UIObject refChild, boolean recursively) {
		setModified();
		return containsUIObject(refChild, recursively) && move(this, newChild, refChild, false, recursively);
	}
	
	private static boolean move(UIObject object, UIObject newChild, UIObject refChild, boolean before, boolean recursively) {
		
		// The order of the tree changes here but only the starting object is marked modified; the
		// list is changed directly, so change listeners are not registered or removed.
		if(!object.hasUIObjects()) {
			return false;
		}
			
		ArrayList list = object.getUIObjects();
		// The child is removed by instance before the search; it is moved only when refChild is in
		// the tree (containsUIObject), so it is always put back.
		int oldIndex = indexOfInstance(list, newChild);
		if(oldIndex >= 0)
			list.remove(oldIndex);
		
		for(int i=0;i<list.size();i++) {
			if(list.get(i) == refChild) {
				// Indexes are taken after the removal, so they already account for the child's old
				// position.
				list.add((before ? i : i+1), newChild);
				return true;
			} else {
				if(recursively) {
					if(move((UIObject)list.get(i), newChild, refChild, before, recursively))
						return true;
				}
			}
		}
		
		return false;
	}
	
	private static int indexOfInstance(ArrayList list, Object o) {
		for(int i=0;i<list.size();i++) {
			if(list.get(i) == o)
				return i;
		}
		return -1;
	}
	
	public UIObject setDisabled(boolean value)
	{
		setAttribute(ATTRIBUTE_DISABLED, String.valueOf(value));
		return this;
	}
	
	public boolean isDisabled()
	{
		// Only the exact string "true" counts as disabled; any other or missing value means
		// enabled.
		return "true".equals(getAttribute(ATTRIBUTE_DISABLED));
	}
	
	public UIObject setDraggable(boolean value) {
		setAttribute(ATTRIBUTE_DRAGGABLE, String.valueOf(value));
		// Kept as a cached flag alongside the attributes; it is updated only here and in
		// setDroppable, so setting the attributes directly leaves isDraggableOrDroppable stale.
		this.dragOrDropable = value || isDroppable();
		return this;
	}
	
	public boolean isDraggable() {
		return "true".equals(getAttribute(ATTRIBUTE_DRAGGABLE));
	}
	
	public UIObject setDroppable(boolean value) {
		setAttribute(ATTRIBUTE_DROPPABLE, String.valueOf(value));
		this.dragOrDropable = value || isDraggable();
		return this;
	}
	
	public boolean isDroppable() {
		return "true".equals(getAttribute(ATTRIBUTE_DROPPABLE));
	}
	
	public boolean isDraggableOrDroppable() {
		return this.dragOrDropable;
	}
}
