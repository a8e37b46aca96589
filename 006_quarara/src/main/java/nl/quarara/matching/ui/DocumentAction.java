/*
 * Shows one document when triggered: the id given at construction is passed with the current data
 * object to GeneralHelper.displayDocument on every execute.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;

public class DocumentAction extends Action {
	private static final long serialVersionUID = 4235134258254635235L;

	private String documentId = null;

	public DocumentAction(String documentId) throws Exception {
		this.documentId = documentId;
	}

	public boolean execute(DataObject object) throws Exception {
		GeneralHelper.displayDocument(documentId, object);
		return true;
	}
}
