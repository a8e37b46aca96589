/*
 * Builds the list editor and the detail screen for recovery records on top of DefaultEditor. The
 * "type" attribute gets a combo box of recovery types. The detail screen puts the description and
 * creation date in a header, then shows either a RecoveryTable or a text area with the record's
 * data.
 */
package nl.quarara.matching.adapters;

import java.text.DateFormat;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.db.MMRecovery;
import nl.quarara.matching.db.MMRecoveryManager;
import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.enums.RecoveryTypeEnum;
import nl.quarara.matching.ui.RecoveryHelper;
import nl.quarara.matching.ui.RecoveryTable;
import nl.quarara.vegas.meta.AttributeMeta;

/**
 * DefaultEditor class for RecoveryEntries.
 */
public class RecoveryEditor extends DefaultEditor {
        
	private static final long serialVersionUID = 1L;

    public RecoveryEditor(MMRecoveryManager manager) throws Exception {
        super(manager);
    }
    
    @Override
    protected InputComponent getNewInputComponent(AttributeMeta am)
            throws Exception {
    	
        // Only the "type" attribute is replaced; every other attribute keeps the base editor's
        // component.
        if ("type".equals(am.getName())) {
        	return EnumHelper.createComboBox("", RecoveryTypeEnum.getCollection(),false);
        }

        return super.getNewInputComponent(am);
    }

    protected UIObject getScreenForDetails(Object object) throws Exception {
		
    	// The object is cast to MMRecovery, so passing any other type fails with a
    	// ClassCastException.
    	MMRecovery data  = (MMRecovery)object;
    	String s	     = null;
		OutputField title1 = new OutputField(data.getDescription());
		// The creation date uses short date and time styles in the locale of the current
		// translation context.
		OutputField title2 = new OutputField(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,
				ESPTranslationContext.getLocale()).format(data.getCreationDate()));
		// The header label is the type's text from RecoveryTypeEnum, looked up by the type number
		// rendered as a string.
		title1.setTranslatedLabel(RecoveryTypeEnum.getValue("" + data.getType()));
		title2.setTranslatedLabel(LanguageHelper.getString("Label.CreationDate"));
		Panel panel = new Panel();
		HeaderPanel headerPanel = new HeaderPanel(); 
		headerPanel.addUIObject(title1);
		headerPanel.addUIObject(title2);
		
		FieldGroup fg = new FieldGroup();

		// Type 0 is shown as a table
		if (data.getType() == RecoveryTypeEnum.MMOUT) {			
			fg.add(new RecoveryTable((MMRecovery)object));
		}
		else
	    // Type 3 shows the approved data
		if (data.getType() == RecoveryTypeEnum.APPROVED) {
			s = RecoveryHelper.getApprovedDataString(data);
		}
		else{
		    // Every type other than MMOUT and APPROVED shows its stored data directly as text.
		    s = new String(data.getData());
		}
		
		// For MMOUT, s stays null, so this guard keeps the truncation and text area away from it.
		if (data.getType()!= RecoveryTypeEnum.MMOUT) {
			// Text is capped: 12000 characters become the first 10000, trimmed, followed by "
			// ...".
			if (s.length() > 10000)
			    s = s.substring(0,10000).trim() + " ...";
		 
		    TextArea textArea = new TextArea("","","",s);
		    textArea.setCSSClass("sql-text");
	        textArea.setDiscardLabel(true);
		    textArea.setLength(80);
		    textArea.setHeight(15);
		    textArea.setResizable(true);
		    
		    fg.add(textArea);
		}
		
		// The header is added before the field group, so it appears above the content.
		panel.addUIObject(headerPanel);
		panel.addUIObject(fg);	

		return panel;
	}
    
	/**
	 * Returns true if details for this recovery can be shown and fixed.
	 */
	public boolean allowDetails(Object object) throws Exception {
		// Only recoveries stored under exactly version "2025.01.0001", the version RecoveryHelper writes,
		// can show details; older and newer versions both return false.
		return ((MMRecovery)object).getVersion().equals("2025.01.0001");
	}
}
