/*
 * Edits a single financial batch. The update screen shows the batch header panel with only the
 * description as input. Input components for id and description are built with fixed lengths, and
 * every other attribute falls back to the default editor.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.db.FinancialBatch;
import nl.quarara.matching.db.FinancialBatchManager;
import nl.quarara.matching.ui.GeneralHelper;
import nl.quarara.vegas.meta.AttributeMeta;

public class FinancialBatchEditor extends DefaultEditor
{
    private static final long serialVersionUID = 1L;
    /**
     * Overwritten on each getNewInputComponent call for id or description, so it holds only the
     * most recently built field.
     */
    private Field fld;
    
    public FinancialBatchEditor(FinancialBatchManager manager) throws Exception
    {
        super(manager);
    }

	@Override
	protected UIObject getScreenForUpdate(Object object) throws Exception
	{
        FinancialBatch batch = (FinancialBatch) object;
		Panel panel = new Panel();
		// The batch id appears only in the header panel and is not offered as an input, so the
		// update screen changes just the description.
		panel.addUIObject(GeneralHelper.getBatchPanel(batch.getId(), true, false, batch.getDBData()));
		panel.addUIObject(getInputComponent("description"));
        return panel;
    }
    
    @Override
    protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception
    {        
        // id is an uppercase field of at most 3 characters, and description allows up to 30. Any
        // other attribute name goes to DefaultEditor.
        if ("id".equals(am.getName())) {
            fld = new Field("Label.id");
            fld.setType("upper");
            fld.setMaxLength(3);
            fld.setLength(3); 
            return fld;
        } else if ("description".equals(am.getName())) {
            fld = new Field("Label.description");
            fld.setMaxLength(30);
            fld.setLength(30);
            return fld;
        } 
        return super.getNewInputComponent(am);
    }
    
}
