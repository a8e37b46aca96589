package nl.quarara.spoolfilemanager.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Class for the mapping of the table DOCLOG to the persistable table version
 * of the business object DocumentLog.<br>
 * <br>Table description:<br><i>Archived documents</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataDocumentLog implements ExtendedPersistenceMetaData
{
	private static Set javaVariableNames = new HashSet();
	private static Set javaPKVariableNames = new HashSet();
	private static Set persistables = new HashSet();
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	private static PersistenceMetaData inst = new PersistenceMetaDataDocumentLog();
	
	static
	{
		persistables.add("nl.quarara.spoolfilemanager.db.impl.DocumentLog_Impl");
		javaVariableNames.add("objId");
		javaVariableNames.add("logDate");
		javaVariableNames.add("logTime");
		javaVariableNames.add("documentKind");
		javaVariableNames.add("documentType");
		javaVariableNames.add("documentCategory");
		javaVariableNames.add("companyId");
		javaVariableNames.add("ledgerType");
		javaVariableNames.add("ledgerPartnerId");
		javaVariableNames.add("ledgerPartnerName");
		javaVariableNames.add("language");
		javaVariableNames.add("invoiceId");
		javaVariableNames.add("reminderNumber");
		javaVariableNames.add("reminderCategory");
		javaVariableNames.add("documentDate");
		javaVariableNames.add("documentTime");
		javaVariableNames.add("mailTo");
		javaVariableNames.add("mailFrom");
		javaVariableNames.add("url");
		javaVariableNames.add("refId");
		javaVariableNames.add("refidFIS");
		javaVariableNames.add("docName");
		javaVariableNames.add("bookYear");
		javaVariableNames.add("voucherNumber");
		javaVariableNames.add("wBV");
		javaVariableNames.add("daybook");
		javaVariableNames.add("accountNumber");
		javaVariableNames.add("costCenter");
		javaVariableNames.add("systemItemNbr");

		javaPKVariableNames.add("objId");

		fieldNames.put("ObjId", "DLOBJID");
		fieldNames.put("LogDate", "DLLOGDATE");
		fieldNames.put("LogTime", "DLLOGTIME");
		fieldNames.put("DocumentKind", "DLDOCKIND");
		fieldNames.put("DocumentType", "DLDOCTYPE");
		fieldNames.put("DocumentCategory", "DLDOCCAT");
		fieldNames.put("CompanyId", "DLCOMPANY");
		fieldNames.put("LedgerType", "DLLEDGTYP");
		fieldNames.put("LedgerPartnerId", "DLPARTNER");
		fieldNames.put("LedgerPartnerName", "DLPARTNAME");
		fieldNames.put("Language", "DLLANG");
		fieldNames.put("InvoiceId", "DLINVOICE");
		fieldNames.put("ReminderNumber", "DLREMNR");
		fieldNames.put("ReminderCategory", "DLREMCAT");
		fieldNames.put("DocumentDate", "DLDOCDATE");
		fieldNames.put("DocumentTime", "DLDOCTIME");
		fieldNames.put("MailTo", "DLMAILTO");
		fieldNames.put("MailFrom", "DLMAILFROM");
		fieldNames.put("Url", "DLURL");
		fieldNames.put("RefId", "DLREFID");
		fieldNames.put("RefidFIS", "DLREFFIS");
		fieldNames.put("DocName", "DLDOCNAME");
		fieldNames.put("BookYear", "DLBOOKYEAR");
		fieldNames.put("VoucherNumber", "DLVOUCHER");
		fieldNames.put("WBV", "DLWBV");
		fieldNames.put("Daybook", "DLDAYBOOK");
		fieldNames.put("AccountNumber", "DLACCOUNT");
		fieldNames.put("CostCenter", "DLCOSTCTR");
		fieldNames.put("SystemItemNbr", "DLSYSITEM");

		fieldDescriptions.put("ObjId", "ObjId");
		fieldDescriptions.put("LogDate", "LogDate");
		fieldDescriptions.put("LogTime", "LogTime");
		fieldDescriptions.put("DocumentKind", "DocumentKind");
		fieldDescriptions.put("DocumentType", "DocumentType");
		fieldDescriptions.put("DocumentCategory", "DocumentCategory");
		fieldDescriptions.put("CompanyId", "CompanyId");
		fieldDescriptions.put("LedgerType", "LedgerType");
		fieldDescriptions.put("LedgerPartnerId", "LedgerPartnerId");
		fieldDescriptions.put("LedgerPartnerName", "LedgerPartnerName");
		fieldDescriptions.put("Language", "Language");
		fieldDescriptions.put("InvoiceId", "InvoiceId");
		fieldDescriptions.put("ReminderNumber", "ReminderNumber");
		fieldDescriptions.put("ReminderCategory", "ReminderCategory");
		fieldDescriptions.put("DocumentDate", "DocumentDate");
		fieldDescriptions.put("DocumentTime", "DocumentTime");
		fieldDescriptions.put("MailTo", "MailTo");
		fieldDescriptions.put("MailFrom", "MailFrom");
		fieldDescriptions.put("Url", "Url");
		fieldDescriptions.put("RefId", "RefId");
		fieldDescriptions.put("RefidFIS", "RefidFIS");
		fieldDescriptions.put("DocName", "DocName");
		fieldDescriptions.put("BookYear", "BookYear");
		fieldDescriptions.put("VoucherNumber", "VoucherNumber");
		fieldDescriptions.put("WBV", "WBV");
		fieldDescriptions.put("Daybook", "Daybook");
		fieldDescriptions.put("AccountNumber", "AccountNumber");
		fieldDescriptions.put("CostCenter", "CostCenter");
		fieldDescriptions.put("SystemItemNbr", "SystemItemNbr");

		javaToBONameMapping.put("objId", "ObjId");			
		javaToBONameMapping.put("logDate", "LogDate");			
		javaToBONameMapping.put("logTime", "LogTime");			
		javaToBONameMapping.put("documentKind", "DocumentKind");			
		javaToBONameMapping.put("documentType", "DocumentType");			
		javaToBONameMapping.put("documentCategory", "DocumentCategory");			
		javaToBONameMapping.put("companyId", "CompanyId");			
		javaToBONameMapping.put("ledgerType", "LedgerType");			
		javaToBONameMapping.put("ledgerPartnerId", "LedgerPartnerId");			
		javaToBONameMapping.put("ledgerPartnerName", "LedgerPartnerName");			
		javaToBONameMapping.put("language", "Language");			
		javaToBONameMapping.put("invoiceId", "InvoiceId");			
		javaToBONameMapping.put("reminderNumber", "ReminderNumber");			
		javaToBONameMapping.put("reminderCategory", "ReminderCategory");			
		javaToBONameMapping.put("documentDate", "DocumentDate");			
		javaToBONameMapping.put("documentTime", "DocumentTime");			
		javaToBONameMapping.put("mailTo", "MailTo");			
		javaToBONameMapping.put("mailFrom", "MailFrom");			
		javaToBONameMapping.put("url", "Url");			
		javaToBONameMapping.put("refId", "RefId");			
		javaToBONameMapping.put("refidFIS", "RefidFIS");			
		javaToBONameMapping.put("docName", "DocName");			
		javaToBONameMapping.put("bookYear", "BookYear");			
		javaToBONameMapping.put("voucherNumber", "VoucherNumber");			
		javaToBONameMapping.put("wBV", "WBV");			
		javaToBONameMapping.put("daybook", "Daybook");			
		javaToBONameMapping.put("accountNumber", "AccountNumber");			
		javaToBONameMapping.put("costCenter", "CostCenter");			
		javaToBONameMapping.put("systemItemNbr", "SystemItemNbr");			

	}
	
	private PersistenceMetaDataDocumentLog()
	{
	}

	/**
	 * Returns an instance of this class
	 */
	public static PersistenceMetaData getInstance()
	{
		return (PersistenceMetaData) inst;
    }
  
	/**
	 * Returns the PersistenceMetaData instance of the class that holds
	 * the fields that belong to this table; for this table that is
	 * this instance itself.
	 */
  	public PersistenceMetaData getPersistingPMD()
	{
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
		return "DocumentLog";
	}

	/**
	 * Returns the table name mapped for the given object name, with the
	 * upper-cased object name as default. 
    */
	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	/**
	 * Returns the Tables Name used when data of a persistable class
	 * instance is to be written to or read from the database. 
	 * Table names can be customized run-time 
    */
	public String getTableName(ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName("DocumentLog", "DOCLOG");
	}

	/**
	 * Returns the description of a field of the table definition
	 * of a class which is described by this meta data. 
    */
	public String getFieldDescription(String fieldName)
	{
		return (String)fieldDescriptions.get(fieldName); 
	}

	/**
	 * Returns the table field name mapped for the given field of the given
	 * object, with the upper-cased field name as default. 
    */
	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	
	/**
	 * Returns the Fieldname in a class instance to be used when data 
	 * is to be written to the database. Field names can be custom-
	 * ized run-time
    */
	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "DocumentLog", (String)fieldNames.get(fieldname));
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
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	/**
	 * Returns the description of the table.
    */
	public String getTableDescription()
	{
		return "Archived documents";
	}

	/**
	 * Returns the definition of the table corresponding to the class
	 * which is described by this meta data.
    */
	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "ObjId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "LogDate", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("Timestamp",0,0) +
					"	," +
			getFieldName( "LogTime", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("Time",0,0) +
					"	," +
			getFieldName( "DocumentKind", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",20,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "DocumentType", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "DocumentCategory", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",20,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "CompanyId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "LedgerType", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "LedgerPartnerId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",20,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "LedgerPartnerName", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Language", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",5,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "InvoiceId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",20,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "ReminderNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",3,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "ReminderCategory", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "DocumentDate", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("Timestamp",0,0) +
					"	," +
			getFieldName( "DocumentTime", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("Time",0,0) +
					"	," +
			getFieldName( "MailTo", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "MailFrom", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Url", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",500,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "RefId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "RefidFIS", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "DocName", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",255,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "BookYear", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",4,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "VoucherNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "WBV", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Daybook", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "AccountNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",20,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "CostCenter", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",20,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "SystemItemNbr", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	" +	")") ;
	}
    
	/**
	 * Returns all columns and their definition.
    * <br>Each row holds: column name, sql definition, default value,
	 * " NOT NULL" and the column description.
    */
	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		String[][] defs = new String[29][4] ;
		defs[0] = new String[] {
			getFieldName("ObjId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","ObjId"
		};
		defs[1] = new String[] {
			getFieldName("LogDate",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("Timestamp",0,0),null,"","LogDate"
		};
		defs[2] = new String[] {
			getFieldName("LogTime",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("Time",0,0),null,"","LogTime"
		};
		defs[3] = new String[] {
			getFieldName("DocumentKind",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",20,0),"''"," NOT NULL","DocumentKind"
		};
		defs[4] = new String[] {
			getFieldName("DocumentType",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","DocumentType"
		};
		defs[5] = new String[] {
			getFieldName("DocumentCategory",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",20,0),"''"," NOT NULL","DocumentCategory"
		};
		defs[6] = new String[] {
			getFieldName("CompanyId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","CompanyId"
		};
		defs[7] = new String[] {
			getFieldName("LedgerType",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","LedgerType"
		};
		defs[8] = new String[] {
			getFieldName("LedgerPartnerId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",20,0),"''"," NOT NULL","LedgerPartnerId"
		};
		defs[9] = new String[] {
			getFieldName("LedgerPartnerName",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","LedgerPartnerName"
		};
		defs[10] = new String[] {
			getFieldName("Language",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","Language"
		};
		defs[11] = new String[] {
			getFieldName("InvoiceId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",20,0),"''"," NOT NULL","InvoiceId"
		};
		defs[12] = new String[] {
			getFieldName("ReminderNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",3,0),"0"," NOT NULL","ReminderNumber"
		};
		defs[13] = new String[] {
			getFieldName("ReminderCategory",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","ReminderCategory"
		};
		defs[14] = new String[] {
			getFieldName("DocumentDate",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("Timestamp",0,0),null,"","DocumentDate"
		};
		defs[15] = new String[] {
			getFieldName("DocumentTime",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("Time",0,0),null,"","DocumentTime"
		};
		defs[16] = new String[] {
			getFieldName("MailTo",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","MailTo"
		};
		defs[17] = new String[] {
			getFieldName("MailFrom",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","MailFrom"
		};
		defs[18] = new String[] {
			getFieldName("Url",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",500,0),"''"," NOT NULL","Url"
		};
		defs[19] = new String[] {
			getFieldName("RefId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","RefId"
		};
		defs[20] = new String[] {
			getFieldName("RefidFIS",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","RefidFIS"
		};
		defs[21] = new String[] {
			getFieldName("DocName",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",255,0),"''"," NOT NULL","DocName"
		};
		defs[22] = new String[] {
			getFieldName("BookYear",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",4,0),"0"," NOT NULL","BookYear"
		};
		defs[23] = new String[] {
			getFieldName("VoucherNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","VoucherNumber"
		};
		defs[24] = new String[] {
			getFieldName("WBV",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","WBV"
		};
		defs[25] = new String[] {
			getFieldName("Daybook",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Daybook"
		};
		defs[26] = new String[] {
			getFieldName("AccountNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",20,0),"''"," NOT NULL","AccountNumber"
		};
		defs[27] = new String[] {
			getFieldName("CostCenter",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",20,0),"''"," NOT NULL","CostCenter"
		};
		defs[28] = new String[] {
			getFieldName("SystemItemNbr",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","SystemItemNbr"
		};
		return defs;
	}
    
	/**
	 * Returns all indices and their definition; this table has none.
    */
	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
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
		HashMap constraints = new HashMap() ;
		constraints.put("JSQL_PK_DOCUMENTLOG"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_DOCUMENTLOG PRIMARY KEY(" + 
			getFieldName("ObjId",connectionProvider) + ")") ;
		return constraints ;
	}
	
	/**
	 * Returns the column pairs for a join over the given relation;
	 * null, as this table has no relations.
    */
	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		String[][] names = null;
		return names;
	}
	
	/**
	 * Returns the column pairs for a join over the given relation via an
	 * associative business object; null, as this table has no relations.
    */
	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName)
	{
		String[][] names = null;
		return names;
	}

	/**
	 * returns the persistence meta data of a (sub)class of a given relation 
	 * using the field name defined in the persistable
    */
	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	} 

	/**
	 * returns the (business object) relation type of a given relation 
	 * using the field name defined in the persistable
    */
	public String getRelationType(String javaVariableNameOfRelation)
	{
		return (String)relationType.get(javaVariableNameOfRelation);
	} 

	/**
	 * returns the multiplicity of a given relation 
	 * using the field name defined in the persistable
    */
	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	} 

	/**
	 * Returns the name of the associative table of the passed variable
    */
	public String getAssociationTableName(String variableName, ConnectionProvider connectionProvider)
	{
		return getTableName((String)associatedTables.get(variableName), connectionProvider);
	} 
	
	/**
	 * Returns true if the passed Java field name is registered as a
	 * backward reference
    */
	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	/**
	 * Returns all java variable names
    */
	public Set getJavaVariableNames() 
	{
		return javaVariableNames;
	}

	/**
	 * Returns all primary key java variable names
    */
	public Set getJavaPKFieldNames() 
	{
		return javaPKVariableNames;
	}

	/**
	 * Returns true when this meta data contains the given java variable name
    */
	public boolean containsJavaVariable(String javaFieldName)
	{
		return javaVariableNames.contains(javaFieldName);
	}

	/**
	 * Returns true if this table is really defined, false if the table is inherited by this one
    */
	public boolean definesTable() 
	{
		return true;
	}

	/**
	 * Returns true if the class of the object passed is one of the
	 * persistable classes of this table.
	 */
	public boolean isPersistable(Object object)
	{
		return persistables.contains(object.getClass().getName());
	}

	/**
	 * Returns sql to restrict class names; none for this table.
	 */
	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		return null;
	}

	/**
	 * Return Map of associative table definitions where the key is the table 
	 * name and the value is the definition; empty for this table.
	 */
	public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider) 
	{
		HashMap defs = new HashMap() ;
		return defs ;
	}
}
