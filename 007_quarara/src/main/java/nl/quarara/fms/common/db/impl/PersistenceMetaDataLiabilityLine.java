/*
 * Describes how the LiabilityLine business object maps onto its table: twenty-one Java fields with
 * column names, descriptions and SQL types, a four-part key, and the DDL for the table and its
 * primary key. Lookup sets and maps are filled once by the static initializer and read through the
 * single instance from getInstance. Every table and column name passes through the connection
 * provider's OR mapping, with the names here as defaults. The one relation, extraInformation, is
 * an owning one-to-one link to the metadata from PersistenceMetaDataLiabilityLineExtraInfo.
 * getRelationColomnPairs joins the two tables on the four key columns.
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
 * Class for the mapping of the table FMSVRG to the persistable table version
 * of the business object LiabilityLine.<br>
 * <br>Table description:<br><i>Lines of a commitment</i><br>
 * @see nl.quarara.jsql.sql.PersistenceMetaData
 */
public class PersistenceMetaDataLiabilityLine implements ExtendedPersistenceMetaData
{
	/**
	 * Shared set returned as-is by getJavaVariableNames; it holds the twenty-one column fields but
	 * not the relation name extraInformation, so containsJavaVariable is false for it.
	 */
	private static Set javaVariableNames = new HashSet();
	/**
	 * The three liability key fields plus lineNumber; the same four drive the primary key and the
	 * join to the extra-info table.
	 */
	private static Set javaPKVariableNames = new HashSet();

	/**
	 * Exact class names accepted by isPersistable.
	 */
	private static Set persistables = new HashSet();

	/**
	 * Keyed by Java relation name; only relationType and relationMultiplicity get an entry, for
	 * extraInformation, and the other relation collections stay empty.
	 */
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType = new HashMap();
	private static HashMap relationMultiplicity = new HashMap();
	/**
	 * Keyed by business-object name (capitalized); values are the VRG_ default column names.
	 */
	private static HashMap fieldNames = new HashMap();
	private static HashMap fieldDescriptions = new HashMap();
	/**
	 * Java field name to fieldNames key, e.g. "vatPercentage" to "VatPercentage".
	 */
	private static HashMap javaToBONameMapping = new HashMap();
	private static HashMap relationPMDs = new HashMap();
	private static HashMap associatedTables = new HashMap();
	private static HashMap associatedTableDefinitions = new HashMap();

	/**
	 * Built before the static block runs; the empty constructor reads none of the lookups, so this
	 * order does not affect it.
	 */
	private static PersistenceMetaData inst = new PersistenceMetaDataLiabilityLine();
	
	/**
	 * Every string key here must match the literal names used in getTableDefinition,
	 * getColumnDefinitions, getConstraintDefinitions and getRelationColomnPairs.
	 */
	static
	{
		persistables.add("nl.quarara.fms.common.db.impl.LiabilityLine_Impl");
		javaVariableNames.add("administration");
		javaVariableNames.add("bookyear");
		javaVariableNames.add("liabilityNumber");
		javaVariableNames.add("lineNumber");
		javaVariableNames.add("description");
		javaVariableNames.add("quantity");
		javaVariableNames.add("price");
		javaVariableNames.add("amount");
		javaVariableNames.add("budget");
		javaVariableNames.add("dimension1");
		javaVariableNames.add("dimension2");
		javaVariableNames.add("dimension3");
		javaVariableNames.add("dimension4");
		javaVariableNames.add("dimension5");
		javaVariableNames.add("bookingCombination");
		javaVariableNames.add("vatCode");
		javaVariableNames.add("vatPercentage");
		javaVariableNames.add("vatAmount");
		javaVariableNames.add("baseAmount");
		javaVariableNames.add("alternativeVatAmount");
		javaVariableNames.add("amountNotReturnable");

		javaPKVariableNames.add("administration");
		javaPKVariableNames.add("bookyear");
		javaPKVariableNames.add("liabilityNumber");
		javaPKVariableNames.add("lineNumber");

		fieldNames.put("Administration", "VRG_ADMINISTRATION");
		fieldNames.put("Bookyear", "VRG_BOOKYEAR");
		fieldNames.put("LiabilityNumber", "VRG_LIABILITYNUMBER");
		fieldNames.put("LineNumber", "VRG_LINENUMBER");
		fieldNames.put("Description", "VRG_DESCRIPTION");
		fieldNames.put("Quantity", "VRG_QUANTITY");
		fieldNames.put("Price", "VRG_PRICE");
		fieldNames.put("Amount", "VRG_AMOUNT");
		fieldNames.put("Budget", "VRG_BUDGET");
		fieldNames.put("Dimension1", "VRG_DIMENSION1");
		fieldNames.put("Dimension2", "VRG_DIMENSION2");
		fieldNames.put("Dimension3", "VRG_DIMENSION3");
		fieldNames.put("Dimension4", "VRG_DIMENSION4");
		fieldNames.put("Dimension5", "VRG_DIMENSION5");
		fieldNames.put("BookingCombination", "VRG_BOOKINGCOMBINATION");
		fieldNames.put("VatCode", "VRG_VATCODE");
		fieldNames.put("VatPercentage", "VRG_VATPERCENTAGE");
		fieldNames.put("VatAmount", "VRG_VATAMOUNT");
		fieldNames.put("BaseAmount", "VRG_BASEAMOUNT");
		fieldNames.put("AlternativeVatAmount", "VRG_ALTERNATIVEVATAMOUNT");
		fieldNames.put("AmountNotReturnable", "VRG_AMOUNTNOTRETURNABLE");

		fieldDescriptions.put("Administration", "Administration");
		fieldDescriptions.put("Bookyear", "Bookyear");
		fieldDescriptions.put("LiabilityNumber", "Liability Number");
		fieldDescriptions.put("LineNumber", "Line Number");
		fieldDescriptions.put("Description", "Description");
		fieldDescriptions.put("Quantity", "Quantity");
		fieldDescriptions.put("Price", "Price");
		fieldDescriptions.put("Amount", "Amount");
		fieldDescriptions.put("Budget", "Budget");
		fieldDescriptions.put("Dimension1", "Dimension1");
		fieldDescriptions.put("Dimension2", "Dimension2");
		fieldDescriptions.put("Dimension3", "Dimension3");
		fieldDescriptions.put("Dimension4", "Dimension4");
		fieldDescriptions.put("Dimension5", "Dimension5");
		fieldDescriptions.put("BookingCombination", "Booking Combination");
		fieldDescriptions.put("VatCode", "Vat Code");
		fieldDescriptions.put("VatPercentage", "Vat Percentage");
		fieldDescriptions.put("VatAmount", "Vat Amount");
		fieldDescriptions.put("BaseAmount", "Base Amount");
		fieldDescriptions.put("AlternativeVatAmount", "Alternative Vat Amount");
		fieldDescriptions.put("AmountNotReturnable", "Amount Not Returnable");

		javaToBONameMapping.put("administration", "Administration");
		javaToBONameMapping.put("bookyear", "Bookyear");
		javaToBONameMapping.put("liabilityNumber", "LiabilityNumber");
		javaToBONameMapping.put("lineNumber", "LineNumber");
		javaToBONameMapping.put("description", "Description");
		javaToBONameMapping.put("quantity", "Quantity");
		javaToBONameMapping.put("price", "Price");
		javaToBONameMapping.put("amount", "Amount");
		javaToBONameMapping.put("budget", "Budget");
		javaToBONameMapping.put("dimension1", "Dimension1");
		javaToBONameMapping.put("dimension2", "Dimension2");
		javaToBONameMapping.put("dimension3", "Dimension3");
		javaToBONameMapping.put("dimension4", "Dimension4");
		javaToBONameMapping.put("dimension5", "Dimension5");
		javaToBONameMapping.put("bookingCombination", "BookingCombination");
		javaToBONameMapping.put("vatCode", "VatCode");
		javaToBONameMapping.put("vatPercentage", "VatPercentage");
		javaToBONameMapping.put("vatAmount", "VatAmount");
		javaToBONameMapping.put("baseAmount", "BaseAmount");
		javaToBONameMapping.put("alternativeVatAmount", "AlternativeVatAmount");
		javaToBONameMapping.put("amountNotReturnable", "AmountNotReturnable");

		// The relation is described here only by these two strings; its metadata object and join
		// columns come from code in getRelationPersistenceMetaData and getRelationColomnPairs.
		relationType.put("extraInformation", "Owning");
		relationMultiplicity.put("extraInformation", "One to one");
	}

	private PersistenceMetaDataLiabilityLine()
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
  	 * The same singleton persists the object.
  	 */
  	public PersistenceMetaData getPersistingPMD()
	{
		return (PersistenceMetaData) inst;
	}

	public String getBusinessObjectName()
	{
		return "LiabilityLine";
	}

	/**
	 * The default table name is the object name upper-cased, e.g. "LiabilityLine" gives
	 * "LIABILITYLINE"; the OR mapping may replace it.
	 */
	public String getTableName(String objectName, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName(objectName, objectName.toUpperCase());
	}

	/**
	 * "FMSVRG" is only the default; the OR mapping may return another name.
	 */
	public String getTableName(ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableName("LiabilityLine", "FMSVRG");
	}

	public String getFieldDescription(String fieldName)
	{
		return (String)fieldDescriptions.get(fieldName); 
	}

	/**
	 * The default column is the field name upper-cased with no VRG_ part, e.g. "VatCode" gives
	 * "VATCODE", unlike the two-argument form.
	 */
	public String getFieldName(String business_object_field_name, String objectName, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableFieldName(business_object_field_name, objectName, business_object_field_name.toUpperCase());
	}

	/**
	 * The default comes from fieldNames, e.g. "VatCode" defaults to "VRG_VATCODE"; keys are case
	 * sensitive, so a Java name such as "vatCode" gets no default and must go through
	 * getFieldNameForJavaField.
	 */
	public String getFieldName(String fieldname, ConnectionProvider connectionProvider)
	{
		return connectionProvider.getORMapping().getTableFieldName(fieldname, "LiabilityLine", (String)fieldNames.get(fieldname));
	}

	/**
	 * Example: "bookingCombination" maps to "BookingCombination", then to the default column
	 * "VRG_BOOKINGCOMBINATION".
	 */
	public String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider)
	{
		return getFieldName((String)javaToBONameMapping.get(javaFieldName), connectionProvider);
	}

	public String getTableDescription()
	{
		return "Lines of a commitment";
	}

	/**
	 * All twenty-one columns are NOT NULL; string columns default to '' and numeric ones,
	 * including the BigDecimal VAT percentage, to 0. The primary key is added separately through
	 * getConstraintDefinitions.
	 */
	public String getTableDefinition( ConnectionProvider connectionProvider)
	{
		// Column order here matches the rows of getColumnDefinitions; a column added to one must
		// also be added to the other and to the static maps.
		return new String("CREATE TABLE " + connectionProvider.getPrefix() + getTableName(connectionProvider)+ " (" +
			getFieldName( "Administration", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",5,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Bookyear", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",4,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "LiabilityNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",9,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "LineNumber", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("int",5,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "Description", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",50,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "Quantity", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "Price", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "Amount", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "Budget", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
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
			getFieldName( "BookingCombination", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",10,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "VatCode", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("String",3,0) +
					" DEFAULT '' NOT NULL	," +
			getFieldName( "VatPercentage", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",5,2) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "VatAmount", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "BaseAmount", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "AlternativeVatAmount", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	," +
			getFieldName( "AmountNotReturnable", connectionProvider) + " " +
				connectionProvider.getDBMapping().getSQLDefinition("long",15,0) +
					" DEFAULT 0 NOT NULL	" +	")") ;
	}

	/**
	 * One row per column in DDL order: column name, SQL type from the DB mapping, default literal,
	 * NOT NULL clause and description.
	 */
	public String[][] getColumnDefinitions( ConnectionProvider connectionProvider)
	{
		// Twenty-one rows for the twenty-one fields; the four-element inner arrays made here are
		// replaced below by five-element rows.
		String[][] defs = new String[21][4] ;
		defs[0] = new String[] {
			getFieldName("Administration",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",5,0),"''"," NOT NULL","Administration"
		};
		defs[1] = new String[] {
			getFieldName("Bookyear",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","Bookyear"
		};
		defs[2] = new String[] {
			getFieldName("LiabilityNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",9,0),"0"," NOT NULL","Liability Number"
		};
		defs[3] = new String[] {
			getFieldName("LineNumber",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("int",5,0),"0"," NOT NULL","Line Number"
		};
		defs[4] = new String[] {
			getFieldName("Description",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",50,0),"''"," NOT NULL","Description"
		};
		defs[5] = new String[] {
			getFieldName("Quantity",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Quantity"
		};
		defs[6] = new String[] {
			getFieldName("Price",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Price"
		};
		defs[7] = new String[] {
			getFieldName("Amount",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Amount"
		};
		defs[8] = new String[] {
			getFieldName("Budget",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Budget"
		};
		defs[9] = new String[] {
			getFieldName("Dimension1",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","Dimension1"
		};
		defs[10] = new String[] {
			getFieldName("Dimension2",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","Dimension2"
		};
		defs[11] = new String[] {
			getFieldName("Dimension3",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","Dimension3"
		};
		defs[12] = new String[] {
			getFieldName("Dimension4",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","Dimension4"
		};
		defs[13] = new String[] {
			getFieldName("Dimension5",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",14,0),"''"," NOT NULL","Dimension5"
		};
		defs[14] = new String[] {
			getFieldName("BookingCombination",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Booking Combination"
		};
		defs[15] = new String[] {
			getFieldName("VatCode",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("String",3,0),"''"," NOT NULL","Vat Code"
		};
		// The only BigDecimal column, with size arguments 5 and 2; every quantity, price and
		// amount column is a long of size 15.
		defs[16] = new String[] {
			getFieldName("VatPercentage",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("BigDecimal",5,2),"0"," NOT NULL","Vat Percentage"
		};
		defs[17] = new String[] {
			getFieldName("VatAmount",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Vat Amount"
		};
		defs[18] = new String[] {
			getFieldName("BaseAmount",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Base Amount"
		};
		defs[19] = new String[] {
			getFieldName("AlternativeVatAmount",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Alternative Vat Amount"
		};
		defs[20] = new String[] {
			getFieldName("AmountNotReturnable",connectionProvider),
			
			connectionProvider.getDBMapping().getSQLDefinition("long",15,0),"0"," NOT NULL","Amount Not Returnable"
		};
		return defs;
	}

	/**
	 * No indexes beyond the primary key; a fresh empty map is returned on each call.
	 */
	public Map getIndexDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap indices = new HashMap() ;
		return indices ;
	}

	/**
	 * A single constraint keyed "JSQL_PK_FMSVRG"; the provider prefix goes before the constraint
	 * name inside the clause, not into the key.
	 */
	public Map getConstraintDefinitions( ConnectionProvider connectionProvider)
	{
		HashMap constraints = new HashMap() ;
		// Key column order is administration, bookyear, liability number, line number, the same
		// order used for the relation column pairs.
		constraints.put("JSQL_PK_FMSVRG"," CONSTRAINT " + connectionProvider.getPrefix() + "JSQL_PK_FMSVRG PRIMARY KEY(" + 
			getFieldName("Administration",connectionProvider) + " , " +
			getFieldName("Bookyear",connectionProvider) + " , " +
			getFieldName("LiabilityNumber",connectionProvider) + " , " +
			getFieldName("LineNumber",connectionProvider) + ")") ;
		return constraints ;
	}

	/**
	 * Join columns for a relation, as pairs of this table's column and the related table's column.
	 */
	public String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider)
	{
		if ("extraInformation".equals(javaVariableNameOfRelation)) {
			// Pairs each of the four key columns with the same-named column of the extra-info
			// table, both resolved through the OR mapping; by default VRG_LINENUMBER pairs with
			// the extra-info metadata's LineNumber column.
			return new String[][] {
				{ getFieldName("Administration", connectionProvider), PersistenceMetaDataLiabilityLineExtraInfo.getInstance().getFieldName("Administration", connectionProvider) },
				{ getFieldName("Bookyear", connectionProvider), PersistenceMetaDataLiabilityLineExtraInfo.getInstance().getFieldName("Bookyear", connectionProvider) },
				{ getFieldName("LiabilityNumber", connectionProvider), PersistenceMetaDataLiabilityLineExtraInfo.getInstance().getFieldName("LiabilityNumber", connectionProvider) },
				{ getFieldName("LineNumber", connectionProvider), PersistenceMetaDataLiabilityLineExtraInfo.getInstance().getFieldName("LineNumber", connectionProvider) },
			};
		}
		// Any other name, including null, yields null.
		return null;
	}

	public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName)
	{
		return null;
	}

	public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
	{
		// Checked before relationPMDs, which is empty, so only extraInformation resolves to
		// metadata.
		if ("extraInformation".equals(javaVariableNameOfRelation)) return PersistenceMetaDataLiabilityLineExtraInfo.getInstance();
		return (PersistenceMetaData)relationPMDs.get(javaVariableNameOfRelation);
	} 

	public String getRelationType(String javaVariableNameOfRelation)
	{
		// Gives "Owning" for extraInformation, null otherwise.
		return (String)relationType.get(javaVariableNameOfRelation);
	} 

	public String getRelationMultiplicity(String javaVariableNameOfRelation)
	{
		// Gives "One to one" for extraInformation, null otherwise.
		return (String)relationMultiplicity.get(javaVariableNameOfRelation);
	} 

	public String getAssociationTableName(String variableName, ConnectionProvider connectionProvider)
	{
		return getTableName((String)associatedTables.get(variableName), connectionProvider);
	} 
	
	public boolean isBackwardReference(String javaVariableNameOfRelation)
	{
		// Always false, since the set is never filled.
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
		// Compares the exact runtime class name with the LiabilityLine_Impl entry; a null object
		// throws NullPointerException.
		return persistables.contains(object.getClass().getName());
	}

	public String getClassNameConstraint(ConnectionProvider connectionProvider)
	{
		// No class-name constraint for this table.
		return null;
	}

	public Map getAssociativeTableDefinitions( ConnectionProvider connectionProvider) 
	{
		// Empty on every call; getManyToManyColomnPairs likewise returns null.
		HashMap defs = new HashMap() ;
		return defs ;
	}
}
