/*
 * Serializable holder for a button definition's changeable fields. It holds no objId, so the bean
 * alone does not say which record it belongs to.
 */
package nl.quarara.matching.db;

public class UserButtonDefinitionDataBean implements java.io.Serializable {

	protected int matchSourceId = 0;

	protected String label = "";

	protected String scriptId = "";

	protected int usage = 0;

    /**
     * Unlike label and scriptId, tooltip has no initializer, so it starts as null rather than
     * empty text.
     */
    protected String tooltip;

	private static final long serialVersionUID = -7963076447699227550L;

	public UserButtonDefinitionDataBean() {
		super();
	}

	public int getMatchSourceId() {
		return this.matchSourceId;
	}

	public String getLabel() {
		return this.label;
	}

	public String getScriptId() {
		return this.scriptId;
	}

	public int getUsage() {
		return this.usage;
	}

    public String getTooltip() {
        return this.tooltip;
    }

	public void setMatchSourceId(int _matchSourceId) {
		this.matchSourceId = _matchSourceId;
	}

	public void setLabel(String _label) {
		this.label = _label;
	}

	public void setScriptId(String _scriptId) {
		this.scriptId = _scriptId;
	}

	public void setUsage(int _usage) {
		this.usage = _usage;
	}

    public void setTooltip(String _tooltip) {
        this.tooltip = _tooltip;
    }
}
