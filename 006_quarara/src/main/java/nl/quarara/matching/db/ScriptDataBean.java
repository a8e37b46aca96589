/*
 * Carries six string fields of a script record, each read and written through its own getter and
 * setter with no other logic.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * Transfer object for a script; the command is carried as plain text.
 */
public class ScriptDataBean  implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	protected java.lang.String	applicationId = "";
	/**
	 * Each field starts as an empty string, so getters return "" until set.
	 */
	protected java.lang.String	sourceId = "";
	protected java.lang.String	type = "";
	protected java.lang.String	id = "";
	protected java.lang.String	description = "";
	protected java.lang.String	command = "";
	/**
	 * Changing this makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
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
	public java.lang.String getDescription ()
	{
		return (description);
	}
	public java.lang.String getCommand ()
	{
		return (command);
	}
	/**
	 * Setters store the argument unchecked, so null can be stored and returned.
	 */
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
	public void setDescription (java.lang.String _description)
	{
		description = _description;
	}
	/**
	 * The command text is stored as given; nothing here parses it.
	 */
	public void setCommand (java.lang.String _command)
	{
		command = _command;
	}
}
