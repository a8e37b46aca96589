package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import nl.quarara.esp.layout.LayoutConstraints;

/**
 * Holder of the data of a UI object: the tag, a unique id, name, type, label (language code and
 * translated text), tooltip, help id, the attributes and the child elements, and the layout
 * constraints. The renderer writes a UI object to the page from this data.
 */
public class UIObjectDatacontainer implements Serializable {
	private static final long serialVersionUID = -2316493817394741108L;

	/** Source of the ids: every data container gets its own id on the server. */
	private static long lastId = 0;

	private String tag;
	private String id;
	private String name;
	private String type;
	private String languageCode;
	private String label;
	private Object[] languageParameters;
	private boolean translateParameters;
	private Locale locale;
	private String tooltipcode;
	private String tooltip;
	private boolean discardLabel;
	private String error;
	private String helpId;
	private boolean internalHelpId;
	private HashMap attributes;
	private ArrayList elements;
	private LayoutConstraints layoutConstraints;

	/**
	 * A child element of the data: a name with a text, like &lt;name&gt;value&lt;/name&gt;.
	 */
	public static class Element implements Serializable {
		private static final long serialVersionUID = 1L;
		private String name;
		private String value;

		public Element(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	public UIObjectDatacontainer(String tag) {
		this.tag = tag;
		this.id = newId();
	}

	public UIObjectDatacontainer(String tag, String labelcode) {
		this(tag);
		setLabel(labelcode);
	}

	public UIObjectDatacontainer(String tag, String labelcode, String type) {
		this(tag, labelcode);
		this.type = type;
	}

	public UIObjectDatacontainer(String tag, String labelcode, String type, String name) {
		this(tag, labelcode, type);
		this.name = name;
	}

	static synchronized String newId() {
		return String.valueOf(++lastId);
	}

	/**
	 * Copies the data into the given container, which keeps this id.
	 */
	public UIObjectDatacontainer cloneDataWithID(UIObjectDatacontainer clone) {
		cloneDataWithoutID(clone);
		clone.id = id;
		return clone;
	}

	/**
	 * Copies the data into the given container, which keeps its own id.
	 */
	public UIObjectDatacontainer cloneDataWithoutID(UIObjectDatacontainer clone) {
		clone.tag = tag;
		clone.name = name;
		clone.type = type;
		clone.languageCode = languageCode;
		clone.label = label;
		clone.languageParameters = languageParameters;
		clone.translateParameters = translateParameters;
		clone.locale = locale;
		clone.tooltipcode = tooltipcode;
		clone.tooltip = tooltip;
		clone.discardLabel = discardLabel;
		clone.error = error;
		clone.helpId = helpId;
		clone.internalHelpId = internalHelpId;
		clone.attributes = attributes == null ? null : (HashMap) attributes.clone();
		clone.elements = elements == null ? null : new ArrayList(elements.size());
		for (int i = 0; elements != null && i < elements.size(); i++) {
			Object item = elements.get(i);
			if (item instanceof Element)
				item = new Element(((Element) item).getName(), ((Element) item).getValue());
			clone.elements.add(item);
		}
		clone.layoutConstraints = layoutConstraints;
		return clone;
	}

	public String getTag() {
		return tag;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Sets the language code of the label; the label shows the code until it is translated.
	 */
	public void setLabel(String languageCode) {
		this.languageCode = languageCode;
		this.label = languageCode;
		this.locale = null;
	}

	public String getLabel() {
		return label;
	}

	public void setTranslatedLabel(String label) {
		this.label = label;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		setLabel(languageCode);
	}

	public Object[] getLanguageParameters() {
		return languageParameters;
	}

	public void setLanguageParameters(Object[] languageParameters) {
		this.languageParameters = languageParameters;
		this.locale = null;
	}

	public boolean getTranslateParameters() {
		return translateParameters;
	}

	public void setTranslateParameters(boolean translateParameters) {
		this.translateParameters = translateParameters;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public String getTooltipcode() {
		return tooltipcode;
	}

	public void setTooltipcode(String tooltipcode) {
		this.tooltipcode = tooltipcode;
		this.tooltip = tooltipcode;
		this.locale = null;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public boolean getDiscardLabel() {
		return discardLabel;
	}

	public void setDiscardLabel(boolean discardLabel) {
		this.discardLabel = discardLabel;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getHelpId() {
		return helpId;
	}

	public void setHelpId(String helpId) {
		this.helpId = helpId;
		this.internalHelpId = false;
	}

	/**
	 * Sets a help id that is shown as a link inside the help of the screen.
	 */
	public void setInternalHelpId(String helpId) {
		this.helpId = helpId;
		this.internalHelpId = helpId != null;
	}

	/**
	 * @return the help id prefixed with '#' when it is an internal link, or null
	 */
	public String getTaggedHelpdId() {
		if (helpId == null)
			return null;
		return internalHelpId ? "#" + helpId : helpId;
	}

	public HashMap getAttributes() {
		if (attributes == null)
			attributes = new HashMap();
		return attributes;
	}

	public void setAttributes(HashMap attributes) {
		this.attributes = attributes;
	}

	public boolean hasAttributes() {
		return attributes != null && attributes.size() > 0;
	}

	public Object getAttributeAsObject(String name) {
		return attributes == null ? null : attributes.get(name);
	}

	/**
	 * Sets an attribute; a null value removes it.
	 */
	public void setAttributeAsObject(String name, Object value) {
		if (value == null) {
			if (attributes != null)
				attributes.remove(name);
		} else {
			getAttributes().put(name, value);
		}
	}

	public String getAttribute(String name) {
		Object value = getAttributeAsObject(name);
		return value == null ? null : String.valueOf(value);
	}

	public String getAttributeValue(String name, String defaultValue) {
		String value = getAttribute(name);
		return value == null || value.length() == 0 ? defaultValue : value;
	}

	public boolean getAttributeAsBoolean(String name, boolean defaultValue) {
		String value = getAttribute(name);
		if ("true".equalsIgnoreCase(value))
			return true;
		if ("false".equalsIgnoreCase(value))
			return false;
		return defaultValue;
	}

	public int getAttributeAsInteger(String name, int defaultValue) {
		String value = getAttribute(name);
		if (value == null)
			return defaultValue;
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * @return the child elements, each an {@link Element}
	 */
	public ArrayList getElements() {
		if (elements == null)
			elements = new ArrayList();
		return elements;
	}

	public boolean hasElements() {
		return elements != null && elements.size() > 0;
	}

	public void addChildElement(String name, String value) {
		getElements().add(new Element(name, value));
	}

	/**
	 * Replaces the text of the first element with the name, or adds the element.
	 */
	public void setChildElement(String name, String value) {
		Element element = getElement(name);
		if (element == null)
			addChildElement(name, value);
		else
			element.setValue(value);
	}

	public String getChildElement(String name) {
		Element element = getElement(name);
		return element == null ? null : element.getValue();
	}

	public String getChildElementValue(String name, String defaultValue) {
		String value = getChildElement(name);
		return value == null || value.length() == 0 ? defaultValue : value;
	}

	private Element getElement(String name) {
		if (elements == null)
			return null;
		for (int i = 0; i < elements.size(); i++) {
			Element element = (Element) elements.get(i);
			if (element.getName().equals(name))
				return element;
		}
		return null;
	}

	public LayoutConstraints getLayoutConstraints() {
		return layoutConstraints;
	}

	public void setLayoutConstraints(LayoutConstraints layoutConstraints) {
		this.layoutConstraints = layoutConstraints;
	}
}
