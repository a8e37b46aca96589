/*
 * Declares the contract of an MMIn business object, extending BusinessObject. Its key fields are
 * the match source id, legacy key and sequence number; alongside them it exposes thirty string
 * values, extended values, a document id, a currency and five BigDecimal amounts. Every field
 * except those three key fields can also be written. The String constants name each field, and
 * each constant's value is exactly the matching field name in MMInDataBean. Data moves out through
 * getDataBean or getMMInDataBean and back in through update with a bean, and delete removes the
 * object. Every method declares throws Exception, so each call needs a catch or a throws clause.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

/**
 * The annotation only silences unused-member warnings and has no run-time effect.
 */
@SuppressWarnings("unused")
public interface MMIn extends BusinessObject
{

	// Field name constants, to be used instead of literal field names.

	public static final String	MATCH_SOURCE_ID	= "matchSourceId";
	/**
	 * With MATCH_SOURCE_ID, these two name the three fields that have getters in this interface
	 * but no setters.
	 */
	public static final String	LEGACY_KEY	= "legacyKey";
	public static final String	SEQ_NR	= "seqNr";
	public static final String	VALUE01	= "value01";
	public static final String	VALUE02	= "value02";
	public static final String	VALUE03	= "value03";
	public static final String	VALUE04	= "value04";
	public static final String	VALUE05	= "value05";
	public static final String	VALUE06	= "value06";
	public static final String	VALUE07	= "value07";
	public static final String	VALUE08	= "value08";
	public static final String	VALUE09	= "value09";
	public static final String	VALUE10	= "value10";
	public static final String	VALUE11	= "value11";
	public static final String	VALUE12	= "value12";
	public static final String	VALUE13	= "value13";
	public static final String	VALUE14	= "value14";
	public static final String	VALUE15	= "value15";
	public static final String	VALUE16	= "value16";
	public static final String	VALUE17	= "value17";
	public static final String	VALUE18	= "value18";
	public static final String	VALUE19	= "value19";
	public static final String	VALUE20	= "value20";
	public static final String	VALUE21	= "value21";
	public static final String	VALUE22	= "value22";
	public static final String	VALUE23	= "value23";
	public static final String	VALUE24	= "value24";
	public static final String	VALUE25	= "value25";
	public static final String	VALUE26	= "value26";
	public static final String	VALUE27	= "value27";
	public static final String	VALUE28	= "value28";
	public static final String	VALUE29	= "value29";
	public static final String	VALUE30	= "value30";
	/**
	 * The constants after the thirty numbered values name the extra string fields and the five
	 * BigDecimal fields whose accessors follow.
	 */
	public static final String	EXTENDED_VALUES	= "extendedValues";
	public static final String	DOCUMENT_ID	= "documentId";
	public static final String	CURRENCY	= "currency";
	public static final String	AMT_TO_MATCH	= "amtToMatch";
	/**
	 * AMT_TO_MATCHF differs from AMT_TO_MATCH only by its trailing F, and both name BigDecimal
	 * fields, so the two are easy to swap by mistake.
	 */
	public static final String	AMT_TO_MATCHF = "amtToMatchF";
	public static final String	PRICE	    = "price";
	public static final String	QUANTITY	= "quantity";
	public static final String	RATE	    = "rate";

	/**
	 * No method in this interface changes the match source id, legacy key or sequence number, so
	 * through this contract they can only be read.
	 */
	public int getMatchSourceId() throws Exception;

	public String getLegacyKey() throws Exception;

	public int getSeqNr() throws Exception;

	/**
	 * getValue01 to getValue30 return the numbered string fields; the interface sets no limit on
	 * their content or length.
	 */
	public String getValue01() throws Exception;

	public String getValue02() throws Exception;

	public String getValue03() throws Exception;

	public String getValue04() throws Exception;

	public String getValue05() throws Exception;

	public String getValue06() throws Exception;

	public String getValue07() throws Exception;

	public String getValue08() throws Exception;

	public String getValue09() throws Exception;

	public String getValue10() throws Exception;

	public String getValue11() throws Exception;

	public String getValue12() throws Exception;

	public String getValue13() throws Exception;

	public String getValue14() throws Exception;

	public String getValue15() throws Exception;

	public String getValue16() throws Exception;

	public String getValue17() throws Exception;

	public String getValue18() throws Exception;

	public String getValue19() throws Exception;

	public String getValue20() throws Exception;

	public String getValue21() throws Exception;

	public String getValue22() throws Exception;

	public String getValue23() throws Exception;

	public String getValue24() throws Exception;

	public String getValue25() throws Exception;

	public String getValue26() throws Exception;

	public String getValue27() throws Exception;

	public String getValue28() throws Exception;

	public String getValue29() throws Exception;

	public String getValue30() throws Exception;

	/**
	 * Extended values, document id and currency are plain strings with setters, unlike the key
	 * fields.
	 */
	public String getExtendedValues() throws Exception;

	public String getDocumentId() throws Exception;

	public String getCurrency() throws Exception;

	/**
	 * Amounts come back as BigDecimal, so compare them with compareTo when scales may differ: 0.00
	 * and 0.00000 are equal by compareTo but not by equals.
	 */
	public BigDecimal getAmtToMatch() throws Exception;

	public BigDecimal getAmtToMatchF() throws Exception;

	public BigDecimal getPrice() throws Exception;

	public BigDecimal getQuantity() throws Exception;

	public BigDecimal getRate() throws Exception;

	/**
	 * Each value setter takes the new string and returns nothing; like every method here it may
	 * throw any Exception, which the caller must catch or declare.
	 */
	public void setValue01( String value ) throws Exception;

	public void setValue02( String value ) throws Exception;

	public void setValue03( String value ) throws Exception;

	public void setValue04( String value ) throws Exception;

	public void setValue05( String value ) throws Exception;

	public void setValue06( String value ) throws Exception;

	public void setValue07( String value ) throws Exception;

	public void setValue08( String value ) throws Exception;

	public void setValue09( String value ) throws Exception;

	public void setValue10( String value ) throws Exception;

	public void setValue11( String value ) throws Exception;

	public void setValue12( String value ) throws Exception;

	public void setValue13( String value ) throws Exception;

	public void setValue14( String value ) throws Exception;

	public void setValue15( String value ) throws Exception;

	public void setValue16( String value ) throws Exception;

	public void setValue17( String value ) throws Exception;

	public void setValue18( String value ) throws Exception;

	public void setValue19( String value ) throws Exception;

	public void setValue20( String value ) throws Exception;

	public void setValue21( String value ) throws Exception;

	public void setValue22( String value ) throws Exception;

	public void setValue23( String value ) throws Exception;

	public void setValue24( String value ) throws Exception;

	public void setValue25( String value ) throws Exception;

	public void setValue26( String value ) throws Exception;

	public void setValue27( String value ) throws Exception;

	public void setValue28( String value ) throws Exception;

	public void setValue29( String value ) throws Exception;

	public void setValue30( String value ) throws Exception;

	public void setExtendedValues( String extendedValues ) throws Exception;

	public void setDocumentId( String documentId ) throws Exception;

	public void setCurrency( String currency ) throws Exception;

	/**
	 * Amount setters take a BigDecimal as the caller built it; nothing in this interface fixes its
	 * scale.
	 */
	public void setAmtToMatch( BigDecimal amtToMatch ) throws Exception;

	public void setAmtToMatchF( BigDecimal amtToMatchF ) throws Exception;

	public void setPrice( BigDecimal price ) throws Exception;

	public void setQuantity( BigDecimal quantity ) throws Exception;

	public void setRate( BigDecimal rate ) throws Exception;

	/**
	 * Both this and getMMInDataBean return an MMInDataBean; the contract does not say whether it
	 * is a snapshot or shared, so do not rely on edits to it reaching this object without update.
	 */
	public MMInDataBean getDataBean() throws Exception;

	public MMInDataBean getMMInDataBean() throws Exception;

	/**
	 * delete takes no argument and acts on this object itself.
	 */
	public void delete() throws Exception;

	/**
	 * update receives a complete MMInDataBean, the same type getDataBean returns, so a bean read
	 * out can be changed and passed back in one call.
	 */
	public void update( MMInDataBean userDataBean ) throws Exception;

}
