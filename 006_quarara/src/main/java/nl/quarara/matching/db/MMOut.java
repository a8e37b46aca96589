/*
 * Declares the persistent MMOut record as a BusinessObject. The record is keyed by a match source
 * id and two legacy keys, and holds thirty string values and thirteen BigDecimal amount and
 * quantity fields. Every accessor may throw Exception, so callers handle the errors. The key
 * fields have getters but no setters, so through this interface only the values and amounts can
 * change. A whole record can be copied out as an MMOutDataBean and written back through update.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

public interface MMOut extends BusinessObject
{
    /**
     * Property-name constants: each string matches the bean-style property name of its getter, so
     * MATCH_SOURCE_ID goes with getMatchSourceId. Code that refers to fields by name can use these
     * instead of literal text.
     */
    public static final String MATCH_SOURCE_ID = "matchSourceId";
    public static final String LEGACY_KEY1 = "legacyKey1";
    public static final String LEGACY_KEY2 = "legacyKey2";

    /**
     * VALUE01 to VALUE30 are zero-padded to two digits, so the names sort as text in numeric order
     * and each one lines up with its getValueNN and setValueNN.
     */
    public static final String VALUE01 = "value01";
    public static final String VALUE02 = "value02";
    public static final String VALUE03 = "value03";
    public static final String VALUE04 = "value04";
    public static final String VALUE05 = "value05";
    public static final String VALUE06 = "value06";
    public static final String VALUE07 = "value07";
    public static final String VALUE08 = "value08";
    public static final String VALUE09 = "value09";
    public static final String VALUE10 = "value10";
    public static final String VALUE11 = "value11";
    public static final String VALUE12 = "value12";
    public static final String VALUE13 = "value13";
    public static final String VALUE14 = "value14";
    public static final String VALUE15 = "value15";
    public static final String VALUE16 = "value16";
    public static final String VALUE17 = "value17";
    public static final String VALUE18 = "value18";
    public static final String VALUE19 = "value19";
    public static final String VALUE20 = "value20";
    public static final String VALUE21 = "value21";
    public static final String VALUE22 = "value22";
    public static final String VALUE23 = "value23";
    public static final String VALUE24 = "value24";
    public static final String VALUE25 = "value25";
    public static final String VALUE26 = "value26";
    public static final String VALUE27 = "value27";
    public static final String VALUE28 = "value28";
    public static final String VALUE29 = "value29";
    public static final String VALUE30 = "value30";
    /**
     * Most amount names come in pairs, where the second name ends in F, such as AMT_MATCHED and
     * AMT_MATCHEDF. QTY_MATCHED, AMT_ACCEPTED_PRICE and AMT_ACCEPTED_RATE have no such partner.
     */
    public static final String AMT_MATCHED = "amtMatched";
    public static final String AMT_MATCHEDF = "amtMatchedF";
    public static final String QTY_MATCHED = "qtyMatched";
    public static final String AMT_ACCEPTED1 = "amtAccepted1";
    public static final String AMT_ACCEPTED1F = "amtAccepted1F";
    public static final String AMT_ACCEPTED2 = "amtAccepted2";
    public static final String AMT_ACCEPTED2F = "amtAccepted2F";
    public static final String AMT_ACCEPTED_PRICE = "amtAcceptedPrice";
    public static final String AMT_ACCEPTED_RATE = "amtAcceptedRate";
    public static final String AMT_WRITE_OFF1 = "amtWriteOff1";
    public static final String AMT_WRITE_OFF1F = "amtWriteOff1F";
    public static final String AMT_WRITE_OFF2 = "amtWriteOff2";
    public static final String AMT_WRITE_OFF2F = "amtWriteOff2F";

    /**
     * The three key getters: together their values make up an MMOutPK, and this interface declares
     * no setter for any of them.
     */
    public int getMatchSourceId() throws Exception;

    public String getLegacyKey1() throws Exception;

    public String getLegacyKey2() throws Exception;

    /**
     * These are thirty string slots, each with one getter and one setter; this interface fixes
     * only their position from 01 to 30, not their meaning.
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
     * Amounts are BigDecimal so that they keep exact decimal digits; MMOutDataBean starts each one
     * at zero with scale 5.
     */
    public BigDecimal getAmtMatched() throws Exception;

    public BigDecimal getAmtMatchedF() throws Exception;

    public BigDecimal getQtyMatched() throws Exception;

    public BigDecimal getAmtAccepted1() throws Exception;

    public BigDecimal getAmtAccepted1F() throws Exception;

    public BigDecimal getAmtAccepted2() throws Exception;

    public BigDecimal getAmtAccepted2F() throws Exception;

    public BigDecimal getAmtAcceptedPrice() throws Exception;

    public BigDecimal getAmtAcceptedRate() throws Exception;

    public BigDecimal getAmtWriteOff1() throws Exception;

    public BigDecimal getAmtWriteOff1F() throws Exception;

    public BigDecimal getAmtWriteOff2() throws Exception;

    public BigDecimal getAmtWriteOff2F() throws Exception;

    /**
     * Each setter names the same property as its getter and its constant. Any single call may
     * throw, so a caller setting several fields should expect one call to fail after earlier ones
     * have already run.
     */
    public void setValue01(String value01) throws Exception;
    public void setValue02(String value02) throws Exception;
    public void setValue03(String value03) throws Exception;
    public void setValue04(String value04) throws Exception;
    public void setValue05(String value05) throws Exception;
    public void setValue06(String value06) throws Exception;
    public void setValue07(String value07) throws Exception;
    public void setValue08(String value08) throws Exception;
    public void setValue09(String value09) throws Exception;
    public void setValue10(String value10) throws Exception;
    public void setValue11(String value11) throws Exception;
    public void setValue12(String value12) throws Exception;
    public void setValue13(String value13) throws Exception;
    public void setValue14(String value14) throws Exception;
    public void setValue15(String value15) throws Exception;
    public void setValue16(String value16) throws Exception;
    public void setValue17(String value17) throws Exception;
    public void setValue18(String value18) throws Exception;
    public void setValue19(String value19) throws Exception;
    public void setValue20(String value20) throws Exception;
    public void setValue21(String value21) throws Exception;
    public void setValue22(String value22) throws Exception;
    public void setValue23(String value23) throws Exception;
    public void setValue24(String value24) throws Exception;
    public void setValue25(String value25) throws Exception;
    public void setValue26(String value26) throws Exception;
    public void setValue27(String value27) throws Exception;
    public void setValue28(String value28) throws Exception;
    public void setValue29(String value29) throws Exception;
    public void setValue30(String value30) throws Exception;
    /**
     * The amount setters take BigDecimal values, and the interface states no required scale, while
     * the MMOutDataBean defaults use scale 5.
     */
    public void setAmtMatched(BigDecimal amtMatched) throws Exception;
    public void setAmtMatchedF(BigDecimal amtMatchedF) throws Exception;
    public void setQtyMatched(BigDecimal qtyMatched) throws Exception;
    public void setAmtAccepted1(BigDecimal amtAccepted1) throws Exception;
    public void setAmtAccepted1F(BigDecimal amtAccepted1F) throws Exception;
    public void setAmtAccepted2(BigDecimal amtAccepted2) throws Exception;
    public void setAmtAccepted2F(BigDecimal amtAccepted2F) throws Exception;
    public void setAmtAcceptedPrice(BigDecimal amtAcceptedPrice) throws Exception;
    public void setAmtAcceptedRate(BigDecimal amtAcceptedRate) throws Exception;
    public void setAmtWriteOff1(BigDecimal amtWriteOff1) throws Exception;
    public void setAmtWriteOff1F(BigDecimal amtWriteOff1F) throws Exception;
    public void setAmtWriteOff2(BigDecimal amtWriteOff2) throws Exception;
    public void setAmtWriteOff2F(BigDecimal amtWriteOff2F) throws Exception;

    /**
     * Both methods declare an MMOutDataBean return type; the interface alone does not say whether
     * they return the same bean or a new one on each call.
     */
    public MMOutDataBean getDataBean() throws Exception;
    public MMOutDataBean getMMOutDataBean() throws Exception;

    /**
     * delete and update are the record-level write operations. Because update takes a whole
     * MMOutDataBean rather than single fields, one call can carry every value and amount at once.
     */
    public abstract void delete() throws Exception;

    public abstract void update(MMOutDataBean dataBean) throws Exception;
}
