/*
 * Carries a copy of one MMOut record's fields as plain Java values that can be passed around and
 * serialized. Each field has a default, so a new bean reads as a blank record: 0 for the match
 * source id, empty strings for the keys and the thirty values, and zero BigDecimals for the
 * thirteen amounts. Getters return the stored object, and setters store the argument with no
 * check, conversion or rescaling. MMOut hands the bean out through getDataBean and takes one back
 * in update, and MMOutManager can create or add a record from one.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.math.BigDecimal;

public class MMOutDataBean implements Serializable
{
    /**
     * The fields are protected, so a subclass can read and write them directly without going
     * through the setters.
     */
    protected int matchSourceId = 0;
    /**
     * The key strings start as empty strings rather than null, so a fresh bean can call String
     * methods on them without a null check. A setter can still put null back.
     */
    protected String legacyKey1 = "";
    protected String legacyKey2 = "";

    /**
     * All thirty value fields share the same empty-string default.
     */
    protected String value01 = "";
    protected String value02 = "";
    protected String value03 = "";
    protected String value04 = "";
    protected String value05 = "";
    protected String value06 = "";
    protected String value07 = "";
    protected String value08 = "";
    protected String value09 = "";
    protected String value10 = "";
    protected String value11 = "";
    protected String value12 = "";
    protected String value13 = "";
    protected String value14 = "";
    protected String value15 = "";
    protected String value16 = "";
    protected String value17 = "";
    protected String value18 = "";
    protected String value19 = "";
    protected String value20 = "";
    protected String value21 = "";
    protected String value22 = "";
    protected String value23 = "";
    protected String value24 = "";
    protected String value25 = "";
    protected String value26 = "";
    protected String value27 = "";
    protected String value28 = "";
    protected String value29 = "";
    protected String value30 = "";
    /**
     * new BigDecimal("0.00") has scale 2, and setScale(5, ROUND_HALF_EVEN) widens it to 0.00000 at
     * scale 5. No rounding happens, because only zeros are added; the rounding mode would matter
     * only if the literal had more than five decimals. BigDecimal.equals is scale-sensitive, so
     * this default equals 0.00000 but not 0, while compareTo treats the two as equal.
     */
    protected BigDecimal amtMatched = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtMatchedF = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal qtyMatched = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtAccepted1 = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtAccepted1F = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtAccepted2 = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtAccepted2F = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtAcceptedPrice = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtAcceptedRate = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtWriteOff1 = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtWriteOff1F = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtWriteOff2 = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);
    protected BigDecimal amtWriteOff2F = new BigDecimal("0.00").setScale(5,BigDecimal.ROUND_HALF_EVEN);

    /**
     * Java serialization compares this id. Keeping it fixed lets serialized beans load again after
     * compatible changes, but removing or retyping fields can still break the reading of older
     * streams.
     */
    private static final long serialVersionUID = -819484043622908703L;

    /**
     * Getters return the field itself. Strings and BigDecimals are immutable, so a caller cannot
     * change the bean through a value it gets back.
     */
    public int getMatchSourceId()
    {
        return matchSourceId;
    }

    public String getLegacyKey1()
    {
        return legacyKey1;
    }

    public String getLegacyKey2()
    {
        return legacyKey2;
    }

    /**
     * On a fresh bean the value getters return an empty string, not null, until a setter stores
     * null.
     */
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

    /**
     * The amount getters return zero at scale 5 until a setter replaces the value.
     */
    public BigDecimal getAmtMatched()
    {
        return amtMatched;
    }

    public BigDecimal getAmtMatchedF()
    {
        return amtMatchedF;
    }

    public BigDecimal getQtyMatched()
    {
        return qtyMatched;
    }

    public BigDecimal getAmtAccepted1()
    {
        return amtAccepted1;
    }

    public BigDecimal getAmtAccepted1F()
    {
        return amtAccepted1F;
    }

    public BigDecimal getAmtAccepted2()
    {
        return amtAccepted2;
    }

    public BigDecimal getAmtAccepted2F()
    {
        return amtAccepted2F;
    }

    public BigDecimal getAmtAcceptedPrice()
    {
        return amtAcceptedPrice;
    }

    public BigDecimal getAmtAcceptedRate()
    {
        return amtAcceptedRate;
    }

    public BigDecimal getAmtWriteOff1()
    {
        return amtWriteOff1;
    }

    public BigDecimal getAmtWriteOff1F()
    {
        return amtWriteOff1F;
    }

    public BigDecimal getAmtWriteOff2()
    {
        return amtWriteOff2;
    }

    public BigDecimal getAmtWriteOff2F()
    {
        return amtWriteOff2F;
    }

    /**
     * Setters assign the argument exactly as given, with no null check, trimming or length limit,
     * so whatever is passed in stays in the bean until something else checks it.
     */
    public void setMatchSourceId(int _matchSourceId)
    {
        this.matchSourceId = _matchSourceId;
    }

    /**
     * The legacy keys are two of the three MMOutPK parts, so changing them changes which key this
     * bean's values line up with.
     */
    public void setLegacyKey1(String _legacyKey1)
    {
        this.legacyKey1 = _legacyKey1;
    }

    public void setLegacyKey2(String _legacyKey2)
    {
        this.legacyKey2 = _legacyKey2;
    }

    public void setValue01(String _value01)
    {
        this.value01 = _value01;
    }

    public void setValue02(String _value02)
    {
        this.value02 = _value02;
    }

    public void setValue03(String _value03)
    {
        this.value03 = _value03;
    }

    public void setValue04(String _value04)
    {
        this.value04 = _value04;
    }

    public void setValue05(String _value05)
    {
        this.value05 = _value05;
    }

    public void setValue06(String _value06)
    {
        this.value06 = _value06;
    }

    public void setValue07(String _value07)
    {
        this.value07 = _value07;
    }

    public void setValue08(String _value08)
    {
        this.value08 = _value08;
    }

    public void setValue09(String _value09)
    {
        this.value09 = _value09;
    }

    public void setValue10(String _value10)
    {
        this.value10 = _value10;
    }

    public void setValue11(String _value11)
    {
        this.value11 = _value11;
    }

    public void setValue12(String _value12)
    {
        this.value12 = _value12;
    }

    public void setValue13(String _value13)
    {
        this.value13 = _value13;
    }

    public void setValue14(String _value14)
    {
        this.value14 = _value14;
    }

    public void setValue15(String _value15)
    {
        this.value15 = _value15;
    }

    public void setValue16(String _value16)
    {
        this.value16 = _value16;
    }

    public void setValue17(String _value17)
    {
        this.value17 = _value17;
    }

    public void setValue18(String _value18)
    {
        this.value18 = _value18;
    }

    public void setValue19(String _value19)
    {
        this.value19 = _value19;
    }

    public void setValue20(String _value20)
    {
        this.value20 = _value20;
    }

    public void setValue21(String _value21)
    {
        this.value21 = _value21;
    }

    public void setValue22(String _value22)
    {
        this.value22 = _value22;
    }

    public void setValue23(String _value23)
    {
        this.value23 = _value23;
    }

    public void setValue24(String _value24)
    {
        this.value24 = _value24;
    }

    public void setValue25(String _value25)
    {
        this.value25 = _value25;
    }

    public void setValue26(String _value26)
    {
        this.value26 = _value26;
    }

    public void setValue27(String _value27)
    {
        this.value27 = _value27;
    }

    public void setValue28(String _value28)
    {
        this.value28 = _value28;
    }

    public void setValue29(String _value29)
    {
        this.value29 = _value29;
    }

    public void setValue30(String _value30)
    {
        this.value30 = _value30;
    }

    /**
     * BigDecimal setters keep the caller's scale. After setAmtMatched(new BigDecimal("12.5")) the
     * stored value has scale 1, so getAmtMatched().equals(new BigDecimal("12.50000")) is false
     * even though compareTo returns 0. Passing null replaces the zero default with null.
     */
    public void setAmtMatched(BigDecimal _amtMatched)
    {
        this.amtMatched = _amtMatched;
    }

    public void setAmtMatchedF(BigDecimal _amtMatchedF)
    {
        this.amtMatchedF = _amtMatchedF;
    }

    public void setQtyMatched(BigDecimal _qtyMatched)
    {
        this.qtyMatched = _qtyMatched;
    }

    public void setAmtAccepted1(BigDecimal _amtAccepted1)
    {
        this.amtAccepted1 = _amtAccepted1;
    }

    public void setAmtAccepted1F(BigDecimal _amtAccepted1F)
    {
        this.amtAccepted1F = _amtAccepted1F;
    }

    public void setAmtAccepted2(BigDecimal _amtAccepted2)
    {
        this.amtAccepted2 = _amtAccepted2;
    }

    public void setAmtAccepted2F(BigDecimal _amtAccepted2F)
    {
        this.amtAccepted2F = _amtAccepted2F;
    }

    public void setAmtAcceptedPrice(BigDecimal _amtAcceptedPrice)
    {
        this.amtAcceptedPrice = _amtAcceptedPrice;
    }

    public void setAmtAcceptedRate(BigDecimal _amtAcceptedRate)
    {
        this.amtAcceptedRate = _amtAcceptedRate;
    }

    public void setAmtWriteOff1(BigDecimal _amtWriteOff1)
    {
        this.amtWriteOff1 = _amtWriteOff1;
    }

    public void setAmtWriteOff1F(BigDecimal _amtWriteOff1F)
    {
        this.amtWriteOff1F = _amtWriteOff1F;
    }

    public void setAmtWriteOff2(BigDecimal _amtWriteOff2)
    {
        this.amtWriteOff2 = _amtWriteOff2;
    }

    public void setAmtWriteOff2F(BigDecimal _amtWriteOff2F)
    {
        this.amtWriteOff2F = _amtWriteOff2F;
    }

}
