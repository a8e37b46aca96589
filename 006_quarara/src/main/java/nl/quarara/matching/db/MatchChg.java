/*
 * Declares a business object holding the last changes for part of a MatchDta: amounts, currency,
 * rate, creditor and user. Five values (match source id, application id, source id, legacy key and
 * timestamp) have only getters and are exactly the fields of MatchChgPK and the parameters of
 * MatchChgManager.create. The other six also have setters.
 */
package nl.quarara.matching.db;

import java.math.BigDecimal;
import java.sql.Timestamp;

import nl.quarara.jsql.BusinessObject;

/**
 * Interface for the business object class.
 * Stores the last changes for a part of a MatchDta.
 */
public interface MatchChg extends BusinessObject {

	String AMT_TO_MATCH = "amtToMatch";

	String AMT_TO_MATCHF = "amtToMatchF";

	/**
	 * The value spells applicationID with a capital D, as the getter does, unlike the
	 * applicationId used by MatchDtaExt and MMRecovery.
	 */
	String APPLICATION_ID = "applicationID";

	String CREDITOR = "creditor";

	String CURRENCY = "currency";

	String LEGACY_KEY = "legacyKey";

	String MATCH_SOURCE_ID = "matchSourceId";

	String RATE = "rate";

	String SOURCE_ID = "sourceId";

	/**
	 * Part of the key values, so MatchChg offers no setter for it.
	 */
	String TIMESTAMP = "timestamp";

	String USER = "user";

	public int getMatchSourceId() throws Exception;

	public String getApplicationID() throws Exception;

	public String getSourceId() throws Exception;

	public String getLegacyKey() throws Exception;

	public String getCreditor() throws Exception;

	public BigDecimal getAmtToMatch() throws Exception;

	public BigDecimal getAmtToMatchF() throws Exception;

	public String getCurrency() throws Exception;

	public BigDecimal getRate() throws Exception;

	public Timestamp getTimestamp() throws Exception;

	public String getUser() throws Exception;

	public void setCreditor(String _newCreditor) throws Exception;

	public void setAmtToMatch(BigDecimal _newAmtToMatch) throws Exception;

	public void setAmtToMatchF(BigDecimal _newAmtToMatchF) throws Exception;

	public void setCurrency(String _newCurrency) throws Exception;

	public void setRate(BigDecimal _newRate) throws Exception;

	public void setUser(String _newUser) throws Exception;

	public MatchChgDataBean getDataBean() throws Exception;

	/**
	 * Returns the DataBean for this object.
	 *
	 * @return the DataBean.
	 */
	public MatchChgDataBean getMatchChgDataBean() throws Exception;

	public void delete() throws Exception;

	public void update(MatchChgDataBean dataBean) throws Exception;
}
