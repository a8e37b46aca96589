package nl.quarara.matching.usertool;

import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.util.ArrayList;

import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.matching.AppDBPersistenceManager;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;

/**
 * User tool that links a source field to a free field number of a match definition and blanks that
 * column in the horizontal records.
 */
public class MM0001 implements UserTool {
  UserToolInvokeAdapter invokeAdapter;

  UserToolFieldGroup02  myFieldGroup;

  FieldGroup            fieldGroup2;

  MatchSource           matchSource;

  boolean               primary;

  DBData                dbd;

  public MM0001() {
    super();
  }

  /**
   * Execute the user tool.
   */
  public void execute(String[] parameterValues) throws Exception {
    // Haal alvast informatie op uit het scherm
    matchSource = myFieldGroup.getMatchSource();
    primary = myFieldGroup.getPrimary();
    dbd = matchSource.getDBData();

    // Execute the tool
    updateMatchSource(myFieldGroup.getSourceField(), myFieldGroup.getFieldIndex());
    updateMatchDtaHor(myFieldGroup.getSourceField(), myFieldGroup.getFieldIndex());
  }

  /**
   * Update match source (koppeling gegevensbron-rubriek).
   */
  private void updateMatchSource(SourceField sourceField, int index) throws Exception {
    // Dynamische opbouw methode setField<index>
    String methodName = "setField" + (index < 10 ? "0" : "") + index + (primary ? "A" : "B");
    Method method = matchSource.getClass().getMethod(methodName, new Class[] { java.lang.String.class });
    method.invoke(matchSource, new Object[] { sourceField.getId() });
  }

  /**
   * Update horizontal records (vul gegevensbron-rubriek met blanco / nulwaarden).
   */
  private void updateMatchDtaHor(SourceField sourceField, int index) throws Exception {
    // Bepaal de vulwaarde
    String defaultString = null;
    // Fill value per field type: A blank, B 'false', D eight zeros, M/N zeros as long as the
    // field.
    if (sourceField.getType().equals("A")) {
      defaultString = "";
    }
    else if (sourceField.getType().equals("B")) {
      // This value is wrapped in quotes at the SQL step.
      defaultString = "false";
    }
    else if (sourceField.getType().equals("D")) {
      defaultString = "00000000";
    }
    else if (sourceField.getType().equals("M") || sourceField.getType().equals("N")) {
      // Fails for lengths above 30 or below 0, because substring goes past the 30 zeros.
      defaultString = "000000000000000000000000000000".substring(0, sourceField.getLength());
    }
    else {
      defaultString = "";
    }

    // Update de horizontale records m.b.v. een SQL-update commando
    StringBuffer sb = new StringBuffer();
    sb.append("UPDATE " + dbd.getSchema() + ".MATCHDTAH SET VAL");
    // Column names are two-digit: index 5 updates VAL05.
    sb.append((index < 10 ? "0" : "") + index);
    sb.append("='" + defaultString + "' ");
    sb.append("WHERE MSID=" + matchSource.getMatchSourceId());
    // Only rows of the side's application and source are filled.
    sb.append("  AND APPID=?");
    sb.append("  AND SOURCEID='" + (primary ? matchSource.getSourceA() : matchSource.getSourceB()) + "'");
    ConnectionProvider provider = AppDBPersistenceManager.getConnectionProvider(dbd);
    DBConnection connection = provider.getConnection();
    try {
      PreparedStatement update = connection.createPreparedStatement(sb.toString(), 0);
      update.setString(1, primary ? matchSource.getApplicationA() : matchSource.getApplicationB());
      update.executeUpdate();
      update.close();
    } finally {
      provider.returnConnection(connection);
    }
  }

  /**
   * Set the invoker
   */
  public void setInvoker(UserToolInvokeAdapter invokeAdapter) throws Exception {
    this.invokeAdapter = invokeAdapter;
  }

  /**
   * Get the field group (or multiple)
   */
  public FieldGroup getFieldGroup() throws Exception {
    myFieldGroup = new UserToolFieldGroup02(true);
    return myFieldGroup;
  }

  /**
   * Validate the parameters.
   */
  public java.lang.String[] validate() throws Exception {
    // Rubrieknummer? Kijk of het zich al aanwezig is bij de matchdefinitie...
    ArrayList<String> msg = new ArrayList<String>();
    String id = myFieldGroup.getSourceField().getId();
    String[] fieldIds = MatchSourceBO.getSourceFieldIdsFor(myFieldGroup.getMatchSource(), myFieldGroup.getPrimary());
    for (int i = 0; i < fieldIds.length; i++) {
      if (fieldIds[i].equals(id)) {
        msg.add("Rubriek al aanwezig bij de matchdefinitie");
        break;
      }
    }

    // Rubrieknummer? Kijk of deze nog beschikbaar is...
    if (fieldIds[myFieldGroup.getFieldIndex() - 1].trim().length() > 0) {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < fieldIds.length; i++) {
        if (fieldIds[i].trim().length() == 0) {
          if (sb.length() > 0) {
            sb.append(", ");
          }
          // Available numbers are reported 1-based, e.g. "2, 5", or "geen" if all are taken.
          sb.append((i + 1));
        }
      }
      if (sb.length() == 0) {
        sb.append("geen");
      }
      msg.add("Dit rubrieksnummer is reeds in gebruik  " + "(Beschikbare nummers: " + sb + ")");
    }
    // null means validation passed; the tool framework reads it that way.
    return msg.size() == 0 ? null : msg.toArray(new String[msg.size()]);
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
    return "Gegevensbron-rubriek activeren in bestaande matchdefinitie.";
  }

  /*
   * Return the message to be displayed on completion.
   */
  public String getCompletionMessage() throws Exception {
    return "Conversie succesvol uitgevoerd!";
  }
}
