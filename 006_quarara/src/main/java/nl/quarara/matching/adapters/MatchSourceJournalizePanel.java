/*
 * Edits how a match source fetches financial data and which journal accounts each event type posts
 * to. The fetch method is stored as one slash-separated string. Its first element picks the
 * option: "1" uses two libraries plus company, branch and book year fields, "2" or "4" use area,
 * admin and book year, and "3" uses a script reference. initialize splits that string into fields,
 * FetchMethodListener shows the field set for the chosen option, and ApplyAction writes the string
 * back and rebuilds the account grid from the match source's journal templates.
 * AccountChangeListener copies account values between linked cells. update validates and persists
 * everything, and because apply replaces every account field, references to those fields must be
 * read again after each apply.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.db.JrnTemplate;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.enums.FetchMethodEnum;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.LibraryField;

public class MatchSourceJournalizePanel extends Panel {
	private static final long serialVersionUID = 1L;

	// Action & Listener
	private AccountChangeListener accountChangeListener = new AccountChangeListener();
	/**
	 * Attached to the company, branch and book year fields in initialize, and also called once
	 * there to build the match account field for the current fetch method.
	 */
	private AdministrationListener administrationListener = new AdministrationListener();
	private FetchMethodListener fetchMethodListener = new FetchMethodListener();
	/**
	 * Runs from the float bar button and is also called directly at the end of initialize to build
	 * the first account grid.
	 */
	private ApplyAction applyAction = new ApplyAction("Label.apply");

	private MatchSource matchSource;
	private LoginHelper loginHelper;

	// UI Components
	private ESPGridLayout oldGrid = new ESPGridLayout();
	/**
	 * Holds only the condense checkbox. oldGrid starts as an empty placeholder, and each apply
	 * swaps it for a freshly built grid. Both grids are hidden when option 4 is selected.
	 */
	private ESPGridLayout gridCondense = new ESPGridLayout();
	private ComboBox fetchMethod;
	private Field fmsArea;
	private Field fmsAdmin;
	private Field official;

	private FieldGroup fgFetchMethod;

	private LibraryField fisObjLib;
	private LibraryField fisDtaLib;

	private NumberField fisBedr;
	private NumberField fisVest;
	private NumberField fisBkjr;
	private NumberField fmsBkjr;

	private NumberField fisTable;
	private NumberField fisJournal;
	private ScriptReferenceField scriptReffld;

	// Account Fields
	private JrnAccountField accountCreate;
	/**
	 * Each apply recreates every account field below from the match source's templates, so these
	 * fields stay null until the first apply in initialize has run.
	 */
	private JrnAccountField accountCreateA1;
	private JrnAccountField accountCreateA2;
	private JrnAccountField accountCreateB1;
	private JrnAccountField accountCreateB2;
	private JrnAccountField accountAllocAut1;
	private JrnAccountField accountAllocAut2;
	private JrnAccountField accountAllocAut3;
	private JrnAccountField accountAllocAut4;
	/**
	 * The fifth auto and manual allocation fields map to template slot 6, not 5, in saveTemplates
	 * and ApplyAction.
	 */
	private JrnAccountField accountAllocAut5;
	private JrnAccountField accountAllocMan1;
	private JrnAccountField accountAllocMan2;
	private JrnAccountField accountAllocMan3;
	private JrnAccountField accountAllocMan4;
	private JrnAccountField accountAllocMan5;
	private JrnAccountField accountWrtOffA1;
	private JrnAccountField accountWrtOffA2;
	private JrnAccountField accountWrtOffB1;
	private JrnAccountField accountWrtOffB2;
	private JrnAccountField accountRevalue1;
	private JrnAccountField accountRevalue2;

	private CheckBox condense;
	private OutputField msgConfirm;
	/**
	 * Alias of this, which lets ApplyAction swap its grid in the enclosing panel.
	 */
	private Panel panel;

	/**
	 * False only during the first apply in initialize. At that point the account fields are still
	 * null, so validating or saving templates would have nothing to read.
	 */
	private boolean doValidation;
	private DBData dbData;
	
	public MatchSourceJournalizePanel(MatchSource matchSource) throws Exception {
		this.matchSource = matchSource;
		dbData = matchSource.getDBData();
		// Read from the session. It is passed to every library and account field and to the login
		// call in AdministrationListener.
		loginHelper = (LoginHelper) ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER);
		panel = this;

		initialize();
	}

	// Initialization here
	private void initialize() throws Exception {
		// Logs in with the fetch method already stored. saveFetchMethod and AdministrationListener
		// log in again whenever the fetch parameters change.
		GeneralHelper.loginToFinancials(matchSource);

		fisObjLib = new LibraryField(loginHelper, true);
		fisObjLib.setLabel("Label.fisObjLib");
		fisDtaLib = new LibraryField(loginHelper, true);
		fisDtaLib.setLabel("Label.fisDtaLib");

		fisBedr = new NumberField("Label.fisBedr", 3, false);
		fisVest = new NumberField("Label.fisVest", 3, false);
		fisBkjr = new NumberField("Label.bookYear", 4, false);
		fisJournal = new NumberField("Label.dayBook", 3, false);

		fisTable = new NumberField("Label.PeriodTable", 1, false);
		official = new Field("Label.official");
		official.setMandatory(true);

		// Built from the stored fetch method string. AdministrationListener and ApplyAction later
		// replace it with a new instance, so other code must always use the current field value.
		accountCreate = new JrnAccountField(matchSource.getFetchMethod(), loginHelper, "Label.matchAccount", true, dbData);
		accountCreate.setDiscardLabel(true);

		fmsArea = new Field("Label.fmsArea");
		fmsArea.setLength(3);
		fmsArea.setMaxLength(3);
		fmsArea.setType("upper");

		fmsAdmin = new Field("Label.fmsAdmin");
		fmsAdmin.setLength(5);
		fmsAdmin.setMaxLength(5);
		fmsAdmin.setType("upper");
		fmsBkjr = new NumberField("Label.bookYear", 4, false);

		// Lists scripts for application A and source A of this match source.
		scriptReffld = new ScriptReferenceField(ScriptManagerFactory.getInstance(dbData), "Label.script",
				matchSource.getApplicationA(), matchSource.getSourceA(), "S");

		msgConfirm = new OutputField(LanguageHelper.getString("fetchMethod_changed_press_apply"));
		msgConfirm.setColor("RED");

		// add fetch method selection field
		fetchMethod = EnumHelper.createComboBox("Label.fetchMethod", FetchMethodEnum.getCollection(), false);
		fetchMethod.addOnChangeListener(fetchMethodListener);

		// collect all fields for the fetch method field group
		fgFetchMethod = new FieldGroup();
		fgFetchMethod.add(fetchMethod);
		fgFetchMethod.add(fisObjLib);
		fgFetchMethod.add(fisDtaLib);

		fgFetchMethod.add(fisBedr);
		fgFetchMethod.add(fisVest);
		fgFetchMethod.add(fisBkjr);

		fgFetchMethod.add(fisJournal);
		fgFetchMethod.add(fisTable);
		fgFetchMethod.add(official);

		fgFetchMethod.add(accountCreate);
		fgFetchMethod.add(fmsArea);
		fgFetchMethod.add(fmsAdmin);
		fgFetchMethod.add(fmsBkjr);

		fgFetchMethod.add(scriptReffld);
		fgFetchMethod.add(msgConfirm);
		FloatBar fb = new FloatBar();
		fb.addAction(applyAction);
		fgFetchMethod.add(fb);

		// set values for adaptive fields
		String[] parm = matchSource.getFetchMethod().split("/");
		boolean isFis = parm[0].equals("1");
		boolean isFms = parm[0].equals("2") || parm[0].equals("4");
		boolean isScript = parm[0].equals("3");

		// This runs after the option flags are set, so a blank option fills no option-specific
		// field and only selects "0" in the combo box.
		if (parm[0].trim().length() == 0) {
			parm[0] = "0";
		}
		fisJournal.setValue(matchSource.getJournal());
		official.setValue(matchSource.getFunctionaris());

		fetchMethod.setSelectedOptionValue(parm[0]);
		if (isFis) {
			fisObjLib.setValue(parm.length > 1 ? parm[1] : "");
			fisDtaLib.setValue(parm.length > 2 ? parm[2] : "");

			fisBedr.setValue(parm.length > 3 ? parm[3] : "");
			fisVest.setValue(parm.length > 4 ? parm[4] : "");
			fisBkjr.setValue(parm.length > 5 ? parm[5] : "");
			fisTable.setValue(matchSource.getTable());

			JrnTemplate templateCreateA = matchSource.getJrnTemplateFor(EventTypeEnum.CREATE_A);
			// The match account shows slot 2 of the CREATE_A template, the same slot that
			// AccountChangeListener later mirrors into accountCreateA2.
			accountCreate.setValues(templateCreateA.getValues(2));

		} else if (isFms) {
			fmsArea.setValue(parm.length > 1 ? parm[1] : "");
			fmsAdmin.setValue(parm.length > 2 ? parm[2] : "");
			fmsBkjr.setValue(parm.length > 3 ? parm[3] : "");
		} else if (isScript) {
			scriptReffld.setValue(parm.length > 1 ? parm[1] : "");
		}

		condense = new CheckBox("Label.condenseJournals");
		condense.setOrientationCheckBFirst();
		// The condense flag is kept as the application setting "XML_JRN_CD" for this match source,
		// application A and source A. update writes it back.
		condense.setValue(ApplicationSettingBO.getValueAsBoolean(matchSource.getMatchSourceId(),
				matchSource.getApplicationA(), matchSource.getSourceA(), "XML_JRN_CD", dbData));

		gridCondense.setWidth("100%");
		gridCondense.add(condense, 0, 0);

		// Option 4 hides both the account grid and the condense checkbox. ApplyAction applies the
		// same rule again each time it runs.
		if (fetchMethod.getSelectedOptionValue().equals("4")) {
			gridCondense.setHidden(true);
			oldGrid.setHidden(true);
		}

		// The order of these calls sets the on-screen order: fetch fields first, then the account
		// grid, then the condense checkbox.
		addUIObject(fgFetchMethod);
		addUIObject(oldGrid);
		addUIObject(gridCondense);

		fisBedr.addOnChangeListener(administrationListener);
		fisVest.addOnChangeListener(administrationListener);
		fisBkjr.addOnChangeListener(administrationListener);
		// Rebuilds the match account for the fetch method as shown in the fields. Next, the
		// visibility pass runs; it shows the confirm message, and the apply call below hides it
		// again.
		administrationListener.event(null, "");
		fetchMethodListener.event(null, "");
		// The apply is run once without validation, because the account fields it would validate
		// don't exist yet.
		doValidation = false;
		applyAction.execute(null);
		doValidation = true;
	}

	/**
	 * Validates all input first. Only if nothing throws does it write the fetch method, the
	 * template slots and the condense setting, so a failed validation persists nothing.
	 */
	public MatchSource update(MatchSource matchSource) throws Exception {
		validateScreen();
		accountCreate.validate();
		saveFetchMethod();
		saveTemplates(matchSource);
		ApplicationSettingBO.setValue(matchSource.getMatchSourceId(), matchSource.getApplicationA(),
				matchSource.getSourceA(), "XML_JRN_CD", condense.getBoolean().toString(), dbData);
		return matchSource;
	}

	/**
	 * Copies each grid cell into its template slot. Slot 5 of the allocation templates is never
	 * written from this screen.
	 */
	private void saveTemplates(MatchSource matchSource) throws Exception {
		JrnTemplate templateCreateA = matchSource.getJrnTemplateFor(EventTypeEnum.CREATE_A);
		JrnTemplate templateCreateB = matchSource.getJrnTemplateFor(EventTypeEnum.CREATE_B);
		JrnTemplate templateAllocAut = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_AUT);
		JrnTemplate templateAllocMan = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
		JrnTemplate templateWrtOffA = matchSource.getJrnTemplateFor(EventTypeEnum.WRITEOFF_A);
		JrnTemplate templateWrtOffB = matchSource.getJrnTemplateFor(EventTypeEnum.WRITEOFF_B);
		JrnTemplate templateRevalue = matchSource.getJrnTemplateFor(EventTypeEnum.REVALUE);

		// A
		templateCreateA.setValues(1, accountCreateA1.getValues());
		templateCreateA.setValues(2, accountCreateA2.getValues());

		// B
		templateCreateB.setValues(1, accountCreateB1.getValues());
		templateCreateB.setValues(2, accountCreateB2.getValues());

		// Auto
		templateAllocAut.setValues(1, accountAllocAut1.getValues());
		templateAllocAut.setValues(2, accountAllocAut2.getValues());
		templateAllocAut.setValues(3, accountAllocAut3.getValues());
		templateAllocAut.setValues(4, accountAllocAut4.getValues());
		// The fifth auto allocation field goes to slot 6, matching how ApplyAction loads it.
		templateAllocAut.setValues(6, accountAllocAut5.getValues());

		// Man
		templateAllocMan.setValues(1, accountAllocMan1.getValues());
		templateAllocMan.setValues(2, accountAllocMan2.getValues());
		templateAllocMan.setValues(3, accountAllocMan3.getValues());
		templateAllocMan.setValues(4, accountAllocMan4.getValues());
		templateAllocMan.setValues(6, accountAllocMan5.getValues());

		// Write off A
		templateWrtOffA.setValues(1, accountWrtOffA1.getValues());
		templateWrtOffA.setValues(2, accountWrtOffA2.getValues());

		// Write off B
		templateWrtOffB.setValues(1, accountWrtOffB1.getValues());
		templateWrtOffB.setValues(2, accountWrtOffB2.getValues());

		// Revalue
		templateRevalue.setValues(1, accountRevalue1.getValues());
		templateRevalue.setValues(2, accountRevalue2.getValues());
	}

	/**
	 * Marks every bad pair before throwing, so the user sees all wrong rows at once. For example,
	 * if A1 is filled and A2 is empty, and B1 and B2 are both empty, only the A cells get tagged.
	 */
	public void validateScreen() throws Exception {
		// account pairs must be either both filled or both empty
		validateAll();
		accountCreate.validate();
		boolean error = false;
		if ((accountCreateA1.isEmpty() && !accountCreateA2.isEmpty()) || (!accountCreateA1.isEmpty() && accountCreateA2.isEmpty())) {
			accountCreateA1.setInvalidTag();
			accountCreateA2.setInvalidTag();
			error = true;
		}
		if ((accountCreateB1.isEmpty() && !accountCreateB2.isEmpty()) || (!accountCreateB1.isEmpty() && accountCreateB2.isEmpty())) {
			accountCreateB1.setInvalidTag();
			accountCreateB2.setInvalidTag();
			error = true;
		}
		// For the allocation rows, the pair checked is columns 2 and 3, but all three leading
		// cells get tagged.
		if ((accountAllocAut2.isEmpty() && !accountAllocAut3.isEmpty()) || (!accountAllocAut2.isEmpty() && accountAllocAut3.isEmpty())) {
			accountAllocAut1.setInvalidTag();
			accountAllocAut2.setInvalidTag();
			accountAllocAut3.setInvalidTag();
			error = true;
		}
		if ((accountAllocMan2.isEmpty() && !accountAllocMan3.isEmpty()) || (!accountAllocMan2.isEmpty() && accountAllocMan3.isEmpty())) {
			accountAllocMan1.setInvalidTag();
			accountAllocMan2.setInvalidTag();
			accountAllocMan3.setInvalidTag();
			error = true;
		}
		if ((accountWrtOffA1.isEmpty() && !accountWrtOffA2.isEmpty()) || (!accountWrtOffA1.isEmpty() && accountWrtOffA2.isEmpty())) {
			accountWrtOffA1.setInvalidTag();
			accountWrtOffA2.setInvalidTag();
			error = true;
		}
		if ((accountWrtOffB1.isEmpty() && !accountWrtOffB2.isEmpty()) || (!accountWrtOffB1.isEmpty() && accountWrtOffB2.isEmpty())) {
			accountWrtOffB1.setInvalidTag();
			accountWrtOffB2.setInvalidTag();
			error = true;
		}
		// A single message covers every failed pair. The invalid tags on the cells show which rows
		// failed.
		if (error) {
			throw new UserMessageException("wrong_combination");
		}
	}

	/**
	 * Copies the formatted fetch string and the table, journal and official fields into the match
	 * source. It then logs in again, so account lookups use the new parameters.
	 */
	public String saveFetchMethod() throws Exception {
		String fetchParm = formatFetchMethod();
		matchSource.setFetchMethod(fetchParm);
		matchSource.setTable(fisTable.getIntValue());
		matchSource.setJournal(fisJournal.getIntValue());
		matchSource.setFunctionaris(official.getValue());
		// The login happens only after setFetchMethod, so it picks up the new string.
		GeneralHelper.loginToFinancials(matchSource);

		return fetchParm;
	}

	/**
	 * Builds the inverse of the parsing in initialize. For example, option "2" with area ABC,
	 * admin ADM01 and an empty year gives "2/ABC/ADM01/". Option "0" gives just "0". Reading a
	 * value back only works if no field value contains a slash, because the positions would shift.
	 */
	public String formatFetchMethod() throws Exception {
		String option = fetchMethod.getSelectedOptionValue();
		boolean isFis = option.equals("1");
		boolean isFms = option.equals("2") || option.equals("4");
		boolean isScript = option.equals("3");

		String fetchParm = option;
		if (isFis) {
			// Empty fields still add their slash, so the positions stay fixed when initialize
			// splits the string.
			fetchParm += "/" + fisObjLib.getValue() + "/" + fisDtaLib.getValue() + "/" + fisBedr.getValue() + "/" + fisVest.getValue() + "/" + fisBkjr.getValue();
		} else if (isFms) {
			fetchParm += "/" + fmsArea.getValue() + "/" + fmsAdmin.getValue() + "/" + fmsBkjr.getValue();
		} else if (isScript) {
			fetchParm += "/" + scriptReffld.getValue();
		}
		return fetchParm;
	}

	/**
	 * Applies the fetch settings and rebuilds the account grid for the new fetch method.
	 */
	private class ApplyAction extends Action {
		private static final long serialVersionUID = 1L;

		public ApplyAction(String label) {
			super(label);
		}

		@Override
		public boolean execute(DataObject object) throws Exception {
			// The current grid values are saved into the templates before new fields are built
			// from those same templates. Without this, any edits made since the last apply would
			// be lost.
			if (doValidation) {
				validateScreen();
				saveTemplates(matchSource);
				matchSource.clearTransientData();
			}
			// The fetch method must be saved before the new account fields are built, because they
			// are created with this string.
			String fetchParm = saveFetchMethod();
			int row = 0;

			ESPGridLayout grid = new ESPGridLayout();
			gridCondense.setHidden(false);
			// Visibility is reset first and then hidden again for option 4, so switching away from
			// option 4 makes the condense checkbox visible again.
			if(fetchMethod.getSelectedOptionValue().endsWith("4")) {
				grid.setHidden(true);
				gridCondense.setHidden(true);
			}
			grid.setColumnWidths(new short[] { 650, 150, 150, 150, 150, 150, 150 });
			grid.setCellPadding(0);
			grid.setPaddingBottom(0);
			grid.setPaddingTop(0);
			grid.add(new Label("Label.event"), row, 0);
			grid.add(new Label("Label.jrnAccount"), row, 1);
			grid.add(new Label("Label.jrnAccountB"), row, 2);
			grid.add(new Label("Label.jrnAccountC"), row, 3);
			grid.add(new Label("Label.amt-acceptedPrice"), row, 4);
			// The header takes row 0. Each event then takes one row, and row++ on the last cell of
			// each row moves to the next row.
			grid.add(new Label("Label.amt-acceptedRate"), row++, 5);
			JrnTemplate templateCreateA = matchSource.getJrnTemplateFor(EventTypeEnum.CREATE_A);
			JrnTemplate templateCreateB = matchSource.getJrnTemplateFor(EventTypeEnum.CREATE_B);
			JrnTemplate templateAllocAut = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_AUT);
			JrnTemplate templateAllocMan = matchSource.getJrnTemplateFor(EventTypeEnum.ALLOC_MAN);
			JrnTemplate templateWrtOffA = matchSource.getJrnTemplateFor(EventTypeEnum.WRITEOFF_A);
			JrnTemplate templateWrtOffB = matchSource.getJrnTemplateFor(EventTypeEnum.WRITEOFF_B);
			JrnTemplate templateRevalue = matchSource.getJrnTemplateFor(EventTypeEnum.REVALUE);

			// The match account is reloaded from CREATE_A slot 2, which keeps it in step with
			// accountCreateA2.
			if (accountCreate != null) {
				accountCreate.setValues(templateCreateA.getValues(2));
			}
			// Every cell is created without a label and not mandatory, so the grid's header row
			// supplies the column meaning.
			accountCreateA1 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountCreateA1.setValues(templateCreateA.getValues(1));
			accountCreateA2 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountCreateA2.setValues(templateCreateA.getValues(2));

			accountCreateB1 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountCreateB1.setValues(templateCreateB.getValues(1));
			accountCreateB2 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountCreateB2.setValues(templateCreateB.getValues(2));

			accountAllocAut1 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountAllocAut1.setValues(templateAllocAut.getValues(1));
			accountAllocAut2 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountAllocAut2.setValues(templateAllocAut.getValues(2));
			accountAllocAut3 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountAllocAut3.setValues(templateAllocAut.getValues(3));
			accountAllocAut4 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountAllocAut4.setValues(templateAllocAut.getValues(4));
			accountAllocAut5 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			// The fifth field loads slot 6, matching saveTemplates.
			accountAllocAut5.setValues(templateAllocAut.getValues(6));

			accountAllocMan1 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountAllocMan1.setValues(templateAllocMan.getValues(1));
			accountAllocMan2 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountAllocMan2.setValues(templateAllocMan.getValues(2));
			accountAllocMan3 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountAllocMan3.setValues(templateAllocMan.getValues(3));
			accountAllocMan4 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountAllocMan4.setValues(templateAllocMan.getValues(4));
			accountAllocMan5 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountAllocMan5.setValues(templateAllocMan.getValues(6));

			accountWrtOffA1 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountWrtOffA1.setValues(templateWrtOffA.getValues(1));
			accountWrtOffA2 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountWrtOffA2.setValues(templateWrtOffA.getValues(2));

			accountWrtOffB1 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountWrtOffB1.setValues(templateWrtOffB.getValues(1));
			accountWrtOffB2 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountWrtOffB2.setValues(templateWrtOffB.getValues(2));

			accountRevalue1 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountRevalue1.setValues(templateRevalue.getValues(1));
			accountRevalue2 = new JrnAccountField(fetchParm, loginHelper, "", false, dbData);
			accountRevalue2.setValues(templateRevalue.getValues(2));

			// The row titles come from EventTypeEnum codes. Help ids are cleared below for every
			// title except revalue.
			Label accountCreateA0 = new Label(EventTypeEnum.getValue("0"));
			Label accountCreateB0 = new Label(EventTypeEnum.getValue("1"));
			Label accountAllocAut0 = new Label(EventTypeEnum.getValue("2"));
			Label accountAllocMan0 = new Label(EventTypeEnum.getValue("3"));
			Label accountWriteOffA0 = new Label(EventTypeEnum.getValue("18"));
			Label accountWriteOffB0 = new Label(EventTypeEnum.getValue("19"));
			Label accountRevalue0 = new Label(EventTypeEnum.getValue("32"));

			// Reads the fetch method that saveFetchMethod just stored. The revalue row is shown
			// only for option 1.
			String[] parm = matchSource.getFetchMethod().split("/");
			boolean isFis = parm[0].equals("1");
			accountRevalue0.setHidden(!isFis);
			accountRevalue1.setHidden(!isFis);
			accountRevalue2.setHidden(!isFis);

			accountCreateA0.setHelpId(null);
			accountCreateB0.setHelpId(null);
			accountAllocAut0.setHelpId(null);
			accountAllocMan0.setHelpId(null);
			accountWriteOffA0.setHelpId(null);
			accountWriteOffB0.setHelpId(null);

			grid.add(accountCreateA0, row, 0, 1, 1, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
			grid.add(accountCreateA1, row, 1);
			grid.add(accountCreateA2, row++, 2);
			grid.add(accountCreateB0, row, 0, 1, 1, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
			grid.add(accountCreateB1, row, 1);
			grid.add(accountCreateB2, row++, 2);
			grid.add(accountAllocAut0, row, 0, 1, 1, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
			grid.add(accountAllocAut1, row, 1);
			grid.add(accountAllocAut2, row, 2);
			grid.add(accountAllocAut3, row, 3);
			grid.add(accountAllocAut4, row, 4);
			grid.add(accountAllocAut5, row++, 5);
			grid.add(accountAllocMan0, row, 0, 1, 1, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
			grid.add(accountAllocMan1, row, 1);
			grid.add(accountAllocMan2, row, 2);
			grid.add(accountAllocMan3, row, 3);
			grid.add(accountAllocMan4, row, 4);
			grid.add(accountAllocMan5, row++, 5);
			grid.add(accountWriteOffA0, row, 0, 1, 1, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
			grid.add(accountWrtOffA1, row, 1);
			grid.add(accountWrtOffA2, row++, 2);
			grid.add(accountWriteOffB0, row, 0, 1, 1, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
			grid.add(accountWrtOffB1, row, 1);
			grid.add(accountWrtOffB2, row++, 2);
			grid.add(accountRevalue0, row, 0, 1, 1, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
			grid.add(accountRevalue1, row, 1);
			grid.add(accountRevalue2, row++, 2);

			// These cells are read-only because AccountChangeListener fills them from other cells.
			// A user edit to them would be overwritten.
			accountCreateA2.setReadonly(true);
			accountAllocAut1.setReadonly(true);
			accountAllocAut2.setReadonly(true);
			accountAllocMan1.setReadonly(true);
			accountAllocMan2.setReadonly(true);
			accountWrtOffA2.setReadonly(true);
			accountWrtOffB1.setReadonly(true);

			// Only these fields drive the copying. accountCreate gets the listener after it is
			// replaced below.
			accountCreateA1.addOnChangeListener(accountChangeListener);
			accountCreateB1.addOnChangeListener(accountChangeListener);
			accountCreateB2.addOnChangeListener(accountChangeListener);

			// Runs the copying once right away, so the read-only cells match their sources even
			// though no change event has fired.
			accountChangeListener.event(accountCreate, "");
			accountChangeListener.event(accountCreateA1, "");
			accountChangeListener.event(accountCreateB1, "");
			accountChangeListener.event(accountCreateB2, "");

			String[] account = accountCreate.getValues();
			boolean hidden = accountCreate.isHidden();
			boolean mandatory = accountCreate.isMandatory();
			// The match account is rebuilt with the fetch method just stored. Its values,
			// visibility and mandatory state carry over, and the listener is attached again
			// because the old instance held it.
			JrnAccountField fisAccountNEW = new JrnAccountField(matchSource.getFetchMethod(), loginHelper, "Label.matchAccount", true, dbData);
			// we have a new fetch method
			fisAccountNEW.setValues(account);
			fisAccountNEW.setHidden(hidden);
			fisAccountNEW.setMandatory(mandatory);
			fisAccountNEW.setDiscardLabel(true);
			fgFetchMethod.replaceUIObject(accountCreate, fisAccountNEW);
			accountCreate = fisAccountNEW;
			accountCreate.addOnChangeListener(accountChangeListener);

			// oldGrid must point to the grid now in the panel, so the next apply can find and
			// replace it.
			panel.replaceUIObject(oldGrid, grid);
			oldGrid = grid;
			// Hides the notice that FetchMethodListener showed, because the change has now been
			// applied.
			msgConfirm.setHidden(true);
			return true;
		}
	}

	/**
	 * Runs when company, branch or book year change. It logs in and rebuilds the match account so
	 * account lookups follow the new parameters before apply is pressed.
	 */
	private class AdministrationListener implements EventListener {
		private static final long serialVersionUID = -1269487525116521910L;

		@Override
		public void event(UIObject object, String eventType) throws Exception {
			String fetchMethod = formatFetchMethod();
			// Uses the fetch string as shown in the fields, not the stored one, so lookups reflect
			// unsaved edits.
			GeneralHelper.loginToFinancials(fetchMethod, loginHelper);

			String[] account = accountCreate.getValues();
			boolean hidden = accountCreate.isHidden();
			boolean mandatory = accountCreate.isMandatory();
			JrnAccountField fisAccountNEW = new JrnAccountField(fetchMethod, loginHelper, "Label.matchAccount", true, dbData);
			// we have a new fetch method
			fisAccountNEW.setValues(account);
			fisAccountNEW.setHidden(hidden);
			fisAccountNEW.setMandatory(mandatory);
			fisAccountNEW.setDiscardLabel(true);
			// The field is swapped in place inside the field group, which keeps its position on
			// screen.
			fgFetchMethod.replaceUIObject(accountCreate, fisAccountNEW);

			accountCreate = fisAccountNEW;
			// A new instance has no listeners, so the copying link to accountCreateA2 must be
			// attached again.
			accountCreate.addOnChangeListener(accountChangeListener);
		}
	}

	/**
	 * Shows and makes mandatory only the fields of the selected option, and clears the mandatory
	 * flag on all others. Option "0" hides every option-specific field.
	 */
	private class FetchMethodListener implements EventListener {
		private static final long serialVersionUID = 1L;

		@Override
		public void event(UIObject object, String eventType) throws Exception {
			String option = fetchMethod.getSelectedOptionValue();
			boolean isFis = option.equals("1");
			boolean isFms = option.equals("2") || option.equals("4");
			boolean isScript = option.equals("3");

			fisObjLib.setHidden(!isFis);
			fisObjLib.setMandatory(isFis);
			fisDtaLib.setHidden(!isFis);
			fisDtaLib.setMandatory(isFis);

			fisBedr.setHidden(!isFis);
			fisBedr.setMandatory(isFis);
			fisVest.setHidden(!isFis);
			fisVest.setMandatory(isFis);
			fisBkjr.setHidden(!isFis);
			fisBkjr.setMandatory(isFis);

			fmsArea.setHidden(!isFms);
			fmsArea.setMandatory(isFms);
			fmsAdmin.setHidden(!isFms);
			fmsAdmin.setMandatory(isFms);
			fmsBkjr.setHidden(!isFms);
			fmsBkjr.setMandatory(isFms);

			scriptReffld.setHidden(!isScript);
			scriptReffld.setMandatory(isScript);

			// Shows the notice telling the user to press apply, because the grid still reflects
			// the old fetch method.
			msgConfirm.setHidden(false);
		}
	}

	/**
	 * Keeps linked account cells equal. The match account feeds A2. A1 feeds the second cell of
	 * auto and manual allocation and write off A. B2 feeds the first cell of auto and manual
	 * allocation and write off B.
	 */
	private class AccountChangeListener implements EventListener {
		private static final long serialVersionUID = -5216933268844085061L;

		@Override
		public void event(UIObject object, String eventType) throws Exception {
			// The event source is mapped to its owning account field, and that field is compared
			// by identity with the current instances. This is why it must run after apply has
			// reassigned the fields.
			JrnAccountField changedAccountField = ((JrnAccountField) object).getOwningJrnAccountField();
			if (changedAccountField == accountCreate) {
				String[] value = accountCreate.getValues();
				// A2 always mirrors the match account, which is why both come from CREATE_A slot
				// 2.
				accountCreateA2.setValues(value);
			} else if (changedAccountField == accountCreateA1) {
				String[] value = accountCreateA1.getValues();
				// These are the second cells of the allocation rows. validateScreen pairs them
				// with the third cells.
				accountAllocAut2.setValues(value);
				accountAllocMan2.setValues(value);

				accountWrtOffA2.setValues(value);
			} else if (changedAccountField == accountCreateB2) {
				String[] value = accountCreateB2.getValues();
				// These are the first cells of the allocation rows, which are read-only in the
				// grid.
				accountAllocAut1.setValues(value);
				accountAllocMan1.setValues(value);

				accountWrtOffB1.setValues(value);
			}
		}
	}
}
