package nl.quarara.jsql.sql;

import java.util.Set;

/**
 * Describes how a persistable business object maps to a table: the table and column names, the
 * Java fields and their relations. Table and column names can be customized at run time through
 * the ORMapping of the connection provider.
 */
public interface PersistenceMetaData {

	/**
	 * Returns the name of the business object described by this meta data.
	 */
	String getBusinessObjectName();

	/**
	 * Returns the table name mapped for the given object name.
	 */
	String getTableName(String objectName, ConnectionProvider connectionProvider);

	/**
	 * Returns the table name of the business object described by this meta data.
	 */
	String getTableName(ConnectionProvider connectionProvider);

	/**
	 * Returns the column name mapped for the given field of the given object.
	 */
	String getFieldName(String businessObjectFieldName, String objectName, ConnectionProvider connectionProvider);

	/**
	 * Returns the column name of a field, given by its business object field name.
	 */
	String getFieldName(String businessObjectFieldName, ConnectionProvider connectionProvider);

	/**
	 * Returns the column name of a field, given by its Java variable name.
	 */
	String getFieldNameForJavaField(String javaFieldName, ConnectionProvider connectionProvider);

	Set getJavaVariableNames();

	Set getJavaPKFieldNames();

	boolean containsJavaVariable(String javaFieldName);

	/**
	 * Returns the column pairs (this table, related table) that join the given relation, or null.
	 */
	String[][] getRelationColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider);

	/**
	 * Returns the column pairs of a relation through an associative table, or null.
	 */
	String[][] getManyToManyColomnPairs(String javaVariableNameOfRelation, ConnectionProvider connectionProvider, String thisTableName);

	PersistenceMetaData getRelationPersistenceMetaData(String javaVariableNameOfRelation);

	String getRelationType(String javaVariableNameOfRelation);

	String getRelationMultiplicity(String javaVariableNameOfRelation);

	String getAssociationTableName(String variableName, ConnectionProvider connectionProvider);

	boolean isBackwardReference(String javaVariableNameOfRelation);

	/**
	 * Returns SQL that restricts the rows to the class names of this meta data, or null.
	 */
	String getClassNameConstraint(ConnectionProvider connectionProvider);

}
