/*
 * Shows a dialog for sending one or more MatchDtaHor rows on to another route, with the route
 * choices taken from FIS (through FagAkk) or FMS (through FmsApproveBO), depending on the source's
 * application A. The constructor builds a header from the first row, a mandatory route field and a
 * note field. The OK action first changes the route in the external application, then walks every
 * row in col and sets it to OAP, storing the route, changing the key state and logging an event.
 * It then updates the table row by row, or once for the total in totalMode, reloads the page and
 * closes the window. The matchDtaHor field is shared between the action's loop and
 * updateMatchDtaHor.
 */
package nl.quarara.matching.oap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.adapters.DescribableReferenceField;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.boadapters.MatchDtaVerBO;
import nl.quarara.matching.boadapters.MatchKeyBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.fis.api.FagAkk;
import nl.quarara.matching.fms.api.FmsApproveBO;
import nl.quarara.matching.ui.Describable;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.matching.ui.MatchDtaHorHelper;

public class OapSendWindow extends Window {
	private MatchSource matchSource;
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as the first element of col; the OK action reassigns it to each row in turn, and
	 * updateMatchDtaHor always works on whatever it currently holds.
	 */
	private MatchDtaHor matchDtaHor; 
	private TextArea oapNote;
	private DescribableReferenceField route;
	private EventBO eventBO; 
	private DBData dbData;
	private FmsApproveBO fmsApprove;

	public OapSendWindow(MatchSource matchSource, boolean primary, Collection<MatchDtaHor> col, final ODBTable table, final boolean totalMode) throws Exception {
		this.matchSource = matchSource;
		// col must hold at least one row, because toArray()[0] throws on an empty collection.
		matchDtaHor = (MatchDtaHor)col.toArray()[0];
		this.eventBO = matchSource.getEventBO();
		this.dbData = matchSource.getDBData();
		fmsApprove = new FmsApproveBO(matchSource);
		
		oapNote = new TextArea("Label.oap");
		oapNote.setLength(60);
		oapNote.setHeight(5);
		// The choices depend on application A; for anything other than FIS or FMS the list is
		// empty.
		route = new DescribableReferenceField("Label.oapNieuw",getRoutes(matchSource.getApplicationA()), 20, false);
		route.setMandatory(true);
		setLabel("Label.oap");
		
	    Panel panel = new Panel();
	        if(col.size()==1)
	        	panel.addUIObject(GeneralHelper.getHeaderFor(matchDtaHor));
	        else
	        {
				// legacy key parts 2 and 3 hold the creditor and invoice number
				HeaderPanel headerPanel = new HeaderPanel();
				NumberField fld =null;
				// For a key such as "a.b.123.456" this shows creditor 123 and invoice 456, taken
				// from the first row only; a non-numeric part or fewer than four parts makes the
				// constructor throw.
				String nrs[]=matchDtaHor.getLegacyKey().split("\\.");
					fld = new NumberField("FIS_CREDNR", Long.parseLong(nrs[2]), 15);
					fld.setReadonly(true);
					headerPanel.addUIObject(fld);
					fld = new NumberField("FIS_FACTNR", Long.parseLong(nrs[3]), 15);
					fld.setReadonly(true);
					headerPanel.addUIObject(fld);
					panel.addUIObject(headerPanel);
	        }
	    panel.addUIObject(route);
	    panel.addUIObject(oapNote);
	    FloatBar fb = new FloatBar();
	    Action ok = new Action("OK") {
	    	private static final long serialVersionUID = 1L;

	    	public boolean execute(DataObject object) throws Exception {
	    		// Both numbers stay 0 when the legacy key cannot be split or parsed; for FIS the
	    		// exception below is passed on, so no route change or state update is made.
	    		int credNr = 0;
				int factNr = 0;
				try {
					String nrs[] = matchDtaHor.getLegacyKey().split("\\.");
					credNr = Integer.parseInt(nrs[2]);
					factNr = Integer.parseInt(nrs[3]);
				} catch (Exception e) {
					// For applications other than FIS the parse failure is ignored and the rows
					// are still updated locally.
					if (matchSource.getApplicationA().equals("FIS")) {
						throw e;
					}
				}
				if(matchSource.getApplicationA().equals("FIS"))
				{
					FagAkk fagakk = new FagAkk(matchSource);
					fagakk.changeRoute(credNr, factNr, route.getValue(), oapNote.getValue());
				}
				// These are two separate checks, so for an application that is neither FIS nor FMS
				// no external call is made and only the local rows change.
				if(matchSource.getApplicationA().equals("FMS"))
				{
					// FMS's legacy key is administration.invoice.creditor.booking.n (FmsInkFact1601)
					fmsApprove.setOtherRoute(Integer.parseInt(matchDtaHor.getLegacyKey().split("\\.")[1]), route.getValue());
				}
				// A null ROUTE index means the source has no route column; updateMatchDtaHor then
				// skips storing the value but still sets the state.
				HashMap<String, String> indexes = MatchSourceBO.getSourceFieldIndexesFor(matchSource, primary);
	    		String routeIndex = indexes.get("ROUTE");
	    		Iterator<MatchDtaHor> iter = col.iterator();
	    		while (iter.hasNext()) {
	    			matchDtaHor = iter.next();
	    			// Rows whose state is already past OAP are skipped, so they keep their state
	    			// and get no event.
	    			if (matchDtaHor.getState() <= MatchStateEnum.OAP) {
	    					updateMatchDtaHor(routeIndex);
	    					if (!totalMode) {
	    						table.updateRow(matchDtaHor);
	    					}
	    			}
	           	}
	    		if (totalMode) {
	    			// After the loop matchDtaHor holds the last element of col, even if that row
	    			// was skipped, and its total is the one set to OAP.
	    			MatchDtaTotal matchDtaTotal = matchDtaHor.getMatchDtaTotal(matchSource);
	    			matchDtaTotal.setState(MatchStateEnum.OAP);
	    			table.updateRow(matchDtaTotal);
	    		}
	    		table.reloadPage();
	    		OapSendWindow.this.closeWindow(object);
	    		return false;
	    	}
	    };
	    ok.setIcon("tick.png");
	    // Validation is switched on only for OK, not for back.
	    ok.setValidationEnabled(true);
	    Action back = new Action("back") {
	    	private static final long serialVersionUID = 1L;

	    	public boolean execute(DataObject object) throws Exception {
				OapSendWindow.this.closeWindow(object);
				return true;
			}
	    };
	    back.setIcon("arrow_left.png");
	    fb.addAction(ok);
	    fb.addAction(back);
	    add(panel);
	    add(fb);
	}
	
	/**
	 * The route is written twice: once into the positional value array at routeIndex, parsed from
	 * its string form, and once by name through MatchDtaVerBO. Event code 25 is then logged with
	 * zero amounts.
	 */
	private void updateMatchDtaHor(String routeIndex) throws Exception {
		if (routeIndex != null) {
			String val[] = MatchDtaHorHelper.getValues(matchDtaHor);
			val[Integer.valueOf(routeIndex)] = route.getValue();
			MatchDtaHorHelper.setValues(matchDtaHor, val);
			MatchDtaVerBO.setValue(matchDtaHor, "ROUTE", route.getValue());
		}
		matchDtaHor.setState(MatchStateEnum.OAP);
		MatchKeyBO.changeStateWhenSendToOap(matchSource, matchDtaHor);
		eventBO.create(matchDtaHor, null, 25, BigDecimal.ZERO,  BigDecimal.ZERO);
	}
	
	//when destination is fis -> fagAkk.class
	public Collection<Describable> getRoutes(String applicatie) throws Exception {
		// If the application is neither FIS nor FMS, the empty list created here is returned.
		ArrayList<Describable> list = new ArrayList<Describable>();
		if(applicatie.equals("FIS")){
			FagAkk fagakk = new FagAkk(matchSource);
			// The cast requires FagAkk.getRoutes to return an ArrayList at runtime.
			list = (ArrayList<Describable>)fagakk.getRoutes();
		}
		if(applicatie.equals("FMS")){
			FmsApproveBO bo = new FmsApproveBO(matchSource);
			list = bo.getRoutes();
		}
		return list;
	}
	

}
