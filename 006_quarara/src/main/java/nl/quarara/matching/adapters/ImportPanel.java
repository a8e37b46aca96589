/*
 * Panel that previews an import file. It has read-only header fields and one checkbox per import
 * type, each created checked and hidden. setValues parses the import string: it fills the header
 * from the MM-SYSTEMFILE record and reveals the checkbox of each record type found. getValue then
 * reports whether the checkbox for an import type index is still checked.
 */
package nl.quarara.matching.adapters;

import java.util.Calendar;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.matching.enums.ImportTypeEnum;

public class ImportPanel extends Panel 
{
	private static final long serialVersionUID = 1L;
	private Field fldFileName;
	private Field fldVersion;
	private Field fldSystemfileDate;
	private Field fldSourceA;
	private Field fldSourceB;
	private CheckBox[] checkBox;

	public ImportPanel() throws Exception
	{
		initialize();
	}

	private void initialize() throws Exception
	{
		FieldGroup selection = new FieldGroup("Label.importData");
		// There is one checkbox per ImportTypeEnum entry, with index i labelled by value i.
		// setValues addresses indices 0 to 12 directly, so the enum order must match the record
		// codes listed there.
		int nr = ImportTypeEnum.getCollection().size();
		checkBox = new CheckBox[nr];
		for (int i=0; i < nr; i++) {
			checkBox[i] = new CheckBox(ImportTypeEnum.getValue(i));
			checkBox[i].setHidden(true);
			// Every type starts checked, so a revealed type counts as selected unless the user
			// unchecks it.
			checkBox[i].setValue(true);
			checkBox[i].setOrientationCheckBFirst();		// zorgt dat hidden checkBox ook in de HTML aanwezig is!
			checkBox[i].setHelpId("ImportType");
			selection.add(checkBox[i]);
		}		

		/*	General info */
		fldFileName = new Field("Label.ImportFile", "text", null, "", 50);
		fldFileName.setReadonly(true);	
		fldVersion = new Field("Label.Version", "text", null, "", 50);
		fldVersion.setReadonly(true);
		fldSystemfileDate = new Field("Label.SystemFileDate", "text", null, "", 50);
		fldSystemfileDate.setReadonly(true);
		fldSourceA = new Field("Label.sourceA", "text", null, "", 50);
		fldSourceA.setReadonly(true);
		fldSourceB = new Field("Label.sourceB", "text", null, "", 50);
		fldSourceB.setReadonly(true);
			
		HeaderPanel headerPanel = new HeaderPanel();

		headerPanel.addUIObject(fldFileName);	
		headerPanel.addUIObject(fldVersion);	
		headerPanel.addUIObject(fldSystemfileDate);
		headerPanel.addUIObject(fldSourceA);	
		headerPanel.addUIObject(fldSourceB);	

		addUIObject(headerPanel);
		addUIObject(new Label(LanguageHelper.getString("Label.importText")));	
		addUIObject(selection);
	}

	public void setValues(String fileName, String importString) throws Exception 
	{
		try {
			// Records are separated by "@R@" and fields by "@F@". Both separators are literal for
			// split because @ has no regex meaning. For example, "APPSET@F@x@R@SCRIPT" gives two
			// records and reveals checkboxes 1 and 7.
			String records[] = importString.split("@R@");			

			for (int i=0; i < records.length; i++) {
				/* Splits het record in een array op basis van de '@F@' */
				String fields[] = records[i].split("@F@");			

				/* Vervang de '@_@' en '@NULL@' entry's door lege strings en null */
				for (int j=0; j < fields.length; j++) {
					if (fields[j].equals("@_@")) {
						fields[j] = "";
					} else if (fields[j].equals("@NULL@")) {
						fields[j] = null;
					}				
				}

				/* Verwerkt de array volgens 'regelcode' */
				if (fields[0].equals("MM-SYSTEMFILE")) {
					// An MM-SYSTEMFILE record carries, in order: version, time in epoch
					// milliseconds, source A and source B. A missing field or a non-numeric time
					// throws and is reported through the catch.
					int f = 1;
					String version = fields[f++];
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(Long.parseLong(fields[f++]));
					int d = cal.get(Calendar.DAY_OF_MONTH);
					// Calendar months are zero-based, hence the +1. Day and month are not
					// zero-padded, so the fifth of March shows as "5-3-" followed by the year.
					int m = cal.get(Calendar.MONTH)+1;
					int y = cal.get(Calendar.YEAR);          
					String sourceA = fields[f++];
					String sourceB = fields[f++];
					fldFileName.setValue(fileName);
					fldVersion.setValue(version);
					fldSystemfileDate.setValue(d + "-" + m + "-" + y);	
					fldSourceA.setValue(sourceA);
					fldSourceB.setValue(sourceB);					
				} else if (fields[0].equals("APPLIC")) {
					checkBox[0].setHidden(false);
				} else if (fields[0].equals("APPSET")) {
					checkBox[1].setHidden(false); 
				} else if (fields[0].equals("JRNACCOUNT")) {
					checkBox[2].setHidden(false); 
				} else if (fields[0].equals("JRNTMPLATE")) {
					checkBox[3].setHidden(false); 
				} else if (fields[0].equals("GROUPFLD")) {
					checkBox[4].setHidden(false); 
				} else if (fields[0].equals("MATCHFLD")) {
					checkBox[5].setHidden(false); 
				} else if (fields[0].equals("MATCHSRC")) {
					checkBox[6].setHidden(false); 
				} else if (fields[0].equals("SCRIPT")) {
					checkBox[7].setHidden(false); 
				} else if (fields[0].equals("SOURCE")) {
					checkBox[8].setHidden(false); 
				} else if (fields[0].equals("SOURCEFLD")) {
					checkBox[9].setHidden(false); 
				} else if (fields[0].equals("TOLERANCE")) {
					checkBox[10].setHidden(false); 
				} else if (fields[0].equals("USERBTNDEF")) {
					checkBox[11].setHidden(false); 
				} else if (fields[0].equals("USERSETTINGS")) {
					checkBox[12].setHidden(false); 
				}
			}
			return;
		} catch(Exception e) {
			// Any parsing failure is rethrown as a UserMessageException carrying the original
			// message, so it is shown to the user.
			throw new UserMessageException("Fout bij importeren: " + e.getMessage());
		}
	}
	
	/**
	 * importType is an ImportTypeEnum index. The value is true when its checkbox is checked, which
	 * includes hidden types that never appeared in the file.
	 */
	public boolean getValue(int importType) throws Exception 
	{
		return checkBox[importType].getValueAsBoolean();	
	}
}
