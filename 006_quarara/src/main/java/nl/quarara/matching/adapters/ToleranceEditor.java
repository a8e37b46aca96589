/*
 * Edits tolerances for one match field and currency inside a maintenance panel. The constructor
 * picks the input field for the tolerance value from the field's selection script, and the same
 * field is reused by the create and update screens. Each screen call builds a new TolerancePanel,
 * and updateObject and getCreatedObject write through the panel built by the most recent screen
 * call. Creation fills a data bean from the editor's fixed source, field and currency.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.boadapters.ScriptBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.Tolerance;
import nl.quarara.matching.db.ToleranceDataBean;
import nl.quarara.matching.db.ToleranceManager;
import nl.quarara.matching.script.ScriptHelper;
import nl.quarara.matching.script.fis.FISReferenceField;
import nl.quarara.matching.script.fms.FMSReferenceField;
import nl.quarara.matching.ui.GeneralHelper;

public class ToleranceEditor extends DefaultEditor {

  private static final long serialVersionUID = 1L;

  private ToleranceManager manager;
  private TolerancePanel tolerancePanel;
  private MatchSource matchSource;
  private MatchField matchField;
  private String currency;
  /**
   * Holds the tolerance value. It is a plain mandatory field or a reference field, chosen in the
   * constructor.
   */
  private Field value;

  /**
   * Constructs the tolerance editor.
   *
   * @param manager  uses this object to create and update objects.
   */
  public ToleranceEditor(ToleranceManager manager, MatchSource matchSource, MatchField matchField, String currency) throws Exception {
    super(manager);
    this.manager = manager;
    this.matchSource = matchSource;
    this.matchField = matchField;
    this.currency = currency;

    // Only the first element of the returned array is used, as the label for the value field.
    SourceField sourceFieldA = SourceFieldBO.get(matchSource, matchField)[0];
    String label = sourceFieldA.getDescription();
    String scriptId = matchField.getSelectionScriptA().trim();
    // An empty or blank selection script means free text entry.
    if (matchField.getSelectionScriptA().trim().length() == 0) {
      value = new Field(label);
      value.setMandatory(true);
    }
    else {
      value = null;
      Script script = ScriptBO.get(matchSource.getApplicationA(), matchSource.getSourceA(), scriptId, "S", matchSource.getDBData());
      // Only a script with exactly one command can give an FIS or FMS field; with more commands,
      // value stays null and the describable fallback below is used.
      String[] cmd = script.getCommand().split(";");
      if (cmd.length == 1) {
        if (cmd[0].startsWith("SELECT FIS(")) {
          String[] parm = matchSource.getFetchMethod().toString().split("/");
          // The fetch method string is split on "/"; when its first part is "1", parts 3, 4 and 5
          // are passed to the FIS field, so the string must then have at least six parts.
          if (parm[0].equals("1")) {
            // The prefix "SELECT FIS(" is 11 characters, so the substring up to the first ")" is
            // the argument; for "SELECT FIS(3)" the index is 3.
            int index = Integer.parseInt(cmd[0].substring(11, cmd[0].indexOf(")")).trim());
            value = new FISReferenceField(GeneralHelper.getLoginHelper(), label, index, parm[3], parm[4], parm[5], true);
          }
          else {
            value = new FISReferenceField(GeneralHelper.getLoginHelper(), label, 0, "000", "000", "0000", false);
          }
        }
        else if (cmd[0].startsWith("SELECT FMS(")) {
          int index = Integer.parseInt(cmd[0].substring(11, cmd[0].indexOf(")")).trim());
          value = new FMSReferenceField(GeneralHelper.getLoginHelper(), label, index, true);
        }
      }
      // Any single command with another prefix also falls through to a reference field built from
      // the script's output.
      if (value == null) {
        value = new DescribableReferenceField(label, ScriptHelper.executeOutputScript(matchSource, script), 0, true);
      }
    }
    setDefaultScreen(createDefaultPanel());
  }

  private Panel createDefaultPanel() throws Exception {
    Panel panel = new Panel();
    // The panel starts with no tolerance; getScreenForCreate rebuilds it for each new create.
    this.tolerancePanel = new TolerancePanel("Label.toleranceForAmount", null, this.matchSource);
    panel.addUIObject(this.value);
    panel.addUIObject(this.tolerancePanel);
    return panel;
  }

  @Override
  protected UIObject getScreenForCreate() throws Exception {
    // A create starts with an empty, editable value and a new default panel, because the same
    // field is reused from earlier updates.
    this.value.setValue("");
    this.value.setReadonly(false);
    setDefaultScreen(createDefaultPanel());
    return super.getScreenForCreate();
  }

  public Object getCreatedObject(UIObject createScreen) throws Exception {
    ToleranceDataBean bean = new ToleranceDataBean();
    bean.setMatchSourceId(this.matchField.getMatchSourceId());
    bean.setCurrency(this.currency);
    bean.setSourceFieldA(this.matchField.getSourceFieldA());
    // The value is trimmed before it is stored in the bean.
    bean.setValue(this.value.getValue().trim());
    Tolerance tolerance = null;
    try {
      tolerance = this.manager.create(bean);
      // The panel's values are written into the newly created tolerance after the create call
      // returns.
      this.tolerancePanel.update(tolerance);
      return tolerance;
    }
    catch (Exception ex) {
      // Only duplicate-key errors become a user message and mark the value field invalid; all
      // other errors are rethrown.
      if (!BOAdapter.isDuplicateKey(ex)) throw ex;
      this.value.setInvalidTag();
      throw new UserMessageException("object_exists");
    }
  }

  @Override
  protected UIObject getScreenForUpdate(Object object) throws Exception {
    Tolerance tolerance = (Tolerance) object;
    Panel panel = new Panel();

    this.value.setValue(tolerance.getValue());
    // The value is set read-only on update. The create screen clears the read-only flag
    // again.
    this.value.setReadonly(true);

    // A new panel is bound to the tolerance being edited, and updateObject writes through this
    // panel.
    this.tolerancePanel = new TolerancePanel("Label.toleranceForAmount", tolerance, this.matchSource);
    panel.addUIObject(this.value);
    panel.addUIObject(this.tolerancePanel);
    return panel;
  }

  @Override
  public void updateObject(Object object, UIObject screen) throws Exception {
    Tolerance tolerance = (Tolerance) object;
    this.tolerancePanel.update(tolerance);
  }

}
