/*
 * Subclass of DBManager whose only persistence metadata is the DBObjectIDGenerator instance; it
 * always reports the schema as present, skips conversion, reports no database version and logs no
 * metadata.
 */
package nl.quarara.fms.div.dbmanager;

import java.sql.SQLException;

import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Manager class that manages SQL DDL etc.
 */
public class Manager extends DBManager
{
	/**
	 * Static array built once at class load; every instance returns this same array from
	 * getPersistenceMetaDataArray.
	 */
	static PersistenceMetaData[] pmds = new PersistenceMetaData[] { DBObjectIDGenerator.getInstance() };


	public PersistenceMetaData[] getPersistenceMetaDataArray()
	{
		return pmds;
	}

	/** Conversion is always skipped. */
	protected boolean skipConversion(DBConnectionPool pool) throws Exception
	{
		return true;
	}

	public boolean schemaExists()
	{
		return true;
	}

	/**
	 * No database version is available.
	 */
	protected String getDBVersion(String schemaVersion) throws Exception
	{
		return null;
	}
	
	protected void logMetaData() throws SQLException
	{
	}
}
