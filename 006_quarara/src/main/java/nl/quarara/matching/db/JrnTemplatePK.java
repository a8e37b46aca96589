/*
 * A serializable key pair made of a match source id and an event type, both starting at zero, with
 * plain setters and getters; it mirrors the first two fields of JrnTemplateDataBean.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

@SuppressWarnings({ "WeakerAccess", "unused" })
public class JrnTemplatePK implements Serializable
{
	private int		matchSourceId	= 0;
	private int		eventType		= 0;
	
	private static final long	serialVersionUID				= 2990770738199303308L;

	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	public void setEventType(int _eventType)
	{
		eventType = _eventType;
	}

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public int getEventType()
	{
		return eventType;
	}
}
