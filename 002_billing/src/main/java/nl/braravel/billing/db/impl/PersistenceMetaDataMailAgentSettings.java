/*
 * Holds the fixed persistence metadata for the MailAgentSettings business object, whose table is
 * keyed by the DataOmgeving column, and exposes it through the single instance from getInstance. A
 * static block fills the lookup tables once at class load. Several business-object names contain
 * spaces, such as Mailadres verzender, and those exact strings are the keys for column names and
 * descriptions. Java names are translated to those keys through javaToBONameMapping. The
 * connection's OR mapping then picks the final column, with fieldNames supplying the default. The
 * DDL methods turn the names into the CREATE TABLE text, fifteen column rows and a primary-key
 * constraint, and every relation lookup is empty or null.
 */
package nl.braravel.billing.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataMailAgentSettings implements ExtendedPersistenceMetaData {

    /**
     * Java names reported by getJavaVariableNames; parameters and runSchedule have mappings
     * further down but are not added here, so containsJavaVariable returns false for both.
     */
    private static Set                javaVariableNames        = new HashSet();

    /**
     * Only dataOmgeving forms the primary key.
     */
    private static Set                javaPKVariableNames      = new HashSet();

    /**
     * Runtime class names accepted by isPersistable, matched by exact name, so a subclass is not
     * accepted.
     */
    private static Set                persistables             = new HashSet();

    /**
     * Bevat de namen van de java variables, waarbij de variable een reference naar het eerder gedefinieerde persistable
     * bevat (ie. objecten die een javaVariabele niet bevatten worden gereset in de backward direction; noodzakelijk om
     * eindeloze recursie loops te voorkomen in relaties van typen 1->* maar in backward zijn dit n->1, en wel exclusief)
     */
    private static Set                backwardReferenceVariableNames      = new HashSet();

    /**
     * Never filled, so getRelationType returns null for every name.
     */
    private static HashMap            relationType             = new HashMap();

    /**
     * Never filled, so getRelationMultiplicity returns null for every name.
     */
    private static HashMap            relationMultiplicity     = new HashMap();

    /**
     * Bevat de mapping van de business object naam, naar de uiteindelijke fieldname.
     */
    private static HashMap            fieldNames               = new HashMap();

    /**
     * Description per business-object name, read by getFieldDescription and repeated as the last
     * element of each getColumnDefinitions row.
     */
    private static HashMap            fieldDescriptions        = new HashMap();

    /**
     * Bevat de mapping van de java variabele naam, naar de business object name met het oog op defaults.
     */
    private static HashMap            javaToBONameMapping      = new HashMap();

    /**
     * Bevat de mapping van de java variabele naam, naar de object die de relatie representeert.
     */
    private static HashMap            relationPMDs             = new HashMap();

    /**
     * Bevat per veldnaam de mapping naar de gerelateerde relatie waaraan dit veld is gekoppeld.
     */
    private static HashMap            associatedTables         = new HashMap();

    /**
     * Bevat per veldnaam de mapping naar de PMD van de gerelateerde relatie waaraan dit veld is gekoppeld.
     */
    private static HashMap            associatedTableDefinitions         = new HashMap();

    /**
     * De enigste instantie
     */
    private static PersistenceMetaData inst                    = new PersistenceMetaDataMailAgentSettings();

     static {
	// Static initializers run in textual order, so the collections above exist before this block
	// runs. inst was constructed while they were still empty, which is harmless only because the
	// constructor reads none of them.
	persistables.add("nl.braravel.billing.db.impl."+"MailAgentSettings"+"_Impl");
	
        javaVariableNames.add("dataOmgeving");
        javaVariableNames.add("active");
        javaVariableNames.add("lastStatusChange");
        javaVariableNames.add("lastRunTime");
        javaVariableNames.add("userId");
        javaVariableNames.add("mailadresVerzender");
        javaVariableNames.add("mailadresVerzenderWeergave");
        javaVariableNames.add("mailadresAfgekeurd");
        javaVariableNames.add("mailTemplateNogTeAccorderen");
        javaVariableNames.add("mailTemplateAfgekeurd");
        javaVariableNames.add("mailTemplateDoorgestuurd");
        javaVariableNames.add("verzendenBijNogTeAccorderen");
        javaVariableNames.add("verzendenBijAfgekeurd");
	// The key is named here by its Java name, while getConstraintDefinitions names it by the
	// business-object name DataOmgeving; both reach the DATAOMG column through javaToBONameMapping
	// and fieldNames.
	javaPKVariableNames.add("dataOmgeving");
	
	// Keys must be passed exactly, with case and spaces, because a key that does not match sends a
	// null default to the OR mapping.
	fieldNames.put("DataOmgeving" , "DATAOMG");
	fieldNames.put("Parameters" , "PARMS");
	fieldNames.put("RunSchedule" , "CRON");
	fieldNames.put("Active" , "ACTIVE");
	// These two defaults keep mixed case: the key LastRunTime gives the column LastRuntime, so
	// lookups must use the key and not the column text.
	fieldNames.put("LastStatusChange" , "LastStatusChange");
	fieldNames.put("LastRunTime" , "LastRuntime");
	fieldNames.put("UserId" , "USER");
	fieldNames.put("Mailadres verzender" , "MLADRV");
	fieldNames.put("Mailadres verzender weergave" , "MLADRVW");
	fieldNames.put("Mailadres afgekeurd" , "MLADRA");
	fieldNames.put("MailTemplate nog te accorderen" , "MLTPLACC");
	fieldNames.put("MailTemplate afgekeurd" , "MLTPLAFG");
	fieldNames.put("MailTemplate doorgestuurd" , "MLTPLDOOR");
	fieldNames.put("Verzenden bij nog te accorderen" , "VERZACC");
	fieldNames.put("Verzenden bij afgekeurd" , "VERZAFG");
	
	fieldDescriptions.put("DataOmgeving", "DataOmgeving");
	fieldDescriptions.put("Parameters", "Job parameters");
	fieldDescriptions.put("RunSchedule", "Cron scheduletime ");
	fieldDescriptions.put("Active", "Active");
	fieldDescriptions.put("LastStatusChange", "LastStatusChange");
	fieldDescriptions.put("LastRunTime", "LastRunTime");
	fieldDescriptions.put("UserId", "User id");
	fieldDescriptions.put("Mailadres verzender", "Mailadres verzender");
	fieldDescriptions.put("Mailadres verzender weergave", "Mailadres verzender weergave");
	fieldDescriptions.put("Mailadres afgekeurd", "Mailadres afgekeurd");
	fieldDescriptions.put("MailTemplate nog te accorderen", "MailTemplate nog te accorderen");
	fieldDescriptions.put("MailTemplate afgekeurd", "MailTemplate afgekeurd");
	fieldDescriptions.put("MailTemplate doorgestuurd", "MailTemplate doorgestuurd");
	fieldDescriptions.put("Verzenden bij nog te accorderen", "Verzenden bij nog te accorderen");
	fieldDescriptions.put("Verzenden bij afgekeurd", "Verzenden bij afgekeurd");
	
	// Bridge from Java names to fieldNames keys: mailadresVerzender maps to "Mailadres verzender",
	// which fieldNames maps to MLADRV.
	javaToBONameMapping.put("dataOmgeving","DataOmgeving");
	javaToBONameMapping.put("parameters","Parameters");
	javaToBONameMapping.put("runSchedule","RunSchedule");
	javaToBONameMapping.put("active","Active");
	javaToBONameMapping.put("lastStatusChange","LastStatusChange");
	javaToBONameMapping.put("lastRunTime","LastRunTime");
	javaToBONameMapping.put("userId","UserId");
	javaToBONameMapping.put("mailadresVerzender","Mailadres verzender");
	javaToBONameMapping.put("mailadresVerzenderWeergave","Mailadres verzender weergave");
	javaToBONameMapping.put("mailadresAfgekeurd","Mailadres afgekeurd");
	javaToBONameMapping.put("mailTemplateNogTeAccorderen","MailTemplate nog te accorderen");
	javaToBONameMapping.put("mailTemplateAfgekeurd","MailTemplate afgekeurd");
	javaToBONameMapping.put("mailTemplateDoorgestuurd","MailTemplate doorgestuurd");
	javaToBONameMapping.put("verzendenBijNogTeAccorderen","Verzenden bij nog te accorderen");
	javaToBONameMapping.put("verzendenBijAfgekeurd","Verzenden bij afgekeurd");
     }

    /**
     * Private, so inst stays the only instance; getInstance and getPersistingPMD return that same
     * object.
     */
    private PersistenceMetaDataMailAgentSettings() {
        super();
    }

    public static PersistenceMetaData getInstance() {
        return inst;
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getPersistingPMD()
     */
    public PersistenceMetaData getPersistingPMD() {
        return inst;
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getBusinessObjectName()
     */
    public String getBusinessObjectName() {
        return "MailAgentSettings";
    }

    public String getTableName(String objectName, ConnectionProvider cp) {
        // Defaults to the upper-cased object name; getAssociationTableName goes through here, and
        // a null objectName makes toUpperCase throw NullPointerException.
        return cp.getORMapping().getTableName(objectName, objectName.toUpperCase());
    }

    /**
     * @see nl.quarara.jsql.sql.PersistenceMetaData#getTableName(ConnectionProvider)
     */
    @Override
    public String getTableName(ConnectionProvider cp) {
        // Passes MLAGTSET as the default table name instead of the upper-cased business-object
        // name.
        return cp.getORMapping().getTableName(getBusinessObjectName(), "MLAGTSET");
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getFieldDescription(String)
     */
    public String getFieldDescription(String objectName) {
        // Keyed by business-object name including spaces, such as "Verzenden bij afgekeurd"; an
        // unknown key returns null.
        return (String) fieldDescriptions.get(objectName);
    }

    public String getFieldName(String attrName, String objectName, ConnectionProvider cp) {
        // Ignores fieldNames and upper-cases the attribute, so "Mailadres verzender" yields the
        // default "MAILADRES VERZENDER" with its space kept, instead of MLADRV.
        return cp.getORMapping().getTableFieldName(attrName, objectName, attrName.toUpperCase());
    }

    @Override
    public String getFieldName(String attrName, ConnectionProvider cp) {
        // attrName must be a business-object name: "Mailadres verzender" sends MLADRV as the
        // default, and an unknown name sends null.
        return cp.getORMapping().getTableFieldName(attrName, getBusinessObjectName(), (String) fieldNames.get(attrName));
    }

    public String getFieldNameForJavaField(String jattrName, ConnectionProvider cp) {
        // Two-step lookup: verzendenBijAfgekeurd becomes "Verzenden bij afgekeurd" and then
        // VERZAFG, unless the OR mapping overrides it; an unmapped Java name reaches getFieldName
        // as null.
        return getFieldName((String) javaToBONameMapping.get(jattrName), cp);
    }

    public String getTableDescription() {
        // Returns display text that differs from getBusinessObjectName, so it cannot stand in for
        // the object name in lookups.
        return "Mailagent settings";
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getTableDefinition(ConnectionProvider)
     */
    public String getTableDefinition(ConnectionProvider cp) {
        // Produces one CREATE TABLE statement: the connection prefix goes before the resolved
        // table name, and each column is written as name, dialect type, then any DEFAULT and NOT
        // NULL.
        StringBuffer buf = new StringBuffer();

        
	buf.append("CREATE TABLE " + cp.getPrefix() + getTableName(cp) + " (");

	buf.append(getFieldName("DataOmgeving" , cp) + " " +cp.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t,");
	// Parameters and RunSchedule are byte[] columns with neither DEFAULT nor NOT NULL, so both may
	// hold null.
	buf.append(getFieldName("Parameters" , cp) + " " +cp.getDBMapping().getSQLDefinition("byte[]", 0, 0) + "\t,");
	buf.append(getFieldName("RunSchedule" , cp) + " " +cp.getDBMapping().getSQLDefinition("byte[]", 0, 0) + "\t,");
	// Boolean defaults are written as the quoted text 'false', and getColumnDefinitions repeats
	// that literal, so a change must be made in both places.
	buf.append(getFieldName("Active" , cp) + " " +cp.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 'false' NOT NULL\t,");
	// Both timestamp columns have no DEFAULT and no NOT NULL, so a row can exist before any status
	// change or run has been recorded.
	buf.append(getFieldName("LastStatusChange" , cp) + " " +cp.getDBMapping().getSQLDefinition("Timestamp", 0, 0) + "\t,");
	buf.append(getFieldName("LastRunTime" , cp) + " " +cp.getDBMapping().getSQLDefinition("Timestamp", 0, 0) + "\t,");
	buf.append(getFieldName("UserId" , cp) + " " +cp.getDBMapping().getSQLDefinition("String", 10, 0) + " DEFAULT '' NOT NULL\t,");
	buf.append(getFieldName("Mailadres verzender" , cp) + " " +cp.getDBMapping().getSQLDefinition("String", 50, 0) + " DEFAULT '' NOT NULL\t,");
	buf.append(getFieldName("Mailadres verzender weergave" , cp) + " " +cp.getDBMapping().getSQLDefinition("String", 50, 0) + " DEFAULT '' NOT NULL\t,");
	buf.append(getFieldName("Mailadres afgekeurd" , cp) + " " +cp.getDBMapping().getSQLDefinition("String", 50, 0) + " DEFAULT '' NOT NULL\t,");
	// The three template columns use type int with length 3 and default to 0.
	buf.append(getFieldName("MailTemplate nog te accorderen" , cp) + " " +cp.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t,");
	buf.append(getFieldName("MailTemplate afgekeurd" , cp) + " " +cp.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t,");
	buf.append(getFieldName("MailTemplate doorgestuurd" , cp) + " " +cp.getDBMapping().getSQLDefinition("int", 3, 0) + " DEFAULT 0 NOT NULL\t,");
	buf.append(getFieldName("Verzenden bij nog te accorderen" , cp) + " " +cp.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 'false' NOT NULL\t,");
	// The last column has no trailing comma, so the closing parenthesis follows directly; a column
	// added after it needs a comma here.
	buf.append(getFieldName("Verzenden bij afgekeurd" , cp) + " " +cp.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 'false' NOT NULL\t");
	buf.append(")");
        return buf.toString();
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getColumnDefinitions(ConnectionProvider)
     */
    public String[][] getColumnDefinitions(ConnectionProvider cp) {
        // Each row is replaced by a five-element array: column name, SQL type, default literal or
        // null, NOT NULL suffix or empty string, and description. The declared inner length of 4
        // therefore has no effect, and the fifteen rows follow the column order of
        // getTableDefinition.
        String[][] columns = new String[15][4];

        
	
	columns[0] = new String[] { getFieldName("DataOmgeving" , cp) , cp.getDBMapping().getSQLDefinition("String", 10, 0) ,
	"''",
	" NOT NULL", "DataOmgeving" };
	// A null default together with an empty suffix marks a nullable column; the rows at indexes 1,
	// 2, 4 and 5 are the nullable ones, matching the DDL.
	columns[1] = new String[] { getFieldName("Parameters" , cp) , cp.getDBMapping().getSQLDefinition("byte[]", 0, 0) ,
	null,
	"", "Job parameters" };
	columns[2] = new String[] { getFieldName("RunSchedule" , cp) , cp.getDBMapping().getSQLDefinition("byte[]", 0, 0) ,
	null,
	"", "Cron scheduletime " };
	// The default element holds the literal with its quotes, 'false', ready to be placed after
	// DEFAULT.
	columns[3] = new String[] { getFieldName("Active" , cp) , cp.getDBMapping().getSQLDefinition("boolean", 0, 0) ,
	"'false'",
	" NOT NULL", "Active" };
	columns[4] = new String[] { getFieldName("LastStatusChange" , cp) , cp.getDBMapping().getSQLDefinition("Timestamp", 0, 0) ,
	null,
	"", "LastStatusChange" };
	columns[5] = new String[] { getFieldName("LastRunTime" , cp) , cp.getDBMapping().getSQLDefinition("Timestamp", 0, 0) ,
	null,
	"", "LastRunTime" };
	columns[6] = new String[] { getFieldName("UserId" , cp) , cp.getDBMapping().getSQLDefinition("String", 10, 0) ,
	"''",
	" NOT NULL", "User id" };
	columns[7] = new String[] { getFieldName("Mailadres verzender" , cp) , cp.getDBMapping().getSQLDefinition("String", 50, 0) ,
	"''",
	" NOT NULL", "Mailadres verzender" };
	columns[8] = new String[] { getFieldName("Mailadres verzender weergave" , cp) , cp.getDBMapping().getSQLDefinition("String", 50, 0) ,
	"''",
	" NOT NULL", "Mailadres verzender weergave" };
	columns[9] = new String[] { getFieldName("Mailadres afgekeurd" , cp) , cp.getDBMapping().getSQLDefinition("String", 50, 0) ,
	"''",
	" NOT NULL", "Mailadres afgekeurd" };
	columns[10] = new String[] { getFieldName("MailTemplate nog te accorderen" , cp) , cp.getDBMapping().getSQLDefinition("int", 3, 0) ,
	"0",
	" NOT NULL", "MailTemplate nog te accorderen" };
	columns[11] = new String[] { getFieldName("MailTemplate afgekeurd" , cp) , cp.getDBMapping().getSQLDefinition("int", 3, 0) ,
	"0",
	" NOT NULL", "MailTemplate afgekeurd" };
	columns[12] = new String[] { getFieldName("MailTemplate doorgestuurd" , cp) , cp.getDBMapping().getSQLDefinition("int", 3, 0) ,
	"0",
	" NOT NULL", "MailTemplate doorgestuurd" };
	columns[13] = new String[] { getFieldName("Verzenden bij nog te accorderen" , cp) , cp.getDBMapping().getSQLDefinition("boolean", 0, 0) ,
	"'false'",
	" NOT NULL", "Verzenden bij nog te accorderen" };
	columns[14] = new String[] { getFieldName("Verzenden bij afgekeurd" , cp) , cp.getDBMapping().getSQLDefinition("boolean", 0, 0) ,
	"'false'",
	" NOT NULL", "Verzenden bij afgekeurd" };

        return columns;
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getIndexDefinitions(ConnectionProvider)
     */
    public Map getIndexDefinitions(ConnectionProvider cp) {
        Map indexes = new HashMap();

        
        // If the DB requires an index for the FK (n->1) colums, add these as indexes here.
        if (cp.getDBMapping().addConstraintForeignKeyColumns()) {
            
        }

        // The check above leaves the map untouched, so an empty map comes back whatever the
        // database mapping answers.
        return indexes;
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getConstraintDefinitions(ConnectionProvider)
     */
    public Map getConstraintDefinitions(ConnectionProvider cp) {
        Map constraints = new HashMap();

        
	// The key is the bare constraint name, while the SQL fragment puts the connection prefix
	// before it, so the key is the same for every prefix.
	constraints.put("JSQL_PK_MAILAGENTSETTINGS", " CONSTRAINT " + cp.getPrefix() + "JSQL_PK_MAILAGENTSETTINGS PRIMARY KEY(" + getFieldName("DataOmgeving" , cp) + ")");

        return constraints;
    }

    /**
     * @see nl.quarara.jsql.sql.PersistenceMetaData#getRelationColomnPairs(String, ConnectionProvider)
     */
    public String[][] getRelationColomnPairs(String javaFieldName, ConnectionProvider cp) {
        // No relations are defined, so there are no column pairs and null comes back for every
        // field name.
        return null;
    }

    public String[][] getManyToManyColomnPairs(String javaFieldName, ConnectionProvider cp, String opposite) {
        return null;
    }

    /**
     * @see nl.quarara.jsql.sql.PersistenceMetaData#getRelationPersistenceMetaData(String)
     */
    public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation) {
        return (PersistenceMetaData) relationPMDs.get(javaVariableNameOfRelation);
    }

    /**
     * @see nl.quarara.jsql.sql.PersistenceMetaData#getRelationType(String)
     */
    public String getRelationType(String javaVariableNameOfRelation) {
        return (String) relationType.get(javaVariableNameOfRelation);
    }

    public String getRelationMultiplicity(String javaVariableNameOfRelation) {
        return (String) relationMultiplicity.get(javaVariableNameOfRelation);
    }

    /**
     * @see nl.quarara.jsql.sql.PersistenceMetaData#getAssociationTableName(String, ConnectionProvider)
     */
    public String getAssociationTableName(String javaVariableNameOfRelation, ConnectionProvider cp) {
        // associatedTables is never filled, so the lookup yields null and the one-name
        // getTableName overload then throws NullPointerException.
        return getTableName((String) associatedTables.get(javaVariableNameOfRelation), cp);
    }
    public boolean isBackwardReference(String pJavaVariableNameOfRelation) {
        // backwardReferenceVariableNames is never filled, so this returns false for every name.
        return backwardReferenceVariableNames.contains(pJavaVariableNameOfRelation);
    }
    
    

    /**
     * @see nl.quarara.jsql.sql.PersistenceMetaData#getJavaVariableNames()
     */
    public Set getJavaVariableNames() {
        // Returns the shared static set itself, so a change made by one caller is seen by every
        // later caller.
        return javaVariableNames;
    }

    /**
     * @see nl.quarara.jsql.sql.PersistenceMetaData#getJavaPKFieldNames()
     */
    public Set getJavaPKFieldNames() {
        return javaPKVariableNames;
    }

    /**
     * @see nl.quarara.jsql.sql.PersistenceMetaData#containsJavaVariable(String)
     */
    public boolean containsJavaVariable(String jFieldName) {
        return javaVariableNames.contains(jFieldName);
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#definesTable()
     */
    public boolean definesTable() {
        return true;
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#isPersistable(Object)
     */
    @Override
    public boolean isPersistable(Object pPotentialPersitable) {
        // Compares the runtime class name exactly with MailAgentSettings_Impl in this package; a
        // null argument throws NullPointerException from getClass.
        return (persistables.contains(pPotentialPersitable.getClass().getName()));
    }
    
    public String getClassNameConstraint(ConnectionProvider provider) {
        return null;
    }

    public Map getAssociativeTableDefinitions(ConnectionProvider provider) {
        // Returns a fresh empty map on each call, since this object defines no association tables.
        return new HashMap();
    }
}
