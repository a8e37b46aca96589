package nl.quarara.jsql.sql;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Column names that are H2 key words reach H2 quoted; the key words themselves stay.
 */
public class DBMappingTest {

	@Test
	public void keyWordColumnsAreQuoted() {
		DBMapping mapping = new DBMapping();
		assertEquals("CREATE TABLE S.T (\"KEY\" VARCHAR(3), \"VALUES\" VARCHAR(9), CONSTRAINT S.PK PRIMARY KEY(\"KEY\"))",
				mapping.convertSQLStatement("CREATE TABLE S.T (KEY VARCHAR(3), VALUES VARCHAR(9), CONSTRAINT S.PK PRIMARY KEY(KEY))"));
		assertEquals("INSERT INTO S.T (\"USER\", \"VALUE\") VALUES (?, 'value')",
				mapping.convertSQLStatement("INSERT INTO S.T (USER, VALUE) VALUES (?, 'value')"));
	}

}
