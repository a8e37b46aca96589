/*
 * Builds one input control for a journal account plus up to five financial dimensions. The first
 * slash-separated part of the fetch method picks the backing fields: FIS, FMS, script or the local
 * account manager. The constructor stores its settings, calls initialize to create the fields and
 * the dimension button, then lays out an optional label, the account field and the button.
 * setValues fills the fields from a JrnTemplate or an array, update writes them back after
 * validate, and getValues returns them as a six-element array. Change events from all fields go to
 * one listener registered through addOnChangeListener.
 */
package nl.quarara.matching.adapters;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.JrnAccountManager;
import nl.quarara.matching.db.JrnAccountManagerFactory;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.script.fis.FISHelper;
import nl.quarara.matching.script.fis.FISReferenceField;
import nl.quarara.matching.script.fms.FMSReferenceField;
import nl.quarara.matching.ui.Describable;

/**
 * Een veldengroep voor het opvoeren/wijzigen van een exploitatierekening naar de
 * administratie van FMS en FIS. Bij FIS en FMS is het ook mogelijk om financiele
 * dimensies aan te geven.
 *
 */
public class JrnAccountField extends ESPGridLayout {

	private static final long serialVersionUID = 1L;

	/**
	 * Used only in the default mode, where it backs the JrnAccountReferenceField.
	 */
	private JrnAccountManager jrnAccMgr;
	/**
	 * The only field shown inline in the grid; its concrete type depends on the mode chosen in
	 * initialize.
	 */
	private ReferenceField accountFld;
	/**
	 * Read-only copy of the account shown in the header of the dimensions popup; it is filled each
	 * time the popup opens.
	 */
	private ReferenceField wdwAccountFld;
	/**
	 * In modes with fewer dimensions, the unused slots all point to one shared hidden dummy field,
	 * so a value written to one of those slots is seen by the others.
	 */
	private ReferenceField wdwFinDimId1;
	private ReferenceField wdwFinDimId2;
	private ReferenceField wdwFinDimId3;
	private ReferenceField wdwFinDimId4;
	private ReferenceField wdwFinDimId5;
	private LoginHelper loginHelper;
	/**
	 * Non-null only in FIS mode; getDescription uses this to decide whether to look up
	 * descriptions at all.
	 */
	private FISHelper fisHelper;
	private String accountLabel;
	/**
	 * Slash-separated: element 0 selects the mode, and elements 3 to 5 hold the FIS company,
	 * branch and year.
	 */
	private String fetchMethod;
	/**
	 * Built in initialize as company + "/" + branch, for example "10/20", and passed to the FIS
	 * description lookup.
	 */
	private String fisAdmin;
	private String fisBedr;	// FIS bedrijf
	private String fisVest;	// FIS vestiging
	private String fisBjr;
	private boolean isFis;
	private boolean isFms;
	private boolean isScript;
	private Action dimBtn;
	/**
	 * Holds the most recently opened popup, so that its OK and back actions can close it.
	 */
	private Window window;
	/**
	 * A single external listener; a later addOnChangeListener call replaces it.
	 */
	private EventListener myListener;
	/**
	 * Events are reported with this composite as their source, not with the inner field that
	 * fired.
	 */
	private UIObject thisUIObject;

	public JrnAccountField(String p_sFetchMethod, LoginHelper p_oLoginHelper, String p_sAccountFldLabel, boolean p_bShowAccountFldLabel, DBData p_oDBData)
		throws Exception {
		// The manager is fetched before initialize because the default mode builds its reference
		// field from it.
		jrnAccMgr = JrnAccountManagerFactory.getInstance(p_oDBData);
		fetchMethod = p_sFetchMethod;
		loginHelper = p_oLoginHelper;
		accountLabel = p_sAccountFldLabel;

		setCellSpacing(0);
		setCellPadding(0);
		setPaddingBottom(0);
		setPaddingTop(0);
		// Must run before the grid is built, because it creates accountFld and dimBtn.
		initialize(p_bShowAccountFldLabel);

		// With the label, the columns are label 200, field 80 and button 10; without it, the field
		// sits in column 0 and the button in column 1.
		int col = 0;
		ESPGridLayout grid = new ESPGridLayout();
		grid.setCellPadding(0);
		grid.setPaddingBottom(0);
		grid.setPaddingTop(0);
		if (p_bShowAccountFldLabel) {
			grid.setColumnWidths(new short[] { 200, 80, 10 });
			grid.add(new Label(accountLabel), 0, col++);
		}
		else {
			grid.setColumnWidths(new short[] { 80, 10 });
		}
		grid.add(accountFld, 0, col++);
		grid.add(dimBtn, 0, col++);
		addUIObject(grid);
	}

	/**
	 * Methode voor het initialiseren van de velden.
	 *
	 * @param p_showLabel	Bepaalt of er labels moeten worden getoond.
	 * @throws Exception
	 */
	private void initialize(boolean p_showLabel)
		throws Exception {
		// For example, "1/a/b/10/20/7" gives FIS mode, company "10", branch "20" and year "7". An
		// empty string splits to [""], which becomes "0" and selects the default mode.
		String[] parm = fetchMethod.split("/");
		if (parm[0].trim().length() == 0) {
			parm[0] = "0";
		}
		// A hidden, unlabelled field used for every dimension slot the mode does not support.
		ReferenceField dummy = new ReferenceField("");
		dummy.setDiscardLabel(true);
		dummy.setHidden(true);

		String option = parm[0];
		// Any option other than "1", "2" or "3" falls through to the default branch.
		isFis = option.equals("1");
		isFms = option.equals("2");
		isScript = option.equals("3");
		if (isFis) {
			fisHelper = new FISHelper(loginHelper);
			// Missing trailing parts become empty strings rather than causing an index error.
			fisBedr = parm.length > 3 ? parm[3] : "";	// FIS bedrijf
			fisVest = parm.length > 4 ? parm[4] : "";	// FIS vestiging
			fisBjr  = parm.length > 5 ? parm[5] : "";
			fisAdmin =fisBedr +"/"+ fisVest;
			// The index passed to each field identifies its role: 0 for the account, 1 to 5 for
			// the dimensions.
			accountFld = new FISReferenceField(loginHelper, accountLabel, 0, fisBedr, fisVest, fisBjr, true);
			wdwFinDimId1 = new FISReferenceField(loginHelper, "Label.costCentre", 1, fisBedr, fisVest, fisBjr, true);
			wdwFinDimId2 = new FISReferenceField(loginHelper, "Label.costUnit", 2, fisBedr, fisVest, fisBjr, true);
			wdwFinDimId3 = new FISReferenceField(loginHelper, "Label.fisStn1", 3, fisBedr, fisVest, fisBjr, true);
			wdwFinDimId4 = new FISReferenceField(loginHelper, "Label.fisStn2", 4, fisBedr, fisVest, fisBjr, true);
			wdwFinDimId5 = new FISReferenceField(loginHelper, "Label.fisStn3", 5, fisBedr, fisVest, fisBjr, true);
		}
		else if (isFms) {
			// FMS supplies four dimensions, so the fifth slot uses the dummy.
			accountFld = new FMSReferenceField(loginHelper, accountLabel, 0, true);
			wdwFinDimId1 = new FMSReferenceField(loginHelper, "Label.costCentre", 1, true);
			wdwFinDimId2 = new FMSReferenceField(loginHelper, "Label.costUnit", 2, true);
			wdwFinDimId3 = new FMSReferenceField(loginHelper, "Label.fmsActivity", 3, true);
			wdwFinDimId4 = new FMSReferenceField(loginHelper, "Label.fmsAchievement", 4, true);
			wdwFinDimId5 = dummy;
		}
		else if (isScript) {
			// The script mode gets a field with a null collection and a length of 10, and no
			// dimensions.
			Collection<Describable> col = null;
			accountFld = new DescribableReferenceField("", col, 10 , false);
			wdwFinDimId1 = dummy;
			wdwFinDimId2 = dummy;
			wdwFinDimId3 = dummy;
			wdwFinDimId4 = dummy;
			wdwFinDimId5 = dummy;
		}
		else {
			// The default mode looks up accounts through the manager; all five dimension slots
			// share the dummy.
			accountFld = new JrnAccountReferenceField(jrnAccMgr, "");
			wdwFinDimId1 = dummy;
			wdwFinDimId2 = dummy;
			wdwFinDimId3 = dummy;
			wdwFinDimId4 = dummy;
			wdwFinDimId5 = dummy;
		}
		// The size attributes set by the chosen field type are copied to the popup fields so they
		// match it. A non-numeric or missing attribute makes parseInt throw.
		int lenVal = Integer.parseInt(accountFld.getAttribute("length"));
		int lenOms = Integer.parseInt(accountFld.getAttribute("descsize"));
		// The inline field shows neither its own label nor its description; the grid Label and the
		// popup header provide these instead.
		accountFld.setDiscardLabel(true);
		accountFld.showDescription(false);
		wdwAccountFld = new ReferenceField();
		// Falls back to the "Label.jrnAccount" key when the label is null or blank.
		wdwAccountFld.setLabel(accountLabel != null && accountLabel.trim().length() > 0 ? accountLabel : "Label.jrnAccount");
		wdwAccountFld.setReadonly(true);
		wdwAccountFld.setLength(lenVal);
		wdwAccountFld.setDescriptionLength(lenOms);
		wdwFinDimId1.setLength(lenVal);
		wdwFinDimId1.setDescriptionLength(lenOms);
		wdwFinDimId2.setLength(lenVal);
		wdwFinDimId2.setDescriptionLength(lenOms);
		wdwFinDimId3.setLength(lenVal);
		wdwFinDimId3.setDescriptionLength(lenOms);
		wdwFinDimId4.setLength(lenVal);
		wdwFinDimId4.setDescriptionLength(lenOms);
		wdwFinDimId5.setLength(lenVal);
		wdwFinDimId5.setDescriptionLength(lenOms);
		thisUIObject = this;
		EventListener listener = new EventListener() {
			private static final long	serialVersionUID	= 1L;

			@Override
			public void event(UIObject p_oUIObject, String p_sEventName)
					throws Exception {
				// Events that arrive before a listener is registered are dropped.
				if (myListener != null && thisUIObject != null) {
					myListener.event(thisUIObject, p_sEventName);
				}
			}
		};
		// The dummy may receive this listener several times, once for each slot it fills.
		accountFld.addOnChangeListener(listener);
		wdwFinDimId1.addOnChangeListener(listener);
		wdwFinDimId2.addOnChangeListener(listener);
		wdwFinDimId3.addOnChangeListener(listener);
		wdwFinDimId4.addOnChangeListener(listener);
		wdwFinDimId5.addOnChangeListener(listener);
		// Created here so that dimBtn exists before the constructor adds it to the grid.
		createDimBtn();
	}

	/**
	 * Methode voor het tonen van exploitatierekeningen.
	 *
	 * @param p_oJrnTemplate	Mutatieregel met informatie over exploitatierekeningen.
	 * @param p_iType			Type rekening binnen de mutatieregel.
	 * @throws Exception
	 */
	public void setValues(JrnTemplate p_oJrnTemplate, int p_iType) throws Exception {
		// A null template leaves all fields unchanged.
		if (p_oJrnTemplate == null) {return;}
		// Type codes are 1 debit, 2 credit, 3 accept, 4 accept price and 6 accept rate. Any other
		// code leaves the values untouched, but the description and the button label are still
		// refreshed.
		if (p_iType == 1) {
			accountFld.setValue(p_oJrnTemplate.getAccountDebit());
			wdwFinDimId1.setValue(p_oJrnTemplate.getAccountDebitDim1());
			wdwFinDimId2.setValue(p_oJrnTemplate.getAccountDebitDim2());
			wdwFinDimId3.setValue(p_oJrnTemplate.getAccountDebitDim3());
			wdwFinDimId4.setValue(p_oJrnTemplate.getAccountDebitDim4());
			wdwFinDimId5.setValue(p_oJrnTemplate.getAccountDebitDim5());
		}
		else if (p_iType == 2) {
			accountFld.setValue(p_oJrnTemplate.getAccountCredit());
			wdwFinDimId1.setValue(p_oJrnTemplate.getAccountCreditDim1());
			wdwFinDimId2.setValue(p_oJrnTemplate.getAccountCreditDim2());
			wdwFinDimId3.setValue(p_oJrnTemplate.getAccountCreditDim3());
			wdwFinDimId4.setValue(p_oJrnTemplate.getAccountCreditDim4());
			wdwFinDimId5.setValue(p_oJrnTemplate.getAccountCreditDim5());
		}
		else if (p_iType == 3) {
			accountFld.setValue(p_oJrnTemplate.getAccountAccept());
			wdwFinDimId1.setValue(p_oJrnTemplate.getAccountAcceptDim1());
			wdwFinDimId2.setValue(p_oJrnTemplate.getAccountAcceptDim2());
			wdwFinDimId3.setValue(p_oJrnTemplate.getAccountAcceptDim3());
			wdwFinDimId4.setValue(p_oJrnTemplate.getAccountAcceptDim4());
			wdwFinDimId5.setValue(p_oJrnTemplate.getAccountAcceptDim5());
		}
		else if (p_iType == 4) {
			accountFld.setValue(p_oJrnTemplate.getAccountAcceptPrice());
			wdwFinDimId1.setValue(p_oJrnTemplate.getAccountAcceptPriceDim1());
			wdwFinDimId2.setValue(p_oJrnTemplate.getAccountAcceptPriceDim2());
			wdwFinDimId3.setValue(p_oJrnTemplate.getAccountAcceptPriceDim3());
			wdwFinDimId4.setValue(p_oJrnTemplate.getAccountAcceptPriceDim4());
			wdwFinDimId5.setValue(p_oJrnTemplate.getAccountAcceptPriceDim5());
		}
		else if (p_iType == 6) {
			accountFld.setValue(p_oJrnTemplate.getAccountAcceptRate());
			wdwFinDimId1.setValue(p_oJrnTemplate.getAccountAcceptRateDim1());
			wdwFinDimId2.setValue(p_oJrnTemplate.getAccountAcceptRateDim2());
			wdwFinDimId3.setValue(p_oJrnTemplate.getAccountAcceptRateDim3());
			wdwFinDimId4.setValue(p_oJrnTemplate.getAccountAcceptRateDim4());
			wdwFinDimId5.setValue(p_oJrnTemplate.getAccountAcceptRateDim5());
		}
		// Fills a description only in FIS mode and only for a non-blank account, using index 0.
		accountFld.setDescription(getDescription(accountFld.getValue(), 0));
		updateButtonColor();
	}

	/**
	 * Methode voor het tonen van exploratie rekeningen.
	 *
	 * @param p_accountNumber	Array van exploitatierekeningen.
	 * @throws Exception
	 */
	public void setValues(String[] p_accountNumber)
		throws Exception {
		// The array needs at least six elements, in the same order getValues returns. In modes
		// with dummy slots, later elements overwrite earlier ones in the shared dummy.
		accountFld.setValue(p_accountNumber[0]);
		accountFld.setDescription(getDescription(accountFld.getValue(), 0));
		wdwAccountFld.setValue(p_accountNumber[0]);
		wdwFinDimId1.setValue(p_accountNumber[1]);
		wdwFinDimId2.setValue(p_accountNumber[2]);
		wdwFinDimId3.setValue(p_accountNumber[3]);
		wdwFinDimId4.setValue(p_accountNumber[4]);
		wdwFinDimId5.setValue(p_accountNumber[5]);
		updateButtonColor();
	}

	/***
	 * Methode voor het opvragen van de aangemaakte rekeningen.
	 * @return	Array van gemaakte exploitatierekeningen.
	 * @throws Exception
	 */
	public String[] getValues() throws Exception {
		// Index 0 holds the account and indexes 1 to 5 hold the dimensions, matching the array
		// setValues expects.
		String[] accountNumber = new String[6];
		accountNumber[0] = accountFld.getValue();
		accountNumber[1] = wdwFinDimId1.getValue();
		accountNumber[2] = wdwFinDimId2.getValue();
		accountNumber[3] = wdwFinDimId3.getValue();
		accountNumber[4] = wdwFinDimId4.getValue();
		accountNumber[5] = wdwFinDimId5.getValue();
		return accountNumber;
	}

	/**
	 * Methode voor het bijwerken van de knop naam.
	 * @throws Exception
	 */
	private void updateButtonColor()
		throws Exception {
		// The button shows "-" when the trimmed dimension values sum to length 0. It shows "+"
		// when any dimension has content, for example dimension 2 set to "K1".
		int l1 = wdwFinDimId1.getValue().trim().length();
		int l2 = wdwFinDimId2.getValue().trim().length();
		int l3 = wdwFinDimId3.getValue().trim().length();
		int l4 = wdwFinDimId4.getValue().trim().length();
		int l5 = wdwFinDimId5.getValue().trim().length();
		if (l1+l2+l3+l4+l5==0) {
			dimBtn.setLabel("-");
		}
		else {
			dimBtn.setLabel("+");
		}
		// Marks the button as modified so that its new label is rendered.
		dimBtn.setModified();
	}

	/**
	 * Methode voor het retourneren van de veldwaarde van de rekeningnummer.
	 * @return	Veldwaarde van de rekeningnummer.
	 */
	public String getValue()  {
		return accountFld.getValue();
	}

	/**
	 * Methode voor het retourneren van de eerste financieel dimensie.
	 * @return	Financieele dimensie 1.
	 * @throws Exception
	 */
	public String getValueDim1() throws Exception {
		return wdwFinDimId1.getValue();
	}

	/**
	 * Methode voor het retourneren van de tweede financieel dimensie.
	 * @return	Financieele dimensie 2.
	 * @throws Exception
	 */
	public String getValueDim2() throws Exception {
		return wdwFinDimId2.getValue();
	}

	/**
	 * Methode voor het retourneren van de derde financieel dimensie.
	 * @return	Financieele dimensie 3.
	 * @throws Exception
	 */
	public String getValueDim3() throws Exception {
		return wdwFinDimId3.getValue();
	}

	/**
	 * Methode voor het retourneren van de vierde financieel dimensie.
	 * @return	Financieele dimensie 4.
	 * @throws Exception
	 */
	public String getValueDim4() throws Exception {
		return wdwFinDimId4.getValue();
	}

	/**
	 * Methode voor het retourneren van de vijfde financieel dimensie.
	 * @return	Financieele dimensie 5.
	 * @throws Exception
	 */
	public String getValueDim5() throws Exception {
		return wdwFinDimId5.getValue();
	}

	/**
	 * Methode voor het melden dat er een foute waarde is ingegeven.
	 */
	public void setInvalidTag() {
		accountFld.setInvalidTag();
	}

	/**
	 * Methode voor het verbergen van de velden.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setHidden(boolean p_hidden) {
		// Nested labels, such as the account label in the inner grid, are hidden explicitly before
		// the layout itself is hidden.
		ArrayList<?> list = getUIObjects(Label.class, true);
		for (int i=0; i < list.size(); i++) {
			((Label) list.get(i)).setHidden(p_hidden);
		}
		super.setHidden(p_hidden);
	}

	/**
	 * Methode voor het controleren of het veld verborgen is.
	 */
	public boolean isHidden() {
		// Reports the account field's state, not the hidden flag of this layout.
		return accountFld.isHidden();
	}

	/**
	 * Methode voor het controleren of het veld leeg is.
	 */
	public boolean isEmpty() {
		// Only the account counts; a value of only spaces is empty, and dimension values are
		// ignored.
		return accountFld.getValue().trim().length() == 0;
	}

	/**
	 * Methode voor het instellen van de readonly eiegenschap
	 */
	@Override
	public void setReadonly(boolean readonly) {
		// Read-only also affects the popup: its OK action is left out when accountFld is
		// read-only.
		super.setReadonly(readonly);
		accountFld.setReadonly(readonly);
		wdwFinDimId1.setReadonly(readonly);
		wdwFinDimId2.setReadonly(readonly);
		wdwFinDimId3.setReadonly(readonly);
		wdwFinDimId4.setReadonly(readonly);
		wdwFinDimId5.setReadonly(readonly);
	}

	/**
	 * Methode voor het aangeven of het veld verplicht is.
	 */
	public InputComponent setMandatory(boolean mandatory) {
		// Only the account field becomes mandatory; the dimensions are unaffected.
		return accountFld.setMandatory(mandatory);
	}

	/**
	 * Methode voor het controleren warden of het veld verpicht is.
	 */
	public boolean isMandatory() {
		return accountFld.isMandatory();
	}

	/**
	 * Methode voor het opvragen van dit veld.
	 */
	public JrnAccountField getOwningJrnAccountField() {
		return this;
	}

	/**
	 * Methode voor het bijwerken van de volgende velden.<br>
	 * <br>
	 * Argument:<br>
	 * <table style='font-size:10pt'>
	 * <tr><td valign='top'>p_oJrnTemplate</td><td>&nbsp;&nbsp;-&nbsp;&nbsp;</td><td style='text-align: justify'>Mutatieregel met informatie over exploitatierekeningen.</td></tr>
	 * <tr><td valign='top'>p_iType</td><td></td><td style='text-align: justify'>Aanduiding van het type exploitatierekening.</td></tr>
     * </table>
	 * @param p_oJrnTemplate
	 * @param p_iType
	 * @throws Exception
	 */
	public void update(JrnTemplate p_oJrnTemplate, int p_iType)
		throws Exception {

		if (p_oJrnTemplate == null) {return;}
		// Runs before any setter, so an exception from validation leaves the template unchanged.
		validate();
		// Uses the same type codes as setValues; an unknown code validates but writes nothing.
		if (p_iType == 1) {
			p_oJrnTemplate.setAccountDebit(accountFld.getValue());
			p_oJrnTemplate.setAccountDebitDim1(wdwFinDimId1.getValue());
			p_oJrnTemplate.setAccountDebitDim2(wdwFinDimId2.getValue());
			p_oJrnTemplate.setAccountDebitDim3(wdwFinDimId3.getValue());
			p_oJrnTemplate.setAccountDebitDim4(wdwFinDimId4.getValue());
			p_oJrnTemplate.setAccountDebitDim5(wdwFinDimId5.getValue());
		}
		else if (p_iType == 2) {
			p_oJrnTemplate.setAccountCredit(accountFld.getValue());
			p_oJrnTemplate.setAccountCreditDim1(wdwFinDimId1.getValue());
			p_oJrnTemplate.setAccountCreditDim2(wdwFinDimId2.getValue());
			p_oJrnTemplate.setAccountCreditDim3(wdwFinDimId3.getValue());
			p_oJrnTemplate.setAccountCreditDim4(wdwFinDimId4.getValue());
			p_oJrnTemplate.setAccountCreditDim5(wdwFinDimId5.getValue());
		}
		else if (p_iType == 3) {
			p_oJrnTemplate.setAccountAccept(accountFld.getValue());
			p_oJrnTemplate.setAccountAcceptDim1(wdwFinDimId1.getValue());
			p_oJrnTemplate.setAccountAcceptDim2(wdwFinDimId2.getValue());
			p_oJrnTemplate.setAccountAcceptDim3(wdwFinDimId3.getValue());
			p_oJrnTemplate.setAccountAcceptDim4(wdwFinDimId4.getValue());
			p_oJrnTemplate.setAccountAcceptDim5(wdwFinDimId5.getValue());
		}
		else if (p_iType == 4) {
			p_oJrnTemplate.setAccountAcceptPrice(accountFld.getValue());
			p_oJrnTemplate.setAccountAcceptPriceDim1(wdwFinDimId1.getValue());
			p_oJrnTemplate.setAccountAcceptPriceDim2(wdwFinDimId2.getValue());
			p_oJrnTemplate.setAccountAcceptPriceDim3(wdwFinDimId3.getValue());
			p_oJrnTemplate.setAccountAcceptPriceDim4(wdwFinDimId4.getValue());
			p_oJrnTemplate.setAccountAcceptPriceDim5(wdwFinDimId5.getValue());
		}
		else if (p_iType == 6) {
			p_oJrnTemplate.setAccountAcceptRate(accountFld.getValue());
			p_oJrnTemplate.setAccountAcceptRateDim1(wdwFinDimId1.getValue());
			p_oJrnTemplate.setAccountAcceptRateDim2(wdwFinDimId2.getValue());
			p_oJrnTemplate.setAccountAcceptRateDim3(wdwFinDimId3.getValue());
			p_oJrnTemplate.setAccountAcceptRateDim4(wdwFinDimId4.getValue());
			p_oJrnTemplate.setAccountAcceptRateDim5(wdwFinDimId5.getValue());
		}
	}

	/**
	 * Methode voor het creeren van de knop om financiele dimensies op te kunnen voeren.
	 * @throws Exception
	 */
	private void createDimBtn() throws Exception {
		// Each click builds a new window around the same dimension field instances. Values typed
		// in the popup therefore stay in those fields even when the user leaves with back.
		dimBtn =  new Action("") {
			private static final long	serialVersionUID	= 1L;

			@Override
			public boolean execute(DataObject p_oDataObject) throws Exception {
				// The header shows the account and its description as they are when the popup
				// opens.
				wdwAccountFld.setValue(accountFld.getValue());
				wdwAccountFld.setDescription(accountFld.getDescription());
				HeaderPanel headerPanel = new HeaderPanel();
				headerPanel.addUIObject(wdwAccountFld);
				window = new Window();
				window.setLabel("Label.dimensions");
				window.add(headerPanel);
				FieldGroup dimensions = new FieldGroup();
				dimensions.add(wdwFinDimId1);
				dimensions.add(wdwFinDimId2);
				dimensions.add(wdwFinDimId3);
				dimensions.add(wdwFinDimId4);
				dimensions.add(wdwFinDimId5);
				window.add(dimensions);
				FloatBar fb = new FloatBar();
				Action ok = (new Action("OK") {
					private static final long	serialVersionUID	= 1L;

					@Override
					public boolean execute(DataObject oDataObject) throws Exception {
						// Refreshes the "-"/"+" label from the edited dimensions before closing.
						updateButtonColor();
						window.closeWindow(oDataObject);
						return true;
					}
				}).setIcon("tick.png");
				Action back = (new Action("back") {
					private static final long	serialVersionUID	= 1L;

					@Override
					public boolean execute(DataObject p_oDataObject) throws Exception {
						// Closes without refreshing the button label.
						window.closeWindow(p_oDataObject);
						return true;
					}
				}).setIcon("arrow_left.png");
				if (!accountFld.getReadonly()) {fb.addAction(ok);}
				fb.addAction(back);
				window.add(fb);
				// The window is shown by adding it to the data object passed to the action.
				p_oDataObject.addUIObject(window);
				return true;
			}
		};
	}

	/**
	 * Methode voor het ophalen van de omschrijving
	 * @param p_id
	 * @param p_index
	 * @return
	 * @throws Exception
	 */
	private String getDescription(String p_id, int p_index) throws Exception {
		// Returns "" for a blank id and in every mode other than FIS.
		if (p_id.trim().length() == 0) {return "";}
		if (fisHelper == null) {return "";}
		return fisHelper.getDescription(p_id, fisAdmin, fisBjr, p_index);
	}

	/**
	 * Methode voor het valideren van de velden.
	 *
	 * @throws Exception
	 */
	public void validate() throws Exception {
		// Prints to standard output on every call.
		System.out.println("Validate methode");
		// Only the dimension fields are validated; the account field is not.
		wdwFinDimId1.validate();
		wdwFinDimId2.validate();
		wdwFinDimId3.validate();
		wdwFinDimId4.validate();
		wdwFinDimId5.validate();
	}

	public void addOnChangeListener(EventListener listener) throws Exception{
		// Stores one listener; the inner listener from initialize forwards events to it.
		this.myListener=listener;
	}
}
