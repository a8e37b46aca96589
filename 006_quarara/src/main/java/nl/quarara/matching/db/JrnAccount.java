/*
 * Declares an account keyed by a String id with a changeable description. The id has a getter
 * only, and a bean can be read, edited and passed back through update.
 */
package nl.quarara.matching.db;

import nl.quarara.jsql.BusinessObject;

public interface JrnAccount extends BusinessObject {
	public final static String ID = "id";
	public final static String DESCRIPTION = "description";
	public String getId() throws Exception;
	public String getDescription() throws Exception;
	public void setDescription(String description) throws Exception;
	public JrnAccountDataBean getDataBean() throws Exception;
	public JrnAccountDataBean getJrnAccountDataBean() throws Exception;
	public void delete() throws Exception;
	public void update(JrnAccountDataBean dat) throws Exception;
}
