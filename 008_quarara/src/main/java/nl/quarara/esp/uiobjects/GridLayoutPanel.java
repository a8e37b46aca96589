package nl.quarara.esp.uiobjects;

import nl.quarara.esp.layout.ESPGridLayout;

/**
 * A panel whose content is laid out by the grid layout it holds.
 */
public class GridLayoutPanel extends Panel {
	private static final long serialVersionUID = 3370612416104604713L;

	private ESPGridLayout gridLayout = new ESPGridLayout();

	public GridLayoutPanel() {
		addUIObject(gridLayout);
	}

	public GridLayoutPanel(String label) {
		super(label);
		addUIObject(gridLayout);
	}

	public ESPGridLayout getGridLayout() {
		return gridLayout;
	}

	public GridLayoutPanel setForceBorder(boolean forceBorder) {
		super.setForceBorder(forceBorder);
		return this;
	}
}
