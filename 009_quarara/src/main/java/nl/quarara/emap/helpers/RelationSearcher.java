package nl.quarara.emap.helpers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Objects;

import nl.quarara.emap.db.ActionData;

/**
 * Helper class used by classes used as searchers to find relative fields. 
 */
public class RelationSearcher 
{
	protected String dataLibrary;
	protected Statement statement;
	protected ActionData wrapper;

	protected Connection con;
	
	// Query creator constants
	protected static final String AND = " and ";
	protected static final String OR = " or ";
	
	
	public RelationSearcher() throws Exception
	{
	}
	
	public RelationSearcher(Connection con, ActionData wrapper) throws Exception
	{
		this.wrapper = wrapper;
		this.con = con;
		// One Statement is shared by all queries of this searcher, so only one ResultSet is open
		// at a time.
		this.statement = con.createStatement();

		this.dataLibrary = wrapper.getDataLibrary();
		
	}


	/**
	 * Returns the single distinct value of fieldName over all rows, or "" when there are no rows.
	 * Differing values close the result set and throw.
	 */
	protected String executeQuery(StringBuilder selectStatement, String fieldName) throws SQLException, Exception
	{
		ResultSet resultSet = statement.executeQuery(selectStatement.toString());
		
		String account = "";
		String previousAccount = "";
		boolean first = true;

		while (resultSet.next()) 
		{
			account = resultSet.getString(fieldName);
			

			if (first )
			{
				 first = false;
				 previousAccount = resultSet.getString(fieldName);
			}
			else
			{
				// Null values are compared like any other value.
				if (!Objects.equals(account, previousAccount))
				{
					resultSet.close();
					throw new RuntimeException ("Meerdere Rekeningnrs." + previousAccount + ", " + account + " " + "gevonden.");
				}
			}
		}	
		
		resultSet.close();
		
		return account;
			
	}
	
	/**
	 * Builds one condition such as " and LIB.FILE.FIELD= 'v'", prefixed by andOR.
	 */
	protected StringBuilder getStatement(String andOR, String file, String field, String value, boolean isNumeric) throws SQLException, Exception
	{
		StringBuilder statement = new StringBuilder();
		
		try
		{
			// Used only as a check; a value that is not a whole number throws and is caught below.
			if (isNumeric)
			{
				Long.parseLong(value);
			}
		
			statement.append(andOR + this.dataLibrary);
			statement.append("." +  file.trim() + "." + field.trim() + "= '");
			// quotes are doubled so the value cannot end the SQL string literal
			statement.append(String.valueOf(value).replace("'", "''") + "'");
		}
		catch (Exception e)
		{
			// such a value matches no row, instead of dropping the condition
			statement.append(andOR + "1=0");
		}
		
		
		return statement;
	}
}
