/*
 * Serializable value holder for one statistics record, field for field like the Statistics
 * interface, moved in and out through Statistics.getDataBean, update and StatisticsManager.create
 * or add. Every field starts with a non-null default: the id and counts at 0, the strings empty,
 * both timestamps at one fixed literal and every amount at 0.00 with scale 2. Getters and setters
 * read and write the fields directly, without checks or copying, so a value set later replaces the
 * default exactly as given.
 */
package nl.quarara.matching.db;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class StatisticsDataBean implements Serializable {
	/**
	 * Because every field is initialised, a bean whose key alone was set still holds a value for
	 * every other column.
	 */
	protected int matchSourceId = 0;
	protected String applicationA = "";
	protected String sourceA = "";
	protected String applicationB = "";
	protected String sourceB = "";
	/**
	 * Timestamp.valueOf parses the literal when each bean is constructed and accepts only the
	 * yyyy-[m]m-[d]d hh:mm:ss form; it throws IllegalArgumentException otherwise. beginMatch keeps
	 * this default unless set, even though it is a key field.
	 */
	protected Timestamp beginMatch = Timestamp.valueOf("2010-01-01 00:00:00");
	protected Timestamp endMatch = Timestamp.valueOf("2010-01-01 00:00:00");
	protected String process = "";
	protected long newRecA = 0;
	/**
	 * new BigDecimal("0.00") already has scale 2, so setScale(2, ROUND_HALF_EVEN) returns an equal
	 * 0.00 and the rounding mode never applies; the same holds for every amount below.
	 */
	protected BigDecimal newRecAAmount = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
	protected long newRecB = 0;
	protected BigDecimal newRecBAmount = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
	protected long matchLevel1 = 0;
	protected BigDecimal matchLevel1Amount = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
	protected long matchLevel2 = 0;
	protected BigDecimal matchLevel2Amount = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
	protected long matchLevel3 = 0;
	protected BigDecimal matchLevel3Amount = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
	protected long matchLevel4 = 0;
	protected BigDecimal matchLevel4Amount = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
	protected long matchLevel5 = 0;
	protected BigDecimal matchLevel5Amount = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_EVEN);
	/**
	 * A fixed serialVersionUID keeps serialized beans readable across recompiles as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 3586167533265278288L;
	public int getMatchSourceId() {
		return matchSourceId;
	}
	public String getApplicationA() {
		return applicationA;
	}
	public String getSourceA() {
		return sourceA;
	}
	public String getApplicationB() {
		return applicationB;
	}
	public String getSourceB() {
		return sourceB;
	}
	public Timestamp getBeginMatch() {
		return beginMatch;
	}
	public Timestamp getEndMatch() {
		return endMatch;
	}
	public String getProcess() {
		return process;
	}
	public long getNewRecA() {
		return newRecA;
	}
	public BigDecimal getNewRecAAmount() {
		return newRecAAmount;
	}
	public long getNewRecB() {
		return newRecB;
	}
	public BigDecimal getNewRecBAmount() {
		return newRecBAmount;
	}
	public long getMatchLevel1() {
		return matchLevel1;
	}
	public BigDecimal getMatchLevel1Amount() {
		return matchLevel1Amount;
	}
	public long getMatchLevel2() {
		return matchLevel2;
	}
	public BigDecimal getMatchLevel2Amount() {
		return matchLevel2Amount;
	}
	public long getMatchLevel3() {
		return matchLevel3;
	}
	public BigDecimal getMatchLevel3Amount() {
		return matchLevel3Amount;
	}
	public long getMatchLevel4() {
		return matchLevel4;
	}
	public BigDecimal getMatchLevel4Amount() {
		return matchLevel4Amount;
	}
	public long getMatchLevel5() {
		return matchLevel5;
	}
	public BigDecimal getMatchLevel5Amount() {
		return matchLevel5Amount;
	}
	/**
	 * Unlike Statistics, the bean has setters for matchSourceId and beginMatch, so it can carry a
	 * complete key into StatisticsManager.create(StatisticsDataBean) or add.
	 */
	public void setMatchSourceId(int _matchSourceId) {
		matchSourceId = _matchSourceId;
	}
	/**
	 * String setters accept null, which replaces the empty-string default.
	 */
	public void setApplicationA(String _applicationA) {
		applicationA = _applicationA;
	}
	public void setSourceA(String _sourceA) {
		sourceA = _sourceA;
	}
	public void setApplicationB(String _applicationB) {
		applicationB = _applicationB;
	}
	public void setSourceB(String _sourceB) {
		sourceB = _sourceB;
	}
	public void setBeginMatch(Timestamp _beginMatch) {
		beginMatch = _beginMatch;
	}
	public void setEndMatch(Timestamp _endMatch) {
		endMatch = _endMatch;
	}
	public void setProcess(String _process) {
		process = _process;
	}
	public void setNewRecA(long _newRecA) {
		newRecA = _newRecA;
	}
	/**
	 * Amount setters store the given BigDecimal as it is, with no setScale, so new
	 * BigDecimal("12.5") keeps scale 1 and a null replaces the 0.00 default.
	 */
	public void setNewRecAAmount(BigDecimal _newRecAAmount) {
		newRecAAmount = _newRecAAmount;
	}
	public void setNewRecB(long _newRecB) {
		newRecB = _newRecB;
	}
	public void setNewRecBAmount(BigDecimal _newRecBAmount) {
		newRecBAmount = _newRecBAmount;
	}
	public void setMatchLevel1(long _matchLevel1) {
		matchLevel1 = _matchLevel1;
	}
	public void setMatchLevel1Amount(BigDecimal _matchLevel1Amount) {
		matchLevel1Amount = _matchLevel1Amount;
	}
	public void setMatchLevel2(long _matchLevel2) {
		matchLevel2 = _matchLevel2;
	}
	public void setMatchLevel2Amount(BigDecimal _matchLevel2Amount) {
		matchLevel2Amount = _matchLevel2Amount;
	}
	public void setMatchLevel3(long _matchLevel3) {
		matchLevel3 = _matchLevel3;
	}
	public void setMatchLevel3Amount(BigDecimal _matchLevel3Amount) {
		matchLevel3Amount = _matchLevel3Amount;
	}
	public void setMatchLevel4(long _matchLevel4) {
		matchLevel4 = _matchLevel4;
	}
	public void setMatchLevel4Amount(BigDecimal _matchLevel4Amount) {
		matchLevel4Amount = _matchLevel4Amount;
	}
	public void setMatchLevel5(long _matchLevel5) {
		matchLevel5 = _matchLevel5;
	}
	public void setMatchLevel5Amount(BigDecimal _matchLevel5Amount) {
		matchLevel5Amount = _matchLevel5Amount;
	}
}
