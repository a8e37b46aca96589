/*
 * Holds the five string parts that together identify one script output entry, the same parts
 * ScriptOutputManager.create takes, in a serializable bean filled through setters. Unlike
 * ScriptOutputDataBean, its fields have no initial values, so any part that is never set stays
 * null.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class ScriptOutputPK implements Serializable
{
	/**
	 * A fixed serial version for serialized keys.
	 */
	private static final long serialVersionUID = -7253246400892232921L;
	// ----- CREATE NON-STATIC FIELDS -----
	private java.lang.String	applicationId;
	private java.lang.String	sourceId;
	private java.lang.String	type;
	private java.lang.String	id;
	private java.lang.String	key;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setApplicationId (java.lang.String _applicationId)
	{
		applicationId = _applicationId;
	}
	public void setSourceId (java.lang.String _sourceId)
	{
		sourceId = _sourceId;
	}
	public void setType (java.lang.String _type)
	{
		type = _type;
	}
	public void setId (java.lang.String _id)
	{
		id = _id;
	}
	public void setKey (java.lang.String _key)
	{
		key = _key;
	}
	public java.lang.String getApplicationId ()
	{
		return (applicationId);
	}
	public java.lang.String getSourceId ()
	{
		return (sourceId);
	}
	public java.lang.String getType ()
	{
		return (type);
	}
	public java.lang.String getId ()
	{
		return (id);
	}
	public java.lang.String getKey ()
	{
		return (key);
	}
}
