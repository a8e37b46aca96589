/*
 * Panel subclass that declares no members, so it behaves exactly like Panel.
 */
package nl.quarara.fms.approval.uiobjects;

import nl.quarara.esp.uiobjects.Panel;

public class FMSScreenPanel extends Panel {
}
