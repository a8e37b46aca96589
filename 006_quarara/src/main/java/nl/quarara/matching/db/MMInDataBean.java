/*
 * Carries the data of an MMIn as a serializable bean with one field per MMIn constant, each named
 * exactly as that constant's value. Strings start empty and the two ints start at zero. The four
 * amount fields start at zero with scale five, and rate starts at zero with scale nine. Unlike
 * MMIn, it has setters for the match source id, legacy key and sequence number, and no accessor
 * throws a checked exception. MMIn's getDataBean returns this type and its update accepts it, so
 * one object moves a whole record in or out.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings({"WeakerAccess", "unused"})
public class MMInDataBean implements Serializable
{
	// matchSourceId, legacyKey and seqNr are read-only through MMIn, but here they can be set
	// freely.
	protected int		matchSourceId					= 0;
	protected String	legacyKey						= "";
	protected int		seqNr							= 0;
	// value01 to value30 all start as empty strings, and no field records which of them a caller
	// has filled.
	protected String 	value01                         = "";
    protected String 	value02                         = "";
    protected String 	value03                         = "";
    protected String 	value04                         = "";
    protected String 	value05                         = "";
    protected String 	value06                         = "";
    protected String 	value07                         = "";
    protected String 	value08                         = "";
    protected String 	value09                         = "";
    protected String 	value10                         = "";
    protected String 	value11                         = "";
    protected String 	value12                         = "";
    protected String 	value13                         = "";
    protected String 	value14                         = "";
    protected String 	value15                         = "";
    protected String 	value16                         = "";
    protected String 	value17                         = "";
    protected String 	value18                         = "";
    protected String 	value19                         = "";
    protected String 	value20                         = "";
    protected String 	value21                         = "";
    protected String 	value22                         = "";
    protected String 	value23                         = "";
    protected String 	value24                         = "";
    protected String 	value25                         = "";
    protected String 	value26                         = "";
    protected String 	value27                         = "";
    protected String 	value28                         = "";
    protected String 	value29                         = "";
    protected String 	value30                         = "";
    // extendedValues is a string like the numbered values, with the same empty default.
    protected String	extendedValues					= "";
	protected String	documentId						= "";
	protected String	currency						= "";
    // new BigDecimal("0.00") has scale 2, and setScale(5, ...) widens it to 0.00000; widening only
    // appends zeros, so the rounding mode never takes effect. This default equals BigDecimal.ZERO
    // by compareTo but not by equals, since equals also compares scale.
    protected BigDecimal amtToMatch						=  new BigDecimal( "0.00" ).setScale(5, BigDecimal.ROUND_HALF_EVEN);
	protected BigDecimal amtToMatchF					=  new BigDecimal( "0.00" ).setScale(5, BigDecimal.ROUND_HALF_EVEN);
	protected BigDecimal price					=  new BigDecimal( "0.00" ).setScale(5, BigDecimal.ROUND_HALF_EVEN);
	protected BigDecimal quantity						=  new BigDecimal( "0.00" ).setScale(5, BigDecimal.ROUND_HALF_EVEN);
	// rate gets nine decimal places instead of five, so its default is 0.000000000.
	protected BigDecimal rate						=  new BigDecimal( "0.00" ).setScale(9, BigDecimal.ROUND_HALF_EVEN);
	
	// Changing this id makes beans serialized under the current value fail to deserialize with
	// InvalidClassException.
	private static final long serialVersionUID					= -814186391000052366L;

	// Leaves every field at its declared default.
	public MMInDataBean()
	{
		super();
	}


	// Getters return the stored value or reference unchanged; String and BigDecimal are immutable,
	// so sharing them cannot alter the bean.
	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public String getLegacyKey()
	{
		return legacyKey;
	}

	public int getSeqNr()
	{
		return seqNr;
	}

	public String getValue01()
	{
		return value01;
	}

	public String getValue02()
	{
		return value02;
	}

	public String getValue03()
	{
		return value03;
	}

	public String getValue04()
	{
		return value04;
	}

	public String getValue05()
	{
		return value05;
	}

	public String getValue06()
	{
		return value06;
	}

	public String getValue07()
	{
		return value07;
	}

	public String getValue08()
	{
		return value08;
	}

	public String getValue09()
	{
		return value09;
	}

	public String getValue10()
	{
		return value10;
	}

	public String getValue11()
	{
		return value11;
	}

	public String getValue12()
	{
		return value12;
	}

	public String getValue13()
	{
		return value13;
	}

	public String getValue14()
	{
		return value14;
	}

	public String getValue15()
	{
		return value15;
	}

	public String getValue16()
	{
		return value16;
	}

	public String getValue17()
	{
		return value17;
	}

	public String getValue18()
	{
		return value18;
	}

	public String getValue19()
	{
		return value19;
	}

	public String getValue20()
	{
		return value20;
	}

	public String getValue21()
	{
		return value21;
	}

	public String getValue22()
	{
		return value22;
	}

	public String getValue23()
	{
		return value23;
	}

	public String getValue24()
	{
		return value24;
	}

	public String getValue25()
	{
		return value25;
	}

	public String getValue26()
	{
		return value26;
	}

	public String getValue27()
	{
		return value27;
	}

	public String getValue28()
	{
		return value28;
	}

	public String getValue29()
	{
		return value29;
	}

	public String getValue30()
	{
		return value30;
	}

	public String getExtendedValues()
	{
		return extendedValues;
	}

	public String getDocumentId()
	{
		return documentId;
	}

	public String getCurrency()
	{
		return currency;
	}

	// Amount getters return whatever scale was last stored; scale five, or nine for rate, only
	// holds while the default is untouched.
	public BigDecimal getAmtToMatch()
	{
		return amtToMatch;
	}

	public BigDecimal getAmtToMatchF()
	{
		return amtToMatchF;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	// Key setters accept any value, including zero, negative numbers, null or a duplicate of
	// another bean's key; nothing here checks them.
	public void setMatchSourceId( int _matchSourceId )
	{
		matchSourceId = _matchSourceId;
	}

	public void setLegacyKey( String _legacyKey )
	{
		legacyKey = _legacyKey;
	}

	public void setSeqNr( int _seqNr )
	{
		seqNr = _seqNr;
	}

	// Value setters store the reference given, so passing null replaces the empty default with
	// null.
	public void setValue01( String _value01 )
	{
		value01 = _value01;
	}

	public void setValue02( String _value02 )
	{
		value02 = _value02;
	}

	public void setValue03( String _value03 )
	{
		value03 = _value03;
	}

	public void setValue04( String _value04 )
	{
		value04 = _value04;
	}

	public void setValue05( String _value05 )
	{
		value05 = _value05;
	}

	public void setValue06( String _value06 )
	{
		value06 = _value06;
	}

	public void setValue07( String _value07 )
	{
		value07 = _value07;
	}

	public void setValue08( String _value08 )
	{
		value08 = _value08;
	}

	public void setValue09( String _value09 )
	{
		value09 = _value09;
	}

	public void setValue10( String _value10 )
	{
		value10 = _value10;
	}

	public void setValue11( String _value11 )
	{
		value11 = _value11;
	}

	public void setValue12( String _value12 )
	{
		value12 = _value12;
	}

	public void setValue13( String _value13 )
	{
		value13 = _value13;
	}

	public void setValue14( String _value14 )
	{
		value14 = _value14;
	}

	public void setValue15( String _value15 )
	{
		value15 = _value15;
	}

	public void setValue16( String _value16 )
	{
		value16 = _value16;
	}

	public void setValue17( String _value17 )
	{
		value17 = _value17;
	}

	public void setValue18( String _value18 )
	{
		value18 = _value18;
	}

	public void setValue19( String _value19 )
	{
		value19 = _value19;
	}

	public void setValue20( String _value20 )
	{
		value20 = _value20;
	}

	public void setValue21( String _value21 )
	{
		value21 = _value21;
	}

	public void setValue22( String _value22 )
	{
		value22 = _value22;
	}

	public void setValue23( String _value23 )
	{
		value23 = _value23;
	}

	public void setValue24( String _value24 )
	{
		value24 = _value24;
	}

	public void setValue25( String _value25 )
	{
		value25 = _value25;
	}

	public void setValue26( String _value26 )
	{
		value26 = _value26;
	}

	public void setValue27( String _value27 )
	{
		value27 = _value27;
	}

	public void setValue28( String _value28 )
	{
		value28 = _value28;
	}

	public void setValue29( String _value29 )
	{
		value29 = _value29;
	}

	public void setValue30( String _value30 )
	{
		value30 = _value30;
	}

	public void setExtendedValues( String _extendedValues )
	{
		extendedValues = _extendedValues;
	}

	public void setDocumentId( String _documentId )
	{
		documentId = _documentId;
	}

	public void setCurrency( String _currency )
	{
		currency = _currency;
	}

	// The amount is stored without rescaling: setAmtToMatch(new BigDecimal("12.3")) leaves scale
	// 1, not 5, and null is stored as null.
	public void setAmtToMatch( BigDecimal _amtToMatch )
	{
		amtToMatch = _amtToMatch;
	}

	public void setAmtToMatchF( BigDecimal _amtToMatchF )
	{
		amtToMatchF = _amtToMatchF;
	}

	public void setPrice( BigDecimal _price )
	{
		price = _price;
	}

	public void setQuantity( BigDecimal _quantity )
	{
		quantity = _quantity;
	}

	// setRate likewise keeps the caller's scale, so a rate set to new BigDecimal("1.5") has scale
	// 1 instead of the default nine.
	public void setRate( BigDecimal _rate )
	{
		rate = _rate;
	}
}
