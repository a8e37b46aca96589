package nl.braravel.billing.adapters.applicatiebeheer;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;

/**
 * Change listener for the book-year field. It hands each new value to the editor, so the session
 * book year follows the screen.
 */
class GebruiksgroepBoekjaarAdapter$2$1 implements EventListener {
	final GebruiksgroepBoekjaarAdapter$2 editor;

	GebruiksgroepBoekjaarAdapter$2$1(GebruiksgroepBoekjaarAdapter$2 editor) {
		this.editor = editor;
	}

	public void event(UIObject uiObject, String type) throws Exception {
		ReferenceField field = (ReferenceField) uiObject;
		this.editor.setAfwBoekjaar(field.getValue());
	}
}
