/*
 * Handles the Approve button for a total-level match record: each execute approves the record for
 * settlement through MatchDtaTotalBO and then, when a panel was given, sends it "approveClicked"
 * so it can refresh. Unlike the per-record button there is no confirmation window and no accept
 * step.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.matching.adapters.AcceptPanelTotal;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchSource;

public class ApproveButtonTotal extends Action {
    private static final long serialVersionUID = 31832666124980445L;
    private MatchSource matchSource;
    private MatchDtaTotal primaryRecord;
    private AcceptPanelTotal acceptPanelToUpdate;

    public ApproveButtonTotal(MatchSource matchSource, MatchDtaTotal primaryRecord,
                              AcceptPanelTotal acceptPanelToUpdate) throws Exception {
        super("Button.Approve");
        setIcon("emoticon_smile.png");
        this.matchSource = matchSource;
        this.primaryRecord = primaryRecord;
        this.acceptPanelToUpdate = acceptPanelToUpdate;
    }

    public boolean execute(DataObject object) throws Exception {
        MatchDtaTotalBO.approveForSettle(matchSource, primaryRecord);
        // The panel is optional; with null the approval still happens but nothing is redrawn.
        if (acceptPanelToUpdate != null) {
            acceptPanelToUpdate.update("approveClicked");
        }

        return true;
    }
}
