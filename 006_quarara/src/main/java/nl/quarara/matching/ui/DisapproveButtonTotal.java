/*
 * Handles the Disapprove button for a total-level match record: execute always reverses settlement
 * approval through MatchDtaTotalBO, with no accept step and no confirmation, then sends
 * "disapproveClicked" to the accept panel if one was supplied.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.matching.adapters.AcceptPanelTotal;
import nl.quarara.matching.boadapters.MatchDtaTotalBO;
import nl.quarara.matching.db.MatchDtaTotal;
import nl.quarara.matching.db.MatchSource;

public class DisapproveButtonTotal extends Action {
    private static final long serialVersionUID = -6873243592789199601L;
    private MatchSource matchSource;
    private MatchDtaTotal primaryRecord;
    private AcceptPanelTotal acceptPanelToUpdate;

    public DisapproveButtonTotal(MatchSource matchSource, MatchDtaTotal primaryRecord,
                                 AcceptPanelTotal acceptPanelToUpdate) throws Exception {
        super("Button.Disapprove");
        setIcon("emoticon_unhappy.png");
        this.matchSource = matchSource;
        this.primaryRecord = primaryRecord;
        this.acceptPanelToUpdate = acceptPanelToUpdate;
    }

    public boolean execute(DataObject object) throws Exception {

        MatchDtaTotalBO.disApproveForSettle(matchSource, primaryRecord);
        // With no panel the disapproval still takes effect; only the screen refresh is skipped.
        if (acceptPanelToUpdate != null) {
            acceptPanelToUpdate.update("disapproveClicked");
        }

        // Always reports success; failures surface only as exceptions from the business call.
        return true;
    }
}
