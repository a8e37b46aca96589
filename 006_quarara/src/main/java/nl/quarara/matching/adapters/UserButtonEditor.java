/*
 * Creates and edits the user button definitions of one match source, each pointing at a type "B"
 * script. The appId and srcId fields are shared state: setParms derives them from a usage value.
 * The usage listener, getScreenForUpdate and validate each call setParms before filtering or
 * checking the script field against those fields. Creation and update both run validate first, so
 * a script that is not found for the chosen side stops the save with a "key_not_found" message.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ScriptManager;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.ScriptPK;
import nl.quarara.matching.db.UserButtonDefinition;
import nl.quarara.matching.db.UserButtonDefinitionDataBean;
import nl.quarara.matching.db.UserButtonDefinitionManager;
import nl.quarara.matching.db.UserButtonDefinitionManagerFactory;
import nl.quarara.matching.enums.EnumHelper;
import nl.quarara.matching.enums.UserButtonTypeEnum;
import nl.quarara.vegas.meta.AttributeMeta;

public class UserButtonEditor extends DefaultEditor
{
  private static final long serialVersionUID = 1L;
  private MatchSource matchSource;
  /**
   * Application and source of the side picked by the latest setParms call; null until the first
   * call.
   */
  private String appId;
  private String srcId;
  /**
   * A single listener instance, added to the usage combo box each time that box is created.
   */
  private UsageListener usageListener = new UsageListener();
  private ScriptManager scriptMgr;
  private DBData dbData;

  public UserButtonEditor(UserButtonDefinitionManager pMgr, MatchSource pMatchSource) throws Exception
  {
    super(pMgr);
    matchSource = pMatchSource;
    dbData = pMatchSource.getDBData();
    scriptMgr = ScriptManagerFactory.getInstance(dbData);
    setDefaultScreen(createDefaultPanel());
  }

  /* **********************  Private methods *********************************** */

  private Panel createDefaultPanel() throws Exception
  {
    FieldGroup fg1 = new FieldGroup();
    fg1.add(getInputComponent("label"));
    fg1.add(getInputComponent("usage"));
    fg1.add(getInputComponent("scriptId"));
    FieldGroup fg2 = new FieldGroup("Label.buttonTooltip");
    fg2.add(getInputComponent("tooltip"));
    Panel panel = new Panel();
    panel.addUIObject(fg1);
    panel.addUIObject(fg2);
    return panel;
  }

  /* ************************************************************************* */
  @Override
  protected UIObject getScreenForCreate() throws Exception
  {
    // Once the base screen is built, label, usage and script become mandatory for a new button,
    // while the tooltip stays optional.
    UIObject screen = super.getScreenForCreate();
    getInputComponent("label").setMandatory(true);
    getInputComponent("usage").setMandatory(true);
    
    getInputComponent("scriptId").setMandatory(true);
    return screen;
  }

  /* ************************************************************************* */
  @Override
  public Object getCreatedObject(UIObject pScreen) throws Exception
  {
    // Checks the script against the usage's side before anything is built or stored.
    validate();
    UserButtonDefinitionDataBean b = new UserButtonDefinitionDataBean();
    b.setMatchSourceId(matchSource.getMatchSourceId());
    b.setLabel(getInputComponent("label").getValue());
    b.setScriptId(getInputComponent("scriptId").getValue());
    // The usage is the selected option value parsed as an int, for example "2", which setParms
    // maps to side B.
    b.setUsage(Integer.parseInt(((ComboBox)getInputComponent("usage")).getSelectedOptionValue()));
    b.setTooltip(getInputComponent("tooltip").getValue());
    
    try
    {
      // The manager is fetched from the match source's dbData on each create rather than kept in a
      // field.
      return (UserButtonDefinitionManagerFactory.getInstance(dbData)).create(b);
    }
    catch (Exception ex)
    {
      // A duplicate key (DB2 code SQL0803) is turned into a user message; any other failure is
      // passed on as is.
      if (BOAdapter.isDuplicateKey(ex)) throw new UserMessageException("duplicate_key");
      throw ex;
    }
  }

  /* ************************************************************************* */
  @Override
  protected UIObject getScreenForUpdate(Object pObject) throws Exception
  {
    UserButtonDefinition def = (UserButtonDefinition)pObject;
    // The stored usage decides the side before the screen is built, so the script field is
    // filtered to that side's type "B" scripts.
    setParms(def.getUsage());
    ((ScriptReferenceField)getInputComponent("scriptId")).setFilter(appId, srcId, "B");
    UIObject screen = super.getScreenForUpdate(pObject);
    getInputComponent("label").setMandatory(true);
    getInputComponent("usage").setMandatory(true);
    // The stored scriptId is put back into the field after the base screen has been filled.
    getInputComponent("scriptId").setMandatory(true).setValueAsString(def.getScriptId());
    return screen;
  }

  /* ************************************************************************* */
  @Override
  public Object getUpdatedObject(UIObject pScreen) throws Exception
  {
    validate();
    return super.getUpdatedObject(pScreen);
  }

  /* ************************************************************************* */
  @Override
  protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception
  {
    if ("matchSourceId".equals(am.getName()))
    {
      InputComponent cmp = super.getNewInputComponent(am);
      // Prefilled with the owning match source's id as text.
      cmp.setValueAsString("" + matchSource.getMatchSourceId());
      return cmp;
    }
    if ("label".equals(am.getName()))
    {
      Field fld = new Field("Label.buttonLabel");
      fld.setMaxLength(30);
      fld.setLength(30);
      return fld;
    }
    if ("usage".equals(am.getName()))
    {
    	// Options come from UserButtonTypeEnum, and changing the choice refilters the script field
    	// through usageListener.
    	ComboBox cbUsage = EnumHelper.createComboBox("Label.buttonUsage",
    			UserButtonTypeEnum.getCollection(), false);
    	cbUsage.addOnChangeListener(usageListener);
      return cbUsage;
    }
    if ("scriptId".equals(am.getName()))
    {
      // A new script field starts filtered to side A type "B" scripts, which matches usages 0 and
      // 1 until the listener refilters it.
      return new ScriptReferenceField(scriptMgr, "Label.scriptToExecute",
          matchSource.getApplicationA(), matchSource.getSourceA(), "B");
    }
    if ("tooltip".equals(am.getName()))
    {
     TextArea tooltip = new TextArea();
     tooltip.setLength(60);
      return tooltip;
    }
    return super.getNewInputComponent(am);
  }

  /* ************************************************************************* */
  // Usages 0 and 1 act on side A of the match source, all others on side B
  private void setParms(int usage) throws Exception
  {
    if (usage == 0 || usage == 1)
    {
      appId = matchSource.getApplicationA();
      srcId = matchSource.getSourceA();
    }
    else
    {
      appId = matchSource.getApplicationB();
      srcId = matchSource.getSourceB();
    }
  }

  /* ************************************************************************* */
  private class UsageListener implements EventListener
  {
	private static final long serialVersionUID = -5167671194820920173L;

	@Override
  public void event(UIObject uio, String value) throws Exception
    {
	    ComboBox cbUsage = (ComboBox)uio;
	    // Recomputes the side from the new usage, then narrows the script field to that side and
	    // keeps it mandatory before setting it back as the scriptId component.
	    setParms(Integer.parseInt(cbUsage.getSelectedOptionValue()));
	    
	    ScriptReferenceField rfScript = (ScriptReferenceField)getInputComponent("scriptId");
	    rfScript.setFilter(appId, srcId, "B");
	    rfScript.setMandatory(true);
	    setInputComponent("scriptId", rfScript);
    }
  }

  /* **********************  Public methods ************************************************ */

  public void validate() throws Exception
  {
	  ComboBox cbUsage = (ComboBox)getInputComponent("usage");
    // The side comes from the combo box as it stands now, not from a stored usage, so both create
    // and update check what the user picked.
    setParms(Integer.parseInt(cbUsage.getSelectedOptionValue()));
    ScriptPK key = new ScriptPK();
    key.setApplicationId(appId);
    key.setSourceId(srcId);
    key.setId(getInputComponent("scriptId").getValue());
    key.setType("B");
    try
    {
      // Only whether the script exists matters; the found script is not used.
      scriptMgr.findByPrimaryKey(key);
    }
    catch (FinderException ex)
    {
      // The script field is marked invalid before the user message is thrown. For example, a
      // script that exists only under side A is not found here when usage 2 is chosen.
      getInputComponent("scriptId").setInvalidTag();
      throw new UserMessageException("key_not_found");
    }
  }
}
