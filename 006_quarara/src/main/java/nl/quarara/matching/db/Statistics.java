/*
 * Declares one statistics record of a match run between a side A (application and source) and a
 * side B. It holds the run's begin and end timestamps and process, then counts of new records per
 * side and of matches at five levels, each count paired with a BigDecimal amount. The string
 * constants give the name for each value. StatisticsDataBean carries the values out through
 * getDataBean and back in through update. Every method declares throws Exception, so callers must
 * handle or pass on a checked exception even for plain getters.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;
import java.sql.Timestamp;

import nl.quarara.jsql.BusinessObject;

public interface Statistics extends BusinessObject {
	/**
	 * Each constant equals its getter's name without the get prefix and with a lowercase first
	 * letter, for example NEW_REC_A_AMOUNT is newRecAAmount for getNewRecAAmount; NEW_RECA and
	 * NEW_REC_A_AMOUNT place underscores differently yet map to newRecA and newRecAAmount.
	 */
	public static final String MATCH_SOURCE_ID = "matchSourceId";
	public static final String APPLICATIONA = "applicationA";
	public static final String SOURCEA = "sourceA";
	public static final String APPLICATIONB = "applicationB";
	public static final String SOURCEB = "sourceB";
	/**
	 * BEGIN_MATCH and MATCH_SOURCE_ID name the two values that make up StatisticsPK.
	 */
	public static final String BEGIN_MATCH = "beginMatch";
	public static final String END_MATCH = "endMatch";
	public static final String PROCESS = "process";
	public static final String NEW_RECA = "newRecA";
	public static final String NEW_REC_A_AMOUNT = "newRecAAmount";
	public static final String NEW_RECB = "newRecB";
	public static final String NEW_REC_B_AMOUNT = "newRecBAmount";
	/**
	 * Level 1 to 5 follow the same pattern as the new-record values: a count constant followed by
	 * its amount constant.
	 */
	public static final String MATCH_LEVEL1 = "matchLevel1";
	public static final String MATCH_LEVEL1_AMOUNT = "matchLevel1Amount";
	public static final String MATCH_LEVEL2 = "matchLevel2";
	public static final String MATCH_LEVEL2_AMOUNT = "matchLevel2Amount";
	public static final String MATCH_LEVEL3 = "matchLevel3";
	public static final String MATCH_LEVEL3_AMOUNT = "matchLevel3Amount";
	public static final String MATCH_LEVEL4 = "matchLevel4";
	public static final String MATCH_LEVEL4_AMOUNT = "matchLevel4Amount";
	public static final String MATCH_LEVEL5 = "matchLevel5";
	public static final String MATCH_LEVEL5_AMOUNT = "matchLevel5Amount";
	/**
	 * Counts are returned as long and amounts as BigDecimal, so a count and its amount are read
	 * through separate calls.
	 */
	public int getMatchSourceId() throws Exception;
	public String getApplicationA() throws Exception;
	public String getSourceA() throws Exception;
	public String getApplicationB() throws Exception;
	public String getSourceB() throws Exception;
	public Timestamp getBeginMatch() throws Exception;
	public Timestamp getEndMatch() throws Exception;
	public String getProcess() throws Exception;
	public long getNewRecA() throws Exception;
	public BigDecimal getNewRecAAmount() throws Exception;
	public long getNewRecB() throws Exception;
	public BigDecimal getNewRecBAmount() throws Exception;
	public long getMatchLevel1() throws Exception;
	public BigDecimal getMatchLevel1Amount() throws Exception;
	public long getMatchLevel2() throws Exception;
	public BigDecimal getMatchLevel2Amount() throws Exception;
	public long getMatchLevel3() throws Exception;
	public BigDecimal getMatchLevel3Amount() throws Exception;
	public long getMatchLevel4() throws Exception;
	public BigDecimal getMatchLevel4Amount() throws Exception;
	public long getMatchLevel5() throws Exception;
	public BigDecimal getMatchLevel5Amount() throws Exception;
	/**
	 * Setters cover every value except matchSourceId and beginMatch, the two StatisticsPK fields;
	 * the key is fixed through StatisticsManager.create, which takes exactly those two.
	 */
	public void setApplicationA(String applicationA) throws Exception;
	public void setSourceA(String sourceA) throws Exception;
	public void setApplicationB(String applicationB) throws Exception;
	public void setSourceB(String sourceB) throws Exception;
	public void setEndMatch(Timestamp endMatch) throws Exception;
	public void setProcess(String process) throws Exception;
	public void setNewRecA(long newRecA) throws Exception;
	public void setNewRecAAmount(BigDecimal newRecAAmount) throws Exception;
	public void setNewRecB(long newRecB) throws Exception;
	public void setNewRecBAmount(BigDecimal newRecBAmount) throws Exception;
	public void setMatchLevel1(long matchLevel1) throws Exception;
	public void setMatchLevel1Amount(BigDecimal matchLevel1Amount) throws Exception;
	public void setMatchLevel2(long matchLevel2) throws Exception;
	public void setMatchLevel2Amount(BigDecimal matchLevel2Amount) throws Exception;
	public void setMatchLevel3(long matchLevel3) throws Exception;
	public void setMatchLevel3Amount(BigDecimal matchLevel3Amount) throws Exception;
	public void setMatchLevel4(long matchLevel4) throws Exception;
	public void setMatchLevel4Amount(BigDecimal matchLevel4Amount) throws Exception;
	public void setMatchLevel5(long matchLevel5) throws Exception;
	public void setMatchLevel5Amount(BigDecimal matchLevel5Amount) throws Exception;
	/**
	 * Both getters return a StatisticsDataBean, the same type that update accepts, so a caller can
	 * read a bean, change fields on it and pass it to update.
	 */
	public StatisticsDataBean getDataBean() throws Exception;
	public StatisticsDataBean getStatisticsDataBean() throws Exception;
	/**
	 * delete and update act on this one record, while StatisticsManager.generalDelete and
	 * generalUpdate act on the rows picked by a where clause.
	 */
	public void delete() throws Exception;
	public void update(StatisticsDataBean dataBean) throws Exception;
}
