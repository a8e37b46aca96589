/*
 * Holds the three parts that identify one report layout header (match source id, type and layout)
 * in a serializable bean whose fields are filled through setters.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class ReportLayoutHeaderPK implements Serializable
{
	/**
	 * A fixed serial version, so serialized keys do not depend on a computed one.
	 */
	private static final long serialVersionUID = -1801963933705328039L;
	// ----- CREATE NON-STATIC FIELDS -----
	private int	matchSourceId;
	private int	type;
	private java.lang.String	layout;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setMatchSourceId (int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}
	public void setType (int _type)
	{
		type = _type;
	}
	public void setLayout (java.lang.String _layout)
	{
		layout = _layout;
	}
	public int getMatchSourceId ()
	{
		return (matchSourceId);
	}
	public int getType ()
	{
		return (type);
	}
	public java.lang.String getLayout ()
	{
		return (layout);
	}
}
