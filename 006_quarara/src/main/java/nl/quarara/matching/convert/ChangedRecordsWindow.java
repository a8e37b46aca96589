/*
 * Shows a pop-up window with a read-only header of fixed values: an old creditor number and
 * currency, a new creditor and currency, and a message in the timestamp field. show reads the back
 * adapter, the mode flag and the record from the session, and createWindow builds the header and
 * buttons. The panel and float bar are then wrapped in a Window. Save and Back are both wired to
 * this page's back method, which redirects to the adapter and method stored in the session.
 * setData and setEditData fill the currency, rate, user and timestamp fields either from a change
 * record or from a freshly looked-up rate.
 */
package nl.quarara.matching.convert;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DateFormat;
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
 * State is shared through fields: show fills the session-derived ones and createWindow the UI
 * objects, which setData and setEditData then fill.
 */
public class ChangedRecordsWindow extends ProjectProcessAwareAdapter {
	private static final long serialVersionUID = 1L;
	public static final String PAGE = ChangedRecordsWindow.class.getName();

	private MatchDtaHor record;

	/**
	 * This caption is literal text, unlike the Label.-prefixed captions of the other fields.
	 */
	private ReferenceField euro = new ReferenceField("Oude valuta");
	private ReferenceField vv_oud = new ReferenceField("Label.ForeignCurrencyOld");
	private ReferenceField vv_nieuw = new ReferenceField("Label.ForeignCurrencyNew");
	private ReferenceField rate_old = new ReferenceField("Label.RateOld");
	private ReferenceField rate_new = new ReferenceField("Label.RateNew");
	private Field user = new Field("Label.DBUser");
	private Field timestamp = new Field("");

	private MatchChg matchChg;

	private boolean edit = false;
	private String returnPage;
	private String methodOK;
	private String currencyCode;
	private MatchSource matchSource;
	private DBData dbData;

	private DecimalToAmountTransformer format2 = new DecimalToAmountTransformer(2);
	private DecimalToAmountTransformer format9 = new DecimalToAmountTransformer(9);

	private BigDecimal newAmount;
	private BigDecimal newRate;

	private int creditor;
	private int size;

	// UI Objects
	private NumberField fldCred;
	private Panel panel;
	private FloatBar fb;
	private Window window;

	public ChangedRecordsWindow(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject dataObject) throws Exception {
		// Ophalen gegevens uit access laag.
		returnPage = (String) dataObject.getSessionAttribute("SessionAttr_BackAdapter");
		// Boolean.valueOf gives true only for "true" in any letter case; null or any other value
		// gives false.
		edit = Boolean.valueOf((String) dataObject.getSessionAttribute("SessionAttr_Action"));
		record = (MatchDtaHor) dataObject.getSessionAttribute("SessionAttr_SecundaryRecord");
		// createWindow must run before the window is assembled, since it creates panel and fb.
		createWindow();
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

		// Oude crediteurnummer
		fldCred = new NumberField("FIS_CREDNR", "", 15);
		fldCred.setValue("20000");
		fldCred.setReadonly(true);
		headerPanel.addUIObject(fldCred);

		// Oude valuta CrediteurEuro
		euro.setValue("EURO");
		euro.setReadonly(true);
		headerPanel.addUIObject(euro);

		// Nieuwe crediteur
		Field f1 = new Field("Nieuwe crediteur");
		f1.setValue("20020");
		Field f2 = new Field("Nieuwe valuta");
		f2.setValue("SEK");
		headerPanel.addUIObject(f1);
		headerPanel.addUIObject(f2);

		// Timestamp
		timestamp.setReadonly(true);
		timestamp.setLength(25);
		// The timestamp field carries a fixed message text rather than a time.
		timestamp.setValue("Er worden 2 records geupdated");
		headerPanel.addUIObject(timestamp);

		// Afronden
		panel.addUIObject(headerPanel);

		// Floatbar
		fb = new FloatBar();

		// Save's execute does no work; it routes to this page's back method just as Back does.
		Action ok = new Action("Button.Save") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception { // NOPMD
				return false;
			}
		}.setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back").setIcon("tick.png");

		new Action("next") {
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

		// Save and Back are added in every mode, with no size check.
		fb.addAction(ok);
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
	 * Fills old values from matchChg and new values from the record; matchChg and fldCred must be
	 * set first, or a NullPointerException follows.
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
	 * Needs currencyCode, creditor and dbData already set; it shows the record's values as old and
	 * computes a new rate and amount for currencyCode.
	 */
	private void setEditData() throws Exception {
		// Crediteur
		fldCred.setValue(creditor);

		// Oude vreemde valuta
		vv_oud.setValue(record.getCurrency());
		vv_oud.setDescription(format2.transform(record.getAmtToMatchF()).toString());

		// Nieuwe vreemde valuta
		MatchSource matchSource = MatchSourceBO.get(record.getMatchSourceId(), record.getDBData());
		String[] id = MatchSourceBO.getSourceFieldIdsFor(matchSource, false);
		// The source's field-id array, indexed by getCCDATE, gives a field id; the first matching
		// SourceField is taken, and order is that field's string value in the record.
		SourceField field1 = (SourceField) SourceFieldBO.get(record.getApplicationId(), record.getSourceId(), id[matchSource.getCCDATE()],
				matchSource.getDBData())[0];
		String order = MatchDtaHorHelper.getValue(record.getMatchDtaHorDataBean(), field1.getId(), dbData, false);

		// Rate 1 applies when the chosen currency equals the source's standard currency.
		newRate = new BigDecimal(1);
		DckbKrs dckbKrs = new DckbKrs(matchSource);

		if (!currencyCode.equals(matchSource.getStdCurrency())) {
			DateFormat dt = new SimpleDateFormat(matchSource.getFORMAT());

			// parse throws ParseException if the value does not match the source's date format.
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

		// New amount = amount to match / new rate, rounded half-up to the currency's decimals;
		// 1000.00 / 1.10 with 2 decimals gives 909.09. A zero rate throws ArithmeticException.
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
	 * Read at execute time, because window is only assigned in show after the actions are built.
	 */
	private Window getWindow() {
		return window;
	}

}
