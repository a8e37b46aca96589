package nl.quarara.fms.approval.screens.budgethouder;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.fms.approval.screens.ApproveScreenPanel;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceRouteBean;
import nl.quarara.fms.common.api.meta.RetrieveInvoiceRouteBeanMeta;
import nl.quarara.fms.common.uiobjects.referencefields.ApproveUserReferenceField;

/**
 * A location of the route of an invoice, new or to change: the user (or group) that approves
 * there, whether the location must approve together with the next one ("E", and) or either of
 * them will do ("O", or), and whether it must code the invoice completely. The fields are those
 * of the route program, so updateBean fills its input.
 */
public class NewRouteLocationPanel extends ApproveScreenPanel {

	private static final long serialVersionUID = 1L;

	private ApproveUserReferenceField user;
	private Field groupCode;
	private ComboBox andOr;
	private CheckBox fullyCoded;
	private RetrieveInvoiceRouteBean routeLocation;

	public NewRouteLocationPanel(FloatBar buttonBar, RetrieveInvoiceBean invoice) throws Exception {
		this(buttonBar, invoice, null);
	}

	/**
	 * @param routeLocation the location to change, null for a new one
	 */
	public NewRouteLocationPanel(FloatBar buttonBar, RetrieveInvoiceBean invoice, RetrieveInvoiceRouteBean routeLocation) throws Exception {
		super(new RetrieveInvoiceRouteBeanMeta());
		this.routeLocation = routeLocation;
		addInvoiceHeader(invoice, 600);

		Panel panel = new Panel();
		panel.setForceBorder(true);
		ESPGridLayout layout = new ESPGridLayout();
		layout.setColumnWidths(new short[] { 150, 400 });
		layout.add(new Label("user"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(user = createAndAddApproveUserReferenceField("gEBRGebruiker", DISCARD_LABEL, false), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(new Label("group-code"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(groupCode = createAndAddField("fKRTGroepscode", DISCARD_LABEL, false, Field.TYPE_UPPER), 1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		andOr = new ComboBox("fKRTRelatieEnOf", new String[] { "", "and", "or" }, new String[] { "", "E", "O" }, "");
		andOr.setName("fKRTRelatieEnOf");
		andOr.setDiscardLabel(true);
		inputComponents.add(andOr);
		layout.add(new Label("and-or-group"), 2, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(andOr, 2, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(new Label("volledig-coderen"), 3, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		layout.add(fullyCoded = createAndAddCheckBox("fKRTVolledigGecodeerd", DISCARD_LABEL, false), 3, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panel.addUIObject(layout);
		addUIObject(panel);
		addUIObject(buttonBar);

		if (routeLocation != null) {
			updatePanel(routeLocation);
			user.setDescription(routeLocation.getGebruikerNaam());
		}
	}

	/**
	 * @return the location to change, null for a new one
	 */
	public RetrieveInvoiceRouteBean getRouteLocation() {
		return routeLocation;
	}

	public ApproveUserReferenceField getUser() {
		return user;
	}

	public Field getGroupCode() {
		return groupCode;
	}

	public ComboBox getAndOr() {
		return andOr;
	}

	public CheckBox getFullyCoded() {
		return fullyCoded;
	}
}
