/*
 * Builds the selection panel for exporting processed match data of one match source, with an
 * output file, a journal file and a script reference for each of sides A and B. The constructor
 * loads the MatchSource for msId and creates empty fields. load then parses a stored parameter
 * string, may swap in another match source, and fills the fields from it and from application
 * settings. getPanel shows a side's group only when that side is scheduled for output, and
 * getSelectionAsString writes back just the match source id.
 */
package nl.quarara.matching.selection;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.ScriptPK;

public class ExportDataSelection extends Selection {

	// Parameters
	public static final String SEPARATOR_PARM = ";";
	/**
	 * Integer keys used in the key=value entries that load parses and getSelectionAsString writes,
	 * separated by SEPARATOR_PARM.
	 */
	public static final int P_MSID = 0;
	public static final int P_SCHEDULED = 1;
	
	// Fields
	private ReferenceField refScriptA1Out;
	/**
	 * Script references for the A and B sides; load fills their value and description from the
	 * match source.
	 */
	private ReferenceField refScriptB1Out;
	/**
	 * Output and journal file names per side, filled by load from the side's application settings.
	 */
	private Field fileA_Out;
	private Field fileA_Jrn;
	private Field fileB_Out;
	private Field fileB_Jrn;
	private CheckBox autoApprove;
	
	/**
	 * Loaded in the constructor and possibly replaced in load when a P_MSID entry is present;
	 * getPanel and load both read it.
	 */
	private MatchSource matchSource;
	/**
	 * Set only from a P_SCHEDULED entry in load, and false until then.
	 */
	private boolean scheduled;
	private int msId;
	private DBData dbData;
	
	public ExportDataSelection(int msId, DBData dbData) throws Exception {
		this.msId = msId;
		this.dbData = dbData;
		
		// Loaded before initialize so the match source is available even if load is never given a
		// P_MSID entry.
		matchSource = MatchSourceBO.get(msId, dbData);
		
		initialize();
	}

	private void initialize() throws Exception {
		refScriptA1Out = new ReferenceField("Label.scriptProc");
		refScriptA1Out.setLength(10);
		refScriptA1Out.setDescriptionLength(30);
		
		refScriptB1Out = new ReferenceField("Label.scriptProc");
		refScriptB1Out.setLength(10);
		refScriptB1Out.setDescriptionLength(30);
		
		autoApprove = new CheckBox("Label.autoApprove");
		autoApprove.setOrientationCheckBFirst();
		
		fileA_Out = new Field("Label.outputProcessedRecords", "text", "", "", 50);
		fileA_Jrn = new Field("Label.outputJournals", "text", "", "", 50);
		fileB_Out = new Field("Label.outputProcessedRecords", "text", "", "", 50);
		fileB_Jrn = new Field("Label.outputJournals", "text", "", "", 50);
	}
	
	// get methods
	public int getMatchSourceId() throws Exception {
		return msId;
	}
	
	
	public boolean getScheduled() throws Exception {
		return scheduled;
	}


	@Override
	public Panel getPanel() throws Exception {
		
		// Group titles come from the match source's side descriptions; each group holds the two
		// file fields and the script reference of its side.
		FieldGroup fgA = new FieldGroup(matchSource.getDescriptionA());
		fgA.add(fileA_Out);
		fgA.add(fileA_Jrn);
		fgA.add(refScriptA1Out);

		FieldGroup fgB = new FieldGroup(matchSource.getDescriptionB());
		fgB.add(fileB_Out);
		fgB.add(fileB_Jrn);
		fgB.add(refScriptB1Out);
		
		Panel panel = new Panel();
		// A side's group is shown only when the match source flags that side for scheduled output;
		// with neither flag set the panel is empty.
		if (matchSource.getSchedAOut())
			panel.addUIObject(fgA);
		if (matchSource.getSchedBOut())
			panel.addUIObject(fgB);
		
		FieldGroup fgC = new FieldGroup();
		ESPGridLayout grid = new ESPGridLayout();
		grid.add(autoApprove, 0,0);
		
		fgC.add(grid);

		return panel;
	}

	/**
	 * Each entry must have the form key=value with an integer key, or parsing throws; keys other
	 * than P_MSID and P_SCHEDULED are skipped. For example "0=12;1=true;" reloads match source 12
	 * and sets scheduled to true.
	 */
	@Override
	public void load(String values) throws Exception {

		if (values.trim().length() > 0) {
			String[] parameters = values.split(SEPARATOR_PARM);
			String[] parameter = new String[2];
			int key;
			String val;
			for (int i = 0; i < parameters.length; i++) {
				parameter = parameters[i].split("=");
				key = Integer.parseInt(parameter[0]);
				val = parameter[1];

				switch (key) {
				case P_MSID:
					msId = Integer.parseInt(val);
					// Reloads the match source so the fields filled below belong to the new id.
					matchSource = MatchSourceBO.get(msId, dbData);
					break;
				case P_SCHEDULED:
					scheduled = Boolean.parseBoolean(val);
					break;
				}
			}
		}
		// Field values are refreshed from the current match source on every load, replacing
		// whatever the user entered before.
		if (matchSource != null) {
			refScriptA1Out.setValue(matchSource.getScriptAOut());
			// Looks up the script with type code "P" for side A; a failed lookup leaves the
			// description empty rather than failing load.
			refScriptA1Out.setDescription(getScriptDescription(matchSource.getApplicationA(), matchSource.getSourceA(), matchSource.getScriptAOut(), "P", matchSource.getDBData()));
			refScriptB1Out.setValue(matchSource.getScriptBOut());
			refScriptB1Out.setDescription(getScriptDescription(matchSource.getApplicationB(), matchSource.getSourceB(), matchSource.getScriptBOut(), "P", matchSource.getDBData()));
			autoApprove.setValue(matchSource.getAutoApprove());
			// fill default file names from the Application settings
			String setting = ApplicationSettingBO.getValue(0, matchSource.getApplicationA(), "", "XML_OUT", dbData);
			fileA_Out.setValue((setting.length() == 0) ? "MMOut" : ApplicationSettingBO.getFileNameXmlOut(0, matchSource.getApplicationA(), "", matchSource.getSourceA(), dbData));
			// The journal file name is taken from the XML_JRN setting as is, with no fallback.
			fileA_Jrn.setValue(ApplicationSettingBO.getValue(0, matchSource.getApplicationA(), "", "XML_JRN", dbData));
			setting = ApplicationSettingBO.getValue(0, matchSource.getApplicationB(), "", "XML_OUT", dbData);
			fileB_Out.setValue((setting.length() == 0) ? "MMOut" : ApplicationSettingBO.getFileNameXmlOut(0, matchSource.getApplicationB(), "", matchSource.getSourceB(), dbData));
			fileB_Jrn.setValue(ApplicationSettingBO.getValue(0, matchSource.getApplicationB(), "", "XML_JRN", dbData));
		}
	}
	
	
	@Override
	public String getSelectionAsString() throws Exception {
		StringBuffer sb = new StringBuffer();
		// Only the match source id is written, so with msId 12 the result is "0=12;".
		sb.append(P_MSID).append("=").append(msId).append(SEPARATOR_PARM);
		return sb.toString();
	}
	
	@Override
	public void validatePanel() throws Exception {
	}

	/*
	 * Get description;
	 */
	private String getScriptDescription(String applicationId, String sourceId, String id, String type, DBData dbData) throws Exception {
		// Builds the script key from application, source, id and type, and returns that script's
		// description; any exception during the lookup or the read yields an empty string.
		ScriptPK scriptPK = new ScriptPK();
		scriptPK.setApplicationId(applicationId);
		scriptPK.setId(id);
		scriptPK.setSourceId(sourceId);
		scriptPK.setType(type);
		
		try {
			return ScriptManagerFactory.getInstance(dbData).findByPrimaryKey(scriptPK).getDescription();
		} catch (Exception e) {
			return "";
		}
	}


}
