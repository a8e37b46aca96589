/*
 * Carries one source record's application id, id and both descriptions as a serializable bean, the
 * type taken by Source.update and returned by its getDataBean methods.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class SourceDataBean  implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	protected java.lang.String	applicationId = "";
	/**
	 * Every field starts as an empty string, so a fresh bean returns no null until a setter stores
	 * one.
	 */
	protected java.lang.String	id = "";
	/**
	 * There is no field for the long description that Source exposes.
	 */
	protected java.lang.String	descriptionSingle = "";
	protected java.lang.String	descriptionMultiple = "";
	private static final long serialVersionUID = -4319872624162340988L;
	// ----- CREATE GETTERS AND SETTERS -----
	public java.lang.String getApplicationId ()
	{
		return (applicationId);
	}
	public java.lang.String getId ()
	{
		return (id);
	}
	public java.lang.String getDescriptionSingle ()
	{
		return (descriptionSingle);
	}
	public java.lang.String getDescriptionMultiple ()
	{
		return (descriptionMultiple);
	}
	public void setApplicationId (java.lang.String _applicationId)
	{
		applicationId = _applicationId;
	}
	public void setId (java.lang.String _id)
	{
		id = _id;
	}
	public void setDescriptionSingle (java.lang.String _descriptionSingle)
	{
		descriptionSingle = _descriptionSingle;
	}
	public void setDescriptionMultiple (java.lang.String _descriptionMultiple)
	{
		descriptionMultiple = _descriptionMultiple;
	}
}
