/*
 * Holds one field's name, description and DDS name, read from the FLD, TXT and DDSVNM columns of a
 * result-set row with surrounding whitespace trimmed; toString lines them up as DDS name, name,
 * description.
 */
package nl.braravel;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * FieldData for FAK
 */
public class FAKFieldData {

	protected String name;

	protected String description;

	protected String ddsName;

	/**
	 * Constructor.
	 * 
	 * @param rs
	 *          resultset
	 * @throws SQLException
	 */
	public FAKFieldData(ResultSet rs) throws SQLException {
		// trim() is called directly on each column value, so a SQL NULL in any of the three
		// columns makes the constructor throw a NullPointerException.
		this.name = rs.getString("FLD").trim();
		this.description = rs.getString("TXT").trim();
		this.ddsName = rs.getString("DDSVNM").trim();
	}

	public String getDdsName() {
		return ddsName;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return ddsName + "       " + name + "   " + description;
	}

}
