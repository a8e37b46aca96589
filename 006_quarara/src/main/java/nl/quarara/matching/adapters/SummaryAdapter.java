/*
 * Shows a window with four figures for the match source stored in the session: two balances read
 * through Faglcum and two totals from MatchDtaHorBO. A float bar with a back button is added below
 * them. The float bar is built once, while the window and its fields are recreated on each show.
 * back returns to the adapter and method saved in session attributes.
 */
package nl.quarara.matching.adapters;

import java.math.BigDecimal;

import nl.quarara.esp.adapter.ESPProcess;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.fis.api.Faglcum;

public class SummaryAdapter extends ProjectProcessAwareAdapter {
	private MatchSource matchSource;
	private ComboBox application;
	private static final long serialVersionUID = 1L;
	public static final String PAGE = SummaryAdapter.class.getName();
	public static final String START_METHOD = "show";
	public static final String RESET_ACTION = "reset";
	private boolean initialized = false;
	private Window window;
	private FloatBar fb;
	
	private OutputField finA;
	private OutputField finB;
	private OutputField matchA;
	private OutputField matchB;

	public SummaryAdapter(ESPProcess process, DataObject object) throws Exception {
		super(process, object);
	}

	public DataObject show(DataObject object) throws Exception {
		if (!initialized) 
		{
			initialize(object);
		}
		
		//Retrieve Selected Match Source
		matchSource = (MatchSource)object.getSessionAttribute("SessionAttr_MatchSource");
		
		// The "SessionAttr_MatchSource" session attribute must hold a MatchSource before show; its
		// source A and B names become the labels of the two balances.
		String applicationA = matchSource.getSourceA();
		String applicationB = matchSource.getSourceB();
		
		window = new Window();
		Panel panel = new Panel();
		window.setLabel("Label.Revalue");

		finA = new OutputField(0);
		finB = new OutputField(0);
		matchA = new OutputField(0);
		matchB = new OutputField(0);

		finA.setLabel(applicationA);
		finB.setLabel(applicationB);
		
		Faglcum cum = new Faglcum(matchSource);
		// Both balances come from one Faglcum, each with a fixed BigDecimal argument. matchA gets
		// the totals call with true and matchB the call with false.
		finA.setValue(cum.getSaldo(new BigDecimal("23560")));
		finB.setValue(cum.getSaldo(new BigDecimal("23561")));
		
		matchA.setValue(MatchDtaHorBO.getTotalstoMatch(matchSource, true));
		matchB.setValue(MatchDtaHorBO.getTotalstoMatch(matchSource, false));
		
		panel.addUIObject(finA);
		panel.addUIObject(finB);
		panel.addUIObject(matchA);
		panel.addUIObject(matchB);
		panel.addUIObject(fb);
		window.add(panel);
		object.addUIObject(window);

		return object;
	}

	private void initialize(DataObject object) throws Exception
	{
		fb = new FloatBar();
		// Used as a float bar button, this action calls this adapter's back method by name.
		Action back = new Action("back")
		{
			private static final long serialVersionUID = 1L;
			
			public boolean execute(DataObject object) throws Exception 
			{
				return false;
			}
		}.setAdapter(getProcessAdapterPageName(PAGE)).setMethod("back").setIcon("arrow_left.png");
		fb.addAction(back);

		
		initialized = true;
	}

	/**
	 * Removes the window created by the latest show, then redirects within the current process to
	 * the adapter and method read from "SessionAttr_BackAdapter" and "SessionAttr_BackMethod".
	 */
	public DataObject back(DataObject object) throws Exception {
		String adapter = (String) object.getSessionAttribute("SessionAttr_BackAdapter");
		String method = (String) object.getSessionAttribute("SessionAttr_BackMethod");

		object.getScreen().removeUIObject(getWindow(), false);
		object.addUIObject(new RedirectAction(adapter, method, getProcess()
				.getProcessId()));
		return object;
	}
	
	private Window getWindow()
	{
		return window;		
	}
	
}
