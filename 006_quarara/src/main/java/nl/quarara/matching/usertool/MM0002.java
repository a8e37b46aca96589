package nl.quarara.matching.usertool;

import java.lang.reflect.Method;

import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.jsql.DBData;
import nl.quarara.matching.adapters.SourceFieldReferenceField;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaVerManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Source;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.SourceFieldManager;
import nl.quarara.matching.db.SourceFieldManagerFactory;
import nl.quarara.matching.ui.GeneralHelper;

/**
 * User tool that unlinks a source field from a match definition and, with option "A", deletes the
 * field and its vertical data from the database.
 */
public class MM0002 implements UserTool, UserToolMatchSourceChangeListener {
  UserToolInvokeAdapter       invokeAdapter;

  UserToolFieldGroup01        fieldGroup1;

  FieldGroup                  fieldGroup2;

  MatchSource                 matchSource;

  boolean                     primary;

  DBData                      dbd;

  ComboBox                    cbLocation;

  SourceFieldReferenceField   srcFldRefFld;

  Field                       dummyFld  = new Field();

  public MM0002() {
    super();
  }

  /**
   * Execute the user tool.
   */
  public void execute(String[] parameterValues) throws Exception {
    // Haal alvast informatie op uit het scherm
    matchSource = fieldGroup1.getMatchSource();
    primary = fieldGroup1.getPrimary();
    dbd = matchSource.getDBData();

    // Bepaal het rubrieksnummer
    SourceField sourceField = (SourceField) srcFldRefFld.getSelectedObject();
    String fieldId = sourceField.getId();
    String[] fieldIds = MatchSourceBO.getSourceFieldIdsFor(matchSource, primary);

    int index = 0;
    for (int i = 0; i < fieldIds.length; i++) {
      if (fieldIds[i].equals(fieldId)) {
        // index stays 0 when the field is not linked to this side, and then the link and column
        // are left alone.
        index = i + 1;
        break;
      }
    }

    // Verwijder de referentie in de matchdefinitie en in MATCHDTAH
    if (index > 0) {
      updateMatchSource(index);
      updateMatchDtaHor(index, sourceField);
    }

    // Verwijder gegevensbron-rubriek (alleen bij keuze 'A')
    if (cbLocation.getSelectedOptionValue().equals("A")) {
      // Vertical data is deleted before the source field it refers to.
      deleteMatchDtaVer(sourceField);
      deleteSourceField(sourceField);
    }
  }

  /**
   * Update match source (verwijder koppeling gegevensbron-rubriek).
   */
  private void updateMatchSource(int index) throws Exception {
    // Dynamische opbouw methode setField<index>
    String methodName = "setField" + (index < 10 ? "0" : "") + index + (primary ? "A" : "B");
    Method method = matchSource.getClass().getMethod(methodName, new Class[] { java.lang.String.class });
    // An empty string marks the field number as free, which MM0001 validation relies on.
    method.invoke(matchSource, new Object[] { "" });
  }

  /**
   * Update horizontal records (zet veld weer op blanco).
   */
  private void updateMatchDtaHor(int index, SourceField sourceField) throws Exception {
    StringBuffer sb = new StringBuffer();
    sb.append("UPDATE " + dbd.getSchema() + ".MATCHDTAH SET VAL");
    sb.append((index < 10 ? "0" : "") + index);
    sb.append("='' ");
    sb.append("WHERE MSID=" + matchSource.getMatchSourceId());
    sb.append("  AND APPID='" + sourceField.getApplicationId() + "'");
    sb.append("  AND SOURCEID='" + sourceField.getSourceId() + "'");
    GeneralHelper.executeUpdate(sb.toString(), dbd);
  }

  /**
   * Verwijder voorbewerkte (beeld)gegevens van de gegevensbron-rubriek
   */
  private void deleteMatchDtaVer(SourceField sourceField) throws Exception {
    StringBuffer sb = new StringBuffer();
    sb.append("matchSourceId=" + matchSource.getMatchSourceId() + " AND ");
    sb.append("applicationId='" + sourceField.getApplicationId() + "' AND ");
    sb.append("sourceId='" + sourceField.getSourceId() + "' AND ");
    sb.append("sourceFieldId='" + sourceField.getId().replace("'", "''") + "'");
    MatchDtaVerManagerFactory.getInstance(dbd).generalDelete(sb.toString());
  }

  /**
   * Verwijder gegevensbron-rubriek.
   */
  private void deleteSourceField(SourceField sourceField) throws Exception {
    StringBuffer sb = new StringBuffer();
    sb.append("applicationId='" + sourceField.getApplicationId() + "' AND ");
    sb.append("sourceId='" + sourceField.getSourceId() + "' AND ");
    sb.append("id='" + sourceField.getId().replace("'", "''") + "'");
    SourceFieldManagerFactory.getInstance(dbd).generalDelete(sb.toString());
  }

  /**
   * Set the invoker
   */
  public void setInvoker(UserToolInvokeAdapter invokeAdapter) throws Exception {
    this.invokeAdapter = invokeAdapter;
  }

  /**
   * Indicate a match source change.
   */
  public void listenToMatchSourceChange(MatchSource matchSource, boolean primary) throws Exception {
    this.matchSource = matchSource;
    this.primary = primary;
    this.dbd = matchSource == null ? DBData.getDefaultDBData("mm") : matchSource.getDBData();
    // Without a match source the selection part is hidden, so execute cannot run with a missing
    // field.
    if (matchSource == null) {
      fieldGroup2.setHidden(true);
      return;
    }

    // Zoek alle rubrieksnummers die bij de matchdefinitie horen...
    String[] fieldIds = MatchSourceBO.getSourceFieldIdsFor(matchSource, primary);

    // ... en gebruik deze rubrieksnummers om een filter te creëren
    String filter = "";
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < fieldIds.length; i++) {
      if (fieldIds[i].trim().length() > 0) {
        if (sb.length() > 0) { // Nog een conditie in de filter aanwezig?
          sb.append(" OR ");
        }
        // The filter lists only field ids linked to this side, so only linked fields can be
        // chosen; with none linked the filter stays empty.
        sb.append("id='" + fieldIds[i].trim() + "'");
      }
    }
    if (sb.length() > 0) {
      filter = "(" + sb.toString() + ")";
    }

    // Initialiseer de 'source field reference field' en vervang deze in de UI
    Source source = primary ? matchSource.getSourceAObject() : matchSource.getSourceBObject();
    SourceFieldManager mgr = SourceFieldManagerFactory.getInstance(matchSource.getDBData());
    SourceFieldReferenceField newSrcFldRefFld = new SourceFieldReferenceField(mgr, "Label.sourceField", // Label Id
        source, // Source
        filter, // Filter criteria
        true);
    newSrcFldRefFld.setLength(12);
    newSrcFldRefFld.setMaxLength(10);
    newSrcFldRefFld.setDescriptionLength(50);
    newSrcFldRefFld.setMandatory(true);
    if (srcFldRefFld == null) {
      // On the first call the hidden placeholder is replaced; later calls must replace the
      // previous reference field, so srcFldRefFld must be kept in step with the UI.
      fieldGroup2.replaceUIObject(dummyFld, newSrcFldRefFld);
    }
    else {
      fieldGroup2.replaceUIObject(srcFldRefFld, newSrcFldRefFld);
    }
    srcFldRefFld = newSrcFldRefFld;
    fieldGroup2.setHidden(false);
  }

  /**
   * Get the field group (or multiple)
   */
  public FieldGroup getFieldGroup() throws Exception {
    fieldGroup1 = new UserToolFieldGroup01(true);
    fieldGroup1.forceBorder(false);
    fieldGroup1.addOnChangeListener(this);

    cbLocation = new ComboBox("Label.removeSourceFieldFrom");
    cbLocation.addOption("Label.removeSourceFieldMatchSourceOnly", "M", true);
    cbLocation.addOption("Label.removeSourceFieldAll", "A");
    cbLocation.setWidth("200");

    dummyFld.setHidden(true);
    fieldGroup2 = new FieldGroup();
    fieldGroup2.forceBorder(false);
    fieldGroup2.add(dummyFld);
    fieldGroup2.add(cbLocation);
    fieldGroup2.setHidden(true);
    // The match source the session already holds gets its source field at once.
    listenToMatchSourceChange(fieldGroup1.getMatchSource(), fieldGroup1.getPrimary());

    FieldGroup fg = new FieldGroup();
    fg.add(fieldGroup1);
    fg.add(fieldGroup2);
    return fg;
  }

  /**
   * Validate the parameters.
   */
  public java.lang.String[] validate() throws Exception {
    return null;
  }

  /**
   * Return the parameter descriptions.
   */
  public java.lang.String[] getParameterDescriptions() throws Exception {
    return null;
  }

  /**
   * Return the description of the program.
   */
  public String getProgramDescription() throws Exception {
    return "Gegevensbron-rubriek verwijderen uit de MM-database";
  }

  /*
   * Return the message to be displayed on completion.
   */
  public String getCompletionMessage() throws Exception {
    return "Conversie succesvol uitgevoerd!";
  }
}
