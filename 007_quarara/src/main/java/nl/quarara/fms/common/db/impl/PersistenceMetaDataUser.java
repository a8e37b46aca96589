/*
 * Describes how the User business object maps onto table FMSUSR and onto the associative table
 * FMSUSA. FMSUSR has eighteen columns keyed by a ten-character user id, and FMSUSA links pairs of
 * users through the authorizations relation. The static block fills the name sets and maps once,
 * and the single shared instance answers every lookup. Column and table names pass through the
 * connection provider's OR mapping with the built-in names supplied, and the DDL methods build
 * CREATE TABLE text, column rows and the primary key from them. The self relation is spread over
 * getRelationType, getManyToManyColomnPairs, getRelationPersistenceMetaData and
 * getAssociativeTableDefinitions, which share the FMSUSA column constants.
 */
package nl.quarara.fms.common.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Class for the mapping of the table FMSUSR to the persistable table version
 * of the business object User.<br>
 * <br>Table description:<br><i>Users of FMS Invoer Verplichtingen, with their defaults and the users they may act for</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataUser implements ExtendedPersistenceMetaData
{
	/**
	 * Columns of the associative table of the relation authorizations: this User and the related one.
	 */
	static final String AUTHORIZATIONS_SOURCE = "USA_USERID";
	/**
	 * Both names are written into the SQL as they stand, without the OR mapping or connection
	 * prefix that the FMSUSR columns go through. Each holds a user id, so
	 * getAssociativeTableDefinitions sizes them like USR_USERID at String 10.
	 */
	static final String AUTHORIZATIONS_TARGET = "USA_AUTHID";

	/**
	 * Eighteen Java field names of User_Impl. The relation authorizations is not listed, so
	 * containsJavaVariable("authorizations") is false.
	 */
	private static Set javaVariableNames = new HashSet();
	private static Set javaPKVariableNames = new HashSet();

	private static Set persistables = new HashSet();

	/**
	 * Stays empty, so isBackwardReference is false for every name, authorizations included.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	private static HashMap javaToBONameMapping = new HashMap();
	/**
	 * Stays empty; getRelationPersistenceMetaData answers authorizations with an explicit check
	 * instead.
	 */
	private static HashMap relationPMDs = new HashMap();
	/**
	 * Relation name to built-in associative table name, resolved through getAssociationTableName.
	 */
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Static fields are set up in textual order, so this instance exists before the static block
	 * fills the maps. The empty constructor reads none of them.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataUser();
	
	static
	{
		// isPersistable checks the exact runtime class name, so subclasses of User_Impl do not
		// match.
		persistables.add("nl.quarara.fms.common.db.impl.User_Impl");
		javaVariableNames.add("userId");
		javaVariableNames.add("name");
		javaVariableNames.add("role");
		javaVariableNames.add("budgetHolder");
		javaVariableNames.add("department");
		javaVariableNames.add("emailAddress");
		javaVariableNames.add("emailAddressCc");
		javaVariableNames.add("emailAddressBcc");
		javaVariableNames.add("operationArea");
		javaVariableNames.add("administration");
		javaVariableNames.add("bookyear");
		javaVariableNames.add("dimension1");
		javaVariableNames.add("dimension2");
		javaVariableNames.add("dimension3");
		javaVariableNames.add("dimension4");
		javaVariableNames.add("dimension5");
		javaVariableNames.add("bedragAccTm");
		javaVariableNames.add("allesTonenHistorie");

		// Single-column key, matching the JSQL_PK_FMSUSR constraint built on UserId in
		// getConstraintDefinitions.
		javaPKVariableNames.add("userId");

		// Each built-in column name is "USR_" plus the upper-cased business name, so "BedragAccTm"
		// gives "USR_BEDRAGACCTM". A field added here must also appear in javaVariableNames,
		// fieldDescriptions, javaToBONameMapping, getTableDefinition and getColumnDefinitions,
		// which repeat the list by hand.
		fieldNames.put("UserId", "USR_USERID");
		fieldNames.put("Name", "USR_NAME");
		fieldNames.put("Role", "USR_ROLE");
		fieldNames.put("BudgetHolder", "USR_BUDGETHOLDER");
		fieldNames.put("Department", "USR_DEPARTMENT");
		fieldNames.put("EmailAddress", "USR_EMAILADDRESS");
		fieldNames.put("EmailAddressCc", "USR_EMAILADDRESSCC");
		fieldNames.put("EmailAddressBcc", "USR_EMAILADDRESSBCC");
		fieldNames.put("OperationArea", "USR_OPERATIONAREA");
		fieldNames.put("Administration", "USR_ADMINISTRATION");
		fieldNames.put("Bookyear", "USR_BOOKYEAR");
		fieldNames.put("Dimension1", "USR_DIMENSION1");
		fieldNames.put("Dimension2", "USR_DIMENSION2");
		fieldNames.put("Dimension3", "USR_DIMENSION3");
		fieldNames.put("Dimension4", "USR_DIMENSION4");
		fieldNames.put("Dimension5", "USR_DIMENSION5");
		fieldNames.put("BedragAccTm", "USR_BEDRAGACCTM");
		fieldNames.put("AllesTonenHistorie", "USR_ALLESTONENHISTORIE");

		// Read by getFieldDescription. getColumnDefinitions repeats these texts as literals rather
		// than reading this map, so the two copies have to be kept equal.
		fieldDescriptions.put("UserId", "User Id");
		fieldDescriptions.put("Name", "Name");
		fieldDescriptions.put("Role", "Role");
		fieldDescriptions.put("BudgetHolder", "Budget Holder");
		fieldDescriptions.put("Department", "Department");
		fieldDescriptions.put("EmailAddress", "Email Address");
		fieldDescriptions.put("EmailAddressCc", "Email Address Cc");
		fieldDescriptions.put("EmailAddressBcc", "Email Address Bcc");
		fieldDescriptions.put("OperationArea", "Operation Area");
		fieldDescriptions.put("Administration", "Administration");
		fieldDescriptions.put("Bookyear", "Bookyear");
		fieldDescriptions.put("Dimension1", "Dimension1");
		fieldDescriptions.put("Dimension2", "Dimension2");
		fieldDescriptions.put("Dimension3", "Dimension3");
		fieldDescriptions.put("Dimension4", "Dimension4");
		fieldDescriptions.put("Dimension5", "Dimension5");
		fieldDescriptions.put("BedragAccTm", "Bedrag Acc Tm");
		fieldDescriptions.put("AllesTonenHistorie", "Alles Tonen Historie");

		// Java name to business name, upper-casing the first letter; for example "emailAddressCc"
		// becomes "EmailAddressCc".
		javaToBONameMapping.put("userId", "UserId");
		javaToBONameMapping.put("name", "Name");
		javaToBONameMapping.put("role", "Role");
		javaToBONameMapping.put("budgetHolder", "BudgetHolder");
		javaToBONameMapping.put("department", "Department");
		javaToBONameMapping.put("emailAddress", "EmailAddress");
		javaToBONameMapping.put("emailAddressCc", "EmailAddressCc");
		javaToBONameMapping.put("emailAddressBcc", "EmailAddressBcc");
		javaToBONameMapping.put("operationArea", "OperationArea");
		javaToBONameMapping.put("administration", "Administration");
		javaToBONameMapping.put("bookyear", "Bookyear");
		javaToBONameMapping.put("dimension1", "Dimension1");
		javaToBONameMapping.put("dimension2", "Dimension2");
		javaToBONameMapping.put("dimension3", "Dimension3");
		javaToBONameMapping.put("dimension4", "Dimension4");
		javaToBONameMapping.put("dimension5", "Dimension5");
		javaToBONameMapping.put("bedragAccTm", "BedragAccTm");
		javaToBONameMapping.put("allesTonenHistorie", "AllesTonenHistorie");

		// The only relation, authorizations, links User to User many-to-many through the
		// associative table FMSUSA.
		relationType.put("authorizations", "Associative");
		relationMultiplicity.put("authorizations", "Many to many");
		associatedTables.put("authorizations", "FMSUSA");
	}

	private PersistenceMetaDataUser()
	{
	}

	/**
	 * Returns an instance of this class
	 */
	public static PersistenceMetaData getInstance()
	{
		return (PersistenceMetaData) inst;
    }
  
  	public PersistenceMetaData getPersistingPMD()
	{
		return (PersistenceMetaData) inst;
	}

	public String getBusinessObjectName()
	{
		return "User";
	}

	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		// The built-in name is objectName upper-cased. getAssociationTableName calls this with
		// "FMSUSA", which stays "FMSUSA".
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	public String getTableName(ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName("User", "FMSUSR");
	}

	public String getFieldDescription(String fieldName)
	{
		return (String)fieldDescriptions.get(fieldName); 
	}

	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		// Here the built-in column name is the bare upper-cased field name, so "UserId" is offered
		// as "USERID". The two-argument overload offers "USR_USERID" instead.
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		// A field missing from fieldNames passes null as the built-in column name.
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "User", (String)fieldNames.get(fieldname));
	}

	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		// For example, "emailAddressCc" maps to "EmailAddressCc" and then to the built-in
		// "USR_EMAILADDRESSCC".
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	public String getTableDescription()
	{
		return "Users of FMS Invoer Verplichtingen, with their defaults and the users they may act for";
	}

	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		// Columns follow the fieldNames order and are all NOT NULL. String columns default to '',
		// while the int Role and the long BedragAccTm default to 0. Only the last column lacks a
		// trailing comma before the closing parenthesis, so a column appended at the end must move
		// that comma. The primary key is added separately from getConstraintDefinitions.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "UserId", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Name", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Role", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",1,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "BudgetHolder", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Department", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",30,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "EmailAddress", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "EmailAddressCc", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "EmailAddressBcc", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",100,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "OperationArea", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Administration", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",5,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Bookyear", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",4,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension1", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",14,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension2", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",14,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension3", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",14,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension4", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",14,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Dimension5", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",14,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "BedragAccTm", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "AllesTonenHistorie", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",1,0) +
					" DEFAULT '' NOT NULL	" +	")") ;
	}

	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// Eighteen rows in the same order as getTableDefinition. Each row is replaced by five
		// entries: column name, SQL type, default literal, NOT NULL clause and description. Types
		// and sizes are written out by hand in both methods, so a change in one must be made in
		// the other.
		String[][] defs = new String[18][4] ;
		defs[0] = new String[] {
			getFieldName("UserId",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","User Id"
		};
		defs[1] = new String[] {
			getFieldName("Name",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","Name"
		};
		defs[2] = new String[] {
			getFieldName("Role",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",1,0),"0"," NOT NULL","Role"
		};
		defs[3] = new String[] {
			getFieldName("BudgetHolder",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Budget Holder"
		};
		defs[4] = new String[] {
			getFieldName("Department",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",30,0),"''"," NOT NULL","Department"
		};
		defs[5] = new String[] {
			getFieldName("EmailAddress",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","Email Address"
		};
		defs[6] = new String[] {
			getFieldName("EmailAddressCc",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","Email Address Cc"
		};
		defs[7] = new String[] {
			getFieldName("EmailAddressBcc",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",100,0),"''"," NOT NULL","Email Address Bcc"
		};
		defs[8] = new String[] {
			getFieldName("OperationArea",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Operation Area"
		};
		defs[9] = new String[] {
			getFieldName("Administration",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","Administration"
		};
		defs[10] = new String[] {
			getFieldName("Bookyear",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","Bookyear"
		};
		defs[11] = new String[] {
			getFieldName("Dimension1",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","Dimension1"
		};
		defs[12] = new String[] {
			getFieldName("Dimension2",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","Dimension2"
		};
		defs[13] = new String[] {
			getFieldName("Dimension3",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","Dimension3"
		};
		defs[14] = new String[] {
			getFieldName("Dimension4",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","Dimension4"
		};
		defs[15] = new String[] {
			getFieldName("Dimension5",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","Dimension5"
		};
		defs[16] = new String[] {
			getFieldName("BedragAccTm",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Bedrag Acc Tm"
		};
		defs[17] = new String[] {
			getFieldName("AllesTonenHistorie",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","Alles Tonen Historie"
		};
		return defs;
	}

	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap indices = new HashMap() ;
		return indices ;
	}

	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap constraints = new HashMap() ;
		// The key is the unprefixed constraint name, while the value starts with a space and uses
		// the prefixed name. With prefix "X_" it reads " CONSTRAINT X_JSQL_PK_FMSUSR PRIMARY
		// KEY(USR_USERID)" if the mapping keeps the built-in column name.
		constraints.put("JSQL_PK_FMSUSR"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_FMSUSR PRIMARY KEY(" + 
			getFieldName("UserId",connectionProvider) + ")") ;
		return constraints ;
	}

	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		// User has no foreign-key relation; authorizations is described by
		// getManyToManyColomnPairs instead.
		return null;
	}

	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName)
	{
		// Two join pairs through FMSUSA. The first links this user's UserId column to USA_USERID,
		// and the second links USA_AUTHID to the UserId column of the related user, which is also
		// in FMSUSR. Any other relation name yields null.
		if ("authorizations".equals(javaVariableNameOfRelation)) {
			return new String[][] {
				{ getFieldName("UserId", connectionProvider), AUTHORIZATIONS_SOURCE },
				{ AUTHORIZATIONS_TARGET, getFieldName("UserId", connectionProvider) },
			};
		}
		return null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		// The far side of authorizations is again a User, so this same singleton is returned. Any
		// other name falls to the empty relationPMDs map and yields null.
		if ("authorizations".equals(javaVariableNameOfRelation)) return PersistenceMetaDataUser.getInstance();
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	} 

	public String getRelationType(String javaVariableNameOfRelation)
	{
		return (String)relationType.get(javaVariableNameOfRelation);
	} 

	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	} 

	public String getAssociationTableName(String variableName, ConnectionProvider connectionProvider)
	{
		// For "authorizations" the built-in "FMSUSA" is offered to the OR mapping through
		// getTableName(String, ConnectionProvider).
		return getTableName((String)associatedTables.get(variableName), connectionProvider);
	} 
	
	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
	}

	public Set getJavaVariableNames() 
	{
		return javaVariableNames;
	}

	public Set getJavaPKFieldNames() 
	{
		return javaPKVariableNames;
	}

	public boolean containsJavaVariable(String javaFieldName)
	{
		return javaVariableNames.contains(javaFieldName);
	}

	public boolean definesTable() 
	{
		return true;
	}

	public boolean isPersistable(Object object)
	{
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		// No class-name constraint is defined for this table.
		return null;
	}

	public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider) 
	{
		// One entry, keyed by the mapped associative table name without the connection prefix.
		HashMap defs = new HashMap() ;
		// The statement prefixes both the table name and the constraint name. Both columns are
		// String 10 like USR_USERID and default to ''. The composite primary key on (USA_USERID,
		// USA_AUTHID) stores a given pair of users once, while one user can still link to many
		// others.
		defs.put(getAssociationTableName("authorizations", connectionProvider), "CREATE TABLE " + connectionProvider.getPrefix() + getAssociationTableName("authorizations", connectionProvider) + " ("
			+ AUTHORIZATIONS_SOURCE + " " + connectionProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL, "
			+ AUTHORIZATIONS_TARGET + " " + connectionProvider.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL, "
			+ "CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_FMSUSA PRIMARY KEY(" + AUTHORIZATIONS_SOURCE + " , " + AUTHORIZATIONS_TARGET + "))");
		return defs ;
	}
}
