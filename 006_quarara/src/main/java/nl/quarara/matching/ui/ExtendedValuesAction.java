/*
 * Opens a window listing the extended source fields of one match record. For each such field it
 * first shows the record's own value, when that field is among the source's field ids for the
 * chosen side, then one component per extended value stored for it. Only the first component of a
 * field carries its short description as label.
 */
package nl.quarara.matching.ui;

import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.SourceField;

public class ExtendedValuesAction extends Action {
	private static final long serialVersionUID = 4235134258254635235L;
	private MatchDtaHor matchDtaHor = null;
	private boolean primary;

	public ExtendedValuesAction(MatchDtaHor matchDtaHor, boolean primary) throws Exception {
		this.matchDtaHor = matchDtaHor;
		this.primary = primary;
	}

	public boolean execute(DataObject object) throws Exception {
		// Positions in this array are matched to positions in val, so the two are read as parallel
		// arrays.
		String[] fieldId = MatchSourceBO.getSourceFieldIdsFor(matchDtaHor.getMatchSourceId(), primary, matchDtaHor.getDBData());
		Panel panel = new Panel();
		Iterator<SourceField> i = MatchDtaHorHelper.getExtendedSourceFields(matchDtaHor).iterator();
		String[] val = MatchDtaHorHelper.getValues(matchDtaHor);
		String[] extVal;
		String[] extendedValues = MatchDtaHorHelper.getExtendedValues(matchDtaHor);
		InputComponent cmp = null;
		SourceField sourceField;
		String sourceFieldId;
		boolean showLabel;
		while (i.hasNext()) {
			sourceField = i.next();
			sourceFieldId = sourceField.getId();
			
			// Example: a field with its own value and two extended values gives three components,
			// labelled on the first only.
			showLabel = true;
			for (int j=0; j<fieldId.length; j++) {
				if(!fieldId[j].equals(sourceFieldId)) {
					continue;
				}
				cmp = SourceFieldHelper.getFieldForValue(sourceField, val[j], true);
				cmp.setLabel(sourceField.getDescriptionShort());
				cmp.setHelpId("VarField");
				panel.addUIObject(cmp);
				showLabel = false;
				break;
			}
			
			extVal = MatchDtaHorHelper.getExtendedValuesFor(sourceField.getId(), extendedValues);
			// A field with no match in fieldId and no extended values adds nothing to the panel.
			for (int j=0; j<extVal.length; j++) {
				cmp = SourceFieldHelper.getFieldForValue(sourceField, extVal[j], true);
				cmp.setHelpId("VarField");
				cmp.setLabel(showLabel ? sourceField.getDescriptionShort() : "");
				panel.addUIObject(cmp);
				showLabel = false;
			}
		}

		Window window = new Window();
		window.setLabel("Label.extendedValues");
		window.add(panel);
		object.addUIObject(window);
		return true;
	}
}
