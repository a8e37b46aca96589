/*
 * Builds the general settings screen for the approve user, bound to an ApproveUserSettingsBeanMeta
 * bean. Under a header it shows a viewer panel with four numeric fields, left, top, width and
 * height, each up to four digits long and registered through addInputComponent so the base panel
 * binds them to the bean. The caller's button bar goes last. updatePanel only delegates to the
 * base class.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.meta.ApproveUserSettingsBeanMeta;

/**
 * Class for displaying general settings of the approve user
 */
public class GeneralSettingsPanel extends ApproveScreenPanel
{
	Action saveAction;
	FieldGroup viewerGroup;
	GridLayoutPanel headerPanel;

	public GeneralSettingsPanel(FloatBar buttonBar) throws Exception
	{
		super(new ApproveUserSettingsBeanMeta());
		addUIObject(new Header("general-settings", "screen_name"));
		
		Panel generalSettingsPanel   = new Panel("general");
		generalSettingsPanel.setForceBorder(true);
		addUIObject(headerPanel);
		Panel viewerPanel = new Panel("viewer");
		viewerGroup = new FieldGroup(null, 150, 300);
		viewerGroup.add(addInputComponent(new Field("left", "number", null, null, 4), false, false));
		viewerGroup.add(addInputComponent(new Field("top", "number", null, null, 4), false, false));
		viewerGroup.add(addInputComponent(new Field("width", "number", null, null, 4), false, false));
		viewerGroup.add(addInputComponent(new Field("height", "number", null, null, 4), false, false));
		viewerPanel.addUIObject(viewerGroup);
		addUIObject(viewerPanel);

		addUIObject(buttonBar);
	}

	@Override
	public void updatePanel(Object beanObject) throws Exception
	{
		super.updatePanel(beanObject);
	}

}
