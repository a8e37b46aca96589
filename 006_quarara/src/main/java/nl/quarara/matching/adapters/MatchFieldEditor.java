/*
 * Creates and edits match fields for one match source, each linking a field of source A to a field
 * of source B, with up to two further fields of source B. The constructor resolves both sources
 * and builds four source-field pickers. Each picker is limited by an "id IN (...)" filter built
 * from the ids that MatchSourceBO returns for side A or side B. On creation only the pickers are
 * shown, and getCreatedObject checks that A and B agree in type and length, assigns the next
 * sequence number and stores a bean. The update and details screens show a translation and a
 * selection script per side, the manual-matching comparator and a panel of user exclusions, and
 * updateObject copies those values back. getScreenForDetails builds the update screen and then
 * locks it, so it relies on getScreenForUpdate having built userExclusionPanel first.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.Constants;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.ScriptBO;
import nl.quarara.matching.boadapters.SourceBO;
import nl.quarara.matching.boadapters.TranslationBO;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserExclusion;
import nl.quarara.matching.db.MMUserExclusionManager;
import nl.quarara.matching.db.MMUserExclusionManagerFactory;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchFieldDataBean;
import nl.quarara.matching.db.MatchFieldManager;
import nl.quarara.matching.db.MatchFieldManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.db.TranslationManagerFactory;
import nl.quarara.matching.db.impl.MatchFieldManager_Impl;
import nl.quarara.vegas.meta.AttributeMeta;

public class MatchFieldEditor extends DefaultEditor {

  private static final long serialVersionUID = 1L;

  private MatchFieldManager manager;

  /**
   * The match source every edited field belongs to; it supplies the database handle and the
   * application and source codes of both sides.
   */
  private MatchSource matchSource;

  private Source sourceA;

  private Source sourceB;

  private SourceFieldManager sfMgr;

  /**
   * Picker over source A fields, filtered to side A ids; mandatory on the create screen.
   */
  private SourceFieldReferenceField refFldA;

  private SourceFieldReferenceField refFldB;

  /**
   * Pickers C and D offer the same source B fields as refFldB, but are optional, and an empty
   * choice is stored as an empty id.
   */
  private SourceFieldReferenceField refFldC;

  private SourceFieldReferenceField refFldD;

  /**
   * Holds the component most recently built by getNewInputComponent; each call overwrites it, so
   * only the returned value matters.
   */
  private InputComponent cmp;

  /**
   * Built anew by every getScreenForUpdate call and null before the first one, which
   * getScreenForDetails depends on.
   */
  private MaintenancePanel userExclusionPanel;

  /**
   * Shared comparator choice: "=" means the values must be equal and "!" that they may differ; the
   * chosen code is stored as the manual match comparator.
   */
  private ComboBox manMatch = new ComboBox();

  public MatchFieldEditor(MatchFieldManager manager, MatchSource matchSource) throws Exception {
    super(manager);

    manMatch.addOption("Label.mustBeEqual", "=");
    manMatch.addOption("Label.mayBeDifferent", "!");
    manMatch.setDiscardLabel(true);

    this.manager = manager;
    this.matchSource = matchSource;
    sfMgr = SourceFieldManagerFactory.getInstance(matchSource.getDBData());
    // Only the first element of each lookup result is used, so each lookup must return at least
    // one source.
    sourceA = (Source) SourceBO.get(matchSource.getApplicationA(), matchSource.getSourceA(), matchSource.getDBData())[0];
    sourceB = (Source) SourceBO.get(matchSource.getApplicationB(), matchSource.getSourceB(), matchSource.getDBData())[0];

    // true asks for the side A ids; for example ids {"7", "", "9"} yield the filter "id IN
    // ('7','9')", and if every id is empty the filter stays an empty string.
    String[] id = MatchSourceBO.getSourceFieldIdsFor(matchSource, true);

    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < id.length; i++) {
      // Empty ids are skipped so the list never gets a '' entry, and the opening "id IN (" is
      // written only before the first kept id.
      if (id[i].length() != 0) {
        if (sb.length() == 0) {
          sb.append("id");
          sb.append(" IN (");
        } else {
          sb.append(",");
        }

        sb.append("'");
        sb.append(id[i]);
        sb.append("'");
      }
    }
    // The closing parenthesis is added only when an opening part was written.
    if (sb.length() > 0) {

      sb.append(")");
    }

    refFldA = new SourceFieldReferenceField(sfMgr, sourceA.getDescriptionLong(), sourceA, sb.toString());
    refFldA.setHelpId("VarFieldA");

    // false asks for the side B ids; the same builder logic runs again on a fresh buffer.
    id = MatchSourceBO.getSourceFieldIdsFor(matchSource, false);

    sb = new StringBuffer();
    for (int i = 0; i < id.length; i++) {
      if (id[i].length() != 0) {
        if (sb.length() == 0) {
          sb.append("id");
          sb.append(" IN (");
        } else {
          sb.append(",");
        }

        sb.append("'");
        sb.append(id[i]);
        sb.append("'");
      }
    }
    if (sb.length() > 0) {

      sb.append(")");
    }

    refFldB = new SourceFieldReferenceField(sfMgr, sourceB.getDescriptionLong(), sourceB, sb.toString());
    refFldB.setHelpId("VarFieldB");

    // C and D reuse source B and B's filter, so all three pickers offer the same field set.
    refFldC = new SourceFieldReferenceField(sfMgr, sourceB.getDescriptionLong(), sourceB, sb.toString());
    refFldC.setHelpId("VarFieldC");

    refFldD = new SourceFieldReferenceField(sfMgr, sourceB.getDescriptionLong(), sourceB, sb.toString());
    refFldD.setHelpId("VarFieldD");
  }

  /**
   * The superclass screen is built first, then all four pickers are cleared and their mandatory
   * flags set: A and B required, C and D optional. The translation and script components are reset
   * but not placed on the panel, so a new field gets its values from those reset components.
   */
  protected UIObject getScreenForCreate() throws Exception {
    super.getScreenForCreate();
    refFldA.setMandatory(true);
    refFldA.setReadonly(false);
    refFldA.setValueAsString("");
    refFldB.setMandatory(true);
    refFldB.setReadonly(false);
    refFldB.setValueAsString("");
    refFldC.setMandatory(false);
    refFldC.setReadonly(false);
    refFldC.setValueAsString("");
    refFldD.setMandatory(false);
    refFldD.setReadonly(false);
    refFldD.setValueAsString("");
    getInputComponent("translationA").setValue();
    getInputComponent("selectionScriptA").setValue();
    getInputComponent("translationB").setValue();
    getInputComponent("selectionScriptB").setValue();

    FieldGroup fg1 = new FieldGroup("Label.linkFields");
    fg1.add(refFldA);
    fg1.add(refFldB);
    fg1.add(refFldC);
    fg1.add(refFldD);

    Panel panel = new Panel();
    panel.addUIObject(fg1);

    return panel;
  }

  /**
   * Pickers A and B are mandatory on the create screen, so only C and D are null-checked here.
   * Only A and B are compared for type and length; C and D are not checked.
   */
  public Object getCreatedObject(UIObject createScreen) throws Exception {
    SourceField sourceFieldA = (SourceField) refFldA.getSelectedObject();
    SourceField sourceFieldB = (SourceField) refFldB.getSelectedObject();
    SourceField sourceFieldC = (SourceField) refFldC.getSelectedObject();
    SourceField sourceFieldD = (SourceField) refFldD.getSelectedObject();

    if (!sourceFieldA.getType().equals(sourceFieldB.getType())) {
      throw new UserMessageException("types_must_be_equal");
    }

    if (sourceFieldA.getLength() != sourceFieldB.getLength()) {
      throw new UserMessageException("length_must_be_equal");
    }

    MatchFieldDataBean bean = new MatchFieldDataBean();
    bean.setMatchSourceId(matchSource.getMatchSourceId());
    bean.setSourceFieldA(sourceFieldA.getId());
    bean.setSourceFieldB(sourceFieldB.getId());
    bean.setSourceFieldC(sourceFieldC == null ? "" : sourceFieldC.getId());
    bean.setSourceFieldD(sourceFieldD == null ? "" : sourceFieldD.getId());
    bean.setTranslationA(getInputComponent("translationA").getValue().trim());
    bean.setTranslationB(getInputComponent("translationB").getValue().trim());
    bean.setSelectionScriptA(getInputComponent("selectionScriptA").getValue().trim());
    bean.setSelectionScriptB(getInputComponent("selectionScriptB").getValue().trim());

    // Every new field starts with "=" (must be equal); the comparator can only be changed later on
    // the update screen.
    bean.setManualMatchComparator("=");

    // The sequence number is the highest one already stored for this match source plus one: a
    // maximum of 4 gives 5, and a NULL maximum (no fields yet) gives 1. If the query returns no
    // row or no column, seqNr stays 0.
    FreeQuery max = QueryFactory.createFreeQuery((MatchFieldManager_Impl) MatchFieldManagerFactory.getInstance(sourceFieldA.getDBData()),
            "SELECT MAX( seqNr ) FROM MatchField WHERE matchSourceId=" + bean.getMatchSourceId());
    Object maxRslt[][] = max.getResultArray();
    int seqNr = 0;
    if (maxRslt.length > 0 && maxRslt[0].length > 0) {
      seqNr = (maxRslt[0][0] == null ? 1 : ((Number) maxRslt[0][0]).intValue() + 1);
    }

    bean.setSeqNr(seqNr);

    return manager.create(bean);
  }

  /**
   * Builds the full update screen and then makes it read-only. The lock must come after
   * getScreenForUpdate, because that method sets manMatch editable again and enables create and
   * delete on the exclusion panel.
   */
  protected UIObject getScreenForDetails(Object object) throws Exception {
    UIObject panel = getScreenForUpdate(object);
    getInputComponent("translationA").setReadonly(true);
    getInputComponent("translationB").setReadonly(true);
    getInputComponent("selectionScriptA").setReadonly(true);
    getInputComponent("selectionScriptB").setReadonly(true);
    manMatch.setReadonly(true);

    userExclusionPanel.setCreateEnabled(false);
    userExclusionPanel.setDeleteEnabled(false);
    userExclusionPanel.setEditEnabled(false);
    return panel;
  }

  /**
   * After the superclass screen, each reference field is preset from the stored record.
   * Translations are looked up by id and the first result is used, and scripts are looked up by
   * application, source, script id and type "S" for their own side.
   */
  protected UIObject getScreenForUpdate(Object object) throws Exception {

    MatchField matchField = (MatchField) object;
    super.getScreenForUpdate(object);

    ((TranslationReferenceField) getInputComponent("translationA")).setSelectedObject(TranslationBO.get(matchField.getTranslationA(),
            matchField.getDBData())[0]);

    ((TranslationReferenceField) getInputComponent("translationB")).setSelectedObject(TranslationBO.get(matchField.getTranslationB(),
            matchField.getDBData())[0]);

    ((ScriptReferenceField) getInputComponent("selectionScriptA")).setSelectedObject(ScriptBO.get(matchSource.getApplicationA(),
            matchSource.getSourceA(), matchField.getSelectionScriptA(), "S", matchSource.getDBData()));

    ((ScriptReferenceField) getInputComponent("selectionScriptB")).setSelectedObject(ScriptBO.get(matchSource.getApplicationB(),
            matchSource.getSourceB(), matchField.getSelectionScriptB(), "S", matchSource.getDBData()));

    Panel panel = new Panel();
    // Each group title joins the source's long description with the description of the field on
    // that side.
    FieldGroup fg1 = new FieldGroup(sourceA.getDescriptionLong() + " - " + matchField.getDescriptionA(matchSource));

    fg1.add(getInputComponent("translationA"));
    fg1.add(getInputComponent("selectionScriptA"));

    FieldGroup fg2 = new FieldGroup(sourceB.getDescriptionLong() + " - " + matchField.getDescriptionB(matchSource));

    fg2.add(getInputComponent("translationB"));
    fg2.add(getInputComponent("selectionScriptB"));

    panel.addUIObject(fg1);
    panel.addUIObject(fg2);
    // UserExclusion...
    MMUserExclusionManager mmUserExclusionManager = MMUserExclusionManagerFactory.getInstance(matchField.getDBData());
    ODBTable table = new ODBTable(mmUserExclusionManager, Constants.NUMBEROFTABLEROWS);
    table.setFilter("matchSourceId" + "=" + matchField.getMatchSourceId() + " AND " + "seqNr" + "="
            + matchField.getSeqNr(), null);
    table.setName("MMUserExclusionAdapter");
    table.setColumnNames(new String[] { "userId", "userDescription" });
    table.setColumnLabels(new String[] { "Label.userId", "Label.description" });
    // Column labels can be edited only when the MMUser stored in the session is an admin.
    table.setColumnLabelsEditable(((MMUser) ESPSessionContext.getSessionAttribute(MMUser.class.getSimpleName())).isAdmin());
    table.setColumnSizes(new short[] { 100, 300 });
    table.orderByColumn("userId");
    table.setSelectable(true);
    table.addDownloadCSVContextAction("Label.UserExclusions");
    table.addDownloadPDFContextAction("Label.UserExclusions");
    // The editor gets the same key pair, so exclusions it creates belong to this match field.
    UserExclusionEditor editor = new UserExclusionEditor(mmUserExclusionManager, matchField.getMatchSourceId(), matchField.getSeqNr());
    userExclusionPanel = new MaintenancePanel(MMUserExclusion.class, "Label.User", "Label.Users", table, editor, null);
    userExclusionPanel.setCreateEnabled(true);
    userExclusionPanel.setDeleteEnabled(true);
    // Exclusions can be added and removed here but not edited.
    userExclusionPanel.setEditEnabled(false);
    userExclusionPanel.setUseWindows(true);
    userExclusionPanel.setShowHeaders(false);
    // end UserExclusion
    manMatch.setReadonly(false);
    Panel pnl = new Panel("Label.logic");
    ESPGridLayout gridManMatch = new ESPGridLayout();
    gridManMatch.add(new Label("Label.logicForManualMatching"), 0, 0);
    gridManMatch.add(manMatch, 0, 1);
    gridManMatch.setColumnWidths(new short[] { 200, 150 });
    manMatch.setValueAsString(matchField.getManualMatchComparator());
    pnl.addUIObject(gridManMatch);
    pnl.addUIObject(new Label("Label.exceptForTheseUsers"));
    pnl.addUIObject(userExclusionPanel);
    pnl.setForceBorder(true);
    panel.addUIObject(pnl);
    return panel;
  }

  /**
   * Only translations, scripts and the comparator are written back; the linked source fields stay
   * as they were created. Unlike getCreatedObject, the values are not trimmed.
   */
  public void updateObject(Object object, UIObject screen) throws Exception {
    MatchField matchField = (MatchField) object;
    matchField.setTranslationA(getInputComponent("translationA").getValue());
    matchField.setTranslationB(getInputComponent("translationB").getValue());
    matchField.setSelectionScriptA(getInputComponent("selectionScriptA").getValue());
    matchField.setSelectionScriptB(getInputComponent("selectionScriptB").getValue());
    matchField.setManualMatchComparator(manMatch.getValue());
  }

  /**
   * The four translation and script attributes get reference-field components, each length 10, max
   * length 10 and read-only from the start; every other attribute falls back to the superclass
   * component. Script pickers are bound to their own side's application and source and to type
   * "S", the same type used when presetting them in getScreenForUpdate.
   */
  protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception {
    if ("translationA".equals(am.getName())) {
      cmp = new TranslationReferenceField(TranslationManagerFactory.getInstance(matchSource.getDBData()), "Label.translation");
      ((Field) cmp).setLength(10);
      ((Field) cmp).setMaxLength(10);
      cmp.setHelpId("TranslationA");
      cmp.setReadonly(true);
      return cmp;
    } else if ("translationB".equals(am.getName())) {
      cmp = new TranslationReferenceField(TranslationManagerFactory.getInstance(matchSource.getDBData()), "Label.translation");
      ((Field) cmp).setLength(10);
      ((Field) cmp).setMaxLength(10);
      cmp.setHelpId("TranslationB");
      cmp.setReadonly(true);
      return cmp;
    }
    if ("selectionScriptA".equals(am.getName())) {
      cmp = new ScriptReferenceField(ScriptManagerFactory.getInstance(matchSource.getDBData()), "Label.SelectScript", matchSource.getApplicationA(),
              matchSource.getSourceA(), "S");
      ((Field) cmp).setLength(10);
      ((Field) cmp).setMaxLength(10);
      cmp.setHelpId("ScriptA");
      cmp.setReadonly(true);
      return cmp;
    } else if ("selectionScriptB".equals(am.getName())) {
      cmp = new ScriptReferenceField(ScriptManagerFactory.getInstance(matchSource.getDBData()), "Label.SelectScript", matchSource.getApplicationB(),
              matchSource.getSourceB(), "S");
      ((Field) cmp).setLength(10);
      ((Field) cmp).setMaxLength(10);
      cmp.setHelpId("ScriptB");
      cmp.setReadonly(true);
      return cmp;
    }

    return super.getNewInputComponent(am);
  }
}
