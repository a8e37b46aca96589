/*
 * Builds the selection panel for importing data into one match source, with an input file and two
 * fill-script references for each of sides A and B plus an auto-approve checkbox. The constructor
 * loads the MatchSource for msId and creates empty fields. load parses a stored parameter string,
 * may switch to another match source, and then fills scripts, auto-approve and default input file
 * names from the match source and its application settings. getPanel shows a side's group only
 * when that side is scheduled for input, and getSelectionAsString writes back just the match
 * source id.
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

public class ImportDataSelection extends Selection {

	// Parameters
	public static final String SEPARATOR_PARM = ";";
	/**
	 * Integer keys of the key=value entries that load parses and getSelectionAsString writes,
	 * separated by SEPARATOR_PARM.
	 */
	public static final int P_MSID = 0;
	public static final int P_SCHEDULED = 1;
	
	// Fields
	private ReferenceField refScriptA1In;
	private ReferenceField refScriptA2In;
	private ReferenceField refScriptB1In;
	private ReferenceField refScriptB2In;
	/**
	 * Input file names per side, defaulted by load from the XML_IN application setting.
	 */
	private Field fileA_In;
	private Field fileB_In;
	private CheckBox autoApprove;
	
	/**
	 * Loaded in the constructor and possibly replaced in load by a P_MSID entry; getPanel reads it
	 * to title the groups and decide which ones to show.
	 */
	private MatchSource matchSource;
	/**
	 * Set only by a P_SCHEDULED entry in load, and false until then.
	 */
	private boolean scheduled;
	private int msId;
	private DBData dbData;
	
	public ImportDataSelection(int msId, DBData dbData) throws Exception {
		this.msId = msId;
		this.dbData = dbData;
		
		// Loaded before the fields are created so getPanel and load can use it even without a
		// P_MSID entry in the parameters.
		matchSource = MatchSourceBO.get(msId, dbData);
		
		initialize();
	}

	private void initialize() throws Exception {
		refScriptA1In = new ReferenceField("Label.scriptFill");
		refScriptA1In.setLength(10);
		refScriptA1In.setDescriptionLength(30);
		
		refScriptA2In = new ReferenceField("Label.scriptFill2");
		refScriptA2In.setLength(10);
		refScriptA2In.setDescriptionLength(30);
		
		refScriptB1In = new ReferenceField("Label.scriptFill");
		refScriptB1In.setLength(10);
		refScriptB1In.setDescriptionLength(30);
		
		refScriptB2In = new ReferenceField("Label.scriptFill2");
		refScriptB2In.setLength(10);
		refScriptB2In.setDescriptionLength(30);
		
		autoApprove = new CheckBox("Label.autoApprove");
		autoApprove.setOrientationCheckBFirst();
		
		// Both input fields share one label and a display length of 45.
		fileA_In = new Field("Label.inputfile", "text", "", "", 45);
		fileB_In = new Field("Label.inputfile", "text", "", "", 45);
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
		
		// Each side's group holds its input file and both fill scripts, titled with that side's
		// description from the match source.
		FieldGroup fgA = new FieldGroup(matchSource.getDescriptionA());
		fgA.add(fileA_In);
		fgA.add(refScriptA1In);
		fgA.add(refScriptA2In);

		FieldGroup fgB = new FieldGroup(matchSource.getDescriptionB());
		fgB.add(fileB_In);
		fgB.add(refScriptB1In);
		fgB.add(refScriptB2In);
		
		Panel panel = new Panel();
		// Side groups appear only when the match source flags that side for scheduled input; the
		// auto-approve group is added whatever the flags.
		if (matchSource.getSchedAIn())
			panel.addUIObject(fgA);
		if (matchSource.getSchedBIn())
			panel.addUIObject(fgB);
		
		// A separate group with a wide label area holds the auto-approve checkbox in a one-cell
		// grid at row 0, column 0.
		FieldGroup fgC = new FieldGroup();
		fgC.setLabelWidth(400);
		ESPGridLayout grid = new ESPGridLayout();
		grid.add(autoApprove, 0,0);
		
		fgC.add(grid);

		panel.addUIObject(fgC);

		return panel;
	}

	/**
	 * Entries must be key=value with an integer key or parsing throws; unknown keys are skipped.
	 * For example "0=7;1=false;" reloads match source 7 and leaves scheduled false.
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
					// Reloading here makes the field values below come from the newly selected
					// match source.
					matchSource = MatchSourceBO.get(msId, dbData);
					break;
				case P_SCHEDULED:
					scheduled = Boolean.parseBoolean(val);
					break;
				}
			}
		}
		// Field values are overwritten from the current match source on every load, so earlier
		// user input in these fields is replaced.
		if (matchSource != null) {
			refScriptA1In.setValue(matchSource.getScriptA1In());
			// Descriptions come from getScriptDescription, which gives an empty string when the
			// lookup fails, so a missing script does not abort load.
			refScriptA1In.setDescription(getScriptDescription(matchSource.getApplicationA(), matchSource.getSourceA(), matchSource.getScriptA1In(), "F", matchSource.getDBData()));
			refScriptA2In.setValue(matchSource.getScriptA2In());
			refScriptA2In.setDescription(getScriptDescription(matchSource.getApplicationA(), matchSource.getSourceA(), matchSource.getScriptA2In(), "G", matchSource.getDBData()));
			refScriptB1In.setValue(matchSource.getScriptB1In());
			refScriptB1In.setDescription(getScriptDescription(matchSource.getApplicationB(), matchSource.getSourceB(), matchSource.getScriptB1In(), "F", matchSource.getDBData()));
			refScriptB2In.setValue(matchSource.getScriptB2In());
			refScriptB2In.setDescription(getScriptDescription(matchSource.getApplicationB(), matchSource.getSourceB(), matchSource.getScriptB2In(), "G", matchSource.getDBData()));
			autoApprove.setValue(matchSource.getAutoApprove());
			// fill default file names from the Application settings
			String setting = ApplicationSettingBO.getValue(0, matchSource.getApplicationA(), "", "XML_IN", dbData);
			fileA_In.setValue((setting.length() == 0) ? "MMIn" : ApplicationSettingBO.getFileNameXmlIn(0, matchSource.getApplicationA(), "", matchSource.getSourceA(), dbData));
			setting = ApplicationSettingBO.getValue(0, matchSource.getApplicationB(), "", "XML_IN", dbData);
			fileB_In.setValue((setting.length() == 0) ? "MMIn" : ApplicationSettingBO.getFileNameXmlIn(0, matchSource.getApplicationB(), "", matchSource.getSourceB(), dbData));
		}
	}
	
	
	@Override
	public String getSelectionAsString() throws Exception {
		StringBuffer sb = new StringBuffer();
		// Only the match source id is written, so msId 7 gives "0=7;".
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
		// description; any exception in the lookup or the read gives an empty string.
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
