/*
 * Declares a user business object with eight properties, seven of them settable and the id without
 * a setter, plus access to the same values as an MMUserDataBean, update from such a bean, and
 * delete. The string constants spell the property names, each matching the suffix of a getter,
 * such as ADMIN and getAdmin.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Interface for the business object class.
 */
public interface MMUser extends BusinessObject {

	String ADMIN = "admin";

	String CHANGE_JRN = "changeJrn";

	String DEFAULT_ENVIRONMENT = "defaultEnvironment";

	String DESCRIPTION = "description";

	String HIDE_CREATE_FILTER = "hideCreateFilter";

	String ID = "id";

	String SHOW_DOC = "showDoc";

	String USER_GROUP = "userGroup";

	/**
	 * The id has no setter here; MMUserManager takes it as the argument of create, findOrCreate,
	 * findByPrimaryKey and removeByPrimaryKey.
	 */
	public String getId() throws Exception;

	public String getDescription() throws Exception;

	public String getUserGroup() throws Exception;

	public String getDefaultEnvironment() throws Exception;

	public boolean getAdmin() throws Exception;

	public boolean getChangeJrn() throws Exception;

	public boolean getShowDoc() throws Exception;

	public boolean getHideCreateFilter() throws Exception;

	public void setDescription(String _newDescription) throws Exception;

	public void setUserGroup(String _newUserGroup) throws Exception;

	public void setDefaultEnvironment(String _newDefaultEnvironment) throws Exception;

	public void setAdmin(boolean _newAdmin) throws Exception;

	public void setChangeJrn(boolean _newChangeJrn) throws Exception;

	public void setShowDoc(boolean _newShowDoc) throws Exception;

	public void setHideCreateFilter(boolean _newHideCreateFilter) throws Exception;

	public MMUserDataBean getDataBean() throws Exception;

	/**
	 * Returns the DataBean for this object.
	 *
	 * @return the DataBean.
	 */
	public MMUserDataBean getMMUserDataBean() throws Exception;

	public void delete() throws Exception;

	public void update(MMUserDataBean dataBean) throws Exception;

	public boolean isAdmin() throws Exception;
}
