/*
 * Opens a window to view or edit the process note of the event that EventBO returns for a
 * MatchDtaHor and the primary flag. The OK action, added only when edit is true, stores the text
 * on the event, updates the note flag on the MatchDtaHor held in the session and closes the
 * window, after which control goes to backMethod on backAdapter. The back action closes the window
 * and goes to the show method of backAdapter.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.matching.boadapters.EventBO;
import nl.quarara.matching.db.Event;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.ui.GeneralHelper;

public class ProcessNoteWindow extends Window{

	private static final long serialVersionUID = 1L;
	private Event event;
	private TextArea processNote;

	public ProcessNoteWindow(MatchDtaHor matchDtaHor, boolean primary, boolean edit, String backAdapter, String backMethod) throws Exception{
    	event = EventBO.getCreateEventFor(matchDtaHor, primary);
		processNote = new TextArea("Label.ProcessNote");
		processNote.setValueAsString(event.getProcessNote());
		// Without edit, the text area is read-only and no OK button is added, so the note cannot
		// be changed from this window.
		processNote.setReadOnly(!edit);
		processNote.setLength(50);

		setLabel("Label.ProcessNote");
		Panel panel = new Panel();
		panel.addUIObject(GeneralHelper.getHeaderFor(matchDtaHor));
		panel.addUIObject(processNote);
		add(panel);
    	FloatBar fb = new FloatBar();
    	Action ok = new Action("OK") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
				ProcessNoteWindow.this.event.setProcessNote(ProcessNoteWindow.this.processNote.getValue());

				// The note flag is set on the MatchDtaHor stored in the session under
				// SessionAttr_MatchDta, not on the constructor argument. Text that is blank after
				// trimming, for example "   ", clears the flag; any other text sets it.
				MatchDtaHor matchDtaHor = (MatchDtaHor)dataObject.getSessionAttribute("SessionAttr_MatchDta");
	    		if (ProcessNoteWindow.this.processNote.getValue().trim().equals("")) matchDtaHor.setNote(false); 
	    		else matchDtaHor.setNote(true);
	    		ProcessNoteWindow.this.closeWindow(dataObject);
				return false;
			}
		}
		.setAdapter(backAdapter)
		.setMethod(backMethod)
		.setIcon("tick.png");
		Action back = new Action("back") {
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception {
	    		ProcessNoteWindow.this.closeWindow(dataObject);
				return false;
			}
		}
		.setAdapter(backAdapter)
		.setMethod("show")
		.setIcon("arrow_left.png");
		if(edit) {
			fb.addAction(ok);
		}
		fb.addAction(back);
    	add(fb);
	}
}
