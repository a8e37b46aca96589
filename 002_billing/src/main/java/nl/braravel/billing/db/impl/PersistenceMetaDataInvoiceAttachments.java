/*
 * Holds the fixed persistence metadata for the InvoiceAttachments business object and hands it to
 * the jsql framework through the single instance from getInstance. A static block fills the lookup
 * tables once, at class load: Java variable names, the primary-key name, default column names,
 * field descriptions and the map from Java names to business-object names. Column names are
 * resolved in two steps. A Java name becomes a business-object name through javaToBONameMapping,
 * and the connection's OR mapping then turns that into a column, with fieldNames as the default.
 * The DDL methods build the CREATE TABLE text, the column rows and the primary-key constraint from
 * those names, while every relation lookup comes back empty or null because no relation is
 * registered.
 */
package nl.braravel.billing.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataInvoiceAttachments implements ExtendedPersistenceMetaData {

    /**
     * Java variable names reported by getJavaVariableNames and checked by containsJavaVariable;
     * attachment is mapped further down but is not added here, so
     * containsJavaVariable("attachment") returns false.
     */
    private static Set                javaVariableNames        = new HashSet();

    /**
     * Java names that form the primary key; only objId is added, matching the PRIMARY KEY
     * constraint built in getConstraintDefinitions.
     */
    private static Set                javaPKVariableNames      = new HashSet();

    /**
     * Runtime class names that isPersistable accepts; matching is by exact name, so a subclass of
     * the listed class is not accepted.
     */
    private static Set                persistables             = new HashSet();

    /**
     * Bevat de namen van de java variables, waarbij de variable een reference naar het eerder gedefinieerde persistable
     * bevat (ie. objecten die een javaVariabele niet bevatten worden gereset in de backward direction; noodzakelijk om
     * eindeloze recursie loops te voorkomen in relaties van typen 1->* maar in backward zijn dit n->1, en wel exclusief)
     */
    private static Set                backwardReferenceVariableNames      = new HashSet();

    /**
     * Nothing is put into this map, so getRelationType returns null for every name.
     */
    private static HashMap            relationType             = new HashMap();

    /**
     * Also never filled, so getRelationMultiplicity returns null for every name.
     */
    private static HashMap            relationMultiplicity     = new HashMap();

    /**
     * Bevat de mapping van de business object naam, naar de uiteindelijke fieldname.
     */
    private static HashMap            fieldNames               = new HashMap();

    /**
     * Description per business-object name, read by getFieldDescription; the same strings appear
     * again as the last element of each getColumnDefinitions row.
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
    private static PersistenceMetaData inst                    = new PersistenceMetaDataInvoiceAttachments();

     static {
	// Java runs static initializers in textual order, so every collection above already exists
	// when this block runs. inst has already been built while the tables were still empty; the
	// constructor touches none of them, so logic moved into it would see empty maps.
	persistables.add("nl.braravel.billing.db.impl."+"InvoiceAttachments"+"_Impl");
	
        // Keys here are Java names in lower camel case, whereas fieldNames and fieldDescriptions
        // are keyed by business-object names such as Conceptfactuurnummer.
        javaVariableNames.add("objId");
        javaVariableNames.add("conceptfactuurnummer");
        javaVariableNames.add("name");
        javaVariableNames.add("path");
        javaVariableNames.add("filesize");
        javaVariableNames.add("intern");
	javaPKVariableNames.add("objId");
	
	// Default column name per business-object name; getFieldName passes the value to the OR
	// mapping, which decides the final name.
	fieldNames.put("objId" , "FAKATTACH_OBJID");
	fieldNames.put("Conceptfactuurnummer" , "FAKATTACH_CONCEPTFACTUURNUMMER");
	fieldNames.put("Attachment" , "FAKATTACH_ATTACHMENT");
	fieldNames.put("Name" , "FAKATTACH_NAME");
	fieldNames.put("Path" , "FAKATTACH_PATH");
	fieldNames.put("Filesize" , "FAKATTACH_FILESIZE");
	fieldNames.put("intern" , "FAKATTACH_INTERN");
	
	fieldDescriptions.put("objId", "Object Id");
	fieldDescriptions.put("Conceptfactuurnummer", "Conceptfactuurnummer");
	fieldDescriptions.put("Attachment", "Attachment");
	fieldDescriptions.put("Name", "Name");
	fieldDescriptions.put("Path", "Path");
	fieldDescriptions.put("Filesize", "Filesize");
	fieldDescriptions.put("intern", "Intern");
	
	// Bridge from Java names to fieldNames keys: conceptfactuurnummer maps to
	// Conceptfactuurnummer, which fieldNames maps to FAKATTACH_CONCEPTFACTUURNUMMER.
	javaToBONameMapping.put("objId","objId");
	javaToBONameMapping.put("conceptfactuurnummer","Conceptfactuurnummer");
	javaToBONameMapping.put("attachment","Attachment");
	javaToBONameMapping.put("name","Name");
	javaToBONameMapping.put("path","Path");
	javaToBONameMapping.put("filesize","Filesize");
	javaToBONameMapping.put("intern","intern");
     }

    /**
     * Private, so inst stays the only instance; getInstance and getPersistingPMD both return it.
     */
    private PersistenceMetaDataInvoiceAttachments() {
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
        return "InvoiceAttachments";
    }

    public String getTableName(String objectName, ConnectionProvider cp) {
        // Resolves the table name for any business-object name, with the upper-cased name as the
        // default; getAssociationTableName goes through here, and a null objectName makes
        // toUpperCase throw NullPointerException.
        return cp.getORMapping().getTableName(objectName, objectName.toUpperCase());
    }

    /**
     * @see nl.quarara.jsql.sql.PersistenceMetaData#getTableName(ConnectionProvider)
     */
    @Override
    public String getTableName(ConnectionProvider cp) {
        // Passes FAKATTACH as the default rather than the upper-cased object name, so this table
        // does not use the fallback of the overload above.
        return cp.getORMapping().getTableName(getBusinessObjectName(), "FAKATTACH");
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getFieldDescription(String)
     */
    public String getFieldDescription(String objectName) {
        // Keyed by business-object name, not Java name; an unknown key returns null.
        return (String) fieldDescriptions.get(objectName);
    }

    public String getFieldName(String attrName, String objectName, ConnectionProvider cp) {
        // Ignores fieldNames and defaults to the upper-cased attribute name, so Filesize gives
        // FILESIZE here instead of FAKATTACH_FILESIZE.
        return cp.getORMapping().getTableFieldName(attrName, objectName, attrName.toUpperCase());
    }

    @Override
    public String getFieldName(String attrName, ConnectionProvider cp) {
        // attrName must be a business-object name: Filesize sends FAKATTACH_FILESIZE as the
        // default, while an unknown name sends a null default.
        return cp.getORMapping().getTableFieldName(attrName, getBusinessObjectName(), (String) fieldNames.get(attrName));
    }

    public String getFieldNameForJavaField(String jattrName, ConnectionProvider cp) {
        // Two-step lookup: filesize becomes Filesize and then FAKATTACH_FILESIZE, unless the OR
        // mapping overrides it; an unmapped Java name reaches getFieldName as a null attrName.
        return getFieldName((String) javaToBONameMapping.get(jattrName), cp);
    }

    public String getTableDescription() {
        return "InvoiceAttachments";
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getTableDefinition(ConnectionProvider)
     */
    public String getTableDefinition(ConnectionProvider cp) {
        // Produces one CREATE TABLE statement: the connection prefix goes before the resolved
        // table name, and each column is written as name, dialect type from getSQLDefinition, then
        // any DEFAULT and NOT NULL.
        StringBuffer buf = new StringBuffer();

        
	buf.append("CREATE TABLE " + cp.getPrefix() + getTableName(cp) + " (");

	buf.append(getFieldName("objId" , cp) + " " +cp.getDBMapping().getSQLDefinition("long", 18, 0) + " DEFAULT 0 NOT NULL\t,");
	buf.append(getFieldName("Conceptfactuurnummer" , cp) + " " +cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,");
	// Attachment gets neither DEFAULT nor NOT NULL, so it is the only nullable column of this
	// table.
	buf.append(getFieldName("Attachment" , cp) + " " +cp.getDBMapping().getSQLDefinition("byte[]", 0, 0) + "\t,");
	buf.append(getFieldName("Name" , cp) + " " +cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL\t,");
	buf.append(getFieldName("Path" , cp) + " " +cp.getDBMapping().getSQLDefinition("String", 255, 0) + " DEFAULT '' NOT NULL\t,");
	buf.append(getFieldName("Filesize" , cp) + " " +cp.getDBMapping().getSQLDefinition("long", 15, 0) + " DEFAULT 0 NOT NULL\t,");
	// The last column has no trailing comma, so the closing parenthesis follows directly; a column
	// added after it needs a comma here.
	buf.append(getFieldName("intern" , cp) + " " +cp.getDBMapping().getSQLDefinition("boolean", 0, 0) + " DEFAULT 0 NOT NULL\t");
	buf.append(")");
        return buf.toString();
    }

    /**
     * @see nl.quarara.jsql.sql.ExtendedPersistenceMetaData#getColumnDefinitions(ConnectionProvider)
     */
    public String[][] getColumnDefinitions(ConnectionProvider cp) {
        // Each row is replaced by a five-element array: column name, SQL type, default literal or
        // null, NOT NULL suffix or empty string, and description. The declared inner length of 4
        // therefore has no effect, and the seven rows follow the column order of
        // getTableDefinition.
        String[][] columns = new String[7][4];

        
	
	columns[0] = new String[] { getFieldName("objId" , cp) , cp.getDBMapping().getSQLDefinition("long", 18, 0) ,
	"0",
	" NOT NULL", "Object Id" };
	columns[1] = new String[] { getFieldName("Conceptfactuurnummer" , cp) , cp.getDBMapping().getSQLDefinition("long", 15, 0) ,
	"0",
	" NOT NULL", "Conceptfactuurnummer" };
	// A null default together with an empty suffix marks the nullable Attachment column,
	// consistent with the DDL text.
	columns[2] = new String[] { getFieldName("Attachment" , cp) , cp.getDBMapping().getSQLDefinition("byte[]", 0, 0) ,
	null,
	"", "Attachment" };
	columns[3] = new String[] { getFieldName("Name" , cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0) ,
	"''",
	" NOT NULL", "Name" };
	columns[4] = new String[] { getFieldName("Path" , cp) , cp.getDBMapping().getSQLDefinition("String", 255, 0) ,
	"''",
	" NOT NULL", "Path" };
	columns[5] = new String[] { getFieldName("Filesize" , cp) , cp.getDBMapping().getSQLDefinition("long", 15, 0) ,
	"0",
	" NOT NULL", "Filesize" };
	columns[6] = new String[] { getFieldName("intern" , cp) , cp.getDBMapping().getSQLDefinition("boolean", 0, 0) ,
	"0",
	" NOT NULL", "Intern" };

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
	// before it, so the key stays the same across prefixes.
	constraints.put("JSQL_PK_INVOICEATTACHMENTS", " CONSTRAINT " + cp.getPrefix() + "JSQL_PK_INVOICEATTACHMENTS PRIMARY KEY(" + getFieldName("objId" , cp) + ")");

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
        // getTableName overload then throws NullPointerException on toUpperCase.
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
        // Compares the runtime class name exactly with InvoiceAttachments_Impl in this package; a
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
