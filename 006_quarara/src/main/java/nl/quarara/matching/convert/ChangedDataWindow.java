/*
 * Shows a pop-up window that compares a record's old and new foreign-currency data, in one of two
 * modes chosen by a session flag. show reads the record, its match source and mode-specific values
 * from the session. createWindow then builds read-only header fields and the buttons, and
 * setEditData or setData fills those fields, so the fields must exist before either fill runs. In
 * edit mode a new rate is looked up for the chosen currency and the record amount is converted
 * with it; Save stores the record through MatchChgBO and then writes the new creditor, currency,
 * amount and rate onto the record. In view mode the old values come from a stored change record,
 * and back leaves the window by redirecting to the adapter and method kept in the session.
 */
package nl.quarara.matching.convert;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.Constants;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.adapters.ProjectProcessAwareAdapter;
import nl.quarara.matching.boadapters.CurrencyBO;
import nl.quarara.matching.boadapters.MatchChgBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MatchChg;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.fis.api.DckbKrs;
import nl.quarara.matching.ui.MatchDtaHorHelper;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;

/**
 * State is shared through fields: show fills the session-derived ones, createWindow creates the UI
 * objects, and setData, setEditData and the Save action read both.
 */
public class ChangedDataWindow extends ProjectProcessAwareAdapter {

	private static final long serialVersionUID = 1L;
	public static final String PAGE = ChangedDataWindow.class.getName();

	/**
	 * Secondary record from the session; it holds the old values in edit mode and the new values
	 * in view mode, and Save stores it and then changes it.
	 */
	private MatchDtaHor record;

	private ReferenceField euro = new ReferenceField("Label.BaseCurrency");
	private ReferenceField vv_oud = new ReferenceField("Label.ForeignCurrencyOld");
	private ReferenceField vv_nieuw = new ReferenceField("Label.ForeignCurrencyNew");
	private ReferenceField rate_old = new ReferenceField("Label.RateOld");
	private ReferenceField rate_new = new ReferenceField("Label.RateNew");
	private Field user = new Field("Label.DBUser");
	private Field timestamp = new Field("Label.Timestamp");

	/**
	 * Stored change record, read from the session only in view mode; it supplies the old currency,
	 * amount, rate, user and timestamp.
	 */
	private MatchChg matchChg;

	private boolean edit = false;
	private String returnPage;
	private String methodOK;
	private String currencyCode;
	private MatchSource matchSource;
	private DBData dbData;

	/**
	 * format2 formats amounts and format9 formats rates in the field descriptions.
	 */
	private DecimalToAmountTransformer format2 = new DecimalToAmountTransformer(2);
	private DecimalToAmountTransformer format9 = new DecimalToAmountTransformer(9);

	/**
	 * Set by setEditData and read by the Save action, so Save relies on setEditData having run in
	 * edit mode.
	 */
	private BigDecimal newAmount;
	private BigDecimal newRate;

	/**
	 * creditor is read from the session only in edit mode and size only in view mode; size counts
	 * the changed records and decides whether the next button appears.
	 */
	private int creditor;
	private int size;

	// UI Objects
	private NumberField fldCred;
	private Panel panel;
	private FloatBar fb;
	private Window window;

	public ChangedDataWindow(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject dataObject) throws Exception {
		// Ophalen gegevens uit access laag.
		returnPage = (String) dataObject.getSessionAttribute("SessionAttr_BackAdapter");
		// Boolean.valueOf gives true only for the string "true" in any letter case, so a null or
		// any other value means view mode.
		edit = Boolean.valueOf((String) dataObject.getSessionAttribute("SessionAttr_Action"));
		record = (MatchDtaHor) dataObject.getSessionAttribute("SessionAttr_SecundaryRecord");
		// dbData and matchSource are derived from the record, so a missing
		// SessionAttr_SecundaryRecord fails here with a NullPointerException.
		dbData = record.getDBData();
		matchSource = MatchSourceBO.get(record.getMatchSourceId(), dbData);
		// The number of changed records decides in createWindow whether a "next" button is
		// offered, so in view mode it is read before createWindow.
		if (!edit) {
			// Unboxing the attribute to int throws NullPointerException if it is absent.
			size = (Integer) dataObject.getSessionAttribute("SessionAttr_Refresh_All");
		}

		// createWindow needs matchSource, record, size and returnPage set above, and it creates
		// fldCred, which setData and setEditData fill afterwards.
		createWindow();

		if (edit) {
			currencyCode = (String) dataObject.getSessionAttribute("SessionAttr_Currency");
			creditor = (Integer) dataObject.getSessionAttribute("SessionAttr_Creditor");
			setEditData();
		} else {
			matchChg = (MatchChg) dataObject.getSessionAttribute("SessionAttr_PrimaryRecord");
			setData();
		}

		// The window is kept in a field so that back can remove it and the next action can close
		// it.
		window = new Window();
		window.setLabel("Label.oldInfo");
		window.add(panel);
		window.add(fb);

		dataObject.addUIObject(window);
		return dataObject;
	}

	private void createWindow() throws Exception {
		// Panel
		panel = new Panel();

		HeaderPanel headerPanel = new HeaderPanel();

		// Crediteurnummer
		fldCred = new NumberField("FIS_CREDNR", "", 15);
		fldCred.setReadonly(true);
		headerPanel.addUIObject(fldCred);

		// Oude valuta CrediteurEuro
		euro.setValue(matchSource.getStdCurrency());
		// The description shows the record's amount to match with two decimals, next to the
		// source's standard currency.
		euro.setDescription(format2.transform(record.getAmtToMatch()).toString());
		euro.setReadonly(true);
		headerPanel.addUIObject(euro);

		// Oude vreemde valuta
		vv_oud.setReadonly(true);
		headerPanel.addUIObject(vv_oud);

		// Nieuwe vreemde valuta
		vv_nieuw.setReadonly(true);
		headerPanel.addUIObject(vv_nieuw);

		// Oude koers
		rate_old.setReadonly(true);
		headerPanel.addUIObject(rate_old);

		// Nieuwe koers
		rate_new.setReadonly(true);
		headerPanel.addUIObject(rate_new);

		// Gebruiker
		user.setReadonly(true);
		user.setLength(10);
		headerPanel.addUIObject(user);

		// Timestamp
		timestamp.setReadonly(true);
		timestamp.setLength(25);
		headerPanel.addUIObject(timestamp);

		// Afronden
		panel.addUIObject(headerPanel);

		// Floatbar
		fb = new FloatBar();

		// Save is wired to this page's back method; its execute first stores the record and only
		// then changes the record's fields in memory.
		Action ok = new Action("Button.Save") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception { // NOPMD

				MatchDtaHor matchDtaHor = getRecord();
				// Aanpassing opslaan
				MatchChgBO.save(matchDtaHor);

				// Aanpassen van velden op scherm.
				int x = 0;
				// form[x] is a pattern of x zeros that zero-pads a number to x digits; form[0]
				// stays null and only form[9] is used, so creditor 1234 becomes "000001234".
				DecimalFormat[] form = new DecimalFormat[31];
				StringBuffer format = new StringBuffer();

				// Opbouwen voor format length x en opmaken waarde
				for (x = 1; x <= 30; x++) {
					format.append("0");
					form[x] = new DecimalFormat(format.toString());
				}

				// Matchdtahor scherm aanpassen
				matchDtaHor = MatchDtaHorHelper.setValue(matchDtaHor, "CRED", String.valueOf(form[9].format(creditor)), dbData);
				// vv_nieuw's value is the session currency code set in setEditData, and newAmount
				// and newRate were computed there too.
				matchDtaHor.setCurrency(vv_nieuw.getValue());
				matchDtaHor.setAmtToMatchF(newAmount);
				matchDtaHor.setAmtMatchableF(newAmount);
				matchDtaHor.setCurrencyChanged(true);
				matchDtaHor.setRate(newRate);
				return false;
			}
		}.setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back").setIcon("tick.png");

		// Next closes this window and hands control to the return page's oldInfoNext method.
		Action next = new Action("next") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception { // NOPMD
				getWindow().closeWindow(dataObject);
				return false;
			}
		}.setAdapter(returnPage).setMethod("oldInfoNext").setIcon("arrow_right.png");

		Action back = new Action("back") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception { // NOPMD
				return false;
			}
		}.setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back").setIcon("arrow_left.png");

		// Edit mode offers Save and Back; view mode adds Next only when more than one changed
		// record exists (size > 1), and otherwise shows Back alone.
		if (edit) {
			fb.addAction(ok);
		} else if (size > 1) {
			fb.addAction(next);
		}

		fb.addAction(back);
	}

	/**
	 * Removes this window from the screen and redirects to the adapter and method stored in the
	 * session, keeping the current process id.
	 */
	public DataObject back(DataObject dataObject) throws Exception {
		String adapter = (String) dataObject.getSessionAttribute("SessionAttr_BackAdapter");
		String method = (String) dataObject.getSessionAttribute("SessionAttr_BackMethod");
		dataObject.getScreen().removeUIObject(window, false);
		dataObject.addUIObject(new RedirectAction(adapter, method, getProcess().getProcessId()));
		return dataObject;
	}

	/**
	 * View mode: old values come from matchChg and new ones from the record; each field shows the
	 * currency code as its value and the formatted number as its description.
	 */
	private void setData() throws Exception {
		// Crediteur
		fldCred.setValue(matchChg.getCreditor());

		// Oude vreemde valuta
		vv_oud.setValue(matchChg.getCurrency());
		vv_oud.setDescription(format2.transform(matchChg.getAmtToMatchF()).toString());

		// Nieuwe vreemde valuta
		vv_nieuw.setValue(record.getCurrency());
		vv_nieuw.setDescription(format2.transform(record.getAmtToMatchF()).toString());

		// Oude koers
		rate_old.setValue(matchChg.getCurrency());
		rate_old.setDescription(format9.transform(matchChg.getRate()).toString());

		// Nieuwe koers
		rate_new.setValue(record.getCurrency());
		rate_new.setDescription(format9.transform(record.getRate()).toString());

		// Gebruiker
		user.setValue(matchChg.getUser());

		// Timestamp
		timestamp.setValue(matchChg.getTimestamp().toString());

	}

	/**
	 * Edit mode: the record's current values are shown as old, while the new rate and amount are
	 * derived from the session currency code.
	 */
	private void setEditData() throws Exception {
		// Crediteur
		fldCred.setValue(creditor);

		// Oude vreemde valuta
		vv_oud.setValue(record.getCurrency());
		vv_oud.setDescription(format2.transform(record.getAmtToMatchF()).toString());

		// Nieuwe vreemde valuta
		MatchSource matchSource = MatchSourceBO.get(record.getMatchSourceId(), record.getDBData());
		// The source's field-id array, indexed by getCCDATE, gives a field id; the first matching
		// SourceField is taken, and order is that field's string value in the record.
		String[] id = MatchSourceBO.getSourceFieldIdsFor(matchSource, false);
		SourceField field1 = (SourceField) SourceFieldBO.get(record.getApplicationId(), record.getSourceId(), id[matchSource.getCCDATE()],
				matchSource.getDBData())[0];
		String order = MatchDtaHorHelper.getValue(record.getMatchDtaHorDataBean(), field1.getId(), dbData, false);

		// Rate 1 applies when the chosen currency equals the source's standard currency, so the
		// amount is then only rounded to the currency's decimals.
		newRate = new BigDecimal(1);
		DckbKrs dckbKrs = new DckbKrs(matchSource);

		if (!currencyCode.equals(matchSource.getStdCurrency())) {
			DateFormat dt = new SimpleDateFormat(matchSource.getFORMAT());

			// parse throws ParseException if the field value does not match the source's date
			// format.
			Date date = dt.parse(order);
			newRate = dckbKrs.getKoers(CurrencyBO.getFinancialCode(currencyCode, dbData), new BigDecimal(DateHelper.getPeriodMMYY(date)),
					new BigDecimal(DateHelper.convertDateToStringDDMMYY(date)));
			// Indien valuta = JPY dan koers / 100
			if (currencyCode.equals("JPY")) {
				newRate = newRate.divide(Constants.HUNDRED);
			}
		}

		// Oude koers
		rate_old.setValue(record.getCurrency());
		rate_old.setDescription(format9.transform(record.getRate()).toString());

		// Nieuwe koers
		rate_new.setValue(currencyCode);
		rate_new.setDescription(format9.transform(newRate).toString());

		// New amount = amount to match / new rate, rounded half-up to the currency's decimals; for
		// example 1000.00 / 1.10 with 2 decimals gives 909.09. A zero rate throws
		// ArithmeticException.
		newAmount = record.getAmtToMatch().divide(newRate, CurrencyBO.get(currencyCode, dbData).getDecimals(), RoundingMode.HALF_UP);
		vv_nieuw.setValue(currencyCode);
		vv_nieuw.setDescription(format2.transform(newAmount).toString());

		// Gebruiker
		user.setValue(((MMUser) (ESPSessionContext.getSessionAttribute("MMUser"))).getId());

		// Timestamp
		timestamp.setValue(new Timestamp(System.currentTimeMillis()).toString());
	}

	private MatchDtaHor getRecord() {
		return record;
	}

	/**
	 * Next's execute calls this instead of capturing window, because window is only assigned in
	 * show after createWindow has built the actions.
	 */
	private Window getWindow() {
		return window;
	}

}
