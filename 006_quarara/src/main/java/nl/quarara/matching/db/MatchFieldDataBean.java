/*
 * Serializable value carrier for the columns of a match field, used by MatchField.getDataBean and
 * update and by the manager's create and add; every field is protected, so subclasses can read
 * them directly.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

public class MatchFieldDataBean implements Serializable
{

	/**
	 * Defaults make a new bean usable without any setter: ints start at 0 and each string starts
	 * non-null, so calling a String method on a field of a fresh bean does not throw.
	 */
	protected int matchSourceId = 0;

	protected String sourceFieldA = "";

	protected String sourceFieldB = "";

	protected String sourceFieldC = "";

	protected String sourceFieldD = "";

	protected int seqNr = 0;

	protected String translationA = "";

	protected String selectionScriptA = "";

	protected String translationB = "";

	protected String selectionScriptB = "";

	protected String manualMatchComparator = "";

	/**
	 * A fixed serialVersionUID keeps serialized beans readable across builds only while the field
	 * layout stays compatible with it.
	 */
	private static final long serialVersionUID = -5079074839604393517L;

	public MatchFieldDataBean()
	{
	}

	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public String getSourceFieldA()
	{
		return sourceFieldA;
	}

	public String getSourceFieldB()
	{
		return sourceFieldB;
	}

	public String getSourceFieldC()
	{
		return sourceFieldC;
	}

	public String getSourceFieldD()
	{
		return sourceFieldD;
	}

	public int getSeqNr()
	{
		return seqNr;
	}

	public String getTranslationA()
	{
		return translationA;
	}

	public String getSelectionScriptA()
	{
		return selectionScriptA;
	}

	public String getTranslationB()
	{
		return translationB;
	}

	public String getSelectionScriptB()
	{
		return selectionScriptB;
	}

	public String getManualMatchComparator()
	{
		return manualMatchComparator;
	}

	/**
	 * Setters store the argument as given with no check, so passing null replaces the non-null
	 * default.
	 */
	public void setMatchSourceId( int _matchSourceId )
	{
		matchSourceId = _matchSourceId;
	}

	public void setSourceFieldA( String _sourceFieldA )
	{
		sourceFieldA = _sourceFieldA;
	}

	public void setSourceFieldB( String _sourceFieldB )
	{
		sourceFieldB = _sourceFieldB;
	}

	public void setSourceFieldC( String _sourceFieldC )
	{
		sourceFieldC = _sourceFieldC;
	}

	public void setSourceFieldD( String _sourceFieldD )
	{
		sourceFieldD = _sourceFieldD;
	}

	public void setSeqNr( int _seqNr )
	{
		seqNr = _seqNr;
	}

	public void setTranslationA( String _translationA )
	{
		translationA = _translationA;
	}

	public void setSelectionScriptA( String _selectionScriptA )
	{
		selectionScriptA = _selectionScriptA;
	}

	public void setTranslationB( String _translationB )
	{
		translationB = _translationB;
	}

	public void setSelectionScriptB( String _selectionScriptB )
	{
		selectionScriptB = _selectionScriptB;
	}

	public void setManualMatchComparator( String _manualMatchComparator )
	{
		manualMatchComparator = _manualMatchComparator;
	}

}
