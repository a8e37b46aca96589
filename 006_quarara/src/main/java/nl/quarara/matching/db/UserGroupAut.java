package nl.quarara.matching.db;

/** 
 * UserGroupAut 
 */
public interface UserGroupAut extends nl.quarara.jsql.BusinessObject {

    /**
     * Attribute name used when querying this object by its key; it matches the getUserGroupId
     * property and not a column name.
     */
    public final static String USER_GROUP_ID				= "userGroupId";

	/**
	 * Returns the Id
	 * @return String
	 */
	public String getUserGroupId() throws Exception;

	/**
	 * Returns the AutMatchSource
	 * @return String
	 */
	public String getAutMatchSource() throws Exception;

	/**
	 * Returns the AutMenu
	 * @return String
	 */
	public String getAutMenu() throws Exception;

	/**
	 * Returns the AutButton
	 * @return String
	 */
	public String getAutButton() throws Exception;

	/**
	 * Sets the AutMatchSource
	 * @param AutMatchSource The AutMatchSource to set
	 */
	public void setAutMatchSource(String AutMatchSource) throws Exception;

	/**
	 * Sets the AutMenu
	 * @param AutMenu The AutMenu to set
	 */
	public void setAutMenu(String AutMenu) throws Exception;

	/**
	 * Sets the AutButton
	 * @param AutButton The AutButton to set
	 */
	public void setAutButton(String AutButton) throws Exception;

	/**
	 * Method getDataBean.
	 * @return DataBean
	 */
	public UserGroupAutDataBean getDataBean() throws Exception;

	/**
	 * Method getUserGroupAutDataBean.
	 * @return UserGroupAutDataBean
	 */
	public UserGroupAutDataBean getUserGroupAutDataBean() throws Exception;

/**
 * Removes this object from the persistent store, so the object should not be used for further
 * persistent changes afterwards.
 */
public void delete() throws Exception;
/**
 * Copies the values of the given bean onto this persistent object.
 */
public void update(UserGroupAutDataBean bean) throws Exception;
		
	
}
