/*
 * Holds fixed mapping metadata that tells the persistence layer how the ActionData business object
 * and its implementation class map onto one database table of 59 columns with a single primary
 * key. A static initializer fills shared sets and maps once at class load, and the single instance
 * handed out by getInstance only reads them. Column names are resolved in two steps: from Java
 * field name to capitalized business object name, and from there to a default column name, which
 * the connection provider's OR mapping may override at run time. The same name lookups feed the
 * CREATE TABLE text, the per-column definition rows and the primary key constraint, so all three
 * stay consistent when a column is renamed through the mapping. No relations, indices or
 * associative tables are registered, so the relation lookups answer null, false or empty.
 */
package nl.quarara.emap.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Class for the mapping of the table ACTIONDATA to the persistable table version
 * of the business object ActionData.<br>
 * <br>Table description:<br><i>Mapping definitions</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataActionData implements ExtendedPersistenceMetaData
{
	/**
	 * Java field names of the persistable implementation, in lower camel case. This exact set
	 * object is returned by getJavaVariableNames and consulted by containsJavaVariable, so
	 * membership tests are case-sensitive, and a caller that modifies the returned set changes it
	 * for every user of this class.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * Java names of the primary key fields. Only "id" is added, which matches the single column
	 * named in the primary key constraint built by getConstraintDefinitions.
	 */
	private static Set javaPKVariableNames = new HashSet();
	/**
	 * Fully qualified names of the classes whose instances this metadata describes. isPersistable
	 * compares the runtime class name against these entries exactly, so an instance of a subclass
	 * is not recognized.
	 */
	private static Set persistables = new HashSet();
	/**
	 * Java names of relation fields that are backward references. Nothing is added to it in this
	 * class, and since it is private, isBackwardReference answers false for every name.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	/**
	 * Relation type per relation field name. It is never filled here, so getRelationType returns
	 * null for every name, consistent with the table having no relations.
	 */
	private static HashMap relationType = new HashMap();
	/**
	 * Relation multiplicity per relation field name. It is left empty, so getRelationMultiplicity
	 * returns null for every name.
	 */
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Default column name per business object field name, keyed by the capitalized name (for
	 * example "Id" maps to "ACTID"). getFieldName(String, ConnectionProvider) passes the entry as
	 * the fallback that the OR mapping uses when it holds no override.
	 */
	private static HashMap fieldNames = new HashMap();
	/**
	 * Description per business object field name. Every entry added below simply repeats its key.
	 */
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Translation from Java field name to business object field name. This is the first of the two
	 * lookups made by getFieldNameForJavaField before the column name is resolved.
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	/**
	 * Persistence metadata of related classes per relation field name. It is left empty, so
	 * getRelationPersistenceMetaData returns null for any name.
	 */
	private static HashMap relationPMDs = new HashMap();
	/**
	 * Business object name of the associative table per relation variable name, read by
	 * getAssociationTableName. No entries are added in this class.
	 */
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * The only instance, created while the class initializes. The constructor is private, so
	 * getInstance and getPersistingPMD both hand out this object, and all its state is the static
	 * collections above.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataActionData();
	
	/**
	 * Runs once when the class is first initialized. Static initializers run in textual order, so
	 * the collections declared above already exist when this block fills them. The four name
	 * collections filled here must stay in step: each field needs a Java name, a column name, a
	 * description and a Java-to-business-object entry.
	 */
	static
	{
		// Exact class name checked by isPersistable. Renaming or moving the implementation class
		// requires changing this string, or no instance will be accepted.
		persistables.add("nl.quarara.emap.db.impl.ActionData_Impl");
		// There are 59 Java field names, one per column. The same fields appear in the same order
		// in the maps below, in getTableDefinition and in the rows of getColumnDefinitions.
		javaVariableNames.add("id");
		javaVariableNames.add("kind");
		javaVariableNames.add("application");
		javaVariableNames.add("processType");
		javaVariableNames.add("extension");
		javaVariableNames.add("description");
		javaVariableNames.add("file");
		javaVariableNames.add("separation");
		javaVariableNames.add("endOfLine");
		javaVariableNames.add("encoding");
		javaVariableNames.add("heading");
		javaVariableNames.add("headingLines");
		javaVariableNames.add("fileUnique");
		javaVariableNames.add("root");
		javaVariableNames.add("schedule");
		javaVariableNames.add("internalSchedule");
		javaVariableNames.add("hasFilter");
		javaVariableNames.add("hasSelection");
		javaVariableNames.add("dataLibrary");
		javaVariableNames.add("programLibrary");
		javaVariableNames.add("salaryDataLibrary");
		javaVariableNames.add("extraLibrary");
		javaVariableNames.add("serviceArea");
		javaVariableNames.add("serviceAreaFMS");
		javaVariableNames.add("administration");
		javaVariableNames.add("userGroup");
		javaVariableNames.add("bookyear");
		javaVariableNames.add("numberOfDays");
		javaVariableNames.add("userID");
		javaVariableNames.add("soortMutatie");
		javaVariableNames.add("creditDebit");
		javaVariableNames.add("docGerichtOfFinMutatie");
		javaVariableNames.add("excludeNullInvoices");
		javaVariableNames.add("uniqueDC");
		javaVariableNames.add("aConto");
		javaVariableNames.add("suppressZeroLines");
		javaVariableNames.add("combineFiles");
		javaVariableNames.add("amendable");
		javaVariableNames.add("erasable");
		javaVariableNames.add("directExcutable");
		javaVariableNames.add("actionAbort");
		javaVariableNames.add("actualExecutedBookingBatchDate");
		javaVariableNames.add("retrieveAccount");
		javaVariableNames.add("module");
		javaVariableNames.add("register");
		javaVariableNames.add("batchType");
		javaVariableNames.add("origin");
		javaVariableNames.add("jobQ");
		javaVariableNames.add("jobQLibrary");
		javaVariableNames.add("emailAdress");
		javaVariableNames.add("mailAlways");
		javaVariableNames.add("invoiceConstantField");
		javaVariableNames.add("invoiceConstantId");
		javaVariableNames.add("fTPUse");
		javaVariableNames.add("fTPServer");
		javaVariableNames.add("fTPPort");
		javaVariableNames.add("fTPUser");
		javaVariableNames.add("fTPPassword");
		javaVariableNames.add("fTPDirectory");

		// The Java primary key name is lower case, while its business object key is "Id" and its
		// column "ACTID". Callers that start from the Java name must go through
		// javaToBONameMapping before resolving the column.
		javaPKVariableNames.add("id");

		// Keys are capitalized business object names and values are the default column names.
		// Lookups are case-sensitive: getFieldName("id", ...) finds no entry and hands a null
		// default to the OR mapping, while "Id" yields "ACTID" unless overridden.
		fieldNames.put("Id", "ACTID");
		fieldNames.put("Kind", "ACTKIND");
		fieldNames.put("Application", "ACTAPPL");
		fieldNames.put("ProcessType", "ACTPTYPE");
		fieldNames.put("Extension", "ACTEXT");
		fieldNames.put("Description", "ACTDESC");
		fieldNames.put("File", "ACTFILE");
		fieldNames.put("Separation", "ACTSEP");
		fieldNames.put("EndOfLine", "ACTEOL");
		fieldNames.put("Encoding", "ACTENC");
		fieldNames.put("Heading", "ACTHEAD");
		fieldNames.put("HeadingLines", "ACTHDLIN");
		fieldNames.put("FileUnique", "ACTFUNIQ");
		fieldNames.put("Root", "ACTROOT");
		fieldNames.put("Schedule", "ACTSCHED");
		fieldNames.put("InternalSchedule", "ACTISCHED");
		fieldNames.put("HasFilter", "ACTHASFLT");
		fieldNames.put("HasSelection", "ACTHASSEL");
		fieldNames.put("DataLibrary", "ACTDTALIB");
		fieldNames.put("ProgramLibrary", "ACTPGMLIB");
		fieldNames.put("SalaryDataLibrary", "ACTSALLIB");
		fieldNames.put("ExtraLibrary", "ACTEXTLIB");
		fieldNames.put("ServiceArea", "ACTVZG");
		fieldNames.put("ServiceAreaFMS", "ACTVZGFMS");
		fieldNames.put("Administration", "ACTADM");
		fieldNames.put("UserGroup", "ACTUSRGRP");
		fieldNames.put("Bookyear", "ACTBKJR");
		fieldNames.put("NumberOfDays", "ACTDAYS");
		fieldNames.put("UserID", "ACTUSRID");
		fieldNames.put("SoortMutatie", "ACTSRTMUT");
		fieldNames.put("CreditDebit", "ACTCRDB");
		fieldNames.put("DocGerichtOfFinMutatie", "ACTDOCFIN");
		fieldNames.put("ExcludeNullInvoices", "ACTEXCL0");
		fieldNames.put("UniqueDC", "ACTUNIQDC");
		fieldNames.put("AConto", "ACTACONTO");
		fieldNames.put("SuppressZeroLines", "ACTSUPP0");
		fieldNames.put("CombineFiles", "ACTCOMB");
		fieldNames.put("Amendable", "ACTAMEND");
		fieldNames.put("Erasable", "ACTERAS");
		fieldNames.put("DirectExcutable", "ACTDIREXE");
		fieldNames.put("ActionAbort", "ACTABORT");
		fieldNames.put("ActualExecutedBookingBatchDate", "ACTEXEDAT");
		fieldNames.put("RetrieveAccount", "ACTRTVACC");
		fieldNames.put("Module", "ACTMODULE");
		fieldNames.put("Register", "ACTREG");
		fieldNames.put("BatchType", "ACTBATTYP");
		fieldNames.put("Origin", "ACTORIGIN");
		fieldNames.put("JobQ", "ACTJOBQ");
		fieldNames.put("JobQLibrary", "ACTJOBQLIB");
		fieldNames.put("EmailAdress", "ACTEMAIL");
		fieldNames.put("MailAlways", "ACTMAILALW");
		fieldNames.put("InvoiceConstantField", "ACTINVCFLD");
		fieldNames.put("InvoiceConstantId", "ACTINVCID");
		// For the FTP fields, the business object key starts with three capitals ("FTPUse"), while
		// the matching Java name in javaToBONameMapping starts with a lower-case f ("fTPUse").
		// Both spellings must be used exactly as written.
		fieldNames.put("FTPUse", "ACTFTPUSE");
		fieldNames.put("FTPServer", "ACTFTPSRV");
		fieldNames.put("FTPPort", "ACTFTPPORT");
		fieldNames.put("FTPUser", "ACTFTPUSR");
		fieldNames.put("FTPPassword", "ACTFTPPWD");
		fieldNames.put("FTPDirectory", "ACTFTPDIR");

		// Each description equals its field name, so getFieldDescription("Encoding") returns
		// "Encoding". An unknown name returns null.
		fieldDescriptions.put("Id", "Id");
		fieldDescriptions.put("Kind", "Kind");
		fieldDescriptions.put("Application", "Application");
		fieldDescriptions.put("ProcessType", "ProcessType");
		fieldDescriptions.put("Extension", "Extension");
		fieldDescriptions.put("Description", "Description");
		fieldDescriptions.put("File", "File");
		fieldDescriptions.put("Separation", "Separation");
		fieldDescriptions.put("EndOfLine", "EndOfLine");
		fieldDescriptions.put("Encoding", "Encoding");
		fieldDescriptions.put("Heading", "Heading");
		fieldDescriptions.put("HeadingLines", "HeadingLines");
		fieldDescriptions.put("FileUnique", "FileUnique");
		fieldDescriptions.put("Root", "Root");
		fieldDescriptions.put("Schedule", "Schedule");
		fieldDescriptions.put("InternalSchedule", "InternalSchedule");
		fieldDescriptions.put("HasFilter", "HasFilter");
		fieldDescriptions.put("HasSelection", "HasSelection");
		fieldDescriptions.put("DataLibrary", "DataLibrary");
		fieldDescriptions.put("ProgramLibrary", "ProgramLibrary");
		fieldDescriptions.put("SalaryDataLibrary", "SalaryDataLibrary");
		fieldDescriptions.put("ExtraLibrary", "ExtraLibrary");
		fieldDescriptions.put("ServiceArea", "ServiceArea");
		fieldDescriptions.put("ServiceAreaFMS", "ServiceAreaFMS");
		fieldDescriptions.put("Administration", "Administration");
		fieldDescriptions.put("UserGroup", "UserGroup");
		fieldDescriptions.put("Bookyear", "Bookyear");
		fieldDescriptions.put("NumberOfDays", "NumberOfDays");
		fieldDescriptions.put("UserID", "UserID");
		fieldDescriptions.put("SoortMutatie", "SoortMutatie");
		fieldDescriptions.put("CreditDebit", "CreditDebit");
		fieldDescriptions.put("DocGerichtOfFinMutatie", "DocGerichtOfFinMutatie");
		fieldDescriptions.put("ExcludeNullInvoices", "ExcludeNullInvoices");
		fieldDescriptions.put("UniqueDC", "UniqueDC");
		fieldDescriptions.put("AConto", "AConto");
		fieldDescriptions.put("SuppressZeroLines", "SuppressZeroLines");
		fieldDescriptions.put("CombineFiles", "CombineFiles");
		fieldDescriptions.put("Amendable", "Amendable");
		fieldDescriptions.put("Erasable", "Erasable");
		fieldDescriptions.put("DirectExcutable", "DirectExcutable");
		fieldDescriptions.put("ActionAbort", "ActionAbort");
		fieldDescriptions.put("ActualExecutedBookingBatchDate", "ActualExecutedBookingBatchDate");
		fieldDescriptions.put("RetrieveAccount", "RetrieveAccount");
		fieldDescriptions.put("Module", "Module");
		fieldDescriptions.put("Register", "Register");
		fieldDescriptions.put("BatchType", "BatchType");
		fieldDescriptions.put("Origin", "Origin");
		fieldDescriptions.put("JobQ", "JobQ");
		fieldDescriptions.put("JobQLibrary", "JobQLibrary");
		fieldDescriptions.put("EmailAdress", "EmailAdress");
		fieldDescriptions.put("MailAlways", "MailAlways");
		fieldDescriptions.put("InvoiceConstantField", "InvoiceConstantField");
		fieldDescriptions.put("InvoiceConstantId", "InvoiceConstantId");
		fieldDescriptions.put("FTPUse", "FTPUse");
		fieldDescriptions.put("FTPServer", "FTPServer");
		fieldDescriptions.put("FTPPort", "FTPPort");
		fieldDescriptions.put("FTPUser", "FTPUser");
		fieldDescriptions.put("FTPPassword", "FTPPassword");
		fieldDescriptions.put("FTPDirectory", "FTPDirectory");

		// Each Java name maps to itself with the first character upper-cased, for example "aConto"
		// to "AConto" and "fTPPort" to "FTPPort". getFieldNameForJavaField depends on every Java
		// field name having an entry here.
		javaToBONameMapping.put("id", "Id");			
		javaToBONameMapping.put("kind", "Kind");			
		javaToBONameMapping.put("application", "Application");			
		javaToBONameMapping.put("processType", "ProcessType");			
		javaToBONameMapping.put("extension", "Extension");			
		javaToBONameMapping.put("description", "Description");			
		javaToBONameMapping.put("file", "File");			
		javaToBONameMapping.put("separation", "Separation");			
		javaToBONameMapping.put("endOfLine", "EndOfLine");			
		javaToBONameMapping.put("encoding", "Encoding");			
		javaToBONameMapping.put("heading", "Heading");			
		javaToBONameMapping.put("headingLines", "HeadingLines");			
		javaToBONameMapping.put("fileUnique", "FileUnique");			
		javaToBONameMapping.put("root", "Root");			
		javaToBONameMapping.put("schedule", "Schedule");			
		javaToBONameMapping.put("internalSchedule", "InternalSchedule");			
		javaToBONameMapping.put("hasFilter", "HasFilter");			
		javaToBONameMapping.put("hasSelection", "HasSelection");			
		javaToBONameMapping.put("dataLibrary", "DataLibrary");			
		javaToBONameMapping.put("programLibrary", "ProgramLibrary");			
		javaToBONameMapping.put("salaryDataLibrary", "SalaryDataLibrary");			
		javaToBONameMapping.put("extraLibrary", "ExtraLibrary");			
		javaToBONameMapping.put("serviceArea", "ServiceArea");			
		javaToBONameMapping.put("serviceAreaFMS", "ServiceAreaFMS");			
		javaToBONameMapping.put("administration", "Administration");			
		javaToBONameMapping.put("userGroup", "UserGroup");			
		javaToBONameMapping.put("bookyear", "Bookyear");			
		javaToBONameMapping.put("numberOfDays", "NumberOfDays");			
		javaToBONameMapping.put("userID", "UserID");			
		javaToBONameMapping.put("soortMutatie", "SoortMutatie");			
		javaToBONameMapping.put("creditDebit", "CreditDebit");			
		javaToBONameMapping.put("docGerichtOfFinMutatie", "DocGerichtOfFinMutatie");			
		javaToBONameMapping.put("excludeNullInvoices", "ExcludeNullInvoices");			
		javaToBONameMapping.put("uniqueDC", "UniqueDC");			
		javaToBONameMapping.put("aConto", "AConto");			
		javaToBONameMapping.put("suppressZeroLines", "SuppressZeroLines");			
		javaToBONameMapping.put("combineFiles", "CombineFiles");			
		javaToBONameMapping.put("amendable", "Amendable");			
		javaToBONameMapping.put("erasable", "Erasable");			
		javaToBONameMapping.put("directExcutable", "DirectExcutable");			
		javaToBONameMapping.put("actionAbort", "ActionAbort");			
		javaToBONameMapping.put("actualExecutedBookingBatchDate", "ActualExecutedBookingBatchDate");			
		javaToBONameMapping.put("retrieveAccount", "RetrieveAccount");			
		javaToBONameMapping.put("module", "Module");			
		javaToBONameMapping.put("register", "Register");			
		javaToBONameMapping.put("batchType", "BatchType");			
		javaToBONameMapping.put("origin", "Origin");			
		javaToBONameMapping.put("jobQ", "JobQ");			
		javaToBONameMapping.put("jobQLibrary", "JobQLibrary");			
		javaToBONameMapping.put("emailAdress", "EmailAdress");			
		javaToBONameMapping.put("mailAlways", "MailAlways");			
		javaToBONameMapping.put("invoiceConstantField", "InvoiceConstantField");			
		javaToBONameMapping.put("invoiceConstantId", "InvoiceConstantId");			
		javaToBONameMapping.put("fTPUse", "FTPUse");			
		javaToBONameMapping.put("fTPServer", "FTPServer");			
		javaToBONameMapping.put("fTPPort", "FTPPort");			
		javaToBONameMapping.put("fTPUser", "FTPUser");			
		javaToBONameMapping.put("fTPPassword", "FTPPassword");			
		javaToBONameMapping.put("fTPDirectory", "FTPDirectory");			

	}
	
	/**
	 * Private, so that the single instance in inst is the only one. All data lives in static
	 * collections, so the constructor has nothing to set up.
	 */
	private PersistenceMetaDataActionData()
	{
	}

	/**
	 * Returns an instance of this class
	 */
	public static PersistenceMetaData getInstance()
	{
		// Returns the shared instance built during class initialization. Repeated calls return the
		// same object.
		return (PersistenceMetaData) inst;
    }
  
	/**
	 * Returns the PersistenceMetaData instance of the class that holds
	 * the fields that belong to this table; for this table that is
	 * this instance itself.
	 */
  	public PersistenceMetaData getPersistingPMD()
	{
		// Returns the same instance as getInstance, because this class defines its own table
		// (definesTable returns true) and holds all of its field mappings itself.
		return (PersistenceMetaData) inst;
	}
    
   	///////////////////////////////////////////////////////////////////////////
   	// BUSINESS OBJECT                                                       //
   	///////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the name of the business object corresponding to 
	 * this table definition
	 */
	public String getBusinessObjectName()
	{
		// The literal "ActionData" is also the lookup key in getTableName(ConnectionProvider) and
		// getFieldName(String, ConnectionProvider). Renaming the business object means changing
		// all three places.
		return "ActionData";
	}

	/**
	 * Returns the table name mapped for the given object name, with the
	 * upper-cased object name as default. 
    */
	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		// Delegates to the OR mapping with the upper-cased object name as fallback, so
		// "ActionData" falls back to "ACTIONDATA". objectName must not be null, because
		// toUpperCase is called on it before the lookup.
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	/**
	 * Returns the Tables Name used when data of a persistable class
	 * instance is to be written to or read from the database. 
	 * Table names can be customized run-time 
    */
	public String getTableName(ConnectionProvider connectionProvider)
	{
		// Asks the OR mapping for the name under the fixed key "ActionData", with "ACTIONDATA" as
		// fallback, so a run-time override renames the table. The connection provider's prefix is
		// not included here; getTableDefinition and the constraint text add it.
		return connectionProvider.getORMapping().getTableName("ActionData", "ACTIONDATA");
	}

	/**
	 * Returns the description of a field of the table definition
	 * of a class which is described by this meta data. 
    */
	public String getFieldDescription(String fieldName)
	{
		// Plain map lookup keyed by the capitalized business object name. Any name without an
		// entry gives null, including a Java field name such as "encoding".
		return (String)fieldDescriptions.get(fieldName); 
	}

	/**
	 * Returns the table field name mapped for the given field of the given
	 * object, with the upper-cased field name as default. 
    */
	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		// Unlike the two-argument overload, the fallback here is the upper-cased field name
		// itself, not the entry in fieldNames. For "Id" the default is "ID", whereas
		// getFieldName("Id", provider) defaults to "ACTID".
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	
	/**
	 * Returns the Fieldname in a class instance to be used when data 
	 * is to be written to the database. Field names can be custom-
	 * ized run-time
    */
	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		// Combines the fixed object key "ActionData" with the default column from fieldNames, so
		// the OR mapping can override single columns. With no override, "HeadingLines" resolves to
		// "ACTHDLIN". An unknown field name passes a null default.
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "ActionData", (String)fieldNames.get(fieldname));
	}

	/**
	 * Returns the Fieldname for the field with the name passed 
	 * to be used when data is to be written to the database. 
	 * Field names can be customized run-time
	 * @param javaFieldName the name of the field as it is defined
	 * in the implementation
    */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		// Translates the Java name to the business object name and then resolves the column, for
		// example "endOfLine" to "EndOfLine" to "ACTEOL". A Java name without an entry in
		// javaToBONameMapping passes null into getFieldName.
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	/**
	 * Returns the description of the table.
    */
	public String getTableDescription()
	{
		// Fixed description text, the same as the table description in the class comment.
		return "Mapping definitions";
	}

	/**
	 * Returns the definition of the table corresponding to the class
	 * which is described by this meta data.
    */
	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		// Builds the CREATE TABLE text from the prefixed table name and one clause per column.
		// Each clause has the column name resolved through getFieldName (so overrides apply), the
		// type from the DB mapping, a DEFAULT fitting the kind (0 for long and int, '' for String,
		// FALSE for boolean) and NOT NULL. Commas separate the clauses and a parenthesis closes
		// the last. With prefix "X_" and no overrides, it starts "CREATE TABLE X_ACTIONDATA (ACTID
		// ...". The primary key is not part of this text; it comes from getConstraintDefinitions.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "Id", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "Kind", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Application", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ProcessType", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Extension", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Description", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "File", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Separation", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "EndOfLine", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Encoding", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",20,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Heading", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "HeadingLines", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",1,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "FileUnique", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "Root", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Schedule", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "InternalSchedule", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "HasFilter", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "HasSelection", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "DataLibrary", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ProgramLibrary", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "SalaryDataLibrary", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ExtraLibrary", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ServiceArea", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ServiceAreaFMS", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Administration", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "UserGroup", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Bookyear", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",4,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "NumberOfDays", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",5,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "UserID", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "SoortMutatie", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "CreditDebit", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "DocGerichtOfFinMutatie", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ExcludeNullInvoices", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "UniqueDC", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "AConto", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "SuppressZeroLines", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "CombineFiles", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "Amendable", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "Erasable", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "DirectExcutable", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "ActionAbort", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "ActualExecutedBookingBatchDate", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "RetrieveAccount", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "Module", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",4,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Register", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "BatchType", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Origin", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "JobQ", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "JobQLibrary", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "EmailAdress", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "MailAlways", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "InvoiceConstantField", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "InvoiceConstantId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",5,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "FTPUse", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0) +
					" DEFAULT FALSE NOT NULL	," +
			getFieldName( "FTPServer", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "FTPPort", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",5,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "FTPUser", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "FTPPassword", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "FTPDirectory", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	" +	")") ;
	}
    
	/**
	 * Returns all columns and their definition.
    * <br>Each row holds: column name, sql definition, default value,
	 * " NOT NULL" and the column description.
    */
	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// One row per column, in the same order and with the same types, sizes and defaults as
		// getTableDefinition. Each row gets its own array literal holding the column name, the SQL
		// type, the default as SQL text, " NOT NULL" with its leading space, and the description.
		// Adding a column means raising the row count here and appending a row with the next
		// index.
		String[][] defs = new String[59][4] ;
		// Row 0 is the primary key column. Its default is given as the SQL literal text "0", not
		// as a number.
		defs[0] = new String[] {
			getFieldName("Id",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Id"
		};
		// String columns carry the quoted empty SQL literal "''" as default text, which is two
		// quote characters rather than an empty Java string.
		defs[1] = new String[] {
			getFieldName("Kind",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","Kind"
		};
		defs[2] = new String[] {
			getFieldName("Application",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Application"
		};
		defs[3] = new String[] {
			getFieldName("ProcessType",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","ProcessType"
		};
		defs[4] = new String[] {
			getFieldName("Extension",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Extension"
		};
		defs[5] = new String[] {
			getFieldName("Description",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","Description"
		};
		defs[6] = new String[] {
			getFieldName("File",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","File"
		};
		defs[7] = new String[] {
			getFieldName("Separation",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Separation"
		};
		defs[8] = new String[] {
			getFieldName("EndOfLine",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","EndOfLine"
		};
		defs[9] = new String[] {
			getFieldName("Encoding",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",20,0),"''"," NOT NULL","Encoding"
		};
		// Boolean columns use the SQL keyword FALSE as their default text, the same as in the
		// CREATE TABLE clause.
		defs[10] = new String[] {
			getFieldName("Heading",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","Heading"
		};
		// Int columns such as this one default to "0". Among them, only the second number passed
		// to the DB mapping differs: 1 here, 5 for NumberOfDays and FTPPort.
		defs[11] = new String[] {
			getFieldName("HeadingLines",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",1,0),"0"," NOT NULL","HeadingLines"
		};
		defs[12] = new String[] {
			getFieldName("FileUnique",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","FileUnique"
		};
		defs[13] = new String[] {
			getFieldName("Root",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","Root"
		};
		defs[14] = new String[] {
			getFieldName("Schedule",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","Schedule"
		};
		defs[15] = new String[] {
			getFieldName("InternalSchedule",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","InternalSchedule"
		};
		defs[16] = new String[] {
			getFieldName("HasFilter",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","HasFilter"
		};
		defs[17] = new String[] {
			getFieldName("HasSelection",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","HasSelection"
		};
		defs[18] = new String[] {
			getFieldName("DataLibrary",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","DataLibrary"
		};
		defs[19] = new String[] {
			getFieldName("ProgramLibrary",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","ProgramLibrary"
		};
		defs[20] = new String[] {
			getFieldName("SalaryDataLibrary",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","SalaryDataLibrary"
		};
		defs[21] = new String[] {
			getFieldName("ExtraLibrary",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","ExtraLibrary"
		};
		defs[22] = new String[] {
			getFieldName("ServiceArea",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","ServiceArea"
		};
		defs[23] = new String[] {
			getFieldName("ServiceAreaFMS",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","ServiceAreaFMS"
		};
		defs[24] = new String[] {
			getFieldName("Administration",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Administration"
		};
		defs[25] = new String[] {
			getFieldName("UserGroup",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","UserGroup"
		};
		defs[26] = new String[] {
			getFieldName("Bookyear",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","Bookyear"
		};
		defs[27] = new String[] {
			getFieldName("NumberOfDays",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","NumberOfDays"
		};
		defs[28] = new String[] {
			getFieldName("UserID",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","UserID"
		};
		defs[29] = new String[] {
			getFieldName("SoortMutatie",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","SoortMutatie"
		};
		defs[30] = new String[] {
			getFieldName("CreditDebit",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","CreditDebit"
		};
		defs[31] = new String[] {
			getFieldName("DocGerichtOfFinMutatie",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","DocGerichtOfFinMutatie"
		};
		defs[32] = new String[] {
			getFieldName("ExcludeNullInvoices",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","ExcludeNullInvoices"
		};
		defs[33] = new String[] {
			getFieldName("UniqueDC",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","UniqueDC"
		};
		defs[34] = new String[] {
			getFieldName("AConto",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","AConto"
		};
		defs[35] = new String[] {
			getFieldName("SuppressZeroLines",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","SuppressZeroLines"
		};
		defs[36] = new String[] {
			getFieldName("CombineFiles",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","CombineFiles"
		};
		defs[37] = new String[] {
			getFieldName("Amendable",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","Amendable"
		};
		defs[38] = new String[] {
			getFieldName("Erasable",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","Erasable"
		};
		defs[39] = new String[] {
			getFieldName("DirectExcutable",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","DirectExcutable"
		};
		defs[40] = new String[] {
			getFieldName("ActionAbort",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","ActionAbort"
		};
		defs[41] = new String[] {
			getFieldName("ActualExecutedBookingBatchDate",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","ActualExecutedBookingBatchDate"
		};
		defs[42] = new String[] {
			getFieldName("RetrieveAccount",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","RetrieveAccount"
		};
		defs[43] = new String[] {
			getFieldName("Module",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","Module"
		};
		defs[44] = new String[] {
			getFieldName("Register",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Register"
		};
		defs[45] = new String[] {
			getFieldName("BatchType",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","BatchType"
		};
		defs[46] = new String[] {
			getFieldName("Origin",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Origin"
		};
		defs[47] = new String[] {
			getFieldName("JobQ",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","JobQ"
		};
		defs[48] = new String[] {
			getFieldName("JobQLibrary",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","JobQLibrary"
		};
		defs[49] = new String[] {
			getFieldName("EmailAdress",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","EmailAdress"
		};
		defs[50] = new String[] {
			getFieldName("MailAlways",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","MailAlways"
		};
		defs[51] = new String[] {
			getFieldName("InvoiceConstantField",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","InvoiceConstantField"
		};
		defs[52] = new String[] {
			getFieldName("InvoiceConstantId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","InvoiceConstantId"
		};
		defs[53] = new String[] {
			getFieldName("FTPUse",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("boolean",1,0),"FALSE"," NOT NULL","FTPUse"
		};
		defs[54] = new String[] {
			getFieldName("FTPServer",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","FTPServer"
		};
		defs[55] = new String[] {
			getFieldName("FTPPort",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","FTPPort"
		};
		defs[56] = new String[] {
			getFieldName("FTPUser",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","FTPUser"
		};
		defs[57] = new String[] {
			getFieldName("FTPPassword",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","FTPPassword"
		};
		// Index 58 is the last row. The count of 59 rows must match the 59 columns in
		// getTableDefinition and the 59 Java names registered in the static block.
		defs[58] = new String[] {
			getFieldName("FTPDirectory",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","FTPDirectory"
		};
		// The array is built anew on each call from the provider's current mappings, so the column
		// names reflect any run-time overrides.
		return defs;
	}
    
	/**
	 * Returns all indices and their definition; this table has none.
    */
	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		// The map stays empty whichever way the DB mapping answers, since no entry is ever put
		// into it. Callers get a fresh empty map on each call.
		HashMap indices = new HashMap() ;
		if (connectionProvider.getDBMapping().addConstraintForeignKeyColumns()) {
		}
		return indices ;
	}

    /**
 	  * Returns the Constraint definitions of the table corresponding to the class
	  * which is described by this meta data, keyed by constraint name.
	  */
	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		// Fresh map with one entry, keyed by the unprefixed name "JSQL_PK_ACTIONDATA"; only the
		// SQL text carries the provider prefix.
		HashMap constraints = new HashMap() ;
		// The value starts with a space and names the resolved Id column. With prefix "X_" and no
		// override it reads " CONSTRAINT X_JSQL_PK_ACTIONDATA PRIMARY KEY(ACTID)". It covers the
		// single key name held in javaPKVariableNames.
		constraints.put("JSQL_PK_ACTIONDATA"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_ACTIONDATA PRIMARY KEY(" + 
			getFieldName("Id",connectionProvider) + ")") ;
		return constraints ;
	}
	
	/**
	 * Returns the column pairs for a join over the given relation;
	 * null, as this table has no relations.
    */
	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		// Returns null rather than an empty array for every relation name, so callers must check
		// for null before iterating.
		String[][] names = null;
		return names;
	}
	
	/**
	 * Returns the column pairs for a join over the given relation via an
	 * associative business object; null, as this table has no relations.
    */
	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName)
	{
		// Like getRelationColomnPairs, this gives null for any relation name and any table name,
		// because no many-to-many relation is defined.
		String[][] names = null;
		return names;
	}

	/**
	 * returns the persistence meta data of a (sub)class of a given relation 
	 * using the field name defined in the persistable
    */
	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		// relationPMDs is never filled, so the answer is null for every name.
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	} 

	/**
	 * returns the (business object) relation type of a given relation 
	 * using the field name defined in the persistable
    */
	public String getRelationType(String javaVariableNameOfRelation)
	{
		// Null for every name, since relationType holds no entries.
		return (String)relationType.get(javaVariableNameOfRelation);
	} 

	/**
	 * returns the multiplicity of a given relation 
	 * using the field name defined in the persistable
    */
	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		// Null for every name, since relationMultiplicity holds no entries.
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	} 

	/**
	 * Returns the name of the associative table of the passed variable
    */
	public String getAssociationTableName(String variableName, ConnectionProvider connectionProvider)
	{
		// Looks up the associative business object name, then resolves it through
		// getTableName(String, ConnectionProvider), which applies the OR mapping with the
		// upper-cased name as fallback.
		return getTableName((String)associatedTables.get(variableName), connectionProvider);
	} 
	
	/**
	 * Returns true if the passed Java field name is registered as a
	 * backward reference
    */
	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		// Always false here, because backwardReferenceVariableNames is private and nothing adds to
		// it.
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	/**
	 * Returns all java variable names
    */
	public Set getJavaVariableNames() 
	{
		// Returns the shared static set itself rather than a copy; it holds the 59 Java field
		// names.
		return javaVariableNames;
	}

	/**
	 * Returns all primary key java variable names
    */
	public Set getJavaPKFieldNames() 
	{
		// The shared static set holding only "id". As with getJavaVariableNames, it is not copied.
		return javaPKVariableNames;
	}

	/**
	 * Returns true when this meta data contains the given java variable name
    */
	public boolean containsJavaVariable(String javaFieldName)
	{
		// Case-sensitive membership test on the Java names: "fTPPort" is found, but "FTPPort" and
		// "ftpPort" are not.
		return javaVariableNames.contains(javaFieldName);
	}

	/**
	 * Returns true if this table is really defined, false if the table is inherited by this one
    */
	public boolean definesTable() 
	{
		// True because this table is not inherited from another definition, which is also why
		// getPersistingPMD returns this instance.
		return true;
	}

	/**
	 * Returns true if the class of the object passed is one of the
	 * persistable classes of this table.
	 */
	public boolean isPersistable(Object object)
	{
		// Compares the exact runtime class name, so only instances of the implementation class
		// registered in the static block match. object must not be null, because getClass is
		// called on it.
		return persistables.contains(object.getClass().getName());
	}

	/**
	 * Returns sql to restrict class names; none for this table.
	 */
	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		// Null means there is no class name restriction SQL for this table, whose only persistable
		// is the one class registered above.
		return null;
	}

	/**
	 * Return Map of associative table definitions where the key is the table 
	 * name and the value is the definition; empty for this table.
	 */
	public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider) 
	{
		// Fresh empty map on each call, since this table has no many-to-many relations that need
		// associative tables.
		HashMap defs = new HashMap() ;
		return defs ;
	}
}
