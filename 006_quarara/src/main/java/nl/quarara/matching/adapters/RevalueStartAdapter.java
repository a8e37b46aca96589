/*
 * Starts a revaluation for the match source held in the session. show builds a window with the
 * name of source A, a mandatory date and a mandatory book period. It also adds a float bar of OK
 * and back actions, built on the first show and reused after. OK checks both fields and closes the
 * window, and its action is bound to revalue, which hands the date and period to RevalueBP. Back
 * redirects to the adapter and method stored in the session.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.DateSelectionField;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.bp.RevalueBP;
import nl.quarara.matching.db.MatchSource;

public class RevalueStartAdapter extends ProjectProcessAwareAdapter {
	private MatchSource matchSource;
	private OutputField application;
	private static final long serialVersionUID = 1L;
	public static final String PAGE = RevalueStartAdapter.class.getName();
	public static final String START_METHOD = "show";
	public static final String RESET_ACTION = "reset";
	/**
	 * Guards initialize so the float bar and its actions are built once per adapter instance.
	 */
	private boolean initialized = false;
	private Window window;
	private FloatBar fb;
	private NumberField period;
	private DateSelectionField date;

	public RevalueStartAdapter(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
	}

	public DataObject show(DataObject dataObject) throws Exception {
		if (!initialized)
			initialize(dataObject);
		matchSource = (MatchSource) dataObject.getSessionAttribute("SessionAttr_MatchSource");
		String applicationA = matchSource.getSourceA();
		matchSource.getSourceB();

		// The actions, built once, reach date, period and window through fields, so they always
		// see the ones made by the latest show.
		window = new Window();
		Panel panel = new Panel();
		window.setLabel("Label.Revalue");
		application = new OutputField("Label.source", null, applicationA, 0);

		period = new NumberField("Label.bookPeriod", 4, false);
		date = new DateSelectionField("Label.Date");

		period.setMandatory(true);
		date.setMandatory(true);

		panel.addUIObject(application);

		panel.addUIObject(date);
		panel.addUIObject(period);

		panel.addUIObject(fb);
		window.add(panel);
		dataObject.addUIObject(window);
		return dataObject;
	}

	private void initialize(DataObject dataObject) throws Exception {

		fb = new FloatBar();

		Action ok = new Action("OK") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {

				// Blank input marks the field invalid and throws before the window is closed.
				if (date.getValue().trim().equals("")) {
					date.setInvalidTag();
					throw new UserMessageException("invalid_value");
				}
				if (period.getValue().trim().equals("")) {
					period.setInvalidTag();
					throw new UserMessageException("invalid_value");
				}

				RevalueStartAdapter.this.getWindow().closeWindow(dataObject);
				return false;
			}
		};
		// Both actions use this adapter's process page name, so OK routes to revalue and back
		// routes to back on this same adapter.
		ok.setAdapter(getProcessAdapterPageName(PAGE)).setMethod("revalue").setIcon("tick.png");

		Action back = new Action("back") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				return false;
			}
		};
		back.setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back").setIcon("arrow_left.png");
		fb.addAction(ok);
		fb.addAction(back);
		initialized = true;
	}

	public DataObject back(DataObject dataObject) throws Exception {
		// Both values are expected in the session. The window is removed from the screen before
		// redirecting to that adapter and method within this process.
		String adapter = (String) dataObject.getSessionAttribute("SessionAttr_BackAdapter");
		String method = (String) dataObject.getSessionAttribute("SessionAttr_BackMethod");
		dataObject.getScreen().removeUIObject(window, false);
		dataObject.addUIObject(new RedirectAction(adapter, method, getProcess().getProcessId()));
		return dataObject;
	}

	public DataObject revalue(DataObject dataObject) throws Exception {
		MatchSource matchSource = (MatchSource) dataObject.getSessionAttribute("SessionAttr_MatchSource");
		// The date and period are read from the fields of the last shown window; the rates are
		// looked up with the date as DDMMYY.
		RevalueBP bp = new RevalueBP(matchSource, "1", DateHelper.convertDateToStringDDMMYY(date.getValueAsDate()), period.getValue());
		bp.reValue();
		return dataObject;
	}

	private Window getWindow() {
		return window;
	}

}
