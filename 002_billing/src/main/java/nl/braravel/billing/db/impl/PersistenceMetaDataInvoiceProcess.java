/*
 * Describes to the persistence layer how InvoiceProcess_Impl objects map onto one database table:
 * which Java fields are persisted, which of them form the primary key, and what each column is
 * named, described and typed. It also describes how the table and its key constraint are created.
 * A static initializer fills the name sets and maps once when the class loads, and one shared
 * instance, returned by getInstance and getPersistingPMD, answers every query from them. Column
 * names are resolved in two steps: a Java variable name maps to a business-object field name, and
 * that name selects a default column name. The default is then passed with the object name
 * InvoiceProcess to the connection provider's OR mapping, which returns the final name. SQL types
 * and the table prefix also come from the ConnectionProvider, so the generated DDL depends on the
 * provider that is passed in. No relations are declared, so the relation queries give null, false
 * or empty results.
 */
package nl.braravel.billing.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * All metadata lives in static fields that the single instance reads. The private constructor
 * prevents any other instance from being created.
 */
public class PersistenceMetaDataInvoiceProcess implements ExtendedPersistenceMetaData {
	/**
	 * Holds the persisted Java field names. containsJavaVariable tests against this set, and
	 * getJavaVariableNames hands out the set itself, so a caller that changes it changes it for
	 * every user of this metadata.
	 */
	static private Set javaVariableNames       = new HashSet();
	/**
	 * Holds the four primary-key Java fields, which are the same fields whose columns make up the
	 * constraint in getConstraintDefinitions.
	 */
	static private Set javaPKVariableNames     = new HashSet();
	/**
	 * Holds the fully qualified class names that isPersistable accepts; only one name is added.
	 */
	static private Set persistables			   = new HashSet();
	/**
	 * Nothing is ever added to this private set, so isBackwardReference returns false for every
	 * name.
	 */
	static private Set backwardReferenceVariableNames = new HashSet();
	/**
	 * relationType, relationMultiplicity and relationPMDs receive no entries in this class, so
	 * getRelationType, getRelationMultiplicity and getRelationPersistenceMetaData return null for
	 * any name.
	 */
	static private HashMap relationType            = new HashMap();
	static private HashMap relationMultiplicity    = new HashMap();
	/**
	 * Maps a business-object field name to its default column name. Keys are case-sensitive and
	 * mostly capitalised, but addWritingPaper, gegevensSoort, tplIndex and bpIndex start
	 * lower-case, so capitalising a Java name does not always give the key; javaToBONameMapping
	 * does.
	 */
	static private HashMap fieldNames              = new HashMap();
	/**
	 * Maps a business-object field name to the readable text returned by getFieldDescription. The
	 * same strings are written out again as the fifth entry of each getColumnDefinitions row.
	 */
	static private HashMap fieldDescriptions       = new HashMap();
	/**
	 * Maps a Java variable name to a business-object field name; this is the first step of
	 * getFieldNameForJavaField.
	 */
	static private HashMap javaToBONameMapping     = new HashMap();
	static private HashMap relationPMDs            = new HashMap();
	/**
	 * Gets no entries here; getAssociationTableName reads its relation names from this map.
	 */
	static private HashMap associatedTables        = new HashMap();
	static private HashMap associatedTableDefinitions	= new HashMap();
	
/**
 * Field initialisers and the static block run in textual order, so this instance exists before the
 * maps are filled. The constructor reads none of them, and class initialisation finishes before
 * any outside caller can use the instance.
 */
private static PersistenceMetaData inst = new PersistenceMetaDataInvoiceProcess();

	static{
		// Set of the persistable objects
		persistables.add("nl.braravel.billing.db.impl.InvoiceProcess_Impl");

		// Set  with all persisted java variables.
		javaVariableNames.add("dataOmgeving");
		// The set ends with 38 names. The javaToBONameMapping keys object and jobLog are not among
		// them, so containsJavaVariable returns false for those two.
		javaVariableNames.add("administratie");
		javaVariableNames.add("gebruiksgroep");
		javaVariableNames.add("conceptfactuurnummer");
		javaVariableNames.add("definitieffactuurnummer");
		javaVariableNames.add("runnummer");
		javaVariableNames.add("omschrijving");
		javaVariableNames.add("status");
		javaVariableNames.add("error");
		javaVariableNames.add("addWritingPaper");
		javaVariableNames.add("addWritingPaperAtSending");
		javaVariableNames.add("factuurDatum");
		javaVariableNames.add("periode");
		javaVariableNames.add("boekjaar");
		javaVariableNames.add("gebrID");
		javaVariableNames.add("volgnr");
		javaVariableNames.add("transnr");
		javaVariableNames.add("userID");
		javaVariableNames.add("systeem");
		javaVariableNames.add("password");
		javaVariableNames.add("dataBibliotheek");
		javaVariableNames.add("gebruiksgroepBoekjaar");
		javaVariableNames.add("fAKVersie");
		javaVariableNames.add("pDFCreated");
		javaVariableNames.add("sent");
		javaVariableNames.add("printed");
		javaVariableNames.add("methodeVersturen");
		javaVariableNames.add("attachments");
		javaVariableNames.add("factuurAfdrukken");
		javaVariableNames.add("gegevensSoort");
		javaVariableNames.add("soortXML");
		javaVariableNames.add("submitSequence");
		javaVariableNames.add("tplIndex");
		javaVariableNames.add("bpIndex");
		javaVariableNames.add("submitTimeStamp");
		javaVariableNames.add("startTimeStamp");
		javaVariableNames.add("endTimeStamp");
		javaVariableNames.add("sessionNumber");


		// Set with all primary key java variables.
		javaPKVariableNames.add("dataOmgeving");
		// Together with dataOmgeving above, these are the key fields. The set keeps no order of
		// its own, so the column order of the PRIMARY KEY comes from getConstraintDefinitions.
		javaPKVariableNames.add("administratie");
		javaPKVariableNames.add("gebruiksgroep");
		javaPKVariableNames.add("conceptfactuurnummer");




		// Mapping business object field name to table field name.
		fieldNames.put("DataOmgeving","DATAOMG");
		// Each value is only the default that the two-argument getFieldName hands to the OR
		// mapping. Several differ from the upper-cased field name: FactuurDatum maps to FACTDATE,
		// whereas the three-argument getFieldName would pass FACTUURDATUM.
		fieldNames.put("Administratie","ADMIN");
		fieldNames.put("Gebruiksgroep","GEBRGRP");
		fieldNames.put("Conceptfactuurnummer","CFACTNR");
		fieldNames.put("Definitieffactuurnummer","DFACTNR");
		fieldNames.put("Runnummer","RUNNR");
		fieldNames.put("Object","OBJECT");
		fieldNames.put("Omschrijving","OMSCHR");
		fieldNames.put("Status","STATUS");
		fieldNames.put("Error","ERROR");
		fieldNames.put("addWritingPaper","ADDWP");
		fieldNames.put("addWritingPaperAtSending","ADDWPSM");
		fieldNames.put("FactuurDatum","FACTDATE");
		fieldNames.put("Periode","PERIODE");
		fieldNames.put("Boekjaar","BOEKJAAR");
		fieldNames.put("GebrID","GEBRID");
		fieldNames.put("Volgnr","VOLGNR");
		fieldNames.put("Transnr","TRANSNR");
		fieldNames.put("UserID","USERID");
		fieldNames.put("Systeem","SYSTEM");
		fieldNames.put("Password","PWORD");
		fieldNames.put("DataBibliotheek","DATALIB");
		fieldNames.put("GebruiksgroepBoekjaar","GGBKJ");
		fieldNames.put("FAKVersie","FAKV");
		fieldNames.put("PDFCreated","PDF");
		fieldNames.put("Sent","SENT");
		fieldNames.put("Printed","PRINTED");
		fieldNames.put("MethodeVersturen","MVERST");
		// Attachments, tplIndex, bpIndex and SessionNumber get column names that begin with
		// FAKPROC_, the same text used as the default table name.
		fieldNames.put("Attachments","FAKPROC_ATTACHMENTS");
		fieldNames.put("FactuurAfdrukken","PRINT");
		fieldNames.put("gegevensSoort","GVERST");
		fieldNames.put("SoortXML","SOORTXML");
		fieldNames.put("SubmitSequence","SBMSEQ");
		fieldNames.put("tplIndex","FAKPROC_TPLINDEX");
		fieldNames.put("bpIndex","FAKPROC_BPINDEX");
		fieldNames.put("JobLog","JOBLOG");
		fieldNames.put("SubmitTimeStamp","SBMTS");
		fieldNames.put("StartTimeStamp","STRTS");
		fieldNames.put("EndTimeStamp","ENDTS");
		fieldNames.put("SessionNumber","FAKPROC_SESSIONNUMBER");



		// Mapping business object field name to field description.
		fieldDescriptions.put("DataOmgeving","Dataomgeving");
		// Keyed by the same business-object names as fieldNames, not by Java names:
		// getFieldDescription("GebrID") gives "Gebruikers Id", while "gebrID" gives null.
		fieldDescriptions.put("Administratie","Administratie");
		fieldDescriptions.put("Gebruiksgroep","Gebruiksgroep");
		fieldDescriptions.put("Conceptfactuurnummer","Conecptfactuurnummer");
		fieldDescriptions.put("Definitieffactuurnummer","Definitief factuurnummer");
		fieldDescriptions.put("Runnummer","Runnummer");
		fieldDescriptions.put("Object","Object");
		fieldDescriptions.put("Omschrijving","Omschrijving");
		fieldDescriptions.put("Status","Status");
		fieldDescriptions.put("Error","Error");
		fieldDescriptions.put("addWritingPaper","Add writingpaper in process");
		fieldDescriptions.put("addWritingPaperAtSending","Add writinpaper at send mail");
		fieldDescriptions.put("FactuurDatum","Factuurdatum");
		fieldDescriptions.put("Periode","Periode");
		fieldDescriptions.put("Boekjaar","Boekjaar");
		fieldDescriptions.put("GebrID","Gebruikers Id");
		fieldDescriptions.put("Volgnr","Volgnummer");
		fieldDescriptions.put("Transnr","Transactie nr");
		fieldDescriptions.put("UserID","UserID");
		fieldDescriptions.put("Systeem","Systeem");
		fieldDescriptions.put("Password","Password");
		fieldDescriptions.put("DataBibliotheek","Data bibliotheek");
		fieldDescriptions.put("GebruiksgroepBoekjaar","GebruiksgroepBoekjaar");
		fieldDescriptions.put("FAKVersie","FAKVersie");
		fieldDescriptions.put("PDFCreated","PDF Created");
		fieldDescriptions.put("Sent","Sent");
		fieldDescriptions.put("Printed","Printed");
		fieldDescriptions.put("MethodeVersturen","MethodeVersturen");
		fieldDescriptions.put("Attachments","Attachments");
		fieldDescriptions.put("FactuurAfdrukken","FactuurAfdrukken");
		fieldDescriptions.put("gegevensSoort","GegevensSoort");
		fieldDescriptions.put("SoortXML","Soort XML");
		fieldDescriptions.put("SubmitSequence","Submit Sequence");
		fieldDescriptions.put("tplIndex","TplIndex");
		fieldDescriptions.put("bpIndex","BpIndex");
		fieldDescriptions.put("JobLog","Joblog");
		fieldDescriptions.put("SubmitTimeStamp","Submit timestamp");
		fieldDescriptions.put("StartTimeStamp","Start timestamp");
		fieldDescriptions.put("EndTimeStamp","End timestamp");
		fieldDescriptions.put("SessionNumber","SessionNumber");




		// Mapping java variable name to business object  name.
		javaToBONameMapping.put("dataOmgeving","DataOmgeving");
		// Most entries only capitalise the first letter. Entries whose business-object name starts
		// lower-case keep it unchanged, so tplIndex maps to tplIndex, which is the key fieldNames
		// uses.
		javaToBONameMapping.put("administratie","Administratie");
		javaToBONameMapping.put("gebruiksgroep","Gebruiksgroep");
		javaToBONameMapping.put("conceptfactuurnummer","Conceptfactuurnummer");
		javaToBONameMapping.put("definitieffactuurnummer","Definitieffactuurnummer");
		javaToBONameMapping.put("runnummer","Runnummer");
		javaToBONameMapping.put("object","Object");
		javaToBONameMapping.put("omschrijving","Omschrijving");
		javaToBONameMapping.put("status","Status");
		javaToBONameMapping.put("error","Error");
		javaToBONameMapping.put("addWritingPaper","addWritingPaper");
		javaToBONameMapping.put("addWritingPaperAtSending","addWritingPaperAtSending");
		javaToBONameMapping.put("factuurDatum","FactuurDatum");
		javaToBONameMapping.put("periode","Periode");
		javaToBONameMapping.put("boekjaar","Boekjaar");
		javaToBONameMapping.put("gebrID","GebrID");
		javaToBONameMapping.put("volgnr","Volgnr");
		javaToBONameMapping.put("transnr","Transnr");
		javaToBONameMapping.put("userID","UserID");
		javaToBONameMapping.put("systeem","Systeem");
		javaToBONameMapping.put("password","Password");
		javaToBONameMapping.put("dataBibliotheek","DataBibliotheek");
		javaToBONameMapping.put("gebruiksgroepBoekjaar","GebruiksgroepBoekjaar");
		javaToBONameMapping.put("fAKVersie","FAKVersie");
		javaToBONameMapping.put("pDFCreated","PDFCreated");
		javaToBONameMapping.put("sent","Sent");
		javaToBONameMapping.put("printed","Printed");
		javaToBONameMapping.put("methodeVersturen","MethodeVersturen");
		javaToBONameMapping.put("attachments","Attachments");
		javaToBONameMapping.put("factuurAfdrukken","FactuurAfdrukken");
		javaToBONameMapping.put("gegevensSoort","gegevensSoort");
		javaToBONameMapping.put("soortXML","SoortXML");
		javaToBONameMapping.put("submitSequence","SubmitSequence");
		javaToBONameMapping.put("tplIndex","tplIndex");
		javaToBONameMapping.put("bpIndex","bpIndex");
		javaToBONameMapping.put("jobLog","JobLog");
		javaToBONameMapping.put("submitTimeStamp","SubmitTimeStamp");
		javaToBONameMapping.put("startTimeStamp","StartTimeStamp");
		javaToBONameMapping.put("endTimeStamp","EndTimeStamp");
		javaToBONameMapping.put("sessionNumber","SessionNumber");

	}

	/**
	 * Private, so the object held in inst stays the only instance.
	 */
	private PersistenceMetaDataInvoiceProcess() {
	}

	/**
	 * Returns the one shared instance, the same object that getPersistingPMD returns.
	 */
	public static PersistenceMetaData getInstance() {
		return inst;
	}

	/**
	 * Returns the shared instance, so the metadata that persists this object is this metadata
	 * itself.
	 */
	public PersistenceMetaData getPersistingPMD(){
		return inst;
	}

	/**
	 * Matches the literal InvoiceProcess that getTableName and the two-argument getFieldName pass
	 * to the OR mapping.
	 */
	public String getBusinessObjectName(){
		return "InvoiceProcess";
	}

	/**
	 * Generic form for a named business object: the upper-cased name becomes the default table
	 * name, so InvoiceProcess would default to INVOICEPROCESS, not FAKPROC. The name must be
	 * non-null because toUpperCase is called on it.
	 */
	public String getTableName( final String businessObjectName, ConnectionProvider conProvider ){
		return conProvider.getORMapping().getTableName(	businessObjectName, businessObjectName.toUpperCase() );
	}

	/**
	 * Asks the OR mapping for this object's table and offers FAKPROC as the default. The result
	 * carries no prefix; getTableDefinition puts the provider prefix in front.
	 */
	public String getTableName( ConnectionProvider conProvider ){
		return conProvider.getORMapping().getTableName(	"InvoiceProcess", "FAKPROC" );
	}

	/**
	 * A plain map lookup: an unknown name, including a Java-style name, yields null.
	 */
	public String getFieldDescription( final String businessObjectFieldName ){
		return (String)fieldDescriptions.get(businessObjectFieldName);
	}

	/**
	 * Unlike the two-argument form, the default column is the upper-cased field name rather than
	 * the fieldNames entry, and the caller supplies the business-object name. A null field name
	 * throws NullPointerException.
	 */
	public String getFieldName( final String businessObjectFieldName,String businessObjectName, ConnectionProvider conProvider ){
		return conProvider.getORMapping().getTableFieldName( businessObjectFieldName, businessObjectName, businessObjectFieldName.toUpperCase() );
	}

	/**
	 * Looks up the default column in fieldNames and hands it, with InvoiceProcess, to the OR
	 * mapping. A name missing from fieldNames passes a null default. Every column name in the DDL,
	 * column and constraint methods is resolved here.
	 */
	public String getFieldName( final String businessObjectFieldName, ConnectionProvider conProvider ){
		return conProvider.getORMapping().getTableFieldName( businessObjectFieldName, "InvoiceProcess", (String)fieldNames.get(businessObjectFieldName) );
	}

	/**
	 * Resolves a Java name in two steps: factuurDatum becomes FactuurDatum through
	 * javaToBONameMapping, and that key's fieldNames default, FACTDATE, goes to the OR mapping. An
	 * unknown Java name reaches getFieldName as null.
	 */
	public String getFieldNameForJavaField( final String javaFieldName, ConnectionProvider conProvider){
		return getFieldName( (String)javaToBONameMapping.get( javaFieldName ), conProvider );
	}

	/**
	 * Fixed text that does not depend on the connection provider.
	 */
	public String getTableDescription( ) {
		return "Verwerking facturen";
	}

	/**
	 * Builds one CREATE TABLE statement. The provider prefix is joined directly to the mapped
	 * table name. Each column gives its mapped name, the provider's SQL type for a Java type,
	 * length and scale, then a default and NOT NULL. The two byte[] columns and three Timestamp
	 * columns get neither, so they are the only nullable ones. Boolean defaults are the quoted
	 * literal 'false' whatever type the provider maps boolean to. No primary key is declared here;
	 * getConstraintDefinitions supplies it.
	 */
	public String getTableDefinition(ConnectionProvider conProvider) {
		return new String("CREATE TABLE " + conProvider.getPrefix() + getTableName(conProvider)+ " ("
			+ getFieldName("DataOmgeving",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",3,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Administratie",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",5,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Gebruiksgroep",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Conceptfactuurnummer",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("long",15,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("Definitieffactuurnummer",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("long",15,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("Runnummer",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("long",15,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("Object",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("byte[]",0,0) + "\t,"
			+ getFieldName("Omschrijving",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",50,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Status",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("int",3,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("Error",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT 'false' NOT NULL\t,"
			+ getFieldName("addWritingPaper",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT 'false' NOT NULL\t,"
			+ getFieldName("addWritingPaperAtSending",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT 'false' NOT NULL\t,"
			+ getFieldName("FactuurDatum",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",7,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Periode",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",2,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Boekjaar",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",4,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("GebrID",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Volgnr",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",5,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Transnr",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",5,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("UserID",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Systeem",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",50,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Password",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",257,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("DataBibliotheek",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("GebruiksgroepBoekjaar",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",4,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("FAKVersie",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",9,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("PDFCreated",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT 'false' NOT NULL\t,"
			+ getFieldName("Sent",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT 'false' NOT NULL\t,"
			+ getFieldName("Printed",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT 'false' NOT NULL\t,"
			+ getFieldName("MethodeVersturen",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("Attachments",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("boolean",0,0) + " DEFAULT 'false' NOT NULL\t,"
			+ getFieldName("FactuurAfdrukken",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("gegevensSoort",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("SoortXML",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT '' NOT NULL\t,"
			+ getFieldName("SubmitSequence",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("long",15,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("tplIndex",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("int",3,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("bpIndex",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("int",3,0) + " DEFAULT 0 NOT NULL\t,"
			+ getFieldName("JobLog",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("byte[]",0,0) + "\t,"
			+ getFieldName("SubmitTimeStamp",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("Timestamp",0,0) + "\t,"
			+ getFieldName("StartTimeStamp",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("Timestamp",0,0) + "\t,"
			+ getFieldName("EndTimeStamp",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("Timestamp",0,0) + "\t,"
			+ getFieldName("SessionNumber",conProvider) + " "+conProvider.getDBMapping().getSQLDefinition("long",15,0) + " DEFAULT 0 NOT NULL\t)");
	}

	public String [][] getColumnDefinitions(ConnectionProvider conProvider) {
 		// Each row is replaced by a five-element array: column name, SQL type, default literal,
 		// constraint suffix and description. The four-element inner arrays created here are
 		// discarded. Adding a column means raising the outer length of 40, or the new assignment
 		// throws ArrayIndexOutOfBoundsException.
 		String [][] columnDef = new String [40][4];		columnDef[0] = new String[]{getFieldName("DataOmgeving",conProvider),conProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Dataomgeving"};
		columnDef[1] = new String[]{getFieldName("Administratie",conProvider),conProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","Administratie"};
		columnDef[2] = new String[]{getFieldName("Gebruiksgroep",conProvider),conProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Gebruiksgroep"};
		columnDef[3] = new String[]{getFieldName("Conceptfactuurnummer",conProvider),conProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Conecptfactuurnummer"};
		columnDef[4] = new String[]{getFieldName("Definitieffactuurnummer",conProvider),conProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Definitief factuurnummer"};
		columnDef[5] = new String[]{getFieldName("Runnummer",conProvider),conProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Runnummer"};
		// Rows for byte[] and Timestamp columns carry a null default and an empty suffix, matching
		// the nullable columns in getTableDefinition.
		columnDef[6] = new String[]{getFieldName("Object",conProvider),conProvider.getDBMapping().getSQLDefinition("byte[]",0,0),null,"","Object"};
		columnDef[7] = new String[]{getFieldName("Omschrijving",conProvider),conProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","Omschrijving"};
		columnDef[8] = new String[]{getFieldName("Status",conProvider),conProvider.getDBMapping().getSQLDefinition("int",3,0),"0"," NOT NULL","Status"};
		// The default for a boolean is the quoted 'false', the same text getTableDefinition
		// writes.
		columnDef[9] = new String[]{getFieldName("Error",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",0,0),"'false'"," NOT NULL","Error"};
		// Descriptions are copied as literals rather than read from fieldDescriptions, so a
		// changed description must be edited in both places to keep them equal.
		columnDef[10] = new String[]{getFieldName("addWritingPaper",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",0,0),"'false'"," NOT NULL","Add writingpaper in process"};
		columnDef[11] = new String[]{getFieldName("addWritingPaperAtSending",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",0,0),"'false'"," NOT NULL","Add writinpaper at send mail"};
		columnDef[12] = new String[]{getFieldName("FactuurDatum",conProvider),conProvider.getDBMapping().getSQLDefinition("String",7,0),"''"," NOT NULL","Factuurdatum"};
		columnDef[13] = new String[]{getFieldName("Periode",conProvider),conProvider.getDBMapping().getSQLDefinition("String",2,0),"''"," NOT NULL","Periode"};
		columnDef[14] = new String[]{getFieldName("Boekjaar",conProvider),conProvider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","Boekjaar"};
		columnDef[15] = new String[]{getFieldName("GebrID",conProvider),conProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Gebruikers Id"};
		columnDef[16] = new String[]{getFieldName("Volgnr",conProvider),conProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","Volgnummer"};
		columnDef[17] = new String[]{getFieldName("Transnr",conProvider),conProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","Transactie nr"};
		columnDef[18] = new String[]{getFieldName("UserID",conProvider),conProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","UserID"};
		columnDef[19] = new String[]{getFieldName("Systeem",conProvider),conProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","Systeem"};
		columnDef[20] = new String[]{getFieldName("Password",conProvider),conProvider.getDBMapping().getSQLDefinition("String",257,0),"''"," NOT NULL","Password"};
		columnDef[21] = new String[]{getFieldName("DataBibliotheek",conProvider),conProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Data bibliotheek"};
		columnDef[22] = new String[]{getFieldName("GebruiksgroepBoekjaar",conProvider),conProvider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","GebruiksgroepBoekjaar"};
		columnDef[23] = new String[]{getFieldName("FAKVersie",conProvider),conProvider.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","FAKVersie"};
		columnDef[24] = new String[]{getFieldName("PDFCreated",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",0,0),"'false'"," NOT NULL","PDF Created"};
		columnDef[25] = new String[]{getFieldName("Sent",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",0,0),"'false'"," NOT NULL","Sent"};
		columnDef[26] = new String[]{getFieldName("Printed",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",0,0),"'false'"," NOT NULL","Printed"};
		columnDef[27] = new String[]{getFieldName("MethodeVersturen",conProvider),conProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","MethodeVersturen"};
		columnDef[28] = new String[]{getFieldName("Attachments",conProvider),conProvider.getDBMapping().getSQLDefinition("boolean",0,0),"'false'"," NOT NULL","Attachments"};
		columnDef[29] = new String[]{getFieldName("FactuurAfdrukken",conProvider),conProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","FactuurAfdrukken"};
		columnDef[30] = new String[]{getFieldName("gegevensSoort",conProvider),conProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","GegevensSoort"};
		columnDef[31] = new String[]{getFieldName("SoortXML",conProvider),conProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Soort XML"};
		columnDef[32] = new String[]{getFieldName("SubmitSequence",conProvider),conProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Submit Sequence"};
		columnDef[33] = new String[]{getFieldName("tplIndex",conProvider),conProvider.getDBMapping().getSQLDefinition("int",3,0),"0"," NOT NULL","TplIndex"};
		columnDef[34] = new String[]{getFieldName("bpIndex",conProvider),conProvider.getDBMapping().getSQLDefinition("int",3,0),"0"," NOT NULL","BpIndex"};
		columnDef[35] = new String[]{getFieldName("JobLog",conProvider),conProvider.getDBMapping().getSQLDefinition("byte[]",0,0),null,"","Joblog"};
		columnDef[36] = new String[]{getFieldName("SubmitTimeStamp",conProvider),conProvider.getDBMapping().getSQLDefinition("Timestamp",0,0),null,"","Submit timestamp"};
		columnDef[37] = new String[]{getFieldName("StartTimeStamp",conProvider),conProvider.getDBMapping().getSQLDefinition("Timestamp",0,0),null,"","Start timestamp"};
		columnDef[38] = new String[]{getFieldName("EndTimeStamp",conProvider),conProvider.getDBMapping().getSQLDefinition("Timestamp",0,0),null,"","End timestamp"};
		// Row 39 is the last of 40. The rows follow the same column order as getTableDefinition.
		columnDef[39] = new String[]{getFieldName("SessionNumber",conProvider),conProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","SessionNumber"};

		return columnDef;
	}	public Map getIndexDefinitions(ConnectionProvider conProvider) {
		// The map gets no entries on either path, so a new, empty map is returned on every call.
		HashMap indexDefMap = new HashMap();

		if (conProvider.getDBMapping().addConstraintForeignKeyColumns()) {
			;
		}
	
		return indexDefMap;
	}	public Map getConstraintDefinitions(ConnectionProvider conProvider) {
		// Holds a single entry, the primary key. The map key JSQL_PK_INVOICEPROCESS has no prefix,
		// while the constraint name inside the SQL gets the provider prefix. With prefix P the
		// value starts " CONSTRAINT PJSQL_PK_INVOICEPROCESS PRIMARY KEY(", followed by the four
		// mapped key columns joined by " , ".
		HashMap constrDefMap = new HashMap();
		constrDefMap.put( "JSQL_PK_INVOICEPROCESS" ," CONSTRAINT " + conProvider.getPrefix() + "JSQL_PK_INVOICEPROCESS PRIMARY KEY(" + getFieldName("DataOmgeving",conProvider) + " , " + getFieldName("Administratie",conProvider) + " , " + getFieldName("Gebruiksgroep",conProvider) + " , " + getFieldName("Conceptfactuurnummer",conProvider) + ")");

		return constrDefMap;
	} 	public String[][] getRelationColomnPairs(final String javaFieldName,ConnectionProvider conProvider){
		// No field of this object is a relation, so there are no column pairs and null is returned
		// for every field name.
		return (String[][])null;
	}

	/**
	 * Null as well for any association name and class.
	 */
	public String[][] getManyToManyColomnPairs(final String javaAssociationFieldName, ConnectionProvider conProv, final String forClass){
		return (String[][])null;
	}
		public PersistenceMetaData getRelationPersistenceMetaData(final String javaFieldName) {
		return (PersistenceMetaData)relationPMDs.get(javaFieldName);
	}

	public String getRelationType( String javaVariableNameOfRelation ){
		return (String)relationType.get( javaVariableNameOfRelation );
	}

	public String getRelationMultiplicity( String javaVariableNameOfRelation ){
		return (String)relationMultiplicity.get( javaVariableNameOfRelation );
	}

	/**
	 * Turns the relation name into a business-object name through associatedTables, then into a
	 * table through the generic getTableName, whose default is that name upper-cased.
	 */
	public String getAssociationTableName(final String javaVariableNameOfRelation, ConnectionProvider conProvider){
		return getTableName( (String)associatedTables.get( javaVariableNameOfRelation ), conProvider);
	}

	public boolean isBackwardReference(final String javaVariableNameOfRelation){
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	/**
	 * Returns the static set itself, not a copy, so changes made by a caller show up in every
	 * later call. HashSet iteration order is unspecified, so names do not come back in declaration
	 * order.
	 */
	public Set getJavaVariableNames() {
		return javaVariableNames;
	}

	/**
	 * Also the static set itself; its iteration order need not match the column order of the
	 * primary-key constraint.
	 */
	public Set getJavaPKFieldNames() {
		return javaPKVariableNames;
	}

	/**
	 * An exact, case-sensitive match against persisted Java names, so a business-object name such
	 * as DataOmgeving returns false.
	 */
	public boolean containsJavaVariable(final String javaFieldName) {
		return javaVariableNames.contains( javaFieldName );
	}

	/**
	 * Reports that this metadata has its own table, the one getTableDefinition creates.
	 */
	public boolean definesTable() {
		return true;
	}

	/**
	 * Compares the exact runtime class name, so a subclass of InvoiceProcess_Impl is not accepted,
	 * and a null object throws NullPointerException.
	 */
	public boolean isPersistable(Object obj){
		return persistables.contains(obj.getClass().getName());
	}

	/**
	 * Returns null: no class-name condition is given for this table.
	 */
	public String getClassNameConstraint(ConnectionProvider conProvider){
		 return null;
	}

	/**
	 * No associative tables are defined. A new empty map is returned on each call, so a caller
	 * adding to it touches no shared state.
	 */
	public Map getAssociativeTableDefinitions(ConnectionProvider conProvider){
		return new HashMap();
	}
}
