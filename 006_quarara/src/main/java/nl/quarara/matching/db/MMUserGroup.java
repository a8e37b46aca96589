/*
 * Declares a user group business object with a settable description and autEnvironment, an id with
 * no setter, bean access, delete and update from a bean. Name constants exist only for description
 * and id.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

/**
 * Interface for the business object class.
 */
public interface MMUserGroup extends BusinessObject {

	String DESCRIPTION = "description";

	String ID = "id";
	
	public String getId() throws Exception;
	
	public String getDescription() throws Exception;
	
	public String getAutEnvironment() throws Exception;
	
	public void setDescription(String _newDescription) throws Exception;
	
	public void setAutEnvironment(String _newAutEnvironment) throws Exception;
	
	public MMUserGroupDataBean getDataBean() throws Exception;
	
	/**
	 * Returns the DataBean for this object.
	 *
	 * @return the DataBean.
	 */
	public MMUserGroupDataBean getMMUserGroupDataBean() throws Exception;
	
	public void delete() throws Exception;
	
	public void update(MMUserGroupDataBean dataBean) throws Exception;
}
