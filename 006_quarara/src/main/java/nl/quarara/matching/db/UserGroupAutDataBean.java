package nl.quarara.matching.db;

/**
 * UserGroupAut data container
 */

public class UserGroupAutDataBean implements java.io.Serializable {

	/**
	 * The key starts as an empty string while the other fields start as null, so an unset bean
	 * still returns a non-null id.
	 */
	protected String userGroupId="";

	protected String autMatchSource;
	protected String autMenu;
	protected String autButton;

	/**
	 * Fixed serial version so serialized beans stay compatible as long as the fields keep their
	 * names and types.
	 */
	private static final long serialVersionUID = 6206213294202814366L;

	/**
	 * @return String	Id
	 */

	public String getUserGroupId() {
		return userGroupId;
	}
	
	/**
	 * @return The AutMatchSource
	 */

	public String getAutMatchSource() {
		return autMatchSource;
	}

	/**
	 * @return The AutMenu
	 */

	public String getAutMenu() {
		return autMenu;
	}

	/**
	 * @return The AutButton
	 */

	public String getAutButton() {
		return autButton;
	}

	/**
	 * @param  _userGroupId the Id to set
	 */

	public void setUserGroupId(String _userGroupId) {
		userGroupId = _userGroupId;
	}

	/**
	 * @param  _autMatchSource the AutMatchSource to set
	 */

	public void setAutMatchSource(String _autMatchSource) {
		autMatchSource = _autMatchSource;
	}

	/**
	 * @param  _autMenu the AutMenu to set
	 */

	public void setAutMenu(String _autMenu) {
		autMenu = _autMenu;
	}

	/**
	 * @param  _autButton the AutButton to set
	 */

	public void setAutButton(String _autButton) {
		autButton = _autButton;
	}
}
