package nl.quarara.matching.adapters;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.UserButtonDefinition;
import nl.quarara.matching.enums.ImportTypeEnum;

/**
 * ExportPanel is the panel where the user can select the data types to export.
 */
public class ExportPanel extends nl.quarara.esp.uiobjects.Panel
	{
  private static final long serialVersionUID = 1L;
		  
  /**
   * One checkbox per ImportTypeEnum value; the array index equals the import type passed to
   * getValue.
   */
  private nl.quarara.esp.uiobjects.CheckBox[] checkBox;
  private MatchSource matchSource;


  /**
   * Constructor of ExportPanel.
   * @param matchSource the current matchSource
   * @throws Exception in case of an error
   */
  public ExportPanel(MatchSource matchSource) throws Exception
  	{
	  this.matchSource = matchSource;

	  initialize();
	}

	/**
	 * Get the matchSource.
	 * @throws Exception in case of an error
	 * @return The matchsource
	 */
    public MatchSource getMatchSource() throws Exception
    	{
	    return matchSource;
	  }

	private void initialize() throws Exception
		{
		nl.quarara.esp.uiobjects.FieldGroup selection = new nl.quarara.esp.uiobjects.FieldGroup("Label.exportData");
	
		// create the checkboxes
		int nr = ImportTypeEnum.getCollection().size(); 
		// All checkboxes start visible and checked; setValues then hides those whose data is
		// absent.
		checkBox = new nl.quarara.esp.uiobjects.CheckBox[nr];
		for (int i=0;i<nr;i++)
			{
			checkBox[i] = new nl.quarara.esp.uiobjects.CheckBox(ImportTypeEnum.getValue(i));
			checkBox[i].setHidden(false);
			checkBox[i].setValue(true);
			checkBox[i].setOrientationCheckBFirst();
			checkBox[i].setHelpId("ExportType");
			selection.add(checkBox[i]);
			}

		nl.quarara.esp.uiobjects.Field fldSourceA = new nl.quarara.esp.uiobjects.Field("Label.sourceA","text",null,matchSource.getDescriptionA(),50);
		fldSourceA.setReadonly(true);
		nl.quarara.esp.uiobjects.Field fldSourceB = new nl.quarara.esp.uiobjects.Field("Label.sourceB","text",null,matchSource.getDescriptionB(),50);
		fldSourceB.setReadonly(true);


		nl.quarara.esp.uiobjects.HeaderPanel headerPanel = new nl.quarara.esp.uiobjects.HeaderPanel();
		
		headerPanel.addUIObject(fldSourceA);
		headerPanel.addUIObject(fldSourceB);

		addUIObject(headerPanel);
		addUIObject(new nl.quarara.esp.uiobjects.Label(LanguageHelper.getString("Label.exportText")));
		addUIObject(selection);

		// hide some checkboxes based on data in the matchsource
		setValues();
		}

  public void setValues() throws Exception
  	{
	  ExecutableQuery query = null;
	  // Index 2 is shown only when the fetch method is "0"; a hidden box is also unchecked so it
	  // is never exported.
	  checkBox[2].setHidden(!matchSource.getFetchMethod().equals("0"));
	  checkBox[2].setValue(! checkBox[2].isHidden());
	  
	  // The id is joined into the query text; it comes from the match source, not from user input.
	  query = QueryFactory.create(Tolerance.class, "matchSourceId=" + matchSource.getMatchSourceId());
	  query.setMaxObjects(1); // Only one is needed to check for existence
	  // Index 10 stays visible only if this match source has at least one Tolerance.
	  checkBox[10].setHidden(query.getCollection().size()==0);
	  checkBox[10].setValue(! checkBox[10].isHidden());
	  
	  query = QueryFactory.create(UserButtonDefinition.class, "matchSourceId=" + matchSource.getMatchSourceId());
	  query.setMaxObjects(1); // Only one is needed to check for existence
	  // Index 11 stays visible only if this match source has at least one UserButtonDefinition.
	  checkBox[11].setHidden(query.getCollection().size()==0);
	  checkBox[11].setValue(! checkBox[11].isHidden());
	  }
	
	/**
	 * importType must be a valid ImportTypeEnum index, or the array access throws.
	 */
	public boolean getValue(int importType) throws Exception
		{
		return checkBox[importType].getValueAsBoolean();
		}

	}
