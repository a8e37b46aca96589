/*
 * Customizes the generic editor for recovery records. The type attribute gets a combo box of
 * recovery types. The details screen shows a header with the description and creation date above
 * either a RecoveryTable or the record's content as text. Details are offered only for records
 * carrying one fixed version string.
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

public class RecoveryEditor extends DefaultEditor { 
	
	private static final long serialVersionUID = 1L;
	
	public RecoveryEditor(MMRecoveryManager manager) throws Exception {
		super(manager);
	}

	protected InputComponent getNewInputComponent (AttributeMeta am) throws Exception {
		// Only the type attribute is handled specially; every other attribute uses the inherited
		// component.
		if ("type".equals(am.getName())) {
			return EnumHelper.createComboBox("", RecoveryTypeEnum.getCollection(), false);
		}
		return super.getNewInputComponent(am);
	}
	
	protected UIObject getScreenForDetails (Object object) throws Exception {
			MMRecovery data =(MMRecovery)object;

			String s = null;
			OutputField title1  = new OutputField(data.getDescription());
			// The creation date uses the short date and time format of the current user's locale.
			OutputField title2  = new OutputField(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, ESPTranslationContext.getLocale()).format(data.getCreationDate()));
			title1.setTranslatedLabel (RecoveryTypeEnum.getValue("" + data.getType()));
			title2.setTranslatedLabel (LanguageHelper.getString("Label.CreationDate") );
			Panel panel = new Panel();
			HeaderPanel headerPanel = new HeaderPanel();
			headerPanel.addUIObject(title1);
			headerPanel.addUIObject(title2);
			
			FieldGroup fg = new FieldGroup();

			// MMOUT records are shown as a table, APPROVED records as text built by
			// RecoveryHelper, and all other types as their raw data bytes decoded with the
			// platform default charset.
			if (data.getType() == RecoveryTypeEnum.MMOUT) {
				fg.add(new RecoveryTable ((MMRecovery)object));
			} else if(data.getType() == RecoveryTypeEnum.APPROVED) {
				s = RecoveryHelper.getApprovedDataString(data);
			} else {
				s = new String(data.getData());
			} 
			if(data.getType() != RecoveryTypeEnum.MMOUT) {
				// Text over 10000 characters is cut to its first 10000, trimmed and followed by "
				// ..."; e.g. a 12000-character text shows at most 10004 characters.
				if(s.length() > 10000) s = (s.substring(0, 10000)).trim() + " ...";
						TextArea ta = new TextArea("","","",s);
				ta.setCSSClass("sql-text");
				ta.setDiscardLabel (true);
				ta.setLength(80);
				ta.setHeight(15);
				ta.setResizable(true);
				fg.add(ta);
			}	
			panel.addUIObject(headerPanel);
			panel.addUIObject(fg);
			return panel;
		} // ---- end of getScreenForDetails (Object object)

	public boolean allowDetails(Object object) throws Exception {
		// Details are allowed only when the record's version equals this exact string; any other
		// version hides them.
		return ((MMRecovery)object).getVersion().equals("2025.01.0001");
	}

} //--- end of class RecoveryEditor
