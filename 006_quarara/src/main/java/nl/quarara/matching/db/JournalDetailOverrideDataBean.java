/*
 * Holds the nine values of one journal detail override as a plain serializable bean, using the
 * same property names as the JournalDetailOverride interface. Unlike that interface, it also has
 * setters for the three key values, so a caller can fill a whole bean and pass it to the manager's
 * create or add.
 */
package nl.quarara.matching.db;

public class JournalDetailOverrideDataBean implements java.io.Serializable {
	protected int matchSourceId = 0;
	protected long journalId = 0;
	protected int journalDetailType = 0;
	/**
	 * Strings start empty rather than null and numbers start at 0, but each setter stores its
	 * argument unchecked, so a null passed in is kept.
	 */
	protected String accountId = "";
	protected String dim1 = "";
	protected String dim2 = "";
	protected String dim3 = "";
	protected String dim4 = "";
	protected String dim5 = "";
	private static final long serialVersionUID = -211631439052628734L;
	public JournalDetailOverrideDataBean() {
	}
	public int getMatchSourceId() {
		return matchSourceId;
	}
	public long getJournalId() {
		return journalId;
	}
	public int getJournalDetailType() {
		return journalDetailType;
	}
	public String getAccountId() {
		return accountId;
	}
	public String getDim1() {
		return dim1;
	}
	public String getDim2() {
		return dim2;
	}
	public String getDim3() {
		return dim3;
	}
	public String getDim4() {
		return dim4;
	}
	public String getDim5() {
		return dim5;
	}
	public void setMatchSourceId(int _matchSourceId) {
		matchSourceId = _matchSourceId;
	}
	public void setJournalId(long _journalId) {
		journalId = _journalId;
	}
	public void setJournalDetailType(int _journalDetailType) {
		journalDetailType = _journalDetailType;
	}
	public void setAccountId(String _accountId) {
		accountId = _accountId;
	}
	public void setDim1(String _dim1) {
		dim1 = _dim1;
	}
	public void setDim2(String _dim2) {
		dim2 = _dim2;
	}
	public void setDim3(String _dim3) {
		dim3 = _dim3;
	}
	public void setDim4(String _dim4) {
		dim4 = _dim4;
	}
	public void setDim5(String _dim5) {
		dim5 = _dim5;
	}
}
