/*
 * Carries one source field definition as a serializable bean, the type taken by SourceField.update
 * and returned by its getDataBean methods.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class SourceFieldDataBean  implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	protected java.lang.String	applicationId = "";
	/**
	 * The string fields start empty, so a fresh bean returns no null for them until a setter
	 * stores one.
	 */
	protected java.lang.String	sourceId = "";
	protected java.lang.String	id = "";
	protected java.lang.String	description = "";
	protected java.lang.String	descriptionShort = "";
	protected java.lang.String	type = "";
	/**
	 * Length and decimals default to 0. Their setters accept any int, including negative values,
	 * without a check.
	 */
	protected int	length = 0;
	protected int	decimals = 0;
	/**
	 * returnValue defaults to false and returnField to an empty string, so both return settings
	 * start unset.
	 */
	protected boolean	returnValue = false;
	protected java.lang.String	returnField = "";
	private static final long serialVersionUID = -7868411068454236026L;
	// ----- CREATE GETTERS AND SETTERS -----
	public java.lang.String getApplicationId ()
	{
		return (applicationId);
	}
	public java.lang.String getSourceId ()
	{
		return (sourceId);
	}
	public java.lang.String getId ()
	{
		return (id);
	}
	public java.lang.String getDescription ()
	{
		return (description);
	}
	public java.lang.String getDescriptionShort ()
	{
		return (descriptionShort);
	}
	public java.lang.String getType ()
	{
		return (type);
	}
	public int getLength ()
	{
		return (length);
	}
	public int getDecimals ()
	{
		return (decimals);
	}
	public boolean getReturnValue ()
	{
		return (returnValue);
	}
	public java.lang.String getReturnField ()
	{
		return (returnField);
	}
	public void setApplicationId (java.lang.String _applicationId)
	{
		applicationId = _applicationId;
	}
	public void setSourceId (java.lang.String _sourceId)
	{
		sourceId = _sourceId;
	}
	public void setId (java.lang.String _id)
	{
		id = _id;
	}
	public void setDescription (java.lang.String _description)
	{
		description = _description;
	}
	public void setDescriptionShort (java.lang.String _descriptionShort)
	{
		descriptionShort = _descriptionShort;
	}
	public void setType (java.lang.String _type)
	{
		type = _type;
	}
	public void setLength (int _length)
	{
		length = _length;
	}
	public void setDecimals (int _decimals)
	{
		decimals = _decimals;
	}
	/**
	 * The two return setters are independent: setting returnValue leaves returnField as it is, so
	 * callers must keep the two consistent themselves.
	 */
	public void setReturnValue (boolean _returnValue)
	{
		returnValue = _returnValue;
	}
	public void setReturnField (java.lang.String _returnField)
	{
		returnField = _returnField;
	}
}
