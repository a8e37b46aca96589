/*
 * Carries one script output entry's fields as a plain serializable bean, the type taken and
 * returned by ScriptOutput and ScriptOutputManager.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class ScriptOutputDataBean  implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	protected java.lang.String	applicationId = "";
	/**
	 * The key parts start as empty strings, so a fresh bean returns no null for them until a
	 * setter stores one.
	 */
	protected java.lang.String	sourceId = "";
	protected java.lang.String	type = "";
	protected java.lang.String	id = "";
	protected java.lang.String	key = "";
	/**
	 * Unlike the key parts, value starts as null, so code reading a fresh bean must allow for null
	 * here.
	 */
	protected java.lang.String	value;
	private static final long serialVersionUID = 9158425920656962229L;
	// ----- CREATE GETTERS AND SETTERS -----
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
	public java.lang.String getValue ()
	{
		return (value);
	}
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
	public void setValue (java.lang.String _value)
	{
		value = _value;
	}
}
