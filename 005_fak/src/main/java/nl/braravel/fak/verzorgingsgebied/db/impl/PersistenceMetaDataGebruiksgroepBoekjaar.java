/*
 * Supplies fixed persistence metadata for the GebruiksgroepBoekjaar business object: its table,
 * twelve columns, composite primary key and a DDL statement. Names pass through three layers: Java
 * variable names map to business-object field names in javaToBONameMapping, and those map to
 * static column codes in fieldNames, which are handed to the connection provider's OR mapping to
 * get the final column name. All lookup tables are static, filled once in the static initializer
 * and shared by the single instance returned from getInstance and getPersistingPMD. The relation
 * and association tables get no entries, so their lookups return null or false.
 */
package nl.braravel.fak.verzorgingsgebied.db.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.ExtendedPersistenceMetaData;
import nl.quarara.jsql.sql.PersistenceMetaData;

public class PersistenceMetaDataGebruiksgroepBoekjaar implements ExtendedPersistenceMetaData
{
	private static Set javaVariableNames           = new HashSet();
	private static Set javaPKVariableNames         = new HashSet();
    private static Set persistables                = new HashSet();
	private static Set backwardReferenceVariableNames = new HashSet();
	private static HashMap relationType            = new HashMap();
	private static HashMap relationMultiplicity    = new HashMap();
	private static HashMap fieldNames              = new HashMap();
	private static HashMap fieldDescriptions       = new HashMap();
	private static HashMap javaToBONameMapping     = new HashMap();
	private static HashMap relationPMDs            = new HashMap();
	private static HashMap associatedTables        = new HashMap();
	private static HashMap associatedTableDefinitions  = new HashMap();
	/**
	 * Static fields initialize in textual order, so this instance exists before the static block
	 * fills the maps; that is harmless only because the constructor reads none of them.
	 */
	private static PersistenceMetaData inst        = new PersistenceMetaDataGebruiksgroepBoekjaar();

  static
  {
	// isPersistable compares against this exact class name, so a subclass of the implementation
	// class does not match.
	persistables.add("nl.braravel.fak.verzorgingsgebied.db.impl.GebruiksgroepBoekjaar_Impl");
	
	javaVariableNames.add("timDatum");
	javaVariableNames.add("timWerkstation");
	javaVariableNames.add("gbrGCreditBlancoAcc");
	javaVariableNames.add("gbrGRekening");
	javaVariableNames.add("gbrGAcceptgiroSRetour");
	javaVariableNames.add("gbrGDagboek");
	javaVariableNames.add("gebruiksgroepcode");
	javaVariableNames.add("timTijd");
	javaVariableNames.add("timGebruiker");
	javaVariableNames.add("gbrGIncasBetaaltStor");
	javaVariableNames.add("gbrGBoekjaar");
	javaVariableNames.add("gbrGFormuliercode");
	
	// These two names form the composite key; they must stay in step with the PRIMARY KEY built in
	// getConstraintDefinitions from the same two fields.
	javaPKVariableNames.add("gebruiksgroepcode");
	javaPKVariableNames.add("gbrGBoekjaar");

		// Keys are business-object names, not Java variable names; for example "gbr_gBoekjaar"
		// maps to column code "GBAOCD".
		fieldNames.put("tim_Datum","GBAODT" );
		fieldNames.put("tim_Werkstation","GBAEVN" );
		fieldNames.put("gbr_gCreditBlancoAcc__","GBMEST" );
		fieldNames.put("gbr_gRekening","GBO1CD" );
		fieldNames.put("gbr_gAcceptgiro_sRetour","GBMCST" );
		fieldNames.put("gbr_gDagboek","GBAPCD" );
		fieldNames.put("Gebruiksgroepcode","GBAGCD" );
		fieldNames.put("tim_Tijd","GBAATM" );
		fieldNames.put("tim_Gebruiker","GBABVN" );
		fieldNames.put("gbr_gIncasBetaaltStor_","GBMDST" );
		fieldNames.put("gbr_gBoekjaar","GBAOCD" );
		fieldNames.put("gbr_gFormuliercode","GBQXST" );
	
	        // Keyed by business-object name, so getFieldDescription("gbr_gBoekjaar") returns
	        // "gbr.g boekjaar" but a Java name such as "gbrGBoekjaar" returns null.
	        fieldDescriptions.put("tim_Datum", "tim. datum");
        fieldDescriptions.put("tim_Werkstation", "tim. werkstation");
        fieldDescriptions.put("gbr_gCreditBlancoAcc__", "gbr.g credit blanco acc. ");
        fieldDescriptions.put("gbr_gRekening", "gbr.g rekening");
        fieldDescriptions.put("gbr_gAcceptgiro_sRetour", "gbr.g acceptgiro s retour");
        fieldDescriptions.put("gbr_gDagboek", "gbr.g dagboek");
        fieldDescriptions.put("Gebruiksgroepcode", "Gebruiksgroepcode");
        fieldDescriptions.put("tim_Tijd", "tim. tijd");
        fieldDescriptions.put("tim_Gebruiker", "tim. gebruiker");
        fieldDescriptions.put("gbr_gIncasBetaaltStor_", "gbr.g incas betaalt stor.");
        fieldDescriptions.put("gbr_gBoekjaar", "gbr.g boekjaar");
        fieldDescriptions.put("gbr_gFormuliercode", "gbr.g formuliercode");
	
			// First step of getFieldNameForJavaField; a Java field missing here resolves to a null
			// business-object name.
			javaToBONameMapping.put("timDatum","tim_Datum" );
		javaToBONameMapping.put("timWerkstation","tim_Werkstation" );
		javaToBONameMapping.put("gbrGCreditBlancoAcc","gbr_gCreditBlancoAcc__" );
		javaToBONameMapping.put("gbrGRekening","gbr_gRekening" );
		javaToBONameMapping.put("gbrGAcceptgiroSRetour","gbr_gAcceptgiro_sRetour" );
		javaToBONameMapping.put("gbrGDagboek","gbr_gDagboek" );
		javaToBONameMapping.put("gebruiksgroepcode","Gebruiksgroepcode" );
		javaToBONameMapping.put("timTijd","tim_Tijd" );
		javaToBONameMapping.put("timGebruiker","tim_Gebruiker" );
		javaToBONameMapping.put("gbrGIncasBetaaltStor","gbr_gIncasBetaaltStor_" );
		javaToBONameMapping.put("gbrGBoekjaar","gbr_gBoekjaar" );
		javaToBONameMapping.put("gbrGFormuliercode","gbr_gFormuliercode" );
  }

  private PersistenceMetaDataGebruiksgroepBoekjaar()
  {
	super();
  }

  public static PersistenceMetaData getInstance()
  {
    return inst;
  }

  public PersistenceMetaData getPersistingPMD()
  {
	  return inst;
  }

  public String getBusinessObjectName()
  {
    return "GebruiksgroepBoekjaar";
  }

  public String getTableName(String boName, ConnectionProvider connectionPrvdr)
  {
	// Unlike the no-name overload, the second argument is the upper-cased business-object name
	// rather than a fixed table code.
	return connectionPrvdr.getORMapping().getTableName(boName, boName.toUpperCase());
  }

  public String getTableName(ConnectionProvider connectionPrvdr)
  {
    // The business-object name and the fixed code "FAKPGB" go to the OR mapping, whose answer is
    // used as the table name everywhere else in this class, including the DDL.
    return connectionPrvdr.getORMapping().getTableName("GebruiksgroepBoekjaar", "FAKPGB");
  }

  public String getFieldDescription(String fieldName)
  {
    return (String) fieldDescriptions.get(fieldName);
  }

  public String getFieldName(String javaFieldName, String boName, ConnectionProvider connectionPrvdr)
  {
    // Ignores the static fieldNames table and passes the upper-cased Java name instead, so
    // "timDatum" is sent with "TIMDATUM" rather than "GBAODT".
    return connectionPrvdr.getORMapping().getTableFieldName(javaFieldName, boName, javaFieldName.toUpperCase());
  }

  public String getFieldName(String fieldName, ConnectionProvider connectionPrvdr)
  {
    // Expects a business-object name; an unknown name makes fieldNames yield null, and that null
    // is passed to the OR mapping as the third argument.
    return connectionPrvdr.getORMapping().getTableFieldName(fieldName, "GebruiksgroepBoekjaar", (String) fieldNames.get(fieldName));
  }

  public String getFieldNameForJavaField(String javaVariableName, ConnectionProvider connectionPrvdr)
  {
	// Two-step lookup: "gbrGBoekjaar" becomes "gbr_gBoekjaar" through javaToBONameMapping, then
	// getFieldName sends code "GBAOCD" to the OR mapping.
	return this.getFieldName((String) this.javaToBONameMapping.get(javaVariableName),connectionPrvdr);
  }

  public PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation)
  {
	// relationPMDs gets no entries, so this returns null for every name; the relation type,
	// multiplicity and backward-reference lookups below behave the same way.
	return (PersistenceMetaData) relationPMDs.get(javaVariableNameOfRelation);
  }

  public String[][] getRelationColomnPairs(String javaVariableName, ConnectionProvider connectionPrvdr)
  {
	return null;
  }

  public String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionPrvdr, String entityName)
  {
	return null;
  }

  public String getRelationType(String javaVariableNameOfRelation)
  {
	return (String) relationType.get(javaVariableNameOfRelation);
  }

  public String getRelationMultiplicity(String javaVariableNameOfRelation)
  {
	return (String) relationMultiplicity.get(javaVariableNameOfRelation);
  }

  public String getAssociationTableName(String javaVariableNameOfAssociation, ConnectionProvider connectionPrvdr)
  {
	return getTableName((String) associatedTables.get(javaVariableNameOfAssociation), connectionPrvdr);
  }

  public boolean isBackwardReference(String javaVariableNameOfRelation)
  {
	return backwardReferenceVariableNames.contains(javaVariableNameOfRelation);
  }

  public boolean definesTable()
  {
    return true;
  }

  public String getTableDescription()
  {
    return "GebruiksgroepBoekjaar";
  }

  public String getTableDefinition(ConnectionProvider connectionPrvdr)
  {
	// Each column is built as resolved name, SQL type from the DB mapping for the Java type,
	// length and scale, a default of 0 for int or '' for String, and NOT NULL; the primary key is
	// left to getConstraintDefinitions.
	return new String("CREATE TABLE " + connectionPrvdr.getPrefix() + this.getTableName(connectionPrvdr) + " (" + 
	this.getFieldName("tim_Datum",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("int",7,0) + " DEFAULT 0 NOT NULL\t," + 
	this.getFieldName("tim_Werkstation",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t," + 
	this.getFieldName("gbr_gCreditBlancoAcc__",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT '' NOT NULL\t," + 
	this.getFieldName("gbr_gRekening",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("String",9,0) + " DEFAULT '' NOT NULL\t," + 
	this.getFieldName("gbr_gAcceptgiro_sRetour",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT '' NOT NULL\t," + 
	this.getFieldName("gbr_gDagboek",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("String",9,0) + " DEFAULT '' NOT NULL\t," + 
	this.getFieldName("Gebruiksgroepcode",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t," + 
	this.getFieldName("tim_Tijd",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("int",6,0) + " DEFAULT 0 NOT NULL\t," + 
	this.getFieldName("tim_Gebruiker",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("String",10,0) + " DEFAULT '' NOT NULL\t," + 
	this.getFieldName("gbr_gIncasBetaaltStor_",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("String",1,0) + " DEFAULT '' NOT NULL\t," + 
	this.getFieldName("gbr_gBoekjaar",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("String",4,0) + " DEFAULT '' NOT NULL\t," + 
	this.getFieldName("gbr_gFormuliercode",connectionPrvdr) + " " + connectionPrvdr.getDBMapping().getSQLDefinition("String",2,0) + " DEFAULT '' NOT NULL\t)");
  }

  public String[][] getColumnDefinitions(ConnectionProvider connectionPrvdr)
  {
    // Each row is then replaced by a five-element array: column name, SQL type, default literal,
    // null clause and description, in the same column order as getTableDefinition.
    String[][] result = new String[12][4];
	int i = 0;

	// The description strings repeat fieldDescriptions by hand, so a changed description must be
	// edited in both places.
	result[i++] = new String[]{this.getFieldName("tim_Datum",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("int",7,0),"0"," NOT NULL","tim. datum"};
	result[i++] = new String[]{this.getFieldName("tim_Werkstation",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","tim. werkstation"};
	result[i++] = new String[]{this.getFieldName("gbr_gCreditBlancoAcc__",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","gbr.g credit blanco acc. "};
	result[i++] = new String[]{this.getFieldName("gbr_gRekening",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","gbr.g rekening"};
	result[i++] = new String[]{this.getFieldName("gbr_gAcceptgiro_sRetour",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","gbr.g acceptgiro s retour"};
	result[i++] = new String[]{this.getFieldName("gbr_gDagboek",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("String",9,0),"''"," NOT NULL","gbr.g dagboek"};
	result[i++] = new String[]{this.getFieldName("Gebruiksgroepcode",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","Gebruiksgroepcode"};
	result[i++] = new String[]{this.getFieldName("tim_Tijd",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("int",6,0),"0"," NOT NULL","tim. tijd"};
	result[i++] = new String[]{this.getFieldName("tim_Gebruiker",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("String",10,0),"''"," NOT NULL","tim. gebruiker"};
	result[i++] = new String[]{this.getFieldName("gbr_gIncasBetaaltStor_",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("String",1,0),"''"," NOT NULL","gbr.g incas betaalt stor."};
	result[i++] = new String[]{this.getFieldName("gbr_gBoekjaar",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("String",4,0),"''"," NOT NULL","gbr.g boekjaar"};
	result[i++] = new String[]{this.getFieldName("gbr_gFormuliercode",connectionPrvdr),connectionPrvdr.getDBMapping().getSQLDefinition("String",2,0),"''"," NOT NULL","gbr.g formuliercode"};

	return result;
  }

  public Map getIndexDefinitions(ConnectionProvider connectionPrvdr)
  {
    Map indices = new HashMap();
    // The flag is read, but no index is added on either branch, so the returned map is always
    // empty.
    boolean addConstraints = connectionPrvdr.getDBMapping().addConstraintForeignKeyColumns();

    if (addConstraints)
    {
    }

    return indices;
  }// getIndexDefinitions

  /**
   * getConstraintDefinitions.
   *
   * @return Map
   * @param connectionPrvdr ConnectionProvider
   */
  public Map getConstraintDefinitions(ConnectionProvider connectionPrvdr)
  {
    Map constraints = new HashMap();

    // The map key carries no prefix, but the constraint name in the SQL gets the connection
    // prefix, matching how the table name is prefixed in getTableDefinition.
    constraints.put
    (
      "JSQL_PK_GEBRUIKSGROEPBOEKJAAR",
      " CONSTRAINT " + connectionPrvdr.getPrefix() + "JSQL_PK_GEBRUIKSGROEPBOEKJAAR PRIMARY KEY(" + 
	this.getFieldName("Gebruiksgroepcode",connectionPrvdr) + " , " + 
	this.getFieldName("gbr_gBoekjaar",connectionPrvdr) + ")"
    );

    return constraints;
  } // getConstraintDefinitions

  public Set getJavaVariableNames()
  {
	// Returns the shared static set itself, so a caller that changes it changes it for every user
	// of this metadata.
	return javaVariableNames;
  }

  public Set getJavaPKFieldNames()
  {
	return javaPKVariableNames;
  }

  public boolean isPersistable(Object o)
  {
    // Needs a non-null argument, because getClass on null throws NullPointerException.
    return persistables.contains(o.getClass().getName());
  }

  public boolean containsJavaVariable(String javaVariableName)
  {
    if (this.javaVariableNames.contains(javaVariableName))
    {
    	return true;
    }

    return false;
  }

  public String getClassNameConstraint(ConnectionProvider connectionPrvdr)
  {
    return null;
  }

  public Map getAssociativeTableDefinitions(ConnectionProvider connectionPrvdr)
  {
    // A new empty map on every call, because this object defines no associative tables.
    Map associativeTables = new HashMap();

    return associativeTables;

  }// getAssociativeTableDefinitions

}
