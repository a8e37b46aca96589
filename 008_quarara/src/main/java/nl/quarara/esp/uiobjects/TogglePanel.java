/*
 * A container that stores a visibility flag for each child as an attribute on the panel itself,
 * keyed by the panel id and the child id. The flags are set from code through show, hide and the
 * add overloads that take a visible argument, and from submitted request parameters in
 * updateField.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Map;

import nl.quarara.esp.layout.ESPGridLayout;

public class TogglePanel extends UIObject {
	private static final long serialVersionUID = -2185375050396924736L;
	protected static final String tag = "toggle-panel";
	public static final String ATTRIBUTE_VISIBLE = "visible";

	public TogglePanel() {
		super(tag);
	}

	public String getTag() {
		return tag;
	}

	public void show(final UIObject uiObject) {
		setVisible(uiObject, true);
	}

	public void hide(final UIObject uiObject) {
		setVisible(uiObject, false);
	}

	public void add(FieldGroup fieldGroup) {
		addUIObject(fieldGroup);
	}

	public void add(Table table) {
		addUIObject(table);
	}

	public void add(final ESPGridLayout layout) {
		addUIObject(layout);
	}

	public void add(FieldGroup fieldGroup, final boolean visible) {
		// The child is added first and then given its flag, so the key uses the child's id.
		addUIObject(fieldGroup);
		setVisible(fieldGroup, visible);
	}

	public void add(Table table, final boolean visible) {
		addUIObject(table);
		setVisible(table, visible);
	}

	public void add(final ESPGridLayout layout, final boolean visible) {
		addUIObject(layout);
		setVisible(layout, visible);
	}

	private void setVisible(final UIObject uiObject, final boolean visible) {
		// For panel id "tp" and child id "fg1" this writes "tp_fg1_visible" = "true" or "false".
		setAttribute(getId() + "_" + uiObject.getId() + "_" + ATTRIBUTE_VISIBLE, String.valueOf(visible));
	}

	public boolean isVisable(final UIObject uiObject) {
		// A child with no flag counts as hidden, so children added without a visible argument
		// report false.
		return "true".equals(getAttribute(getId() + "_" + uiObject.getId() + "_" + ATTRIBUTE_VISIBLE));
	}

	public void updateField(final Map parameters) {
		final ArrayList list = this.getUIObjects();
		for (int i = 0; i < list.size(); i++) {
			final UIObject uiObject = (UIObject) list.get(i);
			final String v[] = (String[]) parameters.get(getId() + "_" + uiObject.getId() + "_" + ATTRIBUTE_VISIBLE);
			if (v != null && v.length > 0) {
				// Only the exact strings "true" and "false" change the flag; any other value
				// leaves it as it was.
				if ("true".equals(v[0])) {
					setVisible(uiObject, true);
				} else if ("false".equals(v[0])) {
					setVisible(uiObject, false);
				}
			}
		}
	}
}
