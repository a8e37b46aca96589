/*
 * A Field that also carries a numeric object id and a description, and keeps its display options
 * as attributes: description, showdesc, descsize, selectonly and showaction. Its attached actions
 * count toward isModified, and a submitted description parameter updates it.
 */
package nl.quarara.esp.uiobjects;

import java.util.Map;

import nl.quarara.jeelog.Log;

/**
 * Input component waarmee een referentie kan worden opgeslagen: een objectId (long), een weergavewaarde en een korte omschrijving.
 * <p/>
 * Er kunnen acties aan het veld worden toegevoegd, bijvoorbeeld om naar het object te springen of een lijst met referentiewaarden te tonen.
 */
public class ReferenceField extends Field {
	private static final long serialVersionUID = 4615803043152460273L;
	protected static final String tag = "reference-field";

	public static final String ATTRIBUTE_DESCRIPTION = "description";
	public static final String ATTRIBUTE_SHOWDESC = "showdesc";
	public static final String ATTRIBUTE_DESCSIZE = "descsize";
	public static final String ATTRIBUTE_SELECTONLY = "selectonly";
	public static final String ATTRIBUTE_SHOWACTION = "showaction";

	private long objectId;
	private String description;

	public ReferenceField(String label) {
		super(label);
        // Every constructor applies the same defaults: description and action shown, not hidden,
        // not select-only.
        showDescription(true);
        setHidden(false);
        showAction(true);
		setType("text");
		
		setSelectableOnly(false); 
	}

    public ReferenceField(String label, String type) {
    	super(label, type);
		showDescription(true);
        setHidden(false);
		showAction(true);
		setSelectableOnly(false);
	}

    public ReferenceField(String label, String type, String name) {
    	super(label, type, name);
		showDescription(true);
        setHidden(false);
		showAction(true);
		setSelectableOnly(false);
	}

	public ReferenceField(String label, String type, String name, String value, String length) {
		super(label, type, name, value);
		try {
			// A non-numeric length is logged and skipped, leaving the inherited length.
			int l = Integer.parseInt(length);
			setLength(l);
		} catch (NumberFormatException e) {
			Log.error(e);
		}
		showDescription(true);
        setHidden(false);
		showAction(true);
		setSelectableOnly(false);
	}

	public ReferenceField(String label, String type, String name, String value, int length) {
		super(label, type, name, value);
        setLength(length);
		showDescription(true);
        setHidden(false);
		showAction(true);
		setSelectableOnly(false);
	}

	public ReferenceField() {
		showDescription(true);
        setHidden(false);
		showAction(true);
		setType("text");
		setSelectableOnly(false);
	}

	public String getTag() {
		return tag;
	}

	public void setAction(Action action) {
		setUIObject(action, true, true);
	}

	public void addAction(Action action) {
		addUIObject(action);
	}

	public void setReferenceObject(long objectId, String displayValue, String description) {
		setObjectId(objectId);
		setValue(displayValue);
		setDescription(description);
	}

	public void setSelectableOnly(boolean selectable) {
		setAttribute(ATTRIBUTE_SELECTONLY, String.valueOf(selectable));
	}

	protected void setObjectId(long objectId) {
		this.objectId = objectId;
	}

	public long getObjectId() {
		return objectId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		// Always stored as an attribute; it also becomes the tooltip only when
		// showDescription(false) was called earlier, so calling showDescription(false) later does
		// not set the tooltip.
		this.description = description;
		setAttribute(ATTRIBUTE_DESCRIPTION, description);
		if (String.valueOf(false).equals(getAttribute(ATTRIBUTE_SHOWDESC)))
			setTooltip(description);
	}

	public void showDescription(boolean showDescription) {
		setAttribute(ATTRIBUTE_SHOWDESC, String.valueOf(showDescription));
	}
	

	public void setDescriptionLength(String length) {
		setAttribute(ATTRIBUTE_DESCSIZE, length);
	}
	
	public void setDescriptionLength(int length) {
		// A negative length removes the size attribute instead of storing it.
		setAttribute(ATTRIBUTE_DESCSIZE, length < 0 ? null : String.valueOf(length));
	}

	public void showAction(boolean showAction) {
		setAttribute(ATTRIBUTE_SHOWACTION, String.valueOf(showAction));
	}

	public void setReadonly(boolean isReadonly) {
		super.setReadonly(isReadonly);
		// A readonly field hides its action; making it editable again shows it.
		showAction(!isReadonly);
	}

	public void setType(String type) {
        super.setType(type);
        // Numeric types drop any text-align attribute.
        if ("number".equals(type) || "decimal".equals(type)) {
        	setAttribute("text-align", null);
        }
	}

	// het veld is ook gewijzigd als een van de onderliggende objecten gewijzigd is
	public boolean isModified() {
		if (super.isModified())
			return true;
		// uiObjects holds the attached actions and other children; one modified child is enough.
		if (uiObjects != null) {
			for (int i = 0; i < uiObjects.size(); i++) {
				if (((UIObject) uiObjects.get(i)).isModified())
					return true;
			}
		}
		return false;
	}

	public void updateField(Map parameterMap) {
        super.updateField(parameterMap);
		// The description comes in a separate parameter named "d" plus the id, applied after the
		// inherited update. It goes through setDescription so the attribute and tooltip follow; if
		// absent, the current description stays.
		String[] descriptions = (String[]) parameterMap.get("d" + getId());
		if (descriptions != null && descriptions.length > 0) {
			setDescription(descriptions[0]);
        }
	}

}
