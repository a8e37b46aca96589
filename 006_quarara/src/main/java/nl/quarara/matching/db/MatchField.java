/*
 * Business-object contract for one field mapping under a match source, with source fields A to D,
 * a sequence number, translations and selection scripts for sides A and B, a manual comparator and
 * descriptions. Values go out to a MatchFieldDataBean and back through update, and delete removes
 * the record. Every method is declared to throw Exception, so callers must handle or pass on any
 * failure.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface MatchField extends BusinessObject
{

	/**
	 * Each constant holds the property name of the getter below it with get dropped and the first
	 * letter lowered, e.g. getSeqNr gives "seqNr".
	 */
	static final String MATCH_SOURCE_ID = "matchSourceId";

	static final String SOURCE_FIELDA = "sourceFieldA";

	static final String SOURCE_FIELDB = "sourceFieldB";

	static final String SOURCE_FIELDC = "sourceFieldC";

	static final String SOURCE_FIELDD = "sourceFieldD";

	static final String SEQ_NR = "seqNr";

	static final String TRANSLATIONA = "translationA";

	static final String SELECTION_SCRIPTA = "selectionScriptA";

	static final String TRANSLATIONB = "translationB";

	static final String SELECTION_SCRIPTB = "selectionScriptB";

	static final String MANUAL_MATCH_COMPARATOR = "manualMatchComparator";

	static final String DESCRIPTIONA = "descriptionA";

	static final String DESCRIPTIONB = "descriptionB";

	static final String DESCRIPTIONC = "descriptionC";

	static final String DESCRIPTIOND = "descriptionD";

	/**
	 * No setters exist for matchSourceId, sourceFieldA or sourceFieldB, the three values
	 * MatchFieldPK holds; the other columns can be changed in place.
	 */
	public abstract int getMatchSourceId() throws Exception;

	public abstract String getSourceFieldA() throws Exception;

	public abstract String getSourceFieldB() throws Exception;

	public abstract String getSourceFieldC() throws Exception;

	public abstract String getSourceFieldD() throws Exception;

	public abstract int getSeqNr() throws Exception;

	public abstract String getTranslationA() throws Exception;

	public abstract String getSelectionScriptA() throws Exception;

	public abstract String getTranslationB() throws Exception;

	public abstract String getSelectionScriptB() throws Exception;

	public abstract String getManualMatchComparator() throws Exception;

	public abstract void setSourceFieldC( String _sourceFieldC ) throws Exception;

	public abstract void setSourceFieldD( String _sourceFieldD ) throws Exception;

	public abstract void setSeqNr( int _seqNr ) throws Exception;

	public abstract void setTranslationA( String _translationA ) throws Exception;

	public abstract void setSelectionScriptA( String _selectionScriptA ) throws Exception;

	public abstract void setTranslationB( String _translationB ) throws Exception;

	public abstract void setSelectionScriptB( String _selectionScriptB ) throws Exception;

	public abstract void setManualMatchComparator( String _manualMatchComparator ) throws Exception;

	public abstract MatchFieldDataBean getDataBean() throws Exception;

	public abstract MatchFieldDataBean getMatchFieldDataBean() throws Exception;

	public abstract void delete() throws Exception;

	public abstract void update( MatchFieldDataBean dataBean ) throws Exception;

	/**
	 * These take a MatchSource to turn side A or B into a SourceField object, while
	 * getSourceFieldA and getSourceFieldB return only the stored string.
	 */
	public abstract SourceField getSourceFieldObjectA( MatchSource source ) throws Exception;

	public abstract SourceField getSourceFieldObjectB( MatchSource source ) throws Exception;

	/**
	 * Descriptions come in a plain form and a form taking a MatchSource; MatchFieldDataBean has no
	 * description fields, so descriptions do not travel in the data bean.
	 */
	public abstract String getDescriptionA() throws Exception;

	public abstract String getDescriptionB() throws Exception;

	public abstract String getDescriptionC() throws Exception;

	public abstract String getDescriptionD() throws Exception;

	public abstract String getDescriptionA( MatchSource source ) throws Exception;

	public abstract String getDescriptionB( MatchSource source ) throws Exception;

	public abstract String getDescriptionC( MatchSource source ) throws Exception;

	public abstract String getDescriptionD( MatchSource source ) throws Exception;
}
