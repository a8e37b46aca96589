/*
 * Handles the Approve button for one primary match record. On execute it either acts at once or,
 * when the match source asks for confirmation and matched records remain to be allocated, opens a
 * window whose OK action runs the same steps. Those steps accept any remaining matchable amount,
 * then approve either for settlement or plainly depending on the settled amount, and finally tell
 * the optional accept panel about the click.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.matching.adapters.AcceptPanel;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;

public class ApproveButton extends Action {
    private static final long serialVersionUID = 31832666124980445L;
    /**
     * Match source, record and panel are fixed at construction and shared by both the direct path
     * and the confirmation window's actions.
     */
    private MatchSource matchSource;
    private MatchDtaHor primaryRecord;
    private AcceptPanel acceptPanelToUpdate;

    public ApproveButton(MatchSource matchSource, MatchDtaHor primaryRecord,
                         AcceptPanel acceptPanelToUpdate) throws Exception {
        super("Button.Approve");
        setIcon("emoticon_smile.png");
        this.matchSource = matchSource;
        this.primaryRecord = primaryRecord;
        this.acceptPanelToUpdate = acceptPanelToUpdate;
    }

    @Override
    public boolean execute(final DataObject object) throws Exception {
        // Both conditions must hold for the window; otherwise the else branch runs the steps
        // immediately, so any change to the approval steps has to be made in both places.
        if (matchSource.getConfirmApprove() && MatchDtaHorBO.hasMatchedRecordsToBeAllocated(matchSource, primaryRecord, true)){
            // Declared final so the anonymous OK and back actions can close it.
            final Window window = new Window();
            window.setLabel("Label.approve");
            FloatBar fb = new FloatBar();
            fb.addAction(new Action("OK"){
                private static final long serialVersionUID = 1L;
                public boolean execute(DataObject object) throws Exception {
                    // A matchable amount of exactly zero skips the accept call, so only a record
                    // with something left to match is accepted before approval.
                    if (primaryRecord.getAmtMatchableF().doubleValue() != 0.0) {
                        MatchDtaHorBO.accept(matchSource, primaryRecord, false);
                    }

                    if (primaryRecord.getAmtSettledF().doubleValue() != 0.0) {
                        MatchDtaHorBO.approveForSettle(matchSource, primaryRecord);
                    } else {
                        MatchDtaHorBO.approve(matchSource, primaryRecord, false);
                    }

                    if (acceptPanelToUpdate != null) {
                        acceptPanelToUpdate.update("approveClicked");
                    }

                    window.closeWindow(object);
                    return true;
                }
            }.setIcon("tick.png").setDefault(true));
            fb.addAction(new Action("back"){
                private static final long serialVersionUID = 1L;
                public boolean execute(DataObject object) throws Exception {
                    window.closeWindow(object);
                    return true;
                }
            }.setIcon("arrow_left.png"));
            window.add(new Label("confirm_partial_allocation"));
            window.add(fb);
            // Nothing is changed yet: the record is only updated when the user picks OK, while
            // back closes the window without changes.
            object.addUIObject(window);
        } else{

            if (primaryRecord.getAmtMatchableF().doubleValue() != 0.0) {
                MatchDtaHorBO.accept(matchSource, primaryRecord, false);
            }

            if (primaryRecord.getAmtSettledF().doubleValue() != 0.0) {
                MatchDtaHorBO.approveForSettle(matchSource, primaryRecord);
            } else {
                MatchDtaHorBO.approve(matchSource, primaryRecord, false);
            }

            if (acceptPanelToUpdate != null) {
                acceptPanelToUpdate.update("approveClicked");
            }
        }


        return true;
    }
}
