/*
 * Builds an editing panel for the scripts attached to both sides, A and B, of a match source, and
 * writes the chosen values back into it. initialize creates one ScriptReferenceField per script
 * slot and one scheduling check box per direction, each filled from the match source. It also adds
 * read-only fields that show the XML input and output file names taken from the application
 * settings. The fields are grouped into one bordered panel per side, each with separate input and
 * output sub-panels. Callers construct the panel, let the user edit it, and then call update to
 * copy the field values into a MatchSource.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.OutputField;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.Paragraph;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ScriptManager;
import nl.quarara.matching.db.ScriptManagerFactory;

public class MatchSourceScriptPanel extends Panel
{
	private static final long serialVersionUID = 1L;

	private ScriptReferenceField scriptA1_In;
	private ScriptReferenceField scriptA2_In;
	private ScriptReferenceField scriptA_Out;
	private ScriptReferenceField scriptB1_In;
	private ScriptReferenceField scriptB2_In;
	private ScriptReferenceField scriptB_Out;
	private CheckBox schedA_In;
	private CheckBox schedA_Out;
	private CheckBox schedB_In;
	private CheckBox schedB_Out;

	private OutputField fileA_In;
	private OutputField fileA_Out;
	private OutputField fileB_In;
	private OutputField fileB_Out;


	/**
	 * Constructor for MatchSourceScriptPanel.
	 */
	public MatchSourceScriptPanel(MatchSource matchSource) throws Exception
	{
		initialize(matchSource);
	}

	private void initialize(MatchSource matchSource) throws Exception
	{
		// One ScriptManager, resolved from the match source's DBData, serves all six reference
		// fields.
		ScriptManager mgr = ScriptManagerFactory.getInstance(matchSource.getDBData());

		// Each script field is limited to the application and source of its own side and gets a
		// type code as its last argument. Sides A and B use the same three codes, so the two sides
		// mirror each other. The value is set right after construction, so the field opens showing
		// the stored script.
		scriptA1_In = new ScriptReferenceField(mgr,"Label.scriptFill",matchSource.getApplicationA(),matchSource.getSourceA(),"F");
		scriptA1_In.setValue(matchSource.getScriptA1In());
		scriptA2_In = new ScriptReferenceField(mgr,"Label.scriptFill2",matchSource.getApplicationA(),matchSource.getSourceA(),"G");
		scriptA2_In.setValue(matchSource.getScriptA2In());
		scriptA_Out = new ScriptReferenceField(mgr,"Label.scriptProc",matchSource.getApplicationA(),matchSource.getSourceA(),"P");
		scriptA_Out.setValue(matchSource.getScriptAOut());
		scriptB1_In = new ScriptReferenceField(mgr,"Label.scriptFill",matchSource.getApplicationB(),matchSource.getSourceB(),"F");
		scriptB1_In.setValue(matchSource.getScriptB1In());
		scriptB2_In = new ScriptReferenceField(mgr,"Label.scriptFill2",matchSource.getApplicationB(),matchSource.getSourceB(),"G");
		scriptB2_In.setValue(matchSource.getScriptB2In());
		scriptB_Out = new ScriptReferenceField(mgr,"Label.scriptProc",matchSource.getApplicationB(),matchSource.getSourceB(),"P");
		scriptB_Out.setValue(matchSource.getScriptBOut());
		
		// All four check boxes share one label; which script each one belongs to follows only from
		// the sub-panel it is placed in below.
		schedA_In = new CheckBox("Label.useScriptInScheduling",matchSource.getSchedAIn());
		schedA_Out = new CheckBox("Label.useScriptInScheduling",matchSource.getSchedAOut());
		schedB_In = new CheckBox("Label.useScriptInScheduling",matchSource.getSchedBIn());
		schedB_Out = new CheckBox("Label.useScriptInScheduling",matchSource.getSchedBOut());

		String setting;
		String fileName;
		
		DBData dbData = matchSource.getDBData();
		// For each side and direction, the file name falls back to a default when the application
		// has no XML_IN or XML_OUT setting. An empty setting gives "MMIn" or "MMOut"; otherwise
		// the name is derived for that application and source. For example, if application A has
		// no XML_IN setting, fileA_In shows MMIn.
		setting = ApplicationSettingBO.getValue(0, matchSource.getApplicationA(), "", "XML_IN", dbData);
		fileName = setting.length()==0 ? "MMIn" :
			ApplicationSettingBO.getFileNameXmlIn(0, matchSource.getApplicationA(), "", matchSource.getSourceA(), dbData);
		// The file names are only displayed; update never reads these output fields.
		fileA_In = new OutputField("Label.inputfile","text",fileName,50);
		setting = ApplicationSettingBO.getValue(0, matchSource.getApplicationA(), "", "XML_OUT", dbData);
		fileName = setting.length()==0 ? "MMOut" :
			ApplicationSettingBO.getFileNameXmlOut(0, matchSource.getApplicationA(), "", matchSource.getSourceA(), dbData);
		fileA_Out = new OutputField("Label.outputfile","text",fileName,50);
		setting = ApplicationSettingBO.getValue(0, matchSource.getApplicationB(), "", "XML_IN", dbData);
		fileName = setting.length()==0 ? "MMIn" :
			ApplicationSettingBO.getFileNameXmlIn(0, matchSource.getApplicationB(), "", matchSource.getSourceB(), dbData);
		fileB_In = new OutputField("Label.inputfile","text",fileName,50);
		setting = ApplicationSettingBO.getValue(0, matchSource.getApplicationB(), "", "XML_OUT", dbData);
		fileName = setting.length()==0 ? "MMOut" :
			ApplicationSettingBO.getFileNameXmlOut(0, matchSource.getApplicationB(), "", matchSource.getSourceB(), dbData);
		fileB_Out = new OutputField("Label.outputfile","text",fileName,50);
		

		
		// Each side panel is titled with the translated scripts label, trimmed, followed by that
		// side's source description, so every heading tells which source its scripts belong to.
		Panel panelA = new Panel(LanguageHelper.getString("Label.scripts").trim()+" "+matchSource.getSourceAObject().getDescriptionMultiple());
		Panel panelB = new Panel(LanguageHelper.getString("Label.scripts").trim()+" "+matchSource.getSourceBObject().getDescriptionMultiple());
		Panel panel;
		
		// panel input
		panel = new Panel();
		// The input group holds the input file name, the two input scripts and their scheduling
		// flag. The output group below holds the output file name, the single output script and
		// its flag.
		panel.setForceBorder(true);
		panel.addUIObject(fileA_In);
		panel.addUIObject(scriptA1_In);
		panel.addUIObject(scriptA2_In);
		panel.addUIObject(schedA_In);
		panelA.addUIObject(panel);

		// panel output
		panel = new Panel();
		panel.setForceBorder(true);
		panel.addUIObject(fileA_Out);
		panel.addUIObject(scriptA_Out);
		panel.addUIObject(schedA_Out);
		panelA.addUIObject(panel);
		
		// panel input
		panel = new Panel();
		panel.setForceBorder(true);
		panel.addUIObject(fileB_In);
		panel.addUIObject(scriptB1_In);
		panel.addUIObject(scriptB2_In);
		panel.addUIObject(schedB_In);
		panelB.addUIObject(panel);

		// panel output
		panel = new Panel();
		panel.setForceBorder(true);
		panel.addUIObject(fileB_Out);
		panel.addUIObject(scriptB_Out);
		panel.addUIObject(schedB_Out);
		panelB.addUIObject(panel);
		
		panelA.setForceBorder(true);
		panelB.setForceBorder(true);

		// An empty paragraph is placed before each side panel to separate the two panels.
		addUIObject(new Paragraph(""));
		addUIObject(panelA);
		addUIObject(new Paragraph(""));
		addUIObject(panelB);
	}

	/**
	 * Copies the edited script values and scheduling flags into the given MatchSource and returns
	 * that same instance. validate runs first, so an exception from it stops the copy before any
	 * property of matchSource is changed. The values are read from the fields created in
	 * initialize, which the constructor always runs.
	 */
	public MatchSource update(MatchSource matchSource) throws Exception
	{
		validate();
		matchSource.setScriptA1In(scriptA1_In.getValue());
		matchSource.setScriptA2In(scriptA2_In.getValue());
		matchSource.setSchedAIn(schedA_In.getBoolean());
		matchSource.setScriptAOut(scriptA_Out.getValue());
		matchSource.setSchedAOut(schedA_Out.getBoolean());
		matchSource.setScriptB1In(scriptB1_In.getValue());
		matchSource.setScriptB2In(scriptB2_In.getValue());
		matchSource.setSchedBIn(schedB_In.getBoolean());
		matchSource.setScriptBOut(scriptB_Out.getValue());
		matchSource.setSchedBOut(schedB_Out.getBoolean());
		return matchSource;
	}

	public void validate() throws Exception
	{
	}

}
