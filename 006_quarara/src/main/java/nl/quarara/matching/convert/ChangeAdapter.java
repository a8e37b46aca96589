/*
 * Edit step of a record change flow: show() renders the editor's update screen for the record kept
 * in the session, with an OK and a back button. OK routes to convert(), which reads the edited
 * bean and looks up the creditor's currency code. When that code is 99 it redirects to
 * CurrencyCodeWindow; otherwise it stores the ISO currency in the session and redirects to
 * ChangedDataWindow. back() returns to the adapter and method named in the session. show() must
 * run before convert(), which relies on the record, editor and screen that show() sets.
 */
package nl.quarara.matching.convert;

import java.math.BigDecimal;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.matching.adapters.MatchDtaHorEditor;
import nl.quarara.matching.adapters.ProjectProcessAwareAdapter;
import nl.quarara.matching.boadapters.CurrencyBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorDataBean;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.fis.api.FagLd2;
import nl.quarara.matching.ui.MatchDtaHorHelper;

public class ChangeAdapter extends ProjectProcessAwareAdapter {

	private MatchDtaHor record;
	private MatchDtaHorEditor editor;
	private MatchDtaHorDataBean bean;
	private MatchSource matchSource;

	private static final long serialVersionUID = 1L;
	public static final String PAGE = ChangeAdapter.class.getName();
	public static final String START_METHOD = "show";
	public static final String RESET_ACTION = "reset";

	private boolean initialized = false;

	private Window window;
	private FloatBar fb;

	private UIObject screen;

	/**
	 * This is compared with compareTo, so a code of 99 at any scale, such as 99.00, takes the
	 * CurrencyCodeWindow path.
	 */
	private BigDecimal nummer99 = new BigDecimal(99);
	
	public ChangeAdapter(ESPProcess process, DataObject dataObject) throws Exception {
		super(process, dataObject);
	}

	@Override
	public DataObject show(DataObject dataObject) throws Exception {
		// The float bar and its actions are built once per adapter instance; the window and screen
		// are rebuilt on every show.
		if (!initialized) {
			initialize(dataObject);
		}
		record = (MatchDtaHor) dataObject.getSessionAttribute("SessionAttr_SecundaryRecord");
		editor = (MatchDtaHorEditor) dataObject.getSessionAttribute("SessionAttr_Link");
		window = new Window();
		Panel panel = new Panel();
		window.setLabel("Label.edit");
		screen = editor.getUpdateScreen(record);
		panel.addUIObject(screen);
		panel.addUIObject(fb);

		window.add(panel);
		dataObject.addUIObject(window);
		return dataObject;
	}

	private void initialize(DataObject dataObject) throws Exception {
		editor = (MatchDtaHorEditor) dataObject.getSessionAttribute("SessionAttr_Link");
		fb = new FloatBar();

		// The adapter page and method set on each action name where it points: OK at convert()
		// after closing the window, and back at back().
		Action ok = (new Action("OK") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception {
				ChangeAdapter.this.getWindow().closeWindow(dataObject);
				return false;
			}
		}).setAdapter(getProcessAdapterPageName(PAGE)).setMethod("convert").setIcon("tick.png");

		Action back = (new Action("back") {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean execute(DataObject dataObject) throws Exception {
				return false;
			}
		}).setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back").setIcon("arrow_left.png");

		fb.addAction(ok);
		fb.addAction(back);
		initialized = true;
	}

	public DataObject back(DataObject dataObject) throws Exception {
		String adapter = (String) dataObject.getSessionAttribute("SessionAttr_BackAdapter");
		String method = (String) dataObject.getSessionAttribute("SessionAttr_BackMethod");
		// The edit window is removed from the current screen before the redirect to the stored
		// back adapter and method.
		dataObject.getScreen().removeUIObject(window, false);
		dataObject.addUIObject(new RedirectAction(adapter, method, getProcess().getProcessId()));
		return dataObject;
	}

	public DataObject convert(DataObject dataObject) throws Exception {
		Object o = editor.getUpdatedObject(screen);
		// Any other result from the editor leaves the data object unchanged and adds no redirect.
		if (o instanceof MatchDtaHorDataBean) {
			bean = (MatchDtaHorDataBean) o;
			
			dbData = record.getDBData();
			matchSource = MatchSourceBO.get(bean.getMatchSourceId(), dbData);
			FagLd2 fagLd2 = new FagLd2(matchSource);
			// CRED must hold an integer; a non-numeric value makes parseInt throw
			// NumberFormatException before any session attribute is set.
			int creditor = Integer.parseInt(MatchDtaHorHelper.getValue(bean, "CRED", dbData, false));
			BigDecimal code = fagLd2.getCurrencyCode(creditor);
			dataObject.setSessionAttribute("SessionAttr_Action", "true");
			dataObject.setSessionAttribute("SessionAttr_Creditor", creditor);
			if (code.compareTo(nummer99) == 0) {
				dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(CurrencyCodeWindow.PAGE), START_METHOD, getProcess().getProcessId()));
			}
			else {
				dataObject.setSessionAttribute("SessionAttr_Currency", CurrencyBO.getIsoCode(code.toString(), dbData));
				dataObject.addUIObject(new RedirectAction(getProcessAdapterPageName(ChangedDataWindow.PAGE), START_METHOD, getProcess().getProcessId()));
			}
			return dataObject;
		}
		return dataObject;
	}

	private Window getWindow() {
		return window;
	}
}
