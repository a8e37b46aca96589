/*
 * Handles the Disapprove button for one primary match record, like the approve button but without
 * a confirmation window. Execute first runs accept when the accepted amount is non-zero, then
 * reverses settlement approval or plain approval depending on the settled amount, and finally
 * notifies the optional accept panel with "disapproveClicked".
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.matching.adapters.AcceptPanel;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;

public class DisapproveButton extends Action {
    private static final long serialVersionUID = -6873243592789199601L;
        private MatchSource matchSource;
        private MatchDtaHor primaryRecord;
        private AcceptPanel acceptPanelToUpdate;

    public DisapproveButton(MatchSource matchSource, MatchDtaHor primaryRecord,
    		AcceptPanel acceptPanelToUpdate) throws Exception {
        super("Button.Disapprove");
        setIcon("emoticon_unhappy.png");
        this.matchSource = matchSource;
        this.primaryRecord = primaryRecord;
        this.acceptPanelToUpdate = acceptPanelToUpdate;
    }

    public boolean execute(DataObject object) throws Exception {
		
		if(primaryRecord.getAmtAcceptedF().doubleValue() != 0.0) {
			MatchDtaHorBO.accept(matchSource, primaryRecord, false);			
		}		
		
		// A non-zero settled amount chooses the settlement variant; exactly zero falls back to
		// plain disapproval.
		if(primaryRecord.getAmtSettledF().doubleValue() != 0.0) {
			MatchDtaHorBO.disApproveForSettle(matchSource, primaryRecord);			
		} else {
		    MatchDtaHorBO.disApprove(matchSource, primaryRecord);
        }
		
		if (acceptPanelToUpdate != null) {
			acceptPanelToUpdate.update("disapproveClicked");
		}
        return true;
    }
}
