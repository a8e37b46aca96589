/*
 * Serializable holder for a translation's tableId and description. Both start as empty text, and
 * the setters store whatever they get, null included.
 */
package nl.quarara.matching.db;

public class TranslationDataBean implements java.io.Serializable {

	protected String	tableId		= "";

	protected String	description	= "";
	
	private static final long serialVersionUID = -2567967300561289321L;

	public TranslationDataBean() {
		super();
	}

	public String getTableId() {
		return this.tableId;
	}

	public String getDescription() {
		return this.description;
	}

	public void setTableId(String _tableId) {
		this.tableId = _tableId;
	}

	public void setDescription(String _description) {
		this.description = _description;
	}

}
