/*
 * Builds the header panels of an invoice-approval screen. One panel lets the user pick an
 * approver; whether that field is filled, locked or mandatory depends on a user-type string. The
 * others are bordered panels of read-only fields for an invoice, a route, a template or a
 * correction line. The invoice methods store the bean they receive in one of three fields, chosen
 * by its runtime type. addCorrectionsHeader reads the stored approved-invoice bean when its own
 * line bean is null, so an invoice header call with that bean type must come first. Each add
 * method appends its panel to this screen, so the order of calls sets the display order.
 */
package nl.quarara.fms.approval.screens;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.GridLayoutPanel;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.bean.InvoiceLineCRUDBean;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;
import nl.quarara.fms.common.api.meta.BeanMeta;
import nl.quarara.fms.common.apihelpers.FMSAlgemeenReferenceFieldHelper;
import nl.quarara.fms.common.db.GroupManagerFactory;
import nl.quarara.fms.common.uiobjects.FMSAPIScreenPanel;
import nl.quarara.fms.common.uiobjects.referencefields.FMSAlgemeenReferenceFieldII;
import nl.quarara.fms.common.uiobjects.referencefields.UserGroupReferenceField;
import nl.quarara.vegas.meta.FieldMeta;

public class ApproveScreenPanel extends FMSAPIScreenPanel {

	/**
	 * Accepted values of createHeaderPanel's typeOfUser. Each is matched with equals to decide how
	 * approveUserField is filled and locked.
	 */
	public static final String PARAMETER = "parameter";
	public static final String LOGON = "logon";
	public static final String ACTIVE = "active";
	public static final String BEHEER = "beheer";
	public static final String COMPLETE = "complete";

	/**
	 * Column widths of the approver header. createHeaderPanel uses column 1 as is and merges the
	 * other three: 150 and 300 + 150 + 370 = 820.
	 */
	protected static final short COLUMN_1_WIDTH = 150;
	protected static final short COLUMN_2_WIDTH = 300;
	protected static final short COLUMN_3_WIDTH = 150;
	protected static final short COLUMN_4_WIDTH = 370;

	/**
	 * Both reference fields are created again on every createHeaderPanel call, so earlier
	 * references stop being the fields shown in the newest header.
	 */
	public FMSAlgemeenReferenceFieldII approveUserField;
	public UserGroupReferenceField userGroup;
	InputComponent typeOfInvoices;


	/**
	 * Names given to the read-only Field objects in the header panels below.
	 */
	static final String INVOICENUMBER = "invoiceNumber";
	static final String RELATION = "relation";
	static final String ROUTECODE = "routeCode";
	static final String ROUTENAME = "routeName";
	static final String OMSCHRIJVING = "description";
	static final String CODELINE = "codeline";

	/**
	 * Set only by the six-argument createHeaderPanel, and only when non-null, so a value survives
	 * later calls that pass null or use the five-argument overload.
	 */
	EventListener listenerGroup;
	/**
	 * The last bean of each type passed to an invoice header method. Each one is overwritten only
	 * by a bean of its own type, so the other two keep values from earlier calls.
	 */
	private RetrieveInvoiceGrafiekenBean invoiceGrafiekenBean;
	private RetrieveInvoiceBean invoiceBean;
	private RetrieveApprovedInvoiceAllInOneBean approvedInvoiceBean;
	private InvoiceLineCRUDBean invoiceLineBean;
    private String screenType;
	
    public ApproveScreenPanel(BeanMeta beanMeta) {
		super(beanMeta);
	}

	/**
	 * Remembers a non-null group listener, then builds the same panel as the five-argument
	 * overload. A null argument keeps any listener stored earlier.
	 */
	protected GridLayoutPanel createHeaderPanel(String typeOfUser,
			String user, String userName, boolean readOnly, EventListener listener,
			EventListener listenerGroup)
			throws Exception {
		if (listenerGroup!=null){
			this.listenerGroup = listenerGroup;
		}
		return createHeaderPanel(typeOfUser, user, userName, readOnly, listener);
	}

	protected GridLayoutPanel createHeaderPanel(String typeOfUser,
			String user, String userName, boolean readOnly, EventListener listener)
			throws Exception {

		GridLayoutPanel environmentPanel = new GridLayoutPanel();
		environmentPanel.setForceBorder(true);

		ESPGridLayout environmentGridLayout = environmentPanel
				.getGridLayout();
		// Only two column widths are set: 150 for the first column and 820 for the merged rest.
		environmentGridLayout.setColumnWidths(new short[] { COLUMN_1_WIDTH,
				COLUMN_2_WIDTH + COLUMN_3_WIDTH + COLUMN_4_WIDTH });

		// The group field is always created, but it is placed in the layout only for BEHEER. Its
		// change listener is still attached whenever listenerGroup is set.
		userGroup = new UserGroupReferenceField(
				(FieldMeta) GroupManagerFactory.getInstance().getAttribute(
						"groupCode"));

		// Anonymous subclass whose two getter overrides both return an empty string instead of
		// inheriting their values.
		approveUserField = new FMSAlgemeenReferenceFieldII("OG", "user", new String[] {
				"1", "2" }, new String[] { "user", "description" },
				new String[] { "1" }, "") {
			@Override
			protected String getFKRGAfwijkendeAdministratie() {
				return "";
			}

			@Override
			protected String getFKRGBoekjaar() {
				return "";
			}
		};
		// The clear action exists only when a change listener is given. When executed, it empties
		// both the approver and the group field and reports success by returning true.
		Action wisApprovalUser = null;
		if(listener != null){
			wisApprovalUser = new Action("delete2") {
			    public boolean execute(DataObject object) throws Exception {
			    	approveUserField.setValue("");
			    	userGroup.setValue("");
			    	return true;
				}
			}.setIcon("zoom_out.png");
		}

		// Mandatory by default. Only the BEHEER branch below clears this.
		approveUserField.setMandatory(true);

		// Matching calls equals on typeOfUser, so a null value throws. A value outside the four
		// constants matches no branch, which leaves the field empty, mandatory and editable.
		if (typeOfUser.equals(ACTIVE) || typeOfUser.equals(COMPLETE)) {
			// ACTIVE and COMPLETE fill in the active user and lock the field. LOGON, below, fills
			// in the logon user and leaves it editable. Both take the description from the
			// user-settings bean.
			approveUserField.setValue(FMSConnectionHelper.getActiveUserId());
			approveUserField.setDescription(FMSConnectionHelper
					.getRetrieveUserSettingsAllBean().getGebruikerNaam());
			approveUserField.setReadonly(true);
		} else if (typeOfUser.equals(LOGON)) {
			approveUserField.setValue(FMSConnectionHelper.getLogonUserId());
			approveUserField.setDescription(FMSConnectionHelper
					.getRetrieveUserSettingsAllBean().getGebruikerNaam());
		} else if (typeOfUser.equals(PARAMETER)) {
			// PARAMETER shows the user and name passed by the caller, and the field stays
			// editable.
			approveUserField.setValue(user);
			approveUserField.setDescription(userName);
		} else if (typeOfUser.equals(BEHEER)) {
			// BEHEER makes the approver optional and editable, and places the group field one row
			// below the approver field.
			approveUserField.setReadonly(false);
			approveUserField.setMandatory(false);
			environmentGridLayout.add(userGroup, 1, 0, 1, 2,
					GRID_FILL_NONE, GRID_ANCHOR_WEST);
		}
		// The change listener is attached only to an editable field, so a read-only header never
		// reports changes to the approver.
		if (!readOnly && listener != null) {
			approveUserField.addOnChangeListener(listener);
		}
		if (listenerGroup!=null){
			userGroup.addOnChangeListener(listenerGroup);
		}
		// This check runs after the type branches, so readOnly also locks the field that BEHEER
		// unlocked.
		if (readOnly) {
			approveUserField.setReadonly(true);
		}
		// The field is displayed 12 wide but accepts at most 10 characters.
		approveUserField.setLength(12);
		approveUserField.setMaxLength(10);

		environmentGridLayout.add(approveUserField, 0, 0, 1, 2,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// The clear action goes in the third column of the approver's row, and only when it was
		// created above.
		if(wisApprovalUser != null){
			environmentGridLayout.add(wisApprovalUser, 0, 2, 1, 1,
					GRID_FILL_NONE, GRID_ANCHOR_WEST);
		}
		return environmentPanel;
	}

	/*
	 * Referentieveld voor het ophalen van de selectiecriteria.
	 */
	public ReferenceField getOfficialReferenceField() {
		// Returns the same object as getApproveUserField, typed as a plain ReferenceField.
		return approveUserField;
	}

	public String getTypeOfInvoices() {
		return typeOfInvoices.getValue();
	}


	/**
	 * Adds a one-row panel with the invoice number and the name and residence. A bean that is
	 * neither a RetrieveInvoiceBean nor a RetrieveInvoiceGrafiekenBean is cast to the
	 * approved-invoice type, which throws ClassCastException for any other class. A null invoice
	 * also reaches that cast and then throws on the getter call.
	 */
	public void addInvoiceHeader(Object invoice, int width) throws Exception {
		String sNaamWoonplaats = "";
		String sFKKPFaktuurStuknummer = "";

		// Each branch stores the bean for later methods and copies the two display values. The
		// invoice number must be non-null because toString is called on it.
		if (invoice instanceof RetrieveInvoiceBean) {
			invoiceBean = (RetrieveInvoiceBean) invoice; 
			sNaamWoonplaats = invoiceBean.getNaamWoonplaats();
			sFKKPFaktuurStuknummer = invoiceBean.getFKKPFaktuurStuknummer().toString();
		}else if (invoice instanceof RetrieveInvoiceGrafiekenBean) {
			invoiceGrafiekenBean = (RetrieveInvoiceGrafiekenBean) invoice; 
			sNaamWoonplaats = invoiceGrafiekenBean.getNaamWoonplaats();
			sFKKPFaktuurStuknummer = invoiceGrafiekenBean.getFKKPFaktuurStuknummer().toString();
		}else {
			approvedInvoiceBean = (RetrieveApprovedInvoiceAllInOneBean) invoice;
			sNaamWoonplaats = approvedInvoiceBean.getNaamWoonplaats();
			sFKKPFaktuurStuknummer = approvedInvoiceBean.getFKKPFaktuurStuknummer().toString();
		}

		Panel panel = new Panel();
		panel.setForceBorder(true);
		panel.setCSSClass("headerPanelWindow700x50");
		panel.setWidth(width);

		
		ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
		// Three columns: a 120 label column, a 90 column for the number field (length 10) and a
		// 250 column for the relation field (length 58).
		panelHeaderGridLayout.setColumnWidths(new short[] { 120, 90, 250 });
		panelHeaderGridLayout.add(new Label("invoice-number"), 0, 0, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field(INVOICENUMBER)
						.setValue(sFKKPFaktuurStuknummer).setLength(10), true, true),
				0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field(RELATION).setValue(sNaamWoonplaats)
						.setLength(58), true, true), 0, 2, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);


		panel.addUIObject(panelHeaderGridLayout);

		// Appended after any earlier headers. Nothing is removed, so repeated calls stack several
		// panels.
		addUIObject(panel);
	}

	/**
	 * Like addInvoiceHeader, but with a second row for the route code and route name. The bean is
	 * first stored in its typed field, then read back through that field in the branches below.
	 */
	public void addInvoiceRouteHeader(Object invoice, int width) throws Exception {
		if (invoice instanceof RetrieveInvoiceBean) {
			invoiceBean = (RetrieveInvoiceBean) invoice; 
		}else if (invoice instanceof RetrieveInvoiceGrafiekenBean) {
			invoiceGrafiekenBean = (RetrieveInvoiceGrafiekenBean) invoice; 
		}else {
			approvedInvoiceBean = (RetrieveApprovedInvoiceAllInOneBean) invoice; 
		}
		
		Panel panel = new Panel();
		panel.setForceBorder(true);
		panel.setCSSClass("headerPanelWindow700x50");
		panel.setWidth(width);

		
		ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
		panelHeaderGridLayout.setColumnWidths(new short[] { 120, 90, 250 });
		panelHeaderGridLayout.add(new Label("invoice-number"), 0, 0, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);
		
		// The branch is picked by the type of the bean passed in now, tested in the order
		// RetrieveInvoiceBean, RetrieveInvoiceGrafiekenBean, then the approved-invoice bean.
		if (invoice instanceof RetrieveInvoiceBean) {
			panelHeaderGridLayout.add(
					addInputComponent(new Field(INVOICENUMBER)
							.setValue(invoiceBean.getFKKPFaktuurStuknummer().toString()).setLength(10), true, true),
					0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panelHeaderGridLayout.add(
					addInputComponent(new Field(RELATION).setValue(invoiceBean.getNaamWoonplaats())
							.setLength(58), true, true), 0, 2, 1, 1,
					GRID_FILL_NONE, GRID_ANCHOR_WEST);
			// Second row: the route code label, then the code field, then the name field.
			panelHeaderGridLayout.add(new Label("route-code"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panelHeaderGridLayout.add(
					addInputComponent(new Field(ROUTECODE)
							.setValue(invoiceBean.getRTTBRouteCode().toString()).setLength(10), true, true),
							1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

			panelHeaderGridLayout.add(
					addInputComponent(new Field(ROUTENAME).setValue(invoiceBean.getRTTBRouteOmschrijving())
							.setLength(58), true, true), 1, 2, 1, 1,
					GRID_FILL_NONE, GRID_ANCHOR_WEST);
		}else if (invoice instanceof RetrieveInvoiceGrafiekenBean) {
			panelHeaderGridLayout.add(
					addInputComponent(new Field(INVOICENUMBER)
							.setValue(invoiceGrafiekenBean.getFKKPFaktuurStuknummer().toString()).setLength(10), true, true),
					0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panelHeaderGridLayout.add(
					addInputComponent(new Field(RELATION).setValue(invoiceGrafiekenBean.getNaamWoonplaats())
							.setLength(58), true, true), 0, 2, 1, 1,
					GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panelHeaderGridLayout.add(new Label("route-code"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panelHeaderGridLayout.add(
					addInputComponent(new Field(ROUTECODE)
							.setValue(invoiceGrafiekenBean.getRTTBRouteCode().toString()).setLength(10), true, true),
							1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

			panelHeaderGridLayout.add(
					addInputComponent(new Field(ROUTENAME).setValue(invoiceGrafiekenBean.getRTTBRouteOmschrijving())
							.setLength(58), true, true), 1, 2, 1, 1,
					GRID_FILL_NONE, GRID_ANCHOR_WEST);
		}else {
			panelHeaderGridLayout.add(
					addInputComponent(new Field(INVOICENUMBER)
							.setValue(approvedInvoiceBean.getFKKPFaktuurStuknummer().toString()).setLength(10), true, true),
					0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panelHeaderGridLayout.add(
					addInputComponent(new Field(RELATION).setValue(approvedInvoiceBean.getNaamWoonplaats())
							.setLength(58), true, true), 0, 2, 1, 1,
					GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panelHeaderGridLayout.add(new Label("route-code"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
			panelHeaderGridLayout.add(
					addInputComponent(new Field(ROUTECODE)
							.setValue(approvedInvoiceBean.getRTTBRouteCode().toString()).setLength(10), true, true),
							1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

			// The approved-invoice bean supplies no route description here. The name is looked up
			// through getCodeName from its administration, book year, the "RT" code type and the
			// route code.
			panelHeaderGridLayout.add(
					addInputComponent(new Field(ROUTENAME).setValue(FMSAlgemeenReferenceFieldHelper.getCodeName("", approvedInvoiceBean.getAdministratie(),
							approvedInvoiceBean.getBoekjaar(), "RT", approvedInvoiceBean.getRTTBRouteCode(), true))
							.setLength(58), true, true), 1, 2, 1, 1,
					GRID_FILL_NONE, GRID_ANCHOR_WEST);
		}
		panel.addUIObject(panelHeaderGridLayout);

		addUIObject(panel);
	}

	/**
	 * A single-row panel showing route code and name exactly as passed in. The name field is 30
	 * long, not the 58 used in the invoice headers.
	 */
	public void addRouteTableHeader(String routeCode, String routeName,
			int width) throws Exception {
		Panel panel = new Panel();
		panel.setForceBorder(true);
		panel.setCSSClass("headerPanelWindow700x50");
		panel.setWidth(width);
		
		ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
		panelHeaderGridLayout.setColumnWidths(new short[] { 90, 90, 250 });
		panelHeaderGridLayout.add(new Label("route-code"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field(ROUTECODE)
						.setValue(routeCode).setLength(10), true, true), 0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field(ROUTENAME).setValue(routeName)
						.setLength(30), true, true), 0, 2, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);


		panel.addUIObject(panelHeaderGridLayout);

		addUIObject(panel);
	}
	
	/**
	 * A single-row template header. The stamcode field is 2 long and the template code 10, in
	 * columns of 130, 90 and 250.
	 */
	public void addSjabloonTableHeader(String stamkode, String sjabloonCode,
			int width) throws Exception {
		Panel panel = new Panel();
		panel.setForceBorder(true);
		panel.setCSSClass("headerPanelWindow700x50");
		panel.setWidth(width);
		
		ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
		panelHeaderGridLayout.setColumnWidths(new short[] { 130, 90, 250 });
		panelHeaderGridLayout.add(new Label("sjabloon-code"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field("iSStamcode").setValue(stamkode).setLength(2), true, true),
						0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field("iSInvoersjabloonCode").setValue(sjabloonCode).setLength(10), true, true),
						0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

		panel.addUIObject(panelHeaderGridLayout);

		addUIObject(panel);
	}

	/**
	 * The same first row as addSjabloonTableHeader, plus a second row with the sequence number
	 * (length 2) and description (length 35).
	 */
	public void addSjabloonregelsTableHeader(String stamkode, String sjabloonCode, 
			String sjabloonVolgnr, String sjabloonOmschr, int width) throws Exception {
		Panel panel = new Panel();
		panel.setForceBorder(true);
		panel.setCSSClass("headerPanelWindow700x50");
		panel.setWidth(width);
		
		ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
		panelHeaderGridLayout.setColumnWidths(new short[] { 130, 90, 250 });
		panelHeaderGridLayout.add(new Label("sjabloon-code"), 0, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field("iSStamcode").setValue(stamkode).setLength(2), true, true),
						0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field("iSInvoersjabloonCode").setValue(sjabloonCode).setLength(10), true, true),
						0, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(new Label("sjabloon-volgnr"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field("iSInvoersjabloonVolgnr").setValue(sjabloonVolgnr).setLength(2), true, true),
						1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field("iSOmschrijving").setValue(sjabloonOmschr).setLength(35), true, true),
						1, 2, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

		panel.addUIObject(panelHeaderGridLayout);

		addUIObject(panel);
	}

	/**
	 * The argument must be an InvoiceLineCRUDBean or null. With null, the number and the
	 * description come from approvedInvoiceBean, which must already hold a bean from an earlier
	 * invoice header call; otherwise dereferencing it throws. The line number then shows a single
	 * space.
	 */
	public void addCorrectionsHeader(Object invoiceLine, int width) throws Exception {
		// Always overwritten, even with null, so a line bean from an earlier call is never reused.
		invoiceLineBean = (InvoiceLineCRUDBean) invoiceLine;
		
		Panel panel = new Panel();
		panel.setForceBorder(true);
		panel.setCSSClass("headerPanelWindow700x50");
		panel.setWidth(width);

		
		ESPGridLayout panelHeaderGridLayout = new ESPGridLayout();
		panelHeaderGridLayout.setColumnWidths(new short[] { 120, 90, 250 });
		panelHeaderGridLayout.add(new Label("invoice-number"), 0, 0, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);
		
		panelHeaderGridLayout.add(
				addInputComponent(new Field(INVOICENUMBER)
						.setValue(invoiceLineBean != null ? 
								invoiceLineBean.getFKKPFaktuurStuknummer().toString() :
									approvedInvoiceBean.getFKKPFaktuurStuknummer().toString())
						.setLength(10), true, true),
				0, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		// Second row: the line-number label and field, then the line description, or the name and
		// residence when there is no line.
		panelHeaderGridLayout.add(new Label("regelnummer"), 1, 0, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);
		panelHeaderGridLayout.add(
				addInputComponent(new Field(CODELINE)
						.setValue(invoiceLineBean != null ? 
								invoiceLineBean.getFKRGFaktuurregel().toString() : " ")
						.setLength(10), true, true),
				1, 1, 1, 1, GRID_FILL_NONE, GRID_ANCHOR_WEST);

		panelHeaderGridLayout.add(
				addInputComponent(new Field(OMSCHRIJVING)
						.setValue(invoiceLineBean != null ? 
								invoiceLineBean.getFKRGOmschrijving() :
									approvedInvoiceBean.getNaamWoonplaats())
						.setLength(58), true, true), 1, 2, 1, 1,
				GRID_FILL_NONE, GRID_ANCHOR_WEST);


		panel.addUIObject(panelHeaderGridLayout);

		addUIObject(panel);
	}

	public FMSAlgemeenReferenceFieldII getApproveUserField() {
		return approveUserField;
	}
	
	/**
	 * Replaces the shown approver field reference. The next createHeaderPanel call overwrites it
	 * again with a new field.
	 */
	public void setApproveUserField(FMSAlgemeenReferenceFieldII approveUserField) {
		this.approveUserField = approveUserField;
	}

	public UserGroupReferenceField getUserGroup() {
		return userGroup;
	}

	/**
	 * Only stored here. No method in this class reads it except the getter.
	 */
	public void setScreenType(String screenType) {
		this.screenType = screenType;
	}

	public String getScreenType() {
		return screenType;
	}
}
