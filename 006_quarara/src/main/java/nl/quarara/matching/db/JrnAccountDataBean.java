/*
 * Serializable bean holding an account's id and description, both starting as empty strings.
 * Unlike JrnAccount, it lets a caller set the id.
 */
package nl.quarara.matching.db;

public class JrnAccountDataBean implements java.io.Serializable {
	protected String id = "";
	protected String description = "";
	private static final long serialVersionUID = -423959523049120872L;
	public JrnAccountDataBean() {
	}
	public String getId() {
		return id;
	}
	public String getDescription() {
		return description;
	}
	public void setId(String _id) {
		id = _id;
	}
	public void setDescription(String _description) {
		description = _description;
	}
}
