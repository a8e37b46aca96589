/*
 * Declares the view of one match total, which extends BusinessObject and is keyed by
 * matchSourceId, aB and groupKey. The String constants name each property: fifteen value slots, a
 * document id, BigDecimal amounts and quantities, currency, a changed flag and a state. Callers
 * work on single properties through the getters and setters, or move all of them at once through
 * getDataBean and update. Every method is declared to throw Exception.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;

import nl.quarara.jsql.BusinessObject;

public interface MatchDtaTotal extends BusinessObject {
  /**
   * Each constant's text is the property name spelled as in its getter and as the field in
   * MatchDtaTotalDataBean, starting in lower case. For example, AMT_TO_MATCHF is amtToMatchF and
   * goes with getAmtToMatchF. Renaming a field or getter without its constant breaks this
   * correspondence.
   */
  public static final String MATCH_SOURCE_ID = "matchSourceId";
  /**
   * AB is the string aB, matching getAB and the aB field, not ab.
   */
  public static final String AB              = "aB";
  public static final String GROUP_KEY       = "groupKey";
  public static final String VALUE01         = "value01";
  public static final String VALUE02         = "value02";
  public static final String VALUE03         = "value03";
  public static final String VALUE04         = "value04";
  public static final String VALUE05         = "value05";
  public static final String VALUE06         = "value06";
  public static final String VALUE07         = "value07";
  public static final String VALUE08         = "value08";
  public static final String VALUE09         = "value09";
  public static final String VALUE10         = "value10";
  public static final String VALUE11         = "value11";
  public static final String VALUE12         = "value12";
  public static final String VALUE13         = "value13";
  public static final String VALUE14         = "value14";
  public static final String VALUE15         = "value15";
  public static final String DOCUMENT_ID     = "documentId";
  /**
   * Each amount without a trailing F has a twin ending in F, except AMT_ACCEPTED_PRICE and
   * AMT_ACCEPTED_RATE, which have none. The quantity constants have no F twin either.
   */
  public static final String AMT_TO_MATCH    = "amtToMatch";
  public static final String AMT_TO_MATCHF   = "amtToMatchF";
  public static final String AMT_MATCHED     = "amtMatched";
  public static final String AMT_MATCHEDF    = "amtMatchedF";
  public static final String AMT_SETTLED     = "amtSettled";
  public static final String AMT_SETTLEDF    = "amtSettledF";
  public static final String AMT_MATCHABLE   = "amtMatchable";
  public static final String AMT_MATCHABLEF  = "amtMatchableF";
  public static final String AMT_ACCEPTED    = "amtAccepted";
  public static final String AMT_ACCEPTEDF   = "amtAcceptedF";
  public static final String AMT_ACCEPTED_PRICE = "amtAcceptedPrice";
  public static final String AMT_ACCEPTED_RATE = "amtAcceptedRate";
  public static final String AMT_WRITTEN_OFF = "amtWrittenOff";
  /**
   * AMT_WRITTEN_OFFF ends in three Fs because the F suffix is added to WRITTEN_OFF; the string
   * itself is amtWrittenOffF.
   */
  public static final String AMT_WRITTEN_OFFF= "amtWrittenOffF";
  public static final String QTY_TO_MATCH    = "qtyToMatch";
  public static final String QTY_MATCHED     = "qtyMatched";
  public static final String QTY_MATCHABLE   = "qtyMatchable";
  public static final String CURRENCY        = "currency";
  public static final String CHANGED         = "changed";
  public static final String STATE           = "state";

                  /**
                   * The first three getters return the key parts. Unlike every other property they
                   * have no setter in this interface, so callers cannot change a total's key
                   * through it. The key is supplied to MatchDtaTotalManager.create or held in a
                   * MatchDtaTotalPK.
                   */
                  public int         getMatchSourceId() throws Exception;
                  public String      getAB() throws Exception;
                  public String      getGroupKey() throws Exception;
                  /**
                   * Fifteen String slots, value01 to value15, each with its own getter and setter.
                   * Nothing here gives them a fixed meaning.
                   */
                  public String      getValue01() throws Exception;
                  public String      getValue02() throws Exception;
                  public String      getValue03() throws Exception;
                  public String      getValue04() throws Exception;
                  public String      getValue05() throws Exception;
                  public String      getValue06() throws Exception;
                  public String      getValue07() throws Exception;
                  public String      getValue08() throws Exception;
                  public String      getValue09() throws Exception;
                  public String      getValue10() throws Exception;
                  public String      getValue11() throws Exception;
                  public String      getValue12() throws Exception;
                  public String      getValue13() throws Exception;
                  public String      getValue14() throws Exception;
                  public String      getValue15() throws Exception;
                  public String      getDocumentId() throws Exception;
                  /**
                   * Amounts and quantities are BigDecimal. In a fresh MatchDtaTotalDataBean each
                   * starts at zero with scale 5.
                   */
                  public BigDecimal  getAmtToMatch() throws Exception;
                  public BigDecimal  getAmtToMatchF() throws Exception;
                  public BigDecimal  getAmtMatched() throws Exception;
                  public BigDecimal  getAmtMatchedF() throws Exception;
                  public BigDecimal  getAmtSettled() throws Exception;
                  public BigDecimal  getAmtSettledF() throws Exception;
                  public BigDecimal  getAmtMatchable() throws Exception;
                  public BigDecimal  getAmtMatchableF() throws Exception;
                  public BigDecimal  getAmtAccepted() throws Exception;
                  public BigDecimal  getAmtAcceptedF() throws Exception;
                  public BigDecimal  getAmtAcceptedPrice() throws Exception;
                  public BigDecimal  getAmtAcceptedRate() throws Exception;
                  public BigDecimal  getAmtWrittenOff() throws Exception;
                  public BigDecimal  getAmtWrittenOffF() throws Exception;
                  public BigDecimal  getQtyToMatch() throws Exception;
                  public BigDecimal  getQtyMatched() throws Exception;
                  public BigDecimal  getQtyMatchable() throws Exception;
                  public String      getCurrency() throws Exception;
                  /**
                   * getChanged returns a primitive boolean and getState a primitive int, so
                   * neither can report an absent value.
                   */
                  public boolean     getChanged() throws Exception;
                  public int         getState() throws Exception;
                  /**
                   * The setters cover every property except matchSourceId, aB and groupKey.
                   */
                  public void        setValue01(String value) throws Exception;
                  public void        setValue02(String value) throws Exception;
                  public void        setValue03(String value) throws Exception;
                  public void        setValue04(String value) throws Exception;
                  public void        setValue05(String value) throws Exception;
                  public void        setValue06(String value) throws Exception;
                  public void        setValue07(String value) throws Exception;
                  public void        setValue08(String value) throws Exception;
                  public void        setValue09(String value) throws Exception;
                  public void        setValue10(String value) throws Exception;
                  public void        setValue11(String value) throws Exception;
                  public void        setValue12(String value) throws Exception;
                  public void        setValue13(String value) throws Exception;
                  public void        setValue14(String value) throws Exception;
                  public void        setValue15(String value) throws Exception;
                  public void        setDocumentId(String documentId) throws Exception;
                  public void        setAmtToMatch(BigDecimal amtToMatch) throws Exception;
                  public void        setAmtToMatchF(BigDecimal amtToMatchF) throws Exception;
                  public void        setAmtMatched(BigDecimal amtMatched) throws Exception;
                  public void        setAmtMatchedF(BigDecimal amtMatchedF) throws Exception;
                  public void        setAmtSettled(BigDecimal amtSettled) throws Exception;
                  public void        setAmtSettledF(BigDecimal amtSettledF) throws Exception;
                  public void        setAmtMatchable(BigDecimal amtMatchable) throws Exception;
                  public void        setAmtMatchableF(BigDecimal amtMatchableF) throws Exception;
                  public void        setAmtAccepted(BigDecimal amtAccepted) throws Exception;
                  public void        setAmtAcceptedF(BigDecimal amtAcceptedF) throws Exception;
                  public void        setAmtAcceptedPrice(BigDecimal amtAcceptedPrice) throws Exception;
                  public void        setAmtAcceptedRate(BigDecimal amtAcceptedRate) throws Exception;
                  public void        setAmtWrittenOff(BigDecimal amtWrittenOff) throws Exception;
                  public void        setAmtWrittenOffF(BigDecimal amtWrittenOffF) throws Exception;
                  public void        setQtyToMatch(BigDecimal qtyToMatch) throws Exception;
                  public void        setQtyMatched(BigDecimal qtyMatched) throws Exception;
                  public void        setQtyMatchable(BigDecimal qtyMatchable) throws Exception;
                  public void        setCurrency(String currency) throws Exception;
                  public void        setChanged(boolean changed) throws Exception;
                  public void        setState(int state) throws Exception;
  /**
   * getDataBean and getMatchDtaTotalDataBean have the same signature. Both return a
   * MatchDtaTotalDataBean, the serializable holder for all of a total's properties.
   */
  public MatchDtaTotalDataBean getDataBean() throws Exception;  
  public MatchDtaTotalDataBean getMatchDtaTotalDataBean() throws Exception;  
  /**
   * delete takes no argument, so it acts on the total it is called on.
   */
  public void delete() throws Exception;
  /**
   * update takes a whole MatchDtaTotalDataBean, the same type getDataBean returns. A caller can
   * therefore read a bean, change fields and pass it back in one call.
   */
  public void update(MatchDtaTotalDataBean dataBean) throws Exception;
}
